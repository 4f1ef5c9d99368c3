package com.briradex.xunyan.customview.gallery_view;

import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 画廊式 LayoutManager：所有条目以中间一项为中心排成一行（或一列），
 * 每个条目的缩放/位移由 PostLayoutListener 按它离中心的距离给出，中心项变化时通知监听者
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int mOrientation;
    private final boolean mCircleLayout;
    private int mMaxVisibleItems = 3;
    private PostLayoutListener mPostLayoutListener;
    private final List<OnCenterItemSelectionListener> mSelectionListeners = new ArrayList<>();

    /** Scroll distance in pixels; item n is centred at n * mItemSize. */
    private int mScrollOffset;
    /** Scroll distance per item: the decorated width (or height) of an item. */
    private int mItemSize;
    private int mItemWidth;
    private int mItemHeight;
    private int mCenterItemPosition = RecyclerView.NO_POSITION;
    private int mPendingPosition = RecyclerView.NO_POSITION;

    /**
     * @param orientation  0 横向，1 纵向
     * @param circleLayout 是否首尾相接循环显示
     */
    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        mOrientation = orientation;
        mCircleLayout = circleLayout;
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        mPostLayoutListener = postLayoutListener;
        requestLayout();
    }

    /**
     * 同时可见的条目数（中间一项加两侧）
     */
    public void setMaxVisibleItems(int maxVisibleItems) {
        mMaxVisibleItems = Math.max(1, maxVisibleItems);
        requestLayout();
    }

    public void addOnItemSelectionListener(OnCenterItemSelectionListener listener) {
        mSelectionListeners.add(listener);
    }

    public int getCenterItemPosition() {
        return mCenterItemPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL && getChildCount() > 0;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL && getChildCount() > 0;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        removeAllViews();
    }

    @Override
    public void scrollToPosition(int position) {
        mPendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDxToMakeVisible(View view, int snapPreference) {
                return canScrollHorizontally() ? -getOffsetForView(view) : 0;
            }

            @Override
            public int calculateDyToMakeVisible(View view, int snapPreference) {
                return canScrollVertically() ? -getOffsetForView(view) : 0;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (getChildCount() == 0 || mItemSize == 0) {
            return null;
        }
        float direction = Math.signum(targetPosition - getCurrentPosition());
        return mOrientation == HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            selectCenter(RecyclerView.NO_POSITION);
            return;
        }
        if (mItemSize == 0) {
            View first = recycler.getViewForPosition(0);
            addView(first);
            measureChildWithMargins(first, 0, 0);
            mItemWidth = getDecoratedMeasuredWidth(first);
            mItemHeight = getDecoratedMeasuredHeight(first);
            mItemSize = mOrientation == HORIZONTAL ? mItemWidth : mItemHeight;
            removeAndRecycleView(first, recycler);
        }
        if (mPendingPosition != RecyclerView.NO_POSITION) {
            mScrollOffset = Math.min(mPendingPosition, state.getItemCount() - 1) * mItemSize;
            mPendingPosition = RecyclerView.NO_POSITION;
        }
        mScrollOffset = clampOffset(mScrollOffset, state.getItemCount());
        fill(recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? scrollBy(dx, recycler, state) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == VERTICAL ? scrollBy(dy, recycler, state) : 0;
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || mItemSize == 0 || delta == 0) {
            return 0;
        }
        int target = clampOffset(mScrollOffset + delta, state.getItemCount());
        int consumed = target - mScrollOffset;
        mScrollOffset = target;
        fill(recycler, state);
        return consumed;
    }

    private int clampOffset(int offset, int itemCount) {
        if (mCircleLayout) {
            return offset;
        }
        return Math.max(0, Math.min(offset, (itemCount - 1) * mItemSize));
    }

    /** Current scroll position in items, e.g. 1.5 is half way between item 1 and item 2. */
    private float getCurrentPosition() {
        return mItemSize == 0 ? 0 : mScrollOffset / (float) mItemSize;
    }

    /** Distance of an item from the centre in items, wrapped to the nearest copy when circular. */
    private float positionDiff(int position, int itemCount) {
        float diff = position - getCurrentPosition();
        if (mCircleLayout && itemCount > 0) {
            diff = diff % itemCount;
            if (diff > itemCount / 2f) {
                diff -= itemCount;
            } else if (diff < -itemCount / 2f) {
                diff += itemCount;
            }
        }
        return diff;
    }

    /**
     * Pixels to scroll so that the given child sits in the centre.
     */
    int getOffsetForView(View view) {
        int position = getPosition(view);
        return Math.round(positionDiff(position, getItemCount()) * mItemSize);
    }

    /**
     * Pixels to scroll so that the item nearest the centre sits exactly in the centre.
     */
    int getOffsetCenterView() {
        if (mItemSize == 0) {
            return 0;
        }
        return Math.round(getCurrentPosition()) * mItemSize - mScrollOffset;
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        float range = mMaxVisibleItems / 2f;
        List<Integer> positions = new ArrayList<>();
        final Map<Integer, Float> diffs = new HashMap<>();
        for (int i = 0; i < itemCount; i++) {
            float diff = positionDiff(i, itemCount);
            if (Math.abs(diff) <= range) {
                positions.add(i);
                diffs.put(i, diff);
            }
        }
        // Farthest first, so the centre item is added last and drawn on top.
        Collections.sort(positions, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Float.compare(Math.abs(diffs.get(b)), Math.abs(diffs.get(a)));
            }
        });
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        for (int position : positions) {
            float diff = diffs.get(position);
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            int left;
            int top;
            if (mOrientation == HORIZONTAL) {
                left = Math.round(centerX - width / 2f + diff * mItemSize);
                top = centerY - height / 2;
            } else {
                left = centerX - width / 2;
                top = Math.round(centerY - height / 2f + diff * mItemSize);
            }
            layoutDecorated(child, left, top, left + width, top + height);
            if (mPostLayoutListener != null) {
                ItemTransformation t = mPostLayoutListener.transformChild(child, diff, mOrientation);
                child.setScaleX(t.mScaleX);
                child.setScaleY(t.mScaleY);
                child.setTranslationX(t.mTranslationX);
                child.setTranslationY(t.mTranslationY);
            }
        }
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            recycler.recycleView(holder.itemView);
        }
        int center = Math.round(getCurrentPosition());
        if (mCircleLayout && itemCount > 0) {
            center = ((center % itemCount) + itemCount) % itemCount;
        }
        selectCenter(itemCount == 0 ? RecyclerView.NO_POSITION : Math.min(center, itemCount - 1));
    }

    private void selectCenter(final int position) {
        if (position == mCenterItemPosition) {
            return;
        }
        mCenterItemPosition = position;
        // Told after the layout pass: listeners may change the adapter (not allowed during layout).
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (OnCenterItemSelectionListener listener : new ArrayList<>(mSelectionListeners)) {
                    listener.onCenterItemChanged(position);
                }
            }
        });
    }

    /**
     * 根据条目离中心的距离（以条目为单位）给出缩放和位移
     */
    public interface PostLayoutListener {
        ItemTransformation transformChild(View child, float itemPositionToCenterDiff, int orientation);
    }

    public interface OnCenterItemSelectionListener {
        /**
         * @param adapterPosition 当前居中的条目，没有条目时为 -1
         */
        void onCenterItemChanged(int adapterPosition);
    }
}
