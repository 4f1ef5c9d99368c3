/*
 * Binds the edit-profile screen's views. ButterKnife calls inject to find the list and the
 * right-hand toolbar text by id, store them on the activity and send clicks on that text to
 * onViewClicked; reset clears both fields again.
 */
package com.briradex.xunyan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class EditPersonDataActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EditPersonDataActivity target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(EditPersonDataActivity target) {
    target.mRecyclerview = null;
    target.tvRight = null;
  }
}
