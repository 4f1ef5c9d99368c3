/*
 * Sets a TextView or RadioButton's text to the string that ConfigUtil returns for a language key.
 */
package com.briradex.xunyan.utils;

import android.widget.RadioButton;
import android.widget.TextView;

import com.briradex.xunyan.network.ConfigUtil;

public class TvUtils {


    public static void setTv(TextView textView,String contentMsgKey){
        textView.setText(ConfigUtil.get().getLang(contentMsgKey));
    }
    public static void setTv(RadioButton textView, String contentMsgKey){
        textView.setText(ConfigUtil.get().getLang(contentMsgKey));
    }


}
