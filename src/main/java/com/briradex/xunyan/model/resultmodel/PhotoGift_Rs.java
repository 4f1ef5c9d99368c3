package com.briradex.xunyan.model.resultmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A picture of a gift; itemType picks its layout.
 */
public class PhotoGift_Rs implements MultiItemEntity {
    private String path;
    private String thumb_path;
    private int itemType;

    public PhotoGift_Rs(String path, String thumb_path, int itemType) {
        this.path = path;
        this.thumb_path = thumb_path;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getPath() {
        return path;
    }

    public String getThumb_path() {
        return thumb_path;
    }
}
