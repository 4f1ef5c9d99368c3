package com.briradex.xunyan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CertificationActivityTest {

    /** An ID number whose check digit is wrong is refused; a valid one leads on to the face check. */
    @Test
    public void idNumberIsCheckedBeforeTheFaceCheck() throws Exception {
        CertificationActivity screen = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.certification_name_et)).setText("张三");
        EditText idNumber = screen.findViewById(R.id.certification_id_number_et);

        idNumber.setText("110105194912310021");
        screen.findViewById(R.id.certification_faceRecognition_btn).performClick();
        AppRun.idleUntil(() -> false, 200);
        assertTrue(AppRun.toastTexts().contains("身份证号码格式不对,请重新输入"));
        assertNull(ShadowDialog.getLatestDialog());

        idNumber.setText("11010519491231002X");
        screen.findViewById(R.id.certification_faceRecognition_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.btn_right).performClick();
        Intent face = shadowOf(screen).getNextStartedActivity();
        assertEquals(FaceCoverFindMeActivity.class.getName(), face.getComponent().getClassName());
        assertEquals("11010519491231002X", face.getStringExtra("userIdCard"));
    }
}
