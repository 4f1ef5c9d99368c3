/*
 * Binds and unbinds the fragment's RecyclerView. inject casts the view found under
 * R.id.mRecyclerview into the target's field and fails when the layout lacks that view. reset sets
 * the field back to null.
 */
package com.briradex.xunyan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class ChoosePictrueFg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.fragment.ChoosePictrueFg target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
  }

  public static void reset(com.briradex.xunyan.fragment.ChoosePictrueFg target) {
    target.mRecyclerview = null;
  }
}
