/*
 * Lists top-up packages with the coin count, price in yuan and a bonus line, selected through a
 * caller-owned map keyed by position. A selected row gets the stroked background, the check icon
 * and visible bonus text; other rows hide them. setCheck clears the previously selected position,
 * marks the new one and refreshes every row.
 */
package com.briradex.xunyan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.R;
import com.briradex.xunyan.model.resultmodel.TopUp_Rs;

import java.util.List;
import java.util.Map;

public class TopUpAdapter extends BaseQuickAdapter<TopUp_Rs.ListBean, BaseViewHolder> {

    Map<Integer, Boolean> checkMap = null;
    int curetCheckPosition = 0;

    public TopUpAdapter(int layoutResId, List<TopUp_Rs.ListBean> data, Map<Integer, Boolean> checkMap) {
        super(layoutResId, data);
        this.checkMap = checkMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopUp_Rs.ListBean item) {
        final int position = helper.getLayoutPosition();
        RelativeLayout reBg = helper.getView(R.id.re_bg);
        ImageView ivCheck = helper.getView(R.id.iv_check);
        TextView tvContent = helper.getView(R.id.tv_content);

        // Concatenating with "" turns the coin value into a String for setText.
        helper.setText(R.id.tv_gold_coin, "" + item.getCoins());
        helper.setText(R.id.tv_price, item.getPrice() + "元");
        helper.setText(R.id.tv_content, "赠送" + item.getGive() + "礼钻");


        if (checkMap.get(position)) {
            reBg.setBackgroundResource(R.drawable.bg_color58_stroke_1_radius3);
            ivCheck.setImageResource(R.drawable.ic_top_up_checked);
            tvContent.setVisibility(View.VISIBLE);
        } else {
            reBg.setBackgroundResource(R.drawable.bg_color12_fill_radius3);
            // Resource id 0 clears the image, so an unselected recycled row loses the check mark.
            ivCheck.setImageResource(0);
            tvContent.setVisibility(View.GONE);
        }
    }

    /**
     * The previous position comes from curetCheckPosition rather than a scan of the map, so only
     * selections made through this method are cleared; selecting the same position twice leaves it
     * checked.
     */
    public void setCheck(int checkPosition) {
        checkMap.put(curetCheckPosition, false);
        checkMap.put(checkPosition, true);
        curetCheckPosition = checkPosition;
        notifyDataSetChanged();
    }

}
