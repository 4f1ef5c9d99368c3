/*
 * Binds Page2Activity's back button and list fields from the given source through ButterKnife's
 * Finder, failing if either view is missing, and routes back-button clicks to onViewClicked; reset
 * clears both fields.
 */
package com.briradex.xunyan.douyin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class Page2Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Page2Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.rv_page2, "field 'rvPage2'");
    target.rvPage2 = (RecyclerView) view;
  }

  /**
   * Nulls the view references so the activity holds no stale views after unbinding.
   */
  public static void reset(Page2Activity target) {
    target.ivBack = null;
    target.rvPage2 = null;
  }
}
