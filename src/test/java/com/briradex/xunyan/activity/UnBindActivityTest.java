package com.briradex.xunyan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.R;
import com.briradex.xunyan.network.ConfigUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UnBindActivityTest {

    private static final String PHONE = "13800000406";

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @After
    public void cancelAgain() {
        AuthTask.setTestResult(null);
    }

    /** The payout account chosen on the withdrawal screen is unbound with the SMS code: a wrong code is refused (A005), the right one unbinds. */
    @Test
    public void boundAlipayIsUnboundWithTheSmsCode() throws Exception {
        StandInServer server = AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin(PHONE);
        Map<String, String> authorised = new HashMap<>();
        authorised.put("resultStatus", "9000");
        authorised.put("result", "success=true&result_code=200&auth_code=Z9y8&user_id=2088102177085678");
        AuthTask.setTestResult(authorised);
        BindAlipayHintActivity bind = Robolectric.buildActivity(BindAlipayHintActivity.class).setup().get();
        bind.findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppRun.idleUntil(bind::isFinishing, 20000));

        ActivityController<TakeMoneyByBActivity> takeRun = Robolectric.buildActivity(TakeMoneyByBActivity.class).setup();
        TakeMoneyByBActivity take = takeRun.get();
        TextView type = take.findViewById(R.id.tv_take_money_type);
        assertTrue(AppRun.idleUntil(() -> "支付宝".equals(type.getText().toString()), 20000));
        while (shadowOf(take).getNextStartedActivity() != null) ; // the screens opened before
        take.findViewById(R.id.btn_choose_pay_type).performClick();
        PayManageActivity manage = Robolectric.buildActivity(PayManageActivity.class, shadowOf(take).getNextStartedActivity()).setup().get();
        RecyclerView accounts = manage.findViewById(R.id.mRecyclerview);
        assertTrue(AppRun.idleUntil(() -> accounts.getChildCount() > 0, 20000));
        ImageView check = accounts.getChildAt(0).findViewById(R.id.iv_check); // the bound account shows checked
        assertEquals(R.drawable.ic_choose_address_select, shadowOf(check.getDrawable()).getCreatedFromResId());
        accounts.getChildAt(0).findViewById(R.id.btn_un_bind).performClick();
        Intent open = shadowOf(manage.getApplication()).getNextStartedActivity();
        UnBindActivity unbind = Robolectric.buildActivity(UnBindActivity.class, open).setup().get();
        assertEquals(PHONE, ((TextView) unbind.findViewById(R.id.et_phone_number)).getText().toString());

        String before = server.lastCode(PHONE);
        unbind.findViewById(R.id.btn_get_code).performClick();
        assertTrue(AppRun.idleUntil(() -> !before.equals(server.lastCode(PHONE)), 20000));
        String code = server.lastCode(PHONE);
        ((EditText) unbind.findViewById(R.id.et_code)).setText(code.equals("111111") ? "222222" : "111111");
        unbind.findViewById(R.id.btn_un_bind).performClick();
        String wrong = ConfigUtil.get().getLang("A005");
        assertTrue(AppRun.idleUntil(() -> AppRun.toastTexts().contains(wrong), 20000));

        ((EditText) unbind.findViewById(R.id.et_code)).setText(code);
        unbind.findViewById(R.id.btn_un_bind).performClick();
        assertTrue(AppRun.idleUntil(unbind::isFinishing, 20000));
        assertTrue(AppRun.toastTexts().contains("解绑成功"));
        assertTrue(AppRun.idleUntil(() -> "未绑定".equals(type.getText().toString()), 20000));
    }
}
