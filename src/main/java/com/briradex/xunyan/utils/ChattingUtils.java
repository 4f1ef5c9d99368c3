/*
 * Loads, pages and sends one-to-one chat messages for a chat screen, and reports the results
 * through a ChatListenner. On setup it chooses between a server fetch and the local Realm store,
 * using a per-friend SharedPreferences flag and a hint that offline messages exist. Local history
 * is read whole into msgList and handed to the screen 15 messages at a time, walking back from the
 * newest. Once the local rows run out, or once any server fetch has run, older pages are requested
 * from the server, anchored on the earliest message shown. Results from both sources are posted to
 * the main thread, and server results are also written back to Realm.
 */
package com.briradex.xunyan.utils;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.gson.Gson;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.chat.model.ChatToUserBean;
import com.briradex.xunyan.chat.model.GetChatMsgList_Rq;
import com.briradex.xunyan.chat.model.GetChatMsgList_Rs;
import com.briradex.xunyan.chat.model.UserData;
import com.briradex.xunyan.db.realm.entity.ChatMessageEntity;
import com.briradex.xunyan.db.realm.operration.ChatMessageOperation;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.model.requestmodel.ChatMsgModel_Rq;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天功能相关工具类
 */

public class ChattingUtils {
    /**
     * Each get() call overwrites this holder, and clearData() sets it back to null.
     */
    private static ChattingUtils chattingUtils;
    private List<ChatMessageEntity> messageModelList;//当前展示的聊天记录集合
    private List<ChatMessageEntity> msgList;//所有聊天记录集合
    private List<ChatMessageEntity> newMsgList;//当前加载更多时的聊天记录集合
    /**
     * This uid is written onto every message parsed from a server response.
     */
    private int toUserId = 0;
    /**
     * Kept after setup and reused for every older-page server request, with page, num, record_id
     * and tab_no overwritten each time.
     */
    private GetChatMsgList_Rq curentModel_rq;//当前聊天信息所需model
    /**
     * startPoi (inclusive) and endPoi (exclusive) bound the slice of msgList that was shown last.
     */
    private int startPoi;
    private int endPoi;
    private boolean isFirstChange = true;//是否是第一次从本地读取聊天数据
    private ChatListenner chatListenner;
    private boolean getMsgByHttp = true;//获取聊天记录方式：true为网络请求 false为本地获取
    /**
     * Once paging starts, this holds how many rows at the front of msgList are still unshown. A
     * value of 0 hands load-more over to the server.
     */
    private int surplusMsgCount;//记录本地读取的所有消息数量
    private boolean isLoadMore;//是否为加载更多聊天记录  true 是 false 不是
    /**
     * These are the job kinds for prepareData. LOAD_MORE_CHAT_MSG (2) is also passed to
     * changeView, where 2 means load more.
     */
    private final int PREPARE_HTTP_DATA = 0;
    private final int PREPARE_DB_DATA = 1;
    private final int LOAD_MORE_CHAT_MSG = 2;
    private final int LOAD_MORE_CHAT_BY_HTTP = 3;

    /**
     * Each call returns a new instance, so every chat screen starts with fresh state and
     * isFirstChange set to true.
     */
    public static ChattingUtils get() {
        chattingUtils = new ChattingUtils();
        return chattingUtils;
    }

    /**
     * 初始化聊天页面内容
     * model:请求聊天信息所需的基本字段
     * hasOffLineMsg:是否有离线消息
     */
    public void initMessageList(UserData userData, EditText etMessage, GetChatMsgList_Rq model, boolean hasOffLineMsg) {
        // model must be non-null. Its friend id keys the first-entry flag and the Realm query. The
        // lists are created below, so this method must run before loadMoreChatMsg.
        int friend_id = model.getFriend_id();
        curentModel_rq = model;
        initUserData(userData);
        textChangeListener(etMessage);
        messageModelList = new ArrayList<>();//当前展示的聊天记录集合
        msgList = new ArrayList<>();//所有聊天记录集合
        newMsgList = new ArrayList<>();//点击加载更多的数据
        // The key is the isFirstInChat string resource followed by the friend id, and it defaults
        // to true. A friend who has never been opened therefore takes the server path.
        Boolean isFirstIn = SpUtils.get().getBoolean(MyApplicaiton.get().getString(R.string.isFirstInChat) + friend_id, true);
        if (isFirstIn) {
            //第一次进聊天界面,进行网络请求
            //进行网络请求聊天记录
            getChatMsgListByHttp(model);
            // The flag is cleared when the request is sent, not when it succeeds. The next entry
            // goes to Realm, which falls back to the server when it finds no rows.
            SpUtils.get().putBoolean(MyApplicaiton.get().getString(R.string.isFirstInChat) + friend_id, false);
        } else {
            //不是第一次进入此聊天
            if (hasOffLineMsg) {
                //有离线消息，删除本地记录，剩下的动作与第一次进入相同
                ChatMessageOperation.get();
                // Local rows for this friend are deleted first, so the server result saved
                // afterwards replaces them rather than mixing with them.
                ChatMessageOperation.clearChatMsg(friend_id);
                //进行网络请求聊天记录
                getChatMsgListByHttp(model);
                SpUtils.get().putBoolean(MyApplicaiton.get().getString(R.string.isFirstInChat) + friend_id, false);
            } else {
                //不是第一次进入当前聊天，并且没有离线消息
                //直接获取本地消息
                getMsgListByRealm(friend_id, model);
            }
        }
    }

    /**
     * The uid comes from userData and is later stamped onto server-loaded messages.
     */
    public void initUserData(UserData userData) {
        toUserId = userData.getUserId();
    }

    /**
     * 从本地数据库获取聊天记录
     * 第一次读取时直接展示本地记录
     * 之后清除本地记录，重新进行网络请求
     */
    private void getMsgListByRealm(int friend_id, GetChatMsgList_Rq model) {
        //非第一次进入聊天页面,从本地读取聊天数据库
        getMsgByHttp = false;
        // This reads from the application's shared Realm. The uid field must equal the friend id.
        Realm realm = MyApplicaiton.get().getRealm();
        RealmResults<ChatMessageEntity> list;
        // Room type 1 takes every message with this friend. Any other room type keeps only rows
        // whose is_private is 0.
        if (MyApplicaiton.get().getRoomType() == 1) {
            list = realm.where(ChatMessageEntity.class)
                    .equalTo(MyApplicaiton.get().getString(R.string.uid), curentModel_rq.getFriend_id())
                    .findAll();
        } else {
            list = realm.where(ChatMessageEntity.class)
                    .equalTo(MyApplicaiton.get().getString(R.string.uid), curentModel_rq.getFriend_id())
                    .equalTo(MyApplicaiton.get().getString(R.string.is_private), 0)
                    .findAll();
        }
        // With no local rows the history is fetched from the server instead.
        if (list.size() > 0) {
            //所有跟当前好友有关的消息按发送时间进行排序
            RealmResults<ChatMessageEntity> recordIdList = list.sort(MyApplicaiton.get().getString(R.string.send_time_int));
            // Only the first read on an instance displays local rows. A repeat call on the same
            // instance takes the else branch instead.
            if (isFirstChange) {
                msgList.clear();
                messageModelList.clear();
                // The RealmResults are copied into a plain ArrayList, so paging indexes a list
                // whose size no longer follows the query.
                msgList.addAll(recordIdList);
                //在主线程对数据进行操作
                prepareData(PREPARE_DB_DATA, msgList);
                //表示已经从本地读取一次消息
                isFirstChange = false;
            } else {
                //清空该聊天的本地数据库，再进行网络请求最新的数据
                //相当于重新进入了一次此聊天界面
                ChatMessageOperation.get();
                ChatMessageOperation.clearChatMsg(friend_id);
                //进行网络请求聊天记录
                getChatMsgListByHttp(model);
                //不是第一次进入，修改sp储存
                SpUtils.get().putBoolean(MyApplicaiton.get().getString(R.string.isFirstInChat) + friend_id, false);
            }
        } else {
            getChatMsgListByHttp(model);
        }
    }

    /**
     * 网络请求获取聊天记录并在主线程对数据进行初始化
     */
    private void getChatMsgListByHttp(GetChatMsgList_Rq model) {
        // This marks the server as the source. From now on, every load-more on this instance goes
        // to the server.
        getMsgByHttp = true;
        InterfaceMethods.getChatMsgListByHttp(model, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                // The raw response string, not the parsed base response, is passed on to be parsed
                // as GetChatMsgList_Rs.
                prepareData(PREPARE_HTTP_DATA, resposeStr);
            }

            @Override
            public void onError(BaseRespose respose) {
                // On this path only a toast is shown; chatListenner gets no callback.
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }

    /**
     * 在主线程对聊天数据进行初始化
     */
    private void prepareData(int type, Object object) {
        // Work is posted to the main thread, so calls run one after another in posting order.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // object must match type: a String for PREPARE_HTTP_DATA and a List of entities
                // for PREPARE_DB_DATA, otherwise the cast throws inside the runnable. Other type
                // values do nothing.
                switch (type) {
                    case PREPARE_HTTP_DATA:
                        String resultStr = (String) object;
                        prepareMsgListFromHttp(resultStr);
                        break;
                    case PREPARE_DB_DATA:
                        List<ChatMessageEntity> msgList = (List<ChatMessageEntity>) object;
                        prepareMsgList2(msgList);
                        break;
                    case LOAD_MORE_CHAT_MSG:
                        startLoadMoreChatMsg();
                        break;
                }
            }
        });
    }

    /**
     * 处理从网络获取的数据
     */
    private void prepareMsgListFromHttp(String resultStr) {
        Gson gson = MyApplicaiton.get().getGson();
        // Runs on the main thread, so listener callbacks from here reach the listener on the main
        // thread.
        GetChatMsgList_Rs msgList_rs = gson.fromJson(resultStr, GetChatMsgList_Rs.class);
        // A null list, or a msgList not yet created by initMessageList, ends the method with
        // noMsgList.
        List<GetChatMsgList_Rs.ListBean> list = msgList_rs.getList();
        if (list != null && msgList != null) {
            //如果消息集合不为空，什么也不做
            if (list.size() == 0) {
                //表示没有消息，隐藏下拉刷新界面
                resultChangeViewType(0);
            }
        } else {
            //失败了
            chatListenner.noMsgList();
            return;
        }
        // With an empty server list, changeView(0) has already run above. The loop then adds
        // nothing, and prepareMsgList also reports noMsgList.
        if (msgList != null) {
            msgList.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            GetChatMsgList_Rs.ListBean bean = list.get(i);
            // modelA2B converts each server item to a ChatMessageEntity. The entity is marked sent
            // (send_states 1), given toUserId as its uid, and given an adapter itemtype.
            ChatMessageEntity chatMessageEntity = CommonUtil.get().modelA2B(bean, ChatMessageEntity.class);
            chatMessageEntity.setSend_states(1);
            chatMessageEntity.setUid(toUserId);
            ChatMessageEntity finalEntity = initItemType(chatMessageEntity);
            this.msgList.add(finalEntity);
        }
        //用网络获取的聊天记录生成界面需要显示的聊天记录数据
        prepareMsgList(msgList, true);
        //每次从网络请求最新的聊天记录时，更新本地的聊天记录
        ChatMessageOperation.get().saveChatMsgToRealm(msgList);
    }

    /**
     * 过滤本地集合数据，添加到全局聊天记录集合
     */
    private void prepareMsgList(List<ChatMessageEntity> msgList, boolean isAddAll) {
        // When isAddAll is false, nothing happens beyond the empty checks. When it is true, the
        // batch is prepended. On an empty screen the whole list goes to getMsgList. Otherwise only
        // the new batch goes to updateMsgList, and then changeView(1) stops the refresh.
        if (msgList == null || messageModelList == null) {
            //数据出现问题
            chatListenner.noMsgList();
        } else {
            if (msgList.size() == 0) {
                //表示没有消息，隐藏下拉刷新界面
                chatListenner.noMsgList();
                return;
            }
            if (isAddAll) {
                if (messageModelList.size() > 0) {
                    //不是第一次进入，更新聊天记录集合并且添加到界面
                    messageModelList.addAll(0, msgList);
                    chatListenner.updateMsgList(msgList);
                    //告诉界面停止刷新
                    resultChangeViewType(1);
                } else {
                    //第一次进入，添加全部数据
                    messageModelList.addAll(0, msgList);
                    //初始化聊天界面
                    resultMsgList(messageModelList, false);
                }
            }
        }
    }

    /**
     * 处理从数据库中读取到的数据
     */
    private void prepareMsgList2(List<ChatMessageEntity> msgList) {
        // The size checks run before any state changes, so an empty read leaves surplusMsgCount
        // and the shown list untouched.
        if (msgList == null || messageModelList == null) {
            //数据出现问题
            chatListenner.noMsgList();
        } else {
            if (msgList.size() == 0) {
                //表示没有消息，隐藏下拉刷新界面
                chatListenner.noMsgList();
                return;
            }
            surplusMsgCount = msgList.size();
            // When rows are already on screen, isLoadMore sends the result through updateMsgList
            // instead of getMsgList.
            if (messageModelList.size() > 0) {
                isLoadMore = true;
            } else {
                isLoadMore = false;
            }
            int count = msgList.size();
            // Up to 15 rows are shown whole. Example with 40 rows: startPoi is 25 and endPoi is
            // 40, so indices 25 to 39 are shown, and surplusMsgCount becomes 25, the count still
            // unshown at the front.
            if (msgList.size() <= 15) {//15条
                messageModelList.addAll(msgList);
                //剩余消息数量为0
                surplusMsgCount = 0;
            } else {
                startPoi = count - 15;
                endPoi = surplusMsgCount;
                surplusMsgCount = startPoi;
                for (int i = startPoi; i < endPoi; i++) {
                    messageModelList.add(msgList.get(i));
                }
            }
            //初始化聊天界面
            //第一次进入的所有消息先都从数据库读取到集合中，然后逐步加载，不从网络请求
            resultMsgList(messageModelList, isLoadMore);
        }
    }

    /**
     * This is the public pull-to-refresh entry. It runs on the caller's thread, unlike results
     * routed through prepareData.
     */
    public void loadMoreChatMsg() {
        startLoadMoreChatMsg();
    }

    /**
     * 加载更多聊天记录
     * 当剩余所有记录<=15时，直接加载到界面上隐藏下拉刷新，并保留执行网络请求的条件
     * 当剩余所有记录>15时，将剩余所有记录集合更新，再进行下一个15条消息的加载，再次隐藏下拉刷新，并保留执行网络请求的条件
     */
    private void startLoadMoreChatMsg() {
        // Once any server fetch has run, local paging is skipped entirely.
        if (getMsgByHttp) {
            getMoreMsgByHttp();
        } else {
            if (surplusMsgCount <= 0) {
                //本地所有消息都加载完了，或者没有进行过本地查询
                //直接进行网络加载更多
                getMoreMsgByHttp();
            } else {
                // Continuing the 40-row example: the next call has 25 left, so indices 10 to 24
                // are shown and 10 remain. The call after that has 10 left and takes this branch.
                if (surplusMsgCount > 0 && surplusMsgCount <= 15) {
                    // The loop walks from surplusMsgCount-1 down to 0 and inserts each row at 0,
                    // which leaves them at the top in ascending order. addData repeats each insert
                    // on the screen.
                    for (int i = surplusMsgCount - 1; i > -1; i--) {
                        messageModelList.add(0, msgList.get(i));
                        resultAddData(0, msgList.get(i));
                    }
                    // Setting 0 here makes the next load-more go to the server.
                    surplusMsgCount = 0;
                    //停止刷新网络请求
                    resultChangeViewType(1);
                } else if (surplusMsgCount > 15) {
                    startPoi = surplusMsgCount - 15;
                    endPoi = surplusMsgCount;
                    surplusMsgCount = startPoi;
                    // newMsgList is reused, so it is cleared before each slice. Only the slice
                    // goes to updateMsgList, not the whole shown list.
                    newMsgList.clear();
                    for (int i = startPoi; i < endPoi; i++) {
                        newMsgList.add(msgList.get(i));
                    }
                    //停止刷新网络请求
                    resultChangeViewType(1);
                    //每次取15条消息显示到界面上，剩余的留作下次加载
                    messageModelList.addAll(0, newMsgList);
                    resultMsgList(newMsgList, true);
                } else {
                    getMoreMsgByHttp();
                }
            }
        }
    }

    /**
     * 加载更多聊天记录时候开始进行网络请求
     */
    private void getMoreMsgByHttp() {
        // The model is null before initMessageList or after clearData. In that case changeView(0)
        // hides the refresh.
        if (curentModel_rq == null) {
            //第一次进入没有消息的时候下拉
            resultChangeViewType(0);
            return;
        }
        //将page和num重置为默认值
        curentModel_rq.setPage(1);
        curentModel_rq.setPage(1);
        // Each older-page request asks for page 1 with 15 rows before the anchor message.
        curentModel_rq.setNum(15);
        //传入record_id和tab_no，表示得到此条消息之前的消息
        if (messageModelList == null || messageModelList.isEmpty()) {
            //界面中一个消息都没有
            return;
        }
        // Index 0 of the shown list is the earliest message, so its ids anchor the request.
        int record_id = messageModelList.get(0).getRecord_id();//获取聊天记录中时间戳最早的一条消息的record_id
        int table_no = messageModelList.get(0).getTable_no();//该条消息的tab_no
        curentModel_rq.setRecord_id(record_id);
        curentModel_rq.setTab_no(table_no);
        LogUtils.showLog("时间最早的一条record_id----" + record_id + "--tab_no" + table_no);
        // The response goes through prepareMsgListFromHttp, which prepends the batch and saves it
        // to Realm.
        getChatMsgListByHttp(curentModel_rq);
    }

    public void loadMore() {
        // new Handler() binds to the calling thread's Looper, so the caller's thread needs one, as
        // the main thread has. After 1 s it sends changeView(2).
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //执行获得更多数据的操作
                resultChangeViewType(LOAD_MORE_CHAT_MSG);
            }
        }, 1000);
    }

    /**
     * 监听输入框文字变化
     * 根据是否有文字显示界面
     */
    private void textChangeListener(EditText etMessage) {
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This fires on every edit, including setText from code, so clearing the box after
                // a send switches back to 4.
                if (charSequence.length() > 0) {
                    //显示发送按钮
                    resultChangeViewType(3);
                } else {
                    //显示更多功能按钮
                    resultChangeViewType(4);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * 网络请求发送消息
     * is_resend:是否是重新发送消息
     */
    public void sendMsgByHttp(final ChatMessageEntity entity, boolean is_resend, final SendMsgByHttpListenner listenner) {
        int from_id = entity.getFrom_id();
        int to_id = entity.getTo_id();
        String content = entity.getContent();
        String type = entity.getType();
        String msg_id = entity.getMsg_id();
        // Only from, to, content, type and msg_id are taken from the entity. The fixed source
        // "app" and the resend flag are added to them.
        ChatMsgModel_Rq model = new ChatMsgModel_Rq(from_id, to_id, content, type, "app", msg_id, is_resend);
        InterfaceMethods.sendMsgByHttp(model, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                // If the call succeeds but status is not 1, the send still counts as failed.
                if (respose.getStateus() == 1) {
                    //表示发送成功，更新该条数据
                    if (listenner != null) {
                        //发送成功了，修改一下属性
                        ChatMessageEntity resultEntity = MyApplicaiton.get().getGson().fromJson(resposeStr, ChatMessageEntity.class);
                        entity.setSend_states(1);
                        entity.setSend_time(resultEntity.getSend_time());
                        entity.setSend_time_int(resultEntity.getSend_time_int());
                        entity.setRecord_id(resultEntity.getRecord_id());
                        entity.setContent(resultEntity.getContent());
                        MyApplicaiton.get().getGson().toJson(entity);
                        // The listener receives the same entity object, updated in place.
                        listenner.onSucceed(entity);
                    }
                } else {
                    //发送失败
                    listenner.onError(entity);
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                // A network error reports the entity as failed and also shows a toast.
                listenner.onError(entity);
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }

    /**
     * 创建要发送消息的实体类
     */
    public ChatMessageEntity createMsgBean(Object msgObject, String type, ChatToUserBean toUserBean) {
        String msgStr;//消息的字符串对象
        // For text and say_hello, msgObject must be a String and is used as is. Every other type
        // is serialized to JSON with Gson.
        if (type.equals("text") || type.equals("say_hello")) {
            msgStr = (String) msgObject;
        } else {
            msgStr = MyApplicaiton.get().getGson().toJson(msgObject);
        }
        // A successful send replaces the record_id of -1 set below with the server's value.
        String msgId = createMsgId();//暂用的messageID
        ChatMessageEntity entity = new ChatMessageEntity();
        entity.setUid(toUserBean.getUid());
        entity.setSend_states(0);
        entity.setContent(msgStr);
        entity.setIs_read(0);
        entity.setMsg_id(msgId);
        entity.setRecord_id(-1);
        entity.setSend_time("");
        entity.setTo_gid(-1);
        //发送的消息状态默认为0，失败为2，成功为1
        entity.setType(type);
        entity.setFrom_id(toUserBean.getFrom_id());
        entity.setFromName(toUserBean.getFromNam());
        entity.setFromLogo(toUserBean.getFromLogo());
        entity.setTo_id(toUserBean.getToId());
        entity.setToName(toUserBean.getToName());
        entity.setToLogo(toUserBean.getToLogo());
        // is_private takes the current room type, which is the field the Realm read filters on.
        entity.setIs_private(MyApplicaiton.get().getRoomType());
        // The local clock sets send_time_int, which orders the pending message until the server's
        // time replaces it.
        entity.setSend_time_int(TimeUtils.getNowTimeStampLong());
        ChatMessageEntity finalEntity = initItemType(entity);
        return finalEntity;
    }

    private static long lastMsgStamp;//上一个临时id的时间戳：同一毫秒里建的几条消息（一次发几张图）依次加一，id 不重复

    public String createMsgId() {
        long nowTimeStampLong;
        // The lock is on the class because lastMsgStamp is static and each get() makes a new
        // instance.
        synchronized (ChattingUtils.class) {
            nowTimeStampLong = lastMsgStamp = Math.max(TimeUtils.getNowTimeStampLong(), lastMsgStamp + 1);
        }
        // 用户id与时间戳之和作为临时消息id
        String msgId = "" + (MyApplicaiton.get().getUserID() + nowTimeStampLong);
        return msgId;
    }

    /**
     * 保存发送的信息到本地
     */
    public void saveMsgToRealm(ChatMessageEntity entity) {
        //开启本地数据库存储
        ChatMessageOperation.get();
        // The result of the save callback is ignored.
        ChatMessageOperation.saveMsg(entity).setSaveMsgToRealmListenner(new ChatMessageOperation.SaveMsgToRealmListenner() {
            @Override
            public void saveMsgToRealmCallBack(boolean isOk) {
            }
        });
    }

    /**
     * Callbacks arrive on the main thread when they come through prepareData. Callbacks from
     * loadMoreChatMsg arrive on the caller's thread.
     */
    public interface ChatListenner {
        /**
         * 改变界面的显示
         * 0：表示没有消息，隐藏下拉刷新
         * 1：表示停止刷新网络请求
         * 2：表示加载更多数据
         * 3：表示显示发送按钮
         * 4：表示显示更多功能按钮
         */
        void changeView(int type);

        /**
         * 展示界面
         */
        void getMsgList(List<ChatMessageEntity> msgList);

        /**
         * 没有得到消息
         */
        void noMsgList();

        /**
         * 更新界面数据
         */
        void updateMsgList(List<ChatMessageEntity> msgList);

        /**
         * Inserts one entity at position poi. It is used while the last local rows are prepended
         * one at a time.
         */
        void addData(int poi, ChatMessageEntity entity);
    }

    /**
     * Both methods receive the entity that was passed to sendMsgByHttp.
     */
    public interface SendMsgByHttpListenner {
        void onSucceed(ChatMessageEntity entity);

        void onError(ChatMessageEntity entity);
    }

    public interface OnImagesResultListenner {
        void onResult(Object obj);
    }

    public interface OnVideosResultListenner {
        void onResult(Object entity);
    }

    public void setChatListenner(ChatListenner chatListenner) {
        this.chatListenner = chatListenner;
    }

    /**
     * If isLoadMore is true, the list goes to updateMsgList; if false, it goes to getMsgList as
     * the initial list. A null listener drops the result.
     */
    private void resultMsgList(List<ChatMessageEntity> messageModelList, boolean isLoadMore) {
        if (chatListenner != null) {
            if (isLoadMore) {
                chatListenner.updateMsgList(messageModelList);
            } else {
                chatListenner.getMsgList(messageModelList);
            }
        }
    }

    private void resultChangeViewType(int type) {
        if (chatListenner != null) {
            chatListenner.changeView(type);
        }
    }

    private void resultAddData(int poi, ChatMessageEntity entity) {
        if (chatListenner != null) {
            chatListenner.addData(poi, entity);
        }
    }

    /**
     * 根据条件为数据设置类型
     */
    public static ChatMessageEntity initItemType(ChatMessageEntity entity) {
        //第一步判断是否是自己发送的
        if (entity.getFrom_id() == MyApplicaiton.get().getUserID()) {
            //自己发送的消息
            final int TYPE_SEND_TEXT_MESSAGE = 0;
            // Messages the user sent map to odd item types 1 to 13, with notices at 14 and
            // received-gift at 16. Text and say_hello share type 1.
            final int TYPE_SEND_CUSTOM_SAY_HELLO = 1;
            final int TYPE_SEND_VOICE_MESSAGE = 2;
            final int TYPE_SEND_IMAGE_MESSAGE = 3;
            final int TYPE_SEND_CUSTOM_FILE = 4;
            final int TYPE_SEND_CUSTOM_ADDRESS = 5;
            final int TYPE_SEND_CUSTOM_VIDEO = 6;
            final int TYPE_SEND_CUSTOM_GIFT = 7;
            final int TYPE_TEXT_NOTICE = 9;
            final int TYPE_RECEIVE_GIFT = 10;
            final int GF = -1;
            int CLICK_GIFT = GF;
            // getType() must be non-null, because a switch on a null String throws
            // NullPointerException. An unknown type leaves CLICK_GIFT at -1, no case below
            // matches, and itemtype keeps its old value.
            switch (entity.getType()) {
                case "text":
                    CLICK_GIFT = TYPE_SEND_TEXT_MESSAGE;
                    break;
                case "say_hello":
                    CLICK_GIFT = TYPE_SEND_CUSTOM_SAY_HELLO;
                    break;
                case "voice":
                    CLICK_GIFT = TYPE_SEND_VOICE_MESSAGE;
                    break;
                case "picture":
                    CLICK_GIFT = TYPE_SEND_IMAGE_MESSAGE;
                    break;
                case "file":
                    CLICK_GIFT = TYPE_SEND_CUSTOM_FILE;
                    break;
                case "place":
                    CLICK_GIFT = TYPE_SEND_CUSTOM_ADDRESS;
                    break;
                case "video":
                    CLICK_GIFT = TYPE_SEND_CUSTOM_VIDEO;
                    break;
                case "gift":
                    CLICK_GIFT = TYPE_SEND_CUSTOM_GIFT;
                    break;
                case "gift_msg":
                    //发送礼物消息同时发送文字消息时
                    CLICK_GIFT = TYPE_TEXT_NOTICE;
                    break;
                case "friend_tips":
                    //加好友成功时
                    CLICK_GIFT = TYPE_TEXT_NOTICE;
                    break;
                case "gift_receive":
                    //收礼物时通知
                    CLICK_GIFT = TYPE_RECEIVE_GIFT;
                    break;
            }
            switch (CLICK_GIFT) {
                case TYPE_SEND_TEXT_MESSAGE:
                case TYPE_SEND_CUSTOM_SAY_HELLO:
                    entity.setItemtype(1);
                    break;
                case TYPE_SEND_VOICE_MESSAGE:
                    entity.setItemtype(3);
                    break;
                case TYPE_SEND_IMAGE_MESSAGE:
                    entity.setItemtype(5);
                    break;
                case TYPE_SEND_CUSTOM_FILE:
                    entity.setItemtype(7);
                    break;
                case TYPE_SEND_CUSTOM_ADDRESS:
                    entity.setItemtype(9);
                    break;
                case TYPE_SEND_CUSTOM_VIDEO:
                    entity.setItemtype(11);
                    break;
                case TYPE_SEND_CUSTOM_GIFT:
                    entity.setItemtype(13);
                    break;
                case TYPE_TEXT_NOTICE:
                    entity.setItemtype(14);
                    break;
                case TYPE_RECEIVE_GIFT:
                    entity.setItemtype(16);
                    break;
            }
        } else {
            //接受的消息
            final int TYPE_RECEIVE_TEXT_MESSAGE = 0;
            // Received messages map to even item types 0 to 12, plus 14 and 16. say_hello shares
            // constant 0 with text, so it becomes item type 0.
            final int TYPE_RECEIVE_VOICE_MESSAGE = 2;
            final int TYPE_RECEIVE_IMAGE_MESSAGE = 4;
            final int TYPE_RECEIVE_FILE_MESSAGE = 6;
            final int TYPE_RECEIVE_CUSTOM_ADDRESS = 8;
            final int TYPE_RECEIVE_CUSTOM_VIDEO = 10;
            final int TYPE_RECEIVE_CUSTOM_GIFT = 12;
            final int TYPE_RECEIVE_SAY_HELLO = 0;

            final int TYPE_TEXT_NOTICE2 = 14;
            final int TYPE_RECEIVE_GIFT2 = 16;
            final int GF = -1;
            int CLICK_GIFT = GF;
            switch (entity.getType()) {
                case "text":
                    CLICK_GIFT = TYPE_RECEIVE_TEXT_MESSAGE;
                    break;
                case "say_hello":
                    CLICK_GIFT = TYPE_RECEIVE_SAY_HELLO;
                    break;
                case "voice":
                    CLICK_GIFT = TYPE_RECEIVE_VOICE_MESSAGE;
                    break;
                case "picture":
                    CLICK_GIFT = TYPE_RECEIVE_IMAGE_MESSAGE;
                    break;
                case "file":
                    CLICK_GIFT = TYPE_RECEIVE_FILE_MESSAGE;
                    break;
                case "place":
                    CLICK_GIFT = TYPE_RECEIVE_CUSTOM_ADDRESS;
                    break;
                case "video":
                    CLICK_GIFT = TYPE_RECEIVE_CUSTOM_VIDEO;
                    break;
                case "gift":
                    CLICK_GIFT = TYPE_RECEIVE_CUSTOM_GIFT;
                    break;
                case "gift_msg":
                    //发送礼物消息同时发送文字消息时
                    CLICK_GIFT = TYPE_TEXT_NOTICE2;
                    break;
                case "friend_tips":
                    //加好友成功时
                    CLICK_GIFT = TYPE_TEXT_NOTICE2;
                    break;
                case "gift_receive":
                    //收礼物时通知
                    CLICK_GIFT = TYPE_RECEIVE_GIFT2;
                    break;
            }
            // Example: a received "picture" maps to 4, giving item type 4, while a sent "picture"
            // maps to 3, giving item type 5.
            switch (CLICK_GIFT) {
                case TYPE_RECEIVE_TEXT_MESSAGE:
                    entity.setItemtype(0);
                    break;
                case TYPE_RECEIVE_VOICE_MESSAGE:
                    entity.setItemtype(2);
                    break;
                case TYPE_RECEIVE_IMAGE_MESSAGE:
                    entity.setItemtype(4);
                    break;
                case TYPE_RECEIVE_FILE_MESSAGE:
                    entity.setItemtype(6);
                    break;
                case TYPE_RECEIVE_CUSTOM_ADDRESS:
                    entity.setItemtype(8);
                    break;
                case TYPE_RECEIVE_CUSTOM_VIDEO:
                    entity.setItemtype(10);
                    break;
                case TYPE_RECEIVE_CUSTOM_GIFT:
                    entity.setItemtype(12);
                    break;
                case TYPE_TEXT_NOTICE2:
                    entity.setItemtype(14);
                    break;
                case TYPE_RECEIVE_GIFT2:
                    entity.setItemtype(16);
                    break;
            }
        }
        return entity;
    }

    /**
     * 创建拍照保存的文件名
     */
    public static File createSaveImgFile() {
        // The photo goes in a youxun folder at the root of external storage, and the folder is
        // created if it is missing. The file name is the current milliseconds plus .jpg.
        File f = new File(Environment.getExternalStorageDirectory(), "youxun");
        if (!f.exists()) {
            f.mkdir();
        }
        File output = new File(f, System.currentTimeMillis() + ".jpg");
        // Any exception is printed and the File is still returned, so callers always get a path
        // object back.
        try {
            if (output.exists()) {
                output.delete();
            }
            output.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * 清除所有数据
     */
    public void clearData() {
        // This resets the lists, ids and slice bounds, and drops the static holder. isFirstChange,
        // getMsgByHttp, surplusMsgCount and chatListenner keep their values.
        if (msgList != null) {
            msgList.clear();
        }
        if (messageModelList != null) {
            messageModelList.clear();
        }
        toUserId = 0;
        curentModel_rq = null;
        startPoi = 0;
        endPoi = 0;
        endPoi = 0;
        chattingUtils = null;
    }

}
