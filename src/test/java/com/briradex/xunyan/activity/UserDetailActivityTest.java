package com.briradex.xunyan.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MainActivity;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest {

    /**
     * Another user's page shows that user's ID and offers a gift chat instead of editing; a gift
     * of mine that the user grabbed shows as a card to give it to them.
     */
    @Test
    public void otherUsersPageOffersGiftChat() throws Exception {
        AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000210");
        int other = MyApplicaiton.get().getUserID();
        AppRun.registerAndLogin("13800000211");
        AppRun.giveGpsFix(23.1291, 113.2644);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.server().addCoins(MyApplicaiton.get().getUserID(), 10);
        AppRun.releaseGift(main, "给你的", true);
        AppRun.login("13800000210");
        AppRun.locate(23.1300, 113.2700);
        AppRun.grabGift(1);
        AppRun.login("13800000211");

        Intent show = new Intent().putExtra(MyApplicaiton.get().getString(R.string.uid), other);
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class, show).setup().get();
        List<String> texts = new ArrayList<>();
        assertTrue(texts.toString(), AppRun.idleUntil(() -> {
            texts.clear();
            AppRun.visibleTexts(detail.getWindow().getDecorView(), texts);
            return texts.contains("发礼私聊") && texts.contains("寻颜号:" + (100000 + other))
                    && texts.contains("玫瑰x1") && texts.contains("选他收礼");
        }, 20000));
    }
}
