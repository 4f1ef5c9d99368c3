/*
 * A fragment that drives a press-and-hold voice recorder and hands each finished file to its host
 * activity. A long press on the icon starts the wave animation, the MediaRecorderHelper and a
 * Chronometer whose base marks the start time. The touch listener tracks how far the finger moves
 * up, fading in the cancel hint, and on release either discards the take or finishes it.
 * stopRecord measures the length from the chronometer base and reports it through
 * onVoiceFgListenner.recordEnd. A chronometer tick ends the take at the time limit, and onStop
 * discards any take in progress; isStartRecord and isLongClick are shared by these listeners to
 * decide whether a take is still open.
 */
package com.briradex.xunyan.chat;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseFg;
import com.briradex.xunyan.customview.WaveView;
import com.briradex.xunyan.utils.FileUtil;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.MediaPlayerHelper;
import com.briradex.xunyan.utils.MediaRecorderHelper;
import com.briradex.xunyan.utils.ToastUtils;

import java.lang.ref.WeakReference;

/**
 * Voice recording panel: a long press on the record icon starts recording, releasing stops and
 * sends it, and sliding up more than 150 px before release, or a cancelled touch, discards it.
 */
public class VoiceFg extends BaseFg {
    private View view;
    @InjectView(R.id.tv_record_statues)
    TextView tvRecordStatues;
    @InjectView(R.id.ic_record_statues)
    ImageView icRecordStatues;
    @InjectView(R.id.mWaveView)
    WaveView mWaveView;
    @InjectView(R.id.mChronometer)
    Chronometer mChronometer;
    @InjectView(R.id.tv_cancel_send)
    TextView tvCancelSend;
    /**
     * Touch coordinates in view pixels. y1 is where the finger went down and y2 the latest move or
     * release point; only the y values affect the outcome.
     */
    float x1 = 0, x2 = 0, y1 = 0, y2 = 0;
    private static Activity mContext;
    private boolean isStartRecord;
    private MediaRecorderHelper mMediaRecorderHelper;

    /**
     * Seconds shown after "00:" when the chronometer text is reset; every assignment here is 0,
     * which gives "00:00".
     */
    private long time = 0;

    /**
     * Held statically, so getInatance returns the same wrapper until onDestroyView clears it.
     */
    private static WeakReference<VoiceFg> voiceFg = null;


    /**
     * Creates the fragment on first use. Because the reference is weak, get() can return null once
     * nothing else holds the fragment, so callers must check it.
     */
    public static WeakReference<VoiceFg> getInatance() {
        if (null == voiceFg) {
            voiceFg = new WeakReference<VoiceFg>(new VoiceFg());
        }
        return voiceFg;
    }

    /**
     * Longest take in milliseconds (60 000 ms, one minute), checked on each chronometer tick.
     */
    private int voiceMaxTime = 60 * 1000;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // Clearing the static reference makes the next getInatance call build a new fragment.
        voiceFg = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fg_voice, null);
        // The views must be injected before initView and onClik run, because both dereference the
        // bound fields.
        ButterKnife.inject(this, view);
        initView();
        onClik();
        return view;
    }

    @Override
    public void initView() {
        mMediaRecorderHelper = new MediaRecorderHelper(FileUtil.getRecorderFilePath(getActivity()));
        mWaveView.setDuration(5000);
        mWaveView.setStyle(Paint.Style.FILL);
        mWaveView.setColor(getResources().getColor(R.color.color_FF7C67));
        mWaveView.setInterpolator(new LinearOutSlowInInterpolator());
    }


    /**
     * Set from the long press until the take is finished or discarded; a release finishes a take
     * only while this is true.
     */
    boolean isLongClick = false;
    //滑动距离 用于字体透明度的更改
    private float alphaNum = 0;

    /**
     * The long-click listener opens a take. The touch listener records the down point, updates the
     * hint alpha on each move and closes the take on release or cancel.
     */
    private void onClik() {
        //长按监听 用于检测手指是否按下
        icRecordStatues.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                startWaveView();
                isLongClick = true;
                startRecord();
                return false;
            }
        });
        icRecordStatues.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // UP and CANCEL both reset the timer text and hide the cancel hint before deciding
                // the fate of the take.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    x2 = event.getX();
                    y2 = event.getY();
                    time = 0;
                    mChronometer.setText("00:" + String.format("%02d", time));
                    Log.d("hd", "onTouch() returned: 按下执行 ");
                    //字体透明度恢复为0
                    alphaNum = 0;
                    tvCancelSend.setAlpha(alphaNum);
                    //如果y1-y2>150 代表上滑取消 丢弃本次录制
                    // A cancelled touch was not released by the user, so its take is dropped too.
                    if (y1 - y2 > 150 || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        // Example: down at y1 = 800 and release at y2 = 620 give 180 > 150, so the
                        // recorder is released without recordEnd, and returning true consumes the
                        // event.
                        isStartRecord = false;
                        mMediaRecorderHelper.stopAndRelease();
                        mWaveView.stop();
                        mChronometer.stop();
                        isLongClick = false;
                        return true;
                    }
                    //如果是长按 则结束录制
                    if (isLongClick) {
                        GlideUtils.initDefaultResImg(R.drawable.ic_btn_voice, icRecordStatues);
                        mWaveView.stop();
                        mChronometer.stop();
                        stopRecord();
                        // Clearing the flag makes any later release a no-op until the next long
                        // press.
                        isLongClick = false;
                    }
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    x2 = event.getX();
                    y2 = event.getY();
                    Log.d("hd", "onTouch() returned: 移动手指  y1=" + y1 + "y2=" + y2);
                    // Example: y1 = 800 and y2 = 700 give 100, which falls between 90 and 120 and
                    // sets alpha 0.6.
                    float slideUpDistance = y1 - y2;
                    // The exact values 30, 90 and 120, distances above 150 and downward moves
                    // match no branch, so alphaNum keeps its previous value.
                    if (slideUpDistance > 0 && slideUpDistance < 30) {
                        alphaNum = 0.1f;
                    } else if (slideUpDistance > 30 && slideUpDistance < 90) {
                        alphaNum = 0.3f;
                    } else if (slideUpDistance > 90 && slideUpDistance < 120) {
                        alphaNum = 0.6f;
                    } else if (slideUpDistance > 120 && slideUpDistance <= 150) {
                        alphaNum = 1;
                    }
                    tvCancelSend.setAlpha(alphaNum);
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.d("hd", "onTouch() returned: 按下执行 ");
                    // Both later moves and the release are measured against this down point.
                    x1 = event.getX();
                    y1 = event.getY();
                }
                // Returning false lets the view's own touch handling run, and that handling
                // detects the long press and fires onLongClick.
                return false;
            }
        });
    }

    //开始录制并启动计时器
    private void startRecord() {
        tvRecordStatues.setText("");
        mMediaRecorderHelper.startRecord();
        isStartRecord = true;
        startTime();
    }


    private void stopRecord() {
        GlideUtils.initNoDefaultResImg(R.drawable.ic_btn_voice, icRecordStatues);
        isStartRecord = false;
        // The file path is read after stopAndRelease, so the helper must still report it once it
        // has been released.
        mMediaRecorderHelper.stopAndRelease();
        String recordFilePath = mMediaRecorderHelper.getCurrentFilePath();
        // Whole seconds since the base set in startTime, cut down by integer division. 2 500 ms
        // gives 2; 900 ms gives 0, which only shows the too-short toast and leaves the file
        // unreported.
        long seconds = (SystemClock.elapsedRealtime() - mChronometer.getBase()) / 1000;
        LogUtils.showLog("录制语音----------" + seconds);
        if (seconds < 1) {
            ToastUtils.showLayoutToast(getActivity(), "按键时间太短");
        } else {
            voiceFgListenner.recordEnd(recordFilePath, seconds);
        }
    }

    private void startTime() {
        // Both the limit check and stopRecord subtract this base from the current elapsedRealtime.
        mChronometer.setBase(SystemClock.elapsedRealtime());
        mChronometer.start();
        mChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer ch) {
                // A tick that arrives after the take was flagged off stops the clock and runs
                // stopRecord.
                if (!isStartRecord) {  //录制已停止 停止计时
                    ch.stop();
                    stopRecord();
                } else if ((SystemClock.elapsedRealtime() - ch.getBase()) >= voiceMaxTime) {  //达到最长录制时间
                    isLongClick = false;
                    mWaveView.stop();
                    mChronometer.stop();
                    stopRecord();
                }
            }
        });

    }


    /**
     * Starts the clock and plays the current recording file; when playback completes,
     * stopPlayVoice stops and resets the clock.
     */
    private void playVoice() {
        mChronometer.start();
        if (null != mMediaRecorderHelper) {
            MediaPlayerHelper.playSound(mMediaRecorderHelper.getCurrentFilePath(), new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlayVoice();
                }
            });
        }
    }

    private void stopPlayVoice() {
        if (null != mChronometer) {
            mChronometer.setTextColor(Color.parseColor("#32b4ff"));
            mChronometer.stop();
            // With time at 0 this shows "00:00".
            mChronometer.setText("00:" + String.format("%02d", time));
        }
    }

    private void startWaveView() {
        if (null != mWaveView) {
            mWaveView.start();
        }
    }


    /**
     * Receives finished takes. onAttach sets it from the host activity, and setOnVoiceFgListenner
     * replaces it.
     */
    private onVoiceFgListenner voiceFgListenner;

    public void setOnVoiceFgListenner(onVoiceFgListenner voiceFgListenner) {
        this.voiceFgListenner = voiceFgListenner;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement onVoiceFgListenner, or this cast throws
        // ClassCastException.
        voiceFgListenner = (onVoiceFgListenner) activity;
    }

    @Override
    public void onStop() {
        super.onStop();
        time = 0;
        mChronometer.setText("00:" + String.format("%02d", time));
        //字体透明度恢复为0
        alphaNum = 0;
        tvCancelSend.setAlpha(alphaNum);

        isStartRecord = false;
        // Leaving the screen discards any take in progress, as a slide-up cancel does, without
        // calling recordEnd.
        mMediaRecorderHelper.stopAndRelease();
        mWaveView.stop();
        mChronometer.stop();
        isLongClick = false;
    }


    public interface onVoiceFgListenner {
        /**
         * The recorded length is in whole seconds, always at least 1.
         */
        void recordEnd(String recordFilePath, long seconds);
    }
}
