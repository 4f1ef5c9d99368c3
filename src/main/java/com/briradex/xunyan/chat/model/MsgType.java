/*
 * Gathers String tags for message types, key names used when reading received message strings, a
 * folder path for chat files, a receipt marker, and small int codes for gift notices and popup
 * buttons. Most entries are static final, but ALLDATA, ASDF, JSON, HAS_CALL_BACK and NO_CALL_BACK
 * are only static, so code can reassign them at run time and every reader then sees the new value.
 */
package com.briradex.xunyan.chat.model;

public class MsgType {
    /**
     * 消息类型
     */
    public static final String TEXT = "text";//文本
    public static final String IMAGE = "image";//图片
    public static final String VOICE = "voice";//语音
    public static final String FILE = "file";//文件
    public static final String SYSTEM = "system";//系统通知
    public static final String SAY_HELLO = "say_hello";//好友打招呼/找回匿名话
    public static final String SYSTEM_0 = "system_0";//小秘书
    public static final String SYSTEM_2 = "system_2";//官方通知
    public static final String FRIEND_TIPS = "friend_tips";//成为好友
    public static final String FRIEND_TIPS_ADDFRIEND = "friend_tips_addfriend";//请求添加好友
    public static final String FIREND_RQ_AGR = "firend_rq_agr";//添加好友请求的返回参数
    /**
     * IMG holds a different string from IMAGE, so the two are not interchangeable when matching a
     * received tag.
     */
    public static final String IMG = "picture";//图片
    public static final String IMGS = "pictures";//多图发送
    public static final String LOCATION = "place";//地点
    public static final String GIFT = "gift";//礼物
    public static final String GIFT_MSG = "gift_msg";//新成好友时，礼物通知
    public static final String GIFT_MSG_ADD_FRIEND = "gift_msg_addfriend";//赠送礼物
    public static final String GIFT_RECEIVE = "gift_receive";//礼物接受通知
    public static final String SYSTEM_GFIT = "system_gift";
    public static final String VIDEO = "video";//视频
    public static final String ADD_FRIEND_RQ = "add_firend_rq";//请求添加好友
    public static final String FRIEND = "friend";//好友消息
    public static final String UNKNOW = "unknow";//未知类型
    public static final String CHAT = "chat";


    /**
     * ALLDATA, ASDF and JSON name the keys for reading a received string; unlike the type tags
     * they are not final.
     */
    public static String ALLDATA = "alldata";//接受的字符串全部内容的key值
    public static final String FILENAME = "fileName";//接受的视频文件名
    public static String ASDF = "asdf";//接受的字符串的type字段
    public static String JSON = "json";//接受的字符串的json字段

    /*
    文件
     */
    public static final String FILE_PATH = "youxun/chat_voice/";//文件保存地址
    /**
     * A String "1" rather than an int or boolean, so a check compares strings.
     */
    public static String HAS_CALL_BACK = "1";//1表示接收方已接受到消息（表示socket已接收到消息但不表示用户已经看到此消息）
    /**
     * NO_CALL_BACK is null, not a string, so a check must use == null or a null-safe equals;
     * calling equals on it throws NullPointerException.
     */
    public static String NO_CALL_BACK = null;//未被接收方接收到

    //消息通知类群
    public static final int GIT_MESSAGE_NUM_0 = 0;//礼物通知
    /**
     * The three gift-notice codes 0, 1 and 2 share one note, so their separate meanings are not
     * recorded here.
     */
    public static final int GIT_MESSAGE_NUM_1 = 1;//礼物通知
    public static final int GIT_MESSAGE_NUM_2 = 2;//礼物通知
    //按钮集合弹窗
    public static final int RADIO_BUTTON_CODE = 2;
    /**
     * DELETE_CODE 1 and RADIO_BUTTON_CODE 2 reuse values of the gift codes above, so the two
     * groups cannot be told apart by value alone.
     */
    public static final int DELETE_CODE = 1;

}
