package com.briradex.xunyan.chat.model;

/**
 * Group list.
 */
public class GroupList_Rs {
    public static class ListBean {
    }
}
