/*
 * Debounces activity launches across the whole app with one static tag and timestamp. A launch is
 * refused when it targets the same tag as the previous one within 500 ms. Every checked call,
 * refused or not, records its time, so rapid repeated taps keep extending the block.
 */
package com.briradex.xunyan.utils;

import android.content.Intent;
import android.os.SystemClock;

/**
 * 防止快速点击打开多个界面
 */

public class CheckDoubleClick {
    private static long mClickTime = 0;
    private static String mActivityJumpTag = null;

    /**
     * 防止快速点击
     *
     * @param intent 启动Activity的Intent
     * @return true 允许启动 false 不允许启动
     */
    public static boolean checkDoubleClick(Intent intent) {
        boolean flag = true;
        String tag = null;
        if (intent.getComponent() != null) {
            tag = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            tag = intent.getAction();
        } else {
            // An intent with neither a component nor an action passes and leaves the stored state
            // unchanged.
            return true;
        }
        if (tag.equals(mActivityJumpTag) && mClickTime >= (SystemClock.uptimeMillis() - 500)) {
            // 两次启动时间相差0.5秒以内，并且去往的Activity是同一个，则不允许启动
            flag = false;
        }
        mActivityJumpTag = tag;
        mClickTime = SystemClock.uptimeMillis();
        return flag;
    }
}
