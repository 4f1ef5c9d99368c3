/*
 * Binds ChattingActivity's layout views to its fields, wires click handling, and later clears
 * those fields. inject looks up each id through the Finder in source, casts the view to the
 * field's type and stores it on target. Eight of the views also get a listener that forwards the
 * click to target.onViewClicked. reset nulls exactly the fields that inject assigned. inject must
 * therefore run on a hierarchy containing every id before the fields are read, and reset is the
 * step that drops the references afterwards.
 */
package com.briradex.xunyan.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.WaveView;
import com.briradex.xunyan.customview.refreshLayout.SmartRefreshLayout;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Has only static members. ButterKnife finds it through the target class name plus the
 * $$ViewInjector suffix, not through direct calls from the activity.
 */
public class ChattingActivity$$ViewInjector
{
    /**
     * source is whatever the Finder knows how to search, such as the activity or its root view.
     * target is final so the anonymous listeners below can capture it.
     */
    public static void inject(ButterKnife.Finder finder, final ChattingActivity target, Object source)
    {
        // One local is reused for every lookup, and each field is assigned right after its own
        // lookup. A missing id therefore aborts partway, with the earlier fields already set.
        View view;
        // findRequiredView fails instead of returning null when the id is absent. The quoted text
        // only names the field in that failure message.
        view = finder.findRequiredView(source, R.id.bg_toobar, "field 'bgToobar'");
        // The cast throws ClassCastException if the layout puts a different widget type under this
        // id.
        target.bgToobar = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
        target.tvLeft = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = (TextView) view;
        view = finder.findRequiredView(source, R.id.re_base_toobar, "field 'reBaseToobar'");
        target.reBaseToobar = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) view;
        view = finder.findRequiredView(source, R.id.et_message, "field 'etMessage'");
        target.etMessage = (EditText) view;
        // The description names both the field and onViewClicked because this one view is both
        // stored and wired for clicks.
        view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
        target.btnSend = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            View p0)
                    {
                        // The clicked view is passed through unchanged, so onViewClicked can tell
                        // the eight wired views apart by their id.
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.lin_menu_container, "field 'linMenuContainer'");
        target.linMenuContainer = (RadioGroup) view;
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.re_function, "field 'reFunction'");
        target.reFunction = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.lin1, "field 'lin1'");
        target.lin1 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.view_bg, "field 'viewBg' and method 'onViewClicked'");
        // There is no cast because the field accepts any View, so whatever widget sits under
        // view_bg is taken as is.
        target.viewBg = view;
        view.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            View p0)
                    {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.re_bg, "field 'reBg'");
        target.reBg = (RelativeLayout) view;
        // Each of the five menu buttons gets its own listener instance, and all of them call the
        // same handler.
        view = finder.findRequiredView(source, R.id.btn_menu_1, "field 'btnMenu1' and method 'onViewClicked'");
        target.btnMenu1 = (RadioButton) view;
        view.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            View p0)
                    {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_menu_2, "field 'btnMenu2' and method 'onViewClicked'");
        target.btnMenu2 = (RadioButton) view;
        view.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            View p0)
                    {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_menu_3, "field 'btnMenu3' and method 'onViewClicked'");
        target.btnMenu3 = (RadioButton) view;
        view.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            View p0)
                    {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_menu_4, "field 'btnMenu4' and method 'onViewClicked'");
        target.btnMenu4 = (RadioButton) view;
        view.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            View p0)
                    {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_menu_5, "field 'btnMenu5' and method 'onViewClicked'");
        target.btnMenu5 = (RadioButton) view;
        view.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            View p0)
                    {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.svagImage, "field 'svagImage'");
        target.svagImage = (SVGAImageView) view;
        view = finder.findRequiredView(source, R.id.layout_record, "field 'layout_record'");
        target.layout_record = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.layout_record_cancel, "field 'layout_record_cancel'");
        target.layout_record_cancel = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.mWaveView, "field 'mWaveView'");
        target.mWaveView = (WaveView) view;
        view = finder.findRequiredView(source, R.id.mChronometer, "field 'mChronometer'");
        target.mChronometer = (Chronometer) view;
        view = finder.findRequiredView(source, R.id.scrl_input_et, "field 'scrlInputEt'");
        target.scrlInputEt = (ScrollView) view;
        // This is the last lookup and the eighth view routed to onViewClicked.
        view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
        target.btnRight = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            View p0)
                    {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Nulls all 28 fields assigned in inject, in the same order. The click listeners stay attached
     * to the views; only the activity's references are dropped.
     */
    public static void reset(ChattingActivity target)
    {
        target.bgToobar = null;
        target.btnBack = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.reBaseToobar = null;
        target.mRecyclerview = null;
        target.refreshLayout = null;
        target.etMessage = null;
        target.btnSend = null;
        target.linMenuContainer = null;
        target.container = null;
        target.reFunction = null;
        target.lin1 = null;
        target.viewBg = null;
        target.reBg = null;
        target.btnMenu1 = null;
        target.btnMenu2 = null;
        target.btnMenu3 = null;
        target.btnMenu4 = null;
        target.btnMenu5 = null;
        target.svagImage = null;
        target.layout_record = null;
        target.layout_record_cancel = null;
        target.mWaveView = null;
        target.mChronometer = null;
        target.scrlInputEt = null;
        target.btnRight = null;
    }
}
