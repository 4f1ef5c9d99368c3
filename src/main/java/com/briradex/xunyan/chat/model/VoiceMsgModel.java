/*
 * Holds the three values of one voice message: an int length, a file size kept as a String, and a
 * download path, all set together by the constructor and each replaceable by its own setter.
 */
package com.briradex.xunyan.chat.model;

public class VoiceMsgModel {

    /**
     * No no-argument constructor is declared, so every instance starts from these three arguments.
     */
    public VoiceMsgModel(int voiceLenth, String voiceFileSize, String voiceDownloadPath) {
        this.voiceLenth = voiceLenth;
        this.voiceFileSize = voiceFileSize;
        this.voiceDownloadPath = voiceDownloadPath;
    }

    private String voiceDownloadPath;

    public String getVoiceDownloadPath() {
        return voiceDownloadPath;
    }

    public void setVoiceDownloadPath(String voiceDownloadPath) {
        this.voiceDownloadPath = voiceDownloadPath;
    }

    private int voiceLenth;
    private String voiceFileSize;

    public int getVoiceLenth() {
        return voiceLenth;
    }

    public void setVoiceLenth(int voiceLenth) {
        this.voiceLenth = voiceLenth;
    }

    public String getVoiceFileSize() {
        return voiceFileSize;
    }

    public void setVoiceFileSize(String voiceFileSize) {
        this.voiceFileSize = voiceFileSize;
    }

}
