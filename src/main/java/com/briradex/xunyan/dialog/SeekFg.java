/*
 * Shows a full-screen search dialog that matches typed text against the nicknames of public
 * friends and the names of private rooms, both loaded through ChatByRealmManage. The search button
 * calls getFriends and getAllPrivateGroup. Each of them calls canSearch once its list is loaded or
 * already cached. canSearch sends GET_FRIENDS_SUCCEED to MyHandler only when both lists are
 * present. The handler starts an AsyncTask that builds the results in the background and gives
 * them to initAdapter on the main thread. Clicking a friend result opens a chat; onDestroy drops
 * the cached lists.
 */
package com.briradex.xunyan.dialog;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briradex.xunyan.R;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.chat.ChatByRealmManage;
import com.briradex.xunyan.chat.adapter.SeekFgAdapter;
import com.briradex.xunyan.db.realm.entity.GroupListEntity;
import com.briradex.xunyan.db.realm.entity.MyFriendListEntity;
import com.briradex.xunyan.model.general.SeekModel;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.KeyboardUtils;
import com.briradex.xunyan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 搜索
 * <pre>
 * </pre>
 */

public class SeekFg extends DialogFragment {

    /**
     * Carried in msg.arg1 and matched in MyHandler.onTaskOk.
     */
    private static final int GET_FRIENDS_SUCCEED = 0;
    private static final int SEARCH_SUCCEED = 1;

    private static SeekFg fg;

    ImageView btnSeek;
    RecyclerView mRecyclerview;
    EditText etSeek;
    TextView tvNomar;
    /**
     * searchList is the list the adapter shows, and item clicks index into it. groupList and
     * friendList stay cached between searches until onDestroy.
     */
    private List<SeekModel> searchList;
    private List<GroupListEntity> groupList;
    private List<MyFriendListEntity> friendList;
    private SeekFgAdapter adapter;
    private String seekStr;
    /**
     * Input equal to this text does nothing in onViewClicked; any other non-empty text loads the
     * lists and searches.
     */
    private final String create_private_room = "创建密室";
    private MyAsyncTask myAsyncTask;
    private MyHandler handler;
    private String attention = "温馨提示：下次搜索“ / 张三 ”可以直接进入此密室";
    private String friendTitle = "好友用户";
    private String roomTitle = "你的密室";

    public static SeekFg getInatance() {
        if (fg == null) {
            fg = new SeekFg();
        }
        return fg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        handler = new MyHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_seek, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // With adapter null, the next initAdapter builds a new adapter and layout manager for the
        // newly bound RecyclerView.
        adapter = null;
    }

    public void onViewClicked() {
        KeyboardUtils.hideSoftInput(getActivity());
        seekStr = etSeek.getText().toString();
        if (TextUtils.isEmpty(seekStr)) {
            ToastUtils.showLayoutToast(getActivity(), "内容不能为空");
            return;
        }
        switch (seekStr) {
            case create_private_room:
                break;

            default:
                getFriends();
                getAllPrivateGroup();
                break;
        }
    }

    //    获取全部好友
    private void getFriends() {
        // The first search loads the list and later searches reuse it without another query, until
        // onDestroy sets it back to null.
        if (friendList == null) {
            ChatByRealmManage.getAllPublicFriends(new ChatByRealmManage.OnResultListnner() {
                @Override
                public void onResult(Object object) {
                    friendList = (List<MyFriendListEntity>) object;
                    canSearch();
                }
            });
        } else {
            canSearch();
        }

    }

    //    全部通讯群
    private void getAllPrivateGroup() {
        if (groupList == null) {
            ChatByRealmManage.getAllPrivateGroup(new ChatByRealmManage.OnResultListnner() {
                @Override
                public void onResult(Object object) {
                    groupList = (List<GroupListEntity>) object;
                    canSearch();
                }
            });
        } else {
            canSearch();
        }
    }

    private void canSearch() {
        // The two loads can finish in either order; only the call that finds both lists set sends
        // the message.
        if (friendList != null && groupList != null) {
            handler.sendSucessMessage(GET_FRIENDS_SUCCEED);
        }
    }

    //    开始搜索
    public void search() {
        // A fresh task is made each time, because an AsyncTask instance can execute only once. A
        // task that is still running is not cancelled.
        myAsyncTask = null;
        myAsyncTask = new MyAsyncTask();
        myAsyncTask.execute();
    }

    /**
     * Fills searchList with the friends (type 0) and the rooms (type 1) whose names contain the
     * typed text.
     */
    private List<SeekModel> startSearch() {
        // Local copies keep this loop working on the same lists even if onDestroy nulls the fields
        // during the search.
        List<MyFriendListEntity> friends = friendList;
        List<GroupListEntity> groups = groupList;
        List<SeekModel> result = new ArrayList<>();
        if (friends == null || groups == null) {
            searchList = result;
            return result;
        }
        for (MyFriendListEntity friend : friends) {
            // This is a case-sensitive substring match: "an" matches "Dan" but not "DAN". Type 0
            // marks a friend, the only type itemClick acts on.
            if (friend.getNickname().contains(seekStr)) {
                result.add(new SeekModel(0, friend.getUid(), friend.getNickname(), friend.getLogo(), friend.getAuth_icon(), friend.getSign(), null));
            }
        }
        for (GroupListEntity group : groups) {
            if (group.getTeam_name().contains(seekStr)) {
                // Rooms are listed as type 1 with no logo, icon or sign, and a click on them does
                // nothing.
                result.add(new SeekModel(1, group.getTeam_id(), group.getTeam_name(), null, null, null, null));
            }
        }
        searchList = result;
        return result;
    }

    /**
     * A null list leaves the empty-hint visibility unchanged. The adapter and the layout manager
     * are created once for each view of the dialog, and later calls only swap the data.
     */
    private void initAdapter(List<SeekModel> list) {
        if (list != null) {
            if (list.size() > 0) {
                tvNomar.setVisibility(View.GONE);
            } else {
                tvNomar.setVisibility(View.VISIBLE);
            }
        }

        if (adapter == null) {
            adapter = new SeekFgAdapter(R.layout.item_news_seek, list);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            mRecyclerview.setLayoutManager(manager);
            mRecyclerview.setAdapter(adapter);
            // The item listener is registered once, together with the adapter it belongs to.
            itemClick();
        } else {
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        }
    }

    private void itemClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes searchList, which startSearch set to the same list object
                // passed to the adapter, so the two stay aligned.
                SeekModel entity = searchList.get(position);
                int type = entity.getType();
                if (type == 0) {
                    CommonUtil.get().goChattingActivity(getActivity(), "friends_list", entity.getId(), entity.getName(), entity.getLogo(), entity.getGrade_path());
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // For request code 0, the dialog closes only when the extra keyed by
                // R.string.dismiss equals that same string.
                String dismiss = data.getStringExtra(getString(R.string.dismiss));
                if (!TextUtils.isEmpty(dismiss)) {
                    if (dismiss.equals(getString(R.string.dismiss))) {
                        dismiss();
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When no search is running, clearing the lists empties the list objects themselves, and
        // anyone else holding references to them sees them emptied too. The lists are reloaded on
        // the next search.
        boolean searching = myAsyncTask != null && myAsyncTask.getStatus() != AsyncTask.Status.FINISHED;
        if (searchList != null) {
            if (!searching) {
                searchList.clear();
            }
            searchList = null;
        }
        if (groupList != null) {
            if (!searching) {
                groupList.clear();
            }
            groupList = null;
        }
        if (friendList != null) {
            if (!searching) {
                friendList.clear();
            }
            friendList = null;
        }
    }

    /**
     * Runs startSearch on a background thread and hands the result list to onPostExecute on the
     * main thread.
     */
    public class MyAsyncTask extends AsyncTask<Void, Void, List<SeekModel>> {

        @Override
        protected List<SeekModel> doInBackground(Void... voids) {
            return startSearch();
        }

        @Override
        protected void onPostExecute(List<SeekModel> models) {
            super.onPostExecute(models);
            // The view may have been destroyed while the task ran, and ButterKnife.reset nulls
            // these fields; the results are then dropped.
            if (mRecyclerview == null || tvNomar == null) {
                return;
            }
            initAdapter(models);
        }
    }

    /**
     * Receives the message canSearch sends once both lists are loaded.
     */
    static class MyHandler extends TaskHandler<SeekFg> {
        public MyHandler(SeekFg tSeekFg) {
            super(tSeekFg);
        }

        @Override
        public void onTaskOk(SeekFg object, Message msg) {
            super.onTaskOk(object, msg);
            switch (msg.arg1) {
                case GET_FRIENDS_SUCCEED:
                    // A search runs only if either list has entries. With both empty, the empty
                    // hint is shown and no task is started.
                    if (object.groupList.size() > 0 || object.friendList.size() > 0) {
                        object.search();
                    } else {
                        object.tvNomar.setVisibility(View.VISIBLE);
                    }
            }
        }
    }


}
