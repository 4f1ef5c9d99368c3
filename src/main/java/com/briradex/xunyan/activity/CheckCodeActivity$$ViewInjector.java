/*
 * Binds the CheckCodeActivity view fields to views looked up by resource id in the given source,
 * and points the click listeners of the phone field, the get-code button and the login button at
 * the activity's single onViewClicked handler. inject must run after the layout is in place,
 * because every lookup searches the source's view tree. reset clears the same fifteen fields that
 * inject sets, so a field added to one method must be added to the other.
 */
package com.briradex.xunyan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.verify_code_view.VerificationCodeView;

public class CheckCodeActivity$$ViewInjector {

    /**
     * Each lookup passes a description naming the field, and the method where one is bound, which
     * ButterKnife puts in its error when a required view is absent from the layout.
     */
    public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.activity.CheckCodeActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bg_toobar, "field 'bgToobar'");
        // The cast has to match the widget type declared in the layout, or binding fails with a
        // ClassCastException before any later field is set.
        target.bgToobar = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
        target.tvLeft = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = (TextView) view;
        view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
        target.btnRight = (ImageView) view;
        view = finder.findRequiredView(source, R.id.re_base_toobar, "field 'reBaseToobar'");
        target.reBaseToobar = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber' and method 'onViewClicked'");
        target.etPhoneNumber = (EditText) view;
        // The clicked view itself is forwarded, so onViewClicked can tell the three bound views
        // apart by their id.
        view.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(
                  View p0
              ) {
                target.onViewClicked(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.tv_test_code, "field 'tvTestCode'");
        target.tvTestCode = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode'");
        target.tvGetCode = (TextView) view;
        // The bound field is typed LinearLayout, so the clickable button here is a container, not
        // a Button widget.
        view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
        target.btnGetCode = (LinearLayout) view;
        view.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(
                  View p0
              ) {
                target.onViewClicked(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.lin_code_login, "field 'linCodeLogin'");
        target.linCodeLogin = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.lin1, "field 'lin1'");
        target.lin1 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = (TextView) view;
        view.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(
                  View p0
              ) {
                target.onViewClicked(p0);
              }
            });
        // This is the last view bound, so the activity can attach its code-finish listener only
        // after inject returns.
        view = finder.findRequiredView(source, R.id.verification_code_view, "field 'verification_code_view'");
        target.verification_code_view = (VerificationCodeView) view;
    }

    /**
     * Setting each field to null drops the activity's references to views from the inflated
     * layout, and nothing in reset touches the listeners set in inject.
     */
    public static void reset(com.briradex.xunyan.activity.CheckCodeActivity target) {
        target.bgToobar = null;
        target.btnBack = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.btnRight = null;
        target.reBaseToobar = null;
        target.etPhoneNumber = null;
        target.tvTestCode = null;
        target.tvGetCode = null;
        target.btnGetCode = null;
        target.linCodeLogin = null;
        target.lin1 = null;
        target.btnLogin = null;
        target.verification_code_view = null;
    }
}
