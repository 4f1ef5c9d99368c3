/*
 * Shows one page of gifts and keeps a single selected gift highlighted with a background,
 * reporting selections through events. convert binds the image, name and price and records each
 * row's background view by position in viewMap. It paints that view highlighted or plain depending
 * on whether the position equals curentCheckPoi. Clicking a background calls setItemCheck, which
 * clears the view recorded for the old selection in checkViewMap, records the new one and posts
 * ChooseGiftEvents. When isCheckFirstOne is set, binding position 0 selects it automatically.
 * cancelCheck removes the current highlight when called from outside.
 */
package com.briradex.xunyan.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.R;
import com.briradex.xunyan.eventbus.ChooseGiftEvent;
import com.briradex.xunyan.model.resultmodel.GiftGoodsList_Rs;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.GlideUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GifListReAdapter extends BaseQuickAdapter<GiftGoodsList_Rs.ListBean.CommonListBean.GiftListBean, BaseViewHolder> {
    /**
     * 一级管道：存放每个view
     */
    private final Map<Integer, View> viewMap;
    /**
     * 一级管道：存放的是需要选择移除背景的view
     * <p>
     * - 背景的移除操作，是这个管道内的内容决定
     */
    private final Map<Integer, View> checkViewMap;
    /**
     * 判断第一个是否默认选中
     */
    private final boolean isCheckFirstOne;
    /**
     * -1 means nothing is selected; a click, the position-0 auto-select or cancelCheck changes it.
     */
    private int curentCheckPoi = -1;
    private View view;
    /**
     * 当前位置对应在父上的位置
     */
    private int basefgPoi;
    /**
     * 当前布局对应在ViewPager上索引
     */
    private int fragmentIndex;

    /**
     * @param basefgPoi   当前位置对应在父上的位置
     * @param fragmentIndex 当前布局对应在ViewPager上索引
     */
    public GifListReAdapter(boolean isCheckFirstOne, int basefgPoi, int fragmentIndex, int layoutResId,
                            @Nullable List<GiftGoodsList_Rs.ListBean.CommonListBean.GiftListBean> data) {
        super(layoutResId, data);
        this.isCheckFirstOne = isCheckFirstOne;
        this.basefgPoi = basefgPoi;
        this.fragmentIndex = fragmentIndex;
        checkViewMap = new HashMap<>();
        viewMap = new HashMap<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftGoodsList_Rs.ListBean.CommonListBean.GiftListBean item) {
        // Used as the map key; convert runs again whenever a row is rebound, so viewMap holds the
        // latest background view for each position.
        int position = helper.getLayoutPosition();
        GlideUtils.initDefaultImg(item.getUrl() + item.getImage(), helper.getView(R.id.iv_gift));
        helper.setText(R.id.tv_gift_name, item.getName());
        // The price is shown with a yuan sign in front; for example, a price of 9.9 becomes
        // "￥9.9".
        helper.setText(R.id.tv_gift_price, "￥" + item.getPrice());
        RelativeLayout re_bg = helper.getView(R.id.re_bg);
        viewMap.put(position, re_bg);
        // The listener captures this binding's position, item and view, and each rebind replaces
        // it.
        setItemClick(helper, item, position, re_bg);
        if (position == curentCheckPoi) {
            re_bg.setBackgroundResource(R.drawable.bg_gift_detail_content);
            checkViewMap.put(position, re_bg);
        } else {
            re_bg.setBackgroundResource(0);
            // If this recycled view is still recorded under the selected key, that record is
            // cleared, so a later selection change does not blank a view that now shows another
            // gift.
            if (checkViewMap.get(curentCheckPoi) == re_bg) {
                checkViewMap.put(curentCheckPoi, null);
            }
        }
        // Each bind of position 0 selects it again and re-posts CHECK_ITEM with that item; unlike
        // a click, this path posts no page-position event.
        if (this.isCheckFirstOne) {
            if (0 == position) {
                if (checkViewMap.get(curentCheckPoi) != null) {
                    checkViewMap.get(curentCheckPoi).setBackgroundResource(0);
                }
                // Clearing the old selection's key first and then storing re_bg leaves only re_bg recorded.
                checkViewMap.put(curentCheckPoi, null);
                checkViewMap.put(position, re_bg);
                viewMap.get(position).setBackgroundResource(R.drawable.bg_gift_detail_content);
                curentCheckPoi = position;
                //传递选中的条目位置
                EventUtils.postEvent(new ChooseGiftEvent(ChooseGiftEvent.CHECK_ITEM, position, item));
            }
        }
    }

    private void setItemClick(BaseViewHolder helper, GiftGoodsList_Rs.ListBean.CommonListBean.GiftListBean item, int position, RelativeLayout re_bg) {
        re_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItemCheck(re_bg, position, item);
            }
        });
    }

    /**
     * 设置选中的item回调出去
     *
     * @param re_bg    选中的item
     * @param position 选中的项在子布局中的实际索引
     */
    private void setItemCheck(View re_bg, int position, GiftGoodsList_Rs.ListBean.CommonListBean.GiftListBean item) {
        // Clicking the gift that is already selected does nothing, so no duplicate events are
        // posted.
        if (curentCheckPoi == position) {
            //和之前选中的
            return;
        }
        //动态设置背景和border
        re_bg.setBackgroundResource(R.drawable.bg_gift_detail_content);
        //将之前选中的影藏
        if (checkViewMap.get(curentCheckPoi) != null) {
            checkViewMap.get(curentCheckPoi).setBackgroundResource(0);
        }
        // For example, moving the selection from 2 to 5 nulls key 2, stores re_bg under key 5 and
        // sets curentCheckPoi to 5.
        checkViewMap.put(curentCheckPoi, null);
        //记录当前的状态
        checkViewMap.put(position, re_bg);
        curentCheckPoi = position;
        //传递选中的条目位置

        EventUtils.postEvent(new ChooseGiftEvent(ChooseGiftEvent.CHECK_ITEM, position, item));
        //传递父上的位置和ViewPager的索引
        EventUtils.postEvent(new ChooseGiftEvent(2, basefgPoi, fragmentIndex));


    }

    /**
     * 取消当前选中
     */
    public void cancelCheck() {
        // Acts only when a view is recorded for the current selection; otherwise curentCheckPoi
        // keeps its value.
        if (checkViewMap != null) {
            View view = checkViewMap.get(curentCheckPoi);
            if (view != null) {
                //影藏当前选中的
                view.setBackgroundResource(0);
                checkViewMap.put(curentCheckPoi, null);
                curentCheckPoi = -1;
            }
        }
    }
}
