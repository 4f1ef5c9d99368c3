/*
 * Finds each view the gift detail screen uses by id in source and casts it into the matching
 * MyGiftDetail2Activity field; reset sets the same fields back to null. No click listeners are
 * attached here. Because every lookup is required, a layout lacking any of these ids makes inject
 * throw, so the fields and the layout have to change together.
 */
package com.briradex.xunyan.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class MyGiftDetail2Activity$$ViewInjector {
  /**
   * target is only written to here; each cast assumes the layout declares that id with the view
   * type named in the cast, otherwise a ClassCastException is raised during inject.
   */
  public static void inject(final ButterKnife.Finder finder, final MyGiftDetail2Activity target, Object source) {
    View view;
    // The views from here to tv_status belong to the gift itself, such as its image, quantity,
    // name, message, address, time and status, and most of them are filled by initPageData once
    // the detail response arrives.
    view = finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift'");
    target.ivGift = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_gift_count, "field 'tvGiftCount'");
    target.tvGiftCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_yxq, "field 'tv_yxq'");
    target.tv_yxq = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_gift_name, "field 'tvGiftName'");
    target.tvGiftName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_wait_send_status, "field 'tv_wait_send_status'");
    target.tv_wait_send_status = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_gift_item_botton, "field 'layoutGiftItemBotton'");
    target.layoutGiftItemBotton = (RelativeLayout) view;
    // tvParticipateUser and tvGiftOfTime depend on the participant count, while the views from
    // ivPhoto to tvDistance show whichever user setUserDetail is given from the gallery's centre
    // item.
    view = finder.findRequiredView(source, R.id.tv_participate_user, "field 'tvParticipateUser'");
    target.tvParticipateUser = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_gift_of_time, "field 'tvGiftOfTime'");
    target.tvGiftOfTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_statues_img, "field 'ivStatuesImg'");
    target.ivStatuesImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_star, "field 'tvStar'");
    target.tvStar = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_address, "field 'layout_address'");
    target.layout_address = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
    target.layout_content = (LinearLayout) view;
    // This empty-state group is shown in place of layout_content when the detail carries no users.
    view = finder.findRequiredView(source, R.id.layout_not_data, "field 'layout_not_data'");
    target.layout_not_data = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_not_data, "field 'iv_not_data'");
    target.iv_not_data = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_not_data_hint, "field 'tv_not_data_hint'");
    target.tv_not_data_hint = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_item, "field 'layoutItem'");
    target.layoutItem = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.layout_cardView, "field 'layoutCardView'");
    target.layoutCardView = (CardView) view;
  }
  /**
   * Nulls each field that inject set, in the same order; a field added to inject needs a matching
   * line here, or the activity keeps holding the old view after reset.
   */
  public static void reset(MyGiftDetail2Activity target) {
    target.ivGift = null;
    target.tvGiftCount = null;
    target.tv_yxq = null;
    target.tvGiftName = null;
    target.tvContent = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tv_wait_send_status = null;
    target.tv_status = null;
    target.layoutGiftItemBotton = null;
    target.tvParticipateUser = null;
    target.tvGiftOfTime = null;
    target.ivPhoto = null;
    target.tvUserName = null;
    target.ivStatuesImg = null;
    target.tvAge = null;
    target.tvStar = null;
    target.tvDistance = null;
    target.layout_address = null;
    target.layoutBottom = null;
    target.layout_content = null;
    target.layout_not_data = null;
    target.iv_not_data = null;
    target.tv_not_data_hint = null;
    target.layoutItem = null;
    target.layoutCardView = null;
  }
}
