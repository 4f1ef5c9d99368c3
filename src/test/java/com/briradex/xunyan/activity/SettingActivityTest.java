package com.briradex.xunyan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** The settings show the size of the cache, and its row clears it. */
    @Test
    public void clearCacheRowShowsAndClearsTheCache() throws Exception {
        File cached = new File(MyApplicaiton.get().getCacheDir(), "img/a.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2 * 1024 * 1024]);
        }
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.mRc);
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        android.view.View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            AppRun.visibleTexts(list.getChildAt(i), texts);
            if (texts.contains("清除缓存")) {
                row = list.getChildAt(i);
                assertTrue(texts.toString(), texts.contains("2.00MB"));
            }
        }
        row.performClick();
        assertEquals(0, MyApplicaiton.get().getCacheDir().listFiles().length);
        assertTrue(AppRun.toastTexts().contains("清理成功"));
    }

    /** When the config's minimum version is above the app's, 检查新版本 on the about page asks for a forced update to it, and 立即更新 opens its download. */
    @Test
    public void checkNewVersionAsksForAForcedUpdate() throws Exception {
        AppRun.server().setClientVersion("1.2", "1.1");
        AppRun.downloadConfig();
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        row(screen.findViewById(R.id.mRc), "关于寻颜").performClick();
        Intent about = shadowOf(screen).getNextStartedActivity();
        SettingAboutUsActivity aboutUs = Robolectric.buildActivity(SettingAboutUsActivity.class, about).setup().get();
        row(aboutUs.findViewById(R.id.mRecyclerview), "检查新版本").performClick();
        Dialog update = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(update.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("发现新版本") && texts.contains("1.1") && texts.contains("寻颜 1.2 新版本"));
        assertEquals(View.GONE, update.findViewById(R.id.btn_close).getVisibility());
        // 立即更新 opens the announced download, on the server, in the browser
        update.findViewById(R.id.btn_update).performClick();
        Intent browser = shadowOf(aboutUs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1:" + AppRun.server().httpPort() + "/files/xunyan-1.2.apk", browser.getDataString());
    }

    /** When the app is at the minimum version and the config's version is newer, 检查新版本 offers that update, which may be closed. */
    @Test
    public void checkNewVersionOffersANewerVersion() throws Exception {
        AppRun.server().setClientVersion("1.1", "1.0");
        AppRun.downloadConfig();
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        row(screen.findViewById(R.id.mRc), "关于寻颜").performClick();
        SettingAboutUsActivity aboutUs = Robolectric.buildActivity(SettingAboutUsActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        row(aboutUs.findViewById(R.id.mRecyclerview), "检查新版本").performClick();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.toastTexts().toString(), update != null && update.isShowing());
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(update.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("发现新版本") && texts.contains("1.1"));
        assertEquals(View.VISIBLE, update.findViewById(R.id.btn_close).getVisibility());
    }

    private static View row(RecyclerView list, String label) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            AppRun.visibleTexts(list.getChildAt(i), texts);
            if (texts.contains(label)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + label);
    }
}
