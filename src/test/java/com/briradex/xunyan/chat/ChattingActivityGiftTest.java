package com.briradex.xunyan.chat;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChattingActivityGiftTest {

    /**
     * The chat's gift dialog lists the gifts; one sent is paid from the sender's gold and shows in
     * both chats, and the receiver takes it ("已收礼").
     */
    @Test
    public void giftSentInChatIsCollected() throws Exception {
        AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000103");
        int giver = MyApplicaiton.get().getUserID();
        AppRun.server().addCoins(giver, 100);
        AppRun.registerAndLogin("13800000104");
        int receiver = MyApplicaiton.get().getUserID();

        AppRun.login("13800000103");
        ChattingActivity chat = AppRun.openChat(receiver, "小明");
        // before the gifts have come, sending does nothing
        chat.findViewById(R.id.btn_right).performClick();
        chat.getSupportFragmentManager().executePendingTransactions();
        chat.getSupportFragmentManager().findFragmentByTag("chatGiftDialog").getView()
                .findViewById(R.id.btn_send_gift_now).performClick();
        AppRun.sendChatGift(chat, 2);
        assertTrue(AppRun.chatTexts(chat).toString(), AppRun.chatTexts(chat).contains("香水"));

        AppRun.login("13800000104");
        ChattingActivity received = AppRun.openChat(giver, "小明");
        RecyclerView list = received.findViewById(R.id.mRecyclerview);
        assertTrue(AppRun.idleUntil(() -> AppRun.chatTexts(received).contains("待领取"), 20000));
        list.findViewById(R.id.btn_get_gift).performClick();
        assertTrue(AppRun.idleUntil(() -> AppRun.chatTexts(received).contains("已收礼"), 20000));
        assertTrue(AppRun.chatTexts(received).toString(), AppRun.chatTexts(received).contains("香水"));
    }
}
