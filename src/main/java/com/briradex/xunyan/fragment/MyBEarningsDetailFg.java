/*
 * Shows a paged list of order records of type silver, 20 per request, and opens a record's trading
 * detail when it is tapped. Refresh reloads page 1 and load-more requests the next page. Each
 * response is parsed into myBEarningsDetail_rs, then MyHandler appends its rows to list and
 * notifies the adapter. The list, adapter and handler are created in onCreateView; onDestroyView
 * drops the list and the handler, and the response callback checks the handler before it touches
 * either.
 */
package com.briradex.xunyan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.TradingRecordDetailActivity;
import com.briradex.xunyan.adapter.MyBEarningsDetailAdapter;
import com.briradex.xunyan.base.BaseFg;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.customview.refreshLayout.SmartRefreshLayout;
import com.briradex.xunyan.customview.refreshLayout.api.RefreshLayout;
import com.briradex.xunyan.customview.refreshLayout.listener.OnRefreshLoadMoreListener;
import com.briradex.xunyan.model.requestmodel.IJoined_Rq;
import com.briradex.xunyan.model.resultmodel.MyBEarningsDetail_Rs;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class MyBEarningsDetailFg extends BaseFg {
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @InjectView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    private List<MyBEarningsDetail_Rs.ListBean> list;
    private int mPage = 1;
    /**
     * True when the pending response should be appended rather than replace the list.
     */
    private boolean isLoadMore = false;
    private MyBEarningsDetailAdapter mAdapter;
    private static final int PREPARE_DATA_SUCCEED = 0;
    private MyHandler handler;
    private MyBEarningsDetail_Rs myBEarningsDetail_rs;

    /**
     * 第一次进入刷新
     */
    private static boolean isFirstEnter = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are bound before the adapter and refresh listener are set up, since those
        // steps use them; list must exist before initAdapter hands it to the adapter.
        View view = inflater.inflate(R.layout.fg_my_b_money_earning_detail, null);
        ButterKnife.inject(this, view);
        handler = new MyHandler(this);
        list = new ArrayList<>();
        initAdapter();
        initData();
        return view;
    }



    @Override
    public void initData() {
        super.initData();
        setRefresh();
    }

    /**
     * 刷新
     */
    private void setRefresh() {
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRecyclerview.smoothScrollToPosition(0);
                isLoadMore = false;
                mPage = 1;
                getBMoneyEarningDetail(mPage);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mAdapter != null && mAdapter.getItemCount() >= 1) {
                    mRecyclerview.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                }
                isLoadMore = true;
                // The page number is raised before the request and lowered again when the request
                // fails.
                getBMoneyEarningDetail(++mPage);
            }
        });
        // The flag is static and onStop sets it back, so it is shared across instances and a view
        // recreated after a stop auto-refreshes again.
        if (isFirstEnter) {
            isFirstEnter = false;
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Always builds a single-column adapter over list using the application context, so MyHandler
     * normally only notifies it. When list is empty at build time, the no-data view is attached as
     * the empty view.
     */
    private void initAdapter() {
        mAdapter = new MyBEarningsDetailAdapter(R.layout.item_my_b_money_earnings_detail, list);
        GridLayoutManager manager = new GridLayoutManager(MyApplicaiton.get(), 1);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the trading detail for the tapped row's oid, with order_detail under the
                // api_data_name key.
                Intent intent1 = new Intent(getActivity(), TradingRecordDetailActivity.class);
                intent1.putExtra(getString(R.string.tradingRecordId),
                        list.get(position).getOid());
                intent1.putExtra(getString(R.string.api_data_name), "order_detail");
                startActivity(intent1);
            }
        });

        if (list == null || list.isEmpty()) {
            if (mAdapter != null) {
                View view = CommonUtil.setNotDataLayout(getActivity(), R.mipmap.bg_not_data);
                mAdapter.setEmptyView(view);
            }
        }

    }

    /**
     * Static nested so it holds no implicit reference to the fragment, which onTaskOk receives as
     * a parameter.
     */
    static class MyHandler extends TaskHandler<MyBEarningsDetailFg> {

        MyHandler(MyBEarningsDetailFg object) {
            super(object);
        }

        @Override
        public void onTaskOk(MyBEarningsDetailFg prepareDatafg, Message msg) {
            super.onTaskOk(prepareDatafg, msg);
            switch (msg.arg1) {
                case PREPARE_DATA_SUCCEED:
                    // Appends only when the list still exists and the response has rows; a null
                    // list after onDestroyView skips the append.
                    if (prepareDatafg.list != null&&prepareDatafg.myBEarningsDetail_rs!=null
                            &&prepareDatafg.myBEarningsDetail_rs.getList()!=null) {
                        prepareDatafg.list.addAll(prepareDatafg.myBEarningsDetail_rs.getList());
                    }
                    // The adapter is created in onCreateView, so this normally just notifies it of
                    // the appended rows.
                    if (prepareDatafg.mAdapter == null) {
                        prepareDatafg.initAdapter();
                    } else {
                        prepareDatafg.mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }

    }

    /**
     * b币收益明细
     *
     * @param page
     */
    public void getBMoneyEarningDetail(int page) {
        int pageSize = 20;
        IJoined_Rq model = new IJoined_Rq("silver", page, pageSize);
        InterfaceMethods.requestOrderList(model, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                if (handler == null) {
                    return;
                }
                // On a refresh the old rows are cleared first so that the handler's append
                // replaces them; with 40 rows shown and 20 returned this leaves 20, where a
                // load-more would leave 60.
                if (!(list == null || list.isEmpty()) && !isLoadMore) {
                    list.clear();
                }
                myBEarningsDetail_rs = MyApplicaiton.get().getGson()
                        .fromJson(resposeStr, MyBEarningsDetail_Rs.class);
                // Shadows the field and only decides whether stopRefreshLayout gets true, for a
                // null or empty page, or false.
                List<MyBEarningsDetail_Rs.ListBean> list = myBEarningsDetail_rs != null
                        ? myBEarningsDetail_rs.getList() : null;
                if (list != null && !list.isEmpty()) {
                    CommonUtil.stopRefreshLayout(mRefreshLayout, isLoadMore, false);
                } else {
                    CommonUtil.stopRefreshLayout(mRefreshLayout, isLoadMore, true);
                }
                // A response that arrives after onDestroyView has set handler to null returned above.
                handler.sendSucessMessage(null, PREPARE_DATA_SUCCEED);
            }

            @Override
            public void onError(BaseRespose respose) {
                CommonUtil.get().showNetWorkErrorToast(respose);
                // Keeps mPage at 1 or more: a failed load-more that asked for page 3 goes back to
                // 2, so the next load-more retries it, and a failed refresh leaves mPage alone.
                if (isLoadMore && MyBEarningsDetailFg.this.mPage > 1) {
                    MyBEarningsDetailFg.this.mPage--;
                }
                CommonUtil.stopRefreshLayout(mRefreshLayout, isLoadMore, false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // The list is emptied and dropped; the next onCreateView creates a fresh one.
        if (list != null) {
            list.clear();
            list = null;
        }
        if (handler != null) {
            // Removes every pending message and nulls the handler so that a response arriving
            // later returns before it touches the list.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isFirstEnter = true;
    }
}
