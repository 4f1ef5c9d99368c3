/*
 * Binds this activity's views by id: each required view is looked up in the source, cast and
 * stored in the target's field, and the settings text view also gets a click listener that calls
 * target.onClick. ButterKnife's findRequiredView raises an error naming the quoted field and
 * method when the id is absent, so inject must run after the layout is set. reset nulls the same
 * four fields.
 */
package com.briradex.xunyan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class MsgNotificationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MsgNotificationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.open_msg_notification_setting_tv, "field 'openMsgNotificationSettingTv' and method 'onClick'");
    target.openMsgNotificationSettingTv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.receive_msg_notification_cb, "field 'receiveMsgNotificationCb'");
    target.receiveMsgNotificationCb = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.msg_notification_recyclerView, "field 'msgNotificationRecyclerView'");
    target.msgNotificationRecyclerView = (RecyclerView) view;
    // bgRe is stored as a plain View with no cast, so any view type works at that id.
    view = finder.findRequiredView(source, R.id.bg_re, "field 'bgRe'");
    target.bgRe = view;
  }

  public static void reset(MsgNotificationActivity target) {
    target.openMsgNotificationSettingTv = null;
    target.receiveMsgNotificationCb = null;
    target.msgNotificationRecyclerView = null;
    target.bgRe = null;
  }
}
