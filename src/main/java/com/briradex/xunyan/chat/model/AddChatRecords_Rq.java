/*
 * Holds the three values of a chat-record request, a session type, a friend or group id and the
 * message content, alongside what it inherits from BaseObjectModel; the constructor fills all
 * three and each has a plain getter and setter.
 */
package com.briradex.xunyan.chat.model;

import com.briradex.xunyan.model.requestmodel.BaseObjectModel;

public class AddChatRecords_Rq extends BaseObjectModel {
    private int type_id;
    /**
     * Per the constructor doc, this one int carries either a conversation id or a group id, so its
     * meaning depends on the type_id sent with it.
     */
    private int firend_id;
    private String content;

    /**
     * @param type_id    会话类型
     * @param firend_id  会话id 或群id
     * @param content    会话内容
     */
    public AddChatRecords_Rq(int type_id, int firend_id, String content) {
        this.type_id = type_id;
        this.firend_id = firend_id;
        this.content = content;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public int getFirend_id() {
        return firend_id;
    }

    public void setFirend_id(int firend_id) {
        this.firend_id = firend_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
