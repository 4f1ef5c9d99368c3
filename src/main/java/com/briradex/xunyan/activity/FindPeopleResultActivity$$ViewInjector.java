/*
 * Binds the result screen's views from a view source into the activity's package-private fields,
 * and sends the card's click to the activity's onViewClicked handler. reset sets those same fields
 * back to null. inject must run after the layout is set so every id can be found. reset undoes it
 * by dropping each view reference that inject stored.
 */
package com.briradex.xunyan.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class FindPeopleResultActivity$$ViewInjector {
  /**
   * Each lookup passes a description that ButterKnife puts in its error when the id is absent from
   * the source, so a layout missing any of these ids fails here rather than later. Each result is
   * then cast to the field's declared type, and a view of another type throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final FindPeopleResultActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bg_toobar, "field 'bgToobar'");
    target.bgToobar = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.re_base_toobar, "field 'reBaseToobar'");
    target.reBaseToobar = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.layout_item, "field 'layoutItem'");
    target.layoutItem = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_similarity, "field 'tvSimilarity'");
    target.tvSimilarity = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_top, "field 'ivTop'");
    target.ivTop = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_statues_img, "field 'ivStatuesImg'");
    target.ivStatuesImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_user_sex, "field 'ivUserSex'");
    target.ivUserSex = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_star, "field 'tvStar'");
    target.tvStar = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mCardView, "field 'mCardView' and method 'onViewClicked'");
    target.mCardView = (CardView) view;
    // Only the card gets a listener. The click ignores which view fired and goes straight to the
    // activity, which is why target is final for the anonymous class.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.hint_layout, "field 'hintLayout'");
    target.hintLayout = (TextView) view;
  }

  /**
   * Clears exactly the eighteen fields inject sets and leaves the card's click listener attached
   * to its view.
   */
  public static void reset(FindPeopleResultActivity target) {
    target.bgToobar = null;
    target.btnBack = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.btnRight = null;
    target.reBaseToobar = null;
    target.layoutItem = null;
    target.tvSimilarity = null;
    target.ivTop = null;
    target.tvUserName = null;
    target.ivStatuesImg = null;
    target.ivUserSex = null;
    target.tvStar = null;
    target.tvDistance = null;
    target.layoutBottom = null;
    target.mCardView = null;
    target.hintLayout = null;
  }
}
