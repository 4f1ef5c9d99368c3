/*
 * Binds six views of a GiftMasterActivity to its fields: each is looked up by id through the
 * Finder and cast to the field's type. The back button and the three tab radio buttons also get a
 * click listener that forwards the clicked view to target.onViewClicked. reset clears the same six
 * fields.
 */
package com.briradex.xunyan.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class GiftMasterActivity$$ViewInjector {
    /**
     * The source is passed straight to the Finder, which resolves it to the view tree to search.
     * Each lookup is required, so a layout that lacks one of these ids stops injection at that
     * view.
     */
    public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.activity.GiftMasterActivity target, Object source) {
        View view;
        // The text names the field and method the view feeds and is only used to describe a lookup
        // that fails.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = (ImageView) view;
        // Each of the four clickable views gets its own listener, and all of them call the single
        // onViewClicked, which tells them apart by view id.
        view.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(
              android.view.View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.btn_i_receive, "field 'btnIReceive' and method 'onViewClicked'");
        target.btnIReceive = (RadioButton) view;
        view.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(
              android.view.View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.btn_i_send, "field 'btnISend' and method 'onViewClicked'");
        target.btnISend = (RadioButton) view;
        view.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(
              android.view.View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.btn_i_participation, "field 'btnIParticipation' and method 'onViewClicked'");
        target.btnIParticipation = (RadioButton) view;
        view.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(
              android.view.View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        // The radio group and the pager get no listener here. The activity keeps them in step
        // itself.
        view = finder.findRequiredView(source, R.id.mRadiogroup, "field 'mRadiogroup'");
        target.mRadiogroup = (RadioGroup) view;
        view = finder.findRequiredView(source, R.id.mViewpager, "field 'mViewpager'");
        target.mViewpager = (ViewPager) view;
    }

    /**
     * Nulls only the fields set in inject. Listeners already attached to the views are left in
     * place.
     */
    public static void reset(com.briradex.xunyan.activity.GiftMasterActivity target) {
        target.btnBack = null;
        target.btnIReceive = null;
        target.btnISend = null;
        target.btnIParticipation = null;
        target.mRadiogroup = null;
        target.mViewpager = null;
    }
}
