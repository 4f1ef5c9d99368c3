/*
 * Holds one received chat message with the sender's and receiver's display details, the private
 * receiver id or group id, a read flag, the content and its type, and both a text and a numeric
 * send time. Further fields carry a message id, a record id, a table number and a private-chat
 * flag, plus level, verification and gender icons for showing the peer. Only the implicit
 * constructor exists, so every field starts at Java's default, null or 0, and is filled through
 * its setter.
 */
package com.briradex.xunyan.chat.model;

/**
 *  接收消息类
 */
public class ChatAsdfMsg_Receive{
    private String fromLogo;//发送方头像
    private String fromName;//发送方名字
    /**
     * The id fields are ints, so an unset id reads as 0 and cannot be told apart from a real 0.
     */
    private int from_id;//发送方id
    private String toLogo;//接收方头像
    private String toName;//接收方名字,群为空
    private String friend_level_icon;//所需等级图标
    /**
     * to_id and to_gid sit side by side; both read 0 when unset, and the class does not require
     * that only one of them is filled.
     */
    private int to_id;//接收方id
    private int to_gid;//接收群id
    /**
     * A flag kept as an int rather than a boolean, so values other than 0 and 1 pass through
     * unchanged.
     */
    private int is_read;//是否已读
    private String content;//消息内容
    /**
     * Free-form type string; the constants in MsgType are candidate values, but nothing here
     * checks the match.
     */
    private String type;//消息类型
    /**
     * Send time as text; send_time_int below holds a numeric form, and the two are set separately,
     * so they can disagree.
     */
    private String send_time;
    private String friend_auth_icon;//实名认证图标
    private String friend_sex_icon;//性别图标
    private String friend_sex_name;//性别名
    /**
     * A long, unlike the int ids, so time values beyond the int range fit.
     */
    private long send_time_int;
    /**
     * uid is stored beside from_id and to_id; this class does not define how it relates to them.
     */
    private int uid;
    /**
     * msg_id is a String while record_id is an int, so they are separate identifiers and cannot be
     * compared directly.
     */
    private String msg_id;
    private int record_id;
    /**
     * Table number as an int, 0 when unset; this class gives it no range.
     */
    private int table_no;
    /**
     * Int flag that works alongside to_gid above; ClosestContact carries a field of the same name
     * and type.
     */
    private int is_private;//是否为私聊消息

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

    public long getSend_time_int() {
        return send_time_int;
    }

    public void setSend_time_int(long send_time_int) {
        this.send_time_int = send_time_int;
    }

    public String getFromLogo() {
        return fromLogo;
    }

    public void setFromLogo(String fromLogo) {
        this.fromLogo = fromLogo;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public int getFrom_id() {
        return from_id;
    }

    public void setFrom_id(int from_id) {
        this.from_id = from_id;
    }

    public String getToLogo() {
        return toLogo;
    }

    public void setToLogo(String toLogo) {
        this.toLogo = toLogo;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getFriend_level_icon() {
        return friend_level_icon;
    }

    public void setFriend_level_icon(String friend_level_icon) {
        this.friend_level_icon = friend_level_icon;
    }

    public int getTo_id() {
        return to_id;
    }

    public void setTo_id(int to_id) {
        this.to_id = to_id;
    }

    public int getTo_gid() {
        return to_gid;
    }

    public void setTo_gid(int to_gid) {
        this.to_gid = to_gid;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }


    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public int getRecord_id() {
        return record_id;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public int getTable_no() {
        return table_no;
    }

    public void setTable_no(int table_no) {
        this.table_no = table_no;
    }

    public int getIs_private() {
        return is_private;
    }

    public void setIs_private(int is_private) {
        this.is_private = is_private;
    }
}
