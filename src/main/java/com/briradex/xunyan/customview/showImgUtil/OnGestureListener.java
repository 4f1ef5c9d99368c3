/*
 * Callbacks that receive drag offsets, fling velocities, and a scale factor with its focal point.
 */
package com.briradex.xunyan.customview.showImgUtil;

public interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
