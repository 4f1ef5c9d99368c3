/*
 * Shows a hint screen for binding an Alipay account and runs the bind when the button is tapped.
 * The click registers a listener on the shared CommonUtil and starts the bind request. The
 * listener forwards success and failure to MyHander, which finishes the screen in both cases but
 * sets a RESULT_OK result only on success. onDestroy clears the handler so late callbacks are
 * dropped.
 */
package com.briradex.xunyan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.ToastUtils;

/**
 * 绑定支付宝提醒页
 */
public class BindAlipayHintActivity extends com.briradex.xunyan.base.BaseActivity {

	private MyHander myHander;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setFullScreen();
		setContentView(R.layout.activity_bind_alipay_hint);
		ButterKnife.inject(this);

		myHander = new MyHander(this);

		setWhiteToobar("绑定支付宝");

		btnBack();
	}

	public void onViewClicked() {
		CommonUtil.get().setOnThirdPartyListenter(new CommonUtil.OnThirdPartyListenner() {
			@Override
			public void onSucceed(String resposeStr) {
				// The null check drops callbacks that arrive after onDestroy has cleared the
				// handler. Both paths pass 0, and the handler methods act only on messages whose
				// arg1 is 0.
				if (null != myHander) myHander.sendSucessMessage(resposeStr, 0);
			}

			@Override
			public void onError(String lang) {
				if (null != myHander) myHander.sendFailedMessage(lang, 0);
			}
		});
		// The listener is set before the request starts, so the result has a receiver.
		CommonUtil.get().getAliPayCodeForBind(this);
	}

	//网络请求Hander
	static class MyHander extends TaskHandler<BindAlipayHintActivity> {

		public MyHander(BindAlipayHintActivity object) {
			super(object);
		}

		@Override
		public void onTaskOk(BindAlipayHintActivity object, Message msg) {
			super.onTaskOk(object, msg);
			// On success the caller receives RESULT_OK with the raw response under "resposeStr"
			// and type "1".
			if (msg.arg1 == 0) {
				ToastUtils.showLayoutToast(object, "绑定成功!");
				String resposeStr = (String) msg.obj;
				Intent intent = new Intent();
				intent.putExtra("resposeStr", resposeStr);
				intent.putExtra("type", "1");
				object.setResult(Activity.RESULT_OK, intent);
				object.finish();
			}

		}

		@Override
		public void onTaskFailed(BindAlipayHintActivity object, Message msg) {
			super.onTaskFailed(object, msg);
			// On failure, a fixed notice is shown, then the lang key mapped through ConfigUtil,
			// and the screen finishes without setting a result.
			if (msg.arg1 == 0) {
				ToastUtils.showLayoutToast(object, "绑定失败!");
				String lang = (String) msg.obj;
				ToastUtils.showLayoutToast(object, ConfigUtil.get().getLang(lang));
				object.finish();
			}

		}


	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != myHander) {
			// Removes queued messages so no task callback reaches the destroyed screen.
			myHander.removeCallbacksAndMessages(null);
			myHander = null;
		}
	}
}
