package com.briradex.xunyan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyGiftDetail2ActivityTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** The owner of a released gift sees who grabbed it and gives it to that user. */
    @Test
    public void ownerGivesGiftToParticipant() throws Exception {
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000331");
        AppRun.giveGpsFix(23.1291, 113.2644);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.server().addCoins(MyApplicaiton.get().getUserID(), 10);
        AppRun.releaseGift(main, "送给有缘人", true);

        AppRun.registerAndLogin("13800000332");
        AppRun.locate(23.1300, 113.2700);
        AppRun.grabGift(1);

        AppRun.loginAgain("13800000331");
        Intent intent = new Intent(MyApplicaiton.get(), MyGiftDetail2Activity.class)
                .putExtra(MyApplicaiton.get().getString(R.string.gift_list_id), 1);
        MyGiftDetail2Activity detail = Robolectric.buildActivity(MyGiftDetail2Activity.class, intent).setup().get();
        RecyclerView users = detail.findViewById(R.id.fg_gallery_photo);
        TextView status = detail.findViewById(R.id.tv_status);
        assertTrue(AppRun.idleUntil(() -> "待送出".equals(status.getText().toString()), 10000));
        users.measure(0, 0);
        users.layout(0, 0, 720, 600);
        assertEquals(1, users.getChildCount());
        users.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        assertTrue(AppRun.idleUntil(() -> AppRun.toastTexts().contains("送礼成功"), 10000));
        assertEquals("已送出", status.getText().toString());
    }
}
