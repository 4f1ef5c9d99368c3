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
public class GiftDetailActivityRejectTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** The user the owner chose declines the gift ("不收礼"), after confirming. */
    @Test
    public void chosenUserDeclinesGift() throws Exception {
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000351");
        AppRun.giveGpsFix(23.1291, 113.2644);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.server().addCoins(MyApplicaiton.get().getUserID(), 10);
        AppRun.releaseGift(main, "收下吧", true);
        AppRun.registerAndLogin("13800000352");
        AppRun.locate(23.1300, 113.2700);
        AppRun.grabGift(1);
        AppRun.login("13800000351");
        AppRun.giveGift(1);

        AppRun.login("13800000352");
        Intent intent = new Intent(MyApplicaiton.get(), GiftDetailActivity.class)
                .putExtra(MyApplicaiton.get().getString(R.string.gift_list_id), 1);
        GiftDetailActivity detail = Robolectric.buildActivity(GiftDetailActivity.class, intent).setup().get();
        TextView button = detail.findViewById(R.id.btn_get_gift);
        assertTrue(AppRun.idleUntil(() -> "立即收礼".equals(button.getText().toString()), 20000));
        detail.findViewById(R.id.tv_right).performClick();
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("确定不收礼吗？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        assertTrue(AppRun.idleUntil(() -> AppRun.toastTexts().contains("已拒收礼物"), 20000));
        assertTrue(detail.findViewById(R.id.tv_right).getVisibility() != android.view.View.VISIBLE);
    }
}
