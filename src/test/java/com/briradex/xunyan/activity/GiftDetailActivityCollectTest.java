package com.briradex.xunyan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MainActivity;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.fragment.IReceivedGiftFg;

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

        // the gift hall's "我收到的" page lists it; its detail shows the earnings and the giver
        GiftMasterActivity hall = Robolectric.buildActivity(GiftMasterActivity.class).setup().get();
        hall.findViewById(R.id.btn_i_receive).performClick();
        RecyclerView received = ((IReceivedGiftFg) IReceivedGiftFg.getInatance().get()).getView().findViewById(R.id.mRecyclerview);
        List<String> shown = new ArrayList<>();
        assertTrue(shown.toString(), AppRun.idleUntil(() -> {
            received.measure(0, 0);
            received.layout(0, 0, 720, 2000);
            shown.clear();
            AppRun.visibleTexts(received, shown);
            return shown.contains("玫瑰 10寻颜币") && shown.contains("x1");
        }, 20000));
        while (shadowOf(MyApplicaiton.get()).getNextStartedActivity() != null) ;
        received.getChildAt(0).performClick();
        Intent open = shadowOf(MyApplicaiton.get()).getNextStartedActivity();
        ReceivedGiftDetailActivity earnings = Robolectric.buildActivity(ReceivedGiftDetailActivity.class, open).setup().get();
        assertTrue(AppRun.idleUntil(() -> ((TextView) earnings.findViewById(R.id.tv_total_earnings)).getText().toString().equals("共收益：10寻颜币"), 20000));
        assertEquals("x1", ((TextView) earnings.findViewById(R.id.tv_gift_num)).getText().toString());
        RecyclerView givers = earnings.findViewById(R.id.mRecyclerview);
        givers.measure(0, 0);
        givers.layout(0, 0, 720, 2000);
        shown.clear();
        AppRun.visibleTexts(givers, shown);
        assertTrue(shown.toString(), shown.contains("小明") && shown.contains("x1") && shown.contains("10寻颜币"));
    }
}
