/*
 * Binds transaction records to rows showing the subject, payment type, creation time, a signed
 * coin amount coloured by direction, and a price in yuan. The price is hidden when it is zero or
 * less. The formal field decides the sign and colour. All strings and colours come from the
 * application context.
 */
package com.briradex.xunyan.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.model.resultmodel.TradingRecord_Rs;

import java.util.List;

public class TradingRecordAdapter extends BaseQuickAdapter<TradingRecord_Rs.ListBean, BaseViewHolder> {

    public TradingRecordAdapter(int layoutResId, List<TradingRecord_Rs.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradingRecord_Rs.ListBean item) {

        TextView tv_price = helper.getView(R.id.tv_price);
        helper.getLayoutPosition();
        item.getType();
        String formal = item.getFormal();
        String coin_text = "";
        TextView tvRight = helper.getView(R.id.tv_right);


        // "increment" gives "+" and the yellow colour, "decrement" gives "-" and color11, and any
        // other value shows the bare amount in white; for example, 50 coins with "decrement" shows
        // "-50" followed by the lizuan_name string.
        switch (formal) {
            case "increment":
                coin_text = "+" + item.getCoins() + MyApplicaiton.get().getString(R.string.lizuan_name);
                tvRight.setTextColor(MyApplicaiton.get().getResources().getColor(R.color.color_FCFE40));
                break;
            case "decrement":
                coin_text = "-" + item.getCoins() + MyApplicaiton.get().getString(R.string.lizuan_name);
                tvRight.setTextColor(MyApplicaiton.get().getResources().getColor(R.color.color11));
                break;
            default:
                coin_text = item.getCoins() + MyApplicaiton.get().getString(R.string.lizuan_name);
                tvRight.setTextColor(MyApplicaiton.get().getResources().getColor(R.color.white_100));
                break;
        }

        helper.setText(R.id.tv_title, item.getSubject());
        tvRight.setText(coin_text);
        helper.setText(R.id.tv_content, item.getPay_type());
        helper.setText(R.id.tv_create_time, item.getCreated_at());

        double price = item.getPrice();
        // The text is still set below for hidden rows, so the view always holds the current price;
        // for example, 0.0 yields "0.0元" but stays hidden.
        if (price <= 0) {
            tv_price.setVisibility(View.GONE);
        } else {
            tv_price.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_price, price + "元");


    }
}
