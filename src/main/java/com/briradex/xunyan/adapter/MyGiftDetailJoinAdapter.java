/*
 * Binds each participant of a gift to a row with the same profile fields as the footer list, plus
 * a status button. The server's status string is first mapped to an index from 0 to 5, and that
 * index then picks the button's drawable and label. Taps on the button and on the avatar go to the
 * adapter's child-click listener, so the host decides what happens.
 */
package com.briradex.xunyan.adapter;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.R;
import com.briradex.xunyan.model.resultmodel.MyGiftDetail_Rs;
import com.briradex.xunyan.utils.GlideUtils;

import java.util.List;

public class MyGiftDetailJoinAdapter  extends BaseQuickAdapter<MyGiftDetail_Rs.GetUserListBean, BaseViewHolder> {
    private Handler handler;

    public MyGiftDetailJoinAdapter(int layoutResId, List<MyGiftDetail_Rs.GetUserListBean> data, Handler handler) {
        super(layoutResId, data);
        this.handler = handler;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGiftDetail_Rs.GetUserListBean item) {
        String tuid = String.valueOf(item.getUid());
        MyGiftDetail_Rs.GetUserListBean.UserBean userBean = item.getUser();
        MyGiftDetail_Rs.GetUserListBean.UserBean.NobleBean nobleBean = userBean.getNoble();

        ImageView ivUserLogo  = (ImageView) helper.getView(R.id.iv_user_logo);
        GlideUtils.initCircleImg(userBean.getLogo(),ivUserLogo);
        helper.setText(R.id.tv_user_name,userBean.getNickname());
        GlideUtils.initDefaultImg(nobleBean.getIcon_sm(),(ImageView)helper.getView(R.id.iv_user_grade));
        helper.setText(R.id.tv_address,userBean.getAdder_city()+"."+userBean.getAdder_district()+" "+item.getLocation()+"km");
        helper.setText(R.id.tv_charm,"魅力值 "+userBean.getCharm_num() +"  心动值 "+userBean.getBeckoning_num());

        TextView tvCall = helper.getView(R.id.tv_call);
        String messags = item.getMessage();
        // The message bubble is set or cleared in both branches, so a recycled row never shows
        // another participant's message.
        if (TextUtils.isEmpty(messags)){
            tvCall.setBackgroundResource(0);
            tvCall.setText("");
        }else {
            tvCall.setBackgroundResource(R.drawable.ic_message_my_gift_detail);
            tvCall.setText(item.getMessage());
        }
        TextView btnChoose = helper.getView(R.id.btn_choose);
        // -1 stands for any status string not listed below. It reaches the default branch, which
        // changes nothing, so the button keeps whatever an earlier binding of this recycled view
        // set.
        int statusInt = -1;
        String status = item.getStatus();
        switch (status) {
            case "pending"://待处理
                statusInt = 0;
                break;
            case "wait_get"://待收礼
                statusInt = 1;
                break;
            case "get"://已收礼
                statusInt = 2;
                break;
            case "notget"://未中礼
                statusInt = 3;
                break;
            case "reject"://已拒绝
                statusInt = 4;
                break;
            case "expired"://已过期
                statusInt = 5;
                break;
        }
        // Example: status "wait_get" maps to 1, which gives the bg_color60_radius_7 background and
        // the label 待收礼. Only index 0 (pending) shows the 选TA收礼 prompt with the choose-gift
        // background.
        switch (statusInt) {
            case 0:
                btnChoose.setBackgroundResource(R.drawable.bg_btn_choose_gift);
                btnChoose.setText("选TA收礼");
                break;
            case 1:
                btnChoose.setBackgroundResource(R.drawable.bg_color60_radius_7);
                btnChoose.setText("待收礼");
                break;
            case 2:
                btnChoose.setBackgroundResource(R.drawable.bg_color32_radius_7);
                btnChoose.setText("已收礼");
                break;
            case 3:
                btnChoose.setBackgroundResource(R.drawable.bg_color61_radius_7);
                btnChoose.setText("未中礼");
                break;
            case 4:
                btnChoose.setText("已拒绝");
                btnChoose.setBackgroundResource(R.drawable.bg_color62_radius_7);
                break;
            case 5:
                btnChoose.setText("已过期");
                btnChoose.setBackgroundResource(R.drawable.bg_color10_radius_7);
                break;
            default:
                break;
        }
        // Both child click listeners are registered on every bind, whatever the status, so the
        // host gets button taps in every state and has to check the status itself.
        helper.addOnClickListener(R.id.btn_choose);
        helper.addOnClickListener(R.id.iv_user_logo);

    }
}
