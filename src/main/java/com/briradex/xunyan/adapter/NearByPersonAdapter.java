/*
 * Binds each nearby gift post to a card with the owner's frames, avatar, name, rank badge, age
 * with a sex-specific colour and icon, linked message text, gift image and remaining time. convert
 * only hands off to setRecyclerview. A tap on the gift-detail area reports the row's layout
 * position to a single listener set through addOnClickListenner. With no listener set, the tap is
 * only logged.
 */
package com.briradex.xunyan.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.model.resultmodel.GifModel_Rs;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.LogUtils;

import java.util.List;

/**
 * 附近的人适配器
 */

public class NearByPersonAdapter extends BaseQuickAdapter<GifModel_Rs.ListBean, BaseViewHolder> {
    /**
     * This is a single listener slot, so a later addOnClickListenner call replaces the earlier
     * listener.
     */
    private OnItemClickListenner itemClickListenner;

    public void addOnClickListenner(OnItemClickListenner itemClickListenner) {
        this.itemClickListenner = itemClickListenner;

    }

    public NearByPersonAdapter(int layoutResId, List<GifModel_Rs.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GifModel_Rs.ListBean item) {
        setRecyclerview(helper, item);

    }

    private void setRecyclerview(BaseViewHolder helper, GifModel_Rs.ListBean item) {

        // The position is captured at bind time and used by the click handler below. It is the
        // layout position when this row was bound.
        final int position = helper.getLayoutPosition();
        GifModel_Rs.ListBean.UserBean userBean = item.getUser();
        // Entries with no user are skipped entirely, so the recycled views keep what an earlier
        // binding put there.
        if (userBean == null) {
            return;
        }

        GifModel_Rs.ListBean.UserBean.NobleBean nobleBean = userBean.getNoble();

        ImageView ivUserLogo = (ImageView) helper.getView(R.id.iv_user_logo);
        ImageView ivUserGrade = (ImageView) helper.getView(R.id.iv_user_grade);
        ImageView ivGift = (ImageView) helper.getView(R.id.iv_gift);
        ImageView ivCardBg = (ImageView) helper.getView(R.id.iv_card_bg);
        ImageView ivUserLogoBg = (ImageView) helper.getView(R.id.iv_user_logo_bg);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        TextView tvAge = helper.getView(R.id.tv_age);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        CardView view = helper.getView(R.id.cardView);
        RelativeLayout btnGiftDetail = helper.getView(R.id.btn_gift_detail);
        GlideUtils.initNoDefaultImg(nobleBean.getNoble_border(),ivCardBg);
        nobleBean.getHead_border();
        GlideUtils.initNoDefaultImg(nobleBean.getHead_border(),ivUserLogoBg);
        GlideUtils.initCircleImg(userBean.getLogo(),ivUserLogo);
        tvUserName.setText(userBean.getNickname());
        String icon = nobleBean.getIcon_sm();
        // A rank icon value of "0" hides the badge. Any other value is loaded as an image.
        if (icon.equals("0")) {
            ivUserGrade.setVisibility(View.GONE);
        } else {
            ivUserGrade.setVisibility(View.VISIBLE);
            GlideUtils.initDefaultImg(nobleBean.getIcon_sm(),ivUserGrade);
        }
        tvAge.setText(userBean.getAge() + "");
        //显示消息超链接
        CommonUtil.get().setCharSequence(tvContent, item.getMessage());
        // Only sex values 1 and 2 set a colour and an icon. Any other value keeps the previous
        // binding's styling.
        int sex = userBean.getSex();
        //设置性别图标颜色及图标
        if (sex == 1) {
            tvAge.setTextColor(MyApplicaiton.get().getResources().getColor(R.color.color32));
            CommonUtil.get().setDrawLeft(tvAge, R.drawable.ic_sex_boy);
        } else if (sex == 2) {
            tvAge.setTextColor(MyApplicaiton.get().getResources().getColor(R.color.color31));
            CommonUtil.get().setDrawLeft(tvAge, R.drawable.ic_girl);
        }

        //加载用户礼物
        String url = item.getUrl();
        String image = item.getImage();
        // The gift image address is a plain join of the base URL and the image path; e.g. base
        // "p/" and path "g.png" give "p/g.png".
        GlideUtils.initDefaultImg(url+image, ivGift);
        String last_time = item.getLast_time();
        tvTime.setText("剩余时间:" + last_time);
        // A new listener is set on every bind and replaces the one from the view's previous item,
        // so the captured position belongs to the current binding.
        btnGiftDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListenner != null) {
                    itemClickListenner.onItemClick(position);
                } else {
                    LogUtils.showLog("---------itemClickListenner为空");
                }

            }
        });

    }

    public interface OnItemClickListenner {
        void onItemClick(int position);
    }

}
