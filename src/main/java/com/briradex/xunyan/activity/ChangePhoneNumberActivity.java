/*
 * Screen that changes the account's phone number, or binds one, after the server confirms an SMS
 * code. onCreate reads the stored mobile and the verificationCodeType extra. In the change flow
 * the current number is shown read-only first, and bind_phone goes straight to new-number entry.
 * The main button's label acts as the step: onClick reads it to verify a code, submit the new
 * number or close. Submitting either binds a third-party account or changes the number, and
 * closeChangePhoneNumber returns the number to the caller. TimerUtil's static start and stop drive
 * both the resend countdown and the completion countdown.
 */
package com.briradex.xunyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.model.requestmodel.BindAccountModelRq;
import com.briradex.xunyan.model.requestmodel.ChangePhoneNumber_Rq;
import com.briradex.xunyan.model.resultmodel.CheckMobileCodeModel;
import com.briradex.xunyan.model.resultmodel.GetMobileCodeModel;
import com.briradex.xunyan.model.resultmodel.LoginSuccessCode;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.KeyboardUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.TimerUtil;
import com.briradex.xunyan.utils.ToastUtils;

public class ChangePhoneNumberActivity extends com.briradex.xunyan.base.BaseActivity {
    private static final String TAG = ChangePhoneNumberActivity.class.getSimpleName();

    /**
     * Set by ButterKnife.inject in onCreate and null before it; the other view fields below follow
     * the same rule.
     */
    EditText phoneNumberEt;
    EditText verificationCodeEt;
    Button getCodeBtn;
    LinearLayout changePhoneNumberDoing;
    ImageView changePhoneNumberIv;
    RelativeLayout changePhoneNumberComplete;
    Button changePhoneNumberBtn;  //当前页面 根据状态的切换而切换
    TextView changePhoneBindTv;
    TextView phoneNumberTv;
    TextView completeTimerTv;
    /**
     * out_name, out_id and account_type are filled from the intent only when binding with no
     * stored mobile. account_type stays -1 otherwise, and later code uses -1 to tell a plain
     * change from a third-party bind.
     */
    private String  out_name;
    private String out_id;
    private int account_type = -1;

    /**
     * Mobile read from SpUtils key "mobile" in onCreate, empty string when none; changePhoneNumber
     * rewrites the stored value but not this field.
     */
    private String mMobile;
    /**
     * Sent with the code request, the code check and the change request, and it picks where
     * changePhoneNumber goes after success.
     */
    private String verificationCodeType;//更换手机传 change_phone  绑定手机传 bind_phone

    /**
     * Both clickable views reach this through the listeners set in the view injector.
     */
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_phone_number_getCode_btn:  //获取验证码
                getVerificationCode();
                break;
            case R.id.change_phone_number_btn:
                String buttonStr = changePhoneNumberBtn.getText().toString();
                // Labels are set by goToCommitPhoneNumber (提交) and changePhoneComplete (立即返回); any
                // label other than the three cases does nothing.
                switch (buttonStr) {
                    case "下一步":
                        // Verifies the code for the number currently shown, then moves to
                        // new-number entry.
                        commitVerificationCode(1);
                        break;
                    case "提交":  //通过验证码，改变手机号
                        commitVerificationCode(2);
                        break;
                    case "立即返回":
                        closeChangePhoneNumber();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_change_phone_number);
        // Must run after setContentView and before any field is used below, or the view fields are
        // still null.
        ButterKnife.inject(this);
        setWhiteToobar("更换手机号");  //换绑手机  绑定手机
        Intent intent = getIntent();
        mMobile = SpUtils.get().getStr("mobile","");
        // The field starts read-only; only goToCommitPhoneNumber re-enables it, and
        // getVerificationCode uses that state to tell the old number from a new one.
        phoneNumberEt.setEnabled(false);
        verificationCodeType = intent.getStringExtra("verificationCodeType");
        // Binding skips the old-number step. Third-party data is read only when no mobile is
        // stored, so a user who already has one keeps account_type at -1.
        if (TextUtils.equals(verificationCodeType, "bind_phone")){
            if (TextUtils.isEmpty(mMobile)){
                account_type = intent.getIntExtra("account_type", -1);
                out_id = intent.getStringExtra("image_id");
                out_name = intent.getStringExtra("nick_name");
            }
            goToCommitPhoneNumber();
        }else{
            // Change flow: the current number is shown so the first code is sent to it.
            phoneNumberEt.setText(mMobile);
        }
        initData();
    }

    /**
     * 1.提交验证码
     * 2.提交修改的手机号
     * @param type 1.提交验证码  2.提交修改的手机号
     */
    private void commitVerificationCode(int type) {
        String verificationCode = verificationCodeEt.getText().toString();
        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.showLayoutToast(this, "验证码不能为空哦！");
            return;
        }
        // Only 4 or 6 characters pass; for example a 5-digit entry is rejected before any request
        // is made.
        if (verificationCode.length() != 4 && verificationCode.length() != 6) {
            ToastUtils.showLayoutToast(this, "验证码长度不正确");
            return;
        }

        String phoneNumber = phoneNumberEt.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showLayoutToast(this, "手机号码不能为空哦");
            return;
        }
        // The dialog is closed at the start of both callbacks.
        showLoadDialog();
        CheckMobileCodeModel checkMobileCodeModel = new CheckMobileCodeModel(verificationCode, phoneNumber, verificationCodeType);
        // The server checks the code against the number and type before the callback runs; type is
        // captured here to pick the next step.
        InterfaceMethods.commitMobileCode(checkMobileCodeModel, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                closeLoadDialog();
                if (type == 1) { //1. 去输入新的手机号
                    goToCommitPhoneNumber();
                } else if (type == 2) { //2. 更换手机号
                    // Third-party bind runs only when no mobile is stored and account data came
                    // from the intent; every other case changes the number.
                    if (TextUtils.isEmpty(mMobile) && account_type != -1) { //绑定手机
                        setBindAccount();
                    } else {
                        changePhoneNumber();
                    }


                }
            }

            @Override
            public void onError(BaseRespose respose) {
                closeLoadDialog();
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }

    //第三方登陆绑定提交 手机号
    private void setBindAccount(){
        // Sends the entered number together with the third-party id, name and type; no loading
        // dialog is shown for this request.
        BindAccountModelRq bindAccountModelRq = new BindAccountModelRq();
        bindAccountModelRq.setMobile(phoneNumberEt.getText().toString());
        bindAccountModelRq.setType(account_type);
        bindAccountModelRq.setOut_uid(out_id);
        bindAccountModelRq.setOut_name(out_name);
        InterfaceMethods.commitBindAccount(bindAccountModelRq, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
//                当mobile为null，用户可自已补全信息，如果已经有mobile直接登陆相应账号
                LoginSuccessCode loginCode_rs = MyApplicaiton.get().getGson().fromJson(resposeStr, LoginSuccessCode.class);
                // The raw response string is parsed with the app's Gson into LoginSuccessCode; a
                // null result leads to no action.
                if (loginCode_rs != null) {
                    String  mobile= loginCode_rs.getMobile();
                    // An empty mobile in the reply opens FillInInformationActivity with the number
                    // and third-party data so the user completes the profile; otherwise the
                    // returned user data is saved through CommonUtil.
                    if (TextUtils.isEmpty(mobile)){
                        Intent intent = new Intent(ChangePhoneNumberActivity.this, FillInInformationActivity.class);
                        intent.putExtra("phoneNumber",phoneNumberEt.getText() .toString());
                        intent.putExtra("openid", out_id);
                        intent.putExtra("userName", out_name);
                        intent.putExtra("account_type", account_type);
                        startActivity(intent);
                    }else {
                        CommonUtil.saveUserData(ChangePhoneNumberActivity.this ,loginCode_rs);
                    }

                }
            }

            @Override
            public void onError(BaseRespose respose) {
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }
    /**
     * 去输入手机号
     */
    private void goToCommitPhoneNumber() {
        // Stops any running countdown so a late tick cannot relabel getCodeBtn after the reset
        // below.
        TimerUtil.stopTimer();
        setWhiteToobar("新建手机号");
        changePhoneBindTv.setText("绑定新手机号");
        phoneNumberTv.setText("新手机号");
        phoneNumberEt.setHint("请输入新手机号");
        phoneNumberEt.setText("");
        verificationCodeEt.setText("");
        // With this label, the next press of the main button runs commitVerificationCode(2).
        changePhoneNumberBtn.setText("提交");
        // Enabling the field also lets getVerificationCode block reuse of the stored number.
        phoneNumberEt.setEnabled(true);
        phoneNumberEt.setFocusable(true);
        phoneNumberEt.setFocusableInTouchMode(true);
        getCodeBtn.setClickable(true);
        getCodeBtn.setText(getString(R.string.string_get_code));
        // Posted to the decor view so the keyboard request runs after the view changes queued
        // above and the layout set up in onCreate.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(ChangePhoneNumberActivity.this, phoneNumberEt);
            }
        });
    }

    /**
     * 获取手机验证码
     */
    private void getVerificationCode() {
        String phoneNumber = phoneNumberEt.getText().toString();
        // The length must be 8 to 11 characters: 12345678 passes and 1234567 fails. The characters
        // themselves are not checked.
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() > 11 || phoneNumber.length() < 8) { //手机号验证
            ToastUtils.show("请输入正确的手机号码！亲");
            return;
        }
//        获取自己的手机号要限制
        if (phoneNumber.equals(mMobile) && phoneNumberEt.isEnabled()) {
            ToastUtils.showLayoutToast(this, "该手机已被绑定！");
            return;
        }
        // Made unclickable before the request, so repeat taps do nothing during the 60-second
        // countdown.
        getCodeBtn.setClickable(false);
        TimerUtil.startTimer(new TimerUtil.TimerCallback() {
            @Override
            public void onTime(int date) {
                // date counts down from 60. Each tick above zero formats the label from 重新获取, the
                // remaining seconds and S, and zero restores the button.
                if (date > 0) {
                    getCodeBtn.setText(getString(R.string.string_int_string_code, "重新获取", date, "S"));
                } else {
                    getCodeBtn.setClickable(true);
                    getCodeBtn.setText(getString(R.string.string_get_code));
                }
            }
        }, 60);
        GetMobileCodeModel getMobileCodeModel = new GetMobileCodeModel();
        getMobileCodeModel.setMobile(phoneNumber);
        getMobileCodeModel.setType(verificationCodeType);
        // Sent only when account_type was read from the intent.
        if (account_type != -1){
            getMobileCodeModel.setAccount_type(account_type);
        }
        InterfaceMethods.getMobileCode(getMobileCodeModel, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                // Both callbacks pass the response to showNetWorkErrorToast; only the error path
                // also restores the button.
                CommonUtil.get().showNetWorkErrorToast(respose);
            }

            @Override
            public void onError(BaseRespose respose) {
                CommonUtil.get().showNetWorkErrorToast(respose);
                getCodeBtn.setClickable(true);
                getCodeBtn.setText(getString(R.string.string_get_code));
                // Stopping the timer keeps a later tick from overwriting the restored label.
                TimerUtil.stopTimer();
            }
        });
    }

    /**
     * 更改手机
     */
    private void changePhoneNumber() {
        // Repeats the checks of commitVerificationCode on whatever the fields hold now.
        String verificationCode = verificationCodeEt.getText().toString();
        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.showLayoutToast(this, "验证码不能为空哦！");
            return;
        }
        if (verificationCode.length() != 4 && verificationCode.length() != 6) {
            ToastUtils.showLayoutToast(this, "验证码长度不正确");
            return;
        }
        String phoneNumber = phoneNumberEt.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showLayoutToast(this, "手机号码不能为空哦");
            return;
        }
        showLoadDialog();
        // Arguments here are number, code, type, which is a different order from
        // CheckMobileCodeModel.
        ChangePhoneNumber_Rq changePhoneNumber_rq = new ChangePhoneNumber_Rq(phoneNumber, verificationCode, verificationCodeType);
        InterfaceMethods.changePhoneNumber(changePhoneNumber_rq, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose response, String responseStr) {
                // The new number is stored under "mobile" before anything else, so screens reading
                // SpUtils see it afterwards.
                SpUtils.get().putStr("mobile",phoneNumber);
                closeLoadDialog();
                // The lang value from the response is passed through ConfigUtil.getLang to get the
                // toast text; the error path does the same.
                String lang = response.getLang();
                ToastUtils.showLayoutToast(ChangePhoneNumberActivity.this, ConfigUtil.get().getLang(lang));
                // change_phone just finishes. bind_phone finishes through closeChangePhoneNumber,
                // which also returns the new number with RESULT_OK.
                if(TextUtils.equals(verificationCodeType,"change_phone")){ //更换手机号
                    finish();
                }else{                                                   //绑定手机号
                    closeChangePhoneNumber();
                }

            }

            @Override
            public void onError(BaseRespose response) {
                closeLoadDialog();
                String lang = response.getLang();
                String lang1 = ConfigUtil.get().getLang(lang);
                LogUtils.showLog("-----------lang="+lang+" lang1="+lang1);
                ToastUtils.showLayoutToast(ChangePhoneNumberActivity.this, lang1);
            }
        });
    }

    /**
     * 设置完成界面
     */
    private void changePhoneComplete() {
        // Hides the form, shows the completion panel and sets 立即返回, so one press closes the screen
        // early.
        changePhoneNumberDoing.setVisibility(View.GONE);
        changePhoneNumberComplete.setVisibility(View.VISIBLE);
        changePhoneNumberBtn.setText("立即返回");
        // Counts down 5 seconds on the completion text, for example 4 followed by 秒后返回安全设置, then
        // closes with the result when it reaches zero.
        TimerUtil.startTimer(new TimerUtil.TimerCallback() {
            @Override
            public void onTime(int date) {
                if (date > 0) {
                    completeTimerTv.setText(getString(R.string.int_string_code, date, "秒后返回安全设置"));
                } else {
                    closeChangePhoneNumber();
                }
            }
        }, 5);
    }

    /**
     *  成功之后关闭当前的页面
     */
    private void closeChangePhoneNumber() {
        // Returns whatever the number field holds under the key phoneNumber with RESULT_OK, then
        // finishes.
        Intent intent = new Intent();
        intent.putExtra("phoneNumber", phoneNumberEt.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
