/*
 * Shows a phone number passed in the launching Intent, asks the inherited GetCodeActivity for an
 * SMS code and submits the code typed into VerificationCodeView through commitCode. The code type
 * sent with both requests comes from the title string in the same Intent. GetCodeActivity
 * callbacks drive the rest of the flow: onCountDown updates the resend label and the cooldown
 * state, and onCheckedCodeSucceed opens SettingPayPwActivity. When that screen returns RESULT_OK,
 * the result is passed back to this activity's caller and this activity finishes.
 */
package com.briradex.xunyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.verify_code_view.VerificationCodeView;
import com.briradex.xunyan.utils.KeyboardUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckCodeActivity extends GetCodeActivity implements GetCodeActivity.OnCodeResultListenner {

    RelativeLayout bgToobar;

    ImageView btnBack;

    TextView tvLeft;

    TextView tvTitle;

    TextView tvRight;

    ImageView btnRight;

    RelativeLayout reBaseToobar;

    TextView tvTestCode;

    TextView tvGetCode;

    LinearLayout btnGetCode;

    LinearLayout linCodeLogin;

    LinearLayout lin1;

    TextView btnLogin;

    EditText etPhoneNumber;

    VerificationCodeView verification_code_view;

    private List<TextView> textViewList;

    /**
     * A value of time equal to timeCount means no countdown is running, and btnGetCode only sends
     * a request in that state.
     */
    private int timeCount = 60;
    private int time = timeCount;

    private int etIndex; //获取验证吗到第几个框框了

    /**
     * This stays null until the code view reports completion, and the login click submits whatever
     * it holds at that moment.
     */
    private String mVerifyCode;

    private String verificationCodeType;//获取验证码的类型
    private String titleType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_check_code);
        // Binding must follow setContentView, and initView and initData read the bound fields, so
        // this order cannot change.
        ButterKnife.inject(this);
        initView();
        initData();
        verification_code_view.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {

            }

            @Override
            public void onComplete(View view, String content) {
                LogUtils.showLog("输入完成！！！");
                // Only onComplete stores the code, so a partly entered code never reaches
                // mVerifyCode.
                mVerifyCode = content;
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        textViewList = new ArrayList<>();
        etListenner();
        etPhoneNumber.setSelection(0);
    }

    @Override
    public void initData() {
        super.initData();
        // The same title string picks the code type here and is forwarded to SettingPayPwActivity
        // later.
        titleType = getIntent().getStringExtra(getString(R.string.check_code));
        setCheckCodeType(titleType);
        setWhiteToobar(titleType);
        setToobarMargins(reBaseToobar);
        addOnCodeResultListenner(this);
    }

    private void setCheckCodeType(String titleType) {
        //设置获取验证码类型
        switch (titleType) {
            case "设置支付密码":
                verificationCodeType = "set_pay_pwd";
                break;
            case "找回支付密码":
                verificationCodeType = "forget_pay_pwd";
                break;
        }

        String photoNumber = getIntent().getStringExtra(getString(R.string.photoNumber));


        // Returning true consumes every touch, so the number cannot be edited by tapping and the
        // view's own touch handling, which performs clicks, is skipped.
        etPhoneNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        etPhoneNumber.setText(photoNumber);
    }


    private void etListenner() {
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is added in initView, before initData calls setText, so an
                // 11-character number from the Intent already hides the keyboard here.
                if (s.length() == 11) {
                    KeyboardUtils.hideSoftInput(CheckCodeActivity.this);
                }
            }
        });
        etIndex = 0;
    }


    private void showKeyboar(EditText editText) {
        KeyboardUtils.showSoftInput(CheckCodeActivity.this, editText);
    }

    private void changeCodeEtBg(int poi, boolean isChecked) {
        if (isChecked) {
            textViewList.get(poi).setBackgroundResource(R.drawable.bg_base_login_input_number_checked);
        } else {
            textViewList.get(poi).setBackgroundResource(R.drawable.bg_base_login_input_number_nomar);
        }
    }


    public void onViewClicked(View view) {
        // Dispatches on the id of the view forwarded from the injector's click listeners.
        switch (view.getId()) {
            case R.id.btn_get_code:
                btnGetCode();
                break;
            case R.id.btn_login:
                commitCode(etPhoneNumber.getText().toString(), mVerifyCode, verificationCodeType);
                break;
            case R.id.et_phone_number:
                showKeyboar(etPhoneNumber);
                break;
        }
    }


    private void btnGetCode() {
        // For example, time starts at 60, so the first press requests a code. When onCountDown
        // sets it to 45, a press shows the wait toast instead. A request is allowed again only
        // once a callback sets time back to 60.
        if (time == timeCount){
            getMobileCode(etPhoneNumber.getText().toString(), verificationCodeType);
        }else{
            ToastUtils.showLayoutToast(CheckCodeActivity.this,  getString(R.string.second_60_get_one_code));
        }
    }

    @Override
    public void onCountDown(int time) {
        this.time = time;
        LogUtils.showLog("onCountDown" + time);
        // A value of 45 shows the resend text with 45 seconds, and only 60 restores the plain
        // get-code label.
        if (time != timeCount) {
            tvGetCode.setText(getString(R.string.string_int_code, "重新发送", time));
        } else {
            tvGetCode.setText(getString(R.string.string_get_code));
        }
    }

    @Override
    public void onGetCodeSucceed() {
        // The result stays canceled unless the pay-password screen later returns OK.
        setResult(RESULT_CANCELED);
    }

    @Override
    public void onCheckedCodeSucceed() {
        Intent intent = new Intent(this, SettingPayPwActivity.class);
        intent.putExtra(getString(R.string.check_code), titleType);
        // Request code 0 is the value onActivityResult checks for.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result leaves this screen open and keeps the earlier result.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
