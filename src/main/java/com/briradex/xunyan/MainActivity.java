/*
 * Runs the app's main screen. A container holds five fragments that are switched with hide/show
 * from a radio group and a few image taps. An EventBus subscriber turns MainEvent codes into
 * navigation, logout, socket connection, media picking and dialogs. onCreate binds the views,
 * registers for events and calls initData, which creates the handler, fetches the config package
 * and starts a one-shot location fix. The fragments are added once the config arrives, or at once
 * when offline. Gift sending runs from the dialog to handler code 2, then a network request, then
 * handler code 3 or 4 for the result; the same handler also times the double-press exit.
 */
package com.briradex.xunyan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.briradex.xunyan.activity.DistanceLoginActivity;
import com.briradex.xunyan.activity.LoginFromCodeActivity;
import com.briradex.xunyan.activity.PickPhotoActivity;
import com.briradex.xunyan.activity.TopUpActivity;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.chat.ChattingActivity;
import com.briradex.xunyan.chat.NewsFg;
import com.briradex.xunyan.chat.model.ChatAsdfMsg_Receive;
import com.briradex.xunyan.customview.ButtomDialogView;
import com.briradex.xunyan.customview.GifDialogUtil;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.dialog.SendGiftDialogFg;
import com.briradex.xunyan.douyin.DouyinHomeFg;
import com.briradex.xunyan.eventbus.MainEvent;
import com.briradex.xunyan.fragment.AIFindPersonFg;
import com.briradex.xunyan.fragment.HomeFg;
import com.briradex.xunyan.fragment.MyFg;
import com.briradex.xunyan.fragment.MyGiftListFg;
import com.briradex.xunyan.model.requestmodel.SendGift_Rq;
import com.briradex.xunyan.model.resultmodel.MyGiftListRs;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.service.InitDataService;
import com.briradex.xunyan.socket.SocketMsgManager;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EditTextUtil;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.GPSUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.NetworkUtils;
import com.briradex.xunyan.utils.NotificationUtil;
import com.briradex.xunyan.utils.ToastUtils;
import com.umeng.socialize.UMShareAPI;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends PickPhotoActivity implements DistanceLoginActivity.OnActivityfinishListenner, PickPhotoActivity.OnresultListenner {
    /**
     * Request code that requestPermission uses for READ_PHONE_STATE, and that
     * onRequestPermissionsResult matches on.
     */
    private static final int REQUEST_CODE_ACCESS_COARSE_LOCATION = 1;
    public static final int UPDATE_UNREAD_VIEW = 6;
    /**
     * These constants are MainEvent message values handled in onMainEvent. They share that switch
     * with bare literals (0, 1, 3, 4, 5, 8, 9, 10), so a new code must not reuse any value already
     * in it.
     */
    public static final int RECONNECTIONG = 11;
    /**
     * Extra key that exit() sets on its relaunch intent; onNewIntent finishes the activity when
     * the extra is true.
     */
    public static final String TAG_EXIT = "exit";
    public static final int GET_NOTIFY_PERMISION = 12;
    public static final int GET_UNREAD = 13;
    public static final int GO_HOME_FG = 14;
    public static final int OPEN_CAMERA = 18;
    public static final int GET_VIDEO = 19;

    public static final int JPUSH_NEW_GIFT_CODE = 15;
    /**
     * Posted when the people-search bubble is tapped; onMainEvent answers by showing
     * AIFindPersonFg.
     */
    public final int PEOPLE_SEARCH_BUBBLE_CODE = 16;
    /**
     * Fields without modifiers are assigned from outside the class by the view injector.
     */
    RelativeLayout bgRe;
    RadioButton btnMy;
    RadioButton btnNews;
    FrameLayout container;
    RadioGroup mRadiogroup;
    RelativeLayout layoutBottomBg;
    ImageView ivNewGit;
    ImageView ivUnreadGift;
    TextView tvReadDot;
    private final int UNREAD_TYPE_GIFT = 0;
    private final int UNREAD_TYPE_NUMBER = 1;
    private final int UNREAD_TYPE_DOT = 2;
    private final int UNREAD_TYPE_NOMAR = 3;
    private FragmentManager fragmentManager;
    /**
     * The fragment now visible in the container. ChangeFragment hides it before showing the next
     * one, so it must be one of the fragments added in settingDefaultFg.
     */
    private Fragment curentFragment;
    /**
     * Created in initData and set to null in onDestroy. The network callbacks check it for null
     * before posting, so replies that arrive after destroy are dropped.
     */
    private MyHandler mHandler;
    /**
     * True during the window after the first back press; the delayed handler code 1 sets it back
     * to false.
     */
    private boolean isout = false;
    private FragmentManager supportFragmentManager;
    private ButtomDialogView noConfigDialog;
    private ExecutorService threadPool;
    private ButtomDialogView notifyDialog;
    private int recordNewGiftNum = 1;

    private int newGiftNum = 0;
    Button btnStart;
    private boolean isCheckHome = false;
    private ButtomDialogView buttomDialogView;
    RelativeLayout test;
    ImageView ivPeopleSearchBubble;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(MainEvent event) {
        switch (event.getMsg()) {
            case 0:
                Log.e("tag", "配置文件设置成功");
                break;
            case 3:
                exit();
                break;
            case 1:
                appMaintainTos();
                break;
            case 5:
                CommonUtil.get().exitLogin();
                dialog_other_login();
                break;
            case 8:
                startConnectSocket();
                break;
            case GET_UNREAD:
                try {
                    // Any exception from startService is caught and printed, so it never
                    // propagates back through the event bus.
                    startService(new Intent(this, InitDataService.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case GO_HOME_FG:
                // iv_new_git: the gift cards; a tap while they show releases a gift.
                if (curentFragment == HomeFg.getInatance().get()) {
                    showSendGiftDialog();
                } else {
                    // clearCheck leaves no tab selected. Its change callback arrives with id -1,
                    // which no case in navigationOnClik handles, so only the explicit switch below
                    // runs.
                    mRadiogroup.clearCheck();
                    ChangeFragment(HomeFg.getInatance().get());
                }
                break;
            case JPUSH_NEW_GIFT_CODE:
                // Only an unread count of exactly 2 switches to NewsFg; the radio button states
                // are set in every case.
                if (event.getUnReadMsgCount() == 2) {
                    ChangeFragment(NewsFg.getInatance().get());
                }
                btnNews.setChecked(true);
                btnMy.setChecked(false);
                break;
            case RECONNECTIONG:
                CommonUtil.get().CheckNeedReconnectSocket(this);
                break;
            case OPEN_CAMERA:
                // Starts the parent picker with mode 3. Results come back through the
                // OnresultListenner callbacks registered in initDefaultMain.
                getData(3);
                break;
            case GET_VIDEO:
                getData(4);
                break;
            case PEOPLE_SEARCH_BUBBLE_CODE:
                mRadiogroup.clearCheck();
                ChangeFragment(AIFindPersonFg.getInatance().get());
                break;
            case 4:
                exit_login();
                break;
            case 9:
                GifDialogUtil.get(this).get().createImgDialog(event.getMessage());
                break;
            case 10:
                // Opens the player in fullscreen on a fixed remote video with a fixed title.
                JCVideoPlayerStandard.startFullscreen(MainActivity.this, JCVideoPlayerStandard.class, "http://2449.vod.myqcloud.com/2449_22ca37a6ea9011e5acaaf51d105342e3.f20.mp4", "快乐风男");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        unRegisterEventBus(this);
        // Stops the service that the GET_UNREAD event starts.
        stopService(new Intent(this, InitDataService.class));
        if (buttomDialogView != null) {
            buttomDialogView.dismiss();
            buttomDialogView = null;
        }

    }

    /**
     * Clears the login state, opens the code-login screen and finishes this one. The config
     * refetch that follows ignores its outcome.
     */
    private void exit_login() {
        CommonUtil.get().exitLogin();
        Intent intent = new Intent(MainActivity.this, LoginFromCodeActivity.class);
        startActivity(intent);
        finish();
        ToastUtils.showLayoutToast(this, "退出成功");
        getConfigData_Aes();

    }

    /**
     * Refetches the config package with empty callbacks, so neither success nor failure changes
     * anything here.
     */
    private void getConfigData_Aes() {
        ConfigUtil.get().getConfigData_Aes(new ConfigUtil.OnConfigListenner() {
            @Override
            public void onSucceed() {
            }

            @Override
            public void onError() {
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_main);
        // Must come after setContentView and before initData and test, both of which read the
        // bound views.
        ButterKnife.inject(this);

        // Registered before initData so that events posted during start-up, such as 8 from
        // initDefaultMain, reach onMainEvent.
        registerEventBus(this);

        initData();
        test();

        // Status 2 shows the notice that account deletion was cancelled. Writing 1 back keeps the
        // notice from showing on the next launch.
        if (SpUtils.get().getInt("status") == 2) {
            GifDialogUtil.get(this).get().showIsCancelDialog("好的", "该帐号在60天内申请过注销，现你\n" +
                    "已重新登录，注销申请已终止!", true);
            SpUtils.get().putInt("status", 1);
        }
    }

    private SendGiftDialogFg sendGiftDialogFg;
    private ButtomDialogView giftDialog;
    /**
     * Id of the gift last picked in MyGiftListFg; it is sent as the request's gift_id.
     */
    private int gift_id;
    private EditText et_message;
    private EditText ev_gift_num;
    /**
     * Quantity sent with a gift. It changes only through the minus and plus taps and is reset to 1
     * after each send result.
     */
    int num = 1;
    /**
     * Set by the getGPSData callback. A value of 0 means no fix yet, and handler code 2 then
     * refuses to send.
     */
    private double latitude = 0;
    private double longitude = 0;
    private View gift_view;
    /**
     * Sex limit sent with a gift: 1 for the women choice (the default), 2 for men, 3 for
     * unlimited, as set in the select-sex dialog.
     */
    int sexInt = 1;

    /**
     * Starts a GPS request, then reuses one inflated view and one dialog across calls. The click
     * listeners below are attached again on each call and replace the earlier ones. Because the
     * GPS result arrives asynchronously, a send made right after opening may still find latitude
     * at 0.
     */
    private void showSendGiftDialog() {
        getGPSData();

        if (gift_view == null) {
            gift_view = LayoutInflater.from(this).inflate(R.layout.send_gift_dialog, null);
        }
        if (giftDialog == null) {
            giftDialog = new ButtomDialogView(this, gift_view, true, true, false, Gravity.BOTTOM);
        }

        giftDialog.show();
        // The gift list is a fragment found by id in the support fragment manager; picking an item
        // stores its gift_id.
        MyGiftListFg fg = (MyGiftListFg) getSupportFragmentManager().findFragmentById(R.id.my_gift_list);
        fg.setCheckResultListenner(new MyGiftListFg.OnCheckResultListenner() {
            @Override
            public void onCheckRerult(MyGiftListRs.ListBean item) {
                gift_id = item.getGift_id();
            }
        });


        TextView tv_message_num = (TextView) gift_view.findViewById(R.id.tv_message_num);
        et_message = (EditText) gift_view.findViewById(R.id.et_message);
        EditTextUtil.setEtCharCount(et_message, 30, tv_message_num);
        TextView tv_subtracts = (TextView) gift_view.findViewById(R.id.tv_subtracts);
        TextView tv_add = (TextView) gift_view.findViewById(R.id.tv_add);
        ev_gift_num = (EditText) gift_view.findViewById(R.id.ev_gift_num);
        tv_subtracts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text counts as 0, and the value drops only while it is above 1. So "3"
                // becomes 2, "1" stays 1, and an empty field becomes "0".
                String giftNum = ev_gift_num.getText().toString();
                if (TextUtils.isEmpty(giftNum)) {
                    giftNum = "0";
                }
                num = Integer.parseInt(giftNum);
                if (num > 1) {
                    num = num - 1;
                }

                ev_gift_num.setText(String.valueOf(num));

            }
        });

        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text counts as 0, so an empty field becomes 1 and "4" becomes 5.
                String giftNum = ev_gift_num.getText().toString();
                if (TextUtils.isEmpty(giftNum)) {
                    giftNum = "0";
                }
                num = Integer.parseInt(giftNum);
                num = num + 1;
                ev_gift_num.setText(String.valueOf(num));
            }
        });
        TextView tv_select_sex = (TextView) gift_view.findViewById(R.id.tv_select_sex);
        tv_select_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GifDialogUtil.get(MainActivity.this).get().showSelectSexDialog(true, new GifDialogUtil.OnClickListenner() {
                    @Override
                    public void onViewClick(int checkId) {
                        Drawable drawableLeft = null;
                        // Each choice sets sexInt and restyles the label. Any other id leaves
                        // sexInt unchanged and skips the icon.
                        switch (checkId) {
                            case R.id.btn_man:
                                sexInt = 2;
                                tv_select_sex.setText("限男生抢礼");
                                tv_select_sex.setTextColor(getResources().getColor(R.color.color32));
                                drawableLeft = getResources().getDrawable(R.mipmap.ic_gift_man);
                                break;
                            case R.id.btn_women:
                                sexInt = 1;
                                tv_select_sex.setText("限女生抢礼");
                                tv_select_sex.setTextColor(getResources().getColor(R.color.color31));
                                drawableLeft = getResources().getDrawable(R.mipmap.ic_gift_women);
                                break;
                            case R.id.btn_unlimited:
                                sexInt = 3;
                                tv_select_sex.setText("不限");
                                tv_select_sex.setTextColor(getResources().getColor(R.color.color_50FFFFFF));
                                drawableLeft = getResources().getDrawable(R.mipmap.ic_gift_unlimited);
                                break;
                        }
                        if (drawableLeft != null) {
                            tv_select_sex.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                        }

                    }
                });

            }
        });
        Button btn_send_gift = (Button) gift_view.findViewById(R.id.btn_send_gift);
        btn_send_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog and hands the send to handler code 2, which checks the
                // location and builds the request from the current fields.
                giftDialog.dismiss();

                mHandler.sendSucessMessage(2);

            }
        });

    }

    private void getGPSData() {
        // Runs asynchronously. Only onLocationResult stores the fix into latitude and longitude;
        // later location changes are ignored.
        GPSUtils.getInstance(this).getLngAndLat(this, new GPSUtils.OnLocationResultListener() {
            @Override
            public void onLocationResult(LatLng latLng) {
                latitude = latLng.latitude;
                longitude = latLng.longitude;
            }

            @Override
            public void OnLocationChange(LatLng latLng) {
            }
        });
    }


    /**
     * Wires two taps. btnStart shows a corner mark of 8 and posts a local notification that opens
     * ChattingActivity; the bubble posts PEOPLE_SEARCH_BUBBLE_CODE.
     */
    private void test() {
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.showCornerMark(8);
                Intent intent = new Intent(MyApplicaiton.get(), ChattingActivity.class);
                ChatAsdfMsg_Receive chatAsdfMsg_receive = new ChatAsdfMsg_Receive();
                chatAsdfMsg_receive.setContent("=====");
                NotificationUtil.get().sendNotification("新消息", chatAsdfMsg_receive, 1, intent);

            }
        });
        ivPeopleSearchBubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.postEvent(new MainEvent(PEOPLE_SEARCH_BUBBLE_CODE));
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs before the share SDK gets the same result, so both the parent class and
        // UMShareAPI see every result.
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.showLog("------------onActivityResult");
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData() {
        // Created first because exit() and the gift flow both post through it.
        mHandler = new MyHandler(this);
        CommonUtil.get().setJpushTag(this);
        // getConfig also wires the tab and tap listeners, whatever the network state.
        getConfig();
        initLocationClient();

    }

    //初始化定位功能：礼物详情和抢礼读 MyApplicaiton 的位置
    private void initLocationClient() {
        // The fix is stored in MyApplicaiton, separate from the latitude and longitude used when
        // sending gifts.
        final LocationClient locationClient = new LocationClient(MyApplicaiton.get());
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                MyApplicaiton.get().initMyLocation(bdLocation);
                //获取到当前位置后停止定位
                locationClient.stop();
            }
        });
        LocationClientOption option = new LocationClientOption();
        // bd09ll requests Baidu-coordinate latitude and longitude, with address lookup included. A
        // scan span of 0, together with the stop in the listener, yields a single fix.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setScanSpan(0);
        option.setOpenGps(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * Triggered by event 8, which initDefaultMain posts. It connects the socket and then installs
     * the message callbacks.
     */
    private void startConnectSocket() {
        CommonUtil.get().connectSocket(this);
        SocketMsgManager.get().initSocketMsgCallBackListener();
    }

    private void checkPermission() {
        String[] permissionList = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean hasPermission = XXPermissions.isHasPermission(this, permissionList);
        if (!hasPermission) {
            XXPermissions.with(this)
                    .permission(permissionList)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                        }
                    });
        }
    }

    private void getConfig() {
        // Shows the loading dialog. With a connection it fetches the config: success runs
        // initDefaultMain and failure shows the retry dialog. Offline, it skips the fetch and adds
        // the fragments directly, so the main screen still appears.
        showDefaultLoadDialog();
        if (NetworkUtils.isConnected(MainActivity.this)) {
            ConfigUtil.get().getConfigData_Aes(new ConfigUtil.OnConfigListenner() {
                @Override
                public void onSucceed() {
                    LogUtils.showLog("获取配置包成功");
                    initDefaultMain();
                }

                @Override
                public void onError() {
                    LogUtils.showLog("获取配置包失败");
                    showNoConfigDialog();
                }
            });
        } else {
            CommonUtil.get().closeLoading();
            dissmissLoadDialog();
            settingDefaultFg();
            appIsMaintaining();
        }
        // Runs on both paths right away. A tap made before settingDefaultFg has run reaches
        // ChangeFragment, which then does nothing.
        navigationOnClik();

    }


    /**
     * Opens DistanceLoginActivity without finishing this one; this activity is registered as that
     * screen's finish listener in initDefaultMain.
     */
    private void dialog_other_login() {
        LogUtils.showLog("这里有没有运行哦！！");
        Intent intent = new Intent(MainActivity.this, DistanceLoginActivity.class);
        startActivity(intent);
    }

    /**
     * Shows the existing dialog if it is hidden and does nothing if it is already showing. If no
     * dialog exists yet, creation goes through runOnUiThread, so it runs on the UI thread
     * whichever thread calls this method.
     */
    public void showNoConfigDialog() {
        try {
            if (noConfigDialog != null && !noConfigDialog.isShowing()) {
                noConfigDialog.show();
            } else if (noConfigDialog == null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        createNoConfigDialog();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createNoConfigDialog() {

        // Skipped once the activity is finishing, so no dialog is attached to a closing window.
        // Only the right (retry) button has an action: it shows loading and refetches, and a
        // failure loops back to showNoConfigDialog.
        if (noConfigDialog == null && !isFinishing()) {
            noConfigDialog = GifDialogUtil.get(this).get().showBaseDialog2(this, 0, "配置包获取失败", null, "取消", "重试", false, new GifDialogUtil.OnClickListenner() {
                @Override
                public void onViewClick(int viewId) {
                    switch (viewId) {
                        case R.id.btn_right:
                            showDefaultLoadDialog();
                            ConfigUtil.get().getConfigData_Aes(new ConfigUtil.OnConfigListenner() {
                                @Override
                                public void onSucceed() {
                                    initDefaultMain();
                                }

                                @Override
                                public void onError() {
                                    showNoConfigDialog();
                                }
                            });
                            break;
                    }
                }
            });
        }
    }

    private boolean checkIsConfig() {
        return SpUtils.get().getBoolean(getString(R.string.hadConfig), false);
    }

    /**
     * Runs once the config is available. It registers for the remote-login finish callback, the
     * lock-screen and network receivers and the chat faces. It then posts event 8 to connect the
     * socket, adds the fragments and registers for picker results.
     */
    private void initDefaultMain() {
        DistanceLoginActivity.setOnActivityfinishListenner(this);
        CommonUtil.get().initLockScreenBrodcast();
        CommonUtil.get().rigisterNetBreoadcast();
        CommonUtil.get().initChatFace(this);

        EventUtils.postEvent(new MainEvent(8));
        dissmissLoadDialog();
        // Adds the fragments; both this path and the offline branch of getConfig call it.
        settingDefaultFg();
        appIsMaintaining();
        setOnResultListenner(this);
    }


    private void navigationOnClik() {
        // Tab ids map to fragments as coded: btn_news shows MyFg when logged in and opens the
        // login screen otherwise; btn_my shows DouyinHomeFg.
        mRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.btn_news:
                        if (MyApplicaiton.get().isLogin()) {
                            recordNewGiftNum = 2;
                            ChangeFragment(MyFg.getInatance().get());
                            // Loads the user info after MyFg has been shown.
                            MyFg.getInatance().get().getUserInfoFirst();
                        } else {
                            Intent intent = new Intent(MainActivity.this, LoginFromCodeActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.id.btn_my:
                        recordNewGiftNum = 4;
                        ChangeFragment(DouyinHomeFg.getInstance());
                        break;

                }
            }
        });
        ivNewGit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.postEvent(new MainEvent(GO_HOME_FG));
            }
        });
        // The bgRe area opens NewsFg with no tab selected.
        bgRe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRadiogroup.clearCheck();
                ChangeFragment(NewsFg.getInatance().get());
            }
        });
    }

    /**
     * The fragments are added once and then toggled with hide/show, so their state survives tab
     * switches. Running this twice would add duplicates. The allowing-state-loss commit avoids a
     * crash after onSaveInstanceState.
     */
    private void settingDefaultFg() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.container, DouyinHomeFg.getInstance());
        fragmentTransaction.add(R.id.container, AIFindPersonFg.getInatance().get()).hide(AIFindPersonFg.getInatance().get());
        fragmentTransaction.add(R.id.container, MyFg.getInatance().get());
        fragmentTransaction.add(R.id.container, HomeFg.getInatance().get());
        fragmentTransaction.hide(HomeFg.getInatance().get());
        fragmentTransaction.add(R.id.container, NewsFg.getInatance().get());
        fragmentTransaction.hide(NewsFg.getInatance().get());
        fragmentTransaction.hide(MyFg.getInatance().get());

        // DouyinHomeFg is the only fragment left visible, which matches curentFragment.
        curentFragment = DouyinHomeFg.getInstance();
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Does nothing before settingDefaultFg has set fragmentManager. The target must already be
     * added in settingDefaultFg, because show() does not add it.
     */
    private void ChangeFragment(Fragment target) {
        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.hide(curentFragment);
            fragmentTransaction.show(target);
            curentFragment = target;
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the back key to the double-press logic in exit() instead of the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Runs tasks on the activity. Its cases match the codes this class passes to sendSucessMessage
     * and sendSuccessDelayedMessage: 1 ends the exit window, 2 sends a gift, and 3 and 4 show the
     * send result.
     */
    class MyHandler extends TaskHandler {

        public MyHandler(Object target) {
            super(target);
        }

        @Override
        public void onTaskOk(Object target, Message msg) {
            super.onTaskOk(target, msg);
            switch (msg.arg1) {
                case 1:
                    isout = false;
                    break;
                case 2:
                    // Either coordinate at 0 means the GPS request from showSendGiftDialog has not
                    // answered yet, so a toast shows and the send is dropped.
                    if (latitude == 0 || longitude == 0) {
                        ToastUtils.showLayoutToast(MainActivity.this, "");
                        return;
                    }

                    SendGift_Rq sendGift_rq = new SendGift_Rq();
                    sendGift_rq.setGift_id(gift_id);
                    sendGift_rq.setMessage(et_message.getText().toString());
                    sendGift_rq.setLimit_sex(sexInt);
                    sendGift_rq.setQuantity(num);
                    sendGift_rq.setLat(latitude + "");
                    sendGift_rq.setLng(longitude + "");
                    // The network replies come back as code 3 (the raw result string) or code 4
                    // (the error response), so the UI work runs in this handler. The null check
                    // drops replies that arrive after onDestroy.
                    InterfaceMethods.sendGifts(sendGift_rq, new NetworkRequest.OnResultListnner() {
                        @Override
                        public void onSucceed(BaseRespose baseRespose, String result) {
                            if (mHandler != null) {
                                mHandler.sendSucessMessage(result, 3);
                            }
                        }

                        @Override
                        public void onError(BaseRespose baseRespose) {
                            if (mHandler != null) {
                                mHandler.sendSucessMessage(baseRespose, 4);
                            }
                        }
                    });
                    break;
                case 3:
                    // Resets the message, the quantity field and num to 1, then shows the
                    // "message" field of the server reply. A reply without that field only logs
                    // the JSONException.
                    et_message.setText("");
                    ev_gift_num.setText("1");
                    num = 1;
                    String response = (String) msg.obj;
                    try {
                        String message = new JSONObject(response).getString("message").toString();
                        GifDialogUtil.get(MainActivity.this).get().showIsCancelDialog("确定", message, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 4:
                    // Resets the inputs as case 3 does, then turns the response's lang code into
                    // text through ConfigUtil. Code A086 offers a way to the top-up screen; any
                    // other code shows the text as a toast.
                    et_message.setText("");
                    ev_gift_num.setText("1");
                    num = 1;
                    BaseRespose baseRespose = (BaseRespose) msg.obj;
                    String lang = baseRespose.getLang();
                    String langStr = ConfigUtil.get().getLang(lang);
                    if (lang.equals("A086")) {
                        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_center_true_or_false, null);
                        GifDialogUtil.get(MainActivity.this).get().showSureSendGiftDialog(view, langStr, null, "取消", "前往充值", new GifDialogUtil.OnDialogClikListenner() {
                            @Override
                            public void sure(String sex) {
                                startActivity(new Intent(MainActivity.this, TopUpActivity.class));
                            }
                        });
                    } else {
                        ToastUtils.showLayoutToast(MainActivity.this, langStr);
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored entirely while MyApplicaiton.isUpdateApp is set.
        if (MyApplicaiton.get().isUpdateApp) {
            return;
        }
        super.onBackPressed();
    }

    public void exit() {
        // The first call opens a window: isout becomes true, a press-again toast shows, and code 1
        // clears isout after 2000. A second call inside that window relaunches MainActivity with
        // TAG_EXIT, which onNewIntent turns into finish().
        if (!isout) {
            isout = true;
            Toast toast = Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT);
            toast.setText("再按一次退出程序");
            toast.show();
            mHandler.sendSuccessDelayedMessage(null, 1, 2000);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(TAG_EXIT, true);
            startActivity(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Finishes only when the TAG_EXIT extra is true; other new intents do nothing here.
        if (intent != null) {
            boolean isExit = intent.getBooleanExtra(TAG_EXIT, false);
            if (isExit) {
                this.finish();
            }
        }
    }

    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                        REQUEST_CODE_ACCESS_COARSE_LOCATION);
                return;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_ACCESS_COARSE_LOCATION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void activityFinish() {
        // Finish callback for DistanceLoginActivity, registered in initDefaultMain.
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.showLog("mainActivity_onRestart()");
    }

    @Override
    public void onVideoResult(String videoPath) {

        // Picker callback registered through setOnResultListenner in initDefaultMain; the chosen
        // video path goes to DouyinHomeFg for upload.
        DouyinHomeFg.getInstance().upLoadFile(videoPath);
    }

    @Override
    public void onResult(String photoPath) {
        // The chosen photo path goes to AIFindPersonFg.
        AIFindPersonFg.getInatance().get().getPicturePath(photoPath);
    }

    @Override
    public void onError() {

    }

    public void onViewClicked() {
        // Bound to btn_send_video by the view injector. Logged-in users post GET_VIDEO, which
        // starts the picker with mode 4; everyone else is sent to the login screen.
        if (MyApplicaiton.get().isLogin()) {
            EventUtils.postEvent(new MainEvent(GET_VIDEO));
        } else {
            startActivity(new Intent(MainActivity.this, LoginFromCodeActivity.class));
        }
    }
}
