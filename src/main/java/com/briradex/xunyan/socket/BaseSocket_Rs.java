package com.briradex.xunyan.socket;

import java.io.Serializable;

/**
 * A frame pushed by the socket server; text carries the payload (the AES key for loginok).
 */
public class BaseSocket_Rs implements Serializable {
    private int stateus;
    private String action;
    private String text;

    public int getStateus() {
        return stateus;
    }

    public String getAction() {
        return action;
    }

    public String getText() {
        return text;
    }
}
