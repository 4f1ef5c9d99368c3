package com.briradex.xunyan.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 录音时的水波纹：从中心不断扩散出圆环，越大越透明
 */
public class WaveView extends View {

    /** A new circle starts this often while running. */
    private static final long SPEED = 500;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Long> mCircles = new ArrayList<>();
    private long mDuration = 2000;
    private Interpolator mInterpolator = new LinearInterpolator();
    private boolean mIsRunning;
    private long mLastCreateTime;

    private final Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            if (mIsRunning) {
                newCircle();
                postDelayed(mCreateCircle, SPEED);
            }
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator != null ? interpolator : new LinearInterpolator();
    }

    public void start() {
        if (!mIsRunning) {
            mIsRunning = true;
            mCreateCircle.run();
        }
    }

    /**
     * 停止产生新的波纹，已有的波纹会继续扩散直到消失
     */
    public void stop() {
        mIsRunning = false;
        removeCallbacks(mCreateCircle);
    }

    private void newCircle() {
        long now = System.currentTimeMillis();
        if (now - mLastCreateTime < SPEED) {
            return;
        }
        mCircles.add(now);
        mLastCreateTime = now;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        float initialRadius = maxRadius / 4f;
        int baseAlpha = mPaint.getAlpha();
        long now = System.currentTimeMillis();
        Iterator<Long> iterator = mCircles.iterator();
        while (iterator.hasNext()) {
            long created = iterator.next();
            float fraction = (now - created) / (float) mDuration;
            if (fraction >= 1f) {
                iterator.remove();
                continue;
            }
            float value = mInterpolator.getInterpolation(fraction);
            float radius = initialRadius + value * (maxRadius - initialRadius);
            mPaint.setAlpha((int) (baseAlpha * (1f - value)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
        }
        mPaint.setAlpha(baseAlpha);
        if (!mCircles.isEmpty()) {
            postInvalidateDelayed(16);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
