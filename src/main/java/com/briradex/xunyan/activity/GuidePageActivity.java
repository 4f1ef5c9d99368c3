/*
 * Runs a full-screen guide page that loops decorative animations while a configuration request
 * decides whether the login button can move on. Six circular images drift between random offsets:
 * the end of each TranslateAnimation sends a code 0-5 to MyHandler, which starts that image's next
 * leg from its stored end point. A Timer sends codes 6-10 two seconds apart to start images 1-5,
 * and four arc headers fade out and back in a chain driven by codes 11 and 12 and the static
 * position counter. Most animation state is static, so onDestroy resets it through clearData.
 */
package com.briradex.xunyan.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.customview.ArcHeaderView;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.eventbus.GuidePageEvent;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.sh.sdk.shareinstall.ShareInstall;
import com.sh.sdk.shareinstall.listener.AppGetInfoListener;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class GuidePageActivity extends BaseActivity {
    final int CREATE_IMG_ANIMOTION = 0;//创建图片动画
    final int SEND_CHANGE_ANIMOTION_HANDLER = 1;//类型用来表示定时通知Handler切换图片动画
    final int CHANGE_BG_COLOR = 2;//类型用来表示Handler是收到通知后改变背景颜色
    private final String STOP_ANIMATION = "stop";//stop values
    private final String START_ANIMATION = "start";//start values 
    /**
     * Codes that configSucceed and configError put in GuidePageEvent; onGuidePageEvent acts only
     * on 0.
     */
    private final int GET_CONFIG_SUCCEED = 1;
    private final int GET_CONFIG_ERROR = 2;
    /**
     * Index into ArcHeaderViewList of the arc being faded; it is static, so clearData resets it to
     * 0 for the next instance.
     */
    static int position;
    @InjectView(R.id.re_1)
    RelativeLayout re1;
    private MyHandler myHandler;
    private static Random random;
    private List<String> imgUrlList;
    /**
     * End point of each image's last leg, pairs 1-6 for images 0-5, written by updataCoordinate
     * and read by MyHandler as the next leg's start.
     */
    private static int fromXValue1;
    private static int fromYValue1;
    private static int fromXValue2;
    private static int fromYValue2;
    private static int fromXValue3;
    private static int fromYValue3;
    private static int fromXValue4;
    private static int fromYValue4;
    private static int fromXValue5;
    private static int fromYValue5;
    private static int fromXValue6;
    private static int fromYValue6;
    /**
     * Holds only the most recently created translation; earlier ones stay reachable through
     * animationList.
     */
    private static Animation translateAnimation;
    private static List<ImageView> imageViewList;
    /**
     * Ten colour resources that changeBgColor uses in pairs: arc k gets colorBytes[2k+1] and
     * colorBytes[2k].
     */
    int[] colorBytes = new int[]{
            R.color.c0, R.color.c1, R.color.c2, R.color.c3, R.color.c4,
            R.color.c5, R.color.c6, R.color.c7, R.color.c8, R.color.c9
    };
    /**
     * Filled in the order arcView4, arcView3, arcView2, arcView1, arcView5, so the fade loop over
     * indices 0-3 walks arcView4 to arcView1, and arcView5 at index 4 is never faded.
     */
    private static List<ArcHeaderView> ArcHeaderViewList;
    /**
     * Last code sent by the timer; starting at 5 makes its first tick send 6.
     */
    private int hdPosition = 5;
    private Timer timer;
    private int ImagAnimoSum = 6;//动画图片数量
    /**
     * Every TranslateAnimation created, kept so changeAnimation and clearAnimation can reach them;
     * alpha fades are not recorded here.
     */
    private static List<Animation> animationList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_guide_page);
        // initView must come before initData, because downloadImg and the animation tasks index
        // the view lists that initView fills.
        initView();
        initData();
        // Starts the configuration request at once unless the saved hadConfig flag is already
        // true.
        goLogin();

        //获取拉起参数
        Intent intent = getIntent();
        Uri data = intent.getData();
        if (data != null) {
            String arg0 = data.getQueryParameter("arg0");
            String arg1 = data.getQueryParameter("arg1");
        }
        //如果跳转过来的时候也要获取通道信息，需要这样获取
        ShareInstall.getInstance().getInfo(getIntent(), listener);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the running activity receives a new intent, channel data is read from that intent,
        // and the result again arrives in listener.
        ShareInstall.getInstance().getInfo(intent, listener);
    }


    @Override
    public void initView() {
        registerEventBus(this);
        ButterKnife.inject(this);
        // random and myHandler must exist before initData, since gettX, gettY and the animation
        // listeners use them.
        random = new Random();
        myHandler = new MyHandler(this);
        ArcHeaderViewList = new ArrayList<>();
        imgUrlList = new ArrayList<>();
        imageViewList = new ArrayList<>();
        imageViewList.add((ImageView) findViewById(R.id.iv1));
        imageViewList.add((ImageView) findViewById(R.id.iv2));
        imageViewList.add((ImageView) findViewById(R.id.iv3));
        imageViewList.add((ImageView) findViewById(R.id.iv4));
        imageViewList.add((ImageView) findViewById(R.id.iv5));
        imageViewList.add((ImageView) findViewById(R.id.iv6));

        ArcHeaderView header1 = (ArcHeaderView) findViewById(R.id.arcView1);
        ArcHeaderView header2 = (ArcHeaderView) findViewById(R.id.arcView2);
        ArcHeaderView header3 = (ArcHeaderView) findViewById(R.id.arcView3);
        ArcHeaderView header4 = (ArcHeaderView) findViewById(R.id.arcView4);
        ArcHeaderView header5 = (ArcHeaderView) findViewById(R.id.arcView5);
        ArcHeaderViewList.add(header4);
        ArcHeaderViewList.add(header3);
        ArcHeaderViewList.add(header2);
        ArcHeaderViewList.add(header1);
        ArcHeaderViewList.add(header5);
    }

    @Override
    public void initData() {
        // Created before creatBall so startImgAnimotion always has a list to add to.
        animationList = new ArrayList<>();
        downloadImg();
        // Three independent starts: image 0's first leg, the timer that starts images 1-5, and the
        // arc fade loop.
        creatBall(CREATE_IMG_ANIMOTION);
        creatBall(SEND_CHANGE_ANIMOTION_HANDLER);
        creatBall(CHANGE_BG_COLOR);
    }

    /**
     * Each call creates a new cached thread pool and submits a single task. The three types run
     * independently; the two that change views hand that work to the main thread.
     */
    private void creatBall(final int type) {
        ExecutorService threadPool = Executors.newCachedThreadPool();
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Types 0 and 2 touch views, so they are posted with runOnUiThread; type 1 only
                // schedules a Timer.
                switch (type) {
                    case CREATE_IMG_ANIMOTION:

                        //------------------图片动画---------------------
                        runOnUiThread(() -> createImageAnimotion(imageViewList.get(0), 0, 0, gettX(), gettY(), 0));
                        //------------------图片动画---------------------

                        break;
                    case SEND_CHANGE_ANIMOTION_HANDLER:
                        createImgAnimotion();
                        break;

                    case CHANGE_BG_COLOR:
                        runOnUiThread(() -> changeBgColor());
                        break;
                }
            }
        });
    }


    @Override
    public void btnClik(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // With config saved, open LoginFromCodeActivity and close this page; otherwise
                // request the config again.
                if (SpUtils.get().getBoolean(getString(R.string.hadConfig), false)) {
                    startActivity(new Intent(this, LoginFromCodeActivity.class));
                    finish();
                } else {
                    goLogin();
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI as well.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 图片位移动画
     */
    private void createImageAnimotion(final ImageView ivBall, int fx, int fy, int tx, int ty, final int handlerPosition) {
        startImgAnimotion(ivBall, fx, fy, tx, ty, handlerPosition);
    }

    /**
     * 图片位移动画
     */
    public void startImgAnimotion(final ImageView ivBall, final int fx, final int fy, final int tx, final int ty, final int handlerPosition) {
        // TranslateAnimation takes fromX, toX, fromY, toY as pixel offsets from the view's
        // laid-out position, hence the fx, tx, fy, ty order.
        translateAnimation = new TranslateAnimation(fx, tx, fy, ty);
        // Recorded so onStop, onResume and onDestroy can reach it; the list gains one entry per
        // leg.
        animationList.add(translateAnimation);
        translateAnimation.setDuration(5000);
        ivBall.setAnimation(translateAnimation);
        translateAnimation.setFillEnabled(true); //使其可以填充效果从而不回到原地
        translateAnimation.setFillAfter(true);  //不回到起始位置

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After clearData nulls myHandler, an animation that ends late stops the chain
                // here instead of posting.
                if (myHandler == null) {
                    LogUtils.showLog("--------handler为空");
                    return;
                }

                // Sending handlerPosition 0-5 makes MyHandler start this image's next leg, so each
                // image keeps looping until cleared.
                myHandler.sendSucessMessage(handlerPosition);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });


        translateAnimation.startNow();
        // The target is stored as soon as the leg starts, so the next leg for this index begins
        // where fillAfter leaves the view.
        updataCoordinate(tx, ty, handlerPosition);
    }

    /**
     * 记录终点坐标
     * 作为下一次动画的起点，尾点设置为随机坐标
     *
     * @param tx
     * @param ty
     * @param index
     */
    private static void updataCoordinate(int tx, int ty, int index) {
        // Indices outside 0-5 store nothing.
        switch (index) {
            case 0:
                fromXValue1 = tx;
                fromYValue1 = ty;
                break;

            case 1:
                fromXValue2 = tx;
                fromYValue2 = ty;
                break;

            case 2:
                fromXValue3 = tx;
                fromYValue3 = ty;
                break;

            case 3:
                fromXValue4 = tx;
                fromYValue4 = ty;
                break;

            case 4:
                fromXValue5 = tx;
                fromYValue5 = ty;
                break;

            case 5:
                fromXValue6 = tx;
                fromYValue6 = ty;
                break;
        }

    }


    /**
     * @param alphaValuesA 透明度1
     * @param alphaValuesB 透明度2
     */
    public void alphaAn(final View iview, float alphaValuesA, float alphaValuesB, final int handlerPosition) {
        //--------------------------透明度--------------------------
        AlphaAnimation alphaAnimation = new AlphaAnimation(alphaValuesA, alphaValuesB);
        alphaAnimation.setDuration(5000);
        alphaAnimation.setFillAfter(true);  //不回到起始位置
        // fillAfter keeps the arc at its final alpha until the next fade on it.
        iview.startAnimation(alphaAnimation);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                if (null != myHandler) {
                    // handlerPosition is 11 after a fade-out or 12 after a fade-in; MyHandler uses
                    // it to pick the next arc and direction.
                    myHandler.sendSucessMessage(handlerPosition);
                }
            }
        });

        //--------------------------透明度--------------------------
    }

    /**
     * Random horizontal offset, within -450..450 for a non-negative draw; e.g. 1000 % 901 = 99,
     * and 99 - 450 = -351.
     */
    private static int gettX() {
        int minValues = 450;
        int random_ = Math.abs(random.nextInt());
        int tX_ = random_ % 901;
        return tX_ - minValues;
    }

    /**
     * Random vertical offset, within -1200..-100 for a non-negative draw, so targets lie above the
     * laid-out position; e.g. 2000 % 1101 = 899, and 899 - 1200 = -301.
     */
    private static int gettY() {
        int minValues = 1200;
        int random_ = Math.abs(random.nextInt());
        int tY_ = random_ % 1101;
        return tY_ - minValues;
    }

    @Subscribe
    public void onGuidePageEvent(GuidePageEvent guidePageEvent) {
        // Only instruct 0 closes the page; the codes 1 and 2 posted from this class match no case
        // here.
        switch (guidePageEvent.getInstruct()) {
            case 0:
                finish();
                break;
        }
    }

    private void clearData() {

        try {

            if (myHandler != null) {
                // Drops pending codes so no leg or fade starts after destruction; nulling
                // myHandler then stops the listeners and the timer task, which check it.
                myHandler.removeCallbacksAndMessages(null);
            }
            myHandler = null;
            // Must run while imageViewList is still set, since clearAnimation iterates it; the
            // list is nulled further down.
            clearAnimation();
            random = null;

            // These fields are static and would otherwise carry over into the next instance of
            // this page.
            fromXValue1 = 0;
            fromYValue1 = 0;
            fromXValue2 = 0;
            fromYValue2 = 0;
            fromXValue3 = 0;
            fromYValue3 = 0;
            fromXValue4 = 0;
            fromYValue4 = 0;
            fromXValue5 = 0;
            fromYValue5 = 0;
            fromXValue6 = 0;
            fromYValue6 = 0;
            position = 0;
            random = null;

            if (null != imgUrlList) {
                imgUrlList.clear();
                imgUrlList = null;
            }

            if (null != translateAnimation) {
                translateAnimation.cancel();
                translateAnimation = null;
            }

            if (null != imageViewList) {
                imageViewList.clear();
                imageViewList = null;
            }

            if (null != ArcHeaderViewList) {
                ArcHeaderViewList.clear();
                ArcHeaderViewList = null;
            }

            if (null != animationList) {
                animationList.clear();
                animationList = null;
            }

            // Stops the timer thread that sends codes 6-10.
            if (null != timer) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void goLogin() {
        if (SpUtils.get().getBoolean(getString(R.string.hadConfig), false)) {
            return;
        }

        // The outcome comes back as a GuidePageEvent with code 1 or 2.
        ConfigUtil.get().getConfigData_Aes(getSupportFragmentManager(), new ConfigUtil.OnConfigListenner() {
            @Override
            public void onSucceed() {
                configSucceed();
            }

            @Override
            public void onError() {
                configError();
            }

        });

    }

    private void configError() {
        EventUtils.postEvent(new GuidePageEvent(GET_CONFIG_ERROR));
    }

    private void configSucceed() {
        SpUtils.get().getBoolean("had_commit_generalize_id_open_app", false);

        EventUtils.postEvent(new GuidePageEvent(GET_CONFIG_SUCCEED));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterEventBus(this);
        clearData();
    }

    /**
     * 清楚动画
     */
    private void clearAnimation() {
        // Returns early if clearData has already nulled the list.
        if (animationList == null) {
            return;
        }

        //Cancel animations in all iamge
        for (int i = 0; i < animationList.size(); i++) {
            animationList.get(i).cancel();
        }

        // Reached only from clearData, before imageViewList is nulled.
        for (int i = 0; i < imageViewList.size(); i++) {
            imageViewList.get(i).clearAnimation();
        }
    }


    /**
     * 创建影像动画工作
     */
    private void createImgAnimotion() {
        //----------------------------imageview任务--------------------------------------
        timer = new Timer();
        // First tick after 2 s, then every 2 s: hdPosition goes 6, 7, 8, 9, 10, so images 1-5
        // start two seconds apart; after 10 the task keeps running but sends nothing.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (hdPosition < ImagAnimoSum + 4) {
                    hdPosition++;
                    if (null != myHandler) {
                        myHandler.sendSucessMessage(hdPosition);
                    }
                }
            }
        }, 2000, 2000);

        //----------------------------imageview任务--------------------------------------
    }

    /**
     * 修改背景颜色
     */
    private void changeBgColor() {
        // Arc k gets colours 2k+1 and 2k; e.g. arc 0, which is arcView4, gets c1 and c0.
        ArcHeaderViewList.get(0).setColor(getResources().getColor(colorBytes[1]), getResources().getColor(colorBytes[0]));
        ArcHeaderViewList.get(1).setColor(getResources().getColor(colorBytes[3]), getResources().getColor(colorBytes[2]));
        ArcHeaderViewList.get(2).setColor(getResources().getColor(colorBytes[5]), getResources().getColor(colorBytes[4]));
        ArcHeaderViewList.get(3).setColor(getResources().getColor(colorBytes[7]), getResources().getColor(colorBytes[6]));
        ArcHeaderViewList.get(4).setColor(getResources().getColor(colorBytes[9]), getResources().getColor(colorBytes[8]));
        // Starts the fade loop by fading arc 0 out while position is still 0; its end sends 11.
        alphaAn(ArcHeaderViewList.get(0), 1.0f, 0.0f, 11);
    }


    /**
     * 加载影像
     */
    private void downloadImg() {
        for (int i = 0; i < ImagAnimoSum; i++) {
            // All six images get the same drawable through GlideUtils.
            GlideUtils.initCircleResImg(this, R.drawable.aaaaaaaaaa, imageViewList.get(i), 0);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels every recorded translation while the page is hidden; onResume starts them again.
        changeAnimation(STOP_ANIMATION);

    }

    @Override
    public void onResume() {
        super.onResume();
        // animation start
        changeAnimation(START_ANIMATION);
    }


    /**
     * 开启或者停止动画
     */
    private void changeAnimation(String type) {
        // Null after clearData, in which case nothing happens.
        if (null != animationList) {
            for (Animation anim : animationList) {
                switch (type) {
                    case STOP_ANIMATION:
                        // Alpha fades are not in animationList, so they keep running.
                        anim.cancel();//Cancel animations in all iamge
                        break;

                    case START_ANIMATION:
                        anim.start();//Animation Start
                        break;
                }
            }
        }
    }


    /**
     * @functional Receive message  class
     */
    static class MyHandler extends TaskHandler<GuidePageActivity> {

        public MyHandler(GuidePageActivity m) {
            super(m);
        }

        @Override
        public void onTaskOk(GuidePageActivity m, Message msg) {
            super.onTaskOk(m, msg);
            // imageViewList is null once clearData has run, so late messages are ignored.
            if (null == imageViewList) return;
            // Codes 0-5 continue image i from its stored end point, 6-10 start images 1-5, and 11
            // and 12 drive the arc fade loop.
            switch (msg.arg1) {
                case 0:
                    //------------------图片动画---------------------
                    m.createImageAnimotion(imageViewList.get(0), fromXValue1, fromYValue1, gettX(), gettY(), 0);
                    //------------------图片动画---------------------
                    break;
                case 1:
                    //------------------图片动画---------------------
                    m.createImageAnimotion(imageViewList.get(1), fromXValue2, fromYValue2, gettX(), gettY(), 1);
                    //------------------图片动画---------------------
                    break;
                case 2:
                    //------------------图片动画---------------------
                    m.createImageAnimotion(imageViewList.get(2), fromXValue3, fromYValue3, gettX(), gettY(), 2);
                    //------------------图片动画---------------------
                    break;
                case 3:
                    //------------------图片动画---------------------
                    m.createImageAnimotion(imageViewList.get(3), fromXValue4, fromYValue4, gettX(), gettY(), 3);
                    //------------------图片动画---------------------
                    break;
                case 4:
                    //------------------图片动画---------------------
                    m.createImageAnimotion(imageViewList.get(4), fromXValue5, fromYValue5, gettX(), gettY(), 4);
                    //------------------图片动画---------------------
                    break;
                case 5:
                    //------------------图片动画---------------------
                    m.createImageAnimotion(imageViewList.get(5), fromXValue6, fromYValue6, gettX(), gettY(), 5);
                    //------------------图片动画---------------------
                    break;
                //------------------图片动画---------------------
                case 6:
                    // The first leg for image 1 starts at offset 0,0, since nothing is stored for
                    // it yet.
                    m.createImageAnimotion(imageViewList.get(1), 0, 0, gettX(), gettY(), 1);
                    break;
                case 7:
                    m.createImageAnimotion(imageViewList.get(2), 0, 0, gettX(), gettY(), 2);
                    break;
                case 8:
                    m.createImageAnimotion(imageViewList.get(3), 0, 0, gettX(), gettY(), 3);
                    break;
                case 9:
                    m.createImageAnimotion(imageViewList.get(4), 0, 0, gettX(), gettY(), 4);
                    break;
                case 10:
                    m.createImageAnimotion(imageViewList.get(5), 0, 0, gettX(), gettY(), 5);
                    break;
                //--------------------颜色----------------------
                case 11:
                    // Traced from position 0: each 11 fades out arc 1, then 2, then 3; at 3 the
                    // next 11 fades arc 3 back in with 12; each 12 fades in 2, 1, then 0; at 0 the
                    // next 12 fades arc 0 out with 11.
                    if (position < 3) {
                        position++;
                        m.alphaAn(ArcHeaderViewList.get(position), 1.0f, 0.0f, 11);
                    } else {
                        m.alphaAn(ArcHeaderViewList.get(position), 0.0f, 1.0f, 12);
                    }
                    break;
                //--------------------颜色----------------------
                case 12:
                    if (position > 0) {
                        position--;
                        m.alphaAn(ArcHeaderViewList.get(position), 0.0f, 1.0f, 12);
                    } else {
                        m.alphaAn(ArcHeaderViewList.get(position), 1.0f, 0.0f, 11);
                        break;
                    }
            }

        }
    }

    /**
     * @Functional Receive callback method
     */
    private AppGetInfoListener listener = new AppGetInfoListener() {

        @Override
        public void onGetInfoFinish(String appData) {
            // appData is parsed as JSON and only its channel value is logged; malformed input is
            // printed by printStackTrace, not thrown.
            LogUtils.showLog("info = " + appData);
            try {
                JSONObject jsonObject = new JSONObject(appData);
                String channel = jsonObject.optString("channel");
                LogUtils.showLog("channel = " + channel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

}
