/*
 * Sends clicks on the delete icon and the remind button to SendGiftDialogFg.onViewClicked, passing
 * the clicked view so that method can switch on its id. No fields are bound, so reset has nothing
 * to clear.
 */
package com.briradex.xunyan.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class SendGiftDialogFg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.dialog.SendGiftDialogFg target, Object source) {
    View view;
    // Fails with this description if iv_delete is absent from source; btn_remind below is checked
    // the same way.
    view = finder.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_remind, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(com.briradex.xunyan.dialog.SendGiftDialogFg target) {
  }
}
