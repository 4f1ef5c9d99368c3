package com.briradex.xunyan.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.PlayVideoActivity;
import com.briradex.xunyan.db.realm.entity.ChatMessageEntity;
import com.briradex.xunyan.model.general.GetVideoModel;
import com.briradex.xunyan.service.ChatService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ChattingActivityVideoTest {

    /**
     * A video chosen in the video panel is compressed, uploaded with upload_video and sent as a
     * video message; tapping its bubble plays the uploaded video.
     */
    @Test
    public void chosenVideoIsUploadedSentAndPlayedFromItsBubble() throws Exception {
        AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000113");
        int friend = MyApplicaiton.get().getUserID();
        AppRun.registerAndLogin("13800000114");
        File video = new File(MyApplicaiton.get().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[2048]);
        }

        ChattingActivity chat = AppRun.openChat(friend, "小明");
        // what VideoFg reports when send is pressed with a video checked
        GetVideoModel model = new GetVideoModel();
        model.setPath(video.getAbsolutePath());
        model.setWidth(320);
        model.setHeight(240);
        VideoFg.onVideoResultListenner.onChooseVideo(model, 3);
        Robolectric.buildService(ChatService.class, shadowOf(chat).getNextStartedService()).create().startCommand(0, 1);
        assertTrue(AppRun.idleUntil(() -> {
            ChatMessageEntity sent = MyApplicaiton.get().getRealm().where(ChatMessageEntity.class)
                    .equalTo("type", "video").findFirst();
            return sent != null && sent.getSend_states() == 1;
        }, 15000));
        ChatMessageEntity sent = MyApplicaiton.get().getRealm().where(ChatMessageEntity.class)
                .equalTo("type", "video").findFirst();
        assertEquals(friend, sent.getTo_id());
        assertTrue(sent.getContent(), sent.getContent().contains("files/"));

        // the user taps the bubble where it shows in the chat
        AppRun.idleUntil(() -> false, 500);
        RecyclerView list = chat.findViewById(R.id.mRecyclerview);
        View bubble = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.mCardView);
        int[] at = new int[2];
        bubble.getLocationInWindow(at);
        float x = at[0] + bubble.getWidth() / 2f;
        float y = at[1] + bubble.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View screen = chat.getWindow().getDecorView();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0));
        AppRun.idleUntil(() -> false, 300);
        Intent play = shadowOf(chat).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, play).setup().get();
        VideoView screenVideo = player.findViewById(R.id.videoView);
        JSONObject uploaded = new JSONObject(sent.getContent());
        assertEquals(uploaded.getString("url") + uploaded.getString("path"), shadowOf(screenVideo).getVideoURIString());
        assertTrue(screenVideo.isPlaying());
    }
}
