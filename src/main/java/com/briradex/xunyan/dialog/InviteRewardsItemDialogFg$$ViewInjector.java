/*
 * Binds the invite-rewards dialog's recycler view into its field and sends clicks on the delete
 * icon and the remind button to onViewClicked. The two buttons are not stored in fields, so reset
 * only nulls the recycler view.
 */
package com.briradex.xunyan.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class InviteRewardsItemDialogFg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.dialog.InviteRewardsItemDialogFg target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
    // This required lookup is only used to attach the listener; a missing id still throws.
    view = finder.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_remind, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(com.briradex.xunyan.dialog.InviteRewardsItemDialogFg target) {
    target.mRecyclerview = null;
  }
}
