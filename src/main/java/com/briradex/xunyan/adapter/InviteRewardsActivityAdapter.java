/*
 * Binds one invite-reward record per row. It shows the avatar or a default image, the nickname,
 * the creation time, the reward amount, and a progress bar driven by the speed string. The speed
 * text is shown as it is. When it splits on "/" into at least two parts, the first part sets the
 * bar's progress and the second sets its total, and a touch listener keeps the bar from being
 * dragged. Clicks on layout_item are registered with BaseQuickAdapter as child clicks, to be
 * handled by the adapter's owner.
 */
package com.briradex.xunyan.adapter;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.R;
import com.briradex.xunyan.model.resultmodel.InviteRewardsModelRs;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.LogUtils;

import java.util.List;

/**
 * 类描述：邀请收益页面Adapter
 */
public class InviteRewardsActivityAdapter extends BaseQuickAdapter<InviteRewardsModelRs, BaseViewHolder> {
    public InviteRewardsActivityAdapter(int layoutResId, List<InviteRewardsModelRs> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteRewardsModelRs item) {
        LogUtils.showLog("dfewfewfe   " + helper.getAdapterPosition());
        final SeekBar mSeekBar = helper.getView(R.id.seekBar);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_invite_reward = helper.getView(R.id.tv_invite_reward);
        ImageView ivHeadImg = helper.getView(R.id.iv_head_img);
        TextView tv_proportion = helper.getView(R.id.tv_proportion);

        String nickname = item.getNickname();
        String create_at = item.getCreate_at();
        double reward = item.getReward();
        String speed = item.getSpeed();
        String logo = item.getLogo();

        if (!TextUtils.isEmpty(logo)) {
            GlideUtils.initCircleImg(logo, ivHeadImg);
        } else {
            GlideUtils.initNoDefaultResImg(R.drawable.ic_detault_user_logo, ivHeadImg);
        }

        if (!TextUtils.isEmpty(nickname)) {
            tvUserName.setText(nickname);
        } else {
            // The name is cleared explicitly so a recycled row does not keep the previous user's
            // nickname.
            tvUserName.setText("");
        }

        if (!TextUtils.isEmpty(create_at)) {
            tv_time.setText(create_at);
        }

        if (!TextUtils.isEmpty(speed)) {
            tv_proportion.setText(speed);
            // For example, "3/10" gives progress 3 out of a max of 10, and "/10" gives 0 out of
            // 10. With "3/", split drops the trailing empty part, so only one part remains and the
            // bar is left unchanged.
            String[] strs = speed.split("/");
            if (strs != null && strs.length > 1) {
                String progressStr = strs[0];
                String totalStr = strs[1];
                if (TextUtils.isEmpty(progressStr)) {
                    progressStr = "0";
                }
                if (TextUtils.isEmpty(totalStr)) {
                    totalStr = "0";
                }
                // Max is set before progress, so a recycled bar's old max does not clamp it. For
                // example, "8/10" on a bar whose max is still 5 shows 8.
                mSeekBar.setMax(Integer.parseInt(totalStr));
                mSeekBar.setProgress(Integer.parseInt(progressStr));
            }
        }
        //邀请奖励
        tv_invite_reward.setText(String.valueOf(reward));


        //添加item点击事件
        helper.addOnClickListener(R.id.layout_item);
        //进度条仅作展示，拦截触摸
        mSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch event, so the user cannot move the thumb.
                return true;
            }
        });


    }
}
