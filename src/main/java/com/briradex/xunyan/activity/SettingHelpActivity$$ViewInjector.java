/*
 * Binds SettingHelpActivity's menu list from the id mRecyclerview into the field of the same name.
 * reset nulls that field so the activity no longer holds the view.
 */
package com.briradex.xunyan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class SettingHelpActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SettingHelpActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
  }

  public static void reset(SettingHelpActivity target) {
    target.mRecyclerview = null;
  }
}
