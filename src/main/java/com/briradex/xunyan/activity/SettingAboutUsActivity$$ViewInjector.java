/*
 * Binds the logo, app name, version text and menu list of SettingAboutUsActivity by id and casts
 * each into its field. findRequiredView is used for all four, so a missing id makes injection
 * fail. reset nulls all four fields so the activity stops holding the views.
 */
package com.briradex.xunyan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class SettingAboutUsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SettingAboutUsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_app_logo, "field 'ivAppLogo'");
    target.ivAppLogo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_app_name, "field 'tvAppName'");
    target.tvAppName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_app_version, "field 'tvAppVersion'");
    target.tvAppVersion = (TextView) view;
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
  }

  public static void reset(SettingAboutUsActivity target) {
    target.ivAppLogo = null;
    target.tvAppName = null;
    target.tvAppVersion = null;
    target.mRecyclerview = null;
  }
}
