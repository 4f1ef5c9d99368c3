/*
 * Posts chat message notifications through the system NotificationManager, which is held in static
 * fields that get() fills while creating the single shared instance; get() must run before the
 * sending methods, since they read those fields. The message entry point first checks whether
 * notifications are enabled: if not, it shows a toast and opens this app's details settings page;
 * otherwise the type picks one of three builders. Type 0 posts under a new id each time, so
 * earlier notifications stay, while types 1 and 3 register a low-importance channel on Android O
 * and later and reuse one fixed id, replacing the previous one. Each send vibrates first.
 */
package com.briradex.xunyan.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.chat.model.ChatAsdfMsg_Receive;

/**
 * 通知工具类
 */

public class NotificationUtil {

    /**
     * 推送通知id
     */
    private static final int PUSH_NOTIFICATION_ID = 0x0001;

    /**
     * Channel id given to the type-0 notifications built by sendNotification1.
     */
    private static final String PUSH_CHANNEL_ID = "PUSH_NOTIFY_ID";

    private static final String PUSH_CHANNEL_NAME = "PUSH_NOTIFY_NAME";


    /**
     * Per-instance counter, incremented before each type-0 notification and used as both the
     * notification id and the PendingIntent request code, so the first id is 1.
     */
    private int id =0;

    /**
     * Cached by get() and reassigned by sendNotification2 and sendNotification3; clearNotify needs
     * it set, so reach this class through get().
     */
    private static NotificationManager mNotifyManager;
    private static MyApplicaiton myApplicaiton;

    private static NotificationUtil notificationUtil ;

    /**
     * Each field is checked separately, so any later call fills whichever of them is still null.
     */
    public static NotificationUtil get(){
        if (notificationUtil==null)notificationUtil = new NotificationUtil();
        if (myApplicaiton == null)myApplicaiton = MyApplicaiton.get();
        if (mNotifyManager == null)
            mNotifyManager = (NotificationManager) myApplicaiton.getSystemService(myApplicaiton.NOTIFICATION_SERVICE);

        return notificationUtil;
    }

    /**
     * 只是普通文字的情况，当前不发送任何通知
     * @param content
     * @param skipIntent
     */
    public void sendNotification(String userName,String content,int type, Intent skipIntent) {
    }
    /**
     * 检查通知权限后按类型发送普通文字通知
     * @param content
     * @param skipIntent
     */
    private void checkPermission(String userName, String content, int type, Intent skipIntent) {
        NotificationManagerCompat manager= NotificationManagerCompat.from(MyApplicaiton.get());
        boolean isOpened = manager.areNotificationsEnabled();
        if (!isOpened)
        {
            ToastUtils.showLayoutToast(MyApplicaiton.get(),"未打开通知权限");
            getPermission();
        }else {
            if (type == 0){
                sendNotification1(userName,content,skipIntent);
            }else if (type == 1) {
                sendNotification2(userName,content,skipIntent);
            }else if (type == 3) {
                sendNotification3(userName,content);
            }
        }



    }


    /**
     * 自定义内容和跳转的intent，有表情和表情包的情况
     * @param asdfMsgReceive
     * @param skipIntent
     */
    public void sendNotification(String userName, ChatAsdfMsg_Receive asdfMsgReceive, int type, Intent skipIntent) {
        // Only the message content is passed on; no other field of the received message is used
        // here.
        checkPermission(userName,asdfMsgReceive,type,skipIntent);
    }

    /**
     * When notifications are disabled nothing is posted and the message is not kept; only types 0,
     * 1 and 3 post anything, so type 2 or any other value sends nothing.
     */
    private void checkPermission(String userName, ChatAsdfMsg_Receive asdfMsgReceive, int type, Intent skipIntent) {
        NotificationManagerCompat manager= NotificationManagerCompat.from(MyApplicaiton.get());
        boolean isOpened = manager.areNotificationsEnabled();
        if (!isOpened)
        {
            ToastUtils.showLayoutToast(MyApplicaiton.get(),"未打开通知权限");
            getPermission();
        }else {
            if (type == 0){
                sendNotification1(userName,asdfMsgReceive.getContent(),skipIntent);
            }else if (type == 1) {
                sendNotification2(userName,asdfMsgReceive.getContent(),skipIntent);
            }else if (type == 3) {
                sendNotification3(userName,asdfMsgReceive.getContent());
            }
        }


    }

    /**
     * 打开应用的权限
     */
    private void getPermission(){
        // Opens the system app-details screen for this package so the user can turn notifications
        // on; FLAG_ACTIVITY_NEW_TASK is needed because it starts from the application context, not
        // an activity.
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", MyApplicaiton.get().getPackageName(), null);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplicaiton.get().startActivity(intent);
    }

    /**
     * 震动机制
     */
    private void startShake() {
        Vibrator vib = (Vibrator) myApplicaiton.getSystemService(myApplicaiton.VIBRATOR_SERVICE);
        // The pattern waits 200 ms, vibrates 200, pauses 200, vibrates 200; repeat index -1 plays
        // it once.
        vib.vibrate(new long[]{200, 200, 200, 200}, -1);
    }

    /**
     * 发送带跳转的通知，每次使用新的通知id
     * @param content
     * @param skipIntent
     */
    public void sendNotification1(String userName,String content, Intent skipIntent) {

        startShake();
        // Incrementing before use gives each call a new id, so these notifications stack instead
        // of replacing one another.
        id++;


        NotificationCompat.Builder builder;
        builder = new NotificationCompat.Builder(myApplicaiton);

        //延迟意图跳转
        skipIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP );


        // Request code is the notification id, so each notification keeps its own extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(myApplicaiton,id,skipIntent,PendingIntent.FLAG_UPDATE_CURRENT);

        // setNumber shows a fixed count of 10 whatever the real message count; tapping the
        // notification dismisses it.
        builder.setContentTitle(userName)//标题
                .setContentIntent(pendingIntent)//跳转
                .setContentText(content)//内容
                .setAutoCancel(true)
                .setNumber(10)
                .setDefaults(Notification.DEFAULT_VIBRATE)//默认震动
                .setTicker("通知内容")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setChannelId(PUSH_CHANNEL_ID);

        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Nothing is posted when get() never ran or the manager lookup returned null.
        if (mNotifyManager!=null){
            mNotifyManager.notify(id, notification);
        }
    }

    /**
     * 设置更先进的通知，设置生产通知
     * @param title --标题
     * @param content --内容
     */
    private void sendNotification2(String title,String content,Intent skipIntent){

        startShake();

        // Same channel id and name as sendNotification3, so both methods share one channel;
        // creating an existing channel again does not reset its settings.
        String channelId = "my_channel_01";
        String channelName = "友讯横幅通知";

        // Fetched again here, so this method does not depend on the cached manager.
        mNotifyManager = (NotificationManager) myApplicaiton.getSystemService(Context.NOTIFICATION_SERVICE);


        Notification notification;

        skipIntent.getStringExtra("userId");


        skipIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP );

        // Request code 0 with FLAG_UPDATE_CURRENT means every type-1 notification for the same
        // target shares one PendingIntent whose extras are replaced by the latest skipIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(myApplicaiton, 0, skipIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);


        // On O and later the channel must exist before posting, so it is created first;
        // IMPORTANCE_LOW shows the notification without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW);
            mNotifyManager.createNotificationChannel(mChannel);

        notification = new Notification.Builder(myApplicaiton)
                    .setChannelId(channelId)
                    .setContentIntent(pendingIntent)
                    .setContentTitle(title)
                    .setAutoCancel(true)
                    .setContentText(content)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setSmallIcon(R.mipmap.ic_launcher).build();
        }else {

            // Before O the channel id has no effect; setOngoing keeps the notification from being
            // swiped away, while auto-cancel still removes it on tap.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(myApplicaiton)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setContentIntent(pendingIntent)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setOngoing(true)
                    .setAutoCancel(true)
                    .setChannelId(channelId);
            notification = notificationBuilder.build();
        }
// Fixed id 111123 is shared with sendNotification3, so each type-1 or type-3 notification replaces
// the last one from either method.
mNotifyManager.notify(111123,notification);

    }

    /**
     * 设置更先进的通知，设置生产通知--横幅
     * @param title --标题
     * @param content --内容
     */
    public void sendNotification3(String title,String content){

        startShake();
        String channelId = "my_channel_01";
        String channelName = "友讯横幅通知";

        mNotifyManager = (NotificationManager) myApplicaiton.getSystemService(Context.NOTIFICATION_SERVICE);


        Notification notification;


        // Same channel setup as sendNotification2, but the notification has no content intent, so
        // tapping it opens nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW);
            mNotifyManager.createNotificationChannel(mChannel);

            notification = new Notification.Builder(myApplicaiton)
                    .setChannelId(channelId)
                    .setContentTitle(title)
                    .setAutoCancel(true)
                    .setContentText(content)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setSmallIcon(R.mipmap.ic_launcher).build();
        }else {

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(myApplicaiton)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setOngoing(true)
                    .setAutoCancel(true)
                    .setChannelId(channelId);
            notification = notificationBuilder.build();
        }
        // Same fixed id as sendNotification2, so this replaces any notification either method
        // posted.
        mNotifyManager.notify(111123,notification);

    }

    /**
     * 清除通知
     */
    public void clearNotify(){
        // Removes every notification this app posted, including the numbered type-0 ones; id is
        // not reset, so new ids keep counting up.
        mNotifyManager.cancelAll();
    }
}
