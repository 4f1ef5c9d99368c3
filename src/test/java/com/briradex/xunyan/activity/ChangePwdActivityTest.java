package com.briradex.xunyan.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.network.ConfigUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangePwdActivityTest {

    private static final String PHONE = "13800000202";

    /** A wrong old password is refused (A301); the right one changes it, and the new one then logs in. */
    @Test
    public void changedPasswordLogsIn() throws Exception {
        AppRun.server();
        AppRun.downloadConfig();
        FillInInformationActivity info = AppRun.registerAndLogin(PHONE);
        Intent next;
        do {
            next = shadowOf(info).getNextStartedActivity();
        } while (!next.getComponent().getClassName().equals(SettingPwActivity.class.getName()));
        SettingPwActivity setPw = Robolectric.buildActivity(SettingPwActivity.class, next).setup().get();
        ((EditText) setPw.findViewById(R.id.et_pw)).setText("abc123");
        ((EditText) setPw.findViewById(R.id.et_affirm_pw)).setText("abc123");
        setPw.findViewById(R.id.btn_login).performClick();
        assertTrue(AppRun.idleUntil(() -> setPw.findViewById(R.id.dialog_user_agreement).getVisibility() == View.VISIBLE, 20000));

        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.change_pwd_old_pwd_et)).setText("abc999");
        ((EditText) change.findViewById(R.id.change_pwd_new_pwd_et)).setText("xyz789");
        ((EditText) change.findViewById(R.id.change_pwd_confirm_pwd_et)).setText("xyz789");
        change.findViewById(R.id.change_pwd_btn).performClick();
        String wrong = ConfigUtil.get().getLang("A301");
        assertTrue(AppRun.toastTexts().toString(), AppRun.idleUntil(() -> AppRun.toastTexts().contains(wrong), 20000));

        ((EditText) change.findViewById(R.id.change_pwd_old_pwd_et)).setText("abc123");
        change.findViewById(R.id.change_pwd_btn).performClick();
        assertTrue(AppRun.idleUntil(() -> AppRun.toastTexts().contains("修改成功") && change.isFinishing(), 20000));

        String token = MyApplicaiton.get().getToken();
        LoginFromCodeActivity login = Robolectric.buildActivity(LoginFromCodeActivity.class).setup().get();
        login.findViewById(R.id.btn_login_by_pw).performClick();
        ((EditText) login.findViewById(R.id.et_user_name)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_pw)).setText("xyz789");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(AppRun.idleUntil(() -> AppRun.toastTexts().contains("登录成功")
                && !token.equals(MyApplicaiton.get().getToken()), 20000));
    }
}
