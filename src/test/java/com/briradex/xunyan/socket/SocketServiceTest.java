package com.briradex.xunyan.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.briradex.xunyan.AppRun;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.chat.ChattingActivity;
import com.briradex.xunyan.chat.realm.ClosestContact_realm;
import com.briradex.xunyan.db.realm.entity.ChatMessageEntity;
import com.briradex.xunyan.utils.CommonUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SocketServiceTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /**
     * The socket the app starts shakes hands up to loginok, its heartbeats are answered, a chat
     * message pushed on it is stored for its chat, and a gift sent in a chat pushes the gift
     * message and a gift notice.
     */
    @Test
    public void handshakeHeartbeatAndPushedMessage() throws Exception {
        // the device's media: the notice sound played once the socket is up
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        AppRun.downloadConfig();
        AppRun.registerAndLogin("13800000003");
        MyApplicaiton app = MyApplicaiton.get();
        // what MainActivity.startConnectSocket does once logged in
        CommonUtil.get().connectSocket(app);
        SocketMsgManager.get().initSocketMsgCallBackListener();
        Intent connect = shadowOf(app).getNextStartedService();
        ServiceController<SocketService> service = Robolectric.buildService(SocketService.class, connect).create();
        service.startCommand(0, 1);
        assertTrue(AppRun.idleUntil(() -> app.getSocketConnectting(), 20000));

        long before = SocketService.CheckHeartBeatThread.lastTimeStampLong;
        Intent beat = new Intent(app, SocketService.class)
                .putExtra(app.getString(R.string.socketServiceType), "send_hear_beat");
        service.get().onStartCommand(beat, 0, 2);
        assertTrue(AppRun.idleUntil(() -> SocketService.CheckHeartBeatThread.lastTimeStampLong > before, 20000));

        String message = "{\"from_id\":99,\"fromName\":\"小红\",\"to_id\":" + app.getUserID()
                + ",\"type\":\"text\",\"content\":\"你好\",\"msg_id\":\"m1\",\"send_time_int\":1700000000}";
        assertTrue(AppRun.server().push(app.getUserID(), "asdf", message));
        assertTrue(AppRun.idleUntil(() -> app.getRealm().where(ChatMessageEntity.class)
                .equalTo("msg_id", "m1").findFirst() != null, 20000));
        ChatMessageEntity stored = app.getRealm().where(ChatMessageEntity.class).equalTo("msg_id", "m1").findFirst();
        assertEquals("你好", stored.getContent());
        assertEquals(99, stored.getFrom_id());

        // while the chat with user 99 is on top, its new message adds no unread; another user's adds one
        assertTrue(AppRun.idleUntil(() -> card(app, "friend_99") != null, 20000));
        AppRun.openChat(99, "小红");
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, ChattingActivity.class);
        ShadowActivityManager tasks = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
        tasks.setTasks(Collections.singletonList(top));
        int unread = card(app, "friend_99").getUnread_message_num();
        assertTrue(AppRun.server().push(app.getUserID(), "asdf", message.replace("m1", "m2")));
        assertTrue(AppRun.server().push(app.getUserID(), "asdf", message.replace("m1", "m3").replace("\"from_id\":99", "\"from_id\":98")));
        assertTrue(AppRun.idleUntil(() -> card(app, "friend_98") != null, 20000));
        assertEquals(unread, card(app, "friend_99").getUnread_message_num());
        assertEquals(1, card(app, "friend_98").getUnread_message_num());
        tasks.setTasks(Collections.emptyList());

        // another user sends a gift in a chat: the gift message and its notice are pushed, and the
        // notice shows and keeps the gift notices' card in the messages list
        int me = app.getUserID();
        AppRun.registerAndLogin("13800000004");
        AppRun.server().addCoins(app.getUserID(), 10);
        AppRun.sendChatGift(AppRun.openChat(me, "小明"), 0);
        assertTrue(AppRun.idleUntil(() -> app.getRealm().where(ClosestContact_realm.class)
                .equalTo("msg_id", "system_gift").findFirst() != null, 20000));
        ClosestContact_realm card = app.getRealm().where(ClosestContact_realm.class).equalTo("msg_id", "system_gift").findFirst();
        assertEquals("小明送给你玫瑰x1，快去聊天里收下吧", card.getLast_msg());
        assertEquals("system_gift", card.getType());
        assertTrue(app.getRealm().where(ChatMessageEntity.class).equalTo("type", "gift").equalTo("to_id", me).findFirst() != null);
        assertEquals("礼品通知", shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    private static ClosestContact_realm card(MyApplicaiton app, String msgId) {
        return app.getRealm().where(ClosestContact_realm.class).equalTo("msg_id", msgId).findFirst();
    }
}
