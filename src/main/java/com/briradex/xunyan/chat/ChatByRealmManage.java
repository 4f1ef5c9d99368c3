package com.briradex.xunyan.chat;

import com.briradex.xunyan.db.realm.entity.GroupListEntity;
import com.briradex.xunyan.db.realm.entity.MyFriendListEntity;
import com.briradex.xunyan.db.realm.operration.ChatMessageOperation;

import java.util.ArrayList;
import java.util.List;

/**
 * 从本地数据库读取好友与密室（搜索用）
 */
public class ChatByRealmManage {

    public interface OnResultListnner {
        void onResult(Object object);
    }

    /**
     * 公开分组里的全部好友，结果为 List<MyFriendListEntity>
     */
    public static void getAllPublicFriends(final OnResultListnner listnner) {
        ChatMessageOperation.get().getAllGroupFriend(null, 0, new ChatMessageOperation.OnModelResultListenner() {
            @Override
            public void onResult(Object object) {
                List<MyFriendListEntity> friendList = new ArrayList<>();
                for (GroupListEntity group : (List<GroupListEntity>) object) {
                    if (group.getList() != null) friendList.addAll(group.getList());
                }
                if (listnner != null) listnner.onResult(friendList);
            }
        });
    }

    /**
     * 全部密室（私密分组），结果为 List<GroupListEntity>
     */
    public static void getAllPrivateGroup(final OnResultListnner listnner) {
        ChatMessageOperation.get().getAllGroupFriend(null, 1, new ChatMessageOperation.OnModelResultListenner() {
            @Override
            public void onResult(Object object) {
                if (listnner != null) listnner.onResult(object);
            }
        });
    }
}
