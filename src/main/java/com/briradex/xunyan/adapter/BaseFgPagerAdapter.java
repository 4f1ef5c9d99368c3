/*
 * Serves a fixed list of fragments to a view pager by index, with an optional parallel list of
 * page titles; the fragment count alone sets the page count, so a title list must have at least as
 * many entries.
 */
package com.briradex.xunyan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class BaseFgPagerAdapter extends FragmentPagerAdapter {
	/**既要显示title的字符串组*/
	private List<String> stringList;

	/**fragment的组*/
	private List<Fragment> mfragmentList;
	/**
	 * 构造函数
	 * 
	 * @param fm        管理fragment的管理器
	 * @param fragmentList 填充fragment的数组
	 * @param stringList 各页的title
	 */
	public BaseFgPagerAdapter(FragmentManager fm, List<Fragment> fragmentList,List<String> stringList) {
		super(fm);

		this.stringList = stringList;
		mfragmentList = fragmentList;
	}

	/**
	 * 返回对应位置的fragment
	 */
	@Override
	public Fragment getItem(int position) {
		return mfragmentList.get(position);
	}

	/**
	 * 返回fragment的数量
	 */
	@Override
	public int getCount() {
		return mfragmentList.size();
	}

	/**
	 * 返回对应位置的title
	 */
	@Override
	public CharSequence getPageTitle(int position) {
		// Without a title list every page gets a null title.
		if (stringList != null) {
			return stringList.get(position);
		}
		return null;
	}

}
