/*
 * Shows a paged list of gifts the user joined, with pull-to-refresh and load-more. Those callbacks
 * set isLoadMore and mPage and call getGiftList. Each response clears list on a refresh, stops the
 * refresh layout and parses the JSON into iJoined_rs, and MyHandler then appends those rows to
 * list and hands it to the adapter. The static isFirstEnter flag, reset in onStop, makes the next
 * view creation refresh by itself.
 */
package com.briradex.xunyan.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.GiftDetailActivity;
import com.briradex.xunyan.adapter.IParticipationGiftAdapter;
import com.briradex.xunyan.base.BaseFg;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.customview.refreshLayout.SmartRefreshLayout;
import com.briradex.xunyan.customview.refreshLayout.api.RefreshLayout;
import com.briradex.xunyan.customview.refreshLayout.listener.OnRefreshLoadMoreListener;
import com.briradex.xunyan.model.requestmodel.IJoined_Rq;
import com.briradex.xunyan.model.resultmodel.IJoined_Rs;
import com.briradex.xunyan.model.resultmodel.IPartcipationGift_Rs;
import com.briradex.xunyan.network.NetWorkMethods;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.LogUtils;
import com.opensource.svgaplayer.SVGAImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:我参与的礼物
 */

public class IParticipationGiftFg extends BaseFg {
    private static final int PREPARE_DATA_SUCCEED = 0;
    /**
     * Held weakly, so the fragment can be collected while unused; getInatance then replaces the
     * reference with one to a new fragment.
     */
    private static WeakReference<IParticipationGiftFg> fragment;
    /**
     * Static and overwritten on every getInatance call; released in onDestroy.
     */
    private static Context mContext;
    SmartRefreshLayout mRefreshLayout;
    SVGAImageView mSVGAImg;
    RecyclerView mRecyclerview;
    private View view;
    /**
     * One-based page number sent with each request; load-more advances it and refresh resets it to
     * 1.
     */
    private int mPage = 1;
    private List<IPartcipationGift_Rs> data;
    /**
     * True while the pending request is a load-more, so its rows are appended instead of replacing
     * the list.
     */
    private boolean isLoadMore = false;
    private IParticipationGiftAdapter mAdapter;
    private MyHandler handler;
    private IJoined_Rs iJoined_rs;
    private List<IJoined_Rs.ListBean> list;
    private static  boolean isFirstEnter = true;

    public static WeakReference<IParticipationGiftFg> getInatance(Context context) {
        mContext = context;
        if (fragment == null || fragment.get() == null) {
            fragment = new WeakReference<IParticipationGiftFg>(new IParticipationGiftFg());
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fg_i_participation_gift, null);
        ButterKnife.inject(this, view);
        // The handler and the list are created before initAdapter and initData, so the adapter
        // gets a non-null list and responses have a handler to post to.
        handler = new MyHandler(this);
        list = new ArrayList<>();
        initAdapter();
        initData();
        return view;
    }

    @Override
    public void initData() {
        setRefresh();
    }

    private void setRefresh() {
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        CommonUtil.get().playSVGAAnimation(getActivity(), mSVGAImg, "my_svge.svga");
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRecyclerview.smoothScrollToPosition(0);
                isLoadMore = false;
                mPage = 1;
                getGiftList(mPage);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The guard avoids scrolling to position -1 when the adapter is empty.
                if (mAdapter != null && mAdapter.getItemCount() >= 1) {
                    mRecyclerview.smoothScrollToPosition(mAdapter.getItemCount()-1);
                }
                isLoadMore = true;
                mPage++;
                getGiftList(mPage);
            }
        });
        // Only the first view creation after onStop refreshes by itself; later ones start from the
        // new empty list until the user pulls.
        if(isFirstEnter){
            isFirstEnter=false;
            mRefreshLayout.autoRefresh();
        }
    }

    private void getGiftList(final int page) {
        IJoined_Rq model = new IJoined_Rq(page, 20);
        getNetWork().startRequest3("gifts", "gift_my_join", model, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String result) {
                // On a refresh the old rows are dropped before the new page is added. After pages
                // 1 and 2 with 20 and 15 rows, list holds 35, and a refresh leaves only the 20
                // rows of page 1 once MyHandler runs.
                if (list != null && !list.isEmpty() && !isLoadMore) {
                    list.clear();
                }
                // The layout is stopped once based on the raw text and again based on the parsed
                // list; the last argument is true when nothing came back.
                if (!TextUtils.isEmpty(result)) {
                    CommonUtil.stopRefreshLayout(mRefreshLayout, isLoadMore, false);
                } else {
                    CommonUtil.stopRefreshLayout(mRefreshLayout, isLoadMore, true);
                }
                // The response is parsed even when result is empty, and getList is read only when
                // iJoined_rs is not null.
                iJoined_rs = MyApplicaiton.get().getGson().fromJson(result, IJoined_Rs.class);
                List<IJoined_Rs.ListBean> items = iJoined_rs != null ? iJoined_rs.getList() : null;
                if (items == null || items.isEmpty()) {
                    CommonUtil.stopRefreshLayout(mRefreshLayout, isLoadMore, true);
                } else {
                    CommonUtil.stopRefreshLayout(mRefreshLayout, isLoadMore, false);
                }
                // handler is null after onDestroyView, so a response that arrives after the view
                // is gone posts nothing.
                if (handler != null) {
                    handler.sendSucessMessage(null, PREPARE_DATA_SUCCEED);
                }
            }

            @Override
            public void onError(BaseRespose response, String result) {
                CommonUtil.get().showNetWorkErrorToast(response);
                // A failed load-more steps mPage back, so the next load-more asks for the same
                // page again; a failure on page 3 leaves mPage at 2.
                if (isLoadMore) {
                    mPage--;
                }
                CommonUtil.stopRefreshLayout(mRefreshLayout, isLoadMore, false);
            }
        });
    }

    private void initAdapter() {
        try {
            // The adapter is given the same list object that onResult clears and MyHandler fills.
            mAdapter = new IParticipationGiftAdapter(getActivity(), R.layout.item_i_partcipation_gift_img, list);
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
            mRecyclerview.setLayoutManager(mLayoutManager);
            mRecyclerview.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    IJoined_Rs.ListBean listBean=list.get(position);
                    Intent intent=new Intent(getActivity(), GiftDetailActivity.class);
                    intent.putExtra(MyApplicaiton.get().getString(R.string.gift_list_id),listBean.getList_id());
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            LogUtils.showLog(e.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // Removes pending result messages and drops the handler, so onResult stops posting to a
        // fragment without views.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler=null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Resetting the shared flag makes the next onCreateView trigger autoRefresh again.
        isFirstEnter=true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static context only if this is the fragment getInatance currently holds, or
        // if no reference exists, so destroying an old instance does not clear the context set for
        // a newer one.
        if (fragment == null || fragment.get() == this) {
            mContext = null;
        }
    }

    /**
     * Handles the success message posted from onResult for the fragment given to the constructor;
     * onTaskOk switches on msg.arg1, and PREPARE_DATA_SUCCEED is its only case.
     */
    static class MyHandler extends TaskHandler<IParticipationGiftFg> {
        public MyHandler(IParticipationGiftFg object) {
            super(object);
        }

        @Override
        public void onTaskOk(IParticipationGiftFg iParticipationGiftFg, Message msg) {
            super.onTaskOk(iParticipationGiftFg, msg);
            switch (msg.arg1) {
                case PREPARE_DATA_SUCCEED:
                    if (iParticipationGiftFg.list == null) {
                        iParticipationGiftFg.list = new ArrayList<>();
                    }
                    if (iParticipationGiftFg.iJoined_rs != null && iParticipationGiftFg.iJoined_rs.getList() != null) {
                        // Appends the page parsed in the latest onResult. On a refresh, onResult
                        // has already emptied list, so rows pile up only across load-mores.
                        iParticipationGiftFg.list.addAll(iParticipationGiftFg.iJoined_rs.getList());
                    }
                    // If no adapter exists, for example because initAdapter threw and only logged
                    // the error, one is built now over list; otherwise setNewData hands list to
                    // the existing adapter.
                    if (iParticipationGiftFg.mAdapter == null) {
                        iParticipationGiftFg.initAdapter();
                    } else {
                        iParticipationGiftFg.mAdapter.setNewData(iParticipationGiftFg.list);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
