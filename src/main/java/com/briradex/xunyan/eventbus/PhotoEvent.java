package com.briradex.xunyan.eventbus;

/**
 * A photo chosen or cropped: the instruction and the local path of the image.
 */
public class PhotoEvent {
    private int instruct; //指令
    private String path;

    public PhotoEvent(int instruct, String path) {
        this.instruct = instruct;
        this.path = path;
    }

    public int getInstruct() {
        return instruct;
    }

    public String getPath() {
        return path;
    }
}
