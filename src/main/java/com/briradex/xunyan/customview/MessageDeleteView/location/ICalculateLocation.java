package com.briradex.xunyan.customview.MessageDeleteView.location;

import android.view.View;

/**
 * 自定义位置计算
 */

public interface ICalculateLocation {

    /**
     * 自定义位置
     *
     * @param targetViewLocation x、y坐标位置
     * @param targetView         参照view
     * @param promptView         提示Vew
     *
     * @return 计算后的提示View位置坐标
     */
    int[] calculate(int[] targetViewLocation, View targetView, View promptView);
}
