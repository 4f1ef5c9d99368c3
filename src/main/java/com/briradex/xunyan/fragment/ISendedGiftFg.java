/*
 * Shows the user's sent gifts as a paged list, 20 rows per request to gifts/myRelease.
 * Pull-to-refresh, an event with instruction 0 and the activity's refresh callback each reload
 * page 1, and load-more asks for the next page. Each response is parsed into isend_rs, then
 * MyHandler appends its rows to list and builds or updates the adapter, so isLoadMore and mPage
 * must be set before getGiftList runs. getInatance hands out one weakly held shared instance.
 */
package com.briradex.xunyan.fragment;

import android.content.Context;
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
import com.briradex.xunyan.activity.MyGiftDetail2Activity;
import com.briradex.xunyan.activity.MyGiftDetailActivity;
import com.briradex.xunyan.adapter.ISendedGiftAdapter;
import com.briradex.xunyan.base.BaseFg;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.customview.refreshLayout.SmartRefreshLayout;
import com.briradex.xunyan.customview.refreshLayout.api.RefreshLayout;
import com.briradex.xunyan.customview.refreshLayout.listener.OnRefreshLoadMoreListener;
import com.briradex.xunyan.eventbus.BaseEvent;
import com.briradex.xunyan.model.requestmodel.IJoined_Rq;
import com.briradex.xunyan.model.resultmodel.Isend_Rs;
import com.briradex.xunyan.network.NetWorkMethods;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.opensource.svgaplayer.SVGAImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我发送的礼品
 */

public class ISendedGiftFg extends BaseFg implements MyGiftDetailActivity.OnRefreshListnner {
    @InjectView(R.id.mSmRL)
    SmartRefreshLayout mRefreshLayout;
    @InjectView(R.id.mSVGAImg)
    SVGAImageView mSVGAImg;
    @InjectView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    private View view;


    /**
     * 第一次进入刷新
     */
    private static boolean isFirstEnter = true;


    private int skipPoi = -1;
    /**
     * Last parsed response; written by the request callback and read by MyHandler when it appends
     * rows.
     */
    private Isend_Rs isend_rs;
    private int mPage = 1;
    /**
     * True while the pending response should be appended to list; false makes it replace the list.
     */
    private boolean isLoadMore = false;
    /**
     * Rows shown by the adapter; MyHandler appends to it and passes it to the adapter.
     */
    private List<Isend_Rs.ListBean> list;
    private ISendedGiftAdapter mAdapter;
    private static final int PREPARE_DATA_SUCCEED = 0;
    /**
     * Cached holder for the instance handed out by getInatance. Once the instance is collected,
     * getInatance replaces the holder with one for a new instance.
     */
    private static WeakReference<ISendedGiftFg> fragment;
    private static Context mContext;
    private MyHandler handler;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyFgAdapterEvent(BaseEvent event) {
        switch (event.getInstruct()) {
            case 0:
                isLoadMore = false;
                mPage = 1;
                getGiftList(mPage);
                break;
        }

    }


    /**
     * The context is stored statically on every call, even when the cached fragment is reused;
     * onDestroy releases it.
     */
    public static WeakReference<ISendedGiftFg> getInatance(Context context) {
        mContext = context;
        if (fragment == null || fragment.get() == null) {
            fragment = new WeakReference<>(new ISendedGiftFg());
        }

        return fragment;
    }


    /**
     * Static nested so it keeps no implicit reference to the fragment; onTaskOk receives the
     * fragment as a parameter.
     */
    static class MyHandler extends TaskHandler<ISendedGiftFg> {

        MyHandler(ISendedGiftFg object) {
            super(object);
        }

        @Override
        public void onTaskOk(ISendedGiftFg prepareDatafg, Message msg) {
            super.onTaskOk(prepareDatafg, msg);
            switch (msg.arg1) {
                case PREPARE_DATA_SUCCEED:
                    if (prepareDatafg.list == null) {
                        prepareDatafg.list = new ArrayList<>();
                    }
                    if (prepareDatafg.isend_rs != null && prepareDatafg.isend_rs.getList() != null) {
                        prepareDatafg.list.addAll(prepareDatafg.isend_rs.getList());
                    }
                    // initAdapter only builds an adapter once list has rows, so the first
                    // non-empty response creates it here and later responses go to setNewData.
                    if (prepareDatafg.mAdapter == null) {
                        prepareDatafg.initAdapter();
                    } else {
                        prepareDatafg.mAdapter.setNewData(prepareDatafg.list);
                    }
                    break;


            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are bound before initAdapter and initData use them, list exists before
        // initAdapter reads it, and the handler exists before initData can start a request.
        view = inflater.inflate(R.layout.fg_i_sended_gift, null);
        EventUtils.retisterEvent(this);
        ButterKnife.inject(this, view);
        handler = new MyHandler(this);
        list = new ArrayList<>();
        initAdapter();
        initData();
        return view;
    }

    @Override
    public void initData() {
        // Registers this fragment so the activity's refresh callback reaches onRefreshState;
        // onDestroy passes null to the same call.
        MyGiftDetailActivity.addOnRefreshListnner(this);

        setRefresh();
    }

    /**
     * 刷新加载数据
     */
    private void setRefresh() {
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        CommonUtil.get().playSVGAAnimation(getActivity(),mSVGAImg,"my_svge.svga");
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Scrolls to the top and restarts from page 1, so the response replaces the list.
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
                // The page number is raised before the request and lowered again if the request
                // fails, so the next load-more asks for the same page.
                getGiftList(++mPage);
            }
        });
        // The flag is static, so it is shared by all instances; onStop sets it back to true, so a
        // view created after a stop auto-refreshes again.
        if (isFirstEnter) {
            isFirstEnter = false;
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtils.unRetisterEvent(this);
        mAdapter = null;
        // Clears the static context only for the cached instance or when nothing is cached, so
        // destroying an older copy keeps the newer one's context.
        if (fragment == null || fragment.get() == this) {
            mContext = null;
        }
        MyGiftDetailActivity.addOnRefreshListnner(null);
        if (handler != null) {
            // A null token removes every pending message, so a queued PREPARE_DATA_SUCCEED is
            // dropped, and nulling handler makes later responses skip the send.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Sets up a single-column list over list only when it has rows; a click opens the detail
     * screen for that row's list id. With no rows, the empty view is set only if an adapter
     * already exists. Any exception is logged and swallowed.
     */
    private void initAdapter() {
        try {
            if (!list.isEmpty()) {
                mAdapter = new ISendedGiftAdapter(getActivity(), R.layout.item_i_sended_gift_img, list);
                GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
                mRecyclerview.setLayoutManager(manager);
                mRecyclerview.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Isend_Rs.ListBean listBean = list.get(position);

                        Intent intent = new Intent(getActivity(), MyGiftDetail2Activity.class);
                        intent.putExtra(getActivity()
                                .getString(R.string.gift_list_id), listBean.getList_id());
                        //让这个activity成为一个新任务
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(intent);
                        skipPoi = position;
                    }
                });
            } else {
                if (mAdapter != null) {
                    View view = CommonUtil.setNotDataLayout(getActivity(), R.mipmap.bg_not_data);
                    mAdapter.setEmptyView(view);
                }
            }
        } catch (Exception e) {
            LogUtils.showLog(e.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // With mAdapter null, the next response builds a new adapter for the newly bound
        // RecyclerView instead of updating the old one.
        mAdapter = null;

    }

    /**
     * 我发布的赠送礼品列表
     */
    private void getGiftList(int page) {
        int pageSize = 20;
        IJoined_Rq model = new IJoined_Rq(page, pageSize);
        getNetWork().startRequest3("gifts",
                "myRelease", model,
                new NetWorkMethods.ResultChangeListenner() {
                    @Override
                    public void onResult(BaseRespose respose, String resposeStr) {
                        // A refresh clears the old rows before parsing and a load-more keeps them,
                        // so with 40 rows shown and 20 returned a refresh ends at 20 rows and a
                        // load-more at 60.
                        if (!(list == null || list.isEmpty()) && !isLoadMore) {
                            list.clear();
                        }
                        isend_rs = MyApplicaiton.get().getGson()
                                .fromJson(resposeStr, Isend_Rs.class);
                        // Shadows the field and only picks the third argument to
                        // stopRefreshLayout: true for a null or empty page, false when rows came
                        // back.
                        List<Isend_Rs.ListBean> list = isend_rs != null ? isend_rs.getList() : null;
                        if (list != null && !list.isEmpty()) {
                            CommonUtil.stopRefreshLayout(mRefreshLayout, isLoadMore, false);
                        } else {
                            CommonUtil.stopRefreshLayout(mRefreshLayout, isLoadMore, true);
                        }
                        // Adding the rows is handed to the handler, which reads isend_rs. A
                        // response that arrives after onDestroy has set handler to null is
                        // dropped here.
                        if (handler != null) {
                            handler.sendSucessMessage(null, PREPARE_DATA_SUCCEED);
                        }

                    }

                    @Override
                    public void onError(BaseRespose respose, String resposeStr) {
                        // Keeps mPage at 1 or more: a failed load-more that asked for page 3 sets
                        // it back to 2, and a failed refresh leaves it alone.
                        if (isLoadMore && ISendedGiftFg.this.mPage > 1) {
                            ISendedGiftFg.this.mPage--;
                        }
                        CommonUtil.stopRefreshLayout(mRefreshLayout, isLoadMore, false);
                        CommonUtil.get().showNetWorkErrorToast(respose);
                    }
                });
    }

    @Override
    public void onRefreshState() {
        // Reloads from the first page as a refresh, so the result replaces the list.
        isLoadMore = false;
        mPage = 1;
        getGiftList(mPage);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Set back so the next view creation of any instance auto-refreshes.
        isFirstEnter = true;
    }

}
