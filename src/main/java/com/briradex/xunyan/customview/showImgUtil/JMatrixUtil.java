package com.briradex.xunyan.customview.showImgUtil;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * ImageView 中图片实际显示区域的计算
 */
public class JMatrixUtil {

    /**
     * 图片（drawable）在屏幕上实际显示的区域；没有图片时为整个 View 的区域
     */
    public static Rect getDrawableBoundsInView(ImageView imageView) {
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        Drawable drawable = imageView.getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return new Rect(location[0], location[1],
                    location[0] + imageView.getWidth(), location[1] + imageView.getHeight());
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Matrix matrix = imageView.getImageMatrix();
        if (matrix != null) {
            matrix.mapRect(bounds);
        }
        // The image may be cropped by the view (centerCrop): keep only the visible part.
        float left = Math.max(bounds.left, 0);
        float top = Math.max(bounds.top, 0);
        float right = Math.min(bounds.right, imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight());
        float bottom = Math.min(bounds.bottom, imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom());
        int offsetX = location[0] + imageView.getPaddingLeft();
        int offsetY = location[1] + imageView.getPaddingTop();
        return new Rect(Math.round(left) + offsetX, Math.round(top) + offsetY,
                Math.round(right) + offsetX, Math.round(bottom) + offsetY);
    }
}
