/*
 * Places the prompt directly above the target and centres it on it: a prompt 200 wide over a
 * target 100 wide gives x = target x − 50.
 */
package com.briradex.xunyan.customview.MessageDeleteView.location;

import android.view.View;

/**
 * 侧上
 */

public class TopLeftLocation implements ICalculateLocation {

    @Override
    public int[] calculate(int[] targetViewLocation, View targetView, View promptView) {

        int margin = promptView.getWidth() / 2 - targetView.getWidth() / 2;

        return new int[]{targetViewLocation[0] - margin, targetViewLocation[1] - promptView.getHeight()};
    }
}
