/*
 * Holds a user id, a password, its confirmation and a team name; both password strings are stored
 * as given, and nothing here compares them.
 */
package com.briradex.xunyan.model.requestmodel;

/**
 * @Description 密友房间创建
 */
public class CreatPrivateRoom_Rq extends BaseObjectModel {

    private int uid;
    private String private_pwd;
    private String private_pwd_confirm;
    private String team_name;

    public CreatPrivateRoom_Rq(int uid, String private_pwd, String private_pwd_confirm, String team_name) {
        this.uid = uid;
        this.private_pwd = private_pwd;
        this.private_pwd_confirm = private_pwd_confirm;
        this.team_name = team_name;
    }
}
