/*
 * Holds a string type, an int account type and a user info string; the constructor sets all three,
 * and the class has no accessors.
 */
package com.briradex.xunyan.model.requestmodel;

/**
 * @Description 绑定支付宝
 */
public class BindZfb_Rq extends BaseObjectModel {

    private String type;
    private int account_type;
    private String user_info;

    public BindZfb_Rq(String type, int account_type, String user_info) {
        this.type = type;
        this.account_type = account_type;
        this.user_info = user_info;
    }
}
