/*
 * Shows one gift's detail page: a single-column list whose header holds the giver, the gift, its
 * photos and its status, plus a bottom button whose label decides what a tap does. onCreate runs
 * initData, and prepareData posts PREPARE_DATA_SUCCEED to MyHandler, which builds the adapter and
 * header and then calls getGiftDetail. The parsed reply comes back through the handler, is stored
 * in giftDetail_rs and is drawn by initGiftDetail. The network callbacks for grabbing, greeting,
 * accepting and declining each post a code to the same handler, which reloads the page or patches
 * the status through updataStatus. updataStatus also tells the static OnRefreshListnner. The
 * action methods read giftDetail_rs, so they need a loaded detail first.
 */
package com.briradex.xunyan.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.hubert.guide.model.HighLight;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.DynamicFgAdapter;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.chat.model.ChatGiftMsgModel;
import com.briradex.xunyan.chat.model.ClosestContact;
import com.briradex.xunyan.customview.ButtomDialogView;
import com.briradex.xunyan.customview.GifDialogUtil;
import com.briradex.xunyan.db.realm.entity.ChatMessageEntity;
import com.briradex.xunyan.db.realm.entity.MyFriendListEntity;
import com.briradex.xunyan.db.realm.operration.ChatMessageOperation;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.eventbus.ChattingEvent;
import com.briradex.xunyan.eventbus.ClosestContactEvent;
import com.briradex.xunyan.eventbus.GoodsFriendGroupEvent;
import com.briradex.xunyan.eventbus.MyFgEvent;
import com.briradex.xunyan.fragment.GiftDetailDialoPhotoGfitFg;
import com.briradex.xunyan.model.requestmodel.GetGiftModel_Rq;
import com.briradex.xunyan.model.requestmodel.GiftDetail_Rq;
import com.briradex.xunyan.model.requestmodel.ReceiveGift_Rq;
import com.briradex.xunyan.model.requestmodel.SayHello_Rq;
import com.briradex.xunyan.model.resultmodel.DynamicModel_Rs;
import com.briradex.xunyan.model.resultmodel.GetGift_Rs;
import com.briradex.xunyan.model.resultmodel.GiftDetail_Rs;
import com.briradex.xunyan.model.resultmodel.PublicGiftNewFriend_Rs;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.BindPhoneDialogUtil;
import com.briradex.xunyan.utils.ChattingUtils;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EditTextUtil;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.GuideUtil;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.SpannableUtil;
import com.briradex.xunyan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftDetailActivity extends BaseActivity {

    /**
     * Codes carried in msg.arg1 and dispatched in MyHandler.onTaskOk, so each value must stay
     * distinct. DIALOG_TYPE_GET_GIFT_SUCCEED and NO_CHANCE are also passed as the dialog type to
     * initGiftDialog.
     */
    private static final int PREPARE_GIFT_DETAIL_SUCCEED = 0;
    private static final int DIALOG_TYPE_GET_GIFT_SUCCEED = 1;
    private static final int NO_CHANCE = 2;
    private static final int PREPARE_DATA_SUCCEED = 3;
    private static final int DIALOG_TYPE_GREET_SB = 4;
    private static final int SAY_HELLO_SUCCEED = 5;
    private static final int GET_GIFT_SUCCEED = 6;
    private static final int REJECT_SUCCEED = 7;
    private static final int EXPIRED = 8;

    /**
     * These seven fields are assigned by GiftDetailActivity$$ViewInjector, so they must stay
     * non-private and keep these exact types.
     */
    RecyclerView mRecyclerview;
    RelativeLayout reBaseToobar;
    ImageView ivTop;
    TextView btnGetGift;
    CardView btnButtomCard;
    RelativeLayout bgToobar;
    TextView tvRight;
    /**
     * The adapter shares the data list built in prepareData; onDestroy clears that same list.
     */
    private DynamicFgAdapter adapter;
    private List<DynamicModel_Rs> data;
    private ImageView ivUserLogo;
    private ImageView ivBg;
    private ImageView ivUserLogoBg;
    private ImageView ivUserGrade;
    private TextView tvUserName;
    private TextView tvIdOrAddress;
    private TextView tvSignature;
    private ImageView ivGift;
    private TextView tvGiftName;
    private TextView tvGfitCount;
    private TextView tvContent;
    private TextView tvAddress;
    private TextView tvPersonCount;
    private TextView tvAge;
    /**
     * Looked up from the activity's fragment manager in initHeaderView, so it stays null until the
     * header has been built.
     */
    private GiftDetailDialoPhotoGfitFg giftDetailDialoPhotoGfitFg;
    private List<GiftDetail_Rs.ImagesBean> images;
    /**
     * Comes from the launching intent and is -1 when the extra is absent; that value is sent
     * unchanged in every request.
     */
    private int gift_list_id;
    private RelativeLayout reBg;
    /**
     * Assigned only in the PREPARE_GIFT_DETAIL_SUCCEED branch of MyHandler and null until then.
     * getOneGift, sayHello, receiveGift and notGetGift all dereference it.
     */
    private GiftDetail_Rs giftDetail_rs;
    private TextView tvGiftStatusTitle;
    private ImageView ivGiftStatues;
    private View fgView;
    private View dialogView;
    private CardView mCardView;
    private ButtomDialogView dialog;
    private TextView tvHelloTitle;
    private TextView tvHelloMsg;
    /**
     * Set to true in initOther when the detail's uid is 0; nothing in this class sets it back to
     * false.
     */
    private boolean isLiyu = false;
    /**
     * Rebound every time initGiftDialog runs; sayHello reads it, so a greeting dialog must have
     * been built first.
     */
    private EditText etHello;
    private View noChanceDialogView;
    private Dialog noChanceDialog;
    private MyHandler myHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_gift_detail);
        // The handler has to exist before initData, because prepareData posts to it straight away.
        myHandler = new MyHandler(this);
        // Injection must come before initData, which already uses tvRight and reBaseToobar.
        ButterKnife.inject(this);
        initData();
    }


    @Override
    public void initData() {
        super.initData();
        setWhiteToobar("礼物详情");
        tvRight.setText("不收礼");
        setToobarMargins(reBaseToobar);
        ivTop.setBackgroundResource(R.drawable.bg_my_fg_money);
        gift_list_id = getIntent().getIntExtra(getString(R.string.gift_list_id), -1);
        prepareData();

    }

    /**
     * isDestroyed only exists from API 17. On older versions, or if inflating throws,
     * initHeaderView never runs and every header field stays null. That is why the show/hide
     * helpers check their views for null.
     */
    private void addHeaderView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (!(isDestroyed())) {
                try {
                    View headerView = getLayoutInflater().inflate(R.layout.header_gift_detail, null);
                    initHeaderView(headerView);
                    adapter.setHeaderView(headerView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取礼物详情
     */
    public void getGiftDetail() {
        // On the first call images is still null, so the loading dialog appears when a location is
        // known. Later calls (after grabbing or greeting) find the list from the previous reply
        // and empty it in place without a dialog.
        if (images != null) {
            images.clear();
        } else if (MyApplicaiton.get().getMyLocation() != null) {
            showDefaultLoadDialog();
        }
        if (giftDetailDialoPhotoGfitFg != null) {
            giftDetailDialoPhotoGfitFg.clearData();
        }
        BDLocation myLocation = MyApplicaiton.get().getMyLocation();
        // Without a known location no request is sent, and no loading dialog is shown for it.
        if (myLocation == null) {
            return;
        }
        GiftDetail_Rq model = new GiftDetail_Rq(gift_list_id, myLocation.getLatitude(), myLocation.getLongitude());
        InterfaceMethods.requestGiftDetail(model, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                // This local shadows the field; the field is only set when the handler receives
                // the message. A parse failure or null result posts nothing and only logs.
                GiftDetail_Rs giftDetail_rs = null;
                try {
                    giftDetail_rs = MyApplicaiton.get().getGson().fromJson(resposeStr, GiftDetail_Rs.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (giftDetail_rs != null) {
                    // myHandler is null after onDestroy, and this check drops the reply.
                    if (myHandler != null) {
                        myHandler.sendSucessMessage(giftDetail_rs, PREPARE_GIFT_DETAIL_SUCCEED);
                    }
                } else {
                    LogUtils.showLog("giftDetail_rs为空");
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }


    /**
     * The list holds exactly one item built with fixed arguments. Posting PREPARE_DATA_SUCCEED
     * defers building the adapter and sending the first request to the handler.
     */
    private void prepareData() {
        data = new ArrayList<>();
        DynamicModel_Rs dynamicModel_rs = new DynamicModel_Rs(4, null, null, null, false, 0, 0, null);
        data.add(dynamicModel_rs);
        myHandler.sendSucessMessage(PREPARE_DATA_SUCCEED);
    }

    /**
     * The adapter must be set before itemChildClick and addHeaderView, because both call methods
     * on it.
     */
    private void initAdapter() {
        adapter = new DynamicFgAdapter(this, data);
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        mRecyclerview.setLayoutManager(manager);
        ((SimpleItemAnimator) mRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerview.setAdapter(adapter);
        itemChildClick();
        addHeaderView();
    }


    /**
     * The fragment is found through the activity's fragment manager, while fgView is the container
     * view inside the header. tvHelloTitle is bound to the tv_gift_statues id.
     */
    private void initHeaderView(View headerView) {
        giftDetailDialoPhotoGfitFg = (GiftDetailDialoPhotoGfitFg) getSupportFragmentManager().findFragmentById(R.id.container);
        fgView = headerView.findViewById(R.id.container);
        ivUserLogo = headerView.findViewById(R.id.iv_user_logo);
        ivBg = headerView.findViewById(R.id.iv_bg);
        ivUserLogoBg = headerView.findViewById(R.id.iv_user_logo_bg);
        ivUserGrade = headerView.findViewById(R.id.iv_user_grade);
        tvUserName = headerView.findViewById(R.id.tv_user_name);
        tvIdOrAddress = headerView.findViewById(R.id.tv_id_or_address);
        tvSignature = headerView.findViewById(R.id.tv_signature);
        ivGift = headerView.findViewById(R.id.iv_gift);
        ivGiftStatues = headerView.findViewById(R.id.iv_gift_statues);
        tvGiftName = headerView.findViewById(R.id.tv_gift_name);
        tvGfitCount = headerView.findViewById(R.id.tv_gift_count);
        tvContent = headerView.findViewById(R.id.tv_content);
        tvGiftStatusTitle = headerView.findViewById(R.id.tv_gift_status_title);
        tvAddress = headerView.findViewById(R.id.tv_address);
        tvPersonCount = headerView.findViewById(R.id.tv_person_count);
        tvAge = headerView.findViewById(R.id.tv_age);
        tvHelloTitle = headerView.findViewById(R.id.tv_gift_statues);
        tvHelloMsg = headerView.findViewById(R.id.tv_hello_msg);
        mCardView = headerView.findViewById(R.id.mCardView);
        reBg = headerView.findViewById(R.id.re_bg);
    }

    /**
     * initOther fills the fixed fields first. A switch on status then picks the icon, and an
     * if-chain on overdue, is_join and is_full picks the button and greeting texts. The flags are
     * only compared with 0 and 1, so any other value matches no branch.
     */
    private void initGiftDetail(GiftDetail_Rs model) {
        initOther(model);
        int is_join = model.getIs_join(); //是否报名
        int is_full = model.getIs_full(); //是否已经满人
        int is_hello = model.getIs_hello(); //是否已经发过招呼语
        String status = model.getStatus(); //礼物状态
        // status must not be null: a switch on a null String throws NullPointerException.
        switch (status) {
            case "released": //已发布
                // For "released", only the three pairs other than join 0 / full 0 change the icon.
                // A full gift also turns the person count to color44.
                if (is_join == 1 && is_full == 0) {//已报名、未满员
                    GlideUtils.initDefaultResImg(R.drawable.ic_joined, ivGiftStatues);//已报名
                } else if (is_join == 0 && is_full == 1) { //未报名、已满员
                    GlideUtils.initDefaultResImg(R.drawable.ic_can_not_join, ivGiftStatues);
                    tvPersonCount.setTextColor(getResources().getColor(R.color.color44));
                } else if (is_join == 1 && is_full == 1) {//已报名、已满员
                    GlideUtils.initDefaultResImg(R.drawable.ic_joined, ivGiftStatues);//已报名
                    tvPersonCount.setTextColor(getResources().getColor(R.color.color44));
                }
                break;
            default:
                break;
        }
        // Worked case: status "released", join 0, full 0 labels the button "立即抢礼" (grab now) and
        // shows the card. Status "released", join 1, full 0, hello 0 goes to isNoSayHello and then
        // initGiftStatues.
        if (status.equals("overdue")) {
            GlideUtils.initDefaultResImg(R.drawable.ic_gift_statue_expired, ivGiftStatues);
            if (is_hello == 0) { //未打招呼
                isNoSayHello(status);
            } else {
                tvHelloTitle.setTextColor(getResources().getColor(R.color.color45));
                isShowHelloTitle(true, "你向对方打了招呼：");
                isShowHelloMsg(true, model.getHello_message());
                isShowButtomCard(false);
            }
        } else if (is_join == 0 && is_full == 0) {
            btnGetGift.setText("立即抢礼");
            isShowHelloTitle(false, null);
            isShowButtomCard(true);
            isShowHelloMsg(false, null);
            setGiftStatus(status);
        } else if (is_join == 0 && is_full == 1) {
            if (is_hello == 0) { //未打招呼
                isNoSayHello(status);
            } else {
                tvHelloTitle.setTextColor(getResources().getColor(R.color.color45));
                isShowHelloTitle(true, "你向对方打了招呼：");
                isShowHelloMsg(true, model.getHello_message());
                isShowButtomCard(false);
            }
        } else if (is_join == 1 && is_full == 0) {
            if (is_hello == 0) { //未打招呼
                isNoSayHello(status);
            } else {
                isShowButtomCard(false);
                isShowHelloTitle(true, "你向对方打了招呼：");
                tvHelloTitle.setTextColor(getResources().getColor(R.color.color45));
                isShowHelloMsg(true, model.getHello_message());
            }
            initGiftStatues(model);
        } else if (is_join == 1 && is_full == 1) {
            if (is_hello == 0) { //未打招呼
                isNoSayHello(status);
            } else {
                isShowButtomCard(false);
                isShowHelloTitle(true, "你向对方打了招呼：");
                tvHelloTitle.setTextColor(getResources().getColor(R.color.color45));
                isShowHelloMsg(true, model.getHello_message());
            }
            initGiftStatues(model);
        }
        // Runs after every render, including the reloads after a grab or a greeting, and anchors
        // the guide on btnGetGift.
        showNextKnownTipView();
    }

    /**
     * Each listed status hides the title, the message and the bottom card. Any other status keeps
     * what the caller has just shown.
     */
    private void setGiftStatus(String status) {
        switch (status) {
            case "complete": //已领取
                {
                    isShowHelloTitle(false, null);
                    isShowButtomCard(false);
                    isShowHelloMsg(false, null);
                }
                break;
            case "return": //收礼人提现
                {
                    isShowHelloTitle(false, null);
                    isShowHelloMsg(false, null);
                    isShowButtomCard(false);
                }
                break;
            case "overdue": //已过期
                {
                    isShowHelloTitle(false, null);
                    isShowButtomCard(false);
                    isShowHelloMsg(false, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 礼物详情显示新手引导
     */
    private void showNextKnownTipView() {
        GuideUtil.newbieGuide_layout1(this, "layout_gifts_detail_guidance", btnGetGift,
                HighLight.Shape.RECTANGLE, -10, 0, R.layout.layout_gifts_detail_guidance, R.id.iv_skip);
    }


    /**
     * 根据状态判断是否显示打招呼按钮
     *
     * @param status
     */
    private void isShowHelloBtnByStatus(String status) {
        switch (status) {
            case "complete": //已领取
            case "return": //收礼人提现
            case "overdue": //已过期
                isShowButtomCard(false);
                isShowHelloTitle(false, null);
                isShowHelloMsg(false, null);
                break;
            default:
                btnGetGift.setText("打个招呼");
                isShowButtomCard(true);
                tvHelloTitle.setText("打个招呼吧，说不定礼主会给你发专属礼物哦～");
                tvHelloTitle.setTextColor(getResources().getColor(R.color.color33));
                tvHelloMsg.setVisibility(View.GONE);
                break;
        }
    }


    //是否显示打招呼按钮
    private void isShowButtomCard(boolean isShow) {
        // The null checks cover header views that were never built and injected views cleared by
        // reset.
        if (btnButtomCard != null) {
            if (isShow) {
                btnButtomCard.setVisibility(View.VISIBLE);
            } else {
                btnButtomCard.setVisibility(View.GONE);
            }
        }
    }

    //是否显示已打招呼
    private void isShowHelloTitle(boolean isShow, String title) {
        if (tvHelloTitle != null) {
            if (isShow) {
                tvHelloTitle.setVisibility(View.VISIBLE);
                tvHelloTitle.setText(title);
            } else {
                tvHelloTitle.setVisibility(View.GONE);
            }
        }
    }

    //是否显示招呼内容
    private void isShowHelloMsg(boolean isShow, String hello_message) {
        if (tvHelloMsg != null) {
            if (isShow) {
                tvHelloMsg.setVisibility(View.VISIBLE);
                tvHelloMsg.setText(hello_message);
            } else {
                tvHelloMsg.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Precondition: model.getUser() and its noble must not be null, because both are dereferenced
     * without checks.
     */
    private void initOther(GiftDetail_Rs model) {
        GiftDetail_Rs.UserBean user = model.getUser();
        if (model.getUid() == 0) {
            isLiyu = true;
        }
        GiftDetail_Rs.UserBean.NobleBean noble = user.getNoble();
        GlideUtils.initCircleImg(user.getLogo(), ivUserLogo);
        tvAge.setText("" + user.getAge());
        tvUserName.setText(user.getNickname());
        String icon_sm = noble.getIcon_sm();
        if (!TextUtils.isEmpty(icon_sm)) {
            ivUserGrade.setVisibility(View.VISIBLE);
            GlideUtils.initDefaultImg(icon_sm, ivUserGrade);
        } else {
            ivUserGrade.setVisibility(View.GONE);
        }
        GlideUtils.initNoDefaultImg(noble.getNoble_border(), ivBg);
        GlideUtils.initNoDefaultImg(noble.getHead_border(), ivUserLogoBg);
        // The ID/location line is only written when is_show_user is 1; otherwise the layout's text
        // stays. Example: user_num 1024, city "A", district "B" gives "ID:1024 | A.B"; user_num 0
        // gives "A.B".
        if (model.getIs_show_user() == 1) {
            if (user.getUser_num() == 0) {
                tvIdOrAddress.setText(user.getAdder_city() + "." + user.getAdder_district());
            } else {
                tvIdOrAddress.setText("ID:" + user.getUser_num() + " | " + user.getAdder_city() + "." + user.getAdder_district());
            }
        }
        tvSignature.setText(user.getSign());
        // The image address is the reply's url and image fields joined with no separator.
        GlideUtils.initDefaultImg(model.getUrl() + model.getImage(), ivGift);
        tvGiftName.setText(model.getGift_name());
        tvGfitCount.setText("x" + model.getQuantity());

        CommonUtil.get().setCharSequence(tvContent, model.getMessage());
        tvAddress.setText(model.getAdder_street());
        // Reads as taken over total, for example 3 of 5 places gives "3/5".
        tvPersonCount.setText(model.getGift_people_getnum() + "/" + model.getGift_people());
        if (user.getSex() == 1) {
            tvAge.setBackgroundResource(R.drawable.bg_gift_detail_age_boy);
        } else {
            tvAge.setBackgroundResource(R.drawable.bg_gift_detail_age_girl);
        }
        // The list is kept so the next getGiftDetail can empty it. A null list leaves the photo
        // container as it was; an empty one hides it.
        images = model.getImages();
        if (images != null) {
            if (images.size() > 0) {
                giftDetailDialoPhotoGfitFg.prepareData(images);
            } else {
                fgView.setVisibility(View.GONE);
            }
        }
        // The listener captures this render's model and is replaced on every render. uid 0 does
        // nothing, and is_show_user 0 only shows a toast.
        ivUserLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getUid() == 0) { //点击系统人没有相应页面跳转
                    return;
                }
                if (model.getIs_show_user() == 0) { //表示拒绝查看详情
                    ToastUtils.showLayoutToast(GiftDetailActivity.this, "用户未开放权限");
                    return;
                }
                CommonUtil.get().goUserDetailActivity(GiftDetailActivity.this, model.getUid());
            }
        });
    }

    /**
     * get_status picks the status line, the icon and whether the decline text tvRight shows. Only
     * "wait_get" shows tvRight and the card and relabels the button to "立即收礼" (accept now), which
     * onViewClicked routes to receiveGift.
     */
    private void initGiftStatues(GiftDetail_Rs model) {
        String get_status = model.getGet_status(); //领取状态
        int imgId = 0;
        String tvGiftStatue = "";
        String nickName = model.getUser().getNickname();
        SpannableString spannableString;
        switch (get_status) {
            case "pending":  //待发布
                tvRight.setVisibility(View.GONE);
                tvGiftStatue = "礼品还未发放，请耐心等候~";
                tvGiftStatusTitle.setText(tvGiftStatue);
                imgId = R.drawable.ic_joined;
                break;
            case "wait_get": //等待接收
                tvRight.setVisibility(View.VISIBLE);
                tvGiftStatue = "恭喜你" + nickName + "选了你收礼~";
                btnGetGift.setText("立即收礼");
                // Each message begins with a three-character prefix, so colouring from 3 to 3 plus
                // the name's length covers the nickname. With nickname "Ann" the range is 3 to 6.
                spannableString = SpannableUtil.setTvColor(tvGiftStatue, R.color.color64, 3, 3 + nickName.length());
                tvGiftStatusTitle.setText(spannableString);
                imgId = R.drawable.ic_not_gift_statue_get;
                isShowButtomCard(true);
                break;
            case "get":  //已接受
                tvRight.setVisibility(View.GONE);
                tvGiftStatue = "已接收" + nickName + "送你的礼品~";
                imgId = R.drawable.ic_gift_statue_get;
                spannableString = SpannableUtil.setTvColor(tvGiftStatue, R.color.color64, 3, 3 + nickName.length());
                tvGiftStatusTitle.setText(spannableString);
                break;
            case "notget":  //未被领取
                tvRight.setVisibility(View.GONE);
                tvGiftStatue = "抱歉，" + nickName + "未选你收礼~";
                spannableString = SpannableUtil.setTvColor(tvGiftStatue, R.color.color64, 3, 3 + nickName.length());
                tvGiftStatusTitle.setText(spannableString);
                imgId = R.drawable.ic_gift_statues_not_get;
                break;
            case "reject":  //拒绝收取
                tvRight.setVisibility(View.GONE);
                tvGiftStatue = "已拒绝" + nickName + "送你的礼品~";
                imgId = R.drawable.ic_gift_statue_reject;
                spannableString = SpannableUtil.setTvColor(tvGiftStatue, R.color.color64, 3, 3 + nickName.length());
                tvGiftStatusTitle.setText(spannableString);
                break;
            case "expired": //已过期
                tvRight.setVisibility(View.GONE);
                tvGiftStatue = "抱歉," + nickName + "送你的礼品已过期~";
                imgId = R.drawable.ic_gift_statue_expired;
                spannableString = SpannableUtil.setTvColor(tvGiftStatue, R.color.color64, 3, 3 + nickName.length());
                tvGiftStatusTitle.setText(spannableString);
                break;
            default:

                break;
        }
        // For an unknown get_status imgId stays 0, and the icon set earlier in initGiftDetail is
        // kept.
        if (imgId != 0) {
            GlideUtils.initDefaultResImg(imgId, ivGiftStatues);
        }
    }

    /**
     * When isLiyu is set, a fixed string resource replaces the greeting prompt and the card is
     * hidden whatever the status is. Otherwise the status decides.
     */
    private void isNoSayHello(String status) {//系统礼物，不能打招呼！
        if (isLiyu) {
            tvHelloMsg.setVisibility(View.GONE);
            tvHelloTitle.setText(getString(R.string.message_gift_detail_system_gift));
            tvHelloTitle.setTextColor(getResources().getColor(R.color.color33));
            btnButtomCard.setVisibility(View.GONE);
        } else {
            isShowHelloBtnByStatus(status);
        }
    }


    /**
     * Only share does real work; like, collect and menu just log. For like, the view's clickable
     * state picks which message is logged.
     */
    private void itemChildClick() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_like:
                        if (view.isClickable()) {
                            LogUtils.showLog("点赞成功");
                        } else {
                            LogUtils.showLog("取消点赞成功");
                        }
                        break;
                    case R.id.tv_collect:
                        LogUtils.showLog("收藏成功");
                        break;
                    case R.id.tv_share:
                        initShareDialog();
                        break;
                    case R.id.btn_mune:
                        LogUtils.showLog("打开菜单栏");
                        break;
                }
            }
        });

    }

    private void initShareDialog() {
        CommonUtil.get().initShareDialog(this);
    }


    /**
     * 显示抢礼物的状态
     *
     * @param type
     */
    private void showGetGiftStatuesDialog(int type) {
        // The first call inflates the view and creates the dialog. Later calls show the same
        // dialog again, and initGiftDialog reconfigures the reused view for the given type each
        // time.
        if (dialogView == null) {
            dialogView = getLayoutInflater().inflate(R.layout.dialog_get_gift_succeed, null);
            dialog = GifDialogUtil.get(this).get().createGiftDetailDialog(dialogView);
        } else {
            dialog.show();
        }
        initGiftDialog(dialogView, type);
    }

    private void initGiftDialog(View dialogView, int type) {
        RelativeLayout layout_bg = (RelativeLayout) dialogView.findViewById(R.id.layout_bg);
        ImageView view = (ImageView) dialogView.findViewById(R.id.btn_close);
        ImageView ivStatues = (ImageView) dialogView.findViewById(R.id.iv_statues);
        TextView tvStatues = (TextView) dialogView.findViewById(R.id.tv_statues);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.tv_content);
         etHello = (EditText) dialogView.findViewById(R.id.et_content);
        TextView btnSend = (TextView) dialogView.findViewById(R.id.btn_send);
        TextView tvTextCount = (TextView) dialogView.findViewById(R.id.tv_text_count);
        // Limits the greeting to 30 characters and shows the running count in tvTextCount.
        EditTextUtil.setEtCharCount(etHello, 30, tvTextCount);

        // DIALOG_TYPE_GET_GIFT_SUCCEED makes the status image and text visible again. Because the
        // view is reused, NO_CHANCE has to hide them explicitly.
        if (type == DIALOG_TYPE_GET_GIFT_SUCCEED) { //抢到礼物;
            ivStatues.setVisibility(View.VISIBLE);
            tvStatues.setVisibility(View.VISIBLE);
            layout_bg.setBackgroundResource(R.drawable.ic_gift_details_title_bg);
            GlideUtils.initDefaultResImg(R.drawable.ic_gift_details_grab_ritual, ivStatues);
            tvStatues.setText("恭喜你，抢到收礼名额!\n等待礼主选择收礼人");
            etHello.setHint("打个招呼，让礼主把礼品送给你吧～");
            btnSend.setHint("发送招呼");
        } else if (type == NO_CHANCE) { //目前还没有资格领取
            ivStatues.setVisibility(View.GONE);
            tvStatues.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
            layout_bg.setBackgroundResource(R.drawable.ic_gift_details_title_bg_small);
            etHello.setHint("打个招呼，让礼主把礼品送给你吧～");
            btnSend.setHint("发送招呼");
        }
    }


    /**
     * 没有抢礼物的资格
     */
    private void showNoChanceDialog() {
        // Same reuse pattern as showGetGiftStatuesDialog, but with no per-show setup.
        if (noChanceDialogView == null) {
            noChanceDialogView = getLayoutInflater().inflate(R.layout.dialog_gift_detail_no_chance, null);
            noChanceDialog = GifDialogUtil.get(this).get().createGiftDetailDialog(noChanceDialogView);
        } else {
            noChanceDialog.show();
        }
    }


    @Override
    public void btnClik(View view) {
        // btn_close dismisses both dialogs, since either one may be the one on screen; dismissing
        // a dialog that is not showing has no effect.
        switch (view.getId()) {
            case R.id.btn_close:
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (noChanceDialog != null) {
                    noChanceDialog.dismiss();
                }
                break;
            case R.id.btn_send: //发送给TA收取打招呼
                sayHello();
                break;
            case R.id.btn_make_chance:
                ToastUtils.showLayoutToast(this, "任务中心");
                break;
        }
    }

    /**
     * Wired by the injector to both btn_get_gift and tv_right. For the gift button, the current
     * label text is the state that picks the action, so any label set elsewhere must match one of
     * these cases exactly.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_gift: //抢礼
                String s = btnGetGift.getText().toString();
                switch (s) {
                    case "立即抢礼":
                        String mobile = SpUtils.get().getStr("mobile", "");
                        long getGiftDialogShowTime = SpUtils.get().getLong("getGiftDialogShowTime", 0);
                        // With no saved mobile and the last prompt more than 86,400,000 ms (24 h)
                        // ago, the time is stored and the bind-phone prompt is shown instead of
                        // grabbing. A stored time of 0 always passes. A saved mobile always grabs.
                        if (TextUtils.isEmpty(mobile) && System.currentTimeMillis() - getGiftDialogShowTime > 1000 * 60 * 60 * 24) {
                            SpUtils.get().putLong("getGiftDialogShowTime", System.currentTimeMillis());
                            BindPhoneDialogUtil.goToBindPhone(this, "绑定手机号更容易抢到礼品哦！");
                        } else {
                            getOneGift();
                        }

                        break;
                    case "打个招呼":
                        showGetGiftStatuesDialog(NO_CHANCE);
                        break;
                    case "立即收礼":
                        receiveGift();
                        break;
                }
                break;
            case R.id.tv_right: //不收礼
                showNoGetGiftDialog();
                break;
        }
    }

    /**
     * 立即抢礼
     */
    public void getOneGift() {
        // Sends the current location's coordinates and address parts together with
        // giftDetail_rs.getLocation(). A success posts DIALOG_TYPE_GET_GIFT_SUCCEED.
        showDefaultLoadDialog();
        BDLocation myLocation = MyApplicaiton.get().getMyLocation();
        GetGiftModel_Rq model = new GetGiftModel_Rq(gift_list_id, myLocation.getLatitude(), myLocation.getLongitude(),
                myLocation.getCountry(), myLocation.getProvince(), myLocation.getCity(), myLocation.getDistrict(),
                myLocation.getStreet(), giftDetail_rs.getLocation());

        InterfaceMethods.requestGiftGet(model, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                if (myHandler != null) {
                    myHandler.sendSucessMessage(DIALOG_TYPE_GET_GIFT_SUCCEED);
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                CommonUtil.get().showNetWorkErrorToast(respose);
                String lang = respose.getLang();
                // A102 means the user has no right to grab, so they are steered to greeting. A
                // null lang is ignored.
                if ("A102".equals(lang) && myHandler != null) { //表示没有权限抢礼物！，打个招呼去
                    myHandler.sendSucessMessage(NO_CHANCE);
                }
            }
        });
    }

    /**
     * 抢礼物时打招呼
     */
    private void sayHello() {
        // The text comes from whichever greeting dialog view was configured last. Empty text shows
        // a toast and sends nothing.
        String helloMsg = etHello.getText().toString();
        if (TextUtils.isEmpty(helloMsg)) {
            ToastUtils.showLayoutToast(this, "打招呼内容不能为空");
            return;
        }
        showDefaultLoadDialog();
        SayHello_Rq model = new SayHello_Rq(gift_list_id, helloMsg, giftDetail_rs.getLocation());
        InterfaceMethods.requestGiftHello(model, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                // The toast text is the reply's lang code mapped through ConfigUtil. Exceptions
                // here are printed and swallowed, so SAY_HELLO_SUCCEED is still posted.
                try {
                    String lang = ConfigUtil.get().getLang(respose.getLang());
                    ToastUtils.showLayoutToast(GiftDetailActivity.this, lang);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (myHandler != null) {
                    myHandler.sendSucessMessage(SAY_HELLO_SUCCEED);
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                CommonUtil.get().showResultToase(respose);

            }
        });
    }


    /**
     * 显示不收礼
     */
    private void showNoGetGiftDialog() {
        // A new view is inflated on every call. Only confirming calls notGetGift, and the string
        // passed to sure is not used.
        View dialogCenterView = LayoutInflater.from(MyApplicaiton.get()).inflate(R.layout.dialog_center_true_or_false, null);
        GifDialogUtil.get(this).get().showSureSendGiftDialog(dialogCenterView, "确定不收礼吗？", null, "取消",
                "确认", new GifDialogUtil.OnDialogClikListenner() {
                    @Override
                    public void sure(String sex) {
                        notGetGift();
                    }
                });
    }

    /**
     * 调用领取礼物的接口
     */
    public void receiveGift() {
        // The raw reply string goes to the handler, which parses it. Error lang A110 posts
        // EXPIRED, any other non-null lang shows a toast, and a null lang does nothing.
        showDefaultLoadDialog();
        ReceiveGift_Rq model = new ReceiveGift_Rq(giftDetail_rs.getGet_id());
        InterfaceMethods.receiveGift(model, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                if (myHandler != null) {
                    myHandler.sendSucessMessage(resposeStr, GET_GIFT_SUCCEED);
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                String lang = respose.getLang();
                if (lang != null) {
                    if (lang.equals("A110")) {
                        if (myHandler != null) {
                            myHandler.sendSucessMessage(EXPIRED);
                        }
                    } else {
                        CommonUtil.get().showNetWorkErrorToast(respose);
                    }
                }
            }
        });
    }

    private void showGetSucceedDialog(GetGift_Rs getGift_rs) {
        View dialogView = LayoutInflater.from(MyApplicaiton.get()).inflate(R.layout.dialog_chat_get_gift_succeed, null);
        // A new dialog is made on every call. This local shadows the field, so btnClik does not
        // dismiss it; only its own sure button does.
        final ButtomDialogView dialog = new ButtomDialogView(this, dialogView, false, false, false, Gravity.CENTER_VERTICAL);
        initGetGiftDialog(dialogView, dialog, getGift_rs);
        dialog.show();
    }

    private void initGetGiftDialog(View dialogView, final ButtomDialogView dialog, GetGift_Rs getGift_rs) {
        ImageView ivGift = (ImageView) dialogView.findViewById(R.id.iv_gift);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.tv_content);
        TextView btnSure = (TextView) dialogView.findViewById(R.id.btn_sure);
        GlideUtils.initPathImg(getGift_rs.getImage(), ivGift);
        // Example: name "Rose" and quantity 3 give "成功领取RoseX3".
        tvTitle.setText("成功领取" + getGift_rs.getName() + "X" + getGift_rs.getQuantity());
        tvContent.setText(getGift_rs.getCoins());
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * 不接收礼物
     */
    public void notGetGift() {
        // Sends the same get id as receiveGift. Only error lang A110 is acted on and posts
        // EXPIRED; other errors show nothing.
        showDefaultLoadDialog();
        ReceiveGift_Rq model = new ReceiveGift_Rq(giftDetail_rs.getGet_id());
        InterfaceMethods.rejectGift(model, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                if (myHandler != null) {
                    myHandler.sendSucessMessage(REJECT_SUCCEED);
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                String lang = respose.getLang();
                if (lang != null) {
                    if (lang.equals("A110") && myHandler != null) {
                        myHandler.sendSucessMessage(EXPIRED);
                    }
                }
            }
        });
    }

    /**
     * 检测是否为新朋友
     *
     * @param getGift_rs
     */
    private void checkIsNewFriend(GetGift_Rs getGift_rs) {
        // The message is a ChatMessageEntity in JSON; empty text or a parse failure skips all
        // three steps. createHintMsg changes the entity in place before the other two steps read
        // it.
        String message = getGift_rs.getMessage();
        if (!TextUtils.isEmpty(message)) {
            ChatMessageEntity entity = null;
            try {
                entity = MyApplicaiton.get().getGson().fromJson(message, ChatMessageEntity.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (entity != null) {
                createHintMsg(entity);
                addUnreadCard(entity);//未读消息
                addNewFriend(entity); //添加新朋友
            }

        }
    }

    /**
     * 生成type=14的提示消息并保存
     *
     * @param entity
     */
    private void createHintMsg(ChatMessageEntity entity) {
        // Changes the parsed entity itself, so addUnreadCard and addNewFriend receive this item
        // type, uid and new message id.
        entity.setItemtype(14);
        entity.setUid(entity.getTo_id());
        entity.setMsg_id(ChattingUtils.get().createMsgId());
        ChattingUtils.get().saveMsgToRealm(entity);
    }

    /**
     * 添加好友到realm里边，并更新好友列表
     *
     * @param entity
     */
    private void addNewFriend(ChatMessageEntity entity) {
        String content = entity.getContent();
        if (!TextUtils.isEmpty(content)) {
            Gson gson = MyApplicaiton.get().getGson();
            // new_friend's data is turned back into JSON and parsed again as MyFriendListEntity,
            // which converts it between the two types. Both events are posted whatever isOk
            // reports.
            PublicGiftNewFriend_Rs publicGiftNewFriend_rs = gson.fromJson(content, PublicGiftNewFriend_Rs.class);
            PublicGiftNewFriend_Rs.NewFriendBean new_friend = publicGiftNewFriend_rs.getNew_friend(); //新的朋友
            if (new_friend != null) {
                String newFriendJson = gson.toJson(new_friend.getData());
                MyFriendListEntity friendListEntity = gson.fromJson(newFriendJson, MyFriendListEntity.class);
                String sign = new_friend.getSign();
                ChatMessageOperation.get().addNewFriend(GiftDetailActivity.this, friendListEntity, sign, new ChatMessageOperation.UpdataMsgToRealmListenner() {
                    @Override
                    public void updataMsgToRealmCallBack(boolean isOk) {
                        EventUtils.postEvent(new GoodsFriendGroupEvent(GoodsFriendGroupEvent.ADD_NEW_FRIEND, friendListEntity));
                        EventUtils.postEvent(new ChattingEvent(23, friendListEntity.getUid()));
                    }
                });
            }

        }
    }


    /**
     * 未读消息生成卡片
     *
     * @param entity
     */
    private void addUnreadCard(ChatMessageEntity entity) {
        // Empty content leaves uidMsg as "". The card is posted as event type 2 and then saved,
        // but only if createMsgCard returns one.
        String content = entity.getContent();
        String uidMsg = "";
        if (!TextUtils.isEmpty(content)) {
            ChatGiftMsgModel chatGiftMsgModel = MyApplicaiton.get().getGson().fromJson(content, ChatGiftMsgModel.class);
            uidMsg = chatGiftMsgModel.getUid_msg();
        }
        ClosestContact msgCard = CommonUtil.get().createMsgCard(entity, uidMsg);
        if (msgCard != null) {
            EventUtils.postEvent(new ClosestContactEvent(2, msgCard));
            CommonUtil.get().saveUnreadCard(msgCard);
        }
    }


    /**
     * 更新礼物的领取状态
     */
    private void updataStatus(String getStatus) {
        // Only get_status changes locally and the page is redrawn with no request. The listener is
        // told even when no detail has loaded yet.
        if (giftDetail_rs != null) {
            giftDetail_rs.setGet_status(getStatus);
            initGiftDetail(giftDetail_rs);
        }
        if (refreshListnner != null) {
            refreshListnner.onUpdateGiftStatus(getStatus);
        }
    }

    /**
     * Static, so it holds one listener for every instance; the last one registered wins, and
     * nothing here clears it.
     */
    private static OnRefreshListnner refreshListnner;


    public static void addOnRefreshListnner(OnRefreshListnner listnner) {
        refreshListnner = listnner;
    }

    public interface OnRefreshListnner {
        void onUpdateGiftStatus(String getStatus);
    }

    /**
     * Messages are dispatched on msg.arg1, and each branch gets the activity as an argument
     * instead of through the outer instance.
     */
    static class MyHandler extends TaskHandler<GiftDetailActivity> {
        public MyHandler(GiftDetailActivity object) {
            super(object);
        }

        @Override
        public void onTaskOk(final GiftDetailActivity giftDetailActivity, Message msg) {
            super.onTaskOk(giftDetailActivity, msg);
            switch (msg.arg1) {
                case PREPARE_GIFT_DETAIL_SUCCEED:
                    giftDetailActivity.giftDetail_rs = (GiftDetail_Rs) msg.obj;
                    giftDetailActivity.initGiftDetail(giftDetailActivity.giftDetail_rs);
                    break;
                case DIALOG_TYPE_GET_GIFT_SUCCEED: //抢礼物成功
                    // The label changes to "打个招呼" before the reload, so a tap while the reload is
                    // pending already opens the greeting dialog. With isLiyu set, the success
                    // dialog is skipped.
                    giftDetailActivity.btnGetGift.setText("打个招呼");
                    giftDetailActivity.getGiftDetail();
                    if (giftDetailActivity.isLiyu) { //礼鱼上的礼物不能打招呼
                        return;
                    }
                    giftDetailActivity.showGetGiftStatuesDialog(DIALOG_TYPE_GET_GIFT_SUCCEED);
                    break;
                case NO_CHANCE:
                    giftDetailActivity.showNoChanceDialog();
                    break;
                case PREPARE_DATA_SUCCEED:
                    // The adapter and header must exist before getGiftDetail, because the reply
                    // draws into the header views.
                    giftDetailActivity.initAdapter();
                    giftDetailActivity.getGiftDetail();
                    break;
                case SAY_HELLO_SUCCEED: //发送招呼成功
                    if (giftDetailActivity.btnButtomCard != null) {
                        giftDetailActivity.btnButtomCard.setVisibility(View.GONE);
                    }
                    giftDetailActivity.getGiftDetail();
                    break;
                case GET_GIFT_SUCCEED: //点击收礼按钮
                    String resposeStr = (String) msg.obj;
                    if (!TextUtils.isEmpty(resposeStr)) {
                        GetGift_Rs getGift_rs = null;
                        try {
                            getGift_rs = MyApplicaiton.get().getGson().fromJson(resposeStr, GetGift_Rs.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (getGift_rs != null) {
                            giftDetailActivity.checkIsNewFriend(getGift_rs);
                            giftDetailActivity.showGetSucceedDialog(getGift_rs);
                        }
                    }
                    // The coin event and the switch to "get" run even when the reply body is empty
                    // or cannot be parsed.
                    EventUtils.postEvent(new MyFgEvent(MyFgEvent.UP_DATE_GOLD_COINS_));
                    giftDetailActivity.updataStatus("get");
                    break;
                case REJECT_SUCCEED: //拒绝收礼成功
                    ToastUtils.showLayoutToast(giftDetailActivity, "已拒收礼物");
                    giftDetailActivity.updataStatus("reject");
                    break;
                case EXPIRED: //过期的礼物保存状态
                    giftDetailActivity.updataStatus("expired");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handler is cleared, so late network replies posted after destroy are dropped.
        // Callbacks check myHandler for null and skip them.
        if (data != null) {
            data.clear();
        }
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
    }

}
