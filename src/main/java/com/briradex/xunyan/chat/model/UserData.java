package com.briradex.xunyan.chat.model;

/**
 * The user being chatted with.
 */
public class UserData {
    private int userId;

    public UserData(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
