/*
 * Binds MyGiftListFg's recycler view and seek bar from the inflated layout by id for
 * ButterKnife.inject, and nulls both fields again in reset; findRequiredView fails with an error
 * naming the field when the id is absent from the layout.
 */
package com.briradex.xunyan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class MyGiftListFg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.fragment.MyGiftListFg target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.mSeekBar, "field 'mSeekBar'");
    target.mSeekBar = (SeekBar) view;
  }

  public static void reset(com.briradex.xunyan.fragment.MyGiftListFg target) {
    target.mRecyclerview = null;
    target.mSeekBar = null;
  }
}
