package com.briradex.xunyan.model.resultmodel;

/**
 * Content of a message that makes the sender a new friend.
 */
public class PublicGiftNewFriend_Rs {
    private NewFriendBean new_friend;

    public NewFriendBean getNew_friend() {
        return new_friend;
    }

    /**
     * data holds the friend with the fields of MyFriendListEntity.
     */
    public static class NewFriendBean {
        private Object data;
        private String sign;

        public Object getData() {
            return data;
        }

        public String getSign() {
            return sign;
        }
    }
}
