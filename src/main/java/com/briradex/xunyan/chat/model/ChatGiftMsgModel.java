package com.briradex.xunyan.chat.model;

/**
 * Content of a gift notice message, worded for each side.
 */
public class ChatGiftMsgModel {
    private int from_id;
    private String uid_msg;
    private String form_id_msg;

    public int getFrom_id() {
        return from_id;
    }

    public String getUid_msg() {
        return uid_msg;
    }

    public String getForm_id_msg() {
        return form_id_msg;
    }
}
