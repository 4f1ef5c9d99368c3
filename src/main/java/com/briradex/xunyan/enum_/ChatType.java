/*
 * String keys naming the chat list categories: nearest contacts, friends list, gift chat and
 * notifications.
 */
package com.briradex.xunyan.enum_;

public class ChatType {
    /**
     * 离你最近
     */
    public static final String CLOSEST_CONTACT = "closest_contact";
    /**
     * 好友列表
     */
    public static final String FRIENDS_LIST = "friends_list";
    /**
     * 礼物聊天
     */
    public static final String GIFT_CHAT = "gift_chat";

    /**
     * 通知
     */
    public static final String NOTIFY = "notify";

}
