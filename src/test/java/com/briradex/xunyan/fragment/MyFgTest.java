package com.briradex.xunyan.fragment;

import static org.junit.Assert.assertTrue;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MainActivity;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.androiddesign.sub.MemberEditActivity;
import com.briradex.xunyan.method.UserMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFgTest {

    /** The profile tab shows the user's name, ID and the place chosen in the profile editor. */
    @Test
    public void summaryShowsNameIdAndChosenPlace() throws Exception {
        AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000209");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppRun.idleUntil(() -> MyFg.getInatance().get().isAdded(), 20000));
        main.findViewById(R.id.btn_news).performClick();
        int uid = MyApplicaiton.get().getUserID();
        assertTrue(AppRun.idleUntil(() -> UserMethod.getUser().getUid() == uid, 20000));
        String id = "ID:" + UserMethod.getUser().getUnique_id();
        assertTrue(texts().toString(), AppRun.idleUntil(() -> texts().contains("小明") && texts().contains(id), 20000));

        MemberEditActivity member = Robolectric.buildActivity(MemberEditActivity.class).setup().get();
        AppRun.addPhoto(member, 0);
        AppRun.savePlace(member);
        assertTrue(texts().toString(), AppRun.idleUntil(() -> texts().toString().contains("北京市.东城区"), 20000));
    }

    private static List<String> texts() {
        List<String> out = new ArrayList<>();
        AppRun.visibleTexts(MyFg.getInatance().get().getView(), out);
        return out;
    }
}
