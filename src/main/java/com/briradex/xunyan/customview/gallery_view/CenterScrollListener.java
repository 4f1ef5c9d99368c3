package com.briradex.xunyan.customview.gallery_view;

import android.support.v7.widget.RecyclerView;

/**
 * 画廊停止滚动后，把最靠近中心的条目平滑移到正中
 */
public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !(layoutManager instanceof CarouselLayoutManager)) {
            return;
        }
        CarouselLayoutManager lm = (CarouselLayoutManager) layoutManager;
        // Once centred the offset is 0, so the correcting scroll ends the cycle.
        int offset = lm.getOffsetCenterView();
        if (offset != 0) {
            if (lm.canScrollHorizontally()) {
                recyclerView.smoothScrollBy(offset, 0);
            } else {
                recyclerView.smoothScrollBy(0, offset);
            }
        }
    }
}
