/*
 * Banner item that holds a photo URL and a title set at construction and returns them through the
 * banner interface.
 */
package com.briradex.xunyan.customview.slideshowview;

public class CustomViewsInfo implements BaseBannerInfo {
    private String photoUrl;
    private String titleStr;

    public CustomViewsInfo(String photoUrl, String titleStr) {
        this.photoUrl = photoUrl;
        this.titleStr = titleStr;
    }

    /**
     * Narrows the return type from Object to String, so callers using this class get the URL
     * without casting.
     */
    @Override
    public String getXBannerUrl() {
        return photoUrl;
    }

    @Override
    public String getXBannerTitle() {
        return titleStr;
    }
}
