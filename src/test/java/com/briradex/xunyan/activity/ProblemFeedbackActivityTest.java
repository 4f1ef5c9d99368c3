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
public class ProblemFeedbackActivityTest {

    /** 帮助与反馈 in the profile tab opens the help page from the server; its 意见反馈 opens the feedback screen. */
    @Test
    public void helpPageLeadsToFeedback() throws Exception {
        AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000231");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        AppRun.tapMyMenu(main, "帮助与反馈");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ProblemFeedbackActivity.class.getName(), open.getComponent().getClassName());

        ProblemFeedbackActivity help = Robolectric.buildActivity(ProblemFeedbackActivity.class, open).setup().get();
        String url = shadowOf((WebView) help.findViewById(R.id.mWebView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/help/helpController/question"));
        String page = AppRun.fetch(url);
        assertTrue(page, page.startsWith("200 ") && page.contains("<h1>/help/helpController/question</h1>"));

        help.findViewById(R.id.tv_right).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }
}
