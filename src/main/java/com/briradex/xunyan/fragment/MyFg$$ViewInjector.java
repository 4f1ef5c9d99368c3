/*
 * Binds MyFg's refresh layout, animation view and recycler view from the inflated layout by
 * resource id, and nulls them again in reset. inject must run before MyFg touches these fields.
 */
package com.briradex.xunyan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.refreshLayout.SmartRefreshLayout;
import com.opensource.svgaplayer.SVGAImageView;

public class MyFg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.fragment.MyFg target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted field
    // name appears in that failure.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.mSVGAImg, "field 'mSVGAImg'");
    target.mSVGAImg = (SVGAImageView) view;
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
  }

  public static void reset(com.briradex.xunyan.fragment.MyFg target) {
    target.mRefreshLayout = null;
    target.mSVGAImg = null;
    target.mRecyclerview = null;
  }
}
