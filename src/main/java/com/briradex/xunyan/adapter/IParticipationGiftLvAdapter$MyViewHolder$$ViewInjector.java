/*
 * Binds the eight views of IParticipationGiftLvAdapter.MyViewHolder by looking up each id in
 * source through the ButterKnife finder and casting it to the field's type. reset sets the same
 * eight fields back to null. inject must run before any holder field is read, as MyViewHolder's
 * constructor does.
 */
package com.briradex.xunyan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class IParticipationGiftLvAdapter$MyViewHolder$$ViewInjector {



    /**
     * source is the inflated row; findRequiredView throws if an id is missing from it, and the
     * quoted field name goes into that error message.
     */
    public static void inject(ButterKnife.Finder finder, IParticipationGiftLvAdapter.MyViewHolder target, Object source) {

        View view;

        view = finder.findRequiredView(source, R.id.iv_user_logo, "field 'ivUserLogo'");
        target.ivUserLogo = (ImageView)view;

        view = finder.findRequiredView(source, R.id.tv_gift_title, "field 'tvGiftTitle'");
        target.tvGiftTitle = (TextView)view;

        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView)view;

        view = finder.findRequiredView(source, R.id.tv_gift_count, "field 'tvGiftCount'");
        target.tvGiftCount = (TextView)view;

        view = finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift'");
        target.ivGift = (ImageView)view;

        view = finder.findRequiredView(source, R.id.tv_people, "field 'tvPeople'");
        target.tvPeople = (TextView)view;

        view = finder.findRequiredView(source, R.id.tv_people_count, "field 'tvPeopleCount'");
        target.tvPeopleCount = (TextView)view;

        view = finder.findRequiredView(source, R.id.btn_cancel_participation, "field 'btnCancelParticipation'");
        target.btnCancelParticipation = (TextView)view;


    }

    /**
     * Drops the view references; the fields stay unusable until inject runs again.
     */
    public static void reset(IParticipationGiftLvAdapter.MyViewHolder target) {
        


        target.ivUserLogo = null;
        target.tvGiftTitle = null;
        target.tvTime = null;
        target.tvGiftCount = null;
        target.ivGift = null;
        target.tvPeople = null;
        target.tvPeopleCount = null;
        target.btnCancelParticipation = null;
        
    }

}
