/*
 * Shows a paged list of records fetched with InterfaceMethods.requestCashList in a pull-to-refresh
 * RecyclerView, and opens TradingRecordDetailActivity with the tapped record's oid.
 * Pull-to-refresh, load-more and a MyBTakeMoneyRecordFgEvent with instruct 0 all go through
 * getBMoneyRecord. That method parses the response into myBTakeMoneyRecord_rs and posts a message
 * to MyHandler, which then appends the page to mList and pushes the list to the adapter. mPage and
 * isLoadMore are shared between the listeners and the callbacks, so each response is handled
 * according to whichever mode was set last.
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
import com.briradex.xunyan.adapter.MyBTakeMoneyRecordAdapter;
import com.briradex.xunyan.base.BaseFg;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.customview.refreshLayout.SmartRefreshLayout;
import com.briradex.xunyan.customview.refreshLayout.api.RefreshLayout;
import com.briradex.xunyan.customview.refreshLayout.listener.OnRefreshLoadMoreListener;
import com.briradex.xunyan.eventbus.MyBTakeMoneyRecordFgEvent;
import com.briradex.xunyan.model.requestmodel.IJoined_Rq;
import com.briradex.xunyan.model.resultmodel.MyBTakeMoneyRecord_Rs;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBTakeMoneyRecordFg extends BaseFg {

    private MyHandler handler;
    /**
     * Message code sent by onSucceed and checked in MyHandler.onTaskOk.
     */
    private static final int PREPARE_DATA_SUCCEED = 0;

    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @InjectView(R.id.mSVGAImg)
    SVGAImageView mSVGAImg;
    @InjectView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    private List<MyBTakeMoneyRecord_Rs.ListBean> mList;
    private MyBTakeMoneyRecordAdapter mAdapter;

    /**
     * Page numbers start at 1; each request asks for 20 items.
     */
    private int mPage = 1;
    /**
     * True while the latest request is a load-more; it decides whether a successful response
     * replaces or extends mList.
     */
    private boolean isLoadMore = false;
    /**
     * Latest parsed response, written in onSucceed and read later by MyHandler, so the handler
     * always appends the most recent page.
     */
    private MyBTakeMoneyRecord_Rs myBTakeMoneyRecord_rs;
    /**
     * Static, so it is shared by every instance: only a view created while it is true triggers
     * autoRefresh, and onStop sets it back to true.
     */
    private static boolean isFirstEnter = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(MyBTakeMoneyRecordFgEvent event) {
        // Only instruct 0 reloads; the list is cleared here because isLoadMore may still be true
        // from an earlier load-more, in which case onSucceed would not clear it.
        if (event.getInstruct() == 0) {
            if (mList != null)
                mList.clear();
            mPage = 1;
            getBMoneyRecord(mPage);
        }
    }

    /**
     * Needs mList and mRecyclerview to be non-null; it is called from onCreateView, and from
     * MyHandler when no adapter exists yet.
     */
    private void initAdapter() {
        mAdapter = new MyBTakeMoneyRecordAdapter(R.layout.item_my_b_money_take_money_record, mList);
        GridLayoutManager manager = new GridLayoutManager(MyApplicaiton.get(), 1);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.d("mbmr", "mList.size()==" + mList.size() + "  position==" + position);
                Intent intent = new Intent(getActivity(), TradingRecordDetailActivity.class);
                // The adapter is given mList itself, so the adapter position is used directly as
                // an index into mList.
                intent.putExtra(getString(R.string.tradingRecordId), mList.get(position).getOid());
                intent.putExtra(getString(R.string.api_data_name), "cash_detail");
                startActivity(intent);
            }
        });

        // Called right after onCreateView creates an empty list, so the empty view is installed
        // before any data arrives.
        if (mList.isEmpty() && mAdapter != null) {
            View view = CommonUtil.setNotDataLayout(getActivity(), R.mipmap.bg_not_data);
            mAdapter.setEmptyView(view);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtils.unRetisterEvent(this);
        if (handler != null) {
            // Drops pending messages so onTaskOk cannot run for a fragment that has been
            // destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_my_b_money_earning_detail, null);
        ButterKnife.inject(this, view);
        handler = new MyHandler(this);
        EventUtils.retisterEvent(this);
        mList = new ArrayList<>();
        initAdapter();
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        setRefresh();
    }

    private void setRefresh() {
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        // Starts the loading animation on mSVGAImg before the listeners are set.
        CommonUtil.get().playSVGAAnimation(getActivity(), mSVGAImg, "my_svge.svga");
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRecyclerview.smoothScrollToPosition(0);
                isLoadMore = false;
                mPage = 1;
                getBMoneyRecord(mPage);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The guard keeps the scroll target from becoming -1 when the adapter is empty.
                if (mAdapter != null && mAdapter.getItemCount() >= 1) {
                    mRecyclerview.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                }
                isLoadMore = true;
                // mPage is advanced before the request and rolled back in onError, so a failed
                // load-more requests the same page next time.
                getBMoneyRecord(mPage += 1);
            }
        });
        if (isFirstEnter) {
            isFirstEnter = false;
            mRefreshLayout.autoRefresh();
        }
    }

    public void getBMoneyRecord(int page) {
        IJoined_Rq model = new IJoined_Rq(page, 20);
        InterfaceMethods.requestCashList(model,
                new NetworkRequest.OnResultListnner() {
                    @Override
                    public void onSucceed(BaseRespose baseRespose, String resposeString) {
                        // On a refresh, the old rows are removed here and the new page is added
                        // later in MyHandler; on a load-more the rows are kept.
                        if (mList != null && !mList.isEmpty() && !isLoadMore) {
                            mList.clear();
                        }
                        myBTakeMoneyRecord_rs = MyApplicaiton.get().getGson()
                                .fromJson(resposeString, MyBTakeMoneyRecord_Rs.class);
                        // This local list shadows the field and is only used to choose the footer
                        // state: true is passed when the page came back null or empty.
                        List<MyBTakeMoneyRecord_Rs.ListBean> mList = myBTakeMoneyRecord_rs != null
                                ? myBTakeMoneyRecord_rs.getList() : null;
                        if (mList != null && !mList.isEmpty()) {
                            CommonUtil.stopRefreshLayout(mRefreshLayout, isLoadMore, false);
                        } else {
                            CommonUtil.stopRefreshLayout(mRefreshLayout, isLoadMore, true);
                        }
                        // the handler is gone once the fragment has been destroyed
                        if (handler != null) {
                            handler.sendSucessMessage(null, PREPARE_DATA_SUCCEED);
                        }
                    }

                    @Override
                    public void onError(BaseRespose baseRespose) {
                        CommonUtil.get().showNetWorkErrorToast(baseRespose);
                        // The mPage > 1 check keeps the page from dropping below 1; for example, a
                        // failed load-more of page 3 sets it back to 2.
                        if (isLoadMore && mPage > 1) {
                            mPage -= 1;
                        }
                        CommonUtil.stopRefreshLayout(mRefreshLayout, isLoadMore, false);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // mList is set to null here, so onTaskOk recreates it if a response arrives after the view
        // is destroyed.
        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Re-arms the automatic refresh for the next time the view is created.
        isFirstEnter = true;
    }

    /**
     * Runs the list update for the fragment that sent the message; TaskHandler passes that
     * fragment in as object.
     */
    static class MyHandler extends TaskHandler<MyBTakeMoneyRecordFg> {

        MyHandler(MyBTakeMoneyRecordFg object) {
            super(object);
        }

        @Override
        public void onTaskOk(MyBTakeMoneyRecordFg object, Message msg) {
            super.onTaskOk(object, msg);
            if (msg.arg1 == PREPARE_DATA_SUCCEED) {
                // mList may have been set to null in onDestroyView, so a fresh list is made before
                // appending.
                if (object.mList == null)
                    object.mList = new ArrayList<>();
                List<MyBTakeMoneyRecord_Rs.ListBean> list = object.myBTakeMoneyRecord_rs != null
                        ? object.myBTakeMoneyRecord_rs.getList() : null;
                if (list != null) {
                    object.mList.addAll(list);
                }
                if (object.mAdapter == null) {
                    object.initAdapter();
                } else {
                    // Hands the adapter the accumulated list: on a refresh that is only the new
                    // page, on a load-more it is all pages so far.
                    object.mAdapter.setNewData(object.mList);
                }
                //刷新数据
            }
        }
    }


}
