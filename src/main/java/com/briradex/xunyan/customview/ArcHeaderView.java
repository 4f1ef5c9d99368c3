package com.briradex.xunyan.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 引导页弧形渐变背景：上方为矩形，底边向下凸出一段弧线，颜色由上到下渐变
 */
public class ArcHeaderView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mStartColor = 0xffffffff;
    private int mEndColor = 0xffffffff;

    public ArcHeaderView(Context context) {
        this(context, null);
    }

    public ArcHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置渐变的起止颜色（上、下）
     */
    public void setColor(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
        updateShader(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader(w, h);
        // The straight sides stop at 80% of the height; the arc bulges down to the bottom edge.
        int arcTop = (int) (h * 0.8f);
        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(w, 0);
        mPath.lineTo(w, arcTop);
        mPath.quadTo(w / 2f, h + (h - arcTop), 0, arcTop);
        mPath.close();
    }

    private void updateShader(int w, int h) {
        if (h <= 0) {
            return;
        }
        mPaint.setShader(new LinearGradient(0, 0, 0, h, mStartColor, mEndColor, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }
}
