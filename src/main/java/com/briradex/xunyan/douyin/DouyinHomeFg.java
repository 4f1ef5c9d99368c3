package com.briradex.xunyan.douyin;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseFg;
import com.briradex.xunyan.customview.refreshLayout.SmartRefreshLayout;
import com.briradex.xunyan.customview.refreshLayout.api.RefreshLayout;
import com.briradex.xunyan.customview.refreshLayout.listener.OnRefreshLoadMoreListener;
import com.briradex.xunyan.model.requestmodel.BaseObjectModel;
import com.briradex.xunyan.model.requestmodel.UploadFileModel_Rq;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.ToastUtils;
import com.briradex.xunyan.utils.UploadFilePresenter;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页短视频：瀑布流列表（user/live_home），点开进入 Page2Activity 上下滑动播放；发布视频（upload_video + user/live_save）
 */
public class DouyinHomeFg extends BaseFg {
    private static DouyinHomeFg douyinHomeFg;

    private View view;
    RecyclerView mRecyclerview;
    SmartRefreshLayout refreshLayout;

    public static DouyinHomeFg getInstance() {
        if (douyinHomeFg == null) {
            douyinHomeFg = new DouyinHomeFg();
        }
        return douyinHomeFg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fg_douyin_home, null);
        mRecyclerview = (RecyclerView) view.findViewById(R.id.mRecyclerview);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        initData();
        return view;
    }

    @Override
    public void initData() {
        mRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                getVideoList();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                layout.finishLoadMore();
            }
        });
        getVideoList();
    }

    private void getVideoList() {
        InterfaceMethods.douyinHome(new BaseObjectModel(), new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                CommonUtil.stopRefreshLayout(refreshLayout, false, false);
                HomeVideoListModel model = null;
                try {
                    model = MyApplicaiton.get().getGson().fromJson(resposeStr, HomeVideoListModel.class);
                } catch (Exception e) {
                    LogUtils.showLog("视频列表解析失败" + e);
                }
                List<HomeVideoListModel.ListBean> list = new ArrayList<>();
                if (model != null && model.getList() != null) list.addAll(model.getList());
                // Page2Activity plays the same list from the application
                MyApplicaiton.initVideoList(list);
                if (mRecyclerview != null && getActivity() != null) {
                    mRecyclerview.setAdapter(new FindAdapter2(getActivity(), list));
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                CommonUtil.stopRefreshLayout(refreshLayout, false, false);
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }

    /**
     * 发布视频：先上传文件，再保存到视频列表
     */
    public void upLoadFile(String videoPath) {
        if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
            ToastUtils.showLayoutToast(MyApplicaiton.get(), "未找到视频");
            return;
        }
        showLoadDialog();
        UploadFileModel_Rq model_rq = new UploadFileModel_Rq("file", UploadFilePresenter.PUBLIC, -1, videoPath, getVideoSeconds(videoPath));
        UploadFilePresenter.uploadChatVideo(new File(videoPath), model_rq, new UploadFilePresenter.OnUploadFileResultListenner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                try {
                    JSONObject jsonObject = new JSONObject(resposeStr);
                    String url = jsonObject.optString("url");
                    String path = jsonObject.optString("path");
                    String thumb = jsonObject.optString("thumb_path");
                    saveVideo(url + path, TextUtils.isEmpty(thumb) ? url + path : url + thumb);
                } catch (Exception e) {
                    dissmissLoadDialog();
                    ToastUtils.showLayoutToast(MyApplicaiton.get(), "发布失败");
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                dissmissLoadDialog();
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }

    private void saveVideo(String liveUrl, String thumb) {
        InterfaceMethods.douyinSendVideo(new SendVideo_Rq(liveUrl, thumb, ""), new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                dissmissLoadDialog();
                ToastUtils.showLayoutToast(MyApplicaiton.get(), "发布成功");
                getVideoList();
            }

            @Override
            public void onError(BaseRespose respose) {
                dissmissLoadDialog();
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }

    private static long getVideoSeconds(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * user/live_save 的请求体
     */
    static class SendVideo_Rq extends BaseObjectModel {
        private String live_url;
        private String thumb;
        private String content;

        SendVideo_Rq(String live_url, String thumb, String content) {
            this.live_url = live_url;
            this.thumb = thumb;
            this.content = content;
        }
    }

    /**
     * user/live_home 的结果
     */
    public static class HomeVideoListModel {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String content;
            private String live_url;
            private String thumb;
            private UserBean user;

            public String getContent() {
                return content;
            }

            public String getLive_url() {
                return live_url;
            }

            public String getThumb() {
                return thumb;
            }

            public UserBean getUser() {
                return user;
            }

            public static class UserBean {
                private String nickname;
                private String logo;

                public String getNickname() {
                    return nickname;
                }

                public String getLogo() {
                    return logo;
                }
            }
        }
    }
}
