/*
 * Holds one new-friend record as twelve String fields stored by Realm. Each public getX/setX pair
 * never touches a field directly: it calls the matching realmGet$/realmSet$ method from
 * NewFriendsEntityRealmProxyInterface. In this class those methods only read or write the plain
 * field. A subclass, such as a proxy that Realm generates for managed objects, can override them
 * and so change where every value is read from and written to without callers noticing.
 */
package com.briradex.xunyan.chat.realm;

import io.realm.NewFriendsEntityRealmProxyInterface;
import io.realm.RealmObject;

/**
 * Extends RealmObject so Realm can store it, and implements the proxy interface whose
 * realmGet$/realmSet$ methods are the only code here that reads or writes the fields.
 */
public class NewFriendsEntity extends RealmObject implements NewFriendsEntityRealmProxyInterface {

    /**
     * Every field, including ids, times and flags, is a String, so no parsing, ordering or range
     * check happens in this class.
     */
    private String id;

    private String user_id;

    private String firend_id;

    private String firend_name;

    private String firend_type_id;

    private String firend_group_id;

    private String user_firend_way;

    private String user_firend_state;

    private String user_verif;

    /**
     * from_time and to_time are kept as raw text, so any time comparison or formatting is up to
     * the code that reads them.
     */
    private String from_time;

    private String to_time;

    /**
     * is_read is text, not a boolean, so callers must compare it against whatever string values
     * they store.
     */
    private String is_read;



    /**
     * Getters delegate to realmGet$ rather than returning the field, so a subclass that overrides
     * the accessor decides what each getter returns.
     */
    public String getId() {
        return realmGet$id();
    }

    /**
     * Setters accept any value, null included, with no check, and pass it straight to the matching
     * realmSet$ method.
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    public String getUser_id() {
        return realmGet$user_id();
    }

    public void setUser_id(String user_id) {
        realmSet$user_id(user_id);
    }

    public String getFirend_id() {
        return realmGet$firend_id();
    }

    public void setFirend_id(String firend_id) {
        realmSet$firend_id(firend_id);
    }

    public String getFirend_name() {
        return realmGet$firend_name();
    }

    public void setFirend_name(String firend_name) {
        realmSet$firend_name(firend_name);
    }

    public String getFirend_type_id() {
        return realmGet$firend_type_id();
    }

    public void setFirend_type_id(String firend_type_id) {
        realmSet$firend_type_id(firend_type_id);
    }

    public String getFirend_group_id() {
        return realmGet$firend_group_id();
    }

    public void setFirend_group_id(String firend_group_id) {
        realmSet$firend_group_id(firend_group_id);
    }

    public String getUser_firend_way() {
        return realmGet$user_firend_way();
    }

    public void setUser_firend_way(String user_firend_way) {
        realmSet$user_firend_way(user_firend_way);
    }

    public String getUser_firend_state() {
        return realmGet$user_firend_state();
    }

    public void setUser_firend_state(String user_firend_state) {
        realmSet$user_firend_state(user_firend_state);
    }

    public String getUser_verif() {
        return realmGet$user_verif();
    }

    public void setUser_verif(String user_verif) {
        realmSet$user_verif(user_verif);
    }

    public String getFrom_time() {
        return realmGet$from_time();
    }

    public void setFrom_time(String from_time) {
        realmSet$from_time(from_time);
    }

    public String getTo_time() {
        return realmGet$to_time();
    }

    public void setTo_time(String to_time) {
        realmSet$to_time(to_time);
    }

    public String getIs_read() {
        return realmGet$is_read();
    }

    public void setIs_read(String is_read) {
        realmSet$is_read(is_read);
    }

    /**
     * The realmGet$ methods, listed alphabetically, are the proxy interface's read side and here
     * only return the backing field.
     */
    @Override
    public String realmGet$firend_group_id() {
        return firend_group_id;
    }

    @Override
    public String realmGet$firend_id() {
        return firend_id;
    }

    @Override
    public String realmGet$firend_name() {
        return firend_name;
    }

    @Override
    public String realmGet$firend_type_id() {
        return firend_type_id;
    }

    @Override
    public String realmGet$from_time() {
        return from_time;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$is_read() {
        return is_read;
    }

    @Override
    public String realmGet$to_time() {
        return to_time;
    }

    @Override
    public String realmGet$user_firend_state() {
        return user_firend_state;
    }

    @Override
    public String realmGet$user_firend_way() {
        return user_firend_way;
    }

    @Override
    public String realmGet$user_id() {
        return user_id;
    }

    @Override
    public String realmGet$user_verif() {
        return user_verif;
    }

    /**
     * The realmSet$ methods are the write side of the interface and only assign the field, so a
     * null argument is stored as null.
     */
    @Override
    public void realmSet$firend_group_id(String firend_group_id) {
        this.firend_group_id = firend_group_id;
    }

    @Override
    public void realmSet$firend_id(String firend_id) {
        this.firend_id = firend_id;
    }

    @Override
    public void realmSet$firend_name(String firend_name) {
        this.firend_name = firend_name;
    }

    @Override
    public void realmSet$firend_type_id(String firend_type_id) {
        this.firend_type_id = firend_type_id;
    }

    @Override
    public void realmSet$from_time(String from_time) {
        this.from_time = from_time;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$is_read(String is_read) {
        this.is_read = is_read;
    }

    @Override
    public void realmSet$to_time(String to_time) {
        this.to_time = to_time;
    }

    @Override
    public void realmSet$user_firend_state(String user_firend_state) {
        this.user_firend_state = user_firend_state;
    }

    @Override
    public void realmSet$user_firend_way(String user_firend_way) {
        this.user_firend_way = user_firend_way;
    }

    @Override
    public void realmSet$user_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public void realmSet$user_verif(String user_verif) {
        this.user_verif = user_verif;
    }
}
