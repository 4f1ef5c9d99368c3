/*
 * The class declares no constructor, so every field starts null or 0 and is filled only through
 * the setters. The mobile field and the out_uid, out_name and type group are independent, and
 * nothing here checks one against the other.
 */
package com.briradex.xunyan.model.requestmodel;

/**
 * @Description 绑定电话和邀请码
 */
public class BindAccountModelRq extends BaseObjectModel {

    // 绑定邀请码的时候使用
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    // 绑定社交媒体账号的时候使用
    private String out_uid;
    private String out_name;
    private int type;

    public String getOut_uid() {
        return out_uid;
    }

    public void setOut_uid(String out_uid) {
        this.out_uid = out_uid;
    }

    public String getOut_name() {
        return out_name;
    }

    public void setOut_name(String out_name) {
        this.out_name = out_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
