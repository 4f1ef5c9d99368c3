/*
 * Describes one feed entry for a multi-type list adapter. getItemType reports which of the four
 * layout constants the entry uses. The other fields hold its comments, video address, cover image,
 * play flag, video size and sub-items. The single constructor sets everything, and afterwards
 * every field except itemType can be changed, because itemType has no setter.
 */
package com.briradex.xunyan.model.resultmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class DynamicModel_Rs implements MultiItemEntity {
    /**
     * These are the values getItemType is meant to return, and an itemType outside 1 to 4 matches
     * none of them.
     */
    public static final int IMG_1=1;
    public static final int IMG_MORE=2;
    public static final int VIDEO=3;
    public static final int NOMAR=4;

    /**
     * itemType : 1
     * commentList : []
     * video_path : http:......mp4
     * video_img : http:......jpg
     * isPlay : false
     * videoWidth : 720
     * videoHeight : 1080
     * dynamicItem : []
     */
    private int itemType;
    private List<DynamicComment_Rs> commentList;
    private String video_path;
    private String video_img;
    /**
     * Changes through setPlay while the item type stays fixed, so an entry can switch its play
     * state without being rebuilt.
     */
    private boolean isPlay;
    /**
     * Stored as raw ints, and nothing here derives a ratio; with int division the sample 720 /
     * 1080 gives 0, so a caller needing a ratio must cast to float first.
     */
    private int videoWidth;
    private int videoHeight;

    public DynamicModel_Rs(int itemType, List<DynamicComment_Rs> commentList, String video_path, String video_img, boolean isPlay, int videoWidth, int videoHeight, List<DynamicItem_Rs> dynamicItemList) {
        this.itemType = itemType;
        this.commentList = commentList;
        this.video_path = video_path;
        this.video_img = video_img;
        this.isPlay = isPlay;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.dynamicItemList = dynamicItemList;
    }

    /**
     * Declared after the constructor that assigns it, which Java allows because field position
     * does not affect assignment inside constructors.
     */
    private List<DynamicItem_Rs> dynamicItemList;
    public int getItemType() {
        return itemType;
    }



    public List<DynamicComment_Rs> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<DynamicComment_Rs> commentList) {
        this.commentList = commentList;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public String getVideo_img() {
        return video_img;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public List<DynamicItem_Rs> getDynamicItemList() {
        return dynamicItemList;
    }

    public void setDynamicItemList(List<DynamicItem_Rs> dynamicItemList) {
        this.dynamicItemList = dynamicItemList;
    }
}
