/*
 * Shows a list of gift-recipient users in a carousel RecyclerView and reports click and
 * center-selection events to a registered listener. onCreateView binds the view and starts an
 * empty list. setUserData must then be called, after onCreateView, because it builds the adapter
 * and layout manager on the bound RecyclerView. When the centered item changes, each user whose
 * is_get is not 1 is set to 2, and if nobody holds 1 the centered user gets 0. setAdapterData
 * later sets a user to 1 only while nobody else holds 1. Both paths change the shared mUsers
 * objects in place and then refresh the adapter.
 */
package com.briradex.xunyan.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.MyGiftDetailAdapter;
import com.briradex.xunyan.base.BaseFg;
import com.briradex.xunyan.customview.gallery_view.CarouselLayoutManager;
import com.briradex.xunyan.customview.gallery_view.CarouselZoomPostLayoutListener;
import com.briradex.xunyan.customview.gallery_view.CenterScrollListener;
import com.briradex.xunyan.customview.gallery_view.DefaultChildSelectionListener;
import com.briradex.xunyan.model.resultmodel.MyGiftDetail_Rs2;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：获得礼物的用户选择界面
 */

public class GalleryPhotoFg extends BaseFg {

    /**
     * Filled by the view injector in onCreateView and set back to null in onDestroyView.
     */
    RecyclerView recyclerGallery;
    private MyGiftDetailAdapter myGiftDetailAdapter;
    private List<MyGiftDetail_Rs2.UserBean> mUsers;
    private OnUserDataListenter myOnUserDataListenter;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fg_gallery_photo, null);
        ButterKnife.inject(this, v);
        // Keeps mUsers non-null until setUserData replaces it.
        mUsers = new ArrayList<>();
        return v;
    }

    /**
     * Stores the caller's list reference as is, then builds the adapter and carousel from it.
     */
    public void setUserData(List<MyGiftDetail_Rs2.UserBean> mUsers) {
        //数据初始化准备
        this.mUsers = mUsers;
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        initAdapter();

    }

    private void initAdapter() {
        myGiftDetailAdapter = new MyGiftDetailAdapter(R.layout.item_my_gift_detail_adapter, mUsers);
        CarouselLayoutManager layoutManager = new CarouselLayoutManager(0,false);
        initRecyclerView(layoutManager, myGiftDetailAdapter);
    }

    private void initRecyclerView(final CarouselLayoutManager layoutManager, final MyGiftDetailAdapter myGiftDetailAdapter) {
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        layoutManager.setMaxVisibleItems(3);
        recyclerGallery.setLayoutManager(layoutManager);
        recyclerGallery.setHasFixedSize(true);

        recyclerGallery.setAdapter(myGiftDetailAdapter);
        // enable center post scrolling
        recyclerGallery.addOnScrollListener(new CenterScrollListener());
        //set item click listener
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(final RecyclerView recyclerView, final CarouselLayoutManager carouselLayoutManager, final View v) {
                // The child's layout position is used directly as the index into mUsers.
                final int position = recyclerView.getChildLayoutPosition(v);

                MyGiftDetail_Rs2.UserBean userBean = mUsers.get(position);
                if (myOnUserDataListenter != null) {
                    myOnUserDataListenter.centerItemClick(userBean);
                }
            }
        }, recyclerGallery, layoutManager);
        // 选中中间某一项时，除已经领取的外，将所有获得属性设为2 （代表未选择状态），在将选择选项更新为获得状态
        layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                // -1 means no item is centered, so states and the listener are left untouched.
                if (-1 != adapterPosition) {
                    boolean anyoneReceived = false;
                    MyGiftDetail_Rs2.UserBean userBean = mUsers.get(adapterPosition);

                    // Example: is_get [0,1,2] with index 0 centered gives [2,1,2], and the
                    // centered user stays 2 because someone holds 1. With [0,2,2] and index 1
                    // centered, the loop gives [2,2,2] and then the centered user becomes [2,0,2].
                    for (MyGiftDetail_Rs2.UserBean mUser : mUsers) {
                        if (mUser.getIs_get() == 1) {
                            anyoneReceived = true;
                            continue;
                        }
                        mUser.setIs_get(2);
                    }
                    if (!anyoneReceived) {
                        userBean.setIs_get(0);
                    }
                    // The beans were changed in place, so the list must be redrawn for the new
                    // states to show.
                    myGiftDetailAdapter.notifyDataSetChanged();
                    if (myOnUserDataListenter != null) {
                        myOnUserDataListenter.centerItemSelection(userBean);
                    }
                }
            }
        });
    }

    public interface OnUserDataListenter {
        void centerItemClick(MyGiftDetail_Rs2.UserBean userBean);

        void centerItemSelection(MyGiftDetail_Rs2.UserBean userBean);
    }

    /**
     * Sets userBean to 1 only if no user in mUsers already has 1; otherwise nothing changes and no
     * refresh happens. userBean is changed directly, without being looked up in mUsers.
     */
    public void setAdapterData(MyGiftDetail_Rs2.UserBean userBean) {
        boolean anyoneReceived = false;
        for (MyGiftDetail_Rs2.UserBean mUser : mUsers) {
            if (mUser.getIs_get() == 1) {
                anyoneReceived = true;
                // A single user holding 1 is enough to block the change, so the scan stops there.
                break;
            }
        }
        if (!anyoneReceived) {
            userBean.setIs_get(1);
            myGiftDetailAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls recyclerGallery through the injector so the destroyed view is not kept.
        ButterKnife.reset(this);
    }

    /**
     * May be null; both callbacks check for null before calling it.
     */
    public void setUserDataListenter(OnUserDataListenter onUserDataListenter) {
        this.myOnUserDataListenter = onUserDataListenter;
    }
}
