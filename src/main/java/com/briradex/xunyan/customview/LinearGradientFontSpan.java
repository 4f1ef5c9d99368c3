package com.briradex.xunyan.customview;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

/**
 * 文字颜色从左到右渐变的 Span
 */
public class LinearGradientFontSpan extends ReplacementSpan {

    private final int startColor;
    private final int endColor;
    private int mSize;

    public LinearGradientFontSpan(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        mSize = (int) paint.measureText(text, start, end);
        if (fm != null) {
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            fm.top = metrics.top;
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.bottom = metrics.bottom;
        }
        return mSize;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Shader old = paint.getShader();
        paint.setShader(new LinearGradient(x, 0, x + mSize, 0, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawText(text, start, end, x, y, paint);
        paint.setShader(old);
    }
}
