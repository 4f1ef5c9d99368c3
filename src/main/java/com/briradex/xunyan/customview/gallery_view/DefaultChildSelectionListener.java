package com.briradex.xunyan.customview.gallery_view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 画廊条目点击：点中心项回调监听者，点两侧的项则把它滚到中心
 */
public class DefaultChildSelectionListener implements View.OnClickListener {

    private final OnCenterItemClickListener mListener;
    private final RecyclerView mRecyclerView;
    private final CarouselLayoutManager mLayoutManager;

    private DefaultChildSelectionListener(OnCenterItemClickListener listener, RecyclerView recyclerView,
                                          CarouselLayoutManager layoutManager) {
        mListener = listener;
        mRecyclerView = recyclerView;
        mLayoutManager = layoutManager;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(DefaultChildSelectionListener.this);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnClickListener(null);
            }
        });
    }

    public static void initCenterItemListener(OnCenterItemClickListener listener, RecyclerView recyclerView,
                                              CarouselLayoutManager layoutManager) {
        new DefaultChildSelectionListener(listener, recyclerView, layoutManager);
    }

    @Override
    public void onClick(View v) {
        int position = mRecyclerView.getChildLayoutPosition(v);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (position == mLayoutManager.getCenterItemPosition()) {
            mListener.onCenterItemClicked(mRecyclerView, mLayoutManager, v);
        } else {
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    public interface OnCenterItemClickListener {
        void onCenterItemClicked(RecyclerView recyclerView, CarouselLayoutManager carouselLayoutManager, View v);
    }
}
