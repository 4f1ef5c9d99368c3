package com.briradex.xunyan.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.chat.realm.ClosestContact_realm;
import com.briradex.xunyan.db.realm.entity.ChatMessageEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChattingActivityTest {

    /**
     * A text typed and sent in a chat goes through chat_say and shows as sent; the receiver,
     * offline then, gets it (its card in the messages) once their push socket connects.
     */
    @Test
    public void sentTextShowsAsSent() throws Exception {
        AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000101");
        int friend = MyApplicaiton.get().getUserID();
        AppRun.registerAndLogin("13800000102");

        ChattingActivity chat = AppRun.openChat(friend, "小明");
        AppRun.sendText(chat, "晚上好");
        assertTrue(AppRun.idleUntil(() -> {
            ChatMessageEntity sent = MyApplicaiton.get().getRealm().where(ChatMessageEntity.class)
                    .equalTo("content", "晚上好").findFirst();
            return sent != null && sent.getSend_states() == 1;
        }, 20000));
        ChatMessageEntity sent = MyApplicaiton.get().getRealm().where(ChatMessageEntity.class)
                .equalTo("content", "晚上好").findFirst();
        assertEquals(friend, sent.getTo_id());
        assertTrue(sent.getRecord_id() > 0);
        assertTrue(AppRun.chatTexts(chat).toString(), AppRun.chatTexts(chat).contains("晚上好"));

        int sender = MyApplicaiton.get().getUserID();
        AppRun.login("13800000101");
        AppRun.mainWithSocket();
        assertTrue(AppRun.idleUntil(() -> MyApplicaiton.get().getRealm().where(ClosestContact_realm.class)
                .equalTo("msg_id", "friend_" + sender).findFirst() != null, 20000));
    }
}
