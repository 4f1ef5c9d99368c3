/*
 * Wraps one order id string, set by the constructor and with no setter.
 */
package com.briradex.xunyan.model.requestmodel;

/**
 * @Description 获取充值金额详情
 */
public class AmoneyOrBdetail_Rq extends BaseObjectModel {

    private String oid;

    public AmoneyOrBdetail_Rq(String oid) {
        this.oid = oid;
    }
}
