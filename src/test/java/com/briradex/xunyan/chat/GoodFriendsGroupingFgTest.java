package com.briradex.xunyan.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.briradex.xunyan.AppRun;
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

    /** The friends tab lists the user's friends from the server, and a tap opens the chat with one. */
    @Test
    public void friendListOpensAChat() throws Exception {
        AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000105");
        int friend = MyApplicaiton.get().getUserID();
        AppRun.registerAndLogin("13800000106");
        AppRun.server().befriend(friend, MyApplicaiton.get().getUserID());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GoodFriendsGroupingFg friends = GoodFriendsGroupingFg.getInatance().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, friends).commitNow();
        RecyclerView list = friends.getView().findViewById(R.id.mRecyclerview);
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
    }
}
