/*
 * Binds one membership grade per row: its icon, a fixed wealth-range label next to the item's
 * range, and a sentence built from the item's validity days and its reduce value.
 */
package com.briradex.xunyan.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.R;
import com.briradex.xunyan.model.resultmodel.GradeDetail_Rs;
import com.briradex.xunyan.utils.GlideUtils;

import java.util.List;

public class GradeDetailAdapter extends BaseQuickAdapter<GradeDetail_Rs.ListBean, BaseViewHolder> {

    public GradeDetailAdapter(int layoutResId, @Nullable List<GradeDetail_Rs.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeDetail_Rs.ListBean item) {
        ImageView ivGrade = helper.getView(R.id.iv_grade);
        GlideUtils.initDefaultImg(item.getIcon(), ivGrade);


        helper.setText(R.id.tv_grade, "财富值范围 :");
        helper.setText(R.id.tv_wealth_value, item.getWealth_range());
        // For example, a validity of 30 and a reduce of 100 give
        // "会员有效期30天，一个月过后减去100升级值，根据剩余升级值重新计算级别".
        helper.setText(R.id.tv_grade_content, "会员有效期" + item.getValidity() + "天，一个月过后减去" + item.getReduce() + "升级值，根据剩余升级值重新计算级别");
    }
}
