/*
 * Holds a user id and a string field named get; the only constructor sets both, and each has a
 * getter and setter.
 */
package com.briradex.xunyan.model.requestmodel;

/**
 *  熟人管理
 */

public class GoodFriendsAllModel_Rq extends BaseObjectModel {

    private int uid;
    private String get;

    public GoodFriendsAllModel_Rq(int uid, String get) {
        this.uid = uid;
        this.get = get;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getGet() {
        return get;
    }

    public void setGet(String get) {
        this.get = get;
    }
}
