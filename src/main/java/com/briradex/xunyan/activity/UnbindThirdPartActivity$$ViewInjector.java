/*
 * Binds the unbind screen's views to UnbindThirdPartActivity: inject finds each required view by
 * id in the source, stores it in the matching field and sends clicks on both buttons to the
 * activity's onClick, while reset clears those fields.
 */
package com.briradex.xunyan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class UnbindThirdPartActivity$$ViewInjector {
  /**
   * Each lookup carries a description naming the field and method, so a missing view fails with a
   * message that points at the broken binding.
   */
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.activity.UnbindThirdPartActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.unbind_phone_number_et, "field 'unbindPhoneNumberEt'");
    target.unbindPhoneNumberEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.unbind_verification_code_et, "field 'unbindVerificationCodeEt'");
    target.unbindVerificationCodeEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.unbind_getCode_btn, "field 'unbindGetCodeBtn' and method 'onClick'");
    target.unbindGetCodeBtn = (Button) view;
    // Both buttons get the same listener body, and target.onClick tells them apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override 
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.unbind_btn, "field 'unbindBtn' and method 'onClick'");
    target.unbindBtn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override 
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the four fields are nulled; the click listeners stay set on the views.
   */
  public static void reset(com.briradex.xunyan.activity.UnbindThirdPartActivity target) {
    target.unbindPhoneNumberEt = null;
    target.unbindVerificationCodeEt = null;
    target.unbindGetCodeBtn = null;
    target.unbindBtn = null;
  }
}
