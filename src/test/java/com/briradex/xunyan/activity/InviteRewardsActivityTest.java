package com.briradex.xunyan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MainActivity;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.fragment.MyFg;
import com.briradex.xunyan.utils.CommonUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InviteRewardsActivityTest {

    private static final String INVITER = "13800000551";
    private static final String INVITED = "13800000552";

    @After
    public void noWeChat() {
        UMShareAPI.setTestIdentity(SHARE_MEDIA.WEIXIN, null);
    }

    /**
     * A number that registers on a new phone with the inviter's ID copied shows in the inviter's
     * invitation records with the tasks it has done; reminding it shares through WeChat.
     */
    @Test
    public void invitedNumberShowsInTheInvitersRecords() throws Exception {
        AppRun.server();
        AppRun.downloadConfig();
        AppRun.registerAndLogin(INVITER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppRun.idleUntil(() -> MyFg.getInatance().get().isAdded(), 20000));
        main.findViewById(R.id.btn_news).performClick();
        List<String> texts = new ArrayList<>();
        assertTrue(AppRun.idleUntil(() -> {
            texts.clear();
            AppRun.visibleTexts(main.getWindow().getDecorView(), texts);
            return texts.stream().anyMatch(t -> t.startsWith("ID:"));
        }, 20000));
        String id = texts.stream().filter(t -> t.startsWith("ID:")).findFirst().get().substring(3);

        // the invited user's phone: a new install, with the shared invitation copied
        CommonUtil.get().exitLogin();
        SpUtils.get().putBoolean("had_commit_generalize_id_login", false);
        ((ClipboardManager) MyApplicaiton.get().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("寻颜", "我在寻颜等你，邀请码" + id + "，下载就能找到我"));
        AppRun.registerAndLogin(INVITED);

        AppRun.login(INVITER);
        LoginFromCodeActivity login = Robolectric.buildActivity(LoginFromCodeActivity.class).setup().get();
        while (shadowOf(login).getNextStartedActivity() != null) {
        }
        AppRun.typeCode(login, "000000");
        TestActivity screens = Robolectric.buildActivity(TestActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        RecyclerView entries = screens.findViewById(R.id.mRecyclerview);
        row(entries, "邀请记录").performClick();
        InviteRewardsActivity records = Robolectric.buildActivity(InviteRewardsActivity.class,
                shadowOf(screens).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.mRecyclerview);
        assertTrue(AppRun.idleUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 720, 2000);
            return list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_proportion) != null;
        }, 20000));
        assertEquals(1, list.getChildCount());
        View invited = list.getChildAt(0);
        assertEquals("小明", ((TextView) invited.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("1/4", ((TextView) invited.findViewById(R.id.tv_proportion)).getText().toString());
        assertEquals("1.0", ((TextView) invited.findViewById(R.id.tv_invite_reward)).getText().toString());

        invited.performClick();
        Dialog tasks = ShadowDialog.getLatestDialog();
        List<String> taskTexts = new ArrayList<>();
        RecyclerView taskList = tasks.findViewById(R.id.mRecyclerview);
        taskList.measure(0, 0);
        taskList.layout(0, 0, 720, 2000);
        AppRun.visibleTexts(taskList, taskTexts);
        assertTrue(taskTexts.toString(), taskTexts.containsAll(java.util.Arrays.asList("注册寻颜", "上传头像")));
        UMShareAPI.setTestIdentity(SHARE_MEDIA.WEIXIN, Collections.singletonMap("openid", "oInviter0551"));
        tasks.findViewById(R.id.btn_remind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.umeng_share_wechat).performClick();
        assertTrue(AppRun.idleUntil(() -> AppRun.toastTexts().contains("分享成功"), 20000));
    }

    private static View row(RecyclerView list, String title) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            AppRun.visibleTexts(list.getChildAt(i), texts);
            if (texts.contains(title)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }
}
