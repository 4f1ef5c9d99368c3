/*
 * Shared helper for full-screen, non-cancelable dialogs: a loading dialog, a processing dialog and
 * a user-agreement prompt whose buttons post a SettingPwEvent. State lives in static fields, so
 * every caller shares one instance, one stored context and one current dialog. Every dialog is
 * built from mContext, which only getInStance sets and closLoadDialog clears, so
 * getInStance(context) must run before each show. The context passed to a show method is used only
 * to inflate its layout.
 */
package com.briradex.xunyan.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briradex.xunyan.R;
import com.briradex.xunyan.eventbus.SettingPwEvent;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.LogUtils;

/**
 * Holds one shared full-screen dialog in loadingDialog. Showing a new loading dialog dismisses
 * the previous one first. The other shows overwrite the reference, so the previous one can no
 * longer be dismissed through this class.
 */
public class LoadDialog {
    /**
     * Set by getInStance and cleared by closLoadDialog; get() leaves it unchanged.
     */
    private static Context mContext = null;
    /**
     * Most recently created dialog of any kind; every dismiss method except dismissLoadView2 acts
     * on it.
     */
    private static Dialog loadingDialog;
    private static LoadDialog loadDialog = null;
    private EditText et_gift_sum;
    private Dialog giftDialog;

    /**
     * Stores the context on every call, even when the instance already exists, so the last
     * caller's context is used for the next dialog.
     */
    public static LoadDialog getInStance(Context context) {
        mContext = context;
        if (loadDialog == null) {
            loadDialog = new LoadDialog();
        }
        return loadDialog;
    }

    /**
     * Returns the shared instance without touching mContext, so a show after closLoadDialog still
     * needs getInStance first.
     */
    public static LoadDialog get() {
        if (loadDialog == null) {
            loadDialog = new LoadDialog();
        }
        return loadDialog;
    }

    public void showLoadDialog(Context context) {
        createLoadView2(context);
    }

    public void showCompressDialog(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_base_compressing, null); //自定义的xml
        TextView tvLoad = layout.findViewById(R.id.tvLoad);
        // The layout's text is replaced each time the dialog is shown.
        tvLoad.setText("正在处理.....");
        createCompressView(layout);
    }

    /**
     * Dismisses whatever loadingDialog currently holds, which may be a loading or agreement dialog
     * rather than the processing one.
     */
    public void closeCompressDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showUserAgreementDialog(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_user_agreement, null); //自定义的xml
        TextView btn_unConsent = layout.findViewById(R.id.btn_unConsent);
        TextView btn_Consent = layout.findViewById(R.id.btn_Consent);
        btn_Consent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons post a USER_AGREEMENT event, and the boolean carries whether
                // the user consented.
                EventUtils.postEvent(new SettingPwEvent(SettingPwEvent.USER_AGREEMENT, true));
                // closLoadDialog also clears mContext, so the next dialog needs a fresh
                // getInStance call.
                closLoadDialog();
            }
        });
        btn_unConsent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.postEvent(new SettingPwEvent(SettingPwEvent.USER_AGREEMENT, false));
                closLoadDialog();
            }
        });
        createCompressView(layout);
    }

    public void closLoadDialog() {
        LogUtils.d("dialog", " loadingDialog==" + loadingDialog);
        // Dropping the stored context releases the reference to the caller's context; any show
        // after this needs getInStance again.
        mContext = null;
        if (loadingDialog != null) {
            try {
                // Any exception from dismiss is printed and swallowed, so closing never throws to
                // the caller.
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void createCompressView(View layout) {
        // Neither the back key nor an outside tap can close this dialog, so only the dismiss
        // methods here remove it.
        loadingDialog = new Dialog(mContext, R.style.BottomDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Both the window attributes and the content params match parent, so the layout covers the
        // whole screen, with centre gravity.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);  //设置居中
        window.setAttributes(lp);
        window.getAttributes().dimAmount = 0.2f;
        loadingDialog.show();
    }

    private void createLoadView2(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_base_loading, null); //自定义的xml

        // Only a dialog still on screen is dismissed; a failed dismiss is printed and the new
        // dialog is built anyway.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        loadingDialog = new Dialog(mContext, R.style.BottomDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);  //设置居中
        window.setAttributes(lp);
        window.getAttributes().dimAmount = 0.2f;
        loadingDialog.show();
    }

    private MySeltDialog mySeltDialog;

    /**
     * Acts only on mySeltDialog and only when it exists and is showing; loadingDialog is
     * unaffected.
     */
    public void dismissLoadView2() {
        if (mySeltDialog != null && mySeltDialog.isShowing()) {
            mySeltDialog.dismiss();
        }
    }

    /**
     * Unlike closLoadDialog, this keeps mContext, so another dialog can be shown without calling
     * getInStance again.
     */
    public void dismissLoadView() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

}
