/*
 * Holds a user, friend and team id, set once in the constructor; with no accessors, outside code
 * can reach them only through reflection.
 */
package com.briradex.xunyan.model.requestmodel;

/**
 * @Description 密友   加入
 */
public class AddFriendToPrivate_Rq extends BaseObjectModel {

    private int uid;
    private int friend_id;
    private int team_id;

    public AddFriendToPrivate_Rq(int uid, int friend_id, int team_id) {
        this.uid = uid;
        this.friend_id = friend_id;
        this.team_id = team_id;
    }
}
