/*
 * Compares the calling thread with the thread that runs the main Looper.
 */
package com.briradex.xunyan.utils;

import android.os.Looper;

public class ThreadUtil {

    /**
     * 判断是否是UI线程
     */
    public static boolean isMainThread(){
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }
}
