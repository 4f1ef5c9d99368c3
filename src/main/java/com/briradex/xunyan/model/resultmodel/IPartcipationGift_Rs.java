/*
 * Represents one gift draw the user joined, for a multi-type list adapter that picks a row layout
 * from getItemType. The constructor sets all twelve fields, and itemType can later be changed
 * through setItemType. The images arrive twice: gift_path as one comma-joined string, and imgs as
 * the same paths split into a list. This class neither splits one into the other nor keeps them in
 * step, so updating one leaves the other as it was.
 */
package com.briradex.xunyan.model.resultmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

//我参与的礼物
public class IPartcipationGift_Rs implements MultiItemEntity {

    /**
     * These are the candidate values for itemType; nothing here derives the type from imgs, so the
     * caller chooses TEXT or IMG when constructing.
     */
    public static final int TEXT=0;
    public static final int IMG=1;
    /**
     * "sender_id": 2,
     * "sender_name": "test2",
     * "sender_grade": 10,
     * "gift_id": 1,
     * "content": "ceeee",
     * "gift_statues": 1,
     * "gift_path": "/uploads/20181105/c5bcffcd35e5a3f075db1b328272e11b.jpg,/uploads/20181105/c5bcffcd35e5a3f075db1b328272e11b.jpg,/uploads/20181105/c5bcffcd35e5a3f075db1b328272e11b.jpg",
     * "gift_count": 4,
     * "address": "",
     * "send_time": 1541418467,
     * "imgs": [
     * "/uploads/20181105/c5bcffcd35e5a3f075db1b328272e11b.jpg",
     * "/uploads/20181105/c5bcffcd35e5a3f075db1b328272e11b.jpg",
     * "/uploads/20181105/c5bcffcd35e5a3f075db1b328272e11b.jpg"
     * ]
     */

    private int sender_id;
    private String sender_name;
    private int sender_grade;
    private int gift_id;
    private int gift_statues;//0未开奖 1 未中之 2已中奖
    private String content;
    private String gift_path;
    private int gift_count;
    private String address;
    /**
     * Kept as a String although the sample gives a count of seconds; for Java's millisecond date
     * APIs it must be parsed with Long.parseLong and multiplied by 1000, so 1541418467 becomes
     * 1541418467000.
     */
    private String send_time;
    private List<String> imgs;



    private int itemType;

    /**
     * Takes six int parameters (sender_id, sender_grade, gift_id, gift_statues, gift_count and
     * itemType), so passing any of them in the wrong position still compiles and silently mixes up
     * the values.
     */
    public IPartcipationGift_Rs(int sender_id, String sender_name, int sender_grade, int gift_id, int gift_statues, String content, String gift_path, int gift_count, String address, String send_time, List<String> imgs, int itemType) {
        this.sender_id = sender_id;
        this.sender_name = sender_name;
        this.sender_grade = sender_grade;
        this.gift_id = gift_id;
        this.gift_statues = gift_statues;
        this.content = content;
        this.gift_path = gift_path;
        this.gift_count = gift_count;
        this.address = address;
        this.send_time = send_time;
        this.imgs = imgs;
        this.itemType = itemType;
    }

    public int getSender_id() {
        return sender_id;
    }

    public void setSender_id(int sender_id) {
        this.sender_id = sender_id;
    }

    public String getSender_name() {
        return sender_name;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public int getSender_grade() {
        return sender_grade;
    }

    public void setSender_grade(int sender_grade) {
        this.sender_grade = sender_grade;
    }

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public int getGift_statues() {
        return gift_statues;
    }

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

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }



    /**
     * Returns the stored code unchanged; nothing checks that it equals TEXT or IMG.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
