package com.briradex.xunyan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MainActivity;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.chat.ChattingActivity;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.fragment.MyFg;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TakeMoneyByBActivityTest {

    private static final String PHONE = "13800000404";
    private static final String GIVER = "13800000406";

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @After
    public void cancelAgain() {
        AuthTask.setTestResult(null);
    }

    /**
     * A new user's withdrawal screen shows 0 to withdraw and, on withdraw, the checklist of what is
     * missing (real name, pay password, Alipay); its pay password row sets the pay password, not
     * the login one. Once a gift received in a chat has been collected
     * (limo coins, listed as earnings) and the checklist is done, the withdrawal succeeds.
     */
    @Test
    public void withdrawalListsTheMissingPrerequisites() throws Exception {
        AppRun.downloadConfig();
        AppRun.registerAndLogin(PHONE);
        TakeMoneyByBActivity take = Robolectric.buildActivity(TakeMoneyByBActivity.class).setup().get();
        RecyclerView amounts = take.findViewById(R.id.mRecyclerview);
        assertTrue(AppRun.idleUntil(() -> amounts.getAdapter() != null && amounts.getAdapter().getItemCount() == 4, 20000));
        String canTake = ((TextView) take.findViewById(R.id.tv_can_take)).getText().toString();
        assertTrue(canTake, canTake.startsWith("可提现0"));
        assertEquals("未绑定", ((TextView) take.findViewById(R.id.tv_take_money_type)).getText().toString());

        take.findViewById(R.id.btn_take_money).performClick();
        Dialog checklist = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, checklist.findViewById(R.id.tv_real_name).getVisibility());
        assertEquals(View.GONE, checklist.findViewById(R.id.tv_bind_phone).getVisibility());
        assertEquals(View.VISIBLE, checklist.findViewById(R.id.tv_set_password).getVisibility());
        assertEquals(View.VISIBLE, checklist.findViewById(R.id.tv_bind_alipay).getVisibility());
        // 去设置支付密码: an SMS code, then the pay password; the login password stays unset
        String loginCode = AppRun.server().lastCode(PHONE);
        checklist.findViewById(R.id.tv_set_password).performClick();
        Intent open = shadowOf(take).getNextStartedActivityForResult().intent;
        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class, open).setup().get();
        set.findViewById(R.id.verification_gettingCode_tv).performClick();
        assertTrue(AppRun.idleUntil(() -> !loginCode.equals(AppRun.server().lastCode(PHONE)), 20000));
        AppRun.typeCodeInto(set.findViewById(R.id.verification_code_view), AppRun.server().lastCode(PHONE));
        assertTrue(AppRun.idleUntil(() -> set.findViewById(R.id.set_pwd_et) != null, 20000));
        ((EditText) set.findViewById(R.id.set_pwd_et)).setText("123456");
        ((EditText) set.findViewById(R.id.set_pwd_confirm_et)).setText("123456");
        set.findViewById(R.id.set_pwd_btn).performClick();
        assertTrue(AppRun.idleUntil(set::isFinishing, 20000));
        shadowOf(take).receiveResult(open, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        assertEquals(1, SpUtils.get().getInt("is_pay_pass"));
        assertEquals(View.GONE, checklist.findViewById(R.id.tv_set_password).getVisibility());

        LoginFromCodeActivity login = Robolectric.buildActivity(LoginFromCodeActivity.class).setup().get();
        login.findViewById(R.id.btn_login_by_pw).performClick();
        ((EditText) login.findViewById(R.id.et_user_name)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_pw)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        String noPassword = ConfigUtil.get().getLang("A007");
        assertTrue(AppRun.idleUntil(() -> AppRun.toastTexts().contains(noPassword), 20000));
        checklist.dismiss();

        // a gift worth 100 limo coins, sent in a chat and taken
        int me = MyApplicaiton.get().getUserID();
        AppRun.registerAndLogin(GIVER);
        int giver = MyApplicaiton.get().getUserID();
        AppRun.server().addCoins(giver, 100);
        AppRun.sendChatGift(AppRun.openChat(me, "小明"), 2);
        AppRun.login(PHONE);
        ChattingActivity chat = AppRun.openChat(giver, "小明");
        assertTrue(AppRun.idleUntil(() -> AppRun.chatTexts(chat).contains("待领取"), 20000));
        chat.findViewById(R.id.mRecyclerview).findViewById(R.id.btn_get_gift).performClick();
        assertTrue(AppRun.idleUntil(() -> AppRun.chatTexts(chat).contains("已收礼"), 20000));

        AppRun.certify();
        Map<String, String> authorised = new HashMap<>();
        authorised.put("resultStatus", "9000");
        authorised.put("result", "success=true&result_code=200&auth_code=A1b2C3&user_id=2088102177084321");
        AuthTask.setTestResult(authorised);
        BindAlipayHintActivity bind = Robolectric.buildActivity(BindAlipayHintActivity.class).setup().get();
        bind.findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppRun.idleUntil(bind::isFinishing, 20000));
        AppRun.login(PHONE); // the certification comes with the login

        // 我的 → 寻颜币: the balance, the earnings record, then the withdrawal
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppRun.idleUntil(() -> MyFg.getInatance().get().isAdded(), 20000));
        main.findViewById(R.id.btn_news).performClick();
        View mine = MyFg.getInatance().get().getView();
        assertTrue(AppRun.idleUntil(() -> mine.findViewById(R.id.tv_b_count) != null
                && "100".equals(((TextView) mine.findViewById(R.id.tv_b_count)).getText().toString()), 20000));
        while (shadowOf(main).getNextStartedActivity() != null) ;
        mine.findViewById(R.id.layout_limo_coins).performClick();
        MyBMoneyActivity money = Robolectric.buildActivity(MyBMoneyActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(texts(money.getWindow().getDecorView()).contains("100"));
        assertTrue(AppRun.idleUntil(() -> texts(money.getWindow().getDecorView()).contains("+100" + money.getString(R.string.limo_coins_name)), 20000));
        money.findViewById(R.id.btn_take_money).performClick();
        TakeMoneyByBActivity withdraw = Robolectric.buildActivity(TakeMoneyByBActivity.class, shadowOf(money).getNextStartedActivity()).setup().get();
        TextView canWithdraw = withdraw.findViewById(R.id.tv_can_take);
        assertTrue(AppRun.idleUntil(() -> canWithdraw.getText().toString().startsWith("可提现100"), 20000));
        withdraw.findViewById(R.id.btn_take_money).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.et_pw)).setText("123456");
        password.findViewById(R.id.btn_right).performClick();
        assertTrue(AppRun.idleUntil(() -> AppRun.toastTexts().contains("提现成功"), 20000));
        Intent record = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(TradingRecordDetailActivity.class.getName(), record.getComponent().getClassName());
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        AppRun.visibleTexts(view, texts);
        return texts;
    }
}
