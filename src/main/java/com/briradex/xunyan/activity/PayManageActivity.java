/*
 * Shows the pay types from a TakeMoneyByB_Rs in a one-column RecyclerView and lets each be
 * unbound, or Alipay be bound. The list comes from the intent in initData and is rebuilt when a
 * matching EventBus refresh event arrives. The unbind button opens UnBindActivity, whose
 * unBindSucceed callback clears that row's out_name. The adapter's bind callback opens
 * BindAlipayHintActivity, whose result fills the Alipay out_name. After binding, the list is
 * redrawn and an event is posted for TakeMoneyByBActivity.
 */
package com.briradex.xunyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.PayManageAdapter;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.eventbus.BaseEvent;
import com.briradex.xunyan.model.resultmodel.TakeMoneyByB_Rs;
import com.briradex.xunyan.utils.EventUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付管理
 */
public class PayManageActivity extends PayActivity implements UnBindActivity.UnBindResultListenner {

    /**
     * Package-private so that the view injector can assign it during ButterKnife.inject.
     */
    RecyclerView mRecyclerview;
    private PayManageAdapter adapter;
    private List<TakeMoneyByB_Rs.PayTypeBean> pay_type;
    private String unbindType;
    private final int REFRESH = 0;
    /**
     * Position of the row whose unbind button was last clicked; unBindSucceed updates that row.
     */
    private int checkedPoi;
    /**
     * Comes from the bind_position extra, defaulting to -1, or from a refresh event, and is passed
     * to the adapter.
     */
    private int curentPoi;

    /**
     * Delivered on the main thread, so the list can be rebuilt here. Events for other names are
     * ignored, and of the instructions only REFRESH (0) is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent baseEvent) {
        if (baseEvent.getName().equals("PayManageActivity")) {
            switch (baseEvent.getInstruct()) {
                case REFRESH:
                    if (pay_type != null) {
                        // If the event carries no response, createPayView returns early and the
                        // list stays cleared.
                        pay_type.clear();
                    }
                    TakeMoneyByB_Rs takeMoneyByB_rs = baseEvent.getTakeMoneyByB_rs();
                    curentPoi = baseEvent.getCurentPoi();
                    createPayView(takeMoneyByB_rs);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the retisterEvent call in onCreate.
        EventUtils.unRetisterEvent(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_pay_manage);
        // Views are injected before initData because createPayView uses mRecyclerview.
        ButterKnife.inject(this);
        EventUtils.retisterEvent(this);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        setWhiteToobar("支付管理");
        // Registers this activity so that UnBindActivity reports back through unBindSucceed and
        // unBindError.
        UnBindActivity.addUnBindResultListenner(this);
        TakeMoneyByB_Rs takeMoneyByB_rs = (TakeMoneyByB_Rs) getIntent().getSerializableExtra(getString(R.string.takeMoneyByB_rs));
        curentPoi = getIntent().getIntExtra(getString(R.string.bind_position), -1);
        createPayView(takeMoneyByB_rs);
    }

    private void createPayView(TakeMoneyByB_Rs takeMoneyByB_rs) {
        // A null response builds nothing and leaves any earlier adapter in place.
        if (takeMoneyByB_rs == null) {
            return;
        }
        pay_type = takeMoneyByB_rs.getPay_type();
        // A new adapter is only set for a non-empty list; a span count of 1 gives a single column.
        if (pay_type != null && pay_type.size() > 0) {

             adapter = new PayManageAdapter(R.layout.item_pay_manage, pay_type,
                    curentPoi, SpUtils.get().getStr(getString(R.string.mobile), ""));
            GridLayoutManager manager = new GridLayoutManager(this, 1);
            mRecyclerview.setLayoutManager(manager);
            mRecyclerview.setAdapter(adapter);
        }
        if (adapter != null) {
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.btn_un_bind:
                            checkedPoi = position;
                            // Alipay rows pass type 1 and bank rows pass type 2, each with the
                            // phone number. Any other type opens UnBindActivity without these
                            // extras.
                            unbindType = pay_type.get(position).getType();
                            Intent intent = new Intent(MyApplicaiton.get(), UnBindActivity.class);
                            if (unbindType.equals("支付宝")) {
                                intent.putExtra(MyApplicaiton.get().getString(R.string.pay_number_type), 1);
                                intent.putExtra(MyApplicaiton.get().getString(R.string.photoNumber),
                                        SpUtils.get().getStr("mobile", ""));
                            } else if (unbindType.equals("银行")) {
                                intent.putExtra(MyApplicaiton.get().getString(R.string.pay_number_type), 2);
                                intent.putExtra(MyApplicaiton.get().getString(R.string.photoNumber),
                                        SpUtils.get().getStr(getString(R.string.mobile), ""));
                            }
                            // Needed because the activity is started from the application context
                            // rather than from an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplicaiton.get().startActivity(intent);
                            break;
                    }
                }
            });
        }
        // The listener is static on the adapter class, so each createPayView call replaces it with
        // one bound to this instance; request code 0 is matched in onActivityResult.
        PayManageAdapter.addOnBindClikListenner(new PayManageAdapter.OnBindClikListenner() {
            @Override
            public void onBind() {
                startActivityForResult(new Intent(PayManageActivity.this, BindAlipayHintActivity.class), 0);

            }
        });
    }

    @Override
    public void onBindSucceed(Object data) {
        super.onBindSucceed(data);
    }

    @Override
    public void unBindSucceed(int type) {
        // Clearing out_name on the clicked row shows it as unbound, and RESULT_OK tells the caller
        // that something changed.
        if (pay_type == null) {
            return;
        }
        pay_type.get(checkedPoi).setOut_name(null);
        adapter.notifyDataSetChanged();
        setResult(RESULT_OK);

    }

    @Override
    public void unBindError(int errorType) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            String resposeStr = data.getStringExtra("resposeStr");
            try {
                // Reads the array stored under an empty key, then applies the first entry's
                // out_name to the Alipay pay type.
                JSONArray jsonArray = new JSONObject(resposeStr).getJSONArray("");
                if (jsonArray != null) {
                    // Only the first entry is read, and every Alipay row gets that name.
                    String out_name = jsonArray.getJSONObject(0).get("out_name").toString();
                    for (TakeMoneyByB_Rs.PayTypeBean payTypeBean : pay_type) {
                        if ("支付宝".equals(payTypeBean.getType())) {
                            payTypeBean.setOut_name(out_name);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even after a JSONException, so the list is redrawn either way.
            adapter.notifyDataSetChanged();
            // Tells TakeMoneyByBActivity through the event bus, with instruction 0, that a bind
            // happened here.
            EventUtils.postEvent(new BaseEvent("TakeMoneyByBActivity",0));

        }
    }
}
