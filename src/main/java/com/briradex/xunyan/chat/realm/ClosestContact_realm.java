/*
 * Realm-persisted record of one recent-contact row: title, logo, last message text and type, send
 * time kept both as a String and as a long, unread count, friend and private flags, and a stick
 * flag. Each field has a plain getter and setter with no logic between them, so any rule on these
 * values sits with the code that fills them.
 */
package com.briradex.xunyan.chat.realm;

import io.realm.RealmObject;

/**
 * description ：最近联系人
 */
public class ClosestContact_realm extends RealmObject {
    private String friend_auth_icon;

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

    private String friend_sex_icon;
    private String friend_sex_name;

    public String getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(String is_friend) {
        this.is_friend = is_friend;
    }

    private String is_friend;
    /**
     * The send time is held twice, here as a long and in last_send_time as a String; no setter
     * ties them together, so code that changes one must set the other itself.
     */
    private long last_send_time_int;

    public long getLast_send_time_int() {
        return last_send_time_int;
    }

    public void setLast_send_time_int(long last_send_time_int) {
        this.last_send_time_int = last_send_time_int;
    }

    public int getIs_private() {
        return is_private;
    }

    public void setIs_private(int is_private) {
        this.is_private = is_private;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    private int is_private;
    private String msg_id;
    /**
     * Unlike msg_id this is an int, so it reads 0 when never set.
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUnread_message_num() {
        return unread_message_num;
    }

    public void setUnread_message_num(int unread_message_num) {
        this.unread_message_num = unread_message_num;
    }

    public String getLast_send_time() {
        return last_send_time;
    }

    public void setLast_send_time(String last_send_time) {
        this.last_send_time = last_send_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLast_msg() {
        return last_msg;
    }

    public void setLast_msg(String last_msg) {
        this.last_msg = last_msg;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Plain int, so a record never given a count reads 0.
     */
    private int unread_message_num;
    private String last_send_time;
    private String title;
    private String logo;
    private String last_msg;
    private String msg_type;
    private String type;

    public boolean isStick() {
        return isStick;
    }

    public void setStick(boolean stick) {
        isStick = stick;
    }

    /**
     * Starts false on every newly constructed record, so it stays false until setStick(true) is
     * called.
     */
    private boolean isStick = false;//是否置顶
}
