/*
 * Shows a swipeable stack of gift cards loaded from the server with the user's filters: location,
 * distance, age, sex, auth and beauty. The user can grab or discard each card. Swipes and item
 * clicks come in through the adapter listeners, and results from the network and GPS come in
 * through MyHandler messages. Handled card ids pile up in stringBuffer, which holds the pending
 * ids and is saved under "gift_ids". They also go into stringFilterBuffer, which is sent as the
 * filter on the next load and then emptied. After eight cards, or when no chance is left,
 * setCommitGift sends the pending ids and loads a new batch. onCreateView must run first, because
 * it creates the handler, the buffers, the list and the adapter.
 */
package com.briradex.xunyan.fragment;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.hubert.guide.util.ScreenUtils;
import com.baidu.mapapi.model.LatLng;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.GiftMasterActivity;
import com.briradex.xunyan.activity.UserDetailActivity;
import com.briradex.xunyan.base.BaseFg;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.customview.ButtomDialogView;
import com.briradex.xunyan.customview.GifDialogUtil;
import com.briradex.xunyan.customview.IndicatorSeekBar;
import com.briradex.xunyan.customview.RangeSeekBar;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.library.email.tantanCard.CardAdapter;
import com.briradex.xunyan.library.email.tantanCard.CardConfig;
import com.briradex.xunyan.library.email.tantanCard.CardItemTouchCallBack;
import com.briradex.xunyan.library.email.tantanCard.SwipeCardLayoutManager;
import com.briradex.xunyan.model.requestmodel.GiftRob_Rq;
import com.briradex.xunyan.model.requestmodel.HomeGift_Rq;
import com.briradex.xunyan.model.resultmodel.HomeGift_Rs;
import com.briradex.xunyan.model.resultmodel.UserInfo_Rs;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.GPSUtils;
import com.briradex.xunyan.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomeFg extends BaseFg {
    /**
     * The injector sets these during ButterKnife.inject in onCreateView, and ButterKnife.reset in
     * onDestroyView nulls them.
     */
    RecyclerView mRecyclerView;
    RelativeLayout layoutParent;
    ImageView ivHeadImg;
    ImageView iv_user_head_img;
    private CardAdapter mAdapter;
    /**
     * The same list object is handed to CardAdapter and CardItemTouchCallBack. Any change to it
     * here must be followed by an adapter notify.
     */
    private List<HomeGift_Rs.ListBean> mData;
    private View gift_view;
    private View layoutView;
    /**
     * Built on the first startBottomAnimation call for the view passed then; later calls replay it
     * on that same view.
     */
    private ObjectAnimator upAnimator;
    private Dialog giftDialog;
    /**
     * These dialog views are looked up again each time the filter dialog opens. They are null
     * until it first opens.
     */
    private RadioGroup rg_sex, rg_authenty;
    private IndicatorSeekBar seekBar;
    private TextView tv_distance, tv_open_help;
    private CheckBox cb_open_appearance;
    //拖动范围SeekBar
    private RangeSeekBar rangeSeekBar;
    private float smallRange; //有滑动产生的变化而变化的值
    private float bigRange;//有滑动产生的变化而变化的值
    //宝藏点击事件需要根View
    private View mDeleteView;
    /**
     * Both this and mDeleteView are assigned only on item clicks. CardItemTouchCallBack holds
     * whatever values they had when onCreateView ran.
     */
    private View mLoveView;
    /**
     * Only 1 and 2 are sent with the home request. 0 (the default from getUserInfoData) and -1
     * (the rb_null choice) leave the sex filter out.
     */
    private int sex;//性别
    private int user_sex;
    private MyHandler myHandler;
    /**
     * These defaults are used until handler message 0 brings a location.
     */
    private double longitude = 113.28631103186994;
    private double latitude = 23.231358321091154;
    /**
     * Sent as the location distance. The filter seekbar only produces whole thousands, from 0 to
     * 110000.
     */
    private int distanceNum = 30000;
    /**
     * Empty means no auth filter; the dialog otherwise sets "is_real" or "id_check".
     */
    private String auth = "";
    /**
     * The dialog resets the age range to 18 to 35 each time it opens; the range seekbar changes
     * it.
     */
    private int min_age = 18;
    private int max_age = 35;
    private int beauty = 0;
    /**
     * Counts the cards handled in the current batch, grabs and discards alike. getHomeData resets
     * it to 0, and the eighth card commits.
     */
    private int gift_num = 0;
    private int fDensity;
    private String userInfoJson;
    private UserInfo_Rs userInfo;
    private boolean mIsScreen = false;//打开筛选按钮就会变成 true;
    /**
     * Comma-separated ids the server has not yet confirmed. A copy is saved under "gift_ids" so
     * that a later onCreateView can resend it.
     */
    private StringBuffer stringBuffer;
    /**
     * The snapshot of stringBuffer that commitGift sends.
     */
    private String gift_ids;
    private StringBuffer stringFilterBuffer;//帅选有过的ID
    private List<Integer> listIds;
    private ButtomDialogView noChanceDialog;//不能再取值的界面
    private View noChanceDialogView;

    private static WeakReference<HomeFg> homeFg;
    /**
     * Each home response sets this from get_num. Handler case 1 decrements it before
     * setGiftNumList checks it, so a grab made with one chance left takes the no-chance branch.
     */
    private int mGetNum = 0;//记录上一次获取之后还有的次数;

    /**
     * Handles one card. While chances remain, the first seven cards of a batch are added to both
     * buffers with a trailing comma, and the eighth goes through setCommitGift. With no chance
     * left, the card is committed at once and the no-chance dialog opens. Example: an empty buffer
     * with id 7 gives "7,"; then id 9 gives "7,9,".
     */
    private void setGiftNumList(HomeGift_Rs.ListBean listBean) {
        if (mGetNum > 0) {
            if (gift_num < 8) {
                if (listBean != null) {
                    appendSeparator(stringBuffer);
                    stringBuffer.append(listBean.getList_id() + ",");//代表这个礼物被删除
                }
                if (listBean != null) {
                    appendSeparator(stringFilterBuffer);
                    stringFilterBuffer.append(listBean.getList_id() + ",");//记录被抢到的ID
                }
            }
            if (gift_num == 8) {
                setCommitGift(listBean);
            }
        } else {
            setCommitGift(listBean);
            showNoChanceDialog();
        }
        // The saved copy is written after every card, so unsent ids outlive the fragment until a
        // successful commit trims them.
        gift_ids = stringBuffer.toString();
        SpUtils.get().putStr("gift_ids", gift_ids);

    }

    /**
     * Adds the last id with no trailing comma and sends the whole pending list if it is not empty.
     * It then adds the id to the filter buffer and loads a new batch. Example: "7,9," plus id 12
     * sends "7,9,12".
     */
    private void setCommitGift(HomeGift_Rs.ListBean listBean) {
        if (listBean != null) {
            appendSeparator(stringBuffer);
            stringBuffer.append(listBean.getList_id());
        }
        if (!TextUtils.isEmpty(stringBuffer.toString())) {
            // commitGift sends gift_ids, so it takes the ids with the one appended above.
            gift_ids = stringBuffer.toString();
            commitGift();
        }
        // With mIsScreen false, handler case 2 appends the new cards to those still shown instead
        // of replacing them.
        mIsScreen = false;
        if (listBean != null) {
            appendSeparator(stringFilterBuffer);
            stringFilterBuffer.append(listBean.getList_id());
        }
        // The filter buffer now holds this batch's ids and goes out as the filter of this request.
        getHomeData();
    }

    /**
     * Adds a comma only when the buffer has content not already ending in one. Ids appended with
     * or without a trailing comma therefore end up with exactly one comma between them. "5"
     * becomes "5,", while "5," and "" are left as they are.
     */
    private static void appendSeparator(StringBuffer buffer) {
        if (buffer.length() > 0 && buffer.charAt(buffer.length() - 1) != ',') {
            buffer.append(',');
        }
    }

    /**
     * The first call inflates the layout and builds the dialog through GifDialogUtil; later calls
     * only show it again. Both buttons are rebound every time, and each one just dismisses the
     * dialog.
     */
    private void showNoChanceDialog() {
        if (noChanceDialogView == null) {
            noChanceDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_gift_detail_no_chance, null);
            noChanceDialog = GifDialogUtil.get(getActivity()).get().createGiftDetailDialog(noChanceDialogView);
        } else {
            noChanceDialog.show();
        }
        TextView btn_make_chance = noChanceDialogView.findViewById(R.id.btn_make_chance);
        ImageView btn_close = noChanceDialogView.findViewById(R.id.btn_close);
        btn_make_chance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noChanceDialog.dismiss();
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noChanceDialog.dismiss();
            }
        });
    }

    /**
     * On success the sent ids are removed from the pending buffer and its saved copy. On error the same request is
     * sent again after five seconds (handler message 3), until the server accepts it.
     */
    private void commitGift() {
        GiftRob_Rq giftRob_rq = new GiftRob_Rq();
        giftRob_rq.setGift_list(gift_ids);
        // Captured so that the success callback removes exactly the text that was sent, even if
        // more ids were appended while the request was in flight.
        final String sentIds = gift_ids;
        InterfaceMethods.requestGiftGet(giftRob_rq, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                // Trims only while the buffer still starts with the sent text, then drops a
                // leading comma. Example: sent "3,4" with the buffer at "3,4,9," leaves ",9,",
                // then "9,".
                if (sentIds != null && stringBuffer.toString().startsWith(sentIds)) {
                    stringBuffer.delete(0, sentIds.length());
                    if (stringBuffer.length() > 0 && stringBuffer.charAt(0) == ',') {
                        stringBuffer.deleteCharAt(0);
                    }
                }
                SpUtils.get().putStr("gift_ids", stringBuffer.toString());
                LogUtils.showLog("------------------抢礼成功");
            }

            @Override
            public void onError(BaseRespose respose) {
                // Handler case 3 calls commitGift again, which reads gift_ids as it stands at that
                // moment.
                myHandler.sendSuccessDelayedMessage(null, 3, 5000);
            }
        });
    }




    /**
     * Keeps a single instance in a weak reference; once the fragment is collected, a new one is made.
     */
    public static WeakReference<HomeFg> getInatance() {
        if (homeFg == null || homeFg.get() == null) {
            homeFg = new WeakReference<HomeFg>(new HomeFg());
        }
        return homeFg;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFullScreen();
        layoutView = inflater.inflate(R.layout.fg_nearby_person, null);
        ButterKnife.inject(this, layoutView);
        // Created before getGPSData and the requests below, because their callbacks post their
        // results to it.
        myHandler = new MyHandler(this);
        getGPSData();
        getUserInfoData();//获取用户信息
        gift_ids = SpUtils.get().getStr("gift_ids", "");//获取上次的拆礼ID  如果失败了 重新提交
        if (!TextUtils.isEmpty(gift_ids)) {
            commitGift();
        }
        // Both callbacks of getHomeData dismiss this dialog.
        showLoadDialog();
        getHomeData();
        CardConfig.initConfig(getActivity());
        stringBuffer = new StringBuffer();
        stringFilterBuffer = new StringBuffer();
        mData = new ArrayList<>();
        listIds = new ArrayList<>();
        initAdapter();
        CommonUtil.initHomeUserLogo(getActivity(), ivHeadImg);
        // The callback gets the values mDeleteView and mLoveView hold right now. Later assignments
        // in setOnItemListenter do not reach it.
        CardItemTouchCallBack callBack = new CardItemTouchCallBack(mRecyclerView, mAdapter, mData, mDeleteView, mLoveView);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callBack);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        setOnItemListenter();
        return layoutView;
    }

    /**
     * A right swipe is posted as handler message 1, a grab that uses one chance. A deletion calls
     * setGiftNumList directly, counting toward the batch without touching mGetNum.
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new SwipeCardLayoutManager());
        mAdapter = new CardAdapter(mData, getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoverListenter(new CardAdapter.OnLoverListenter() {
            @Override
            public void onLoverItem(HomeGift_Rs.ListBean listBean) {
                LogUtils.showLog("----------------onLoverItem--右滑了右滑了右滑了右滑了");
                myHandler.sendSucessMessage(listBean, 1);
            }

            @Override
            public void onDelItem(HomeGift_Rs.ListBean listBean) {
                gift_num++;
                setGiftNumList(listBean);
            }
        });
    }

    /**
     * Only onLocationResult feeds the handler, as message 0; updates through OnLocationChange are
     * ignored.
     */
    private void getGPSData() {
        GPSUtils.getInstance(getActivity()).getLngAndLat(getActivity(), new GPSUtils.OnLocationResultListener() {
            @Override
            public void onLocationResult(LatLng location) {
                myHandler.sendSucessMessage(location, 0);
                LogUtils.showLog("----longitude=" + longitude + "---latitude=" + latitude);
            }

            @Override
            public void OnLocationChange(LatLng location) {

            }
        });


    }

    /**
     * Starts a new batch with gift_num at 0 and requests cards using the current filter fields.
     * The success JSON goes to the handler as message 2. The filter buffer is emptied on both
     * success and error, so each handled id is excluded from one request only.
     */
    private void getHomeData() {
        gift_num = 0;
        HomeGift_Rq homeGift_rq = new HomeGift_Rq();
        homeGift_rq.setLat(String.valueOf(latitude));
        homeGift_rq.setLng(String.valueOf(longitude));
        homeGift_rq.setLocation(distanceNum);
        homeGift_rq.setMin_age(min_age);
        homeGift_rq.setMax_age(max_age);
        if (sex == 1 || sex == 2) {
            homeGift_rq.setSex(sex);
        }
        if (!TextUtils.isEmpty(auth)) {
            homeGift_rq.setAuth(auth);
        }
        homeGift_rq.setBeauty(beauty);

        // On the first call from onCreateView the buffer does not exist yet, so this check skips
        // the filter.
        if (stringFilterBuffer != null && stringFilterBuffer.length() > 0) {
            homeGift_rq.setFilter(stringFilterBuffer.toString());
        }

        InterfaceMethods.requestHomeGift(homeGift_rq, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                dissmissLoadDialog();
                if (stringFilterBuffer != null && stringFilterBuffer.length() > 0) {
                    stringFilterBuffer.delete(0, stringFilterBuffer.length());//记得清空缓存
                }
                LogUtils.showLog("---resposeStr=" + resposeStr);
                myHandler.sendSucessMessage(resposeStr, 2);

            }

            @Override
            public void onError(BaseRespose respose) {
                dissmissLoadDialog();
                if (stringFilterBuffer.length() > 0) {
                    stringFilterBuffer.delete(0, stringFilterBuffer.length());//记得清空缓存
                }
            }
        });
    }

    /**
     * Reads the cached user JSON and sets the default sex filter to the opposite of the user's:
     * user 1 gives 2, user 2 gives 1, and anything else gives 0. With no cached JSON, sex stays 0
     * and no sex filter is sent.
     */
    private void getUserInfoData() {

        userInfoJson = SpUtils.get().getStr(MyApplicaiton.get().getString(R.string.user_info_json), "");
        if (!TextUtils.isEmpty(userInfoJson)) {
            userInfo = MyApplicaiton.get().getGson().fromJson(userInfoJson, UserInfo_Rs.class);
            user_sex = userInfo.getSex();
            if (user_sex == 1) {
                sex = 2;
            } else if (user_sex == 2) {
                sex = 1;
            } else {
                sex = 0;
            }
        }
    }

    /**
     * The id argument chooses the action. 0 opens the detail screen for the card's uid. 1 removes
     * the card without counting it. 2 posts the card as a grab (message 1) and then removes it;
     * the bean was already read, so removing it first is harmless.
     */
    private void setOnItemListenter() {
        mAdapter.setOnItemListenter(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (id == 0) {
                    ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                    Intent intent = new Intent(getActivity(), UserDetailActivity.class);
                    intent.putExtra(getActivity().getString(R.string.uid), mData.get(position).getUid());
                    startActivity(intent);
                    getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);//添加过度动画
                } else if (id == 1) {
                    mDeleteView = view;
                    mData.remove(position);
                    mAdapter.notifyDataSetChanged();

                } else if (id == 2) {
                    mLoveView = view;
                    myHandler.sendSucessMessage(mData.get(position),1);
                    mData.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /*
     * 视图向上移动并淡出，结束后隐藏
     */
    public void startAnimation(final View v, int position) {
        // Moves the view 500 pixels up over 500 ms while the alpha animation from img_activity_out
        // plays. With fillAfter false, the view would snap back, so the end listener hides it with
        // GONE.
        TranslateAnimation translateAnimationX = new TranslateAnimation(0,
                0, 0, -500);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);//动画重复执行的次数
        translateAnimationX.setFillAfter(false);
        translateAnimationX.setDuration(500);
        Animation alpha = AnimationUtils.loadAnimation(getActivity(),
                R.anim.img_activity_out);
        alpha.setFillAfter(false);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.setFillAfter(false);
        animationSet.addAnimation(alpha);
        animationSet.addAnimation(translateAnimationX);
        v.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void startBottomAnimation(View v) {
        // The animator runs from 0 down to the screen height, then to minus the view's height,
        // over one second. It stays bound to the first view passed.
        if (upAnimator == null) {
            upAnimator = ObjectAnimator.ofFloat(v, "translationY", 0
                    , ScreenUtils.getScreenHeight(getActivity()), -v.getHeight());
        }

        upAnimator.setDuration(1000);
        upAnimator.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Handles the clicks wired by the injector. For the selection button it builds a new filter
     * dialog, fills it from the current filter fields and attaches the listeners. Cancelling the
     * dialog reloads with mIsScreen true, so the returned cards replace the ones shown.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_gift_img://点击跳转到 礼物的大厅
                startActivity(new Intent(getActivity(), GiftMasterActivity.class));
                break;
            case R.id.iv_head_img:

                break;
            case R.id.tv_selection://筛选
                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialogfg_gift_selection, null);
                ButtomDialogView dialog = new ButtomDialogView(getActivity(), dialogView, true, true, false, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                dialog.show();
                findViewById(dialogView);
                set_seebar();
                setClickListenter();
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mIsScreen = true;
                        getHomeData();
                    }
                });
                break;
        }
    }

    /**
     * Each listener writes straight into a filter field. None of them starts a load; the values
     * take effect on the next getHomeData.
     */
    private void setClickListenter() {
        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_man:
                        sex = 1;
                        break;
                    case R.id.rb_women:
                        sex = 2;
                        break;
                    case R.id.rb_null:
                        sex = -1;
                        break;
                }
            }
        });

        rg_authenty.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_all:
                        auth = "";
                        break;
                    case R.id.rb_hamen_authenty:
                        auth = "is_real";
                        break;
                    case R.id.rb_real_name:
                        auth = "id_check";
                        break;
                }
            }
        });
        tv_open_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GifDialogUtil.get(getActivity()).get().showGiftHintDialog(false, "", 0, 0, "通过用户上传头像检测的颜值，\n与你的颜值和脸型进行系统匹配");
            }
        });

        rangeSeekBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(float lowerRange, float upperRange) {
                // The age range is rounded with floatToInt, so 24.6 gives 25.
                smallRange = lowerRange;
                bigRange = upperRange;
                min_age = floatToInt(lowerRange);
                max_age = floatToInt(upperRange);
                LogUtils.showLog("--min_age==" + min_age + "---max_age==" + max_age);
            }
        });

        seekBar.setOnSeekBarChangeListener(new IndicatorSeekBar.OnIndicatorSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, float progressFloat) {
                // Rounds down to a whole thousand: progress 23456 gives 23000.
                int k = progress / 1000;
                distanceNum = k * 1000;
                LogUtils.showLog("--onProgressChanged=" + distanceNum);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        cb_open_appearance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    beauty = 1;
                } else {
                    beauty = 0;
                }
            }
        });


    }

    /**
     * The seekbar runs from 0 to 110000 and shows the current distance.
     */
    private void set_seebar() {
        seekBar.setMax(110000);
        seekBar.setProgress(distanceNum);
    }

    /**
     * Binds the dialog's views and presets them from the filter fields. The listeners are attached
     * only afterwards, so these presets never write back. With sex still 0, the buttons mirror
     * getUserInfoData without changing sex.
     */
    private void findViewById(View dialogView) {
        seekBar = dialogView.findViewById(R.id.seekBar);
        tv_distance = (TextView) dialogView.findViewById(R.id.tv_distance);
        cb_open_appearance = dialogView.findViewById(R.id.cb_open_appearance);
        rangeSeekBar = (RangeSeekBar) dialogView.findViewById(R.id.rangeSeekBar);
        rg_sex = dialogView.findViewById(R.id.rg_sex);
        RadioButton rb_null = dialogView.findViewById(R.id.rb_null);
        RadioButton rb_man = dialogView.findViewById(R.id.rb_man);
        RadioButton rb_women = dialogView.findViewById(R.id.rb_women);
        RadioButton rb_all = dialogView.findViewById(R.id.rb_all);
        RadioButton rb_hamen_authenty = dialogView.findViewById(R.id.rb_hamen_authenty);
        RadioButton rb_real_name = dialogView.findViewById(R.id.rb_real_name);
        rg_sex = dialogView.findViewById(R.id.rg_sex);
        rg_authenty = dialogView.findViewById(R.id.rg_authenty);
        tv_open_help = dialogView.findViewById(R.id.tv_open_help);


        if (sex == 1) {
            rb_man.setChecked(true);
        } else if (sex == 2) {
            rb_women.setChecked(true);
        } else if (sex == -1) {
            rb_null.setChecked(true);
        } else {
            if (user_sex == 1) {
                rb_women.setChecked(true);
            } else if (user_sex == 2) {
                rb_man.setChecked(true);
            } else {
                rb_null.setChecked(true);
            }

        }
        if (TextUtils.isEmpty(auth)) {
            rb_all.setChecked(true);
        } else if (auth.equals("is_real")) {
            rb_hamen_authenty.setChecked(true);
        } else if (auth.equals("id_check")) {
            rb_real_name.setChecked(true);
        }

        if (beauty == 0) {
            cb_open_appearance.setChecked(false);
        } else if (beauty == 1) {
            cb_open_appearance.setChecked(true);
        }

        // Drops any range chosen in an earlier dialog, so each open starts at 18 to 35.
        min_age = 18;
        max_age = 35;
        rangeSeekBar.setRangeData(min_age, max_age);
    }

    /**
     * Rounds half away from zero by adding or subtracting 0.5 before the cast truncates. For
     * example, 24.5 gives 25, 24.4 gives 24, -2.5 gives -3, and 0 gives 0.
     */
    int floatToInt(float value) {
        //四舍五入
        int result = 0;
        if (value > 0) {
            result = (int) ((value * 10 + 5) / 10);
        } else if (value < 0) {
            result = (int) ((value * 10 - 5) / 10);
        }
        return result;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(stringBuffer.toString())) {
            stringBuffer.delete(0, stringBuffer.length());
        }
    }

    /**
     * Applies results posted by the GPS, adapter and network callbacks to the fragment's state.
     */
    class MyHandler extends TaskHandler {

        public MyHandler(Object ref) {
            super(ref);
        }

        @Override
        public void onTaskOk(Object ref, Message msg) {
            super.onTaskOk(ref, msg);
            // arg1 selects the message. 0 is a location update, 1 is a grabbed card (it counts
            // toward the batch and uses one chance), 2 is the home response JSON, and 3 resends
            // a failed grab batch.
            switch (msg.arg1) {
                case 0:
                    LatLng result = (LatLng) msg.obj;
                    longitude = result.longitude;
                    latitude = result.latitude;
                    break;
                case 1:
                    HomeGift_Rs.ListBean listBean = (HomeGift_Rs.ListBean) msg.obj;
                    gift_num++;
                    mGetNum--;//取之后减一
                    setGiftNumList(listBean);
                    break;
                case 2:
                    String resposeStr = (String) msg.obj;
                    HomeGift_Rs homeGift_rs = MyApplicaiton.get().getGson().fromJson(resposeStr, HomeGift_Rs.class);
                    if (homeGift_rs != null) {
                        // get_num from the response becomes the number of chances left.
                        mGetNum = homeGift_rs.getGet_num();
                        // A reload from the filter dialog (mIsScreen true) replaces the cards; any
                        // other load appends.
                        if (mIsScreen && mData != null && !mData.isEmpty()) {
                            mData.clear();
                        }
                        List<HomeGift_Rs.ListBean> list = homeGift_rs.getList();
                        mData.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    commitGift();
                    break;
            }
        }
    }


}
