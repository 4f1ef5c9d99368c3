package com.briradex.xunyan.model.requestmodel;

/**
 * Gift catalogue; type picks the list ("top", "char").
 */
public class GiftGoodsList_Rq extends BaseObjectModel {
    private String id;
    private String type;

    public GiftGoodsList_Rq() {
    }

    public GiftGoodsList_Rq(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
