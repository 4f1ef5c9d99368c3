/*
 * Stores one chat message as a Realm-persisted row. Every message attribute is kept as a String
 * exactly as received, plus an int uid that the sample payload does not contain. Realm's generated
 * proxy intercepts the getters and setters on managed instances, so code should use them rather
 * than the fields. No field carries a primary-key annotation, so Realm will not merge two saves of
 * the same msg_id into one row.
 */
package com.briradex.xunyan.model.resultmodel;

import io.realm.RealmObject;

public class ChatMessageModel_Rs extends RealmObject {

    /**
     * {
     * "record_id": "1",                    // 消息列表ID
     * "msg_id": "shgajkd190",              // 消息 ID
     * "from_id": "3",                      // 消息发送人
     * "to_id": "4",                        // 消息接收人
     * "to_gid": "0",                       // 消息接受组
     * "type": "1",                         // 消息类型 1文本 2图像 3聊天新闻(带点赞评论) 4视频 5语音,
     * "is_read": "0",                      // 是否读取 0表示未读 1表示已读
     * "content": "还得多加练习呀！加油",    // 消息内容
     * "send_time": 1530359915             // 消息发送时间
     * }
     */

    private int uid;
    private String record_id;
    private String msg_id;
    private String from_id;
    private String to_id;
    private String to_gid;
    /**
     * The numeric codes listed above arrive as strings, so type and is_read must be compared with
     * equals("1"), never with ==.
     */
    private String type;
    private String is_read;
    private String content;
    /**
     * Kept as a String although the sample shows a number, so sorting by this field compares text,
     * and "999" sorts after "1000".
     */
    private String send_time;


    /**
     * Realm needs this public no-argument constructor to build instances when it reads rows, so
     * removing it breaks loading.
     */
    public ChatMessageModel_Rs() {
    }


    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getFrom_id() {
        return from_id;
    }

    public void setFrom_id(String from_id) {
        this.from_id = from_id;
    }

    public String getTo_id() {
        return to_id;
    }

    public void setTo_id(String to_id) {
        this.to_id = to_id;
    }

    public String getTo_gid() {
        return to_gid;
    }

    public void setTo_gid(String to_gid) {
        this.to_gid = to_gid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
