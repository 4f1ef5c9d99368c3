/*
 * Shows the current user's blacklist as a paged list that can be refreshed by pulling down and
 * extended by pulling up. queryForAll sends a request for one page of 15 entries, and
 * onNetWorkSucceed handles the reply. A reply for page 1 replaces the shared list, and a reply for
 * any later page is appended to it. The last pager received from the server sets which page the
 * next pull-up asks for. When a blacklist removal succeeds, the list is reloaded from page 1.
 */
package com.briradex.xunyan.activity.androiddesign.sub;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.BaseActivity;
import com.briradex.xunyan.adapter.BlackFriendAdapter;
import com.briradex.xunyan.customview.refreshLayout.SmartRefreshLayout;
import com.briradex.xunyan.listener.OnPullRefreshListener;
import com.briradex.xunyan.method.UserMethod;
import com.briradex.xunyan.model.general.Pager;
import com.briradex.xunyan.model.requestmodel.GetBlackFriends_Rq;
import com.briradex.xunyan.model.resultmodel.BlackFriend_Rs;
import com.briradex.xunyan.model.resultmodel.GetBlackFriends_Rs;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class BlackFriendActivity extends BaseActivity {

    /**
     * Holds the list view that the adapter fills, and is also passed to CommonUtil to end the
     * refresh or load-more animation.
     */
    private SmartRefreshLayout refreshView;
    /**
     * The one list the adapter is built on, so it is changed in place rather than replaced.
     */
    private List<BlackFriend_Rs> list = new ArrayList<>();
    /**
     * Paging info from the latest reply. It stays null until the first reply arrives.
     */
    private Pager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_friend);
    }

    @Override
    protected void initView() {
        setTitle("黑名单");
        refreshView = findView(R.id.refreshLayout);
    }

    @Override
    protected void initData() {
        // The first load always starts from page 1, so the reply goes through the reset path.
        queryForAll(1);
    }

    @Override
    protected void initListener() {
        refreshView.setOnRefreshLoadMoreListener(refreshListener);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds the request for one page of the current user's blacklist with a fixed size of 15, and
     * sends it with this activity as the callback.
     */
    private void queryForAll(int page){
        GetBlackFriends_Rq blackFriends_rq = new GetBlackFriends_Rq();
        blackFriends_rq.setUid(UserMethod.getUser().getUid());
        blackFriends_rq.setPage(page);
        blackFriends_rq.setNum(15);

        InterfaceMethods.requestBlackFriends(blackFriends_rq,this);
    }

    /**
     * Clears and refills the existing list instead of assigning a new one, so the adapter that
     * holds it sees the new rows. It then scrolls back to the top for the fresh first page.
     */
    private void resetList(List<BlackFriend_Rs> list_result) {
        list.clear();
        list.addAll(list_result);
        ((RecyclerView)refreshView.getRefreshableView()).smoothScrollToPosition(0);
    }

    /**
     * Creates the adapter and layout manager on the first call only. Later calls just notify the
     * adapter that the shared list has changed.
     */
    private void notifyDataSetChanged() {
        RecyclerView listView = refreshView.getRefreshableView();

        BaseQuickAdapter adapter = (BaseQuickAdapter) listView.getAdapter();
        if (adapter == null) {
            adapter = new BlackFriendAdapter(this, list);
            listView.setLayoutManager(new LinearLayoutManager(this));
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNetWorkSucceed(String method, Object obj) {
        if(method.equals("chat_get_page_black_friend")){
            GetBlackFriends_Rs getBlackFriends_rs = MyApplicaiton.get().getGson().fromJson(((BaseRespose)obj).getResposeStr(),GetBlackFriends_Rs.class);
            List<BlackFriend_Rs> list_result = getBlackFriends_rs.getList();
            pager = getBlackFriends_rs.getPage();

            // A page-1 reply, from the first load, a pull-down or a reload after removal, replaces
            // the rows. For example, a page-3 reply is appended to pages 1 and 2.
            if(pager.getPage()==1){
                resetList(list_result);
            }else {
                list.addAll(list_result);
            }
            notifyDataSetChanged();
            // Tells the refresh helper whether this was a load-more (page above 1) and whether the
            // page came back empty.
            CommonUtil.stopRefreshLayout(refreshView,pager.getPage()>1?true:false,list_result.isEmpty());
        }else if(method.equals("chat_remove_black_friend")){
            queryForAll(1);
        }
    }

    private OnPullRefreshListener refreshListener = new OnPullRefreshListener(){
        @Override
        public void onPullDown() {
            queryForAll(1);
        }

        @Override
        public void onPullUp() {
            super.onPullUp(refreshView,pager);
        }

        @Override
        public void nextPager() {
            // Asks for the page after the last one received. For example, after page 2 has loaded,
            // this requests page 3.
            queryForAll(pager.getPage() + 1);
        }
    };
}
