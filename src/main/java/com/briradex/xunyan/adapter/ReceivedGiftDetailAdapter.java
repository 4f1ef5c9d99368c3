/*
 * Binds each received-gift record to a list row showing the sender's avatar, nickname, the gift
 * count after an "x", the coin amount with its currency label, and the creation time. The adapter
 * keeps the Activity only to format strings through its string resources. The base adapter calls
 * convert once for each visible row. Avatar and name are rewritten on every call, so recycled rows
 * never show a previous record's values there.
 */
package com.briradex.xunyan.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.R;
import com.briradex.xunyan.model.resultmodel.MyReceivedGiftDetailRs;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.TimeUtils;

import java.util.List;

public class ReceivedGiftDetailAdapter extends BaseQuickAdapter<MyReceivedGiftDetailRs.DetailBean, BaseViewHolder> {

    /**
     * Used only for getString formatting, and held for the adapter's whole lifetime.
     */
    private Activity mActivity;

    public ReceivedGiftDetailAdapter(Activity activity, int layoutResId, List<MyReceivedGiftDetailRs.DetailBean> data) {
        super(layoutResId, data);
        this.mActivity = activity;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyReceivedGiftDetailRs.DetailBean item) {
        ImageView iv_user_head = helper.getView(R.id.iv_user_head);
        TextView tv_name = helper.getView(R.id.tv_name);

        TextView tv_gift_num = helper.getView(R.id.tv_gift_num);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_limo_goin = helper.getView(R.id.tv_limo_goin);

        String logo = item.getLogo();
        // An empty logo shows the default avatar, so a recycled row does not keep the previous one.
        if (!TextUtils.isEmpty(logo)) {
            GlideUtils.initCircleImg(logo, iv_user_head);
        } else {
            GlideUtils.initNoDefaultResImg(R.drawable.ic_detault_user_logo, iv_user_head);
        }

        int quantity = item.getQuantity();
        // Fills the string_int_code pattern with the literal "x" and the integer quantity; the
        // pattern resource decides how they are laid out.
        tv_gift_num.setText(mActivity.getString(R.string.string_int_code, "x", quantity));
        tv_limo_goin.setText(mActivity.getString(R.string.int_string_code,  item.getCoins(), "寻颜币"));
        // The time is written only when formatting yields text, so an empty result leaves whatever
        // the recycled row showed before.
        String dateToString = TimeUtils.getDateToString(item.getCreated_at());
        if (!TextUtils.isEmpty(dateToString)) {
            tv_time.setText(dateToString);
        }

        String nickname = item.getNickname();
        // An empty nickname clears the name, so a recycled row does not keep the old one.
        if (!TextUtils.isEmpty(nickname)) {
            tv_name.setText(nickname);
        } else {
            tv_name.setText("");
        }
    }

}
