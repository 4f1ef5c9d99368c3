package com.briradex.xunyan.model.requestmodel;

/**
 * Detail of a released gift, seen from the given position.
 */
public class GiftDetail_Rq extends BaseObjectModel {
    private int gift_list_id;
    private double lat;
    private double lng;

    public GiftDetail_Rq(int gift_list_id, double lat, double lng) {
        this.gift_list_id = gift_list_id;
        this.lat = lat;
        this.lng = lng;
    }
}
