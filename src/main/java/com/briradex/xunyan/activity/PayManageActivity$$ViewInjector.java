/*
 * On inject, binds the required view with id mRecyclerview into PayManageActivity's field as a
 * RecyclerView; reset sets that field back to null.
 */
package com.briradex.xunyan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class PayManageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PayManageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
  }

  public static void reset(PayManageActivity target) {
    target.mRecyclerview = null;
  }
}
