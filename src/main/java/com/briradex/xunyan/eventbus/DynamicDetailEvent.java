/*
 * Carries an int command code, normally one of the seven constants 0 to 6, and an optional
 * position. With the one-argument constructor the position reads 0, which looks the same as a real
 * position 0.
 */
package com.briradex.xunyan.eventbus;

/**
 * @Description 接动态详情评论按钮事件发送
 */

public class DynamicDetailEvent {
    private int instruct; //指令
    private int position;
        public static final int SHOW_COMMENT_DIALOG = 0;
        public static final int PLAY_VIDEO = 1;
        public static final int UPDATA_SEEKBAR = 2;
        public static final int MAX_PROGRESS = 3;
        public static final int START_THREAD = 4;
        public static final int STOP_THREAD = 5;
        public static final int PREPARE_DATA_SUCCEED = 6;

    public DynamicDetailEvent(int instruct) {
            this.instruct = instruct;
        }
        public DynamicDetailEvent(int instruct,int position) {
            this.instruct = instruct;
            this.position=position;
        }



        public int getInstruct() {
            return instruct;
        }
        public int getPosition() {
            return position;
        }
}
