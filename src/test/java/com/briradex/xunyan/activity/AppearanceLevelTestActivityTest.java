package com.briradex.xunyan.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MainActivity;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.fragment.AIFindPersonFg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppearanceLevelTestActivityTest {

    /**
     * The people search's appearance test: a flat photo taken in the picture chooser has no face;
     * a photo with contrast gets a score and a comment computed from it on the result screen.
     */
    @Test
    public void photoTakenInTheChooserIsScored() throws Exception {
        AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000524");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppRun.idleUntil(() -> AIFindPersonFg.getInatance().get().isAdded(), 20000));
        main.findViewById(R.id.iv_people_search_bubble).performClick();
        AIFindPersonFg search = AIFindPersonFg.getInatance().get();
        assertTrue(AppRun.idleUntil(search::isVisible, 20000));
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        search.getView().findViewById(R.id.btn_appearance_level_test).performClick();
        AppearanceLevelTestActivity test = Robolectric.buildActivity(AppearanceLevelTestActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(MyApplicaiton.get()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        takeInChooser(test, 128, 128);
        String noFace = "未检测到人脸，请换一张照片";
        assertTrue(AppRun.toastTexts().toString(), AppRun.idleUntil(() -> AppRun.toastTexts().contains(noFace), 20000));

        takeInChooser(test, 90, 210);
        assertTrue(AppRun.toastTexts().toString(), AppRun.idleUntil(() -> shadowOf(test).peekNextStartedActivity() != null, 20000));
        AppearanceLevelTestResultActivity result = Robolectric.buildActivity(AppearanceLevelTestResultActivity.class,
                shadowOf(test).getNextStartedActivity()).setup().get();
        String score = ((TextView) result.findViewById(R.id.tv_appearance_count)).getText().toString();
        assertTrue(score, score.matches("\\d+分") && !score.equals("0分"));
        String comment = ((TextView) result.findViewById(R.id.tv_comment)).getText().toString();
        assertTrue(comment, comment.contains("岁"));
    }

    /**
     * Opens the picture chooser, taps its camera tile and takes a photo of grey squares of the two
     * levels; the chooser closes at once, before the photo is compressed.
     */
    private static void takeInChooser(AppearanceLevelTestActivity test, int dark, int light) throws Exception {
        test.findViewById(R.id.btn_get_picture).performClick();
        ActivityController<ChoosePhotoActivity> run = Robolectric.buildActivity(ChoosePhotoActivity.class, shadowOf(test).getNextStartedActivity()).setup();
        ChoosePhotoActivity chooser = run.get();
        RecyclerView grid = chooser.findViewById(R.id.mRecyclerview);
        assertTrue(AppRun.idleUntil(() -> {
            grid.measure(0, 0);
            grid.layout(0, 0, 720, 1280);
            return grid.getChildCount() > 0;
        }, 20000));
        grid.getChildAt(0).findViewById(R.id.iv_photo).performClick();
        AppRun.takePhoto(chooser, AppRun.squares(dark, light));
        run.pause().stop().destroy();
    }
}
