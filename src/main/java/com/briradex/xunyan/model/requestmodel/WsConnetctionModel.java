package com.briradex.xunyan.model.requestmodel;

/**
 * Wraps an already serialised body before it is encrypted; expire (ms) is set only when the
 * cipher is to be valid for a limited time.
 */
public class WsConnetctionModel {
    private String expire;
    private String data;

    public WsConnetctionModel(String data) {
        this.data = data;
    }

    public WsConnetctionModel(String expire, String data) {
        this.expire = expire;
        this.data = data;
    }
}
