package com.briradex.xunyan.customview.showImgUtil;

/**
 * 图片在屏幕上显示的宽高（像素）
 */
public class JPhotosInfos {

    private int width;
    private int height;

    public JPhotosInfos(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
