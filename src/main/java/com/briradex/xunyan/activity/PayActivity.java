/*
 * Runs Alipay and WeChat payment and Alipay account binding for the activities that extend it.
 * Network callbacks and SDK worker threads do not act on results themselves; they post them to
 * MyHandler as messages told apart by the code in msg.arg1. Payment starts at createPay. The order
 * response is parsed by payType into either an Alipay order, which is paid through PayTask and
 * then checked with a server status query, or a WeChat request sent through IWXAPI. Binding goes
 * through getBindCode, or through the Alipay auth flow into bindZfb, and both end in
 * onBindSucceed, which forwards to the static listener.
 */
package com.briradex.xunyan.activity;

import android.os.Bundle;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.model.requestmodel.BindZfb_Rq;
import com.briradex.xunyan.model.requestmodel.PayByZfbOrWx_Rq;
import com.briradex.xunyan.model.requestmodel.PayResult_Rq;
import com.briradex.xunyan.model.resultmodel.BindZfb_Rs;
import com.briradex.xunyan.model.resultmodel.PayByZfb_Rs;
import com.briradex.xunyan.model.resultmodel.PayResult_Rs;
import com.briradex.xunyan.model.resultmodel.ThirdPartyRs;
import com.briradex.xunyan.model.resultmodel.ZfbLogin_Rs;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetWorkMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.StringUtils;
import com.briradex.xunyan.utils.ToastUtils;
import com.briradex.xunyan.wxapi.WxPayEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

public class PayActivity extends BaseActivity {

    private static final int ZFB = 1;
    /**
     * Codes carried in msg.arg1: CREATE_PAY_CODE, PAY_SUCCEED_FROM_APP_BY_ZFB, PAY_RESULT,
     * GET_ZFB_LOGIN_CODE_SUCCEED, ZFB_LOGIN_RESULT and BIND_ZFB_SUCCEED are matched in onTaskOk,
     * while CREATE_PAY_ERROR, PAY_ERROR_FROM_APP_BY_ZFB and BIND_ZFB_FAILED are matched in
     * onTaskFailed.
     */
    private static final int CREATE_PAY_CODE = 0;//创建订单成功状态码
    private static final int CREATE_PAY_ERROR = 7;//创建订单失败状态吗
    private static final int PAY_SUCCEED_FROM_APP_BY_ZFB = 1;//来自app的支付宝支付成功
    private static final int PAY_ERROR_FROM_APP_BY_ZFB = 2;//来自app的支付宝支付失败或取消
    private static final int PAY_RESULT = 3;//查询支付结果
    private static final int GET_ZFB_LOGIN_CODE_SUCCEED = 4;//获取支付宝授权码
    private static final int ZFB_LOGIN_RESULT = 5;//支付宝登录授权结果
    private static final int BIND_ZFB_SUCCEED = 6;//绑定支付宝成功
    private static final int BIND_ZFB_FAILED = 8;//绑定支付宝失败
    /**
     * createPay overwrites this with the request's pay type, and the CREATE_PAY_CODE branch treats
     * any value not equal to the alipay string as WeChat.
     */
    private String payType;
    /**
     * Localized Alipay label cached in onCreate and passed as the pay type to getPayResult.
     */
    private String alipay;
    /**
     * Used both to create the WeChat API object and as the appId of every PayReq.
     */
    public static final String WX_PAY_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * onDestroy sets this to null, which is why each sender checks it before posting.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Static, so one listener is shared by all instances and each call to addBindResultListener
     * replaces the previous one.
     */
    private static OnBindResultListenner onBindResultListenner;

    public static void addBindResultListener(OnBindResultListenner bindResultListener) {
        onBindResultListenner = bindResultListener;
    }

    /*获取订单编号的回调*/
    public void onOidResult(String oid) {
        // Saves the order id in shared preferences under the order_id string key; in the code here
        // it is called from the WeChat branch with the oid from the order response.
        SpUtils.get().putShortStr(getString(R.string.order_id), oid);

    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        alipay = getString(R.string.alipay);
        getString(R.string.wechat);
        // Until createPay sets it from a request, payType defaults to Alipay.
        payType = alipay;
    }

    /*创建支付错误的回调*/
    public void onCreatOrderError() {

    }

    /*支付结果的回调*/
    public void onPayResult(Object type) {

    }

    /*绑定支付成功后的回调*/
    public void onBindSucceed(Object data) {
        // The payload is handed on unchanged: a BindZfb_Rs from bindZfb, or the cash list from the
        // getBindCode path.
        onBindResultListenner.onBindSucceed(data);
    }

    public void onPayResult(String status, String pay_type) {

    }

    /**
     * The pay type is stored first, because the handler reads payType later to pick how to parse
     * the order response. Only a response with stateus 1 posts CREATE_PAY_CODE with the raw
     * string. A non-null response with any other state posts nothing and shows nothing. onError
     * posts CREATE_PAY_ERROR, which ends in onCreatOrderError, and shows a network toast.
     */
    public void createPay(PayByZfbOrWx_Rq model) {
        payType = model.getPay_type();
        InterfaceMethods.requestPay(model, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                if (respose != null && respose.getStateus() == 1) {
                    if (myHandler != null) {
                        myHandler.sendSucessMessage(resposeStr, CREATE_PAY_CODE);
                    }
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                if (myHandler != null) {
                    myHandler.sendFailedMessage(null, CREATE_PAY_ERROR);
                }
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }

    /*支付宝支付*/
    public void zfbPay(final PayByZfb_Rs payByZfb_rs) {
        final String code = payByZfb_rs.getQuery_str();
        // An empty or null order string shows a toast and starts no thread.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showLayoutToast(this, "调起支付宝失败");
            return;
        }
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask.pay blocks until the Alipay client returns its result string, so it runs
                // on a new thread and the outcome goes back through the handler.
                PayTask alipay = new PayTask(PayActivity.this);
                String s = alipay.pay(code, true);
                // Both 9000 and 6001 send the success message, which queries the server for the
                // real order status; any other code sends nothing.
                // Reading myHandler here can hit null if the activity was destroyed while the
                // client was open, so a local copy is checked first.
                MyHandler handler = myHandler;
                if (handler != null && StringUtils.isIndexOfStr(s, "9000")) {
                    handler.sendSucessMessage(payByZfb_rs, PAY_SUCCEED_FROM_APP_BY_ZFB);
                } else if (handler != null && StringUtils.isIndexOfStr(s, "6001")) {
                    handler.sendSucessMessage(payByZfb_rs, PAY_SUCCEED_FROM_APP_BY_ZFB);
                }
                // Logged for every result code, including the ones that post no message.
                Log.e("tag", "查询支付结果" + s);
            }

        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void wxPay(WxPayEntity codeBean) {
        /*微信支付*/
        IWXAPI api = WXAPIFactory.createWXAPI(this, WX_PAY_APP_ID, true);
        api.registerApp(codeBean.getAppid());
        PayReq req = new PayReq();
        req.appId = WX_PAY_APP_ID;
        req.partnerId = codeBean.getPartnerid();
        req.prepayId = codeBean.getPrepayid();
        req.nonceStr = codeBean.getNoncestr();
        // The numeric timestamp is turned into text because PayReq holds it as a string.
        req.timeStamp = codeBean.getTimestamp() + "";
        req.packageValue = codeBean.getPackageX();
        req.sign = codeBean.getSign();
        api.sendReq(req);
    }

    /**
     * 获取支付结果
     *
     * @param oid 订单编号
     */
    private void getPayResult(String oid, final String pay_type) {
        // Shows the loading dialog and asks the server for the order's status. On success the
        // parsed PayResult_Rs goes to PAY_RESULT; on error only a network toast is shown.
        showDefaultLoadDialog();
        PayResult_Rq model = new PayResult_Rq(oid);
        InterfaceMethods.requestPayStatus(model, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                LogUtils.showLog("支付结果==" + resposeStr);
                // Parsed from the raw response string rather than from the BaseRespose object.
                PayResult_Rs payResult_rs = MyApplicaiton.get().getGson().fromJson(resposeStr, PayResult_Rs.class);
                if (myHandler != null) {
                    myHandler.sendSucessMessage(payResult_rs, PAY_RESULT);
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });

    }

    /*获取支付宝授权码*/
    public void getBindCode() {
        // The listener is set on the shared CommonUtil before the request at the end is started.
        // Success posts the parsed ThirdPartyRs as BIND_ZFB_SUCCEED, and failure posts the
        // language key as BIND_ZFB_FAILED.
        CommonUtil.get().setOnThirdPartyListenter(new CommonUtil.OnThirdPartyListenner() {
            @Override
            public void onSucceed(String resposeStr) {
                ThirdPartyRs thirdPartyRs = MyApplicaiton.get().getGson().fromJson(resposeStr, ThirdPartyRs.class);
                if (myHandler != null) {
                    myHandler.sendSucessMessage(thirdPartyRs, BIND_ZFB_SUCCEED);
                }
            }

            @Override
            public void onError(String lang) {
               if (myHandler != null) {
                   myHandler.sendFailedMessage(lang,BIND_ZFB_FAILED);
               }
            }
        });
        CommonUtil.get().getAliPayCodeForBind(this);
    }

    /*用支付宝登录*/
    private void startLoginByZfb(final String query_str) {
        // authV2 blocks until the Alipay auth screen returns, so it runs on its own thread and
        // posts the result map as ZFB_LOGIN_RESULT.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(PayActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(query_str, true);
                myHandler.sendSucessMessage(result, ZFB_LOGIN_RESULT);
            }
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }


    /*绑定支付宝接口*/
    public void bindZfb(String result) {
        BindZfb_Rq model = new BindZfb_Rq(getString(R.string.bind), 1, result);
        // On success this sends BIND_ZFB_SUCCEED with a BindZfb_Rs, which the handler passes to
        // onBindSucceed as is.
        getNetWork().startRequest3("pay", "pay_bind", model,
                new NetWorkMethods.ResultChangeListenner() {
                    @Override
                    public void onResult(BaseRespose respose, String resposeStr) {
                        BindZfb_Rs bindZfb_rs = MyApplicaiton.get().getGson().
                                fromJson(resposeStr, BindZfb_Rs.class);
                        // sendSucessMessage puts the code in msg.arg1, where the handler looks
                        // for it.
                        if (myHandler != null) {
                            myHandler.sendSucessMessage(bindZfb_rs, BIND_ZFB_SUCCEED);
                        }
                    }

                    @Override
                    public void onError(BaseRespose respose, String resposeStr) {
                        // Errors only log and toast; no failure message is posted, so no handler
                        // branch runs.
                        LogUtils.showLog("错误信息=======" + resposeStr);
                        CommonUtil.get().showNetWorkErrorToast(respose);
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued messages and nulling the handler keeps results that arrive after
        // destruction from reaching this activity; the null checks in the callbacks depend on
        // this.
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }

    }

    /**
     * Dispatches on msg.arg1 and calls back into the PayActivity passed to the constructor;
     * onTaskOk takes the success codes and onTaskFailed takes the failure codes.
     */
    static class MyHandler extends TaskHandler<PayActivity> {
        public MyHandler(PayActivity object) {
            super(object);
        }

        @Override
        public void onTaskOk(PayActivity object, Message msg) {
            super.onTaskOk(object, msg);
            switch (msg.arg1) {
                case CREATE_PAY_CODE:
                    String resposeStr = (String) msg.obj;
                    if (resposeStr != null) {
                        Gson gson = MyApplicaiton.get().getGson();
                        // Example: if payType equals the alipay string, the body is read as
                        // PayByZfb_Rs and paid through zfbPay. Any other pay type is read as
                        // WxPayEntity and, if that is not null, sent to WeChat with its oid saved.
                        if (object.payType.equals(object.getString(R.string.alipay))) {
                            PayByZfb_Rs payByZfb_rs = gson.fromJson(resposeStr, PayByZfb_Rs.class);
                            object.zfbPay(payByZfb_rs);
                        } else {
                            WxPayEntity wxPayEntity = gson.fromJson(resposeStr, WxPayEntity.class);
                            if (wxPayEntity != null) {
                                object.wxPay(wxPayEntity);
                                object.onOidResult(wxPayEntity.getOid());
                            }
                        }
                    }
                    break;
                case PAY_SUCCEED_FROM_APP_BY_ZFB:/*app支付成功的回调*/
                    PayByZfb_Rs payByZfb_rs = (PayByZfb_Rs) msg.obj;
                    /*订单状态请求接口*/
                    object.getPayResult(payByZfb_rs.getOid(), object.alipay);
                    break;
                case PAY_RESULT:/*接收支付结果接口*/
                    PayResult_Rs payResult_rs = (PayResult_Rs) msg.obj;
                    String order_status = payResult_rs.getOrder_status();
                    if (!TextUtils.isEmpty(order_status)) {
                        // Only complete and unpaid show a toast. Other statuses show none, but
                        // onPayResult still runs with the full response.
                        switch (order_status) {
                            case "complete"://支付成功
                                ToastUtils.showLayoutToast(object, "支付成功");
                                break;
                            case "unpaid":
                                ToastUtils.showLayoutToast(object, "支付失败");
                                break;
                        }
                    }
                    // payResult_rs has the static type PayResult_Rs, so this calls
                    // onPayResult(Object) and not the two-string overload.
                    object.onPayResult(payResult_rs);
                    break;
                case GET_ZFB_LOGIN_CODE_SUCCEED://获取支付宝授权码成功
                    ZfbLogin_Rs zfbLogin_rs = (ZfbLogin_Rs) msg.obj;
                    // A success flag of 1 starts the auth flow with the returned query string; any
                    // other value shows a toast.
                    if (zfbLogin_rs.getSuccess() == 1) {
                        object.startLoginByZfb(zfbLogin_rs.getQuery_str());
                    } else {
                        ToastUtils.showLayoutToast(object, "获取授权失败");
                    }

                    break;
                case ZFB_LOGIN_RESULT://支付宝授权成功
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    // The value under result is what bindZfb sends to the server. Example: a map
                    // without that key gives null, which counts as empty, so the toast shows and
                    // return skips the rest of the handler.
                    String resultStatus = result.get("result");
                    if (TextUtils.isEmpty(resultStatus)) {
                        ToastUtils.showLayoutToast(object, "绑定取消");
                        return;
                    }

                    object.bindZfb(resultStatus);

                    break;



                case BIND_ZFB_SUCCEED:
                    // Both bind paths use this code, so the payload type decides. A BindZfb_Rs is
                    // passed as is, and a ThirdPartyRs passes only its cash list. A null payload
                    // fails both instanceof and the null check, so nothing is called.
                    if (msg.obj instanceof BindZfb_Rs) {
                        object.onBindSucceed(msg.obj);
                        break;
                    }
                    ThirdPartyRs thirdPartyRs = (ThirdPartyRs) msg.obj;
                    if (thirdPartyRs != null) {
                        List<ThirdPartyRs.CashBean> cash = thirdPartyRs.getCash();
                        object.onBindSucceed(cash);
                    }
                    break;

            }
        }

        @Override
        public void onTaskFailed(PayActivity object, Message msg) {
            super.onTaskFailed(object, msg);
            switch (msg.arg1) {
                case CREATE_PAY_ERROR:
                    object.onCreatOrderError();
                    break;
                case PAY_ERROR_FROM_APP_BY_ZFB:
                    PayByZfb_Rs payByZfb_rs = (PayByZfb_Rs) msg.obj;
                    // A failed or cancelled app payment is still checked with the server by oid.
                    object.getPayResult(payByZfb_rs.getOid(), object.alipay);
                    break;
                case BIND_ZFB_FAILED:
                    String langKey = ((String) msg.obj);
                    // The message carries a language key, which ConfigUtil turns into the toast
                    // text.
                    ToastUtils.showLayoutToast(object,ConfigUtil.get().getLang(langKey));
                    

                    break;

            }
        }
    }

    /**
     * Implemented by whoever registers through addBindResultListener to receive the bind payload.
     */
    public interface OnBindResultListenner {
        void onBindSucceed(Object data);
    }
}
