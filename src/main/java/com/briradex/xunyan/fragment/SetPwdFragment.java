/*
 * Collects a new password and its confirmation, validates them and sends one of three requests
 * chosen by the password type. newInstance packs the type and phone number into arguments,
 * onCreate reads them back, and onCreateView binds the views and brings up the keyboard. onClick
 * checks the input, shows a loading dialog and dispatches. Every request callback dismisses that
 * dialog, and onDestroyView dismisses it as well. Success finishes the hosting activity, which for
 * the pay-password request also returns RESULT_OK.
 */
package com.briradex.xunyan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseFg;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.model.requestmodel.SettingNewPw_Rq;
import com.briradex.xunyan.model.requestmodel.SettingPw_Rq;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetWorkMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.KeyboardUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.ToastUtils;

import java.lang.ref.WeakReference;

public class SetPwdFragment extends BaseFg {
    private static final String PHONE_NUMBER = "phoneNumber";
    private static final String TAG = SetPwdFragment.class.getSimpleName();

    EditText setPwdEt;
    EditText setPwdConfirmEt;
    Button setPwdBtn;

    private String phoneNumber;
    /**
     * Used only when the fragment has no arguments. When arguments exist but lack the key,
     * getString returns null, and onClick then routes to changePwd.
     */
    private String pwdType = "pwdTypeLogin";


    public SetPwdFragment() {
    }

    /**
     * Once this returns, only the weak reference holds the new fragment, so the caller must take
     * it with get() and keep it before it is collected.
     */
    public static WeakReference<SetPwdFragment> newInstance(String pwdType, String phoneNumber) {
        SetPwdFragment instance = new SetPwdFragment();
        WeakReference<SetPwdFragment> fragment = new WeakReference<>(instance);
        Bundle args = new Bundle();
        args.putString("pwdType", pwdType);
        args.putString(PHONE_NUMBER, phoneNumber);
        instance.setArguments(args);
        return fragment;
    }

    /**
     * Checks run in order: empty, shorter than 6, then mismatch. "abc" fails the length check, and
     * "abcdef" against "abcdeg" fails the match check.
     */
    protected void onClick() {
        String pwd = setPwdEt.getText().toString();
        String confirmPwd = setPwdConfirmEt.getText().toString();
        if (!TextUtils.isEmpty(pwd)) {
            // Only pwd is length-checked; the equality test below means the confirmation also has
            // at least 6 characters.
            if (pwd.length() < 6) {
                ToastUtils.showLayoutToast(getActivity(), "密码少于6位数");
            } else {
                if (TextUtils.equals(pwd, confirmPwd)) {
                    showLoadDialog();
                    // "set_pay_pwd" and "forget_pay_pwd" set the pay password and "forget_login_pwd"
                    // edits the login password; any other type, including null, goes to the
                    // first-password change.
                    if (TextUtils.equals(pwdType, "set_pay_pwd") || TextUtils.equals(pwdType, "forget_pay_pwd")) {
                        commitPayPw(pwd, confirmPwd);
                    } else if (TextUtils.equals(pwdType, "forget_login_pwd")) {
                        userPassEdit(pwd, confirmPwd);
                    } else {
                        changePwd(pwd, confirmPwd);
                    }
                } else {
                    ToastUtils.showLayoutToast(getActivity(), "密码不一致");
                }
            }
        } else {
            ToastUtils.showLayoutToast(getActivity(), "密码不能为空");
        }
    }

    /**
     * Sends to "user"/"set_pay_pass". State 1 sets RESULT_OK for the caller and finishes the
     * activity; any other state only dismisses the dialog.
     */
    public void commitPayPw(String pw, String affirmPw) {
        SettingPw_Rq settingPw_rq = new SettingPw_Rq(pw, affirmPw);
        getNetWork().startRequest3("user", "set_pay_pass", settingPw_rq, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose respose, String resposeStr) {
                dissmissLoadDialog();
                if (respose.getStateus() == 1) {
                    Intent intent = new Intent();
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                    CommonUtil.get().showNetWorkErrorToast(respose);
                }

            }

            @Override
            public void onError(BaseRespose respose, String resposeStr) {
                dissmissLoadDialog();
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }

    private void changePwd(String pw, String affirmPw) {
        // Unlike the pay-password request, this one carries the phone number read from the
        // arguments.
        SettingNewPw_Rq settingPw_rq = new SettingNewPw_Rq(pw, affirmPw, phoneNumber);
        getNetWork().startRequest3("reg", "user_first_pass_change", settingPw_rq, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                dissmissLoadDialog();
                // On state 1 the activity is finished, then a message looked up by the response's
                // lang key is shown. Other states show nothing.
                if (response.getStateus() == 1) {
                    getActivity().finish();
                    String lang = response.getLang();
                    ToastUtils.showLayoutToast(getActivity(), ConfigUtil.get().getLang(lang));
                }
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                dissmissLoadDialog();
                LogUtils.e(TAG, "responseStr:" + responseStr);
                LogUtils.e(TAG, "responseStr:" + responseStr);
                LogUtils.e(TAG, "responseStr:" + ConfigUtil.get().getLang(responseStr));
                // On error the raw response string itself is the key looked up for the message.
                ToastUtils.show(ConfigUtil.get().getLang(responseStr));

            }
        });
    }


    private void userPassEdit(String pw, String affirmPw) {
        SettingNewPw_Rq settingPw_rq = new SettingNewPw_Rq(pw, affirmPw, phoneNumber);
        // Goes through InterfaceMethods rather than getNetWork, whose callbacks have a different
        // shape.
        InterfaceMethods.changePwd(settingPw_rq, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                dissmissLoadDialog();
                // 清掉token和uid
                SpUtils.get().putStr("token", "");
                // An empty token and a uid of -1 are written before the activity finishes.
                SpUtils.get().putInt("uid", -1);
                CommonUtil.get().showNetWorkErrorToast(respose);
                getActivity().finish();

            }

            @Override
            public void onError(BaseRespose respose) {
                dissmissLoadDialog();
                CommonUtil.get().showNetWorkErrorToast(respose);


            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments phoneNumber stays null and pwdType keeps its default.
        if (null != arguments) {
            phoneNumber = arguments.getString(PHONE_NUMBER);
            pwdType = arguments.getString("pwdType");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_set_pwd, container, false);
        ButterKnife.inject(this, view);
        // Posted to the decor view so the keyboard is requested after the view is attached and
        // laid out, rather than before setPwdEt is in the window.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(getActivity(), setPwdEt);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(SetPwdFragment.this);
        // Dismissing here keeps a dialog shown by onClick from outliving the view when the user
        // leaves mid-request.
        dissmissLoadDialog();
    }
}
