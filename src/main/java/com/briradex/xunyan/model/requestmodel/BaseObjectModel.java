package com.briradex.xunyan.model.requestmodel;

/**
 * Base of every request model: Gson serialises it, with the subclass fields, into the AES
 * "data" field. action is filled from the ApiDataModel just before sending.
 */
public class BaseObjectModel {
    private String action;

    public BaseObjectModel() {
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
