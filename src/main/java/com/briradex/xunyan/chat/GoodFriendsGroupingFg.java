/*
 * Shows the friends of the first friend group in a single-column list, read from the Realm
 * database, with a server request as fallback when the database holds no groups. Pull-to-refresh
 * and the UPDATE_BY_HTTP event fetch from the server, and the response is saved back to Realm as
 * group entities. Both paths fill friendList and post PREPARE_DATA_SUCCEED through MyHandler,
 * whose onTaskOk builds a fresh adapter and click listener. clearData resets the list, the adapter
 * and the shared instance that getInatance hands out.
 */
package com.briradex.xunyan.chat;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.ChatFriendsAdapter;
import com.briradex.xunyan.base.BaseFg;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.customview.refreshLayout.SmartRefreshLayout;
import com.briradex.xunyan.customview.refreshLayout.api.RefreshLayout;
import com.briradex.xunyan.customview.refreshLayout.listener.OnRefreshLoadMoreListener;
import com.briradex.xunyan.db.realm.entity.GroupListEntity;
import com.briradex.xunyan.db.realm.entity.MyFriendListEntity;
import com.briradex.xunyan.db.realm.operration.ChatMessageOperation;
import com.briradex.xunyan.eventbus.GoodsFriendGroupEvent;
import com.briradex.xunyan.model.requestmodel.GoodFriendsAllModel_Rq;
import com.briradex.xunyan.model.resultmodel.GoodsFriendList_Rs;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.LogUtils;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodFriendsGroupingFg extends BaseFg {
    /**
     * Value of msg.arg1 that onTaskOk reacts to; any other value is ignored.
     */
    private static final int PREPARE_DATA_SUCCEED = 0;
    RecyclerView mRecyclerview;
    private ChatFriendsAdapter mAdapter;
    private List<MyFriendListEntity> friendList;
    private Realm realm;
    private View view;
    SmartRefreshLayout mRefreshLayout;
    private MyHandler myHandler;
    private static WeakReference<GoodFriendsGroupingFg> groupingFg;

    /**
     * Builds the fragment lazily on the first call. clearData() sets the shared reference back to
     * null, so a later call creates a new fragment; so does a referent already collected (a page
     * never shown is not destroyed, so clearData() never runs for it).
     */
    public static WeakReference<GoodFriendsGroupingFg> getInatance() {
        if (null == groupingFg || groupingFg.get() == null) {
            groupingFg = new WeakReference<GoodFriendsGroupingFg>(new GoodFriendsGroupingFg());
        }
        return groupingFg;
    }
    //　分组中好友添加和被好友添加监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendRequestEvent(GoodsFriendGroupEvent event) {
        int instruct = event.getInstruct();
        switch (instruct) {
            case GoodsFriendGroupEvent.UPDATE_BY_DB:
            case GoodsFriendGroupEvent.CHANGE_FRIEND:
                getFriendsByRealm();
                break;
            case GoodsFriendGroupEvent.ADD_NEW_FRIEND:
                addNewFriend(event);
                break;
            case GoodsFriendGroupEvent.UPDATE_BY_HTTP:
                getGroupsByHttp();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed fragment. clearData also drops the
        // shared reference, so the next getInatance call builds a new fragment.
        EventUtils.unRetisterEvent(this);
        clearData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fg_goods_friends_group, null);
        EventUtils.retisterEvent(this);
        // Injection must come before initData, because setRefresh uses mRefreshLayout. The handler
        // must exist first too, since eventNotify sends nothing while myHandler is null.
        ButterKnife.inject(this, view);
        myHandler = new MyHandler(this);
        initData();
        return view;

    }

    @Override
    public void initData() {
        realm = MyApplicaiton.get().getRealm();
        friendList = new ArrayList<>();
        setRefresh();
        getFriendsByRealm();

    }

    /**
     * 初始化 刷新组件
     */
    private void setRefresh() {
        // Load-more is switched off, so only pull-down refresh, which goes to the server, is
        // active.
        mRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LogUtils.showLog("网络获取好友列表");
                getGroupsByHttp();

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Fetches nothing: it only ends the load-more animation after 1000 ms.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
    }

    /**
     * 从数据库获取分组的好友列表数据，没有数据时走网络请求
     */
    private void getFriendsByRealm() {
        // Drops the old list and adapter before the query, and also clears the shared instance
        // reference.
        clearData();
        ChatMessageOperation.get().getAllGroupFriend(getActivity(), MyApplicaiton.get().getRoomType(), new ChatMessageOperation.OnModelResultListenner() {
            @Override
            public void onResult(Object object) {
                CommonUtil.stopRefreshLayout(mRefreshLayout, false, false);
                List<GroupListEntity> groupListEntityList = (List<GroupListEntity>) object;
                // A null or empty group list means nothing is cached, so the server is asked
                // instead. Otherwise only the first group's friends are shown.
                if (groupListEntityList == null || groupListEntityList.size() == 0) {
                    // 调用网络请求
                    getGroupsByHttp();
                } else {
                    // 解析
                    friendList = groupListEntityList.get(0).getList();
                    LogUtils.showLog("---------" + friendList.size());
                    eventNotify();
                }

            }
        });
    }

    /**
     * 网络请求从接口获取分组的好友列表数据
     */
    private void getGroupsByHttp() {
        // Asks for the current user's groups of type "friend".
        GoodFriendsAllModel_Rq model = new GoodFriendsAllModel_Rq(MyApplicaiton.get().getUserID(), "friend");
        InterfaceMethods.requestGroupsByHttp(model, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                clearData();
                CommonUtil.stopRefreshLayout(mRefreshLayout, false, false);
                prepareGroupList(resposeStr);
            }

            @Override
            public void onError(BaseRespose respose) {
                // On failure only a toast is shown; the list and cached data stay as they were.
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }

    /**
     * @param resposeStr 请求成功返回的数据
     */
    private void prepareGroupList(String resposeStr) {
        // A null parse result leaves the screen unchanged. With no group the list shows no
        // friends.
        GoodsFriendList_Rs goodsFriendList_rs = MyApplicaiton.get().getGson().fromJson(resposeStr, GoodsFriendList_Rs.class);
        if (goodsFriendList_rs != null) {
            List<GoodsFriendList_Rs.FriendBean> friends = goodsFriendList_rs.getFriend();
            // Writing the friend beans back to JSON and parsing them as GroupListEntity maps the
            // same fields onto the Realm entity type that saveRealmObjectList stores.
            String friendsJson = getGson().toJson(friends);

            List<GroupListEntity> groupList = getGson().fromJson(friendsJson, new TypeToken<List<GroupListEntity>>() {
            }.getType());
            GoodsFriendList_Rs.FriendBean friendBean = friends.isEmpty() ? null : friends.get(0);
            // Every group returned is saved, but only the first group's friends are displayed.
            ChatMessageOperation.get().saveRealmObjectList(groupList);// 保存分组列表
            friendList = friendBean != null ? friendBean.getList() : new ArrayList<MyFriendListEntity>();
            eventNotify();
        }
    }

    private void addNewFriend(GoodsFriendGroupEvent event) {
        MyFriendListEntity entity = event.getEntity();
        // A new friend is added only if some friend already in the list has the same team_id. With
        // one match or several it is added once, because the loop breaks at the first. An empty
        // list never takes an entity.
        if (entity != null && friendList != null) {
            int team_id = entity.getTeam_id();
            for (int i = 0; i < friendList.size(); i++) {
                MyFriendListEntity friend = friendList.get(i);
                int friendTeamId = friend.getTeam_id();
                if (friendTeamId == team_id) {
                    friendList.add(entity);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    // Leaving the loop right after the add also keeps the loop from reaching the
                    // entity it just appended.
                    break;
                }

            }
        }
    }


    private void initListenter() {
        mAdapter.setOnItemClickListener(new ChatFriendsAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Position is read straight from friendList, so the clicked row has to line up
                // with friendList's order, the list the adapter was built from.
                MyFriendListEntity entity = friendList.get(position);
                CommonUtil.get().goChattingActivity(getActivity(), "friends_list", entity.getUid(),
                        entity.getNickname(), entity.getLogo(), entity.getAuth_icon());
            }
        });

    }


    private void initAdapter() {
        mAdapter = null;
        // A span count of 1 makes the grid a plain single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        mRecyclerview.setLayoutManager(gridLayoutManager);//设置为一个一行的网格显示
        // A new adapter is built on each data update instead of refreshing the old one.
        mAdapter = new ChatFriendsAdapter(getActivity(), R.layout.item_chat_child_view, friendList);
        mRecyclerview.setAdapter(mAdapter);


    }

    private void eventNotify() {
        if (myHandler != null) {
            // The view work runs later in MyHandler.onTaskOk, not inside the callback that
            // prepared the data.
            myHandler.sendSucessMessage(PREPARE_DATA_SUCCEED);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets mRecyclerview and mRefreshLayout to null, which makes onTaskOk skip any message
        // that arrives after the view is gone.
        ButterKnife.reset(this);
    }

    private void clearData() {
        if (friendList != null) {
            friendList.clear();
            friendList = null;
        }
        groupingFg = null;
        // mAdapter is nulled without detaching it from mRecyclerview. addNewFriend then changes
        // the list with no notify until the next data update.
        mAdapter = null;
    }

    static class MyHandler extends TaskHandler<GoodFriendsGroupingFg> {
        public MyHandler(GoodFriendsGroupingFg object) {
            super(object);
        }

        @Override
        public void onTaskOk(GoodFriendsGroupingFg object, Message msg) {
            super.onTaskOk(object, msg);
            switch (msg.arg1) {
                case PREPARE_DATA_SUCCEED:
                    // A fragment whose views were reset has no list to fill, so the message is
                    // dropped.
                    if (object.mRecyclerview == null) {
                        break;
                    }
                    object.initAdapter();
                    object.initListenter();
                    break;
            }
        }
    }
}
