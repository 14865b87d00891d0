/*
 * Thin wrapper over android.util.Log that writes each message at debug, info or error level under
 * the tag AYT, prefixed by one space, only while isAndroidLogOpen is true.
 */
package com.sl.aiyetuan.util;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtil {
	private static boolean isAndroidLogOpen = true;

	/**
	 * debug级别
	 * 
	 * @param info
	 */
	public static void d(String info) {
		if (isAndroidLogOpen) {
			Log.d("AYT", " " + info);
		}
	}

	/**
	 * info级别
	 * 
	 * @param info
	 */
	public static void i(String info) {
		if (isAndroidLogOpen) {
			Log.i("AYT", " " + info);
		}
	}

	/**
	 * error级别
	 * 
	 * @param info
	 */
	public static void e(String info) {
		if (isAndroidLogOpen) {
			Log.e("AYT", " " + info);
		}
	}

}
