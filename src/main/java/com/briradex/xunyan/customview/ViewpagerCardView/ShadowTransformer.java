package com.briradex.xunyan.customview.ViewpagerCardView;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 卡片 ViewPager 的切换效果：当前页略微放大并抬高，两侧的页恢复原大小
 */
public class ShadowTransformer implements ViewPager.PageTransformer {

    private static final float SCALE_GAP = 0.1f;

    private final ViewPager mViewPager;
    private final CardAdapter mAdapter;
    private boolean mScalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mViewPager = viewPager;
        mAdapter = adapter;
    }

    public void enableScaling(boolean enable) {
        mScalingEnabled = enable;
        // Re-apply to the pages already shown, with the position ViewPager itself would pass.
        int clientWidth = mViewPager.getMeasuredWidth() - mViewPager.getPaddingLeft() - mViewPager.getPaddingRight();
        if (clientWidth <= 0) {
            return;
        }
        for (int i = 0; i < mViewPager.getChildCount(); i++) {
            View child = mViewPager.getChildAt(i);
            if (!((ViewPager.LayoutParams) child.getLayoutParams()).isDecor) {
                transformPage(child, (child.getLeft() - mViewPager.getScrollX()) / (float) clientWidth);
            }
        }
    }

    @Override
    public void transformPage(View page, float position) {
        // position: 0 for the page in the middle, -1 / 1 for the neighbours.
        float closeness = 1 - Math.min(1, Math.abs(position));
        float scale = mScalingEnabled ? 1 + SCALE_GAP * closeness : 1;
        page.setScaleX(scale);
        page.setScaleY(scale);
        float base = mAdapter.getBaseElevation();
        page.setTranslationZ(base * closeness);
    }
}
