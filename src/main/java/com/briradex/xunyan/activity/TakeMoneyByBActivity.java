/*
 * Shows the user's coin balance and lets them withdraw a chosen amount to a bound payout account.
 * getBMoney fetches the cash info and parses it into takeMoneyByB_rs, then MyHandler fills the
 * header and the amount grid on the main thread and posts the data to PayManageActivity. The
 * withdraw button checks four prerequisites: identity check, mobile, pay password and a bound
 * account. When all are met it opens a password dialog that calls takeMoney. Otherwise it shows
 * one prompt or a checklist, whose rows are hidden as onActivityResult reports each step done.
 * Network and bind callbacks reach the UI only through MyHandler, keyed by arg1, and share the
 * fields bindPoi, checkedPosition, list, num and justUpdateBindBumber.
 */
package com.briradex.xunyan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.TakeMoneyByBAdapter;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.customview.ButtomDialogView;
import com.briradex.xunyan.customview.GifDialogUtil;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.eventbus.BaseEvent;
import com.briradex.xunyan.eventbus.MyFgEvent;
import com.briradex.xunyan.model.requestmodel.BaseObjectModel;
import com.briradex.xunyan.model.requestmodel.TakeMoneyByB_Rq;
import com.briradex.xunyan.model.resultmodel.TakeMoneyByB_Rs;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetWorkMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.KeyboardUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TakeMoneyByBActivity extends PayActivity {
    /**
     * Request codes for startActivityForResult, matched again in onActivityResult. The two dialog
     * helpers also reuse them as selectors for which action to start.
     */
    private static final int REQUESTCODE_IDENTIFICATION = 0x1;
    private static final int VERIFICATION_CODE_BIND_PHONE = 0x2;
    private static final int SET_PASSWORD_CODE = 0x3;
    private final String SET_PAY_PW = "设置支付密码";
    private final String FIND_PAY_PW = "找回支付密码";
    /**
     * Instruct values compared in onBaseEvent. BIND_SUCCEED is also sent as the handler's code 0,
     * which is the refresh case.
     */
    private final int UN_BIND_SUCCEED = 0x4;
    private final int BIND_SUCCEED = 0x0;
    /**
     * Handler arg1 codes. They share numeric values with the request codes above, but the two sets
     * travel on separate channels and never meet.
     */
    private static final int TAKE_MONEY_SUCCEED = 0x1;
    private static final int BIND_ZFB_SUCCEED = 0x2;
    private static final int UN_SETTING_TAKE_MONEY_PW = 0x3;
    TextView btnTakeMoney;
    /**
     * Set only for the refresh after an account bind. While true, the reply keeps the current list
     * and the grid is not rebuilt. Handler case 0 clears it again.
     */
    private boolean justUpdateBindBumber = false;
    ImageView ivPayType;
    RelativeLayout btnChoosePayType;
    TextView tvCanTake;
    RecyclerView mRecyclerview;
    EditText etOther;
    TextView tvBCount;
    TextView tvTakeMoneyAttention;
    TextView takeType;
    TextView tvLeft;
    ImageView btnRight;
    /**
     * Latest parsed cash response. It is null until the first getBMoney reply has been handled.
     */
    private TakeMoneyByB_Rs takeMoneyByB_rs;
    private List<TakeMoneyByB_Rs.ListBean> list;
    /**
     * Index into list of the selected amount. initAdapter resets it to 0, and takeMoney's price id
     * is read from it.
     */
    private int checkedPosition = 0;
    /**
     * Index into pay_type of the bound payout entry, or -1 when none is known. checkCanTakeMoney
     * treats -1 as no account bound.
     */
    private int bindPoi = -1;
    /**
     * The password input and its dialog, created by showInputPwDialog and closed from takeMoney's
     * error path or the handler's success case.
     */
    private EditText etPw;
    private ButtomDialogView dialog;
    private List<TakeMoneyByB_Rs.PayTypeBean> pay_type;
    /**
     * The checklist dialog and its four rows. They stay null until the checklist has been shown
     * once, which is why set_Visibility checks for null.
     */
    private ButtomDialogView mWithdrawDialog;
    private TextView tv_real_name;
    private TextView tv_bind_phone;
    private TextView tv_set_password;
    private TextView tv_bind_alipay;
    /**
     * Created in onCreate and nulled in onDestroy. Every callback checks it for null before
     * posting, so replies that arrive late are dropped.
     */
    private MyHandler handler;


    /**
     * Reacts only to events addressed to this screen's name. A bind marks entry 0 as bound before
     * reloading, while an unbind only reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
        if (event.getName().equals("TakeMoneyByBActivity")) {
            switch (event.getInstruct()) {
                case BIND_SUCCEED:
                    bindPoi = 0;
                    getBMoney();
                    break;
                case UN_BIND_SUCCEED:
                    getBMoney();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtils.unRetisterEvent(this);
        // Dropping pending messages and nulling the handler stops queued or in-flight results from
        // touching views after destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * setContentView must come before ButterKnife.inject so the IDs resolve. The handler must
     * exist before initData, because getBMoney's reply is posted through it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_take_money_by_b);
        handler = new MyHandler(this);
        ButterKnife.inject(this);
        EventUtils.retisterEvent(this);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        setWhiteToobar("我的" + getString(R.string.limo_coins_name));
        getBMoney();
    }

    /**
     * Does nothing when the response has no amounts, and leaves the grid and checkedPosition as
     * they were.
     */
    private void initAdapter() {
        list = takeMoneyByB_rs.getList();
        if (list != null && list.size() > 0) {
            final Map<Integer, Boolean> checkMap = new HashMap<>();
            for (int i = 0; i < list.size(); i++) {
                checkMap.put(i, false);
            }
            // Only the first amount starts selected. For four amounts the map is {0:true, 1:false,
            // 2:false, 3:false}.
            checkMap.put(0, true);
            checkedPosition = 0;
            final TakeMoneyByBAdapter adapter = new TakeMoneyByBAdapter(R.layout.item_take_money_by_b, list, checkMap);
            // Lays the amounts out three per row.
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            mRecyclerview.setLayoutManager(manager);
            mRecyclerview.setAdapter(adapter);
            // The adapter handles the visual check state, while checkedPosition keeps the index
            // that takeMoney will read.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter2, View view, int position) {
                    adapter.setCheck(position);
                    checkedPosition = position;
                }
            });
        }
    }

    /**
     * Fills the balance line, the notice text and the payout-account display from takeMoneyByB_rs.
     * It runs on every refresh, including the bind-only one.
     */
    private void initTop() {
        tvCanTake.setText(getString(R.string.string_string_code,
                "可提现" + takeMoneyByB_rs.getSilver(),
                getString(R.string.limo_coins_name)));
        String att = "1、提现申请预计24小时内审核到账，请耐心等候；\n\n" +
                "2、请及时关注“我的”->“我的" + getString(R.string.limo_coins_name) + "”->“提现记录”查看提\n\n" +
                "现状态；\n\n" +
                "3、提现到账查询：支付宝->我->钱包->零钱->零钱明细；";
        tvTakeMoneyAttention.setText(att);
        // The default icon and the label are set first, so both stay in place when no entry has a
        // non-empty out name.
        GlideUtils.initDefaultResImg(this, R.drawable.ic_attention, ivPayType);
        takeType.setText("未绑定");
        pay_type = takeMoneyByB_rs.getPay_type();
        if (pay_type != null && pay_type.size() > 0) {
            // Later bound entries overwrite earlier ones. For [{out_name:""}, {out_name:"x",
            // type:"支付宝"}], bindPoi ends as 1 with the Alipay icon.
            for (int i = 0; i < pay_type.size(); i++) {
                String out_uid = pay_type.get(i).getOut_name();
                String type = pay_type.get(i).getType();
                if (!TextUtils.isEmpty(out_uid)) {
                    bindPoi = i;
                    takeType.setText(pay_type.get(i).getType());
                    if (TextUtils.equals(type, "支付宝")) {
                        GlideUtils.initDefaultResImg(this, R.drawable.ic_zfb_roundness, ivPayType);
                    }
                }
            }
        }
    }

    /**
     * Handles the three views wired by the view injector. Any other ID falls through and does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_choose_pay_type:
                // Opens the account-management screen with the current response and bind index,
                // using request code 0.
                Intent intent = new Intent(this, PayManageActivity.class);
                intent.putExtra(getString(R.string.takeMoneyByB_rs), takeMoneyByB_rs);
                intent.putExtra(getString(R.string.bind_position), bindPoi);
                startActivityForResult(intent, 0);
                break;
            case R.id.btn_take_money:
                checkCanTakeMoney();
                break;
            case R.id.et_other:
                KeyboardUtils.showSoftInput(this, etOther);
                break;
        }
    }

    private void dissmisDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Counts the unmet prerequisites in num and picks a dialog from that count.
     */
    private void checkCanTakeMoney() {
        // num restarts at zero on every attempt, because setBottonNum later counts it down as
        // steps are finished.
        num = 0;//用来判定是否显示相关的dialog
        boolean isCheck = false;
        boolean isMobile = false;
        boolean isPayPass = false;
        boolean isBindAlipay = false;
        int id_check = MyApplicaiton.get().getIdCheck();
        String mobile = SpUtils.get().getStr("mobile", "");
        int is_pay_pass = SpUtils.get().getInt("is_pay_pass");
        // Fast path: with all four prerequisites met, the user goes straight to password entry.
        if (bindPoi != -1 && id_check == 1 && !TextUtils.isEmpty(mobile) && is_pay_pass == 1) {
            showInputPwDialog();
        } else {
            if (id_check == 0) {
                isCheck = true;
                num += 1;
            }
            if (TextUtils.isEmpty(mobile)) {
                isMobile = true;
                num += 1;
            }
            if (is_pay_pass == 0) {
                isPayPass = true;
                num += 1;
            }
            if (bindPoi == -1) {
                isBindAlipay = true;
                num += 1;
            }
            // Two or more missing steps show the checklist. For example, id_check 0 plus
            // is_pay_pass 0 shows just the real-name and password rows.
            if (num >= 2) {
                showApplyForWithdrawDialog(isCheck, isMobile, isPayPass, isBindAlipay);
            } else {
                // With a single missing step, one prompt is shown, checked in this order:
                // identity, mobile, password, account.
                if (isCheck) {
                    showUserDataNoPerfectDialog("你的账户需要完成实名认证, \n才能提现操作!", "完善个人信息", REQUESTCODE_IDENTIFICATION);
                } else if (isMobile) {
                    showUserDataNoPerfectDialog("你的账户需要绑定手机号，\n才能提现操作!", "前往绑定手机号", VERIFICATION_CODE_BIND_PHONE);
                } else if (isPayPass) {
                    // Here the third argument selects an action, not a request code: this value
                    // opens the set-password code check.
                    showSettingPwDialog("你还没有设置提现密码哦！", "前往设置", REQUESTCODE_IDENTIFICATION);
                } else if (isBindAlipay) {
                    // This value makes the prompt start the account bind through getBindCode.
                    showSettingPwDialog("请先绑定你的支付宝账号再操作", "前往授权绑定", VERIFICATION_CODE_BIND_PHONE);
                }
            }
        }
    }

    /**
     * Shows one row per unmet prerequisite. Each row launches its own step, and the dialog closes
     * itself once setBottonNum brings num to zero.
     */
    private void showApplyForWithdrawDialog(boolean isCheck, boolean isMobile, boolean isPayPass, boolean isBindAlipay) {
        View dialogCenterView = LayoutInflater.from(MyApplicaiton.get()).inflate(R.layout.dialog_apply_for_withdrawd_data, null);
        mWithdrawDialog = new ButtomDialogView(this, dialogCenterView, true, true, false, Gravity.CENTER_VERTICAL);
        mWithdrawDialog.show();
        ImageView btn_close = (ImageView) dialogCenterView.findViewById(R.id.btn_close);
        tv_real_name = (TextView) dialogCenterView.findViewById(R.id.tv_real_name);
        tv_bind_phone = (TextView) dialogCenterView.findViewById(R.id.tv_bind_phone);
        tv_set_password = (TextView) dialogCenterView.findViewById(R.id.tv_set_password);
        tv_bind_alipay = (TextView) dialogCenterView.findViewById(R.id.tv_bind_alipay);
        TextView btn_ok = (TextView) dialogCenterView.findViewById(R.id.btn_ok);
        set_Visibility(tv_real_name, isCheck);
        set_Visibility(tv_bind_phone, isMobile);
        set_Visibility(tv_set_password, isPayPass);
        set_Visibility(tv_bind_alipay, isBindAlipay);

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmisDialog(mWithdrawDialog);
            }
        });

        tv_real_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TakeMoneyByBActivity.this, CertificationActivity.class);
                startActivityForResult(intent, REQUESTCODE_IDENTIFICATION);
            }
        });

        tv_bind_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TakeMoneyByBActivity.this, ChangePhoneNumberActivity.class);
                intent.putExtra("verificationCodeType", "bind_phone");
                startActivityForResult(intent, VERIFICATION_CODE_BIND_PHONE);
            }
        });

        tv_set_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TakeMoneyByBActivity.this, SetPwdActivity.class);
                intent.putExtra("pwdType", "set_pay_pwd");
                startActivityForResult(intent, SET_PASSWORD_CODE);
            }
        });

        tv_bind_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is registered before getBindCode so the bind result can reach it.
                // It hides the row and counts num down.
                addBindResultListener(new OnBindResultListenner() {
                    @Override
                    public void onBindSucceed(Object object) {
                        bindPoi = -1;
                        set_Visibility(tv_bind_alipay, false);
                        setBottonNum();
                    }
                });
                getBindCode();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmisDialog(mWithdrawDialog);
            }
        });
    }

    /**
     * GONE rather than INVISIBLE, so hidden rows take no space in the dialog.
     */
    private void set_Visibility(TextView textView, boolean isTrue) {
        if (textView != null) {
            if (isTrue) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With num 2, two finished steps bring it to 0 and close the checklist. The check uses <= 0 so
     * extra results after that still leave it closed.
     */
    private void setBottonNum() {
        num -= 1;
        if (num <= 0 && mWithdrawDialog != null) {
            mWithdrawDialog.dismiss();
        }
    }

    /**
     * Number of unmet prerequisites still pending from the last withdraw attempt.
     */
    int num = 0;

    /**
     * The confirm action launches the screen chosen by record and reuses that value as the request
     * code, so onActivityResult handles the result. Other values do nothing.
     */
    private void showUserDataNoPerfectDialog(String title, String right, final int record) {
        View dialogCenterView = LayoutInflater.from(MyApplicaiton.get()).inflate(R.layout.dialog_center_true_or_false, null);
        GifDialogUtil.get(this).get().showSureSendGiftDialog(dialogCenterView, "你的账户信息尚未完善", title, "取消", right, new GifDialogUtil.OnDialogClikListenner() {
            @Override
            public void sure(String sex) {
                if (record == REQUESTCODE_IDENTIFICATION) {
                    Intent intent = new Intent(TakeMoneyByBActivity.this, CertificationActivity.class);
                    startActivityForResult(intent, REQUESTCODE_IDENTIFICATION);
                } else if (record == VERIFICATION_CODE_BIND_PHONE) {
                    TakeMoneyByBActivity activity = TakeMoneyByBActivity.this;
                    Intent intent = new Intent(TakeMoneyByBActivity.this, ChangePhoneNumberActivity.class);
                    intent.putExtra("verificationCodeType", "bind_phone");
                    startActivityForResult(intent, VERIFICATION_CODE_BIND_PHONE);
                }
            }
        });
    }

    private void showBindSucceedDialog() {
        View dialogCenterView = LayoutInflater.from(MyApplicaiton.get()).inflate(R.layout.dialog_center_true_or_false, null);
        GifDialogUtil.get(this).get().showSureSendGiftDialog(dialogCenterView, "绑定提现账户成功，是否马上提现", null, "取消", "马上提现", new GifDialogUtil.OnDialogClikListenner() {
            @Override
            public void sure(String sex) {
                int price_id = list.get(checkedPosition).getCoins_id();
            }
        });
    }

    /**
     * The dialog stays open after confirm. It is closed by the handler's success case or by a
     * non-A206 error in takeMoney.
     */
    private void showInputPwDialog() {
        View dialogView = LayoutInflater.from(MyApplicaiton.get()).inflate(R.layout.dialog_input_pw, null);
        dialog = new ButtomDialogView(this, dialogView, true, false, false, Gravity.CENTER_VERTICAL);
        TextView btnLeft = (TextView) dialogView.findViewById(R.id.btn_left);
        TextView btnRight = (TextView) dialogView.findViewById(R.id.btn_right);
        ImageView btnClose = (ImageView) dialogView.findViewById(R.id.btn_close);
        etPw = (EditText) dialogView.findViewById(R.id.et_pw);
        TextView btnFindPw = (TextView) dialogView.findViewById(R.id.btn_find_pw);
        btnLeft.setText("取消");
        btnRight.setText("确认");
        etPw.setHint("请输入提现密码！");
        dialog.show();
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pw = etPw.getText().toString();
                // An empty password only shows a toast, and no request is sent.
                if (TextUtils.isEmpty(pw)) {
                    ToastUtils.showLayoutToast(TakeMoneyByBActivity.this, "密码不能为空");
                } else {
                    // The amount sent is the coins id of the grid cell recorded in
                    // checkedPosition.
                    int price_id = list.get(checkedPosition).getCoins_id();
                    takeMoney(price_id, pw);
                }
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnFindPw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the code check in find-password mode with the stored mobile number, or an
                // empty string if none is stored.
                CommonUtil.get().goCheckCodeActivity(TakeMoneyByBActivity.this, FIND_PAY_PW, SpUtils.get().getStr(getString(R.string.mobile), ""));
            }
        });
    }

    /**
     * result_code selects the confirm action. It is not passed to startActivityForResult.
     */
    private void showSettingPwDialog(String title, String right, final int result_code) {
        View dialogCenterView = LayoutInflater.from(MyApplicaiton.get()).inflate(R.layout.dialog_center_true_or_false, null);
        GifDialogUtil.get(this).get().showSureSendGiftDialog(dialogCenterView, title, null, "取消", right, new GifDialogUtil.OnDialogClikListenner() {
            @Override
            public void sure(String sex) {
                if (result_code == REQUESTCODE_IDENTIFICATION) {
                    CommonUtil.get().goCheckCodeActivity(TakeMoneyByBActivity.this, SET_PAY_PW, SpUtils.get().getStr(getString(R.string.mobile), ""));
                } else if (result_code == VERIFICATION_CODE_BIND_PHONE) {
                    getBindCode();
                }
            }
        });
    }

    /**
     * Once the reply arrives, clears the list unless this is a bind-only refresh. That way a full
     * reload rebuilds the grid from fresh data with the first amount checked. The result is handed
     * to the main thread through MyHandler with code 0.
     */
    public void getBMoney() {
        showDefaultLoadDialog();
        BaseObjectModel model = new BaseObjectModel();
        getNetWork().startRequest3("pay", "get_cash", model, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose respose, String resposeStr) {
                LogUtils.e("resposeStr::", resposeStr);
                if (!justUpdateBindBumber && list != null) {
                    list.clear();
                }
                // Parses the raw reply with the application's shared Gson into the response that
                // initTop and initAdapter read.
                takeMoneyByB_rs = MyApplicaiton.get().getGson().fromJson(resposeStr, TakeMoneyByB_Rs.class);
                if (handler != null) {
                    handler.sendSucessMessage(BIND_SUCCEED);
                }
            }

            // Failures only close the loading dialog, so the screen keeps its previous data.
            @Override
            public void onError(BaseRespose respose, String resposeStr) {
                dissmissLoadDialog();
            }
        });
    }

    /**
     * Sends the withdraw request with the alipay channel string, the amount id and the password. A
     * successful reply is passed raw to the handler, which reads "oid" from it.
     */
    public void takeMoney(int price_id, String pw) {
        showDefaultLoadDialog();
        TakeMoneyByB_Rq model =
                new TakeMoneyByB_Rq(getString(R.string.alipay), price_id, pw);
        InterfaceMethods.requestCash(model, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                if (handler != null) {
                    handler.sendSucessMessage(resposeStr, TAKE_MONEY_SUCCEED);
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                dissmissLoadDialog();
                String lang = respose.getLang();
                if (!TextUtils.isEmpty(lang)) {
                    // This code is routed to the set-password prompt, and the password dialog is
                    // left open.
                    if (lang.equals("A206")) {
                        if (handler != null) {
                            handler.sendSucessMessage(UN_SETTING_TAKE_MONEY_PW);// A206
                        }
                    } else {
                        // Any other error closes and forgets the password dialog, clears the typed
                        // password and shows the server's error as a toast.
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                        if (etPw != null) {
                            etPw.setText("");
                        }
                        CommonUtil.get().showNetWorkErrorToast(respose);
                    }
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (etPw != null) {
                        etPw.setText("");
                    }
                    CommonUtil.get().showNetWorkErrorToast(respose);
                }
            }
        });
    }

    /**
     * Called when an account bind finishes. It moves to the main thread as BIND_ZFB_SUCCEED, which
     * runs a bind-only refresh.
     */
    @Override
    public void onBindSucceed(Object order_status) {
        super.onBindSucceed(order_status);
        if (handler != null) {
            handler.sendSucessMessage(BIND_ZFB_SUCCEED);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 comes from the payout-manage screen. A failed or cancelled result
        // changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    bindPoi = -1;
                    break;
                // Each finished prerequisite hides its checklist row and counts num down.
                case REQUESTCODE_IDENTIFICATION:
                    set_Visibility(tv_real_name, false);
                    setBottonNum();
                    break;
                case VERIFICATION_CODE_BIND_PHONE:
                    set_Visibility(tv_bind_phone, false);
                    setBottonNum();
                    break;
                case SET_PASSWORD_CODE:
                    // Saves the flag locally so the next withdraw check passes without waiting for
                    // a reload.
                    SpUtils.get().putInt("is_pay_pass", 1);
                    set_Visibility(tv_set_password, false);
                    setBottonNum();
                    break;
            }
        }
    }

    /**
     * Runs the activity's UI updates on the main thread, dispatching on msg.arg1.
     */
    static class MyHandler extends TaskHandler<TakeMoneyByBActivity> {
        public MyHandler(TakeMoneyByBActivity object) {
            super(object);
        }

        @Override
        public void onTaskOk(final TakeMoneyByBActivity object, Message msg) {
            super.onTaskOk(object, msg);
            switch (msg.arg1) {
                case 0:
                    object.initTop();
                    // A bind-only refresh skips rebuilding the grid, so the user's selected amount
                    // is kept.
                    if (!object.justUpdateBindBumber) {
                        object.initAdapter();
                    }
                    // Sends the fresh bind index and response to the account-management screen.
                    EventUtils.postEvent(new BaseEvent("PayManageActivity", 0, object.bindPoi, object.takeMoneyByB_rs));
                    object.justUpdateBindBumber = false;
                    break;
                case TAKE_MONEY_SUCCEED:
                    if (object.dialog != null) {
                        object.dialog.dismiss();
                    }
                    ToastUtils.showLayoutToast(object, "提现成功");
                    EventUtils.postEvent(new MyFgEvent(MyFgEvent.UP_DATE_GOLD_COINS_));
                    // The raw success reply must contain "oid". If it doesn't, the exception is
                    // only printed and the screen stays open without opening the record detail.
                    String resultStr = (String) msg.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(resultStr);
                        String oid = jsonObject.getString("oid");
                        CommonUtil.get().goTradingRecordDetail(object, "cash_detail", oid);
                        object.finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case UN_SETTING_TAKE_MONEY_PW:
                    object.showSettingPwDialog("你还没有设置提现密码哦！", "前往设置", REQUESTCODE_IDENTIFICATION);
                    break;
                case BIND_ZFB_SUCCEED:
                    // The flag must be set before the reload so that its reply keeps the list
                    // intact.
                    object.justUpdateBindBumber = true;
                    object.getBMoney();
                    break;
            }
        }
    }
}
