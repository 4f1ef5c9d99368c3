/*
 * Plays a video whose local path or URL arrives as an intent extra. An SVGA animation shows until
 * the player reports anything other than buffering start. A VideoView is added behind the other
 * views of the layout container. startPlay then points videoView at the layout's own
 * R.id.videoView and plays the parsed URI with a media controller. The upload button saves the
 * video to the gallery, downloading it first to a timestamp-named .mp4 when the path is not an
 * existing file. onStop pauses playback; onResume restarts playback and the animation.
 */
package com.briradex.xunyan.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.FileUtil;
import com.briradex.xunyan.utils.HttpDownloader;
import com.briradex.xunyan.utils.ImageUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.ToastUtils;
import com.opensource.svgaplayer.SVGAImageView;

import java.io.File;

public class PlayVideoActivity extends BaseActivity {

    SVGAImageView mSVGAImg;
    private String mVideoPath;
    private VideoView videoView;
    /**
     * Set to true by onStop and never cleared, so every resume after the first stop restarts
     * playback and the animation.
     */
    private boolean isPause = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        hideBottomUIMenu();
        setContentView(R.layout.activity_play_video);
        ButterKnife.inject(this);
        Intent intent = getIntent();
        // The extra's key is read from a string resource. Without the extra, the screen stays
        // empty: no animation and no playback.
        mVideoPath = intent.getStringExtra(getString(R.string.voice_path));
        if (mVideoPath == null) {
            return;
        }
        CommonUtil.get().playSVGAAnimation(this, mSVGAImg, "my_svge.svga");
        createVideoView();
        startPlay(mVideoPath);
    }

    private void createVideoView() {
        // The view is built with the application context and inserted at index 0, so it is drawn
        // beneath the container's other children.
        videoView = new VideoView(getApplicationContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoView.setLayoutParams(lp);
        RelativeLayout viewById = (RelativeLayout) findViewById(R.id.re);
        viewById.addView(videoView, 0);
    }

    private void startPlay(String url) {
        Uri uri = Uri.parse(url);
        videoView = (VideoView) findViewById(R.id.videoView);
        MediaController controller = new MediaController(this);
        videoView.setMediaController(controller);
        videoView.setOnCompletionListener(new MyPlayerOnCompletionListener());

        // start is called right after setVideoURI. VideoView starts playing once the media has
        // been prepared.
        videoView.setVideoURI(uri);
        videoView.start();
        // setOnInfoListener needs API 17. On older devices the animation keeps running until
        // onDestroy stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    // 缓冲开始时保持动画，其余情况停止动画
                    if (what != MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        CommonUtil.get().stopAnimation(mSVGAImg);
                    }
                    return true;
                }
            });
        }
    }

    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {

        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_upload:
                // An existing local file is saved directly. Any other value is treated as a URL
                // and downloaded first.
                boolean isFile = FileUtil.isFileExists(mVideoPath);
                if (isFile) {
                    savePictureGallery(mVideoPath);
                } else {
                    // The target name is the current millisecond count followed by .mp4. The path
                    // reported to onSucceed is the one that gets saved.
                    String target = System.currentTimeMillis() + ".mp4";
                    HttpDownloader httpDownloader = new HttpDownloader();
                    httpDownloader.downlaodFile(mVideoPath, target, new HttpDownloader.OnDownResultListenner() {
                        @Override
                        public void onSucceed(String path) {
                            savePictureGallery(path);
                        }

                        @Override
                        public void onerror() {
                            // A failed download only writes a log line; nothing is shown to the
                            // user.
                            LogUtils.showLog("下载失败");
                        }
                    });
                }
                break;
        }
    }

    /**
     * The path is handed to ImageUtils.saveVideos. A toast appears only when it returns true.
     */
    private void savePictureGallery(String url) {
        File imgFile = new File(url);
        if (!imgFile.exists()) {
            imgFile.mkdir();
        }
        boolean isTrue = ImageUtils.saveVideos(PlayVideoActivity.this, url);
        if (isTrue) {
            ToastUtils.show("保存成功");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This flag tells onResume that playback was interrupted. The first onResume after
        // onCreate therefore skips the restart.
        isPause = true;
        if (videoView != null) {
            videoView.pause();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the animation started in onCreate or in onResume.
        CommonUtil.get().stopAnimation(mSVGAImg);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPause) {
            // The animation is played again because an info event may already have stopped it.
            CommonUtil.get().playSVGAAnimation(this, mSVGAImg, "my_svge.svga");
            if (videoView != null) {
                videoView.start();
            }
        }
    }
}
