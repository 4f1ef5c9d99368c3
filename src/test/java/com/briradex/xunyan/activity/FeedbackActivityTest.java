package com.briradex.xunyan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /** Feedback without a type is refused; with a type, text and a screenshot picked from the gallery it is uploaded and sent. */
    @Test
    public void feedbackWithScreenshotIsSent() throws Exception {
        AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000208");

        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.feedback_content_et)).setText("礼物列表打不开");
        screen.findViewById(R.id.feedback_submit_btn).performClick();
        assertTrue(AppRun.toastTexts().contains("问题类型不能为空！"));

        screen.findViewById(R.id.feedback_select_type_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.feedback_problem_type_ok).performClick();
        AppRun.putInGallery("shot.jpg", android.graphics.Color.GRAY);
        GridView grid = screen.findViewById(R.id.feedback_content_gv);
        grid.performItemClick(null, 0, 0);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MultiImagePickerActivity.class.getName(), pick.getComponent().getClassName());
        MultiImagePickerActivity picker = Robolectric.buildActivity(MultiImagePickerActivity.class, pick).setup().get();
        GridView pictures = picker.findViewById(R.id.image_pick_grid);
        assertTrue(AppRun.idleUntil(() -> pictures.getAdapter().getCount() == 1, 20000));
        pictures.measure(0, 0);
        pictures.layout(0, 0, 720, 1280);
        pictures.getChildAt(0).findViewById(R.id.multi_image_picker_item_image_view).performClick();
        picker.findViewById(R.id.image_pick_complete).performClick();
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(2, grid.getAdapter().getCount());
        screen.findViewById(R.id.feedback_submit_btn).performClick();
        assertTrue(AppRun.idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog.isShowing() && dialog.findViewById(R.id.feedback_complete_ok) != null;
        }, 20000));
    }
}
