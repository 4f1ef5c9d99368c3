/*
 * Binds ChatGiftDialogFg's views and clicks. The fragment's ButterKnife.inject call in
 * onCreateView reaches inject, which looks up each required view by id, stores the container and
 * three TextViews in the fragment's fields, and sends clicks on four buttons to the fragment's
 * single onViewClicked. ButterKnife.reset in onDestroyView reaches reset, which nulls those fields
 * again.
 */
package com.briradex.xunyan.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class ChatGiftDialogFg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChatGiftDialogFg target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field or method when the layout lacks
    // the id.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_more_gift, "field 'btnMoreGift' and method 'onViewClicked'");
    target.btnMoreGift = (TextView) view;
    // Every listener calls the same onViewClicked, which tells the buttons apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_send_gift_now, "field 'btnSendGiftNow' and method 'onViewClicked'");
    target.btnSendGiftNow = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_say_hello, "field 'btnSayHello' and method 'onViewClicked'");
    target.btnSayHello = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The close button gets only a listener and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(ChatGiftDialogFg target) {
    target.container = null;
    target.btnMoreGift = null;
    target.btnSendGiftNow = null;
    target.btnSayHello = null;
  }
}
