/*
 * Binds the four views of an ISendintDetailLvAdapter row holder and releases them again: inject
 * looks up each id through the ButterKnife finder and casts the view into the matching holder
 * field, and reset sets the same four fields back to null.
 */
package com.briradex.xunyan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class ISendintDetailLvAdapter$MyViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ISendintDetailLvAdapter.MyViewHolder target, Object source) {
        View view;
        // The third argument names the target field, for the error raised when the id cannot be
        // found in source.
        view = finder.findRequiredView(source, R.id.iv_user_logo, "field 'ivUserLogo'");
        target.ivUserLogo = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_checked, "field 'ivChecked'");
        target.ivChecked = (ImageView) view;
    }

    public static void reset(ISendintDetailLvAdapter.MyViewHolder target) {
        target.ivUserLogo = null;
        target.tvUserName = null;
        target.tvTime = null;
        target.ivChecked = null;
    }
}
