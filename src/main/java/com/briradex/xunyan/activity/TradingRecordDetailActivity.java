/*
 * Shows one trading record's details: a subject, a signed coin amount, a detail text and an
 * optional list of rows. initData reads the record id and a request name from the launching intent
 * and calls getAMoneyOrBDetail, which shows the loading dialog and sends a "pay" request. On
 * success the JSON is parsed into aorBorderDetail_rs and a message goes to MyHandler, whose
 * onTaskOk calls initAdapter to fill the views. As a result, initAdapter only runs after a
 * response has been parsed.
 */
package com.briradex.xunyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.TradingRecordDetailAdapter;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.model.requestmodel.AmoneyOrBdetail_Rq;
import com.briradex.xunyan.model.resultmodel.AorBorderDetail_Rs;
import com.briradex.xunyan.network.NetWorkMethods;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.LogUtils;

import java.util.List;

/**
 * 交易记录详情
 */
public class TradingRecordDetailActivity extends BaseActivity {

    @InjectView(R.id.tv_content_top)
    TextView tvContentTop;
    @InjectView(R.id.tv_center)
    TextView tvCenter;
    @InjectView(R.id.tv_content_buttom)
    TextView tvContentButtom;
    @InjectView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;

    private MyHandler handler;
    /**
     * Set by the success callback before the message is sent, and read by initAdapter.
     */
    private AorBorderDetail_Rs aorBorderDetail_rs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_trading_record_detail);
        // Created before initData starts the request, so the success callback has a handler to
        // post to.
        handler = new MyHandler(this);
        ButterKnife.inject(this);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        setWhiteToobar("订单详情");

        Intent intent = getIntent();
        LogUtils.showLog("------------intent==="+intent);
        // Both extras use the same string-resource keys that TradingRecordActivity uses when it
        // starts this screen.
        String tradingRecordId = intent.getStringExtra(getString(R.string.tradingRecordId));
        String api_data_name = getIntent().getStringExtra(getString(R.string.api_data_name));
        getAMoneyOrBDetail(tradingRecordId, api_data_name);

    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        //初始化内容,引入数据model的
        tvContentTop.setText(aorBorderDetail_rs.getSubject());
        String formal = aorBorderDetail_rs.getFormal();
        LogUtils.showLog("---------formal=="+formal);
        // formal chooses the sign. "increment" with 5 coins formats "+" and 5 with
        // string_string_code, "decrement" formats "-" and 5, and any other value, including null,
        // shows only the number.
        if ("increment".equals(formal)){
            tvCenter.setText(getString(R.string.string_string_code,"+" ,aorBorderDetail_rs.getCoins()));

        }else if ("decrement".equals(formal)){
            tvCenter.setText(getString(R.string.string_string_code,"-" ,aorBorderDetail_rs.getCoins()));

        }else {
            tvCenter.setText(String.valueOf(aorBorderDetail_rs.getCoins()));

        }
        tvContentButtom.setText(aorBorderDetail_rs.getDetail());

        List<AorBorderDetail_Rs.ListBean> list = aorBorderDetail_rs.getList();
        // With no rows, the recycler view gets no adapter and stays empty.
        if (list!=null&&list.size()>0){
            TradingRecordDetailAdapter adapter = new TradingRecordDetailAdapter(R.layout.item_trading_record_detail, list);
            GridLayoutManager manager = new GridLayoutManager(this, 1);
            mRecyclerview.setLayoutManager(manager);
            mRecyclerview.setAdapter(adapter);

        }
    }

    /**
     * api_data_name, such as "order_detail" from the record list, is passed to startRequest3 as
     * the argument after "pay".
     */
    public void getAMoneyOrBDetail(String oid,String api_data_name) {
        showDefaultLoadDialog();
        AmoneyOrBdetail_Rq model = new AmoneyOrBdetail_Rq(oid);

        getNetWork().startRequest3("pay", api_data_name, model, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose respose, String resposeStr) {
                aorBorderDetail_rs = MyApplicaiton.get().getGson().fromJson(resposeStr, AorBorderDetail_Rs.class);
                // handler is null after onDestroy, so a late response is parsed but never shown.
                if (handler != null) {
                    handler.sendSucessMessage(0);
                }
            }

            @Override
            public void onError(BaseRespose respose, String resposeStr) {
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清空所有的Message和钩子函数
        if (handler != null) {
            // Drops a pending message so initAdapter is not called on a destroyed activity.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    static class MyHandler extends TaskHandler<TradingRecordDetailActivity> {


        public MyHandler(TradingRecordDetailActivity object) {
            super(object);
        }

        @Override
        public void onTaskOk(TradingRecordDetailActivity object, Message msg) {
            super.onTaskOk(object, msg);
            switch (msg.arg1) {
                case 0://设置Adapter
                    object.initAdapter();
                    break;
                default:
                    break;
            }
        }
    }
}
