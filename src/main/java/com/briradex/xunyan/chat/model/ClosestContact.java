/*
 * Represents one entry in a recent-contacts list: the peer or group id, the unread count, the
 * time, text and type of the last message, a title and logo, private and friend flags, and the
 * peer's verification and gender icons. It is Serializable, so an entry can be passed whole as one
 * object. Besides these values there is a local isStick flag that no constructor sets; it starts
 * false and changes only through setStick. A no-argument constructor allows building an empty
 * entry and filling it through setters.
 */
package com.briradex.xunyan.chat.model;

import java.io.Serializable;

public class ClosestContact implements Serializable{
    /**
     * Not a constructor argument, so every new instance starts with false until setStick(true) is
     * called; as a normal field it is still carried along by Java serialization.
     */
    private boolean isStick = false;
    /**
     * Message id as a String, separate from the int id below.
     */
    private String msg_id;
    private int id;
    /**
     * Unread count as an int; nothing here keeps it at or above zero.
     */
    private int unread_message_num;
    /**
     * Text form of the last send time; last_send_time_int holds a numeric form that is set
     * independently, and only the long can be compared or sorted as a number without parsing.
     */
    private String last_send_time;
    private String title;
    private String logo;
    private String last_msg;
    private String msg_type;
    /**
     * type is a separate field from msg_type, which describes the last message; the constructor
     * sets the two separately.
     */
    private String type;
    private int is_private;
    private long last_send_time_int;
    private String friend_auth_icon;//身份认证
    private String friend_sex_icon;//性别
    private String friend_sex_name;//性别名

    /**
     * Friend status as a String rather than a boolean or int, so callers must compare it as text
     * and allow for null.
     */
    private String is_friend;

    /**
     * Leaves every field at its default: null strings, zero numbers and isStick false.
     */
    public ClosestContact(){}

    /**
     *
     * @param id 好友id
     * @param unread_message_num 未读消息数量
     * @param last_send_time 上一条信息发送时间
     * @param title 所有人标题
     * @param logo 好友头像
     * @param last_msg 最后一条消息的内容
     * @param msg_type   最后一条消息的类型
     * @param last_send_time_int 上一条信息发送时间_int
     */
    public ClosestContact(String msg_id, int id, int unread_message_num, String last_send_time, String title, String logo, String last_msg, String msg_type, String type, int is_private, long last_send_time_int, String friend_auth_icon, String friend_sex_icon, String friend_sex_name, String is_friend) {
        // Copies all fifteen arguments in parameter order; isStick is left at false.
        this.msg_id = msg_id;
        this.id = id;
        this.unread_message_num = unread_message_num;
        this.last_send_time = last_send_time;
        this.title = title;
        this.logo = logo;
        this.last_msg = last_msg;
        this.msg_type = msg_type;
        this.type = type;
        this.is_private = is_private;
        this.last_send_time_int = last_send_time_int;
        this.friend_auth_icon = friend_auth_icon;
        this.friend_sex_icon = friend_sex_icon;
        this.friend_sex_name = friend_sex_name;
        this.is_friend = is_friend;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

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

    public int getIs_private() {
        return is_private;
    }

    public void setIs_private(int is_private) {
        this.is_private = is_private;
    }

    public long getLast_send_time_int() {
        return last_send_time_int;
    }

    public void setLast_send_time_int(long last_send_time_int) {
        this.last_send_time_int = last_send_time_int;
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

    /**
     * The boolean accessors use the isStick and setStick form, so JavaBeans introspection sees a
     * property named stick rather than isStick.
     */
    public boolean isStick() {
        return isStick;
    }

    public void setStick(boolean stick) {
        isStick = stick;
    }

    public String getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(String is_friend) {
        this.is_friend = is_friend;
    }
}
