/*
 * Realm-persisted group of friends: a group id and name, a show flag, the pw string, and a
 * RealmList of GoodFriends records, with a getter and setter for each and no other logic.
 */
package com.briradex.xunyan.chat.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

public class GroupList extends RealmObject {
    private String groupId;
    boolean isShow;

    public String getPw() {
        return pw;
    }

    public void setPw(String pw) {
        this.pw = pw;
    }

    private String pw;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public RealmList<GoodFriends> getGoodFriends() {
        return goodFriends;
    }

    public void setGoodFriends(RealmList<GoodFriends> goodFriends) {
        this.goodFriends = goodFriends;
    }

    private String groupName;
    /**
     * Holds links to GoodFriends records rather than copies of their fields, so the group's
     * members are those same stored objects.
     */
    private RealmList<GoodFriends> goodFriends;

}
