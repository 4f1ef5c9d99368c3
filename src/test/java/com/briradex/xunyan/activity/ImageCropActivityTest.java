package com.briradex.xunyan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageCropActivityTest {

    /**
     * A crop screen opened without a crop type (as the photograph screen opens it for the picture its
     * camera takes) checks the uploaded crop: a flat picture has no face and says so; a picture
     * with contrast passes and the screen closes with its result.
     */
    @Test
    public void cropIsCheckedForAFace() throws Exception {
        AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000531");

        ImageCropActivity flat = AppRun.cropScreen(AppRun.squares(128, 128));
        flat.findViewById(R.id.tv_right).performClick();
        String noFace = "未检测到人脸，请换一张照片";
        List<String> texts = new ArrayList<>();
        assertTrue(AppRun.idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            texts.clear();
            if (dialog != null && dialog.isShowing()) AppRun.visibleTexts(dialog.getWindow().getDecorView(), texts);
            return texts.contains(noFace);
        }, 20000));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close).performClick();
        assertTrue(flat.isFinishing());

        ImageCropActivity face = AppRun.cropScreen(AppRun.squares(60, 200));
        face.findViewById(R.id.tv_right).performClick();
        assertTrue(AppRun.idleUntil(face::isFinishing, 20000));
        assertEquals(Activity.RESULT_OK, shadowOf(face).getResultCode());
    }
}
