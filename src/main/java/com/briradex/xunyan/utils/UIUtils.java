package com.briradex.xunyan.utils;

import android.content.Context;

/**
 * dp / sp / px 换算
 */
public class UIUtils {

    private UIUtils() {
    }

    public static int dip2px(Context context, int dp) {
        return dp2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int px2dp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    public static int sp2px(Context context, int sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }
}
