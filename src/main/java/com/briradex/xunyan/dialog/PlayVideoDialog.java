/*
 * Shows a full-size dialog that plays one video from a path passed in its arguments, with a
 * play/pause toggle, a seek bar and elapsed and total time labels. onCreateView binds the views,
 * reads the path and the length in seconds, and starts playback. play() switches between starting
 * and pausing, using isPlays as the toggle. A 500 ms Runnable on the main-thread Handler keeps the
 * seek bar and the elapsed label in step. onStop pauses and sets isPause, so onResume starts the
 * video again. onDestroyView removes the runnable before the views are reset.
 */
package com.briradex.xunyan.dialog;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.TimeUtils;
import com.briradex.xunyan.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PlayVideoDialog extends BaseDialogFg implements View.OnClickListener {

    /**
     * The single instance handed out by getInatance; each call replaces its arguments.
     */
    private static PlayVideoDialog fg;
    VideoView mVideoView;
    ImageView ivPlayingStatus;
    TextView mTvVideoPbSize;
    TextView mTvTotalProgress;
    SeekBar mSeekBar;
    /**
     * Video length in seconds. It is multiplied by 1000 to give the seek bar maximum in
     * milliseconds, and split into minutes and seconds by setTotalTime.
     */
    private int mLength;
    /**
     * True means the next play() call starts playback, false means it pauses. It starts true, so
     * the play() at the end of startPlay starts the video.
     */
    private boolean isPlays = true;
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The runnable re-posts itself every time, even while paused, and this check only
            // skips the updates. Only removeCallbacks in onDestroyView ends the loop.
            if (mVideoView != null && mVideoView.isPlaying()) {
                mSeekBar.setProgress(mVideoView.getCurrentPosition());
                mTvVideoPbSize.setText(TimeUtils.getDateMMSS(mVideoView.getCurrentPosition()));
            }
            handler.postDelayed(runnable, 500);//每次延迟500毫秒再启动线程
        }
    };
    /**
     * Set by pause(), and so by onStop; onResume reads it to restart playback.
     */
    private boolean isPause = false;
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            Log.d("seekBar", "onProgressChanged() returned: ");

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            Log.d("seekBar", "onStartTrackingTouch() returned: ");

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            Log.d("seekBar", "onStopTrackingTouch() returned: ");
            // Progress is in milliseconds, since the maximum comes from mLength * 1000, so it goes
            // straight to seekTo. A drag made while the video is paused leaves the video position
            // unchanged.
            int progress = seekBar.getProgress();
            if (mVideoView.isPlaying()) {
                mVideoView.seekTo(progress);//将videeoView中的进度设置为seekBar最新的进度
                mTvVideoPbSize.setText(progress + "");
                mSeekBar.setProgress(progress);
            }

        }
    };

    /**
     * Each call builds a new Bundle with "length" in seconds and "videoPath" on the shared
     * instance; onCreateView reads both keys.
     */
    public static PlayVideoDialog getInatance(int len, String videoPath) {
        if (fg == null) {
            fg = new PlayVideoDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("length", len);
        bundle.putString("videoPath", videoPath);
        fg.setArguments(bundle);
        return fg;
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogSize(1, 1, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_play_video, null);
        ButterKnife.inject(this, view);
        final String videoPath = getArguments().getString("videoPath");
        mLength = getArguments().getInt("length", 0);
        isPause = false;
        ivPlayingStatus.setOnClickListener(this);
        mSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);

        // Without a path only a toast is shown, playback is not started and the cancelable setting
        // is left alone.
        if (videoPath == null) {
            ToastUtils.showLayoutToast(getActivity(), "播放失败");
        } else {
            initData(videoPath);
            setCanCelable(false);
        }
        LogUtils.showLog("视频地址====" + videoPath);
        return view;
    }

    private void initData(String videoPath) {
        startPlay(videoPath);
    }


    private void startPlay(String videoPath) {
        // The platform MediaController adds its own transport controls. The completion listener
        // puts back the paused icon and isPlays.
        mVideoView.setMediaController(new MediaController(getActivity()));
        mVideoView.setOnCompletionListener(new MyPlayerOnCompletionListener());
        mVideoView.setVideoPath(videoPath);
        mSeekBar.setProgress(0);
        // Right after setVideoPath the video is not prepared yet, so this duration can be unknown.
        // play(mLength * 1000) resets the maximum again just after.
        int duration = mVideoView.getDuration();
        mSeekBar.setMax(duration);
        setTotalTime();
        Log.d("mTvTotalProgress", "startPlay() returned: mTvTotalProgress===" + mTvTotalProgress.getText().toString());
        // Because isPlays is still true at this point, this call starts the video, posts the
        // progress runnable and sets the seek bar maximum in milliseconds.
        play(mLength * 1000);
    }

    /**
     * For example, mLength 125 gives 2 minutes and 5 seconds, shown as "/02:05", and 605 gives
     * "/10:05". Minutes are not wrapped at 60.
     */
    private void setTotalTime() {
        int minuteTime;
        int secondTime;
        String minuteStr;
        String secondStr;
        minuteTime = mLength / 60;  //取整，分
        secondTime = mLength % 60;  //取余，秒
        if (minuteTime <= 9) {
            minuteStr = "0" + minuteTime;
        } else {
            minuteStr = minuteTime + "";
        }
        if (secondTime <= 9) {
            secondStr = "0" + secondTime;
        } else {
            secondStr = secondTime + "";
        }
        mTvTotalProgress.setText("/" + minuteStr + ":" + secondStr);


    }

    /**
     * Sets isPlays back to true, so the first play() after this shared instance is shown again
     * starts playback instead of pausing.
     */
    public void onViewClicked() {
        dismiss();
        isPlays = true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_playing_status:
                // The maximum is passed in milliseconds here, as onResume does from mLength.
                play(mVideoView.getDuration());
                break;

        }
    }

    /**
     * When isPlays is true this shows the playing icon, posts the runnable, starts the video and
     * sets the seek bar maximum to length in milliseconds. Otherwise it shows the paused icon and
     * pauses only if the video is playing. Either branch flips isPlays.
     */
    protected void play(int length) {
        if (isPlays) {
            ivPlayingStatus.setImageResource(R.drawable.ic_chat_msg_video_true);
            handler.postDelayed(runnable, 0);
            mVideoView.start();
            mSeekBar.setMax(length);
            isPlays = false;
        } else {
            ivPlayingStatus.setImageResource(R.drawable.ic_chat_msg_video);
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            }
            isPlays = true;
        }
    }

    /**
     * Unlike play(), this always ends in the paused state whatever isPlays holds, and it also
     * marks isPause for onResume.
     */
    public void pause() {
        ivPlayingStatus.setImageResource(R.drawable.ic_chat_msg_video);
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
        isPlays = true;
        isPause = true;
    }

    protected void stop() {
        if (mVideoView.isPlaying()) {
            mVideoView.stopPlayback();
        }
    }


    /**
     * Formats a millisecond count as two-digit minutes and seconds through a Calendar in the
     * default time zone.
     */
    protected String time(long millionSeconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millionSeconds);
        return sdf.format(c.getTime());
    }

    @Override
    public void onResume() {
        super.onResume();
        // isPause is only cleared when the view is created, so every later resume after a stop
        // starts playback again.
        if (isPause) {
            play(mLength * 1000);

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // pause() sets isPlays to true and isPause to true, so the next onResume calls play(),
        // which then starts the video.
        pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the self-posting 500 ms loop before ButterKnife.reset nulls the views the runnable
        // reads.
        handler.removeCallbacks(runnable);
        ButterKnife.reset(this);
    }

    /**
     * Puts back only the paused icon and isPlays; the seek bar keeps its last progress.
     */
    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            LogUtils.showLog("播放完成");
            ivPlayingStatus.setImageResource(R.drawable.ic_chat_msg_video);
            isPlays = true;
        }
    }
}
