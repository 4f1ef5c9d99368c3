/*
 * Holds a shared base address and relative H5 page paths that are meant to be joined to it.
 */
package com.briradex.xunyan.constant;

/**
 * 功能：存放项目中的URL
 */

public class Url {

    /**
     * url is mutable and stays null until something assigns it, so building a full address before
     * that produces no usable link.
     */
    public static String url;

    // h5中显示的标题
    public static final String H5TITLENAME = "h5TitleName";

    // 充值说明
    public static final String HELPCONTROLLER_PAY = "help/helpController/agreement?type=recharge";

    /**
     * Unlike the other agreement paths, this one has no type query parameter.
     */
    public static final String HELPCONTROLLER_NOBLE = "help/helpController/agreement";

    // 意见反馈
    public static final String HELP_FEEDBACK = "help/helpController/question";

    // 用户协议
    public static final String AGREEMENT = "help/helpController/agreement?type=XunyanUserAgeement";

    // 隐私政策
    public static final String POLICY = "help/helpController/agreement?type=XunYanPrivacyPolicy";

    // 任务
    public static final String SYSTEMCONTROLLER_TASK = "system/systemController/task";

    // 邀请有礼
    public static final String INVITATION = "system/systemController/invitation";

}
