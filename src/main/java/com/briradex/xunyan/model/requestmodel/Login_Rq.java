package com.briradex.xunyan.model.requestmodel;

/**
 * Password login.
 */
public class Login_Rq extends BaseObjectModel {
    private String username;
    private String password;

    public Login_Rq(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
