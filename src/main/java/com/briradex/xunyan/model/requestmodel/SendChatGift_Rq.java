/*
 * Holds a quantity, gift id, recipient user id and message id, all set by the constructor;
 * quantity is not checked, so 0 or negative values are stored as given.
 */
package com.briradex.xunyan.model.requestmodel;

/**
 * 在聊天中赠送礼物
 */
public class SendChatGift_Rq extends BaseObjectModel {

    private int quantity;
    private int gift_id;
    private int to_uid;
    private String msg_id;

    public SendChatGift_Rq(int quantity, int gift_id, int to_uid, String msg_id) {
        this.quantity = quantity;
        this.gift_id = gift_id;
        this.to_uid = to_uid;
        this.msg_id = msg_id;
    }
}
