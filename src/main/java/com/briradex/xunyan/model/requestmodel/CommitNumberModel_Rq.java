/*
 * Wraps one string named number, set by the constructor, with no getter or setter.
 */
package com.briradex.xunyan.model.requestmodel;

/**
 * @Description 短信验证码对象
 */
public class CommitNumberModel_Rq extends BaseObjectModel{

    private String number;

    public CommitNumberModel_Rq(String number) {
        this.number = number;
    }
}
