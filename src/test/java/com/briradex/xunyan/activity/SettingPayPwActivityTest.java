package com.briradex.xunyan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.R;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.network.ConfigUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SettingPayPwActivityTest {

    private static final String PHONE = "13800000403";

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** The security settings' pay password: an SMS code is checked, a mismatch is refused ("密码不一致"), then the password is set. */
    @Test
    public void payPasswordIsSetAfterTheSmsCode() throws Exception {
        StandInServer server = AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin(PHONE);
        String loginCode = server.lastCode(PHONE);
        SettingSecurityActivity security = Robolectric.buildActivity(SettingSecurityActivity.class).setup().get();
        while (shadowOf(security).getNextStartedActivity() != null) ; // the screens opened at registration
        RecyclerView menu = security.findViewById(R.id.mRecyclerview);
        menu.getChildAt(3).performClick(); // 支付密码
        Intent check = shadowOf(security).getNextStartedActivity();
        assertEquals(CheckCodeActivity.class.getName(), check.getComponent().getClassName());

        CheckCodeActivity code = Robolectric.buildActivity(CheckCodeActivity.class, check).setup().get();
        assertEquals(PHONE, ((EditText) code.findViewById(R.id.et_phone_number)).getText().toString());
        code.findViewById(R.id.btn_get_code).performClick();
        assertTrue(AppRun.idleUntil(() -> !loginCode.equals(server.lastCode(PHONE)), 20000));
        List<EditText> boxes = new ArrayList<>();
        collect(code.findViewById(R.id.verification_code_view), boxes);
        String sms = server.lastCode(PHONE);
        for (int i = 0; i < boxes.size(); i++) boxes.get(i).setText(String.valueOf(sms.charAt(i)));
        code.findViewById(R.id.btn_login).performClick();
        assertTrue(AppRun.idleUntil(() -> shadowOf(code).peekNextStartedActivity() != null, 20000));

        SettingPayPwActivity setPw = Robolectric.buildActivity(SettingPayPwActivity.class, shadowOf(code).getNextStartedActivity()).setup().get();
        ((EditText) setPw.findViewById(R.id.et_pw)).setText("123456");
        ((EditText) setPw.findViewById(R.id.et_affirm_pw)).setText("123457");
        setPw.findViewById(R.id.btn_login).performClick();
        assertTrue(AppRun.toastTexts().contains("密码不一致"));
        ((EditText) setPw.findViewById(R.id.et_affirm_pw)).setText("123456");
        setPw.findViewById(R.id.btn_login).performClick();
        assertTrue(AppRun.idleUntil(setPw::isFinishing, 20000));
        assertTrue(AppRun.toastTexts().contains(ConfigUtil.get().getLang("A000")));
        assertEquals(1, SpUtils.get().getInt("is_pay_pass"));
    }

    private static void collect(View view, List<EditText> out) {
        if (view instanceof EditText) {
            out.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
