/*
 * Holds public string constants for broad areas such as login, user, upload, chat and pay,
 * separate from ApiDataName. As compile-time constants they are copied into the classes that use
 * them. The texts login, reg, okcode, userpass, numbers, regcode, set_pay_pass, noble, giftlist,
 * addgift and pay also occur in ApiDataName, but each class holds its own copy.
 */
package com.briradex.xunyan.network.entity;

/**
 * GIFTS here is gifts, while ApiDataName.GIFT is gift, so the two are not interchangeable.
 */
public class ApiUrlName {

    /**
     * 登陆模块
     */
    public static final String LOGIN = "login";
    /**
     * 用户模块
     */
    public static final String USER = "user";
    /**
     * 注册模块
     */
    public static final String REG = "reg";
    /**
     * ok短信验证码
     */
    public static final String OKCODE = "okcode";
    /**
     * 修改密码模块
     */
    public static final String USERPASS = "userpass";
    /**
     * 编号模块
     */
    public static final String NUMBERS = "numbers";
    /**
     * 上传模块
     */
    public static final String UPLOAD = "upload";
    /**
     * 人脸模块
     */
    public static final String FACE = "face";
    /**
     * 系统模块
     */
    public static final String SYSTEM = "system";
    /**
     * 管理模块
     */
    public static final String RESOURCE = "resource";
    /**
     * 短信验证码
     */
    public static final String REGCODE = "regcode";
    /**
     * 聊天模块
     */
    public static final String CHAT = "chat";
    /**
     * 设置支付密码
     */
    public static final String SET_PAY_PASS = "set_pay_pass";
    /**
     * 礼物
     */
    public static final String GIFTS = "gifts";
    /**
     * 中间模块-贵族
     */
    public static final String NOBLE = "noble";
    /**
     * 获取礼物
     */
    public static final String GIFTLIST = "giftlist";
    /**
     * 贵族赠送
     */
    public static final String ADDGIFT = "addgift";
    /**
     * 支付模块
     */
    public static final String PAY = "pay";
}
