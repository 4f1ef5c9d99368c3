package com.briradex.xunyan.activity.androiddesign.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.SettingActivity;
import com.briradex.xunyan.model.requestmodel.RemoveBlackFriend_Rq;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BlackFriendActivityTest {

    /** The blacklist from the settings shows the blocked user, and its remove button takes them off. */
    @Test
    public void blacklistShowsAndRemovesABlockedUser() throws Exception {
        AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000107");
        int blocked = MyApplicaiton.get().getUserID();
        AppRun.registerAndLogin("13800000108");
        RemoveBlackFriend_Rq pull = new RemoveBlackFriend_Rq();
        pull.setUid(MyApplicaiton.get().getUserID());
        pull.setFriend_id(blocked);
        final boolean[] pulled = new boolean[1];
        InterfaceMethods.addFriendToBlackList(pull, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                pulled[0] = true;
            }

            @Override
            public void onError(BaseRespose respose) {
            }
        });
        assertTrue(AppRun.idleUntil(() -> pulled[0], 20000));

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        while (shadowOf(settings).getNextStartedActivity() != null) {
        }
        RecyclerView rows = settings.findViewById(R.id.mRc);
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 4000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            AppRun.visibleTexts(rows.getChildAt(i), texts);
            if (texts.contains("黑名单")) rows.getChildAt(i).performClick();
        }
        Intent open = shadowOf(settings).getNextStartedActivity();
        BlackFriendActivity black = Robolectric.buildActivity(BlackFriendActivity.class, open).setup().get();
        RecyclerView list = ((com.briradex.xunyan.customview.refreshLayout.SmartRefreshLayout)
                black.findViewById(R.id.refreshLayout)).getRefreshableView();
        assertTrue(AppRun.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 20000));
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(list, texts);
        assertTrue(texts.toString(), texts.contains("小明"));

        View remove = list.getChildAt(0).findViewById(R.id.tv_remove);
        remove.performClick();
        assertTrue(AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 0, 20000));
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
