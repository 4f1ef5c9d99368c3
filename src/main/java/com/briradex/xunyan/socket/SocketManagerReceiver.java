/*
 * Receives broadcasts carrying an int extra under the socketType key and acts on its value. A
 * value of 0 runs the app-foreground check, but only on Android O and later. A value of 3 sends a
 * heartbeat through CommonUtil, while 1, 2 or any other value do nothing.
 */
package com.briradex.xunyan.socket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.SystemUtil;

//  广播接收器
public class SocketManagerReceiver extends BroadcastReceiver {

    public static String socketType = "SocketManagerReceiver";
    public static String action = "com.example.communication.SocketManagerReceiver";
    /**
     * Static Intent already set to this receiver's action string, built once when the class loads.
     */
    public static Intent intent = new Intent(action);

    public SocketManagerReceiver() {

    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra yields -1, which matches no case and is ignored.
        int type = intent.getIntExtra(socketType,-1);
        switch (type) {
            case 0: //判断app是否在前台
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    SystemUtil.isAppForeground(MyApplicaiton.get());
                }
                break;
            case 1:
                break;
            case 2:
                break;
            case 3://发送心跳包
                CommonUtil.get().sendHearBeat(MyApplicaiton.get());
                break;
        }

    }
}
