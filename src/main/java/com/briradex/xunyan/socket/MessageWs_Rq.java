package com.briradex.xunyan.socket;

/**
 * Heartbeat body ("wstest" and the user id), AES-encrypted with the key from loginok.
 */
public class MessageWs_Rq {
    private String action;
    private String uid;

    public MessageWs_Rq(String action, String uid) {
        this.action = action;
        this.uid = uid;
    }
}
