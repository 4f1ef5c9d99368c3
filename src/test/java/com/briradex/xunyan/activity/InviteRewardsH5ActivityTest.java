package com.briradex.xunyan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MainActivity;
import com.briradex.xunyan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InviteRewardsH5ActivityTest {

    /** 任务中心 in the profile tab opens the task centre page, which the server answers for the user's uid and token. */
    @Test
    public void taskCentreOpensFromProfileTab() throws Exception {
        AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000232");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        AppRun.tapMyMenu(main, "任务中心");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(InviteRewardsH5Activity.class.getName(), open.getComponent().getClassName());

        InviteRewardsH5Activity task = Robolectric.buildActivity(InviteRewardsH5Activity.class, open).setup().get();
        String url = shadowOf((WebView) task.findViewById(R.id.mWebView)).getLastLoadedUrl();
        assertTrue(url, url.contains("/system/systemController/task?uid="));
        String page = AppRun.fetch(url);
        assertTrue(page, page.startsWith("200 ") && page.contains("<h1>/system/systemController/task</h1>")
                && page.contains("<li>uid = ") && page.contains("<li>token = "));
    }
}
