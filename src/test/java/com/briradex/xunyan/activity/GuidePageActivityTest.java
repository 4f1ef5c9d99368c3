package com.briradex.xunyan.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.R;
import com.briradex.xunyan.db.sp.SpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GuidePageActivityTest {

    @BeforeClass
    public static void noServer() {
        // the setting points at a port where nothing answers
        System.setProperty("xunyan.configUrl", "https://127.0.0.1:1/config/");
    }

    @Before
    public void pacedFrames() {
        // frames come at the display's pace, as on a device: the guide screen animates without end
        ShadowChoreographer.setPaused(true);
    }

    /** While the config cannot be had, the login button asks for it again instead of opening the login screen. */
    @Test
    public void loginButtonWaitsForTheConfig() throws Exception {
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        AppRun.idleUntil(() -> false, 2000);
        guide.findViewById(R.id.btn_login).performClick();
        AppRun.idleUntil(() -> false, 1000);
        assertNull(shadowOf(guide).peekNextStartedActivity());
        assertFalse(SpUtils.get().getBoolean(guide.getString(R.string.hadConfig), false));
    }

    /** Opened by a link, the guide screen reads the install parameters the link carries; opened from the launcher, none. */
    @Test
    public void linkCarriesInstallParameters() throws Exception {
        Robolectric.buildActivity(GuidePageActivity.class).setup();
        AppRun.idleUntil(() -> false, 1000);
        assertFalse(logged("info = "));

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xunyan://open?channel=wx_group&code=A7K2"));
        Robolectric.buildActivity(GuidePageActivity.class, link).setup();
        assertTrue(AppRun.idleUntil(() -> logged("channel = wx_group"), 20000));
        assertTrue(logged("\"code\":\"A7K2\""));
    }

    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("输出")) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }
}
