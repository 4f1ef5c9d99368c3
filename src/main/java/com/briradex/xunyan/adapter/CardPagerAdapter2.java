/*
 * Drives a carousel of gift cards, where each card can give the gift to the viewed user or open
 * its detail page. The pager's page count is fixed at construction, and instantiateItem maps each
 * page onto the gift list and records its card in a view list kept parallel to the data. The
 * mapped index lives in the shared mPosition field, which getCardViewAt and destroyItem read
 * later. Giving a gift runs card button, confirmation dialog, network call, then a listener held
 * statically for all instances.
 */
package com.briradex.xunyan.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.briradex.xunyan.activity.MyGiftDetailActivity;
import com.briradex.xunyan.customview.GifDialogUtil;
import com.briradex.xunyan.customview.MarqueeView;
import com.briradex.xunyan.customview.ViewpagerCardView.CardAdapter;
import com.briradex.xunyan.model.requestmodel.GiveGiftSomeOne_Rq;
import com.briradex.xunyan.model.resultmodel.UserInfo_Rs;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter2 extends PagerAdapter implements CardAdapter {
    private List<UserInfo_Rs.GiftBean> mData = new ArrayList<>();
    private List<CardView> mViews = new ArrayList<>();
    private float mBaseElevation;
    private int dataCount;
    private int sex = 0;
    private int mPosition;
    /**
     * Static, so one listener serves every instance and stays set until replaced.
     */
    private static OnResultListenner onResultListenner;


    public static final int FAKE_BANNER_SIZE = 100;


    private Activity mContext;
    private int toId;
    /**
     * Page count reported to the pager; it does not depend on how many gifts are held.
     */
    private int itemCount;

    public CardPagerAdapter2(Activity mContext, int toId, int size) {
        this.mContext = mContext;
        this.toId = toId;
        this.itemCount = size;
    }

    public static void setOnResultListenner(OnResultListenner onResultListenner) {
        CardPagerAdapter2.onResultListenner = onResultListenner;
    }

    public void addCardItem(UserInfo_Rs.GiftBean item) {
        // A null slot keeps mViews the same length as mData, so instantiateItem can set the card
        // at the same index.
        mViews.add(null);
        mData.add(item);
        dataCount = mData.size();
    }


    /**
     * Stores the sex that picks the pronoun in bind; 1 gives the male form, any other value the
     * female one.
     */
    public void getSex(int sex) {
        this.sex = sex;
    }

    public void removeCard(int position) {
        // An out-of-range position is caught and printed, leaving both lists untouched, so they
        // stay aligned.
        try {
            mViews.remove(position);
            mData.remove(position);
            dataCount = mData.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager rebuild every page on each notifyDataSetChanged,
        // so clearData and other changes redraw all cards.
        return POSITION_NONE;
    }


    @Override
    public CardView getCardViewAt(int position) {
        // Returns the card at the index last set by instantiateItem; the position argument is not
        // read.
        return mViews.get(mPosition);
    }

    @Override
    public int getCount() {
        return itemCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_user_detail_top, container, false);
        container.addView(view);
        // With no data the page is still inflated and added, but left unbound and unrecorded.
        if (mData.size() != 0) {
            if (position < mData.size()) {
                // Pages inside the data range map to themselves; later pages wrap with an offset
                // of one, so with three gifts page 4 gives (4+1)%3 = 2 and page 5 gives 0.
                mPosition = position % dataCount;
            } else if (position >= mData.size()) {
                mPosition = (position + 1) % dataCount;
            } else if (position < 0) {
                mPosition = (position + dataCount) % dataCount;
            }

            if (mPosition < mData.size())
                bind(mData.get(mPosition), view, mPosition);
            CardView cardView = (CardView) view.findViewById(R.id.header_card);

            // The first card's elevation is kept as the base returned by getBaseElevation.
            if (mBaseElevation == 0) {
                mBaseElevation = cardView.getCardElevation();
            }
            cardView.setMaxCardElevation(mBaseElevation
                    * 0);
            cardView.setRadius(10);
            // Records the card under its data index, overwriting any card an earlier page mapped
            // to the same index.
            mViews.set(mPosition, cardView);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clears the slot at the last mapped index, guarded because removeCard or clearData may
        // have shrunk the list.
        if (mPosition < mViews.size()) {
            mViews.set(mPosition, null);
        }
    }

    private void bind(final UserInfo_Rs.GiftBean item, View view, final int position) {
        ImageView ivGift = (ImageView) view.findViewById(R.id.iv_gift);
        MarqueeView tvTitle = (MarqueeView) view.findViewById(R.id.tv_title);
        TextView tvGiftNameOrCount = (TextView) view.findViewById(R.id.tv_gift_name_or_count);
        TextView btnGive = (TextView) view.findViewById(R.id.btn_give_gift);
        RelativeLayout btnGiftDetail = (RelativeLayout) view.findViewById(R.id.btn_gift_detail);

        String sexStr;
        if (sex == 1) {
            sexStr = "他";
        } else {
            sexStr = "她";
        }

        GlideUtils.initDefaultImg(item.getUrl() + item.getImage(), ivGift);
        tvTitle.setText(sexStr + "参与了你发布的");
        tvTitle.isFocused();
        tvGiftNameOrCount.setText(item.getName() + "x" + item.getQuantity());
        btnGive.setText("选" + sexStr + "收礼");

        btnGive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSureDialog(item, position);
            }
        });
        btnGiftDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the application context, which needs FLAG_ACTIVITY_NEW_TASK; the
                // listener is told the list id after the launch.
                Intent intent = new Intent(MyApplicaiton.get(), MyGiftDetailActivity.class);
                intent.putExtra(MyApplicaiton.get().getString(R.string.gift_list_id), item.getList_id());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplicaiton.get().startActivity(intent);
                if (onResultListenner != null) {
                    onResultListenner.goDetail(item.getList_id());
                }
            }
        });

    }

    private void showSureDialog(final UserInfo_Rs.GiftBean item, final int position) {
        View dialogCenterView = LayoutInflater.from(MyApplicaiton.get())
                .inflate(R.layout.dialog_center_true_or_false, null);
        GifDialogUtil.get(mContext).get().showSureSendGiftDialog(dialogCenterView, "确认将该礼品送给TA吗？", null, "取消", "确认", new GifDialogUtil.OnDialogClikListenner() {
            @Override
            public void sure(String sex) {
                // Only the confirm choice reaches giveGift; the sex value the dialog passes back
                // is ignored.
                giveGift(item, position);
            }
        });
    }

    public void giveGift(UserInfo_Rs.GiftBean item, final int position) {
        // The gift is identified by its list id and sent to the user id given at construction.
        GiveGiftSomeOne_Rq model = new GiveGiftSomeOne_Rq();
        model.setList_id(item.getList_id());
        model.setUid(toId);
        InterfaceMethods.giveGift(model, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                ToastUtils.showLayoutToast(mContext,"送礼成功");
                if (onResultListenner != null) {
                    // Reports the data index the card was bound with, not the pager page.
                    onResultListenner.onResult(position);
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }

    public interface OnResultListenner {
        void onResult(int position);
        void goDetail(int id);
    }

    public void clearData() {
        // Both lists are emptied together to keep them aligned, then the forced rebuild from
        // getItemPosition redraws the pages.
        if (mData != null) {
            mData.clear();
        }
        if (mViews != null) {
            mViews.clear();
        }
        notifyDataSetChanged();
    }
}
