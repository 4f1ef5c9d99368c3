package com.briradex.xunyan;

import static org.junit.Assert.assertTrue;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.briradex.xunyan.network.ConfigUtil;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityGiftTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /**
     * Releasing a gift with no coins offers the top-up (A086); with coins it is released at the GPS
     * place, for the quantity that the box shows.
     */
    @Test
    public void releaseGiftNeedsCoins() throws Exception {
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000301");
        AppRun.giveGpsFix(23.1291, 113.2644);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        List<String> texts = AppRun.releaseGift(main);
        String noCoins = ConfigUtil.get().getLang("A086");
        assertTrue(texts.toString(), texts.contains(noCoins) && texts.contains("前往充值"));

        AppRun.server().addCoins(MyApplicaiton.get().getUserID(), 100);
        texts = AppRun.releaseGift(main);
        assertTrue(texts.toString(), texts.contains("礼物已发布，花费10金币，附近的人可以来抢了"));

        // x2 is released, then the box shows 1 again and one is released
        main.findViewById(R.id.iv_new_git).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_add).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(AppRun.releaseGift(main).contains("礼物已发布，花费20金币，附近的人可以来抢了"));
        texts = AppRun.releaseGift(main);
        assertTrue(texts.toString(), texts.contains("礼物已发布，花费10金币，附近的人可以来抢了"));
    }
}
