/*
 * Holds only an int command code, given at construction and changeable through setInstruct.
 */
package com.briradex.xunyan.eventbus;

/**
 * Description 好友申请
 */

public class FriendsRequesEvent {
    private int instruct;

    public FriendsRequesEvent(int instruct) {
        this.instruct = instruct;
    }

    public int getInstruct() {
        return instruct;
    }

    public void setInstruct(int instruct) {
        this.instruct = instruct;
    }
}
