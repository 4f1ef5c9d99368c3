package com.briradex.xunyan.dialog;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's dialog fragments: sizing of the dialog window and cancel behaviour.
 */
public abstract class BaseDialogFg extends DialogFragment {

    /**
     * 不可取消时，返回键和点击外部都不会关闭
     */
    public void setCanCelable(boolean cancelable) {
        setCancelable(cancelable);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    /**
     * 设置窗口大小，需在 onStart 中调用
     *
     * @param dimAmount   背景变暗程度 0~1
     * @param widthRatio  占屏幕宽度的比例
     * @param heightRatio 占屏幕高度的比例
     */
    public void setDialogSize(float dimAmount, double widthRatio, double heightRatio) {
        setDialogSize(dimAmount, widthRatio, heightRatio, Gravity.CENTER);
    }

    public void setDialogSize(float dimAmount, double widthRatio, double heightRatio, int gravity) {
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * widthRatio);
        lp.height = (int) (dm.heightPixels * heightRatio);
        lp.dimAmount = dimAmount;
        lp.gravity = gravity;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }
}
