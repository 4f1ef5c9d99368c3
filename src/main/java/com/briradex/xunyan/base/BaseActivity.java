package com.briradex.xunyan.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.GifDialogUtil;
import com.briradex.xunyan.customview.LoadDialog;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.network.NetWorkMethods;
import com.briradex.xunyan.network.entity.ConfigEntity;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.ViewUtils;

/**
 * Base of the app's screens. A screen sets itself up in onCreate: setFullScreen(), setContentView,
 * ButterKnife.inject(this), then its own initView()/initData() and the toolbar helpers below.
 * The toolbar helpers look for the shared title bar ids in the screen's layout: bg_toobar (bar
 * background), re_base_toobar (the bar row, pushed below the status bar), btn_back, tv_left,
 * tv_title, tv_right.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public void initView() {
    }

    public void initData() {
    }

    /**
     * 无标题栏、内容延伸到透明状态栏下；需在 setContentView 之前调用
     */
    public void setFullScreen() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewUtils.setImmersionStateMode(this);
    }

    public void setFullScreen(Activity activity) {
        setFullScreen();
    }

    /**
     * 白色标题栏：透明状态栏下的白底标题栏（让出状态栏高度）、深色状态栏图标、标题文字、返回键
     */
    public void setWhiteToobar(String title) {
        View bg = findViewById(R.id.bg_toobar);
        if (bg != null) {
            bg.setBackgroundColor(Color.WHITE);
        }
        ViewUtils.setImmersionStateMode(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        View bar = findViewById(R.id.re_base_toobar);
        if (bar != null) {
            setToobarMargins(bar);
        }
        settingTitle(title);
        btnBack();
    }

    public void settingTitle(String title) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setTvLeft(String text) {
        setBarText(R.id.tv_left, text);
    }

    public void setTvRight(String text) {
        setBarText(R.id.tv_right, text);
    }

    private void setBarText(int id, String text) {
        TextView textView = (TextView) findViewById(id);
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * 标题栏返回键：关闭当前页
     */
    public void btnBack() {
        View back = findViewById(R.id.btn_back);
        if (back != null) {
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void unVisibleBack() {
        View back = findViewById(R.id.btn_back);
        if (back != null) {
            back.setVisibility(View.GONE);
        }
    }

    /**
     * 布局里 android:onClick="btnClik" 的点击入口，默认处理返回键
     */
    public void btnClik(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }

    /**
     * 让 view 让出状态栏的高度（全屏时内容在状态栏下）
     */
    public void setToobarMargins(View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = getStateBar();
            view.setLayoutParams(params);
        }
    }

    /**
     * 状态栏高度（px）
     */
    public int getStateBar() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 隐藏底部虚拟按键
     */
    public void hideBottomUIMenu() {
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void showLoadDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    LoadDialog.getInStance(BaseActivity.this).showLoadDialog(BaseActivity.this);
                }
            }
        });
    }

    public void showDefaultLoadDialog() {
        showLoadDialog();
    }

    public void closeLoadDialog() {
        LoadDialog.get().closLoadDialog();
    }

    public void dissmissLoadDialog() {
        closeLoadDialog();
    }

    public NetWorkMethods getNetWork() {
        return NetWorkMethods.get();
    }

    public void registerEventBus(Object subscriber) {
        EventUtils.retisterEvent(subscriber);
    }

    public void unRegisterEventBus(Object subscriber) {
        EventUtils.unRetisterEvent(subscriber);
    }

    /**
     * 新版本提示；更新时用浏览器打开下载地址
     *
     * @param isForce 强制更新时没有关闭按钮，点对话框外也不能关闭；返回键仍可关闭
     */
    public void showNoMoreADialog(String desc, final String path, String version, boolean isForce) {
        GifDialogUtil.get(this).get().showVersionUpdateDialog("发现新版本", desc, version, isForce, !isForce,
                new GifDialogUtil.OnClickListenner() {
                    @Override
                    public void onViewClick(int viewId) {
                        if (viewId == R.id.btn_update && !TextUtils.isEmpty(path)) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(path)));
                        }
                    }
                });
    }

    /**
     * 配置包中标明服务器维护时，提示维护
     */
    public void appIsMaintaining() {
        ConfigEntity configEntity = ConfigUtil.get().baseConfigEntity;
        if (configEntity != null && configEntity.isMaintain()) {
            appMaintainTos();
        }
    }

    public void appMaintainTos() {
        if (isFinishing()) {
            return;
        }
        GifDialogUtil.get(this).get().showIsCancelDialog("确定", "服务器正在维护中，请稍后再试", false);
    }
}
