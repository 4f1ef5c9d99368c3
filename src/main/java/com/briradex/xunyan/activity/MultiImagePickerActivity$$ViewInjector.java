/*
 * Binds the picker grid into target.pickGrid and sends clicks on the complete button to
 * target.onClick. The button is not kept in a field, so reset has only pickGrid to clear.
 */
package com.briradex.xunyan.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class MultiImagePickerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MultiImagePickerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_pick_grid, "field 'pickGrid'");
    target.pickGrid = (GridView) view;
    view = finder.findRequiredView(source, R.id.image_pick_complete, "method 'onClick'");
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

  public static void reset(MultiImagePickerActivity target) {
    target.pickGrid = null;
  }
}
