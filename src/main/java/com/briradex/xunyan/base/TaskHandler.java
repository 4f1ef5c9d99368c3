package com.briradex.xunyan.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler on the main looper that holds its target weakly and hands results back to it.
 * The task code goes in msg.arg1 and the payload in msg.obj; sendFailedMessage marks the message
 * with what = TASK_FAILED, which goes to onTaskFailed. Every other message (including plain
 * sendMessage/sendEmptyMessage with the caller's own what) goes to onTaskOk.
 * Nothing is delivered once the target has been collected.
 */
public abstract class TaskHandler<T> extends Handler {
    public static final int TASK_OK = 0;
    public static final int TASK_FAILED = -1;

    private final WeakReference<T> mTarget;

    public TaskHandler(T target) {
        super(Looper.getMainLooper());
        mTarget = new WeakReference<>(target);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        T target = mTarget.get();
        if (target == null) {
            return;
        }
        if (msg.what == TASK_FAILED) {
            onTaskFailed(target, msg);
        } else {
            onTaskOk(target, msg);
        }
    }

    public void onTaskOk(T target, Message msg) {
    }

    public void onTaskFailed(T target, Message msg) {
    }

    public void sendSucessMessage(int arg1) {
        sendSucessMessage(null, arg1);
    }

    public void sendSucessMessage(Object obj) {
        sendSucessMessage(obj, 0);
    }

    public void sendSucessMessage(Object obj, int arg1) {
        sendMessage(create(TASK_OK, obj, arg1, 0));
    }

    public void sendSucessMessage(Object obj, int arg1, int arg2) {
        sendMessage(create(TASK_OK, obj, arg1, arg2));
    }

    public void sendSucessMessage(Object obj, Bundle data, int arg1) {
        Message msg = create(TASK_OK, obj, arg1, 0);
        msg.setData(data);
        sendMessage(msg);
    }

    public void sendSuccessDelayedMessage(Object obj, int arg1, long delayMillis) {
        sendMessageDelayed(create(TASK_OK, obj, arg1, 0), delayMillis);
    }

    public void sendFailedMessage(int arg1) {
        sendFailedMessage(null, arg1);
    }

    public void sendFailedMessage(Object obj, int arg1) {
        sendMessage(create(TASK_FAILED, obj, arg1, 0));
    }

    private Message create(int what, Object obj, int arg1, int arg2) {
        Message msg = obtainMessage(what);
        msg.obj = obj;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        return msg;
    }
}
