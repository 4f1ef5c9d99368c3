/*
 * Gathers app-wide constants: preference keys for notification switches, identifiers and keys for
 * QQ, WeChat, Sina and UM, account type codes, password mode keys, and the purpose strings for
 * verification codes. Several of these names share the same string value, so code that compares by
 * value cannot tell them apart.
 */
package com.briradex.xunyan.constant;

/**
 * 功能：保存一些常量
 */
public class Constant {

    /**
     * Keys for the notification switches; the trailing comment on each line says which switch it
     * stores.
     */
    public static final String SP_KEY_MSG_OPEN = "spKeyMsgOpen"; //消息推送开关

    public static final String SP_KEY_MSG_GREET = "spKeyMsgGreet"; //新朋友打招呼通知

    public static final String SP_KEY_MSG_RECEIVE_GIFT = "spKeyMsgReceiveGift"; //新礼物通知

    public static final String SP_KEY_MSG_NEW_GIFT = "spKeyMsgNewGift"; //新礼物上身通知

    public static final String SP_KEY_MSG_NEWS = "spKeyMsgNews"; //平台消息通知

    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    public static final String SINA_SECRET = "YOUR_SINA_SECRET";

    public static final String SINA_APP_KEY = "YOUR_SINA_APP_KEY";

    /**
     * Redirect address for Sina OAuth; under OAuth it has to match the callback registered for the
     * app.
     */
    public static final String SINA_APP_CALLBACK = "https://api.weibo.com/oauth2/default.html";

    /**
     * The account type codes are the distinct ints 1 to 4, one for each payment or login platform.
     */
    public static final int ACCOUNT_TYPE_ALIPAY = 1;
    public static final int ACCOUNT_TYPE_WECHAT = 2;
    public static final int ACCOUNT_TYPE_QQ = 3;
    public static final int ACCOUNT_TYPE_SINA = 4;

    public static final String UM_APP_KEY = "YOUR_UM_APP_KEY";

    // 密码类型
    public static final String PWD_TYPE = "pwdType";

    /**
     * PWD_TYPE_LOGIN and PWD_TYPE_PAY are the two values meant to be stored under the PWD_TYPE
     * key.
     */
    public static final String PWD_TYPE_LOGIN = "pwdTypeLogin";

    public static final String PWD_TYPE_PAY = "pwdTypePay";

    // 设置密码
    public static final String SET_PWD = "set_pwd";

    // 输入支付密码
    public static final String PWD_PAY = "pwd_pay";

    // 忘记登录密码
    public static final String FORGET_LOGIN_PWD = "forget_login_pwd";

    public static final String UM_CHANNEL = "umeng";

    /**
     * TYPE_LOGIN and VERIFICATION_CODE_LOGIN are both "login", and FORGET_LOGIN_PWD equals
     * VERIFICATION_CODE_FORGET_LOGIN_PWD, so the two groups overlap in value.
     */
    public static final String TYPE_LOGIN = "login";
    public static final String TYPE_BIND_LOGIN = "cash";
    public static final String TYPE_Bind = "bind";

    // 验证码
    public static final String VERIFICATION_CODE_LOGIN = "login";
    public static final String VERIFICATION_CODE_BIND_PHONE = "bind_phone";
    public static final String VERIFICATION_CODE_FORGET_PWD = "forget_pwd";
    public static final String VERIFICATION_CODE_CHANGE_PHONE = "change_phone";
    public static final String VERIFICATION_CODE_UNBIND = "unbind";
    public static final String VERIFICATION_CODE_FORGET_LOGIN_PWD = "forget_login_pwd";
    public static final String VERIFICATION_CODE_SET_PAY_PWD = "set_pay_pwd";
    public static final String VERIFICATION_CODE_FORGET_PAY_PWD = "forget_pay_pwd";
    public static final String VERIFICATION_CODE_AUTHEN = "authen";
    public static final String VERIFICATION_CODE_USER_CANCEL = "user_cancel";

    /**
     * The two HAD_COMMIT keys name flags that record whether a generalize id was already sent, one
     * at app open and one at login.
     */
    public static final String HAD_COMMIT_GENERALIZE_ID_OPEN_APP = "had_commit_generalize_id_open_app";

    public static final String HAD_COMMIT_GENERALIZE_ID_LOGIN = "had_commit_generalize_id_login";

}
