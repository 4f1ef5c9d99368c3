/*
 * Binds VideoFg's RecyclerView and send button from its layout, in the same generated-injector
 * pattern. A click on the send button calls the target's no-argument onViewClicked. reset nulls
 * both fields and leaves the listener on the view.
 */
package com.briradex.xunyan.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class VideoFg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.chat.VideoFg target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
    // Required, so inflating a layout without btn_send makes inject fail.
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

  public static void reset(com.briradex.xunyan.chat.VideoFg target) {
    target.mRecyclerview = null;
    target.btnSend = null;
  }
}
