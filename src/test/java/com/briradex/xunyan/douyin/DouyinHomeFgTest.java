package com.briradex.xunyan.douyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MainActivity;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DouyinHomeFgTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /**
     * Videos picked through the main screen's 发布视频 are uploaded and published, and the feed
     * then draws them as cards: a cover, the publisher's logo and name.
     */
    @Test
    public void publishedVideosShowInTheFeed() throws Exception {
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000501");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppRun.idleUntil(() -> DouyinHomeFg.getInstance().getView() != null, 20000));
        RecyclerView feed = DouyinHomeFg.getInstance().getView().findViewById(R.id.mRecyclerview);
        assertTrue(AppRun.idleUntil(() -> feed.getAdapter() != null, 20000));
        assertEquals(0, feed.getAdapter().getItemCount());

        for (int i = 1; i <= 2; i++) {
            File video = new File(MyApplicaiton.get().getCacheDir(), "clip" + i + ".mp4");
            try (FileOutputStream out = new FileOutputStream(video)) {
                out.write(new byte[4096]);
            }
            main.findViewById(R.id.btn_send_video).performClick();
            Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
            int published = i;
            assertTrue(AppRun.idleUntil(() -> feed.getAdapter().getItemCount() == published, 20000));
        }
        assertTrue(AppRun.toastTexts().contains("发布成功"));
        assertTrue(MyApplicaiton.getVideoList().get(0).getLive_url().endsWith(".mp4"));

        AppRun.idleUntil(() -> false, 500);
        View root = main.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        int background = main.getResources().getColor(R.color.page_bg);
        assertEquals(2, feed.getChildCount());
        for (int i = 0; i < 2; i++) {
            View cover = feed.getChildAt(i).findViewById(R.id.iv);
            TextView name = feed.getChildAt(i).findViewById(R.id.tv_user_name);
            assertTrue(cover.isShown() && cover.getWidth() > feed.getWidth() / 3 && cover.getHeight() > cover.getWidth());
            assertTrue(name.isShown() && name.getWidth() > 0 && "小明".contentEquals(name.getText()));
            int[] at = new int[2];
            cover.getLocationInWindow(at);
            assertNotEquals(background, screen.getPixel(at[0] + cover.getWidth() / 2, at[1] + cover.getHeight() / 4));
        }
    }
}
