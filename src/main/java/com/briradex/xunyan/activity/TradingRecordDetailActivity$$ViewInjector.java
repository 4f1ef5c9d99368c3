/*
 * Binds the three text views and the recycler view of a TradingRecordDetailActivity to its fields
 * by resource id, casting each found view to the field's type. reset sets the same four fields
 * back to null.
 */
package com.briradex.xunyan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class TradingRecordDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TradingRecordDetailActivity target, Object source) {
    View view;
    // Each lookup is required; the quoted field name labels the failure if the layout lacks the
    // id.
    view = finder.findRequiredView(source, R.id.tv_content_top, "field 'tvContentTop'");
    target.tvContentTop = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_content_buttom, "field 'tvContentButtom'");
    target.tvContentButtom = (TextView) view;
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
  }

  public static void reset(TradingRecordDetailActivity target) {
    target.tvContentTop = null;
    target.tvCenter = null;
    target.tvContentButtom = null;
    target.mRecyclerview = null;
  }
}
