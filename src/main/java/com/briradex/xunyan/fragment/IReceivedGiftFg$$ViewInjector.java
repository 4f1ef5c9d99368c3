/*
 * Binds the list and the refresh layout of IReceivedGiftFg from its inflated layout as required
 * views, casting each to its field's type; reset nulls both fields, and no listeners are attached.
 */
package com.briradex.xunyan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.refreshLayout.SmartRefreshLayout;

public class IReceivedGiftFg$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, IReceivedGiftFg target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = ((RecyclerView)view);
    view = finder.findRequiredView(source, R.id.mSmRL, "field 'mSmRL'");
    target.mSmRL = ((SmartRefreshLayout)view);
  }
  
  public static void reset(IReceivedGiftFg target)
  {
    target.mRecyclerview = null;
    target.mSmRL = null;
  }
}
