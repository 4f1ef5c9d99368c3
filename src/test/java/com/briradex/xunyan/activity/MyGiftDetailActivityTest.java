package com.briradex.xunyan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MainActivity;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.androiddesign.sub.MemberEditActivity;
import com.briradex.xunyan.chat.NewsFg;
import com.briradex.xunyan.fragment.HomeFg;
import com.briradex.xunyan.method.UserMethod;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyGiftDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /**
     * The owner's gift notices, reached from the main screen's unread holder and the gift-notice
     * card of the messages, tell who grabbed each gift and open its detail, where the greeting
     * shows with the take-back row (a gift grabbed without a greeting has the row too); the three
     * gifts are taken back, the monthly count going down, a notice is deleted, and the gift hall
     * (the gift cards' gift icon) no longer shows them as waiting to be given.
     */
    @Test
    public void ownerTakesBackGiftsFromTheNotices() throws Exception {
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000381");
        AppRun.giveGpsFix(23.1291, 113.2644);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        AppRun.server().addCoins(MyApplicaiton.get().getUserID(), 30);
        AppRun.releaseGift(first.get(), "第一份", true);
        AppRun.releaseGift(first.get(), "第二份", true);
        AppRun.releaseGift(first.get(), "第三份", true);
        first.pause().stop().destroy(); // the main screen closes, as logging out closes it
        AppRun.registerAndLogin("13800000382");
        int participant = MyApplicaiton.get().getUserID();
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(AppRun.idleUntil(() -> UserMethod.getUser().getUid() == participant, 20000));
        MemberEditActivity member = Robolectric.buildActivity(MemberEditActivity.class).setup().get();
        AppRun.addPhoto(member, 0); // the editor saves only with a photo in the avatar's place
        AppRun.savePlace(member); // 居住地 北京市 东城区
        second.pause().stop().destroy();
        AppRun.locate(23.1300, 113.2700);
        AppRun.grabGift(3).findViewById(R.id.btn_close).performClick(); // grabbed without a greeting
        for (int id = 1; id <= 2; id++) {
            Dialog grabbed = AppRun.grabGift(id);
            ((EditText) grabbed.findViewById(R.id.et_content)).setText("你好呀");
            grabbed.findViewById(R.id.btn_send).performClick();
            assertTrue(AppRun.idleUntil(() -> AppRun.toastTexts().contains("招呼已发送"), 20000));
        }

        AppRun.login("13800000381");
        // the push socket the main screen starts once logged in: the grabs' notices waited for it
        MainActivity main = AppRun.mainWithSocket();
        main.findViewById(R.id.bg_re).performClick();
        assertTrue(AppRun.idleUntil(() -> NewsFg.getInatance().get().isVisible(), 20000));
        RecyclerView cards = NewsFg.getInatance().get().getView().findViewById(R.id.mRecyclerview);
        assertTrue(AppRun.idleUntil(() -> texts(cards).contains("礼品通知"), 20000));
        while (shadowOf(main).getNextStartedActivity() != null) ;
        tap(cards, "礼品通知");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(GiftNotificationActivity.class.getName(), open.getComponent().getClassName());
        GiftNotificationActivity notices = Robolectric.buildActivity(GiftNotificationActivity.class, open).setup().get();
        RecyclerView list = notices.findViewById(R.id.mRecyclerview);
        assertTrue(AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 3, 20000));
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.contains("小明抢了你发布的玫瑰 点击查看"));

        takeBack(notices, list, 0, "你当月还可申请退回3次", true);
        takeBack(notices, list, 1, "你当月还可申请退回2次", true);
        takeBack(notices, list, 2, "你当月还可申请退回1次", false);
        // a long press offers 删除: the notice goes from the list once the server has deleted it
        list.getChildAt(0).findViewById(R.id.layout_item).performLongClick();
        shadowOf(MyApplicaiton.get()).getLatestPopupWindow().getContentView().performClick();
        assertTrue(AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 2, 20000));

        main.findViewById(R.id.iv_new_git).performClick();
        assertTrue(AppRun.idleUntil(() -> HomeFg.getInatance().get().isVisible(), 20000));
        while (shadowOf(main).getNextStartedActivity() != null) ;
        HomeFg.getInatance().get().getView().findViewById(R.id.iv_gift_img).performClick();
        GiftMasterActivity hall = Robolectric.buildActivity(GiftMasterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView sent = hall.findViewById(R.id.mRecyclerview);
        assertTrue(AppRun.idleUntil(() -> texts(sent).contains("第一份") && texts(sent).contains("第二份") && texts(sent).contains("第三份"), 20000));
        assertFalse(texts(sent).toString(), texts(sent).contains("待送出"));
    }

    /** A short tap on the card of the messages with this title, as a finger does (its scroll view reads the touch). */
    private static void tap(RecyclerView cards, String title) {
        View card = null;
        for (int i = 0; i < cards.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            AppRun.visibleTexts(cards.getChildAt(i), texts);
            if (texts.contains(title)) card = cards.getChildAt(i);
        }
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 20, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100, 20, 0));
    }

    /** Opens the gift of the notice at the position and takes it back, after the dialog tells the count left. */
    private static void takeBack(GiftNotificationActivity notices, RecyclerView list, int position, String left, boolean greeted) throws Exception {
        while (shadowOf(notices).getNextStartedActivity() != null) ;
        list.getChildAt(position).findViewById(R.id.layout_item).performClick();
        ActivityController<MyGiftDetailActivity> run = Robolectric.buildActivity(MyGiftDetailActivity.class,
                shadowOf(notices).getNextStartedActivity()).setup();
        MyGiftDetailActivity detail = run.get();
        RecyclerView page = detail.findViewById(R.id.mRecyclerview);
        assertTrue(AppRun.idleUntil(() -> texts(page).contains("申请退礼"), 20000));
        assertEquals(texts(page).toString(), greeted, texts(page).contains("你好呀"));
        // the participant (居住地 北京市 东城区) grabbed (and greeted) at 23.1300, 113.2700: 0.7 km from the gift (the owner's GPS fix in Baidu's coordinates)
        assertEquals(texts(page).toString(), greeted ? 2 : 1, Collections.frequency(texts(page), "北京市.东城区 0.7km"));
        // the time left shows in the app's orange (the colour resource, not its id)
        CharSequence remain = ((TextView) page.findViewById(R.id.tv_remain_time)).getText();
        assertEquals(detail.getResources().getColor(R.color.color33), ((Spanned) remain).getSpans(6, 7, ForegroundColorSpan.class)[0].getForegroundColor());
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
