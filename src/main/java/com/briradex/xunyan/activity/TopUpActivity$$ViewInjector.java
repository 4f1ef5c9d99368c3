/*
 * Binds each view of TopUpActivity's layout to its matching field by id, casting it to that
 * field's type, and routes clicks on six of those views to the one onViewClicked method, which
 * tells them apart by view id. inject looks every view up in source, so it can only succeed once
 * the layout is in place there. reset afterwards clears the nineteen view fields again.
 */
package com.briradex.xunyan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class TopUpActivity$$ViewInjector {
	/**
	 * findRequiredView fails when the id is not present in source, and the quoted text names the
	 * field or method in that failure. Each cast throws ClassCastException if the layout declares
	 * a different view type for the id.
	 */
	public static void inject(ButterKnife.Finder finder, final TopUpActivity target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_remaining_sum, "field 'tvRemainingSum'");
		target.tvRemainingSum = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
		target.tvContent = (TextView) view;
		view = finder.findRequiredView(source, R.id.bg_toobar, "field 'bgToobar'");
		target.bgToobar = (RelativeLayout) view;
		view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
		target.btnBack = (ImageView) view;
		view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
		target.tvLeft = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
		target.tvRight = (TextView) view;
		// Every listener passes the clicked view on, so onViewClicked must switch on view.getId()
		// to decide what to do; target is final so the anonymous listener can capture it.
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					View p0
				) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
		target.btnRight = (ImageView) view;
		view = finder.findRequiredView(source, R.id.re_base_toobar, "field 'reBaseToobar'");
		target.reBaseToobar = (RelativeLayout) view;
		view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
		target.mRecyclerview = (RecyclerView) view;
		view = finder.findRequiredView(source, R.id.iv_zfb_pay, "field 'ivZfbPay'");
		target.ivZfbPay = (ImageView) view;
		view = finder.findRequiredView(source, R.id.btn_zfb_pay, "field 'btnZfbPay' and method 'onViewClicked'");
		target.btnZfbPay = (RelativeLayout) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					View p0
				) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.iv_wx_pay, "field 'ivWxPay'");
		target.ivWxPay = (ImageView) view;
		view = finder.findRequiredView(source, R.id.btn_wx_pay, "field 'btnWxPay' and method 'onViewClicked'");
		target.btnWxPay = (RelativeLayout) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					View p0
				) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.btn_top_up, "field 'btnTopUp' and method 'onViewClicked'");
		target.btnTopUp = (TextView) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					View p0
				) {
					target.onViewClicked(p0);
				}
			});
		// btn_agree also gets the shared listener, but onViewClicked does nothing for it; the
		// CheckBox still toggles itself and its state is read later.
		view = finder.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
		target.btnAgree = (CheckBox) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					View p0
				) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.re_bg, "field 'reBg'");
		target.reBg = (RelativeLayout) view;
		view = finder.findRequiredView(source, R.id.tv_next_grade, "field 'tvNextGrade'");
		target.tvNextGrade = (TextView) view;
		view = finder.findRequiredView(source, R.id.lin_up_coins, "field 'linUpCoins'");
		target.linUpCoins = (LinearLayout) view;
		// tv_agree has no field, only a click handler, which is why reset has nothing to clear for
		// it.
		view = finder.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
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
	 * Only the field references are cleared; the click listeners stay on the views and still hold
	 * target.
	 */
	public static void reset(TopUpActivity target) {
		target.tvRemainingSum = null;
		target.tvContent = null;
		target.bgToobar = null;
		target.btnBack = null;
		target.tvLeft = null;
		target.tvTitle = null;
		target.tvRight = null;
		target.btnRight = null;
		target.reBaseToobar = null;
		target.mRecyclerview = null;
		target.ivZfbPay = null;
		target.btnZfbPay = null;
		target.ivWxPay = null;
		target.btnWxPay = null;
		target.btnTopUp = null;
		target.btnAgree = null;
		target.reBg = null;
		target.tvNextGrade = null;
		target.linUpCoins = null;
	}
}
