/*
 * Binds the views of NewsFg's layout to its fields and wires click handling, in the pattern
 * ButterKnife's generated injectors use. inject looks up each required view in source, casts it to
 * the field's type and stores it on the target. The head image and the search image both forward
 * clicks to the same onViewClicked, which tells them apart by view id. reset sets every bound
 * field back to null.
 */
package com.briradex.xunyan.chat;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class NewsFg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.chat.NewsFg target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids makes inject fail. The
    // description string names the field for that failure.
    view = finder.findRequiredView(source, R.id.btn_message, "field 'btnMessage'");
    target.btnMessage = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.btn_good_friends, "field 'btnGoodFriends'");
    target.btnGoodFriends = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.mRadiogroup, "field 'mRadiogroup'");
    target.mRadiogroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.mViewpager, "field 'mViewpager'");
    target.mViewpager = (ViewPager) view;
    // A click on the head image calls onViewClicked, which does nothing for it.
    view = finder.findRequiredView(source, R.id.iv_head_img, "field 'ivHeadImg' and method 'onViewClicked'");
    target.ivHeadImg = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_seek, "field 'ivSeek' and method 'onViewClicked'");
    target.ivSeek = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears only the view fields. The click listeners stay on the views, which go away with the
   * view hierarchy.
   */
  public static void reset(com.briradex.xunyan.chat.NewsFg target) {
    target.btnMessage = null;
    target.btnGoodFriends = null;
    target.mRadiogroup = null;
    target.mViewpager = null;
    target.ivHeadImg = null;
    target.ivSeek = null;
  }
}
