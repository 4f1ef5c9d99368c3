package com.briradex.xunyan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MainActivity;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.GiftMasterActivity;
import com.briradex.xunyan.activity.androiddesign.sub.MemberEditActivity;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.douyin.DouyinHomeFg;
import com.briradex.xunyan.method.UserMethod;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HomeFgTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /**
     * Gifts released from the main screen's gift button show as cards to another user, who opens
     * them with the same button (their texts on their photos) and grabs them until the chances run
     * out, which leaves no batch saved; the cards' gift icon opens the gift hall, and the 首页 tab
     * switches back to the feed. The cards show each owner's age: the filter's age range (18 to 35
     * as it opens) leaves out the gift of a certified owner born on 1 January 1980 (a birthday set
     * in the profile editor), which shows alone to a wider range with 实名认证, with the badge and 摩羯座;
     * each card shows its owner's constellation.
     */
    @Test
    public void nearbyGiftCardsAreGrabbedUntilNoChanceLeft() throws Exception {
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000311");
        AppRun.giveGpsFix(23.1291, 113.2644);
        ActivityController<MainActivity> owner = Robolectric.buildActivity(MainActivity.class).setup();
        AppRun.server().addCoins(MyApplicaiton.get().getUserID(), 30);
        for (int i = 1; i <= 3; i++) {
            AppRun.releaseGift(owner.get(), "礼物" + i, true);
        }
        owner.pause().stop().destroy(); // the main screen closes, as logging out closes it
        AppRun.registerAndLogin("13800000313");
        int elder = MyApplicaiton.get().getUserID();
        owner = Robolectric.buildActivity(MainActivity.class).setup();
        AppRun.server().addCoins(elder, 10);
        AppRun.certify();
        assertTrue(AppRun.idleUntil(() -> UserMethod.getUser().getUid() == elder, 20000));
        MemberEditActivity member = Robolectric.buildActivity(MemberEditActivity.class).setup().get();
        AppRun.addPhoto(member, 0); // the editor saves only with a photo in the avatar's place
        AppRun.saveBirthday(member, 1980, 0, 1);
        AppRun.releaseGift(owner.get(), "年长者的礼物", true);
        owner.pause().stop().destroy();

        AppRun.registerAndLogin("13800000312");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppRun.idleUntil(() -> HomeFg.getInatance().get().isAdded(), 20000));
        main.findViewById(R.id.iv_new_git).performClick();
        assertTrue(AppRun.idleUntil(() -> HomeFg.getInatance().get().isVisible(), 20000));
        RecyclerView cards = HomeFg.getInatance().get().getView().findViewById(R.id.mRecyclerView);
        filter(cards, true, R.id.rb_real_name);
        assertTrue(AppRun.idleUntil(() -> cardTexts(cards).toString().equals("[年长者的礼物]"), 20000));
        List<String> shown = new ArrayList<>();
        AppRun.visibleTexts(cards, shown);
        assertTrue(shown.toString(), shown.contains(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1980)));
        assertTrue(shown.toString(), shown.contains("摩羯座")); // born on 1 January
        assertTrue(cards.getChildAt(0).findViewById(R.id.iv_statues_img).isShown()); // the 实名认证 badge
        filter(cards, false, R.id.rb_all);
        assertTrue(AppRun.idleUntil(() -> cardTexts(cards).size() == 3, 20000));
        assertTrue(cardTexts(cards).toString(), cardTexts(cards).contains("礼物3"));
        shown.clear();
        AppRun.visibleTexts(cards, shown);
        assertTrue(shown.toString(), shown.contains("18"));
        // the same owner's constellation on each card, and no badge: that owner is not certified
        Set<String> stars = new HashSet<>();
        for (int i = 0; i < cards.getChildCount(); i++) {
            stars.add(((TextView) cards.getChildAt(i).findViewById(R.id.tv_star)).getText().toString());
            assertFalse(cards.getChildAt(i).findViewById(R.id.iv_statues_img).isShown());
        }
        assertTrue(stars.toString(), stars.size() == 1 && stars.iterator().next().endsWith("座"));
        for (int id : new int[]{R.id.tv_user_name, R.id.tv_content, R.id.tv_distance, R.id.tv_num}) {
            assertTrue(onPhoto(cards.getChildAt(0), id));
        }
        for (int i = 0; i < 3; i++) {
            cards.getChildAt(0).findViewById(R.id.iv_home_rob_gift).performClick();
            AppRun.idleUntil(() -> false, 300);
        }
        assertTrue(AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_make_chance) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_make_chance).isShown(), 20000));
        // once the server has the grabs, no saved batch is left to be sent for the next account
        assertTrue(AppRun.idleUntil(() -> SpUtils.get().getStr("gift_ids", "").isEmpty(), 20000));
        filter(cards, false, R.id.rb_all);
        assertTrue(AppRun.idleUntil(() -> cardTexts(cards).isEmpty(), 20000));

        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        HomeFg.getInatance().get().getView().findViewById(R.id.iv_gift_img).performClick();
        assertEquals(GiftMasterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.btn_my).performClick();
        assertTrue(AppRun.idleUntil(() -> DouyinHomeFg.getInstance().isVisible() && HomeFg.getInatance().get().isHidden(), 20000));
    }

    /**
     * The filter opened to any sex (the cards show the opposite sex by default) with the auth
     * choice, and to ages up to 60 when wide (its upper handle drawn to the end).
     */
    private static void filter(RecyclerView cards, boolean wide, int auth) {
        cards.getRootView().findViewById(R.id.tv_selection).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.rb_null).performClick();
        filter.findViewById(auth).performClick();
        if (wide) {
            View ages = filter.findViewById(R.id.rangeSeekBar);
            ages.layout(0, 0, 720, 80);
            ages.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 720, 40, 0));
            ages.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 720, 40, 0));
        }
        filter.cancel();
    }

    /** Whether the card's view lies on the card's photo, within the card's bounds. */
    private static boolean onPhoto(View card, int id) {
        Rect view = new Rect();
        Rect photo = new Rect();
        card.findViewById(id).getDrawingRect(view);
        ((ViewGroup) card).offsetDescendantRectToMyCoords(card.findViewById(id), view);
        card.findViewById(R.id.iv_photo).getDrawingRect(photo);
        ((ViewGroup) card).offsetDescendantRectToMyCoords(card.findViewById(R.id.iv_photo), photo);
        return photo.intersect(0, 0, card.getWidth(), card.getHeight()) && photo.contains(view);
    }

    /** The messages on the laid-out cards. */
    private static List<String> cardTexts(RecyclerView cards) {
        cards.measure(0, 0);
        cards.layout(0, 0, 720, 1280);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < cards.getChildCount(); i++) {
            texts.add(((android.widget.TextView) cards.getChildAt(i).findViewById(R.id.tv_content)).getText().toString());
        }
        return texts;
    }
}
