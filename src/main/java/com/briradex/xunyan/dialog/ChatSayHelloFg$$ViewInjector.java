/*
 * Binds the say-hello dialog's views into the fragment's fields by resource id. Clicks on the
 * close button, the send button and the content text all go to onViewClicked, which tells them
 * apart by view id. reset nulls the same five fields so the fragment drops its view references
 * when its view is destroyed.
 */
package com.briradex.xunyan.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class ChatSayHelloFg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.dialog.ChatSayHelloFg target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id; the string names the field and method in
    // that error.
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    // The radio group gets no click listener here, because the fragment wires each of its buttons
    // itself.
    view = finder.findRequiredView(source, R.id.mRadiogroup, "field 'mRadiogroup'");
    target.mRadiogroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.btn_send_hello, "field 'btnSendHello' and method 'onViewClicked'");
    target.btnSendHello = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_bg, "field 'reBg'");
    target.reBg = (RelativeLayout) view;
  }

  public static void reset(com.briradex.xunyan.dialog.ChatSayHelloFg target) {
    target.btnClose = null;
    target.mRadiogroup = null;
    target.btnSendHello = null;
    target.tvContent = null;
    target.reBg = null;
  }
}
