package com.briradex.xunyan.model.requestmodel;

/**
 * Price list of the given kind ("recharge").
 */
public class TopUpRq extends BaseObjectModel {
    private String type;

    public TopUpRq(String type) {
        this.type = type;
    }
}
