/*
 * Shows gifts from the network in a horizontally scrolling grid, lets the user pick one, and
 * reports the pick through a static listener. A seek bar follows how far the grid has been
 * scrolled. onCreateView binds the views, creates the handler and an empty list, and builds the
 * adapter over that empty list. It then requests the gift list with a type chosen by the span
 * count. A successful response goes through MyHandler, which caches the JSON, parses it, appends
 * the items and rebuilds the adapter. onDestroyView unbinds the views, drops the handler with its
 * pending messages and clears the shared weak reference.
 */
package com.briradex.xunyan.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.GiftListItemAdapter;
import com.briradex.xunyan.base.BaseFg;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.model.requestmodel.GiftGoodsList_Rq;
import com.briradex.xunyan.model.resultmodel.MyGiftListRs;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyGiftListFg extends BaseFg {
    /**
     * Shared instance handed out by getInstance, held weakly so it does not keep a fragment alive.
     */
    private static WeakReference<MyGiftListFg> myGiftListFg;
    RecyclerView mRecyclerview;

    private List<MyGiftListRs.ListBean> mGiftLists;
    SeekBar mSeekBar;
    /**
     * Sets both the request type (1 gives "top", 2 gives "char", any other value leaves the type
     * unset) and the number of rows in the horizontal grid.
     */
    private int mSpanCount = 1;
    private GiftListItemAdapter giftListItemAdapter;
    /**
     * Index of the selected item, kept across initAdapter rebuilds so a reload keeps the same
     * selection.
     */
    private int checkedPosition = 0;
    /**
     * Static, so one listener serves every instance and stays set after a fragment is destroyed.
     */
    private static OnCheckResultListenner onCheckResultListenner;


    public static WeakReference<MyGiftListFg> getInstance() {
        // the reference is cleared in onDestroyView, so a cleared one is replaced too
        if (null == myGiftListFg || null == myGiftListFg.get()) {
            myGiftListFg = new WeakReference<MyGiftListFg>(new MyGiftListFg());
        }
        return myGiftListFg;
    }

    /**
     * Takes effect only if called before onCreateView, since getGiftData and initAdapter read the
     * value there.
     */
    public void setSpanCount(int spanCount) {
        mSpanCount = spanCount;
    }


    /**
     * onCreateView assigns a fresh empty list, so a list passed here before the view is created is
     * replaced.
     */
    public void addGiftData(List<MyGiftListRs.ListBean> mGiftLists) {
        this.mGiftLists = mGiftLists;
    }

    private MyHandler myHandler;
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fg_mygift_list, null);
        ButterKnife.inject(this, view);
        // Network callbacks reach the fragment only through this handler, which onDestroyView
        // nulls.
        myHandler = new MyHandler(this);
        mGiftLists = new ArrayList<>();
        // Runs before any data arrives, so until the response is handled the grid is empty and the
        // seek bar max is 0.
        initAdapter();
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        getGiftData();
    }

    private void getGiftData() {
        GiftGoodsList_Rq giftGoodsList_rq = new GiftGoodsList_Rq();
        if (mSpanCount == 1) {
            giftGoodsList_rq.setType("top");
        } else if (mSpanCount == 2) {
            giftGoodsList_rq.setType("char");
        }

        // The 0 passed with the response pairs with case 0 in MyHandler.onTaskOk.
        InterfaceMethods.getGiftList(giftGoodsList_rq, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                // the handler is gone once the fragment's view has been destroyed
                if (myHandler != null) {
                    myHandler.sendSucessMessage(resposeStr, 0);
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });

    }

    private void initAdapter() {

        // Maps each item index to its checked flag; when the list is not empty, exactly one entry
        // is true.
        Map<Integer, Boolean> checkMap = new HashMap<>();
        // When the list is empty nothing is marked checked and the listener is not called.
        // A checkedPosition outside the current list falls back to the first item.
        if (!mGiftLists.isEmpty()) {
            for (int i = 0; i < mGiftLists.size(); i++) {
                checkMap.put(i, false);
            }
            // Example: with 3 items and checkedPosition 5, selection resets to index 0, which is
            // then marked and reported.
            if (checkedPosition >= mGiftLists.size()) checkedPosition = 0;
            checkMap.put(checkedPosition, true);
            MyGiftListRs.ListBean listBean = mGiftLists.get(checkedPosition);
            // Fires on every rebuild, so the listener hears about the preselected item each time
            // data arrives, not only on taps.
            if (null != onCheckResultListenner)
                onCheckResultListenner.onCheckRerult(listBean);
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), mSpanCount);
        // In a horizontal grid mSpanCount counts rows, so with 2 the items fill columns of two
        // from left to right.
        gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(gridLayoutManager);
        giftListItemAdapter = new GiftListItemAdapter(R.layout.item_gift_list_adapter, mGiftLists, checkMap);
        mRecyclerview.setAdapter(giftListItemAdapter);

        giftListItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the lookup so a later rebuild from new data keeps this item
                // selected.
                checkedPosition = position;
                giftListItemAdapter.setCheck(position);
                MyGiftListRs.ListBean listBean = mGiftLists.get(checkedPosition);
                if (null != onCheckResultListenner)
                    onCheckResultListenner.onCheckRerult(listBean);
            }
        });
        // Progress is set before max, and setMax lowers a progress above the new max. With 2 items
        // progress ends at 2, and with none it ends at 0.
        mSeekBar.setProgress(3);
        mSeekBar.setMax(mGiftLists.size());
        mRecyclerview.clearOnScrollListeners();
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Updated only when the scroll state changes, not on every offset. When no item is
                // fully visible the position is -1, giving progress 0. When item 4 is the last
                // fully visible one, progress becomes 5.
                int lastVisibleItemPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                mSeekBar.setProgress(lastVisibleItemPosition + 1);
            }


        });
    }


    /**
     * Static so a listener can be registered before any instance or view exists.
     */
    public static void setCheckResultListenner(OnCheckResultListenner mOnCheckResultListenner) {
        onCheckResultListenner = mOnCheckResultListenner;
    }


    public interface OnCheckResultListenner {
        void onCheckRerult(MyGiftListRs.ListBean ids);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are nulled here, and the handler's pending messages are removed below, so a late
        // response cannot run initAdapter against null views.
        ButterKnife.reset(MyGiftListFg.this);
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
        // Clearing the reference makes the next getInstance call build a new fragment.
        if (null != myGiftListFg) myGiftListFg.clear();
        if (null != view) {
            view = null;
        }

    }

    /**
     * Inner class, so it reads mGiftLists and calls initAdapter on the enclosing fragment.
     */
    class MyHandler extends TaskHandler {

        public MyHandler(Object obj) {
            super(obj);
        }

        @Override
        public void onTaskOk(Object obj, Message msg) {
            super.onTaskOk(obj, msg);
            switch (msg.arg1) {
                case 0:
                    String resposeStr = (String) msg.obj;
                    // The raw JSON is stored under a key from string resources before parsing, so
                    // it is cached even if parsing yields nothing.
                    SpUtils.get().putShortStr(MyApplicaiton.get().getString(R.string.gift_list_json), resposeStr);
                    MyGiftListRs giftGoodsList_rs = MyApplicaiton.get().getGson().fromJson(resposeStr, MyGiftListRs.class);
                    // Gson returns null for empty input; in that case the list is left unchanged,
                    // but the adapter is still rebuilt.
                    if (null != giftGoodsList_rs) {
                        // Entries are appended to those already held, not swapped in.
                        if (!giftGoodsList_rs.getList().isEmpty())
                            mGiftLists.addAll(giftGoodsList_rs.getList());
                    }
                    // Rebuilds the layout manager, adapter and scroll listener each time, replacing
                    // the previous scroll listener.
                    initAdapter();
                    break;
            }
        }
    }
}
