/*
 * Binds one row per user entry from the gift-detail response: avatar, nickname, rank icon,
 * location line, two counters and an optional message bubble. A tap on a row's avatar goes to the
 * adapter's child-click listener, so the hosting screen decides what it does.
 */
package com.briradex.xunyan.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.R;
import com.briradex.xunyan.model.resultmodel.MyGiftDetail_Rs;
import com.briradex.xunyan.utils.GlideUtils;

import java.util.List;

/**
 * 已中礼的已拒绝的过期的适配器
 */
public class MyGiftDetailFooterAdapter extends BaseQuickAdapter<MyGiftDetail_Rs.HelloUserListBean, BaseViewHolder> {
    public MyGiftDetailFooterAdapter(int layoutResId, List<MyGiftDetail_Rs.HelloUserListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGiftDetail_Rs.HelloUserListBean item) {
        MyGiftDetail_Rs.HelloUserListBean.UserBeanX userBeanX = item.getUser();
        MyGiftDetail_Rs.HelloUserListBean.UserBeanX.NobleBeanX nobleBeanX = userBeanX.getNoble();

        ImageView ivUserLogo  = (ImageView) helper.getView(R.id.iv_user_logo);
        helper.addOnClickListener(R.id.iv_user_logo);
        GlideUtils.initCircleImg(userBeanX.getLogo(),ivUserLogo);
        helper.setText(R.id.tv_user_name,userBeanX.getNickname());
        GlideUtils.initDefaultImg(nobleBeanX.getIcon_sm(),(ImageView)helper.getView(R.id.iv_user_grade));
        // The location line joins city and district with a dot, then adds the distance; e.g. city
        // A, district B and location 3 give "A.B 3km".
        helper.setText(R.id.tv_address,userBeanX.getAdder_city()+"."+userBeanX.getAdder_district()+" "+item.getLocation()+"km");
        helper.setText(R.id.tv_charm,"魅力值 "+userBeanX.getCharm_num() +"  心动值 "+userBeanX.getBeckoning_num());

        TextView tvCall = helper.getView(R.id.tv_call);
        String messags = item.getMessage();
        // With no message both the background and the text are cleared.
        if (TextUtils.isEmpty(messags)){
            tvCall.setBackgroundResource(0);
            tvCall.setText("");
        }else {
            // A non-empty message gets the bubble drawable. Both branches set the bubble because
            // rows are recycled, and a row would otherwise keep another user's bubble.
            tvCall.setBackgroundResource(R.drawable.ic_message_my_gift_detail);
            tvCall.setText(item.getMessage());
        }

    }
}
