/*
 * Binds gift-notification messages to rows that show the sender's logo, the message text and a
 * send time. The send time is visible only when the item's is_show_time flag is set. Each bound
 * row also gets a PromptViewHelper whose popup is attached to the row's layout_item view and
 * placed at TOP_CENTER by ChatPromptViewManager. Picking an entry in that popup passes the row's
 * current position to the listener registered with setOnPopItemListener. The popup's own entry
 * index is not passed on, so the receiver learns only which row was acted on.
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
import com.briradex.xunyan.customview.MessageDeleteView.ChatPromptViewManager;
import com.briradex.xunyan.customview.MessageDeleteView.PromptViewHelper;
import com.briradex.xunyan.customview.MessageDeleteView.ViewLocation;
import com.briradex.xunyan.model.message.GiftNotifitionDataBean;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.TimeUtils;

import java.util.List;

public class SystemMessagesActivityAdapter extends BaseQuickAdapter<GiftNotifitionDataBean.GiftNotifitionItem, BaseViewHolder> {
    private Activity mActivity;
    private OnItemClickListener onItemClickListener;

    public SystemMessagesActivityAdapter(Activity activity,
                                         int layoutResId,
                                         List<GiftNotifitionDataBean.GiftNotifitionItem>
                                                 data) {
        super(layoutResId, data);

        this.mActivity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GiftNotifitionDataBean.GiftNotifitionItem
            item) {
        // A new helper and manager are built on every bind, so a recycled row gets a fresh popup
        // tied to its current item.
        PromptViewHelper pvHelper = new PromptViewHelper(mActivity);
        pvHelper.setPromptViewManager(new ChatPromptViewManager(mActivity,
                ViewLocation.TOP_CENTER));

        ImageView iv_head_img = helper.getView(R.id.iv_head_img);
        TextView tvContent = helper.getView(R.id.tv_system_content);
        TextView tvSendTime = helper.getView(R.id.tv_send_time);

        String send_time = item.getSend_time();
        String dateToString_mm_dd_hh_mm = TimeUtils.getStringToString_MM_DD_HH_mm(send_time);
        tvSendTime.setText(String.valueOf(dateToString_mm_dd_hh_mm));

        String message = item.getMessage();
        // Message and logo are written only when non-empty, so an empty value leaves what the
        // recycled row showed before.
        if (!TextUtils.isEmpty(message)) {
            tvContent.setText(message);
        }
        String logo = item.getLogo();
        if (!TextUtils.isEmpty(logo)) {
            GlideUtils.initDefaultImg(logo, iv_head_img);
        }

        boolean is_show_time = item.isIs_show_time();
        if (is_show_time) {
            tvSendTime.setVisibility(View.VISIBLE);
        } else {
            tvSendTime.setVisibility(View.GONE);
        }

        pvHelper.addPrompt(helper.getView(R.id.layout_item));
        pvHelper.setOnItemClickListener(new PromptViewHelper.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                //使用item的点击事件
                if (onItemClickListener != null) {
                    LogUtils.showLog("点击的item==" + helper.getLayoutPosition());
                    // The adapter argument is passed as null, so receivers can rely only on the
                    // view and the position.
                    onItemClickListener.onItemClick(null, helper.itemView, helper.getLayoutPosition());
                }

            }
        });

    }

    /**
     * Registers the callback for popup entries; it is held in this class's own field.
     */
    public void setOnPopItemListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
