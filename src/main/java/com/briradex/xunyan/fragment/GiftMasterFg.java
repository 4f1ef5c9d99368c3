/*
 * Hosts three gift list pages in a ViewPager and keeps a row of radio buttons in step with it.
 * onCreateView inflates the layout, injects the views and builds the pages. Tapping a button moves
 * the pager to its page, and a page change checks the matching button, so both directions use the
 * same positions 0, 1 and 2. A static weak reference hands out a shared instance.
 */
package com.briradex.xunyan.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.NewsPagerAdapter;
import com.briradex.xunyan.base.BaseFg;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GiftMasterFg extends BaseFg {
    RadioButton btnIReceive;
    RadioButton btnISend;
    RadioButton btnIParticipation;
    RadioGroup mRadiogroup;
    ViewPager mViewpager;
    private View view;
    private List<Fragment> fragmentList;
    /**
     * Shared by all callers of getInatance; because it is held weakly, it does not keep a fragment
     * alive by itself.
     */
    private static WeakReference<GiftMasterFg> giftMasterFg;

    /**
     * The weak reference is created on first use and again whenever its fragment has been
     * collected.
     */
    public static WeakReference<GiftMasterFg> getInatance() {
        if (giftMasterFg == null || giftMasterFg.get() == null) {
            // The new fragment is referenced only weakly here, so a caller must keep the result of
            // get() to hold on to it.
            giftMasterFg = new WeakReference<>(new GiftMasterFg());
        }
        return giftMasterFg;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_gift_master, null);
        ButterKnife.inject(this, view);
        initData();
        return view;
    }


    @Override
    public void initData() {
        super.initData();
        initFragment();
    }

    private void initFragment() {
        // The order of this list fixes the page positions: IReceivedGiftFg at 0, ISendedGiftFg at
        // 1 and IParticipationGiftFg at 2, matching the ids in onPageSelected and onViewClicked.
        fragmentList = new ArrayList<>();
        fragmentList.add(IReceivedGiftFg.getInatance().get());
        fragmentList.add(ISendedGiftFg.getInatance(getActivity()).get());
        fragmentList.add(IParticipationGiftFg.getInatance(getActivity()).get());
        NewsPagerAdapter newsPagerAdapter = new NewsPagerAdapter(getChildFragmentManager(), fragmentList);
        mViewpager.setAdapter(newsPagerAdapter);
        // With three pages, a limit of 2 keeps every page alive whichever one is shown, so
        // switching tabs does not rebuild them.
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mRadiogroup.check(R.id.btn_i_receive);
                        break;
                    case 1:
                        mRadiogroup.check(R.id.btn_i_send);
                        break;
                    case 2:
                        mRadiogroup.check(R.id.btn_i_participation);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Ids other than the three buttons are ignored. Changing the page also fires onPageSelected,
     * which checks the same button again.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_i_receive:
                mViewpager.setCurrentItem(0);
                break;
            case R.id.btn_i_send:
                mViewpager.setCurrentItem(1);
                break;
            case R.id.btn_i_participation:
                mViewpager.setCurrentItem(2);
                break;
        }
    }
}
