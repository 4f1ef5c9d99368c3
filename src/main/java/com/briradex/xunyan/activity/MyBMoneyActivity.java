/*
 * Shows the balance passed in as a string extra above a two-page pager of MyBEarningsDetailFg and
 * MyBTakeMoneyRecordFg, with a radio group kept in step with the pager. onCreate sets the layout,
 * binds views through ButterKnife and then calls initData, which fills the header, builds the
 * pager and may open the second page. Radio clicks move the pager through onViewClicked, and page
 * changes check the matching radio button, so either control keeps the other in sync.
 */
package com.briradex.xunyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.BaseFgPagerAdapter;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.fragment.MyBEarningsDetailFg;
import com.briradex.xunyan.fragment.MyBTakeMoneyRecordFg;

import java.util.ArrayList;
import java.util.List;

public class MyBMoneyActivity extends BaseActivity {


    RadioGroup mRadiogroup;
    ViewPager mViewpager;
    TextView tvRemainingSum;
    RelativeLayout reBg;
    RadioButton btnEarnings;
    RadioButton btnTakeMoneyRecord;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_my_bmoney);
        ButterKnife.inject(this);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        setWhiteToobar("我的"+getString(R.string.limo_coins_name));
        setToobarMargins(reBg);
        // The extra key itself comes from a string resource, so the caller must put the count
        // under that same resource string.
        String b_money_count = getIntent().getStringExtra(getString(R.string.b_money_count));
        tvRemainingSum.setText(b_money_count);

        ininViewpager();

        // With no gift_list_id extra the default 0 leaves the pager on page 0, and any nonzero id
        // opens page 1. This must follow ininViewpager, since setCurrentItem is ignored while the
        // pager has no adapter.
        int gift_list_id = getIntent().getIntExtra(MyApplicaiton.get().getString(R.string.gift_list_id), 0);

        if (gift_list_id != 0) {
            mViewpager.setCurrentItem(1);
        }
    }

    /**
     * 初始化viewpager
     */
    private void ininViewpager() {
        //viewpager初始化
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new MyBEarningsDetailFg());
        fragmentList.add(new MyBTakeMoneyRecordFg());
        // The order of fragmentList fixes the page indexes used by onPageSelected and
        // onViewClicked: 0 is the earnings page, 1 is the record page.
        BaseFgPagerAdapter adapter = new BaseFgPagerAdapter(getSupportFragmentManager(), fragmentList, null);
        mViewpager.setAdapter(adapter);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    mRadiogroup.check(R.id.btn_earnings);
                } else if (position == 1) {
                    mRadiogroup.check(R.id.btn_take_money_record);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_earnings:
                mViewpager.setCurrentItem(0);
                break;
            case R.id.btn_take_money:
                // Finishing here means this screen is no longer on the back stack once
                // TakeMoneyByBActivity opens.
                startActivity(new Intent(this, TakeMoneyByBActivity.class));
                finish();
                break;
            case R.id.btn_take_money_record:
                mViewpager.setCurrentItem(1);
                break;
        }
    }
}
