package com.briradex.xunyan.chat;

import android.content.Context;
import android.view.LayoutInflater;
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
import com.briradex.xunyan.chat.model.ClosestContact;
import com.briradex.xunyan.customview.face.SmileyParser;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.eventbus.ClosestContactEvent;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.StringUtils;
import com.briradex.xunyan.utils.SystemUtil;
import com.briradex.xunyan.utils.TimeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Renders recent contacts as rows that can be swiped horizontally. The row content is one screen
 * wide, so the action buttons are hidden until the row is scrolled.
 */
public class MessageAdapter extends BaseQuickAdapter<ClosestContact, BaseViewHolder> {
    /**
     * This listener is static, so it is shared by every adapter instance. The last one registered
     * wins.
     */
    private static OnClickListnner clickListnner;
    public boolean lockView = false;
    public HorizontalScrollView mView;
    /**
     * Maps each recycled scroll view to the position it was last bound to. A tap looks up its row
     * here.
     */
    Map<View, Integer> viewIntegerMap = new HashMap<>();
    private Context context;
    private LayoutInflater inflater;
    private int width;
    private SmileyParser smileyParser = null;


    public MessageAdapter(Context context, int layoutResId, List<ClosestContact> data) {
        super(layoutResId, data);
        width = SystemUtil.getScreenWidth(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        smileyParser = SmileyParser.getInstance();
    }
    public static void addOnClickListenner(OnClickListnner listnner) {
        MessageAdapter.clickListnner = listnner;
    }
    @Override
    protected void convert(BaseViewHolder helper, ClosestContact bean) {
        try {


            int position = helper.getLayoutPosition();
            bean.getType();
            HorizontalScrollView mHzsv = helper.getView(R.id.mHzsv);
            mHzsv.setOnTouchListener(new myTouchListener());
            RelativeLayout btnItem = helper.getView(R.id.btn_item);
            ViewGroup.LayoutParams layoutParams = btnItem.getLayoutParams();
            // Setting the content to the full screen width pushes the stick and delete buttons off
            // screen.
            layoutParams.width = width;
            btnItem.setLayoutParams(layoutParams);
            viewIntegerMap.put(mHzsv, position);
            //  类型  头像  名字  性别  消息   已读消息  未读标记
            String type = bean.getType();
            String title = bean.getTitle();
            String msg = bean.getLast_msg();
            bean.getLast_send_time();
            String logo = bean.getLogo();
            int unReadCount = bean.getUnread_message_num();

            // Type must not be null, or the row throws and the catch skips the rest of its
            // binding. The sex field is read only for rows that are not system rows.
            if (type.equals("system")) {
                GlideUtils.initCircleResImg(context, R.mipmap.ic_launcher_foreground, (ImageView) helper.getView(R.id.iv_user_logo), 0);
            } else {
                GlideUtils.initCircleUseLogo(context, logo, (ImageView) helper.getView(R.id.iv_user_logo));
                ImageView ivUserSex = helper.getView(R.id.iv_user_sex);
                if (bean.getFriend_sex_name().equals("男")) {
                    ivUserSex.setImageResource(R.mipmap.ic_sex_boy);
                } else {
                    ivUserSex.setImageResource(R.mipmap.ic_sex_girl);

                }
            }

            ImageView ivUserAuthentication = helper.getView(R.id.iv_user_authentication);
            GlideUtils.initDefaultImg(bean.getFriend_auth_icon(), ivUserAuthentication);
            helper.setText(R.id.tv_user_name, title);

            String newChatTime = "";
            if (bean.getLast_send_time_int() != 0) {
                // The timestamp appears to be in milliseconds and is divided down to seconds. For
                // example, 1500000 becomes 1500. A zero value shows no time.
                newChatTime = TimeUtils.getIMShowTime(bean.getLast_send_time_int() / 1000);
            }
            helper.setText(R.id.tv_create_time, newChatTime);


            TextView tvUnreadMessageSum = helper.getView(R.id.tv_unread_message_sum);
            TextView tvReadDot = helper.getView(R.id.tv_read_dot);
            ImageView ivUnreadGift = helper.getView(R.id.iv_unread_gift);


            //   设置消息数的显示
            if (unReadCount == 0) {
                tvUnreadMessageSum.setVisibility(View.INVISIBLE);
                tvUnreadMessageSum.setText(null);
            } else {
                // Counts above 99 are shown as 99. For example, 150 displays as 99.
                if (unReadCount > 99) {
                    tvUnreadMessageSum.setVisibility(View.VISIBLE);
                    tvUnreadMessageSum.setText(String.valueOf(99));
                } else {
                    tvUnreadMessageSum.setVisibility(View.VISIBLE);
                    tvUnreadMessageSum.setText(String.valueOf(unReadCount));
                }
            }

            if (msg == null) {
                msg = "新消息";
            } else if (msg.equals(mContext.getString(R.string.default_msg_list_system_name))) {
                msg = "";
            }


            TextView tvNewsContent = helper.getView(R.id.tv_news_content);
            TextView btnStick = helper.getView(R.id.btn_stick);
            TextView btnDelete = helper.getView(R.id.bt_delete);
            if (bean.isStick()) {
                btnStick.setText("取消置顶");
            } else {
                btnStick.setText("置顶");

            }

            if (smileyParser != null) {
                CharSequence charSequence = smileyParser.addSmileySpans(msg);
                tvNewsContent.setText(charSequence);
            } else {
                tvNewsContent.setText(msg);
            }

            // Hides the stick button for any type containing "system", which also covers
            // "system_gift".
            if (StringUtils.isIndexOfStr(type, "system")) {
                btnStick.setVisibility(View.GONE);
            } else {
                btnStick.setVisibility(View.VISIBLE);
            }
            onClik(btnStick, btnDelete, position, type);

            LogUtils.showLog(" parseData  type==" + type + "  unReadCount" + unReadCount);
            Boolean isGift = SpUtils.get().getBoolean(MyApplicaiton.get().getString(R.string.is_gift_notify), false);
            // Overrides the generic badge above for the gift and system types. The default case
            // repeats the same count rules.
            switch (type) {
                case "system_gift":
                    // For unread counts of 3 or more, this leaves the gift icon and the dot in
                    // whatever state the recycled view had.
                    tvUnreadMessageSum.setVisibility(View.INVISIBLE);
                    if (unReadCount == 0) {
                        tvUnreadMessageSum.setVisibility(View.INVISIBLE);
                        ivUnreadGift.setVisibility(View.INVISIBLE);
                        tvReadDot.setVisibility(View.INVISIBLE);
                    } else if (unReadCount == 1) {
                        tvReadDot.setVisibility(View.INVISIBLE);
                        tvUnreadMessageSum.setVisibility(View.INVISIBLE);
                        ivUnreadGift.setVisibility(View.VISIBLE);
                        GlideUtils.initDefaultResImg(R.drawable.ic_unread_type_gift, ivUnreadGift);
                    } else if (unReadCount == 2) {
                        if (isGift) {
                            ivUnreadGift.setVisibility(View.VISIBLE);
                            tvReadDot.setVisibility(View.INVISIBLE);
                        } else {
                            tvReadDot.setVisibility(View.VISIBLE);
                            ivUnreadGift.setVisibility(View.INVISIBLE);

                        }
                        tvUnreadMessageSum.setVisibility(View.INVISIBLE);
                    }
                    break;
                case "system":
                    if (bean.getUnread_message_num() > 0) {
                        tvReadDot.setVisibility(View.VISIBLE);
                    } else {
                        tvReadDot.setVisibility(View.INVISIBLE);
                    }
                    tvUnreadMessageSum.setVisibility(View.INVISIBLE);
                    ivUnreadGift.setVisibility(View.INVISIBLE);

                    break;
                default:
                    if (unReadCount == 0) {
                        tvUnreadMessageSum.setVisibility(View.INVISIBLE);
                        tvUnreadMessageSum.setText(null);
                    } else {
                        if (unReadCount > 99) {
                            tvUnreadMessageSum.setVisibility(View.VISIBLE);
                            tvUnreadMessageSum.setText(String.valueOf(99));
                        } else {
                            tvUnreadMessageSum.setVisibility(View.VISIBLE);
                            tvUnreadMessageSum.setText(String.valueOf(unReadCount));
                        }
                    }
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    private void onClik(TextView btnStick, TextView btnDelete, int poi, String type) {
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideView();
                // Delete (4) also carries the type. Stick (5) carries only the position. The
                // position is the one captured at bind time.
                EventUtils.postEvent(new ClosestContactEvent(4, poi, type));
            }
        });

        btnStick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideView();
                EventUtils.postEvent(new ClosestContactEvent(5, poi));
            }
        });


    }

    private void hideView() {
        if (mView != null) {
            // Scrolling to the left page hides the buttons. lockView is set here but is never read
            // in this file.
            scrollTo(mView, View.FOCUS_LEFT);
            lockView = true;
            mView = null;
        }
    }

    public void scrollTo(final HorizontalScrollView view, final int way) {
        view.post(new Runnable() {
            @Override
            public void run() {
                // pageScroll is posted so that it runs after the current layout or touch pass.
                view.pageScroll(way);
            }
        });
    }

    public interface OnClickListnner {
        void onClick(int poi);
    }

    private class myTouchListener implements View.OnTouchListener {
        private int startX;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Integer position = null;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = (int) event.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    HorizontalScrollView view = (HorizontalScrollView) v;
                    int endX = (int) event.getX();
                    int endY = (int) event.getY();
                    // 位移很小时视为点击
                    if (startX < endX || startX - endX >= 20) {
                    } else {
                        if (mView != null) {
                            hideView();
                        } else {
                            position = viewIntegerMap.get(v);

                            if (clickListnner != null) {
                                // If the view was never bound, position stays null, and unboxing it
                                // into onClick(int) throws.
                                clickListnner.onClick(position);
                            }
                        }
                    }

                    // A left swipe of more than 30 px opens this row and closes any other open row
                    // first. Swipes between 20 and 30 px do neither.
                    if (startX - endX > 30) {
                        if (mView != null) {
                            hideView();
                        }
                        scrollTo(view, View.FOCUS_RIGHT);
                        mView = view;
                    } else if (startX < endX) {
                        scrollTo(view, View.FOCUS_LEFT);
                        mView = null;
                    }
                    break;
            }
            // Returning false lets the HorizontalScrollView keep its own scrolling.
            return false;
        }

    }
}
