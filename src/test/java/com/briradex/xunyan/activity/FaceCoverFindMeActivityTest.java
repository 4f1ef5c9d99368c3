package com.briradex.xunyan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.utils.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FaceCoverFindMeActivityTest {

    private static final String PHONE = "13800000212";

    /** The face photo is uploaded and sent with the name and ID number; the certification is kept for the next login. */
    @Test
    public void facePhotoCertifiesTheUser() throws Exception {
        StandInServer server = AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin(PHONE);
        final boolean[] done = new boolean[1];
        FaceCoverFindMeActivity.setFaceCoverListenter(new FaceCoverFindMeActivity.SetFaceCoverListenter() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onError(String lang) {
            }
        });
        AppRun.certify();
        assertTrue(AppRun.idleUntil(() -> done[0], 20000));

        CommonUtil.get().exitLogin();
        LoginFromCodeActivity login = Robolectric.buildActivity(LoginFromCodeActivity.class).setup().get();
        String code = server.lastCode(PHONE);
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(PHONE);
        login.findViewById(R.id.btn_get_code).performClick();
        assertTrue(AppRun.idleUntil(() -> !code.equals(server.lastCode(PHONE)), 20000));
        AppRun.typeCode(login, server.lastCode(PHONE));
        assertTrue(AppRun.idleUntil(() -> MyApplicaiton.get().isLogin(), 20000));
        assertEquals(1, MyApplicaiton.get().getIdCheck());
    }
}
