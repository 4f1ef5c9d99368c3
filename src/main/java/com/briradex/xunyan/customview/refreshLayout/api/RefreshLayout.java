package com.briradex.xunyan.customview.refreshLayout.api;

import android.view.ViewGroup;

/**
 * 刷新布局对外接口，刷新与加载回调中传给监听者
 */
public interface RefreshLayout {

    ViewGroup getLayout();

    void finishRefresh();

    void finishLoadMore();
}
