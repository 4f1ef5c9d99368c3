/*
 * Realm model holding team_id, team_name, num, sign, is_private and a RealmList of linked
 * MyFriendListEntity objects; it has no primary key, so each insert adds a new row even when
 * team_id repeats.
 */
package com.briradex.xunyan.db.realm.entity;

import io.realm.RealmList;
import io.realm.RealmObject;

public class GroupListEntity extends RealmObject {

    private int is_private ;
    private int team_id ;
    private String  team_name ;
    private int num ;
    private String sign ;
    /**
     * Holds links, not copies: when an unmanaged object is copied into Realm, its list entries are
     * copied too and stored as their own MyFriendListEntity rows.
     */
    private RealmList<MyFriendListEntity> list ;


    public GroupListEntity() {
    }

    /**
     * is_private is not a parameter here, so it stays 0 until setIs_private is called.
     */
    public GroupListEntity(int team_id, String team_name, int num, String sign, RealmList<MyFriendListEntity> list) {
        this.team_id = team_id;
        this.team_name = team_name;
        this.num = num;
        this.sign = sign;
        this.list = list;
    }

    public int getIs_private() {
        return is_private;
    }

    public void setIs_private(int is_private) {
        this.is_private = is_private;
    }

    public int getTeam_id() {
        return team_id;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public RealmList<MyFriendListEntity> getList() {
        return list;
    }

    public void setList(RealmList<MyFriendListEntity> list) {
        this.list = list;
    }
}
