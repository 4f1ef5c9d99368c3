/*
 * Binds each view of the test-result screen to its field on the activity and wires three of those
 * views to forward clicks to the activity's onViewClicked. inject looks every view up by resource
 * id in the given source and casts it to the field's type, so it can only run once the layout
 * holding those ids is in place. reset later sets each of the same fields back to null, so the
 * activity stops referring to the views it was given.
 */
package com.briradex.xunyan.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class AppearanceLevelTestResultActivity$$ViewInjector {
  /**
   * The single local view is reused for each lookup, so each listener must be attached right after
   * its own lookup, before view is overwritten. Each cast relies on the layout declaring that id
   * with a compatible widget type; otherwise the cast throws ClassCastException. The quoted text
   * names the field, and for clickable views also the method, so an error raised for a missing id
   * points to the right member.
   */
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.activity.AppearanceLevelTestResultActivity target, Object source) {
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
    view = finder.findRequiredView(source, R.id.re_title, "field 'reTitle'");
    target.reTitle = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.mCardView, "field 'mCardView'");
    target.mCardView = (CardView) view;
    view = finder.findRequiredView(source, R.id.tv_appearance, "field 'tvAppearance'");
    target.tvAppearance = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_appearance_count, "field 'tvAppearanceCount'");
    target.tvAppearanceCount = (TextView) view;
    // Although its name suggests a button, this view is stored as a TextView, and it still
    // receives a click listener like the two real buttons below.
    view = finder.findRequiredView(source, R.id.btn_check_agin, "field 'btnCheckAgin' and method 'onViewClicked'");
    target.btnCheckAgin = (TextView) view;
    // target is final so the anonymous listener can capture it; the clicked view is passed through
    // so onViewClicked can tell the three sources apart by id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.re_appearance_test, "field 'reAppearanceTest'");
    target.reAppearanceTest = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = (TextView) view;
    // Same pattern as above: this Button is stored and then made to forward its clicks to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_setting_logo, "field 'btnSettingLogo' and method 'onViewClicked'");
    target.btnSettingLogo = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view) {
          target.onViewClicked(view);
        }
      });
    // The share button is the last of the three views that forward clicks to the shared handler.
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = (TextView) view;
  }

  /**
   * Nulls exactly the nineteen fields that inject assigns; the click listeners stay attached to
   * the views themselves.
   */
  public static void reset(com.briradex.xunyan.activity.AppearanceLevelTestResultActivity target) {
    target.bgToobar = null;
    target.btnBack = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.btnRight = null;
    target.reBaseToobar = null;
    target.layoutItem = null;
    target.reTitle = null;
    target.iv = null;
    target.mCardView = null;
    target.tvAppearance = null;
    target.tvAppearanceCount = null;
    target.btnCheckAgin = null;
    target.reAppearanceTest = null;
    target.tv = null;
    target.btnSettingLogo = null;
    target.btnShare = null;
    target.tvComment = null;
  }
}
