/*
 * Plays one looping video from a path on a SurfaceView, using its own MediaPlayer, a cover image,
 * a play button and a seek bar. init inflates the layout, and initData creates the player, wires
 * the seek bar and registers a progress receiver; when the surface is created, readyPlay loads the
 * path and prepares it asynchronously. Once prepared, the cover is hidden, the seek bar gets the
 * duration, playback is toggled on and a polling thread starts. That thread broadcasts the
 * player's position while sendRecever is true, and ProgressReceiver writes each broadcast value
 * into the seek bar. Detaching releases the player and unregisters the receiver; attaching again
 * creates a new player.
 */
package com.briradex.xunyan.customview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.SystemUtil;

public class MySurfaceView2 extends RelativeLayout {
    private SurfaceView surfaceView;
    private MediaPlayer player;
    private ImageView ivVideo;
    private ImageView ivPlayStatus;
    private TextView tvTime;
    /**
     * Keeps MyThread looping; it is cleared on detach and set again on attach.
     */
    private boolean flag = true;
    private Context mContext;

    private RelativeLayout reControl;
    private int duration;
    private String videoPath;
    private ProgressReceiver receiver;
    private SeekBar seekBar;
    private int newPosition;
    private SurfaceHolder mHolder;
    private MyThread myThread;
    /**
     * Gates the position broadcasts from MyThread: it is true while playing or after startPlay,
     * and false after a pause or clearPlay.
     */
    private boolean sendRecever;
    /**
     * Position last started by startPlay; it starts at 0.
     */
    private int playingPoi;

    public MySurfaceView2(Context context) {this(context, null);}

    public MySurfaceView2(Context context, AttributeSet attrs) {this(context,attrs,0);}

    public MySurfaceView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(Context context, String video_path){
        videoPath = video_path;
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_my_surfaceview, null);
        addView(view);
        initData(view);
    }

    private void initData(View view) {
        ivVideo = view.findViewById(R.id.iv_video);
        seekBar = view.findViewById(R.id.mSeekBar);
        ivPlayStatus = view.findViewById(R.id.iv_play_status);
        tvTime = view.findViewById(R.id.tv_time);
        reControl = view.findViewById(R.id.re_control);
        // Created before setSeekBar, which reads its duration, and before the surface callback,
        // which hands it to readyPlay.
        player = new MediaPlayer();
        setSeekBar();
        registerReceiver();

        surfaceView = view.findViewById(R.id.mSurfaceView2);
        mHolder = surfaceView.getHolder();
        mHolder.setKeepScreenOn(true);
        // Preparation starts only from surfaceCreated, so the setDisplay call in readyPlay gets a
        // holder whose surface exists.
        mHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                LogUtils.showLog("surfaceCreated-------="+videoPath);
                readyPlay(player,mHolder,videoPath);
            }
            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

            }
            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i1) {
            }
        });

        ivPlayStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(player);
            }
        });
    }

    public void initPath(String path){
        videoPath = path;
    }

    public void startPlay(String video_path, String videoImgPath, int path) {
        if (ivVideo!=null){
            GlideUtils.initDefaultImg(MyApplicaiton.get(),videoImgPath,ivVideo);
        }
        // Rewinds the stored position, the seek bar and the player to zero before playback
        // resumes.
        newPosition = 0;
        if (seekBar!=null){
            seekBar.setProgress(0);
        }
        // The player is null between detach and the next attach.
        if (player!=null){
            player.seekTo(0);
        }
        sendRecever = true;
        videoPath = video_path;
        //未播放的状态才开始播放
        if (player!=null&&player.isPlaying()==false){
            if (playingPoi>path){
                player.start();
            }else if (playingPoi<path){
                player.start();
            }else {
                player.start();
            }
            playingPoi = path;
            LogUtils.showLog("正在播放-------="+playingPoi);
        }
    }

    public void stopPlay() {
        clearPlay(0);
    }

    public void clearPlay(int stopPoi) {
        // Stops MyThread from broadcasting, so the seek bar is not moved forward again after being
        // reset below.
        sendRecever = false;
        // Only a playing player is rewound and paused, while a paused one keeps its position; init
        // must have run, because seekBar is used directly.
        if (player!=null&&player.isPlaying()){
            player.seekTo(0);
            player.pause();
        }
        newPosition = 0;
        seekBar.setProgress(newPosition);
    }

    public void startThread() {
        // Replacing myThread makes the loop condition of any earlier thread false, so that thread
        // leaves its loop on its next check.
        myThread = new MyThread();
        myThread.start();
    }


    /**
     * Registered on the application context; it is unregistered when the view is detached and
     * registered again when it is attached.
     */
    private void registerReceiver() {
        // The null check prevents a second registration while one receiver is active.
        if (receiver==null){
            receiver = new ProgressReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("alice.com.player");
            MyApplicaiton.get().registerReceiver(receiver,filter);
        }
    }

    private void setSeekBar() {
        // Read right after construction, before any data source, so the seek bar max starts from
        // an unprepared player; onPrepared sets the real duration.
        duration = player.getDuration()*1000;
        seekBar.setMax(duration);
        seekBar.setProgress(0);
        // While the user drags, each reported value is used directly as a seek target in
        // milliseconds, the same unit as the max set in onPrepared; touching the bar pauses the
        // player and releasing it resumes playback.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                //根据用户当前拖动的位置和视频总长设置视频的开始位置
                //监听当这个数字变化的时候，将这个数字跳转到正在播放的时间位置上
                if (b){
                    //如果用户拖动了（手动拉动了刻度）
                    player.seekTo(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //表示点击了进度条
                Log.d("sxl", "onStartTrackingTouch: " );
                //播放中暂停
                player.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //表示放开进度条
                Log.d("sxl", "onStopTrackingTouch: ");
                //暂停状态播放
                player.start();
            }
        });
    }

    /**
     * Sizes mSurfaceView to fit inside its current bounds and centres it vertically in reSurface;
     * a null player returns before anything is read. The width input is the screen width rather
     * than the video width, and f is the larger of the two overflow ratios, so dividing both sides
     * by f makes the larger side fit exactly. For example, in portrait a screen width of 1080, a
     * surface of 1080 by 600 and a video height of 1920 give f = max(1.0, 3.2) = 3.2, so the
     * result is 338 by 600. In landscape, the surface height and width swap roles in the ratios.
     */
    public void changeVideoSize(MediaPlayer mMediaPlayer, SurfaceView mSurfaceView, RelativeLayout reSurface) {
        int screenWidth = SystemUtil.getScreenWidth(MyApplicaiton.get());
        if (mMediaPlayer == null) {
            return;
        }
        //根据视频的属性调整画面的显示大小
        int videoWidth = screenWidth;
        int videoHeight = mMediaPlayer.getVideoHeight();
        int surfaceWidth = mSurfaceView.getWidth();
        int surfaceHeight = mSurfaceView.getHeight();
        if(MyApplicaiton.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            // Compute the ratio of width and height
            float f = Math.max((float) videoWidth / surfaceWidth, (float) videoHeight / surfaceHeight);
            videoWidth = (int) Math.ceil((float) videoWidth / f);
            videoHeight = (int) Math.ceil((float) videoHeight / f);
        } else{
            float f = Math.max((float) videoWidth / surfaceHeight , (float) videoHeight / surfaceWidth);
            videoWidth = (int)(Math.ceil(videoWidth/f));
            videoHeight = (int)(Math.ceil(videoHeight/f));
        }
        LayoutParams layoutParams = new LayoutParams(videoWidth, videoHeight);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, reSurface.getId());
        mSurfaceView.setLayoutParams(layoutParams);
    }

    public void readyPlay(MediaPlayer mMediaPlayer, SurfaceHolder mHolder, String video_path) {
        // Expects a player in the idle state; if setDataSource throws, the method returns with the
        // player unprepared and nothing else set.
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // setDataSource for the player. 设置资源
        try {
            mMediaPlayer.setDataSource(video_path);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // With looping on, playback never completes on its own, so the broadcast positions keep
        // cycling through the same range.
        mMediaPlayer.setLooping(true);
        mMediaPlayer.setDisplay(mHolder);//使用SurfaceView播放
        mMediaPlayer.prepareAsync();
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                ivVideo.setVisibility(GONE);
                duration = mediaPlayer.getDuration();
                seekBar.setMax(duration);
                // After preparing, the player is not yet playing, so play starts it, sets the
                // playing icon and enables broadcasts before the thread begins polling.
                play(player);
                startThread();
            }
        });
    }


    public void prepareplayVideo(){
        // Returns the player to the idle state so that readyPlay can set a new data source.
        player.reset();
    }
    /**
     * Toggles the given player: pausing shows the stop icon and stops broadcasts, while starting
     * shows the playing icon and enables them; a null player is ignored.
     */
    private void play(MediaPlayer mMediaPlayer) {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                ivPlayStatus.setImageResource(R.drawable.ic_dynamic_detail_stop);
                sendRecever = false;
            } else {
                mMediaPlayer.start();
                ivPlayStatus.setImageResource(R.drawable.ic_dynamic_detail_playing);
                sendRecever = true;
            }
        }
    }

    public void changeReConTrolVisible(boolean isVisible) {
        if (reControl!=null){
            if (isVisible){
                reControl.setVisibility(VISIBLE);
            }else {
                reControl.setVisibility(GONE);
            }
        }
    }

    public void clear(int stopPoi) {
        clearPlay(stopPoi);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // mContext is only set by init, and player is null only after a detach, so this recreates
        // the player for a view that was initialised and then detached; the new player has no data
        // source until the next surfaceCreated passes it to readyPlay.
        if (mContext!=null&&player==null){
            player = new MediaPlayer();
            registerReceiver();
            flag = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing flag ends the loop in MyThread on its next check; the released player is nulled
        // so later null checks skip it and onAttachedToWindow knows to recreate it.
        flag = false;
        if (receiver!=null){
            MyApplicaiton.get().unregisterReceiver(receiver);
            receiver = null;
        }
        if (player!=null){
            player.release();
            player = null;
        }
    }

    /**
     * Reads the player's real position each pass with a 1 ms sleep while playing; runs until flag
     * is cleared on detach or a newer thread replaces it.
     */
    class MyThread extends Thread{
        @Override
        public void run() {
            super.run();
            // The same Intent is reused for every broadcast, with the progress extra overwritten
            // on each pass.
            Intent intent = new Intent();
            intent.setAction("alice.com.player");
            while (flag && myThread == this){
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (sendRecever){
                    if (player !=null){
                        try {
                            // The call throws if the player is in an invalid state, which skips
                            // that broadcast.
                            newPosition = player.getCurrentPosition();
                            intent.putExtra("progress", newPosition);
                            MyApplicaiton.get().sendBroadcast(intent);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }
            }
        }
    }

    class ProgressReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra resets the seek bar to 0.
            int progress = intent.getIntExtra("progress", 0);
            seekBar.setProgress(progress);
        }
    }
}
