package com.briradex.xunyan.chat.model;

import com.briradex.xunyan.model.requestmodel.BaseObjectModel;

/**
 * A page of the chat history with friend_id, older than record_id/tab_no when set.
 */
public class GetChatMsgList_Rq extends BaseObjectModel {
    private int friend_id;
    private int page;
    private int num;
    private int record_id;
    private int tab_no;

    public GetChatMsgList_Rq(int friend_id, int page, int num) {
        this.friend_id = friend_id;
        this.page = page;
        this.num = num;
    }

    public int getFriend_id() {
        return friend_id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public void setTab_no(int tab_no) {
        this.tab_no = tab_no;
    }
}
