/*
 * Holds six values for one contact-list row, namely user id, name, logo, a signature or status
 * text, a creation time and an unread count, set either all at once through the full constructor
 * or one by one after the empty constructor.
 */
package com.briradex.xunyan.chat.model;

public class ClosestContactModel {
    /*
联系人列表接口model 包括收到的聊天信息,系统信息 ,好友邀请申请信息
 */
    private int userId;
    private String userName;
    private String userLogo;
    private String userSign;//个人签名/申请状态
    private String creaTime;
    /**
     * The unread count is a String, unlike the int unread_message_num in ClosestContact, so it
     * must be parsed before arithmetic and may be null or not numeric.
     */
    private String unReadCount;

    /**
     * Leaves userId at 0 and all five strings null.
     */
    public ClosestContactModel() {
    }

    /**
     * Arguments map one to one onto the fields in declaration order.
     */
    public ClosestContactModel(int userId, String userName, String userLogo, String userSign, String creaTime, String unReadCount) {
        this.userId = userId;
        this.userName = userName;
        this.userLogo = userLogo;
        this.userSign = userSign;
        this.creaTime = creaTime;
        this.unReadCount = unReadCount;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public String getCreaTime() {
        return creaTime;
    }

    public void setCreaTime(String creaTime) {
        this.creaTime = creaTime;
    }

    public String getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(String unReadCount) {
        this.unReadCount = unReadCount;
    }
}
