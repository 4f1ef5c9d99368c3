/*
 * Binds BindAlipayHintActivity: finds the required btn_confirm view and sends its clicks to
 * target.onViewClicked. reset has no fields to clear.
 */
package com.briradex.xunyan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class BindAlipayHintActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.activity.BindAlipayHintActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the text names the bound method in that
    // error.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(com.briradex.xunyan.activity.BindAlipayHintActivity target) {
  }

}
