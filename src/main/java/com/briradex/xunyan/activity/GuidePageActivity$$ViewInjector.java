/*
 * Binds the activity's re1 field to the required RelativeLayout with id re_1 on inject, and sets
 * it back to null on reset.
 */
package com.briradex.xunyan.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class GuidePageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GuidePageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.re_1, "field 're1'");
    target.re1 = (RelativeLayout) view;
  }

  public static void reset(GuidePageActivity target) {
    target.re1 = null;
  }
}
