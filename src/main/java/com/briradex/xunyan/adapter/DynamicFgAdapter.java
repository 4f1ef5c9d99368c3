/*
 * Binds a feed whose rows are image posts (types 1 and 2, sharing one layout), video posts (type
 * 3) or a plain layout (type 4) that gets no binding. Image and video rows share a header and
 * action bar filled by initCommentAdapter, and video rows register their surface and cover views
 * in maps keyed by position. A caller then drives playback with startPlay and stopPlay by layout
 * position: the cover starts opaque and the surface transparent, and the surface fades in only
 * once its player reports it is prepared.
 */
package com.briradex.xunyan.adapter;

import android.app.Activity;
import android.media.MediaPlayer;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.douyin.VideoSurfaceView;
import com.briradex.xunyan.customview.expandtextview.ExpandableTextView;
import com.briradex.xunyan.model.resultmodel.DynamicModel_Rs;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.VideoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicFgAdapter extends BaseMultiItemQuickAdapter<DynamicModel_Rs, BaseViewHolder> {
    private final Activity mActivity;
    /**
     * Keyed by layout position at bind time; entries are overwritten on rebinding and never
     * removed, so a lookup returns the view last bound at that position.
     */
    Map<Integer, VideoSurfaceView> videoSurfaceViewHashMap = new HashMap<>();
    Map<Integer, ImageView> imageViewMap = new HashMap<>();
    public DynamicFgAdapter(Activity activity, List<DynamicModel_Rs> data) {
        super(data);
        mActivity = activity;
        addItemType(1, R.layout.item_dynamic_img);
        addItemType(2, R.layout.item_dynamic_img);
        addItemType(3, R.layout.item_dynamic_video);
        addItemType(4, R.layout.item_dynamic_nomar);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicModel_Rs item) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 1:
                initCommentAdapter(helper, item);
                initChildRc(helper, item);
                break;
            case 2:
                initCommentAdapter(helper, item);
                initChildRc(helper, item);
                break;
            case 3:
                initCommentAdapter(helper, item);
                initVideo(helper, item);
                break;
            case 4:
                break;
        }
    }

    private void initCommentAdapter(BaseViewHolder helper, DynamicModel_Rs item) {
        // The header, body and counter texts are fixed literals here, not read from the item.
        helper.setText(R.id.tv_user_name, "骆宾王《咏鹅》");
        helper.setText(R.id.tv_time, "5分钟前");
        helper.setText(R.id.tv_address, "2.46km");
        ExpandableTextView expand_text_view = helper.getView(R.id.expand_text_view);
        expand_text_view.setText("《咏鹅》是初唐诗人骆宾王于七岁时写的一首五言古诗。 " +
                "这首诗开篇先声夺人，“鹅！鹅！鹅！”写出鹅的声响美，又通过“曲项”与“向天”、“白毛”与“绿水”、“红掌”与“清波”的对比写出鹅的线条美与色彩美，同时，“歌”、“浮”、“拨”等字又写出鹅的动态美，听觉与视觉、静态与动态、音声与色彩完美结合，将鹅的形神活现而出。\"/>\n");
        helper.setText(R.id.tv_share, "154");
        helper.setText(R.id.tv_like, "241");
        helper.setText(R.id.tv_collect, "124");
        helper.setText(R.id.tv_comment, "241");

        // Clicks on these ids are reported through the base adapter's child click listener rather
        // than handled here.
        helper.addOnClickListener(R.id.iv_user_logo);
        helper.addOnClickListener(R.id.tv_share);
        helper.addOnClickListener(R.id.tv_like);
        helper.addOnClickListener(R.id.tv_collect);
        helper.addOnClickListener(R.id.tv_comment);
        helper.addOnClickListener(R.id.btn_mune);

        ImageView iv_user_logo = helper.getView(R.id.iv_user_logo);
        // The avatar comes from the first entry of getDynamicItemList, so that list must hold at
        // least one entry or get(0) throws.
        GlideUtils.initCircleUseLogo(MyApplicaiton.get(), item.getDynamicItemList().get(0).getPath(), iv_user_logo);
    }

    private void initChildRc(BaseViewHolder helper, DynamicModel_Rs item) {


    }

    private void initVideo(BaseViewHolder helper, DynamicModel_Rs item) {
        VideoSurfaceView videoSurfaceView = helper.getView(R.id.mSurfaceView);
        ImageView imageView = helper.getView(R.id.iv_video);
        ImageView iv_play_status = helper.getView(R.id.iv_play_status);
        CardView mCardView = helper.getView(R.id.mCardView);
        ViewGroup.LayoutParams layoutParams1 = mCardView.getLayoutParams();
        // The card is sized to two thirds of the video's dimensions, truncated to int: a 900 by
        // 1200 video gives a 600 by 800 card.
        layoutParams1.width = (int) (item.getVideoWidth() / 1.5);
        layoutParams1.height = (int) (item.getVideoHeight() / 1.5);
        GlideUtils.initDefaultImg(MyApplicaiton.get(), item.getVideo_img(), imageView);
        // Keeps the video surface below the window but above other surface views in the window, as
        // a media overlay.
        videoSurfaceView.setZOrderOnTop(false);
        videoSurfaceView.setZOrderMediaOverlay(true);
        videoSurfaceViewHashMap.put(helper.getLayoutPosition(), videoSurfaceView);
        imageViewMap.put(helper.getLayoutPosition(),imageView);
        // Resets each bound row to the idle state, with the cover shown and the surface hidden,
        // over 200 ms.
        imageView.animate().alpha(1f).setDuration(200).start();
        videoSurfaceView.animate().alpha(0f).setDuration(200).start();

    }

    public void stopPlay(int position) {
        VideoSurfaceView videoSurfaceView = videoSurfaceViewHashMap.get(position);
        if (videoSurfaceView != null) {
            // Only the surface fades out; the cover keeps the alpha 1 set at bind, so it shows
            // again.
            videoSurfaceView.stop();
            videoSurfaceView.animate().alpha(0f).setDuration(200).start();
        }
    }

    /**
     * Does nothing when no surface is registered for the position; otherwise it resolves a proxied
     * path through VideoUtils, registers a prepare listener through the class-level
     * addOnPrepareListnner and starts playback.
     */
    public void startPlay(int position,String url) {
        final VideoSurfaceView videoSurfaceView = videoSurfaceViewHashMap.get(position);
        if (videoSurfaceView == null) {
            return;
        }
        String proxyUrl = VideoUtils.getVideoPath(mContext, url);
        LogUtils.showLog("proxyUrl"+proxyUrl);
        VideoSurfaceView.addOnPrepareListnner(new VideoSurfaceView.OnPrepareListnner() {
            @Override
            public void onPrepareSucceed(MediaPlayer mediaPlayer, int width) {
                videoSurfaceView.animate().alpha(1f).setDuration(200).start();
            }

            @Override
            public void onPlayFinish() {

            }

            @Override
            public void onSurfaceDestroyed() {

            }
        });
        videoSurfaceView.playVideo(proxyUrl,videoSurfaceView,videoSurfaceView);
    }
}
