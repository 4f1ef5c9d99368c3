package com.briradex.xunyan.utils.androiddesign;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtils {

    private DensityUtils() {
    }

    public static float dp2px(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
