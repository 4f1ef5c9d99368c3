/*
 * Carries an int command code, normally one of the constants below, plus one payload for
 * recent-contact handling. That payload can be a ClosestContact, a ClosestContactModel, a
 * ClosestContact_realm record, or a list position with an optional message type. Constructors fill
 * instruct and their own fields. The contactModel, closestContact_realm, instruct and msgType
 * fields can be changed later through setters.
 */
package com.briradex.xunyan.eventbus;

import com.briradex.xunyan.chat.model.ClosestContact;
import com.briradex.xunyan.chat.model.ClosestContactModel;
import com.briradex.xunyan.chat.realm.ClosestContact_realm;

/**
 * Description 最近联系人  暂时用于小红点处理
 */

public class ClosestContactEvent {
    /**
     * The codes are 0, 1, 6, 8 and 9 to 13, with gaps between them; nothing checks that instruct
     * holds one of them.
     */
    public static final int PREARE_DATA_SUCCEED = 0;
    public static final int UPDATE_UNREAD_MSG_TO_REALM_SUCCEED = 1;
    public static final int GET_LIST_BY_REALM_SUCCEED = 6;
    public static final int UPDATE_GROUP_SUCCEED = 8;
    public static final int GET_GROUP_BY_HTTP = 9;
    public static final int CREAR_DATA = 10;  //当用户退群 群被解散 处理
    public static final int DELETE_ONE = 11;  //当用户退群 群被解散 处理
    public static final int CLEAR_UN_READ = 12;  //当用户处于某界面时 进行本地未读数清0处理
    public static final int NOTIFY_GET_DATA_BY_REALM = 13;  //notify刷新一下数据
    private ClosestContact closestContact;
    private int instruct; //指令
    /**
     * List position; it reads 0 when the event was built without one.
     */
    private int itemPoi;
    private int uid;
    private String msgType;
    private ClosestContactModel contactModel;
    private ClosestContact_realm closestContact_realm;

    public int getUid() {
        return uid;
    }

    public ClosestContactEvent(int instruct, ClosestContact_realm closestContact_realm) {
        this.instruct = instruct;
        this.closestContact_realm = closestContact_realm;
    }

    /**
     * itemPoi is set by both this and the three-argument constructor; msgType stays null here.
     */
    public ClosestContactEvent(int instruct, int itemPoi) {
        this.instruct = instruct;
        this.itemPoi = itemPoi;
    }

    public ClosestContactEvent(int instruct, int itemPoi,String msgType) {
        this.instruct = instruct;
        this.itemPoi = itemPoi;
        this.msgType = msgType;
    }

    public ClosestContactEvent(int instruct) {
        this.instruct = instruct;
    }

    public ClosestContactEvent(int instruct, ClosestContactModel contactModel) {
        this.instruct = instruct;
        this.contactModel = contactModel;
    }

    /**
     * A bare null second argument is ambiguous among the ClosestContact, ClosestContactModel and
     * ClosestContact_realm overloads and needs a cast.
     */
    public ClosestContactEvent(int instruct, ClosestContact closestContact) {
        this.instruct = instruct;
        this.closestContact = closestContact;
    }

    public int getItemPoi() {
        return itemPoi;
    }

    public ClosestContact getClosestContact() {
        return closestContact;
    }

    public ClosestContact_realm getClosestContact_realm() {
        return closestContact_realm;
    }

    public void setClosestContact_realm(ClosestContact_realm closestContact_realm) {
        this.closestContact_realm = closestContact_realm;
    }

    public ClosestContactModel getContactModel() {
        return contactModel;
    }

    public void setContactModel(ClosestContactModel contactModel) {
        this.contactModel = contactModel;
    }

    public int getInstruct() {
        return instruct;
    }

    public void setInstruct(int instruct) {
        this.instruct = instruct;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
