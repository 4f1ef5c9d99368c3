package com.briradex.xunyan.utils;

/**
 * Short logging entry points used across the app; everything goes through {@link Log}.
 */
public class LogUtils {

    private LogUtils() {
    }

    public static void showLog(Object msg) {
        Log.d(msg);
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, msg);
    }
}
