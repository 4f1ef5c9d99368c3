/*
 * Binds the views of the find-password-by-code screen to FindPwByCodeActivity's fields and routes
 * their clicks to its single handler. inject looks up each id in source through the ButterKnife
 * finder, casts the view to the field's type and stores it on target. For eight of the ids it also
 * attaches a click listener that forwards the tapped view to target.onViewClicked, which tells the
 * views apart by id. reset nulls the same eighteen fields inject assigns, so the activity stops
 * referencing those views.
 */
package com.briradex.xunyan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class FindPwByCodeActivity$$ViewInjector {
  /**
   * findRequiredView fails at once if an id is absent from the inflated layout, and the quoted
   * text names the field and method in that failure. A view whose class does not match the field's
   * cast throws ClassCastException here rather than later in the activity.
   */
  public static void inject(ButterKnife.Finder finder, final FindPwByCodeActivity target, Object source) {
    // One local is reused for every lookup, so each listener block must follow its own lookup
    // before the next one reassigns view.
    View view;
    view = finder.findRequiredView(source, R.id.re1, "field 're1'");
    target.re1 = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.btn_user_logo, "field 'btnUserLogo'");
    target.btnUserLogo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_login_by_code, "field 'btnLoginByCode'");
    target.btnLoginByCode = (TextView) view;
    // The phone field also gets a click listener because onViewClicked reopens the keyboard for
    // it.
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber' and method 'onViewClicked'");
    target.etPhoneNumber = (EditText) view;
    // All eight listeners call the same method, so adding a clickable view means adding its id to
    // onViewClicked's switch too, or the tap does nothing.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_test_code, "field 'tvTestCode'");
    target.tvTestCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode'");
    target.tvGetCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode' and method 'onViewClicked'");
    target.etCode = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The four code boxes only display digits; their clicks go to onViewClicked, which focuses
    // etCode.
    view = finder.findRequiredView(source, R.id.tv_code1, "field 'tvCode1' and method 'onViewClicked'");
    target.tvCode1 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_code2, "field 'tvCode2' and method 'onViewClicked'");
    target.tvCode2 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_code3, "field 'tvCode3' and method 'onViewClicked'");
    target.tvCode3 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_code4, "field 'tvCode4' and method 'onViewClicked'");
    target.tvCode4 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_code_login, "field 'linCodeLogin'");
    target.linCodeLogin = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lin1, "field 'lin1'");
    target.lin1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_base_toobar, "field 'reBaseToobar'");
    target.reBaseToobar = (RelativeLayout) view;
  }

  /**
   * Clears every injected field so that nothing keeps the views alive once they are gone; the
   * click listeners stay attached to the views themselves.
   */
  public static void reset(FindPwByCodeActivity target) {
    target.re1 = null;
    target.btnUserLogo = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.btnLoginByCode = null;
    target.etPhoneNumber = null;
    target.tvTestCode = null;
    target.tvGetCode = null;
    target.btnGetCode = null;
    target.etCode = null;
    target.tvCode1 = null;
    target.tvCode2 = null;
    target.tvCode3 = null;
    target.tvCode4 = null;
    target.linCodeLogin = null;
    target.lin1 = null;
    target.btnLogin = null;
    target.reBaseToobar = null;
  }
}
