/*
 * Shows gift list entries as swipeable cards in a ViewPager. Items are appended with addCardItem,
 * but getCount reports the itemCount fixed at construction, so page positions are folded onto data
 * indexes with a modulo. instantiateItem inflates a page, works out the data index into the shared
 * field mPosition, binds the entry, and records the page's CardView in mViews under that index.
 * destroyItem clears the mViews slot at whatever mPosition the latest instantiateItem left.
 * Because every page reports POSITION_NONE, each notifyDataSetChanged makes the pager rebuild all
 * of its pages.
 */
package com.briradex.xunyan.customview.ViewpagerCardView;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.model.resultmodel.GifModel_Rs;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Parallel to mViews: index i in mData is the entry whose CardView sits at index i in mViews.
     */
    private List<GifModel_Rs.ListBean> mData;
    private List<CardView> mViews;
    private float mBaseElevation;
    private int dataCount;
    private int itemCount;
    private int mPosition;

    private OnItemClickListenner itemClickListenner;

    /**
     * itemCount does not depend on how many items are added later.
     */
    public CardPagerAdapter(int itemCount) {
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
        this.itemCount = itemCount;
    }

    public void addCardItem(GifModel_Rs.ListBean item) {
        // A null placeholder keeps mViews the same length as mData. The slot only receives a
        // CardView when that page is instantiated.
        mViews.add(null);
        mData.add(item);
        dataCount = mData.size();
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    // 解决ViewPager不刷新问题
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on each data change, for
        // example after clearData.
        return POSITION_NONE;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return itemCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.a, container, false);

        container.addView(view);

        // Example with 3 items and itemCount 5: position 1 maps to 1 % 3 = 1. Position 3 maps to
        // (3 + 1) % 3 = 1, and position 4 maps to 5 % 3 = 2. If no item was ever added, dataCount
        // is 0 and the modulo throws ArithmeticException outside the try below.
        if (position < mData.size()) {
            mPosition = position % dataCount;
        } else if (position >= mData.size()) {
            mPosition = (position + 1) % dataCount;
        }

        try {
            // Any exception while binding, such as a null user or noble or an index past mData, is
            // only printed. The inflated page stays in the container unfilled.
            bind(mData.get(mPosition), view, position);
        } catch (Exception e) {
            e.printStackTrace();
        }

        CardView cardView = view.findViewById(R.id.cardView);

        // The first card created fixes the base elevation, and later cards leave it unchanged
        // unless it is still 0.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        // Two pages that map to the same data index share one slot, and the one instantiated last
        // wins.
        mViews.set(mPosition, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // The slot cleared is the index from the most recent instantiateItem, not one derived from
        // this call's position.
        mViews.set(mPosition, null);
    }

    /**
     * The item's user and that user's noble are dereferenced without checks, so both must be
     * non-null.
     */
    private void bind(final GifModel_Rs.ListBean item, View view, final int position) {
        ImageView ivUserLogo = view.findViewById(R.id.iv_user_logo);
        TextView tvUserName = view.findViewById(R.id.tv_user_name);
        ImageView ivUserGrade = view.findViewById(R.id.iv_user_grade);
        TextView tvAge = view.findViewById(R.id.tv_age);
        TextView tvContent = view.findViewById(R.id.tv_content);
        ImageView ivGift = view.findViewById(R.id.iv_gift);
        TextView tvTime = view.findViewById(R.id.tv_time);
        ImageView ivCardBg = view.findViewById(R.id.iv_card_bg);
        ImageView ivUserLogoBg = view.findViewById(R.id.iv_user_logo_bg);
        CardView view1 = view.findViewById(R.id.cardView);
        RelativeLayout btnGiftDetail = view.findViewById(R.id.btn_gift_detail);

        GifModel_Rs.ListBean.UserBean user = item.getUser();
        GifModel_Rs.ListBean.UserBean.NobleBean noble = user.getNoble();

        //设置卡片背景
        GlideUtils.initNoDefaultImg(noble.getNoble_border(), ivCardBg);

        //设置头像背景
        String head_border = noble.getHead_border();
        GlideUtils.initNoDefaultImg(noble.getHead_border(), ivUserLogoBg);

        //设置头像
        GlideUtils.initCircleImg(user.getLogo(), ivUserLogo);

        //设置昵称
        tvUserName.setText(user.getNickname());

        //设置等级,没有等级就隐藏
        if (noble.getIcon_sm().equals("0")) {
            // Only the exact string "0" hides the grade icon; any other value is loaded as an
            // image address.
            ivUserGrade.setVisibility(View.GONE);
        } else {
            GlideUtils.initDefaultImg(noble.getIcon_sm(), ivUserGrade);
        }

        //设置年龄
        tvAge.setText(user.getAge() + "");

        //设置描述
        CommonUtil.get().setCharSequence(tvContent, item.getMessage());

        //设置性别,年龄背景
        switch (user.getSex()) {
            // Sex codes 1 and 2 pick the age text colour and left icon. Any other value keeps the
            // layout's defaults.
            case 1:
                tvAge.setTextColor(MyApplicaiton.get().getResources().getColor(R.color.color32));
                CommonUtil.get().setDrawLeft(tvAge, R.drawable.ic_sex_boy);
                break;
            case 2:
                tvAge.setTextColor(MyApplicaiton.get().getResources().getColor(R.color.color31));
                CommonUtil.get().setDrawLeft(tvAge, R.drawable.ic_girl);
                break;
        }

        //设置礼物图片
        String url = item.getUrl();
        String image = item.getImage();
        // The gift image address is url and image joined directly, with no separator added.
        GlideUtils.initDefaultImg(url + image, ivGift);

        //设置剩余时间
        String last_time = item.getLast_time() ;
        tvTime.setText("剩余时间:"+last_time);

        //设置点击事件
        btnGiftDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional and runs first. The gift detail screen opens on every
                // click, using the user's uid and the list id.
                if (itemClickListenner != null) {
                    itemClickListenner.onItemClick(position);
                }
                int uid = item.getUser().getUid();
                CommonUtil.get().goGiftDetailActivity(uid, item.getList_id());
            }
        });

    }


    /**
     * getCount still returns itemCount afterwards. dataCount and mViews are not touched here.
     */
    public void clearData() {
        if (mData != null) {
            mData.clear();
            this.notifyDataSetChanged();
        }

    }

    /**
     * Only one listener is held, so a second call replaces the first.
     */
    public void addOnClickListenner(OnItemClickListenner listenner) {
        itemClickListenner = listenner;
    }

    public interface OnItemClickListenner {
        void onItemClick(int position);
    }
}
