/*
 * Shows the device's pictures in a grid where the first cell is a camera tile and the other cells
 * can be multi-selected up to maxCount. checkMap holds a flag for every position, while checkedMap
 * holds only the chosen positions with their beans. A check tap updates both maps, redraws that
 * cell and passes the position and checkedMap to the listener. clearMap empties the selection.
 */
package com.briradex.xunyan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.photoalbumfg.PictureBean;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描    述：获取所有图片适配器
 */
public class PhotoAllBumFgAdapter extends BaseQuickAdapter<PictureBean, BaseViewHolder> {
    private OnRecyclerviewclikListenner onRecyclerviewclikListenner;
    private List<PictureBean> imgList;
    /**
     * Both maps are keyed by layout position, so they stay correct only while the list order is
     * the same as at construction.
     */
    private Map<Integer, Boolean> checkMap;
    private Map<Integer, PictureBean> checkedMap;
    /**
     * This is the selection limit: a tap that would add a tenth picture shows a toast instead.
     */
    private int maxCount = 9;

    public PhotoAllBumFgAdapter(int layoutResId, List<PictureBean> data) {
        super(layoutResId, data);
        imgList = data;
        checkedMap = new HashMap<>();
        checkMap = new HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            checkMap.put(i, false);
        }


    }

    @Override
    protected void convert(BaseViewHolder helper, final PictureBean item) {
        final int position = helper.getLayoutPosition();
        String path = item.getPath();
        final ImageView btnCheck = (ImageView) helper.getView(R.id.btn_check);
        final ImageView ivPhoto = (ImageView) helper.getView(R.id.iv_photo);

        if (checkMap.get(position)) {
            btnCheck.setImageResource(R.mipmap.ic_face_recognition_succeed);
        } else {
            btnCheck.setImageResource(R.drawable.ic_get_pictrue_uncheck);
        }
        // Cell 0 can never be selected: it shows the camera icon and hides its check button. Other
        // cells load the picture at 200×200 with full disk caching.
        if (position == 0) {
            ivPhoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            GlideUtils.initDefaultResImg(R.drawable.ic_camera_white, ivPhoto);
            btnCheck.setVisibility(View.GONE);
        } else {
            ivPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(MyApplicaiton.get())
                    .load(path)
                    .override(200, 200)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(null)
                    .crossFade()
                    .into((ImageView) helper.getView(R.id.iv_photo));
            btnCheck.setVisibility(View.VISIBLE);
        }

        LogUtils.showLog("imgList.get(position)" + imgList.get(position));
        /*判断是否选中状态*/
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting needs checkedMap to hold fewer than maxCount entries, and deselecting
                // removes the entry. Either way the listener receives the same checkedMap object.
                // The listener must be set before any tap, because it is called without a null
                // check.
                if (!checkMap.get(position)) {
                    if (checkedMap.size() < maxCount) {
                        checkMap.put(position, true);
                        checkedMap.put(position, item);
                        notifyItemChanged(position);
                        onRecyclerviewclikListenner.getPosstion(position, checkedMap);
                    } else {
                        ToastUtils.showLayoutToast(mContext, mContext.getString(R.string.chatMaxPictrue));
                    }
                } else {
                    checkMap.put(position, false);
                    checkedMap.remove(position);
                    notifyItemChanged(position);
                    onRecyclerviewclikListenner.getPosstion(position, checkedMap);

                }

            }
        });
    }

    /**
     * 清除选中状态
     */
    public void clearMap() {
        // Only positions that were checked are redrawn and reset; e.g. with 2 and 5 checked, just
        // those two cells are notified.
        checkedMap.clear();
        for (int i = 0; i < imgList.size(); i++) {
            if (checkMap.get(i)) {
                this.notifyItemChanged(i);
                checkMap.put(i, false);
            }
        }
    }

    public interface OnRecyclerviewclikListenner {
        void getPosstion(int pos, Map<Integer, PictureBean> checkedMap);
    }

    public void setOnRecyclerviewclikListenner(OnRecyclerviewclikListenner onRecyclerviewclikListenner) {
        this.onRecyclerviewclikListenner = onRecyclerviewclikListenner;
    }

    private int getRealPositon(RecyclerView.ViewHolder holder) {
        return holder.getLayoutPosition();
    }
}
