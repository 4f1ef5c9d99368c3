package com.briradex.xunyan.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.briradex.xunyan.model.general.ProblemTypePicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器：选中项居中放大，上下拖动切换，松手后对齐到最近的一项
 */
public class PickerScrollView extends View {

    private static final float MAX_TEXT_SIZE_DP = 20;
    private static final float MIN_TEXT_SIZE_DP = 14;

    private final List<ProblemTypePicker> mData = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final float mItemHeight;
    private int mSelected;
    /** Drag offset from the selected item's centre, in pixels. */
    private float mOffset;
    private float mLastY;
    private ValueAnimator mAnimator;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mItemHeight = 40 * mDensity;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<ProblemTypePicker> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mSelected = Math.min(mSelected, Math.max(0, mData.size() - 1));
        mOffset = 0;
        invalidate();
    }

    /**
     * 选中第 position 项
     */
    public void setSelected(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mSelected = position;
        mOffset = 0;
        invalidate();
    }

    public ProblemTypePicker getCurrentPicker() {
        if (mData.isEmpty()) {
            return null;
        }
        return mData.get(mSelected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mItemHeight * 5), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < mData.size(); i++) {
            float y = cy + (i - mSelected) * mItemHeight + mOffset;
            float distance = Math.abs(y - cy) / (getHeight() / 2f);
            if (distance > 1) {
                continue;
            }
            float textSize = (MIN_TEXT_SIZE_DP + (MAX_TEXT_SIZE_DP - MIN_TEXT_SIZE_DP) * (1 - distance)) * mDensity;
            mPaint.setTextSize(textSize);
            mPaint.setColor(0xff333333);
            mPaint.setAlpha((int) (255 * (1 - distance * 0.8f)));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            canvas.drawText(mData.get(i).getShowContent(), cx, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Whole items scrolled past move the selection; the rest stays as offset.
                while (mOffset > mItemHeight / 2 && mSelected > 0) {
                    mSelected--;
                    mOffset -= mItemHeight;
                }
                while (mOffset < -mItemHeight / 2 && mSelected < mData.size() - 1) {
                    mSelected++;
                    mOffset += mItemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void settle() {
        mAnimator = ValueAnimator.ofFloat(mOffset, 0);
        mAnimator.setDuration(150);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOffset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }
}
