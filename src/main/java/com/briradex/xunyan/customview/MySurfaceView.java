/*
 * Wraps a VideoSurfaceView in an inflated layout with a cover image, a play button and time
 * labels, and is driven by a host that passes a position index. init must run first, because it
 * inflates the layout and looks up the child views that startPlay, stopPlay and the click handler
 * use. startPlay hands the path to the VideoSurfaceView and registers a prepare listener. Once the
 * video is prepared, the MediaPlayer is stored in mediaPlayerHashMap under that position, and
 * DynamicDetailEvents announce the duration and ask the host to start polling. The host then calls
 * setProgress with the position to read the current time, post it as a seek bar event and refresh
 * the time label.
 */
package com.briradex.xunyan.customview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.douyin.VideoSurfaceView;
import com.briradex.xunyan.eventbus.DynamicDetailEvent;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class MySurfaceView extends RelativeLayout{
    private MediaPlayer player;
    private ImageView ivVideo;
    private ImageView ivPlayStatus;
    private TextView tvTime;
    private boolean flag = true;
    private Context mContext;

    private RelativeLayout reControl;
    private int duration;
    private String videoPath;
    /**
     * Static, so every instance shares one listener, and each call to addOnSeekBarListnner
     * replaces it.
     */
    private static OnSeekBarListnner seekBarListnner;
    private int playingPoi;
    private TextView tvTotalTime;
    /**
     * Maps the position index given to startPlay to the player that finished preparing for it;
     * setProgress looks players up here, and clearPlay empties and nulls it.
     */
    Map<Integer, MediaPlayer>  mediaPlayerHashMap = new HashMap<>();
    private VideoSurfaceView mSurfaceView2;
    private String videoImgPath;
    private int millis = 0;
    /**
     * Set by stopPlay and cleared by init; getSurfaceStatues reports it as is.
     */
    private boolean isSurfaceDestroy = false;
    private boolean sendRecever;

    public static void addOnSeekBarListnner(OnSeekBarListnner listnner) {
        MySurfaceView.seekBarListnner = listnner;
    }

    public MySurfaceView(Context context) {this(context, null);}

    public MySurfaceView(Context context, AttributeSet attrs) {this(context,attrs,0);}

    public MySurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(Context context, String video_path, String videoImgPath){
        isSurfaceDestroy = false;
        videoPath = video_path;
        this.videoImgPath = videoImgPath;
        mContext = context;
        // The layout is inflated without a parent and then added, so each call to init adds
        // another copy of the layout to this view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_my_surfaceview, null);
        addView(view);
        initData(view);
    }

    private void initData(View view) {
        mSurfaceView2 = view.findViewById(R.id.mSurfaceView2);
        ivVideo = view.findViewById(R.id.iv_video);
        ivPlayStatus = view.findViewById(R.id.iv_play_status);
        tvTime = view.findViewById(R.id.tv_time);
        tvTotalTime = view.findViewById(R.id.tv_total_time);
        reControl = view.findViewById(R.id.re_control);
        if (ivVideo!=null){
            GlideUtils.initDefaultImg(MyApplicaiton.get(),videoImgPath,ivVideo);
        }
        // Shows the cover image and hides the video surface until a prepare succeeds, when
        // onPrepareSucceed fades the surface back in.
        ivVideo.animate().alpha(1).setDuration(200).start();
        mSurfaceView2.animate().alpha(0).setDuration(200).start();
        ivPlayStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaPlayer mediaPlayer= mSurfaceView2.getMediaPlayer();
                // The icon is chosen from the state before play() runs: a playing player gets the
                // stop icon, any other player gets the playing icon, and with no player yet the
                // icon is left as it is.
                if(mediaPlayer !=null){
                    if (mediaPlayer.isPlaying()){
                        GlideUtils.initDefaultResImg(R.drawable.ic_dynamic_detail_stop,ivPlayStatus);
                    }else {
                        GlideUtils.initDefaultResImg(R.drawable.ic_dynamic_detail_playing,ivPlayStatus);
                    }
                }
                play();
            }
        });
    }

    public void startPlay(String video_path, String videoImgPath, int path) {
        // Recorded before playback starts so the prepare callback files the player under this
        // position; if startPlay is called again before that callback fires, the player goes under
        // the newer position.
        playingPoi = path;
        if (ivVideo!=null){
            GlideUtils.initDefaultImg(MyApplicaiton.get(),videoImgPath,ivVideo);
        }
        sendRecever = true;
        videoPath = video_path;
        mSurfaceView2.playVideo(videoPath,mSurfaceView2,mSurfaceView2);
        mSurfaceView2.setZOrderMediaOverlay(true);
        mSurfaceView2. setZOrderOnTop(false);
        // The listener is registered through a static method of VideoSurfaceView, and its callback
        // updates this instance's views.
        VideoSurfaceView.addOnPrepareListnner(new VideoSurfaceView.OnPrepareListnner() {
            @Override
            public void onPrepareSucceed(MediaPlayer mMediaPlayer, int duration) {
                player = mMediaPlayer;
                if (mediaPlayerHashMap == null) {
                    mediaPlayerHashMap = new HashMap<>();
                }
                // The map is recreated here if clearPlay nulled it, so setProgress works again
                // after the next prepare.
                mediaPlayerHashMap.put(playingPoi,player);
                EventUtils.postEvent(new DynamicDetailEvent(DynamicDetailEvent.MAX_PROGRESS,duration));
                // With a null TextView, updateTime only formats the duration, which is shown with
                // a leading slash after the running time; the next line resets that running time
                // to zero.
                tvTotalTime.setText("/"+updateTime(null,duration));
                updateTime(tvTime,0);
                mSurfaceView2.animate().alpha(1).setDuration(200).start();
                EventUtils.postEvent(new DynamicDetailEvent(DynamicDetailEvent.START_THREAD,playingPoi));
                mSurfaceView2.setZOrderMediaOverlay(true);
                mSurfaceView2. setZOrderOnTop(false);
            }

            @Override
            public void onSurfaceDestroyed() {

            }

            @Override
            public void onPlayFinish() {

            }
        });
    }

    public void stopPlay(int path) {
        if (mSurfaceView2 != null){
            mSurfaceView2.stop();
            LogUtils.showLog("stopPlay-----------"+path);
        }
        mSurfaceView2.animate().alpha(0).setDuration(300).start();
        // Marks the surface as stopped for getSurfaceStatues and resets the time counter; the
        // player stays in mediaPlayerHashMap until clearPlay runs.
        isSurfaceDestroy = true;
        millis = 0;
    }

    private void ReleasePlayer(){
        if(player != null){
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Places the video surface on top of the window; setSetZOrderOnTop2 puts it back as a media
     * overlay below the top layer.
     */
    public void setSetZOrderOnTop(){
        mSurfaceView2. setZOrderOnTop(true);
    }
    public void setSetZOrderOnTop2(){
        mSurfaceView2.setZOrderMediaOverlay(true);
        mSurfaceView2. setZOrderOnTop(false);
    }

    public void play (){
        if (mSurfaceView2!=null){
            mSurfaceView2.play();
        }
    }

    /**
     * Nulls the map after clearing it, so a later setProgress throws inside its try block and does
     * nothing until the next prepare creates a new map.
     */
    public void clearPlay(int stopPoi) {
        try {
            if (mediaPlayerHashMap!=null){
                mediaPlayerHashMap.clear();
                mediaPlayerHashMap = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private int currentPosition;
    /**
     * Called repeatedly by the host with a position; a position with no stored player does
     * nothing.
     */
    public void setProgress(int playingPoi) {
        try {
            MediaPlayer mediaPlayer = mediaPlayerHashMap.get(playingPoi);
            if (mediaPlayer!=null){
                currentPosition = mediaPlayer.getCurrentPosition();
                EventUtils.postEvent(new DynamicDetailEvent(DynamicDetailEvent.UPDATA_SEEKBAR, currentPosition));
                updateTime(tvTime,currentPosition);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Formats milliseconds as mm:ss, or as hh:mm:ss once an hour is reached, and writes the text
     * to textView when one is given. For example, 3725000 ms is 3725 s, which gives 1 h, 2 min and
     * 5 s, so "01:02:05", while 65000 ms gives "01:05". The modulo steps keep minutes and seconds
     * below 60.
     */
    private String updateTime(TextView textView,int millis) {
        int seconds = millis/1000;
        int hh = seconds / 3600;
        int mm = seconds % 3600 / 60;
        int ss = seconds % 60;
        String text;
        if (hh != 0) {
            text = String.format("%02d:%02d:%02d", hh, mm, ss);
        } else {
            text = String.format("%02d:%02d", mm, ss);
        }
        if (textView!=null){
            textView.setText(text);
        }
        return text;
    }

    public interface OnSeekBarListnner{
        void updaProgress(int progress);
    }

    /**
     * Shows or hides the control bar; it does nothing before init has inflated the layout.
     */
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

    public boolean getSurfaceStatues(){
        return isSurfaceDestroy;
    }
}
