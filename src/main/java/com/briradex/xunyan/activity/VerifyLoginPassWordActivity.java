/*
 * Confirms the signed-in user by SMS code before it submits a request to cancel the account.
 * onCreate reads the stored mobile number; with none it shows a hint layout whose bind button
 * opens ChangePhoneNumberActivity, and a RESULT_OK from there moves on to CancelAccountActivity.
 * With a number, tapping the get-code text starts a 60-second countdown and requests a code tagged
 * "user_cancel". A fully entered code is submitted, and a response state of 1 swaps in the real
 * confirm button. Confirm opens a dialog whose right button sends the cancellation request, posts
 * a MainEvent and finishes the screen.
 */
package com.briradex.xunyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.customview.GifDialogUtil;
import com.briradex.xunyan.customview.verify_code_view.VerificationCodeView;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.eventbus.MainEvent;
import com.briradex.xunyan.model.requestmodel.BaseObjectModel;
import com.briradex.xunyan.model.resultmodel.CheckMobileCodeModel;
import com.briradex.xunyan.model.resultmodel.GetMobileCodeModel;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.TimerUtil;
import com.briradex.xunyan.utils.ToastUtils;

public class VerifyLoginPassWordActivity extends BaseActivity {
    /**
     * These view fields are filled by ButterKnife.inject in onCreate and kept package-visible so
     * the injector in this package can assign them.
     */
    VerificationCodeView verificationCodeView;
    LinearLayout layoutVerificationGetCode;
    TextView verificationGettingCodeTv;
    TextView tv_verification_getCode;
    TextView tv_phoneNum_hint;
    LinearLayout layoutHint;
    LinearLayout layoutContent;
    Button btnConfirmGrade;
    Button btnConfirm;
    /**
     * This is read once in onCreate and falls back to an empty string when no number is stored;
     * both the send and the check requests use it.
     */
    private String phoneNumber;
    /**
     * This is the request code for the bind-phone screen, matched again in onActivityResult.
     */
    private static final int VERIFICATION_CODE_BIND_PHONE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_verify_login_pass_word);
        // Injection has to follow setContentView, because the views are looked up in the inflated
        // layout; initListener below relies on verificationCodeView already being set.
        ButterKnife.inject(this);
        setWhiteToobar("验证身份");
        phoneNumber = SpUtils.get().getStr("mobile", "");
        // TextUtils.isEmpty is true for null or "", so a missing key, which gives the "" default,
        // shows the hint layout instead of the code form.
        if (TextUtils.isEmpty(phoneNumber)) {
            layoutContent.setVisibility(View.GONE);
            layoutHint.setVisibility(View.VISIBLE);
        } else {
            layoutContent.setVisibility(View.VISIBLE);
            layoutHint.setVisibility(View.GONE);
        }
        initData();
        initListener();
    }

    private void initListener() {
        verificationCodeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {

            }

            @Override
            public void onComplete(View view, String content) {
                // onComplete passes the full code, and each completion sends a new check request.
                okCodeVerifyCode(content);
            }
        });
    }

    //提交验证码
    private void okCodeVerifyCode(String verifyCode) {
        // The purpose tag and the number here match those used by sendVerificationCode.
        CheckMobileCodeModel checkMobileCodeModel = new CheckMobileCodeModel(verifyCode, phoneNumber, "user_cancel");
        InterfaceMethods.commitMobileCode(checkMobileCodeModel, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                if (TextUtils.equals("B020", resposeStr)) {

                }

                // Only a state of 1 reveals btnConfirm. Any other state keeps btnConfirmGrade
                // showing, which has no click listener bound, so the cancellation cannot be
                // confirmed from it.
                if (respose.getStateus() == 1) {
                    btnConfirmGrade.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.VISIBLE);
                } else {
                    btnConfirmGrade.setVisibility(View.VISIBLE);
                    btnConfirm.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                btnConfirmGrade.setVisibility(View.VISIBLE);
                btnConfirm.setVisibility(View.GONE);
                // The entered code is cleared after a failed request so the user can type it
                // again.
                verificationCodeView.setEmpty();
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }

    //申请注销
    private void requestConfigCancel() {
        InterfaceMethods.requestUserCancel(new BaseObjectModel(), new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                ToastUtils.showLayoutToast(VerifyLoginPassWordActivity.this, "申请提交成功\n再次登录该账号将会终止注销");
                // The event is posted before finish so subscribers get it while this screen
                // closes; the value 4 is passed as it is.
                EventUtils.postEvent(new MainEvent(4));
                finish();
            }

            @Override
            public void onError(BaseRespose respose) {
                // A failure is only logged, so the screen stays open and the user sees no message.
                LogUtils.showLog("注销失败===" + respose.getLang());
            }
        });
    }

    /**
     * This is public because the injector's listeners call it; it dispatches on the clicked view's
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verification_getCode:
                // Hiding the get-code layout at once keeps it from being tapped again until the
                // countdown reaches 0.
                layoutVerificationGetCode.setVisibility(View.GONE);
                tv_phoneNum_hint.setVisibility(View.VISIBLE);
                tv_phoneNum_hint.setText(getString(R.string.string_string_code, "已向", phoneNumber + "发送验证码"));
                // While currentTime is above 0 the label shows the seconds left followed by the
                // retry suffix. At 0 the link is relabelled to ask again and its layout comes
                // back. The timer starts before the request, so the countdown runs even when
                // sending fails.
                TimerUtil.startTimer(new TimerUtil.TimerCallback() {
                    @Override
                    public void onTime(int currentTime) {
                        if (currentTime > 0) {
                            verificationGettingCodeTv.setText(getString(R.string.int_string_code, currentTime, "S后可重新获取"));
                            verificationGettingCodeTv.setVisibility(View.VISIBLE);
                            layoutVerificationGetCode.setVisibility(View.GONE);
                        } else {
                            tv_verification_getCode.setText("重新获取验证码");
                            verificationGettingCodeTv.setVisibility(View.GONE);
                            layoutVerificationGetCode.setVisibility(View.VISIBLE);
                        }
                    }
                }, 60);
                sendVerificationCode(phoneNumber);
                break;
            case R.id.btn_bind_phone:
                Intent verifyHintIntent = new Intent(this, ChangePhoneNumberActivity.class);
                verifyHintIntent.putExtra("verificationCodeType", "bind_phone");
                // The bind-phone screen is told its purpose through the "bind_phone" extra, and
                // its result returns under request code 0.
                startActivityForResult(verifyHintIntent, VERIFICATION_CODE_BIND_PHONE);
                break;
            case R.id.btn_confirm:
                GifDialogUtil gifDialog = GifDialogUtil.get(this).get();
                // The dialog warns that the account stays recoverable for 60 days and that logging
                // in during that time stops the cancellation.
                gifDialog.showVerifyCodeBaseDialog(0, "\n继续操作，系统将会保留60天的反悔\n期，在这期间内再次登录该账号，注销\n则会终止，若在60天内不登录该账号，\n则账号会成功注销，其他人也将无法找\n到你的账号信息。\n", "返回", "确认注销", true, new GifDialogUtil.OnClickListenner() {
                    @Override
                    public void onViewClick(int whichBtn) {
                        switch (whichBtn) {
                            // The left button, "返回", does nothing in this callback, so the
                            // cancellation is not sent.
                            case R.id.btn_left:
                                break;
                            case R.id.btn_right:
                                // Only the right button, "确认注销", submits the cancellation.
                                requestConfigCancel();
                                break;
                            default:
                                break;
                        }

                    }
                });
                break;
        }
    }

    //发送验证码
    private void sendVerificationCode(String phoneNumber) {
        GetMobileCodeModel getMobileCodeModel = new GetMobileCodeModel(phoneNumber, "user_cancel");
        InterfaceMethods.getMobileCode(getMobileCodeModel, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                // The success toast shows the server's language key after ConfigUtil resolves it
                // to text.
                ToastUtils.showLayoutToast(VerifyLoginPassWordActivity.this, ConfigUtil.get().getLang(respose.getLang()));
            }

            @Override
            public void onError(BaseRespose respose) {
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored after the superclass handles them.
        switch (requestCode) {
            case VERIFICATION_CODE_BIND_PHONE:
                if (resultCode == RESULT_OK) {
                    // CancelAccountActivity is opened only after binding succeeds, and this screen
                    // stays on the back stack.
                    startActivity(new Intent(this, CancelAccountActivity.class));
                }
                return;
        }
    }
}
