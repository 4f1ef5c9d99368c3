/*
 * Binds the views of the identity-check screen to the activity's fields and sends clicks on three
 * of them to its onViewClicked. inject looks up each view by resource id through the finder, casts
 * it into the matching field, and attaches a click listener where a click method is named. reset
 * nulls the same nine fields so the activity stops holding its views. The description string
 * passed with each lookup names the field or method the view was meant for, and ends up in the
 * finder's error when the view is absent from the layout.
 */
package com.briradex.xunyan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.verify_code_view.VerificationCodeView;

public class VerifyLoginPassWordActivity$$ViewInjector {
  /**
   * Each listener captures the final target, so a click always reaches the same activity instance
   * that was injected, whatever view the finder searched in.
   */
  public static void inject(ButterKnife.Finder finder, final VerifyLoginPassWordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.verification_code_view, "field 'verificationCodeView'");
    target.verificationCodeView = (VerificationCodeView) view;
    view = finder.findRequiredView(source, R.id.layout_verification_getCode, "field 'layoutVerificationGetCode'");
    target.layoutVerificationGetCode = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.verification_gettingCode_tv, "field 'verificationGettingCodeTv'");
    target.verificationGettingCodeTv = (TextView) view;
    // This text view is both stored in a field and made clickable; its click drives the countdown
    // and the request for a code.
    view = finder.findRequiredView(source, R.id.tv_verification_getCode, "field 'tv_verification_getCode' and method 'onViewClicked'");
    target.tv_verification_getCode = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_phoneNum_hint, "field 'tv_phoneNum_hint'");
    target.tv_phoneNum_hint = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_hint, "field 'layoutHint'");
    target.layoutHint = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_confirm_grade, "field 'btnConfirmGrade'");
    target.btnConfirmGrade = (Button) view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The bind button is not kept in a field and only gets a listener, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btn_bind_phone, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only fields are cleared here; the click listeners set in inject stay on their views.
   */
  public static void reset(VerifyLoginPassWordActivity target) {
    target.verificationCodeView = null;
    target.layoutVerificationGetCode = null;
    target.verificationGettingCodeTv = null;
    target.tv_verification_getCode = null;
    target.tv_phoneNum_hint = null;
    target.layoutHint = null;
    target.layoutContent = null;
    target.btnConfirmGrade = null;
    target.btnConfirm = null;
  }
}
