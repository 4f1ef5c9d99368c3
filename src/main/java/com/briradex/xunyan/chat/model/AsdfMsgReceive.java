/*
 * Describes one received message: its text form, creation time, the sender's id, avatar and name,
 * a type tag, and a payload. The payload can sit in the generic text field or in one of four typed
 * models for voice, image, file and location content. Nothing in the class ties the type tag to
 * which of those is filled, so readers must check textType and the matching getter themselves.
 * Only the implicit no-argument constructor exists, so every field starts as null or 0 until its
 * setter runs.
 */
package com.briradex.xunyan.chat.model;

public class AsdfMsgReceive<T> {
    /**
     * Text form of the message, kept apart from the generic text payload below.
     */
    private String textStr;
    private String createTime;
    private int fromId;
    private String fromLogo;
    private String fromName;
    /**
     * Type tag as a String; MsgType holds String constants such as TEXT or VOICE that can go here,
     * but this class does not enforce that.
     */
    private String textType;
    /**
     * Generic payload whose type each caller picks through T; it stays null until setText is
     * called.
     */
    private T text;
    /**
     * The four typed models are independent nullable slots; setting one does not clear the others.
     */
    private VoiceMsgModel voiceMsgModel;
    private ImgMsgModel imgMsgModel;
    private FileMsgModel fileMsgModel;
    private LocationMsgModel locationMsgModel;

    public String getTextStr() {
        return textStr;
    }

    public void setTextStr(String textStr) {
        this.textStr = textStr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getFromId() {
        return fromId;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public String getFromLogo() {
        return fromLogo;
    }

    public void setFromLogo(String fromLogo) {
        this.fromLogo = fromLogo;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getTextType() {
        return textType;
    }

    public void setTextType(String textType) {
        this.textType = textType;
    }

    public T getText() {
        return text;
    }

    public void setText(T text) {
        this.text = text;
    }

    public VoiceMsgModel getVoiceMsgModel() {
        return voiceMsgModel;
    }

    public void setVoiceMsgModel(VoiceMsgModel voiceMsgModel) {
        this.voiceMsgModel = voiceMsgModel;
    }

    public ImgMsgModel getImgMsgModel() {
        return imgMsgModel;
    }

    public void setImgMsgModel(ImgMsgModel imgMsgModel) {
        this.imgMsgModel = imgMsgModel;
    }

    public FileMsgModel getFileMsgModel() {
        return fileMsgModel;
    }

    public void setFileMsgModel(FileMsgModel fileMsgModel) {
        this.fileMsgModel = fileMsgModel;
    }

    public LocationMsgModel getLocationMsgModel() {
        return locationMsgModel;
    }

    public void setLocationMsgModel(LocationMsgModel locationMsgModel) {
        this.locationMsgModel = locationMsgModel;
    }
}
