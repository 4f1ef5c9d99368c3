/*
 * Shows a three-column grid of gifts the user received, paged with pull-to-refresh and load-more.
 * initData registers the fragment with GiftDetailActivity, requests page 1, wires the refresh
 * callbacks and only then creates myHandler. Each response clears list on a refresh, stops the
 * refresh layout and parses the JSON into iReceiveGift. MyHandler then appends those rows and
 * notifies the adapter, and a gift-status update from GiftDetailActivity reloads page 1 through
 * the same path.
 */
package com.briradex.xunyan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.GiftDetailActivity;
import com.briradex.xunyan.adapter.IReceiveGiftLvAdapter;
import com.briradex.xunyan.base.BaseFg;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.customview.refreshLayout.SmartRefreshLayout;
import com.briradex.xunyan.customview.refreshLayout.api.RefreshLayout;
import com.briradex.xunyan.customview.refreshLayout.listener.OnRefreshLoadMoreListener;
import com.briradex.xunyan.model.requestmodel.IJoined_Rq;
import com.briradex.xunyan.model.resultmodel.IReceiveGift;
import com.briradex.xunyan.network.NetWorkMethods;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:我收到的礼物
 */

public class IReceivedGiftFg extends BaseFg implements GiftDetailActivity.OnRefreshListnner {
    private static final int PREPARE_DATA_SUCCEED = 0;
    private static WeakReference<IReceivedGiftFg> fragment;
    RecyclerView mRecyclerview;
    SmartRefreshLayout mSmRL;
    private List<IReceiveGift.ListBean> list;
    private View view;
    /**
     * Set to the application object in onCreateView, not to the activity.
     */
    private Context mContext;
    private IReceiveGiftLvAdapter mAdapter;
    private int mPage = 1;
    private boolean isLoadMore = false;
    private IReceiveGift iReceiveGift;
    private MyHandler myHandler;
    /**
     * Static, so the auto-refresh decision is shared by all instances; onStop sets it back to
     * true.
     */
    private static boolean isFirstEnter = true;
    /**
     * Records the position of the last row whose gift detail was opened.
     */
    private static int skipPoi = -1;

    public static WeakReference<IReceivedGiftFg> getInatance() {
        if (fragment == null || fragment.get() == null) {
            fragment = new WeakReference<IReceivedGiftFg>(new IReceivedGiftFg());
        }
        return fragment;
    }

    /**
     * myHandler is kept until onDestroy, so a response that arrives after this point still reaches
     * MyHandler.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fg_i_receive_gift, null);
        ButterKnife.inject(this, view);
        list = new ArrayList<>();
        mContext = MyApplicaiton.get();
        initAdapter();
        initData();
        return view;
    }

    @Override
    public void initData() {
        GiftDetailActivity.addOnRefreshListnner(this);
        // This first request is sent before myHandler exists. onResult posts only when myHandler
        // is non-null, so its rows reach list only if the response comes after initData has
        // finished.
        getGiftList(mPage);
        setRefresh();
        myHandler = new MyHandler(this);
    }

    private void setRefresh() {
        mSmRL.setEnableFooterFollowWhenNoMoreData(false);
        mSmRL.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRecyclerview.smoothScrollToPosition(0);
                isLoadMore = false;
                mPage = 1;
                getGiftList(mPage);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mAdapter != null && mAdapter.getItemCount() >= 1) {
                    mRecyclerview.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                }
                isLoadMore = true;
                mPage++;
                getGiftList(mPage);
            }
        });
        if (isFirstEnter) {
            isFirstEnter = false;
            mSmRL.autoRefresh();
        }
    }

    private void initAdapter() {
        try {
            // A span count of 3 lays the rows out in three columns.
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
            mRecyclerview.setLayoutManager(mLayoutManager);
            mAdapter = new IReceiveGiftLvAdapter(getActivity(), R.layout.item_i_receive_gift, list);
            mRecyclerview.setAdapter(mAdapter);
            // Listens for clicks on child views inside a row, not on the row itself.
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int giftId = list.get(position).getGift_id();
                    // A gift id of 0 is treated as a private gift: a toast is shown and no detail
                    // is opened.
                    if (giftId == 0) {
                        ToastUtils.showLayoutToast(getActivity(), "私人礼品");
                        return;
                    } else {
                        skipPoi = position;
                        CommonUtil.get().goGetGiftDetail(list.get(position).getGift_id());
                    }
                }
            });
            // When list is empty at build time, an empty-data view is installed; on the call from
            // onCreateView, list has just been created, so this view is always set there.
            if ((list == null || list.isEmpty()) && mAdapter != null) {
                View view = CommonUtil.setNotDataLayout(getActivity(), R.mipmap.bg_not_data);
                mAdapter.setEmptyView(view);
            }
        } catch (Exception e) {
            LogUtils.showLog(e.getMessage());
        }
    }

    private void getGiftList(final int page) {
        IJoined_Rq model = new IJoined_Rq(page, 20);
        getNetWork().startRequest3("gifts", "myget", model, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String result) {
                // Clears only on a refresh and only when there is something to clear; a load-more
                // keeps the existing rows.
                if (list != null && !list.isEmpty() && !isLoadMore) {
                    list.clear();
                }
                iReceiveGift = MyApplicaiton.get().getGson().fromJson(result, IReceiveGift.class);
                List<IReceiveGift.ListBean> items = iReceiveGift != null ? iReceiveGift.getList() : null;
                // A response lacking a list is treated like an empty page.
                if (items != null && !items.isEmpty()) {
                    LogUtils.showLog("集合集合集合====" + items.size());
                    CommonUtil.stopRefreshLayout(mSmRL, isLoadMore, false);
                } else {
                    CommonUtil.stopRefreshLayout(mSmRL, isLoadMore, true);
                }
                if (myHandler != null) {
                    myHandler.sendSucessMessage(null, PREPARE_DATA_SUCCEED);
                }
            }

            @Override
            public void onError(BaseRespose response, String result) {
                CommonUtil.get().showNetWorkErrorToast(response);
                // The mPage > 1 guard keeps the page from dropping below 1; a failed load-more of
                // page 3 goes back to 2.
                if (isLoadMore && mPage > 1) {
                    mPage--;
                }
                CommonUtil.stopRefreshLayout(mSmRL, isLoadMore, false);
            }
        });
    }

    /**
     * The poi argument is not used.
     */
    @Override
    public void onUpdateGiftStatus(String poi) {
        // Reloads from the first page, replacing the current rows.
        isLoadMore = false;
        mPage = 1;
        getGiftList(mPage);
    }

    @Override
    public void onStop() {
        super.onStop();
        isFirstEnter = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending messages and dropping myHandler stops MyHandler from touching the
        // fragment after it is destroyed.
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
    }

    /**
     * onTaskOk switches on msg.arg1 and handles only PREPARE_DATA_SUCCEED, as sent from onResult.
     */
    static class MyHandler extends TaskHandler<IReceivedGiftFg> {
        public MyHandler(IReceivedGiftFg object) {
            super(object);
        }

        @Override
        public void onTaskOk(IReceivedGiftFg object, Message msg) {
            super.onTaskOk(object, msg);

            switch (msg.arg1) {
                case PREPARE_DATA_SUCCEED:
                    if (object.list == null) {
                        object.list = new ArrayList<>();
                    }
                    // Appends the page parsed in the latest onResult. After pages 1 and 2 with 20
                    // and 12 rows, list holds 32, and a refresh brings it back to the 20 rows of
                    // page 1.
                    if (object.iReceiveGift != null && object.iReceiveGift.getList() != null) {
                        object.list.addAll(object.iReceiveGift.getList());
                    }
                    if (object.mAdapter == null) {
                        object.initAdapter();
                    } else {
                        // Only notifies, so the new rows show only if the adapter reads the same
                        // list object it was built with, which holds as long as list is not
                        // reassigned.
                        object.mAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
