/*
 * Shows the help and feedback screen as a one-column menu of three rows: common questions,
 * feedback and contact customer service. onCreate calls initView and then initData, which sets the
 * title and builds the rows, the adapter and the click handling in that order. A tap maps the
 * row's left label to an index, but only index 0 has an action, a toast, so taps on the other two
 * rows do nothing.
 */
package com.briradex.xunyan.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.EditPersonDataAdapter;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.model.general.EditPersonDataModel;
import com.briradex.xunyan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingHelpActivity extends BaseActivity {

    /**
     * Filled by the view injector. It must be bound before initMenuAdapter sets its layout manager
     * and adapter.
     */
    RecyclerView mRecyclerview;
    private List<EditPersonDataModel> dataModelList;
    private EditPersonDataAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.base_setting_lv_layout);
        ButterKnife.inject(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        settingTitle("帮助反馈");
        initMenuData();
        initMenuAdapter();
        setItemClick();
    }


    /**
     * 初始化菜单数据
     */
    private void initMenuData() {
        dataModelList = new ArrayList<>();
        // The first row uses type 4 and the other two use type 1. The adapter receives the types
        // as given.
        dataModelList.add(new EditPersonDataModel("常见问题", "", 4));
        dataModelList.add(new EditPersonDataModel("意见反馈", "", 1));
        dataModelList.add(new EditPersonDataModel("联系客服", "", 1));
    }

    /**
     * 菜单适配器
     */
    private void initMenuAdapter() {
        adapter = new EditPersonDataAdapter(dataModelList);
        // A span count of 1 lays the rows out as a single-column list.
        GridLayoutManager manager = new GridLayoutManager(SettingHelpActivity.this, 1);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setAdapter(adapter);

    }

    private void setItemClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //item点击事件
                EditPersonDataModel model = dataModelList.get(position);
                int labelIndex = -1;
                // Labels must match initMenuData exactly. Any other label leaves labelIndex at -1,
                // which no case handles.
                switch (dataModelList.get(position).getTvLeft()) {
                    case "常见问题":
                        labelIndex = 0;
                        break;
                    case "意见反馈":
                        labelIndex = 1;
                        break;
                    case "联系客服":
                        labelIndex = 2;
                        break;
                }
                switch (labelIndex) {
                    case 0:
                        ToastUtils.showLayoutToast(SettingHelpActivity.this, "头像");
                        break;
                }

            }
        });
    }


}
