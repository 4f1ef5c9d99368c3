/*
 * Shows a gift's images in a three-column staggered grid. getInstance stores the context in a
 * static field and wraps a new fragment in a static weak reference. prepareData turns image beans
 * into grid items and posts a message; the handler then calls initAdapter on the bound
 * RecyclerView. prepareData needs onCreateView to have run first, since that is where both the
 * data list and the handler are created. onDestroy clears the static context only for the current
 * instance and drops any pending handler messages.
 */
package com.briradex.xunyan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.PhotoGiftFgAdapter;
import com.briradex.xunyan.base.BaseFg;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.customview.SpaceItemDecoration;
import com.briradex.xunyan.model.resultmodel.GiftDetail_Rs;
import com.briradex.xunyan.model.resultmodel.PhotoGift_Rs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：礼物的图片界面
 */

public class GiftDetailDialoPhotoGfitFg extends BaseFg {
    RecyclerView mRecyclerview;
    ImageView ivGift;
    TextView tvGiftCount;
    TextView tvTitle;
    LinearLayout lin1;
    private List<PhotoGift_Rs> data;

    private PhotoGiftFgAdapter adapter;
    private int spanCount;//列数
    private MyHandler handler;
    /**
     * Replaced on each getInstance call, so it refers to the most recently created instance.
     */
    private static WeakReference<GiftDetailDialoPhotoGfitFg> fragment;
    public static Context mContext;
    /**
     * Matched against msg.arg1 in MyHandler.onTaskOk.
     */
    private static final int PREPARE_DATA_SUCCEED = 0;

    public static WeakReference<GiftDetailDialoPhotoGfitFg> getInstance(Context context) {
        mContext = context;
        fragment = new WeakReference<>(new GiftDetailDialoPhotoGfitFg());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fg_gift_detail_photo_gift, null);
        ButterKnife.inject(this, v);
        handler = new MyHandler(this);
        // Creates the data list here, which prepareData and clearData rely on.
        initData();
        return v;

    }

    @Override
    public void initData() {
        data = new ArrayList<>();
    }

    /**
     * 获取外界礼物数据，传递给Fragment
     *
     * @param images
     */
    public void prepareData(List<GiftDetail_Rs.ImagesBean> images) {
        // Earlier items are dropped, so each call replaces the grid contents rather than
        // appending.
        if (data != null) {
            data.clear();
        }
        for (int i = 0; i < images.size(); i++) {
            GiftDetail_Rs.ImagesBean imagesBean = images.get(i);
            // The full image address is url plus path, and the thumbnail is url plus thumb_path.
            PhotoGift_Rs photoGift_rs = new PhotoGift_Rs(imagesBean.getUrl()+imagesBean.getPath(),
                    imagesBean.getUrl()+imagesBean.getThumb_path(), 3);
            this.data.add(photoGift_rs);
        }
        // The adapter is built on the handler's turn rather than directly, and each call builds a
        // new adapter; the item decoration is added only once per view.
        handler.sendSucessMessage(null, PREPARE_DATA_SUCCEED);
    }

    /**
     * 添加清理数据方法
     */
    public void clearData() {
        // Before initAdapter has run, adapter is null and only the list is emptied.
        if (data != null) {
            data.clear();
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initAdapter() {
        adapter = new PhotoGiftFgAdapter(getActivity(), data);
        spanCount = 3;
        final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        // Read before setLayoutManager, because afterwards the layout manager is never null and
        // every call would look like a repeat.
        boolean firstSetup = mRecyclerview.getLayoutManager() == null;
        mRecyclerview.setLayoutManager(manager);
        // Added only on the first initAdapter call for this view, so spacing does not accumulate.
        if (firstSetup) {
            mRecyclerview.addItemDecoration(new SpaceItemDecoration(false, 10, 10));
        }
        mRecyclerview.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    /**
     * 内部类handler
     */
    static class MyHandler extends TaskHandler<GiftDetailDialoPhotoGfitFg> {

        public MyHandler(GiftDetailDialoPhotoGfitFg object) {
            super(object);
        }

        @Override
        public void onTaskOk(final GiftDetailDialoPhotoGfitFg giftDetailDialoPhotoGfitFg, final Message msg) {
            super.onTaskOk(giftDetailDialoPhotoGfitFg, msg);
            // Only PREPARE_DATA_SUCCEED is handled; other arg1 values do nothing here.
            switch (msg.arg1) {
                case PREPARE_DATA_SUCCEED:
                    giftDetailDialoPhotoGfitFg.initAdapter();
                    break;

            }

        }
    }

    /**
     * 与业务无关的方法
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // If a later getInstance call has replaced the weak reference with a newer fragment, this
        // instance leaves the static context in place for it.
        if (fragment == null || fragment.get() == this) {
            mContext = null;
        }
        if (handler != null) {
            // Dropping every queued message stops initAdapter from running on a fragment that has
            // already been destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
