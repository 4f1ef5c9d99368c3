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
     * friend, a tap opens the chat with them, and an empty query is refused. The dialog closes with
     * the tap; opened again, it finds another friend the same way.
     */
    @Test
    public void searchFindsAFriendAndOpensTheChat() throws Exception {
        AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000121");
        int friend = MyApplicaiton.get().getUserID();
        AppRun.registerAndLogin("13800000123", "小红");
        int other = MyApplicaiton.get().getUserID();
        AppRun.registerAndLogin("13800000122");
        AppRun.server().befriend(friend, MyApplicaiton.get().getUserID());
        AppRun.server().befriend(other, MyApplicaiton.get().getUserID());

        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppRun.idleUntil(() -> NewsFg.getInatance().get().isAdded(), 20000));
        host.findViewById(R.id.bg_re).performClick();
        assertTrue(AppRun.idleUntil(() -> NewsFg.getInatance().get().isVisible(), 20000));
        // the friends page of the messages keeps the friend list the search reads
        assertTrue(AppRun.idleUntil(() -> MyApplicaiton.get().getRealm().where(MyFriendListEntity.class).findAll().size() == 2, 20000));
        View search = open();
        search.findViewById(R.id.btn_seek).performClick();
        assertTrue(AppRun.toastTexts().toString(), AppRun.toastTexts().contains("内容不能为空"));

        findAndOpen(host, search, "明", friend, "小明");
        findAndOpen(host, open(), "红", other, "小红");
    }

    /** Opens the search from the messages list's search button, once its last opening has closed. */
    private static View open() throws Exception {
        assertTrue(AppRun.idleUntil(() -> !SeekFg.getInatance().isAdded(), 20000));
        NewsFg.getInatance().get().getView().findViewById(R.id.iv_seek).performClick();
        assertTrue(AppRun.idleUntil(() -> SeekFg.getInatance().getView() != null, 20000));
        return SeekFg.getInatance().getView();
    }

    /** Searches the text, sees the one friend it finds and taps them into their chat. */
    private static void findAndOpen(MainActivity host, View search, String text, int uid, String name) throws Exception {
        ((EditText) search.findViewById(R.id.et_seek)).setText(text);
        search.findViewById(R.id.btn_seek).performClick();
        RecyclerView results = search.findViewById(R.id.mRecyclerview);
        assertTrue(AppRun.idleUntil(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1, 20000));
        results.measure(0, 0);
        results.layout(0, 0, 720, 4000);
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(results, texts);
        assertTrue(texts.toString(), texts.contains(name));

        while (shadowOf(host).getNextStartedActivity() != null) {
        }
        results.getChildAt(0).performClick();
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(uid, chat.getIntExtra("uid", 0));
        ChattingActivity screen = Robolectric.buildActivity(ChattingActivity.class, chat).setup().get();
        assertEquals(name, ((android.widget.TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }
}
