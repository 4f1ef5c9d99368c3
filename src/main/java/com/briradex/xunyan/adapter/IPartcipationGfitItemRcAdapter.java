/*
 * Binds each image of a joined gift to an ImageView, whose address is built from the item's url
 * and thumbnail path, and reports taps on R.id.iv through the adapter's child click.
 */
package com.briradex.xunyan.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.R;
import com.briradex.xunyan.model.resultmodel.IJoined_Rs;
import com.briradex.xunyan.utils.GlideUtils;

import java.util.List;

/**
 * 我参与的礼品的礼品列表Adapter
 */

public class IPartcipationGfitItemRcAdapter extends BaseQuickAdapter<IJoined_Rs.ListBean.ImagesBean, BaseViewHolder> {

    public IPartcipationGfitItemRcAdapter(int layoutResId, @Nullable List<IJoined_Rs.ListBean.ImagesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IJoined_Rs.ListBean.ImagesBean item) {
        ImageView ivpost = (ImageView) helper.getView(R.id.iv);
        // Plain concatenation with no separator added, so a base of "a/" and a path of "b.jpg"
        // give "a/b.jpg".
        GlideUtils.initDefaultImg(item.getUrl() + item.getThumb_path(), ivpost);
        helper.addOnClickListener(R.id.iv);
    }

}
