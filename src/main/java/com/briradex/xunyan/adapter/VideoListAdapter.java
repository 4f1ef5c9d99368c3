/*
 * Shows local videos as a picker grid. Position 0 is a fixed record-video entry; every other row
 * shows a thumbnail loaded from the file path, its duration and a check button. Through the check
 * buttons at most one video is checked at a time: checkMap holds each position's state, and
 * cerentPoi holds the checked position, or -1 when none is checked. A tap enforces a 30-second
 * limit, toggles the selection, redraws the affected rows and reports the result through
 * OnRecyclerviewclikListenner, which must be set before any tap.
 */
package com.briradex.xunyan.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.model.general.GetVideoModel;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoListAdapter extends BaseQuickAdapter<GetVideoModel, BaseViewHolder> {

    /**
     * Filled once in the constructor with false for every initial position.
     */
    private final Map<Integer, Boolean> checkMap = new HashMap<>();
    private int cerentPoi = -1;

    public VideoListAdapter(int layoutResId, List<GetVideoModel> data) {
        super(layoutResId, data);
        for (int i = 0; i < data.size(); i++) {
            checkMap.put(i, false);
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetVideoModel item) {

        final int position = helper.getLayoutPosition();
        ImageView btnCheck = helper.getView(R.id.btn_check);
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        TextView tvTime = helper.getView(R.id.tv_time);

        // The entry for this position is unboxed, so each bound position needs a key in checkMap.
        if (checkMap.get(position)) {
            btnCheck.setImageResource(R.drawable.ic_get_pictrue_check);
        } else {
            btnCheck.setImageResource(R.drawable.ic_get_pictrue_uncheck);
        }

        // the first item is the "record video" entry
        if (position == 0) {
            ivPhoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            GlideUtils.initDefaultResImg(R.drawable.ic_video_white, ivPhoto);
            btnCheck.setVisibility(View.GONE);

            tvTime.setVisibility(View.GONE);
        } else {
            ivPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);

            item.getThumbPath();
            item.getDuration();

            String path = item.getPath();
            if (!TextUtils.isEmpty(path)) {
                Uri uri = Uri.fromFile(new File(path));
                if (uri != null) {
                    Glide.with(MyApplicaiton.get())
                            .load(uri)
                            .into(ivPhoto);
                }
            }

            // Duration is in milliseconds and is cut to whole seconds; for example, 45500 becomes
            // 45.
            CommonUtil.get().updateTime(tvTime, item.getDuration() / 1000);
            btnCheck.setVisibility(View.VISIBLE);
        }


        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Integer division truncates, so a 30900 ms clip counts as 30 seconds and passes,
                // while 31000 ms is rejected with a toast before any state changes.
                int duration = item.getDuration() / 1000;
                if (duration > 30) {
                    ToastUtils.showLayoutToast(mContext, "不能超过30秒");
                    return;
                }
                // Tapping the checked row unchecks it and resets cerentPoi to -1; tapping another
                // row first unchecks and redraws the previous one, then checks the new one.
                if (checkMap.get(position)) {
                    checkMap.put(position, false);
                    notifyItemChanged(position);
                    cerentPoi = -1;
                } else {
                    checkMap.put(cerentPoi, false);
                    notifyItemChanged(cerentPoi);
                    checkMap.put(position, true);
                    notifyItemChanged(position);
                    cerentPoi = position;
                }

                // A cleared selection reports -1 with a null item; otherwise the newly checked
                // position and its model are sent, along with the tapped clip's duration in
                // seconds.
                if (cerentPoi == -1) {
                    onRecyclerviewclikListenner.onVideoResult(cerentPoi, null, duration);
                } else {
                    onRecyclerviewclikListenner.onVideoResult(cerentPoi, item, duration);
                }

            }
        });
    }

    /**
     * Unchecks one position from outside the adapter and redraws it; cerentPoi is left unchanged,
     * so a later tap on another row still clears that stored position.
     */
    public void crearCheck(int position) {
        if (checkMap != null) {
            checkMap.put(position, false);
            notifyItemChanged(position);
        }
    }

    private OnRecyclerviewclikListenner onRecyclerviewclikListenner;

    public void setOnRecyclerviewclikListenner(OnRecyclerviewclikListenner onRecyclerviewclikListenner) {
        this.onRecyclerviewclikListenner = onRecyclerviewclikListenner;
    }

    /**
     * Receives each selection change caused by a check-button tap.
     */
    public interface OnRecyclerviewclikListenner {
        void onVideoResult(int position, GetVideoModel item, int duration);
    }
}
