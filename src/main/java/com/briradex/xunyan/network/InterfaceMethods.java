package com.briradex.xunyan.network;

import android.content.Intent;

import com.briradex.xunyan.activity.BaseActivity;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.model.requestmodel.BaseGiftModel_Rq;
import com.briradex.xunyan.model.requestmodel.BaseObjectModel;
import com.briradex.xunyan.model.requestmodel.FeedbackProblem_Rq;
import com.briradex.xunyan.model.requestmodel.GiftGoodsList_Rq;
import com.briradex.xunyan.model.resultmodel.CheckMobileCodeModel;
import com.briradex.xunyan.utils.LogUtils;
import com.sh.sdk.shareinstall.ShareInstall;
import com.sh.sdk.shareinstall.listener.AppGetInfoListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thin static layer over the request methods inherited from NetworkRequest. Each wrapper passes
 * the request model and listener through unchanged, and a few also show a progress bar first.
 */
public class InterfaceMethods extends NetworkRequest {

    /**
     * 用户更新
     *
     * @param requestModel
     * @param l
     */
    public static void editUserInfo(BaseObjectModel requestModel, final OnResultListnner l) {
        editUserInfo2(requestModel, l);
    }

    /**
     * 私密房更新1
     *
     * @param requestModel
     * @param l
     */
    public static void createPrivateRoom(BaseObjectModel requestModel, final OnResultListnner l) {
        createPrivateRoom2(requestModel, l);
    }

    /**
     * 私密房更新2
     *
     * @param requestModel
     * @param l
     */
    public static void addFriendToPrivate(BaseObjectModel requestModel, final OnResultListnner l) {
        addFriendToPrivate2(requestModel, l);
    }

    /**
     * 私密房更新3
     *
     * @param requestModel
     * @param l
     */
    public static void comeInPrivateRoom(BaseObjectModel requestModel, final OnResultListnner l) {
        comeInPrivateRoom2(requestModel, l);
    }


    /**
     * 解散群更新1
     *
     * @param requestModel
     * @param l
     */
    public static void removeGroup(BaseObjectModel requestModel, final OnResultListnner l) {
        removeGroup2(requestModel, l);
    }

    /**
     * 解散群更新2
     *
     * @param requestModel
     * @param l
     */
    public static void closePrivateRoom(BaseObjectModel requestModel, final OnResultListnner l) {
        closePrivateRoom2(requestModel, l);
    }

    /**
     * 礼物拒绝
     *
     * @param requestModel
     * @param l
     */
    public static void rejectGift(BaseObjectModel requestModel, final OnResultListnner l) {
        // The public name and the inherited method name differ, so search for notGetGift when
        // tracing this call.
        notGetGift(requestModel, l);
    }


    /**
     * 礼物领取
     *
     * @param requestModel
     * @param l
     */
    public static void receiveGift(BaseObjectModel requestModel, final OnResultListnner l) {
        startReceiveGift(requestModel, l);
    }


    /**
     * 获取礼物列表
     *
     * @param id
     * @param l
     */
    public static void getGiftList(String id, final OnResultListnner l) {
        // Convenience overload that wraps a bare id into a GiftGoodsList_Rq. It sends the same
        // request as the overload that takes a prebuilt model.
        GiftGoodsList_Rq requestModel = new GiftGoodsList_Rq(id);
        startGetGiftGoodsList(requestModel, l);
    }

    public static void getGiftList(GiftGoodsList_Rq requestModel, final OnResultListnner l) {
        startGetGiftGoodsList(requestModel, l);
    }

    /**
     * 赠送礼物
     *
     * @param requestModel
     * @param l
     */
    public static void sendGifts(BaseObjectModel requestModel, final OnResultListnner l) {
        startSendGifts(requestModel, l);
    }

    /**
     * 退还礼物
     *
     * @param gift_list_id
     * @param l
     */
    public static void backGift(int gift_list_id, final OnResultListnner l) {
        // Builds the request model from the id and hands it to the backGift overload that takes
        // the model. The int overload exists only to spare callers from building it.
        BaseGiftModel_Rq requestModel = new BaseGiftModel_Rq(gift_list_id);
        backGift(requestModel, l);
    }

    /**
     * 更换手机号
     *
     * @param requestModel
     * @param l
     */
    public static void changePhoneNumber(BaseObjectModel requestModel, final OnResultListnner l) {
        startChangePhoneNumber(requestModel, l);
    }

    /**
     * 意见反馈
     *
     * @param requestModel
     * @param l
     */
    public static void submitFeedbackProblem(FeedbackProblem_Rq requestModel, final OnResultListnner l) {
        startSubmitFeedbackProblem(requestModel, l);
    }

    /**
     * 礼物通知
     *
     * @param requestModel
     * @param l
     */
    public static void giftNotification(BaseObjectModel requestModel, final OnResultListnner l) {
        startGiftNotification(requestModel, l);
    }

    /**
     * 第三方登录
     *
     * @param requestModel
     * @param l
     */
    public static void thirdPartyLogin(BaseObjectModel requestModel, final OnResultListnner l) {
        startThirdPartyLogin(requestModel, l);
    }

    /**
     * 第三方账号登录
     *
     * @param requestModel
     * @param l
     */
    public static void thirdpartyAccountLogin(BaseObjectModel requestModel, final OnResultListnner l) {
        startThirdAccountLogin(requestModel, l);
    }

    /**
     * 获取第三方登录绑定状态
     *
     * @param requestModel
     * @param l
     */
    public static void getThirdPartyBindState(BaseObjectModel requestModel, final OnResultListnner l) {
        startGetThirdPartyBindState(requestModel, l);
    }

    /**
     * 第三方登录设置绑定状态
     *
     * @param requestModel
     * @param l
     */
    public static void commitThirdPartyBindState(BaseObjectModel requestModel, final OnResultListnner l) {
        startThirdPartyBindState(requestModel, l);
    }

    /**
     * 填写推广账号
     *
     * @param requestModel
     * @param l
     */
    public static void checkPromote(BaseObjectModel requestModel, final OnResultListnner l) {
        // Also called from requestShareInstall with a null listener, so the request must tolerate
        // having no listener.
        startcCheckPromote(requestModel, l);
    }

    /**
     * 第三方登录解除绑定
     *
     * @param requestModel
     * @param l
     */
    public static void unbindThirdParty(BaseObjectModel requestModel, final OnResultListnner l) {
        startUnbindThirdParty(requestModel, l);
    }

    /**
     * 提交认证
     *
     * @param requestModel
     * @param l
     */
    public static void submitCertify(BaseObjectModel requestModel, final OnResultListnner l) {
        startSubmitCertify(requestModel, l);
    }

    /**
     * 设置封面
     *
     * @param requestModel
     * @param l
     */
    public static void setFaceCover(BaseObjectModel requestModel, final OnResultListnner l) {
        // Progress UI is shown only when the listener is a BaseActivity. Fragments, other
        // listeners and null get none. It is shown before the request starts so it is visible for
        // the whole call.
        if (l instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) l;
            activity.setProgressBarText("正在设置封面");
            activity.showProgressBar();
        }
        startSetFaceCover(requestModel, l);
    }

    /**
     * 设置人脸识别
     *
     * @param requestModel
     * @param l
     */
    public static void setFaceDetection(BaseObjectModel requestModel, final OnResultListnner l) {
        startFaceDetection(requestModel, l);
    }

    /**
     * 查看我上架人脸识别
     *
     * @param requestModel
     * @param l
     */
    public static void submitCloseFindMe(BaseObjectModel requestModel, final OnResultListnner l) {
        startCloseFindMe(requestModel, l);
    }

    /**
     * 获取我邀请的所有人
     *
     * @param requestModel
     * @param l
     */
    public static void getGrade(BaseObjectModel requestModel, final OnResultListnner l) {
        startgetGrade(requestModel, l);
    }

    /**
     * 房间礼物赠送
     *
     * @param requestModel
     * @param l
     */
    public static void giveGift(BaseObjectModel requestModel, final OnResultListnner l) {
        startgiveGift(requestModel, l);
    }

    /**
     * 私密房间礼物赠送
     *
     * @param requestModel
     * @param l
     */
    public static void privateSendGift(BaseObjectModel requestModel, final OnResultListnner l) {
        startPrivateSendGift(requestModel, l);
    }

    /**
     * 忘记密码
     *
     * @param requestModel
     * @param l
     */
    public static void updataPassWord(BaseObjectModel requestModel, final OnResultListnner l) {
        startUpdataPassWord(requestModel, l);
    }

    /**
     * 修改密码
     *
     * @param requestModel
     * @param l
     */
    public static void changePwd(BaseObjectModel requestModel, final OnResultListnner l) {
        startChangePwd(requestModel, l);
    }

    /**
     * 请求聊天记录
     *
     * @param requestModel
     * @param l
     */
    public static void getChatMsgListByHttp(BaseObjectModel requestModel, final OnResultListnner l) {
        startGetChatMsgListByHttp(requestModel, l);
    }

    /**
     * 发送聊天消息
     *
     * @param requestModel
     * @param l
     */
    public static void sendMsgByHttp(BaseObjectModel requestModel, final OnResultListnner l) {
        startSendMsgByHttp(requestModel, l);
    }

    /**
     * 获取手机号码
     *
     * @param requestModel
     * @param l
     */
    public static void getNumber(BaseObjectModel requestModel, final OnResultListnner l) {
        startGetNumber(requestModel, l);
    }

    /**
     * 更改手机号码
     *
     * @param requestModel
     * @param l
     */
    public static void commitNumber(BaseObjectModel requestModel, final OnResultListnner l) {
        startCommitNumber(requestModel, l);
    }

    /**
     * 编辑用户资料
     *
     * @param requestModel
     * @param l
     */
    public static void requestDditUserInfo(BaseObjectModel requestModel, final OnResultListnner l) {
        // Same progress handling as setFaceCover. Non-activity listeners edit profile data without
        // any progress indicator.
        if (l instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) l;
            activity.setProgressBarText("正在修改资料");
            activity.showProgressBar();
        }
        startDditUserInfo(requestModel, l);
    }

    /**
     * 获取用户可修改的信息
     *
     * @param requestModel
     * @param l
     */
    public static void getUserInfo(BaseObjectModel requestModel, final OnResultListnner l) {
        startGetUserInfo(requestModel, l);
    }

    /**
     * 发送验证码
     *
     * @param requestModel
     * @param l
     */
    public static void getMobileCode(BaseObjectModel requestModel, final OnResultListnner l) {
        startGetMobileCode(requestModel, l);
    }

    /**
     * 校验验证码
     *
     * @param requestModel
     * @param l
     */
    public static void commitMobileCode(BaseObjectModel requestModel, final OnResultListnner l) {
        startCommitMobileCode(requestModel, l);
    }

    /**
     * 注册
     *
     * @param requestModel
     * @param l
     */
    public static void commitRegisterCode(BaseObjectModel requestModel, final OnResultListnner l) {
        startCommitRegisterCode(requestModel, l);
    }


    /**
     * 第三方注册
     *
     * @param requestModel
     * @param l
     */
    public static void commitBindAccount(BaseObjectModel requestModel, final OnResultListnner l) {
        startBindAccount(requestModel, l);
    }


    /**
     * 手机登录
     *
     * @param requestModel
     * @param l
     */
    public static void commitMobileLogin(BaseObjectModel requestModel, final OnResultListnner l) {
        startMobileLogin(requestModel, l);
    }

    /**
     * 删除聊天列表
     *
     * @param requestModel
     * @param l
     */
    public static void deleteChatRecord(BaseObjectModel requestModel, final OnResultListnner l) {
        startdeleteChatRecord(requestModel, l);
    }

    /**
     * 通过好友邀请返回积分和金额
     *
     * @param requestModel
     * @param l
     */
    public static void requestInviteRewards(BaseObjectModel requestModel, final OnResultListnner l) {
        startInviteRewards(requestModel, l);
    }

    /**
     * 消息推送获取配置信息
     *
     * @param requestModel
     * @param l
     */
    public static void getMsgPushSetting(BaseObjectModel requestModel, final OnResultListnner l) {
        startgetMsgPushSetting(requestModel, l);
    }

    /**
     * 修改消息推送设置
     *
     * @param requestModel
     * @param l
     */
    public static void requestPushSet(BaseObjectModel requestModel, final OnResultListnner l) {
        startPushSet(requestModel, l);
    }

    /**
     * 注销账号
     *
     * @param requestModel
     * @param l
     */
    public static void requestUserCancel(BaseObjectModel requestModel, final OnResultListnner l) {
        startUserCancel(requestModel, l);
    }

    /**
     * 获取群聊组
     *
     * @param requestModel
     * @param l
     */
    public static void requestGroupList(BaseObjectModel requestModel, final OnResultListnner l) {
        startGroupList(requestModel, l);
    }

    /**
     * 撤回返回更新
     *
     * @param model
     * @param l
     */
    public static void requestInviteBack(final BaseObjectModel model, final OnResultListnner l) {
        startInviteBack(model, l);
    }

    /**
     * 群聊列表
     *
     * @param requestModel
     * @param l
     */
    public static void requestGroupsByHttp(BaseObjectModel requestModel, final OnResultListnner l) {
        startGroupsByHttp(requestModel, l);
    }

    /**
     * 获取黑名单列表
     *
     * @param requestModel
     * @param l
     */
    public static void requestBlackFriends(BaseObjectModel requestModel, final OnResultListnner l) {
        // The progress bar is shown only for BaseActivity listeners. Any other caller has to
        // supply its own loading state.
        if (l instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) l;
            activity.setProgressBarText("正在获取黑名单");
            activity.showProgressBar();
        }
        startBlackFriends(requestModel, l);
    }

    /**
     * 移除黑名单
     *
     * @param requestModel
     * @param l
     */
    public static void removeBlackFriend(BaseObjectModel requestModel, final OnResultListnner l) {
        // Same pattern as requestBlackFriends, with its own message text.
        if (l instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) l;
            activity.setProgressBarText("正在移出黑名单");
            activity.showProgressBar();
        }
        startRemoveBlackFriend(requestModel, l);
    }

    /**
     * 支付宝支付
     *
     * @param requestModel
     * @param l
     */
    public static void requestPayRation(BaseObjectModel requestModel, final OnResultListnner l) {
        startPayRation(requestModel, l);
    }

    /**
     * 请求互动
     *
     * @param requestModel
     * @param l
     */
    public static void requestGetCoins(BaseObjectModel requestModel, final OnResultListnner l) {
        startGetCoins(requestModel, l);
    }

    /**
     * 请求第三方授权
     *
     * @param requestModel
     * @param l
     */
    public static void requestAuthorizationLogin(BaseObjectModel requestModel, final OnResultListnner l) {
        startAuthorizationLogin(requestModel, l);
    }

    /**
     * 礼物详情
     *
     * @param requestModel
     * @param l
     */
    public static void requestGiftDetail(BaseObjectModel requestModel, final OnResultListnner l) {
        startGiftDetail(requestModel, l);
    }


    /**
     * 索要礼物
     *
     * @param requestModel
     * @param l
     */
    public static void requestGiftHello(BaseObjectModel requestModel, final OnResultListnner l) {
        startGiftHello(requestModel, l);
    }


    /**
     * 请求获得礼物
     *
     * @param requestModel
     * @param l
     */
    public static void requestGiftGet(BaseObjectModel requestModel, final OnResultListnner l) {
        startGiftGet(requestModel, l);
    }


    /**
     * 请求登录错误状态
     *
     * @param requestModel
     * @param l
     */
    public static void requestUserLogin(BaseObjectModel requestModel, final OnResultListnner l) {
        startUserLogin(requestModel, l);
    }


    /**
     * 我的礼物列表
     *
     * @param requestModel
     * @param l
     */
    public static void requestGiftMyDetail(BaseObjectModel requestModel, final OnResultListnner l) {
        startGiftMyDetail(requestModel, l);
    }


    /**
     * 我获得的礼物
     *
     * @param requestModel
     * @param l
     */
    public static void requestMyGetDetail(BaseObjectModel requestModel, final OnResultListnner l) {
        startMyGetDetail(requestModel, l);
    }


    /**
     * 请求支付宝支付
     *
     * @param requestModel
     * @param l
     */
    public static void requestPay(BaseObjectModel requestModel, final OnResultListnner l) {
        startPay(requestModel, l);
    }


    /**
     * 请求支付状态
     *
     * @param requestModel
     * @param l
     */
    public static void requestPayStatus(BaseObjectModel requestModel, final OnResultListnner l) {
        startPayStatus(requestModel, l);
    }


    /**
     * 请求单挑订单的详情
     *
     * @param requestModel
     * @param l
     */
    public static void requestOrderDetail(BaseObjectModel requestModel, final OnResultListnner l) {
        startOrderDetail(requestModel, l);
    }


    /**
     * 请求订单列表
     *
     * @param requestModel
     * @param l
     */
    public static void requestOrderList(BaseObjectModel requestModel, final OnResultListnner l) {
        startOrderList(requestModel, l);
    }


    /**
     * 请求提币列表
     *
     * @param requestModel
     * @param l
     */
    public static void requestCashList(BaseObjectModel requestModel, final OnResultListnner l) {
        startCashList(requestModel, l);
    }


    /**
     * 请求提币
     *
     * @param requestModel
     * @param l
     */
    public static void requestCash(BaseObjectModel requestModel, final OnResultListnner l) {
        startCash(requestModel, l);
    }


    /**
     * 请求校验图片数据
     *
     * @param requestModel
     * @param l
     */
    public static void requestCheckImage(BaseObjectModel requestModel, final OnResultListnner l) {
        startCheckImage(requestModel, l);
    }


    /**
     * 获取首页内部礼物列表
     *
     * @param requestModel
     * @param l
     */
    public static void requestHomeGift(BaseObjectModel requestModel, final OnResultListnner l) {
        startHomeGift(requestModel, l);
    }


    /**
     * 删除互相关注
     *
     * @param requestModel
     * @param l
     */
    public static void deleteFriend(BaseObjectModel requestModel, final OnResultListnner l) {
        startDeleteFriend(requestModel, l);
    }

    /**
     * 添加黑名单列表
     *
     * @param requestModel
     * @param l
     */
    public static void addFriendToBlackList(BaseObjectModel requestModel, final OnResultListnner l) {
        startaddFriendToBlackList(requestModel, l);
    }

    /**
     * 通过ai搜人
     *
     * @param requestModel
     * @param l
     */
    public static void findPeopleByAi(BaseObjectModel requestModel, final OnResultListnner l) {
        startFindPeopleByAi(requestModel, l);
    }

    /**
     * 请求抖音主页
     */
    public static void douyinHome(final BaseObjectModel baseObjectModel, final OnResultListnner listnner) {
        startDouyinHome(baseObjectModel, listnner);
    }

    /**
     * 抖音视频发布
     */
    public static void douyinSendVideo(final BaseObjectModel baseObjectModel, final OnResultListnner listnner) {
        startdouyinSendVideo(baseObjectModel, listnner);
    }

    /**
     * 激活sdk
     *
     * @param intent
     */
    public static void requestShareInstall(Intent intent) {
        // Results arrive in the ShareInstall callback, not in this method's return. Nothing below
        // runs until the SDK calls onGetInfoFinish.
        ShareInstall.getInstance().getInfo(intent, new AppGetInfoListener() {
            @Override
            public void onGetInfoFinish(String str) {
                LogUtils.showLog("info = " + str);
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // optString returns an empty string for a missing key, never null. An absent
                    // code is therefore still submitted, as "".
                    String channel = jsonObject.optString("channel");
                    String code = jsonObject.optString("code");
                    // channel is read only for logging. Nothing else in this method uses it.
                    LogUtils.showLog("channel = " + channel);


                    // A persisted flag makes the promote code go out at most once while this
                    // stored preference survives. Clearing app data resets it and allows another
                    // submission.
                    Boolean commit_tag = SpUtils.get().getBoolean("had_commit_generalize_id_open_app", false);
                    if (!commit_tag) {
                        // A null listener means the outcome is neither observed nor reported, and
                        // no progress bar is shown.
                        checkPromote(new CheckMobileCodeModel(code), null);
                        // The flag is written right after the call, regardless of the request's
                        // result. A failed submission is therefore not retried on later launches.
                        SpUtils.get().putBoolean("had_commit_generalize_id_open_app", true);
                    }
                } catch (JSONException e) {
                    // If the string is not valid JSON, the flag stays unset, so the next call to
                    // this method tries again.
                    e.printStackTrace();
                }

            }
        });
    }


}
