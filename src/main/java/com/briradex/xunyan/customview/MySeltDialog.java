/*
 * Dialog that makes both its window and a chosen view fill the screen. setContentView sets the
 * window layout to match parent in both directions. show then sizes the view from initMySeltDialog
 * to the display's pixel size.
 */
package com.briradex.xunyan.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.briradex.xunyan.MyApplicaiton;

public class MySeltDialog extends Dialog {
    public MySeltDialog(Context context) {
        super(context);
    }

    public MySeltDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MySeltDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private View view;

    /**
     * Returns this for chaining; it must be called before show, because show reads this view.
     */
    public MySeltDialog initMySeltDialog(View view) {
        this.view = view;
        return this;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // setLayout is called after the content is set so that the window fills the screen in both
        // directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show. The view must already have layout params, for example by being
        // the content view, or params is null. A 1080x2400 px default display sets the params to
        // 1080 by 2400.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) MyApplicaiton.get().getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);//获取屏幕的宽高
        params.width = dm.widthPixels;
        params.height = dm.heightPixels;
        view.setLayoutParams(params);
    }
}
