/*
 * Data a banner slide supplies: a title and a source to load.
 */
package com.briradex.xunyan.customview.slideshowview;

/** 扩展接口 */
public interface BaseBannerInfo {
    String getXBannerTitle();

    /**
     * 获取Url用于加载
     */
    Object getXBannerUrl();
}
