/*
 * Shows videos from MyApplicaiton's list as full-height pages in a vertical RecyclerView that
 * snaps one item at a time, starting at the index passed in the "position" extra. Playback is tied
 * to currentPosition: binding starts the player whose index matches it, and when a scroll settles
 * on a different page every video is released, the snapped page's player starts, and
 * currentPosition moves to it. Leaving the screen via onPause releases all playback, and the back
 * button finishes the activity.
 */
package com.briradex.xunyan.douyin;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:剧集页面
 */

public class Page2Activity extends BaseActivity {


    ImageView ivBack;
    RecyclerView rvPage2;
    private PagerSnapHelper snapHelper;
    private LinearLayoutManager layoutManager;

    private List<DouyinHomeFg.HomeVideoListModel.ListBean> videoList;
    private ListVideoAdapter videoAdapter;
    /**
     * Index of the page currently playing; -1 when no position extra was passed.
     */
    private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_page2);
        // Injection must precede initView, which uses rvPage2 and would otherwise see null.
        ButterKnife.inject(this);
        currentPosition = getIntent().getIntExtra("position",-1);
        initView();
        addListener();

    }

    @Override
    public void initView() {
        // 初始化列表数据
        videoList = new ArrayList<>();
        videoList = MyApplicaiton.getVideoList();
        //和滚动控件绑定
        snapHelper = new PagerSnapHelper();
        // The PagerSnapHelper makes each fling settle on a single item, which is what lets
        // findSnapView later pick one page to play.
        snapHelper.attachToRecyclerView(rvPage2);
        videoAdapter = new ListVideoAdapter(videoList);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPage2.setLayoutManager(layoutManager);
        rvPage2.setAdapter(videoAdapter);
        // Without an extra the list stays at the top, and since currentPosition stays -1 no item
        // autoplays on bind.
        if(currentPosition != -1) {
            rvPage2.scrollToPosition(currentPosition);
        }
    }

    private void addListener() {
        rvPage2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only a settled list is handled, so intermediate scroll states do not restart
                // playback.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 当不滚动时
                    //获取最中间的view,注意是获取中间的view 而不是第一个view
                    View view = snapHelper.findSnapView(layoutManager);
                    int position = recyclerView.getChildAdapterPosition(view);
                    // Settling back on the same page leaves its video running instead of
                    // restarting it.
                    if (currentPosition == position) {
                        return;
                    }
                    // Releasing first stops the previous page's player before the new one starts.
                    MyVideoPlayer.releaseAllVideos();
                    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                    if (viewHolder != null && viewHolder instanceof VideoViewHolder) {
                        ((VideoViewHolder) viewHolder).mp_video.startVideo();
                    }
                    currentPosition = position;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops every player when the activity leaves the foreground.
        MyVideoPlayer.releaseAllVideos();
    }

    public void onViewClicked() {
        finish();
    }

    /**
     * 集合分镜头数据
     */
    class ListVideoAdapter extends BaseRecAdapter<DouyinHomeFg.HomeVideoListModel.ListBean, VideoViewHolder> {
        public ListVideoAdapter(List<DouyinHomeFg.HomeVideoListModel.ListBean> list) {
            super(list);
        }

        @Override
        public void onHolder(VideoViewHolder holder, DouyinHomeFg.HomeVideoListModel.ListBean model, int position) {
            //初始化参数
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Each row fills the list's height so one video occupies the whole page.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // The title reads like 第3个视频 for position 3; the player starts only for the page
            // matching currentPosition, which covers the first page opened from the extra.
            holder.mp_video.setUp(MyApplicaiton.getVideoPath(model.getLive_url()), "第" + position + "个视频", 0);
            if (position == currentPosition) {
                holder.mp_video.startVideo();
            }
            Glide.with(context).load(model.getThumb()).into(holder.mp_video.thumbImageView);
            holder.tv_user_name.setText(model.getUser().getNickname());
            holder.tv_content.setText(model.getContent());
            GlideUtils.initCircleUseLogo(context,model.getUser().getLogo(),holder.iv_user_logo);

        }

        @Override
        public VideoViewHolder onCreateHolder() {
            // Builds each page holder from the item_page2 layout.
            return new VideoViewHolder(getViewByRes(R.layout.item_page2));
        }
    }

    public class VideoViewHolder extends BaseRecViewHolder {
        public View rootView;
        public MyVideoPlayer mp_video;
        public ImageView iv_user_logo;
        public TextView tv_user_name,tv_content;

        public VideoViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.mp_video = (MyVideoPlayer) rootView.findViewById(R.id.mp_video);
            this.iv_user_logo = (ImageView) rootView.findViewById(R.id.iv_user_logo);
            this.tv_user_name = (TextView) rootView.findViewById(R.id.tv_user_name);
            this.tv_content = (TextView) rootView.findViewById(R.id.tv_content);
        }
    }

}
