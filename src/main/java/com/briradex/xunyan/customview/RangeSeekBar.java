package com.briradex.xunyan.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双滑块年龄区间选择条，范围 18~60，两个滑块不能交叉
 */
public class RangeSeekBar extends View {

    private static final float MIN_VALUE = 18;
    private static final float MAX_VALUE = 60;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final float mThumbRadius;
    private final float mTextHeight;

    private float mLower = MIN_VALUE;
    private float mUpper = MAX_VALUE;
    /** 0: none, 1: lower thumb, 2: upper thumb */
    private int mTouching;
    private OnRangeChangedListener mListener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mThumbRadius = 11 * mDensity;
        mLinePaint.setStrokeWidth(3 * mDensity);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mThumbPaint.setColor(0xffffffff);
        mThumbPaint.setShadowLayer(2 * mDensity, 0, mDensity, 0x55000000);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mTextPaint.setColor(0xff333333);
        mTextPaint.setTextSize(12 * mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextHeight = 18 * mDensity;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    /**
     * 设置当前选中的区间
     */
    public void setRangeData(int lower, int upper) {
        mLower = clamp(Math.min(lower, upper));
        mUpper = clamp(Math.max(lower, upper));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mTextHeight + mThumbRadius * 2 + 4 * mDensity) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - mThumbRadius;
    }

    private float toX(float value) {
        return left() + (value - MIN_VALUE) / (MAX_VALUE - MIN_VALUE) * (right() - left());
    }

    private float toValue(float x) {
        float fraction = (x - left()) / Math.max(1, right() - left());
        return clamp(MIN_VALUE + fraction * (MAX_VALUE - MIN_VALUE));
    }

    private static float clamp(float value) {
        return Math.max(MIN_VALUE, Math.min(MAX_VALUE, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + mTextHeight + mThumbRadius;
        float lx = toX(mLower);
        float ux = toX(mUpper);
        mLinePaint.setColor(0xffdddddd);
        canvas.drawLine(left(), cy, right(), cy, mLinePaint);
        mLinePaint.setColor(0xffff7c67);
        canvas.drawLine(lx, cy, ux, cy, mLinePaint);
        canvas.drawCircle(lx, cy, mThumbRadius, mThumbPaint);
        canvas.drawCircle(ux, cy, mThumbRadius, mThumbPaint);
        float ty = getPaddingTop() + mTextHeight - 5 * mDensity;
        canvas.drawText(String.valueOf(Math.round(mLower)), lx, ty, mTextPaint);
        canvas.drawText(String.valueOf(Math.round(mUpper)), ux, ty, mTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float dl = Math.abs(x - toX(mLower));
                float du = Math.abs(x - toX(mUpper));
                // Equal distance (thumbs on top of each other): pick by direction of the touch.
                mTouching = dl < du || (dl == du && x < toX(mLower)) ? 1 : 2;
                getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouching = 0;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(float x) {
        float value = toValue(x);
        if (mTouching == 1) {
            mLower = Math.min(value, mUpper);
        } else if (mTouching == 2) {
            mUpper = Math.max(value, mLower);
        } else {
            return;
        }
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(mLower, mUpper);
        }
    }

    public interface OnRangeChangedListener {
        void onRangeChanged(float lowerRange, float upperRange);
    }
}
