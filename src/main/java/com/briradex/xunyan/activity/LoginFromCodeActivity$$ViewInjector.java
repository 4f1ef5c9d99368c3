package com.briradex.xunyan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.verify_code_view.VerificationCodeView;

public class LoginFromCodeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.activity.LoginFromCodeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber' and method 'onViewClicked'");
    target.etPhoneNumber = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view
        ) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode'");
    target.tvGetCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view
        ) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view
        ) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.lin1, "field 'lin1'");
    target.lin1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_test_code, "field 'tvTestCode'");
    target.tvTestCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_login_by_code, "field 'btnLoginByCode' and method 'onViewClicked'");
    target.btnLoginByCode = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view
        ) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_login_by_pw, "field 'btnLoginByPw' and method 'onViewClicked'");
    target.btnLoginByPw = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view
        ) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_code_login, "field 'linCodeLogin'");
    target.linCodeLogin = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_verification, "field 'layout_verification'");
    target.layout_verification = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'");
    target.etUserName = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_pw, "field 'etPw'");
    target.etPw = (EditText) view;
    view = finder.findRequiredView(source, R.id.lin_pw_login, "field 'linPwLogin'");
    target.linPwLogin = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.verification_code_view, "field 'verification_code_view'");
    target.verification_code_view = (VerificationCodeView) view;
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view
        ) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_forget_pw, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view
        ) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_user_name_delete, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view
        ) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_pw_delete, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view
        ) {
          target.onViewClicked(view);
        }
      });
  }
  public static void reset(com.briradex.xunyan.activity.LoginFromCodeActivity target) {
    target.etPhoneNumber = null;
    target.tvGetCode = null;
    target.btnGetCode = null;
    target.btnLogin = null;
    target.lin1 = null;
    target.tvTestCode = null;
    target.btnLoginByCode = null;
    target.btnLoginByPw = null;
    target.linCodeLogin = null;
    target.layout_verification = null;
    target.etUserName = null;
    target.etPw = null;
    target.linPwLogin = null;
    target.verification_code_view = null;
    target.tv_error = null;
    target.btnRight = null;
  }
}
