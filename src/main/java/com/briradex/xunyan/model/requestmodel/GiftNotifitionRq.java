package com.briradex.xunyan.model.requestmodel;

/**
 * One page of gift/system notices of uid.
 */
public class GiftNotifitionRq extends BaseObjectModel {
    private int uid;
    private int msg_type;
    private int num;
    private int page;

    public GiftNotifitionRq(int uid, int msg_type, int num, int page) {
        this.uid = uid;
        this.msg_type = msg_type;
        this.num = num;
        this.page = page;
    }
}
