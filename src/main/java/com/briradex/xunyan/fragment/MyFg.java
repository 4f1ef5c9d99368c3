/*
 * Builds the profile screen: a header with the user's avatar, name, sex, star sign, ID, address
 * and two coin balances sits on top of a one-column menu list, all inside a pull-to-refresh
 * layout. Data comes from the "reg"/"user_info" request in getUserInfo. Its success callback
 * parses and caches the response, notifies the static listener and posts GET_USER_INFO_SUCCEED.
 * The main-thread event handler then fills the views through initUserData. The justUpdateGoldCoins
 * flag, shared by the handler and initUserData, makes a coins-only refresh touch just the balances
 * and skip the app-wide broadcast. Creation order matters: views are injected before initData, and
 * the header is inflated before the adapter attaches it.
 */
package com.briradex.xunyan.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.CertificationActivity;
import com.briradex.xunyan.activity.ChangePhoneNumberActivity;
import com.briradex.xunyan.activity.InviteRewardsH5Activity;
import com.briradex.xunyan.activity.MyBMoneyActivity;
import com.briradex.xunyan.activity.ProblemFeedbackActivity;
import com.briradex.xunyan.activity.SettingAboutUsActivity;
import com.briradex.xunyan.activity.SettingActivity;
import com.briradex.xunyan.activity.TopUpActivity;
import com.briradex.xunyan.activity.UserDetailActivity;
import com.briradex.xunyan.adapter.MyFgMenuAdapter2;
import com.briradex.xunyan.base.BaseFg;
import com.briradex.xunyan.customview.refreshLayout.SmartRefreshLayout;
import com.briradex.xunyan.customview.refreshLayout.api.RefreshLayout;
import com.briradex.xunyan.customview.refreshLayout.listener.OnRefreshLoadMoreListener;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.eventbus.MainEvent;
import com.briradex.xunyan.eventbus.MyFgEvent;
import com.briradex.xunyan.model.requestmodel.BaseAtOrUid_Rq;
import com.briradex.xunyan.model.resultmodel.MyFgMenuModel2;
import com.briradex.xunyan.model.resultmodel.UserInfo_Rs;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.network.NetWorkMethods;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.ToastUtils;
import com.opensource.svgaplayer.SVGAImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing the top-up listener lets a successful top-up update the displayed balance; initData
 * registers this instance with TopUpActivity.
 */
public class MyFg extends BaseFg implements TopUpActivity.OnTopUpListnner{

    private View view;

    private View headerView;

    private ImageView ivUserLogo;//用户头像

    private TextView tvUserName;//用户昵称

    private ImageView ivUserGrade;//等级

    private TextView tvAge;//年龄

    private TextView tv_star;//星座

    private TextView tvUserNumber;//用户ID
    private View tvUserNumberView;//用户ID

    private TextView tvAddress;//用户地址

    private TextView tvACount,tvBCount;//用户的钱
    public  TextView btnTopUp;//用户充值
    private static boolean isFirstEnter = true;
    private TextView certificationShortcutEntry;//用户实名认证的快捷入口
    private UserInfo_Rs userInfo;//用户信息
    private MyFgMenuAdapter2 adapter2;//menu的adapter
    private static Context mContext;//上下文
    private static WeakReference<MyFg> myFg;

    /**
     * These fields are package-private so the generated injector in this package can assign them.
     * They are null before onCreateView injects them and again after onDestroyView resets them.
     */
    SmartRefreshLayout mRefreshLayout;
    SVGAImageView mSVGAImg;
    RecyclerView mRecyclerview;

    /**
     * It is set only when GET_USER_INFO_SUCCEED is handled and cleared in onDestroyView. It gates
     * both the GET_USER_INFO event and getUserInfoFirst.
     */
    private boolean hadUserInfo = false;//用来判断是否已经获取过用户信息一次
    /**
     * It is cleared only inside initUserData, so once set it stays set until the next successful
     * response has been handled.
     */
    private boolean justUpdateGoldCoins = false;//用来判断请求成功的结果是只且仅是普通通知金币改变的消息，需要更新主界面的金币数量


    public static UpdataUserInfoListenner updataUserInfoListenner;

    /**
     * Lazily creates one shared instance, held only weakly; once the GC clears it, a new one is
     * made, as ClosestContactFg does. Each call also overwrites the static mContext with the
     * application context.
     */
    public static WeakReference<MyFg> getInatance() {
        mContext = MyApplicaiton.get();
        if (myFg == null || myFg.get() == null) {
            myFg = new WeakReference<>(new MyFg());
        }
        return myFg;
    }

    /**
     * One slot only: each call replaces the previous listener, and passing null stops the
     * notifications.
     */
    public static void addOnUserInfoUpdateListenner(UpdataUserInfoListenner addOnUserInfoUpdateListenner){
        MyFg.updataUserInfoListenner = addOnUserInfoUpdateListenner;
    }

    /**
     * It runs on the main thread and receives events only while registered, from onCreateView
     * until onDestroy. Instructs not matched by a case are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyFgAdapterEvent(MyFgEvent event) {
        switch (event.getInstruct()) {
            case MyFgEvent.UP_DATE_USER_INFO:
                getUserInfo();
                LogUtils.showLog("UP_DATE_USER_INFO");
                break;
            case MyFgEvent.UP_DATE_GOLD_COINS_:
                // Must be set before the request goes out, because the success path posts
                // GET_USER_INFO_SUCCEED and reads this flag there.
                justUpdateGoldCoins = true;
                getUserInfo();
                LogUtils.showLog("UP_DATE_GOLD_COINS_");
                break;
            case MyFgEvent.GET_USER_INFO_SUCCEED:
                hadUserInfo = true;
                // On a coins-only refresh, other screens are not told, so UP_DATE_USER_INFO_
                // carries the full user info only for full refreshes.
                if (!justUpdateGoldCoins){
                    //发送向各个需要用户消息的界面各个界面发用户信息的数据更新通知
                    EventUtils.postEvent(new MyFgEvent(MyFgEvent.UP_DATE_USER_INFO_, userInfo));
                }
                // Both the full path and the coins-only path reach initUserData, which checks
                // justUpdateGoldCoins itself to pick the path.
                initUserData();

                break;
            case MyFgEvent.GET_USER_INFO://还没获取过用户信息时才请求
                if (!hadUserInfo) {
                    getUserInfo();
                }
                break;
            // Like UP_DATE_USER_INFO, this always fetches again, ignoring hadUserInfo.
            case MyFgEvent.UPDATA_PAGE_CODE:
                getUserInfo();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView means events can still arrive between
        // the two. That is why the network callbacks null-check mRefreshLayout, which reset has
        // cleared by then.
        EventUtils.unRetisterEvent(this);//取消订阅事件
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's layout params in fg_my are not applied.
        view = inflater.inflate(R.layout.fg_my, null);
        EventUtils.retisterEvent(this);
        // Injection has to come before initData and setRefresh, because both use mRecyclerview,
        // mRefreshLayout or mSVGAImg.
        ButterKnife.inject(this, view);

        initData();
        setRefresh();
        // setRefresh must run first so the listener that refetches user info is in place when the
        // refresh starts.
        mRefreshLayout.autoRefresh();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // The header has to exist before initAdapter adds it to the adapter. The request sits
        // between them, but its result is shown only through a posted event, after this
        // synchronous setup has finished.
        TopUpActivity.addOnTopUpListnner(this);

        //初始化头布局
        initHeaderView();
        getUserInfo();
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An idCheck of 1 hides the verification shortcut; any other value shows it. The shortcut
        // view comes from the header built in onCreateView, which runs before onResume.
        int idCheck = MyApplicaiton.get().getIdCheck();
        if (idCheck== 1){
            certificationShortcutEntry.setVisibility(View.GONE);
        }else{
            certificationShortcutEntry.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only pull-to-refresh does real work here, and it refetches the user info. Load-more is
     * disabled, and if it fires anyway it just finishes after 1000 ms. The refresh indicator is
     * stopped by finishRefresh in both the success and the error callbacks of getUserInfo.
     */
    private void setRefresh() {
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        CommonUtil.get().playSVGAAnimation(getActivity(), mSVGAImg, "my_svge.svga");
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getUserInfo();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
    }

    /**
     * hadUserInfo turns true only after the success event is handled, so each call made while a
     * request is still in flight starts another request.
     */
    public void getUserInfoFirst() {
        //第一次进来发送请求，已经获取过了，就不请求了
        if (!hadUserInfo) {
            getUserInfo();
        }
    }



    /**
     * The coins-only path returns before the null check, so it relies on the response just parsed
     * having set userInfo. On a full update the shared preference had_sex is first written true
     * and then overwritten false when sex is 0.
     */
    private void initUserData() {
        if (justUpdateGoldCoins) {
            justUpdateGoldCoins = false;
            initGoldCoins();
            return;
        }
        if (userInfo==null)return;
        GlideUtils.initCircleImg(userInfo.getLogo(),ivUserLogo);
        tvUserName.setText(userInfo.getNickname());
        int sex = userInfo.getSex();
        SpUtils.get().putBoolean(getString(R.string.had_sex), true);
        // Any sex value other than 0 or 1 gets the girl icon. For example, 2 shows ic_girl and
        // leaves had_sex true. tvAge receives only a drawable here, not text.
        if (sex == 0) {
            SpUtils.get().putBoolean(getString(R.string.had_sex), false);
        } else if (sex == 1) {
            CommonUtil.get().setDrawLeft(tvAge, R.drawable.ic_sex_boy);
        } else {
            CommonUtil.get().setDrawLeft(tvAge, R.drawable.ic_girl);
        }
        tv_star.setText(userInfo.getStar());
        tvUserNumber.setText(getString(R.string.string_int_code,"ID:",userInfo.getUnique_id()));
        // The district is passed with a leading dot. City "X" and district "Y" give the arguments
        // "X" and ".Y" to the string_string_code format.
        tvAddress.setText(getString(R.string.string_string_code, userInfo.getAdder_city(),"."+userInfo.getAdder_district()));

        initGoldCoins();
    }

    /**
     * Gold goes to tvACount and silver to tvBCount exactly as received; no ",00" suffix is added
     * here, unlike onTopUpSucceed. Both values are also handed to CommonUtil. There is no null
     * check, so callers must have userInfo set.
     */
    private void initGoldCoins() {
        String goldCoins = userInfo.getGold_coins();
        String silverCoins = userInfo.getSilver_coins();
        tvACount.setText(goldCoins);
        tvBCount.setText(silverCoins);
        CommonUtil.get().updategoldCoins(goldCoins,silverCoins);
    }


    /**
     * 请求更新用户信息
     */
    private void getUserInfo() {
        LogUtils.d("dialog","getUserInfo 方法可以执行");
        BaseAtOrUid_Rq model = new BaseAtOrUid_Rq(MyApplicaiton.get().getUserID());
        getNetWork().startRequest3("reg", "user_info", model, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose entity, String resultJSON) {
                LogUtils.e("onResult","userInfo:"+resultJSON);
                // The callback may arrive after onDestroyView has nulled the bound view, hence the
                // check.
                if (mRefreshLayout!=null)mRefreshLayout.finishRefresh();
                // The parsed info is cached app-wide and sent to the static listener.
                // GET_USER_INFO_SUCCEED is then posted, and the UI update happens on the main thread
                // in onMyFgAdapterEvent.
                userInfo = MyApplicaiton.get().getGson().fromJson(resultJSON, UserInfo_Rs.class);
                CommonUtil.get().updateUserInfoJson(resultJSON);//更新缓存用户基本信息
                if(MyFg.updataUserInfoListenner!=null){
                    MyFg.updataUserInfoListenner.onUserInfoResult(userInfo);
                }
                EventUtils.postEvent(new MyFgEvent(MyFgEvent.GET_USER_INFO_SUCCEED));
            }

            @Override
            public void onError(BaseRespose entity, String resultJSON) {
                if (mRefreshLayout!=null)mRefreshLayout.finishRefresh();
                if (entity==null)return;
                String lang = entity.getLang();
                if (lang != null) {
                    if (lang.equals(getString(R.string.A020))) {
                        ToastUtils.showLayoutToast(getActivity(),("账号已在别处登录"));
                    }
                }else{
                    CommonUtil.get().showNetWorkErrorToast(entity);
                }
            }
        });
    }


    /**
     * 初始化头布局
     */
    private void initHeaderView() {
        // The header is inflated without a parent and attached later by initAdapter as the
        // adapter's header. Every header field used elsewhere is assigned here. btnTopUp and the
        // layout_lizuan area both open TopUpActivity.
        headerView = getLayoutInflater().inflate(R.layout.header_fg_my, null);
        LinearLayout layout = headerView.findViewById(R.id.lin_bg);
        ImageView btnSetting = headerView.findViewById(R.id.btn_setting);
        ivUserLogo = headerView.findViewById(R.id.iv_user_logo);
        tvUserName = headerView.findViewById(R.id.tv_user_name);
        ivUserGrade = headerView.findViewById(R.id.iv_user_grade);
        tvAge = headerView.findViewById(R.id.tv_age);
        tv_star = headerView.findViewById(R.id.tv_star);
        tvUserNumber = headerView.findViewById(R.id.tv_user_number);
        tvUserNumberView = headerView.findViewById(R.id.view);
        tvAddress = headerView.findViewById(R.id.tv_address);
        tvACount = headerView.findViewById(R.id.tv_a_count);
        tvBCount = headerView.findViewById(R.id.tv_b_count);
        certificationShortcutEntry = headerView.findViewById(R.id.certification_shortcut_entry);
        btnTopUp = headerView.findViewById(R.id.btn_top_up);
        LinearLayout layoutLizuan = headerView.findViewById(R.id.layout_lizuan);
        LinearLayout layoutLimoCoins = headerView.findViewById(R.id.layout_limo_coins);
        RelativeLayout btnUserDetail = headerView.findViewById(R.id.btn_user_detail);
        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });
        btnTopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TopUpActivity.class));
            }
        });
        layoutLimoCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the first successful fetch is ignored, since userInfo is still null.
                if (userInfo == null) return;
                Intent intent = new Intent(getActivity(), MyBMoneyActivity.class);
                String silverCoins = userInfo.getSilver_coins();
                intent.putExtra(getString(R.string.b_money_count), silverCoins);
                startActivity(intent);
            }
        });
        btnUserDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo == null) return;
                Intent intent = new Intent(getActivity(), UserDetailActivity.class);
                intent.putExtra(getActivity().getString(R.string.uid), userInfo.getUid());
                startActivity(intent);
            }
        });
        layoutLizuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TopUpActivity.class));
            }
        });
        certificationShortcutEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CertificationActivity.class));
            }
        });
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // Clicks are dispatched on the label text of each entry, not on position, so renaming a
        // label here requires the matching case in the switch below to change too.
        List<MyFgMenuModel2> menuModelList2 = new ArrayList<>();

        menuModelList2.add(new MyFgMenuModel2(R.drawable.ic_my_menu2_1,  "更换手机号", "9", 0 ));
        menuModelList2.add(new MyFgMenuModel2(R.drawable.ic_my_menu2_3,  "实名认证", "", 0 ));
        menuModelList2.add(new MyFgMenuModel2(R.drawable.ic_my_menu2_1,  "任务中心", "", 0 ));
        menuModelList2.add(new MyFgMenuModel2(R.drawable.ic_my_menu2_3,  "帮助与反馈", "", 0 ));
        menuModelList2.add(new MyFgMenuModel2(R.drawable.ic_my_menu2_4,  "关于版本", "", 0 ));
        menuModelList2.add(new MyFgMenuModel2(R.drawable.ic_my_menu2_4,  "退出登录", "", 0 ));

        adapter2 = new MyFgMenuAdapter2(menuModelList2);
        // A staggered grid with one span in vertical orientation gives a plain single-column list.
        StaggeredGridLayoutManager manager2 = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(manager2);
        mRecyclerview.setAdapter(adapter2);
        mRecyclerview.setNestedScrollingEnabled(false);
        adapter2.addHeaderView(headerView);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(getActivity(), InviteRewardsH5Activity.class);
                int uid = MyApplicaiton.get().getUserID();
                String token = MyApplicaiton.get().getToken();
                // Both values are passed through ConfigUtil.getRsaData on every click, though only
                // the task-center case sends them, as uid and token query parameters.
                String encryptedUid = ConfigUtil.get().getRsaData(String.valueOf(uid));
                String encryptedToken = ConfigUtil.get().getRsaData(String.valueOf(token));
                switch (menuModelList2.get(position).getTvMenu()) {
                    case "更换手机号":
                        //更换手机号
                        if (userInfo == null) break;
                        Intent intent1 = new Intent(getActivity(), ChangePhoneNumberActivity.class);
                        if (TextUtils.isEmpty(userInfo.getMobile())) {
                            intent1.putExtra("verificationCodeType", "bind_phone");
                        }else {
                            intent1.putExtra("verificationCodeType", "change_phone");
                        }
                        startActivity(intent1);
                        break;
                    case "实名认证":
                        //实名认证
                        startActivity(new Intent(getActivity(), CertificationActivity.class));
                        break;
                    case "关于版本":
                        //关于版本
                        startActivity(new Intent(getActivity(), SettingAboutUsActivity.class));
                        break;
                    case "退出登录":
                        //退出登录
                        EventUtils.postEvent(new MainEvent(4));
                        break;
                    case "帮助与反馈":
                        //帮助与反馈
                        Intent newintent = new Intent(getActivity(), ProblemFeedbackActivity.class);
                        // The help page URL is the web base URL from CommonUtil with the help path
                        // appended by plain concatenation.
                        newintent.putExtra("url", CommonUtil.getWebUrl()+ "help/helpController/question");
                        newintent.putExtra("h5TitleName", "帮助与反馈");
                        LogUtils.showLog("url============="+ CommonUtil.getWebUrl()+"help/helpController/question");
                        startActivity(newintent);
                        break;
                    case "任务中心":
                        LogUtils.showLog("加密后的uid=="+encryptedUid);
                        // The encrypted values are concatenated into the query string as they are.
                        String webUrl1 = "system/systemController/task?" +
                                "uid="+encryptedUid+"&token="+encryptedToken ;
                        LogUtils.showLog("h5的地址====="+CommonUtil.getWebUrl() +"system/systemController/task");
                        InviteRewardsH5Activity.start(getActivity(),CommonUtil.getWebUrl() + webUrl1);
                        break;
                    default:
                        break;
                }
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that the next view creation treats user info as not yet fetched, and
        // GET_USER_INFO will request it again.
        hadUserInfo = false;
        // Reset nulls the three injected views; the header fields assigned in initHeaderView keep
        // their references.
        ButterKnife.reset(this);
    }

    /**
     * 充值成功时更新余额
     * @param glod_coins
     */
    @Override
    public void onTopUpSucceed(String glod_coins) {
        // The cached userInfo is updated only once loaded. The displayed balance gets ",00" appended.
        if (userInfo != null) userInfo.setGold_coins(glod_coins);
        tvACount.setText(getString(R.string.string_string_code,glod_coins,",00"));
    }

    /**
     * The listener is called from getUserInfo's success callback before GET_USER_INFO_SUCCEED is
     * posted, so it sees the new info no later than this screen shows it.
     */
    public interface UpdataUserInfoListenner{
        void onUserInfoResult(UserInfo_Rs userInfo);
    }

    @Override
    public void onStop() {
        super.onStop();
        isFirstEnter = true;
    }

}
