/*
 * Wraps one order id string, set once by the constructor.
 */
package com.briradex.xunyan.model.requestmodel;

/**
 *  余额充支付结果
 */
public class PayResult_Rq extends BaseObjectModel {

    private String oid;

    public PayResult_Rq(String oid) {
        this.oid = oid;
    }
}
