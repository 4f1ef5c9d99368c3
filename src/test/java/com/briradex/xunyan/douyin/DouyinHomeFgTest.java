package com.briradex.xunyan.douyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MainActivity;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DouyinHomeFgTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** A video picked on the main screen is uploaded and published, and the feed then lists it. */
    @Test
    public void publishedVideoShowsInTheFeed() throws Exception {
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000501");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppRun.idleUntil(() -> DouyinHomeFg.getInstance().getView() != null, 20000));
        RecyclerView feed = DouyinHomeFg.getInstance().getView().findViewById(R.id.mRecyclerview);
        assertTrue(AppRun.idleUntil(() -> feed.getAdapter() != null, 20000));
        assertEquals(0, feed.getAdapter().getItemCount());

        File video = new File(MyApplicaiton.get().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[4096]);
        }
        main.onVideoResult(video.getAbsolutePath()); // what the picker hands back
        assertTrue(AppRun.idleUntil(() -> AppRun.toastTexts().contains("发布成功"), 20000));
        assertTrue(AppRun.idleUntil(() -> feed.getAdapter().getItemCount() == 1, 20000));
        assertTrue(MyApplicaiton.getVideoList().get(0).getLive_url().endsWith(".mp4"));
    }
}
