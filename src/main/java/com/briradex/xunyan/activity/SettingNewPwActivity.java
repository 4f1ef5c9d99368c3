/*
 * Lets a user choose a new password for the account given by the "mobile" extra, then signs them
 * in and opens MainActivity. onCreate binds the views, registers this object on the event bus and
 * calls initData, which sets up the toolbar, adds a watcher that recolours the submit button and
 * reads the mobile number. A submit click runs isCanLogin, which checks both fields before
 * startLogin sends the request. A reply with status 1 is parsed and stored by saveUserData. The
 * agreement overlay is driven both by SettingPwEvent messages and by the consent buttons' own
 * click handler, and both routes end the same way.
 */
package com.briradex.xunyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.MainActivity;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.eventbus.GuidePageEvent;
import com.briradex.xunyan.eventbus.SettingPwEvent;
import com.briradex.xunyan.model.requestmodel.SettingNewPw_Rq;
import com.briradex.xunyan.model.resultmodel.LoginCode_Rs;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.network.NetWorkMethods;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingNewPwActivity extends BaseActivity {

    /**
     * These package-private view fields are filled by SettingNewPwActivity$$ViewInjector and stay
     * null until ButterKnife.inject runs in onCreate.
     */
    RelativeLayout re1;
    ImageView btnUserLogo;
    EditText etPw;
    EditText etAffirmPw;
    TextView btnLogin;
    LinearLayout lin1;
    View dialogUserAgreement;
    RelativeLayout reBaseToobar;

    /**
     * Snapshots of both fields taken by isCanLogin and sent by startLogin; they do not follow
     * later typing.
     */
    private String affirmPwStr;
    private String pwStr;
    /**
     * Read once in initData from the "mobile" extra. It is null if the caller gave none, and it
     * goes into the request as is.
     */
    private String mobile;

    /**
     * 接收 SettingPwEvent 事件
     *
     * @param settingPwEvent SettingPwEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingPwEvent(SettingPwEvent settingPwEvent) {
        // Delivered on the main thread (ThreadMode.MAIN), so the view and activity calls below can
        // run directly. This class itself does not post SHOW_USER_AGREMENT_DIALOG, so the overlay
        // appears only when another sender posts it.
        int instruct = settingPwEvent.getInstruct();
        switch (instruct) {
            case SettingPwEvent.USER_AGREEMENT:

                // Consent opens MainActivity, posts GuidePageEvent(0) and closes this screen. A
                // refusal only shows a toast and leaves the overlay as it is.
                if (settingPwEvent.isCensent()) {
                    startActivity(new Intent(this, MainActivity.class));
                    EventUtils.postEvent(new GuidePageEvent(0));
                    finish();
                } else {
                    ToastUtils.showLayoutToast(this, "拒绝了用户协议");
                }


                break;
            case SettingPwEvent.SHOW_USER_AGREMENT_DIALOG:

                dialogUserAgreement.setVisibility(View.VISIBLE);
                break;

            // Any other instruct value is ignored.
            default:

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the destroyed activity stops receiving bus
        // events.
        EventUtils.unRetisterEvent(SettingNewPwActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_new_pw);
        // Must come before initData, because initData and the watcher use reBaseToobar, etPw and
        // btnLogin.
        ButterKnife.inject(this);
        // Registering after inject means onSettingPwEvent cannot run before dialogUserAgreement is
        // bound.
        EventUtils.retisterEvent(this);

        initData();

    }

    @Override
    public void initData() {
        super.initData();

        setWhiteToobar("");
        setToobarMargins(reBaseToobar);
        etClikListener();


        mobile = getIntent().getStringExtra("mobile");
    }

    /**
     * et监听器
     */
    private void etClikListener() {
        etPw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only etPw is watched, so the colour follows just the first field: any text gives
                // the checked background, and clearing it restores the normal one. The colour is
                // only visual, because clicks are still accepted and judged by isCanLogin.
                if (s.length() > 0) {
                    changeBtnBg(true);

                } else {
                    changeBtnBg(false);
                }

            }
        });

    }

    /**
     * 改变按钮背景颜色
     *
     * @param isCanCommit 可否点击
     */
    private void changeBtnBg(boolean isCanCommit) {
        if (isCanCommit) {
            btnLogin.setBackgroundResource(R.drawable.bg_base_btn_checked);
        } else {
            btnLogin.setBackgroundResource(R.drawable.bg_base_btn_nomar);
        }
    }

    /**
     * Bound to btnLogin. The View overload below handles the two agreement buttons.
     */
    public void onViewClicked() {

        isCanLogin();
    }

    private void isCanLogin() {
        pwStr = etPw.getText().toString();
        affirmPwStr = etAffirmPw.getText().toString();
        // Checks run in order, and each failure shows one toast and stops: empty, shorter than 6
        // characters, then mismatch. For example, "abc12" fails on length before the confirmation
        // is compared, while "abc123" with "abc124" reaches the mismatch toast. Only the first
        // field is length-checked, but the equality test forces the second to match it.
        if (TextUtils.isEmpty(pwStr)) {
            ToastUtils.showLayoutToast(this, "密码不能为空");

        } else {
            if (pwStr.length() < 6) {
                ToastUtils.showLayoutToast(this, "密码不能少于6位数");


            } else {
                if (pwStr.equals(affirmPwStr)) {
                    startLogin();
                } else {
                    ToastUtils.showLayoutToast(this, "密码不一致");

                }

            }
        }

    }

    private void startLogin() {
        showDefaultLoadDialog();
        SettingNewPw_Rq requestobj
                = new SettingNewPw_Rq(pwStr, affirmPwStr, mobile);
        // Sends the password, its confirmation and the mobile number to the "reg" module's
        // "user_forget_pass_change" call. Only status 1 saves the session and opens MainActivity,
        // and other statuses reaching onResult do nothing here. On error, the reply text is looked
        // up through ConfigUtil.getLang and shown as a toast.
        getNetWork().startRequest3("reg", "user_forget_pass_change", requestobj, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose baseRespose, String s) {
                if (baseRespose.getStateus() == 1) {
                    saveUserData(s);
                    startActivity(new Intent(SettingNewPwActivity.this,
                            MainActivity.class));
                }


            }

            @Override
            public void onError(BaseRespose baseRespose, String s) {
                ToastUtils.showLayoutToast(SettingNewPwActivity.this, ConfigUtil.get().getLang(s));


            }
        });


    }

    /**
     * 保存数据
     *
     * @param s String
     */
    private void saveUserData(String s) {
        // Parses the raw reply into LoginCode_Rs with the app-wide Gson, so a reply that cannot be
        // read as that type fails here before anything is saved.
        LoginCode_Rs loginCode_rs = MyApplicaiton.get().getGson().fromJson(s, LoginCode_Rs.class);
        LogUtils.showLog("saveUserData" + loginCode_rs.getUid());
        // Marks the user as logged in and keeps the token and uid under fixed keys in SpUtils.
        SpUtils.get().putBoolean("isLogin", true);
        SpUtils.get().putStr("token", loginCode_rs.getToken());
        SpUtils.get().putInt("uid", loginCode_rs.getUid());

        // When the username text is empty, the uid stands in as the display name.
        if (TextUtils.isEmpty(String.valueOf(loginCode_rs.getUsername()))) {
            SpUtils.get().putStr("user_name", loginCode_rs.getUid() + "");
        } else {
            SpUtils.get().putStr(getString(R.string.user_name), String.valueOf(loginCode_rs.getUsername()));
        }

        // A missing logo is stored as an empty string.
        SpUtils.get().putStr(getString(R.string.user_logo),
                loginCode_rs.getLogo() == null ? "" : loginCode_rs.getLogo().toString());

    }


    /**
     * Picks the action by the clicked view's id. Consent matches a consenting USER_AGREEMENT
     * event, refusal shows a toast, and any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_unConsent:
                ToastUtils.showLayoutToast(this, "拒绝了用户协议");
                break;
            case R.id.btn_Consent:
                startActivity(new Intent(this, MainActivity.class));
                EventUtils.postEvent(new GuidePageEvent(0));
                finish();
                break;
        }
    }
}
