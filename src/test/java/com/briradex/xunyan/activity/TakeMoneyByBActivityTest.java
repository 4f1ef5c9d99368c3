package com.briradex.xunyan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.R;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.db.sp.SpUtils;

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

    /** A new user's withdrawal screen shows 0 to withdraw and, on withdraw, the checklist of what is missing (real name, pay password, Alipay); its pay password row sets the pay password, not the login one. */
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

        // 去设置支付密码: an SMS code, then the pay password; the login password stays unset
        String loginCode = AppRun.server().lastCode(PHONE);
        checklist.findViewById(R.id.tv_set_password).performClick();
        Intent open = shadowOf(take).getNextStartedActivityForResult().intent;
        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class, open).setup().get();
        set.findViewById(R.id.verification_gettingCode_tv).performClick();
        assertTrue(AppRun.idleUntil(() -> !loginCode.equals(AppRun.server().lastCode(PHONE)), 20000));
        AppRun.typeCodeInto(set.findViewById(R.id.verification_code_view), AppRun.server().lastCode(PHONE));
        assertTrue(AppRun.idleUntil(() -> set.findViewById(R.id.set_pwd_et) != null, 20000));
        ((EditText) set.findViewById(R.id.set_pwd_et)).setText("pay654");
        ((EditText) set.findViewById(R.id.set_pwd_confirm_et)).setText("pay654");
        set.findViewById(R.id.set_pwd_btn).performClick();
        assertTrue(AppRun.idleUntil(set::isFinishing, 20000));
        shadowOf(take).receiveResult(open, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        assertEquals(1, SpUtils.get().getInt("is_pay_pass"));
        assertEquals(View.GONE, checklist.findViewById(R.id.tv_set_password).getVisibility());

        LoginFromCodeActivity login = Robolectric.buildActivity(LoginFromCodeActivity.class).setup().get();
        login.findViewById(R.id.btn_login_by_pw).performClick();
        ((EditText) login.findViewById(R.id.et_user_name)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_pw)).setText("pay654");
        login.findViewById(R.id.btn_login).performClick();
        String noPassword = ConfigUtil.get().getLang("A007");
        assertTrue(AppRun.idleUntil(() -> AppRun.toastTexts().contains(noPassword), 20000));
    }
}
