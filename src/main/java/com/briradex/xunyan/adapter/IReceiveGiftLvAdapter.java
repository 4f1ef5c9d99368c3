/*
 * Fills one received-gift row from an IReceiveGift.ListBean: the gift image, an optional total and
 * a gradient "x<num>" count. It also registers layout_item as a child-click target, so taps reach
 * the child click listener that the host sets on this adapter. A separate helper maps status
 * strings to a label, a count colour taken from colorList and a status icon.
 */
package com.briradex.xunyan.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.R;
import com.briradex.xunyan.model.resultmodel.IReceiveGift;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.SpannableUtil;

import java.util.List;

public class IReceiveGiftLvAdapter extends BaseQuickAdapter<IReceiveGift.ListBean, BaseViewHolder> {
    /**
     * The TYPE constants index colorList: wait_get uses TYPE1, get uses TYPE2, expired uses TYPE3
     * and reject uses TYPE4.
     */
    private final int TYPE1 = 0;
    private final int TYPE2 = 1;
    private final int TYPE3 = 2;
    private final int TYPE4 = 3;
    //分别对应领取状态
    private int[] colorList = {
            R.color.gift_statues_1, R.color.gift_statues_2, R.color.gift_statues_3, R.color.gift_statues_4};

    private List<IReceiveGift.ListBean> list;
    private Activity mActivity;
    private LayoutInflater inflater;
    private Context context;

    public IReceiveGiftLvAdapter(Activity activity, int id, List<IReceiveGift.ListBean> datas) {
        super(id, datas);
        this.mActivity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, IReceiveGift.ListBean listBean) {
        ImageView iv_gift_img = helper.getView(R.id.iv_gift_img);
        //施放的礼物数目
        TextView tv_gift_num = helper.getView(R.id.tv_gift_num);
        //施放的总礼物数目
        TextView tv_total = helper.getView(R.id.tv_total);

        displayImage(listBean, iv_gift_img, tv_gift_num, tv_total);
        // Registers the row container as a clickable child; BaseQuickAdapter reports the tap
        // through its OnItemChildClickListener.
        helper.addOnClickListener(R.id.layout_item);
    }

    private void displayImage(IReceiveGift.ListBean listBean, ImageView iv_gift_img, TextView tv_gift_num, TextView tv_total) {
        String image = listBean.getImage();
        GlideUtils.initNoDefaultImg(image, iv_gift_img);

        String total = listBean.getTotal();
        // A null or empty total leaves the text the view already holds.
        if (!TextUtils.isEmpty(total)) {
            tv_total.setText(total);
        }
        //礼物数量
        int num = listBean.getNum();
        // A count of zero or less leaves the count view untouched; for example, num 3 becomes
        // "x3", drawn by SpannableUtil with the two given colours.
        if (num > 0) {
            CharSequence charSequence = SpannableUtil.getRadiusGradientSpan("x" + num, 0xfffcfe40, 0xfffd3bff);
            tv_gift_num.setText(charSequence);
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    //设置 可以点击领取的 状态的显示
    private void setTvColorOrIvGiftStatues(String status, TextView tv, TextView tv_gift_count, ImageView ivGiftStatues) {
        // pending and notget change nothing; wait_get is labelled "未领取" even though notget's
        // comment uses the same words.
        switch (status) {
            case "pending":
                //"pending" 申请中
                break;

            case "wait_get":
                //"wait_get" 待领取
                tv.setText("未领取");
                tv_gift_count.setTextColor(colorList[TYPE1]);
                ivGiftStatues.setImageResource(R.drawable.ic_gift_statues_wait_get);
                break;
            case "get":
                //                "get" 已领取
                tv.setText("已领取");
                tv_gift_count.setTextColor(colorList[TYPE2]);
                ivGiftStatues.setImageResource(R.drawable.ic_gift_statues_get);
                break;
            case "notget":
                //                "notget" 未领取
                break;
            case "reject":
                //                "reject" 已拒绝
                tv.setText("已拒绝");
                tv_gift_count.setTextColor(colorList[TYPE4]);
                ivGiftStatues.setImageResource(R.drawable.ic_gift_statues_reject);
                break;
            case "expired":
                //                "expired" 已过期
                tv.setText("已过期");
                tv_gift_count.setTextColor(colorList[TYPE3]);
                ivGiftStatues.setImageResource(R.drawable.ic_gift_statues_expired);
                break;
            default:
                break;
        }
    }

}
