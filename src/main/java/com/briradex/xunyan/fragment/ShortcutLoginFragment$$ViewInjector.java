/*
 * Wires five clickable views of the shortcut login layout to a single handler on
 * ShortcutLoginFragment. inject looks up each id in source through the finder and gives that view
 * a listener that passes the clicked view to target.onClick, which then branches on the view's id.
 */
package com.briradex.xunyan.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class ShortcutLoginFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.fragment.ShortcutLoginFragment target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // each of these five ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.qq_login_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.weChat_login_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sina_login_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onClick'");
      view.setOnClickListener(
              new android.view.View.OnClickListener() {
                  @Override
                  public void onClick(
                          android.view.View p0
                  ) {
                      target.onClick(p0);
                  }
              });
  }

  /**
   * Left empty because inject stores no view references on the target, so there is nothing to
   * clear.
   */
  public static void reset(com.briradex.xunyan.fragment.ShortcutLoginFragment target) {
  }
}
