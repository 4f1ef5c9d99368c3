package com.briradex.xunyan;

import static org.junit.Assert.assertTrue;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.briradex.xunyan.network.ConfigUtil;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityGiftTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** Releasing a gift with no coins offers the top-up (A086); with coins it is released at the GPS place. */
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
        assertTrue(texts.toString(), texts.contains("礼物已发布，花费10寻颜币，附近的人可以来抢了"));
    }
}
