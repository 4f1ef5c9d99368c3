/*
 * Binds the refresh layout, the SVGA animation view and the list of IParticipationGiftFg from its
 * inflated layout, looking up each id as required and casting it. reset nulls the same three
 * fields, and no click listeners are set here.
 */
package com.briradex.xunyan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.refreshLayout.SmartRefreshLayout;
import com.opensource.svgaplayer.SVGAImageView;

public class IParticipationGiftFg$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, IParticipationGiftFg target, Object source)
  {
    // The id mSmRL fills the field mRefreshLayout.
    View view = finder.findRequiredView(source, R.id.mSmRL, "field 'mRefreshLayout'");
    target.mRefreshLayout = ((SmartRefreshLayout)view);
    view = finder.findRequiredView(source, R.id.mSVGAImg, "field 'mSVGAImg'");
    target.mSVGAImg = ((SVGAImageView)view);
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = ((RecyclerView)view);
  }
  
  public static void reset(IParticipationGiftFg target)
  {
    target.mRefreshLayout = null;
    target.mSVGAImg = null;
    target.mRecyclerview = null;
  }
}
