/*
 * Runs a two-step password flow inside one frame: a verification fragment is shown first, and when
 * it calls back through onFragmentInteraction, a password-setting fragment takes its place. The
 * "pwdType" string extra picks the toolbar title and is also passed to the verification fragment.
 * Any result coming back to this activity sets its own result to RESULT_OK.
 */
package com.briradex.xunyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.fragment.SetPwdFragment;
import com.briradex.xunyan.fragment.VerificationFragment;

public class SetPwdActivity extends BaseActivity implements VerificationFragment.OnFragmentInteractionListener {

    private static final String TAG = SetPwdActivity.class.getSimpleName();

    /**
     * Package-private because the view injector in the same package writes it directly.
     */
    FrameLayout setPwdFrame;
    private FragmentManager fragmentManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_set_pwd);
        ButterKnife.inject(this);

        btnBack();
        initAct();
        // With adjust-pan, the soft keyboard pans the window instead of resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    private void initAct() {

        // This is null when the extra is absent. TextUtils.equals then matches none of the cases,
        // so the default title is used.
        String pwdType = getIntent().getStringExtra("pwdType");
        if (TextUtils.equals(pwdType, "pwdTypePay")) {
            setWhiteToobar("新建密码");
        }else if (TextUtils.equals(pwdType, "set_pay_pwd")) {
            setWhiteToobar("设置支付密码");
        }else if (TextUtils.equals(pwdType, "forget_login_pwd")){
            setWhiteToobar("设置密码");
        }else if (TextUtils.equals(pwdType, "set_pwd")){
            setWhiteToobar("设置登录密码");
        }else {
            setWhiteToobar("设置密码");
        }

        // Kept in a field because onFragmentInteraction later reuses it, which relies on initAct
        // having run first in onCreate.
        fragmentManager = getSupportFragmentManager();

        VerificationFragment verificationFragment = VerificationFragment.newInstance(pwdType)
                .get();
        // Added rather than replaced, since the container starts empty; after recreation the
        // restored fragment is kept instead.
        if (fragmentManager.findFragmentById(R.id.set_pwd_frame) == null) {
            fragmentManager.beginTransaction().add(R.id.set_pwd_frame, verificationFragment).commit();
        }
    }

    @Override
    public void onFragmentInteraction(String type, String number) {


        SetPwdFragment setPwdFragment = SetPwdFragment.newInstance(type, number).get();
        // The replace removes the verification fragment. The transaction is not added to the back
        // stack, so Back does not bring the verification step back.
        fragmentManager.beginTransaction().replace(R.id.set_pwd_frame, setPwdFragment).commit();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code, result code and data are not inspected, so any returning activity
        // marks this screen's result as OK for its caller.
        setResult(RESULT_OK);
    }
}
