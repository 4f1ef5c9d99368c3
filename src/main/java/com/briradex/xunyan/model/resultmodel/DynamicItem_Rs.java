package com.briradex.xunyan.model.resultmodel;

/**
 * A picture of a dynamic.
 */
public class DynamicItem_Rs {
    private String path;

    public String getPath() {
        return path;
    }
}
