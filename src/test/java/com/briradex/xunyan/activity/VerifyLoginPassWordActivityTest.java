package com.briradex.xunyan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.verify_code_view.VerificationCodeView;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.utils.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VerifyLoginPassWordActivityTest {

    private static final String PHONE = "13800000207";

    /** The confirm button appears only for the right code (a wrong one is refused, A005); logging in again withdraws the cancellation. */
    @Test
    public void cancellationIsWithdrawnByLoggingInAgain() throws Exception {
        StandInServer server = AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin(PHONE);

        VerifyLoginPassWordActivity screen = Robolectric.buildActivity(VerifyLoginPassWordActivity.class).setup().get();
        String loginCode = server.lastCode(PHONE);
        screen.findViewById(R.id.tv_verification_getCode).performClick();
        assertTrue(AppRun.idleUntil(() -> !loginCode.equals(server.lastCode(PHONE)), 20000));
        String code = server.lastCode(PHONE);
        VerificationCodeView codeView = screen.findViewById(R.id.verification_code_view);
        AppRun.typeCodeInto(codeView, code.equals("111111") ? "222222" : "111111");
        String wrong = ConfigUtil.get().getLang("A005");
        assertTrue(AppRun.idleUntil(() -> AppRun.toastTexts().contains(wrong), 20000));
        View confirm = screen.findViewById(R.id.btn_confirm);
        assertEquals(View.GONE, confirm.getVisibility());
        AppRun.typeCodeInto(codeView, code);
        assertTrue(AppRun.idleUntil(() -> confirm.getVisibility() == View.VISIBLE, 20000));
        confirm.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        assertTrue(AppRun.idleUntil(() -> AppRun.toastTexts().contains("申请提交成功\n再次登录该账号将会终止注销"), 20000));

        CommonUtil.get().exitLogin();
        LoginFromCodeActivity login = Robolectric.buildActivity(LoginFromCodeActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(PHONE);
        login.findViewById(R.id.btn_get_code).performClick();
        assertTrue(AppRun.idleUntil(() -> !code.equals(server.lastCode(PHONE)), 20000));
        AppRun.typeCode(login, server.lastCode(PHONE));
        assertTrue(AppRun.idleUntil(() -> MyApplicaiton.get().isLogin(), 20000));
        assertEquals(2, SpUtils.get().getInt("status"));
    }
}
