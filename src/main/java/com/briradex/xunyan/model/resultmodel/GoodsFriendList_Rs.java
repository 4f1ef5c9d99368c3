package com.briradex.xunyan.model.resultmodel;

import com.briradex.xunyan.db.realm.entity.MyFriendListEntity;
import java.util.List;

/**
 * Friend groups with their members.
 */
public class GoodsFriendList_Rs {
    private List<FriendBean> friend;

    public List<FriendBean> getFriend() {
        return friend;
    }

    /**
     * A group; it is stored as a GroupListEntity, so it has the same fields.
     */
    public static class FriendBean {
        private int team_id;
        private String team_name;
        private int num;
        private String sign;
        private int is_private;
        private List<MyFriendListEntity> list;

        public List<MyFriendListEntity> getList() {
            return list;
        }
    }
}
