/*
 * Binds the fragment's views from its inflated layout. It finds the recycler view and the send
 * button, fails if either id is absent, and routes the button's clicks to onViewClicked; reset
 * later clears both fields.
 */
package com.briradex.xunyan.customview.photoalbumfg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class PhotoAlbumFg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PhotoAlbumFg target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Only the two fields are cleared here; the click listener set in inject stays on the button
   * view.
   */
  public static void reset(PhotoAlbumFg target) {
    target.mRecyclerview = null;
    target.btnSend = null;
  }
}
