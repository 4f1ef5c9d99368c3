/*
 * Shows the user's third-party account bindings (Alipay as a cash account; WeChat, QQ and Weibo as
 * login accounts) in a one-column list and lets each row be bound or unbound. A bind-state request
 * fills the list: its success callback hands the raw response to MyHandler, which rebuilds
 * dataModelList and refreshes the adapter. Tapping a row whose right text is "未绑定" starts binding,
 * through UMeng authorization or an Alipay hint screen. Tapping any other row asks for
 * confirmation and opens an unbind screen. Successful binds, and OK results from the hint and
 * unbind screens, all lead back to requestGetBind, so the list is reloaded after each change.
 */
package com.briradex.xunyan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.alipay.sdk.app.AuthTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.EditPersonDataAdapter;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.customview.GifDialogUtil;
import com.briradex.xunyan.model.general.EditPersonDataModel;
import com.briradex.xunyan.model.requestmodel.BaseAtOrUid_Rq;
import com.briradex.xunyan.model.requestmodel.BaseObjectModel;
import com.briradex.xunyan.model.requestmodel.ThirdPartyLogin_Rq;
import com.briradex.xunyan.model.requestmodel.ThirdPartyRq;
import com.briradex.xunyan.model.resultmodel.ThirdPartyRs;
import com.briradex.xunyan.model.resultmodel.UserInfo_Rs;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetWorkMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.ToastUtils;
import com.briradex.xunyan.utils.UMengUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:   第三方账号绑定
 */

public class ThirdPartyActivity extends BaseActivity {
    private static final String TAG = ThirdPartyActivity.class.getSimpleName();
    /**
     * Request code for the unbind screen; onActivityResult reloads the bindings when that screen
     * returns RESULT_OK with this code.
     */
    private static final int REQUEST_CODE = 11;
    /**
     * Package-private so the view injector can assign it directly; it stays null until
     * ButterKnife.inject runs in onCreate.
     */
    RecyclerView recyclerView;
    private EditPersonDataAdapter adapter;
    /**
     * Backing rows for the adapter. MyHandler clears and refills this same list object, and the
     * click listener reads rows from it by position, so row order on screen is the order in this
     * list.
     */
    private List<EditPersonDataModel> dataModelList;
    private MyHandler myHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_third_party);
        // The handler and the list must exist before initAct runs, because initAct adds rows to
        // the list and starts a request whose callback uses myHandler.
        myHandler = new MyHandler(this);
        dataModelList = new ArrayList<>();
        // Injection has to come before initAct, which sets the layout manager and adapter on
        // recyclerView.
        ButterKnife.inject(this);
        setWhiteToobar("第三方账号绑定");
        btnBack();

        initAct();
        initListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the Alipay hint screen started by getAliPayCodeForBind. On success the
        // bindings are reloaded, and the early return means this result is not forwarded to
        // UMShareAPI.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            // 接受跳转回调
            requestGetBind();
            return;
        }
        //qq 或微信的授权回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            //解除绑定的回调
            requestGetBind();
        }


    }

    /**
     * Seeds four placeholder rows, all marked unbound, so the list has content before the server
     * answers; the reply handled in MyHandler replaces them entirely.
     */
    private void initAct() {
        dataModelList.add(new EditPersonDataModel("支付宝", "未绑定", 4, "cash"));
        dataModelList.add(new EditPersonDataModel("微信", "未绑定", 9, "login"));
        dataModelList.add(new EditPersonDataModel("QQ", "未绑定", 1, "login"));
        dataModelList.add(new EditPersonDataModel("微博", "未绑定", 1, "login"));
        adapter = new EditPersonDataAdapter(dataModelList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);

        requestGetBind();
    }


    /**
     * Asks the server for the bind state of every account type ("all") and passes the raw response
     * string to myHandler with code 0, which MyHandler.onTaskOk handles as case 0.
     */
    private void requestGetBind() {
        ThirdPartyRq thirdPartyRq = new ThirdPartyRq();
        thirdPartyRq.setAccount_type("all");
        InterfaceMethods.commitThirdPartyBindState(thirdPartyRq, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                LogUtils.showLog("---------------resposeStr==" + resposeStr);
                myHandler.sendSucessMessage(resposeStr, 0);
            }

            @Override
            public void onError(BaseRespose respose) {


            }
        });

    }

    /**
     * Routes a tap by the row's labels: the right text decides bind or unbind, and the left text
     * picks the platform. Rows whose left text matches none of the four names fall through to
     * default and do nothing.
     */
    private void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EditPersonDataModel model = dataModelList.get(position);
                String tvRight = model.getTvRight();
                String tvLeft = model.getTvLeft();

                // Only the exact text "未绑定" counts as unbound; any other right text, such as
                // "已绑定*******5678", goes to the unbind switch below.
                if (TextUtils.equals("未绑定", tvRight)) {
                    //去绑定
                    switch (tvLeft) {
                        case "支付宝":
                            //支付宝绑定
                            getAliPayCodeForBind();
                            break;
                        case "微信":
                            //微信绑定
                            umengAuthorize(SHARE_MEDIA.WEIXIN);
                            break;
                        case "QQ":
                            //qq绑定
                            umengAuthorize(SHARE_MEDIA.QQ);
                            break;
                        case "微博":
                            //微博绑定
                            umengAuthorize(SHARE_MEDIA.SINA);
                            break;
                        default:
                            break;

                    }
                    // Returning here keeps an unbound row from also reaching the unbind switch.
                    return;
                }
                // The type numbers passed here (1 Alipay, 2 WeChat, 3 QQ, 4 Weibo) are the same
                // ones used for binding in umengAuthorize and startLoginByAliPay.
                switch (tvLeft) {
                    case "支付宝":
                        //解除支付宝绑定
                        goToUnbind("支付宝", 1, "cash");
                        break;
                    case "微信":
                        //解除微信绑定
                        goToUnbind("微信", 2, "login");
                        break;
                    case "QQ":
                        //解除qq绑定
                        goToUnbind("QQ", 3, "login");
                        break;
                    case "微博":
                        //解除微博绑定
                        goToUnbind("微博", 4, "login");
                        break;
                    default:
                        break;

                }
            }
        });

    }

    /**
     * 微信，qq ,微博授权
     */
    private void umengAuthorize(SHARE_MEDIA share_media) {
        // UMengUtils performs the authorization and calls back with the platform and its result
        // map; the map goes on unchanged as the bind payload.
        UMengUtils.authorization(this, share_media, new UMengUtils.UMengAuthorizeCallback() {
            @Override
            public void onUMengAuthorize(SHARE_MEDIA share_media, Map<String, String> map) {
                // only the keys are logged, the values hold access tokens
                LogUtils.showLog("------map==" + (map == null ? null : map.keySet()));
                // Each platform gets the same type code as its unbind path; a callback for any
                // other platform is ignored.
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    // 微信绑定
                    goThirdPartyBind("login", 2, map);
                } else if (share_media == SHARE_MEDIA.QQ) {
                    //QQ绑定
                    goThirdPartyBind("login", 3, map);

                } else if (share_media == SHARE_MEDIA.SINA) {
                    //微博绑定
                    goThirdPartyBind("login", 4, map);
                }
            }
        });
    }

    /**
     * 微信,qq,微博,支付宝的绑定
     */
    private void goThirdPartyBind(String account_type, int type, Map<String, String> id) {
        // The request carries the authorization map exactly as the platform returned it, so its
        // keys depend on that platform.
        ThirdPartyLogin_Rq thirdPartyLogin_rq = new ThirdPartyLogin_Rq(type, account_type, id);
        InterfaceMethods.thirdPartyLogin(thirdPartyLogin_rq, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose response, String responseStr) {
                LogUtils.e(TAG, "responseStr:" + responseStr);
                ToastUtils.showLayoutToast(ThirdPartyActivity.this, "绑定成功!");
                // Reloading the bind state after success switches the tapped row to its bound
                // text.
                requestGetBind();
            }

            @Override
            public void onError(BaseRespose response) {
                LogUtils.e(TAG, "onError:" + response.getLang());
                // ConfigUtil turns the error's lang key into the message shown to the user.
                ToastUtils.showLayoutToast(ThirdPartyActivity.this, ConfigUtil.get().getLang(response.getLang()));
            }
        });

    }


    /**
     * 第一步跳到 绑定支付宝提示界面
     */

    private void getAliPayCodeForBind() {
        // Request code 0 ties the return from this screen to the reload in onActivityResult.
        startActivityForResult(new Intent(this, BindAlipayHintActivity.class), 0);
    }

    /**
     * 支付宝登录绑定
     */
    private void startLoginByAliPay(final String query_str) {
        LogUtils.showLog("query_str====" + query_str);
        // authV2 blocks until the Alipay flow finishes, which is why it runs on a new thread
        // started below rather than on the main thread.
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(ThirdPartyActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> resultMap = authTask.authV2(query_str, true);

                String resultMapToJson = MyApplicaiton.get().getGson().toJson(resultMap);
                String user_id = resultMap.get("user_id");
                LogUtils.showLog("user_id===" + user_id);
                String result = resultMap.get("result");
                // An empty "result" entry is treated as a cancelled authorization, and nothing is
                // sent to the server.
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.showLayoutToast(ThirdPartyActivity.this, "绑定取消");
                    return;
                }
                // The whole result map, not just user_id, is sent as the Alipay bind payload with
                // type 1 and account type cash.
                goThirdPartyBind("cash", 1, resultMap);
            }
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * 解除绑定
     */
    private void goToUnbind(final String unbindTypeTitle, final int type, final String account_type) {
        // Inflates the dialog body from the application context; the platform name is put into
        // both the dialog's title and its message.
        View dialogCenterView = LayoutInflater.from(MyApplicaiton.get()).inflate(R.layout.dialog_center_true_or_false, null);
        GifDialogUtil.get(this).get().showSureSendGiftDialog(dialogCenterView, "是否解除" + unbindTypeTitle + "绑定", "解除绑定后将无法使用" + unbindTypeTitle + "相关功能",
                "取消", "确定", new GifDialogUtil.OnDialogClikListenner() {
                    @Override
                    public void sure(String sex) {
                        Intent intent = new Intent(ThirdPartyActivity.this, UnbindThirdPartActivity.class);
                        intent.putExtra("unbindTypeTitle", unbindTypeTitle);
                        intent.putExtra("type", type);
                        intent.putExtra("account_type", account_type);
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                });
    }


    /**
     * QQ,微信,微博,支付宝 的绑定状态
     * <p>
     * params [result]
     * return void
     */
    private void requestBindState(String result) {
        LogUtils.showLog("-----result==" + result);
        InterfaceMethods.getThirdPartyBindState(new BaseObjectModel(), new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                try {
                    JSONArray jsonArray = new JSONArray(resposeStr);
                    // Stopping at the shorter of the two lengths keeps extra array elements from
                    // indexing past the end of the list.
                    for (int i = 0; i < jsonArray.length() && i < dataModelList.size(); i++) {
                        JSONObject jsonItem = jsonArray.getJSONObject(i);
                        String type = jsonItem.getString("type");
                        String out_name = jsonItem.getString("out_name");
                        EditPersonDataModel editPersonDataModel = dataModelList.get(i);
                        String tvRightText;
                        if (TextUtils.isEmpty(out_name)) {
                            tvRightText = "未绑定";
                        } else {
                            // Only the last four characters are shown: "13812345678" gives
                            // "已绑定*******5678", while "abc" is kept whole as "已绑定*******abc".
                            tvRightText = "已绑定*******" + (out_name.length() > 4 ? out_name.substring(out_name.length() - 4) : out_name);
                        }
                        editPersonDataModel.setTvRight(tvRightText);
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(BaseRespose respose) {
                closeLoadDialog();
                ToastUtils.show(ConfigUtil.get().getLang(respose.getLang()));
            }
        });


    }

    /**
     * 请求用户信息
     */
    private void getUserInfo() {

        // Requests the current user's profile through the "reg" / "user_info" call. The success
        // path reads row 3, so the list must hold at least four rows when the reply arrives.
        BaseAtOrUid_Rq model = new BaseAtOrUid_Rq(MyApplicaiton.get().getUserID());
        getNetWork().startRequest3("reg", "user_info", model, new NetWorkMethods.ResultChangeListenner() {

            @Override
            public void onResult(BaseRespose response, String responseStr) {
                UserInfo_Rs userInfo_rs = MyApplicaiton.get().getGson().fromJson(responseStr, UserInfo_Rs.class);

                String mobile = userInfo_rs.getMobile();
                EditPersonDataModel model = dataModelList.get(3);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                CommonUtil.get().showNetWorkErrorToast(response);
            }
        });

    }

    /**
     * Holds the activity given to its constructor; onTaskOk receives a ThirdPartyActivity as
     * object and works on that activity's list and adapter.
     */
    static class MyHandler extends TaskHandler<ThirdPartyActivity> {

        public MyHandler(ThirdPartyActivity object) {
            super(object);
        }

        @Override
        public void onTaskOk(ThirdPartyActivity object, Message msg) {
            super.onTaskOk(object, msg);
            // Case 0 matches the code requestGetBind sends, and it reads msg.obj as the response
            // string.
            switch (msg.arg1) {
                case 0:
                    String resposeStr = (String) msg.obj;
                    // Rebuilds the list from scratch: cash accounts first, then login accounts,
                    // with the same last-four-characters masking as requestBindState.
                    ThirdPartyRs thirdPartyRs = MyApplicaiton.get().getGson().fromJson(resposeStr, ThirdPartyRs.class);
                    // If parsing yields null the old rows stay as they were, although the adapter
                    // is still notified below.
                    if (thirdPartyRs != null) {
                        if (object.dataModelList != null) {
                            object.dataModelList.clear();
                        }
                        List<ThirdPartyRs.CashBean> cash = thirdPartyRs.getCash();
                        List<ThirdPartyRs.LoginBean> login = thirdPartyRs.getLogin();
                        if (cash != null && !cash.isEmpty()) {
                            for (int i = 0; i < cash.size(); i++) {
                                ThirdPartyRs.CashBean cashBean = cash.get(i);
                                EditPersonDataModel editPersonDataModel = new EditPersonDataModel();
                                editPersonDataModel.setTvLeft(cashBean.getName());
                                editPersonDataModel.setAccount_type("cash");
                                String out_name = cashBean.getOut_name();
                                if (out_name == null || out_name.isEmpty()) {
                                    editPersonDataModel.setTvRight("未绑定");
                                } else {
                                    editPersonDataModel.setTvRight("已绑定*******" + (out_name.length() > 4 ? out_name.substring(out_name.length() - 4) : out_name));
                                }
                                // The first row of each group gets item type 4 and later rows get
                                // 0. For example, cash [支付宝] and login [微信, QQ] give 支付宝 4, 微信 4,
                                // QQ 0.
                                if (i == 0) {
                                    editPersonDataModel.setItemType(4);
                                } else {
                                    editPersonDataModel.setItemType(0);
                                }

                                object.dataModelList.add(editPersonDataModel);
                            }

                        }

                        if (login != null && !login.isEmpty()) {
                            for (int i = 0; i < login.size(); i++) {
                                ThirdPartyRs.LoginBean loginBean = login.get(i);
                                EditPersonDataModel editPersonDataModel = new EditPersonDataModel();
                                editPersonDataModel.setTvLeft(loginBean.getName());
                                editPersonDataModel.setAccount_type("login");
                                String out_name = loginBean.getOut_name();
                                if (out_name == null || out_name.isEmpty()) {
                                    editPersonDataModel.setTvRight("未绑定");
                                } else {
                                    editPersonDataModel.setTvRight("已绑定*******" + (out_name.length() > 4 ? out_name.substring(out_name.length() - 4) : out_name));
                                }

                                // Login rows restart the count at 0, so the first login row also
                                // gets type 4 even when cash rows came before it.
                                if (i == 0) {
                                    editPersonDataModel.setItemType(4);
                                } else {
                                    editPersonDataModel.setItemType(0);
                                }

                                object.dataModelList.add(editPersonDataModel);
                            }

                        }
                    }

                    object.adapter.notifyDataSetChanged();
                    break;

            }
        }


    }
}
