/*
 * Holds a user id and a boxed Boolean is_del, which, unlike a primitive boolean, stays null if the
 * caller passes null.
 */
package com.briradex.xunyan.model.requestmodel;

/**
 * @Description 密友   解散
 */
public class ClosePrivateRoom_Rq extends BaseObjectModel {

    private int uid;
    private Boolean is_del;

    public ClosePrivateRoom_Rq(int uid, Boolean is_del) {
        this.uid = uid;
        this.is_del = is_del;
    }
}
