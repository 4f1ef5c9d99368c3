/*
 * Binds the views of ChooseLocationByMapActivity. inject looks up each required view in source
 * through the ButterKnife finder, casts it and stores it in the matching target field. It also
 * wires the tv_right click to target.onViewClicked. reset nulls the same five fields.
 */
package com.briradex.xunyan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.briradex.xunyan.R;

public class ChooseLocationByMapActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChooseLocationByMapActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mMapView, "field 'mMapView'");
    target.mMapView = (MapView) view;
    view = finder.findRequiredView(source, R.id.mPoint, "field 'mPoint'");
    target.mPoint = (ImageView) view;
    view = finder.findRequiredView(source, R.id.mListview, "field 'mListview'");
    target.mListview = (ListView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = (TextView) view;
    // The listener ignores the clicked view p0 and forwards to target.onViewClicked, which sends
    // the chosen place and closes the screen.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (ImageView) view;
  }

  public static void reset(ChooseLocationByMapActivity target) {
    target.mMapView = null;
    target.mPoint = null;
    target.mListview = null;
    target.tvRight = null;
    target.btnBack = null;
  }
}
