/*
 * Runs one process-wide countdown. A single-thread scheduled executor posts the remaining count
 * once a second to a static Handler, which passes it to the registered callback. The Handler is
 * bound to the Looper of the thread that first loads this class. All state is static, so
 * startTimer replaces any running countdown and its callback. The Handler stops the timer once it
 * has delivered a count of zero or less.
 */
package com.briradex.xunyan.utils;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 定时器工具类
 */

public class TimerUtil {
    private static ScheduledThreadPoolExecutor executor;
    private static int currentTime;
    private static Handler handler = new TimerHandler();
    private static TimerCallback timerCallback;


    public interface TimerCallback {
        void onTime(int time);
    }

    private static class TimerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if(timerCallback!=null){
                timerCallback.onTime(msg.what);
            }
            // With time = 3, the callback gets 3, 2, 1 and 0 a second apart, and the 0 message
            // stops the executor. A start time of 0 or less stops after the first message.
            if (msg.what <= 0) {
                stopTimer();
            }
        }
    }


    /**
     * 开始计时
     */
    public static void startTimer(TimerCallback timerCallback, int time) {
        if (null == timerCallback) {
            throw new RuntimeException("TimerCallback can not be null !!!");
        }
        // Shuts down any earlier executor first, so only the new one keeps posting to the shared
        // counter.
        TimerUtil.stopTimer();
        TimerUtil.timerCallback = timerCallback;
        currentTime = time;
        executor = new ScheduledThreadPoolExecutor(1);
        executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // The post-decrement sends the current value and then lowers it; the count travels
                // in the message's what field.
                handler.sendEmptyMessage(currentTime--);
            }

        }, 0, 1, TimeUnit.SECONDS);
    }

    /**
     * 停止计时
     */
    public static void stopTimer() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        timerCallback = null;
        currentTime = 0;
    }
}
