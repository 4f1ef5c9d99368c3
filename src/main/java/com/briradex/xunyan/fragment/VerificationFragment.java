/*
 * Drives the verification-code step: the user asks for a code by SMS, types it into the code view,
 * and the fragment checks it with the server. Each request starts a countdown through TimerUtil,
 * and while the latest value in mCurrentTime is above zero, further requests are blocked. When the
 * code view reports a complete code, the code is sent with the phone number and pwdType. On a
 * success state the host activity, which must implement OnFragmentInteractionListener, is told the
 * pwdType and phone.
 */
package com.briradex.xunyan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseFg;
import com.briradex.xunyan.customview.verify_code_view.VerificationCodeView;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.model.resultmodel.CheckMobileCodeModel;
import com.briradex.xunyan.model.resultmodel.GetMobileCodeModel;
import com.briradex.xunyan.model.resultmodel.LoginCode_Rs;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.TimerUtil;
import com.briradex.xunyan.utils.ToastUtils;

import java.lang.ref.WeakReference;

/*
* 获取验证码
* */
public class VerificationFragment extends BaseFg {
    private static final String TAG = VerificationFragment.class.getSimpleName();

    /**
     * Filled by the view injector in onCreateView and set back to null in onDestroyView.
     */
    EditText verificationPhoneEt;
    VerificationCodeView verificationCodeView;
    TextView verificationGettingCodeTv;

    private OnFragmentInteractionListener mListener;

    /**
     * Countdown start value handed to TimerUtil each time a code is sent.
     */
    private int num = 60;
    /**
     * Default used when the fragment has no arguments; otherwise onCreate replaces it with the
     * value given to newInstance.
     */
    private String pwdType = "pwdTypeLogin";
    /**
     * Last value reported by the timer; anything above zero means a countdown is running.
     */
    private int mCurrentTime = 0;

    /**
     * Stores pwdType in the arguments Bundle so onCreate can read it back.
     */
    public static WeakReference<VerificationFragment> newInstance(String pwdType) {
        WeakReference<VerificationFragment> fragment = new WeakReference<>(new VerificationFragment());
        Bundle args = new Bundle();
        args.putString("pwdType", pwdType);
        fragment.get().setArguments(args);
        return fragment;
    }

    protected void onClick() {
        // While a countdown runs, taps on the send-code label are ignored.
        if (mCurrentTime > 0)
            return;
        final String phoneNumber = verificationPhoneEt.getText().toString();
        // An empty phone field sends nothing; the code view is cleared and a prompt is shown
        // instead.
        if (TextUtils.isEmpty(phoneNumber)) {
            verificationCodeView.setEmpty();
            ToastUtils.show("请输入正确的手机号码");
            return;
        }
        GetMobileCodeModel getMobileCodeModel = new GetMobileCodeModel(phoneNumber, pwdType);
        InterfaceMethods.getMobileCode(getMobileCodeModel, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String responseStr) {
                // The reply can arrive after the fragment is detached or its views are reset, and
                // in that case the countdown is not started.
                if (getActivity() == null || verificationGettingCodeTv == null)
                    return;
                startTime();
                LogUtils.showLog("设置登录密码获取验证码===" + responseStr);
                ToastUtils.showLayoutToast(getActivity(), ConfigUtil.get().getLang(respose.getLang()));
            }

            @Override
            public void onError(BaseRespose respose) {
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }

    /**
     * TimerUtil calls onTime with the remaining count. A positive value such as 60 is written to
     * the label through the int_string_code format, followed by "S". At 0 the timer is stopped and
     * the label reverts to the resend text, and mCurrentTime of 0 lets onClick send again.
     */
    private void startTime() {
        TimerUtil.startTimer(new TimerUtil.TimerCallback() {
            @Override
            public void onTime(int currentTime) {
                mCurrentTime = currentTime;
                if (currentTime > 0) {
                    verificationGettingCodeTv.setText(getString(R.string.int_string_code, currentTime, "S"));
                } else {
                    TimerUtil.stopTimer();
                    verificationGettingCodeTv.setText(getString(R.string.string_code, "重新获取验证码"));
                }
            }
        }, num);
    }

    public VerificationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pwdType = getArguments().getString("pwdType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verification, container, false);
        ButterKnife.inject(this, view);
        // A mobile already stored locally is shown and the field is locked; with none stored, the
        // user types the number.
        String mobile = SpUtils.get().getStr("mobile", "");
        if (TextUtils.isEmpty(mobile))
            verificationPhoneEt.setEnabled(true);
        else
            verificationPhoneEt.setEnabled(false);
        verificationPhoneEt.setText(mobile);
        initListener();
        initData();
        return view;
    }

    private void initListener() {
        // Only onComplete acts, so the code is submitted as soon as the code view reports it
        // complete.
        verificationCodeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {
            }

            @Override
            public void onComplete(View view, String content) {
                commitVerificationCode(content);
            }
        });
    }

    private void commitVerificationCode(String verifyCode) {
        final String phoneNumber = verificationPhoneEt.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            verificationCodeView.setEmpty();
            ToastUtils.show("手机号码不能为空哦");
            return;
        }

        CheckMobileCodeModel checkMobileCodeModel = new CheckMobileCodeModel(verifyCode, phoneNumber, pwdType);
        InterfaceMethods.commitMobileCode(checkMobileCodeModel, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String responseStr) {
                //验证成功，token、uid存入sp
                if (!TextUtils.equals("B020", responseStr))
                    saveUserData(responseStr);
                // The host is notified only when the state is 1, and only while it is still
                // attached.
                if (respose.getStateus() == 1) {
                    if (mListener != null)
                        mListener.onFragmentInteraction(pwdType, phoneNumber);
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                // A failed check clears the entered code so the user can type it again.
                verificationCodeView.setEmpty();
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }

    //保存数据
    private void saveUserData(String responseStr) {
        // String.valueOf turns a null user name into the text "null" rather than null, and the
        // logo is always stored as the fixed URL below.
        LoginCode_Rs loginCode_rs = MyApplicaiton.get().getGson().fromJson(responseStr, LoginCode_Rs.class);
        SpUtils.get().putStr("token", loginCode_rs.getToken());
        SpUtils.get().putInt("uid", loginCode_rs.getUid());
        SpUtils.get().putStr("user_name", String.valueOf(loginCode_rs.getUsername()));
        SpUtils.get().putStr("user_logo", "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1546856167399&di=0301030819265950df941d3c47a863ba&imgtype=0&src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F0117825857a100a801219c778d2554.jpg");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement the listener; any other host fails here with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a reply arriving after detach skips the callback.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // Stopping the timer here keeps onTime from writing to the label after reset has nulled
        // it.
        TimerUtil.stopTimer();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String pwdType, String phone);
    }
}
