/*
 * Carries an int command code, normally one of the four constants, with one payload for
 * friend-group work. That payload is a team id, a response string, a list of MyFriendListEntity or
 * one entity. Each constructor fills instruct and its own field only, and only instruct has a
 * setter.
 */
package com.briradex.xunyan.eventbus;

import com.briradex.xunyan.db.realm.entity.MyFriendListEntity;

import java.util.List;

public class GoodsFriendGroupEvent {
    public static final int UPDATE_BY_DB = 0;
    public static final int CHANGE_FRIEND = 1;
    public static final int ADD_NEW_FRIEND = 2;
    public static final int UPDATE_BY_HTTP = 3;
    private int team_id;
    private int instruct; //指令
    private String resposeStr;
    /**
     * The list reference is stored as passed, so later changes the sender makes to that list show
     * through getGroupListList.
     */
    private List<MyFriendListEntity> groupListList;
    private MyFriendListEntity entity;

    public GoodsFriendGroupEvent(int instruct) {
        this.instruct = instruct;
    }

    /**
     * A bare null second argument is ambiguous among the String, List and entity overloads and
     * needs a cast.
     */
    public GoodsFriendGroupEvent(int instruct, String resposeStr) {
        this.instruct = instruct;
        this.resposeStr = resposeStr;
    }

    public GoodsFriendGroupEvent(int instruct, int team_id) {
        this.instruct = instruct;
        this.team_id = team_id;
    }

    public GoodsFriendGroupEvent(int instruct, List<MyFriendListEntity> groupListList) {
        this.instruct = instruct;
        this.groupListList = groupListList;
    }

    public GoodsFriendGroupEvent(int instruct, MyFriendListEntity entity) {
        this.instruct = instruct;
        this.entity = entity;
    }

    public int getInstruct() {
        return instruct;
    }

    public void setInstruct(int instruct) {
        this.instruct = instruct;
    }

    public int getTeam_id() {
        return team_id;
    }

    public String getResposeStr() {
        return resposeStr;
    }

    public List<MyFriendListEntity> getGroupListList() {
        return groupListList;
    }

    public MyFriendListEntity getEntity() {
        return entity;
    }
}
