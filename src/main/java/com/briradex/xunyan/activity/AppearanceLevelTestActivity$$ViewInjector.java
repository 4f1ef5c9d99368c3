/*
 * Binds AppearanceLevelTestActivity's views from a source by id, wiring the button's click to
 * onViewClicked, and reset clears those fields again.
 */
package com.briradex.xunyan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class  AppearanceLevelTestActivity$$ViewInjector  {
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.activity.AppearanceLevelTestActivity target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, using the description string in its message.
    view = finder.findRequiredView(source, R.id.btn_get_picture, "field 'btnGetPicture' and method 'onViewClicked'");
    target.btnGetPicture = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = (ImageView) view;
  }

  /**
   * Nulls both view fields so the activity no longer holds the views.
   */
  public static void reset(com.briradex.xunyan.activity.AppearanceLevelTestActivity target) {
    target.btnGetPicture = null;
    target.ivBg = null;
  }
}
