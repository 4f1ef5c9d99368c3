/*
 * Holds one friend-application row: a row id, the user and friend ids, the friend's name, type and
 * group, how the request was made and its state, the verification text, creation and update times,
 * and a read marker for each side. Only the implicit no-argument constructor exists, so an
 * instance starts with null strings and zero ints and is filled through setters. Its name matches
 * the value of MsgType.FIREND_RQ_AGR.
 */
package com.briradex.xunyan.chat.model;

public class Firend_rq_agr {
    /**
     * The row id is a String even though user_id and firend_id are ints.
     */
    private String id;//	行标识
    private int user_id;//	用户id
    private int firend_id;//	好友id
    private String firend_name;//	好友名称
    /**
     * Type and group ids are Strings here, so they are passed on as text rather than as numbers.
     */
    private String firend_type_id;//	好友类型
    private String firend_group_id;//	好友组别
    /**
     * Add method as a String here but as an int in AddFriend_Rs, so copying the value across needs
     * a conversion.
     */
    private String user_firend_way;//	添加方式
    /**
     * State as an int, 0 when unset; the codes are not defined in this class.
     */
    private int user_firend_state;//	申请状态

    private String user_verif;//	验证信息
    /**
     * Both times are plain Strings, so ordering them needs parsing by the caller.
     */
    private String from_time;//	创建时间
    private String to_time;//	更新时间
    /**
     * One String marker per party, each set independently, so one side's read state can change
     * without the other's.
     */
    private String user_read;//	用户id标记
    private String firend_read;//	好友id标记

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getFirend_id() {
        return firend_id;
    }

    public void setFirend_id(int firend_id) {
        this.firend_id = firend_id;
    }

    public String getFirend_name() {
        return firend_name;
    }

    public void setFirend_name(String firend_name) {
        this.firend_name = firend_name;
    }

    public String getFirend_type_id() {
        return firend_type_id;
    }

    public void setFirend_type_id(String firend_type_id) {
        this.firend_type_id = firend_type_id;
    }

    public String getFirend_group_id() {
        return firend_group_id;
    }

    public void setFirend_group_id(String firend_group_id) {
        this.firend_group_id = firend_group_id;
    }

    public String getUser_firend_way() {
        return user_firend_way;
    }

    public void setUser_firend_way(String user_firend_way) {
        this.user_firend_way = user_firend_way;
    }

    public int getUser_firend_state() {
        return user_firend_state;
    }

    public void setUser_firend_state(int user_firend_state) {
        this.user_firend_state = user_firend_state;
    }

    public String getUser_verif() {
        return user_verif;
    }

    public void setUser_verif(String user_verif) {
        this.user_verif = user_verif;
    }

    public String getFrom_time() {
        return from_time;
    }

    public void setFrom_time(String from_time) {
        this.from_time = from_time;
    }

    public String getTo_time() {
        return to_time;
    }

    public void setTo_time(String to_time) {
        this.to_time = to_time;
    }

    public String getUser_read() {
        return user_read;
    }

    public void setUser_read(String user_read) {
        this.user_read = user_read;
    }

    public String getFirend_read() {
        return firend_read;
    }

    public void setFirend_read(String firend_read) {
        this.firend_read = firend_read;
    }
}
