package com.briradex.xunyan.chat.model;

import java.util.List;

/**
 * A page of chat history.
 */
public class GetChatMsgList_Rs {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A message, with the keys of ChatMessageEntity.
     */
    public static class ListBean extends ChatAsdfMsg_Receive {
        private String coins;
    }
}
