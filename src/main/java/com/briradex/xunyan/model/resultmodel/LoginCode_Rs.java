/*
 * Stores a login response: a token, identity fields and several int flags, each behind a plain
 * getter and setter with no checks. It implements Serializable, so Java serialization works only
 * while the values held in its two Object fields are serializable themselves.
 */
package com.briradex.xunyan.model.resultmodel;

import java.io.Serializable;

public class LoginCode_Rs implements Serializable {

    private String token;
    /**
     * logo and username are typed Object, so callers get no compile-time type and must check with
     * instanceof and cast before use. Both return null if never set.
     */
    private Object logo;
    private Object username;
    private String mobile;
    /**
     * Each int flag reads 0 when never set, so a stored 0 cannot be told apart from an unset
     * value.
     */
    private int id_check;
    private int is_cover;
    private int is_find;
    private int uid;
    private int newuser;
    private int is_pay_pass;
    private int is_cancel;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Object getLogo() {
        return logo;
    }

    public void setLogo(Object logo) {
        this.logo = logo;
    }

    public Object getUsername() {
        return username;
    }

    public void setUsername(Object username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getId_check() {
        return id_check;
    }

    public void setId_check(int id_check) {
        this.id_check = id_check;
    }

    public int getIs_cover() {
        return is_cover;
    }

    public void setIs_cover(int is_cover) {
        this.is_cover = is_cover;
    }

    public int getIs_find() {
        return is_find;
    }

    public void setIs_find(int is_find) {
        this.is_find = is_find;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getNewuser() {
        return newuser;
    }

    public void setNewuser(int newuser) {
        this.newuser = newuser;
    }

    public int getIs_pay_pass() {
        return is_pay_pass;
    }

    public void setIs_pay_pass(int is_pay_pass) {
        this.is_pay_pass = is_pay_pass;
    }

    public int getIs_cancel() {
        return is_cancel;
    }

    public void setIs_cancel(int is_cancel) {
        this.is_cancel = is_cancel;
    }
}
