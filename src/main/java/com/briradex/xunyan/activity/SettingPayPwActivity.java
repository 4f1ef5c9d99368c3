/*
 * Sets or recovers a payment password, choosing the server call from the title passed in the
 * check_code extra. A submit click runs canCommit, which needs both fields filled and equal before
 * commitPayPw sends them. A reply is forwarded through MyHandler as a success message tagged
 * SETTING_PW_SUCCEED. Its onTaskOk shows the server's text, records is_pay_pass as 1, returns
 * RESULT_OK and finishes. onDestroy clears and drops the handler so late replies reach no
 * destroyed screen.
 */
package com.briradex.xunyan.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.model.requestmodel.SettingPw_Rq;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.network.NetWorkMethods;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.ToastUtils;

public class SettingPayPwActivity extends BaseActivity {

    /**
     * Compared against m.arg1 in MyHandler.onTaskOk; messages carrying any other arg1 are ignored
     * there.
     */
    private static final int SETTING_PW_SUCCEED = 0;
    EditText etPw;
    TextView btnLogin;
    EditText etAffirmPw;
    TextView tvTitle;
    /**
     * Created in onCreate and set to null in onDestroy. The request callback checks for null, so a
     * reply after destroy is dropped.
     */
    private MyHandler handler;
    /**
     * The remote method name chosen by initApiDataName; it stays null when the title matches
     * neither case.
     */
    private String apiDataName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_setting_pay_pw);
        ButterKnife.inject(this);
        handler = new MyHandler(SettingPayPwActivity.this);
        initData();

    }


    @Override
    public void initData() {
        super.initData();

        // One string serves as both the toolbar title and the switch key, so the caller must pass
        // exactly one of the two titles that initApiDataName handles.
        String check_code = getIntent().getStringExtra(getString(R.string.check_code));
        setWhiteToobar(check_code);
        initApiDataName(check_code);
    }

    /**
     * 根据不同的标题确定不同的api
     *
     * @param title
     */
    private void initApiDataName(String title) {
        switch (title) {
            case "设置支付密码":
                apiDataName = "set_pay_pass";

                break;

            case "找回支付密码":
                apiDataName = "forget_pay_pass";
                break;

        }
    }

    public void onViewClicked() {

        canCommit();//先判断是否填写了密码
    }

    /**
     * 先判断是否填写了密码
     */
    private void canCommit() {
        String pw = etPw.getText().toString();
        String affirmPw = etAffirmPw.getText().toString();

        // Both fields must be non-empty and equal. There is no minimum length here, unlike the
        // login password screens.
        if (TextUtils.isEmpty(pw) || TextUtils.isEmpty(affirmPw)) {
            ToastUtils.showLayoutToast(this, "请填写密码");
        } else {
            if (pw.equals(affirmPw)) {
                commitPayPw(pw, affirmPw);

            } else {
                ToastUtils.showLayoutToast(this, "密码不一致");
            }
        }


    }

    /**
     * 做访问提交
     *
     * @param pw       String
     * @param affirmPw String
     */
    public void commitPayPw(String pw, String affirmPw) {

        showDefaultLoadDialog();
        SettingPw_Rq requestobj
                = new SettingPw_Rq(pw, affirmPw);
        // Goes to the "user" module under the method name picked from the title. onResult does not
        // inspect the status and hands the reply's language key to the handler, while errors are
        // shown by CommonUtil.
        getNetWork().startRequest3("user", apiDataName, requestobj, new NetWorkMethods.ResultChangeListenner() {

            @Override
            public void onResult(BaseRespose baseRespose, String s) {

                if (handler != null) {
                    handler.sendSucessMessage(baseRespose.getLang(), SETTING_PW_SUCCEED);
                }
            }

            @Override
            public void onError(BaseRespose baseRespose, String s) {
                CommonUtil.get().showNetWorkErrorToast(baseRespose);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Clears pending messages before dropping the handler, so onTaskOk cannot run after
            // the activity is gone.
            handler.removeCallbacksAndMessages(null);
            handler = null;

        }
    }


    /**
     * Being static, it holds no hidden reference to the outer activity. onTaskOk receives the
     * activity object from TaskHandler.
     */
    static class MyHandler extends TaskHandler<SettingPayPwActivity> {

        public MyHandler(SettingPayPwActivity object) {
            super(object);
        }

        @Override
        public void onTaskOk(SettingPayPwActivity object, Message m) {
            super.onTaskOk(object, m);
            if (m.arg1 == SETTING_PW_SUCCEED) {

                String lang = (String) m.obj;

                ToastUtils.showLayoutToast(object, ConfigUtil.get().getLang(lang));
                // Records that a pay password now exists before handing RESULT_OK back to the
                // caller.
                SpUtils.get().putInt("is_pay_pass",1);
                object.setResult(Activity.RESULT_OK);
                object.finish();

            }
        }
    }
}
