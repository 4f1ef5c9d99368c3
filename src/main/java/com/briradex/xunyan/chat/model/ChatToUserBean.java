/*
 * Bundles the two parties of a chat: the own uid, one side's id, name and logo, the other side's
 * id, name and logo, plus verification, gender icon and gender name for display. It implements
 * Serializable, so an instance can be passed as one object wherever Java serialization is used.
 * All ten values are set by the one constructor and then read or changed through accessors.
 */
package com.briradex.xunyan.chat.model;

import java.io.Serializable;

/**
 * 发送方信息
 */
public class ChatToUserBean implements Serializable {
    private int uid;
    /**
     * The constructor doc labels toId as the sender and from_id as the receiver; follow those
     * stated roles when filling the to and from fields.
     */
    private int toId;
    private String toName;
    private String toLogo;
    private int from_id;
    /**
     * The getter and setter keep this spelling, getFromNam and setFromNam, so any code or mapper
     * keyed on property names must use fromNam.
     */
    private String fromNam;
    private String fromLogo;
    /**
     * The three display fields are plain Strings and may be null; nothing checks them.
     */
    private String friend_auth_icon;//认证图标
    private String friend_sex_icon;//性别图标
    private String friend_sex_name;//性别名


    /**
     *
     * @param uid 自身id
     * @param toId 发送方id
     * @param toName 发送方昵称
     * @param toLogo 发送方头像logo
     * @param from_id 接收方id
     * @param fromNam 接收方昵称
     * @param fromLogo 接收方头像logo
     */
    public ChatToUserBean(int uid, int toId, String toName, String toLogo, int from_id, String fromNam, String fromLogo, String friend_auth_icon, String friend_sex_icon, String friend_sex_name) {
        // Stores the arguments unchanged in the order given; the last three, not described in the
        // doc block, map to the verification icon, gender icon and gender name.
        this.uid = uid;
        this.toId = toId;
        this.toName = toName;
        this.toLogo = toLogo;
        this.from_id = from_id;
        this.fromNam = fromNam;
        this.fromLogo = fromLogo;
        this.friend_auth_icon = friend_auth_icon;
        this.friend_sex_icon = friend_sex_icon;
        this.friend_sex_name = friend_sex_name;
    }


    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getToId() {
        return toId;
    }

    public void setToId(int toId) {
        this.toId = toId;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getToLogo() {
        return toLogo;
    }

    public void setToLogo(String toLogo) {
        this.toLogo = toLogo;
    }

    public int getFrom_id() {
        return from_id;
    }

    public void setFrom_id(int from_id) {
        this.from_id = from_id;
    }

    public String getFromNam() {
        return fromNam;
    }

    public void setFromNam(String fromNam) {
        this.fromNam = fromNam;
    }

    public String getFromLogo() {
        return fromLogo;
    }

    public void setFromLogo(String fromLogo) {
        this.fromLogo = fromLogo;
    }

    public String getFriend_auth_icon() {
        return friend_auth_icon;
    }

    public void setFriend_auth_icon(String friend_auth_icon) {
        this.friend_auth_icon = friend_auth_icon;
    }

    public String getFriend_sex_icon() {
        return friend_sex_icon;
    }

    public void setFriend_sex_icon(String friend_sex_icon) {
        this.friend_sex_icon = friend_sex_icon;
    }

    public String getFriend_sex_name() {
        return friend_sex_name;
    }

    public void setFriend_sex_name(String friend_sex_name) {
        this.friend_sex_name = friend_sex_name;
    }

}
