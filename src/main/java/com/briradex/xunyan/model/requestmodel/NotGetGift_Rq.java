/*
 * Holds one gift_list_id; its accessors are named getGet_id and setGet_id but read and write that
 * same field.
 */
package com.briradex.xunyan.model.requestmodel;

public class NotGetGift_Rq extends BaseObjectModel {

    private int gift_list_id;

    public NotGetGift_Rq(int gift_list_id) {
        this.gift_list_id = gift_list_id;
    }

    public int getGet_id() {
        return gift_list_id;
    }

    public void setGet_id(int gift_list_id) {
        this.gift_list_id = gift_list_id;
    }
}
