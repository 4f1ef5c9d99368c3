/*
 * Binds the views of the new-password screen to a SettingNewPwActivity's fields and wires its
 * click handlers, and reset clears the same fields. Each lookup goes through findRequiredView, so
 * if the layout lacks any of these ids, inject fails with the quoted text naming the field or
 * method that needed it. The submit button calls the no-argument onViewClicked. The two agreement
 * buttons call onViewClicked(View), which tells them apart by id.
 */
package com.briradex.xunyan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class SettingNewPwActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.activity.SettingNewPwActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.re1, "field 're1'");
        target.re1 = (android.widget.RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.btn_user_logo, "field 'btnUserLogo'");
        target.btnUserLogo = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.et_pw, "field 'etPw'");
        target.etPw = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.et_affirm_pw, "field 'etAffirmPw'");
        target.etAffirmPw = (android.widget.EditText) view;
        // btnLogin is stored and also given a listener. target is final so the anonymous listener
        // can still reach the activity after inject returns.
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
        view = finder.findRequiredView(source, R.id.dialog_user_agreement, "field 'dialogUserAgreement'");
        // Stored as a plain View with no cast, so the agreement overlay may be any view type; the
        // activity only changes its visibility.
        target.dialogUserAgreement = view;
        view = finder.findRequiredView(source, R.id.re_base_toobar, "field 'reBaseToobar'");
        target.reBaseToobar = (android.widget.RelativeLayout) view;
        // The refusal and consent buttons are not stored in fields; only their listeners refer to
        // them, so reset has nothing of theirs to clear.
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
     * Nulls just the eight stored fields; the listeners set in inject stay attached to their views
     * and keep their captured target.
     */
    public static void reset(com.briradex.xunyan.activity.SettingNewPwActivity target) {
        target.re1 = null;
        target.btnUserLogo = null;
        target.etPw = null;
        target.etAffirmPw = null;
        target.btnLogin = null;
        target.lin1 = null;
        target.dialogUserAgreement = null;
        target.reBaseToobar = null;
    }
}
