/*
 * Binds ChoosePhotoActivity's views. inject finds each id in source through the ButterKnife
 * finder, casts the view to its field's type and stores it on the target. It also wires
 * btn_confirm and tv_left to forward clicks to target.onViewClicked, and reset nulls the same
 * eight fields.
 */
package com.briradex.xunyan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class ChoosePhotoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.activity.ChoosePhotoActivity target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent from the layout, so every
    // id below must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.re_base_toobar, "field 'reBaseToobar'");
    target.reBaseToobar = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = (TextView) view;
    // Both click listeners pass the clicked view through unchanged, so onViewClicked tells the two
    // buttons apart only by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_photo_count, "field 'tvPhotoCount'");
    target.tvPhotoCount = (TextView) view;
  }

  /**
   * Clears only the field references; the click listeners set in inject stay attached to their
   * views.
   */
  public static void reset(com.briradex.xunyan.activity.ChoosePhotoActivity target) {
    target.btnBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.reBaseToobar = null;
    target.mRecyclerview = null;
    target.btnConfirm = null;
    target.tvLeft = null;
    target.tvPhotoCount = null;
  }
}
