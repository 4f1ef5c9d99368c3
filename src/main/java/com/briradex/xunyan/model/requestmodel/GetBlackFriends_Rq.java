package com.briradex.xunyan.model.requestmodel;

/**
 * One page of the blacklist of uid.
 */
public class GetBlackFriends_Rq extends BaseObjectModel {
    private int uid;
    private int page;
    private int num;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
