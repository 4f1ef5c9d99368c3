/*
 * Binds each found user to a row, loading the user's head image and marking the row at the centre
 * index with a gift icon and a highlighted background. The centre index is held in centrePoi.
 * checkPoi changes it and asks the list to rebind the new centre and its two neighbours. convert
 * then redraws each rebound row according to whether its layout position now equals centrePoi.
 */
package com.briradex.xunyan.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.R;
import com.briradex.xunyan.model.resultmodel.FindPeopleResult_Rs;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.UIUtils;

import java.util.List;

public class FindPeopleResultAdapter extends BaseQuickAdapter<FindPeopleResult_Rs.ListBean, BaseViewHolder> {
    /**
     * Index of the highlighted centre row; it starts at 0, so the first row is highlighted until
     * checkPoi is called.
     */
    private int centrePoi = 0;

    public FindPeopleResultAdapter(int layoutResId, @Nullable List<FindPeopleResult_Rs.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindPeopleResult_Rs.ListBean item) {
        int layoutPosition = helper.getLayoutPosition();
        RelativeLayout layout_center_item = helper.getView(R.id.layout_center_item);
        ImageView iv_gift_detail_status = helper.getView(R.id.iv_gift_detail_status);
        ImageView iv_user_head = helper.getView(R.id.iv_user_head);
        String logo = item.getLogo();
        // An empty logo shows the default head image, so a recycled row does not keep the previous
        // user's head image.
        if (!TextUtils.isEmpty(logo)) {
            GlideUtils.initDefalutCircularBeadImg(mContext, logo, UIUtils.dp2px(mContext, 3), iv_user_head);
        } else {
            GlideUtils.initNoDefaultResImg(R.drawable.ic_default, iv_user_head);
        }
        layout_center_item.setVisibility(View.VISIBLE);
        // Every row takes one of the two branches, so a recycled view that used to be the centre
        // has its icon and background cleared with resource 0.
        if (centrePoi == layoutPosition) {
            GlideUtils.initNoDefaultResImg(R.mipmap.ic_gift_find_people, iv_gift_detail_status);
            layout_center_item.setBackgroundResource(R.mipmap.bg_gift_detail_gallery_center);
        } else {
            GlideUtils.initNoDefaultResImg(0, iv_gift_detail_status);
            layout_center_item.setBackgroundResource(0);
        }
    }

    /**
     * 记得同时刷新自身、左边、右边；让他们可以响应给新的布局
     *
     * @param position 中间要选中的位置
     */
    public void checkPoi(int position) {
        // Rebinding both neighbours lets the old centre drop its highlight when the centre moves
        // by one: moving from 4 to 5 refreshes rows 5, 6 and 4, and convert clears row 4.
        centrePoi = position;
        notifyItemChanged(centrePoi);
        notifyItemChanged(centrePoi + 1);
        notifyItemChanged(centrePoi - 1);
    }
}
