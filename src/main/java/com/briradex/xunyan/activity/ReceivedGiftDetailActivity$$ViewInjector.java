/*
 * Binds the gift detail screen's six views to the target's fields through ButterKnife's Finder:
 * two images, two text views, the list and its refresh layout. No click handlers are set here.
 * reset nulls all six fields.
 */
package com.briradex.xunyan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.refreshLayout.SmartRefreshLayout;

public class ReceivedGiftDetailActivity$$ViewInjector {
  /**
   * Every lookup is required, so a layout missing any of these ids makes inject fail before the
   * later fields are set.
   */
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.activity.ReceivedGiftDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_gift_img, "field 'ivGiftImg'");
    target.ivGiftImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_gift_img_bg, "field 'iv_gift_img_bg'");
    target.iv_gift_img_bg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_gift_num, "field 'tvGiftNum'");
    target.tvGiftNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_total_earnings, "field 'tvTotalEarnings'");
    target.tvTotalEarnings = (TextView) view;
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.mSmRL, "field 'mSmRL'");
    target.mSmRL = (SmartRefreshLayout) view;
  }

  public static void reset(com.briradex.xunyan.activity.ReceivedGiftDetailActivity target) {
    target.ivGiftImg = null;
    target.iv_gift_img_bg = null;
    target.tvGiftNum = null;
    target.tvTotalEarnings = null;
    target.mRecyclerview = null;
    target.mSmRL = null;
  }
}
