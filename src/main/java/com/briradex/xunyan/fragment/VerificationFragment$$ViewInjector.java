/*
 * Binds the phone field, the code input and the send-code label of the verification layout to
 * VerificationFragment's fields, and routes taps on the label to its no-argument onClick.
 */
package com.briradex.xunyan.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.verify_code_view.VerificationCodeView;

public class VerificationFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.fragment.VerificationFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.verification_phone_et, "field 'verificationPhoneEt'");
    target.verificationPhoneEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.verification_code_view, "field 'verificationCodeView'");
    target.verificationCodeView = (VerificationCodeView) view;
    // One lookup serves both the field and the listener, so the description names both.
    view = finder.findRequiredView(source, R.id.verification_gettingCode_tv, "field 'verificationGettingCodeTv' and method 'onClick'");
    target.verificationGettingCodeTv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Nulls the three fields so the fragment keeps no views after its view is destroyed; code that
   * uses them afterwards has to check for null.
   */
  public static void reset(com.briradex.xunyan.fragment.VerificationFragment target) {
    target.verificationPhoneEt = null;
    target.verificationCodeView = null;
    target.verificationGettingCodeTv = null;
  }
}
