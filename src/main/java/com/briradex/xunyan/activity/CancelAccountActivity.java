/*
 * Shows an account cancellation notice with a countdown from 15 before the confirm button appears.
 * The notice text comes from the loaded system settings when present, and tapping confirm opens
 * the login password check screen. The countdown runs on TimerUtil's static timer, which onDestroy
 * stops.
 */
package com.briradex.xunyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.network.entity.ConfigEntity;
import com.briradex.xunyan.utils.TimerUtil;

/**
 * 注销账户页
 */
public class CancelAccountActivity extends com.briradex.xunyan.base.BaseActivity {

	/**
	 * Package-private so the binder in the same package can assign them.
	 */
	TextView tvCancelContent;
	Button btnConfig;
	Button btnCountDownTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setFullScreen();
		setContentView(R.layout.activity_cancel_account);
		ButterKnife.inject(this);

		setWhiteToobar("注销账户");

		initData();
		count_down_time();
		setCancenContent();
	}

	private void setCancenContent() {
		ConfigEntity configEntity = ConfigUtil.get().baseConfigEntity;
		// Keeps the layout's own text when no config is loaded or the description is empty.
		if (configEntity!=null){
			ConfigEntity.SystemSettingBean system_setting = configEntity.getSystem_setting();
			String user_cancel_des = system_setting.getUser_cancel_des();
			if (!TextUtils.isEmpty(user_cancel_des)){
				tvCancelContent.setText(user_cancel_des);
			}
		}
	}

	private void count_down_time() {
		TimerUtil.startTimer(new TimerUtil.TimerCallback() {
			@Override
			public void onTime(int currentTime) {
				// While time remains, only the countdown button shows, labeled with the remaining
				// count. At zero the timer stops and the confirm button takes its place.
				if (currentTime > 0) {
					btnCountDownTime.setVisibility(View.VISIBLE);
					btnConfig.setVisibility(View.GONE);
					btnCountDownTime.setText(getString(R.string.string_int_string_code, "申请注销（", currentTime, "S）"));
				} else {
					TimerUtil.stopTimer();
					btnConfig.setVisibility(View.VISIBLE);
					btnCountDownTime.setVisibility(View.GONE);
				}
			}
		},15);
	}


	public void onViewClicked() {
		startActivity(new Intent(this, VerifyLoginPassWordActivity.class));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the shared timer so its callback no longer updates this screen's buttons.
		TimerUtil.stopTimer();
	}

}
