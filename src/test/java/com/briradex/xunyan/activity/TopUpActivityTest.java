package com.briradex.xunyan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TopUpActivityTest {

    private static final String PHONE = "13800000401";

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @After
    public void unpaidAgain() {
        PayTask.setTestResult(null);
    }

    /** An Alipay top-up left unpaid adds no coins ("充值失败"); once Alipay answers paid, the coins arrive and the order opens. */
    @Test
    public void unpaidTopUpAddsNothingAndPaidOneAddsCoins() throws Exception {
        AppRun.downloadConfig();
        AppRun.registerAndLogin(PHONE);
        TopUpActivity topUp = Robolectric.buildActivity(TopUpActivity.class).setup().get();
        TextView balance = topUp.findViewById(R.id.tv_remaining_sum);
        RecyclerView prices = topUp.findViewById(R.id.mRecyclerview);
        assertTrue(AppRun.idleUntil(() -> prices.getAdapter() != null && prices.getAdapter().getItemCount() == 6, 20000));
        assertEquals("0", balance.getText().toString());

        topUp.findViewById(R.id.btn_top_up).performClick();
        assertTrue(dialogTexts().contains("请确认已阅读并同意"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick(); // 已阅读并同意
        assertTrue(dialogTexts().toString(), dialogTexts().contains("“寻颜”想要打开“支付宝”"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick(); // 打开
        assertTrue(AppRun.toastTexts().toString(), AppRun.idleUntil(() -> AppRun.toastTexts().contains("充值失败"), 20000));
        assertEquals("0", balance.getText().toString());

        while (shadowOf(topUp).getNextStartedActivity() != null) ; // the screens opened at registration
        PayTask.setTestResult("9000");
        topUp.findViewById(R.id.btn_top_up).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        assertTrue(AppRun.idleUntil(() -> shadowOf(topUp).peekNextStartedActivity() != null, 20000));
        assertEquals("60", balance.getText().toString());
        assertTrue(AppRun.toastTexts().contains("支付成功"));
        Intent detail = shadowOf(topUp).getNextStartedActivity();
        assertEquals(TradingRecordDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("order_detail", detail.getStringExtra(topUp.getString(R.string.api_data_name)));
    }

    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(dialog.getWindow().getDecorView(), texts);
        return texts;
    }
}
