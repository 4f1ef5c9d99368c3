/*
 * Holds a user id and a password string exactly as passed in; this class neither hashes nor checks
 * it.
 */
package com.briradex.xunyan.model.requestmodel;

/**
 * @Description 进入密友房间
 */
public class ComeInPrivateRoom_Rq extends BaseObjectModel {

    private int uid;
    private String private_pwd;

    public ComeInPrivateRoom_Rq(int uid, String private_pwd) {
        this.uid = uid;
        this.private_pwd = private_pwd;
    }
}
