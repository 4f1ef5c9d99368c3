/*
 * Binds the video dialog's layout views to PlayVideoDialog's fields and sends a click on the video
 * surface to its onViewClicked. reset clears those same fields, so the dialog keeps no views after
 * its view is gone.
 */
package com.briradex.xunyan.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class PlayVideoDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.dialog.PlayVideoDialog target, Object source) {
    View view;
    // The description string is used in the failure message when the id is absent from source. A
    // layout without one of these views therefore fails during binding, not later on a null field.
    view = finder.findRequiredView(source, R.id.mVideoView, "field 'mVideoView' and method 'onViewClicked'");
    target.mVideoView = (VideoView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_playing_status, "field 'ivPlayingStatus'");
    target.ivPlayingStatus = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_video_pb_size, "field 'mTvVideoPbSize'");
    target.mTvVideoPbSize = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_total_progress, "field 'mTvTotalProgress'");
    target.mTvTotalProgress = (TextView) view;
    view = finder.findRequiredView(source, R.id.mSeekBar, "field 'mSeekBar'");
    target.mSeekBar = (SeekBar) view;
  }

  /**
   * Nulls exactly the five fields that inject set; the click listener on the video view is left
   * attached.
   */
  public static void reset(com.briradex.xunyan.dialog.PlayVideoDialog target) {
    target.mVideoView = null;
    target.ivPlayingStatus = null;
    target.mTvVideoPbSize = null;
    target.mTvTotalProgress = null;
    target.mSeekBar = null;
  }
}
