/*
 * Binds GiftDetailActivity's layout views by id onto its package-visible fields and wires their
 * clicks. inject looks up seven views from source, casts each to its field's type, and sends
 * clicks on btn_get_gift and tv_right to target.onViewClicked. reset nulls the same seven fields.
 */
package com.briradex.xunyan.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class GiftDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GiftDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.re_base_toobar, "field 'reBaseToobar'");
    target.reBaseToobar = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_top, "field 'ivTop'");
    target.ivTop = (ImageView) view;
    // Both click listeners pass the clicked view, so onViewClicked must switch on its id to tell
    // the gift button from the right-hand toolbar text.
    view = finder.findRequiredView(source, R.id.btn_get_gift, "field 'btnGetGift' and method 'onViewClicked'");
    target.btnGetGift = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_buttom_card, "field 'btnButtomCard'");
    target.btnButtomCard = (CardView) view;
    view = finder.findRequiredView(source, R.id.bg_toobar, "field 'bgToobar'");
    target.bgToobar = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the fields are cleared here; the click listeners set in inject stay attached to the
   * views.
   */
  public static void reset(GiftDetailActivity target) {
    target.mRecyclerview = null;
    target.reBaseToobar = null;
    target.ivTop = null;
    target.btnGetGift = null;
    target.btnButtomCard = null;
    target.bgToobar = null;
    target.tvRight = null;
  }
}
