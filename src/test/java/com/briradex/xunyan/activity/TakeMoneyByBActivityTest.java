package com.briradex.xunyan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TakeMoneyByBActivityTest {

    private static final String PHONE = "13800000404";

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** A new user's withdrawal screen shows 0 to withdraw and, on withdraw, the checklist of what is missing (real name, pay password, Alipay). */
    @Test
    public void withdrawalListsTheMissingPrerequisites() throws Exception {
        AppRun.downloadConfig();
        AppRun.registerAndLogin(PHONE);
        TakeMoneyByBActivity take = Robolectric.buildActivity(TakeMoneyByBActivity.class).setup().get();
        RecyclerView amounts = take.findViewById(R.id.mRecyclerview);
        assertTrue(AppRun.idleUntil(() -> amounts.getAdapter() != null && amounts.getAdapter().getItemCount() == 4, 20000));
        String canTake = ((TextView) take.findViewById(R.id.tv_can_take)).getText().toString();
        assertTrue(canTake, canTake.startsWith("可提现0"));
        assertEquals("未绑定", ((TextView) take.findViewById(R.id.tv_take_money_type)).getText().toString());

        take.findViewById(R.id.btn_take_money).performClick();
        Dialog checklist = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, checklist.findViewById(R.id.tv_real_name).getVisibility());
        assertEquals(View.GONE, checklist.findViewById(R.id.tv_bind_phone).getVisibility());
        assertEquals(View.VISIBLE, checklist.findViewById(R.id.tv_set_password).getVisibility());
        assertEquals(View.VISIBLE, checklist.findViewById(R.id.tv_bind_alipay).getVisibility());
    }
}
