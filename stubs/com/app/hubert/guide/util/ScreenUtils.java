// Stand-in for NewbieGuide's ScreenUtils (not served).
package com.app.hubert.guide.util;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
