// Stand-in for the ShareInstall SDK's ScreenUtils2 (not served).
package com.sh.sdk.shareinstall.util;

import android.content.Context;

public class ScreenUtils2 {

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
