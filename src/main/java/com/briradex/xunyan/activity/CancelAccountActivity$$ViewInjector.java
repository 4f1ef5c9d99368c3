/*
 * Binds CancelAccountActivity: looks up the content text, the confirm button and the countdown
 * button by id, each one required, and assigns them to the activity's fields. Clicks on the
 * confirm button go to onViewClicked, and reset sets the three fields back to null.
 */
package com.briradex.xunyan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class CancelAccountActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.activity.CancelAccountActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel_content, "field 'tvCancelContent'");
    target.tvCancelContent = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.btn_config, "field 'btnConfig' and method 'onViewClicked'");
    target.btnConfig = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_count_down_time, "field 'btnCountDownTime'");
    target.btnCountDownTime = (android.widget.Button) view;
  }

  public static void reset(com.briradex.xunyan.activity.CancelAccountActivity target) {
    target.tvCancelContent = null;
    target.btnConfig = null;
    target.btnCountDownTime = null;
  }

}
