/*
 * Serves as the shared parent screen: setContentView first builds a common root with a toolbar,
 * two toolbar action buttons and a progress overlay, then places the subclass layout inside it and
 * calls initView, initData and initListener in that order. The toolbar buttons store their icon or
 * text and their visibility as view tags, and onResume reads these back to restore them. Each
 * instance is pushed onto ActivityManager in onCreate and removed in finish, and event
 * registration in onCreate is paired with unregistration in onDestroy. Network, database and other
 * callbacks fall back to toast and log defaults that subclasses override.
 */
package com.briradex.xunyan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.briradex.xunyan.R;
import com.briradex.xunyan.listener.HttpListener;
import com.briradex.xunyan.manager.ActivityManager;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.Log;
import com.briradex.xunyan.utils.ToastUtils;
import com.briradex.xunyan.utils.androiddesign.DensityUtils;
import com.briradex.xunyan.utils.androiddesign.SystemBarTintManager;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 封装所有Activity的共同父类Activity
 *
 */
public abstract class BaseActivity extends AppCompatActivity implements NetworkRequest.OnResultListnner,
        HttpListener, View.OnClickListener {
    /**
     * Root of the subclass layout, inflated in setContentView; findView searches only under it, so
     * it is null until setContentView runs.
     */
    protected ViewGroup contentView;

    /**
     * The toolbar views below are assigned only in setRootView, so every title bar method and
     * onResume need setContentView to have been called first.
     */
    private Toolbar toolbar;
    private AppCompatImageButton btn_back;
    private ActionMenuItemView btn_right;
    private ActionMenuItemView iv_border;
    private TextView tv_title;

    /**
     * Overlay shown by showProgressBar; tv_progressbar is its second child and holds the message
     * text.
     */
    private ViewGroup progressBar;
    private TextView tv_progressbar;
    /**
     * Points at this from onCreate onward.
     */
    protected BaseActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        // Puts the instance on ActivityManager's stack; the overridden finish removes it again.
        pushActivityToStack();

        EventUtils.retisterEvent(this);

        Log.d(this, "activity");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // getBoolean defaults to true, so any restored state without the key counts as a forced
        // exit. A screen rebuilt by the system from saved state shows the notice and finishes at
        // once instead of carrying on.
        if (null != savedInstanceState && savedInstanceState.getBoolean("needForceExit", true)) {
            Log.d("检测到窗口在重新创建，正在阻止创建并安全退出");
            Toast.makeText(this, "程序异常，正在逐一退出，请稍等", Toast.LENGTH_LONG).show();
            this.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Restores the right button only while it shows no text. The tag_key_1 spec has the form
        // kind,value: "text,Save" splits into ["text","Save"] and sets the text Save, while "res,"
        // followed by an id parses that id and loads the drawable. tag_key_2 holds the last
        // visibility set through showRightButton or hideRightButton.
        if (isEmpty(btn_right.getText().toString())) {
            // 设置右上方图片按钮
            String spec = (String) btn_right.getTag(R.id.tag_key_1);
            Integer visibility = (Integer) btn_right.getTag(R.id.tag_key_2);

            if (spec != null) {
                // The limit of -1 keeps a trailing empty part, so "text," still yields two parts
                // and sets empty text.
                String parts[] = spec.split(",", -1);

                if (parts[0].equals("res")) {
                    btn_right.setIcon(getResources().getDrawable(Integer.parseInt(parts[1])));
                } else if (parts[0].equals("text")) {
                    btn_right.setIcon(null);
                    btn_right.setText(parts[1]);
                }
            }

            if (visibility != null) {
                btn_right.setVisibility(visibility);
            }
        }

        // The same restore for the middle button, using the tags that its own setters write.
        if (isEmpty(iv_border.getText().toString())) {
            // 设置中间图片按钮
            String spec = (String) iv_border.getTag(R.id.tag_key_1);
            Integer visibility = (Integer) iv_border.getTag(R.id.tag_key_2);

            if (spec != null) {
                String parts[] = spec.split(",", -1);

                if (parts[0].equals("res")) {
                    iv_border.setIcon(getResources().getDrawable(Integer.parseInt(parts[1])));
                } else if (parts[0].equals("text")) {
                    iv_border.setIcon(null);
                    iv_border.setText(parts[1]);
                }
            }

            if (visibility != null) {
                iv_border.setVisibility(visibility);
            }
        }
    }

    /**
     * 设置根布局
     */
    private void setRootView() {
        // 设置根布局
        super.setContentView(R.layout.common_root_fit);

        // super.setContentView installs the shared root first, and every lookup below searches
        // inside it.
        toolbar = (Toolbar) findViewById(R.id.title_view);

        // 默认设置返回按钮
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        toolbar.setTitle("");

        // 初始化右上方按钮
        toolbar.inflateMenu(R.menu.title_right);
        // The navigation button is taken by child position, index 1 once the icon and menu are
        // set, and is given the btn_back id.
        btn_back = ((AppCompatImageButton) toolbar.getChildAt(1));
        btn_back.setId(R.id.btn_back);

        tv_title = (TextView) findViewById(R.id.tv_title);
        btn_right = (ActionMenuItemView) findViewById(R.id.btn_right);
        iv_border = (ActionMenuItemView) findViewById(R.id.iv_border);
        // Both action buttons start hidden; showRightButton and showBorderView reveal them.
        btn_right.setVisibility(View.GONE);
        iv_border.setVisibility(View.GONE);

        // 设置点击时字体变色监听
        btn_right.setTextColor(getResources().getColorStateList(R.drawable.selector_text_color));
        iv_border.setTextColor(getResources().getColorStateList(R.drawable.selector_text_color));

        progressBar = (ViewGroup) findViewById(R.id.viewgroup_progressbar);
        // The progress text is the overlay's second child, which setProgressBarText and
        // resetProgressBarText change.
        tv_progressbar = (TextView) progressBar.getChildAt(1);

        // 设置默认按键监听
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden finish, which also removes the screen from
                // ActivityManager.
                finish(); // 关闭当前页
            }
        });

        // Both action buttons report to this activity's onClick, which shows a placeholder toast
        // unless a subclass overrides it.
        btn_right.setOnClickListener(this);
        iv_border.setOnClickListener(this);

    }

    /**
     * 获取根布局
     *
     * @return
     */
    public ViewGroup getRootView() {
        // Returns null before setContentView has installed the root.
        return (ViewGroup) findViewById(R.id.common_root);
    }

    /**
     * Wraps every subclass layout. The root must be set up first so the content container exists;
     * then the layout fills it and the three init hooks run.
     */
    @Override
    public void setContentView(int layoutResID) {
        // 设置根布局
        setRootView();

        // 找出content
        ViewGroup commoon_content = (ViewGroup) findViewById(R.id.viewgroup_common_content);

        // 自己视图
        contentView = (ViewGroup) getLayoutInflater().inflate(layoutResID, null);
        // The fixed contentView id lets code find the subclass layout inside the root.
        contentView.setId(R.id.contentView);
        // 设置新视图
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        commoon_content.addView(contentView, params);

        init();
    }

    /**
     * Views are set up first, then data, then listeners, so initData and initListener run after
     * initView.
     */
    private void init() {
        initView();
        initData();
        initListener();
    }

    /**
     * Android requires requestWindowFeature to run before any content is set, so this has to be
     * called before setContentView in onCreate.
     */
    public void setFullScreen() {
        // 全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void showTitleBar() {
        toolbar.setVisibility(View.VISIBLE);
    }

    public void hideTitleBar() {
        toolbar.setVisibility(View.GONE);
    }

    /**
     * 设置标题栏背景资源
     * 同时设置Toolbar和状态栏（4.4以上版本）
     */
    public void setTitleBarBackgroundResource(int resid) {
        // From KitKat on, the status bar is made translucent and tinted with the same resource, so
        // it and the toolbar share one background. On older versions only the tint manager and the
        // toolbar are set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 4.4以上版本
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(resid);
        toolbar.setBackgroundResource(resid);
    }

    /**
     * 设置标题栏背景颜色
     * 同时设置Toolbar和状态栏（4.4以上版本）
     */
    public void setTitleBarBackgroundColor(int color) {
        // Same steps as setTitleBarBackgroundResource, but with a color value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 4.4以上版本
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(color);
        toolbar.setBackgroundColor(color);
    }

    /**
     * 标题栏处于不可用状态
     */
    public void setTitleBarEnabled(boolean enabled) {
        // Enables or disables only the two action buttons; the title and navigation stay as they
        // are.
        btn_right.setEnabled(enabled);
        iv_border.setEnabled(enabled);
    }

    /**
     * 设置沉浸式下状态栏颜色
     */
    public void setImmersionBarColor(int color) {
        // Tints the status bar without changing the window flags or the toolbar.
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(color);
    }

    /**
     * 设置首页返回按钮图片
     */
    public void setBackButtonResource(int resid) {
        btn_back.setImageResource(resid);
    }

    /**
     * 设置首页返回按钮事件
     */
    public void setBackButtonClickListener(View.OnClickListener onClickListener) {
        btn_back.setOnClickListener(onClickListener);
    }

    /**
     * 显示首页返回按钮
     */
    public void showBackButton() {
        btn_back.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏首页返回按钮
     */
    public void hideBackButton() {
        btn_back.setVisibility(View.GONE);
    }

    /**
     * 设置标题
     */
    public void setTitle(String name) {
        // Overloads Activity.setTitle(CharSequence) instead of overriding it. A String argument
        // lands here and fills tv_title, while a CharSequence argument goes to the framework
        // title, which setRootView left empty.
        tv_title.setText(name);
    }

    /**
     * 设置右上方按钮图片资源
     */
    public void setRightButtonResource(int resid) {
        btn_right.setIcon(getResources().getDrawable(resid));
        btn_right.setBackgroundColor(getResources().getColor(R.color.transparent));

        // Recorded as "res," plus the id, so onResume can reload the icon while the button has no
        // text.
        btn_right.setTag(R.id.tag_key_1, "res," + resid);
    }

    /**
     * 设置右上方按钮文字
     */
    public void setRightButtonText(String text) {
        btn_right.setIcon(null);
        btn_right.setBackgroundColor(getResources().getColor(R.color.transparent));
        btn_right.setText(text);

        // Recorded as "text," plus the text, for onResume.
        btn_right.setTag(R.id.tag_key_1, "text," + text);
    }

    /**
     * 设置右上方按钮文字，并且使用默认背景
     */
    public void setRightButtonTextWithDefaultBg(String text) {
        btn_right.setText(text);
        ActionMenuView.LayoutParams params = (ActionMenuView.LayoutParams) btn_right.getLayoutParams();
        // Margins of 25 are pixels, not dp, and are written into the button's existing layout
        // params object.
        params.topMargin = 25;
        params.bottomMargin = 25;
        btn_right.setMinEms(3);
        btn_right.setMaxLines(1);

        // Unlike setRightButtonText, this leaves the icon in place; the tag still records the text
        // for onResume.
        btn_right.setTag(R.id.tag_key_1, "text," + text);
        btn_right.setBackgroundResource(R.drawable.bg_color_ff7c67_to_color_ff568e_radius4);

        ViewGroup parent = (ViewGroup) btn_right.getParent();
        // Sets a right padding of 10dp on the menu container; the other three sides take the
        // parent's left, top and bottom positions.
        parent.setPadding(parent.getLeft(), parent.getTop(), (int) DensityUtils.dp2px(this, 10), parent.getBottom());
    }

    /**
     * 显示右上方图片按钮
     */
    public void showRightButton() {
        btn_right.setVisibility(View.VISIBLE);

        // tag_key_2 remembers the visibility for onResume.
        btn_right.setTag(R.id.tag_key_2, View.VISIBLE);
    }

    /**
     * 隐藏右上方图片按钮
     */
    public void hideRightButton() {
        btn_right.setVisibility(View.GONE);

        btn_right.setTag(R.id.tag_key_2, View.GONE);
    }

    /**
     * 设置中间按钮
     */
    public void setBorderViewResource(int resid) {
        iv_border.setIcon(getResources().getDrawable(resid));

        iv_border.setTag(R.id.tag_key_1, "res," + resid);
    }

    /**
     * 设置中间按钮文字
     */
    public void setBorderViewText(String text) {
        iv_border.setIcon(null);
        iv_border.setText(text);

        iv_border.setTag(R.id.tag_key_1, "text," + text);
    }

    /**
     * 设置中间按钮文字，并且使用默认背景
     */
    public void setBorderViewTextWithDefaultBg(String text) {
        // The minimum width of 40dp is converted to pixels for the current screen density.
        iv_border.setMinWidth((int) DensityUtils.dp2px(this, 40));
        iv_border.setIcon(null);
        iv_border.setText(text);
        ActionMenuView.LayoutParams params = (ActionMenuView.LayoutParams) iv_border.getLayoutParams();
        // Margins of 25 pixels, with a right margin as well, which separates it from the right
        // button.
        params.topMargin = 25;
        params.bottomMargin = 25;
        params.rightMargin = 25;
        iv_border.setMinEms(3);
        iv_border.setMaxLines(1);
        iv_border.setTag(R.id.tag_key_1, "text," + text);
        iv_border.setBackgroundResource(R.drawable.bg_color_ff7c67_to_color_ff568e_radius4);
    }

    /**
     * 显示标题栏中间按钮
     */
    public void showBorderView() {
        iv_border.setVisibility(View.VISIBLE);

        iv_border.setTag(R.id.tag_key_2, View.VISIBLE);
    }

    /**
     * 隐藏标题栏中间按钮
     */
    public void hideBorderView() {
        iv_border.setVisibility(View.GONE);

        iv_border.setTag(R.id.tag_key_2, View.GONE);
    }

    /**
     * 显示进度条时的文字
     */
    public void setProgressBarText(String text) {
        tv_progressbar.setText(text);
    }

    /**
     * 重置进度条时的文字
     */
    public void resetProgressBarText() {
        tv_progressbar.setText(getString(R.string.progressbar_text));
    }

    /**
     * 显示页面进度条，并收起软键盘
     */
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
        hideSoftInput();
    }

    /**
     * 隐藏页面进度条
     */
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only a focused view supplies the window token used to hide the keyboard; with no focus,
        // nothing is done.
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void showToast(String string) {
        ToastUtils.showLayoutToast(this, string);
    }

    /**
     * Both toast methods show the same layout toast, and neither takes a duration.
     */
    public void showShortToast(String text) {
        ToastUtils.showLayoutToast(this,text);
    }

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int viewId) {
        return (V) contentView.findViewById(viewId);
    }

    /**
     * order is 1-based: order 2 returns the second view with viewId in depth-first order under
     * contentView. An order of 0 or less never matches and yields null.
     */
    public <V extends View> V findView(int viewId, int order) {
        return findView(contentView, viewId, order, new AtomicInteger(0));
    }

    public <V extends View> V findView(ViewGroup sup, int viewId, int order) {
        return findView(sup, viewId, order, new AtomicInteger(0));
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V findView(ViewGroup sup, int viewId, int order, AtomicInteger order_num) {
        int len = sup.getChildCount();
        V view;// 临时view

        for (int i = 0; i < len; ++i) {
            view = (V) sup.getChildAt(i);

            if (view.getId() == viewId && order_num.incrementAndGet() == order) {// 当前的View符合要求
                return view;
            } else if (view instanceof ViewGroup) {// 当前View是一个ViewGroup
                view = findView((ViewGroup) view, viewId, order, order_num);// 调用递归查找子类

                if (view == null) {
                    continue;
                } else {
                    return view;
                }
            }
        }
        // 遍历完后得不到有用结果
        return null;
    }

    /**
     * 开始一个界面
     *
     * @param clazz
     */
    public void startActivity(Class<? extends Activity> clazz) {
        Intent intent = new Intent(this, clazz);
        super.startActivity(intent);
    }

    /**
     * 开始一个界面，并以"data"传递数据
     *
     * @param data
     * @param clazz
     */
    public void startActivity(Serializable data, Class<? extends Activity> clazz) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra("data", data);
        super.startActivity(intent);
    }

    /**
     * 设置页面页面数据是否需要刷新
     */
    public void setRefresh(boolean refresh) {
        // The result code stays RESULT_CANCELED for either value; the flag travels only in the
        // "refresh" extra that hasRefresh reads.
        Intent intent = new Intent();
        intent.putExtra("refresh", refresh);
        setResult(RESULT_CANCELED, intent);
    }

    public boolean hasRefresh(Intent data) {
        // False for a null intent or a missing extra.
        return null != data && data.getBooleanExtra("refresh", false);
    }

    /************************** 通用 ******************************/

    /**
     * 判断传入值是否为null或者空
     *
     * @return
     */
    public boolean isEmpty(CharSequence charSequence) {
        return TextUtils.isEmpty(charSequence);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Paired with the registration in onCreate.
        EventUtils.unRetisterEvent(this);

        System.gc();
    }

    @Override
    public void onSucceed(BaseRespose result, String oldValues) {
        // Passes a successful response to onNetWorkSucceed under its API name; the default there
        // shows the response's localized message.
        onNetWorkSucceed(result.getApiName(), result);
    }

    @Override
    public void onError(BaseRespose result) {
        // The response's lang key is mapped to display text through ConfigUtil before it is shown.
        // The failure then goes to onNetWorkFaild, which by default only logs.
        String lang = result.getLang();

        showToast(ConfigUtil.get().getLang(lang));
        onNetWorkFaild(result.getApiName(), result);
    }

    @Override
    public void onDbSucceed(String method, Object results) {
        showToast(results.toString());
    }

    @Override
    public void onDbFaild(String method, Object results) {
        // String concatenation shows "null" for a null result instead of throwing.
        showToast("" + results);
        Log.e("db", results);
    }

    @Override
    public void onNetWorkSucceed(String method, Object results) {
        // Only BaseRespose results produce a toast; other result types are ignored by default.
        if (results instanceof BaseRespose) {
            BaseRespose respose = (BaseRespose) results;
            String lang = respose.getLang();
            showToast(ConfigUtil.get().getLang(lang));
        }
    }

    @Override
    public void onNetWorkFaild(String method, Object results) {
        Log.e("http", results);
    }

    @Override
    public void onOtherSucceed(String method, Object results) {
        showToast("" + results);
    }

    @Override
    public void onOtherFaild(String method, Object results) {
        showToast("" + results);
        Log.e("other", results);
    }

    @Override
    public void onException(String method, Exception exception) {
        // The message names the running class and the failing method; it is then logged twice and
        // shown as a toast.
        String content = "网络连接出现异常：" + "\n" + "    异常运行窗口：" + getClass().getName() + "\n" + "    捕获异常函数："
                + method + "\n" + "    " + exception;

        Log.e(content);
        Log.e("error", content);
        showToast(content);
    }

    @Override
    public void onCancel(String method) {
        // 不处理
    }

    @Override
    public void onClick(View v) {
        // Default handler for the two toolbar action buttons registered in setRootView.
        showToast("正在开发中~");
    }

    /**
     * 每当有Activity被创建，将其压入堆栈
     */
    private void pushActivityToStack() {
        ActivityManager.getInstance().pushActivity(this);
    }

    /**
     * 每当有Activity被关闭，将Activity从堆栈中移除
     */
    @Override
    public void finish() {
        // The removal follows super.finish, so every finish path, including the navigation button,
        // keeps the ActivityManager stack in step.
        super.finish();
        ActivityManager.getInstance().removeActivity(this);
    }

    /**
     * 返回键抬起时由ActivityManager弹出栈顶Activity
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key with ACTION_UP is handed to ActivityManager and reported as not handled;
        // every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            ActivityManager.getInstance().popActivity();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void setFirstTag(Object tag) {
        // These toolbar tags use the same keys as the button tags but live on a different view, so
        // the two sets do not collide.
        toolbar.setTag(R.id.tag_key_1, tag);
    }

    public void setSecondTag(Object tag) {
        toolbar.setTag(R.id.tag_key_2, tag);
    }

    public Object getFirstTag() {
        return toolbar.getTag(R.id.tag_key_1);
    }

    public Object getSecondTag() {
        return toolbar.getTag(R.id.tag_key_2);
    }

    /**
     * Main-thread EventBus subscriber taking Object; it is empty here so subclasses can override
     * it to react to posted events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object obj) {
    }

}
