/*
 * Carries a gift message record made of a uid, two message strings, list and gift ids and the gift
 * name. It implements Serializable so a whole record can be passed through Java serialization.
 */
package com.briradex.xunyan.model.resultmodel;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and older serialized copies then fail with
 * InvalidClassException.
 */
public class GiftContentRs implements Serializable {

    /**
     * "uid": 10024,
     * "uid_msg": "64",
     * "friend_msg": "send_msg",
     * "list_id": 742,
     * "gift_id": 22,
     * "gift_name": "爱心"
     */

    private int uid;
    /**
     * In the sample uid is an int while uid_msg is a String ("64"), so the two are not
     * interchangeable even when they hold digits.
     */
    private String uid_msg;
    private String friend_msg;
    private int list_id;
    private int gift_id;
    private String gift_name;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUid_msg() {
        return uid_msg;
    }

    public void setUid_msg(String uid_msg) {
        this.uid_msg = uid_msg;
    }

    public String getFriend_msg() {
        return friend_msg;
    }

    public void setFriend_msg(String friend_msg) {
        this.friend_msg = friend_msg;
    }

    public int getList_id() {
        return list_id;
    }

    public void setList_id(int list_id) {
        this.list_id = list_id;
    }

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }
}
