/*
 * Binds one earnings record per row: title, type, time, and a signed coin amount whose sign and
 * colour follow formal. "increment" gives a "+" prefix and color33, and "decrement" gives a "-"
 * prefix and color11. For example, 20 coins with "increment" shows "+20" followed by the
 * limo_coins_name string.
 */
package com.briradex.xunyan.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.model.resultmodel.MyBEarningsDetail_Rs;

import java.util.List;

/**
 * 类描述：我的收益Adapter
 */
public class MyBEarningsDetailAdapter extends BaseQuickAdapter<MyBEarningsDetail_Rs.ListBean, BaseViewHolder> {
    public MyBEarningsDetailAdapter(int layoutResId, List<MyBEarningsDetail_Rs.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBEarningsDetail_Rs.ListBean item) {
        helper.getLayoutPosition();


        String formal = item.getFormal();
        String coins = null;
        TextView tvRight = helper.getView(R.id.tv_right);
        /**
         * 枚举 (increment:收入， decrement：支出
         */
        switch (formal) {
            case "increment":
                coins = "+" + item.getCoins() + MyApplicaiton.get().getString(R.string.limo_coins_name);
                tvRight.setTextColor(MyApplicaiton.get().getResources().getColor(R.color.color33));
                break;
            case "decrement":
                coins = "-" + item.getCoins() + MyApplicaiton.get().getString(R.string.limo_coins_name);
                tvRight.setTextColor(MyApplicaiton.get().getResources().getColor(R.color.color11));
                break;
        }

        helper.setText(R.id.tv_title, item.getSubject());
        tvRight.setText(coins);
        helper.setText(R.id.tv_content, item.getType());
        helper.setText(R.id.tv_create_time, item.getCreated_at());
    }
}
