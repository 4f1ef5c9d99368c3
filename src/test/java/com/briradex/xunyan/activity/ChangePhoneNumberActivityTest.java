package com.briradex.xunyan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.utils.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneNumberActivityTest {

    private static final String OLD = "13800000204";
    private static final String NEW = "13800000205";

    /** The old number is verified, the new one's code is checked (a wrong one is refused, A005), and the account then logs in by the new number. */
    @Test
    public void accountMovesToTheNewNumber() throws Exception {
        StandInServer server = AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin(OLD);
        int uid = MyApplicaiton.get().getUserID();

        Intent change = new Intent().putExtra("verificationCodeType", "change_phone");
        ChangePhoneNumberActivity screen = Robolectric.buildActivity(ChangePhoneNumberActivity.class, change).setup().get();
        EditText phone = screen.findViewById(R.id.change_phone_number_et);
        EditText code = screen.findViewById(R.id.change_phone_number_verification_code_et);
        String loginCode = server.lastCode(OLD);
        screen.findViewById(R.id.change_phone_number_getCode_btn).performClick();
        assertTrue(AppRun.idleUntil(() -> !loginCode.equals(server.lastCode(OLD)), 20000));
        code.setText(server.lastCode(OLD));
        screen.findViewById(R.id.change_phone_number_btn).performClick();
        assertTrue(AppRun.idleUntil(() -> phone.isEnabled(), 20000));

        phone.setText(NEW);
        screen.findViewById(R.id.change_phone_number_getCode_btn).performClick();
        assertTrue(AppRun.idleUntil(() -> server.lastCode(NEW) != null, 20000));
        String right = server.lastCode(NEW);
        code.setText(right.equals("111111") ? "222222" : "111111");
        screen.findViewById(R.id.change_phone_number_btn).performClick();
        String wrong = ConfigUtil.get().getLang("A005");
        assertTrue(AppRun.idleUntil(() -> AppRun.toastTexts().contains(wrong), 20000));
        code.setText(right);
        screen.findViewById(R.id.change_phone_number_btn).performClick();
        assertTrue(AppRun.idleUntil(screen::isFinishing, 20000));
        assertEquals(NEW, SpUtils.get().getStr("mobile", ""));

        CommonUtil.get().exitLogin();
        LoginFromCodeActivity login = Robolectric.buildActivity(LoginFromCodeActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(NEW);
        login.findViewById(R.id.btn_get_code).performClick();
        assertTrue(AppRun.idleUntil(() -> !right.equals(server.lastCode(NEW)), 20000));
        AppRun.typeCode(login, server.lastCode(NEW));
        assertTrue(AppRun.idleUntil(() -> MyApplicaiton.get().isLogin(), 20000));
        assertEquals(uid, MyApplicaiton.get().getUserID());
    }
}
