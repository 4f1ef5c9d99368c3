/*
 * Connects an EditNickNameActivity to its layout. inject looks up the edit field and explanation
 * label by id, casts them and stores them on the target. It also routes taps on the right-hand
 * title view to onViewClicked. reset clears the two stored view fields.
 */
package com.briradex.xunyan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class EditNickNameActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.activity.EditNickNameActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_nick_name, "field 'etNickName'");
    target.etNickName = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_explain, "field 'tvExplain'");
    target.tvExplain = (TextView) view;
    // The right-hand view is only looked up to attach the click listener and is never stored on
    // the target, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(com.briradex.xunyan.activity.EditNickNameActivity target) {
    target.etNickName = null;
    target.tvExplain = null;
  }
}
