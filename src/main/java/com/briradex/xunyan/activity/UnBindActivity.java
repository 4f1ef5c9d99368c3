/*
 * Unbinds the user's cash withdrawal account using a verification code sent to the displayed phone
 * number. The phone number and pay_number_type come from the intent. The get-code button calls
 * getMobileCode, and onCountDown allows another call only once the countdown ends. The unbind
 * button sends the typed code; on success it posts an event, closes the screen and reports
 * pay_number_type to the static listener set through addUnBindResultListenner.
 */
package com.briradex.xunyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.briradex.xunyan.R;
import com.briradex.xunyan.eventbus.BaseEvent;
import com.briradex.xunyan.model.requestmodel.ThirdPartyLogin_Rq;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.ToastUtils;

/**
 * 解绑
 */

public class UnBindActivity extends GetCodeActivity implements GetCodeActivity.OnCodeResultListenner{

    @InjectView(R.id.et_phone_number)
    TextView etPhoneNumber;
    @InjectView(R.id.et_code)
    EditText etCode;
    @InjectView(R.id.btn_get_code)
    TextView btnGetCode;
    @InjectView(R.id.btn_un_bind)
    TextView btnUnBind;

    /**
     * Static, so one listener is shared by all instances and stays registered after the activity
     * finishes, until it is replaced.
     */
    private static UnBindResultListenner unBindResultListenner;
    /**
     * Blocks repeated code requests from the first tap until onCountDown reaches timeCount or the
     * activity is destroyed.
     */
    private boolean isSend=false;
    /**
     * Stays -1 when the intent lacks the extra; it is only handed back to the listener and is not
     * part of the request.
     */
    private int pay_number_type;

    public static void addUnBindResultListenner(UnBindResultListenner listnner){
        unBindResultListenner=listnner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_un_bind);
        ButterKnife.inject(this);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        // Registers this activity for GetCodeActivity's countdown and code callbacks.
        addOnCodeResultListenner(this);
        pay_number_type = getIntent().getIntExtra(getString(R.string.pay_number_type), -1);
        String photoNumber = getIntent().getStringExtra(getString(R.string.photoNumber));
        etPhoneNumber.setText(photoNumber);
        setWhiteToobar("解绑");
    }

    @OnClick({R.id.btn_get_code, R.id.btn_un_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code://获取验证码
                // isSend is set before the request, so a second tap during the countdown only
                // shows the wait toast.
                if (!isSend){
                    isSend=true;
                    getMobileCode(etPhoneNumber.getText().toString().trim(),"unbind");
                }else {
                    ToastUtils.showLayoutToast(this,"正在获取验证码,请稍等!");
                }
                break;
            case R.id.btn_un_bind://解绑
                //提交解绑
                unBindPayNumber();
                break;
        }
    }


    /**
     * 解绑提现账号
     */
    private  void unBindPayNumber(){

        // 解绑接口
        showDefaultLoadDialog();
        ThirdPartyLogin_Rq thirdPartyLogin_rq = new ThirdPartyLogin_Rq();
        // The request carries type 1, account_type "cash" and the code typed by the user.
        thirdPartyLogin_rq.setType(1);
        thirdPartyLogin_rq.setAccount_type("cash");
        thirdPartyLogin_rq.setCode(etCode.getText().toString());
        InterfaceMethods.unbindThirdParty(thirdPartyLogin_rq, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                ToastUtils.showLayoutToast(UnBindActivity.this, "解绑成功");
                EventUtils.postEvent(new BaseEvent("TakeMoneyByBActivity",4));
                // finish only schedules the end of the activity, so the listener call below still
                // runs in this callback.
                UnBindActivity.this.finish();
                if (unBindResultListenner!=null)
                    unBindResultListenner.unBindSucceed(pay_number_type);
            }

            @Override
            public void onError(BaseRespose respose) {
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });

    }

    public interface UnBindResultListenner{
        void unBindSucceed(int pay_number_type);
        void unBindError(int pay_number_type);
    }

    @Override
    public void onCountDown(int time) {
        LogUtils.showLog("onCountDown"+time);
        // A time equal to timeCount marks the end of the countdown: the get-code label returns and
        // isSend allows a new request. Any other value is shown as a resend countdown.
        if (time!=timeCount){
            btnGetCode.setText(getString(R.string.string_int_code,"重新发送",time));
        }else {
            isSend=false;
            btnGetCode.setText(getString(R.string.string_get_code));
        }
    }

    @Override
    public void onGetCodeSucceed() {

    }

    @Override
    public void onCheckedCodeSucceed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isSend=false;
    }
}
