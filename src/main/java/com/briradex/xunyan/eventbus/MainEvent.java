package com.briradex.xunyan.eventbus;

/**
 * Instruction to MainActivity.onMainEvent; msg is the code it switches on.
 */
public class MainEvent {
    private int msg; //指令
    private String message;
    private int unReadMsgCount;

    public MainEvent(int msg) {
        this.msg = msg;
    }

    public int getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    public int getUnReadMsgCount() {
        return unReadMsgCount;
    }
}
