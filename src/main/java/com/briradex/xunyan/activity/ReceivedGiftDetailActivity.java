/*
 * Shows one received gift's picture, count and total earnings above a paged list of its detail
 * records, loaded from the server 20 at a time. onCreate reads the gift id, builds the adapter
 * over mDetailBeans and fetches page 1. Pull-to-refresh goes back to page 1; load-more asks for
 * the next page. Each successful reply is parsed with the application's Gson. The header is then
 * refreshed, and the page's records either replace or extend the shared list, depending on
 * isLoadMore.
 */
package com.briradex.xunyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.ReceivedGiftDetailAdapter;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.customview.refreshLayout.SmartRefreshLayout;
import com.briradex.xunyan.customview.refreshLayout.api.RefreshLayout;
import com.briradex.xunyan.customview.refreshLayout.listener.OnRefreshLoadMoreListener;
import com.briradex.xunyan.model.requestmodel.MyGiftDetailRq;
import com.briradex.xunyan.model.resultmodel.MyReceivedGiftDetailRs;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.SpannableUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 已收到的礼物的详情
 */

public class ReceivedGiftDetailActivity extends BaseActivity {

    ImageView ivGiftImg;
    ImageView iv_gift_img_bg;
    TextView tvGiftNum;
    TextView tvTotalEarnings;
    RecyclerView mRecyclerview;
    SmartRefreshLayout mSmRL;
    /**
     * Holds the gift id from the intent, or -1 when the extra is missing; either value is sent to
     * the server as is.
     */
    private int mGiftId;
    /**
     * This list is passed to the adapter and changed only in place. That is why
     * notifyDataSetChanged shows every clear and addAll.
     */
    private ArrayList<MyReceivedGiftDetailRs.DetailBean> mDetailBeans;
    /**
     * The 1-based page number of the latest request.
     */
    private int mPage = 1;
    /**
     * Decides two things when a reply arrives: whether records are appended or replace the list,
     * and which end of the refresh layout is stopped.
     */
    private boolean isLoadMore;
    private ReceivedGiftDetailAdapter receivedGiftDetailAdapter;
    private boolean isFirstEnter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_received_gift_detail);
        ButterKnife.inject(this);
        setWhiteToobar("礼品明细");

        Intent intent = getIntent();
        mGiftId = intent.getIntExtra(MyApplicaiton.get().getString(R.string.gift_list_id), -1);
        mDetailBeans = new ArrayList<>();
        initAdapter();
        initData();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(manager);
        receivedGiftDetailAdapter = new ReceivedGiftDetailAdapter(this, R.layout.item_received_gift_detail, mDetailBeans);
        mRecyclerview.setAdapter(receivedGiftDetailAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // The background is set from a local resource before the network request starts.
        GlideUtils.initNoDefaultResImg(R.mipmap.bg_received_gift_detail, iv_gift_img_bg);
        getMyGiftDetail(mPage);
        setRefresh();
    }

    private void setRefresh() {
        mSmRL.setEnableFooterFollowWhenNoMoreData(false);
        mSmRL.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Scrolls to the top, then fetches page 1. Its reply clears the old rows.
                mRecyclerview.smoothScrollToPosition(0);
                isLoadMore = false;
                mPage = 1;
                getMyGiftDetail(mPage);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (receivedGiftDetailAdapter != null) {
                    int itemCount = receivedGiftDetailAdapter.getItemCount();
                    if (itemCount >= 1) {
                        mRecyclerview.smoothScrollToPosition(itemCount - 1);
                    }
                }
                isLoadMore = true;
                // This has the same effect as mPage++. The first load-more turns page 1 into page
                // 2.
                mPage = ++mPage;
                getMyGiftDetail(mPage);
            }
        });
        if (isFirstEnter) {
            isFirstEnter = false;
            mSmRL.autoRefresh();
        }
    }

    private void getMyGiftDetail(int page) {
        MyGiftDetailRq myGiftDetailRq = new MyGiftDetailRq();
        myGiftDetailRq.setGift_id(mGiftId);
        myGiftDetailRq.setPage(page);
        // Page size is 20 records.
        myGiftDetailRq.setLimit(20);
        InterfaceMethods.requestMyGetDetail(myGiftDetailRq, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                // The list is cleared only when the reply arrives, so the old rows stay visible
                // during a refresh.
                if (mDetailBeans != null && !mDetailBeans.isEmpty() && !isLoadMore) {
                    mDetailBeans.clear();
                }
                // The raw response text is parsed again into the full result type; the BaseRespose
                // argument is not used on this path.
                MyReceivedGiftDetailRs myReceivedGiftDetailRs = MyApplicaiton.get().getGson().fromJson(resposeStr, MyReceivedGiftDetailRs.class);
                setPageData(myReceivedGiftDetailRs);
            }

            @Override
            public void onError(BaseRespose respose) {
                CommonUtil.get().showNetWorkErrorToast(respose);
                // On a failed load-more the page counter is stepped back, so the page is asked
                // for again.
                if (isLoadMore && mPage > 1) {
                    mPage--;
                }
                CommonUtil.stopRefreshLayout(mSmRL, isLoadMore, false);
            }
        });
    }

    private void setPageData(MyReceivedGiftDetailRs myReceivedGiftDetailRs) {
        // A null parse result returns before stopRefreshLayout is reached, so the refresh
        // indicator keeps running.
        if (myReceivedGiftDetailRs == null) {
            return;
        }
        String image = myReceivedGiftDetailRs.getImage();
        if (!TextUtils.isEmpty(image)) {
            GlideUtils.initNoDefaultImg(image, ivGiftImg);
        }
        int num = myReceivedGiftDetailRs.getNum();
        // The literal "x" is prefixed to the count as text. For example, num 5 gives "x5".
        String giftNumStr = "x" + num;
        // Both colours are fully opaque ARGB values and form the two ends of the gradient.
        SpannableStringBuilder radiusGradientSpan = SpannableUtil.getRadiusGradientSpan(giftNumStr, 0xfffcfe40, 0xfffd3bff);
        tvGiftNum.setText(radiusGradientSpan);

        String totalEarningsText = "共收益：" + myReceivedGiftDetailRs.getTotal() + "寻颜币";

        // The prefix 共收益： is four characters long, so the span runs from index 4 to the end and
        // covers the amount and the unit. For example, a total of 120 gives a 10-character string,
        // styled from index 4 to 10.
        SpannableUtil.giftMessageContentView2(tvTotalEarnings, totalEarningsText, 4, totalEarningsText.length());
        List<MyReceivedGiftDetailRs.DetailBean> detail = myReceivedGiftDetailRs.getDetail();
        // A null or empty page stops the refresh layout with true. This is the only call that
        // passes true.
        if (detail == null || detail.isEmpty()) {
            CommonUtil.stopRefreshLayout(mSmRL, isLoadMore, true);
        } else {
            CommonUtil.stopRefreshLayout(mSmRL, isLoadMore, false);
        }
        if (detail != null) {
            mDetailBeans.addAll(detail);
        }
        // The whole list is redrawn after either a replace or an append.
        receivedGiftDetailAdapter.notifyDataSetChanged();
    }
}
