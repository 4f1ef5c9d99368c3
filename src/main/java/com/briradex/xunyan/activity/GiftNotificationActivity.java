/*
 * Shows a paged list of gift notifications for a message type read from the launching intent.
 * Pages of 20 are loaded from the server by pull-to-refresh and load-more. A tapped item opens its
 * target and an item can be deleted. Network callbacks change mList and then post to MyHandler,
 * which pushes the list into the adapter. Deletion goes through CommonUtil, which calls back
 * onDeleteResult, and that posts the position saved at click time. mList, mPage, isLoadMore and
 * mDeletePosition are shared between the listeners and the callbacks.
 */
package com.briradex.xunyan.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.GiftNotificationActivityAdapter;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.customview.refreshLayout.SmartRefreshLayout;
import com.briradex.xunyan.customview.refreshLayout.api.RefreshLayout;
import com.briradex.xunyan.customview.refreshLayout.listener.OnRefreshLoadMoreListener;
import com.briradex.xunyan.model.message.GiftNotifitionDataBean;
import com.briradex.xunyan.model.requestmodel.GiftNotifitionRq;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.LogUtils;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:收货和发货消息通知页面
 * <p/>
 */

public class GiftNotificationActivity extends BaseActivity implements CommonUtil.OnDeleteListenter {


    @InjectView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @InjectView(R.id.mSmRL)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The same list instance is given to the adapter, so clearing or adding here changes the
     * adapter's data before setNewData refreshes the view.
     */
    List<GiftNotifitionDataBean.GiftNotifitionItem> mList;
    private GiftNotificationActivityAdapter mGiftNotificationActivityAdapter;
    private GiftNotifitionDataBean mGiftNotifitionDataBean;
    /**
     * Read once from the "msg_type" extra, or -1 if the extra is absent, and sent unchanged with
     * every page request.
     */
    private int mMsg_type;
    /**
     * The page number starts at 1. Refresh resets it to 1, load-more increments it, and a failed
     * load-more decrements it.
     */
    private int mPage = 1;
    /**
     * Decides whether a successful response replaces the list or appends to it. It also tells
     * stopRefreshLayout which indicator to stop.
     */
    private boolean isLoadMore = false;

    private static final int GIFT_DATA_SUCCEED = 0;
    private static final int DELETE_SYSTEM_CODE = 1;

    private MyHandler handler;
    /**
     * Set when a delete is requested and read back when onDeleteResult arrives.
     */
    private int mDeletePosition;
    @InjectView(R.id.mSVGAImg)
    SVGAImageView mSVGAImg;

    /**
     * 空视图
     */
    private void setNotDataView() {
        // An empty view is installed only while the list is empty. This runs when the adapter is
        // created and again after each delete.
        if (mList.isEmpty()) {//没有数据
            View noDataView = getLayoutInflater().inflate(R.layout.item_dynamic_nomar, null);
            ImageView iv_not_data = noDataView.findViewById(R.id.iv_not_data);
            TextView tv_not_data = noDataView.findViewById(R.id.tv_not_data);
            iv_not_data.setBackgroundResource(R.drawable.ic_not_participant);
            tv_not_data.setText(getString(R.string.no_data_code));
            mGiftNotificationActivityAdapter.setEmptyView(noDataView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_notification);
        // Created before any request starts, so callbacks can post to it.
        handler = new MyHandler(this);
        ButterKnife.inject(this);
        settingTitle("收发礼品通知");
        // Must exist before initAdapter, which hands it to the adapter and checks it for
        // emptiness.
        mList = new ArrayList<>();
        initAdapter();
        // Reads the message type before setRefresh, whose first load builds a request from it.
        get_Intent();
        setRefresh();
        initData();
    }


    @Override
    public void initData() {
        super.initData();
    }

    /**
     * onTaskOk receives the activity as its first argument, so the handler can reach the
     * activity's list and adapter.
     */
    static class MyHandler extends TaskHandler<GiftNotificationActivity> {

        public MyHandler(GiftNotificationActivity object) {
            super(object);
        }

        @Override
        public void onTaskOk(GiftNotificationActivity object, Message msg) {
            super.onTaskOk(object, msg);
            switch (msg.arg1) {
                case GIFT_DATA_SUCCEED:
                    object.mGiftNotificationActivityAdapter.setNewData(object.mList);
                    break;

                case DELETE_SYSTEM_CODE:
                    // arg2 carries the position stored in mDeletePosition. If that position is no
                    // longer in the list (for example size 3 and position 3), nothing is removed,
                    // but the empty view is still reconsidered.
                    int deletePosition = msg.arg2;
                    if (object.mList != null) {
                        if (object.mList.size() > deletePosition) {
                            object.mList.remove(deletePosition);
                            object.mGiftNotificationActivityAdapter.notifyDataSetChanged();
                        }
                        object.setNotDataView();
                    }
                    break;
            }
            if (msg.what == GIFT_DATA_SUCCEED) {
                object.mGiftNotificationActivityAdapter.setNewData(object.mList);
            }
        }
    }

    private void setRefresh() {

        // Keeps the footer from following the content once there is no more data.
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 in replace mode.
                isLoadMore = false;
                mPage = 1;
                getGiftNotification(mPage);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                // The page number is advanced before the request is made and is stepped back
                // when the request fails.
                getGiftNotification(++mPage);
            }
        });
        // Starts the first load through the refresh path.
        mRefreshLayout.autoRefresh();
    }

    private void get_Intent() {
        mMsg_type = getIntent().getIntExtra("msg_type", -1);
    }


    private void getGiftNotification(int page) {
        int user_id = MyApplicaiton.get().getUserID();
        // The arguments are the user id, the message type, a page size of 20 and the page number.
        GiftNotifitionRq giftNotifitionRq = new GiftNotifitionRq(user_id, mMsg_type, 20, page);
        InterfaceMethods.giftNotification(giftNotifitionRq, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {

                // A refresh drops the old items before adding the new ones, while load-more keeps
                // them. For example, two full pages give 20 items after a refresh and 40 after one
                // load-more.
                if (mList != null && !mList.isEmpty() && !isLoadMore) {
                    mList.clear();
                }


                mGiftNotifitionDataBean = MyApplicaiton.get().getGson().fromJson(resposeStr, GiftNotifitionDataBean.class);
                List<GiftNotifitionDataBean.GiftNotifitionItem> list = mGiftNotifitionDataBean.getList();
                // The third argument to stopRefreshLayout is true only when the page came back
                // null or empty.
                if (list != null && !list.isEmpty()) {
                    mList.addAll(list);
                    CommonUtil.stopRefreshLayout(mRefreshLayout, isLoadMore, false);
                } else {
                    CommonUtil.stopRefreshLayout(mRefreshLayout, isLoadMore, true);
                }

                LogUtils.showLog("" + mGiftNotifitionDataBean);
                // handler is null after onDestroy, so a response that arrives late does not post.
                if (handler != null) {
                    handler.sendSucessMessage(GIFT_DATA_SUCCEED);
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                // Stepping back makes the next load-more ask for the same page again. For example,
                // mPage goes 2 to 3, the request fails, mPage returns to 2, and the next load-more
                // requests page 3 again.
                if (isLoadMore && mPage > 1) {
                    mPage--;
                }
                CommonUtil.stopRefreshLayout(mRefreshLayout, isLoadMore, false);
            }
        });
    }

    private void initAdapter() {
        // Called only from onCreate right after mList is created empty, so the else branch is the
        // one that runs.
        if (mList != null && !mList.isEmpty()) {
            mGiftNotificationActivityAdapter.notifyDataSetChanged();
        } else {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            mRecyclerview.setLayoutManager(manager);
            mGiftNotificationActivityAdapter = new GiftNotificationActivityAdapter(this, R.layout.adapter_gift_notification_item, mList);
            mRecyclerview.setAdapter(mGiftNotificationActivityAdapter);
            mGiftNotificationActivityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    TextView tv_read_dot = view.findViewById(R.id.tv_read_dot);
                    tv_read_dot.setVisibility(View.GONE);//消除红点 已读消息
                    GiftNotifitionDataBean.GiftNotifitionItem giftNotifitionItem = mList.get(position);
                    Intent intent = null;
                    // Hides the red dot and marks the item read in the local list only.
                    giftNotifitionItem.setIs_read(1);
                    String url_type = giftNotifitionItem.getUrl_type();
                    String url = giftNotifitionItem.getUrl();


                    // "gift_my" and "gift_get" open detail screens with the url parsed as an int
                    // id, and Integer.parseInt throws NumberFormatException if the url is not a
                    // decimal integer. "friend" opens the url with a VIEW intent. An empty or
                    // other type opens nothing.
                    if (!TextUtils.isEmpty(url_type)) {
                        if (url_type.equals("gift_my")) {
                            intent = new Intent(GiftNotificationActivity.this, MyGiftDetailActivity.class);
                            intent.putExtra(MyApplicaiton.get().getString(R.string.gift_list_id), Integer.parseInt(url));
                        } else if (url_type.equals("gift_get")) {
                            intent = new Intent(GiftNotificationActivity.this, GiftDetailActivity.class);
                            intent.putExtra(MyApplicaiton.get().getString(R.string.gift_list_id), Integer.parseInt(url));
                        } else if (url_type.equals("friend")) {
                            intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);
                        }
                    }
                    if (intent != null) {
                        startActivity(intent);
                    }
                }
            });

            setNotDataView();

            // Saves the position and registers this activity for the result, then asks CommonUtil
            // to delete the message by id. The list only changes once onDeleteResult comes back.
            mGiftNotificationActivityAdapter.setOnPopItemListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mDeletePosition = position;
                    CommonUtil.addOnDeleteListenter(GiftNotificationActivity.this);
                    int user_id = MyApplicaiton.get().getUserID();
                    GiftNotifitionDataBean.GiftNotifitionItem giftNotifitionItem = mList.get(position);
                    int message_id = giftNotifitionItem.getMessage_id();
                    CommonUtil.deleteChatRecord(user_id, "system", 2, String.valueOf(message_id));
                }
            });
        }
    }


    @Override
    public void onDeleteResult() {

        if (handler != null) {//刷新adapter
            // The stored position travels as arg2, so the removal happens in onTaskOk.
            handler.sendSucessMessage(null, DELETE_SYSTEM_CODE, mDeletePosition);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops pending messages and nulls the handler so the null checks in the callbacks
            // skip posting after destroy.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }
}
