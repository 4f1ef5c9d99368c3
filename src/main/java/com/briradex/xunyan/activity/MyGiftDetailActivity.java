/*
 * Shows one gift the user posted, chosen by the gift_list_id intent extra, as a list of
 * participants with a header describing the gift and a footer holding a second user list and a
 * take-back button. Network callbacks do not build the list themselves: each posts a code to
 * MyHandler, whose onTaskOk runs the matching step, so loading, choosing a recipient, giving and
 * taking back all pass through that switch. initAdapter must run only after getGiftDetail has
 * filled myGiftDetail_rs, and it builds header, then footer, then status. Changes are reported to
 * the static OnRefreshListnner, and the screen reloads when UserDetailActivity reports this gift
 * or another gift id.
 */
package com.briradex.xunyan.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.MyGiftDetailFooterAdapter;
import com.briradex.xunyan.adapter.MyGiftDetailJoinAdapter;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.chat.SaveMsgUtil;
import com.briradex.xunyan.chat.model.ChatAsdfMsg_Receive;
import com.briradex.xunyan.customview.GifDialogUtil;
import com.briradex.xunyan.fragment.GiftDetailDialoPhotoGfitFg;
import com.briradex.xunyan.model.requestmodel.BaseGiftModel_Rq;
import com.briradex.xunyan.model.requestmodel.GiveGiftSomeOne_Rq;
import com.briradex.xunyan.model.resultmodel.GiftDetail_Rs;
import com.briradex.xunyan.model.resultmodel.MyGiftDetail_Rs;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.socket.SocketMsgManager;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.SpannableUtil;
import com.briradex.xunyan.utils.ToastUtils;

import java.util.List;

public class MyGiftDetailActivity extends BaseActivity implements UserDetailActivity.OnRefreshListnner {
    /**
     * Message codes read from msg.arg1 in MyHandler.onTaskOk; BACK_GIFT_ERROR is posted on failure
     * by both giveGift and backGift and leads to no action in the handler.
     */
    public static final int ITEM_CHILD_CLICK = 1;
    public static final int GIVE_GIFT_SUCCEED = 2;
    public static final int BACK_GIFT_SUCCEED = 3;
    public static final int BACK_GIFT_ERROR = 4;
    /**
     * Code for a finished detail load; the handler answers it by calling initAdapter.
     */
    private static final int PREPARE_DATA_SUCCEED = 0;

    @InjectView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    private MyGiftDetailJoinAdapter giftDetailAdapter;
    /**
     * Participants who joined the gift; the list index is the position that the item click and
     * MyHandler use to pick a recipient.
     */
    private List<MyGiftDetail_Rs.GetUserListBean> get_user_list;
    /**
     * Users shown in the footer's own list; may be null, which the footer code checks before use.
     */
    private List<MyGiftDetail_Rs.HelloUserListBean> hello_user_list;
    private MyHandler myHandler;
    private MyGiftDetail_Rs myGiftDetail_rs;
    /**
     * Inflated once and kept, so a reload after refresh adds the same header view to the newly
     * built adapter.
     */
    private View headerView;
    /**
     * Gift on screen: -1 when the intent has no extra, replaced by refresh, and sent as the list
     * id when giving or taking back.
     */
    private int gift_list_id;
    private TextView tvContent;
    /**
     * Set by initHeaderView; initGiftStatues and the give and take-back results hide it or
     * overwrite its text.
     */
    private TextView tvRemainTime;

    /**
     * Take-back container from the footer; null until the first initFooterView call, which is why
     * initHeaderView checks it first.
     */
    private RelativeLayout reTakeBackGift;
    /**
     * Participant index from the last ITEM_CHILD_CLICK; GIVE_GIFT_SUCCEED relies on it still
     * pointing at the recipient giveGift sent.
     */
    private int position;
    /**
     * Static, so one listener serves every instance and each addOnRefreshListnner call replaces
     * the previous one.
     */
    private static OnRefreshListnner refreshListnner;

    private List<MyGiftDetail_Rs.ImagesBean> images;

    public static void addOnRefreshListnner(OnRefreshListnner listnner) {
        refreshListnner = listnner;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gift_detail);
        // Views are bound before initData so mRecyclerview exists when the later load reaches
        // initAdapter.
        ButterKnife.inject(this);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        settingTitle("我的礼品详情");
        gift_list_id = getIntent().getIntExtra(getString(R.string.gift_list_id), -1);
        myHandler = new MyHandler(this);
        showDefaultLoadDialog();
        getGiftDetail(gift_list_id);
        // Registers with UserDetailActivity so its events arrive through onRefreshStatus and
        // goDetail.
        UserDetailActivity.addUserDetailGiftRefreshListnner(this);
    }

    /**
     * Builds a new adapter over get_user_list on every load; the header must come before
     * initGiftStatues because that method changes tvRemainTime, which the header sets.
     */
    private void initAdapter() {
        get_user_list = myGiftDetail_rs.getGet_user_list();
        hello_user_list = myGiftDetail_rs.getHello_user_list();
        giftDetailAdapter = new MyGiftDetailJoinAdapter(R.layout.item_my_gift_detail, get_user_list,myHandler);
        // A one-column grid lays the participants out as a single vertical list.
        GridLayoutManager manager = new GridLayoutManager(MyGiftDetailActivity.this, 1);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setAdapter(giftDetailAdapter);
        // The no-participant hint is added as a footer before the main footer, so it sits above
        // it.
        if (get_user_list.isEmpty()) {
            View noDataView = getLayoutInflater().inflate(R.layout.item_dynamic_nomar, null);
            ImageView iv_not_data = (ImageView) noDataView.findViewById(R.id.iv_not_data);
            TextView tv_not_data = (TextView) noDataView.findViewById(R.id.tv_not_data);
            iv_not_data.setBackgroundResource(R.drawable.ic_not_participant);
            tv_not_data.setText("暂时无人抢礼");
            giftDetailAdapter.addFooterView(noDataView);
        }

        if (headerView == null) {
            headerView = getLayoutInflater().inflate(R.layout.header_my_gift_detail, null);
        }

        giftDetailAdapter.addHeaderView(headerView);
        initHeaderView(headerView);

        // The footer is always built, so reTakeBackGift is set before initGiftStatues
        // dereferences it. An empty hello_user_list shows the footer's empty view.
        if (hello_user_list != null) {
            LogUtils.showLog("hello_user_list=="+hello_user_list.size());
        }
        View footerView = getLayoutInflater().inflate(R.layout.footer_my_gift_detail, null);
        giftDetailAdapter.addFooterView(footerView);
        initFooterView(footerView);
        initGiftStatues();
        itemClik();
    }

    /**
     * item点击
     */
    private void itemClik() {
        // The choose button starts the recipient flow only for a participant whose status is
        // pending; the avatar opens that user's detail unless the uid is 0.
        giftDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {

                    case R.id.btn_choose:
                        if (get_user_list!=null) {
                            MyGiftDetail_Rs.GetUserListBean getUserListBean = get_user_list.get(position);
                            if (getUserListBean.getStatus().equals("pending")) {
                                // The position travels as msg.obj; MyHandler stores it and checks
                                // the status again before showing the confirm dialog.
                                myHandler.sendSucessMessage(position, ITEM_CHILD_CLICK);
                            }
                        }
                        break;
                    case R.id.iv_user_logo:
                        if (get_user_list!=null) {
                            int uid = get_user_list.get(position).getUid();
                            if (uid == 0) return;
                            CommonUtil.get().goUserDetailActivity(MyGiftDetailActivity.this,uid);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 设置底部状态
     */
    private void initGiftStatues() {
        // Maps the status text to a local code (released 0, complete 1, overdue 2, return 3); any
        // other text leaves -1 and no visibility changes. Only released with at least one
        // participant shows take-back, e.g. released with 0 participants hides it.
        String status = myGiftDetail_rs.getStatus();
        int stautes = -1;
        switch (status) {
            case "complete":
                stautes = 1;
                break;
            case "released":
                stautes = 0;
                break;
            case "overdue":
                stautes = 2;
                break;
            case "return":
                stautes = 3;
                break;
        }
        switch (stautes) {
            case 0:
                if (get_user_list != null) {
                    if (get_user_list.size() > 0) {
                        reTakeBackGift.setVisibility(View.VISIBLE);
                    } else {
                        reTakeBackGift.setVisibility(View.GONE);
                    }
                }
                break;
            case 1:
                // Completed, overdue and returned gifts all hide both the take-back button and the
                // remaining-time text.
                reTakeBackGift.setVisibility(View.GONE);
                tvRemainTime.setVisibility(View.GONE);
                break;
            case 2:
                reTakeBackGift.setVisibility(View.GONE);
                tvRemainTime.setVisibility(View.GONE);
                break;
            case 3:
                reTakeBackGift.setVisibility(View.GONE);
                tvRemainTime.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 按钮点击事件
     *
     * @param view
     */
    @Override
    public void btnClik(View view) {
        switch (view.getId()) {
            case R.id.btn_take_back_gift://申请退礼
                // With out_num 0 only an information dialog appears; otherwise the confirm dialog
                // shows the count, e.g. 2, and confirming calls backGift with the current
                // gift_list_id.
                int out_num = myGiftDetail_rs.getOut_num();
                if (out_num == 0) {
                    showNoBackGiftChance();
                } else {
                    showTakeBackGiftDialog();
                }
                break;
        }
    }

    private void initHeaderView(View headerView) {
        ImageView ivGift = (ImageView) headerView.findViewById(R.id.iv_gift);
        TextView tvGiftName = (TextView) headerView.findViewById(R.id.tv_gift_name);
        TextView tvGiftCount = (TextView) headerView.findViewById(R.id.tv_gift_count);
        TextView tvPriceCountFrom = (TextView) headerView.findViewById(R.id.tv_price_count_from);
        TextView tvPriceCount = (TextView) headerView.findViewById(R.id.tv_price_count);
        TextView tvGiftContent = (TextView) headerView.findViewById(R.id.tv_gift_content);
        RelativeLayout layout = (RelativeLayout) headerView.findViewById(R.id.btn_show_et);
        tvContent = (TextView) headerView.findViewById(R.id.tv_content);
        TextView tvAddress = (TextView) headerView.findViewById(R.id.tv_address);
        TextView tvAge = (TextView) headerView.findViewById(R.id.tv_age);
        TextView tvTime = (TextView) headerView.findViewById(R.id.tv_time);
        TextView tvJoinedPersonCount = (TextView) headerView.findViewById(R.id.tv_joined_person_count);
        tvRemainTime = (TextView) headerView.findViewById(R.id.tv_remain_time);

        // The image path is the base url and the file name joined with nothing added between them.
        String giftPath = myGiftDetail_rs.getUrl()+myGiftDetail_rs.getImage();
        GlideUtils.initDefaultImg(giftPath,ivGift);
        tvGiftName.setText(myGiftDetail_rs.getGift_name());
        int quantity = myGiftDetail_rs.getQuantity();
        // Quantity feeds both the count label and, together with price, the price line; sum_coins
        // is shown as it comes.
        tvGiftCount.setText(getString(R.string.string_int_code, "x", quantity));
        tvPriceCountFrom.setText(getString(R.string.int_s_int_d_code, myGiftDetail_rs.getPrice(), quantity));
        tvPriceCount.setText(String.valueOf(myGiftDetail_rs.getSum_coins()));
        tvGiftContent.setText(myGiftDetail_rs.getDes());
        CommonUtil.get().setCharSequence(tvContent, myGiftDetail_rs.getMessage());
        tvAddress.setText(myGiftDetail_rs.getAdder_street());

        //gift_sex int 找他要求：0不限，1限男，2限女
        int gift_sex = myGiftDetail_rs.getGift_sex();
        // A gift_sex outside 0 to 2 leaves sex null, which TextView shows as empty text.
        String sex = null;
        switch (gift_sex) {
            case 0:
                sex = "不限";
                break;
            case 1:
                sex = "仅限男生";
                break;
            case 2:
                sex = "仅限女生";
                break;
        }
        tvAge.setText(sex);
        tvTime.setText(getString(R.string.release_time, myGiftDetail_rs.getCreated_at()));
        // The label gets the current participant count and the gift_people value from the reply.
        tvJoinedPersonCount.setText(getString(R.string.string_int_int_string_code, "参与用户(", get_user_list.size(), myGiftDetail_rs.getGift_people(), "）"));
        String status = myGiftDetail_rs.getStatus();
        String time = myGiftDetail_rs.getLast_time();
        // On the first load reTakeBackGift is still null here because the footer is built after
        // the header, so this hide is skipped and initGiftStatues does it; on a reload it still
        // refers to the previous footer's view.
        if (status.equals("complete")) {
            time = getString(R.string.rush_is_over);
            tvRemainTime.setText(time);
            if (reTakeBackGift != null){
                reTakeBackGift.setVisibility(View.GONE);
            }
        } else {
            String last = "剩余送礼时间"+ time;
            // The colored range starts at 6, the length of the six-character prefix, so only the
            // appended time text takes color33.
            SpannableString spannableString = SpannableUtil.setTvColor(last, R.color.color33, 6, last.length());
            tvRemainTime.setText(spannableString);
        }

        // The image fragment sits in the container id of the layout; the container inside the
        // header is hidden when images are null or empty.
        GiftDetailDialoPhotoGfitFg fg = (GiftDetailDialoPhotoGfitFg) getSupportFragmentManager().findFragmentById(R.id.container);
        View fgView = headerView.findViewById(R.id.container);
        images = myGiftDetail_rs.getImages();
        if (images != null) {
            if (images.size() > 0) {
                // A Gson round trip turns this reply's image beans into GiftDetail_Rs.ImagesBean,
                // the type that prepareData takes.
                String imgesJson = MyApplicaiton.get().getGson().toJson(images);
                List<GiftDetail_Rs.ImagesBean> imagesBeanList = MyApplicaiton.get().getGson().fromJson(imgesJson, new TypeToken<List<GiftDetail_Rs.ImagesBean>>(){}.getType());
                fg.prepareData(imagesBeanList);
            } else {
                fgView.setVisibility(View.GONE);
            }
        } else {
            fgView.setVisibility(View.GONE);
        }


    }


    private void initFooterView(View footerView) {
        reTakeBackGift = (RelativeLayout) footerView.findViewById(R.id.re_take_back_gift);
        // This local shadows the injected field and refers to the footer's nested list, not the
        // main one.
        RecyclerView mRecyclerview = (RecyclerView) footerView.findViewById(R.id.mRecyclerview);
        // The footer gets its own adapter over hello_user_list with a separate avatar click
        // handler.
        MyGiftDetailFooterAdapter footerAdapter = new MyGiftDetailFooterAdapter(R.layout.item_my_gift_detail_footer, hello_user_list);
        GridLayoutManager manager = new GridLayoutManager(MyGiftDetailActivity.this, 1);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setAdapter(footerAdapter);

        footerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_user_logo:
                        if (hello_user_list!=null) {
                            int uid = hello_user_list.get(position).getUid();
                            if (uid == 0) return;
                            CommonUtil.get().goUserDetailActivity(MyGiftDetailActivity.this,uid);
                        }
                        break;
                }
            }
        });

        if (hello_user_list == null || hello_user_list.isEmpty()) {
            View notDataView = getLayoutInflater().inflate(R.layout.item_dynamic_nomar, null);
            footerAdapter.setEmptyView(notDataView);
        }
    }

    /**
     * 显示确认送礼给某人否弹窗
     *
     * @param getUserListBean
     */
    private void showSureDialog(MyGiftDetail_Rs.GetUserListBean getUserListBean) {
        View dialogCenterView = LayoutInflater.from(MyApplicaiton.get()).inflate(R.layout.dialog_center_true_or_false, null);
        // Confirming calls giveGift with the participant that MyHandler picked from position.
        GifDialogUtil.get(this).get().showSureSendGiftDialog(dialogCenterView, "确认将该礼品送给TA吗？", null, "取消", "确认", new GifDialogUtil.OnDialogClikListenner() {
            @Override
            public void sure(String sex) {
                giveGift(getUserListBean);
            }
        });
    }

    private void showNoBackGiftChance() {
        // An information-only dialog; its click callback is empty, so no request follows.
        GifDialogUtil.get(this).get().showBaseDialog(1, "抱歉！当月申请退礼次数已用完，\n不可再退礼～", null, null, null, false, new GifDialogUtil.OnClickListenner() {
            @Override
            public void onViewClick(int viewId) {

            }
        });
    }

    private void showTakeBackGiftDialog() {
        View dialogCenterView = LayoutInflater.from(MyApplicaiton.get()).inflate(R.layout.dialog_center_true_or_false, null);
        GifDialogUtil.get(this).get().showSureSendGiftDialog(dialogCenterView, "是否要退回礼品？", getString(R.string.string_int_string_code, "你当月还可申请退回", myGiftDetail_rs.getOut_num(), "次"), "取消", "确定退回", new GifDialogUtil.OnDialogClikListenner() {
            @Override
            public void sure(String sex) {
                backGift(gift_list_id);
            }
        });
    }


    /**
     * 获取详情
     */
    public void getGiftDetail(int gift_list_id) {
        BaseGiftModel_Rq myGiftDetail_rq = new BaseGiftModel_Rq(gift_list_id);
        // Parses the whole reply string into myGiftDetail_rs and posts PREPARE_DATA_SUCCEED; on
        // error only a toast appears, initAdapter does not run and any earlier data stays. The
        // myHandler check drops replies that arrive after onDestroy.
        InterfaceMethods.requestGiftMyDetail(myGiftDetail_rq, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                LogUtils.d("click", "详情页面网络回调");
                myGiftDetail_rs = MyApplicaiton.get().getGson().fromJson(resposeStr, MyGiftDetail_Rs.class);
                if (myHandler != null) {
                    myHandler.sendSucessMessage(PREPARE_DATA_SUCCEED);
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }

    /**
     * 送礼
     */
    public void giveGift(MyGiftDetail_Rs.GetUserListBean getUserListBean) {
        showDefaultLoadDialog();
        int gift_list_id = getUserListBean.getUid();
        GiveGiftSomeOne_Rq model = new GiveGiftSomeOne_Rq();
        // The list id comes from the field, not the local above; the uid names the recipient.
        model.setList_id(this.gift_list_id);
        model.setUid(getUserListBean.getUid());
        InterfaceMethods.giveGift(model, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                ToastUtils.showLayoutToast(MyGiftDetailActivity.this, "送礼成功");
                if (myHandler != null) {
                    // The raw reply is passed on so the handler can read it as a chat message.
                    myHandler.sendSucessMessage(resposeStr, GIVE_GIFT_SUCCEED);
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                CommonUtil.get().showNetWorkErrorToast(respose);
                if (myHandler != null) {
                    myHandler.sendSucessMessage(BACK_GIFT_ERROR);
                }
            }
        });
    }


    /**
     * 退回礼品
     */
    private void backGift(int gift_list_id) {
        showDefaultLoadDialog();
        InterfaceMethods.backGift(gift_list_id, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                if (myHandler != null) {
                    // Passes the reply's lang value for the handler to show to the user.
                    myHandler.sendSucessMessage(respose.getLang(), BACK_GIFT_SUCCEED);
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                if (myHandler != null) {
                    myHandler.sendSucessMessage(BACK_GIFT_ERROR);
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reads the extra again only for logging; nothing reloads here.
        int giftListId = getIntent().getIntExtra(getString(R.string.gift_list_id), -1);
        LogUtils.showLog(giftListId+ "onRestart"+"-------");
    }

    @Override
    public void onRefreshStatus(int id) {
        // Reloads only when the reported id is the gift on screen, but forwards to refreshListnner
        // for every id.
        if (id == gift_list_id) {
            refresh(id);
        }
        if (refreshListnner!=null) {
            refreshListnner.onRefreshState();
        }
    }

    @Override
    public void goDetail(int id) {
        LogUtils.showLog(gift_list_id+ "---------goDetail"+id);
        // The same id needs no reload; another id turns this screen into that gift's detail.
        if (gift_list_id == id) {
            return;
        }else {
            refresh(id);
        }
    }

    private void refresh(int id) {
        // Old header and footer are removed because initAdapter adds them again; gift_list_id
        // changes before the request so later give and take-back calls use the new id.
        if (mRecyclerview != null) {
            mRecyclerview.removeAllViews();
        }
        if (giftDetailAdapter!=null) {
            giftDetailAdapter.removeAllFooterView();
            giftDetailAdapter.removeAllHeaderView();
        }
        gift_list_id = id;
        getGiftDetail(id);
    }

    static class MyHandler extends TaskHandler<MyGiftDetailActivity> {
        public MyHandler(MyGiftDetailActivity object) {
            super(object);
        }

        @Override
        public void onTaskOk(MyGiftDetailActivity activity, Message msg) {
            super.onTaskOk(activity, msg);
            // Dispatches on msg.arg1; for codes that carry a payload it is read from msg.obj.
            switch (msg.arg1) {
                case PREPARE_DATA_SUCCEED:
                    activity.initAdapter();
                    break;
                case ITEM_CHILD_CLICK:
                    activity.position = (Integer) msg.obj;
                    if (activity.get_user_list == null)return;
                    // The status check repeats the click handler's test and also guards against a
                    // null status.
                    String status = activity.get_user_list.get(activity.position).getStatus();
                    if (status!=null) {
                        if (status.equals("pending")) {
                            activity.showSureDialog(activity.get_user_list.get(activity.position));
                        }
                    }
                    break;
                case GIVE_GIFT_SUCCEED:
                    String resultStr = (String) msg.obj;
                    if (!TextUtils.isEmpty(resultStr)) {
                        // A non-empty reply is handled as a chat message: it is saved and passed
                        // to SocketMsgManager with a title built from its type and sender.
                        ChatAsdfMsg_Receive msg_receive = MyApplicaiton.get().getGson().fromJson(resultStr, ChatAsdfMsg_Receive.class);
                        SaveMsgUtil.get().initSaveMsgBean(msg_receive);
                        SocketMsgManager.get().isForeground2(msg_receive, CommonUtil.get().getUnreadMsgTitle(msg_receive.getType(), msg_receive.getFrom_id()));
                    }
                    if (activity.get_user_list != null) {
                        // The chosen participant becomes wait_get and all others notget; e.g. with
                        // 3 participants and position 1 the statuses become notget, wait_get,
                        // notget.
                        for (int i = 0; i < activity.get_user_list.size(); i++) {
                            if (i == activity.position) {
                                activity.get_user_list.get(activity.position).setStatus("wait_get");
                            }else {
                                activity.get_user_list.get(i).setStatus("notget");
                            }
                        }
                        if (activity.giftDetailAdapter!=null) {
                            activity.giftDetailAdapter.notifyDataSetChanged();
                        }
                    }
                    // After giving, the remaining-time text shows the finished text and take-back
                    // is hidden; tvRemainTime is used without a null check, so it must have been
                    // set by initHeaderView.
                    activity.tvRemainTime.setText(activity.getString(R.string.rush_is_over));
                    if (activity.reTakeBackGift != null) {
                        activity.reTakeBackGift.setVisibility(View.GONE);
                    }

                    if (refreshListnner!=null) {
                        refreshListnner.onRefreshState();
                    }
                    break;
                case BACK_GIFT_SUCCEED:
                    String lang = (String) msg.obj;
                    // The lang value from the take-back reply is handed to showLng.
                    CommonUtil.get().showLng(lang);
                    if (activity.tvRemainTime != null) {
                        activity.tvRemainTime.setText(activity.getString(R.string.rush_is_over));
                    }
                    if (activity.reTakeBackGift != null) {
                        activity.reTakeBackGift.setVisibility(View.GONE);
                    }
                    if (refreshListnner!=null) {
                        refreshListnner.onRefreshState();
                    }
                    // Every participant becomes notget after a take-back; a null list returns
                    // early, after the listener has already been told.
                    if (activity.get_user_list == null)return;
                    for (int i = 0; i < activity.get_user_list.size(); i++) {
                        activity.get_user_list.get(i).setStatus("notget");
                    }
                    if (activity.giftDetailAdapter!=null)
                    activity.giftDetailAdapter.notifyDataSetChanged();

                    break;
                case BACK_GIFT_ERROR:

                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myHandler != null) {
            // Drops queued messages and nulls the handler; network callbacks check myHandler, so
            // replies that arrive later do nothing.
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
    }

    /**
     * Implemented by whoever registers through addOnRefreshListnner, to hear that the state of a
     * gift changed.
     */
    public interface OnRefreshListnner{
        void onRefreshState();
    }
}
