/*
 * Plays a looping video from a URL or local path through one MediaPlayer that is created lazily.
 * playVideo resets the player, sets the source and prepares asynchronously. onPrepared then
 * attaches this view's holder, reports the duration and starts playback. Each video size callback
 * resizes a given surface to fit the video's aspect ratio. The prepare listener is static, so
 * every instance reports to the last one registered. Destroying the surface releases the player
 * and nulls it, so the next playVideo builds a fresh one.
 */
package com.briradex.xunyan.customview.douyin;

import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.SystemUtil;

public class VideoSurfaceView extends SurfaceView implements
        SurfaceHolder.Callback, MediaPlayer.OnPreparedListener {


    private MediaPlayer mMediaPlayer;
    private SurfaceHolder mHolder;
    /**
     * Static, so it is shared by all instances; addOnPrepareListnner replaces any earlier
     * listener.
     */
    private static OnPrepareListnner prepareListnner;

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public static void addOnPrepareListnner(OnPrepareListnner listnner) {
        prepareListnner = listnner;
    }

    /**
     * Maps event codes to listener calls: 0 is a prepare report with a null player and length 0, 1
     * is playback finished, 2 is surface destroyed. Within this class it is called only with 1 and
     * 2. A null listener or any other code does nothing.
     */
    private static void onPrepareSucceedResult(int type) {
        if (prepareListnner != null) {
            switch (type) {
                //准备播放
                case 0:
                    prepareListnner.onPrepareSucceed(null, 0);
                    break;
                //播放完成
                case 1:
                    prepareListnner.onPlayFinish();
                    break;
                //屏幕销毁
                case 2:
                    prepareListnner.onSurfaceDestroyed();
                    break;

            }
        }
    }

    private void init() {
        //得到SurfaceHolder对象
        mHolder = getHolder();
        //注册这个SurfaceHolder的回调方法
        mHolder.addCallback(this);

        //改变sufaceView的Z轴的位置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 upward the surface is drawn above its window, so views layered over it
            // can be hidden.
            setZOrderOnTop(true);

        }
    }

    /**
     * play
     *
     * @param path String , 视频的url or 本地path
     */
    public void playVideo(final String path, final VideoSurfaceView surfaceView, final View reSurface) {
        // The player is reused across calls and becomes null again only in surfaceDestroyed.
        if (mMediaPlayer == null) {
            //初始化一个MediaPlayer对象
            mMediaPlayer = new MediaPlayer();
            //给这个媒体播放器设置回调
            mMediaPlayer.setOnPreparedListener(this);
        }

        try {
            //重置播放器，防止重复播放
            mMediaPlayer.reset();
            //网络地址或本地路径
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.setLooping(true);
            //异步缓冲视频
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // If setDataSource throws, prepareAsync is skipped, so onPrepared never arrives, yet
            // the listeners below are still attached.
            Log.e("1507", e.getMessage());
        }
        mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                // The reported width and height are ignored; changeVideoSize reads the size from
                // the player and resizes the surfaceView passed to playVideo.
                changeVideoSize(mMediaPlayer, surfaceView, reSurface);

            }
        });

        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Reports completion to the shared listener as event 1.
                onPrepareSucceedResult(1);

            }
        });
    }

    /**
     * Scales the video to fit inside the view's current size while keeping its aspect ratio, then
     * applies the result as RelativeLayout params. The view's parent must therefore be a
     * RelativeLayout.
     */
    public void changeVideoSize(MediaPlayer mMediaPlayer, SurfaceView mSurfaceView, View reSurface) {

        int screenWidth = SystemUtil.getScreenWidth(MyApplicaiton.get());

        if (mMediaPlayer == null) {
            return;
        }
        int videoWidth = mMediaPlayer.getVideoWidth();
        int videoHeight = mMediaPlayer.getVideoHeight();

        //修改时判断下横竖屏，分别进行处理
        int surfaceWidth = mSurfaceView.getWidth();
        int surfaceHeight = mSurfaceView.getHeight();

        float max;
        if (MyApplicaiton.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏模式下按视频宽度计算放大倍数
            max = Math.max((float) videoWidth / (float) surfaceWidth, (float) videoHeight / (float) surfaceHeight);
        } else {
            // 横屏模式下按视频高度计算放大倍数
            max = Math.max(((float) videoWidth / (float) surfaceHeight), (float) videoHeight / (float) surfaceWidth);
        }

        // 视频宽高分别/最大倍数值 计算出放大后的视频尺寸
        videoWidth = (int) Math.ceil((float) videoWidth / max);
        videoHeight = (int) Math.ceil((float) videoHeight / max);


        // 无法直接设置视频尺寸，将计算出的视频尺寸设置到surfaceView 让视频自动填充。
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(videoWidth, videoHeight);
        if (reSurface != null) {
            // With reSurface given the view is centered in its parent; the new params replace any
            // earlier ones.
            params.addRule(RelativeLayout.CENTER_IN_PARENT, reSurface.getId());
        }
        mSurfaceView.setLayoutParams(params);
    }


    /**
     * 播放/暂停
     */
    public void play() {
        // Toggles between pause and start. It does nothing before the first playVideo or after the
        // surface is destroyed.
        if (mMediaPlayer != null) {

            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            } else {
                mMediaPlayer.start();

            }

        }
    }

    /**
     * 停止
     */
    public void stop() {
        if (mMediaPlayer != null) {
            // A stopped player must be prepared again before it can start; playVideo does that
            // through reset and prepareAsync.
            mMediaPlayer.stop();
        }

    }


    /**
     * SurfaceView被创建时调用
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    /**
     * SurfaceView大小被改变时调用
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * SurfaceView被销毁时调用
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Event 2 is reported only when a player existed to release.
        if (mMediaPlayer != null) {
            //释放播放器
            mMediaPlayer.release();
            mMediaPlayer = null;
            onPrepareSucceedResult(2);
        }
    }


    /**
     * prepare完成时调用，此时可以获取长度等信息。
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        LogUtils.showLog("onPrepared");

        try {
            // The display is attached only after preparation. A failure here is printed, and
            // playback still starts.
            mMediaPlayer.setDisplay(mHolder);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (prepareListnner != null) {
            // The listener receives the prepared player and its duration in milliseconds.
            prepareListnner.onPrepareSucceed(mMediaPlayer, mMediaPlayer.getDuration());
        }

        mMediaPlayer.start();

    }

    /**
     * Returns null before the first playVideo and again after the surface is destroyed.
     */
    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    /**
     * onPrepareSucceed can be called with a null player and length 0 through event code 0.
     */
    public interface OnPrepareListnner {
        void onPrepareSucceed(MediaPlayer media, int length);

        void onPlayFinish();

        void onSurfaceDestroyed();


    }


}
