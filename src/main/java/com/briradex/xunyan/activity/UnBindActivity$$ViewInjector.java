/*
 * Binds the phone-number text, the code input and two buttons of an UnBindActivity to its fields
 * by resource id. Both buttons get click listeners that pass the clicked view to
 * target.onViewClicked, which tells them apart by id. reset nulls the four fields but leaves the
 * listeners on the views.
 */
package com.briradex.xunyan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class UnBindActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UnBindActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'");
    target.etPhoneNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = (EditText) view;
    // The field is typed TextView, so the cast accepts any TextView subclass in the layout, such
    // as a Button.
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_un_bind, "field 'btnUnBind' and method 'onViewClicked'");
    target.btnUnBind = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(UnBindActivity target) {
    target.etPhoneNumber = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.btnUnBind = null;
  }
}
