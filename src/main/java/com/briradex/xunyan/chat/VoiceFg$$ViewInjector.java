/*
 * Binds VoiceFg's five view fields to the views with matching ids under source, and clears them
 * again. inject looks up each id with findRequiredView and casts the result to the field's type,
 * so a missing id or a wrong view type fails at binding time. reset nulls the same fields. VoiceFg
 * reaches both through ButterKnife.inject and ButterKnife.reset.
 */
package com.briradex.xunyan.chat;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.WaveView;

public class VoiceFg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VoiceFg target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mChronometer, "field 'mChronometer'");
    target.mChronometer = (Chronometer) view;
    view = finder.findRequiredView(source, R.id.tv_cancel_send, "field 'tvCancelSend'");
    target.tvCancelSend = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_record_statues, "field 'tvRecordStatues'");
    target.tvRecordStatues = (TextView) view;
    view = finder.findRequiredView(source, R.id.ic_record_statues, "field 'icRecordStatues'");
    target.icRecordStatues = (ImageView) view;
    view = finder.findRequiredView(source, R.id.mWaveView, "field 'mWaveView'");
    target.mWaveView = (WaveView) view;
  }

  /**
   * Called through ButterKnife.reset in VoiceFg.onDestroyView, so the fragment keeps no views
   * after its view is gone.
   */
  public static void reset(VoiceFg target) {
    target.mChronometer = null;
    target.tvCancelSend = null;
    target.tvRecordStatues = null;
    target.icRecordStatues = null;
    target.mWaveView = null;
  }
}
