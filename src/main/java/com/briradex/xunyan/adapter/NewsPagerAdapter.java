package com.briradex.xunyan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 消息页、礼物页的 Fragment 翻页，不显示标题
 */
public class NewsPagerAdapter extends BaseFgPagerAdapter {

    public NewsPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, fragmentList, null);
    }
}
