/*
 * Binds ImageCropActivity's submit view. inject finds tv_right in the source, stores it in tvRight
 * and routes its clicks to onViewClicked, and reset clears the field. findRequiredView fails with
 * the given description if the view is absent.
 */
package com.briradex.xunyan.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class ImageCropActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ImageCropActivity target, Object source) {
    View view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  public static void reset(ImageCropActivity target) {
    target.tvRight = null;
  }
}
