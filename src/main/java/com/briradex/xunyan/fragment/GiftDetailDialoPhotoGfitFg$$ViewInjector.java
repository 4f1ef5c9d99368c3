/*
 * Looks up the five required views of the gift photo fragment's layout by id and casts each into
 * its matching field. reset nulls all five fields, so the destroyed view hierarchy stays
 * unreachable from the fragment.
 */
package com.briradex.xunyan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class GiftDetailDialoPhotoGfitFg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GiftDetailDialoPhotoGfitFg target, Object source) {
    View view;
    // findRequiredView throws when an id is missing, so a layout without any of these views fails
    // here rather than later.
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift'");
    target.ivGift = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_gift_count, "field 'tvGiftCount'");
    target.tvGiftCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.lin1, "field 'lin1'");
    target.lin1 = (LinearLayout) view;
  }

  public static void reset(GiftDetailDialoPhotoGfitFg target) {
    target.mRecyclerview = null;
    target.ivGift = null;
    target.tvGiftCount = null;
    target.tvTitle = null;
    target.lin1 = null;
  }
}
