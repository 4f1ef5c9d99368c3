package com.briradex.xunyan.chat;

import static org.junit.Assert.assertTrue;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MyApplicaiton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChattingActivityHistoryTest {

    /** Opening a chat for the first time loads its history from the server, with what the other user sent. */
    @Test
    public void firstOpenShowsTheOtherUsersMessages() throws Exception {
        AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000103");
        int me = MyApplicaiton.get().getUserID();
        AppRun.registerAndLogin("13800000104");
        int friend = MyApplicaiton.get().getUserID();
        ChattingActivity theirs = AppRun.openChat(me, "小明");
        AppRun.sendText(theirs, "在吗");
        AppRun.sendText(theirs, "明天见");
        assertTrue(AppRun.idleUntil(() -> AppRun.chatTexts(theirs).contains("明天见"), 20000));
        theirs.finish();

        AppRun.login("13800000103");
        ChattingActivity chat = AppRun.openChat(friend, "小红");
        assertTrue(AppRun.idleUntil(() -> AppRun.chatTexts(chat).contains("明天见"), 20000));
        assertTrue(AppRun.chatTexts(chat).toString(), AppRun.chatTexts(chat).contains("在吗"));
    }
}
