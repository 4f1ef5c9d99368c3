/*
 * Screen for resetting a password with an SMS code: the user types a phone number, requests a
 * code, enters it in etCode (shown one digit per box across four boxes) and submits it. If the
 * server answers with state 1, the returned token, uid and name are stored and
 * SettingNewPwActivity opens with the phone number. Requesting a code posts arg1 0 to MyHandler,
 * which starts a 60-tick timer; each tick stores its value in time and posts arg1 1 to update the
 * get-code label. The shared field time is the throttle that btnGetCode checks before it sends
 * another request.
 */
package com.briradex.xunyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.model.resultmodel.CheckMobileCodeModel;
import com.briradex.xunyan.model.resultmodel.GetMobileCodeModel;
import com.briradex.xunyan.model.resultmodel.LoginCode_Rs;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.KeyboardUtils;
import com.briradex.xunyan.utils.TimerUtil;
import com.briradex.xunyan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FindPwByCodeActivity extends BaseActivity {


    @InjectView(R.id.re1)
    RelativeLayout re1;
    @InjectView(R.id.btn_user_logo)
    ImageView btnUserLogo;
    @InjectView(R.id.btn_back)
    ImageView btnBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_login_by_code)
    TextView btnLoginByCode;
    @InjectView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @InjectView(R.id.tv_test_code)
    TextView tvTestCode;
    @InjectView(R.id.tv_get_code)
    TextView tvGetCode;
    @InjectView(R.id.btn_get_code)
    LinearLayout btnGetCode;
    @InjectView(R.id.et_code)
    EditText etCode;
    @InjectView(R.id.tv_code1)
    TextView tvCode1;
    @InjectView(R.id.tv_code2)
    TextView tvCode2;
    @InjectView(R.id.tv_code3)
    TextView tvCode3;
    @InjectView(R.id.tv_code4)
    TextView tvCode4;
    @InjectView(R.id.lin_code_login)
    LinearLayout linCodeLogin;
    @InjectView(R.id.lin1)
    LinearLayout lin1;
    @InjectView(R.id.btn_login)
    TextView btnLogin;
    @InjectView(R.id.re_base_toobar)
    RelativeLayout reBaseToobar;
    /**
     * Created in onCreate and nulled in onDestroy; the timer callback checks for null, so ticks
     * after destruction are dropped.
     */
    private MyHandler httpHandler;
    /**
     * Written only while the code field holds two to four characters; at other lengths it keeps
     * its previous value, and it is what prepareCodeLogin submits.
     */
    private String codeStr;
    private int timeCount = 60;
    // seconds left before another code may be requested; no countdown runs at start
    private int time = 0;

    private Runnable runnable;
    /**
     * Index of the last typed code character, clamped to 0 when the field is empty.
     */
    private int etIndex;
    /**
     * Position i in this list shows character i of etCode, so the order tvCode1 to tvCode4 must
     * match the layout's left-to-right boxes.
     */
    private List<TextView> textViewList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pw_by_code);
        // Must run before initView, which reads the injected fields.
        ButterKnife.inject(this);
        // The handler must exist before any tap reaches canGetCode, which posts through it.
        httpHandler = new MyHandler(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        textViewList = new ArrayList<>();
        textViewList.add(tvCode1);
        textViewList.add(tvCode2);
        textViewList.add(tvCode3);
        textViewList.add(tvCode4);
        etListenner();
        etPhoneNumber.setSelection(0);
    }

    @Override
    public void initData() {
        super.initData();
        setWhiteToobar("");
        setToobarMargins(reBaseToobar);
    }

    private void etListenner() {
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the keyboard only when the text is exactly 11 characters long; typing past
                // 11 does not hide it again.
                if (s.length() == 11) {
                    KeyboardUtils.hideSoftInput(FindPwByCodeActivity.this);
                }
            }
        });
        etIndex = 0;
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                int length = s.length();

                // Example: typing the third digit gives length 3 and etIndex 2; an empty field
                // gives -1, which is clamped to 0.
                etIndex = length - 1;
                if (etIndex == -1) {
                    etIndex = 0;
                }

                // Clears the box just after the last character, which is what erases a digit on
                // delete: going from "123" to "12" clears box 2.
                if (length < 4) {
                    textViewList.get(length).setText("");
                    textViewList.get(length).setBackgroundResource(R.drawable.bg_base_login_input_number_nomar);
                }
                // Covers both an empty field and one character: box 0 gets the whole text, which
                // may be empty, and is still drawn as checked.
                if (etIndex == 0) {
                    textViewList.get(0).setText(s);
                    textViewList.get(0).setBackgroundResource(R.drawable.bg_base_login_input_number_checked);
                } else {
                    // Text longer than four characters skips every update, so the boxes and
                    // codeStr keep the first four digits' state.
                    if (etIndex < 4) {
                        if (s.length() >= (etIndex + 1)) {
                            textViewList.get(etIndex).setText(s.subSequence(etIndex, etIndex + 1));
                            textViewList.get(etIndex).setBackgroundResource(R.drawable.bg_base_login_input_number_checked);
                        }
                        codeStr = s.toString();
                    }
                }
                // Hides the keyboard once the fourth character is typed.
                if (etIndex == 3) {
                    KeyboardUtils.hideSoftInput(FindPwByCodeActivity.this);
                }
            }
        });

    }

    private void getMobileCode() {
        // btnGetCode has already rejected an empty number, so canGetCode returns a model here and
        // posts the countdown message before the request is sent.
        GetMobileCodeModel getMobileCodeModel = canGetCode(etPhoneNumber.getText().toString());
        InterfaceMethods.getMobileCode(getMobileCodeModel, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                // The toast text is the server's language key, translated through ConfigUtil.
                ToastUtils.showLayoutToast(FindPwByCodeActivity.this, ConfigUtil.get().getLang(respose.getLang()));
            }

            @Override
            public void onError(BaseRespose respose) {
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }

    private void nextGetCodeTime() {
        // Each tick's value goes into time, which btnGetCode reads as the throttle, and is sent to
        // the handler as arg1 1 with the value in obj.
        TimerUtil.startTimer(new TimerUtil.TimerCallback() {
            @Override
            public void onTime(int currentTime) {
                time = currentTime;
                if (httpHandler != null) {
                    httpHandler.sendSucessMessage(currentTime, 1);
                }
            }
        }, 60);
    }

    /**
     * Returns null for an empty number; a non-empty number also starts the countdown and focus, so
     * those happen whether or not the request later succeeds.
     */
    private GetMobileCodeModel canGetCode(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            httpHandler.sendSucessMessage(null, 0);
            return new GetMobileCodeModel(phoneNumber, "forget_login_pwd");
        }
        return null;
    }

    private void commitMobileCode(CheckMobileCodeModel checkMobileCodeModel) {
        showDefaultLoadDialog();
        InterfaceMethods.commitMobileCode(checkMobileCodeModel, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                // saveUserData runs before initLoginData checks the state, so the stored values
                // are written for every successful response, whatever its state.
                saveUserData(resposeStr);
                initLoginData(respose, resposeStr);
            }

            @Override
            public void onError(BaseRespose respose) {
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }

    private void initLoginData(BaseRespose respose, String resposeStr) {
        // State 1 means the code was accepted; any other state shows the wrong-code toast and
        // leaves the user on this screen.
        if (respose.getStateus() == 1) {
            LoginCode_Rs loginCode_rs = MyApplicaiton.get().getGson().fromJson(resposeStr, LoginCode_Rs.class);

            Intent intent = new Intent(this, SettingNewPwActivity.class);
            // The next screen reads the phone number under the key "mobile".
            intent.putExtra("mobile", etPhoneNumber.getText().toString());
            startActivity(intent);
            // Finishing removes this screen, so Back from the new-password screen does not return
            // to it.
            finish();
        } else {
            ToastUtils.showLayoutToast(this, ConfigUtil.get().getLang("验证码错误"));


        }
    }

    private void saveUserData(String resposeStr) {
        LoginCode_Rs loginCode_rs = MyApplicaiton.get().getGson().fromJson(resposeStr, LoginCode_Rs.class);
        // isLogin is stored as false while the token, uid and name are saved.
        SpUtils.get().putBoolean("isLogin", false);
        SpUtils.get().putStr("token", loginCode_rs.getToken());
        SpUtils.get().putInt("uid", loginCode_rs.getUid());
        // String.valueOf stores the text "null" when the response has no username.
        SpUtils.get().putStr("user_name", String.valueOf(loginCode_rs.getUsername()));
        SpUtils.get().putStr("user_logo", "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1546856167399&di=0301030819265950df941d3c47a863ba&imgtype=0&src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F0117825857a100a801219c778d2554.jpg");
    }




    /**
     * Messages are told apart by arg1: 0 when a code has been requested, 1 for each timer tick.
     */
    static class MyHandler extends TaskHandler<FindPwByCodeActivity> {

        public MyHandler(FindPwByCodeActivity object) {
            super(object);
        }

        @Override
        public void onTaskOk(FindPwByCodeActivity findPwByCodeActivity, Message msg) {
            super.onTaskOk(findPwByCodeActivity, msg);
            switch (msg.arg1) {
                case 0:
                    // Starts the timer, opens the keyboard on etCode and marks the first box as
                    // active.
                    findPwByCodeActivity.nextGetCodeTime();
                    findPwByCodeActivity.showKeyboar(findPwByCodeActivity.etCode);
                    findPwByCodeActivity.changeCodeEtBg(0, true);
                    break;
                case 1:
                    // obj must be an Integer, as nextGetCodeTime sends it; the cast unboxes it.
                    int time = (int) msg.obj;
                    if (time > 0) {
                        // While time is positive the label shows the prompt plus the seconds left;
                        // at 0 it goes back to the plain get-code text.
                        findPwByCodeActivity.tvGetCode.setText(findPwByCodeActivity.getString(R.string.string_int_code, "获取验证码", time));
                    } else {
                        findPwByCodeActivity.tvGetCode.setText(findPwByCodeActivity.getString(R.string.string_get_code));
                    }
                    break;
            }
        }
    }

    private void showKeyboar(EditText editText) {
        KeyboardUtils.showSoftInput(this, editText);
    }

    private void changeCodeEtBg(int poi,boolean isChecked) {
        if (isChecked) {
            textViewList.get(poi).setBackgroundResource(R.drawable.bg_base_login_input_number_checked);
        } else {
            textViewList.get(poi).setBackgroundResource(R.drawable.bg_base_login_input_number_nomar);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (httpHandler != null) {
            // Dropping queued messages and nulling the field keeps late ticks and callbacks from
            // touching views that are gone.
            httpHandler.removeCallbacksAndMessages(null);
            httpHandler = null;
        }
    }

    /**
     * Both this annotation and the generated injector wire these ids here; the switch relies on
     * view ids.
     */
    @OnClick({R.id.btn_get_code, R.id.et_code, R.id.tv_code1, R.id.tv_code2, R.id.tv_code3, R.id.tv_code4, R.id.btn_login, R.id.et_phone_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                btnGetCode();
                break;
            case R.id.et_phone_number:
                showKeyboar(etPhoneNumber);
                break;
            case R.id.tv_code1:
            case R.id.tv_code2:
            case R.id.tv_code3:
            case R.id.tv_code4:
            case R.id.et_code:
                // Tapping any box or the code field opens the keyboard on etCode, because the
                // boxes only display what etCode holds.
                showKeyboar(etCode);
                break;
            case R.id.btn_login:
                prepareCodeLogin();
                break;
        }
    }

    private void btnGetCode() {
        if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
            ToastUtils.showLayoutToast(this, "请输入手机号");
            return;
        }
        // A positive time means the countdown is still running; its initial value 0 lets the first
        // request through.
        if (time > 0) {
            ToastUtils.showLayoutToast(this, getString(R.string.second_60_get_one_code));
            return;
        }
        getMobileCode();
    }

    private void btnLogin() {
        startActivity(new Intent(this, SettingNewPwActivity.class));

    }

    /**
     * Checks the phone number first, then the code; either one missing shows its own toast and
     * sends nothing.
     */
    private void prepareCodeLogin() {
        String phoneNumber = etPhoneNumber.getText().toString();
        if (!TextUtils.isEmpty(phoneNumber)) {
            if (TextUtils.isEmpty(codeStr)) {
                ToastUtils.showLayoutToast(this, getString(R.string.codeNull));
                return;
            }
            startCommitCode(new CheckMobileCodeModel(codeStr, phoneNumber, "forget_login_pwd"));
        } else {
            ToastUtils.showLayoutToast(this, getString(R.string.noPhoneNumber));
        }
    }

    private void startCommitCode(CheckMobileCodeModel checkMobileCodeModel) {
        if (checkMobileCodeModel == null) {
            return;
        }
        commitMobileCode(checkMobileCodeModel);
    }
}
