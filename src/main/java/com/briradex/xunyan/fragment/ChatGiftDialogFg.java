/*
 * Shows a centered dialog with three gift cards, a quantity picker, and close, more-gifts, send
 * and say-hello buttons. getInstance keeps one fragment behind a static weak reference and sets
 * its say-hello flag as an argument. onCreateView binds the layout, applies that flag and asks
 * CommonUtil for the gift list; the JSON reply builds the cards in initDialogView. Card taps and
 * the plus and minus buttons update the shared checkPoi and giftCount, which onViewClicked reads
 * to build a ChooseGiftModel for the static listener.
 */
package com.briradex.xunyan.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.eventbus.ChattingEvent;
import com.briradex.xunyan.model.general.ChooseGiftModel;
import com.briradex.xunyan.model.resultmodel.GiftGoodsList_Rs;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 发出礼物的封装类
 */
public class ChatGiftDialogFg extends DialogFragment {
    // Bound by ChatGiftDialogFg$$ViewInjector
    LinearLayout container;
    TextView btnMoreGift;
    TextView btnSendGiftNow;
    TextView btnSayHello;

    private View view;
    /**
     * Held weakly so the cached dialog can be collected once nothing else holds it; getInstance
     * then creates a new one.
     */
    private static WeakReference<ChatGiftDialogFg> chatGiftDialogFg;
    /**
     * Index of the highlighted card, written by card clicks and read by the send button.
     */
    private int checkPoi = 0;//选中第一个
    private List<View> viewList;
    private List<View> linButtomList;
    private List<View> tvTopList;
    private List<TextView> tvGiftCountList;
    /**
     * Quantity of the selected gift; the minus button keeps it at 1 or more, and choosing another
     * card resets it to 1.
     */
    private int giftCount = 1;
    private List<GiftGoodsList_Rs.ListBean> list;
    private List<GiftGoodsList_Rs.ListBean.CommonListBean.GiftListBean> gift_list;
    /**
     * -1 until onCreateView reads the argument; only the value 0 shows the say-hello button.
     */
    private int isShowSayHello = -1;

    /**
     * One listener shared by every instance; addOnChooseGiftListnner replaces any earlier one, and
     * each use checks it for null.
     */
    public static OnChooseGiftListnner chooseGiftListnner;





    /**
     * Reuses the cached fragment while it is still reachable and otherwise creates one, then gives
     * it a new Bundle holding the flag. Callers receive the WeakReference itself and must call
     * get().
     */
    public static WeakReference<ChatGiftDialogFg> getInstance(int isShowSayHello) {

        if (chatGiftDialogFg == null || chatGiftDialogFg.get() == null) {
            chatGiftDialogFg = new WeakReference<ChatGiftDialogFg>(new ChatGiftDialogFg());
        }
        Bundle bundle = new Bundle();
        // The key is the text of R.string.is_show_hello, the same key onCreateView reads back.
        bundle.putInt(MyApplicaiton.get().getString(R.string.is_show_hello), isShowSayHello);
        chatGiftDialogFg.get().setArguments(bundle);
        return chatGiftDialogFg;
    }

    public static void addOnChooseGiftListnner(OnChooseGiftListnner onChooseGiftListnner) {
        chooseGiftListnner = onChooseGiftListnner;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_user_detail_send_gift, null);
        ButterKnife.inject(this, view);

        // Requires the arguments set by getInstance, because getArguments is read without a null
        // check.
        isShowSayHello = getArguments().getInt(MyApplicaiton.get().getString(R.string.is_show_hello));
        // Applied here so the button is right before any data arrives, and again at the end of
        // initDialogView.
        updateIsSayHello(isShowSayHello);
        getData();
        return view;
    }

    /**
     * 获得数据
     */
    private void getData() {
        // The cards are built only when this callback parses the reply with the app's Gson.
        CommonUtil.get().getGiftList(new CommonUtil.OnBaseMsgListenner() {
            /**
             * 回调方法
             *
             * @param result
             */
            @Override
            public void onResult(String result) {
                GiftGoodsList_Rs giftGoodsList_rs = MyApplicaiton.get().getGson().fromJson(result, GiftGoodsList_Rs.class);
                initDialogView(giftGoodsList_rs);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                if (chooseGiftListnner != null)
                    chooseGiftListnner.onClose();

                break;
            case R.id.btn_more_gift:
                dismiss();
                // More gifts does not use the listener; it dismisses and posts a ChattingEvent
                // with code 21 through EventUtils.
                EventUtils.postEvent(new ChattingEvent(21));
                break;
            case R.id.btn_send_gift_now:
                // Before the data arrives, or after onDestroy, gift_list is null and there is
                // nothing to send. checkPoi is always 0, 1 or 2.
                if (gift_list == null) {
                    break;
                }
                // Picks the gift at the selected card and pairs it with the current count; for
                // example, checkPoi 1 and giftCount 3 send the second gift with quantity 3 and
                // image url plus image.
                GiftGoodsList_Rs.ListBean.CommonListBean.GiftListBean giftListBeen = gift_list.get(checkPoi);
                ChooseGiftModel model = new ChooseGiftModel(giftListBeen.getGift_id(), giftListBeen.getName(), giftListBeen.getUrl() + giftListBeen.getImage(), giftCount, giftListBeen.getDes(), giftListBeen.getPrice());
                if (chooseGiftListnner != null)
                    chooseGiftListnner.onResult(model);
                dismiss();
                break;
            case R.id.btn_say_hello:
                if (chooseGiftListnner != null)
                    chooseGiftListnner.sayHello();
                dismiss();
                break;
        }
    }

    /**
     * Clears and drops the card view lists and the response data once the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewList != null) {
            viewList.clear();
            viewList = null;
        }
        if (linButtomList != null) {
            linButtomList.clear();
            linButtomList = null;
        }
        if (tvTopList != null) {
            tvTopList.clear();
            tvTopList = null;
        }
        if (tvGiftCountList != null) {
            tvGiftCountList.clear();
            tvGiftCountList = null;
        }
        if (list != null) {
            list.clear();
            list = null;
        }
        if (gift_list != null) {
            gift_list.clear();
            gift_list = null;
        }
    }

    /**
     * 初始化dialog数据
     */
    private void initDialogView(GiftGoodsList_Rs giftGoodsList_rs) {
        // This local shadows the bound container field and is found again in the inflated view.
        LinearLayout container = (LinearLayout) view.findViewById(R.id.container);
        viewList = new ArrayList<>();
        linButtomList = new ArrayList<>();
        tvTopList = new ArrayList<>();
        tvGiftCountList = new ArrayList<>();

        // Builds exactly three cards, so gift_list must hold at least three entries for
        // gift_list.get(i).
        for (int i = 0; i < 3; i++) {
            final int finalI = i;
            View view = getLayoutInflater().inflate(R.layout.item_dialog_user_detail_send_gift, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(5, 0, 5, 0);
            // Width 0 with weight 1 splits the row equally among the three cards, with 5-pixel
            // side margins.
            layoutParams.width = 0;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.weight = 1;
            view.setLayoutParams(layoutParams);
            container.addView(view);
            final TextView tvContentTop = (TextView) view.findViewById(R.id.tv_content_top);
            final ImageView ivGift = (ImageView) view.findViewById(R.id.iv_gift);
            final TextView tvGiftName = (TextView) view.findViewById(R.id.tv_gift_name);
            final TextView tvGiftCount = (TextView) view.findViewById(R.id.tv_gift_count);
            TextView tvGiftPrice = (TextView) view.findViewById(R.id.tv_gift_price);
            final LinearLayout btnCheck = (LinearLayout) view.findViewById(R.id.btn_check);
            final LinearLayout linButtom = (LinearLayout) view.findViewById(R.id.lin_buttom);
            tvTopList.add(tvContentTop);
            linButtomList.add(linButtom);
            viewList.add(btnCheck);
            tvGiftCountList.add(tvGiftCount);
            final TextView btnDelete = (TextView) view.findViewById(R.id.btn_delete);
            final TextView btnAdd = (TextView) view.findViewById(R.id.btn_add);
            // Only the card at checkPoi starts highlighted, with its count panel and top label
            // shown.
            if (i == checkPoi) {
                btnCheck.setBackgroundResource(R.drawable.bg_gift_detail_content);
                linButtom.setVisibility(View.VISIBLE);
                tvContentTop.setVisibility(View.VISIBLE);
                tvGiftCount.setText(getString(R.string.string_int_code, "x", giftCount));
                tvContentTop.setBackgroundResource(R.drawable.bg_message);
            }
            btnCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //取消选中
                    viewList.get(checkPoi).setBackgroundResource(R.drawable.bg_user_date_uncheck);
                    linButtomList.get(checkPoi).setVisibility(View.GONE);
                    tvTopList.get(checkPoi).setBackgroundResource(0);
                    tvGiftCountList.get(checkPoi).setText(getString(R.string.string_int_code, "x", 1));
                    //设置选中显示
                    btnCheck.setBackgroundResource(R.drawable.bg_gift_detail_content);
                    tvContentTop.setBackgroundResource(R.drawable.bg_message);
                    linButtom.setVisibility(View.VISIBLE);
                    //重置giftCount
                    giftCount = 1;
                    tvGiftCount.setText(getString(R.string.string_int_code, "x", giftCount));
                    // 记录选中Position
                    checkPoi = finalI;
                }
            });
            // Plus and minus share one giftCount across all cards but write the count into their
            // own card's label.
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    giftCount = giftCount + 1;
                    tvGiftCount.setText(getString(R.string.string_int_code, "x", giftCount));
                }
            });
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (giftCount > 1) {
                        giftCount = giftCount - 1;
                        tvGiftCount.setText(getString(R.string.string_int_code, "x", giftCount));
                    }
                }
            });
            //赋值
            list = giftGoodsList_rs.getList();


            gift_list = list.get(0).getCommon_list().get(0).getGift_list();


            // Card i shows gift i: an image loaded from url plus image, the name, and the price as
            // text.
            GiftGoodsList_Rs.ListBean.CommonListBean.GiftListBean bean = gift_list.get(i);
            GlideUtils.initDefaultImg(bean.getUrl() + bean.getImage(), ivGift);
            tvGiftName.setText(bean.getName());
            tvGiftPrice.setText(String.valueOf(bean.getPrice()));
        }
        LogUtils.showLog("是否显示打招呼按钮" + isShowSayHello);
        updateIsSayHello(isShowSayHello);
    }

    /**
     * Records the flag and shows the say-hello button only for 0. While btnSayHello is null,
     * before binding or after reset, the view is left unchanged.
     */
    public void updateIsSayHello(int isShowSayHello) {

        this.isShowSayHello = isShowSayHello;
        if (isShowSayHello == 0 && btnSayHello != null) {
            btnSayHello.setVisibility(View.VISIBLE);
        } else if (btnSayHello != null) {

            btnSayHello.setVisibility(View.GONE);
        }

    }

    /**
     * onResult fires on send, sayHello on say-hello, and onClose only on the close button.
     */
    public interface OnChooseGiftListnner {
        public void onResult(ChooseGiftModel model);

        void sayHello();

        void onClose();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Transparent window background, half dimming behind the dialog, and centered placement.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.5f;
        windowParams.gravity = Gravity.CENTER;
        window.setAttributes(windowParams);

        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Sized to 90% of the screen in each direction, so a 1080 by 1920 display gives 972 by
            // 1728.
            dialog.getWindow()
                    .setLayout(
                            (int) (dm.widthPixels * 0.9),
                            (int) (dm.heightPixels * 0.9));

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so later calls to updateIsSayHello leave the view alone.
        ButterKnife.reset(this);
    }
}
