/*
 * Binds one user row of a gift detail list. The row shows a rounded avatar, or a default image
 * when the logo is empty, and a centre status image chosen by is_get.
 */
package com.briradex.xunyan.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.R;
import com.briradex.xunyan.model.resultmodel.MyGiftDetail_Rs2;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.UIUtils;

import java.util.List;

/**
 * 类描述： 宝箱详情Adapter
 */
public class MyGiftDetailAdapter extends BaseQuickAdapter<MyGiftDetail_Rs2.UserBean, BaseViewHolder> {
    public MyGiftDetailAdapter(int layoutResId, List<MyGiftDetail_Rs2.UserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGiftDetail_Rs2.UserBean item) {
        RelativeLayout layout_center_item = helper.getView(R.id.layout_center_item);
        ImageView iv_gift_detail_status = helper.getView(R.id.iv_gift_detail_status);
        ImageView iv_user_head = helper.getView(R.id.iv_user_head);
        //logo

        String logo = item.getLogo();
        if (!TextUtils.isEmpty(logo)) {
            // The rounding value is 3dp, converted through UIUtils.dp2px for this context.
            GlideUtils.initDefalutCircularBeadImg(mContext, logo,
                    UIUtils.dp2px(mContext, 3),
                    iv_user_head);
        } else {
            GlideUtils.initNoDefaultResImg(R.drawable.ic_default, iv_user_head);
        }

        int is_get = item.getIs_get();

        // Visibility is reset before the switch because case 2 hides the layout, and a recycled
        // row would otherwise stay hidden for is_get 0 or 1.
        layout_center_item.setVisibility(View.VISIBLE);

        // 0 shows the false image, 1 shows the true image, and 2 hides the centre layout. Any
        // other value leaves it visible with whatever status image it already had.
        switch (is_get){
            case 0:
                GlideUtils.initNoDefaultResImg(R.mipmap.ic_gift_detail_gallery_center_false, iv_gift_detail_status);
                break;
            case 1:
                GlideUtils.initNoDefaultResImg(R.mipmap.ic_gift_detail_gallery_center_true, iv_gift_detail_status);
                break;
            case 2:
                layout_center_item.setVisibility(View.GONE);
                break;
        }

    }
}
