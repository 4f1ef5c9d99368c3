package com.briradex.xunyan.customview.photoalbumfg;

/**
 * A picture of the device album.
 */
public class PictureBean {
    private String path;
    private int width;
    private int height;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
