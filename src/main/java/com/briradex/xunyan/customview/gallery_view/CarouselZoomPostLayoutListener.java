/*
 * Builds a post-layout transformation for each carousel child: it scales the child by its distance
 * from the center position and shifts it along the layout axis by half the size it lost.
 */
package com.briradex.xunyan.customview.gallery_view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    @Override
    public ItemTransformation transformChild(View child, float itemPositionToCenterDiff, int orientation) {

        // At distance 0, atan(1) is pi/4, so the base is 0.7 and the scale is 1.05; as the
        // distance grows, the scale falls toward 0.6.
        double baseScale = 1 - StrictMath.atan(Math.abs(itemPositionToCenterDiff) + 1.0) * 1.2 / Math.PI;
        float scale = (float) (1.5 * baseScale);
        float translationX;
        float translationY;
        if (RecyclerView.VERTICAL == orientation) {
            translationX = 0;
            translationY = (child.getMeasuredHeight() * (1 - scale) / 2.f) * Math.signum(itemPositionToCenterDiff);
        } else {
            translationY = 0;
            // Signum is zero for the centered child, so only off-center children shift; a
            // 100-pixel-wide child at scale 0.6 moves 20 pixels.
            translationX = (child.getMeasuredWidth() * (1 - scale) / 2.f) * Math.signum(itemPositionToCenterDiff);
        }

        return new ItemTransformation(scale, scale, translationX, translationY);
    }

}
