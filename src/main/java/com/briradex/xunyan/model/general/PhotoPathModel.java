/*
 * Pairs a path string with a flag for whether a delete control is visible; the constructor sets
 * both, and setters can change either later.
 */
package com.briradex.xunyan.model.general;

public class PhotoPathModel {
    private boolean visibleDel;
    private String path;

    public PhotoPathModel(String path, boolean visibleDel) {
        this.visibleDel = visibleDel;
        this.path = path;
    }

    public boolean isVisibleDel() {
        return visibleDel;
    }

    public void setVisibleDel(boolean visibleDel) {
        this.visibleDel = visibleDel;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
