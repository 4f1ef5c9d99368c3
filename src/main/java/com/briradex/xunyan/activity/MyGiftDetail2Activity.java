/*
 * Loads the detail of one gift, chosen by the list id in the launching intent, and lets the owner
 * pick a participant from a gallery fragment and give the gift to them. onCreate binds views,
 * creates the handler, reads the id and calls initData, which starts the detail request. The
 * detail callback only stores the parsed result and posts a message; MyHandler then fills the page
 * and wires the gallery, so view setup happens in onTaskOk rather than in the callback. A
 * successful gift sends a second message that marks the status as sent and posts a BaseEvent.
 */
package com.briradex.xunyan.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.customview.GifDialogUtil;
import com.briradex.xunyan.eventbus.BaseEvent;
import com.briradex.xunyan.fragment.GalleryPhotoFg;
import com.briradex.xunyan.model.requestmodel.BaseGiftModel_Rq;
import com.briradex.xunyan.model.requestmodel.GiveGiftSomeOne_Rq;
import com.briradex.xunyan.model.resultmodel.MyGiftDetail_Rs2;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.SpannableUtil;
import com.briradex.xunyan.utils.TimeUtils;
import com.briradex.xunyan.utils.ToastUtils;
import com.briradex.xunyan.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MyGiftDetail2Activity extends BaseActivity {

    ImageView ivGift;
    TextView tvGiftCount;
    TextView tv_yxq;
    TextView tvGiftName;
    TextView tvContent;
    TextView tvAddress;
    TextView tvTime;
    TextView tv_wait_send_status;
    TextView tv_status;
    RelativeLayout layoutGiftItemBotton;
    TextView tvParticipateUser;
    TextView tvGiftOfTime;
    ImageView ivPhoto;
    TextView tvUserName;
    ImageView ivStatuesImg;
    TextView tvAge;
    TextView tvStar;
    TextView tvDistance;
    LinearLayout layout_address;
    LinearLayout layoutBottom;
    LinearLayout layout_content;
    RelativeLayout layout_not_data;
    ImageView iv_not_data;
    TextView tv_not_data_hint;
    RelativeLayout layoutItem;
    CardView layoutCardView;
    /**
     * 赠送礼物成功的消息标识
     */
    public static final int GIVE_GIFT_SUCCEED = 2;
    /**
     * 这是从网络过来的详情数据
     */
    private MyGiftDetail_Rs2 myGiftDetail_rs;
    /**
     * Starts as an empty list in initData and is replaced by the response's user list, which may
     * be null.
     */
    private List<MyGiftDetail_Rs2.UserBean> user;
    /**
     * 通过intent传入的list_id
     */
    private int gift_list_id;
    /**
     * Created in onCreate before get_intent and initData, so it already exists when the detail
     * request is sent.
     */
    private MyHandler myHandler;
    /**
     * Looked up only when the detail message is handled, so it stays null until then; sendGift
     * checks it before use.
     */
    private GalleryPhotoFg galleryPhotoFg;

    /**
     * 赠送礼物
     *
     * @param userBean
     */
    private void sendGift(final MyGiftDetail_Rs2.UserBean userBean) {
        // The request pairs the chosen user's uid with the same list id the detail was loaded for.
        GiveGiftSomeOne_Rq giveGiftSomeOne_rq = new GiveGiftSomeOne_Rq();
        giveGiftSomeOne_rq.setUid(userBean.getUid());
        giveGiftSomeOne_rq.setList_id(gift_list_id);
        InterfaceMethods.giveGift(giveGiftSomeOne_rq, new NetworkRequest.OnResultListnner() {

            @Override
            public void onSucceed(BaseRespose bean, String resultStr) {
                ToastUtils.showLayoutToast(MyGiftDetail2Activity.this, "送礼成功");
                if (galleryPhotoFg!=null) {
                    // On success the gallery is handed the user who received the gift through
                    // setAdapterData before the status message is queued.
                    galleryPhotoFg.setAdapterData(userBean);
                }
                if(myHandler!=null){
                    myHandler.sendSucessMessage(resultStr,GIVE_GIFT_SUCCEED);
                }
            }

            @Override
            public void onError(BaseRespose bean) {
                // An error only shows a toast; the status text and the gallery stay as they were.
                CommonUtil.get().showNetWorkErrorToast(bean);
            }
        });
    }

    /**
     * 初始化页面内容
     */
    private void initPageData() {
        // Hides the card's bottom bar and shows the name and address rows; any value that comes
        // back empty leaves that view with the text the layout already gave it.
        layoutGiftItemBotton.setVisibility(View.GONE);
        //页面基本初始化数据
        String image = myGiftDetail_rs.getImage();
        if (!TextUtils.isEmpty(image)) {
            GlideUtils.initNoDefaultImg(image, ivGift);
        }
        // The quantity is prefixed with x, so a quantity of 3 shows as x3, and the text is passed
        // to SpannableUtil with the two ARGB colours.
        tvGiftCount.setText(SpannableUtil.getRadiusGradientSpan("x" + myGiftDetail_rs.getQuantity(), 0xffff53fd, 0xff34bfff));
        tvGiftName.setVisibility(View.VISIBLE);
        String name = myGiftDetail_rs.getName();
        if (!TextUtils.isEmpty(name)) {
            tvGiftName.setText(name);
        }
        String message = myGiftDetail_rs.getMessage();
        if (!TextUtils.isEmpty(message)) {
            tvContent.setText(message);
        }
        tvAddress.setVisibility(View.VISIBLE);
        layout_address.setPadding(0, 0, 0, UIUtils.dp2px(this, 10.0F));
        String city = myGiftDetail_rs.getCity();
        String area = myGiftDetail_rs.getArea();
        // Both parts are needed: city A with area B shows A.B, while a missing city or area leaves
        // the address text unchanged.
        if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(area)) {
            tvAddress.setText(city + "." + area);
        }
        tv_yxq.setVisibility(View.GONE);
        tvTime.setText(TimeUtils.getDateToString(myGiftDetail_rs.getCreated_at()));
        String status = myGiftDetail_rs.getStatus();
        // Only wait_send and send change the text and colour; any other non-empty status still
        // makes the view visible with the background but keeps its previous text.
        if (!TextUtils.isEmpty(status)) {
            tv_status.setVisibility(View.VISIBLE);
            if (status.equals("wait_send")) {
                tv_status.setText("待送出");
                tv_status.setTextColor(getResources().getColor(R.color.color_FCFE40));
            } else if (status.equals("send")) {
                tv_status.setText("已送出");
                tv_status.setTextColor(getResources().getColor(R.color.white));
            }
            tv_status.setBackgroundResource(R.drawable.bg_color877480__stroke_1_color30000000_topright_bottomleft_radius3);
        }
        int get_num = myGiftDetail_rs.getGet_num();
        // The label and get_num are formatted through the string_int_code resource; a get_num of 0
        // hides tvGiftOfTime.
        tvParticipateUser.setText(getString(R.string.string_int_code, "参与用户：", get_num));
        if (get_num == 0) {
            tvGiftOfTime.setVisibility(View.GONE);
        } else {
            tvGiftOfTime.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_my_gift_detail2);
        ButterKnife.inject(this);
        setWhiteToobar("我的礼品");
        myHandler = new MyHandler(this);

        // get_intent must run before initData, because getGiftDetail sends the list id it stores.
        get_intent();
        initData();
    }

    private void get_intent() {
        // Falls back to -1 when the extra is missing, and that value is still sent with the detail
        // request.
        gift_list_id = getIntent().getIntExtra(getString(R.string.gift_list_id), -1);
    }

    @Override
    public void initData() {
        super.initData();
        user = new ArrayList<>();

        getGiftDetail(gift_list_id);
    }

    /**
     * Receives the messages posted by the network callbacks and handles each one on the activity
     * given to TaskHandler, switching on msg.arg1: 0 is the code getGiftDetail sends for a loaded
     * detail, and GIVE_GIFT_SUCCEED, which is 2, is the code sendGift sends for a completed gift.
     */
    static class MyHandler extends TaskHandler<MyGiftDetail2Activity> {

        public MyHandler(MyGiftDetail2Activity object) {
            super(object);
        }

        @Override
        public void onTaskOk(final MyGiftDetail2Activity myGiftDetailActivity, Message msg) {
            super.onTaskOk(myGiftDetailActivity, msg);
            switch (msg.arg1) {
                case 0:
                    // A message with code 0 changes nothing unless the parsed detail is present.
                    if (myGiftDetailActivity.myGiftDetail_rs != null) {
                        myGiftDetailActivity.initPageData();

                        myGiftDetailActivity.user = myGiftDetailActivity.myGiftDetail_rs.getList();
                        //当用户数据为空时
                        if (myGiftDetailActivity.user == null || myGiftDetailActivity.user.isEmpty()) {
                            // A null or empty user list swaps the content area for the empty-state
                            // image and hint; the gallery below is still handed that same list.
                            myGiftDetailActivity.layout_not_data.setVisibility(View.VISIBLE);
                            myGiftDetailActivity.layout_content.setVisibility(View.GONE);
                            GlideUtils.initNoDefaultResImg(R.mipmap.ic_gift_detail_not_data, myGiftDetailActivity.iv_not_data);
                            myGiftDetailActivity.tv_not_data_hint.setText("暂无人抢你的礼品，请耐心等候～");
                        } else {
                            myGiftDetailActivity.layout_not_data.setVisibility(View.GONE);
                            myGiftDetailActivity.layout_content.setVisibility(View.VISIBLE);
                        }

                        // The fragment with id fg_gallery_photo is looked up each time a detail
                        // message is handled, then given the user list and a listener that ties
                        // its centre item to this activity.
                        myGiftDetailActivity.galleryPhotoFg = (GalleryPhotoFg) myGiftDetailActivity.getSupportFragmentManager().findFragmentById(R.id.fg_gallery_photo);
                        myGiftDetailActivity.galleryPhotoFg.setUserData(myGiftDetailActivity.user);
                        myGiftDetailActivity.galleryPhotoFg.setUserDataListenter(new GalleryPhotoFg.OnUserDataListenter() {
                            @Override
                            public void centerItemSelection(MyGiftDetail_Rs2.UserBean userBean) {
                                //位于中间的item被选中时，将用户的信息显示出来
                                myGiftDetailActivity.setUserDetail(userBean);

                            }

                            @Override
                            public void centerItemClick(final MyGiftDetail_Rs2.UserBean userBean) {
                                //点击中间的item
                                View dialogCenterView = LayoutInflater.from(myGiftDetailActivity).inflate(R.layout.dialog_center_true_or_false, null);
                                // The gift is sent only from the dialog's confirm callback, so
                                // cancelling sends nothing; the centre item's user is final so
                                // that callback can use it.
                                GifDialogUtil.get(myGiftDetailActivity).get().showSureSendGiftDialog(dialogCenterView, "确认将该礼品送给TA吗", null, "取消", "确定", new GifDialogUtil.OnDialogClikListenner() {
                                    @Override
                                    public void sure(String str) {
                                        //点击确定时
                                        myGiftDetailActivity.sendGift(userBean);
                                    }
                                });
                            }
                        });
                    }

                    break;
                case GIVE_GIFT_SUCCEED:
                    // Posts BaseEvent(0) through EventUtils and then shows the status as sent in
                    // white; the result string carried by this message is not read.
                    EventUtils.postEvent(new BaseEvent(0));
                    //送礼成功
                    myGiftDetailActivity.tv_status.setText("已送出");
                    myGiftDetailActivity.tv_status.setTextColor(myGiftDetailActivity.getResources().getColor(R.color.white));
                    break;
            }
        }
    }

    /**
     * 设置中间item的用户数据
     *
     * @param userBean
     */
    private void setUserDetail(MyGiftDetail_Rs2.UserBean userBean) {
        String photo = userBean.getLogo();
        if (!TextUtils.isEmpty(photo)) {
            GlideUtils.initNoDefaultImg(photo, ivPhoto);
        }
        String nickname = userBean.getNickname();
        if (!TextUtils.isEmpty(nickname)) {
            tvUserName.setText(nickname);
        }
        double is_real = userBean.getIs_real();
        double id_check = userBean.getId_check();
        //设置认证情况
        ivStatuesImg.setVisibility(View.VISIBLE);
        // is_real takes priority: a user with is_real 1 gets the ic_human icon even when id_check
        // is also 1, and with neither equal to 1 the icon is hidden.
        if (is_real == 1) {
            GlideUtils.initNoDefaultResImg(R.mipmap.ic_human, ivStatuesImg);
        } else if (id_check == 1) {
            GlideUtils.initNoDefaultResImg(R.mipmap.ic_is_check, ivStatuesImg);
        } else {
            ivStatuesImg.setVisibility(View.GONE);
        }
        // Age and distance are always written, while photo, nickname and star are updated only
        // when their value is non-empty.
        tvAge.setText(String.valueOf(userBean.getAge()));
        String star = userBean.getStar();
        if (!TextUtils.isEmpty(star)) {
            tvStar.setText(star);
        }
        tvDistance.setText(userBean.getLocation() + "km");
    }

    /**
     * 获取礼品详情页面
     */
    public void getGiftDetail(int gift_list_id) {
        BaseGiftModel_Rq myGiftDetail_rq = new BaseGiftModel_Rq();
        myGiftDetail_rq.setList_id(gift_list_id);
        InterfaceMethods.requestGiftMyDetail(myGiftDetail_rq, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose bean, String resultStr) {
                LogUtils.d("click", "详情页面网络回调");
                // The raw result string is parsed with the application's Gson into
                // MyGiftDetail_Rs2 and stored, and the views are filled later by the handler
                // rather than here.
                myGiftDetail_rs = MyApplicaiton.get().getGson().fromJson(resultStr, MyGiftDetail_Rs2.class);

                if (myHandler != null) {
                    myHandler.sendSucessMessage(0);
                }
            }

            @Override
            public void onError(BaseRespose bean) {
                // On error nothing is parsed and no message is sent, so the page stays unfilled.
                CommonUtil.get().showNetWorkErrorToast(bean);
            }
        });
    }
}
