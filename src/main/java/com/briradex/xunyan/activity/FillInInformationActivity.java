package com.briradex.xunyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.model.requestmodel.BaseObjectModel;
import com.briradex.xunyan.model.resultmodel.LoginSuccessCode;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.ToastUtils;

/**
 * 新用户注册：填写昵称和性别后提交 reg/reg，登录后设置登录密码（SettingPwActivity）；
 * extras "phoneNumber"、"openid"、"userName"、"account_type"（第三方注册时）
 */
public class FillInInformationActivity extends BaseActivity {
    EditText etNickname;
    RadioGroup rgSex;
    TextView btnCommit;
    private String phoneNumber;
    private String openid;
    private int accountType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_fill_in_information);
        etNickname = (EditText) findViewById(R.id.et_nickname);
        rgSex = (RadioGroup) findViewById(R.id.rg_sex);
        btnCommit = (TextView) findViewById(R.id.btn_commit);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        setWhiteToobar("填写资料");
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        openid = getIntent().getStringExtra("openid");
        accountType = getIntent().getIntExtra("account_type", -1);
        String userName = getIntent().getStringExtra("userName");
        if (!TextUtils.isEmpty(userName)) {
            etNickname.setText(userName);
        }
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        String nickname = etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showLayoutToast(this, "昵称不能为空");
            return;
        }
        int checkedId = rgSex.getCheckedRadioButtonId();
        if (checkedId == -1) {
            ToastUtils.showLayoutToast(this, "请选择性别");
            return;
        }
        int sex = checkedId == R.id.rb_man ? 1 : 2;
        showDefaultLoadDialog();
        Register_Rq model = new Register_Rq(phoneNumber, nickname, sex, openid, accountType);
        InterfaceMethods.commitRegisterCode(model, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                closeLoadDialog();
                LoginSuccessCode code = MyApplicaiton.get().getGson().fromJson(resposeStr, LoginSuccessCode.class);
                if (code == null) {
                    ToastUtils.showLayoutToast(FillInInformationActivity.this, getString(R.string.unknow_error));
                    return;
                }
                // logs in (opens MainActivity), then the first login password is set on top of it
                CommonUtil.saveUserData(FillInInformationActivity.this, code);
                Intent intent = new Intent(FillInInformationActivity.this, SettingPwActivity.class);
                intent.putExtra("number", phoneNumber);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(BaseRespose respose) {
                closeLoadDialog();
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }

    /**
     * reg/reg 的请求体；out_uid 与 account_type 只在第三方注册时有值
     */
    static class Register_Rq extends BaseObjectModel {
        private String mobile;
        private String nickname;
        private int sex;
        private String out_uid;
        private int account_type;

        Register_Rq(String mobile, String nickname, int sex, String out_uid, int account_type) {
            this.mobile = mobile;
            this.nickname = nickname;
            this.sex = sex;
            this.out_uid = out_uid;
            this.account_type = account_type;
        }
    }
}
