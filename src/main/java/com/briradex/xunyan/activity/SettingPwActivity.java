/*
 * Lets a user set their first password, then shows a user agreement, and consent leads to
 * MainActivity. onCreate binds the views, registers on the event bus and runs initData, which sets
 * up the toolbar, hides the back control, adds the button-colour watcher and shows the "number"
 * extra if one is given. Submitting runs isCanLogin, which validates the fields before startLogin
 * sends the request. The reply posts an event that onSettingPwEvent receives to reveal the
 * overlay. The user's answer then arrives either as a USER_AGREEMENT event or as a click on the
 * agreement buttons, and both paths end alike.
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
import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.eventbus.GuidePageEvent;
import com.briradex.xunyan.eventbus.SettingPwEvent;
import com.briradex.xunyan.model.requestmodel.SettingPw_Rq;
import com.briradex.xunyan.network.NetWorkMethods;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingPwActivity extends BaseActivity {

    /**
     * Filled by SettingPwActivity$$ViewInjector during ButterKnife.inject in onCreate; null before
     * that.
     */
    RelativeLayout re1;
    ImageView btnUserLogo;
    EditText etPw;
    EditText etAffirmPw;
    TextView btnLogin;
    LinearLayout lin1;
    TextView tvUserNumber;
    View dialogUserAgreement;
    RelativeLayout reBaseToobar;

    /**
     * Snapshots of both fields taken by isCanLogin and sent as they stood by startLogin.
     */
    private String affirmPwStr;
    private String pwStr;

    /**
     * 接收 SettingPwEvent 事件
     *
     * @param settingPwEvent SettingPwEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingPwEvent(SettingPwEvent settingPwEvent) {
        // Delivered on the main thread (ThreadMode.MAIN), so the view calls below need no extra
        // posting.
        int instruct = settingPwEvent.getInstruct();
        switch (instruct) {
            // The agreement answer: only consent opens MainActivity, posts GuidePageEvent(0) and
            // finishes.
            case SettingPwEvent.USER_AGREEMENT:

                if (settingPwEvent.isCensent()) {
                    startActivity(new Intent(this, MainActivity.class));
                    EventUtils.postEvent(new GuidePageEvent(0));
                    finish();
                } else {
                    ToastUtils.showLayoutToast(this, "拒绝了用户协议");
                }


                break;
            case SettingPwEvent.SHOW_USER_AGREMENT_DIALOG:

                // The overlay becomes visible here after the reply to startLogin's request;
                // nothing in this class hides it again.
                dialogUserAgreement.setVisibility(View.VISIBLE);
                break;


            default:

                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate so the bus stops delivering to a destroyed
        // activity.
        EventUtils.unRetisterEvent(SettingPwActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_pw);
        ButterKnife.inject(this);
        // Registering after inject means no event can reach dialogUserAgreement before it is
        // bound.
        EventUtils.retisterEvent(this);

        initData();
        LogUtils.showLog("这里都不走，我都懵逼了");

    }

    @Override
    public void initData() {
        setWhiteToobar("");
        setToobarMargins(reBaseToobar);
        etClikListener();
        unVisibleBack();


        // A missing "number" extra hides the view; any value that is present, even an empty one,
        // is shown as given.
        String number = getIntent().getStringExtra("number");
        if (number == null) {
            tvUserNumber.setVisibility(View.GONE);
        } else {
            tvUserNumber.setVisibility(View.VISIBLE);

            tvUserNumber.setText(number);
        }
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

                // Only etPw is watched: any text gives the checked background, and empty text
                // gives the normal one. Clicks are still taken and judged by isCanLogin.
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
     * Bound to btnLogin; the View overload handles the agreement buttons.
     */
    public void onViewClicked() {

        isCanLogin();
    }

    private void isCanLogin() {
        pwStr = etPw.getText().toString();
        affirmPwStr = etAffirmPw.getText().toString();
        // Checks stop at the first failure: empty, under 6 characters, then mismatch. For example,
        // "12345" fails on length, and "123456" with "123457" fails on mismatch.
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
        SettingPw_Rq requestobj
                = new SettingPw_Rq(pwStr, affirmPwStr);
        // Success posts SettingPwEvent(SHOW_USER_AGREMENT_DIALOG) back to this activity through
        // the bus to show the agreement; errors show nothing.
        getNetWork().startRequest3("reg", "user_first_pass_change", requestobj, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose baseRespose, String s) {
                EventUtils.postEvent(new SettingPwEvent(SettingPwEvent.SHOW_USER_AGREMENT_DIALOG));


            }

            @Override
            public void onError(BaseRespose baseRespose, String s) {


            }
        });


    }


    /**
     * Chooses by view id: refusal only shows a toast, consent opens MainActivity, posts
     * GuidePageEvent(0) and finishes, and other ids are ignored.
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
