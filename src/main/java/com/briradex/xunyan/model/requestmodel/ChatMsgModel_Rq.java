/*
 * Describes one chat message: sender and receiver ids, the text, a type string, an is_app string
 * and a message id. The six-argument constructor leaves is_resend false, and the seven-argument
 * one sets it. Every field has a getter and setter pair.
 */
package com.briradex.xunyan.model.requestmodel;

/**
 * 聊天消息请求
 */
public class ChatMsgModel_Rq extends BaseObjectModel {

    private int from_id;
    private int to_id;
    private String message;
    private String type;
    private String is_app;
    /**
     * Chosen by the caller; nothing in this class generates or checks it.
     */
    private String msg_id;

    public ChatMsgModel_Rq(int from_id, int to_id, String message, String type, String is_app, String msg_id) {
        this.from_id = from_id;
        this.to_id = to_id;
        this.message = message;
        this.type = type;
        this.is_app = is_app;
        this.msg_id = msg_id;
    }

    /**
     * Declared after the first constructor but still an ordinary instance field, false unless set.
     */
    private boolean is_resend;
    /**
     * Repeats the six assignments of the other constructor, so a new field must be added to both
     * constructors.
     */
    public ChatMsgModel_Rq(int from_id, int to_id, String message, String type, String is_app, String msg_id,boolean is_resend) {
        this.from_id = from_id;
        this.to_id = to_id;
        this.message = message;
        this.type = type;
        this.is_app = is_app;
        this.msg_id = msg_id;
        this.is_resend = is_resend;
    }

    /**
     * The name comes from the field's own is_ prefix, which gives isIs_resend.
     */
    public boolean isIs_resend() {
        return is_resend;
    }

    public void setIs_resend(boolean is_resend) {
        this.is_resend = is_resend;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public int getFrom_id() {
        return from_id;
    }

    public void setFrom_id(int from_id) {
        this.from_id = from_id;
    }

    public int getTo_id() {
        return to_id;
    }

    public void setTo_id(int to_id) {
        this.to_id = to_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIs_app() {
        return is_app;
    }

    public void setIs_app(String is_app) {
        this.is_app = is_app;
    }
}
