/*
 * Holds fixed bracketed labels that stand in for non-text message content, one per kind of
 * message.
 */
package com.briradex.xunyan.chat.model;

public class UnReadMsgTitle {
    /**
     * 未读信息的统一标题
     */
    public static final String IMG = "[图片]";
    public static final String VIDEO = "[视频]";
    public static final String VOICE = "[语音]";
    public static final String FILE = "[文件]";
    public static final String LOCATION = "[应用]地图";
    public static final String GIFT = "[发送礼品]";
    public static final String GIFT_GET = "[收到礼品]";
    /**
     * GIFT_MSG alone begins with a space, so it does not line up exactly with the other labels
     * when joined to other text.
     */
    public static final String GIFT_MSG = " [礼物通知]";
    public static final String NEW_FRIEND = "[新好友通知]";
}
