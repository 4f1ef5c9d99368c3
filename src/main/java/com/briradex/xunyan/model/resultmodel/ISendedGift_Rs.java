/*
 * Represents one gift draw the user sent, shaped like the joined-gift model but with a participant
 * count instead of sender details. A multi-type list adapter reads getItemType to choose the row
 * layout. itemType comes from the constructor's last argument and can be reset with setItemType.
 * gift_path holds the images as one comma-joined string and imgs holds them as a list, and the two
 * are stored independently.
 */
package com.briradex.xunyan.model.resultmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

//我发的礼物
public class ISendedGift_Rs implements MultiItemEntity {
    /**
     * These values repeat the TEXT and IMG codes of the joined-gift model but are separate
     * constants, so changing them here does not change that class.
     */
    public static final int TEXT=0;
    public static final int IMG=1;
    /**
     * "join_person_count": 1,
     * "gift_id": 34,
     * "content": "改过之后种子可以正常上传，不需要带断点了，类似百度网盘一样；",
     * "gift_count": 2,
     * "gift_statues": 1,
     * "gift_path": "/uploads/20181102/63df175c7b7636dd6d884ebc2651af11.jpg,/uploads/20181102/7133626dd7d9ae22b9b5e4177e081fee.jpg,/uploads/20181102/385f7ab61248cf9b86443b932c0ef898.jpg",
     * "address": "",
     * "send_time": 1541168384,
     * "imgs": [
     * "/uploads/20181102/63df175c7b7636dd6d884ebc2651af11.jpg",
     * "/uploads/20181102/7133626dd7d9ae22b9b5e4177e081fee.jpg",
     * "/uploads/20181102/385f7ab61248cf9b86443b932c0ef898.jpg"
     * ]
     */

    private int join_person_count;
    private int gift_id;
    private String content;
    private int gift_count;
    private int gift_statues;//	1,2:开奖状态(1:等待时间;2:已开奖;);
    private String gift_path;
    private String address;
    /**
     * A String like the other models' send_time; the sample value 1541168384 is in seconds and
     * needs multiplying by 1000 for millisecond APIs.
     */
    private String send_time;
    private List<String> imgs;

    private int itemType;

    /**
     * join_person_count is the first field but the eighth argument, and five parameters are ints,
     * so passing them in field order compiles and silently mixes up gift_id, gift_statues,
     * gift_count and join_person_count.
     */
    public ISendedGift_Rs(int gift_id, int gift_statues, String content, String gift_path, int gift_count, String address, String send_time, int join_person_count, List<String> imgs, int itemType) {
        this.gift_id = gift_id;
        this.gift_statues = gift_statues;
        this.content = content;
        this.gift_path = gift_path;
        this.gift_count = gift_count;
        this.address = address;
        this.send_time = send_time;
        this.join_person_count = join_person_count;
        this.imgs = imgs;
        this.itemType = itemType;
    }

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public int getGift_statues() {return gift_statues;}

    public void setGift_statues(int gift_statues) {
        this.gift_statues = gift_statues;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGift_path() {
        return gift_path;
    }

    public void setGift_path(String gift_path) {
        this.gift_path = gift_path;
    }

    public int getGift_count() {
        return gift_count;
    }

    public void setGift_count(int gift_count) {
        this.gift_count = gift_count;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public int getJoin_person_count() {
        return join_person_count;
    }

    public void setJoin_person_count(int join_person_count) {
        this.join_person_count = join_person_count;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    /**
     * Returns whichever code the constructor or setItemType last stored, with no check against
     * TEXT or IMG.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
