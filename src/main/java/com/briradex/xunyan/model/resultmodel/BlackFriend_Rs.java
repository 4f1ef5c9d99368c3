package com.briradex.xunyan.model.resultmodel;

/**
 * A user on the blacklist; msg is the city/age line.
 */
public class BlackFriend_Rs {
    private int uid;
    private String nickname;
    private String logo;
    private String msg;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLogo() {
        return logo;
    }

    public String getMsg() {
        return msg;
    }
}
