/*
 * Holds a user, friend and team id, the same three fields as AddFriendToPrivate_Rq, fixed by the
 * constructor and with no accessors.
 */
package com.briradex.xunyan.model.requestmodel;

public class RemoveGroup_Rq extends BaseObjectModel {

    private int uid;
    private int friend_id;
    private int team_id;

    public RemoveGroup_Rq(int uid, int friend_id, int team_id) {
        this.uid = uid;
        this.friend_id = friend_id;
        this.team_id = team_id;
    }
}
