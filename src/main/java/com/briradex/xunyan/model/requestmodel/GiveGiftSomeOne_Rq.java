/*
 * Holds a list id and a user id; only the default constructor exists, so both are 0 until their
 * setters are called.
 */
package com.briradex.xunyan.model.requestmodel;

public class GiveGiftSomeOne_Rq extends BaseObjectModel {
    private int list_id;
    private int uid;

    public int getList_id() {
        return list_id;
    }

    public void setList_id(int list_id) {
        this.list_id = list_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
