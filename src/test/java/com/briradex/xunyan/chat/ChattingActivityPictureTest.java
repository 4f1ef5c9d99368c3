package com.briradex.xunyan.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.db.realm.entity.ChatMessageEntity;
import com.briradex.xunyan.service.ChatService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChattingActivityPictureTest {

    /**
     * Two photos checked in the album panel are sent at once, and two more right after, while the
     * first ones are still being compressed: each photo is uploaded with upload_img and sent as
     * its own picture message.
     */
    @Test
    public void chosenPhotosAreUploadedAndSentEachOnce() throws Exception {
        AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000111");
        int friend = MyApplicaiton.get().getUserID();
        AppRun.registerAndLogin("13800000112");
        int[] colours = {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW};
        for (int i = 0; i < colours.length; i++) {
            AppRun.putInGallery((i + 1) + ".jpg", colours[i]);
        }
        shadowOf(MyApplicaiton.get()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);

        ChattingActivity chat = AppRun.openChat(friend, "小明");
        sendFromAlbum(chat, 1, 2);
        ServiceController<ChatService> service = Robolectric.buildService(ChatService.class,
                shadowOf(chat).getNextStartedService()).create().startCommand(0, 1);
        sendFromAlbum(chat, 3, 4);
        service.withIntent(shadowOf(chat).getNextStartedService()).startCommand(0, 2);

        assertTrue(AppRun.idleUntil(() -> MyApplicaiton.get().getRealm().where(ChatMessageEntity.class)
                .equalTo("type", "picture").equalTo("send_states", 1).findAll().size() == 4, 30000));
        AppRun.idleUntil(() -> false, 1000);
        List<ChatMessageEntity> sent = MyApplicaiton.get().getRealm().where(ChatMessageEntity.class)
                .equalTo("type", "picture").findAll();
        List<Integer> arrived = new ArrayList<>();
        for (ChatMessageEntity message : sent) {
            assertEquals(friend, message.getTo_id());
            JSONObject picture = new JSONObject(message.getContent());
            try (InputStream in = new URL(picture.getString("url") + picture.getString("path")).openStream()) {
                Bitmap uploaded = BitmapFactory.decodeStream(in);
                int pixel = uploaded.getPixel(uploaded.getWidth() / 2, uploaded.getHeight() / 2);
                int nearest = colours[0];
                for (int colour : colours) {
                    if (distance(pixel, colour) < distance(pixel, nearest)) {
                        nearest = colour;
                    }
                }
                arrived.add(nearest);
            }
        }
        arrived.sort(null);
        List<Integer> expected = new ArrayList<>();
        for (int colour : colours) {
            expected.add(colour);
        }
        expected.sort(null);
        assertEquals(expected, arrived);
    }

    private static int distance(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b));
    }

    /** Opens the album panel, ticks the photos at the given places and presses send. */
    private static void sendFromAlbum(ChattingActivity chat, int... positions) throws Exception {
        chat.findViewById(R.id.btn_menu_2).performClick();
        View panel = chat.findViewById(R.id.container);
        assertTrue(AppRun.idleUntil(() -> {
            RecyclerView list = panel.findViewById(R.id.mRecyclerview);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 5;
        }, 10000));
        RecyclerView album = panel.findViewById(R.id.mRecyclerview);
        for (int position : positions) {
            // the panel scrolls sideways: bring the photo into view and tick it
            album.scrollToPosition(position);
            album.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            album.layout(0, 0, 720, 600);
            album.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btn_check).performClick();
        }
        panel.findViewById(R.id.btn_send).performClick();
    }
}
