package com.briradex.xunyan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TradingRecordActivityTest {

    private static final String PHONE = "13800000402";

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @After
    public void unpaidAgain() {
        PayTask.setTestResult(null);
    }

    /** The records are empty before any payment ("暂无数据"); a paid top-up is then listed and its detail shows the coins and amount. */
    @Test
    public void paidTopUpIsListedWithItsDetail() throws Exception {
        AppRun.downloadConfig();
        AppRun.registerAndLogin(PHONE);
        TopUpActivity topUp = Robolectric.buildActivity(TopUpActivity.class).setup().get();
        RecyclerView prices = topUp.findViewById(R.id.mRecyclerview);
        assertTrue(AppRun.idleUntil(() -> prices.getAdapter() != null && prices.getAdapter().getItemCount() > 0, 20000));
        while (shadowOf(topUp).getNextStartedActivity() != null) ; // the screens opened at registration

        topUp.findViewById(R.id.tv_right).performClick();
        ActivityController<TradingRecordActivity> emptyRun = Robolectric.buildActivity(TradingRecordActivity.class, shadowOf(topUp).getNextStartedActivity()).setup();
        TradingRecordActivity empty = emptyRun.get();
        RecyclerView emptyList = empty.findViewById(R.id.mRecyclerview);
        assertTrue(AppRun.toastTexts().contains("暂无数据"));
        AppRun.idleUntil(() -> false, 1500);
        assertEquals(1, emptyList.getAdapter().getItemCount()); // the empty view only
        emptyRun.pause().stop().destroy();

        PayTask.setTestResult("9000");
        prices.getChildAt(1).performClick(); // 30元: 300 coins and 10 given
        topUp.findViewById(R.id.btn_agree).performClick();
        topUp.findViewById(R.id.btn_top_up).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        assertTrue(AppRun.idleUntil(() -> shadowOf(topUp).peekNextStartedActivity() != null, 20000));
        shadowOf(topUp).getNextStartedActivity();

        topUp.findViewById(R.id.tv_right).performClick();
        TradingRecordActivity records = Robolectric.buildActivity(TradingRecordActivity.class, shadowOf(topUp).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.mRecyclerview);
        assertTrue(AppRun.idleUntil(() -> texts(list).contains("充值"), 20000));
        assertTrue(texts(list).toString(), texts(list).contains("+310" + records.getString(R.string.lizuan_name)));
        assertTrue(texts(list).contains("30.0元"));

        list.getChildAt(0).performClick();
        Intent open = shadowOf(records).getNextStartedActivity();
        TradingRecordDetailActivity detail = Robolectric.buildActivity(TradingRecordDetailActivity.class, open).setup().get();
        assertTrue(AppRun.idleUntil(() -> texts(detail.findViewById(R.id.mRecyclerview)).contains("30元"), 20000));
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("充值") && shown.contains("支付宝") && shown.contains("支付成功"));
    }

    private static List<String> texts(android.view.View view) {
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(view, texts);
        return texts;
    }
}
