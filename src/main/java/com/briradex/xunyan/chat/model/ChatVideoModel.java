package com.briradex.xunyan.chat.model;

import java.io.Serializable;

/**
 * Video message content: local_path before upload, url + path/thumb_path after; length in seconds.
 */
public class ChatVideoModel implements Serializable {
    private String url;
    private String path;
    private String thumb_path;
    private int width;
    private int height;
    private int length;
    private String local_path;

    public ChatVideoModel(String local_path, String thumb_path, int width, int height, int length) {
        this.local_path = local_path;
        this.thumb_path = thumb_path;
        this.width = width;
        this.height = height;
        this.length = length;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public String getThumb_path() {
        return thumb_path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getLength() {
        return length;
    }

    public String getLocal_path() {
        return local_path;
    }
}
