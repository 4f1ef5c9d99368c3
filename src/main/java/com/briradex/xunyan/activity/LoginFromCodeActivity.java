package com.briradex.xunyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.MainActivity;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.androiddesign.sub.MemberEditActivity;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.customview.verify_code_view.VerificationCodeView;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.model.requestmodel.Login_Rq;
import com.briradex.xunyan.model.resultmodel.CheckMobileCodeModel;
import com.briradex.xunyan.model.resultmodel.GetMobileCodeModel;
import com.briradex.xunyan.model.resultmodel.LoginSuccessCode;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EditTextUtil;
import com.briradex.xunyan.utils.KeyboardUtils;
import com.briradex.xunyan.utils.Log;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.NoFastClickUtils;
import com.briradex.xunyan.utils.SystemUtil;
import com.briradex.xunyan.utils.TimerUtil;
import com.briradex.xunyan.utils.ToastUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFromCodeActivity extends BaseActivity {

    private static final String TAG = LoginFromCodeActivity.class.getSimpleName();
    //忘记密码页面的请求码
    private static final int FORGET_LOGIN_PWD = 0;
    EditText etPhoneNumber;
    TextView tvGetCode;
    LinearLayout btnGetCode;
    TextView btnLogin;
    LinearLayout lin1;
    TextView tvTestCode;
    TextView btnLoginByCode;
    TextView btnLoginByPw;
    LinearLayout linCodeLogin;
    LinearLayout layout_verification;
    EditText etUserName;
    EditText etPw;
    RelativeLayout linPwLogin;
    VerificationCodeView verification_code_view;
    TextView tv_error;
    TextView btnRight;

    //输入框的第几个位置
    private int etIndex;

    private int timeCount = 60;
    private int time = 0;
    private MyHandler httpHandler;


    private int loginType = 1;//1验证码登录,2密码登录

    private String mPhoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_login_from_code);
        ButterKnife.inject(this);
        httpHandler = new MyHandler(this);
        initView();
        etPhoneNumber.clearFocus();
        verification_code_view.setLongClickable(false);
        verification_code_view.setClickable(false);

        verification_code_view.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {
                tv_error.setVisibility(View.GONE);
            }

            @Override
            public void onComplete(View view, String content) {
                if (!TextUtils.isEmpty(codeStr)) {
                    codeStr = "";
                }
                codeStr = content;

                prepareCodeLogin();
            }
        });
    }


    private void showSoftInput(final EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);

        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(LoginFromCodeActivity.this, et);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        etListenner();
    }

    @Override
    public void initData() {
        super.initData();
        settingTitle("登录");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != FORGET_LOGIN_PWD) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    private void etListenner() {
        EditTextUtil.getEtCharCount(etPhoneNumber, new EditTextUtil.OnEtCharCountListenner() {
            @Override
            public void onCharCount(int count) {
                if (count == 11) {
                    KeyboardUtils.hideSoftInput(LoginFromCodeActivity.this);
                }
            }
        });

        EditTextUtil.getEtCharCount(etUserName, new EditTextUtil.OnEtCharCountListenner() {
            @Override
            public void onCharCount(int count) {
                LogUtils.showLog("count===========" + count);
                if (count == 11) {
                    KeyboardUtils.hideSoftInput(LoginFromCodeActivity.this);
                }
            }
        });
        etIndex = 0;

        etUserName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogUtils.showLog("输入框文本==" + v.getText().toString());
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    KeyboardUtils.showSoftInput(LoginFromCodeActivity.this, etPw);
                    return true;
                }
                return false;
            }
        });

        etPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    layout_verification.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private void getMobileCode() {
        GetMobileCodeModel getMobileCodeModel = canGetCode(etPhoneNumber.getText().toString());
        if (getMobileCodeModel == null) {
            ToastUtils.showLayoutToast(this, "账号不能为空");
            return;
        }
        showLoadDialog();
        InterfaceMethods.getMobileCode(getMobileCodeModel, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                httpHandler.sendSucessMessage(0);
                closeLoadDialog();
                ToastUtils.showLayoutToast(LoginFromCodeActivity.this, ConfigUtil.get().getLang(respose.getLang()));
            }

            @Override
            public void onError(BaseRespose respose) {
                closeLoadDialog();
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }


    /**
     * 获取验证码倒计时
     */
    private void nextGetCodeTime() {
        TimerUtil.startTimer(new TimerUtil.TimerCallback() {
            @Override
            public void onTime(int t) {
                time = t;
                if (httpHandler != null) {
                    httpHandler.sendSucessMessage(t, 1);
                }
            }
        }, timeCount);
    }


    /**
     * 是否发起获取验证码的网络请求
     *
     * @param loginAccount
     */
    private GetMobileCodeModel canGetCode(String loginAccount) {
        if (!TextUtils.isEmpty(loginAccount)) {
            return new GetMobileCodeModel(loginAccount, "login");
        } else {
            return null;
        }
    }


    /**
     * 提交验证码
     *
     * @param checkMobileCodeModel
     */
    private void commitMobileCode(CheckMobileCodeModel checkMobileCodeModel) {
        showLoadDialog();
        InterfaceMethods.commitMobileCode(checkMobileCodeModel, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                closeLoadDialog();
                initLoginData(respose, resposeStr);
            }

            @Override
            public void onError(BaseRespose respose) {
                closeLoadDialog();
                verification_code_view.setEmpty();
                String error = respose.getLang();
                tv_error.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(error) && error.equals("A005")) {
                    CommonUtil.get().showNetWorkErrorToast(respose);
                } else {
                    tv_error.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initLoginData(BaseRespose respose, String resposeStr) {
        if (respose.getStateus() == 1) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(resposeStr);
                Log.d("qlsl", "验证码验证返回数据");

                int is_reg = jsonObject.getInt("is_reg");
                LogUtils.showLog("----------is_reg==" + is_reg);
                if (is_reg == 0) {
                    //未注册
                    Intent intent = new Intent(this, FillInInformationActivity.class);
                    intent.putExtra("phoneNumber", mPhoneNumber);
                    intent.putExtra("openid", "");
                    intent.putExtra("userName", "");
                    intent.putExtra("account_type", -1);
                    startActivity(intent);
                } else if (is_reg == 1) {
                    //已注册
                    LoginSuccessCode loginCode_rs = MyApplicaiton.get().getGson().fromJson(resposeStr, LoginSuccessCode.class);
                    CommonUtil.saveUserData(this, loginCode_rs);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showLayoutToast(this, ConfigUtil.get().getLang("验证码错误"));
        }
    }

    private void commitMobileLogin() {
        CheckMobileCodeModel mobileCodeModel = new CheckMobileCodeModel(null, null, null);
        mobileCodeModel.setCode(codeStr);
        mobileCodeModel.setMobile(mPhoneNumber);
        InterfaceMethods.commitMobileLogin(mobileCodeModel, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                LoginSuccessCode loginCode_rs = MyApplicaiton.get().getGson().fromJson(resposeStr, LoginSuccessCode.class);
                CommonUtil.get().saveUserData(LoginFromCodeActivity.this, loginCode_rs);
                finish();
            }

            @Override
            public void onError(BaseRespose respose) {
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }


    private String codeStr;

    /**
     * 切换验证码输入框背景
     *
     * @param poi      选中的输入框位置
     * @param isChecked 是否选中
     */
    private void changeCodeEtBg(int poi, boolean isChecked) {
        if (isChecked) {
            textViewList.get(poi).setBackgroundResource(R.drawable.bg_base_login_input_number_checked);
        } else {
            textViewList.get(poi).setBackgroundResource(R.drawable.bg_base_login_input_number_nomar);
        }
    }

    private List<TextView> textViewList;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code: //获取验证码
                btnGetCode();
                break;
            case R.id.btn_login://密码登录
                if (NoFastClickUtils.isFastClick(500,"pwlogin")) {
                    ToastUtils.show("操作频繁");
                    return;
                }
                btnLogin();
                break;
            case R.id.btn_login_by_code:
                loginType = 1;
                changeLoginTypeVisible();
                break;
            case R.id.btn_login_by_pw:
                loginType = 2;
                changeLoginTypeVisible();
                break;
            case R.id.btn_forget_pw:
                Intent intent = new Intent(this, SetPwdActivity.class);
                intent.putExtra("pwdType", "forget_login_pwd");
                startActivityForResult(intent, FORGET_LOGIN_PWD);
                break;
            case R.id.iv_user_name_delete:
                etUserName.setText("");
                break;
            case R.id.iv_pw_delete:
                etPw.setText("");
                break;
            case R.id.btn_right:
                Intent starNext = new Intent(LoginFromCodeActivity.this, MainActivity.class);
                startActivity(starNext);
                break;
            default:
                break;
        }
    }


    /**
     * 切换登录方式的显示
     */
    private void changeLoginTypeVisible() {
        if (loginType == 1) {
            tv_error.setVisibility(View.GONE);
            String s = etUserName.getText().toString();
            if (!TextUtils.isEmpty(s)) {
                etPhoneNumber.setText(s);
                etPhoneNumber.setSelection(s.length());
            }
            linCodeLogin.setVisibility(View.VISIBLE);
            linPwLogin.setVisibility(View.GONE);
            btnLogin.setVisibility(View.GONE);
            btnLoginByCode.setTextColor(getResources().getColor(R.color.white_100));
            btnLoginByPw.setTextColor(getResources().getColor(R.color.color13));
            showSoftInput(etPhoneNumber);
        } else {
            String s = etPhoneNumber.getText().toString();
            if (!TextUtils.isEmpty(s)) {
                etUserName.setText(s);
                etUserName.setSelection(s.length());
            }
            linCodeLogin.setVisibility(View.GONE);
            linPwLogin.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.VISIBLE);
            btnLoginByCode.setTextColor(getResources().getColor(R.color.color13));
            btnLoginByPw.setTextColor(getResources().getColor(R.color.white_100));
            showSoftInput(etUserName);
        }
    }


    /**
     * 发送验证码
     */
    private void btnGetCode() {
        if (time > 0) {
            ToastUtils.showLayoutToast(this, getString(R.string.second_60_get_one_code));
        } else {
            getMobileCode();
        }
    }


    /**
     * 登录
     */
    private void btnLogin() {
        if (loginType == 1) {
            //验证码登录
            prepareCodeLogin();
        } else {
            //密码登录
            preparePwLogin();
        }
    }

    /**
     * 验证码登录
     */
    private void prepareCodeLogin() {
        //测试入口
        if ("000000".equals(codeStr)) {
            Intent intent = new Intent(this, TestActivity.class);
            startActivity(intent);
            return;
        }


        if ("000001".equals(codeStr)) {
            Intent intent = new Intent(this, MemberEditActivity.class);
            startActivity(intent);
            return;
        }


        if ("000002".equals(codeStr)) {
            Intent intent = new Intent(this, UserDetailActivity.class);
            startActivity(intent);
            return;
        }


        mPhoneNumber = etPhoneNumber.getText().toString();
        if (!TextUtils.isEmpty(mPhoneNumber)) {
            //手机号登录已经注册&&手机号登录未注册
            if (TextUtils.isEmpty(codeStr)) {
                ToastUtils.showLayoutToast(this, getString(R.string.codeNull));
                return;
            }
            CheckMobileCodeModel model;
            if (SpUtils.get().getBoolean("had_commit_generalize_id_login", false)) {
                model = new CheckMobileCodeModel(codeStr, mPhoneNumber, "login");
            } else {
                String content = SystemUtil.getCopyContent(this);
                String mAndroidId = SystemUtil.getAndroidId(this);
                model = new CheckMobileCodeModel(codeStr, mPhoneNumber, "login", content, mAndroidId);
                SpUtils.get().putBoolean("had_commit_generalize_id_login", true);
            }

            startCommitCode(model);
        } else {
            verification_code_view.setEmpty();
            ToastUtils.showLayoutToast(this, getString(R.string.noPhoneNumber));
        }
    }


    private void startCommitCode(CheckMobileCodeModel model) {
        if (model != null) {
            //提交验证码
            commitMobileCode(model);
        }
    }

    /**
     * 密码登录
     */
    private void preparePwLogin() {
        String userName = etUserName.getText().toString();
        String pwStr = etPw.getText().toString().trim();
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(pwStr)) {
            ToastUtils.showLayoutToast(this, "账号密码不能为空");
        } else {
            //登录请求
            startLogin(userName, pwStr);
        }
    }


    private void startLogin(String userName, String pwStr) {
        showLoadDialog();
        Login_Rq settingPw_rq = new Login_Rq(userName, pwStr);
        InterfaceMethods.requestUserLogin(settingPw_rq, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                closeLoadDialog();
                LogUtils.e(TAG, "login succeed");
                LoginSuccessCode loginCode_rs = MyApplicaiton.get().getGson().fromJson(resposeStr, LoginSuccessCode.class);
                CommonUtil.get().saveUserData(LoginFromCodeActivity.this, loginCode_rs);
                finish();
                ToastUtils.showLayoutToast(LoginFromCodeActivity.this, "登录成功");
            }

            @Override
            public void onError(BaseRespose respose) {
                closeLoadDialog();
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }

    static class MyHandler extends TaskHandler<LoginFromCodeActivity> {

        public MyHandler(LoginFromCodeActivity object) {
            super(object);
        }

        @Override
        public void onTaskOk(LoginFromCodeActivity object, Message msg) {
            super.onTaskOk(object, msg);
            switch (msg.arg1) {
                case 0:
                    object.nextGetCodeTime();
                    break;
                case 1:
                    int time = (int) msg.obj;
                    if (time > 0) {
                        object.tvGetCode.setText(object.getString(R.string.int_string_code, time, "S"));
                    } else {
                        object.tvGetCode.setText(object.getString(R.string.string_code, "重新获取验证码"));
                    }
                    break;

            }
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.showLog("onNewIntent onNewIntent onNewIntent onNewIntent");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastUtils.reset();
        if (httpHandler != null) {
            httpHandler.removeCallbacksAndMessages(null);
            httpHandler = null;
        }
    }
}
