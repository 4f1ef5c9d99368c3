package com.briradex.xunyan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MainActivity;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.network.ConfigUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GiftDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** A nearby gift's detail grabs a place; once the day's chances are used the no-chance dialog shows (A102). */
    @Test
    public void grabGiftFromDetailUntilNoChance() throws Exception {
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000321");
        AppRun.giveGpsFix(23.1291, 113.2644);
        MainActivity owner = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.server().addCoins(MyApplicaiton.get().getUserID(), 40);
        for (int i = 1; i <= 4; i++) {
            AppRun.releaseGift(owner, "礼物" + i, true);
        }

        AppRun.registerAndLogin("13800000322");
        AppRun.locate(23.1300, 113.2700);
        for (int id = 1; id <= 4; id++) {
            Dialog answer = grab(id);
            List<String> texts = new ArrayList<>();
            AppRun.visibleTexts(answer.getWindow().getDecorView(), texts);
            if (id < 4) {
                assertTrue(texts.toString(), texts.contains("恭喜你，抢到收礼名额!\n等待礼主选择收礼人"));
            } else {
                assertTrue(answer.findViewById(R.id.btn_make_chance).isShown());
                assertTrue(AppRun.toastTexts().contains(ConfigUtil.get().getLang("A102")));
            }
        }
    }

    /** Opens the gift's detail, waits for it (with the owner's age), presses "立即抢礼" and returns the dialog that answers. */
    private static Dialog grab(int id) throws Exception {
        Intent intent = new Intent(MyApplicaiton.get(), GiftDetailActivity.class)
                .putExtra(MyApplicaiton.get().getString(R.string.gift_list_id), id);
        GiftDetailActivity detail = Robolectric.buildActivity(GiftDetailActivity.class, intent).setup().get();
        TextView button = detail.findViewById(R.id.btn_get_gift);
        TextView message = detail.findViewById(R.id.tv_content);
        assertTrue(AppRun.idleUntil(() -> message != null && ("礼物" + id).equals(String.valueOf(message.getText()))
                && "立即抢礼".equals(button.getText().toString()), 20000));
        // the owner's age, from the birthday the stand-in starts 18 years before sign-up
        assertEquals("18", ((TextView) detail.findViewById(R.id.tv_age)).getText().toString());
        Dialog before = ShadowDialog.getLatestDialog();
        button.performClick();
        assertTrue(AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_close) != null
                && ShadowDialog.getLatestDialog().isShowing(), 20000));
        return ShadowDialog.getLatestDialog();
    }
}
