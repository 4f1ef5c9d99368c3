package com.briradex.xunyan.socket;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.briradex.xunyan.MainActivity;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.chat.ChattingActivity;
import com.briradex.xunyan.chat.SaveMsgUtil;
import com.briradex.xunyan.chat.model.ChatAsdfMsg_Receive;
import com.briradex.xunyan.chat.model.ClosestContact;
import com.briradex.xunyan.chat.model.Firend_rq_agr;
import com.briradex.xunyan.chat.realm.NewFriendsEntity;
import com.briradex.xunyan.eventbus.GoodsFriendGroupEvent;
import com.briradex.xunyan.eventbus.MainEvent;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.NotificationUtil;
import com.briradex.xunyan.utils.SystemUtil;
import com.briradex.xunyan.utils.TimeUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the frames the push socket receives. Payloads travel as a JSON string in text. The
 * frames arrive on the socket's receive thread; they are handled on the main thread.
 */
public class SocketMsgManager {
    private static SocketMsgManager socketMsgManager;
    private static final List<SocketManagerListenner> listenners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static SocketMsgManager get() {
        if (socketMsgManager == null) {
            socketMsgManager = new SocketMsgManager();
        }
        return socketMsgManager;
    }

    /**
     * SocketService registers on every connect, so a listener is kept only once.
     */
    public static void addSocketManagerListenner(SocketManagerListenner listenner) {
        synchronized (listenners) {
            if (!listenners.contains(listenner)) {
                listenners.add(listenner);
            }
        }
    }

    private List<SocketManagerListenner> getListenners() {
        synchronized (listenners) {
            return new ArrayList<>(listenners);
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void initSocketMsgCallBackListener() {
        ParseReceiveData.getInstance().initCallBack(new ParseReceiveData.MsgTypeCallBack() {
            @Override
            public void success(BaseSocket_Rs rs) {
                // 连接成功，发送身份认证
                post(() -> {
                    for (SocketManagerListenner l : getListenners()) {
                        l.connetSucceed();
                    }
                });
            }

            @Override
            public void loginok(BaseSocket_Rs rs) {
                // 认证成功，text 为心跳加密的秘钥
                post(() -> {
                    for (SocketManagerListenner l : getListenners()) {
                        l.authenticationSuccessful(rs);
                    }
                });
            }

            @Override
            public void wstest(BaseSocket_Rs rs) {
                // 心跳回复
                post(() -> SocketService.CheckHeartBeatThread.initLastTimeStampLong(TimeUtils.getNowTimeStampLong2()));
            }

            @Override
            public void asdf(BaseSocket_Rs rs) {
                // 新的聊天消息
                post(() -> {
                    ChatAsdfMsg_Receive msg = MyApplicaiton.get().getGson().fromJson(rs.getText(), ChatAsdfMsg_Receive.class);
                    if (msg == null) return;
                    SaveMsgUtil.get().initSaveMsgBean(msg);
                    isForeground2(msg, CommonUtil.get().getUnreadMsgTitle(msg.getType(), msg.getFrom_id()));
                });
            }

            @Override
            public void logout(BaseSocket_Rs rs) {
                // 账号在别处登录
                post(() -> EventUtils.postEvent(new MainEvent(5)));
            }

            @Override
            public void add_firend_rq(BaseSocket_Rs rs) {
                post(() -> {
                    NewFriendsEntity entity = MyApplicaiton.get().getGson().fromJson(rs.getText(), NewFriendsEntity.class);
                    if (entity != null) SaveMsgUtil.get().saveNewFriendToRealm(entity);
                });
            }

            @Override
            public void firend_rq_agr(BaseSocket_Rs rs) {
                post(() -> {
                    Firend_rq_agr agr = MyApplicaiton.get().getGson().fromJson(rs.getText(), Firend_rq_agr.class);
                    if (agr == null) return;
                    int friendId = agr.getUser_id() == MyApplicaiton.get().getUserID() ? agr.getFirend_id() : agr.getUser_id();
                    SaveMsgUtil.updataFriendStatues(friendId, true);
                });
            }

            @Override
            public void change_friend(BaseSocket_Rs rs) {
                post(() -> EventUtils.postEvent(new GoodsFriendGroupEvent(GoodsFriendGroupEvent.UPDATE_BY_HTTP)));
            }

            @Override
            public void systemNotify(BaseSocket_Rs rs) {
                // 系统/礼品通知：通知栏提示，并更新消息列表里的通知卡片（system 1，system_gift 2）
                post(() -> {
                    try {
                        JSONObject notice = new JSONObject(rs.getText());
                        NotificationUtil.get().sendNotification3(notice.optString("title"), notice.optString("message"));
                        String type = notice.optInt("msg_type") == 1 ? "system" : "system_gift";
                        SaveMsgUtil.get().updataUnReadMsgList(ChattingActivity.class.getName(), new ClosestContact(type, 0, 0,
                                notice.optString("send_time"), notice.optString("title"), notice.optString("logo"), notice.optString("message"),
                                type, type, 0, notice.optLong("send_time_int"), "", "", "", "1"));
                    } catch (Exception e) {
                        LogUtils.showLog("系统消息解析失败----" + e);
                    }
                });
            }

            // The gift list and friend-reply frames carry nothing this client keeps.
            @Override
            public void giftadd(BaseSocket_Rs rs) {
            }

            @Override
            public void alldata(BaseSocket_Rs rs) {
            }

            @Override
            public void callback(BaseSocket_Rs rs) {
            }

            @Override
            public void gift_list_all(BaseSocket_Rs rs) {
            }

            @Override
            public void add_friend_rs(BaseSocket_Rs rs) {
            }

            @Override
            public void sendNewGift(BaseSocket_Rs rs) {
            }
        });
    }

    /**
     * Updates the recent-contact card of a new message (the other party is the sender, or the
     * receiver for one's own message) and shows a notification when the app is in the background.
     *
     * @param title the list text for non-text messages
     */
    public void isForeground2(ChatAsdfMsg_Receive msg, String title) {
        boolean mine = msg.getFrom_id() == MyApplicaiton.get().getUserID();
        int friendId = mine ? msg.getTo_id() : msg.getFrom_id();
        String name = mine ? msg.getToName() : msg.getFromName();
        String logo = mine ? msg.getToLogo() : msg.getFromLogo();
        String lastMsg = "text".equals(msg.getType()) ? msg.getContent() : title;
        ClosestContact contact = new ClosestContact(MyApplicaiton.get().getString(R.string.friend_) + friendId, friendId, 0,
                msg.getSend_time(), name, logo, lastMsg, msg.getType(), msg.getType(), msg.getIs_private(), msg.getSend_time_int(),
                msg.getFriend_auth_icon(), msg.getFriend_sex_icon(), msg.getFriend_sex_name(), "1");
        SaveMsgUtil.get().updataUnReadMsgList(ChattingActivity.class.getName(), contact);
        if (!mine && !SystemUtil.isAppForeground(MyApplicaiton.get())) {
            NotificationUtil.get().sendNotification1(name, lastMsg, new Intent(MyApplicaiton.get(), MainActivity.class));
        }
    }

    public interface SocketManagerListenner {
        void connetSucceed();

        void authenticationSuccessful(BaseSocket_Rs rs);
    }
}
