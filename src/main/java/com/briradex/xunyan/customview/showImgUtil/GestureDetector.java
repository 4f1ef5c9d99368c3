/*
 * Contract for a source that consumes touch events and reports drag and scale gestures to one
 * listener.
 */
package com.briradex.xunyan.customview.showImgUtil;

import android.view.MotionEvent;

public interface GestureDetector {
    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    boolean isDragging();

    void setOnGestureListener(OnGestureListener listener);
}
