package com.briradex.xunyan.douyin;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.briradex.xunyan.utils.LogUtils;

/**
 * 短视频播放器：TextureView + MediaPlayer，循环播放，封面图盖在画面上直到第一帧出来；
 * 同一时间只有一个在播放，点击暂停/继续
 */
public class MyVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    private static MyVideoPlayer playingPlayer;

    public ImageView thumbImageView;
    private TextureView textureView;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private String url;
    private boolean prepared;

    public MyVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer == null) {
                    startVideo();
                } else if (prepared && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else if (prepared) {
                    mediaPlayer.start();
                }
            }
        });
    }

    /**
     * screen is the caller's window mode; this player has only the one in the list.
     */
    public void setUp(String url, String title, int screen) {
        release();
        this.url = url;
        setContentDescription(title);
    }

    public void startVideo() {
        if (TextUtils.isEmpty(url)) return;
        if (playingPlayer != null && playingPlayer != this) playingPlayer.release();
        release();
        playingPlayer = this;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(true);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                mp.start();
            }
        });
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    thumbImageView.setVisibility(GONE);
                }
                return false;
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtils.showLog("视频播放出错 " + what + "," + extra);
                release();
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            if (surface != null) mediaPlayer.setSurface(surface);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtils.showLog("视频地址无法播放 " + e);
            release();
        }
    }

    public static void releaseAllVideos() {
        if (playingPlayer != null) {
            playingPlayer.release();
            playingPlayer = null;
        }
    }

    private void release() {
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        thumbImageView.setVisibility(VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (playingPlayer == this) releaseAllVideos();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mediaPlayer != null) mediaPlayer.setSurface(null);
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
