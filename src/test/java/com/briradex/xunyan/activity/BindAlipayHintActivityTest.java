package com.briradex.xunyan.activity;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BindAlipayHintActivityTest {

    private static final String PHONE = "13800000405";

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @After
    public void cancelAgain() {
        AuthTask.setTestResult(null);
    }

    /** A cancelled Alipay authorisation closes the screen with nothing bound; an authorised one binds the account the withdrawal screen then shows. */
    @Test
    public void authorisedAlipayAccountIsBound() throws Exception {
        AppRun.downloadConfig();
        AppRun.registerAndLogin(PHONE);
        BindAlipayHintActivity cancelled = Robolectric.buildActivity(BindAlipayHintActivity.class).setup().get();
        cancelled.findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppRun.idleUntil(cancelled::isFinishing, 20000));

        Map<String, String> authorised = new HashMap<>();
        authorised.put("resultStatus", "9000");
        authorised.put("memo", "");
        authorised.put("result", "success=true&result_code=200&auth_code=A1b2C3&user_id=2088102177081234");
        AuthTask.setTestResult(authorised);
        BindAlipayHintActivity bind = Robolectric.buildActivity(BindAlipayHintActivity.class).setup().get();
        bind.findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppRun.idleUntil(bind::isFinishing, 20000));
        assertTrue(AppRun.toastTexts().contains("绑定成功!"));

        TakeMoneyByBActivity take = Robolectric.buildActivity(TakeMoneyByBActivity.class).setup().get();
        TextView type = take.findViewById(R.id.tv_take_money_type);
        assertTrue(AppRun.idleUntil(() -> "支付宝".equals(type.getText().toString()), 20000));
    }
}
