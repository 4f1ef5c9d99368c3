/*
 * Lists gifts with an image, a name and a coin value, and highlights each row whose position is
 * mapped to true in a checkMap supplied by the caller. setCheck moves the true entry from
 * curetCheckPosition to the new position and rebinds the whole list, so convert repaints every
 * background and status label. The first row is special: only it shows tv_num, and only it shows
 * the check-status label when it is selected.
 */
package com.briradex.xunyan.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.R;
import com.briradex.xunyan.model.general.ChoosePhotoModel;
import com.briradex.xunyan.model.resultmodel.MyGiftListRs;
import com.briradex.xunyan.utils.GlideUtils;

import java.util.List;
import java.util.Map;

public class GiftListItemAdapter extends BaseQuickAdapter<MyGiftListRs.ListBean, BaseViewHolder> {
    /**
     * The caller supplies this map already filled. convert unboxes the entry for each bound
     * position, so every position needs a Boolean in it.
     */
    Map<Integer, Boolean> checkMap = null;
    /**
     * Starts at 0, so the first setCheck sets position 0 to false before marking the new position.
     */
    int curetCheckPosition = 0;
    private OnRecyclerviewclikListenner onRecyclerviewclikListenner;

    public GiftListItemAdapter(int layoutResId, @Nullable List<MyGiftListRs.ListBean> data, Map<Integer, Boolean> checkMap) {
        super(layoutResId, data);
        this.checkMap = checkMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGiftListRs.ListBean model) {
        RelativeLayout layout_item = helper.getView(R.id.layout_item);
        ImageView iv_gift_img = helper.getView(R.id.iv_gift_img);
        TextView tv_gift_name = helper.getView(R.id.tv_gift_name);
        TextView tv_gold_coins = helper.getView(R.id.tv_gold_coins);
        TextView tv_check_status = helper.getView(R.id.tv_check_status);
        TextView tv_num = helper.getView(R.id.tv_num);
        int position = helper.getLayoutPosition();
        GlideUtils.initNoDefaultImg(model.getImage(), iv_gift_img);
        tv_gift_name.setText(model.getName());
        tv_gold_coins.setText(String.valueOf(model.getGold_coins()));
        if (position == 0) {
            tv_num.setVisibility(View.VISIBLE);
        } else {
            tv_num.setVisibility(View.GONE);
        }
        if (checkMap.get(position)) {
            if (position == 0) {
                tv_check_status.setVisibility(View.VISIBLE);
            } else {
                tv_check_status.setVisibility(View.GONE);
            }
            // Every selected row gets the bordered background, even when its status label stays
            // hidden.
            layout_item.setBackgroundResource(R.drawable.bg_colorfcfe40_stroke_1_radius7);
        } else {
            tv_check_status.setVisibility(View.GONE);
            layout_item.setBackgroundResource(0);
        }
    }

    //选中
    public void setCheck(int checkPosition) {
        // For example, with the current position at 0 and checkPosition 3, entry 0 becomes false,
        // entry 3 becomes true and the current position becomes 3. Passing the current position
        // leaves it true, because the second put wins.
        checkMap.put(curetCheckPosition, false);
        checkMap.put(checkPosition, true);
        curetCheckPosition = checkPosition;
        notifyDataSetChanged();
    }

    public void setOnRecyclerviewclikListenner(OnRecyclerviewclikListenner onRecyclerviewclikListenner) {
        this.onRecyclerviewclikListenner = onRecyclerviewclikListenner;
    }

    private int getRealPositon(RecyclerView.ViewHolder holder) {
        return holder.getLayoutPosition();
    }


    public interface OnRecyclerviewclikListenner {
        void getPosstion(List<ChoosePhotoModel> photoList);
    }
}
