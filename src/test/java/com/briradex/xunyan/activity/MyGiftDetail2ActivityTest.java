package com.briradex.xunyan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

        AppRun.login("13800000331");
        MyGiftDetail2Activity detail = (MyGiftDetail2Activity) AppRun.giveGift(1);
        TextView status = detail.findViewById(R.id.tv_status);
        assertEquals("已送出", status.getText().toString());
    }
}
