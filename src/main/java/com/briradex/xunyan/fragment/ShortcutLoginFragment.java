/*
 * Runs third-party login for the shortcut login screen. A tap on the QQ, WeChat or Sina icon
 * starts UMeng authorization, and its callback turns the returned profile map into a
 * ThirdPartyLogin_Rq that is posted to the server. A reply without a mobile number sends the user
 * to ChangePhoneNumberActivity to bind one. The phone number that activity returns is passed to
 * FillInInformationActivity together with openid, userName and mType kept from the login step. The
 * two agreement links open web pages instead.
 */
package com.briradex.xunyan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.ChangePhoneNumberActivity;
import com.briradex.xunyan.activity.FillInInformationActivity;
import com.briradex.xunyan.base.BaseFg;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.model.requestmodel.ThirdPartyLogin_Rq;
import com.briradex.xunyan.model.resultmodel.LoginSuccessCode;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.UMengUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 快捷登录
 */
public class ShortcutLoginFragment extends BaseFg {
    private static final String TAG = ShortcutLoginFragment.class.getSimpleName();
    /**
     * Request code that ties the bind-phone activity started in goThirdPartyLogin to the check in
     * onActivityResult.
     */
    private static final int VERIFICATION_CODE_BIND_PHONE = 0;//验证码(绑定手机时)
    /**
     * Set in the authorization callback and read again in onActivityResult, so they must keep
     * their values until the bind-phone activity returns.
     */
    private String openid,userName;
    /**
     * Platform code of the last login attempt (2, 3 or 4), forwarded as account_type to
     * FillInInformationActivity.
     */
    private int mType;

    public static ShortcutLoginFragment newInstance() {
        return new ShortcutLoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_shortcut_login, container, false);
        ButterKnife.inject(this, root);
        return root;
    }

    /**
     * Branches on the clicked view id; only the five ids bound by the injector reach here, and any
     * other id falls through to default.
     */
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.qq_login_iv:
                umengAuthorize(SHARE_MEDIA.QQ);
                break;
            case R.id.weChat_login_iv:
                umengAuthorize(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.sina_login_iv:
                umengAuthorize(SHARE_MEDIA.SINA);
                break;
              case R.id.tv_user_agreement:// 用户协议
               // Built from the base web URL plus a fixed path, where the type query parameter
               // picks which agreement page is served; the third argument to
               // startH5_ProblemFeedback is the page title.
               String  url_help = CommonUtil.getWebUrl()+"help/helpController/agreement?type=XunyanUserAgeement";
                CommonUtil.get().startH5_ProblemFeedback(getActivity(), url_help, "用户协议");
                break;
              case R.id.tv_privacy_agreement:// 隐私协议
                String  url_user = CommonUtil.getWebUrl()+"help/helpController/agreement?type=XunYanPrivacyPolicy";
                CommonUtil.get().startH5_ProblemFeedback(getActivity(), url_user, "隐私协议");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    private void umengAuthorize(SHARE_MEDIA share_media) {
        UMengUtils.authorization(getActivity(), share_media, new UMengUtils.UMengAuthorizeCallback() {
            @Override
            public void onUMengAuthorize(SHARE_MEDIA share_media, Map<String, String> authorizeInfo) {
                // only the keys are logged, the values carry access tokens
                String s = MyApplicaiton.get().getGson().toJson(authorizeInfo.keySet());
                LogUtils.showLog("umengAuthorize:" + s);
                // Name, avatar, gender and openid are read by key; a missing key yields null,
                // which is passed on as is.
                userName = authorizeInfo.get("name");
                String userLogo = authorizeInfo.get("iconurl");
                String gender = authorizeInfo.get("gender");
                openid = authorizeInfo.get("openid");
                LogUtils.showLog("-------------s=" + s);
                // Maps the platform to the server's type code: WeChat 2, QQ 3, Sina 4; any other
                // platform sends no request.
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    goThirdPartyLogin(2, "login", openid, userLogo, userName, gender);
                } else if (share_media == SHARE_MEDIA.QQ){
                    goThirdPartyLogin(3, "login", openid, userLogo, userName, gender);
                } else if (share_media == SHARE_MEDIA.SINA) {
                    goThirdPartyLogin(4, "login", openid, userLogo, userName, gender);
                }
            }
        });
    }
    
    private void goThirdPartyLogin(final int type, String account_type, final String id, final String user_logo, final String nick_name, String gender) {
        // Saved before the request so onActivityResult can still forward the platform code after
        // the bind-phone round trip.
        mType = type;
        ThirdPartyLogin_Rq thirdPartyLogin_rq = new ThirdPartyLogin_Rq();
        thirdPartyLogin_rq.setType(type);
        thirdPartyLogin_rq.setOut_uid(id);
        thirdPartyLogin_rq.setNick_name(nick_name);
        thirdPartyLogin_rq.setUser_logo(user_logo);
        // Gender "男" maps to sex 1 and any other non-empty value maps to 2; a null or empty gender
        // leaves sex unset on the request.
        if (!TextUtils.isEmpty(gender)) {
            if (TextUtils.equals(gender, "男")) {
                thirdPartyLogin_rq.setSex(1);
            } else {
                thirdPartyLogin_rq.setSex(2);
            }
        }
        // Each of the two callbacks below closes this dialog first.
        showLoadDialog();
        InterfaceMethods.thirdpartyAccountLogin(thirdPartyLogin_rq, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String responseStr) {
                LogUtils.e(TAG,"responseStr:"+responseStr);
                dissmissLoadDialog();
                LoginSuccessCode loginCode_rs = MyApplicaiton.get().getGson().fromJson(responseStr, LoginSuccessCode.class);
                // Gson returns null for an empty body, and in that case nothing further happens.
                if (loginCode_rs != null) {
                    String mobile = loginCode_rs.getMobile();
                    // An empty mobile means the account has no bound phone yet, so the user is
                    // sent to bind one, with the platform code, openid and nick name passed as
                    // extras.
                    if (TextUtils.isEmpty(mobile)) {
                        Intent intent = new Intent(getActivity(), ChangePhoneNumberActivity.class);
                        intent.putExtra("verificationCodeType", "bind_phone");
                        intent.putExtra("account_type", type);
                        intent.putExtra("image_id", id);
                        intent.putExtra("nick_name", nick_name);
                        startActivityForResult(intent, VERIFICATION_CODE_BIND_PHONE);
                    } else {
                        // The account already has a phone, so the reply is stored as the logged-in
                        // user directly.
                        CommonUtil.saveUserData(getActivity(), loginCode_rs);
                    }
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                dissmissLoadDialog();
                LogUtils.e(TAG,"onError:"+respose.getLang());
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the bind-phone request is handled; a cancelled activity
        // leaves the user on this screen.
        if (requestCode == VERIFICATION_CODE_BIND_PHONE && resultCode == Activity.RESULT_OK) {
            String phoneNumber = data.getStringExtra("phoneNumber");
            if (!TextUtils.isEmpty(phoneNumber)) {
                //手机号
                SpUtils.get().putStr(getString(R.string.mobile), phoneNumber);
                // The bound phone, openid, user name and platform code are handed on so the next
                // screen has both the phone and the third-party identity.
                Intent intent = new Intent(getActivity(), FillInInformationActivity.class);
                intent.putExtra("phoneNumber",phoneNumber);
                intent.putExtra("openid",openid);
                intent.putExtra("userName",userName);
                intent.putExtra("account_type",mType);
                startActivity(intent);
            }
        }
    }
}
