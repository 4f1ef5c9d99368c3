/*
 * Shows three gift lists as pages of a ViewPager with a radio group of tabs above them, and keeps
 * the two in step both ways. A tap on a tab moves the pager to the page, and a swipe to a page
 * checks the matching tab. onCreate sets the layout, binds the views and then builds the fragment
 * list and the pager adapter. The tab ids and page indices are paired by hand in both switch
 * statements.
 */
package com.briradex.xunyan.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.BaseFgPagerAdapter;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.fragment.IParticipationGiftFg;
import com.briradex.xunyan.fragment.IReceivedGiftFg;
import com.briradex.xunyan.fragment.ISendedGiftFg;

import java.util.ArrayList;
import java.util.List;

public class GiftMasterActivity extends BaseActivity {

    /**
     * Created in initFragment and handed to the pager adapter. Its order is the page order.
     */
    private List<Fragment> fragmentList;

    @InjectView(R.id.btn_back)
    ImageView btnBack;
    @InjectView(R.id.btn_i_receive)
    RadioButton btnIReceive;
    @InjectView(R.id.btn_i_send)
    RadioButton btnISend;
    @InjectView(R.id.btn_i_participation)
    RadioButton btnIParticipation;
    @InjectView(R.id.mRadiogroup)
    RadioGroup mRadiogroup;
    @InjectView(R.id.mViewpager)
    ViewPager mViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_gift_master);
        // Must follow setContentView because the views are looked up in the inflated layout. Must
        // precede initData because the pager setup uses mViewpager and mRadiogroup.
        ButterKnife.inject(this);
        initData();
    }

    @Override
    public void initData() {
        initFragment();
        settingDefaultFg();
    }

    private void initFragment() {
        fragmentList = new ArrayList<Fragment>();
        // The order added sets the page index. Page 0 is sent gifts, page 1 is received gifts and
        // page 2 is participated gifts, and both onPageSelected and onViewClicked depend on that order.
        fragmentList.add(ISendedGiftFg.getInatance(this).get());
        fragmentList.add(IReceivedGiftFg.getInatance().get());
        fragmentList.add(IParticipationGiftFg.getInatance(this).get());
    }

    private void settingDefaultFg() {
        // The adapter serves pages straight from fragmentList, so the list has to be filled before
        // this line.
        BaseFgPagerAdapter fgHomePagerAdapter = new BaseFgPagerAdapter(getSupportFragmentManager(), fragmentList, null);
        mViewpager.setAdapter(fgHomePagerAdapter);
        // With three pages and a limit of 2 on each side, every page stays within range of
        // whichever one is shown. For example, from page 0 both pages 1 and 2 are kept, so no
        // fragment is torn down while swiping.
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // check() only changes the checked button and does not fire its OnClickListener,
                // so there is no loop back into onViewClicked. A position outside 0 to 2 leaves
                // the tabs unchanged.
                switch (position) {
                    case 0:
                        mRadiogroup.check(R.id.btn_i_send);
                        break;
                    case 1:
                        mRadiogroup.check(R.id.btn_i_receive);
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

    /**
     * Bound through the injector's click listeners for the four listed ids.
     */
    @OnClick({R.id.btn_back, R.id.btn_i_receive, R.id.btn_i_send, R.id.btn_i_participation})
    public void onViewClicked(View view) {
        // The tab cases mirror onPageSelected: send is page 0, receive page 1 and participation
        // page 2. setCurrentItem then fires onPageSelected, which re-checks the button the user
        // just tapped.
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                finish();
                break;
            case R.id.btn_i_send:
                mViewpager.setCurrentItem(0);
                break;
            case R.id.btn_i_receive:
                mViewpager.setCurrentItem(1);

                break;
            case R.id.btn_i_participation:
                mViewpager.setCurrentItem(2);
                break;
        }
    }
}
