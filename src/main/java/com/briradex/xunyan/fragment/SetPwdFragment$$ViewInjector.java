/*
 * Binds SetPwdFragment's two password fields and its button by id for ButterKnife.inject, and
 * routes every button click to the fragment's onClick. reset nulls the three fields but leaves the
 * click listener on the button view; findRequiredView fails when an id is missing from the layout.
 */
package com.briradex.xunyan.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class SetPwdFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.fragment.SetPwdFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.set_pwd_et, "field 'setPwdEt'");
    target.setPwdEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.set_pwd_confirm_et, "field 'setPwdConfirmEt'");
    target.setPwdConfirmEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.set_pwd_btn, "field 'setPwdBtn' and method 'onClick'");
    target.setPwdBtn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // The clicked view p0 is ignored; target was captured when inject ran.
          target.onClick();
        }
      });
  }

  public static void reset(com.briradex.xunyan.fragment.SetPwdFragment target) {
    target.setPwdEt = null;
    target.setPwdConfirmEt = null;
    target.setPwdBtn = null;
  }
}
