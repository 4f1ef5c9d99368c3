/*
 * Shows a dialog-styled screen telling the user the account was logged in on another device and is
 * now offline. The close, confirm and right buttons each finish it. They also clear the login
 * through CommonUtil, notify the static OnActivityfinishListenner, open LoginFromCodeActivity with
 * the exit flag set, and request fresh config data through ConfigUtil.
 */
package com.briradex.xunyan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.utils.CommonUtil;

public class DistanceLoginActivity extends Activity {

    ImageView btnClose;
    TextView tvTitle;
    TextView tvTitleRight;
    LinearLayout layoutTitle;
    TextView tvContent;
    View view2;
    TextView btnLeft;
    TextView btnRight;
    RelativeLayout reOption;
    TextView btnConfirm;
    public static OnActivityfinishListenner onActivityfinishListenner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_center_true_or_false);
        ButterKnife.inject(this);
        tvTitle.setText("你的账号已在其他设备登录");
        tvContent.setText("已下线");
        btnLeft.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.VISIBLE);
        reOption.setVisibility(View.GONE);
        btnRight.setText("重新登录");
        // Touches outside the window are ignored and, through the empty onBackPressed, so is the
        // back key, so only the buttons close this screen.
        setFinishOnTouchOutside(false);

    }

    public void onViewClicked(View view) {
        // finish runs before the switch, so btn_left, which has no case, only closes the screen.
        finish();
        switch (view.getId()) {
            case R.id.btn_close:
                goLogin();
                break;
            case R.id.btn_confirm:
                goLogin();
                break;

            case R.id.btn_right:
                goLogin();
                break;
        }
    }

    @Override
    public void onBackPressed() {

    }

    private void goLogin() {
        CommonUtil.get().exitLogin();
        if (null != onActivityfinishListenner) {
            onActivityfinishListenner.activityFinish();
        }
        Intent intent = new Intent(this, LoginFromCodeActivity.class);
        intent.putExtra("exit", true);
        startActivity(intent);
        getConfigData();
    }

    /**
     * 重新获取aes
     */
    private void getConfigData() {
        ConfigUtil.get().getConfigData_Aes(new ConfigUtil.OnConfigListenner() {
            @Override
            public void onSucceed() {
            }

            @Override
            public void onError() {
            }
        });
    }

    public interface OnActivityfinishListenner {
        void activityFinish();
    }

    /**
     * Replaces the single static listener shared by all instances; passing null turns notification
     * off, since goLogin checks for null.
     */
    public static void setOnActivityfinishListenner(OnActivityfinishListenner onActivityfinishListenner) {
        DistanceLoginActivity.onActivityfinishListenner = onActivityfinishListenner;
    }
}
