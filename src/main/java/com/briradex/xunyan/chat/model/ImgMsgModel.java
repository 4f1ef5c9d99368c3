/*
 * Holds the three values an image message carries on both ends: the full-size image path, a
 * smaller image path and the file size, all set through the only constructor and readable or
 * replaceable through accessors.
 */
package com.briradex.xunyan.chat.model;

public class ImgMsgModel {
    /*
    图片收发双方都会传递的msg类型
     */
    private String masterImgPath;
    private String shrinkImgPath;
    /**
     * File size is kept as a String, so it is passed on as given rather than computed from the
     * file.
     */
    private String imgFileSize;

    /**
     * No empty constructor exists, so each instance needs all three values up front, though nulls
     * are accepted.
     */
    public ImgMsgModel(String masterImgPath, String shrinkImgPath, String imgFileSize) {
        this.masterImgPath = masterImgPath;
        this.shrinkImgPath = shrinkImgPath;
        this.imgFileSize = imgFileSize;
    }

    public String getMasterImgPath() {
        return masterImgPath;
    }

    public void setMasterImgPath(String masterImgPath) {
        this.masterImgPath = masterImgPath;
    }

    public String getShrinkImgPath() {
        return shrinkImgPath;
    }

    public void setShrinkImgPath(String shrinkImgPath) {
        this.shrinkImgPath = shrinkImgPath;
    }

    public String getImgFileSize() {
        return imgFileSize;
    }

    public void setImgFileSize(String imgFileSize) {
        this.imgFileSize = imgFileSize;
    }
}
