/*
 * Lists payout accounts, each shown as a row with a type icon, an account name, a bind or unbind
 * button, and a check mark for the selected account. Selection lives in checkMap, keyed by
 * position, and curentPoi holds the checked index. A check tap calls updateCheck and then moves
 * curentPoi. Unbind taps go to the adapter's child-click listener, while bind taps go to a static
 * listener shared by all instances.
 */
package com.briradex.xunyan.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.R;
import com.briradex.xunyan.model.resultmodel.TakeMoneyByB_Rs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描    述：支付管理适配器
 */
public class PayManageAdapter extends BaseQuickAdapter<TakeMoneyByB_Rs.PayTypeBean, BaseViewHolder> {
    /**
     * The field is static, so the last call to addOnBindClikListenner wins across all instances,
     * and the listener stays referenced after the adapter is gone.
     */
    private static OnBindClikListenner onBindClikListenner;
    //当前选中的pois
    private int curentPoi;
    private final Map<Integer, Boolean> checkMap;
    List<TakeMoneyByB_Rs.PayTypeBean> pay_type;
    private String photoNumber;

    /**
     * Every index of data starts unchecked, and then bindPoi is marked checked; e.g. three
     * accounts with bindPoi 1 give {0:false, 1:true, 2:false}. A bindPoi outside the list only
     * adds an extra key, and no row shows as checked.
     */
    public PayManageAdapter(int layoutResId, List<TakeMoneyByB_Rs.PayTypeBean> data, int bindPoi, String photoNumber) {
        super(layoutResId, data);
        pay_type = data;
        checkMap = new HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            checkMap.put(i, false);
        }
        checkMap.put(bindPoi, true);
        this.curentPoi = bindPoi;
        this.photoNumber = photoNumber;
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeMoneyByB_Rs.PayTypeBean item) {
        final int position = helper.getLayoutPosition();
        ImageView ivNumberType = (ImageView) helper.getView(R.id.iv_number_type);
        TextView tvNumberTypeBind = helper.getView(R.id.tv_number_type_binded);
        TextView tvNumberTypeUnBind = helper.getView(R.id.tv_number_type_unbind);
        TextView tvNumber = helper.getView(R.id.tv_number);
        ImageView ivCheck = (ImageView) helper.getView(R.id.iv_check);
        // Boolean.TRUE.equals treats a missing key as unchecked instead of failing on unboxing.
        ivCheck.setImageResource(Boolean.TRUE.equals(checkMap.get(position)) ? R.drawable.ic_choose_address_select : R.drawable.btn_cart_normal);
        TextView btnUnBind = helper.getView(R.id.btn_un_bind);
        TextView btnBind = helper.getView(R.id.btn_bind);

        tvNumberTypeBind.setText(item.getType());
        tvNumberTypeUnBind.setText(item.getType());
        tvNumber.setText(item.getOut_name());

        String outName = item.getOut_name();
        // An empty account name means the account is unbound, so the row shows the bind button and
        // the unbound label. Otherwise it shows the unbind button and the bound label.
        if (TextUtils.isEmpty(outName)) {
            btnUnBind.setVisibility(View.GONE);
            btnBind.setVisibility(View.VISIBLE);
            tvNumberTypeBind.setVisibility(View.GONE);
            tvNumberTypeUnBind.setVisibility(View.VISIBLE);
        } else {
            btnUnBind.setVisibility(View.VISIBLE);
            btnBind.setVisibility(View.GONE);
            tvNumberTypeBind.setVisibility(View.VISIBLE);
            tvNumberTypeUnBind.setVisibility(View.GONE);
        }
        int typeIconRes = 0;
        String type = item.getType();
        if (TextUtils.equals(type, "支付宝")) {
            typeIconRes = R.drawable.ic_zfb_roundness;
        } else if (TextUtils.equals(type, "微信")) {
            typeIconRes = R.drawable.ic_pay_manage_wx;
        }
        // A type other than the two recognised strings leaves typeIconRes at 0, which clears the
        // image on a recycled view.
        ivNumberType.setImageResource(typeIconRes);


        final String typeAtPosition = pay_type.get(position).getType();
        //解绑
        helper.addOnClickListener(R.id.btn_un_bind);
        //绑定
        btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the 支付宝 type triggers onBind. A bind tap on any other type does nothing.
                if (typeAtPosition.equals("支付宝")) {
                    if (onBindClikListenner != null) {
                        onBindClikListenner.onBind();
                    }
                }

            }
        });
        //选择支付类型
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already checked does nothing; e.g. with curentPoi 0, a
                // tap on row 2 unchecks 0, checks 2 and sets curentPoi to 2.
                if (position != curentPoi) {
                    updateCheck(curentPoi, position);
                    curentPoi = position;
                }
            }
        });

    }

    /**
     * Sets the old position to false and the new one to true, then redraws the whole list; convert
     * sets the check icon from checkMap.
     */
    public void updateCheck(int curentPois, int checkPoi) {
        checkMap.put(curentPois, false);
        checkMap.put(checkPoi, true);
        notifyDataSetChanged();
    }

    public static void addOnBindClikListenner(OnBindClikListenner onBindClikListenner) {
        PayManageAdapter.onBindClikListenner = onBindClikListenner;
    }

    public interface OnBindClikListenner {
        void onBind();
    }

}
