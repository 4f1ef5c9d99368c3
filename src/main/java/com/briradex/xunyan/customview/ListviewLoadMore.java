/*
 * Adds automatic load-more to a ListView: when its last row becomes visible, a loading image is
 * shown. After 1.5 seconds on a worker thread, the registered listener's notifyData is called. The
 * isLoading flag is set by the UI scroll callback and cleared by the worker, which stops reloads
 * from overlapping.
 */
package com.briradex.xunyan.customview;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.utils.GlideUtils;

public class ListviewLoadMore {

    /**
     * Each call returns a new instance, so each list keeps its own isLoading flag and listener.
     */
    public static ListviewLoadMore getInstance() {
        return new ListviewLoadMore();
    }

    private static ListviewLoadMore listviewLoadMore;

    private void initListView(final ListView mListview, final ImageView ivLoadMore) {
        //滑动事件,返回滚动状态
        mListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //计算是否要自动加载
                if (mListview.getCount() == 0)
                    return;

                // onScroll fires repeatedly while the last row is visible, so only one delayed
                // reload is started at a time.
                if (!isLoading && mListview.getLastVisiblePosition() == (mListview.getCount() - 1)) {
                    isLoading = true;
                    initLoadMoreGif(ivLoadMore);
                }
            }
        });
    }
    private LvNotifYClicListenner listenner;
    /**
     * Volatile so that the worker thread's reset is seen by the UI thread's next onScroll check.
     */
    private volatile boolean isLoading;

    private void initLoadMoreGif(ImageView ivLoadMore) {
        ivLoadMore.setVisibility(View.VISIBLE);
        //延迟后通知刷新数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1500);
                    // notifyData runs on this worker thread, not the main thread, so any view work
                    // in it has to be posted to the main thread.
                    listenner.notifyData();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // The flag is cleared in finally, so later scrolls can load again even when
                    // the sleep is interrupted.
                    isLoading = false;
                }

            }
        }).start();
    }

    /**
     * The listener is stored before the scroll listener is installed, so it is set by the time any
     * reload thread calls it.
     */
    public void setLvNotifYClicListenner(ListView mListview,ImageView ivLoadMore,LvNotifYClicListenner liste) {
        this.listenner = liste;
        GlideUtils.initDefaultResImg(MyApplicaiton.get(),R.drawable.gif_load_more,ivLoadMore);
        initListView(mListview,ivLoadMore);
    }

    public interface LvNotifYClicListenner {
        void notifyData();
    }
}
