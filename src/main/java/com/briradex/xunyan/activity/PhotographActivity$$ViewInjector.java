/*
 * Binds the photograph screen's views to its fields and sends clicks on four controls to one
 * handler, using the ButterKnife Finder passed in. inject must run after the layout is set. Every
 * lookup goes through findRequiredView, so a missing id stops the binding. reset clears the four
 * field references but leaves the click listeners on their views.
 */
package com.briradex.xunyan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.CameraSurfaceView;

public class PhotographActivity$$ViewInjector {
  /**
   * Each id is looked up in source and cast to the field's type. The string names the field or
   * method, so a failed lookup can say which binding was missing.
   */
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.activity.PhotographActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mySurfaceView, "field 'mySurfaceView'");
    target.mySurfaceView = (CameraSurfaceView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
    target.iv_photo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.layout_photo, "field 'layout_photo'");
    target.layout_photo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    // All four listeners pass the clicked view on, so onViewClicked tells the controls apart by
    // view id.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_adjust_photo, "method 'onViewClicked'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_photo_album, "method 'onViewClicked'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are nulled here. The listeners set by inject stay on their views.
   */
  public static void reset(com.briradex.xunyan.activity.PhotographActivity target) {
    target.mySurfaceView = null;
    target.tvName = null;
    target.iv_photo = null;
    target.layout_photo = null;
  }
}
