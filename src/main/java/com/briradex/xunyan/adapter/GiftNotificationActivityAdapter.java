/*
 * Renders gift notification rows with an unread dot when is_read is 0, the title, a send time
 * shown only when the item asks for it, and the message with a " 点击查看" suffix. Each bind builds a
 * fresh PromptViewHelper that attaches a top-centre prompt to the row layout. Choosing an entry in
 * that prompt forwards to the listener set through setOnPopItemListener, along with the row view
 * and its current layout position. A plain tap on the row is reported through the adapter's
 * child-click mechanism, which is registered with addOnClickListener.
 */
package com.briradex.xunyan.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.MessageDeleteView.ChatPromptViewManager;
import com.briradex.xunyan.customview.MessageDeleteView.PromptViewHelper;
import com.briradex.xunyan.customview.MessageDeleteView.ViewLocation;
import com.briradex.xunyan.model.message.GiftNotifitionDataBean;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.SpannableUtil;
import com.briradex.xunyan.utils.TimeUtils;

import java.util.List;

public class GiftNotificationActivityAdapter extends BaseQuickAdapter<GiftNotifitionDataBean.GiftNotifitionItem, BaseViewHolder> {
    private Activity mActivity;
    /**
     * Receives choices made in the prompt; while it is null, those choices are ignored.
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;

    public GiftNotificationActivityAdapter(Activity context, int layoutResId, @Nullable List<GiftNotifitionDataBean.GiftNotifitionItem> data) {
        super(layoutResId, data);
        this.mActivity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftNotifitionDataBean.GiftNotifitionItem item) {
        // A new helper and prompt manager are created on every bind, each tied to the Activity
        // passed to the constructor.
        PromptViewHelper pvHelper = new PromptViewHelper(mActivity);
        pvHelper.setPromptViewManager(new ChatPromptViewManager(mActivity, ViewLocation.TOP_CENTER));
        TextView tvTitleName = helper.getView(R.id.tv_title_name);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvSendTime = helper.getView(R.id.tv_send_time);
        TextView tvReadDot = helper.getView(R.id.tv_read_dot);
        if (item.getIs_read() == 0) {
            tvReadDot.setVisibility(View.VISIBLE);
        } else {
            tvReadDot.setVisibility(View.GONE);
        }
        String title = item.getTitle();
        if (!TextUtils.isEmpty(title)) {
            tvTitleName.setText(title);
        }
        String send_time = item.getSend_time();
        String dateToString_mm_dd_hh_mm = TimeUtils.getStringToString_MM_DD_HH_mm(send_time);
        tvSendTime.setText(String.valueOf(dateToString_mm_dd_hh_mm));
        String message = item.getMessage();
        String s = " 点击查看";
        SpannableUtil.giftMessageContentView(tvContent, message, s);
        //是否显示时间
        boolean is_show_time = item.isIs_show_time();
        if (is_show_time) {
            tvSendTime.setVisibility(View.VISIBLE);
        } else {
            tvSendTime.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.layout_item);
        pvHelper.addPrompt(helper.getView(R.id.layout_item));
        pvHelper.setOnItemClickListener(new PromptViewHelper.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (onItemClickListener != null) {
                    LogUtils.showLog("点击的item==" + helper.getLayoutPosition());
                    onItemClickListener.onItemClick(null, helper.itemView, helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Used only for prompt choices; it is separate from the base adapter's own item-click
     * listener.
     */
    public void setOnPopItemListener(BaseQuickAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
