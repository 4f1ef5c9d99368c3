package com.briradex.xunyan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyActivityTest {

    private static final String PHONE = "13800000561";

    @After
    public void noQq() {
        UMShareAPI.setTestIdentity(SHARE_MEDIA.QQ, null);
    }

    /** The binding screen binds the QQ account the QQ app authorises, shows it bound, and unbinds it with an SMS code. */
    @Test
    public void qqIsBoundAndUnbound() throws Exception {
        StandInServer server = AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin(PHONE);
        PackageInfo qqApp = new PackageInfo();
        qqApp.packageName = "com.tencent.mobileqq";
        shadowOf(MyApplicaiton.get().getPackageManager()).installPackage(qqApp);
        Map<String, String> qq = new HashMap<>();
        qq.put("openid", "8F2C11QQ0561");
        qq.put("name", "QQ小李");
        UMShareAPI.setTestIdentity(SHARE_MEDIA.QQ, qq);

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        row(settings.findViewById(R.id.mRc), "安全设置").performClick();
        SettingSecurityActivity security = Robolectric.buildActivity(SettingSecurityActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        row(security.findViewById(R.id.mRecyclerview), "第三方账号绑定").performClick();
        ThirdPartyActivity binding = Robolectric.buildActivity(ThirdPartyActivity.class,
                shadowOf(security).getNextStartedActivity()).setup().get();
        RecyclerView accounts = binding.findViewById(R.id.third_party_recyclerView);
        assertTrue(AppRun.idleUntil(() -> texts(row(accounts, "QQ")).contains("未绑定"), 20000));

        row(accounts, "QQ").performClick();
        assertTrue(AppRun.idleUntil(() -> AppRun.toastTexts().contains("绑定成功!"), 20000));
        assertTrue(AppRun.idleUntil(() -> texts(row(accounts, "QQ")).contains("已绑定*******QQ小李"), 20000));
        assertTrue(texts(row(accounts, "微信")).contains("未绑定"));

        row(accounts, "QQ").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        ShadowActivity.IntentForResult open = shadowOf(binding).getNextStartedActivityForResult();
        UnbindThirdPartActivity unbind = Robolectric.buildActivity(UnbindThirdPartActivity.class, open.intent).setup().get();
        assertEquals(PHONE, ((EditText) unbind.findViewById(R.id.unbind_phone_number_et)).getText().toString());
        String before = server.lastCode(PHONE);
        unbind.findViewById(R.id.unbind_getCode_btn).performClick();
        assertTrue(AppRun.idleUntil(() -> !before.equals(server.lastCode(PHONE)), 20000));
        ((EditText) unbind.findViewById(R.id.unbind_verification_code_et)).setText(server.lastCode(PHONE));
        unbind.findViewById(R.id.unbind_btn).performClick();
        assertTrue(AppRun.idleUntil(unbind::isFinishing, 20000));
        assertEquals(Activity.RESULT_OK, shadowOf(unbind).getResultCode());
        shadowOf(binding).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(unbind).getResultIntent());
        assertTrue(AppRun.idleUntil(() -> texts(row(accounts, "QQ")).contains("未绑定"), 20000));
    }

    private static View row(RecyclerView list, String title) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(view, texts);
        return texts;
    }
}
