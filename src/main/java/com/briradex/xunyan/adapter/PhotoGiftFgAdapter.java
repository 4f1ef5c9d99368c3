/*
 * Shows a user's photos with three item layouts, chosen by each item's type 1, 2 or 3. Every item
 * loads its thumbnail into the same image view id. Tapping a photo opens a full image viewer with
 * the original path and the drawable's on-screen bounds.
 */
package com.briradex.xunyan.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.showImgUtil.JBrowseImgActivity;
import com.briradex.xunyan.customview.showImgUtil.JMatrixUtil;
import com.briradex.xunyan.model.resultmodel.PhotoGift_Rs;
import com.briradex.xunyan.utils.GlideUtils;

import java.util.List;

/**
 * 个人图片适配器
 */
public class PhotoGiftFgAdapter extends BaseMultiItemQuickAdapter<PhotoGift_Rs, BaseViewHolder> {

    private Context mContext;

    public PhotoGiftFgAdapter(Context context, List<PhotoGift_Rs> data) {
        super(data);
        mContext = context;
        addItemType(1, R.layout.item_photo_gift);
        addItemType(2, R.layout.item_photo_gift2);
        addItemType(3, R.layout.item_photo_gift3);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoGift_Rs item) {
        // The static image is set first, so a recycled cell shows it instead of the previous photo
        // until the thumbnail load replaces it.
        helper.setImageResource(R.id.iv_photo, R.drawable.girl1);
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        int itemType = item.getItemType();
        // All three types load the thumbnail the same way. A type outside 1 to 3 keeps the static
        // image.
        switch (itemType) {
            case 1:
                GlideUtils.initDefaultImg(item.getThumb_path(), iv_photo);
                break;
            case 2:
                GlideUtils.initDefaultImg(item.getThumb_path(), iv_photo);
                break;
            case 3:
                GlideUtils.initDefaultImg(item.getThumb_path(), iv_photo);
                break;
        }
        onclik(iv_photo, item);
    }

    /**
     * 预览大图
     *
     * @param imageView
     * @param content
     */
    private void onclik(final ImageView imageView, final PhotoGift_Rs content) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取drawable的bounds
                Rect bounds = JMatrixUtil.getDrawableBoundsInView(imageView);
                // The bounds are measured when the photo is tapped, not at bind time, so they
                // reflect the view's current layout. The viewer gets the full path, not the
                // thumbnail.
                JBrowseImgActivity.start(mContext, content.getPath(), bounds);
            }
        });
    }


}
