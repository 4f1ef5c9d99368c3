/*
 * Binds AIFindPersonFg's four view fields from a source view and hooks three of them to
 * target.onViewClicked. reset nulls all four fields again. inject has to run before the fragment
 * reads any of these fields.
 */
package com.briradex.xunyan.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class AIFindPersonFg$$ViewInjector {
  /**
   * findRequiredView throws if an id is absent from the source, and the quoted description names
   * the field and method in that error.
   */
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.fragment.AIFindPersonFg target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_appearance_level_test, "field 'btnAppearanceLevelTest' and method 'onViewClicked'");
    target.btnAppearanceLevelTest = (TextView) view;
    // Each listener passes the clicked view along, so onViewClicked can switch on its id to tell
    // the three views apart.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_head_img, "field 'ivHeadImg' and method 'onViewClicked'");
    target.ivHeadImg = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_get_picture, "field 'btnGetPicture' and method 'onViewClicked'");
    target.btnGetPicture = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // bg is bound without a click listener because it only shows an image.
    view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
    target.bg = (ImageView) view;
  }

  /**
   * Clears every field bound above, so the fragment holds no views after its view is destroyed.
   */
  public static void reset(com.briradex.xunyan.fragment.AIFindPersonFg target) {
    target.btnAppearanceLevelTest = null;
    target.ivHeadImg = null;
    target.btnGetPicture = null;
    target.bg = null;
  }
}
