/*
 * Shows the user's gold-coin balance, the next grade and a grid of top-up packages, and starts a
 * payment through the inherited createPay once a package, Alipay or WeChat, and agreement to the
 * recharge terms are settled. getPayRation requests the package data, parses it into topUp_rs and
 * posts PREPARE_DATA_SUCCEED to MyHandler, which calls ininDefault to fill the screen. A payment
 * result from onPayResult is posted as TOP_UP_SUCCEED. A "complete" status refreshes the balance,
 * notifies the static listener and MyFgEvent subscribers, and opens the order detail. A TopUpEvent
 * sets justUpdateGoldCoins, which turns every later fetch into a quiet refresh with no loading
 * dialog and no rebuilt grid.
 */
package com.briradex.xunyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.TopUpAdapter;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.customview.GifDialogUtil;
import com.briradex.xunyan.eventbus.MyFgEvent;
import com.briradex.xunyan.eventbus.TopUpEvent;
import com.briradex.xunyan.model.requestmodel.PayByZfbOrWx_Rq;
import com.briradex.xunyan.model.requestmodel.TopUpRq;
import com.briradex.xunyan.model.resultmodel.PayResult_Rs;
import com.briradex.xunyan.model.resultmodel.TopUp_Rs;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.SystemUtil;
import com.briradex.xunyan.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述    充值
 */

public class TopUpActivity extends PayActivity {
    @InjectView(R.id.tv_remaining_sum)
    TextView tvRemainingSum;
    @InjectView(R.id.tv_content)
    TextView tvContent;
    @InjectView(R.id.bg_toobar)
    RelativeLayout bgToobar;
    @InjectView(R.id.btn_back)
    ImageView btnBack;
    @InjectView(R.id.tv_left)
    TextView tvLeft;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.btn_right)
    ImageView btnRight;
    @InjectView(R.id.re_base_toobar)
    RelativeLayout reBaseToobar;
    @InjectView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @InjectView(R.id.iv_zfb_pay)
    ImageView ivZfbPay;
    @InjectView(R.id.btn_zfb_pay)
    RelativeLayout btnZfbPay;
    @InjectView(R.id.iv_wx_pay)
    ImageView ivWxPay;
    @InjectView(R.id.btn_wx_pay)
    RelativeLayout btnWxPay;
    @InjectView(R.id.btn_top_up)
    TextView btnTopUp;
    @InjectView(R.id.btn_agree)
    CheckBox btnAgree;
    @InjectView(R.id.re_bg)
    RelativeLayout reBg;

    private List<TopUp_Rs.ListBean> list;
    /**
     * Values carried in msg.arg1 so onTaskOk can tell a finished data load from a payment result.
     */
    private final static int PREPARE_DATA_SUCCEED = 0,TOP_UP_SUCCEED = 1;
    /**
     * Compared against TopUpEvent.getInstruct(), not against handler messages, so sharing the
     * value 0 with PREPARE_DATA_SUCCEED causes no clash.
     */
    public final static int UP_DATE_GOLD_COINS = 0;
    private MyHandler handler;

    /**
     * Sent to the server as the pay type and matched in canStartPay. getPayTypeName compares by
     * reference, which matches because payType is only ever assigned from these two fields.
     */
    private final String TYPE_ZFB = "alipay", TYPE_WX = "wechat";

    @Override
    public void onCreatOrderError() {
    }

    private TopUp_Rs topUp_rs;

    /**
     * Runs on the main thread. The flag is set before the fetch so that getPayRation skips the
     * loading dialog and ininDefault keeps the existing grid and selection. Nothing here sets it
     * back to false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(TopUpEvent event) {
        switch (event.getInstruct()) {
            case UP_DATE_GOLD_COINS:
                justUpdateGoldCoins = true;
                getPayRation();
                break;
        }
    }

    @Override
    public void onPayResult(Object object) {
        // The result is handed to MyHandler rather than handled inline, so both kinds of outcome
        // go through onTaskOk.
        super.onPayResult(object);
        handler.sendSucessMessage(object, TOP_UP_SUCCEED);
    }

    /**
     * Index into list of the chosen package; 0 matches the first item that initAdapter marks as
     * checked.
     */
    private int checkedPosition = 0;
    private String payType;
    private boolean justUpdateGoldCoins = false;

    /**
     * Fills the balance and upgrade text from a payment result instead of from topUp_rs; each view
     * is null-checked before it is written.
     */
    private void updateGoldCoins(PayResult_Rs payResult_rs) {
        String gold_coins = payResult_rs.getGold_coins();
        String up_name = payResult_rs.getUp_name();
        int up_coins = payResult_rs.getUp_coins();
        if (tvRemainingSum != null) {
            tvRemainingSum.setText(gold_coins);
        }
        if (tvContent != null) {
            tvContent.setText(getString(R.string.string_int_string_code, "充值", up_coins, "元以上礼钻，可升级为"));
        }
        if (tvNextGrade != null) {
            tvNextGrade.setText(up_name);
        }
    }

    public interface OnTopUpListnner {
        void onTopUpSucceed(String goldCoins);
    }

    /**
     * Only one listener is held; a second addOnTopUpListnner call replaces the first. Being
     * static, it is shared by every instance of this activity.
     */
    private static OnTopUpListnner topUpListnner;

    public static void addOnTopUpListnner(OnTopUpListnner listnner) {
        topUpListnner = listnner;
    }

    /**
     * Dispatches on msg.arg1, with the owning activity passed into onTaskOk.
     */
    static class MyHandler extends TaskHandler<TopUpActivity> {

        public MyHandler(TopUpActivity activity) {
            super(activity);
        }

        @Override
        public void onTaskOk(TopUpActivity activity, Message msg) {
            super.onTaskOk(activity, msg);
            switch (msg.arg1) {
                case PREPARE_DATA_SUCCEED:
                    activity.ininDefault();
                    break;
                case TOP_UP_SUCCEED:
                    PayResult_Rs payResult_rs = (PayResult_Rs) msg.obj;
                    // A missing result is ignored without a message to the user.
                    if (payResult_rs == null) {
                        return;
                    }
                    String order_status = payResult_rs.getOrder_status();
                    // Statuses other than the two below do nothing, and a null order_status throws
                    // NullPointerException in this string switch.
                    switch (order_status) {
                        // On success the balance shown is refreshed, the static listener and
                        // MyFgEvent(UP_DATE_GOLD_COINS_) are notified, and the order's detail
                        // screen is opened.
                        case "complete": {
                            activity.updateGoldCoins(payResult_rs);
                            if (topUpListnner != null) {
                                topUpListnner.onTopUpSucceed(payResult_rs.getGold_coins());
                            }
                            EventUtils.postEvent(new MyFgEvent(MyFgEvent.UP_DATE_GOLD_COINS_));
                            activity.goTradingRecordDetail(payResult_rs);
                        }
                        break;

                        // Only a failure toast is shown; balance and screen stay unchanged.
                        case "unpaid": {
                            ToastUtils.showLayoutToast(activity, "充值失败");
                        }
                        break;
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.inject so the views exist, and handler must
        // exist before initData because the fetch callback posts to it.
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_top_up);
        handler = new MyHandler(this);
        EventUtils.retisterEvent(this);
        ButterKnife.inject(this);
        initData();
    }

    /**
     * Removing pending messages and nulling handler means a network reply that arrives late is
     * dropped, since getPayRation posts only while handler is non-null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtils.unRetisterEvent(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void initData() {
        super.initData();
        setWhiteToobar("充值中心");
        setToobarMargins(reBg);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("交易记录");

        // Alipay is the default pay type until a pay button is tapped.
        payType = TYPE_ZFB;
        getPayRation();
    }

    @InjectView(R.id.tv_next_grade)
    TextView tvNextGrade;
    @InjectView(R.id.lin_up_coins)
    LinearLayout linUpCoins;

    /**
     * Example: up_coins 0 hides the upgrade row (INVISIBLE keeps its space), while 100 writes it
     * into tvContent; tvNextGrade is set in both cases. The grid is built only on the first,
     * non-quiet load.
     */
    private void ininDefault() {
        tvRemainingSum.setText(String.valueOf(topUp_rs.getGold_coins()));
        long up_coins = topUp_rs.getUp_coins();
        if (0 == up_coins) {
            linUpCoins.setVisibility(View.INVISIBLE);
        } else {
            tvContent.setText(getString(R.string.string_int_string_code, "充值", up_coins, "元以上礼钻，可升级为"));
        }
        tvNextGrade.setText(topUp_rs.getUp_name());
        if (!justUpdateGoldCoins) {
            initAdapter();
        }
    }

    /**
     * The map records which position is checked. With four packages it becomes {0:true, 1:false,
     * 2:false, 3:false}, and they are laid out three per row. A null or empty list leaves the grid
     * without an adapter.
     */
    private void initAdapter() {
        list = topUp_rs.getList();
        if (list != null && list.size() > 0) {
            Map<Integer, Boolean> map = new HashMap<>();
            for (int i = 0; i < list.size(); i++) {
                map.put(i, false);
            }
            map.put(0, true);
            final TopUpAdapter adapter = new TopUpAdapter(R.layout.item_top_up, list, map);
            GridLayoutManager manager = new GridLayoutManager(TopUpActivity.this, 3);
            mRecyclerview.setLayoutManager(manager);
            mRecyclerview.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                    // The stored position is what openPayApp later charges for, and setCheck moves
                    // the check mark in the grid.
                    checkedPosition = position;
                    adapter.setCheck(position);
                }
            });
        }
    }

    /**
     * Also reached through the shared listeners that bind these views. The btn_agree case is empty
     * because its checked state is only read in checkCanTopUp.
     */
    @OnClick({R.id.btn_zfb_pay, R.id.btn_wx_pay, R.id.btn_top_up, R.id.btn_agree, R.id.tv_right,R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Selecting a pay type swaps the two check icons so exactly one looks selected.
            case R.id.btn_wx_pay:
                payType = TYPE_WX;
                ivWxPay.setImageResource(R.mipmap.ic_top_up_pay_type_check);
                ivZfbPay.setImageResource(R.mipmap.btn_cart_normal);
                break;
            case R.id.btn_zfb_pay:
                payType = TYPE_ZFB;
                ivZfbPay.setImageResource(R.mipmap.ic_top_up_pay_type_check);
                ivWxPay.setImageResource(R.mipmap.btn_cart_normal);
                break;
            case R.id.btn_top_up:
                checkCanTopUp();
                break;
            case R.id.btn_agree:
                break;
            case R.id.tv_agree:
                intent_start_helpController();
                break;
            case R.id.tv_right:
                startActivity(new Intent(TopUpActivity.this, TradingRecordActivity.class));
                break;
        }
    }

    private void intent_start_helpController(){
        Intent intent = new Intent(TopUpActivity.this, InviteRewardsH5Activity.class);
        intent.putExtra("url", CommonUtil.getWebUrl() + "help/helpController/agreement?type=recharge");//recharge
        startActivity(intent);
    }

    private void checkCanTopUp() {
        // Payment cannot start until the agreement box is ticked; if it is not, the user is asked
        // first.
        boolean checked = btnAgree.isChecked();
        if (checked) {
            showOpenZfbDialog();
        } else {
            showNoMoreADialog();
        }
    }

    /**
     * The title link opens the same agreement page as tv_agree. Confirming ticks the box and goes
     * straight on to the open-app dialog, so the user does not have to tap top-up again.
     */
    private void showNoMoreADialog() {
        String title_left = "请确认已阅读并同意";
        String title_right = "《用户充值协议》";
        String button_left = "重新阅读";
        String button_right = "已阅读并同意";
        View dialogView = LayoutInflater.from(MyApplicaiton.get()).inflate(R.layout.dialog_center_true_or_false, null);
        TextView tvTitleRight = (TextView) dialogView.findViewById(R.id.tv_title_right);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setTextColor(getResources().getColor(R.color.color_FCFE40));
        tvTitleRight.setText(title_right);
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TopUpActivity.this, InviteRewardsH5Activity.class);
                intent.putExtra("url", CommonUtil.getWebUrl() + "help/helpController/agreement?type=recharge");//recharge
                startActivity(intent);
            }
        });
        GifDialogUtil.get(TopUpActivity.this).get().showSureSendGiftDialog(dialogView, title_left, null, button_left, button_right, new GifDialogUtil.OnDialogClikListenner() {
            @Override
            public void sure(String content) {
                btnAgree.setChecked(true);
                showOpenZfbDialog();
            }
        });
    }

    private String type;

    /**
     * Names the chosen payment app; only the "打开" button leads on to canStartPay.
     */
    private void showOpenZfbDialog() {
        View dialogView = LayoutInflater.from(MyApplicaiton.get()).
                inflate(R.layout.dialog_center_true_or_false, null);
        GifDialogUtil.get(TopUpActivity.this).get().showSureSendGiftDialog(dialogView,
                "“寻颜”想要打开“" + getPayTypeName() + "”", null, "取消", "打开",
                new GifDialogUtil.OnDialogClikListenner() {
                    @Override
                    public void sure(String content) {
                        canStartPay();
                    }
                });
    }

    /**
     * WeChat is tried only if the com.tencent.mm package is installed, and only that path shows a
     * loading dialog after the order is requested. Alipay proceeds with no install check.
     */
    private void canStartPay() {
        switch (payType) {
            case TYPE_ZFB:
                openPayApp();
                break;
            case TYPE_WX:
                if (SystemUtil.isInstallApp(this, "com.tencent.mm")) {
                    openPayApp();
                    showDefaultLoadDialog();
                } else {
                    ToastUtils.showLayoutToast(this, getString(R.string.no_wechat));
                }
                break;
        }
    }

    /**
     * Also stores the name in the field type as a side effect.
     */
    private String getPayTypeName() {
        if (payType == TYPE_ZFB) {
            type = getString(R.string.pay_type_zfb);
        } else {
            type = getString(R.string.pay_type_wx);
        }
        return type;
    }

    private void openPayApp() {
        // Example: a selected package with coins_id 5 is sent as the JSON text {"coins_id":5},
        // together with the member string and payType, to the inherited createPay.
        int price_id = list.get(checkedPosition).getCoins_id();//coins_id
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("coins_id", price_id);
        String gson = MyApplicaiton.get().getGson().toJson(stringMap);
        PayByZfbOrWx_Rq member = new PayByZfbOrWx_Rq(getString(R.string.member), payType, gson);
        createPay(member);
    }

    /**
     * Both outcomes close the loading dialog. On error topUp_rs and the screen keep their previous
     * values.
     */
    public void getPayRation() {
        if (!justUpdateGoldCoins) {
            showDefaultLoadDialog();
        }
        TopUpRq topUpRq = new TopUpRq("recharge");
        InterfaceMethods.requestGetCoins(topUpRq, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                closeLoadDialog();
                // topUp_rs is assigned before the message is posted, because ininDefault reads it
                // when the message is handled.
                topUp_rs = MyApplicaiton.get().getGson().fromJson(resposeStr, TopUp_Rs.class);
                if (handler != null) {
                    handler.sendSucessMessage(PREPARE_DATA_SUCCEED);
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                closeLoadDialog();
            }
        });
    }

    /**
     * The detail screen gets the order id and the data name "order_detail" under keys taken from
     * string resources.
     */
    private void goTradingRecordDetail(PayResult_Rs payResult_rs) {
        Intent intent = new Intent(this, TradingRecordDetailActivity.class);
        intent.putExtra(getString(R.string.tradingRecordId), payResult_rs.getOid());
        intent.putExtra(getString(R.string.api_data_name), "order_detail");
        startActivity(intent);
    }

}
