/*
 * Binds the FrameLayout with id container into ContainerFg.container after inflation and fails if
 * the layout lacks it. reset nulls the field when the view is torn down.
 */
package com.briradex.xunyan.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class ContainerFg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.fragment.ContainerFg target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (FrameLayout) view;
  }

  public static void reset(com.briradex.xunyan.fragment.ContainerFg target) {
    target.container = null;
  }
}
