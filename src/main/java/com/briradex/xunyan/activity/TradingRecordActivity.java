/*
 * Shows the user's "gold" order records as a paged list that is reloaded from page 1 or extended
 * page by page. The refresh layout's listener sets mPage and isLoadMore and then calls
 * getTradingRecordList, which asks for 20 records per page. On success the response is parsed into
 * tradingRecordRs and a message goes to MyHandler, whose onTaskOk appends the page to list and
 * hands list to the adapter. Tapping a row opens TradingRecordDetailActivity for that row's oid.
 */
package com.briradex.xunyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.TradingRecordAdapter;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.customview.refreshLayout.SmartRefreshLayout;
import com.briradex.xunyan.customview.refreshLayout.api.RefreshLayout;
import com.briradex.xunyan.customview.refreshLayout.listener.OnRefreshLoadMoreListener;
import com.briradex.xunyan.model.requestmodel.IJoined_Rq;
import com.briradex.xunyan.model.resultmodel.TradingRecord_Rs;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.ToastUtils;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录
 */
public class TradingRecordActivity extends BaseActivity {
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @InjectView(R.id.mSVGAImg)
    SVGAImageView mSVGAImg;
    @InjectView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;

    private TradingRecordAdapter mAdapter;

    private MyHandler handler;
    /**
     * Static, so it is shared by every instance: only an instance created while it is true starts
     * an automatic refresh in setRefresh, and any onDestroy sets it back to true.
     */
    private static boolean isFirstEnter=true;
    /**
     * Page last requested. onRefresh resets it to 1, onLoadMore raises it before sending, and
     * onError lowers it again after a failed load more.
     */
    private int mPage = 1;
    /**
     * Tells the success and error callbacks whether the pending request appends to list (true) or
     * replaces it (false).
     */
    private boolean isLoadMore =false;
    private List<TradingRecord_Rs.ListBean> list;
    private TradingRecord_Rs tradingRecordRs;//Post返回的数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_trading_record);
        handler = new MyHandler(this);
        ButterKnife.inject(this);
        // Created before initAdapter, so the adapter and the row click listener get this same
        // list.
        list = new ArrayList<>();
        initData();
        setRefresh();
        initAdapter();
    }

    @Override
    public void initData() {
        super.initData();
        setWhiteToobar("交易记录");
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {

        mAdapter = new TradingRecordAdapter(R.layout.item_trading_record, list);
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //item点击事件转至交易记录详情
                Intent intent = new Intent(TradingRecordActivity.this, TradingRecordDetailActivity.class);
                // The detail screen reads both extras under these string-resource keys;
                // "order_detail" is passed through as its request name.
                intent.putExtra(getString(R.string.tradingRecordId),list.get(position).getOid());
                intent.putExtra(getString(R.string.api_data_name),"order_detail");
                startActivity(intent);
            }
        });

        // When called from onCreate, list is still empty, so the empty view and the no-data toast
        // appear before the first page arrives.
        if (list.isEmpty()){
            if (mAdapter != null) {
                View view = CommonUtil.setNotDataLayout(this, R.mipmap.bg_not_data);
                mAdapter.setEmptyView(view);
            }
            ToastUtils.showLayoutToast( this,getString(R.string.no_data_code));

        }
    }

    /**
     * 加载动画
     */
    private void setRefresh() {
        //显示上拉加载不可用
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        //加载Svga动画
        CommonUtil.get().playSVGAAnimation(this,
                mSVGAImg,
                "my_svge.svga"
        );

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRecyclerview.smoothScrollToPosition(0);
                isLoadMore =false;
                mPage = 1;
                getTradingRecordList(mPage);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The guard keeps the scroll target at 0 or above; with no items, getItemCount() -
                // 1 would be -1.
                if (mAdapter!=null&&mAdapter.getItemCount()>=1){
                    //显示到指定位置
                    mRecyclerview.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                }
                isLoadMore =true;
                // Pre-increment: the page sent is the one after the last loaded; onError steps
                // mPage back if the request fails.
                getTradingRecordList(++mPage);
            }
        });

        // autoRefresh starts a refresh as if the user had pulled, so the first entry loads page 1
        // without a gesture.
        if (isFirstEnter){
            isFirstEnter=false;
            mRefreshLayout.autoRefresh();
        }

    }

    public void getTradingRecordList(int page){
        IJoined_Rq model = new IJoined_Rq("gold",page,20);
        InterfaceMethods.requestOrderList(model, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                LogUtils.showLog("resposeStr=="+resposeStr);
                //刷新时需要清空数组
                if (list!=null&&!list.isEmpty()&&!isLoadMore){
                    list.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                tradingRecordRs = MyApplicaiton.get().getGson().fromJson(resposeStr, TradingRecord_Rs.class);
                // This local shadows the field and only decides the last argument passed to
                // stopRefreshLayout.
                List<TradingRecord_Rs.ListBean> list = tradingRecordRs.getList();

                if (list == null || list.isEmpty()){
                    CommonUtil.stopRefreshLayout(mRefreshLayout,isLoadMore,true);
                }else {
                    CommonUtil.stopRefreshLayout(mRefreshLayout,isLoadMore,false);
                }
                LogUtils.showLog("tradingRecordRs=="+tradingRecordRs);
                // handler is null after onDestroy, so a response that arrives later is never
                // shown.
                if (handler != null) {
                    handler.sendSucessMessage(0);
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                // Undoes onLoadMore's increment so a retry asks for the same page. Example: pages
                // 1 and 2 are loaded, the request for 3 fails, mPage goes from 3 back to 2, and
                // the next load more sends 3 again.
                if (isLoadMore && mPage > 1) {
                    mPage--;
                }
                CommonUtil.stopRefreshLayout(mRefreshLayout,isLoadMore,false);
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isFirstEnter=true;
        //清空所有的Message和钩子函数
        if (handler != null) {
            // Removes pending messages so onTaskOk cannot run for this destroyed activity.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    static class MyHandler extends TaskHandler<TradingRecordActivity> {


        public MyHandler(TradingRecordActivity object) {
            super(object);
        }

        @Override
        public void onTaskOk(TradingRecordActivity object, Message msg) {
            super.onTaskOk(object, msg);
            switch (msg.arg1) {
                case 0://设置Adapter
                    if (object.list==null){
                        object.list = new ArrayList<>();
                    }
                    if (object.tradingRecordRs.getList() != null) {
                        object.list.addAll(object.tradingRecordRs.getList());
                    }

                    // initAdapter runs here only if no adapter was ever built; otherwise
                    // setNewData gives the existing adapter the accumulated list.
                    if (object.mAdapter==null){
                        object.initAdapter();
                    }else {
                        object.mAdapter.setNewData(object.list);
                    }

                    break;

                default:
                    break;
            }
        }
    }
}
