package com.briradex.xunyan.customview.nearbypersonmanager;

/**
 * 监听
 */
public interface OnViewPagerListener {
    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放
     * @param isNext 是否向下滑动
     * @param position 数据源位置
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中
     * @param position 数据源位置
     * @param isBottom 是否滑动到了底部
     */
    void onPageSelected(int position, boolean isBottom);
}
