package com.briradex.xunyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.EditPersonDataAdapter;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.method.UserMethod;
import com.briradex.xunyan.model.general.EditPersonDataModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试入口（登录页验证码 000000）：打开没有其他入口的页面
 */
public class TestActivity extends BaseActivity {
    RecyclerView mRecyclerview;
    private final List<EditPersonDataModel> dataModelList = new ArrayList<>();
    private final List<Class<?>> screenList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_test);
        mRecyclerview = (RecyclerView) findViewById(R.id.mRecyclerview);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        setWhiteToobar("测试入口");
        addScreen("我的页面", MyActivity.class);
        addScreen("编辑资料", EditPersonDataActivity.class);
        addScreen("找回密码", FindPwByCodeActivity.class);
        addScreen("帮助中心", SettingHelpActivity.class);
        addScreen("邀请记录", InviteRewardsActivity.class);
        addScreen("拍照", PhotographActivity.class);
        EditPersonDataAdapter adapter = new EditPersonDataAdapter(dataModelList);
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TestActivity.this, screenList.get(position));
                // 编辑资料页读取当前用户资料
                intent.putExtra(getString(R.string.user_info), UserMethod.getUser());
                startActivity(intent);
            }
        });
    }

    private void addScreen(String name, Class<?> screen) {
        dataModelList.add(new EditPersonDataModel(name, "", 1));
        screenList.add(screen);
    }
}
