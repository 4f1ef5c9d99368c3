package com.briradex.xunyan.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GiftDetailActivityCollectTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** The user the owner chose sees "立即收礼" on the gift's detail and receives it with its worth in coins. */
    @Test
    public void chosenUserCollectsGift() throws Exception {
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000341");
        AppRun.giveGpsFix(23.1291, 113.2644);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.server().addCoins(MyApplicaiton.get().getUserID(), 10);
        AppRun.releaseGift(main, "收下吧", true);
        AppRun.registerAndLogin("13800000342");
        AppRun.locate(23.1300, 113.2700);
        AppRun.grabGift(1);
        AppRun.login("13800000341");
        AppRun.giveGift(1);

        AppRun.login("13800000342");
        Intent intent = new Intent(MyApplicaiton.get(), GiftDetailActivity.class)
                .putExtra(MyApplicaiton.get().getString(R.string.gift_list_id), 1);
        GiftDetailActivity detail = Robolectric.buildActivity(GiftDetailActivity.class, intent).setup().get();
        TextView button = detail.findViewById(R.id.btn_get_gift);
        assertTrue(AppRun.idleUntil(() -> "立即收礼".equals(button.getText().toString()), 20000));
        button.performClick();
        assertTrue(AppRun.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure) != null, 20000));
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("成功领取玫瑰X1") && texts.contains("价值10寻颜币，已存入钱包"));
    }
}
