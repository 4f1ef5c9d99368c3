package com.briradex.xunyan.customview.showImgUtil;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕宽高
 */
public class JWindowUtil {

    public static float getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕宽高比，例如 1080x1920 为 0.5625
     */
    public static float getWindowScale(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels * 1.0f / dm.heightPixels;
    }
}
