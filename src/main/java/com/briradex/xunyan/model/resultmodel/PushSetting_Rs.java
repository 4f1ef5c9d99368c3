/*
 * Holds five int push settings with plain getters and setters. Nothing ties push_all to the other
 * four, so setting it does not change them, and each reads 0 until set.
 */
package com.briradex.xunyan.model.resultmodel;

public class PushSetting_Rs {

    private int push_msg;
    private int push_new;
    private int push_gift;
    private int push_chat;
    /**
     * Any int is accepted, because the class enforces no range on these values.
     */
    private int push_all;

    public int getPush_msg() {
        return push_msg;
    }

    public void setPush_msg(int push_msg) {
        this.push_msg = push_msg;
    }

    public int getPush_new() {
        return push_new;
    }

    public void setPush_new(int push_new) {
        this.push_new = push_new;
    }

    public int getPush_gift() {
        return push_gift;
    }

    public void setPush_gift(int push_gift) {
        this.push_gift = push_gift;
    }

    public int getPush_chat() {
        return push_chat;
    }

    public void setPush_chat(int push_chat) {
        this.push_chat = push_chat;
    }

    public int getPush_all() {
        return push_all;
    }

    public void setPush_all(int push_all) {
        this.push_all = push_all;
    }
}
