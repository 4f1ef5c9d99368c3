package com.briradex.xunyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briradex.xunyan.activity.LoginFromCodeActivity;
import com.briradex.xunyan.activity.SettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** The logged-in user is on the main screen; logging out in the settings takes the app back to the login screen. */
    @Test
    public void logoutFromSettingsReturnsToLogin() throws Exception {
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000006");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.idleUntil(() -> false, 500);

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView list = settings.findViewById(R.id.mRc);
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            AppRun.visibleTexts(list.getChildAt(i), texts);
            if (texts.contains("退出账号")) {
                list.getChildAt(i).performClick();
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        View sure = dialog.findViewById(R.id.btn_sure);
        sure.performClick();
        assertTrue(AppRun.idleUntil(() -> settings.isFinishing() && main.isFinishing(), 20000));

        assertFalse(MyApplicaiton.get().isLogin());
        assertEquals(LoginFromCodeActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
