package com.briradex.xunyan.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 带指示气泡的距离选择条：进度单位为米，拇指上方的气泡显示整公里数
 */
public class IndicatorSeekBar extends AppCompatSeekBar {

    private OnIndicatorSeekBarChangeListener mListener;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBubble = new RectF();
    private final int mIndicatorHeight;
    private final float mDensity;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mIndicatorHeight = (int) (28 * mDensity);
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setTextSize(12 * mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mBgPaint.setColor(0xffff7c67);
        // Room above the track for the bubble.
        setPadding(getPaddingLeft(), getPaddingTop() + mIndicatorHeight, getPaddingRight(), getPaddingBottom());
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                invalidate();
                if (mListener != null) {
                    mListener.onProgressChanged(seekBar, progress, progress / 1000f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    public void setOnSeekBarChangeListener(OnIndicatorSeekBarChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable thumb = getThumb();
        if (thumb == null) {
            return;
        }
        float cx = getPaddingLeft() - getThumbOffset() + thumb.getBounds().centerX();
        String text = getProgress() / 1000 + "km";
        float half = mTextPaint.measureText(text) / 2 + 6 * mDensity;
        cx = Math.max(half, Math.min(getWidth() - half, cx));
        mBubble.set(cx - half, 0, cx + half, mIndicatorHeight - 6 * mDensity);
        float r = mBubble.height() / 2;
        canvas.drawRoundRect(mBubble, r, r, mBgPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.drawText(text, cx, mBubble.centerY() - (fm.ascent + fm.descent) / 2, mTextPaint);
    }

    /**
     * progressFloat 为公里数（进度 / 1000）
     */
    public interface OnIndicatorSeekBarChangeListener {
        void onProgressChanged(SeekBar seekBar, int progress, float progressFloat);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }
}
