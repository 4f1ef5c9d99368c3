/*
 * Settings event with an instruction code, for which two named values exist: 0 for USER_AGREEMENT
 * and 1 for SHOW_USER_AGREMENT_DIALOG.
 */
package com.briradex.xunyan.eventbus;

/**
 * 关于设置的事件
 */
public class SettingPwEvent {



    public static final int USER_AGREEMENT=0;

    public static final int SHOW_USER_AGREMENT_DIALOG=1;

    //操作指令
    private  int  instruct;

    /**
     * False unless the two-argument constructor is used.
     */
    private  boolean  isCensent;  //是否同意

    public SettingPwEvent(int instruct) {
        this.instruct = instruct;
    }

    public SettingPwEvent(int instruct, boolean isCensent) {
        this.instruct = instruct;
        this.isCensent = isCensent;
    }

    public int getInstruct() {
        return instruct;
    }

    public boolean isCensent() {
        return isCensent;
    }
}
