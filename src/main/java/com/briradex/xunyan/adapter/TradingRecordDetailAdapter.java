/*
 * Binds the name/value pairs of an order's detail page: the left column shows the name and the
 * right column the value. Values named "交易金额" get a yuan suffix, and some labels and statuses are
 * coloured. Colouring runs in two passes, first by name and then by value, and the value pass wins
 * when both apply.
 */
package com.briradex.xunyan.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.R;
import com.briradex.xunyan.model.resultmodel.AorBorderDetail_Rs;

import java.util.List;

public class TradingRecordDetailAdapter extends BaseQuickAdapter<AorBorderDetail_Rs.ListBean, BaseViewHolder> {

    public TradingRecordDetailAdapter(int layoutResId, List<AorBorderDetail_Rs.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AorBorderDetail_Rs.ListBean item) {

        String name = item.getName();
        String value = item.getValue();

        helper.setText(R.id.tv_left, name);
        TextView tv_right = helper.getView(R.id.tv_right);
        // A null or empty name leaves the right column untouched, so a recycled row keeps its old
        // value text.
        if (name != null && !name.isEmpty()) {
            if (name.equals("交易金额")) {
                helper.setText(R.id.tv_right, value + "元");
            } else if (name.equals("备注")) {
                tv_right.setTextColor(mContext.getResources().getColor(R.color.color_EC3131));
                helper.setText(R.id.tv_right, value);
            } else {
                helper.setText(R.id.tv_right, value);
            }

        }

        if (!TextUtils.isEmpty(value)) {
            // Only these three status strings change the colour; any other value keeps whatever
            // colour the view already had, including one set while a previous row was bound.
            switch (value) {
                case "提现失败":
                    tv_right.setTextColor(mContext.getResources().getColor(R.color.color_EC3131));
                    break;
                case "审核中":
                    tv_right.setTextColor(mContext.getResources().getColor(R.color.color_009CFF));
                    break;
                case "提现成功":
                    tv_right.setTextColor(mContext.getResources().getColor(R.color.white_100));
                    break;
            }
        }
    }
}
