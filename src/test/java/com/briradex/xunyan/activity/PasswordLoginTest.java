package com.briradex.xunyan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.network.ConfigUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    private static final String PHONE = "13800000005";

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** A new user sets the first login password; a wrong one is then refused (A006) and the right one logs in. */
    @Test
    public void firstPasswordThenPasswordLogin() throws Exception {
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
        View agreement = setPw.findViewById(R.id.dialog_user_agreement);
        assertTrue(AppRun.idleUntil(() -> agreement.getVisibility() == View.VISIBLE, 20000));

        String token = MyApplicaiton.get().getToken();
        LoginFromCodeActivity login = Robolectric.buildActivity(LoginFromCodeActivity.class).setup().get();
        login.findViewById(R.id.btn_login_by_pw).performClick();
        ((EditText) login.findViewById(R.id.et_user_name)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_pw)).setText("abc124");
        login.findViewById(R.id.btn_login).performClick();
        String refused = ConfigUtil.get().getLang("A006");
        assertTrue(AppRun.toastTexts().toString(), AppRun.idleUntil(() -> AppRun.toastTexts().contains(refused), 20000));
        assertEquals(token, MyApplicaiton.get().getToken());

        Thread.sleep(600); // the button ignores a second press within 500 ms
        ((EditText) login.findViewById(R.id.et_pw)).setText("abc123");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(AppRun.idleUntil(() -> AppRun.toastTexts().contains("登录成功"), 20000));
        assertNotEquals(token, MyApplicaiton.get().getToken());
    }
}
