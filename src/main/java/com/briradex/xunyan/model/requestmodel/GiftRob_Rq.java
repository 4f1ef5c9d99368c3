/*
 * Holds one gift_list string; it stays null until setGift_list is called, since the class declares
 * no constructor.
 */
package com.briradex.xunyan.model.requestmodel;

/**
 *  红包链接
 */
public class GiftRob_Rq extends BaseObjectModel {

    private String gift_list;

    public String getGift_list() {
        return gift_list;
    }

    public void setGift_list(String gift_list) {
        this.gift_list = gift_list;
    }
}
