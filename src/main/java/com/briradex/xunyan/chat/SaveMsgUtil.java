/*
 * Builds chat message records and writes chat and friend data through ChatMessageOperation. After
 * each write it posts an EventBus event to tell the rest of the app. A single instance is created
 * lazily by get(), and it holds its own ChatMessageOperation for the instance calls. A received
 * message goes through initSaveMsgBean, ChattingUtils.initItemType and saveMsgToRealm, which posts
 * a ChattingEvent once the save succeeds. The other methods each build a record or an id, pass it
 * to a ChatMessageOperation method with a callback, and post their event only when that callback
 * reports success.
 */
package com.briradex.xunyan.chat;

import android.content.Intent;

import com.google.gson.Gson;
import com.briradex.xunyan.MainActivity;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.chat.model.ChatAsdfMsg_Receive;
import com.briradex.xunyan.chat.model.ClosestContact;
import com.briradex.xunyan.chat.realm.GoodFriends;
import com.briradex.xunyan.chat.realm.GroupList;
import com.briradex.xunyan.chat.realm.NewFriendsEntity;
import com.briradex.xunyan.db.realm.entity.ChatMessageEntity;
import com.briradex.xunyan.db.realm.operration.ChatMessageOperation;
import com.briradex.xunyan.eventbus.ChattingEvent;
import com.briradex.xunyan.eventbus.FriendsRequesEvent;
import com.briradex.xunyan.eventbus.GoodsFriendGroupEvent;
import com.briradex.xunyan.utils.ChattingUtils;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.NotificationUtil;
import com.briradex.xunyan.utils.TimeUtils;

import io.realm.RealmList;

/**
 * 聊天记录操作
 */

public class SaveMsgUtil {

    /**
     * Created on the first get() call and reused after that. No locking is done here.
     */
    private static SaveMsgUtil saveMsgUtil;
    private static Gson gson;
    private final ChatMessageOperation chatMessageOperation;

    private SaveMsgUtil() {
        chatMessageOperation = new ChatMessageOperation();
    }

    public static SaveMsgUtil get() {
        if (saveMsgUtil == null) {
            saveMsgUtil = new SaveMsgUtil();
        }
        return saveMsgUtil;
    }


    /**
     * Fetched from the application on first use and then cached in a static field shared by all
     * callers.
     */
    private Gson getGson() {
        if (gson == null) {
            gson = MyApplicaiton.get().getGson();
        }
        return gson;
    }

    /**
     * 初始化消息
     *
     * @param bean
     */
    public ChatMessageEntity initSaveMsgBean(final ChatAsdfMsg_Receive bean) {
        // Builds a stored message from a received one. The send state is set to 1 and the read
        // flag to 0, so every message starts unread. As a result, a received type of
        // "gift_msg_addfriend" is stored as "gift_msg".
        final ChatMessageEntity entity = new ChatMessageEntity();
        entity.setSend_states(1);
        entity.setRecord_id(bean.getRecord_id());
        entity.setMsg_id(bean.getMsg_id());
        if (bean.getType().equals("gift_msg_addfriend")) {
            entity.setType("gift_msg");
        } else if (bean.getType().equals("friend_tips_addfriend")) {
            entity.setType("friend_tips");
        } else {
            entity.setType(bean.getType());
        }
        entity.setContent(bean.getContent());
        entity.setUid(bean.getUid());
        entity.setSend_time(bean.getSend_time());
        entity.setIs_read(0);
        entity.setTo_id(bean.getTo_id());
        entity.setTo_gid(bean.getTo_gid());
        entity.setFrom_id(bean.getFrom_id());
        entity.setFromLogo(bean.getFromLogo());
        entity.setFromName(bean.getFromName());
        entity.setToLogo(bean.getToLogo());
        entity.setToName(bean.getToName());
        entity.setSend_time_int(bean.getSend_time_int());
        entity.setFriend_auth_icon(bean.getFriend_auth_icon());
        entity.setFriend_sex_icon(bean.getFriend_sex_icon());
        entity.setFriend_sex_name(bean.getFriend_sex_name());
        // The entity returned by initItemType is the one that is saved and returned, not the one
        // built above.
        final ChatMessageEntity initItemType = ChattingUtils.initItemType(entity);
        LogUtils.showLog("----------整合消息模型");
        // The save may finish through its callback, so the returned entity can come back before
        // the ChattingEvent is posted.
        saveMsgToRealm(initItemType);
        return initItemType;

    }

    /**
     * Converts a stored message back to the received model with the same type renaming. It leaves
     * out the friend icon and sex fields, always resets the read flag to 0, and writes nothing to
     * the database.
     */
    public ChatAsdfMsg_Receive initSaveMsgBean(ChatMessageEntity bean) {
        ChatAsdfMsg_Receive entity = new ChatAsdfMsg_Receive();
        entity.setRecord_id(bean.getRecord_id());
        entity.setMsg_id(bean.getMsg_id());
        if (bean.getType().equals("gift_msg_addfriend")) {
            entity.setType("gift_msg");
        } else if (bean.getType().equals("friend_tips_addfriend")) {
            entity.setType("friend_tips");
        } else {
            entity.setType(bean.getType());
        }
        entity.setContent(bean.getContent());
        entity.setUid(bean.getUid());
        entity.setSend_time(bean.getSend_time());
        entity.setIs_read(0);
        entity.setTo_id(bean.getTo_id());
        entity.setTo_gid(bean.getTo_gid());
        entity.setFrom_id(bean.getFrom_id());
        entity.setFromLogo(bean.getFromLogo());
        entity.setFromName(bean.getFromName());
        entity.setToLogo(bean.getToLogo());
        entity.setToName(bean.getToName());
        entity.setSend_time_int(bean.getSend_time_int());
        return entity;
    }


    private String createMsgId() {
        long nowTimeStampLong = TimeUtils.getNowTimeStampLong();
        int userID = MyApplicaiton.get().getUserID();
        String msgId = nowTimeStampLong + userID + "";
        return msgId;
    }

    /**
     * 聊天记录存到数据库
     *
     * @param chatMessageEntity
     */
    private void saveMsgToRealm(final ChatMessageEntity chatMessageEntity) {

        // Uses the static saveMsg2 and not the instance field. Event code 6 carries the saved
        // entity to subscribers.
        ChatMessageOperation.saveMsg2(chatMessageEntity, new ChatMessageOperation.SaveMsgToRealmListenner() {
            @Override
            public void saveMsgToRealmCallBack(boolean isOk) {
                if (isOk) {
                    EventUtils.postEvent(new ChattingEvent(6, chatMessageEntity));
                }
            }
        });
    }


    /**
     * 更新会话未读条数
     */

    public void updataUnReadMsgList(String activityName, ClosestContact model) {
        int userId = model.getId();
        // In the foreground, unread goes up for every user but the one whose chat is open. In the
        // background it always goes up by 1.
        if (CommonUtil.get().isForeground(MyApplicaiton.get(), activityName)) {
            if (MyApplicaiton.get().getChattingUid() == userId) {
                updataUnreadCount(model, 0);
            } else {
                updataUnreadCount(model, 1);
            }
        }else{
            updataUnreadCount(model, 1);
        }
    }


    /**
     * 更新消息未读条数
     *
     * @param model
     * @param addUnreadCount
     */
    private void updataUnreadCount(ClosestContact model, int addUnreadCount) {
        // The increment passes straight through. It is 0 for the open chat and 1 in every other
        // case, as chosen by updataUnReadMsgList.
        chatMessageOperation.updataUnreadCount(model, addUnreadCount);
    }

    /**
     * 更新发送消息状态
     *
     * @param msgId
     * @param toId
     */
    public void saveSendMsgToReal(final String msgId, String toId) {
        // Uses the instance from ChatMessageOperation.get(), not this class's own field. The
        // listener is installed before updataChatMsg is called, so a result reported by that call
        // reaches it. On success, ChattingEvent code 3 carries the message id.
        ChatMessageOperation chatMessageOperation = ChatMessageOperation.get();
        chatMessageOperation.setUpdataMsgToRealmListenner(new ChatMessageOperation.UpdataMsgToRealmListenner() {
            @Override
            public void updataMsgToRealmCallBack(boolean isOk) {
                if (isOk) {
                    EventUtils.postEvent(new ChattingEvent(3, msgId));
                }
            }
        });
        chatMessageOperation.updataChatMsg(msgId, toId);
    }

    /**
     * 添加的好友申请
     */
    public void saveNewFriendToRealm(final NewFriendsEntity friendsEntity) {

        // On a successful save, FriendsRequesEvent(0) is posted so friend-request views can
        // refresh.
        ChatMessageOperation.SaveMsgToRealmListenner saveMsgToRealmListenner = new ChatMessageOperation.SaveMsgToRealmListenner() {
            @Override
            public void saveMsgToRealmCallBack(boolean isOk) {
                if (isOk) {
                    EventUtils.postEvent(new FriendsRequesEvent(0));
                }
            }
        };
        chatMessageOperation.saveAddFriendList(friendsEntity, saveMsgToRealmListenner);
    }

    /**
     * 保存默认分组
     */
    public void saveGroupToRealm(String groupName, String alias, String toUid) {
        // The group name serves as both the group id and the display name, so two groups with the
        // same name share one id. The group starts with a single friend, made from toUid and
        // alias.
        GroupList groupList = new GroupList();
        groupList.setGroupId(groupName);
        groupList.setGroupName(groupName);
        RealmList<GoodFriends> goodFriendList = new RealmList<>();
        GoodFriends goodFriends = new GoodFriends();
        goodFriends.setUser_id(toUid);
        goodFriends.setUsername(alias);
        goodFriendList.add(goodFriends);
        // 创建分组
        groupList.setGoodFriends(goodFriendList);

        ChatMessageOperation.SaveMsgToRealmListenner saveMsgToRealmListenner = new ChatMessageOperation.SaveMsgToRealmListenner() {
            @Override
            public void saveMsgToRealmCallBack(boolean isOk) {
                if (isOk) {
                    EventUtils.postEvent(new GoodsFriendGroupEvent(GoodsFriendGroupEvent.UPDATE_BY_DB));
                    LogUtils.showLog("--------------------保存到好友列表-------------");
                }
            }
        };
        chatMessageOperation.saveGroups(groupList, saveMsgToRealmListenner);

    }

    /**
     * 添加默认好友
     *
     * @param groupName
     * @param alias
     * @param toUid
     */
    public void saveFriendToRealma(String groupName, final String alias, String toUid, boolean isFriend) {

        // Only the user id and alias are set. The group is named by groupName when it is passed to
        // saveFriend.
        GoodFriends goodFriends = new GoodFriends();
        goodFriends.setUser_id(toUid);
        goodFriends.setUsername(alias);

        ChatMessageOperation.SaveMsgToRealmListenner saveMsgToRealmListenner = new ChatMessageOperation.SaveMsgToRealmListenner() {
            @Override
            public void saveMsgToRealmCallBack(boolean isOk) {
                if (isOk) {
                    EventUtils.postEvent(new FriendsRequesEvent(0));
                }
            }
        };
        chatMessageOperation.saveFriend(goodFriends, groupName, saveMsgToRealmListenner);

    }


    /**
     * 更新好友状态
     *
     * @param uId
     * @param isFriend
     */
    public static void updataFriendStatues(int uId, boolean isFriend) {
        // Static, and uses ChatMessageOperation.get(). On success it refreshes the friend groups
        // through UPDATE_BY_DB and shows a system notification that opens MainActivity.
        ChatMessageOperation.get().updataFriendStatues(uId, isFriend, new ChatMessageOperation.UpdataMsgToRealmListenner() {
            @Override
            public void updataMsgToRealmCallBack(boolean isOk) {
                if (isOk) {
                    EventUtils.postEvent(new GoodsFriendGroupEvent(GoodsFriendGroupEvent.UPDATE_BY_DB));
                    NotificationUtil.get().sendNotification("好友通过", "", 2, new Intent(MyApplicaiton.get(), MainActivity.class));
                }
            }
        });
    }

}
