package com.briradex.xunyan.chat.model;

import java.io.Serializable;

/**
 * Voice message content: url + path on the server, localPath once played or recorded here.
 */
public class ChatVoiceModel implements Serializable {
    private String url;
    private String path;
    private long length;
    private String localPath;

    public ChatVoiceModel(String path, long length, String localPath) {
        this.path = path;
        this.length = length;
        this.localPath = localPath;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public long getLength() {
        return length;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
