/*
 * Binds SetPwdActivity's one frame view. inject looks up the required view by its id in the
 * source, casts it to FrameLayout and stores it in the activity's field, and reset sets that field
 * back to null.
 */
package com.briradex.xunyan.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class SetPwdActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SetPwdActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.set_pwd_frame, "field 'setPwdFrame'");
    target.setPwdFrame = (FrameLayout) view;
  }

  public static void reset(SetPwdActivity target) {
    target.setPwdFrame = null;
  }
}
