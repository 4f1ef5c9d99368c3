/*
 * Binds LoginTopFg's two image views, the top image and the user logo, by looking up each id as a
 * required view in the source; reset clears both fields back to null.
 */
package com.briradex.xunyan.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class LoginTopFg$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final LoginTopFg target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_top, "field 'ivTop'");
        target.ivTop = (ImageView) view;
        view = finder.findRequiredView(source, R.id.btn_user_logo, "field 'btnUserLogo'");
        target.btnUserLogo = (ImageView) view;
    }

    public static void reset(LoginTopFg target) {
        target.ivTop = null;
        target.btnUserLogo = null;
    }
}
