/*
 * Binds the fragment's three view fields to views found by id in the inflated layout, and clears
 * them again; the fragment calls it through ButterKnife.inject in onCreateView and
 * ButterKnife.reset in onDestroyView.
 */
package com.briradex.xunyan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.refreshLayout.SmartRefreshLayout;
import com.opensource.svgaplayer.SVGAImageView;

public class MyBTakeMoneyRecordFg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyBTakeMoneyRecordFg target, Object source) {
    View view;
    // findRequiredView takes the quoted field description, so a failed lookup can name the field
    // that could not be filled.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.mSVGAImg, "field 'mSVGAImg'");
    target.mSVGAImg = (SVGAImageView) view;
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
  }

  /**
   * Only drops the references, so the fragment stops holding views after its view is gone.
   */
  public static void reset(MyBTakeMoneyRecordFg target) {
    target.mRefreshLayout = null;
    target.mSVGAImg = null;
    target.mRecyclerview = null;
  }
}
