/*
 * Lists chat friends as rows that swipe left to reveal content past a screen-wide main area, with
 * at most one row tracked as open in mView. convert binds each row's profile data, resets its
 * scroll, registers a custom touch listener, and records in viewIntegerMap which position each
 * scroll view last showed. On finger lift the listener classifies the gesture as a tap, a left
 * swipe or a right swipe. Taps reach the click listener unless they close the open row.
 */
package com.briradex.xunyan.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.db.realm.entity.MyFriendListEntity;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.SystemUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatFriendsAdapter extends BaseQuickAdapter<MyFriendListEntity, BaseViewHolder> {
    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;

    public HorizontalScrollView mView;
    public boolean lockView = false;
    /**
     * Keyed by the scroll view object, so a recycled row's entry is overwritten with its newest
     * position.
     */
    Map<View, Integer> viewIntegerMap = new HashMap<>();
    /**
     * Screen width, applied to each row's main area so it fills the row and the rest sits off
     * screen.
     */
    int width = 0;

    public ChatFriendsAdapter(Context context, int layoutResId, List<MyFriendListEntity> entityList) {
        super(layoutResId, entityList);
        this.width = SystemUtil.getScreenWidth(context);
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, MyFriendListEntity entity) {
        // The position is captured at bind time for the tap map; the click callback reads the
        // row's current position.
        final int position = viewHolder.getLayoutPosition();
        HorizontalScrollView mHzsv = viewHolder.getView(R.id.mHzsv);
        // Recycled rows may have been left swiped open, so each bind scrolls back to the start and
        // forgets the row if it was the open one.
        mHzsv.scrollTo(0, 0);
        if (mView == mHzsv) {
            mView = null;
        }
        mHzsv.setOnTouchListener(new myTouchListener());
        RelativeLayout btnItem = viewHolder.getView(R.id.btn_item);
        ViewGroup.LayoutParams layoutParams = btnItem.getLayoutParams();
        layoutParams.width = width;
        btnItem.setLayoutParams(layoutParams);
        viewIntegerMap.put(mHzsv, position);
        LogUtils.showLog("+==================" + MyApplicaiton.get().getGson().toJson(entity));
        TextView tvName = viewHolder.getView(R.id.tv_name);
        tvName.setText(entity.getNickname());
        ImageView ivIcon = viewHolder.getView(R.id.iv_icon);
        GlideUtils.initCircleImg(entity.getLogo(), ivIcon);
        TextView tvSign = viewHolder.getView(R.id.tv_sign);
        tvSign.setText(entity.getSign());
        ImageView ivUserSex = viewHolder.getView(R.id.iv_user_sex);
        // Any value other than 男 shows the girl icon.
        if (entity.getSex_name().equals("男")) {
            ivUserSex.setImageResource(R.mipmap.ic_sex_boy);
        } else {
            ivUserSex.setImageResource(R.mipmap.ic_sex_girl);
        }
        ImageView ivUserAuthentication = viewHolder.getView(R.id.iv_user_authentication);
        GlideUtils.initDefaultImg(entity.getAuth_icon(), ivUserAuthentication);
        viewHolder.getView(R.id.mHzsv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(viewHolder.getLayoutPosition());
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface OnItemLongClickListener {
        void onClick(int position);
    }

    //恢复item位置
    private void hideView() {
        // The close is posted, so mView is cleared before the row has actually scrolled back.
        if (mView != null) {
            scrollTo(mView, View.FOCUS_LEFT);
            lockView = true;
            mView = null;
        }
    }

    //水平滚动
    public void scrollTo(final HorizontalScrollView view, final int direction) {
        // Posted to the view's queue so the page scroll runs after the current touch event has
        // been handled.
        view.post(new Runnable() {
            @Override
            public void run() {
                view.pageScroll(direction);
            }
        });
    }

    //处理item的横向滑动与点击
    private class myTouchListener implements View.OnTouchListener {
        private int startX;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Only the press position is kept; moves are ignored and everything is decided
                    // on lift.
                    startX = (int) event.getX();
                    break;


                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    HorizontalScrollView view = (HorizontalScrollView) v;
                    int endX = (int) event.getX();
                    int y = (int) event.getY();

                    // A tap is a lift at most 19 px left of the press, e.g. 200 to 190; it closes
                    // the open row if any, otherwise reports the mapped position.
                    if (startX >= endX && startX - endX < 20) { //视为点击
                        if (mView != null) {
                            hideView();
                        } else {
                            Integer position = viewIntegerMap.get(v);
                            if (listener != null) {
                                listener.onClick(position);
                            }
                        }
                    }

                    // A left swipe needs more than 30 px, e.g. 200 to 150; any open row is closed
                    // first so only this one stays open. Leftward moves of 20 to 30 px do nothing.
                    if (startX - endX > 30) {    //向左滑动
                        if (mView != null) {
                            hideView();
                        }
                        scrollTo(view, View.FOCUS_RIGHT);
                        mView = view;
                    } else if (startX < endX) {  //向右滑动
                        scrollTo(view, View.FOCUS_LEFT);
                        mView = null;
                    }
                    break;
            }
            // Returning false leaves the scroll view's own touch handling in place, so it still
            // scrolls with the finger.
            return false;
        }
    }

}
