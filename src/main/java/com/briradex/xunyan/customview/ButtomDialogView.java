/*
 * Wraps a caller-supplied content view in a dialog that spans the full window width and sits
 * against the chosen edge, which is the bottom by default. The constructors only record settings:
 * theme, cancel rules, gravity, an optional animation style and whether the height fills the
 * screen. onCreate applies those settings to the window when the dialog is first shown. show
 * reopens a dialog that is already visible rather than showing it twice.
 */
package com.briradex.xunyan.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.briradex.xunyan.R;

public class ButtomDialogView extends Dialog {
    /**
     * Content view handed in by the caller; getView returns it so callers can find its child views
     * after construction.
     */
    private View view;
    boolean isSetStyle = false;
    int gravity = Gravity.BOTTOM;

    /**
     * Uses the GiftListBttomDialog theme and is cancelable both ways. Stytle becomes the window
     * animation and gravity comes from the caller.
     */
    public ButtomDialogView(Context context, View view, int Stytle, int gravity) {
        super(context, R.style.GiftListBttomDialog);
        this.context = context;
        this.view = view;
        this.gravity = gravity;
        this.iscancelable = true;
        this.isBackCancelable = true;
        this.isSetStyle = true;
        this.style = Stytle;
    }

    /**
     * Window animation resource; -1 keeps the theme's own animation, because onCreate only
     * overrides it when the value differs from -1.
     */
    private int style = -1;

    /**
     * Uses the MyButtomDialog theme with bottom gravity, no animation override and wrap-content
     * height.
     */
    public ButtomDialogView(Context context, View view, boolean isCancelable,
                            boolean isBackCancelable) {
        super(context, R.style.MyButtomDialog);
        this.context = context;
        this.view = view;
        this.iscancelable = isCancelable;
        this.isBackCancelable = isBackCancelable;
        this.isSetStyle = true;
    }

    private Context context;
    private boolean iscancelable;
    private boolean isBackCancelable;

    /**
     * Takes an animation style together with isMatch, while gravity stays at the bottom.
     */
    public ButtomDialogView(Context context, View view, boolean isCancelable,
                            boolean isBackCancelable,int style,boolean isMatch) {
        super(context, R.style.GiftListBttomDialog);
        this.context = context;
        this.view = view;
        this.iscancelable = isCancelable;
        this.isBackCancelable = isBackCancelable;
        this.style=style;
        this.isMatch=isMatch;
    }
    /**
     * Uses bottom gravity, style -1 and wrap-content height.
     */
    public ButtomDialogView(Context context, View view, boolean isCancelable,
                            boolean isBackCancelable, boolean isSetStyle) {
        super(context, R.style.GiftListBttomDialog);
        this.context = context;
        this.view = view;
        this.iscancelable = isCancelable;
        this.isBackCancelable = isBackCancelable;
        this.isSetStyle = isSetStyle;
    }
    public ButtomDialogView(Context context, View view, boolean isCancelable,
                            boolean isBackCancelable, boolean isSetStyle,int gravity) {
        super(context, R.style.MyButtomDialog);
        this.context = context;
        this.view = view;
        this.iscancelable = isCancelable;
        this.isBackCancelable = isBackCancelable;
        this.gravity=gravity;
    }

    private boolean isMatch=false;

    /**
     * Uses the MyButtomDialog theme with bottom gravity; the isMatch argument picks between
     * full-screen and wrap-content height.
     */
    public ButtomDialogView(Context context, View view, boolean isCancelable,
                            boolean isBackCancelable, boolean isMatch,boolean ismatch) {
        super(context, R.style.MyButtomDialog);
        this.context = context;
        this.view = view;
        this.iscancelable = isCancelable;
        this.isBackCancelable = isBackCancelable;
        this.isSetStyle = true;
        this.isMatch=isMatch;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        // iscancelable governs the back key; isBackCancelable governs taps outside the window.
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCancelable);
        Window window = getWindow();
        window.setGravity(gravity);
        if (style!=-1){
            window.setWindowAnimations(style);
        }
        // Width always fills the screen; height fills it only when isMatch is true and otherwise
        // wraps the content view.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (isMatch){
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }else{
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(attributes);
    }

    public View getView() {
        return view;
    }

    @Override
    public void show() {
        // Dismissing first means a second call on a visible dialog closes it and reopens it.
        if (isShowing())dismiss();
        super.show();
    }
}
