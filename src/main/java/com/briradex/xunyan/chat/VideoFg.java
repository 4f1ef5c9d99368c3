/*
 * Shows the device's videos in a picker and passes the chosen one to a static listener.
 * onCreateView binds views and starts VideoAsyncTask, which queries MediaStore off the main thread
 * through getVideoList. onPostExecute inserts an empty model at index 0 as a capture entry and
 * builds the adapter in initAdapter. The adapter reports the selected video through onClik, which
 * stores it in fields. onViewClicked, run by the send button, reads those fields, hands the choice
 * to onVideoResultListenner and clears it. Tapping the first item posts ChattingEvent(17), and any
 * other item opens the video for playback.
 */
package com.briradex.xunyan.chat;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.VideoListAdapter;
import com.briradex.xunyan.base.BaseFg;
import com.briradex.xunyan.eventbus.ChattingEvent;
import com.briradex.xunyan.model.general.GetVideoModel;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VideoFg extends BaseFg {
    /**
     * A weak reference, so the static holder does not by itself keep the fragment alive. Unlike
     * NewsFg, it is never cleared here.
     */
    private static WeakReference<VideoFg> videoFg;
    /**
     * Static, so one listener serves every instance. The last setOnVideoResultListenner call wins.
     */
    public static OnVideoResultListenner onVideoResultListenner;

    private View view;
    RecyclerView mRecyclerview;
    private String cerentVideoPath = null;
    private GetVideoModel ceremtGetVideoModel = null;
    /**
     * Holds -1 until the adapter reports a selection. It keeps its last value after a send.
     */
    private int checkedPoi = -1;
    private int duration;
    private List<GetVideoModel> videoList;

    TextView btnSend;

    private VideoListAdapter adapter;

    /**
     * Makes a new fragment when there is none yet or the earlier one has been collected.
     */
    public static WeakReference<VideoFg> getInatance() {
        if (videoFg == null || videoFg.get() == null) {
            videoFg = new WeakReference<>(new VideoFg());
        }
        return videoFg;
    }

    public static void setOnVideoResultListenner(OnVideoResultListenner onVideoResultListenner) {
        VideoFg.onVideoResultListenner = onVideoResultListenner;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fg_photo_album, null);
        ButterKnife.inject(this, view);
        // Returns before the videos load. The list and adapter are set up later in the task's
        // onPostExecute.
        getPhotoList();
        return view;
    }


    private void getPhotoList() {
        getAllVideo();
    }

    private void initAdapter(List<GetVideoModel> videoList) {
        // The task can finish after onDestroyView has nulled the view fields. In that case nothing
        // is built.
        if (mRecyclerview == null) {
            return;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // A horizontal grid with span count 2, so items fill two rows and scroll sideways.
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(gridLayoutManager);

        adapter = new VideoListAdapter(R.layout.item_chatting_photolist, videoList);

        mRecyclerview.setAdapter(adapter);
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Pauses Glide image loads while the list moves and resumes them when it stops.
                // The check skips this once the views are unbound.
                if (mRecyclerview != null) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Glide.with(getActivity()).resumeRequests();
                    } else {
                        Glide.with(getActivity()).pauseRequests();
                    }
                }
            }
        });
        onClik();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Index 0 is the empty model added in onPostExecute, so it acts as the capture
                // entry and has no path to play.
                if (position == 0) {
                    // 第一项为拍摄入口
                    EventUtils.postEvent(new ChattingEvent(17));
                } else {
                    // Reads from the field list, which is the same list given to the adapter, so
                    // positions match.
                    GetVideoModel getVideoModel = VideoFg.this.videoList.get(position);
                    getVideoModel.getThumbPath();
                    getVideoModel.getPath();
                    CommonUtil.get().goPlayVideo(getActivity(), getVideoModel.getPath());
                }
            }
        });
    }

    private void onClik() {

        // Only records the choice. Nothing is sent until the send button is clicked.
        adapter.setOnRecyclerviewclikListenner(new VideoListAdapter.OnRecyclerviewclikListenner() {
            @Override
            public void onVideoResult(int possition, GetVideoModel getVideoModel, int time) {
                checkedPoi = possition;
                ceremtGetVideoModel = getVideoModel;
                duration = time;
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * With no selection, it only shows a toast. The adapter's check mark is cleared first. The
     * stored choice and duration are reset only if a listener is set; otherwise they stay for the
     * next click.
     */
    public void onViewClicked() {
        if (ceremtGetVideoModel == null) {
            ToastUtils.showLayoutToast(getActivity(),"未选择视频");
        } else {
            if (adapter != null) {
                adapter.crearCheck(checkedPoi);
            }
            if (onVideoResultListenner != null) {
                onVideoResultListenner.onChooseVideo(ceremtGetVideoModel, duration);
                ceremtGetVideoModel = null;
                duration = 0;
            }
        }

    }


    /**
     * 获取所有视频
     */
    public void getAllVideo() {
        VideoAsyncTask videoAsyncTask = new VideoAsyncTask();
        videoAsyncTask.execute();
    }

    /**
     * Runs two queries per video: one for the media row and one for its thumbnail by VIDEO_ID. A
     * null media cursor gives an empty list.
     */
    public static List<GetVideoModel> getVideoList(Context context) {
        List<GetVideoModel> sysVideoList = new ArrayList<GetVideoModel>();
        String thumbColumns[] = {MediaStore.Video.Thumbnails.DATA, MediaStore.Video.Thumbnails.VIDEO_ID};
        String mediaColumns[] = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.VideoColumns.DURATION, MediaStore.Video.VideoColumns.WIDTH, MediaStore.Video.VideoColumns.HEIGHT};
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaColumns, null, null, null);
        if (cursor == null) {
            return sysVideoList;
        }

        if (cursor.moveToFirst()) {
            do {
                GetVideoModel getVideoModel = new GetVideoModel();
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                Cursor thumbCursor = context.getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumbColumns, MediaStore.Video.Thumbnails.VIDEO_ID + "=" + id, null, null);

                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                int width = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.VideoColumns.WIDTH));
                int height = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.VideoColumns.HEIGHT));
                LogUtils.showLog("----" + width + "------" + height);
                // Rows with an empty path are skipped. So are clips whose MediaStore duration, in
                // milliseconds, is under 1000: a 800 ms clip is dropped and a 1000 ms clip is
                // kept.
                if (!TextUtils.isEmpty(path)) {
                    int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    if (duration >= 1000) {
                        getVideoModel.setDuration(duration);
                        getVideoModel.setPath(path);
                        getVideoModel.setWidth(width);
                        getVideoModel.setHeight(height);
                        // Only the first thumbnail row is used. If there is none, thumbPath stays
                        // unset.
                        if (thumbCursor.moveToFirst()) {
                            String thumbPath = thumbCursor.getString(thumbCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                            getVideoModel.setThumbPath(thumbPath);
                        }
                        sysVideoList.add(getVideoModel);
                    }
                }
                if (thumbCursor != null) {
                    thumbCursor.close();
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return sysVideoList;
    }

    /**
     * An inner class, so it holds the fragment and writes the fragment's videoList field when it
     * finishes.
     */
    public class VideoAsyncTask extends AsyncTask<Void, Void, List<GetVideoModel>> {

        @Override
        protected List<GetVideoModel> doInBackground(Void... voids) {
            // Uses the application context, so the query does not depend on the fragment still
            // being attached.
            return getVideoList(MyApplicaiton.get());
        }

        @Override
        protected void onPostExecute(List<GetVideoModel> getVideoModels) {
            super.onPostExecute(getVideoModels);
            videoList = getVideoModels;
            if (videoList != null) {
                // This inserts the capture placeholder, which shifts each real video up by one
                // index.
                videoList.add(0, new GetVideoModel());
                initAdapter(videoList);
            }
        }
    }

    /**
     * The duration passed is the time value the adapter reported for the chosen item.
     */
    public interface OnVideoResultListenner {
        void onChooseVideo(GetVideoModel getVideoModel, int duration);
    }
}
