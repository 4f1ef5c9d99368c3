/*
 * Bundles an int command code with one payload for a chat action. The payload can be a picture
 * map, a string list, a permission flag, message results, a single message with an optional
 * position, a message id, place info, voice text, a face string with its position, a bitmap, a
 * gift choice or a friend id. Each constructor sets instruct plus its own payload and leaves every
 * other field at its default of 0, false or null. A receiver must therefore read the getter that
 * matches the command it got. Several fields have setters and can be changed after construction.
 */
package com.briradex.xunyan.eventbus;

import android.graphics.Bitmap;

import com.baidu.mapapi.search.core.PoiInfo;
import com.briradex.xunyan.customview.photoalbumfg.PictureBean;
import com.briradex.xunyan.db.realm.entity.ChatMessageEntity;
import com.briradex.xunyan.model.general.ChooseGiftModel;

import io.realm.RealmResults;

import java.util.List;
import java.util.Map;

/**
 * Description 多条消息发送 集中发送消息
 */

public class ChattingEvent {
    private ChooseGiftModel chooseGiftModel;
    private int friend_id;
    private int instruct; //指令
    private Map<Integer,PictureBean> imgPathMap;
    private boolean permissionBoolean;
    private List<String> stringList;
    private int itemPoi;
    /**
     * No constructor sets this value; it stays 0 until setPERMISSION_AUDIO is called.
     */
    private int PERMISSION_AUDIO;
    /**
     * Held by reference, not copied. Realm confines query results to the thread that produced
     * them, so they must be read on that same thread.
     */
    private RealmResults<ChatMessageEntity> chatMessageEntities;
    private Bitmap bitmap;
    private ChatMessageEntity chatMessageEntity;
    private PoiInfo poiInfo;
    private String msgId;  //消息的唯一id
    private String faceStr; //面部
    private int facePossion;
    private CharSequence charSequence; //语音信息
    /**
     * A bare null as the second argument of a two-argument constructor does not compile, because
     * many reference-type overloads match equally; cast null to the wanted type.
     */
    public ChattingEvent(int instruct, Map<Integer, PictureBean> imgPathMap) {
        this.instruct = instruct;
        this.imgPathMap = imgPathMap;
    }

    public ChattingEvent(int instruct, List<String> stringList) {
        this.instruct = instruct;
        this.stringList = stringList;
    }
    public ChattingEvent(int instruct, boolean permissionBoolean) {
        this.instruct = instruct;
        this.permissionBoolean = permissionBoolean;
    }
    public ChattingEvent(int instruct, RealmResults<ChatMessageEntity> chatMessageEntities) {
        this.instruct = instruct;
        this.chatMessageEntities = chatMessageEntities;
    }
    public ChattingEvent(int instruct, ChatMessageEntity chatMessageEntity) {
        this.instruct = instruct;
        this.chatMessageEntity = chatMessageEntity;
    }

    /**
     * With a String argument this overload wins over the CharSequence one, because String is the
     * more specific type. For example, new ChattingEvent(3, "abc") fills msgId and leaves
     * charSequence null.
     */
    public ChattingEvent(int instruct, String msgId) {
        this.instruct = instruct;
        this.msgId = msgId;
    }

    public ChattingEvent(int instruct) {
        this.instruct = instruct;
    }

    public ChattingEvent(int instruct, PoiInfo poiInfo) {
        this.instruct = instruct;
        this.poiInfo = poiInfo;
    }

    /**
     * Reached only when the argument's static type is CharSequence and not String, for example a
     * value cast to CharSequence. A plain String goes to the msgId constructor instead.
     */
    public ChattingEvent(int instruct, CharSequence voices) {
        this.instruct = instruct;
        this.charSequence = voices;
    }

    /**
     * The extra int separates this from the msgId constructor; faceStr and facePossion are always
     * set together here.
     */
    public ChattingEvent(int instruct, String faceString,int possion ) {
        this.instruct = instruct;
        this.faceStr = faceString;
        this.facePossion = possion;
    }

    public ChattingEvent(int instruct, Bitmap bitmap) {
        this.instruct = instruct;
        this.bitmap = bitmap;
    }

    /**
     * Sets chatMessageEntity like the two-argument constructor and adds itemPoi, which otherwise
     * reads as 0.
     */
    public ChattingEvent(int instruct, ChatMessageEntity chatMessageEntity, int itemPoi) {
        this.instruct = instruct;
        this.chatMessageEntity = chatMessageEntity;
        this.itemPoi = itemPoi;
    }
    public ChattingEvent(int instruct, ChooseGiftModel chooseGiftModel) {
        this.instruct = instruct;
        this.chooseGiftModel = chooseGiftModel;
    }


    /**
     * An int second argument picks this overload and sets friend_id; a boolean picks the
     * permission constructor instead.
     */
    public ChattingEvent(int instruct, int friend_id) {
        this.instruct = instruct;
        this.friend_id = friend_id;
    }
    public int getPERMISSION_AUDIO() {
        return PERMISSION_AUDIO;
    }

    public void setPERMISSION_AUDIO(int PERMISSION_AUDIO) {
        this.PERMISSION_AUDIO = PERMISSION_AUDIO;
    }

    public boolean isPermissionBoolean() {
        return permissionBoolean;
    }

    public void setPermissionBoolean(boolean permissionBoolean) {
        this.permissionBoolean = permissionBoolean;
    }

    public String getFaceStr() {
        return faceStr;
    }

    public void setFaceStr(String faceStr) {
        this.faceStr = faceStr;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public ChooseGiftModel getChooseGiftModel() {
        return chooseGiftModel;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getFacePossion() {
        return facePossion;
    }

    public void setFacePossion(int facePossion) {
        this.facePossion = facePossion;
    }

    public CharSequence getCharSequence() {
        return charSequence;
    }

    public void setCharSequence(CharSequence charSequence) {
        this.charSequence = charSequence;
    }



    public PoiInfo getPoiInfo() {
        return poiInfo;
    }

    public void setPoiInfo(PoiInfo poiInfo) {
        this.poiInfo = poiInfo;
    }

    public int getFriend_id() {
        return friend_id;
    }

    public int getInstruct() {
        return instruct;
    }

    public void setInstruct(int instruct) {
        this.instruct = instruct;
    }

    public Map<Integer, PictureBean> getImgPathMap() {
        return imgPathMap;
    }

    public void setImgPathMap(Map<Integer, PictureBean> imgPathMap) {
        this.imgPathMap = imgPathMap;
    }

    public List<String> getStringList() {
        return stringList;
    }

    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
    }

    public RealmResults<ChatMessageEntity> getChatMessageEntities() {
        return chatMessageEntities;
    }

    public ChatMessageEntity getChatMessageEntity() {
        return chatMessageEntity;
    }

    public void setChatMessageEntity(ChatMessageEntity chatMessageEntity) {
        this.chatMessageEntity = chatMessageEntity;
    }

    public int getItemPoi() {
        return itemPoi;
    }
}
