package com.briradex.xunyan.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest {

    /** Another user's page shows that user's ID and offers a gift chat instead of editing. */
    @Test
    public void otherUsersPageOffersGiftChat() throws Exception {
        AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000210");
        int other = MyApplicaiton.get().getUserID();
        AppRun.registerAndLogin("13800000211");

        Intent show = new Intent().putExtra(MyApplicaiton.get().getString(R.string.uid), other);
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class, show).setup().get();
        List<String> texts = new ArrayList<>();
        assertTrue(texts.toString(), AppRun.idleUntil(() -> {
            texts.clear();
            AppRun.visibleTexts(detail.getWindow().getDecorView(), texts);
            return texts.contains("发礼私聊") && texts.contains("寻颜号:" + (100000 + other));
        }, 20000));
    }
}
