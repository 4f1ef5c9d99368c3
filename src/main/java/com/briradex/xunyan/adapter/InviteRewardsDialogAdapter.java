/*
 * Binds one invite task row: its name, its reward amount, and a status image. The image background
 * and the amount's colour follow is_finish. A value of 0 uses the color1 style. A value of 1 uses
 * the FF642D style and sets the amount's size from 16sp. Any other value leaves the row's styling
 * as it was.
 */
package com.briradex.xunyan.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.model.resultmodel.InviteRewardsModelRs;
import com.briradex.xunyan.utils.UIUtils;

import java.util.List;

/**
 * 类描述：邀请收益Dialog页面Adapter
 */
public class InviteRewardsDialogAdapter extends BaseQuickAdapter<InviteRewardsModelRs.TaskStatusBean, BaseViewHolder> {
    public InviteRewardsDialogAdapter(int layoutResId, List<InviteRewardsModelRs.TaskStatusBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteRewardsModelRs.TaskStatusBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tv_invite_reward = helper.getView(R.id.tv_invite_reward);
        ImageView iv_statues = helper.getView(R.id.iv_statues);

        String name = item.getName();
        double invite_reward = item.getInvite_reward();
        int is_finish = item.getIs_finish();


        // A row with an empty name keeps whatever text the view already held.
        if (!TextUtils.isEmpty(name)) {
            tvName.setText(name);
        }
        //邀请奖励
        tv_invite_reward.setText(String.valueOf(invite_reward));

        if (is_finish == 0) {
            iv_statues.setBackgroundResource(R.drawable.bg_color1_radius_15);
            tv_invite_reward.setTextColor(mContext.getResources().getColor(R.color.color1));
        } else if (is_finish == 1) {
            iv_statues.setBackgroundResource(R.drawable.bg_color_ff642d_radius_15);

            // The result of UIUtils.sp2px is passed with COMPLEX_UNIT_PX, so setTextSize applies
            // it as raw pixels without converting it again.
            int size = UIUtils.sp2px(MyApplicaiton.get(), 16);
            tv_invite_reward.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            tv_invite_reward.setTextColor(mContext.getResources().getColor(R.color.color_FF642D));

        }

    }
}
