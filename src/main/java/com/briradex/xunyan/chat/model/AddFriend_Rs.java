/*
 * Carries one add-friend application: the sender's id, nickname and avatar, the verification text
 * they wrote, how the request was made and its state, and when it was sent. All seven values come
 * in through the single constructor and can then be read or replaced one by one; nothing is
 * checked or derived.
 */
package com.briradex.xunyan.chat.model;

/**
 * 添加好友请求
 */
public class AddFriend_Rs {
    private String user_id;//	用户id
    private String user_name; //	用户昵称
    private String user_logo;//	用户头像
    private String user_verif;//	验证信息
    /**
     * An int code for how the friend was added; Firend_rq_agr keeps the same field as a String, so
     * moving the value between the two needs a conversion.
     */
    private int user_firend_way;//	添加方式
    /**
     * An int code for the application state; no range is checked, and the codes are not defined in
     * this class.
     */
    private int user_firend_state;//	申请状态
    /**
     * Send time as text, so any ordering or comparison needs parsing by the caller.
     */
    private String to_time;//	发送时间

    /**
     * Takes every field in declaration order and stores each argument as given, nulls included;
     * there is no empty constructor.
     */
    public AddFriend_Rs(String user_id, String user_name, String user_logo, String user_verif, int user_firend_way, int user_firend_state, String to_time) {
        this.user_id = user_id;
        this.user_name = user_name;
        this.user_logo = user_logo;
        this.user_verif = user_verif;
        this.user_firend_way = user_firend_way;
        this.user_firend_state = user_firend_state;
        this.to_time = to_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_logo() {
        return user_logo;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
    }

    public String getUser_verif() {
        return user_verif;
    }

    public void setUser_verif(String user_verif) {
        this.user_verif = user_verif;
    }

    public int getUser_firend_way() {
        return user_firend_way;
    }

    public void setUser_firend_way(int user_firend_way) {
        this.user_firend_way = user_firend_way;
    }

    public int getUser_firend_state() {
        return user_firend_state;
    }

    public void setUser_firend_state(int user_firend_state) {
        this.user_firend_state = user_firend_state;
    }

    public String getTo_time() {
        return to_time;
    }

    public void setTo_time(String to_time) {
        this.to_time = to_time;
    }
}
