package com.briradex.xunyan.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MainActivity;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.fragment.IParticipationGiftFg;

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
        // right after login the main screen's location client takes the phone's fix; no place was sent in a chat
        LocationClient.setMockLocation(23.1300, 113.2700, "中国", "广东省", "广州市", "越秀区", "中山五路");
        Robolectric.buildActivity(MainActivity.class).setup();
        AppRun.grabGift(1);
        AppRun.login("13800000351");
        AppRun.giveGift(1);

        AppRun.login("13800000352");
        // the gift hall's "我参与的" page opens the gift's detail
        GiftMasterActivity hall = Robolectric.buildActivity(GiftMasterActivity.class).setup().get();
        hall.findViewById(R.id.btn_i_participation).performClick();
        RecyclerView joined = IParticipationGiftFg.getInatance(hall).get().getView().findViewById(R.id.mRecyclerview);
        assertTrue(AppRun.idleUntil(() -> {
            joined.measure(0, 0);
            joined.layout(0, 0, 720, 2000);
            return joined.getChildCount() > 0;
        }, 20000));
        while (shadowOf(MyApplicaiton.get()).getNextStartedActivity() != null) ;
        joined.getChildAt(0).performClick();
        GiftDetailActivity detail = Robolectric.buildActivity(GiftDetailActivity.class,
                shadowOf(MyApplicaiton.get()).getNextStartedActivity()).setup().get();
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
