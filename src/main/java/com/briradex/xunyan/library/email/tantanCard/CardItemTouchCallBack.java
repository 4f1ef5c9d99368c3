package com.briradex.xunyan.library.email.tantanCard;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.briradex.xunyan.model.resultmodel.HomeGift_Rs;

import java.util.List;

/**
 * 首页礼物卡片的滑动：只有最上面的卡片能左右滑走，左滑为删除、右滑为喜欢；
 * 滑动中卡片随距离旋转，下面的卡片逐渐放大补位，删除/喜欢提示随之显现
 */
public class CardItemTouchCallBack extends ItemTouchHelper.SimpleCallback {

    private static final float MAX_ROTATION = 15f;

    private final RecyclerView mRecyclerView;
    private final CardAdapter mAdapter;
    private final List<HomeGift_Rs.ListBean> mData;
    private final View mDeleteView;
    private final View mLoveView;

    public CardItemTouchCallBack(RecyclerView recyclerView, CardAdapter adapter, List<HomeGift_Rs.ListBean> data,
                                 View deleteView, View loveView) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        mRecyclerView = recyclerView;
        mAdapter = adapter;
        mData = data;
        mDeleteView = deleteView;
        mLoveView = loveView;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only the top card moves.
        return viewHolder.getLayoutPosition() == 0 ? super.getSwipeDirs(recyclerView, viewHolder) : 0;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getLayoutPosition();
        if (position < 0 || position >= mData.size()) {
            return;
        }
        HomeGift_Rs.ListBean bean = mData.remove(position);
        mAdapter.notifyDataSetChanged();
        setHintAlpha(0, 0);
        if (direction == ItemTouchHelper.RIGHT) {
            mAdapter.addLoveCount(bean);
        } else {
            mAdapter.addDelCount(bean);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            return;
        }
        View itemView = viewHolder.itemView;
        float threshold = mRecyclerView.getWidth() * getSwipeThreshold(viewHolder);
        float fraction = threshold == 0 ? 0 : Math.min(1f, Math.abs(dX) / threshold);
        itemView.setRotation(Math.signum(dX) * fraction * MAX_ROTATION);
        setHintAlpha(dX < 0 ? fraction : 0, dX > 0 ? fraction : 0);

        // The cards below move one level up as the top card leaves.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            int level = recyclerView.getChildLayoutPosition(child);
            if (level <= 0) {
                continue;
            }
            float scale = 1 - CardConfig.SCALE_GAP * (level - fraction);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationY(CardConfig.TRANS_Y_GAP * (level - fraction));
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setRotation(0);
        setHintAlpha(0, 0);
    }

    private void setHintAlpha(float deleteAlpha, float loveAlpha) {
        if (mDeleteView != null) {
            mDeleteView.setAlpha(deleteAlpha);
        }
        if (mLoveView != null) {
            mLoveView.setAlpha(loveAlpha);
        }
    }
}
