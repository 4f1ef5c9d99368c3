/*
 * Binds three views of a TradingRecordActivity to its fields by resource id, casting each found
 * view to the field's type. reset sets the same three fields back to null.
 */
package com.briradex.xunyan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.refreshLayout.SmartRefreshLayout;
import com.opensource.svgaplayer.SVGAImageView;

public class TradingRecordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TradingRecordActivity target, Object source) {
    View view;
    // The quoted text names the field in the failure message when the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.mSVGAImg, "field 'mSVGAImg'");
    target.mSVGAImg = (SVGAImageView) view;
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
  }

  public static void reset(TradingRecordActivity target) {
    target.mRefreshLayout = null;
    target.mSVGAImg = null;
    target.mRecyclerview = null;
  }
}
