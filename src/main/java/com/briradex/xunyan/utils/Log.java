/*
 * Wraps android.util.Log behind the isDebug switch and routes each public call to one of five
 * record methods, one per level. A String tag is logged as given, with a caller location from
 * StackTraceUtils appended. Any other tag object logs under the default TAG with an "at
 * Class(Simple.java:N)" marker from getCodeLine. ds, ws and es add no location. longText splits
 * long strings into numbered pieces logged through d.
 */
package com.briradex.xunyan.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class Log {

	public static final String TAG = "输出";
	private static final int SINGLELINE_MAX_LENGTH = 1000;

	/**
	 * Public and mutable. Setting it false makes every logging method here a no-op, including each
	 * of longText's pieces.
	 */
	public static boolean isDebug = true;// 是否需要打印日志

	public static boolean exactStackTrace = false;

	private Log() {
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	// 下面五个是默认tag的函数
	public static void v(Object msg) {
		if (isDebug)
			recordLogVerbose(TAG, msg);
	}

	public static void d(Object msg) {
		if (isDebug)
			recordLogDebug(TAG, msg);
	}

	public static void i(Object msg) {
		if (isDebug)
			recordLogInfo(TAG, msg);
	}

	public static void w(Object msg) {
		if (isDebug)
			recordLogWarn(TAG, msg);
	}

	public static void e(Object msg) {
		if (isDebug)
			recordLogError(TAG, msg);
	}

	public static void v(Object tag, Object msg) {
		if (isDebug) {
			String prefix = "";
			if (tag instanceof String) {
				prefix = "：" + StackTraceUtils.getActivityStackTraceElement();
				recordLogVerbose(tag + "", msg + prefix);
			} else {
				if (tag instanceof Activity || tag instanceof Fragment) {
					// tag.getClass() has static type Class, so Java picks the getCodeLine(Class,
					// int) overload and prints the tag's own class; the Object overload would
					// print java.lang.Class. For an Activity or Fragment the line is fixed at 1,
					// so a MainActivity tag yields "msg：at pkg.MainActivity(MainActivity.java:1)".
					prefix = "：" + getCodeLine(tag.getClass(), 1);
				} else {
					prefix = "：" + getCodeLine(tag.getClass(),
							StackTraceUtils.getCodeLine());
				}
				recordLogVerbose(TAG, msg + prefix);
			}

		}
	}

	public static void d(Object tag, Object msg) {
		if (isDebug) {
			String prefix = "";
			if (tag instanceof String) {
				prefix = "：" + StackTraceUtils.getActivityStackTraceElement();
				recordLogDebug(tag + "", msg + prefix);
			} else {
				if (tag instanceof Activity || tag instanceof Fragment) {
					prefix = "：" + getCodeLine(tag.getClass(), 1);
				} else {
					prefix = "：" + getCodeLine(tag.getClass(),
							StackTraceUtils.getCodeLine());
				}
				recordLogDebug(TAG, msg + prefix);
			}

		}
	}

	/**
	 * Logs under the given tag without the location suffix that d(Object, Object) appends; ws and
	 * es behave the same way.
	 */
	public static void ds(String tag, Object msg) {
		if (isDebug) {
			recordLogDebug(tag, msg);
		}
	}

	public static void i(Object tag, Object msg) {
		if (isDebug) {
			String prefix = "";
			if (tag instanceof String) {
				prefix = "：" + StackTraceUtils.getActivityStackTraceElement();
				recordLogInfo(tag + "", msg + prefix);
			} else {
				if (tag instanceof Activity || tag instanceof Fragment) {
					prefix = "：" + getCodeLine(tag.getClass(), 1);
				} else {
					prefix = "：" + getCodeLine(tag.getClass(),
							StackTraceUtils.getCodeLine());
				}
				recordLogInfo(TAG, msg + prefix);
			}

		}
	}

	public static void w(Object tag, Object msg) {
		if (isDebug) {
			String prefix = "";
			if (tag instanceof String) {
				prefix = "：" + StackTraceUtils.getActivityStackTraceElement();
				recordLogWarn(tag + "", msg + prefix);
			} else {
				if (tag instanceof Activity || tag instanceof Fragment) {
					prefix = "：" + getCodeLine(tag.getClass(), 1);
				} else {
					prefix = "：" + getCodeLine(tag.getClass(),
							StackTraceUtils.getCodeLine());
				}
				recordLogWarn(TAG, msg + prefix);
			}

		}
	}

	public static void ws(String tag, Object msg) {
		if (isDebug) {
			recordLogWarn(tag, msg);

		}
	}

	public static void e(Object tag, Object msg) {
		if (isDebug) {
			String prefix = "";
			if (tag instanceof String) {
				prefix = "：" + StackTraceUtils.getActivityStackTraceElement();
				recordLogError(tag + "", msg + prefix);
			} else {
				if (tag instanceof Activity || tag instanceof Fragment) {
					prefix = "：" + getCodeLine(tag.getClass(), 1);
				} else {
					prefix = "：" + getCodeLine(tag.getClass(),
							StackTraceUtils.getCodeLine());
				}
				recordLogError(TAG, msg + prefix);
			}

		}
	}

	public static void es(String tag, Object msg) {
		if (isDebug) {
			recordLogError(tag, msg);

		}
	}

	private static void recordLogVerbose(String tag, Object msg) {
		// A null message is logged as the text "null". Each "<br/>" becomes a line break and the
		// result is wrapped in newlines, so "a<br/>b" logs as "\na\nb\n". The other four record
		// methods do the same at their own level.
		msg = (msg == null ? "null" : msg);
		String content = msg.toString();
		content = "\n" + content.replace("<br/>","\n") + "\n";
		android.util.Log.v(tag, content);
	}

	private static void recordLogDebug(String tag, Object msg) {
		msg = (msg == null ? "null" : msg);
		String content = msg.toString();
		content = "\n" + content.replace("<br/>","\n") + "\n";
		android.util.Log.d(tag, content);
	}

	private static void recordLogInfo(String tag, Object msg) {
		msg = (msg == null ? "null" : msg);
		String content = msg.toString();
		content = "\n" + content.replace("<br/>","\n") + "\n";
		android.util.Log.i(tag, content);
	}

	private static void recordLogWarn(String tag, Object msg) {
		msg = (msg == null ? "null" : msg);
		String content = msg.toString();
		content = "\n" + content.replace("<br/>","\n") + "\n";
		android.util.Log.w(tag, content);
	}

	private static void recordLogError(String tag, Object msg) {
		msg = (msg == null ? "null" : msg);
		String content = msg.toString();
		content = "\n" + content.replace("<br/>","\n") + "\n";
		android.util.Log.e(tag, content);
	}

	/***
	 * 打印较长文本的log
	 * 
	 * @param format
	 * @param bigStr
	 */
	public static void longText(String tag, String format, String bigStr) {
		// Splits bigStr into 1000-char pieces numbered {0}, {1}, and so on. For a 2500-char
		// string, {0} is chars 0–999 and {1} is 1000–1999. Then end reaches 3000 ≥ 2500, so {2}
		// takes the last 500 chars and the loop stops. Strings of 1000 chars or fewer are logged
		// whole, with format prepended. bigStr must not be null.
		int msg_currentLength = 0;
		int msg_difference = bigStr.length() - SINGLELINE_MAX_LENGTH;
		int start = 0;
		int end = SINGLELINE_MAX_LENGTH;
		int times = 0;
		if (msg_difference > 0) {
			while (msg_currentLength < bigStr.length() - 1) {
				times++;
				d(tag, format + "{" + (times - 1) + "}：" + bigStr.substring(start, end));
				start = end;
				end += SINGLELINE_MAX_LENGTH;
				msg_currentLength += SINGLELINE_MAX_LENGTH;
				// Logging the remainder here keeps substring(start, end) from running with end
				// past the string's length.
				if (end >= bigStr.length()) {
					d(tag, format + "{" + times + "}：" + bigStr.substring(start));
					break;
				}
			}
		} else {
			d(tag, format + bigStr);
		}
	}



	public static String getCodeLine(Object obj) {
		return "at " + obj.getClass().getName() + "("
				+ obj.getClass().getSimpleName() + ".java:" + 1 + ")";
	}
	
	/**
	 * Uses obj's own class, so passing a Class object prints java.lang.Class rather than the class
	 * it stands for.
	 */
	public static String getCodeLine(Object obj, int userIndex) {
		return "at " + obj.getClass().getName() + "("
				+ obj.getClass().getSimpleName() + ".java:" + userIndex + ")";
	}

	public static String getCodeLine(Class mClass, int userIndex) {
		return "at " + mClass.getName() + "("
				+ mClass.getSimpleName() + ".java:" + userIndex + ")";
	}


}
