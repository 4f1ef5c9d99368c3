// Stand-in for tantanphoto's AlbumView (a library copy that is missing): a photo grid, the first photo (the face)
// two cells wide and high; a click reports the slot, a long press drags a photo onto another photo to swap them.
package com.szh.tantanphoto.dragalbum;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.szh.tantanphoto.dragalbum.entity.PhotoItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AlbumView extends ViewGroup {

    public interface OnItemClickListener {
        void ItemClick(View v, int position, boolean isAlbumLayout);
    }

    public interface ImageShowListener {
        void showImage(ImageView iv, PhotoItem item);

        void swapImage(ImageView ivFrom, ImageView ivTo, PhotoItem from, PhotoItem to,
                       boolean isFromFace, boolean isToFace, int fromPosition, int toPosition);
    }

    private List<PhotoItem> images = new ArrayList<>();
    private List<PhotoItem> imagesBeforeDrag = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private ImageShowListener imageShowListener;
    private GridLayout rootView;
    // null until the first click or swap; true after a swap, false after a click
    private Boolean swapAction;
    private boolean fromFace, toFace;
    private int dragIndex = -1;
    private float downX, downY;
    private final int gap;

    public AlbumView(Context context) {
        this(context, null);
    }

    public AlbumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
        setChildrenDrawingOrderEnabled(true);
    }

    public void setImageShowListener(ImageShowListener listener) {
        imageShowListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** The container around the grid, kept from taking the touch stream while a photo is dragged. */
    public void setRootView(GridLayout rootView) {
        this.rootView = rootView;
    }

    public List<PhotoItem> getImages() {
        return images;
    }

    public List<PhotoItem> getImages_before_drag() {
        return imagesBeforeDrag;
    }

    public Boolean getSwapAction() {
        return swapAction;
    }

    public boolean isFromFace() {
        return fromFace;
    }

    public boolean isToFace() {
        return toFace;
    }

    public void setImages(List<PhotoItem> list) {
        images = list == null ? new ArrayList<PhotoItem>() : list;
        while (getChildCount() > images.size()) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < images.size()) {
            addView(newCell(getChildCount()));
        }
        for (int i = 0; i < images.size(); i++) {
            if (imageShowListener != null) {
                imageShowListener.showImage((ImageView) getChildAt(i), images.get(i));
            }
        }
        requestLayout();
    }

    private ImageView newCell(final int index) {
        final ImageView iv = new ImageView(getContext());
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                swapAction = false;
                if (itemClickListener != null) {
                    itemClickListener.ItemClick(v, index, true);
                }
            }
        });
        iv.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (index >= images.size() || images.get(index).getPlaceType() != 0) {
                    return false;
                }
                dragIndex = index;
                imagesBeforeDrag = new ArrayList<>(images);
                ViewParent parent = rootView != null ? rootView : getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                invalidate();
                return true;
            }
        });
        return iv;
    }

    // Cells: 0 spans two columns and rows, 1 and 2 stack on its right, the rest fill rows of three.
    private int[] cellOf(int i) {
        if (i == 0) return new int[]{0, 0, 2};
        if (i < 3) return new int[]{2, i - 1, 1};
        return new int[]{(i - 3) % 3, 2 + (i - 3) / 3, 1};
    }

    private int cellSize() {
        return (getMeasuredWidth() - gap * 4) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getResources().getDisplayMetrics().widthPixels : MeasureSpec.getSize(widthMeasureSpec);
        int cell = (width - gap * 4) / 3;
        int rows = images.size() <= 3 ? 2 : 2 + (images.size() - 3 + 2) / 3;
        for (int i = 0; i < getChildCount(); i++) {
            int size = cell * cellOf(i)[2] + gap * (cellOf(i)[2] - 1);
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, images.isEmpty() ? 0 : rows * cell + (rows + 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize();
        for (int i = 0; i < getChildCount(); i++) {
            int[] c = cellOf(i);
            int left = gap + c[0] * (cell + gap), top = gap + c[1] * (cell + gap);
            View child = getChildAt(i);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // The dragged photo is drawn last, above the others.
        if (dragIndex < 0 || dragIndex >= childCount) return i;
        if (i == childCount - 1) return dragIndex;
        return i >= dragIndex ? i + 1 : i;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        if (dragIndex >= 0 && (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL)) {
            // Released without moving: this event never reaches onTouchEvent.
            endDrag(ev);
            return true;
        }
        return dragIndex >= 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragIndex < 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                getChildAt(dragIndex).setTranslationX(ev.getX() - downX);
                getChildAt(dragIndex).setTranslationY(ev.getY() - downY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag(ev);
                break;
        }
        return true;
    }

    private void endDrag(MotionEvent ev) {
        int from = dragIndex;
        dragIndex = -1;
        getChildAt(from).setTranslationX(0);
        getChildAt(from).setTranslationY(0);
        int to = ev.getActionMasked() == MotionEvent.ACTION_UP ? indexAt(ev.getX(), ev.getY(), from) : -1;
        if (to >= 0 && images.get(to).getPlaceType() == 0) {
            swap(from, to);
        }
        invalidate();
    }

    private int indexAt(float x, float y, int except) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (i != except && x >= c.getLeft() && x < c.getRight() && y >= c.getTop() && y < c.getBottom()) {
                return i;
            }
        }
        return -1;
    }

    private void swap(int from, int to) {
        PhotoItem itemFrom = images.get(from), itemTo = images.get(to);
        swapAction = true;
        fromFace = from == 0;
        toFace = to == 0;
        Collections.swap(images, from, to);
        setImages(images);
        if (imageShowListener != null) {
            imageShowListener.swapImage((ImageView) getChildAt(from), (ImageView) getChildAt(to),
                    itemFrom, itemTo, fromFace, toFace, from, to);
        }
    }
}
