package com.briradex.xunyan.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.db.realm.entity.ChatMessageEntity;
import com.briradex.xunyan.model.general.GetVideoModel;
import com.briradex.xunyan.service.ChatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ChattingActivityVideoTest {

    /** A video chosen in the video panel is compressed, uploaded with upload_video and sent as a video message. */
    @Test
    public void chosenVideoIsUploadedAndSent() throws Exception {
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
    }
}
