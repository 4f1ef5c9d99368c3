/*
 * Realm-persisted record of one friend request, holding the sender's id, name, logo and the
 * fromUserAgin string, with getters and setters and no other logic.
 */
package com.briradex.xunyan.chat.realm;

import io.realm.RealmObject;

/**
 * description ：验证好友请求
 */
public class FriendRequestList extends RealmObject {

    /**
     * Realm needs a public no-argument constructor to build the instances it reads back, so this
     * one must stay alongside the four-argument one.
     */
    public FriendRequestList() {
    }

    /**
     * The argument order is id, name, logo, then fromUserAgin; all are Strings, so swapped
     * arguments compile without error.
     */
    public FriendRequestList(String fromUserId,String fromUserName, String fromUserLogo, String fromUserAgin) {
        this.fromUserId = fromUserId;
        this.fromUserName = fromUserName;
        this.fromUserLogo = fromUserLogo;
        this.fromUserAgin = fromUserAgin;
    }

    private String fromUserId;
    private String fromUserName;
    private String fromUserLogo;
    private String fromUserAgin;

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromUserLogo() {
        return fromUserLogo;
    }

    public void setFromUserLogo(String fromUserLogo) {
        this.fromUserLogo = fromUserLogo;
    }

    public String getFromUserAgin() {
        return fromUserAgin;
    }

    public void setFromUserAgin(String fromUserAgin) {
        this.fromUserAgin = fromUserAgin;
    }
}
