package com.briradex.xunyan.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MainActivity;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodFriendsGroupingFgTest {

    /**
     * The main screen's unread holder opens the messages; their friends tab lists the user's
     * friends from the server, and a tap opens the chat with one; a gift collected from another
     * user adds the giver to the open list; 我的 switches back.
     */
    @Test
    public void friendListOpensAChat() throws Exception {
        AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000105");
        int friend = MyApplicaiton.get().getUserID();
        AppRun.registerAndLogin("13800000106");
        int me = MyApplicaiton.get().getUserID();
        AppRun.server().befriend(friend, me);

        MainActivity host = AppRun.mainWithSocket();
        assertTrue(AppRun.idleUntil(() -> NewsFg.getInatance().get().isAdded(), 20000));
        host.findViewById(R.id.bg_re).performClick();
        assertTrue(AppRun.idleUntil(() -> NewsFg.getInatance().get().isVisible(), 20000));
        NewsFg.getInatance().get().getView().findViewById(R.id.btn_good_friends).performClick();
        // the friends page of the messages' pager, as the pager made it
        GoodFriendsGroupingFg[] friends = new GoodFriendsGroupingFg[1];
        assertTrue(AppRun.idleUntil(() -> {
            for (android.support.v4.app.Fragment page : NewsFg.getInatance().get().getChildFragmentManager().getFragments()) {
                if (page instanceof GoodFriendsGroupingFg && page.isVisible()) friends[0] = (GoodFriendsGroupingFg) page;
            }
            return friends[0] != null;
        }, 20000));
        RecyclerView list = friends[0].getView().findViewById(R.id.mRecyclerview);
        assertTrue(AppRun.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 20000));
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(list, texts);
        assertTrue(texts.toString(), texts.contains("小明"));

        while (shadowOf(host).getNextStartedActivity() != null) {
        }
        list.getChildAt(0).findViewById(R.id.mHzsv).performClick();
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(friend, chat.getIntExtra("uid", 0));

        AppRun.registerAndLogin("13800000107");
        int giver = MyApplicaiton.get().getUserID();
        AppRun.server().addCoins(giver, 10);
        // drop the socket service the login asked for: the next started service is the gift's
        while (shadowOf(host).getNextStartedService() != null) {
        }
        AppRun.sendChatGift(AppRun.openChat(me, "小明"), 0);
        AppRun.login("13800000106");
        ChattingActivity received = AppRun.openChat(giver, "小明");
        assertTrue(AppRun.idleUntil(() -> AppRun.chatTexts(received).contains("待领取"), 20000));
        received.findViewById(R.id.mRecyclerview).findViewById(R.id.btn_get_gift).performClick();
        assertTrue(AppRun.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 20000));

        host.findViewById(R.id.btn_news).performClick(); // 我的 switches back
        assertTrue(AppRun.idleUntil(() -> com.briradex.xunyan.fragment.MyFg.getInatance().get().isVisible()
                && NewsFg.getInatance().get().isHidden(), 20000));
    }
}
