package com.briradex.xunyan.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MainActivity;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;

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
public class MyGiftDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /**
     * The owner's gift notices tell who grabbed each gift and open its detail, where the greeting
     * shows with the take-back row; both gifts are taken back, the monthly count going down, and
     * no longer show as waiting to be given.
     */
    @Test
    public void ownerTakesBackGiftsFromTheNotices() throws Exception {
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000381");
        AppRun.giveGpsFix(23.1291, 113.2644);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.server().addCoins(MyApplicaiton.get().getUserID(), 20);
        AppRun.releaseGift(main, "第一份", true);
        AppRun.releaseGift(main, "第二份", true);
        AppRun.registerAndLogin("13800000382");
        AppRun.locate(23.1300, 113.2700);
        for (int id = 1; id <= 2; id++) {
            Dialog grabbed = AppRun.grabGift(id);
            ((EditText) grabbed.findViewById(R.id.et_content)).setText("你好呀");
            grabbed.findViewById(R.id.btn_send).performClick();
            assertTrue(AppRun.idleUntil(() -> AppRun.toastTexts().contains("招呼已发送"), 20000));
        }

        AppRun.login("13800000381");
        Intent open = new Intent(MyApplicaiton.get(), GiftNotificationActivity.class).putExtra("msg_type", 2);
        GiftNotificationActivity notices = Robolectric.buildActivity(GiftNotificationActivity.class, open).setup().get();
        RecyclerView list = notices.findViewById(R.id.mRecyclerview);
        assertTrue(AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 2, 20000));
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.contains("小明抢了你发布的玫瑰 点击查看"));

        takeBack(notices, list, 0, "你当月还可申请退回3次");
        takeBack(notices, list, 1, "你当月还可申请退回2次");

        GiftMasterActivity hall = Robolectric.buildActivity(GiftMasterActivity.class).setup().get();
        RecyclerView sent = hall.findViewById(R.id.mRecyclerview);
        assertTrue(AppRun.idleUntil(() -> texts(sent).contains("第一份") && texts(sent).contains("第二份"), 20000));
        assertFalse(texts(sent).toString(), texts(sent).contains("待送出"));
    }

    /** Opens the gift of the notice at the position and takes it back, after the dialog tells the count left. */
    private static void takeBack(GiftNotificationActivity notices, RecyclerView list, int position, String left) throws Exception {
        while (shadowOf(notices).getNextStartedActivity() != null) ;
        list.getChildAt(position).findViewById(R.id.layout_item).performClick();
        ActivityController<MyGiftDetailActivity> run = Robolectric.buildActivity(MyGiftDetailActivity.class,
                shadowOf(notices).getNextStartedActivity()).setup();
        MyGiftDetailActivity detail = run.get();
        RecyclerView page = detail.findViewById(R.id.mRecyclerview);
        assertTrue(AppRun.idleUntil(() -> texts(page).contains("申请退礼"), 20000));
        assertTrue(texts(page).toString(), texts(page).contains("你好呀"));
        detail.findViewById(R.id.btn_take_back_gift).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).toString(), texts(confirm.getWindow().getDecorView()).contains(left));
        confirm.findViewById(R.id.btn_right).performClick();
        assertTrue(AppRun.idleUntil(() -> !texts(page).contains("申请退礼"), 20000));
        assertTrue(AppRun.toastTexts().contains("礼品已退回"));
        run.pause().stop().destroy();
    }

    private static List<String> texts(View view) {
        view.measure(0, 0);
        view.layout(0, 0, 720, 4000);
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(view, texts);
        return texts;
    }
}
