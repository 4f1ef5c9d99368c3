/*
 * Shows the about screen: the app logo, a version label and a one-column menu for checking
 * updates, the service agreement and the privacy policy. initData first computes isNewApp from the
 * shared config, then builds the menu, so the update row carries that value. A tap maps the row's
 * left label to an index and then to an action. The update row opens a forced or an optional
 * upgrade dialog from the config's Android entry, or shows a toast when the app is current. If no
 * config has loaded, isNewApp stays 0 and the row reports the app as up to date.
 */
package com.briradex.xunyan.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.EditPersonDataAdapter;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.model.general.EditPersonDataModel;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.network.entity.ConfigEntity;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.StringUtils;
import com.briradex.xunyan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingAboutUsActivity extends BaseActivity {
    ImageView ivAppLogo;
    TextView tvAppName;
    TextView tvAppVersion;
    RecyclerView mRecyclerview;
    private List<EditPersonDataModel> dataModelList;
    private EditPersonDataAdapter adapter;

    /**
     * This stays null until checkAppUpdate finds a config. It is only read when isNewApp is -1 or
     * 1, and those values are only set after this field is assigned.
     */
    private ConfigEntity.ClientBean.AndroidBean android;
    private String min_version;//最小版本号
    private String version;//当前最新版本号
    /**
     * The menu copies this int when it is built in initMenuData, so a change made afterwards does
     * not reach the update row.
     */
    private int isNewApp = 0;
    //isNewApp --标识
    // 0是最新版本 -1需要强制升级
    //1需要升级最新版本

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_setting_about_us);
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
        setWhiteToobar("寻颜");
        ivAppLogo.setImageResource(R.mipmap.ic_launcher);
        // The label shows the literal passed here. checkAppUpdate compares MyApplicaiton's version
        // name instead.
        tvAppVersion.setText(getString(R.string.string_string_code, "Version ", "1.0.10"));
        // This must run before initMenuData, because the first menu row is built from the isNewApp
        // value it sets.
        checkAppUpdate();
        initMenuData();
        initMenuAdapter();
        setItemClick();
    }


    /**
     * 初始化菜单数据
     */
    private void initMenuData() {
        dataModelList = new ArrayList<>();
        // Only this row gets the update state and type 11; the other two rows use the text
        // constructor with type 1.
        dataModelList.add(new EditPersonDataModel("检查新版本", isNewApp, "", 11));
        dataModelList.add(new EditPersonDataModel("服务协议","", 1));
        dataModelList.add(new EditPersonDataModel("隐私政策", "", 1));
    }

    /**
     * 菜单适配器
     */
    private void initMenuAdapter() {
        adapter = new EditPersonDataAdapter(dataModelList);
        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager manager = new GridLayoutManager(SettingAboutUsActivity.this, 1);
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
                // Rows are dispatched by their left label. Renaming a row in initMenuData needs
                // the matching case renamed too; a label with no case leaves labelIndex at -1, and
                // the tap does nothing.
                switch (dataModelList.get(position).getTvLeft()) {
                    case "切换账号":
                        labelIndex = 0;
                        break;
                    case "检查新版本":
                        labelIndex = 1;
                        break;
                    case "服务协议":
                        labelIndex = 2;
                        break;
                    case "隐私政策":
                        labelIndex = 3;
                        break;
                }
                switch (labelIndex) {

                    case 0:
                        ToastUtils.showLayoutToast(SettingAboutUsActivity.this, "切换账号");
                        break;
                    case 1:
                        if (isNewApp == -1) {//需要强制升级
                            // The forced case passes min_version and true. The optional case below
                            // passes the latest version and false.
                            showNoMoreADialog(android.getDesc(), android.getPath(), min_version, true);
                        } else if (isNewApp == 1) {//需要升级最新

                            showNoMoreADialog(android.getDesc(), android.getPath(), version, false);

                        } else {
                            ToastUtils.show("当前已是最新版本");
                        }
                        break;
                    case 2:
                        // The address is built by appending the agreement path and a type query to
                        // CommonUtil.getWebUrl(). The privacy policy below does the same with a
                        // different type value.
                        String userAgreementUrl = CommonUtil.getWebUrl() + "help/helpController/agreement?type=XunyanUserAgeement";
                        CommonUtil.get().startH5_ProblemFeedback(SettingAboutUsActivity.this, userAgreementUrl, "服务协议");
                        break;
                    case 3:
                        String privacyPolicyUrl = CommonUtil.getWebUrl() + "help/helpController/agreement?type=XunYanPrivacyPolicy";
                        CommonUtil.get().startH5_ProblemFeedback(SettingAboutUsActivity.this, privacyPolicyUrl, "隐私政策");
                        break;
                }

            }
        });
    }

    /**
     * 检查app更新
     */
    public void checkAppUpdate() {
        // Without a loaded config the method returns early, leaving android, min_version and
        // version null and isNewApp at its current value.
        ConfigEntity configEntity = ConfigUtil.get().baseConfigEntity;
        if (configEntity == null) {
            return;
        }
        android = configEntity.getClient().getAndroid();
        String clientVersion = MyApplicaiton.get().getVersonName();
        min_version = android.getMin_version();
        version = android.getVersion();

        // Example: if comparing the installed version with min_version returns -1, the forced
        // state is kept. Any other return value goes on to the comparison with the latest version
        // below.
        isNewApp = StringUtils.compareVersion(clientVersion, min_version);
        if (isNewApp != -1) {//需要升级最新
            // When min_version is met, an installed version older than version offers the optional
            // upgrade; otherwise the app is up to date.
            isNewApp = StringUtils.compareVersion(clientVersion, version) < 0 ? 1 : 0;
        }
    }
}
