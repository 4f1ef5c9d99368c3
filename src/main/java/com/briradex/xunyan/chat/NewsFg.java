/*
 * Hosts the chat home screen, a two-page ViewPager kept in step with a pair of radio buttons.
 * onCreateView inflates the layout, binds views through NewsFg$$ViewInjector, registers for events
 * and calls initData. initData builds the page list and the pager adapter, then loads the user
 * logo into the head image. The pager and the radio group each set the other from their own
 * listeners. onDestroyView unbinds, unregisters and drops the page list, and onDestroy clears the
 * static holder that getInatance fills.
 */
package com.briradex.xunyan.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.NewsPagerAdapter;
import com.briradex.xunyan.base.BaseFg;
import com.briradex.xunyan.dialog.SeekFg;
import com.briradex.xunyan.eventbus.GoodsFriendGroupEvent;
import com.briradex.xunyan.service.InitDataService;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EventUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsFg extends BaseFg {
    /**
     * A weak reference, so the static holder does not by itself keep the fragment alive.
     */
    private static WeakReference<NewsFg> newsFg;

    private View view;
    /**
     * Guards getFriendsData, so the data service is started at most once per fragment instance.
     */
    boolean hadGetFriendsData = false;

    /**
     * 未读消息
     */
    RadioButton btnMessage;
    /**
     * 我的好友
     */
    RadioButton btnGoodFriends;
    RadioGroup mRadiogroup;
    ViewPager mViewpager;
    ImageView ivHeadImg;
    ImageView ivSeek;

    private List<Fragment> fragmentList;


    /**
     * The static holder is cleared in onDestroy; a referent collected while the holder stays
     * non-null is made anew as well.
     */
    public static WeakReference<NewsFg> getInatance() {
        if (newsFg == null || newsFg.get() == null) {
            newsFg = new WeakReference<>(new NewsFg());
        }
        return newsFg;
    }


    /**
     * Runs on the main thread, but it only reads the instruction and acts on nothing yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendRequestEvent(GoodsFriendGroupEvent event) {
        event.getInstruct();

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from the container are not applied to the
        // root.
        view = inflater.inflate(R.layout.fg_news, null);
        ButterKnife.inject(this, view);
        // Paired with the unregister in onDestroyView, so events are received only while the view
        // exists.
        EventUtils.retisterEvent(this);
        initData();
        return view;
    }

    @Override
    public void initData() {
        // Runs after injection, because initFragment and the logo call both use the bound views.
        initFragment();
        CommonUtil.initHomeUserLogo(getActivity(), ivHeadImg);
    }

    /**
     * Only the search image has a case here. Any other id, such as the head image, falls through
     * and nothing happens.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_seek:
                SeekFg.getInatance().show(getFragmentManager(), "seekFg");
                break;
        }
    }


    /**
     * Starts InitDataService through the application context, so it does not depend on the
     * fragment being attached. The flag is set after the start request is made.
     */
    public void getFriendsData() {
        if (!hadGetFriendsData) {
            Intent intent = new Intent(getActivity(), InitDataService.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplicaiton.get().startService(intent);
            hadGetFriendsData = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields before the listeners above could touch them again.
        ButterKnife.reset(this);
        EventUtils.unRetisterEvent(this);

        // Dropping the list lets the child fragments go. initFragment builds a new list when the
        // view is created again.
        if (fragmentList != null) {
            fragmentList.clear();
            fragmentList = null;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static holder, so the next getInatance call builds a fresh fragment.
        newsFg = null;
    }


    private void initFragment() {
        fragmentList = new ArrayList<>();
        // List order fixes the page indexes: 0 is the closest-contact page and 1 the friends
        // grouping page. The two switch statements below rely on this order.
        fragmentList.add(ClosestContactFg.getInatance().get());
        fragmentList.add(GoodFriendsGroupingFg.getInatance().get());
        NewsPagerAdapter newsPagerAdapter = new NewsPagerAdapter(getChildFragmentManager(), fragmentList);
        mViewpager.setAdapter(newsPagerAdapter);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the radio group in step with swipes. Any page index other than 0 or 1
                // leaves the check unchanged.
                switch (position) {
                    case 0:
                        mRadiogroup.check(R.id.btn_message);
                        break;
                    case 1:
                        mRadiogroup.check(R.id.btn_good_friends);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps a checked button back to its page. Setting an item that is already current
                // does not change the page.
                switch (i) {
                    case R.id.btn_good_friends:
                        mViewpager.setCurrentItem(1);
                        break;
                    case R.id.btn_message:
                        mViewpager.setCurrentItem(0);
                        break;
                }
            }
        });
    }

}
