package com.briradex.xunyan.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.customview.photoalbumfg.PictureBean;
import com.briradex.xunyan.enum_.ChattingEventType;
import com.briradex.xunyan.eventbus.ChattingEvent;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.db.realm.entity.ChatMessageEntity;
import com.briradex.xunyan.service.ChatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChattingActivityPictureTest {

    /** A photo chosen in the album panel is uploaded with upload_img and sent as a picture message that shows as sent. */
    @Test
    public void chosenPhotoIsUploadedAndSent() throws Exception {
        AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000111");
        int friend = MyApplicaiton.get().getUserID();
        AppRun.registerAndLogin("13800000112");
        File photo = new File(MyApplicaiton.get().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        ChattingActivity chat = AppRun.openChat(friend, "小明");
        // what PhotoAlbumFg posts when send is pressed with one photo checked
        PictureBean picture = new PictureBean();
        picture.setPath(photo.getAbsolutePath());
        Map<Integer, PictureBean> checked = new HashMap<>();
        checked.put(1, picture);
        EventUtils.postEvent(new ChattingEvent(ChattingEventType.CHOOSE_PHOTO.getType(), checked));
        Robolectric.buildService(ChatService.class, shadowOf(chat).getNextStartedService()).create().startCommand(0, 1);
        assertTrue(AppRun.idleUntil(() -> {
            ChatMessageEntity sent = MyApplicaiton.get().getRealm().where(ChatMessageEntity.class)
                    .equalTo("type", "picture").findFirst();
            return sent != null && sent.getSend_states() == 1;
        }, 15000));
        ChatMessageEntity sent = MyApplicaiton.get().getRealm().where(ChatMessageEntity.class)
                .equalTo("type", "picture").findFirst();
        assertEquals(friend, sent.getTo_id());
        assertTrue(sent.getContent(), sent.getContent().contains("files/"));
    }
}
