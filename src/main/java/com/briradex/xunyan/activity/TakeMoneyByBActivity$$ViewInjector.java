/*
 * Binds the activity's view fields from a layout source through the ButterKnife finder and
 * attaches click listeners that route three of those views to the activity's onViewClicked. inject
 * has to run after the activity's content view is set, because every lookup is by ID in that
 * layout. reset clears the same fields that inject assigned.
 */
package com.briradex.xunyan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class TakeMoneyByBActivity$$ViewInjector {
    /**
     * The single `view` local is reused for each lookup. Each cast must match the widget type in
     * the layout, or inject fails with a ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final TakeMoneyByBActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
        target.tvLeft = (TextView) view;
        view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
        target.btnRight = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_pay_type, "field 'ivPayType'");
        target.ivPayType = (ImageView) view;
        // The listener forwards the clicked view, and onViewClicked tells the three wired views
        // apart by ID.
        view = finder.findRequiredView(source, R.id.btn_choose_pay_type, "field 'btnChoosePayType' and method 'onViewClicked'");
        target.btnChoosePayType = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_can_take, "field 'tvCanTake'");
        target.tvCanTake = (TextView) view;
        view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = (RecyclerView) view;
        // The input field is bound as a field and also gets a click listener, so tapping it calls
        // the same handler as the two buttons.
        view = finder.findRequiredView(source, R.id.et_other, "field 'etOther' and method 'onViewClicked'");
        target.etOther = (EditText) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_b_count, "field 'tvBCount'");
        target.tvBCount = (TextView) view;
        view = finder.findRequiredView(source, R.id.btn_take_money, "field 'btnTakeMoney' and method 'onViewClicked'");
        target.btnTakeMoney = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_take_money_attention, "field 'tvTakeMoneyAttention'");
        target.tvTakeMoneyAttention = (TextView) view;
        // The field name takeType does not follow the ID, which is tv_take_money_type.
        view = finder.findRequiredView(source, R.id.tv_take_money_type, "field 'takeType'");
        target.takeType = (TextView) view;
    }

    /**
     * Nulls all eleven fields that inject assigned. The click listeners stay attached to the views
     * themselves.
     */
    public static void reset(TakeMoneyByBActivity target) {
        target.tvLeft = null;
        target.btnRight = null;
        target.ivPayType = null;
        target.btnChoosePayType = null;
        target.tvCanTake = null;
        target.mRecyclerview = null;
        target.etOther = null;
        target.tvBCount = null;
        target.btnTakeMoney = null;
        target.tvTakeMoneyAttention = null;
        target.takeType = null;
    }
}
