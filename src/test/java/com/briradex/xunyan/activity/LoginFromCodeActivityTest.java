package com.briradex.xunyan.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MainActivity;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.network.ConfigUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginFromCodeActivityTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /**
     * A requested SMS code typed wrong gets A005 and logs nobody in; typed right, it takes the new
     * number to its information, which registers it, logs it in and opens the main screen.
     */
    @Test
    public void codeLoginRoundTrip() throws Exception {
        AppRun.downloadConfig();
        LoginFromCodeActivity login = Robolectric.buildActivity(LoginFromCodeActivity.class).setup().get();
        String code = AppRun.requestCode(login, "13800000001");

        AppRun.typeCode(login, code.equals("111111") ? "222222" : "111111");
        String wrong = ConfigUtil.get().getLang("A005");
        assertTrue(AppRun.idleUntil(() -> AppRun.toastTexts().contains(wrong), 20000));
        assertFalse(MyApplicaiton.get().isLogin());

        FillInInformationActivity info = AppRun.register(login, code, "小明");
        assertTrue(MyApplicaiton.get().getUserID() > 0);
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(info).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(MainActivity.class.getName()));
    }
}
