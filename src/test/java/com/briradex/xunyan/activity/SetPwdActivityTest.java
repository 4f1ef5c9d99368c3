package com.briradex.xunyan.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.verify_code_view.VerificationCodeView;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.utils.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SetPwdActivityTest {

    private static final String PHONE = "13800000203";

    /**
     * A logged-out user resets the password by SMS (a wrong code is refused, A005) and logs in with
     * it; a code asked for on a screen left before the answer comes does not crash the app.
     */
    @Test
    public void forgottenPasswordIsResetBySms() throws Exception {
        StandInServer server = AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin(PHONE);
        CommonUtil.get().exitLogin();

        Intent forget = new Intent().putExtra("pwdType", "forget_login_pwd");
        SetPwdActivity screen = Robolectric.buildActivity(SetPwdActivity.class, forget).setup().get();
        ((EditText) screen.findViewById(R.id.verification_phone_et)).setText(PHONE);
        String loginCode = server.lastCode(PHONE);
        screen.findViewById(R.id.verification_gettingCode_tv).performClick();
        assertTrue(AppRun.idleUntil(() -> !loginCode.equals(server.lastCode(PHONE)), 20000));
        String code = server.lastCode(PHONE);
        VerificationCodeView codeView = screen.findViewById(R.id.verification_code_view);
        AppRun.typeCodeInto(codeView, code.equals("111111") ? "222222" : "111111");
        String wrong = ConfigUtil.get().getLang("A005");
        assertTrue(AppRun.idleUntil(() -> AppRun.toastTexts().contains(wrong), 20000));
        codeView.setEmpty();
        AppRun.typeCodeInto(codeView, code);
        assertTrue(AppRun.idleUntil(() -> screen.findViewById(R.id.set_pwd_et) != null, 20000));
        ((EditText) screen.findViewById(R.id.set_pwd_et)).setText("new321");
        ((EditText) screen.findViewById(R.id.set_pwd_confirm_et)).setText("new321");
        screen.findViewById(R.id.set_pwd_btn).performClick();
        assertTrue(AppRun.idleUntil(screen::isFinishing, 20000));

        LoginFromCodeActivity login = Robolectric.buildActivity(LoginFromCodeActivity.class).setup().get();
        login.findViewById(R.id.btn_login_by_pw).performClick();
        ((EditText) login.findViewById(R.id.et_user_name)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_pw)).setText("new321");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(AppRun.idleUntil(() -> AppRun.toastTexts().contains("登录成功") && MyApplicaiton.get().isLogin(), 20000));

        ActivityController<SetPwdActivity> left = Robolectric.buildActivity(SetPwdActivity.class, forget).setup();
        ((EditText) left.get().findViewById(R.id.verification_phone_et)).setText(PHONE);
        String usedCode = server.lastCode(PHONE);
        left.get().findViewById(R.id.verification_gettingCode_tv).performClick();
        left.pause().stop().destroy();
        assertTrue(AppRun.idleUntil(() -> !usedCode.equals(server.lastCode(PHONE)), 20000));
        AppRun.idleUntil(() -> false, 2000); // the answer and the countdown's first tick would come here
    }
}
