/*
 * Finds each MyBMoneyActivity view by id in source, stores it in the matching field, and routes
 * clicks on btn_earnings, btn_take_money_record and btn_take_money to the activity's
 * onViewClicked; reset nulls the stored fields again. inject has to run after the activity's
 * layout is set, because every lookup here is required.
 */
package com.briradex.xunyan.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class MyBMoneyActivity$$ViewInjector {
  /**
   * target is final so the anonymous click listeners below can capture it; each listener passes
   * the clicked view on, so onViewClicked can switch on its id.
   */
  public static void inject(final ButterKnife.Finder finder, final MyBMoneyActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout instead of returning null; the
    // description string only names the field or method in that error.
    view = finder.findRequiredView(source, R.id.mRadiogroup, "field 'mRadiogroup'");
    target.mRadiogroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.mViewpager, "field 'mViewpager'");
    target.mViewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tv_remaining_sum, "field 'tvRemainingSum'");
    target.tvRemainingSum = (TextView) view;
    view = finder.findRequiredView(source, R.id.re_bg, "field 'reBg'");
    target.reBg = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.btn_earnings, "field 'btnEarnings' and method 'onViewClicked'");
    target.btnEarnings = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_take_money_record, "field 'btnTakeMoneyRecord' and method 'onViewClicked'");
    target.btnTakeMoneyRecord = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // btn_take_money only gets a click listener and is not stored in a field, so reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.btn_take_money, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }
  public static void reset(MyBMoneyActivity target) {
    target.mRadiogroup = null;
    target.mViewpager = null;
    target.tvRemainingSum = null;
    target.reBg = null;
    target.btnEarnings = null;
    target.btnTakeMoneyRecord = null;
  }
}
