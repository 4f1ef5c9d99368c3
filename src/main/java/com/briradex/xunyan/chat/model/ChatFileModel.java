package com.briradex.xunyan.chat.model;

/**
 * Content of a file message.
 */
public class ChatFileModel {
    private String fileName;
    private String fileLenth;

    public String getFileName() {
        return fileName;
    }

    public String getFileLenth() {
        return fileLenth;
    }
}
