/*
 * Binds DistanceLoginActivity's ten views from the dialog layout. inject finds each id through the
 * ButterKnife finder, casts the view to its field's type and assigns it. It gives btn_close,
 * btn_left, btn_right and btn_confirm listeners that pass the clicked view to
 * target.onViewClicked, and reset nulls all ten fields.
 */
package com.briradex.xunyan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class DistanceLoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.activity.DistanceLoginActivity target, Object source) {
    View view;
    // findRequiredView fails with this description if btn_close is not in the layout, so every id
    // below must exist, even where the activity later hides the view.
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    // view2 is kept as a plain View, so no cast is needed.
    target.view2 = view;
    // btn_left gets a click listener even though the activity hides it with GONE, so the listener
    // only fires if the view is shown again.
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_option, "field 'reOption'");
    target.reOption = (RelativeLayout) view;
    // The four click-wired views share one handler: onViewClicked finishes the activity for any of
    // them and, for every id except btn_left, goes on to the login screen.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears the references only; the listeners set in inject stay on the views.
   */
  public static void reset(com.briradex.xunyan.activity.DistanceLoginActivity target) {
    target.btnClose = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.layoutTitle = null;
    target.tvContent = null;
    target.view2 = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.reOption = null;
    target.btnConfirm = null;
  }
}
