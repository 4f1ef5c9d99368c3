package com.briradex.xunyan.library.email.tantanCard;

import android.content.Context;

/**
 * 卡片堆叠参数：同时显示的张数、每层缩小的比例和下移的距离
 */
public class CardConfig {

    /** 同时显示的卡片数 */
    public static int MAX_SHOW_COUNT = 4;
    /** 每往下一层缩小的比例 */
    public static float SCALE_GAP = 0.05f;
    /** 每往下一层下移的距离（像素） */
    public static int TRANS_Y_GAP = 30;

    public static void initConfig(Context context) {
        MAX_SHOW_COUNT = 4;
        SCALE_GAP = 0.05f;
        TRANS_Y_GAP = (int) (15 * context.getResources().getDisplayMetrics().density);
    }
}
