/*
 * Binds the first-password screen's views to SettingPwActivity fields and wires three click
 * handlers. The submit button goes to onViewClicked(), and the consent and refusal buttons go to
 * onViewClicked(View). Every view is fetched with findRequiredView, so a layout lacking any id
 * stops inject with a message naming the field or method.
 */
package com.briradex.xunyan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class SettingPwActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.activity.SettingPwActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.re1, "field 're1'");
        target.re1 = (android.widget.RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.btn_user_logo, "field 'btnUserLogo'");
        target.btnUserLogo = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.et_pw, "field 'etPw'");
        target.etPw = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.et_affirm_pw, "field 'etAffirmPw'");
        target.etAffirmPw = (android.widget.EditText) view;
        // btnLogin is both stored and given a listener. The final target lets the listener reach
        // the activity after inject returns.
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = (android.widget.TextView) view;
        ((View) view).setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onViewClicked();
                    }
                });
        view = finder.findRequiredView(source, R.id.lin1, "field 'lin1'");
        target.lin1 = (android.widget.LinearLayout) view;
        // Only this screen binds tvUserNumber; initData shows or hides it depending on the
        // "number" extra.
        view = finder.findRequiredView(source, R.id.tv_user_number, "field 'tvUserNumber'");
        target.tvUserNumber = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.dialog_user_agreement, "field 'dialogUserAgreement'");
        // Kept as a plain View with no cast; the activity only switches its visibility to show the
        // agreement.
        target.dialogUserAgreement = view;
        view = finder.findRequiredView(source, R.id.re_base_toobar, "field 'reBaseToobar'");
        target.reBaseToobar = (android.widget.RelativeLayout) view;
        // The refusal and consent buttons are not stored; each is reachable only through its
        // listener, which passes the clicked view so the activity can tell them apart by id.
        view = finder.findRequiredView(source, R.id.btn_unConsent, "method 'onViewClicked'");
        ((View) view).setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_Consent, "method 'onViewClicked'");
        ((View) view).setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Nulls the nine stored fields only; the three click listeners stay attached to their views.
     */
    public static void reset(com.briradex.xunyan.activity.SettingPwActivity target) {
        target.re1 = null;
        target.btnUserLogo = null;
        target.etPw = null;
        target.etAffirmPw = null;
        target.btnLogin = null;
        target.lin1 = null;
        target.tvUserNumber = null;
        target.dialogUserAgreement = null;
        target.reBaseToobar = null;
    }
}
