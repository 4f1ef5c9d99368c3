/*
 * Binds MainActivity's view fields to the views in its layout and wires one click handler. inject
 * looks up each id through the ButterKnife finder and casts the result to the field's widget type;
 * reset clears the same fields again. inject must run after the layout is set and before any bound
 * field is used, and MainActivity calls it through ButterKnife.inject right after setContentView.
 */
package com.briradex.xunyan;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MainActivity$$ViewInjector {
  /**
   * Each lookup is required, so a missing id stops injection with an error that carries the given
   * description naming the field. A view of the wrong widget type fails at the cast. Here source
   * is the activity itself, because MainActivity passes this.
   */
  public static void inject(ButterKnife.Finder finder, final MainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.btn_my, "field 'btnMy'");
    target.btnMy = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.btn_news, "field 'btnNews'");
    target.btnNews = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.mRadiogroup, "field 'mRadiogroup'");
    target.mRadiogroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.layout_bottom_bg, "field 'layoutBottomBg'");
    target.layoutBottomBg = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.bg_re, "field 'bgRe'");
    target.bgRe = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_new_git, "field 'ivNewGit'");
    target.ivNewGit = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_unread_gift, "field 'ivUnreadGift'");
    target.ivUnreadGift = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_read_dot, "field 'tvReadDot'");
    target.tvReadDot = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_start, "field 'btnStart'");
    target.btnStart = (Button) view;
    view = finder.findRequiredView(source, R.id.iv_people_search_bubble, "field 'ivPeopleSearchBubble'");
    target.ivPeopleSearchBubble = (ImageView) view;
    view = finder.findRequiredView(source, R.id.test, "field 'test'");
    target.test = (RelativeLayout) view;
    // The send-video button is not kept in a field. It is looked up only to attach a listener that
    // forwards each tap to MainActivity.onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_send_video, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Nulls the twelve fields that inject sets, so the views can be released. The send-video
   * listener stays on its view.
   */
  public static void reset(MainActivity target) {
    target.container = null;
    target.btnMy = null;
    target.btnNews = null;
    target.mRadiogroup = null;
    target.layoutBottomBg = null;
    target.bgRe = null;
    target.ivNewGit = null;
    target.ivUnreadGift = null;
    target.tvReadDot = null;
    target.btnStart = null;
    target.ivPeopleSearchBubble = null;
    target.test = null;
  }
}
