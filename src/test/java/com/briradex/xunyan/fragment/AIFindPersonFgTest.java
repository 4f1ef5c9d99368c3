package com.briradex.xunyan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MainActivity;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.FindPeopleResultActivity;
import com.briradex.xunyan.activity.ImageCropActivity;
import com.briradex.xunyan.activity.androiddesign.sub.EditActivity;
import com.briradex.xunyan.activity.androiddesign.sub.MemberEditActivity;
import com.briradex.xunyan.method.UserMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AIFindPersonFgTest {

    /**
     * The main screen's bubble opens the people search; a photo taken with the camera and cropped
     * finds the user whose avatar is nearest to it (a bright one) before the one with a dark avatar.
     */
    @Test
    public void bubbleSearchFindsTheNearestAvatar() throws Exception {
        AppRun.server();
        AppRun.downloadConfig();
        person("13800000521", "亮亮", AppRun.squares(120, 230));
        person("13800000522", "暗暗", AppRun.squares(10, 70));
        AppRun.registerAndLogin("13800000523");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppRun.idleUntil(() -> AIFindPersonFg.getInatance().get().isAdded(), 20000));
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        main.findViewById(R.id.iv_people_search_bubble).performClick();
        AIFindPersonFg search = AIFindPersonFg.getInatance().get();
        assertTrue(AppRun.idleUntil(search::isVisible, 20000));
        search.getView().findViewById(R.id.btn_get_picture).performClick();
        AppRun.takePhoto(main, AppRun.squares(110, 220));
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        ImageCropActivity cropper = Robolectric.buildActivity(ImageCropActivity.class, crop).setup().get();
        cropper.findViewById(R.id.tv_right).performClick();
        assertTrue(AppRun.toastTexts().toString(), AppRun.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 20000));
        Intent found = shadowOf(main).getNextStartedActivity();
        assertEquals(FindPeopleResultActivity.class.getName(), found.getComponent().getClassName());
        FindPeopleResultActivity result = Robolectric.buildActivity(FindPeopleResultActivity.class, found).setup().get();
        assertEquals("亮亮", ((TextView) result.findViewById(R.id.tv_user_name)).getText().toString());
        assertTrue(((TextView) result.findViewById(R.id.tv_similarity)).getText().toString().startsWith("相似度"));
    }

    /** Registers the number, then gives it a nickname and the picture as avatar in the profile editor. */
    private static void person(String phone, String nickname, Bitmap picture) throws Exception {
        AppRun.registerAndLogin(phone);
        ActivityController<MainActivity> mainRun = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(AppRun.idleUntil(() -> MyFg.getInatance().get().isAdded(), 20000));
        mainRun.get().findViewById(R.id.btn_news).performClick();
        int uid = MyApplicaiton.get().getUserID();
        assertTrue(AppRun.idleUntil(() -> UserMethod.getUser() != null && UserMethod.getUser().getUid() == uid, 20000));
        MemberEditActivity member = Robolectric.buildActivity(MemberEditActivity.class).setup().get();
        AppRun.addPhoto(member, 0, picture);

        ListView fields = member.findViewById(R.id.listView);
        fields.measure(0, 0);
        fields.layout(0, 0, 720, 2000);
        fields.getChildAt(0).performClick();
        Intent open = shadowOf(member).getNextStartedActivityForResult().intent;
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, open).setup().get();
        ((EditText) edit.findViewById(R.id.et_content)).setText(nickname);
        edit.findViewById(R.id.btn_right).performClick();
        shadowOf(member).receiveResult(open, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        member.findViewById(R.id.btn_right).performClick();
        assertTrue(AppRun.idleUntil(member::isFinishing, 20000));
        mainRun.pause().stop().destroy();
    }
}
