package com.briradex.xunyan.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.bumptech.glide.Glide;
import com.briradex.xunyan.MainActivity;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.CheckCodeActivity;
import com.briradex.xunyan.activity.DistanceLoginActivity;
import com.briradex.xunyan.activity.GiftDetailActivity;
import com.briradex.xunyan.activity.MyGiftDetailActivity;
import com.briradex.xunyan.activity.PlayVideoActivity;
import com.briradex.xunyan.activity.ProblemFeedbackActivity;
import com.briradex.xunyan.activity.ReceivedGiftDetailActivity;
import com.briradex.xunyan.activity.TradingRecordDetailActivity;
import com.briradex.xunyan.activity.UserDetailActivity;
import com.briradex.xunyan.chat.ChattingActivity;
import com.briradex.xunyan.chat.model.ClosestContact;
import com.briradex.xunyan.chat.model.MsgType;
import com.briradex.xunyan.chat.model.UnReadMsgTitle;
import com.briradex.xunyan.chat.realm.ClosestContact_realm;
import com.briradex.xunyan.constant.Url;
import com.briradex.xunyan.customview.LoadDialog;
import com.briradex.xunyan.customview.face.SmileyParser;
import com.briradex.xunyan.customview.refreshLayout.SmartRefreshLayout;
import com.briradex.xunyan.db.realm.entity.ChatMessageEntity;
import com.briradex.xunyan.db.realm.entity.GroupListEntity;
import com.briradex.xunyan.db.realm.entity.MyFriendListEntity;
import com.briradex.xunyan.db.realm.operration.ChatMessageOperation;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.eventbus.MainEvent;
import com.briradex.xunyan.model.requestmodel.BaseAtOrUid_Rq;
import com.briradex.xunyan.model.requestmodel.DeleteChatRecordRq;
import com.briradex.xunyan.model.requestmodel.GiftGoodsList_Rq;
import com.briradex.xunyan.model.requestmodel.ThirdPartyLogin_Rq;
import com.briradex.xunyan.model.requestmodel.ZfbLogin_Rq;
import com.briradex.xunyan.model.resultmodel.BaseUrlModel;
import com.briradex.xunyan.model.resultmodel.LoginSuccessCode;
import com.briradex.xunyan.model.resultmodel.UserInfo_Rs;
import com.briradex.xunyan.model.resultmodel.ZfbLogin_Rs;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetWorkMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.socket.SocketService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cn.jpush.android.api.JPushInterface;
import io.realm.Realm;

/**
 * App-wide helper: the logged-in session, navigation to screens, the push socket service, toasts
 * for server replies, shared click/result listeners and small view helpers.
 */
public class CommonUtil {
    private static volatile CommonUtil instance;

    private static OnClickListnner onClickListnner;
    private static OnDeleteListenter onDeleteListenter;
    private static final View.OnClickListener SHARED_CLICK = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onClickListnner != null) {
                onClickListnner.onClick(v.getId());
            }
        }
    };

    private OnBaseMsgListenner onBaseMsgListenner;
    private OnThirdPartyListenner onThirdPartyListenner;
    private final Map<String, Boolean> sendingMsgMap = new ConcurrentHashMap<>();
    private LoadingFg loadingFg;
    private FragmentManager loadingManager;
    private int[] faceByte;
    private boolean lockScreenReceiverRegistered;
    private boolean netReceiverRegistered;

    private CommonUtil() {
    }

    public static CommonUtil get() {
        if (instance == null) {
            synchronized (CommonUtil.class) {
                if (instance == null) {
                    instance = new CommonUtil();
                }
            }
        }
        return instance;
    }

    public interface OnBaseMsgListenner {
        void onResult(String result);
    }

    public interface OnClickListnner {
        void onClick(int viewId);
    }

    public interface OnDeleteListenter {
        void onDeleteResult();
    }

    public interface OnGetUserInfoListnner {
        void onResult(UserInfo_Rs userInfo_rs);
    }

    public interface OnThirdPartyListenner {
        void onSucceed(String resposeStr);

        void onError(String lang);
    }

    /* ---------------- 登录状态 ---------------- */

    /**
     * 保存登录结果，进入主页；主页已打开时由它连接推送
     */
    public static void saveUserData(Context context, LoginSuccessCode code) {
        if (code == null) {
            ToastUtils.show(context.getString(R.string.unknow_error));
            return;
        }
        MyApplicaiton app = MyApplicaiton.get();
        SpUtils sp = SpUtils.get();
        app.setIsLogin(true);
        sp.putStr(app.getString(R.string.token), code.getToken());
        sp.putInt(app.getString(R.string.uid), code.getUid());
        String name = str(code.getUsername());
        sp.putStr("user_name", TextUtils.isEmpty(name) ? String.valueOf(code.getUid()) : name);
        sp.putStr("user_logo", str(code.getLogo()));
        sp.putStr("mobile", str(code.getMobile()));
        app.setIdCheck(code.getId_check());
        app.setIsCover(code.getIs_cover());
        app.setIsFind(code.getIs_find());
        sp.putInt("is_pay_pass", code.getIs_pay_pass());
        // 2: 该账号的注销申请被这次登录终止，主页会提示一次
        sp.putInt("status", code.getIs_cancel() == 1 ? 2 : 1);

        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(context, intent);
        EventUtils.postEvent(new MainEvent(8));
    }

    private static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    /**
     * 清除本地登录信息和该用户的会话卡片、聊天记录、好友分组（下一个账号从空列表开始），并停止推送服务
     */
    public void exitLogin() {
        MyApplicaiton app = MyApplicaiton.get();
        SpUtils sp = SpUtils.get();
        app.setIsLogin(false);
        sp.putStr(app.getString(R.string.token), "");
        sp.putInt(app.getString(R.string.uid), -1);
        sp.putStr("user_name", "");
        sp.putStr("user_logo", "");
        sp.putStr("mobile", "");
        sp.putStr(app.getString(R.string.user_info_json), "");
        Realm realm = app.getRealm();
        realm.executeTransaction(r -> {
            r.where(ClosestContact_realm.class).findAll().deleteAllFromRealm();
            r.where(ChatMessageEntity.class).findAll().deleteAllFromRealm();
            r.where(GroupListEntity.class).findAll().deleteAllFromRealm();
            r.where(MyFriendListEntity.class).findAll().deleteAllFromRealm();
        });
        realm.close();
        if (app.getsetSocketServiceIsRunning()) {
            startSocketService(app, "stop_socket_service");
        }
        app.setSocketConnectting(false);
    }

    /**
     * 账号在别处登录：断开推送，弹出下线提示页
     */
    public void otherPlaceLogin() {
        MyApplicaiton app = MyApplicaiton.get();
        if (app.getsetSocketServiceIsRunning()) {
            startSocketService(app, "diss_connect");
        }
        if (isForeground(app, DistanceLoginActivity.class.getName())) {
            return;
        }
        Intent intent = new Intent(app, DistanceLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    /**
     * 缓存当前用户资料（UserMethod.getUser 读取）
     */
    public void updateUserInfoJson(String json) {
        SpUtils.get().putStr(MyApplicaiton.get().getString(R.string.user_info_json), json);
    }

    /**
     * 更新缓存资料中的金币、银币余额
     */
    public void updategoldCoins(String goldCoins, String silverCoins) {
        String key = MyApplicaiton.get().getString(R.string.user_info_json);
        String json = SpUtils.get().getStr(key, "");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JsonObject object = new JsonParser().parse(json).getAsJsonObject();
            object.addProperty("gold_coins", goldCoins);
            object.addProperty("silver_coins", silverCoins);
            SpUtils.get().putStr(key, object.toString());
        } catch (RuntimeException e) {
            LogUtils.showLog("更新余额失败: " + e);
        }
    }

    /**
     * 按 uid 请求用户资料，失败时提示并回调 null
     */
    public void getUserInfo(int uid, final OnGetUserInfoListnner listnner) {
        NetWorkMethods.get().startRequest3("reg", "user_info", new BaseAtOrUid_Rq(uid), new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose respose, String resposeStr) {
                UserInfo_Rs userInfo = null;
                try {
                    userInfo = MyApplicaiton.get().getGson().fromJson(resposeStr, UserInfo_Rs.class);
                } catch (RuntimeException e) {
                    LogUtils.showLog("用户资料解析失败: " + e);
                }
                if (listnner != null) {
                    listnner.onResult(userInfo);
                }
            }

            @Override
            public void onError(BaseRespose respose, String resposeStr) {
                showNetWorkErrorToast(respose);
                if (listnner != null) {
                    listnner.onResult(null);
                }
            }
        });
    }

    /**
     * 请求时带的 appid：设备标识
     */
    public String getAppId(Context context) {
        String id = SystemUtil.getAndroidId(context);
        return id == null ? "" : id;
    }

    /* ---------------- 推送 socket ---------------- */

    /**
     * 已登录时启动推送服务并连接
     */
    public void connectSocket(Context context) {
        if (MyApplicaiton.get().isLogin()) {
            startSocketService(context, "connect_socket");
        }
    }

    /**
     * 已登录但推送未连上时重连（服务没在运行就重新连接）
     */
    public void CheckNeedReconnectSocket(Context context) {
        MyApplicaiton app = MyApplicaiton.get();
        if (!app.isLogin() || !NetworkUtils.isConnected(context)) {
            return;
        }
        if (!app.getsetSocketServiceIsRunning()) {
            startSocketService(context, "connect_socket");
        } else if (!app.getSocketConnectting()) {
            startSocketService(context, "reconnection");
        }
    }

    /**
     * 让推送服务检查连接状态
     */
    public void checkSocketConnect(Context context) {
        if (MyApplicaiton.get().isLogin()) {
            startSocketService(context, "check_socket_status");
        }
    }

    public void sendHearBeat(Context context) {
        if (MyApplicaiton.get().isLogin() && MyApplicaiton.get().getsetSocketServiceIsRunning()) {
            startSocketService(context, "send_hear_beat");
        }
    }

    private void startSocketService(Context context, String type) {
        Intent intent = new Intent(context, SocketService.class);
        intent.putExtra(context.getString(R.string.socketServiceType), type);
        try {
            context.startService(intent);
        } catch (IllegalStateException e) {
            // 应用在后台时不允许启动服务
            LogUtils.showLog("启动推送服务失败: " + e);
        }
    }

    /**
     * 解锁屏幕时检查推送连接
     */
    public void initLockScreenBrodcast() {
        if (lockScreenReceiverRegistered) {
            return;
        }
        lockScreenReceiverRegistered = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        MyApplicaiton.get().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                CheckNeedReconnectSocket(context);
            }
        }, filter);
    }

    /**
     * 网络恢复时检查推送连接
     */
    public void rigisterNetBreoadcast() {
        if (netReceiverRegistered) {
            return;
        }
        netReceiverRegistered = true;
        MyApplicaiton.get().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (NetworkUtils.isConnected(context)) {
                    CheckNeedReconnectSocket(context);
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * 极光推送按用户 id 设置别名
     */
    public void setJpushTag(Context context) {
        if (MyApplicaiton.get().isLogin()) {
            int uid = MyApplicaiton.get().getUserID();
            JPushInterface.setAlias(context, uid, String.valueOf(uid));
        }
    }

    /* ---------------- 页面跳转 ---------------- */

    private static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 好友聊天（公开房间）
     */
    public void goChattingActivity(Context context, String chatType, int uid, String nickname, String logo, String authIcon) {
        MyApplicaiton.get().updateRoomType(MyApplicaiton.TYPE_PUBLIC);
        startChatting(context, chatType, uid, nickname, logo, authIcon);
    }

    /**
     * 聊天，isPrivate 为房间类型（MyApplicaiton.TYPE_PUBLIC / TYPE_PRIVATE）
     */
    public void goChattingActivity2(Context context, String chatType, int uid, String nickname, String logo, String authIcon, int isPrivate) {
        MyApplicaiton.get().updateRoomType(isPrivate);
        startChatting(context, chatType, uid, nickname, logo, authIcon);
    }

    /**
     * ChattingActivity 读取的 extras：chatType（friends_list / gift_chat）、uid、nickname、logo、auth_icon
     */
    private void startChatting(Context context, String chatType, int uid, String nickname, String logo, String authIcon) {
        Intent intent = new Intent(context, ChattingActivity.class);
        intent.putExtra("chatType", chatType);
        intent.putExtra("uid", uid);
        intent.putExtra("nickname", nickname);
        intent.putExtra("logo", logo);
        intent.putExtra("auth_icon", authIcon);
        startActivity(context, intent);
    }

    public void goUserDetailActivity(Context context, int uid) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra(context.getString(R.string.uid), uid);
        startActivity(context, intent);
    }

    /**
     * 礼物详情：自己发的礼物进我的礼物详情，别人的进抢礼详情
     */
    public void goGiftDetailActivity(int uid, int giftListId) {
        MyApplicaiton app = MyApplicaiton.get();
        Class<?> target = uid == app.getUserID() ? MyGiftDetailActivity.class : GiftDetailActivity.class;
        Intent intent = new Intent(app, target);
        intent.putExtra(app.getString(R.string.gift_list_id), giftListId);
        startActivity(app, intent);
    }

    /**
     * 我收到的礼物详情
     */
    public void goGetGiftDetail(int giftId) {
        MyApplicaiton app = MyApplicaiton.get();
        Intent intent = new Intent(app, ReceivedGiftDetailActivity.class);
        intent.putExtra(app.getString(R.string.gift_list_id), giftId);
        startActivity(app, intent);
    }

    public void goPlayVideo(Context context, String videoPath) {
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra(context.getString(R.string.voice_path), videoPath);
        startActivity(context, intent);
    }

    /**
     * 订单/提现详情，apiDataName 为 order_detail 或 cash_detail
     */
    public void goTradingRecordDetail(Context context, String apiDataName, String oid) {
        Intent intent = new Intent(context, TradingRecordDetailActivity.class);
        intent.putExtra(context.getString(R.string.tradingRecordId), oid);
        intent.putExtra(context.getString(R.string.api_data_name), apiDataName);
        startActivity(context, intent);
    }

    /**
     * 短信验证（设置/找回支付密码），title 同时决定验证码类型
     */
    public void goCheckCodeActivity(Context context, String title, String phoneNumber) {
        Intent intent = new Intent(context, CheckCodeActivity.class);
        intent.putExtra(context.getString(R.string.check_code), title);
        intent.putExtra(context.getString(R.string.photoNumber), phoneNumber);
        startActivity(context, intent);
    }

    /**
     * H5 页面（协议、帮助等）
     */
    public void startH5_ProblemFeedback(Context context, String url, String title) {
        Intent intent = new Intent(context, ProblemFeedbackActivity.class);
        intent.putExtra("url", url);
        intent.putExtra(Url.H5TITLENAME, title);
        startActivity(context, intent);
    }

    /**
     * H5 页面的根地址：配置包中 system 模块的地址
     */
    public static String getWebUrl() {
        if (TextUtils.isEmpty(Url.url)) {
            BaseUrlModel model = ConfigUtil.get().getApiUrl("system");
            if (model != null && model.getUrl() != null && !model.getUrl().isEmpty()) {
                String web = model.getUrl().get(0).getApi_web();
                if (!TextUtils.isEmpty(web)) {
                    Url.url = web.endsWith("/") ? web : web + "/";
                }
            }
        }
        return Url.url == null ? "" : Url.url;
    }

    /* ---------------- 提示 ---------------- */

    /**
     * 显示接口返回的 lang 对应的文字；没有时提示网络错误
     */
    public void showNetWorkErrorToast(BaseRespose respose) {
        String text = respose == null ? null : langText(respose);
        toast(TextUtils.isEmpty(text) ? "网络异常，请检查网络后重试" : text);
    }

    /**
     * 显示接口返回的 lang 对应的文字
     */
    public void showResultToase(BaseRespose respose) {
        if (respose != null) {
            String text = langText(respose);
            if (!TextUtils.isEmpty(text)) {
                toast(text);
            }
        }
    }

    public void showLng(String lang) {
        if (!TextUtils.isEmpty(lang)) {
            String text = ConfigUtil.get().getLang(lang);
            toast(TextUtils.isEmpty(text) ? lang : text);
        }
    }

    private String langText(BaseRespose respose) {
        String lang = respose.getLang();
        String text = TextUtils.isEmpty(lang) ? null : ConfigUtil.get().getLang(lang);
        if (TextUtils.isEmpty(text)) {
            text = respose.getInfo();
        }
        return text;
    }

    private void toast(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.show(text);
        } else {
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(text);
                }
            });
        }
    }

    /**
     * 基于 FragmentManager 的加载框（配置包下载时显示）
     */
    public void showLoading(final FragmentManager manager) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    showLoading(manager);
                }
            });
            return;
        }
        closeLoading();
        if (manager == null) {
            return;
        }
        loadingFg = new LoadingFg();
        loadingManager = manager;
        manager.beginTransaction().add(loadingFg, "CommonUtilLoading").commitAllowingStateLoss();
    }

    public void closeLoading() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    closeLoading();
                }
            });
            return;
        }
        if (loadingFg != null && loadingManager != null) {
            // 按提交顺序执行，加载框还没显示出来时也能移除
            try {
                loadingManager.beginTransaction().remove(loadingFg).commitAllowingStateLoss();
            } catch (IllegalStateException e) {
                LogUtils.showLog("关闭加载框失败: " + e);
            }
        }
        loadingFg = null;
        loadingManager = null;
    }

    /**
     * 压缩提示：页面内显示"正在处理"框，服务中用提示文字
     */
    public void showCompressFileDialog(Context context) {
        if (context instanceof Activity) {
            LoadDialog.getInStance(context).showCompressDialog(context);
        } else {
            toast("正在处理.....");
        }
    }

    /**
     * 加载中的小圆圈，不可取消
     */
    public static class LoadingFg extends DialogFragment {
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setCancelable(false);
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            FrameLayout layout = new FrameLayout(inflater.getContext());
            ProgressBar progressBar = new ProgressBar(inflater.getContext());
            layout.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return layout;
        }
    }

    /* ---------------- 共享监听 ---------------- */

    /**
     * 点击后把 view id 交给 addOnClickListenner 登记的监听（弹框按钮用）
     */
    public static void setOnClickListenner(View view) {
        if (view != null) {
            view.setOnClickListener(SHARED_CLICK);
        }
    }

    public static void addOnClickListenner(OnClickListnner listnner) {
        onClickListnner = listnner;
    }

    public static void addOnDeleteListenter(OnDeleteListenter listenter) {
        onDeleteListenter = listenter;
    }

    /**
     * 删除聊天/通知记录，成功后通知 addOnDeleteListenter 登记的监听
     */
    public static void deleteChatRecord(int uid, String recordType, int recordTypeValue, String recordId) {
        InterfaceMethods.deleteChatRecord(new DeleteChatRecordRq(uid, recordType, recordTypeValue, recordId),
                new NetworkRequest.OnResultListnner() {
                    @Override
                    public void onSucceed(BaseRespose respose, String resposeStr) {
                        if (onDeleteListenter != null) {
                            onDeleteListenter.onDeleteResult();
                        }
                    }

                    @Override
                    public void onError(BaseRespose respose) {
                        get().showNetWorkErrorToast(respose);
                    }
                });
    }

    public void setOnBaseMsgListenner(OnBaseMsgListenner listenner) {
        this.onBaseMsgListenner = listenner;
    }

    /**
     * 把编辑页的结果交给 setOnBaseMsgListenner 登记的监听
     */
    public void setBaseValue(String value) {
        if (onBaseMsgListenner != null) {
            onBaseMsgListenner.onResult(value);
        }
    }

    /**
     * 聊天礼物列表
     */
    public void getGiftList(final OnBaseMsgListenner listenner) {
        GiftGoodsList_Rq rq = new GiftGoodsList_Rq();
        rq.setType("char");
        InterfaceMethods.getGiftList(rq, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                if (listenner != null) {
                    listenner.onResult(resposeStr);
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                showNetWorkErrorToast(respose);
            }
        });
    }

    public void setOnThirdPartyListenter(OnThirdPartyListenner listenner) {
        this.onThirdPartyListenner = listenner;
    }

    /**
     * 绑定支付宝：取授权参数，调支付宝授权，再把授权结果提交绑定；结果交给 setOnThirdPartyListenter 的监听
     */
    public void getAliPayCodeForBind(final Activity activity) {
        InterfaceMethods.requestAuthorizationLogin(new ZfbLogin_Rq("bind"), new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                ZfbLogin_Rs rs = null;
                try {
                    rs = MyApplicaiton.get().getGson().fromJson(resposeStr, ZfbLogin_Rs.class);
                } catch (RuntimeException e) {
                    LogUtils.showLog("授权参数解析失败: " + e);
                }
                if (rs == null || TextUtils.isEmpty(rs.getQuery_str())) {
                    thirdPartyError(respose.getLang());
                    return;
                }
                final String authInfo = rs.getQuery_str();
                // authV2 会阻塞到支付宝返回，必须在子线程调用
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
                        if (result == null || TextUtils.isEmpty(result.get("result"))) {
                            thirdPartyError(null);
                        } else {
                            bindAliPay(result);
                        }
                    }
                }).start();
            }

            @Override
            public void onError(BaseRespose respose) {
                thirdPartyError(respose.getLang());
            }
        });
    }

    private void bindAliPay(Map<String, String> authResult) {
        InterfaceMethods.thirdPartyLogin(new ThirdPartyLogin_Rq(1, "cash", authResult), new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                if (onThirdPartyListenner != null) {
                    onThirdPartyListenner.onSucceed(resposeStr);
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                thirdPartyError(respose.getLang());
            }
        });
    }

    private void thirdPartyError(String lang) {
        if (onThirdPartyListenner != null) {
            onThirdPartyListenner.onError(lang);
        }
    }

    /**
     * 分享面板
     */
    public void initShareDialog(Activity activity) {
        UMengUtils.share(activity);
    }

    /* ---------------- 聊天 ---------------- */

    public void setMsgIsInSending(String msgId, boolean isSending) {
        if (msgId == null) {
            return;
        }
        if (isSending) {
            sendingMsgMap.put(msgId, true);
        } else {
            sendingMsgMap.remove(msgId);
        }
    }

    /**
     * 消息是否正在发送（本次运行中发出且还没有结果）
     */
    public boolean getMsgIsInSending(String msgId) {
        return msgId != null && sendingMsgMap.containsKey(msgId);
    }

    /**
     * 会话卡片上非文字消息的标题
     */
    public String getUnreadMsgTitle(String type, int fromId) {
        if (type == null) {
            return "";
        }
        switch (type) {
            case MsgType.IMG:
            case MsgType.IMGS:
            case MsgType.IMAGE:
                return UnReadMsgTitle.IMG;
            case MsgType.VIDEO:
                return UnReadMsgTitle.VIDEO;
            case MsgType.VOICE:
                return UnReadMsgTitle.VOICE;
            case MsgType.FILE:
                return UnReadMsgTitle.FILE;
            case MsgType.LOCATION:
                return UnReadMsgTitle.LOCATION;
            case MsgType.GIFT:
            case MsgType.GIFT_MSG_ADD_FRIEND:
                return fromId == MyApplicaiton.get().getUserID() ? UnReadMsgTitle.GIFT : UnReadMsgTitle.GIFT_GET;
            case MsgType.GIFT_MSG:
                return UnReadMsgTitle.GIFT_MSG;
            case MsgType.FRIEND_TIPS_ADDFRIEND:
            case MsgType.ADD_FRIEND_RQ:
                return UnReadMsgTitle.NEW_FRIEND;
            default:
                return "";
        }
    }

    /**
     * 由一条消息生成与对方的会话卡片（礼物招呼等非好友会话），uidMsg 为卡片上显示的文字
     */
    public ClosestContact createMsgCard(ChatMessageEntity entity, String uidMsg) {
        if (entity == null) {
            return null;
        }
        MyApplicaiton app = MyApplicaiton.get();
        boolean fromMe = entity.getFrom_id() == app.getUserID();
        int partnerId = fromMe ? entity.getTo_id() : entity.getFrom_id();
        String title = fromMe ? entity.getToName() : entity.getFromName();
        String logo = fromMe ? entity.getToLogo() : entity.getFromLogo();
        String lastMsg = TextUtils.isEmpty(uidMsg) ? getUnreadMsgTitle(entity.getType(), entity.getFrom_id()) : uidMsg;
        return new ClosestContact(app.getString(R.string.friend_) + partnerId, partnerId, 0, entity.getSend_time(),
                title, logo, lastMsg, entity.getType(), entity.getType(), entity.getIs_private(),
                entity.getSend_time_int(), entity.getFriend_auth_icon(), entity.getFriend_sex_icon(),
                entity.getFriend_sex_name(), "0");
    }

    /**
     * 保存自己这边的会话卡片（不增加未读数）
     */
    public void saveUnreadCard(ClosestContact card) {
        ChatMessageOperation.get().updataUnreadCount(card, 0);
    }

    /**
     * 同名字段复制：a 转成 JSON 再解析成 clazz
     */
    public <T> T modelA2B(Object a, Class<T> clazz) {
        Gson gson = MyApplicaiton.get().getGson();
        return gson.fromJson(gson.toJson(a), clazz);
    }

    /**
     * 表情图片，顺序与表情面板的文字列表一致（[笑] [亲] [爱] … [羞怒]，共 25 个）
     */
    public int[] getFaceByte() {
        if (faceByte == null) {
            faceByte = new int[]{
                    R.drawable.ic_face_1, R.drawable.ic_face_2, R.drawable.ic_face_3, R.drawable.ic_face_4,
                    R.drawable.ic_face_5, R.drawable.ic_face_6, R.drawable.ic_face_7, R.drawable.ic_face_8,
                    R.drawable.ic_face_9, R.drawable.ic_face_10, R.drawable.ic_face_11, R.drawable.ic_face_12,
                    R.drawable.ic_face_13, R.drawable.ic_face_14, R.drawable.ic_face_15, R.drawable.ic_face_16,
                    R.drawable.ic_face_17, R.drawable.ic_face_18, R.drawable.ic_face_19, R.drawable.ic_face_20,
                    R.drawable.ic_face_21, R.drawable.ic_face_22, R.drawable.ic_face_23, R.drawable.ic_face_24,
                    R.drawable.ic_face_25};
        }
        return faceByte;
    }

    /**
     * 进入主页时准备表情数据
     */
    public void initChatFace(Activity activity) {
        getFaceByte();
    }

    /**
     * 文件名的扩展名（小写，不含点）
     */
    public String dealImageLogic(String fileName) {
        if (TextUtils.isEmpty(fileName) || !fileName.contains(".")) {
            return "";
        }
        return fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    /**
     * 按扩展名选文件图标
     */
    public int getFileDrawable(String suffix) {
        switch (suffix == null ? "" : suffix) {
            case "doc":
            case "docx":
                return R.drawable.ic_file_word;
            case "xls":
            case "xlsx":
                return R.drawable.ic_file_excel;
            case "ppt":
            case "pptx":
                return R.drawable.ic_file_ppt;
            case "pdf":
                return R.drawable.ic_file_pdf;
            case "txt":
                return R.drawable.ic_file_txt;
            case "zip":
            case "rar":
            case "7z":
                return R.drawable.ic_file_zip;
            default:
                return R.drawable.ic_file_other;
        }
    }

    /**
     * 是否为前台（栈顶）页面
     */
    public boolean isForeground(Context context, String activityName) {
        if (context == null || TextUtils.isEmpty(activityName)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ComponentName top = tasks.get(0).topActivity;
        return top != null && activityName.equals(top.getClassName());
    }

    /* ---------------- 视图 ---------------- */

    /**
     * 首页左上角的自己的头像
     */
    public static void initHomeUserLogo(Context context, ImageView imageView) {
        GlideUtils.initCircleUseLogo(context, MyApplicaiton.get().getUserLogo(), imageView);
    }

    /**
     * 列表无数据时的空白页（居中的图片）
     */
    public static View setNotDataLayout(Context context, int res) {
        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(res);
        layout.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }

    /**
     * 结束刷新/加载；加载更多时 noMoreData 表示已没有更多
     */
    public static void stopRefreshLayout(SmartRefreshLayout layout, boolean isLoadMore, boolean noMoreData) {
        if (layout == null) {
            return;
        }
        if (isLoadMore) {
            if (noMoreData) {
                layout.finishLoadMoreWithNoMoreData();
            } else {
                layout.finishLoadMore();
            }
        } else {
            layout.finishRefresh();
        }
    }

    /**
     * a / b，保留两位小数的字符串；b 为 0 时为 "0"
     */
    public static String getDouble(int a, int b) {
        if (b == 0) {
            return "0";
        }
        return new BigDecimal(a).divide(new BigDecimal(b), 2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 桌面图标角标（支持 BADGE_COUNT_UPDATE 广播的桌面）
     */
    public static void showCornerMark(int count) {
        MyApplicaiton app = MyApplicaiton.get();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", app.getPackageName());
        intent.putExtra("badge_count_class_name", launch.getComponent().getClassName());
        app.sendBroadcast(intent);
    }

    /**
     * 显示带表情的文字
     */
    public void setCharSequence(TextView textView, Object message) {
        String text = message == null ? "" : message.toString();
        textView.setText(TextUtils.isEmpty(text) ? text : SmileyParser.getInstance().addSmileySpans(text));
    }

    /**
     * 在文字左边放一个图标
     */
    public void setDrawLeft(TextView textView, int res) {
        Drawable drawable = textView.getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 时长（秒）显示为 mm:ss
     */
    public void updateTime(TextView textView, int seconds) {
        int s = Math.max(seconds, 0);
        textView.setText(String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60));
    }

    /**
     * 列表滑动时暂停图片加载，停下后恢复
     */
    public void setNotLoadOnScroll(final Context context, RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(context).resumeRequests();
                } else {
                    Glide.with(context).pauseRequests();
                }
            }
        });
    }

    /**
     * 播放 assets 中的 svga 动画
     */
    public void playSVGAAnimation(Context context, final SVGAImageView imageView, String assetsName) {
        if (imageView == null) {
            return;
        }
        new SVGAParser(context).parse(assetsName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                imageView.setVideoItem(videoItem);
                imageView.startAnimation();
            }

            @Override
            public void onError() {
                LogUtils.showLog("svga 动画解析失败");
            }
        });
    }

    public void stopAnimation(SVGAImageView imageView) {
        if (imageView != null) {
            imageView.stopAnimation(true);
        }
    }
}
