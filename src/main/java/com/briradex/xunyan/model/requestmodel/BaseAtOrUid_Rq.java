/*
 * Holds one user id set by the constructor; the getter is named getUser_id but returns the uid
 * field.
 */
package com.briradex.xunyan.model.requestmodel;

public class BaseAtOrUid_Rq extends BaseObjectModel {
    private int uid;

    public BaseAtOrUid_Rq(int uid){
        this.uid = uid;
    }

    public int getUser_id() {
        return uid;
    }
}
