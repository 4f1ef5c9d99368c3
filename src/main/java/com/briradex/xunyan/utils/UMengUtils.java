/*
 * Shows a bottom share panel in a Dialog and handles sharing and third-party login through the
 * UMeng social SDK. shareValue stores the title, content, url and image in static fields and opens
 * the panel. share opens the same panel without setting them, so it uses whatever shareValue
 * stored last. Each tap on the panel hides the board and attaches a slide-down animation whose end
 * dismisses the dialog in the static field. A successful share calls
 * InterfaceMethods.requestInviteBack and toasts the outcome. authorization checks that the client
 * is installed, removes any earlier authorization, fetches user info and passes the result map to
 * the caller's callback.
 */
package com.briradex.xunyan.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.briradex.xunyan.R;
import com.briradex.xunyan.model.requestmodel.BaseObjectModel;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

public class UMengUtils {
    /**
     * Holds only the most recently opened dialog. Opening another panel overwrites it, and the
     * dismiss at the end of the slide-down acts on whatever this field holds then.
     */
    private static Dialog dialog;
    private static final String TAG = UMengUtils.class.getSimpleName();
    private static String mTitle;// 标题
    private static String mContent;// 内容
    private static String mUrl;// 分享链接
    private static String mImage;// 图片地址
    /**
     * Replaced on each open, so click listeners and the slide-down act on the board of the panel
     * opened last.
     */
    private static View shareBoard;


    /**
     * 分享
     */
    public static void share(final Activity activity) {

        View inflate = LayoutInflater.from(activity).inflate(R.layout.umeng_share_layout, null);

        /**
         * 底部弹出分享对话框
         */
        dialog = new Dialog(activity, R.style.dialogNoTitle);
        // Outside touches do not cancel the dialog. Instead, the full-window root view gets its
        // own listener with a null platform, which only closes the panel.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(inflate);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        // MATCH_PARENT in both directions lets the inflated root cover the whole screen, so its
        // click listener catches taps outside the board.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(attributes);

        shareBoard = inflate.findViewById(R.id.umeng_share_board);
        View shareWeChat = inflate.findViewById(R.id.umeng_share_wechat);
        View shareWeChatCircle = inflate.findViewById(R.id.umeng_share_weChat_circle);
        View shareQQ = inflate.findViewById(R.id.umeng_share_qq);
        View shareQZone = inflate.findViewById(R.id.umeng_share_qzone);
        View shareWeibo = inflate.findViewById(R.id.umeng_share_weibo);
        // Slides the board up from one of its own heights below into place over 300 ms.
        shareBoard.setAnimation(moveToViewLocation());
        //点击空白处只关闭
        setListener(inflate, activity, null);
        // Each platform view is bound to its SHARE_MEDIA constant. The root's listener above
        // passes null, which goShare ignores.
        setListener(shareWeChat, activity, SHARE_MEDIA.WEIXIN);
        setListener(shareWeChatCircle, activity, SHARE_MEDIA.WEIXIN_CIRCLE);
        setListener(shareQQ, activity, SHARE_MEDIA.QQ);
        setListener(shareQZone, activity, SHARE_MEDIA.QZONE);
        setListener(shareWeibo, activity, SHARE_MEDIA.SINA);
    }

    /**
     * Opens the same panel as share, but first stores the four values that goShare reads. They
     * stay set for any later share call.
     */
    public static void shareValue(final Activity activity, String title, String content, String url, String image) {
        mTitle=title;
        mContent=content;
        mUrl=url;
        mImage=image;
        View inflate = LayoutInflater.from(activity).inflate(R.layout.umeng_share_layout, null);

        /**
         * 底部弹出分享对话框
         */
        dialog = new Dialog(activity, R.style.dialogNoTitle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(inflate);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(attributes);

        shareBoard = inflate.findViewById(R.id.umeng_share_board);
        View shareWeChat = inflate.findViewById(R.id.umeng_share_wechat);
        View shareWeChatCircle = inflate.findViewById(R.id.umeng_share_weChat_circle);
        View shareQQ = inflate.findViewById(R.id.umeng_share_qq);
        View shareQZone = inflate.findViewById(R.id.umeng_share_qzone);
        View shareWeibo = inflate.findViewById(R.id.umeng_share_weibo);
        shareBoard.setAnimation(moveToViewLocation());
        //点击空白处只关闭
        setListener(inflate, activity, null);
        setListener(shareWeChat, activity, SHARE_MEDIA.WEIXIN);
        setListener(shareWeChatCircle, activity, SHARE_MEDIA.WEIXIN_CIRCLE);
        setListener(shareQQ, activity, SHARE_MEDIA.QQ);
        setListener(shareQZone, activity, SHARE_MEDIA.QZONE);
        setListener(shareWeibo, activity, SHARE_MEDIA.SINA);
    }

    /**
     * 点击后分享，并将分享布局向下移出后关闭对话框
     */
    private static void setListener(View view, final Activity activity, final SHARE_MEDIA shareMedia) {
        // goShare runs first, so the share starts before the panel closes. Every tap, including
        // one with a null platform, then hides the board and attaches moveToViewBottom, whose
        // listener dismisses the dialog when the animation ends.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goShare(activity, shareMedia);//分享操作
                shareBoard.setVisibility(View.GONE);
                shareBoard.setAnimation(moveToViewBottom());//执行布局向下移动的动画
            }
        });

    }


    //判断客户端是否安装了微信qq微博
    private static boolean isClientInstall(Activity activity, SHARE_MEDIA share_media) {
        // The SDK check comes first. When it reports the client missing, a toast names the missing
        // client and the method returns false. Platforms outside the listed ones get no toast but
        // also return false.
        boolean installAPP = UMShareAPI.get(activity).isInstall(activity, share_media);

        if (!installAPP) { //未安装
            if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE || share_media == SHARE_MEDIA.WEIXIN_FAVORITE) {
                ToastUtils.show("您的设备未安装微信");
            } else if (share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE){
                ToastUtils.show("您的设备未安装QQ");
            } else if (share_media == SHARE_MEDIA.SINA) {
                ToastUtils.show("您的设备未安装新浪微博");
            }
        } else {//安装
            // For QQ and QZONE, the SDK's positive answer is not enough; SystemUtil.isInstallApp
            // must also find a fixed package name.
            if (share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE) {
                boolean installQQ = SystemUtil.isInstallApp(activity, "com.tencent.mobileqq");
                if (!installQQ) {
                    ToastUtils.show("您的设备未安装QQ");
                    return installQQ;
                }
            }
            return true;
        }
        return false;
    }


    /**
     * 分享
     */
    private static void goShare(final Activity activity, SHARE_MEDIA share_media) {
        // null comes from the panel's background view, which only closes the panel.
        if (share_media == null) {
            return;
        }
        if (!isClientInstall(activity, share_media)) {
            return;
        }
        // The image, link, title and description all come from the static fields last set by
        // shareValue.
        UMImage myImage = new UMImage(activity, mImage);
        UMWeb web = new UMWeb(mUrl, mTitle, mContent, myImage);

        new ShareAction(activity).withText(mContent).withMedia(web)
                .setPlatform(share_media).setCallback(new UMShareListener() {
            //分享开始的回调
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                LogUtils.showLog("分享成功");
                // After a successful share, requestInviteBack is sent with an empty
                // BaseObjectModel. The toast reflects that request's result, so a failed request
                // shows the failure toast after the share itself has gone through.
                InterfaceMethods.requestInviteBack( new BaseObjectModel(),new NetworkRequest.OnResultListnner() {
                    @Override
                    public void onSucceed(BaseRespose respose, String resposeStr) {
                        ToastUtils.show("分享成功");
                    }

                    @Override
                    public void onError(BaseRespose respose) {
                        ToastUtils.show("分享失败");
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // Share errors and cancels are only logged; the user sees no toast for them.
                LogUtils.e(TAG, "onError 分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                LogUtils.e(TAG, "onError 分享被取消");
            }
        }).share();


    }

    /**
     * 创建动画,使分享布局移动到本身的底部以后关闭对话框
     */
    private static TranslateAnimation moveToViewBottom() {
        // Moves the board from its place down by one of its own heights (1.0 of self on the Y
        // axis) over 300 ms.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(300);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismisses whichever dialog the static field holds when the animation ends.
                if (null != dialog) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return mHiddenAction;
    }

    /**
     * 创建动画,使view从布局底部移动到本身所在的位置
     */
    private static TranslateAnimation moveToViewLocation() {
        // The reverse of moveToViewBottom: starts one of its own heights below and ends in place,
        // with no listener.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(300);
        return mHiddenAction;
    }

    /**
     * @param activity
     * @param snsPlatform        授权平台
     * @param callback           授权成功回调
     */
    public static void authorization(Activity activity, SHARE_MEDIA snsPlatform, UMengAuthorizeCallback callback) {

        // When the client check fails, the method returns after the install toast and never calls
        // the callback.
        if (!isClientInstall(activity, snsPlatform)) {
            return;
        }
        //删除原有授权
        deleteAuthorize(activity, snsPlatform);


        // deleteAuthorize reports nothing back to this method, so getPlatformInfo starts right
        // after it returns.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        umShareAPI.setShareConfig(config);
        umShareAPI.getPlatformInfo(activity, snsPlatform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtils.e(TAG, "onStart 授权开始");
            }

            // The callback is called without a null check, so callers must pass a non-null one. It
            // gets the raw map first. For each key read below, Map.get yields null if the platform
            // does not supply it.
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                //获取用户数据
                callback.onUMengAuthorize(share_media, map);

                String uid = map.get("uid");
                String openid = map.get("unionid");
                String accessToken = map.get("access_token");
                String refreshToken = map.get("refresh_token");
                String expires_in = map.get("expires_in");
                String name = map.get("name");
                String gender = map.get("gender");
                String iconurl = map.get("iconurl");


            }

            // Failures and cancels are only logged, and the callback is not called, so the caller
            // hears nothing back.
            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                //授权失败
                LogUtils.e(TAG, "onError 授权失败");

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                //授权取消
                LogUtils.e(TAG, "onCancel 授权取消");

            }
        });
    }

    /**
     * 删除授权
     */
    public static void deleteAuthorize(Activity activity, SHARE_MEDIA share_media) {
        // deleteOauth runs only when the SDK reports an existing authorization, and its listener
        // ignores every outcome.
        boolean authorize = UMShareAPI.get(activity).isAuthorize(activity, share_media);
        if (authorize) {
            UMShareAPI.get(activity).deleteOauth(activity, share_media, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {

                }
            });
        }
    }



    /**
     * Called only from getPlatformInfo's onComplete, with the platform and the raw user-info map.
     */
    public interface UMengAuthorizeCallback {
        void onUMengAuthorize(SHARE_MEDIA share_media, Map<String, String> map);
    }
}
