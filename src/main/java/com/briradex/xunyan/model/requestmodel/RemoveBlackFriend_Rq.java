package com.briradex.xunyan.model.requestmodel;

/**
 * Take friend_id off the blacklist of uid.
 */
public class RemoveBlackFriend_Rq extends BaseObjectModel {
    private int uid;
    private int friend_id;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setFriend_id(int friend_id) {
        this.friend_id = friend_id;
    }
}
