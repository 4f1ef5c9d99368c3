/*
 * Binds the video screen's SVGA animation view to its field through ButterKnife's Finder. Clicks
 * on the back and upload buttons go to onViewClicked. reset nulls only the animation field; both
 * listeners stay on their views.
 */
package com.briradex.xunyan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.opensource.svgaplayer.SVGAImageView;

public class PlayVideoActivity$$ViewInjector {
  /**
   * Every lookup is required, so the layout given as source must contain the animation view and
   * both buttons.
   */
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.activity.PlayVideoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mSVGAImg, "field 'mSVGAImg'");
    target.mSVGAImg = (SVGAImageView) view;
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_upload, "method 'onViewClicked'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  public static void reset(com.briradex.xunyan.activity.PlayVideoActivity target) {
    target.mSVGAImg = null;
  }
}
