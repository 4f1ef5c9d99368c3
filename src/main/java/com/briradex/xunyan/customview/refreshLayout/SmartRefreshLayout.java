package com.briradex.xunyan.customview.refreshLayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briradex.xunyan.customview.refreshLayout.api.RefreshLayout;
import com.briradex.xunyan.customview.refreshLayout.listener.OnRefreshLoadMoreListener;

/**
 * 下拉刷新、上拉加载布局：包裹一个内容子 View（列表等），内容到顶时下拉露出头部、
 * 到底时上拉露出底部，松手超过头/底部高度即回调监听者，完成后调用 finishRefresh / finishLoadMore 收起。
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_PULL_UP = 3;
    private static final int STATE_LOADING = 4;

    /** Finger movement is halved when pulling. */
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIM_DURATION = 250;

    private final int mTouchSlop;
    private final int mHeaderHeight;
    private final int mFooterHeight;

    private LinearLayout mHeader;
    private TextView mHeaderText;
    private ProgressBar mHeaderProgress;
    private LinearLayout mFooter;
    private TextView mFooterText;
    private ProgressBar mFooterProgress;
    private View mContent;

    private OnRefreshLoadMoreListener mListener;
    private boolean mEnableLoadMore = true;
    private boolean mFooterFollowWhenNoMoreData;
    private boolean mNoMoreData;

    private int mState = STATE_IDLE;
    /** Current pull distance: positive shows the header, negative the footer. */
    private float mOffset;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) (60 * density);
        mFooterHeight = (int) (50 * density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
        }
        mHeader = buildBar(mHeaderHeight);
        mHeaderProgress = (ProgressBar) mHeader.getChildAt(0);
        mHeaderText = (TextView) mHeader.getChildAt(1);
        mFooter = buildBar(mFooterHeight);
        mFooterProgress = (ProgressBar) mFooter.getChildAt(0);
        mFooterText = (TextView) mFooter.getChildAt(1);
        addView(mHeader);
        addView(mFooter);
        updateHeader();
        updateFooter();
    }

    private LinearLayout buildBar(int height) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER);
        bar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        float density = getResources().getDisplayMetrics().density;
        ProgressBar progress = new ProgressBar(getContext());
        int size = (int) (20 * density);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        lp.rightMargin = (int) (8 * density);
        bar.addView(progress, lp);
        TextView text = new TextView(getContext());
        text.setTextSize(14);
        text.setTextColor(0xff666666);
        bar.addView(text);
        return bar;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        if (mHeader != null) {
            mHeader.layout(0, -mHeaderHeight, width, 0);
        }
        if (mFooter != null) {
            mFooter.layout(0, height, width, height + mFooterHeight);
        }
        applyOffset();
    }

    /**
     * 返回被包裹的内容 View（例如 RecyclerView）
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getRefreshableView() {
        return (T) mContent;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /**
     * 没有更多数据时底部是否跟随内容停留显示；false 时上拉只露出“没有更多数据”并回弹
     */
    public void setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        mFooterFollowWhenNoMoreData = enabled;
    }

    /**
     * 自动刷新：展开头部并回调 onRefresh
     */
    public void autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_IDLE) {
                    startRefresh();
                }
            }
        });
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public void finishRefresh() {
        if (mState == STATE_REFRESHING || mState == STATE_PULL_DOWN) {
            mState = STATE_IDLE;
            updateHeader();
        }
        if (mOffset > 0) {
            animateOffsetTo(0);
        }
    }

    @Override
    public void finishLoadMore() {
        if (mState == STATE_LOADING || mState == STATE_PULL_UP) {
            mState = STATE_IDLE;
            updateFooter();
        }
        if (mOffset < 0 && !(mNoMoreData && mFooterFollowWhenNoMoreData)) {
            animateOffsetTo(0);
        }
    }

    /**
     * 加载完成并标记没有更多数据，之后上拉不再回调 onLoadMore
     */
    public void finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        finishLoadMore();
    }

    private void startRefresh() {
        // A new first page may have more data behind it again.
        mNoMoreData = false;
        updateFooter();
        mState = STATE_REFRESHING;
        updateHeader();
        animateOffsetTo(mHeaderHeight);
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        updateFooter();
        animateOffsetTo(-mFooterHeight);
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    private boolean canPullDown() {
        return mContent != null && !mContent.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return mEnableLoadMore && mContent != null && !mContent.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mState == STATE_REFRESHING || mState == STATE_LOADING || mContent == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragging = false;
                if (mAnimator != null && mAnimator.isRunning() && mOffset != 0) {
                    mAnimator.cancel();
                    mDragging = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    private void checkStartDrag(float y) {
        float dy = y - mDownY;
        if (!mDragging && ((dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canPullUp()))) {
            mDragging = true;
            mLastY = y;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mState == STATE_REFRESHING || mState == STATE_LOADING || mContent == null) {
            return super.onTouchEvent(event);
        }
        if (!mDragging) {
            // Reached when the content does not take the touch itself (a plain layout).
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDownY = event.getY();
                mLastY = mDownY;
                return true;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                checkStartDrag(event.getY());
            }
            if (!mDragging) {
                return true;
            }
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float offset = mOffset + (event.getY() - mLastY) * DRAG_RATE;
                mLastY = event.getY();
                if ((offset > 0 && !canPullDown()) || (offset < 0 && !canPullUp())) {
                    offset = 0;
                }
                offset = Math.max(-mFooterHeight * 3, Math.min(mHeaderHeight * 3, offset));
                mState = offset > 0 ? STATE_PULL_DOWN : offset < 0 ? STATE_PULL_UP : STATE_IDLE;
                mOffset = offset;
                applyOffset();
                updateHeader();
                updateFooter();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                release();
                return true;
        }
        return true;
    }

    private void release() {
        if (mOffset >= mHeaderHeight && mState == STATE_PULL_DOWN) {
            startRefresh();
        } else if (mOffset <= -mFooterHeight && mState == STATE_PULL_UP && !mNoMoreData) {
            startLoadMore();
        } else if (mOffset < 0 && mNoMoreData && mFooterFollowWhenNoMoreData) {
            mState = STATE_IDLE;
            animateOffsetTo(-mFooterHeight);
        } else {
            mState = STATE_IDLE;
            animateOffsetTo(0);
        }
    }

    private void animateOffsetTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOffset = (float) animation.getAnimatedValue();
                applyOffset();
            }
        });
        mAnimator.start();
    }

    private void applyOffset() {
        if (mContent != null) {
            mContent.setTranslationY(mOffset);
        }
        if (mHeader != null) {
            mHeader.setTranslationY(Math.max(mOffset, 0));
        }
        if (mFooter != null) {
            mFooter.setTranslationY(Math.min(mOffset, 0));
        }
    }

    private void updateHeader() {
        if (mHeaderText == null) {
            return;
        }
        if (mState == STATE_REFRESHING) {
            mHeaderText.setText("正在刷新...");
            mHeaderProgress.setVisibility(VISIBLE);
        } else {
            mHeaderText.setText(mOffset >= mHeaderHeight ? "释放立即刷新" : "下拉可以刷新");
            mHeaderProgress.setVisibility(GONE);
        }
    }

    private void updateFooter() {
        if (mFooterText == null) {
            return;
        }
        if (mNoMoreData) {
            mFooterText.setText("没有更多数据了");
            mFooterProgress.setVisibility(GONE);
        } else if (mState == STATE_LOADING) {
            mFooterText.setText("正在加载...");
            mFooterProgress.setVisibility(VISIBLE);
        } else {
            mFooterText.setText(mOffset <= -mFooterHeight ? "释放立即加载" : "上拉加载更多");
            mFooterProgress.setVisibility(GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
