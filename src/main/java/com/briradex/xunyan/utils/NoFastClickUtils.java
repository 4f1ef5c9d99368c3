/*
 * Debounces clicks by comparing the current wall-clock time with the time of the previous call,
 * using a fixed 400 ms gate, a caller-supplied interval gate, and a per-tag gate whose interval
 * and last time live in two maps. The interval and tag variants both read and write
 * lastClickTime2. Every call records its own time, so a rejected click still moves the window
 * forward.
 */
package com.briradex.xunyan.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 避免快速点击的工具类
 */
public class NoFastClickUtils {
	// 上次点击的时间
	private static long lastClickTime = 0;
	private static long lastClickTime2 = 0;
	// 点击的间隔时间
	private static int spaceTime = 400;

	private static Map<String,Long> timeMap = new HashMap<>();
	private static Map<String,Long> oldTimeMap = new HashMap<>();
	/**
	 * 判断是否是快速点击
	 * @return
	 */
	public static boolean isFastClick() {
		long currentTime = System.currentTimeMillis();
		boolean isFast;
		// The test is strictly greater, so a click exactly 400 ms after the last one still counts
		// as fast.
		if (currentTime - lastClickTime > spaceTime) {
			isFast = false;
		} else {
			isFast = true;
		}
		lastClickTime = currentTime;
		return isFast;
	}
	/**
	 * 判断是否是快速点击
	 * @return
	 */
	public static boolean isFastClick(int spaceTime) {

		long currentTime = System.currentTimeMillis();
		boolean isFast;
		if (currentTime - lastClickTime2 > spaceTime) {
			isFast = false;
		} else {
			isFast = true;
		}
		lastClickTime2 = currentTime;
		return isFast;

	}
	/**
	 * 判断是否是快速点击
	 * @return
	 */
	public static boolean isFastClick(long mspaceTime,String tag) {

		// Only the first interval seen for a tag is stored; later mspaceTime values for that tag
		// are ignored.
		Long savedSpaceTime = timeMap.get(tag);
		if (savedSpaceTime == null){
			timeMap.put(tag,mspaceTime);
		}

		long currentTime = System.currentTimeMillis();
		boolean isFast;
		Long tagSpaceTime = timeMap.get(tag);
		Long tagLastClickTime = oldTimeMap.get(tag);
		// On a tag's first call lastClickTime2 keeps whatever the previous isFastClick(int) or
		// tagged call left there.
		if (tagLastClickTime != null){
			lastClickTime2 = tagLastClickTime;
		}
		if (currentTime - lastClickTime2 > tagSpaceTime) {
			isFast = false;
		} else {
			isFast = true;
		}

		lastClickTime2 = currentTime;
		oldTimeMap.put(tag,lastClickTime2);
		return isFast;
	}

}
