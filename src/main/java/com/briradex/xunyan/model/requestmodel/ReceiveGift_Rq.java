/*
 * Holds a get_id plus a record id and a message id, which only the three-argument constructor
 * sets.
 */
package com.briradex.xunyan.model.requestmodel;

/**
 * 红包领取
 */

public class ReceiveGift_Rq extends BaseObjectModel {

    /**
     * Leaves record_id at 0 and msg_id null.
     */
    public ReceiveGift_Rq(int get_id) {
        this.get_id = get_id;
    }

    public ReceiveGift_Rq(int get_id,int record_id,String msg_id) {
        this.get_id = get_id;
        this.record_id = record_id;
        this.msg_id = msg_id;
    }

    private int get_id;
    private int record_id;

    private String msg_id;

    /**
     * Named for gift_list_id but returns get_id; record_id and msg_id have no accessors at all.
     */
    public int getGift_list_id() {
        return get_id;
    }

    public void setGift_list_id(int get_id) {
        this.get_id = get_id;
    }


}
