/*
 * Binds the three tab buttons, the radio group and the pager of GiftMasterFg, and clears them
 * again. inject fetches each view by id through the ButterKnife finder, casts it and sets the
 * field. Each of the three buttons also gets a listener that forwards the tapped view to
 * onViewClicked, where its id selects the page. reset nulls the five fields once the fragment's
 * view is destroyed.
 */
package com.briradex.xunyan.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class GiftMasterFg$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final GiftMasterFg target, Object source) {
        View view;
        // A missing id ends injection here with the quoted description, and a view of another
        // class ends it with a cast error.
        view = finder.findRequiredView(source, R.id.btn_i_receive, "field 'btnIReceive' and method 'onViewClicked'");
        target.btnIReceive = (RadioButton) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        // The tapped view is passed through because one method serves all three
                        // buttons and tells them apart by id.
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.btn_i_send, "field 'btnISend' and method 'onViewClicked'");
        target.btnISend = (RadioButton) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.btn_i_participation, "field 'btnIParticipation' and method 'onViewClicked'");
        target.btnIParticipation = (RadioButton) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.mRadiogroup, "field 'mRadiogroup'");
        target.mRadiogroup = (RadioGroup) view;
        view = finder.findRequiredView(source, R.id.mViewpager, "field 'mViewpager'");
        target.mViewpager = (ViewPager) view;
    }

    public static void reset(GiftMasterFg target) {
        target.btnIReceive = null;
        target.btnISend = null;
        target.btnIParticipation = null;
        target.mRadiogroup = null;
        target.mViewpager = null;
    }
}
