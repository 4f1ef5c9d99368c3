/*
 * Fills one sent-gift row from an Isend_Rs.ListBean: the message, the image, a gradient quantity,
 * the time formatted from a numeric timestamp, a coloured status label, a red dot and the count of
 * people who took the gift. The red dot depends on both get_num and status, so both fields must be
 * read from the same entry. The Activity from the constructor supplies the colour and string
 * resources.
 */
package com.briradex.xunyan.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.R;
import com.briradex.xunyan.model.resultmodel.Isend_Rs;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.SpannableUtil;
import com.briradex.xunyan.utils.TimeUtils;

import java.util.List;

/**
 * 已送出礼物列表的adapter
 */
public class ISendedGiftAdapter extends BaseQuickAdapter<Isend_Rs.ListBean, BaseViewHolder> {
    private Activity mActivity;

    public ISendedGiftAdapter(Activity activity, int layoutResId, List<Isend_Rs.ListBean> layoutBeanList) {
        super(layoutResId, layoutBeanList);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Isend_Rs.ListBean layoutBean) {
        setRecyclerview(helper, layoutBean);
    }

    private void setRecyclerview(BaseViewHolder helper, Isend_Rs.ListBean listBean) {
        TextView tv_gift_count = helper.getView(R.id.tv_gift_count);

        TextView tv_gift_get = helper.getView(R.id.tv_gift_get);
        TextView tv_statues = helper.getView(R.id.tv_statues);
        TextView tv_red_dot = helper.getView(R.id.tv_red_dot);

        //礼物描述
        TextView tvTitle = helper.getView(R.id.tv_content);
        CommonUtil.get().setCharSequence(tvTitle, listBean.getMessage());

        //礼物图片
        GlideUtils.initDefaultImg(listBean.getImage(), (ImageView) helper.getView(R.id.iv_gift));
        //礼物数量
        helper.setText(R.id.tv_gift_count, "x" + listBean.getQuantity());
        {
            // Replaces the plain "x" + quantity text set just above with a gradient span of the
            // same text; for example, quantity 10 is shown as "x10" in the two given colours.
            CharSequence charSequence = SpannableUtil.getRadiusGradientSpan("x" + listBean.getQuantity(), 0xfffc7bfa, 0xff5bc6fe);
            tv_gift_count.setText(charSequence);
        }

        //发送时间
        long timestamp = listBean.getCreated_at();
        // created_at is a long timestamp, and TimeUtils turns it into the displayed text.
        String dateToString = TimeUtils.getDateToString(timestamp);
        LogUtils.showLog("------------dateToString=" + dateToString);
        helper.setText(R.id.tv_time, dateToString);

        String status = listBean.getStatus();
        // The empty check keeps a null status away from the switch, which would throw; values
        // other than wait_send and send leave the label unchanged.
        if (!TextUtils.isEmpty(status))
            switch (status) {
                case "wait_send":    //"待送出"
                    tv_statues.setText("待送出");
                    tv_statues.setTextColor(mActivity.getResources().getColor(R.color.color_FCFE40));
                    break;
                case "send":    //"send""已送出"
                    tv_statues.setText("已送礼");
                    tv_statues.setTextColor(mActivity.getResources().getColor(R.color.white));
                    break;
            }
        int getNum = listBean.getGet_num();
        // For example, get_num 2 with status wait_send shows the dot, get_num 2 with send hides
        // it, and get_num 0 hides it whatever the status.
        if (getNum != 0) {
            if (!TextUtils.equals(status, "send")) {
                tv_red_dot.setVisibility(View.VISIBLE);
            } else {
                tv_red_dot.setVisibility(View.GONE);
            }
        } else {
            tv_red_dot.setVisibility(View.GONE);
        }
        // getNum and the suffix are passed as format arguments to the int_string_code string
        // resource.
        tv_gift_get.setText(mActivity.getString(R.string.int_string_code, getNum, "人抢礼"));
    }
}
