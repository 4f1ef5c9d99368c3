package com.briradex.xunyan.model.requestmodel;

/**
 * One page of the detail of a received gift.
 */
public class MyGiftDetailRq extends BaseObjectModel {
    private int gift_id;
    private int page;
    private int limit;

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
