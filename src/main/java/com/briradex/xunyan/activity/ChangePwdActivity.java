/*
 * Password change screen. changePwd checks the three fields locally, then sends old, new and
 * confirmation to the server and closes on success. The forgot-password link opens SetPwdActivity
 * only when a mobile is stored; without one, a dialog asks the user to bind a phone first.
 */
package com.briradex.xunyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.model.requestmodel.UpdataPw_Rq;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.BindPhoneDialogUtil;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.ToastUtils;

public class ChangePwdActivity extends com.briradex.xunyan.base.BaseActivity {
    private static final String TAG = ChangePwdActivity.class.getSimpleName();

    EditText oldPwdEt;
    EditText newPwdEt;
    EditText confirmPwdEt;

    protected void onClick(View view) {  //点击事件的处理方式是统一的 判断去进行不同的跳转/或按钮点击事件
        switch (view.getId()) {
            case R.id.change_pwd_forget_password_tv:  //忘记密码
                // An empty default here means no phone is bound to the account.
                String mobile = SpUtils.get().getStr("mobile","");
                if (TextUtils.isEmpty(mobile)){
                    BindPhoneDialogUtil.goToBindPhone(this, "请先绑定手机号，才能继续找回密码的操作！");
                }else {
                    Intent intent = new Intent(this, SetPwdActivity.class);
                    // The extra's key and value are both the string pwdType.
                    intent.putExtra("pwdType","pwdType");
                    startActivity(intent);
                }
                break;
            case R.id.change_pwd_btn:  //修改密码
                changePwd();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_change_pwd);
        // Runs after setContentView and before any field is read.
        ButterKnife.inject(this);
        setWhiteToobar("修改密码");
        initData();
    }

    //修改密码
    private void changePwd() {
        String oldPwd = oldPwdEt.getText().toString();
        String newPwd = newPwdEt.getText().toString();
        String confirmPwd = confirmPwdEt.getText().toString();
        // Any empty field stops here; length and content of the password are not checked.
        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(confirmPwd)) {
            ToastUtils.showLayoutToast(this, "密码不能为空");
            return;
        }
        // Only the new password and its confirmation are compared; the old one may equal the new
        // one.
        if (!TextUtils.equals(newPwd, confirmPwd)) {
            ToastUtils.showLayoutToast(this, "两次输入密码不一致");
            return;
        }

        // The confirmation is sent too, although it equals newPwd by this point.
        UpdataPw_Rq updataPw_rq = new UpdataPw_Rq(oldPwd,newPwd,confirmPwd);
        InterfaceMethods.changePwd(updataPw_rq, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                ToastUtils.showLayoutToast(ChangePwdActivity.this, "修改成功");
                finish();
            }

            @Override
            public void onError(BaseRespose respose) {
                // On error the screen stays open and the entered passwords are kept.
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }

}
