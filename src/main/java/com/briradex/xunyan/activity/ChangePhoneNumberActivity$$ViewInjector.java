/*
 * Binds the views of ChangePhoneNumberActivity's layout to its ten package-private fields and
 * sends clicks on its two buttons to the activity's onClick. inject looks up each view by resource
 * id through the finder, casts it to the widget type of its field and stores it on the target.
 * reset later sets those same ten fields back to null.
 */
package com.briradex.xunyan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class ChangePhoneNumberActivity$$ViewInjector {
  /**
   * source is the object the finder searches; ButterKnife.inject(this) in the activity passes the
   * activity itself. findRequiredView fails on a missing id instead of leaving a null field, and
   * the quoted text names the field or method in that failure.
   */
  public static void inject(ButterKnife.Finder finder, final ChangePhoneNumberActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.change_phone_number_et, "field 'phoneNumberEt'");
    target.phoneNumberEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.change_phone_number_verification_code_et, "field 'verificationCodeEt'");
    target.verificationCodeEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.change_phone_number_getCode_btn, "field 'getCodeBtn' and method 'onClick'");
    target.getCodeBtn = (Button) view;
    // The get-code button and the main button both call the same target.onClick, which tells them
    // apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.change_phone_number_doing, "field 'changePhoneNumberDoing'");
    target.changePhoneNumberDoing = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.change_phone_number_iv, "field 'changePhoneNumberIv'");
    target.changePhoneNumberIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.change_phone_number_complete, "field 'changePhoneNumberComplete'");
    target.changePhoneNumberComplete = (RelativeLayout) view;
    // The main button keeps one listener for every step; its current label decides what
    // target.onClick does.
    view = finder.findRequiredView(source, R.id.change_phone_number_btn, "field 'changePhoneNumberBtn' and method 'onClick'");
    target.changePhoneNumberBtn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.change_phone_bind_tv, "field 'changePhoneBindTv'");
    target.changePhoneBindTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.change_phone_number_tv, "field 'phoneNumberTv'");
    target.phoneNumberTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.change_phone_number_complete_timer_tv, "field 'completeTimerTv'");
    target.completeTimerTv = (TextView) view;
  }

  /**
   * Only the fields are cleared; the click listeners set in inject stay attached to their views.
   */
  public static void reset(ChangePhoneNumberActivity target) {
    target.phoneNumberEt = null;
    target.verificationCodeEt = null;
    target.getCodeBtn = null;
    target.changePhoneNumberDoing = null;
    target.changePhoneNumberIv = null;
    target.changePhoneNumberComplete = null;
    target.changePhoneNumberBtn = null;
    target.changePhoneBindTv = null;
    target.phoneNumberTv = null;
    target.completeTimerTv = null;
  }
}
