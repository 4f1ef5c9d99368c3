package com.briradex.xunyan.socket;

/**
 * Envelope of every frame sent on the socket: type 1 = verify, 2 = heartbeat; data is the
 * encrypted body.
 */
public class HearBeat {
    private int type;
    private int uid;
    private String data;

    public HearBeat(int type, int uid, String data) {
        this.type = type;
        this.uid = uid;
        this.data = data;
    }
}
