/*
 * Holds a flat list of public string constants, one per named request or action, so other code can
 * refer to a name instead of repeating the literal. There are no methods, no state and no call
 * order; each constant stands alone. Values mix three styles: snake_case (user_login), camelCase
 * (nobleFind) and joined lower case (chatmesstype). The exact spelling and letter case of each
 * string is what a caller gets. Several texts, such as reg, okcode, userpass, noble and pay, also
 * occur as values in ApiUrlName.
 */
package com.briradex.xunyan.network.entity;

/**
 * Every member is a public static final String set from a literal, which makes it a compile-time
 * constant. javac copies the string into each class that uses it, so a changed value reaches
 * callers only once they are recompiled too.
 */
public class ApiDataName {

    /**
     * ok短信验证码
     */
    public static final String OKCODE = "okcode";
    /**
     * 注册
     */
    public static final String REG = "reg";
    /**
     * 账号登录
     */
    public static final String USER_LOGIN = "user_login";

    /**
     * 一键登录
     */
    public static final String MOBILE_LOGIN = "mobile_login";
    /**
     * 登录
     */
    public static final String LOGIN = "login";

    /**
     * 修改密码
     */
    public static final String USER_PASS_EDIT = "user_pass_edit";
    /**
     * 修改用户信息
     */
    public static final String USER_EDIT = "user_edit";
    /**
     * 上传图片
     */
    public static final String UPLOAD_IMG = "upload_img";
    /**
     * 上传多张图片
     */
    public static final String UPLOAD_MULTIPLE_IMG = "upload_multiple_img";
    /**
     * 上传视频
     */
    public static final String UPLOAD_VIDEO = "upload_video";
    /**
     * 上传音频
     */
    public static final String UPLOAD_AUDIO = "upload_audio";
    /**
     * 获取用户信息
     */
    public static final String USER_INFO = "user_info";
    /**
     * 人脸识别每日赠送
     */
    public static final String AI_FIND = "ai_find";
    /**
     * 正整数获取
     */
    public static final String SETNUM = "setnum";
    /**
     * 认证验证
     */
    public static final String AUTH = "auth";
    /**
     * 上传编号
     */
    public static final String NUMBERS = "numbers";
    /**
     * 主页刷新
     */
    public static final String HOME = "home";
    /**
     * 获取手机验证码 reg是注册 edit是修改授权登录 logoff销毁账号 brush限制登录
     */
    public static final String REGCODE = "regcode";
    /**
     * 认证结果
     */
    public static final String CHECK_IMAGE = "check_image";
    /**
     * 推广注册
     */
    public static final String CHECK_PROMOTE = "promoteReg";
    /**
     * 副钱包提现说明
     */
    public static final String INSTRUCTIONS = "instructions";
    /**
     * 副钱包提现
     */
    public static final String USERPASS = "userpass";
    /**
     * 提币记录列表
     */
    public static final String CASH_LIST = "cash_list";
    /**
     * 提币记录详情
     */
    public static final String CASH_DETAIL = "cash_detail";
    /**
     * 创建个人团队
     */
    public static final String CHAT_CREATE_PRIVATE_TEAM = "chat_createPrivateTeam";
    /**
     * 创建或者检测群组
     */
    public static final String CHAT_OUTO_CREATE_OR_CHECK_TEAM = "chat_autoCreateOrCheckTeam";
    /**
     * 关闭个人群组
     */
    public static final String CHAT_CLOSE_PRIVATE_FRIEND = "chat_closePrivateFriend";
    /**
     * 加入个人团队
     */
    public static final String CHAT_JOIN_PRIVATE_TEAM = "chat_joinPrivateTeam";
    /**
     * 加入普通团队
     */
    public static final String CHAT_JOIN_TEAM = "chat_joinTeam";
    /**
     * 发送消息
     */
    public static final String CHAT_SAY = "chat_say";
    /**
     * 获取消息列表
     */
    public static final String CHAT_GET_MSG = "chat_get_msg";
    /**
     * 获取好友或者群组列表
     */
    public static final String CHAT_GET_FRIEND_OR_GROUPLIST = "chat_get_friend_or_group_list";
    /**
     * 拉黑好友
     */
    public static final String CHAT_PULL_BLACK_FRIEND = "chat_pull_black_friend";
    /**
     * 删除好友
     */
    public static final String CHAT_DEL_FRIEND = "chat_del_friend";
    /**
     * 获取我的黑名单列表
     */
    public static final String CHAT_GET_PAGE_BLACK_FRIEND = "chat_get_page_black_friend";
    /**
     * 移除黑名单
     */
    public static final String CHAT_REMOVE_BLACK_FRIEND = "chat_remove_black_friend";
    /**
     * 首次获取未读消息
     */
    public static final String CHAT_FIRST_GET_UNREAD_MSG_INFO = "first_get_unread_msg_info";
    /**
     * 获取系统消息
     */
    public static final String CHAT_GETSYSMSG = "chat_getSysMsg";
    /**
     * The value keeps a capital R after chat_del. A case-sensitive String.equals check would not
     * match chat_delrecord, so keep the spelling exactly.
     */
    public static final String CHAT_DELRECORD = "chat_delRecord";
    /**
     * The constant's name and its string are spelled differently, so searching for the text
     * face_search finds this literal but not the places that use FACE_SERCH.
     */
    public static final String FACE_SERCH = "face_search";
    /**
     * 图片修复
     */
    public static final String FACE_COVER = "set_cover";
    /**
     * 翻倍列表
     */
    public static final String GIFT_LIST = "gift_list";
    /**
     * 翻倍详情
     */
    public static final String GIFT_LIST_DETAIL = "gift_list_detail";
    /**
     * 发起翻倍
     */
    public static final String GIFT_SEND = "gift_send";
    /**
     * 翻倍记录
     */
    public static final String GIFT_MY_JOIN = "gift_my_join";
    /**
     * 翻倍礼物
     */
    public static final String GIFT_GET = "gift_get";
    /**
     * 返还礼物
     */
    public static final String GIFT_RETURN = "gift_return";
    /**
     * 礼物弹窗
     */
    public static final String GIFT_HELLO = "gift_hello";
    /**
     * This is a separate value from GIFT_LIST_DETAIL above; the two differ by the list_ part, so
     * picking the wrong constant yields a different string.
     */
    public static final String GIFT_DETAIL = "gift_detail";
    /**
     * 聊天列表
     */
    public static final String CHATFR = "chatfr";
    /**
     * 会话数据移除
     */
    public static final String CHATDEL = "chatdel";
    /**
     * 最后一条数据
     */
    public static final String CHATMESSTYPE = "chatmesstype";
    /**
     * 上传消息
     */
    public static final String CHATMESSADD = "chatmessadd";
    /**
     * Like CHATMESSTYPE and CHATMESSADD, this is a chatmess value with no separator; the string is
     * the constant's name in lower case.
     */
    public static final String CHATMESSLIST = "chatmesslist";
    /**
     * From here to CHATRE, each value is just its constant's name in lower case; this class gives
     * nothing more about them.
     */
    public static final String CHATAGR = "chatagr";
    public static final String CHATLI = "chatli";
    public static final String CHATRE = "chatre";
    /**
     * 认证音频
     */
    public static final String CHATCONTACTC = "chatcontactc";
    /**
     * GROUPADD through GROUPLIST share the group prefix and, like the chat entries above, use the
     * lower-cased name as the value.
     */
    public static final String GROUPADD = "groupadd";
    public static final String GROUPDEL = "groupdel";
    public static final String GROUPEDIT = "groupedit";
    public static final String GROUPLIST = "grouplist";
    /**
     * 音频收藏
     */
    public static final String COLLECT = "collect";
    /**
     * 干扰检测
     */
    public static final String CLOSE_FIND = "close_find";
    /**
     * 绑定账号
     */
    public static final String BIND_ACCOUNT = "bind_account";
    /**
     * 获取绑定杉德
     */
    public static final String GET_BIND = "get_bind";
    /**
     * 账号登录
     */
    public static final String ACCOUNT_LOGIN = "account_login";
    /**
     * 提现
     */
    public static final String GET_CASH = "get_cash";
    /**
     * 账户申请返回
     */
    public static final String CASH = "cash";
    /**
     * 订单记录 null全部 1 进行中  2 已完成
     */
    public static final String ORDER_LIST = "order_list";
    /**
     * 订单详情
     */
    public static final String ORDER_DETAIL = "order_detail";
    /**
     * 投币
     */
    public static final String PAY_RATION = "pay_ration";
    /**
     * Uses the pay_ prefix like PAY_RATION above and PAY_BIND, PAY_LOGIN and PAY_STATUS further
     * down; each is a distinct string.
     */
    public static final String PAY_QUERY = "pay_query";
    /**
     * The value begins chau, while the two entries after it begin chatu. Each constant is spelled
     * on its own, so that difference is carried into the strings.
     */
    public static final String CHAUSERDATALIST = "chauserdatalist";
    /**
     * 检验支付密码
     */
    public static final String CHATUSERDATAPASS = "chatuserdatapass";
    /**
     * 检验短信验证码
     */
    public static final String CHATUSERDATAEDID = "chatuserdataedid";
    /**
     * 设置支付密码
     */
    public static final String SET_PAY_PASS = "set_pay_pass";
    /**
     * 忘记支付密码
     */
    public static final String FORGET_PAY_PASS = "forget_pay_pass";
    /**
     * 绑定支付账号
     */
    public static final String PAY_BIND = "pay_bind";
    /**
     * Distinct from LOGIN, USER_LOGIN, MOBILE_LOGIN and ACCOUNT_LOGIN. USER_LOGIN and
     * ACCOUNT_LOGIN share the same description yet hold different strings.
     */
    public static final String PAY_LOGIN = "pay_login";
    /**
     * 线上生成充值单
     */
    public static final String ORDER_GOLD = "order_gold";
    /**
     * The name is all capitals, but the value ends in camelCase (cashList). It is also a different
     * string from CASH_LIST, which is cash_list.
     */
    public static final String ORDER_CASHLIST = "order_cashList";
    /**
     * The value likewise keeps the capital D in cashDetailed.
     */
    public static final String ORDER_CASHDETAILED = "order_cashDetailed";
    /**
     * 投币线下个人
     */
    public static final String ORDER_SILVER = "order_silver";
    /**
     * PUSH_GET and PUSH_SET differ only in their get and set suffix; nothing else in the class
     * ties them together.
     */
    public static final String PUSH_GET = "push_get";
    public static final String PUSH_SET = "push_set";
    /**
     * Same text as ApiUrlName.PAY, but the two constants are independent, so changing one does not
     * change the other.
     */
    public static final String PAY = "pay";
    public static final String PAY_STATUS = "pay_status";
    /**
     * 邀请记录
     */
    public static final String INVITATION = "invitation";
    /**
     * 注销账户或者重新激活
     */
    public static final String CANCEL = "cancel";
    /**
     * 拒绝隐私聊天
     */
    public static final String REJECT = "reject";
    /**
     * Differs from GIFT_LIST (gift_list) only by the missing underscore, and holds the same text
     * as ApiUrlName.GIFTLIST.
     */
    public static final String GIFTLIST = "giftlist";
    /**
     * 礼物列表
     */
    public static final String GIFT = "gift";
    /**
     * 贵族赠送
     */
    public static final String ADDGIFT = "addgift";
    /**
     * Same text as ApiUrlName.NOBLE. NOBLEFIND below starts with it but continues in camelCase
     * (nobleFind).
     */
    public static final String NOBLE = "noble";
    /**
     * 礼包购买
     */
    public static final String NOBLEFIND = "nobleFind";
    /**
     * ID_CHECK is snake_case, while CHECKFACE right after it is camelCase (checkFace); keep each
     * exact case when editing.
     */
    public static final String ID_CHECK = "id_check";
    public static final String CHECKFACE = "checkFace";
    /**
     * 发起私聊
     */
    public static final String INVITE_BACK = "invite_back";
    /**
     * 挂靠家族
     */
    public static final String USER_BIND = "user_bind";
    /**
     * 修改通信地区
     */
    public static final String CHANGE_PHONE = "change_phone";
    /**
     * 获取陪玩个人直播间相关信息和直播间视频相关信息
     */
    public static final String LIVE_HOME = "live_home";
    /**
     * 保存陪玩个人直播间相关信息和直播间视频相关信息
     */
    public static final String LIVE_SAVE = "live_save";
    /**
     * Its name pairs it with USER_FORGET_PASS_CHANGE below, and it is separate from USER_PASS_EDIT
     * near the top; all three are different strings.
     */
    public static final String USER_FIRST_PASS_CHANGE = "user_first_pass_change";
    /**
     * 密码找回
     */
    public static final String USER_FORGET_PASS_CHANGE = "user_forget_pass_change";
    /**
     * GET_COINS and GET_CASH earlier both start with get_ but are distinct strings.
     */
    public static final String GET_COINS = "get_coins";
    /**
     * 音视频邀请
     */
    public static final String PRIVATE_SEND = "private_send";
    /**
     * 我发起的抢红包
     */
    public static final String MYGET = "myget";
    /**
     * 红包详情
     */
    public static final String MYGET_DETAIL = "myget_detail";
    /**
     * 我领取的抢红包
     */
    public static final String MYRELEASE = "myRelease";
    /**
     * 抢红包
     */
    public static final String RELEASE = "release";
    /**
     * The value is camelCase (setFeedback), unlike SET_PAY_PASS, whose value is set_pay_pass;
     * match the case exactly when using it.
     */
    public static final String SET_FEEDBACK = "setFeedback";
    /**
     * 账户后台绑定
     */
    public static final String UNBIND = "unbind";
    /**
     * Ai换脸生成视频随机券
     * */
    public static final String PRIVILEGE = "privilege";
}
