/*
 * Carries a single String, type, fixed at construction.
 */
package com.briradex.xunyan.model.requestmodel;

/**
 *
 * 使用支付宝登陆
 */

public class ZfbLogin_Rq extends BaseObjectModel {
    private String type; // 授权码

    public ZfbLogin_Rq(String type){
        this.type = type;
    }
}
