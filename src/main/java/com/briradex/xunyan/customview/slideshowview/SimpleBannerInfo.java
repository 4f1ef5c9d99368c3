package com.briradex.xunyan.customview.slideshowview;

/** 简单的banner实现 */
public abstract class SimpleBannerInfo implements BaseBannerInfo {
}
