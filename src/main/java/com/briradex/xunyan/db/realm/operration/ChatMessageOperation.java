package com.briradex.xunyan.db.realm.operration;

import android.content.Context;
import android.text.TextUtils;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.chat.model.ChatVoiceModel;
import com.briradex.xunyan.chat.model.ClosestContact;
import com.briradex.xunyan.chat.realm.ClosestContact_realm;
import com.briradex.xunyan.chat.realm.GoodFriends;
import com.briradex.xunyan.chat.realm.GroupList;
import com.briradex.xunyan.chat.realm.NewFriendsEntity;
import com.briradex.xunyan.db.realm.entity.ChatMessageEntity;
import com.briradex.xunyan.db.realm.entity.GroupListEntity;
import com.briradex.xunyan.db.realm.entity.MyFriendListEntity;
import com.briradex.xunyan.eventbus.ClosestContactEvent;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.LogUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天记录、最近联系人、好友分组的本地数据库操作
 */
public class ChatMessageOperation extends BaseOperation {

    private static ChatMessageOperation chatMessageOperation;
    private SaveMsgToRealmListenner saveMsgToRealmListenner;
    private UpdataMsgToRealmListenner updataMsgToRealmListenner;

    public static ChatMessageOperation get() {
        if (chatMessageOperation == null) {
            chatMessageOperation = new ChatMessageOperation();
        }
        return chatMessageOperation;
    }

    public interface OnModelResultListenner {
        void onResult(Object object);
    }

    public interface SaveMsgToRealmListenner {
        void saveMsgToRealmCallBack(boolean isOk);
    }

    public interface UpdataMsgToRealmListenner {
        void updataMsgToRealmCallBack(boolean isOk);
    }

    public void setSaveMsgToRealmListenner(SaveMsgToRealmListenner listenner) {
        this.saveMsgToRealmListenner = listenner;
    }

    public void setUpdataMsgToRealmListenner(UpdataMsgToRealmListenner listenner) {
        this.updataMsgToRealmListenner = listenner;
    }

    /**
     * 保存一条消息（同msg_id的旧记录被替换），结果回调给之后设置的SaveMsgToRealmListenner
     */
    public static ChatMessageOperation saveMsg(ChatMessageEntity entity) {
        final ChatMessageOperation operation = get();
        startSaveMsg(entity, new SaveMsgToRealmListenner() {
            @Override
            public void saveMsgToRealmCallBack(boolean isOk) {
                if (operation.saveMsgToRealmListenner != null) {
                    operation.saveMsgToRealmListenner.saveMsgToRealmCallBack(isOk);
                }
            }
        });
        return operation;
    }

    public static void saveMsg2(ChatMessageEntity entity, SaveMsgToRealmListenner listenner) {
        startSaveMsg(entity, listenner);
    }

    /**
     * The write is asynchronous: the callback comes on this thread's looper after the call returns.
     */
    private static void startSaveMsg(final ChatMessageEntity entity, final SaveMsgToRealmListenner listenner) {
        final Realm realm = getRealm();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                putMsg(realm, entity);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                closeRealm(realm);
                if (listenner != null) listenner.saveMsgToRealmCallBack(true);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                closeRealm(realm);
                LogUtils.showLog("保存消息失败" + error);
                if (listenner != null) listenner.saveMsgToRealmCallBack(false);
            }
        });
    }

    private static void putMsg(Realm realm, ChatMessageEntity entity) {
        if (!TextUtils.isEmpty(entity.getMsg_id())) {
            realm.where(ChatMessageEntity.class).equalTo("msg_id", entity.getMsg_id()).findAll().deleteAllFromRealm();
        }
        realm.copyToRealm(entity);
    }

    /**
     * 用网络获取的聊天记录更新本地记录；可在子线程调用
     */
    public void saveChatMsgToRealm(final List<ChatMessageEntity> msgList) {
        if (msgList == null || msgList.isEmpty()) return;
        final List<ChatMessageEntity> list = new ArrayList<>(msgList);
        Realm realm = getRealm();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (ChatMessageEntity entity : list) {
                        putMsg(realm, entity);
                    }
                }
            });
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * 删除与该好友的全部本地聊天记录
     */
    public static void clearChatMsg(final int friend_id) {
        Realm realm = getRealm();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(ChatMessageEntity.class).equalTo("uid", friend_id).findAll().deleteAllFromRealm();
                }
            });
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * 删除一条本地聊天记录
     */
    public static void deleteChatMsg(final String msgId) {
        if (TextUtils.isEmpty(msgId)) return;
        Realm realm = getRealm();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(ChatMessageEntity.class).equalTo("msg_id", msgId).findAll().deleteAllFromRealm();
                }
            });
        } finally {
            closeRealm(realm);
        }
    }

    public static void updateChatMsgIsRead(final String msgId, final int isRead) {
        updateMsg(msgId, new MsgUpdate() {
            @Override
            public void update(ChatMessageEntity entity) {
                entity.setIs_read(isRead);
            }
        });
    }

    /**
     * 语音下载后把本地路径写进消息内容
     */
    public void updateChatMsgContent(String msgId, ChatVoiceModel chatVoiceModel) {
        updateChatMsgContent(msgId, MyApplicaiton.get().getGson().toJson(chatVoiceModel));
    }

    public void updateChatMsgContent(String msgId, final String content) {
        updateMsg(msgId, new MsgUpdate() {
            @Override
            public void update(ChatMessageEntity entity) {
                entity.setContent(content);
            }
        });
    }

    /**
     * 消息发送成功，更新发送状态
     */
    public void updataChatMsg(String msgId, String toId) {
        boolean isOk = updateMsg(msgId, new MsgUpdate() {
            @Override
            public void update(ChatMessageEntity entity) {
                entity.setSend_states(1);
            }
        });
        LogUtils.showLog("更新消息状态 " + msgId + " to " + toId + " " + isOk);
        if (updataMsgToRealmListenner != null) {
            updataMsgToRealmListenner.updataMsgToRealmCallBack(isOk);
        }
    }

    private interface MsgUpdate {
        void update(ChatMessageEntity entity);
    }

    /**
     * Returns whether a row with this msg_id was found and changed.
     */
    private static boolean updateMsg(final String msgId, final MsgUpdate msgUpdate) {
        if (TextUtils.isEmpty(msgId)) return false;
        final boolean[] found = {false};
        Realm realm = getRealm();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<ChatMessageEntity> list = realm.where(ChatMessageEntity.class).equalTo("msg_id", msgId).findAll();
                    for (ChatMessageEntity entity : list) {
                        msgUpdate.update(entity);
                        found[0] = true;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            closeRealm(realm);
        }
        return found[0];
    }

    /**
     * 更新最近联系人卡片（以msg_id为卡片id），未读数加上addUnreadCount
     */
    public void updataUnreadCount(final ClosestContact model, final int addUnreadCount) {
        if (model == null) return;
        Realm realm = getRealm();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ClosestContact_realm card = realm.where(ClosestContact_realm.class).equalTo("msg_id", model.getMsg_id()).findFirst();
                    int unread;
                    if (card == null) {
                        card = realm.createObject(ClosestContact_realm.class);
                        card.setMsg_id(model.getMsg_id());
                        card.setStick(model.isStick());
                        unread = model.getUnread_message_num() + addUnreadCount;
                    } else {
                        unread = card.getUnread_message_num() + addUnreadCount;
                    }
                    card.setId(model.getId());
                    card.setUnread_message_num(unread);
                    card.setLast_send_time(model.getLast_send_time());
                    card.setLast_send_time_int(model.getLast_send_time_int());
                    card.setTitle(model.getTitle());
                    card.setLogo(model.getLogo());
                    card.setLast_msg(model.getLast_msg());
                    card.setMsg_type(model.getMsg_type());
                    card.setType(model.getType());
                    card.setIs_private(model.getIs_private());
                    card.setFriend_auth_icon(model.getFriend_auth_icon());
                    card.setFriend_sex_icon(model.getFriend_sex_icon());
                    card.setFriend_sex_name(model.getFriend_sex_name());
                    card.setIs_friend(model.getIs_friend());
                }
            });
            EventUtils.postEvent(new ClosestContactEvent(ClosestContactEvent.UPDATE_UNREAD_MSG_TO_REALM_SUCCEED));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * 进入/离开与该好友的聊天时未读数清0
     */
    public void clearUnreadCount(final int uid) {
        boolean isOk = write(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (ClosestContact_realm card : realm.where(ClosestContact_realm.class).equalTo("id", uid).findAll()) {
                    card.setUnread_message_num(0);
                }
            }
        });
        if (isOk) EventUtils.postEvent(new ClosestContactEvent(ClosestContactEvent.UPDATE_UNREAD_MSG_TO_REALM_SUCCEED));
    }

    /**
     * 好友关系变化：更新联系人卡片，不再是好友时从分组中移除
     */
    public void updataFriendStatues(final int uId, final boolean isFriend, UpdataMsgToRealmListenner listenner) {
        boolean isOk = write(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<ClosestContact_realm> cards = realm.where(ClosestContact_realm.class).equalTo("id", uId).findAll();
                for (ClosestContact_realm card : cards) {
                    card.setIs_friend(isFriend ? "1" : "0");
                }
                if (!isFriend) {
                    for (GroupListEntity group : realm.where(GroupListEntity.class).findAll()) {
                        removeFriend(group.getList(), uId);
                    }
                    realm.where(MyFriendListEntity.class).equalTo("uid", uId).findAll().deleteAllFromRealm();
                }
            }
        });
        if (listenner != null) listenner.updataMsgToRealmCallBack(isOk);
    }

    private static void removeFriend(RealmList<MyFriendListEntity> list, int uid) {
        if (list == null) return;
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i) != null && list.get(i).getUid() == uid) list.remove(i);
        }
    }

    /**
     * 把新好友加入sign对应的分组
     */
    public void addNewFriend(Context context, final MyFriendListEntity entity, final String sign, UpdataMsgToRealmListenner listenner) {
        final boolean[] added = {false};
        boolean isOk = entity != null && write(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                GroupListEntity group = realm.where(GroupListEntity.class).equalTo("sign", sign).findFirst();
                if (group == null) return;
                if (group.getList() == null) group.setList(new RealmList<MyFriendListEntity>());
                removeFriend(group.getList(), entity.getUid());
                group.getList().add(realm.copyToRealm(entity));
                group.setNum(group.getList().size());
                added[0] = true;
            }
        });
        if (listenner != null) listenner.updataMsgToRealmCallBack(isOk && added[0]);
    }

    /**
     * 好友分组；返回的分组与好友列表是副本，调用方可随意清空
     */
    public void getAllGroupFriend(Context context, int roomType, OnModelResultListenner listenner) {
        List<GroupListEntity> result = new ArrayList<>();
        Realm realm = getRealm();
        try {
            for (GroupListEntity group : realm.where(GroupListEntity.class).equalTo("is_private", roomType).findAll()) {
                result.add(copyGroup(group));
            }
        } finally {
            closeRealm(realm);
        }
        if (listenner != null) listenner.onResult(result);
    }

    private static GroupListEntity copyGroup(GroupListEntity group) {
        RealmList<MyFriendListEntity> list = new RealmList<>();
        if (group.getList() != null) list.addAll(group.getList());
        GroupListEntity copy = new GroupListEntity(group.getTeam_id(), group.getTeam_name(), group.getNum(), group.getSign(), list);
        copy.setIs_private(group.getIs_private());
        return copy;
    }

    /**
     * 用网络获取的分组列表替换本地分组
     */
    public void saveRealmObjectList(final List<GroupListEntity> groupList) {
        if (groupList == null) return;
        write(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(GroupListEntity.class).findAll().deleteAllFromRealm();
                realm.where(MyFriendListEntity.class).findAll().deleteAllFromRealm();
                for (GroupListEntity group : groupList) {
                    realm.copyToRealm(group);
                }
            }
        });
    }

    /**
     * 保存好友申请
     */
    public void saveAddFriendList(final NewFriendsEntity friendsEntity, SaveMsgToRealmListenner listenner) {
        boolean isOk = write(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (friendsEntity.getId() != null) {
                    realm.where(NewFriendsEntity.class).equalTo("id", friendsEntity.getId()).findAll().deleteAllFromRealm();
                }
                realm.copyToRealm(friendsEntity);
            }
        });
        if (listenner != null) listenner.saveMsgToRealmCallBack(isOk);
    }

    /**
     * 把好友加入名为groupName的分组，没有该分组时新建
     */
    public void saveFriend(final GoodFriends goodFriends, final String groupName, SaveMsgToRealmListenner listenner) {
        boolean isOk = write(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                GroupList group = realm.where(GroupList.class).equalTo("groupName", groupName).findFirst();
                if (group == null) {
                    group = realm.createObject(GroupList.class);
                    group.setGroupId(groupName);
                    group.setGroupName(groupName);
                }
                if (group.getGoodFriends() == null) group.setGoodFriends(new RealmList<GoodFriends>());
                RealmList<GoodFriends> friends = group.getGoodFriends();
                for (int i = friends.size() - 1; i >= 0; i--) {
                    if (TextUtils.equals(friends.get(i).getUser_id(), goodFriends.getUser_id())) friends.remove(i);
                }
                friends.add(realm.copyToRealm(goodFriends));
            }
        });
        if (listenner != null) listenner.saveMsgToRealmCallBack(isOk);
    }

    /**
     * 保存分组（同groupId的分组被替换）
     */
    public void saveGroups(final GroupList groupList, SaveMsgToRealmListenner listenner) {
        boolean isOk = write(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(GroupList.class).equalTo("groupId", groupList.getGroupId()).findAll().deleteAllFromRealm();
                realm.copyToRealm(groupList);
            }
        });
        if (listenner != null) listenner.saveMsgToRealmCallBack(isOk);
    }

    /**
     * Runs one synchronous transaction on a Realm of its own; false when it throws.
     */
    private static boolean write(Realm.Transaction transaction) {
        Realm realm = getRealm();
        try {
            realm.executeTransaction(transaction);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            closeRealm(realm);
        }
    }
}
