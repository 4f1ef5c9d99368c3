/*
 * Binds the pay-password screen's two password fields, submit button and title to a
 * SettingPayPwActivity, and sends submit clicks to its no-argument onViewClicked. Every id is
 * required, so a layout missing one fails inside inject. reset nulls the four fields but leaves
 * the listener on the button.
 */
package com.briradex.xunyan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class SettingPayPwActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.activity.SettingPayPwActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_pw, "field 'etPw'");
        target.etPw = (android.widget.EditText) view;
        // The listener captures the final target, so it keeps calling that activity for as long as
        // the button holds it.
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = (android.widget.TextView) view;
        ((View) view).setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onViewClicked();
                    }
                });
        view = finder.findRequiredView(source, R.id.et_affirm_pw, "field 'etAffirmPw'");
        target.etAffirmPw = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (android.widget.TextView) view;
    }

    public static void reset(com.briradex.xunyan.activity.SettingPayPwActivity target) {
        target.etPw = null;
        target.btnLogin = null;
        target.etAffirmPw = null;
        target.tvTitle = null;
    }
}
