/*
 * Binds InviteRewardsActivity's list view: inject looks up R.id.mRecyclerview and stores it in
 * mRecyclerview, and reset sets the field back to null.
 */
package com.briradex.xunyan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class InviteRewardsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InviteRewardsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
  }

  public static void reset(InviteRewardsActivity target) {
    target.mRecyclerview = null;
  }
}
