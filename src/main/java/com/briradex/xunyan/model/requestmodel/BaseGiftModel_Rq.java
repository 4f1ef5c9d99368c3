/*
 * Holds two gift-related int ids, each with a getter and setter.
 */
package com.briradex.xunyan.model.requestmodel;

public class BaseGiftModel_Rq extends BaseObjectModel{

    private int gift_list_id;
    private int list_id;

    /**
     * Both ids start at 0 with this constructor.
     */
    public BaseGiftModel_Rq() {
    }

    /**
     * Sets only gift_list_id; list_id stays 0 until setList_id is called.
     */
    public BaseGiftModel_Rq(int gift_list_id) {
        this.gift_list_id = gift_list_id;
    }

    public int getGift_list_id() {
        return gift_list_id;
    }

    public void setGift_list_id(int gift_list_id) {
        this.gift_list_id = gift_list_id;
    }

    public int getList_id() {
        return list_id;
    }

    public void setList_id(int list_id) {
        this.list_id = list_id;
    }
}
