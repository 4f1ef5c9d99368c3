package com.briradex.xunyan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MainActivity;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.ChangePhoneNumberActivity;
import com.briradex.xunyan.activity.FillInInformationActivity;
import com.briradex.xunyan.activity.LoginFromCodeActivity;
import com.briradex.xunyan.utils.CommonUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ShortcutLoginFragmentTest {

    private static final String PHONE = "13800000541";

    @After
    public void noWeChat() {
        UMShareAPI.setTestIdentity(SHARE_MEDIA.WEIXIN, null);
    }

    /**
     * The login screen's WeChat button with a WeChat account the server does not know asks for a
     * phone number; the checked new number registers with the WeChat name and logs in. Logged out,
     * the same button logs that user in at once.
     */
    @Test
    public void weChatLoginBindsAPhoneThenLogsIn() throws Exception {
        StandInServer server = AppRun.server();
        AppRun.downloadConfig();
        Map<String, String> weChat = new HashMap<>();
        weChat.put("openid", "oX7a2wechat9183");
        weChat.put("name", "微信小王");
        weChat.put("gender", "女");
        weChat.put("iconurl", "");
        UMShareAPI.setTestIdentity(SHARE_MEDIA.WEIXIN, weChat);

        LoginFromCodeActivity login = Robolectric.buildActivity(LoginFromCodeActivity.class).setup().get();
        login.findViewById(R.id.weChat_login_iv).performClick();
        assertTrue(AppRun.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 20000));
        Intent bindPhone = shadowOf(login).getNextStartedActivity();
        assertEquals(ChangePhoneNumberActivity.class.getName(), bindPhone.getComponent().getClassName());
        assertFalse(MyApplicaiton.get().isLogin());

        ChangePhoneNumberActivity bind = Robolectric.buildActivity(ChangePhoneNumberActivity.class, bindPhone).setup().get();
        ((EditText) bind.findViewById(R.id.change_phone_number_et)).setText(PHONE);
        bind.findViewById(R.id.change_phone_number_getCode_btn).performClick();
        assertTrue(AppRun.idleUntil(() -> server.lastCode(PHONE) != null, 20000));
        ((EditText) bind.findViewById(R.id.change_phone_number_verification_code_et)).setText(server.lastCode(PHONE));
        bind.findViewById(R.id.change_phone_number_btn).performClick();
        assertTrue(AppRun.toastTexts().toString(), AppRun.idleUntil(() -> shadowOf(bind).peekNextStartedActivity() != null, 20000));
        FillInInformationActivity info = Robolectric.buildActivity(FillInInformationActivity.class,
                shadowOf(bind).getNextStartedActivity()).setup().get();
        assertEquals("微信小王", ((EditText) info.findViewById(R.id.et_nickname)).getText().toString());
        info.findViewById(R.id.rb_women).performClick();
        info.findViewById(R.id.btn_commit).performClick();
        assertTrue(AppRun.idleUntil(() -> MyApplicaiton.get().isLogin(), 20000));
        int uid = MyApplicaiton.get().getUserID();

        CommonUtil.get().exitLogin();
        LoginFromCodeActivity again = Robolectric.buildActivity(LoginFromCodeActivity.class).setup().get();
        while (shadowOf(again).getNextStartedActivity() != null) {
        }
        again.findViewById(R.id.weChat_login_iv).performClick();
        assertTrue(AppRun.idleUntil(() -> MyApplicaiton.get().isLogin(), 20000));
        assertEquals(uid, MyApplicaiton.get().getUserID());
        Intent main = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
