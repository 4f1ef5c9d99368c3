/*
 * Binds one withdrawal record per row: the pay type as the title, a coin amount, the status text,
 * and the time. formal chooses a "+" or "-" prefix, and an empty or other value gives no prefix.
 * Each of the three listed status strings picks its own text colour.
 */
package com.briradex.xunyan.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.model.resultmodel.MyBTakeMoneyRecord_Rs;

import java.util.List;

/**
 * 类描述：提现记录Adapter
 */
public class MyBTakeMoneyRecordAdapter extends BaseQuickAdapter<MyBTakeMoneyRecord_Rs.ListBean, BaseViewHolder> {
    public MyBTakeMoneyRecordAdapter(int layoutResId, List<MyBTakeMoneyRecord_Rs.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBTakeMoneyRecord_Rs.ListBean item) {
        helper.getLayoutPosition();

        String formal = item.getFormal();
        String coins = null;

        TextView tvRight = helper.getView(R.id.tv_right);
        TextView tv_statues = helper.getView(R.id.tv_statues);

        // For example, 50 coins with "decrement" shows "-50" followed by the coins name, and a
        // null formal shows "50" followed by the name. The isEmpty check keeps a null formal away
        // from the string switch, which would throw on null.
        if (!TextUtils.isEmpty(formal)) {
            /**
             * 枚举 (increment:收入， decrement：支出
             */
            switch (formal) {
                case "increment":
                    coins = "+" + item.getCoins() + MyApplicaiton.get().getString(R.string.limo_coins_name);
                    break;
                case "decrement":
                    coins = "-" + item.getCoins() + MyApplicaiton.get().getString(R.string.limo_coins_name);
                    break;
                default:
                    coins = item.getCoins() + MyApplicaiton.get().getString(R.string.limo_coins_name);
                    break;
            }
        } else {
            coins = item.getCoins() + MyApplicaiton.get().getString(R.string.limo_coins_name);
        }


        helper.setText(R.id.tv_title, item.getPay_type());
        tvRight.setText(coins);

        /**
         "status": "审核中",
         "status": "提现成功",
         "status": "提现失败",
         */
        String status = item.getStatus();
        // A status outside the three cases keeps the colour this recycled view had from its last
        // bind.
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "审核中":
                    tv_statues.setTextColor(mContext.getResources().getColor(R.color.color_009CFF));
                    break;
                case "提现成功":
                    tv_statues.setTextColor(mContext.getResources().getColor(R.color.white_100));
                    break;
                case "提现失败":
                    tv_statues.setTextColor(mContext.getResources().getColor(R.color.color_EC3131));
                    break;
            }
        }
        // String.valueOf turns a null status into the text "null".
        tv_statues.setText(String.valueOf(status));
        helper.setText(R.id.tv_create_time, item.getCreated_at());

    }
}
