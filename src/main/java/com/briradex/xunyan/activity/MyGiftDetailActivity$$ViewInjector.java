/*
 * Binds and unbinds MyGiftDetailActivity's views for ButterKnife: inject looks up the required
 * RecyclerView by id through the Finder and stores it in the activity field, and reset sets that
 * field back to null.
 */
package com.briradex.xunyan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class MyGiftDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.activity.MyGiftDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
  }

  public static void reset(com.briradex.xunyan.activity.MyGiftDetailActivity target) {
    target.mRecyclerview = null;
  }
}
