/*
 * Unbinds a third-party account after SMS verification. onCreate binds the views and reads the
 * account type, type and title from the launching intent. The get-code button checks the phone
 * field, starts a 60-long countdown that locks the button and asks the server to send an unbind
 * code. The unbind button sends the entered code with the account type and type. On success the
 * activity returns RESULT_OK and closes, and on failure it shows a toast.
 */
package com.briradex.xunyan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.model.requestmodel.ThirdPartyRq;
import com.briradex.xunyan.model.resultmodel.GetMobileCodeModel;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.TimerUtil;
import com.briradex.xunyan.utils.ToastUtils;

/**解绑第三方账号*/
public class UnbindThirdPartActivity extends BaseActivity {

    EditText unbindPhoneNumberEt;
    EditText unbindVerificationCodeEt;
    Button unbindGetCodeBtn;
    Button unbindBtn;

    private String account_type;
    private int type;
    private String unbindTypeTitle;

    /**
     * Reached through the listeners that ButterKnife.inject attaches, and dispatches on the
     * clicked view's id.
     */
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.unbind_getCode_btn:
                getCodeForUnbind();
                break;
            case R.id.unbind_btn:
                goToUnbind();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();//设置窗口全屏
        setContentView(R.layout.activity_unbind_third_part);
        // Must follow setContentView so the views exist, and must precede initAct, which writes
        // into unbindPhoneNumberEt.
        ButterKnife.inject(this);
        btnBack();
        initAct();
    }

    private void initAct() {
        Intent intent = getIntent();
        // The title is built from the string_string_code resource with "解绑" and the caller's
        // unbindTypeTitle extra.
        setWhiteToobar(getString(R.string.string_string_code, "解绑", intent.getStringExtra("unbindTypeTitle")));
        account_type = intent.getStringExtra("account_type");
        // Falls back to 0 when the caller passes no "type" extra; account_type is simply null if
        // its extra is missing.
        type = intent.getIntExtra("type", 0);
        // Pre-fills the saved "mobile" preference, or an empty field when none is stored.
        unbindPhoneNumberEt.setText(SpUtils.get().getStr("mobile", ""));
    }

    /**验证码获取码*/
    private void getCodeForUnbind() {
        final String number = unbindPhoneNumberEt.getText().toString();
        if (TextUtils.isEmpty(number)) {
            ToastUtils.show("手机号不能为空哦，亲！");
            return;
        }
        // The countdown starts before the request is sent, so the button stays locked even if the
        // request then fails.
        TimerUtil.startTimer(new TimerUtil.TimerCallback() {
            @Override
            public void onTime(int time) {
                // While time is above zero the button shows the remaining count and is disabled;
                // at zero it gets its normal label back and is enabled again.
                unbindGetCodeBtn.setText(time > 0 ? getString(R.string.int_string_code, time, "S后重新获取") : getString(R.string.string_get_code));
                unbindGetCodeBtn.setEnabled(time > 0 ? false : true);
            }
        }, 60);

        // "unbind" marks which purpose the server should send the code for.
        GetMobileCodeModel getMobileCodeModel = new GetMobileCodeModel(number, "unbind");
        InterfaceMethods.getMobileCode(getMobileCodeModel, new NetworkRequest.OnResultListnner() {

            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                // Both outcomes show the server's message, looked up from its language key through
                // ConfigUtil.
                ToastUtils.show(ConfigUtil.get().getLang(respose.getLang()));
            }

            @Override
            public void onError(BaseRespose respose) {
                ToastUtils.show(ConfigUtil.get().getLang(respose.getLang()));
            }
        });
    }

    /**请求网络解绑*/
    private void goToUnbind() {
        final String getCode = unbindVerificationCodeEt.getText().toString();
        if (TextUtils.isEmpty(getCode)) {
            ToastUtils.show("验证码不能为空哦，亲！");
            return;
        }
        // The request carries only the typed code plus the account type and type from the intent;
        // the phone field is not sent.
        ThirdPartyRq thirdPartyRq = new ThirdPartyRq();
        thirdPartyRq.setAccount_type(account_type);
        thirdPartyRq.setType(type);
        thirdPartyRq.setCode(getCode);
        InterfaceMethods.unbindThirdParty(thirdPartyRq, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose response, String responseStr) {
                ToastUtils.show("解绑成功");
                Intent intent = new Intent();
                // An empty intent with RESULT_OK tells a caller that used startActivityForResult
                // that the unbind went through.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(BaseRespose response) {
                // A null response shows a generic failure text instead of a server message.
                if (response != null) {
                    ToastUtils.showLayoutToast(UnbindThirdPartActivity.this, ConfigUtil.get().getLang(response.getLang()));
                } else {
                    ToastUtils.showLayoutToast(UnbindThirdPartActivity.this, "请求失败");
                }

            }
        });
    }

}
