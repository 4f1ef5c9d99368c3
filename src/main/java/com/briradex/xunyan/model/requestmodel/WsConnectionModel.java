package com.briradex.xunyan.model.requestmodel;

/**
 * Socket handshake body: the user id and the current time in ms.
 */
public class WsConnectionModel {
    private int uid;
    private String time;

    public WsConnectionModel(int uid, String time) {
        this.uid = uid;
        this.time = time;
    }
}
