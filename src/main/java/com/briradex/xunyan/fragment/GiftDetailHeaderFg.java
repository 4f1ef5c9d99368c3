/*
 * Shows the header of one gift's detail screen: the profile of the response's user, the gift, its
 * message, place and time, and a status line. A caller passes a gift list id to prepareData, which
 * sends a detail request with the app's current latitude and longitude. The success callback
 * parses the JSON into model and posts a message to MyHandler, whose onTaskOk calls initGiftDetail
 * to fill the views. initGiftDetail also hands any images to a child photo fragment, reports the
 * model to a single static listener and sets the status title.
 */
package com.briradex.xunyan.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseFg;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.model.requestmodel.GiftDetail_Rq;
import com.briradex.xunyan.model.resultmodel.GiftDetail_Rs;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.SpannableUtil;

import java.util.List;

public class GiftDetailHeaderFg extends BaseFg {
    TextView tvUserName;
    ImageView ivUserGrade;
    LinearLayout lin;
    TextView tvIdOrAddress;
    ImageView ivSignature;
    TextView tvSignature;
    CardView mCardView;
    RelativeLayout reBg;
    ImageView ivGift;
    TextView tvGiftName;
    TextView tvGiftCount;
    TextView tvContent;
    RelativeLayout re;
    TextView tvAddress;
    TextView tvTime;
    ImageView ivUserLogo;
    TextView tvAge;
    ImageView ivBg;
    ImageView ivUserLogoBg;
    TextView tvGiftTitle;
    /**
     * Id of the gift list entry to load. prepareData sets it and getGiftDetail reads it when it
     * builds the request.
     */
    private int gift_list_id;

    /**
     * Created in onCreateView and nulled in onDestroyView, so a non-null handler means the
     * fragment can still take UI updates.
     */
    private MyHandler handler;
    /**
     * Parsed response of the last successful request, written in the network callback.
     * initGiftDetail, onViewClicked and initGiftStatues read it; it stays null until the first
     * success.
     */
    private GiftDetail_Rs model;
    private static final int PREPARE_GIFT_DETAIL_SUCCEED = 0;
    private View view;
    /**
     * Static, so one listener is shared by every instance and outlives the fragment; each
     * addOnGiftStatueListenner call replaces the previous one.
     */
    private static OnGiftStatueListenner onGiftStatueListenner;
    private GiftDetail_Rs.UserBean user;
    private List<GiftDetail_Rs.ImagesBean> images;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fg_gift_detail_header, null);
        ButterKnife.inject(this, view);
        handler = new MyHandler(this);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Dropping queued messages means a response that was already posted never reaches
            // initGiftDetail, which would otherwise touch the nulled view fields.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When onDestroyView has already run, handler is null here and this block is skipped.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void initData() {
        super.initData();

    }

    /**
     * Entry point for loading a gift. A call made before onCreateView still sends the request, but
     * its result is dropped because handler is still null. Each later call starts a new request,
     * and each success overwrites model.
     */
    public void prepareData(int gift_list_id) {
        if (images != null) {
            images.clear();
        }
        this.gift_list_id = gift_list_id;
        getGiftDetail();
    }

    /**
     * Runs through MyHandler after a response has been parsed, and requires model, its user and
     * that user's noble entry to be non-null.
     */
    private void initGiftDetail() {
        user = model.getUser();
        GiftDetail_Rs.UserBean.NobleBean noble = user.getNoble();
        GlideUtils.initCircleImg(user.getLogo(), ivUserLogo);
        tvAge.setText(String.valueOf(user.getAge()));
        tvUserName.setText(user.getNickname());

        GlideUtils.initDefaultImg(noble.getIcon_sm(), ivUserGrade);
        noble.getNoble_border();
        GlideUtils.initNoDefaultImg(noble.getNoble_border(),ivBg);
        GlideUtils.initNoDefaultImg(noble.getHead_border(),ivUserLogoBg);
        // The ID and location line is filled only when is_show_user is 1; otherwise it keeps the
        // layout's text. A user_num of 0 shows no ID. For example, city A with district B gives
        // the format arguments A and .B, while user_num 57 gives "ID:57 | " and A.B.
        if (model.getIs_show_user() == 1) {
            if (user.getUser_num() == 0) {
                tvIdOrAddress.setText(getString(R.string.string_string_code, user.getAdder_city(), "." + user.getAdder_district()));
            } else {
                tvIdOrAddress.setText(getString(R.string.string_string_code, "ID:" + user.getUser_num() + " | ", user.getAdder_city() + "." + user.getAdder_district()));
            }
        }
        tvSignature.setText(user.getSign());

        GlideUtils.initDefaultImg(model.getUrl() + model.getImage(), ivGift);
        tvGiftName.setText(model.getGift_name());
        tvGiftCount.setText(getString(R.string.string_int_code, "x", model.getQuantity()));

        CommonUtil.get().setCharSequence(tvContent, model.getMessage());
        tvAddress.setText(model.getAdder_street());

        String last_time = model.getCreated_at();
        tvTime.setText(last_time);
        // A sex of 1 selects the boy background; any other value, including 0, gets the girl
        // background.
        if (user.getSex() == 1) {
            tvAge.setBackgroundResource(R.drawable.bg_gift_detail_age_boy);
        } else {
            tvAge.setBackgroundResource(R.drawable.bg_gift_detail_age_girl);
        }

        // The child photo fragment is found by the container id. When images is null nothing
        // changes here, and when the list is empty the container is hidden. Nothing here makes it
        // visible again, so the container stays hidden for later loads into the same view.
        GiftDetailDialoPhotoGfitFg giftDetailDialoPhotoGfitFg = (GiftDetailDialoPhotoGfitFg) getChildFragmentManager().findFragmentById(R.id.container);
        images = model.getImages();
        if (images != null) {
            if (images.size() > 0) {
                giftDetailDialoPhotoGfitFg.prepareData(images);
            } else {
                view.findViewById(R.id.container).setVisibility(View.GONE);
            }
        }
        if (onGiftStatueListenner != null) {
            onGiftStatueListenner.onStatueResult(model);
        }

        initGiftStatues(model);

    }

    public static void addOnGiftStatueListenner(OnGiftStatueListenner listnner) {
        onGiftStatueListenner = listnner;
    }

    public interface OnGiftStatueListenner {
        void onStatueResult(GiftDetail_Rs model);
    }

    /**
     * Reads the location from the application object at call time. On error it only shows a toast
     * and leaves the current views and model unchanged.
     */
    public void getGiftDetail() {
        BDLocation myLocation = MyApplicaiton.get().getMyLocation();
        GiftDetail_Rq giftDetail_rq = new GiftDetail_Rq(gift_list_id, myLocation.getLatitude(), myLocation.getLongitude());
        InterfaceMethods.requestGiftDetail(giftDetail_rq, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                model = MyApplicaiton.get().getGson().fromJson(resposeStr, GiftDetail_Rs.class);
                // the handler is gone once the fragment's view has been destroyed
                if (handler != null) {
                    handler.sendSucessMessage(null, PREPARE_GIFT_DETAIL_SUCCEED);
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                CommonUtil.get().showResultToase(respose);
            }
        });
    }

    /**
     * Opening the profile needs a loaded user with a non-zero uid and an is_show_user value other
     * than 0. Before the first load, user is null and the tap is ignored.
     */
    public void onViewClicked() {
        if (user == null || user.getUid() == 0) {
            return;
        }
        if (model.getIs_show_user() == 0) {
            return;
        }
        CommonUtil.get().goUserDetailActivity(MyApplicaiton.get(), user.getUid());
    }


    static class MyHandler extends TaskHandler<GiftDetailHeaderFg> {

        public MyHandler(GiftDetailHeaderFg object) {
            super(object);
        }

        @Override
        public void onTaskOk(GiftDetailHeaderFg giftDetailHeaderFg, Message msg) {
            super.onTaskOk(giftDetailHeaderFg, msg);
            // Dispatches on msg.arg1 against PREPARE_GIFT_DETAIL_SUCCEED, the only case it
            // handles; any other value is ignored.
            switch (msg.arg1) {
                case PREPARE_GIFT_DETAIL_SUCCEED:
                    giftDetailHeaderFg.initGiftDetail();
                    break;
            }
        }

    }

    /**
     * Builds the status title from get_status; a status that matches no case leaves tvGiftTitle
     * unchanged. In every case except pending, the nickname is coloured with color64 starting at
     * index 3, because each prefix before it is three characters long. With the nickname abcd, the
     * arguments are 3 and 7.
     */
    private void initGiftStatues(GiftDetail_Rs model) {
        String statusTitle;
        String statues = model.getGet_status();
        String nickName = model.getUser().getNickname();
        switch (statues) {
            case "pending":
                //礼物还没发放
                statusTitle = "礼品还未发放，请耐心等候~";
                tvGiftTitle.setText(statusTitle);
                break;
            case "wait_get":
                //恭喜你XXX选了你收礼
                statusTitle = "恭喜你" + nickName + "选了你收礼~";
                SpannableString spannableString = SpannableUtil.setTvColor(statusTitle, R.color.color64, 3, 3 + nickName.length());
                tvGiftTitle.setText(spannableString);
                break;
            case "get":
                //已接收XXX送你的礼品~
                statusTitle = "已接收" + nickName + "送你的礼品~";
                SpannableString spannableString1 = SpannableUtil.setTvColor(statusTitle, R.color.color64, 3, 3 + nickName.length());
                tvGiftTitle.setText(spannableString1);
                break;
            case "notget":
                //抱歉，XXX未选你收礼~
                statusTitle = "抱歉，" + nickName + "未选你收礼~";
                SpannableString spannableString2 = SpannableUtil.setTvColor(statusTitle, R.color.color64, 3, 3 + nickName.length());
                tvGiftTitle.setText(spannableString2);
                break;
            case "reject":
                //已拒绝XXX送你的礼品~
                statusTitle = "已拒绝" + nickName + "送你的礼品~";
                SpannableString spannableString4 = SpannableUtil.setTvColor(statusTitle, R.color.color64, 3, 3 + nickName.length());
                tvGiftTitle.setText(spannableString4);
                break;
            case "expired":
                //抱歉，XXX送你的礼品已过期~
                statusTitle = "抱歉," + nickName + "送你的礼品已过期~";
                SpannableString spannableString5 = SpannableUtil.setTvColor(statusTitle, R.color.color64, 3, 3 + nickName.length());
                tvGiftTitle.setText(spannableString5);
                break;
        }
    }


}
