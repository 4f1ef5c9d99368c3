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
import com.briradex.xunyan.chat.NewsFg;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /**
     * The logged-in user is on the main screen; logging out in the settings takes the app back to
     * the login screen, and the next account's messages do not list the chat of the one before.
     */
    @Test
    public void logoutFromSettingsReturnsToLogin() throws Exception {
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000007");
        int friend = MyApplicaiton.get().getUserID();
        AppRun.registerAndLogin("13800000006");
        AppRun.sendText(AppRun.openChat(friend, "小明"), "昨天的话");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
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

        screen.pause().stop().destroy();
        AppRun.registerAndLogin("13800000008");
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppRun.idleUntil(() -> NewsFg.getInatance().get().isAdded(), 20000));
        next.findViewById(R.id.bg_re).performClick();
        assertTrue(AppRun.idleUntil(() -> NewsFg.getInatance().get().isVisible(), 20000));
        RecyclerView cards = NewsFg.getInatance().get().getView().findViewById(R.id.mRecyclerview);
        assertEquals(0, cards.getAdapter().getItemCount());
    }
}
