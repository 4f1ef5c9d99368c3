package com.briradex.xunyan.listener;

/**
 * Result callbacks of the androiddesign screens (activity.BaseActivity), keyed by method name.
 */
public interface HttpListener {
    void onDbSucceed(String method, Object results);

    void onDbFaild(String method, Object results);

    void onNetWorkSucceed(String method, Object results);

    void onNetWorkFaild(String method, Object results);

    void onOtherSucceed(String method, Object results);

    void onOtherFaild(String method, Object results);

    void onException(String method, Exception exception);

    void onCancel(String method);
}
