/*
 * Receives the result of a WeChat payment that was started elsewhere and turns it into app-side
 * follow-up. The SDK passes the launching intent to onResp, which maps the result code to a
 * message on MyHandler. For success or error, the handler refreshes the personal center and the
 * balance, then opens the saved order's detail. For a cancel, it shows a toast. In these three
 * cases the activity then finishes.
 */
package com.briradex.xunyan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.briradex.xunyan.R;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.eventbus.MyFgEvent;
import com.briradex.xunyan.eventbus.TopUpEvent;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    public static final String WX_PAY_APP_ID = "YOUR_WX_APP_ID";

    private IWXAPI api;
    /**
     * These three values are both the BaseResp errCode cases matched in onResp and the
     * Message.what codes handled in MyHandler, so they must keep those errCode values and stay
     * distinct.
     */
    private final int PAY_SUCCEED = 0;
    private final int PAY_ERROR = -1;
    private final int PAY_CANCLE = -2;
    private MyHandler myHandler;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        // Created before handleIntent so that sendHandler finds a non-null handler; the
        // no-argument Handler binds to the looper of the thread running onCreate, which is the
        // main thread.
        myHandler = new MyHandler();
    	api = WXAPIFactory.createWXAPI(this, WX_PAY_APP_ID);
        api.handleIntent(getIntent(), this);

    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// setIntent keeps getIntent in step with the latest delivery when this activity instance
		// is reused.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
        Log.e("tag","111111111111111111111    "+req.openId);
    }

	@Override
	public void onResp(BaseResp resp) {

        Log.e("tag","11111111111111111111111111    "+resp.getType()+"+++++++++++"+resp.errStr+"+++++++++++"+resp.errCode+"++++++++++++"+resp.openId);
  		if(resp.getType()==ConstantsAPI.COMMAND_PAY_BY_WX){
            Log.e("tag","22222222222222222222222    "+resp.errCode);
  		}
        // Codes other than 0, -1 and -2 send no message, so the activity stays open.
        switch (resp.errCode) {
            case PAY_ERROR:
                //微信支付失败
                sendHandler(PAY_ERROR);
                break;
            case PAY_SUCCEED:
                //微信支付成功
                sendHandler(PAY_SUCCEED);
                break;
            case PAY_CANCLE:
                //微信支付取消
                sendHandler(PAY_CANCLE);
                break;
        }
	}

    /**
     * 发送消息
     */
    private void sendHandler(int what){
        if (myHandler != null) {
            myHandler.sendEmptyMessage(what);
        }
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Success and failure take the same path; only a cancel skips the order detail.
            switch (msg.what) {
                case PAY_ERROR:
                    //微信支付失败
                    goOrderDetail();
                    break;
                case PAY_SUCCEED:
                    //微信支付成功
                    goOrderDetail();
                    break;
                case PAY_CANCLE:
                    //支付取消
                    ToastUtils.showLayoutToast(WXPayEntryActivity.this,"支付已取消");
                    finish();
                    break;
            }
        }
    }
    private void goOrderDetail(){
        EventUtils.postEvent(new MyFgEvent(4));  //发送刷新个人中心消息
        EventUtils.postEvent(new TopUpEvent(0));  //发送刷新账户余额
        // The key is the string resource order_id. When nothing was stored, the null default makes
        // isEmpty true and no detail screen opens, but the activity still finishes.
        String orderId = SpUtils.get().getShortStr(getString(R.string.order_id),null);
        if (!TextUtils.isEmpty(orderId)) {
            CommonUtil.get().goTradingRecordDetail(this,"order_detail",orderId);
        }
        finish();
    }
}
