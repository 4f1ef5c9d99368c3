/*
 * Binds every view field of GiftDetailHeaderFg from an inflated layout and clears them again.
 * inject looks up each id through the ButterKnife finder, casts the result to the field's declared
 * type and stores it on the target. reset sets the same twenty fields back to null. The fragment
 * calls inject right after inflating its header layout and calls reset from onDestroyView, so the
 * fields can be used only between those two calls.
 */
package com.briradex.xunyan.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class GiftDetailHeaderFg$$ViewInjector {
    /**
     * Each findRequiredView call fails with the quoted field description when the id is absent
     * from source, so a layout that lacks any of these ids stops injection at that point. A view
     * whose class differs from the field's type fails at the cast with a ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final GiftDetailHeaderFg target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_user_grade, "field 'ivUserGrade'");
        target.ivUserGrade = (ImageView) view;
        view = finder.findRequiredView(source, R.id.lin, "field 'lin'");
        target.lin = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_id_or_address, "field 'tvIdOrAddress'");
        target.tvIdOrAddress = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_signature, "field 'ivSignature'");
        target.ivSignature = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_signature, "field 'tvSignature'");
        target.tvSignature = (TextView) view;
        view = finder.findRequiredView(source, R.id.mCardView, "field 'mCardView'");
        target.mCardView = (CardView) view;
        view = finder.findRequiredView(source, R.id.re_bg, "field 'reBg'");
        target.reBg = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift'");
        target.ivGift = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_gift_name, "field 'tvGiftName'");
        target.tvGiftName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_gift_count, "field 'tvGiftCount'");
        target.tvGiftCount = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = (TextView) view;
        view = finder.findRequiredView(source, R.id.re, "field 're'");
        target.re = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) view;
        // The avatar is the only view here that also gets a click listener, and its description
        // names both the field and the method, so a lookup failure reports both.
        view = finder.findRequiredView(source, R.id.iv_user_logo, "field 'ivUserLogo' and method 'onViewClicked'");
        target.ivUserLogo = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        // The captured final target is used, so the tap goes to the fragment that
                        // was injected; the clicked view p0 is not passed on.
                        target.onViewClicked();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
        target.tvAge = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
        target.ivBg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_user_logo_bg, "field 'ivUserLogoBg'");
        target.ivUserLogoBg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_gift_title, "field 'tvGiftTitle'");
        target.tvGiftTitle = (TextView) view;
    }

    /**
     * Nulls every field that inject set, which drops the fragment's references to the destroyed
     * view tree. The click listener stays attached to the avatar view itself.
     */
    public static void reset(GiftDetailHeaderFg target) {
        target.tvUserName = null;
        target.ivUserGrade = null;
        target.lin = null;
        target.tvIdOrAddress = null;
        target.ivSignature = null;
        target.tvSignature = null;
        target.mCardView = null;
        target.reBg = null;
        target.ivGift = null;
        target.tvGiftName = null;
        target.tvGiftCount = null;
        target.tvContent = null;
        target.re = null;
        target.tvAddress = null;
        target.tvTime = null;
        target.ivUserLogo = null;
        target.tvAge = null;
        target.ivBg = null;
        target.ivUserLogoBg = null;
        target.tvGiftTitle = null;
    }
}
