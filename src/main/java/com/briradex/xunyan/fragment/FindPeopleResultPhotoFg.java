/*
 * Shows users in a horizontal carousel RecyclerView and reports which one is centred. setUserData
 * swaps in the list and rebuilds the adapter and the carousel layout manager. Centre-selection
 * listeners then track the centred position. When scrolling stops, the fragment refreshes the
 * adapter, reports the centred user through OnUserDataListenter.userData and marks that position
 * in the adapter. Taps on the centre item are reported through centerItemClick, but only while the
 * list is not scrolling.
 */
package com.briradex.xunyan.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.FindPeopleResultAdapter;
import com.briradex.xunyan.base.BaseFg;
import com.briradex.xunyan.customview.gallery_view.CarouselLayoutManager;
import com.briradex.xunyan.customview.gallery_view.CarouselZoomPostLayoutListener;
import com.briradex.xunyan.customview.gallery_view.CenterScrollListener;
import com.briradex.xunyan.customview.gallery_view.DefaultChildSelectionListener;
import com.briradex.xunyan.model.resultmodel.FindPeopleResult_Rs;

import java.util.ArrayList;
import java.util.List;

/**
 * find返回展示图片fg
 */

public class FindPeopleResultPhotoFg extends BaseFg {

    RecyclerView recyclerGallery;

    private FindPeopleResultAdapter findPeopleResultAdapter;
    private List<FindPeopleResult_Rs.ListBean> mUsers;
    /**
     * Starts true, so centre taps are ignored until the first scroll settles into the idle state.
     */
    private boolean isScrolling = true;

    private int seletedPoi = 0;
    /**
     * Stays null until the layout manager reports a centred item, so userData may receive null.
     */
    private FindPeopleResult_Rs.ListBean seletedBean = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_find_people_result_photo, null);
        ButterKnife.inject(this, view);


        // Placeholder list until setUserData replaces it with the caller's list.
        mUsers = new ArrayList<>();//实例化数组
        return view;
    }

    /**
     * 设置展示图片数据
     *
     * @param user
     */
    public void setUserData(List<FindPeopleResult_Rs.ListBean> user) {
        // Keeps the caller's list object itself, so the clearing in onDestroyView empties that
        // list too. recyclerGallery must already be injected, so call this after onCreateView.
        this.mUsers = user;
        initData();//设置适配器

    }

    @Override
    public void initData() {
        super.initData();
        initAdapter();
    }


    /**
     * Each call builds a new adapter and layout manager and adds more scroll listeners to the same
     * RecyclerView.
     */
    private void initAdapter() {
        findPeopleResultAdapter = new FindPeopleResultAdapter(R.layout.item_find_people_result_adapter, mUsers);
        CarouselLayoutManager layoutManager = new CarouselLayoutManager(0, false);//水平方向
        initRecyclerView(layoutManager, findPeopleResultAdapter);
    }

    private void initRecyclerView(final CarouselLayoutManager layoutManager, final FindPeopleResultAdapter findPeopleResultAdapter) {
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        layoutManager.setMaxVisibleItems(3);//设置可见的个数
        recyclerGallery.setLayoutManager(layoutManager);
        recyclerGallery.setHasFixedSize(true);
        recyclerGallery.setAdapter(findPeopleResultAdapter);
        setNotLoadOnScroll(recyclerGallery);
        recyclerGallery.addOnScrollListener(new CenterScrollListener());

        layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {

            @Override
            public void onCenterItemChanged(final int adapterPosition) {
            }
        });

        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(final RecyclerView recyclerView, final CarouselLayoutManager carouselLayoutManager, final View v) {
                if (isScrolling) return;

                // The layout position indexes mUsers directly, and the adapter is refreshed before
                // the listener receives the user.
                final int position = recyclerView.getChildLayoutPosition(v);
                FindPeopleResult_Rs.ListBean userBean = mUsers.get(position);
                boolean isflay = false;
                if(!isflay){
                    findPeopleResultAdapter.notifyDataSetChanged();
                }
                if (myOnUserDataListenter != null) {
                    myOnUserDataListenter.centerItemClick(userBean);
                }

            }
        }, recyclerGallery, layoutManager);//展示图片的点击


        //支持poi
        layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                // -1 means no item is centred; in that case the last valid position and user are
                // kept.
                if (-1 != adapterPosition) {
                    seletedPoi = adapterPosition;
                    seletedBean = mUsers.get(adapterPosition);

                }
            }
        });

    }


    /**
     * Passes the settled position to the adapter; does nothing before an adapter exists.
     */
    private void onSeleteResult(int poi) {//判断poi
        if (findPeopleResultAdapter != null) {

            findPeopleResultAdapter.checkPoi(poi);
        }

    }

    public void setNotLoadOnScroll(RecyclerView recyclerView) {//滑动结束
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the idle state ends a scroll; dragging and settling both count as
                // scrolling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    isScrolling = false;
                    findPeopleResultAdapter.notifyDataSetChanged();
                    if (myOnUserDataListenter != null) {
                        myOnUserDataListenter.userData(seletedPoi, seletedBean);//设置当前poi的人
                    }
                    onSeleteResult(seletedPoi);
                } else {
                    isScrolling = true;
                }
            }
        });
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);//禁用越界滚动效果
    }

    private OnUserDataListenter myOnUserDataListenter;


    public void setUserDataListenter(OnUserDataListenter onUserDataListenter) {
        this.myOnUserDataListenter = onUserDataListenter;
    }

    public interface OnUserDataListenter {
        void userData(int selectPoi, FindPeopleResult_Rs.ListBean user);

        //这里是中间大图点击了
        void centerItemClick(FindPeopleResult_Rs.ListBean user);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // Clears the list shared with the caller of setUserData and drops the reference, so
        // setUserData must run again before the carousel is used.
        if(mUsers!=null){
            mUsers.clear();
            mUsers = null;
        }
    }
}
