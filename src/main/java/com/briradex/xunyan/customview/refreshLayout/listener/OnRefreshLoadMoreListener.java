package com.briradex.xunyan.customview.refreshLayout.listener;

import com.briradex.xunyan.customview.refreshLayout.api.RefreshLayout;

/**
 * 下拉刷新与上拉加载回调
 */
public interface OnRefreshLoadMoreListener {

    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
