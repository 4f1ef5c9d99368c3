/*
 * Binds the two views of GoodFriendsGroupingFg from the given source: inject looks up the recycler
 * view and the refresh layout by id and casts them into the fragment's fields, and reset sets both
 * back to null.
 */
package com.briradex.xunyan.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.refreshLayout.SmartRefreshLayout;

public class GoodFriendsGroupingFg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.chat.GoodFriendsGroupingFg target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SmartRefreshLayout) view;
  }

  public static void reset(com.briradex.xunyan.chat.GoodFriendsGroupingFg target) {
    target.mRecyclerview = null;
    target.mRefreshLayout = null;
  }
}
