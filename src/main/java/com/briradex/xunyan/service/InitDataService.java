package com.briradex.xunyan.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.db.realm.entity.GroupListEntity;
import com.briradex.xunyan.db.realm.operration.ChatMessageOperation;
import com.briradex.xunyan.eventbus.GoodsFriendGroupEvent;
import com.briradex.xunyan.model.requestmodel.GoodFriendsAllModel_Rq;
import com.briradex.xunyan.model.resultmodel.GoodsFriendList_Rs;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.EventUtils;

import java.util.List;

/**
 * Loads the user's friend groups from the server into Realm after the socket (re)connects and
 * when the news screen needs them, then stops itself.
 */
public class InitDataService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (MyApplicaiton.get().isLogin()) {
            getFriendsData(startId);
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    private void getFriendsData(final int startId) {
        GoodFriendsAllModel_Rq model = new GoodFriendsAllModel_Rq(MyApplicaiton.get().getUserID(), "friend");
        InterfaceMethods.requestGroupsByHttp(model, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                saveGroups(resposeStr);
                stopSelf(startId);
            }

            @Override
            public void onError(BaseRespose respose) {
                stopSelf(startId);
            }
        });
    }

    /**
     * Saves the groups the same way GoodFriendsGroupingFg does and tells it to reload from Realm.
     */
    private void saveGroups(String resposeStr) {
        Gson gson = MyApplicaiton.get().getGson();
        GoodsFriendList_Rs rs = gson.fromJson(resposeStr, GoodsFriendList_Rs.class);
        if (rs == null || rs.getFriend() == null) {
            return;
        }
        List<GroupListEntity> groupList = gson.fromJson(gson.toJson(rs.getFriend()), new TypeToken<List<GroupListEntity>>() {
        }.getType());
        ChatMessageOperation.get().saveRealmObjectList(groupList);
        EventUtils.postEvent(new GoodsFriendGroupEvent(GoodsFriendGroupEvent.UPDATE_BY_DB));
    }
}
