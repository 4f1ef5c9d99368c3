package com.briradex.xunyan.chat.model;

/**
 * 聊天模块的枚举值
 */
public class ChatEnum {
    //调用拍照功能
    public final static int CAMERA = 8;
    //选择相册
    public final static int PHOTOALLBUM = 9;
    //选择文件
    public final static int GET_FILE = 10;
    //选择位置信息
    public final static int LOCATION = 11;
}
