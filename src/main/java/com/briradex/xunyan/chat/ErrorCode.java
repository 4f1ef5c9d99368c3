/*
 * Maps four integer result codes to fixed display strings through a plain switch, with no resource
 * lookup.
 */
package com.briradex.xunyan.chat;

import android.content.Context;
import android.content.res.Resources;

/**
 * @描述 错误码信息查询(无具体逻辑)
 */
public class ErrorCode {

    /**
     * The codes run consecutively from 1000 to 1003, and any other value falls through to the
     * default in getErrorInfo.
     */
    public static final int SUCCESS = 1000;
    public static final int E_NOSDCARD = 1001;
    public static final int E_STATE_RECODING = 1002;
    public static final int E_UNKOWN = 1003;

    public static String getErrorInfo(Context vContext, int vType) throws Resources.NotFoundException {
        // This default is returned for any code outside 1000–1003, and it is the same text
        // E_UNKOWN maps to.
        String mResult = "无法识别";
        switch (vType) {
            case SUCCESS:
                mResult = "success";
                break;
            case E_NOSDCARD:
                mResult = "没有SD";
                break;
            case E_STATE_RECODING:
                mResult = "没有SD2";
                break;
            case E_UNKOWN:
                mResult = "无法识别";
                break;
        }
        return mResult;
    }
}
