/*
 * Shows the login screen's header: it switches to full screen, inflates the header layout, binds
 * its two image views and loads an image into each. The views are bound in onCreateView and
 * released in onDestroyView.
 */
package com.briradex.xunyan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseFg;
import com.briradex.xunyan.utils.GlideUtils;

public class LoginTopFg extends BaseFg {
    @InjectView(R.id.iv_top)
    ImageView ivTop;
    @InjectView(R.id.btn_user_logo)
    ImageView btnUserLogo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFullScreen();
        View view = inflater.inflate(R.layout.base_login_top, null);
        ButterKnife.inject(this, view);
        setIvTop();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
    /**
     * Loads a remote image into the top view and a bundled drawable into the logo. Both views must
     * already be bound, which onCreateView ensures by calling inject first.
     */
    public void setIvTop(){
            GlideUtils.initDefaultImg("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1560429872303&di=9250715902307a4d63f994cfb3c3e224&imgtype=0&src=http%3A%2F%2Fn.sinaimg.cn%2Fsinacn%2Fw640h933%2F20180226%2F0c86-fyrwsqi3615390.jpg",ivTop);
            GlideUtils.initDefaultResImg(R.drawable.girl4,btnUserLogo);
    }

}
