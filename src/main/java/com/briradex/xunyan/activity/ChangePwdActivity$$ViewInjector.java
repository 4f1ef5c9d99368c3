/*
 * Binds the three password fields of ChangePwdActivity's layout and sends clicks on the change
 * button and the forgot-password text to its onClick. The two clickable views are looked up only
 * to attach listeners and are not kept in fields, so reset nulls just the three EditText fields.
 */
package com.briradex.xunyan.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class ChangePwdActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChangePwdActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.change_pwd_old_pwd_et, "field 'oldPwdEt'");
    target.oldPwdEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.change_pwd_new_pwd_et, "field 'newPwdEt'");
    target.newPwdEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.change_pwd_confirm_pwd_et, "field 'confirmPwdEt'");
    target.confirmPwdEt = (EditText) view;
    // Only a listener is attached; no field on the target receives this view, and the
    // forgot-password text below is handled the same way.
    view = finder.findRequiredView(source, R.id.change_pwd_btn, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.change_pwd_forget_password_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onClick(view);
        }
      });
  }

  public static void reset(ChangePwdActivity target) {
    target.oldPwdEt = null;
    target.newPwdEt = null;
    target.confirmPwdEt = null;
  }
}
