/*
 * Holds the data for a friend request: a friend id, group id and name, verification text, and an
 * int for how the friend was added. The only constructor sets all five, and each has a getter and
 * setter. The ids are strings here, unlike the int ids used by several other requests in this
 * package.
 */
package com.briradex.xunyan.model.requestmodel;

public class ChatAddFriend_Rq extends BaseObjectModel {

    private String firend_id;
    private String firend_group_id;
    private String firend_name;
    private String user_verif;
    /**
     * Int code for how the friend was added; the allowed values are not defined in this class.
     */
    private int user_firend_way;

    /**
     * No default constructor exists, so every instance must supply all five values up front; null
     * strings are stored as given.
     */
    public ChatAddFriend_Rq(String firend_id, String firend_group_id, String firend_name, String user_verif, int user_firend_way) {
        this.firend_id = firend_id;
        this.firend_group_id = firend_group_id;
        this.firend_name = firend_name;
        this.user_verif = user_verif;
        this.user_firend_way = user_firend_way;
    }

    public String getFirend_id() {
        return firend_id;
    }

    public void setFirend_id(String firend_id) {
        this.firend_id = firend_id;
    }

    public String getFirend_group_id() {
        return firend_group_id;
    }

    public void setFirend_group_id(String firend_group_id) {
        this.firend_group_id = firend_group_id;
    }

    public String getFirend_name() {
        return firend_name;
    }

    public void setFirend_name(String firend_name) {
        this.firend_name = firend_name;
    }

    public String getUser_verif() {
        return user_verif;
    }

    public void setUser_verif(String user_verif) {
        this.user_verif = user_verif;
    }

    public int getUser_firend_way() {
        return user_firend_way;
    }

    public void setUser_firend_way(int user_firend_way) {
        this.user_firend_way = user_firend_way;
    }
}
