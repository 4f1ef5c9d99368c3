package com.briradex.xunyan.listener;

import com.briradex.xunyan.customview.refreshLayout.SmartRefreshLayout;
import com.briradex.xunyan.customview.refreshLayout.api.RefreshLayout;
import com.briradex.xunyan.customview.refreshLayout.listener.OnRefreshLoadMoreListener;
import com.briradex.xunyan.model.general.Pager;
import com.briradex.xunyan.utils.CommonUtil;

/**
 * Paged list refresh: pull down reloads (onPullDown), pull up loads more (onPullUp), and
 * onPullUp(layout, pager) asks for the next page once a page has been loaded.
 */
public abstract class OnPullRefreshListener implements OnRefreshLoadMoreListener {

    public abstract void onPullDown();

    public abstract void onPullUp();

    public abstract void nextPager();

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        onPullDown();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        onPullUp();
    }

    public void onPullUp(SmartRefreshLayout refreshView, Pager pager) {
        if (pager == null) {
            // no page loaded yet: nothing to follow
            CommonUtil.stopRefreshLayout(refreshView, true, true);
            return;
        }
        nextPager();
    }
}
