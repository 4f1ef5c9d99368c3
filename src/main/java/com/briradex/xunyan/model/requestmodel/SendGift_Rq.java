package com.briradex.xunyan.model.requestmodel;

/**
 * Release a gift at lat/lng.
 */
public class SendGift_Rq extends BaseObjectModel {
    private int gift_id;
    private String message;
    private int limit_sex;
    private int quantity;
    private String lat;
    private String lng;

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setLimit_sex(int limit_sex) {
        this.limit_sex = limit_sex;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
