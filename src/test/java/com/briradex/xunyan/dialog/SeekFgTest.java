package com.briradex.xunyan.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MainActivity;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.chat.ChattingActivity;
import com.briradex.xunyan.chat.NewsFg;
import com.briradex.xunyan.db.realm.entity.MyFriendListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SeekFgTest {

    /**
     * The messages list's search button opens the search; part of a friend's name finds the
     * friend, a tap opens the chat with them, and an empty query is refused.
     */
    @Test
    public void searchFindsAFriendAndOpensTheChat() throws Exception {
        AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000121");
        int friend = MyApplicaiton.get().getUserID();
        AppRun.registerAndLogin("13800000122");
        AppRun.server().befriend(friend, MyApplicaiton.get().getUserID());

        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppRun.idleUntil(() -> NewsFg.getInatance().get().isAdded(), 20000));
        host.findViewById(R.id.bg_re).performClick();
        assertTrue(AppRun.idleUntil(() -> NewsFg.getInatance().get().isVisible(), 20000));
        // the friends page of the messages keeps the friend list the search reads
        assertTrue(AppRun.idleUntil(() -> MyApplicaiton.get().getRealm().where(MyFriendListEntity.class).findFirst() != null, 20000));
        NewsFg.getInatance().get().getView().findViewById(R.id.iv_seek).performClick();
        assertTrue(AppRun.idleUntil(() -> SeekFg.getInatance().getView() != null, 20000));
        View search = SeekFg.getInatance().getView();

        search.findViewById(R.id.btn_seek).performClick();
        assertTrue(AppRun.toastTexts().toString(), AppRun.toastTexts().contains("内容不能为空"));

        ((EditText) search.findViewById(R.id.et_seek)).setText("明");
        search.findViewById(R.id.btn_seek).performClick();
        RecyclerView results = search.findViewById(R.id.mRecyclerview);
        assertTrue(AppRun.idleUntil(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1, 20000));
        results.measure(0, 0);
        results.layout(0, 0, 720, 4000);
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(results, texts);
        assertTrue(texts.toString(), texts.contains("小明"));

        while (shadowOf(host).getNextStartedActivity() != null) {
        }
        results.getChildAt(0).performClick();
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(friend, chat.getIntExtra("uid", 0));
        ChattingActivity screen = Robolectric.buildActivity(ChattingActivity.class, chat).setup().get();
        assertEquals("小明", ((android.widget.TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }
}
