/*
 * Binds the password-input dialog's eight views into its fields by id. Clicks on the close,
 * find-password, left and right buttons all go to the single onViewClicked, which reports the
 * clicked id. The edit text, the plain text view, view2 and the option container are bound without
 * listeners. reset nulls all eight fields after the view is destroyed.
 */
package com.briradex.xunyan.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class InputDialogFg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.dialog.InputDialogFg target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks the id, naming the field and method given in
    // this string.
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    // The password field gets no listener; its text is read only when one of the buttons is
    // clicked.
    view = finder.findRequiredView(source, R.id.et_pw, "field 'etPw'");
    target.etPw = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_find_pw, "field 'btnFindPw' and method 'onViewClicked'");
    target.btnFindPw = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = (TextView) view;
    // view2 is kept as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_option, "field 'reOption'");
    target.reOption = (RelativeLayout) view;
  }

  public static void reset(com.briradex.xunyan.dialog.InputDialogFg target) {
    target.btnClose = null;
    target.etPw = null;
    target.btnFindPw = null;
    target.tv = null;
    target.view2 = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.reOption = null;
  }
}
