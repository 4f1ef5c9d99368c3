/*
 * Binds SettingActivity's list, found under the id mRc, into its mRecyclerview field. reset clears
 * that field so the activity drops the view.
 */
package com.briradex.xunyan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class SettingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SettingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRc, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
  }

  public static void reset(SettingActivity target) {
    target.mRecyclerview = null;
  }
}
