package com.briradex.xunyan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MainActivity;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.fragment.IParticipationGiftFg;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GiftMasterActivityTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** The gift hall lists the gifts I released, waiting to be given; an item opens its detail. */
    @Test
    public void sentPageListsReleasedGift() throws Exception {
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000371");
        AppRun.giveGpsFix(23.1291, 113.2644);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.server().addCoins(MyApplicaiton.get().getUserID(), 10);
        AppRun.releaseGift(main, "大家快来抢", true);

        ActivityController<GiftMasterActivity> hallRun = Robolectric.buildActivity(GiftMasterActivity.class).setup();
        GiftMasterActivity hall = hallRun.get();
        assertTrue(((RadioButton) hall.findViewById(R.id.btn_i_send)).isChecked());
        List<String> texts = new ArrayList<>();
        RecyclerView[] sent = new RecyclerView[1];
        assertTrue(AppRun.idleUntil(() -> {
            sent[0] = hall.findViewById(R.id.mRecyclerview);
            if (sent[0] == null) return false;
            sent[0].measure(0, 0);
            sent[0].layout(0, 0, 720, 2000);
            texts.clear();
            AppRun.visibleTexts(sent[0], texts);
            return texts.contains("大家快来抢");
        }, 20000));
        assertTrue(texts.toString(), texts.contains("待送出"));
        sent[0].getChildAt(0).performClick();
        assertEquals(MyGiftDetail2Activity.class.getName(),
                shadowOf(hall).getNextStartedActivity().getComponent().getClassName());

        // the third tab, "我参与的", shows the gifts another user grabbed
        hallRun.pause().stop().destroy();
        AppRun.registerAndLogin("13800000372");
        AppRun.locate(23.1300, 113.2700);
        AppRun.grabGift(1);
        GiftMasterActivity joined = Robolectric.buildActivity(GiftMasterActivity.class).setup().get();
        joined.findViewById(R.id.btn_i_participation).performClick();
        assertEquals(2, ((ViewPager) joined.findViewById(R.id.mViewpager)).getCurrentItem());
        RecyclerView list = IParticipationGiftFg.getInatance(joined).get().getView().findViewById(R.id.mRecyclerview);
        boolean shown = AppRun.idleUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 720, 2000);
            texts.clear();
            AppRun.visibleTexts(list, texts);
            return texts.contains("大家快来抢");
        }, 20000);
        assertTrue(texts.toString(), shown);
    }
}
