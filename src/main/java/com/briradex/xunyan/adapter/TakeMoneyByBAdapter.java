/*
 * Lists withdrawal options as rows showing the price in yuan and the coin cost. A row is
 * highlighted when its entry in the caller-supplied checkMap is true. setCheck moves the
 * highlight: it clears the previously selected position, marks the new one and redraws all rows.
 * The map must therefore hold an entry for every position before binding.
 */
package com.briradex.xunyan.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.R;
import com.briradex.xunyan.model.resultmodel.TakeMoneyByB_Rs;
import com.briradex.xunyan.utils.SpannableUtil;

import java.util.List;
import java.util.Map;

public class TakeMoneyByBAdapter extends BaseQuickAdapter<TakeMoneyByB_Rs.ListBean, BaseViewHolder> {

    /**
     * Owned and filled by the caller and keyed by adapter position; convert reads it and setCheck
     * writes to it.
     */
    Map<Integer, Boolean> checkMap = null;
    /**
     * Starts at 0, so the first setCheck clears position 0 whatever the caller marked at first.
     */
    int curetCheckPosition = 0;

    public TakeMoneyByBAdapter(int layoutResId, List<TakeMoneyByB_Rs.ListBean> data, Map<Integer,
            Boolean> checkMap) {
        super(layoutResId, data);
        this.checkMap = checkMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeMoneyByB_Rs.ListBean item) {
        final int position = helper.getLayoutPosition();
        RelativeLayout reBg = helper.getView(R.id.re_bg);
        ImageView ivCheck = helper.getView(R.id.iv_check);
        TextView tv_gold_coin = helper.getView(R.id.tv_gold_coin);

        String coins = item.getCoins();
        helper.setText(R.id.tv_price, item.getPrice() + "元");


        String content = "消耗" + coins + "寻颜币";
        // Passes 2 and length minus 3, which bracket the coin digits: for coins "100" the content
        // "消耗100寻颜币" has length 8, the digits sit at indices 2 to 4, and 8 - 3 = 5 is just past
        // them.
        SpannableUtil.giftMessageContentView2(tv_gold_coin, content, 2,
                content.length() - 3);

        if (checkMap.get(position)) {
            reBg.setBackgroundResource(R.drawable.bg_color58_stroke_1_radius3);
            ivCheck.setImageResource(R.drawable.ic_top_up_checked);
        } else {
            reBg.setBackgroundResource(R.drawable.bg_color12_fill_radius3);
            ivCheck.setImageResource(0);
        }
    }

    public void setCheck(int checkPosition) {
        checkMap.put(curetCheckPosition, false);
        checkMap.put(checkPosition, true);
        curetCheckPosition = checkPosition;
        notifyDataSetChanged();
    }

}
