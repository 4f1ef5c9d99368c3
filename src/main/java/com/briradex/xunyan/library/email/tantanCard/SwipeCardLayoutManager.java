package com.briradex.xunyan.library.email.tantanCard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 卡片堆叠布局：第 0 项在最上面，下面最多再叠 CardConfig.MAX_SHOW_COUNT - 1 张，
 * 每往下一层缩小一点并下移一点
 */
public class SwipeCardLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int visible = Math.min(getItemCount(), CardConfig.MAX_SHOW_COUNT);
        // Bottom card first, so the top card (position 0) is drawn last, above the others.
        for (int position = visible - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
            int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
            layoutDecorated(view, widthSpace / 2, heightSpace / 2,
                    widthSpace / 2 + getDecoratedMeasuredWidth(view),
                    heightSpace / 2 + getDecoratedMeasuredHeight(view));
            float scale = 1 - CardConfig.SCALE_GAP * position;
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationY(CardConfig.TRANS_Y_GAP * position);
            view.setTranslationX(0);
            view.setRotation(0);
        }
    }
}
