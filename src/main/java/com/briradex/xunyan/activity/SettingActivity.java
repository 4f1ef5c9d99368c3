/*
 * Shows the main settings screen as a one-column menu of labelled rows. Each tap is routed by the
 * row's left label to another settings screen, the blacklist, a cache clear or a logout
 * confirmation. The cache row shows the size of the app's cache directory and its text is emptied
 * after a clean. Confirming logout posts a MainEvent with code 4 through EventUtils and then
 * finishes this activity.
 */
package com.briradex.xunyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.androiddesign.sub.BlackFriendActivity;
import com.briradex.xunyan.adapter.EditPersonDataAdapter;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.customview.DataCleanManager;
import com.briradex.xunyan.customview.GifDialogUtil;
import com.briradex.xunyan.eventbus.MainEvent;
import com.briradex.xunyan.model.general.EditPersonDataModel;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity {
    private static final String TAG = SettingActivity.class.getSimpleName();
    /**
     * Filled by the view injector from the view with id mRc.
     */
    RecyclerView mRecyclerview;
    private List<EditPersonDataModel> dataModelList;
    private EditPersonDataAdapter adapter;
    /**
     * Both values are passed into the gift row when it is built, and neither is changed anywhere
     * in this class.
     */
    private int stranger_gift=0;
    boolean isTouch=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_setting);
        ButterKnife.inject(this);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        setWhiteToobar("设置");
        initMenuData();
        initMenuAdapter();
        setItemClick();
    }


    /**
     * 初始化菜单数据
     */
    private void initMenuData() {
        dataModelList = new ArrayList<>();
        dataModelList.add(new EditPersonDataModel("安全设置", "", 1));
        dataModelList.add(new EditPersonDataModel("新消息通知", "", 1));
        // Only this row uses the constructor that takes an int state, a boolean and type 10.
        dataModelList.add(new EditPersonDataModel("自动接收陌生人的礼品", stranger_gift, isTouch, 10));
        dataModelList.add(new EditPersonDataModel("关于寻颜", "", 1));
        File file = new File(getCacheDir().getPath());
        try {
            // If sizing the cache throws, this row is skipped and the rows after it move up one
            // place. Taps are dispatched by label, so the shift does not send them to the wrong
            // action.
            dataModelList.add(new EditPersonDataModel("清除缓存", DataCleanManager.getCacheSize(file), 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dataModelList.add(new EditPersonDataModel("黑名单", "", 1));
        dataModelList.add(new EditPersonDataModel("退出账号", "", 1));
    }

    /**
     * 菜单适配器
     */
    private void initMenuAdapter() {
        adapter = new EditPersonDataAdapter(dataModelList);
        GridLayoutManager manager = new GridLayoutManager(SettingActivity.this, 1);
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
                // Labels must match those in initMenuData exactly. The gift row has no case here,
                // so it keeps -1 and falls to the default "not yet open" toast.
                switch (dataModelList.get(position).getTvLeft()) {

                    case "安全设置":
                        labelIndex = 0;
                        break;
                    case "新消息通知":
                        labelIndex = 1;
                        break;
                    case "关于寻颜":
                        labelIndex = 2;
                        break;
                    case "清除缓存":
                        labelIndex = 3;
                        break;
                    case "黑名单":
                        labelIndex = 4;
                        break;
                    case "退出账号":
                        labelIndex = 5;
                        break;
                }
                switch (labelIndex) {
                    case 0:
                        startActivity(new Intent(SettingActivity.this, SettingSecurityActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(SettingActivity.this, MsgNotificationActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(SettingActivity.this, SettingAboutUsActivity.class));
                        break;
                    case 3:
                        // The loading dialog is shown before the synchronous clean and closed
                        // right after it succeeds.
                        showLoadDialog();
                        try {
                            DataCleanManager.cleanInternalCache(getApplicationContext());
                            closeLoadDialog();
                            // The tapped position is the cache row, so its size text is cleared.
                            // notifyDataSetChanged then redraws the list.
                            dataModelList.get(position).setTvRight("");
                            adapter.notifyDataSetChanged();
                            ToastUtils.showLayoutToast(SettingActivity.this, "清理成功");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 4:
                        startActivity(new Intent(SettingActivity.this, BlackFriendActivity.class));
                        break;
                    case 5:
                        showExitLoginDialog();
                        break;
                    default:
                        ToastUtils.showLayoutToast(SettingActivity.this, "暂未开放");
                        break;
                }

            }
        });
    }

    /**
     * Inflates the dialog_exit_login layout with the application context and no parent, then hands
     * it to GifDialogUtil. Logout only proceeds when the dialog's sure callback fires; the string
     * it receives is not used here.
     */
    public void showExitLoginDialog() {
        //填充自定义布局
        View view = LayoutInflater.from(MyApplicaiton.get()).inflate(R.layout.dialog_exit_login, null);

        GifDialogUtil dialog = GifDialogUtil.get(this).get();
        dialog.showExitLoginDialog(view, new GifDialogUtil.OnDialogClikListenner() {
            @Override
            public void sure(String sex) {
                // The event is posted before finish, so it goes out while this screen is still
                // alive.
                EventUtils.postEvent(new MainEvent(4));
                finish();
            }
        });
    }
}
