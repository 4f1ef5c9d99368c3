/*
 * Shows a user's profile: a header with a photo banner, profile text and gift cards, above a list,
 * with a toolbar that fades in as the list scrolls. onCreate sizes the toolbar, reads the uid
 * extra and fetches user info through CommonUtil. The reply sets data_type (own profile or another
 * user's) and posts PREPARE_DATA_SUCCEED to MyHandler, whose handling calls initAdapter; that
 * builds the list, inflates the header and fills it in initHeaderView. MyHandler also drives the
 * gift card auto-advance, stepping the ViewPager on each UP_DATE message. EventBus events refetch
 * data or redraw the header, and gift removals from CardPagerAdapter2 rebuild the cards and notify
 * the static refresh listener.
 */
package com.briradex.xunyan.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.androiddesign.sub.MemberEditActivity;
import com.briradex.xunyan.adapter.CardPagerAdapter2;
import com.briradex.xunyan.adapter.DynamicFgAdapter;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.customview.ViewpagerCardView.ShadowTransformer;
import com.briradex.xunyan.customview.slideshowview.XBanner;
import com.briradex.xunyan.eventbus.MyFgEvent;
import com.briradex.xunyan.model.resultmodel.DynamicModel_Rs;
import com.briradex.xunyan.model.resultmodel.UserInfo_Rs;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.GuideUtil;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.ToastUtils;
import com.briradex.xunyan.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserDetailActivity extends BaseActivity implements CardPagerAdapter2.OnResultListenner {
    private MyHandler handler;
    /**
     * These codes go out through sendSucessMessage and are matched against msg.arg1 in MyHandler;
     * REMOVE_CARD and PHOTO_DATA are also compared with a MyFgEvent instruct.
     */
    private static final int UP_DATE = 1;
    private static final int PHOTO_DATA = 3;
    private static final int REMOVE_CARD = 2;
    private static final int PREPARE_DATA_SUCCEED = 0;
    /**
     * Set in initUserData by comparing the fetched uid with the logged-in user id. It chooses the
     * header button look in initDataType and the click target in btnClik.
     */
    int data_type = 0;//0表示自己 1表示别人
    private int TYPE_MY_USER_DATA = 0;
    private int TYPE_OTHER_USER_DATA = 1;
    private AppBarLayout mAppBarLayout;
    private List<UserInfo_Rs.GiftBean> gifts;
    /**
     * With more than one gift, the card adapter is built with FAKE_BANNER_SIZE * 10 = 1000 and
     * paging starts at FAKE_BANNER_SIZE * 5 minus the gift count. This leaves room for the
     * auto-advance to keep stepping forward.
     */
    public static final int FAKE_BANNER_SIZE = 100;
    private int mBannerPosition = 0;
    private DynamicFgAdapter adapter;
    private List<DynamicModel_Rs> data;
    private XBanner mBanner;
    private int totaldy;
    private RecyclerView.OnScrollListener mScrollListener;
    RecyclerView mRecyclerview;
    RelativeLayout reBaseToobar;
    TextView btnButtom;
    CardView btnButtomCard;
    ViewPager mViewpager;
    private RelativeLayout tvChatByGift;
    private RelativeLayout layout_user_detail_bottom;
    TextView tvTitle;
    RelativeLayout reBaseToobar1;
    private int DEFAULT_BANNER_SIZE = 0;
    private UserInfo_Rs userInfo_rs;
    private View headerView;
    private Timer mTimer = new Timer();
    private TimerTask mTimerTask;
    private CardPagerAdapter2 mCardAdapter;
    private List<ImageView> imageViewList;
    private int uid;
    /**
     * Page shown in the gift ViewPager. The page listener updates it on swipes and each UP_DATE
     * message increments it.
     */
    private int curentPosition = 1;
    private Runnable viewpagerCardRunnable;
    /**
     * Milliseconds between automatic gift card steps.
     */
    private int pagerChangeTime = 5000;
    private ObjectAnimator upAnimator;
    /**
     * Static, so one listener is shared by every instance and outlives them. Each call to
     * addUserDetailGiftRefreshListnner replaces the previous one.
     */
    private static UserDetailActivity.OnRefreshListnner refreshListnner;

    /**
     * Multiplies by the screen density and adds 0.5 before the int cast truncates, which rounds to
     * the nearest pixel. For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static void addUserDetailGiftRefreshListnner(OnRefreshListnner listnner) {
        refreshListnner = listnner;
    }


    /**
     * Receives gift events passed on from this screen. onRefreshStatus gets the list_id of a gift
     * card just removed, and goDetail forwards the card adapter's detail request.
     */
    public interface OnRefreshListnner {
        void onRefreshStatus(int list_id);

        void goDetail(int list_id);
    }

    /**
     * Runs on the main thread. REFRESH_DATA_CODE refetches the user, and PHOTO_DATA swaps in the
     * event's user info and refills the existing header. Other instruct values fall through the
     * switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyFgAdapterEvent(MyFgEvent event) {
        int instruct = event.getInstruct();
        switch (instruct) {
            case REMOVE_CARD:
                event.getPosition();
                break;

            case MyFgEvent.REFRESH_DATA_CODE:
                getUserInfoData();
                break;

            case PHOTO_DATA:
                userInfo_rs = event.getUserInfo_rs();
                // Relies on addHeaderView having set headerView, which happens only after the
                // first PREPARE_DATA_SUCCEED message has been handled.
                initHeaderView(headerView);
                break;
        }


    }

    /**
     * Besides unregistering from EventBus, this drops every queued handler message and runnable,
     * including the card auto-advance. Nulling handler turns later prepareData and
     * startBannerTimer calls into no-ops.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtils.unRetisterEvent(this);
        stopTime();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }

    /**
     * The null checks and nulling let this run more than once without touching a cancelled Timer
     * again.
     */
    private void stopTime() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        // The layout must be set before ButterKnife.inject, which finds views in it. The handler
        // must exist before initData, because the data reply posts through it.
        setContentView(R.layout.activity_user_detail);
        handler = new MyHandler(this);
        imageViewList = new ArrayList<>();
        ViewUtils.setImmersionStateMode(this);
        ButterKnife.inject(this);
        EventUtils.retisterEvent(this);
        initData();

    }

    @Override
    public void initData() {
        super.initData();
        setToobarMargins(reBaseToobar);
        // The overlay toolbar is made 200 px taller than the status bar; for example, a 72 px
        // status bar gives 272 px. Layout params heights are in pixels.
        int statusBarHeight = getStateBar();
        int imgHeight = statusBarHeight+200;
        ViewGroup.LayoutParams layoutParams = reBaseToobar1.getLayoutParams();
        layoutParams.height = imgHeight;
        reBaseToobar1.setLayoutParams(layoutParams);
        tvTitle.setText("个人资料");
        // The uid extra is keyed by a string resource. A missing extra yields -1, and then nothing
        // is fetched and the screen stays empty.
        uid = getIntent().getIntExtra(getString(R.string.uid), -1);
        if (uid == -1) {
            return;
        }
        getUserInfoData();
    }

    /**
     * Async fetch. A null result is ignored and the previous data stays. On a reload, mBanner is
     * already set from the earlier header, so the banner images are refreshed here as well as
     * through the rebuild that initUserData triggers.
     */
    private void getUserInfoData() {
        CommonUtil.get().getUserInfo(uid, new CommonUtil.OnGetUserInfoListnner() {
            @Override
            public void onResult(UserInfo_Rs userInfo_rs) {
                if (userInfo_rs != null) {
                    UserDetailActivity.this.userInfo_rs = userInfo_rs;//存货数据

                    initUserData();
                    if (mBanner != null) initViewpager();
                }
            }
        });
    }

    /**
     * Bound to btn_buttom by the view injector. It only shows a toast.
     */
    public void onViewClicked() {
        ToastUtils.showLayoutToast(this,"发布动态");
    }

    private void initUserData() {
        // The uid from the response replaces the one read from the intent before the own-or-other
        // comparison.
        uid = userInfo_rs.getUid();
        if (uid == MyApplicaiton.get().getUserID()) {//与我有关
            data_type = TYPE_MY_USER_DATA;
        } else {//与他人有关
            data_type = TYPE_OTHER_USER_DATA;
        }
        prepareData();
    }


    /**
     * 数据按照类型初始化
     */
    private void prepareData() {
        data = new ArrayList<>();
        // The list starts with a single DynamicModel_Rs built from fixed values, so the adapter
        // holds one item below the header.
        DynamicModel_Rs dynamicModel_Rs = new DynamicModel_Rs(4, null, null, null, false, 0, 0, null);
        data.add(dynamicModel_Rs);

        // initAdapter runs through the handler rather than directly, so list setup happens on the
        // handler's looper after this call returns; a reply after onDestroy builds nothing.
        if (handler != null) {
            handler.sendSucessMessage(PREPARE_DATA_SUCCEED);
        }
    }


    /**
     * recyclerview初始化布局
     */
    private void initAdapter() {
        // Each call builds a new adapter, header and scroll listener. A refetch therefore replaces
        // the whole list rather than updating it.
        adapter = new DynamicFgAdapter(this, data);
        GridLayoutManager layoutmanager = new GridLayoutManager(this, 1);
        mRecyclerview.setLayoutManager(layoutmanager);
        ((SimpleItemAnimator) mRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerview.setAdapter(adapter);
        itemChildClick();
        addHeaderView();
        // The overlay toolbar starts fully transparent; setAlpha fades it in as the list scrolls.
        reBaseToobar1.setAlpha(0);
        reBaseToobar1.setBackgroundResource(R.drawable.bg_base_toobar);
        scrollListenner();
    }

    /**
     * Fades the toolbar and the gift pager against each other. For example, 0.3 gives the toolbar
     * 0.3 and the pager 0.7.
     */
    public void setAlpha(double alpha) {
        reBaseToobar1.setAlpha((float) alpha);//0-1
        double v = (1 - alpha);
        mViewpager.setAlpha((float) v);
    }

    /**
     * 添加头部试图---这里是轮播图
     */
    private void addHeaderView() {
        // Inflating with a null parent means the header root's XML layout params are not applied
        // here; the adapter supplies its own when adding it.
        headerView = getLayoutInflater().inflate(R.layout.header_user_detail, null);
        initHeaderView(headerView);
        adapter.setHeaderView(headerView);
    }

    /**
     * Needs a non-null userInfo_rs and a header containing all these ids. It runs again on
     * PHOTO_DATA, so everything below must tolerate repeated calls on the same views.
     */
    private void initHeaderView(View headerView) {
        mBanner = (XBanner) headerView.findViewById(R.id.banner);
        layout_user_detail_bottom = (RelativeLayout) headerView.findViewById(R.id.layout_user_detail_bottom);
        TextView tv_user_name = (TextView) headerView.findViewById(R.id.tv_user_name);
        ImageView iv_user_grade = (ImageView) headerView.findViewById(R.id.iv_user_grade);
        TextView tv_user_number = (TextView) headerView.findViewById(R.id.tv_user_number);
        TextView tv_send = (TextView) headerView.findViewById(R.id.tv_send);
        TextView tv_signature = (TextView) headerView.findViewById(R.id.tv_signature);
        tvChatByGift = (RelativeLayout) headerView.findViewById(R.id.tv_chat_by_gift);
        TextView tv_unread_message_sum = (TextView) headerView.findViewById(R.id.tv_unread_message_sum);
        TextView tvAge = (TextView) headerView.findViewById(R.id.tvAge);

        TextView tv_constellation = (TextView) headerView.findViewById(R.id.tv_constellation);
        TextView tv_sex = (TextView) headerView.findViewById(R.id.tv_sex);
        TextView tv_address = (TextView) headerView.findViewById(R.id.tv_address);
        TextView tv_industry = (TextView) headerView.findViewById(R.id.tv_industry);
        TextView tv_registration_time = (TextView) headerView.findViewById(R.id.tv_registration_time);
        String nick_name = userInfo_rs.getNickname();
        if (!TextUtils.isEmpty(nick_name)) {
            tv_user_name.setText(nick_name);
        }
        tv_user_number.setText(getString(R.string.string_int_code, "寻颜号:", userInfo_rs.getUnique_id()));//寻颜号:
        tvAge.setText(getString(R.string.string_int_code, "年    龄：", userInfo_rs.getAge()));
        tv_constellation.setText(getString(R.string.string_string_code, "星    座：", userInfo_rs.getStar()));
        tv_industry.setText(getString(R.string.string_string_code, "行    业：", userInfo_rs.getJob()));
        tv_registration_time.setText(getString(R.string.string_string_code, "注册时间：", userInfo_rs.getCreated_at()));
        // City and district are joined with a dot before formatting.
        tv_address.setText(getString(R.string.string_string_code, "现    居：", userInfo_rs.getAdder_city() + "." + userInfo_rs.getAdder_district()));
        String signature = userInfo_rs.getSign();
        if (!TextUtils.isEmpty(signature)) {
            tv_signature.setText(signature);
        }
        int sex = userInfo_rs.getSex();
        // Only sex == 1 gets the first label; every other value, including 0, gets the second.
        if (sex == 1) {
            tv_sex.setText(getString(R.string.string_string_code, "性    别：", "男"));
        } else {
            tv_sex.setText(getString(R.string.string_string_code, "性    别：", "女"));
        }
        gifts = userInfo_rs.getGift();
        // Registers this activity as CardPagerAdapter2's static result listener, so card removals
        // reach onResult and detail requests reach goDetail.
        CardPagerAdapter2.setOnResultListenner(this);
        // initTop reads the gifts set just above, and initViewpager needs the mBanner found at the
        // top of this method.
        initTop();
        initViewpager();
        initDataType(tvChatByGift, tv_send, tv_unread_message_sum);
        initUserInfo();

    }


    /**
     * The animator is created once, for the first view passed. Later calls reuse it and replay
     * keyframes 0, screen height and minus the view's height over one second.
     */
    public void startAnimation(View v) {
        if (upAnimator == null) {
            upAnimator = ObjectAnimator.ofFloat(v, "translationY", 0f,
                    ScreenUtils.getScreenHeight(this), -v.getHeight());
        }
        upAnimator.setDuration(1000);
        upAnimator.start();
    }


    /**
     * A null gift list leaves the pager as it is, and an empty one hides it. One gift gets an
     * adapter built with 1 and no timer; more gifts get 1000, a start page and the auto-advance.
     */
    private void initTop() {
        if (gifts != null) {
            if (gifts.size() > 0) {
                mViewpager.setVisibility(View.VISIBLE);
                if (gifts.size() == 1) {
                    mCardAdapter = new CardPagerAdapter2(this, uid, 1);
                } else {
                    mCardAdapter = new CardPagerAdapter2(this, uid, FAKE_BANNER_SIZE * 10);
                }
                for (int i = 0; i < gifts.size(); i++) {
                    mCardAdapter.addCardItem(gifts.get(i));
                }
                mCardAdapter.getSex(userInfo_rs.getSex());
                ShadowTransformer mCardShadowTransformer = new ShadowTransformer(mViewpager, mCardAdapter);
                mViewpager.setAdapter(mCardAdapter);
                mViewpager.setPageTransformer(false, mCardShadowTransformer);
                if (gifts.size() > 1) {
                    // For example, 4 gifts start the pager on page 500 - 4 = 496.
                    int i = FAKE_BANNER_SIZE * 5 - gifts.size();
                    mViewpager.setCurrentItem(i);
                    curentPosition = i;
                    startBannerTimer();
                }
                mCardShadowTransformer.enableScaling(true);
                // Keeps curentPosition in step with manual swipes, so the next automatic step
                // continues from the page the user left.
                mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


                    }

                    @Override
                    public void onPageSelected(int position) {
                        curentPosition = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

            } else {
                mViewpager.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Removes any earlier card runnable first, so only one self-reposting chain runs at a time.
     */
    private void startBannerTimer() {
        // After onDestroy there is no handler, and nothing is started for a destroyed screen.
        if (handler == null) {
            return;
        }
        if (viewpagerCardRunnable != null) {
            handler.removeCallbacks(viewpagerCardRunnable);
        }
        viewpagerCardRunnable = new Runnable() {
            @Override
            public void run() {
                // The runnable reposts itself before sending UP_DATE, so a step follows every
                // pagerChangeTime ms until the callback is removed in onResult or onDestroy.
                handler.postDelayed(this, pagerChangeTime);
                handler.sendSucessMessage(UP_DATE);
            }
        };
        handler.postDelayed(viewpagerCardRunnable, pagerChangeTime);
    }


    private void initUserInfo() {


    }


    /**
     * Both branches give the gift button the same background. They differ in its text and icon,
     * the unread count's visibility and the guide overlay; the bottom button text is set only for
     * the own profile.
     */
    private void initDataType(RelativeLayout tvChatByGift, TextView tvSend, TextView tvUnreadMessageSum) {
        if (data_type == TYPE_MY_USER_DATA) {//来自我
            tvChatByGift.setBackgroundResource(R.drawable.bg_color_ff7c67_to_color_ff568e_radius25);
            tvSend.setText("编辑");
            CommonUtil.get().setDrawLeft(tvSend, R.drawable.ic_edit_white);
            btnButtomCard.setVisibility(View.GONE);
            tvUnreadMessageSum.setVisibility(View.GONE);
            btnButtom.setText("发布动态");
        } else {//别人

            tvChatByGift.setBackgroundResource(R.drawable.bg_color_ff7c67_to_color_ff568e_radius25);
            tvSend.setText("发礼私聊");
            CommonUtil.get().setDrawLeft(tvSend, R.drawable.ic_gift_white);
            btnButtomCard.setVisibility(View.GONE);
            tvUnreadMessageSum.setVisibility(View.VISIBLE);
            showNextKnownTipView();
        }
    }

    /**
     * Shows a first-use guide keyed by the given string, highlighting the gift button with a
     * rounded rectangle and using the layout_personal_data_guidance layout.
     */
    private void showNextKnownTipView() {
        GuideUtil.newbieGuide_layout1(this, "layout_personal_data_guidance", tvChatByGift, HighLight.Shape.ROUND_RECTANGLE, 0, 25, R.layout.layout_personal_data_guidance, R.id.iv_next_surpried);
    }

    /**
     * Only tv_chat_by_gift is handled. Another user's profile opens a gift chat with that user;
     * the own profile opens MemberEditActivity with userInfo_rs as an extra.
     */
    @Override
    public void btnClik(View view) {
        switch (view.getId()) {
            case R.id.tv_chat_by_gift://礼物私聊
                if (data_type == TYPE_OTHER_USER_DATA) {
                    CommonUtil.get().goChattingActivity2(UserDetailActivity.this, "gift_chat", userInfo_rs.getUid(), userInfo_rs.getNickname(), userInfo_rs.getLogo(), "", 0);
                } else {//去编辑
                    Intent intent = new Intent(this, MemberEditActivity.class);
                    intent.putExtra(getString(R.string.user_info), userInfo_rs);
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * 添加Viewpager加载图片
     */
    private void initViewpager() {
        String logo = userInfo_rs.getLogo();
        List<UserInfo_Rs.ImagesBean> images = userInfo_rs.getImages();
        imageViewList = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        List<String> imgStr = new ArrayList<>();
        List<String> titleStrs = new ArrayList<>();
        String s = "魅力值  " + userInfo_rs.getCharm_num() + "  |  心动值  " + userInfo_rs.getBeckoning_num();

        if (!TextUtils.isEmpty(logo)) {
            imgStr.add(logo);
        }
        for (int i = 0; i < images.size(); i++) {
            UserInfo_Rs.ImagesBean imagesBean = images.get(i);
            String path = imagesBean.getPath();
            imgStr.add(path);
        }

        mBanner.setData(imgStr, titleStrs);
        mBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Resolves the URL by banner position from the list built in this call.
                GlideUtils.initDefaultImg(UserDetailActivity.this, imgStr.get(position), (ImageView) view);
            }
        });


    }

    /**
     * item点击事件
     */
    private void itemChildClick() {
        // Apart from share, which opens the share dialog, these child clicks only write log lines.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_mune:
                        LogUtils.showLog("打开菜单栏");
                        break;
                    case R.id.tv_collect:
                        LogUtils.showLog("收藏成功");
                        break;
                    case R.id.tv_share:
                        initShareDialog();
                        break;
                    case R.id.tv_like:
                        // Which log line is written depends on the view's clickable state at the
                        // time of the click.
                        if (view.isClickable()) {
                            LogUtils.showLog("点赞成功");
                        } else {
                            LogUtils.showLog("取消点赞成功");
                        }
                        break;
                }
            }
        });
    }


    private void initShareDialog() {
        CommonUtil.get().initShareDialog(this);
    }


    /**
     * 列表的滚动状态
     */
    private void scrollListenner() {
        final int mRecyclerFactor;
        // This is the raw layout param, so a MATCH_PARENT or WRAP_CONTENT height would give a
        // negative threshold that any scroll passes.
        mRecyclerFactor = reBaseToobar.getLayoutParams().height;
        if (mScrollListener != null) {
            mRecyclerview.removeOnScrollListener(mScrollListener);
        }
        totaldy = 0;
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Running total of vertical scroll since this listener replaced the last one, so
                // it depends on receiving every dy.
                totaldy += dy;
                if (totaldy >= mRecyclerFactor) {
                    float i = ((float) totaldy / (float) mRecyclerFactor);
                    float v = i * 255;
                    // The alpha comes from the string that CommonUtil.getDouble returns for
                    // totaldy and 800. Double.parseDouble throws NumberFormatException if that
                    // string is not numeric.
                    String division = CommonUtil.getDouble(totaldy, 800);
                    double division2 = Double.parseDouble(division);
                    setAlpha(division2);
                    LogUtils.showLog(totaldy + "division2----" + division2);
                }
            }
        };
        mRecyclerview.addOnScrollListener(mScrollListener);
    }

    /**
     * Stops the auto-advance first. The listener gets the gift's list_id before the removal, while
     * positon still points at that gift. initTop then rebuilds the cards and restarts the timer if
     * more than one gift remains. positon must be a valid index into gifts.
     */
    @Override
    public void onResult(int positon) {
        if (handler != null) {
            handler.removeCallbacks(viewpagerCardRunnable);
        }

        if (gifts != null) {
            if (refreshListnner != null) {
                refreshListnner.onRefreshStatus(gifts.get(positon).getList_id());
            }
            gifts.remove(positon);
            initTop();
        }

    }

    /**
     * Passes the card adapter's request straight to the static listener, if one is set.
     */
    @Override
    public void goDetail(int list_id) {
        if (refreshListnner != null) {
            refreshListnner.goDetail(list_id);
        }

    }


    /**
     * TaskHandler hands onTaskOk the activity given to the constructor. arg1 selects the action,
     * and codes other than these two are ignored.
     */
    static class MyHandler extends TaskHandler<UserDetailActivity> {
        public MyHandler(UserDetailActivity object) {
            super(object);
        }

        @Override
        public void onTaskOk(UserDetailActivity object, Message msg) {
            super.onTaskOk(object, msg);
            switch (msg.arg1) {
                case PREPARE_DATA_SUCCEED:
                    object.initAdapter();

                    break;
                case UP_DATE:
                    // Moves one page forward from the current one; for example, 496 becomes 497.
                    object.curentPosition++;
                    object.mViewpager.setCurrentItem(object.curentPosition);
                    LogUtils.showLog("-----------------" + object.curentPosition);
                    break;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


}
