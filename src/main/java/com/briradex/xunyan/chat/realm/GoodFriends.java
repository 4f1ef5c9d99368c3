/*
 * Realm-persisted record of one friend link, keeping eighteen String fields, the columns prefixed
 * user_ and firend_ plus id, way, state, verif, from and to time, user_logo and username. Every
 * value, times included, is a String, and the class adds no parsing or checking, so the format of
 * each value is set by whatever code fills it. GroupList holds these records in a RealmList.
 */
package com.briradex.xunyan.chat.realm;

import io.realm.RealmObject;

/**
 * description ：好友列表
 */
public class GoodFriends extends RealmObject {

    /**
     * Public no-argument constructor that Realm requires to create the objects it loads; keep it
     * when editing the long constructor.
     */
    public GoodFriends() {
    }

    /**
     * Takes all eighteen fields positionally, in the same order as their declarations; since every
     * parameter is a String, a misplaced argument compiles silently and lands in the wrong field.
     * user_name and username are separate fields, filled by the third and the last argument.
     */
    public GoodFriends(String user_id, String id, String user_name, String user_type_id, String user_group_id, String user_read, String firend_id, String firend_name, String firend_type_id, String firend_group_id, String user_firend_way, String user_firend_state, String user_verif, String from_time, String to_time, String firend_read, String user_logo, String username) {
        this.user_id = user_id;
        this.id = id;
        this.user_name = user_name;
        this.user_type_id = user_type_id;
        this.user_group_id = user_group_id;
        this.user_read = user_read;
        this.firend_id = firend_id;
        this.firend_name = firend_name;
        this.firend_type_id = firend_type_id;
        this.firend_group_id = firend_group_id;
        this.user_firend_way = user_firend_way;
        this.user_firend_state = user_firend_state;
        this.user_verif = user_verif;
        this.from_time = from_time;
        this.to_time = to_time;
        this.firend_read = firend_read;
        this.user_logo = user_logo;
        this.username = username;
    }

    /**
     * Fields are declared in constructor order, which makes the positional constructor easy to
     * check against them.
     */
    private String user_id;
    private String id;
    private String user_name;
    private String user_type_id;
    private String user_group_id;
    private String user_read;
    private String firend_id;
    private String firend_name;
    private String firend_type_id;
    private String firend_group_id;
    private String user_firend_way;
    private String user_firend_state;
    private String user_verif;
    /**
     * from_time and to_time are Strings, not numbers, so any ordering or comparison of them
     * depends on the text format stored in them.
     */
    private String from_time;
    private String to_time;
    private String firend_read;
    /**
     * user_logo is the only logo field; there is no firend_ counterpart.
     */
    private String user_logo;
    /**
     * username sits beside user_name with no link between them in this class; setting one leaves
     * the other unchanged.
     */
    private String username;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_type_id() {
        return user_type_id;
    }

    public void setUser_type_id(String user_type_id) {
        this.user_type_id = user_type_id;
    }

    public String getUser_group_id() {
        return user_group_id;
    }

    public void setUser_group_id(String user_group_id) {
        this.user_group_id = user_group_id;
    }

    public String getUser_read() {
        return user_read;
    }

    public void setUser_read(String user_read) {
        this.user_read = user_read;
    }

    public String getFirend_id() {
        return firend_id;
    }

    public void setFirend_id(String firend_id) {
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

    public String getUser_firend_state() {
        return user_firend_state;
    }

    public void setUser_firend_state(String user_firend_state) {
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

    public String getFirend_read() {
        return firend_read;
    }

    public void setFirend_read(String firend_read) {
        this.firend_read = firend_read;
    }

    public String getUser_logo() {
        return user_logo;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
