/*
 * Binds MyBEarningsDetailFg's refresh layout and list from the source passed to inject, each
 * looked up as a required view by id and cast to its field type. reset nulls both fields so the
 * fragment drops its references to the destroyed views.
 */
package com.briradex.xunyan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.refreshLayout.SmartRefreshLayout;

public class MyBEarningsDetailFg$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MyBEarningsDetailFg target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = (SmartRefreshLayout) view;
        view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = (RecyclerView) view;
    }

    public static void reset(MyBEarningsDetailFg target) {
        target.mRefreshLayout = null;
        target.mRecyclerview = null;
    }
}
