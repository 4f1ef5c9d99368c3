package com.briradex.xunyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.EditPersonDataAdapter;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.model.general.EditPersonDataModel;
import com.briradex.xunyan.utils.CommonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全设置：修改密码、更换手机号、第三方账号绑定、支付密码、注销账户
 */
public class SettingSecurityActivity extends BaseActivity {
    RecyclerView mRecyclerview;
    private List<EditPersonDataModel> dataModelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_setting_security);
        mRecyclerview = (RecyclerView) findViewById(R.id.mRecyclerview);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        setWhiteToobar("安全设置");
        dataModelList = new ArrayList<>();
        dataModelList.add(new EditPersonDataModel("修改密码", "", 1));
        dataModelList.add(new EditPersonDataModel("更换手机号", "", 1));
        dataModelList.add(new EditPersonDataModel("第三方账号绑定", "", 1));
        dataModelList.add(new EditPersonDataModel("支付密码", "", 1));
        dataModelList.add(new EditPersonDataModel("注销账户", "", 1));
        EditPersonDataAdapter adapter = new EditPersonDataAdapter(dataModelList);
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onMenuClick(dataModelList.get(position).getTvLeft());
            }
        });
    }

    private void onMenuClick(String menu) {
        String mobile = SpUtils.get().getStr("mobile", "");
        switch (menu) {
            case "修改密码":
                startActivity(new Intent(this, ChangePwdActivity.class));
                break;
            case "更换手机号":
                Intent intent = new Intent(this, ChangePhoneNumberActivity.class);
                // no bound number yet: the screen binds one instead of changing it
                if (TextUtils.isEmpty(mobile)) {
                    intent.putExtra("verificationCodeType", "bind_phone");
                } else {
                    intent.putExtra("verificationCodeType", "change_phone");
                }
                startActivity(intent);
                break;
            case "第三方账号绑定":
                startActivity(new Intent(this, ThirdPartyActivity.class));
                break;
            case "支付密码":
                // CheckCodeActivity verifies the number, then opens SettingPayPwActivity
                String title = SpUtils.get().getInt("is_pay_pass") == 1 ? "找回支付密码" : "设置支付密码";
                CommonUtil.get().goCheckCodeActivity(this, title, mobile);
                break;
            case "注销账户":
                startActivity(new Intent(this, CancelAccountActivity.class));
                break;
        }
    }
}
