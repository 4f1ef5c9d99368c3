package com.briradex.xunyan.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.db.realm.entity.ChatMessageEntity;
import com.briradex.xunyan.service.ChatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ChattingActivityVoiceTest {

    /** A finished recording is uploaded with upload_audio and sent as a voice message that shows as sent. */
    @Test
    public void recordedVoiceIsUploadedAndSent() throws Exception {
        AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000109");
        int friend = MyApplicaiton.get().getUserID();
        AppRun.registerAndLogin("13800000110");
        File voice = new File(MyApplicaiton.get().getCacheDir(), "voice.amr");
        try (FileOutputStream out = new FileOutputStream(voice)) {
            out.write(new byte[2048]);
        }

        ChattingActivity chat = AppRun.openChat(friend, "小明");
        // what VoiceFg reports when a recording ends
        chat.recordEnd(voice.getAbsolutePath(), 3);
        Robolectric.buildService(ChatService.class, shadowOf(chat).getNextStartedService()).create().startCommand(0, 1);
        assertTrue(AppRun.idleUntil(() -> {
            ChatMessageEntity sent = MyApplicaiton.get().getRealm().where(ChatMessageEntity.class)
                    .equalTo("type", "voice").findFirst();
            return sent != null && sent.getSend_states() == 1;
        }, 15000));
        ChatMessageEntity sent = MyApplicaiton.get().getRealm().where(ChatMessageEntity.class)
                .equalTo("type", "voice").findFirst();
        assertEquals(friend, sent.getTo_id());
        assertTrue(sent.getContent(), sent.getContent().contains("\"length\":3"));
    }
}
