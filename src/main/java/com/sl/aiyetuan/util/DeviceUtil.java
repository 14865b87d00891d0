/*
 * Static helpers that read device state through the application-wide context: whether a network is
 * reachable, whether Wi-Fi or mobile data is connected, the screen size, and a short vibration.
 * The two screen methods measure the default display of the given activity and save width and
 * height through MySharedPreferences, so later getScreen_W and getScreen_H calls return real
 * values instead of their 720x1280 defaults. Every call fetches its system service again and
 * caches nothing here.
 */
package com.sl.aiyetuan.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.sl.aiyetuan.application.AppApplication;

/**
 * 手机工具类
 */
public class DeviceUtil {

	/**
	 * 检测网络是否连接
	 */
	public static boolean isNetworkConnected() {
		ConnectivityManager mConnectivityManager = (ConnectivityManager) AppApplication
				.getIns().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when no network is active, and that case reports false.
		if (mNetworkInfo != null) {
			return mNetworkInfo.isAvailable();
		}
		return false;
	}

	/**
	 * 获取手机屏幕的宽和高并保存
	 * 
	 * @param activity
	 * @return 屏幕宽
	 */
	public static int getPix(Activity activity) {
		WindowManager manager = activity.getWindowManager();
		DisplayMetrics dm = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(dm);
		MySharedPreferences.setScreen_W(dm.widthPixels);
		MySharedPreferences.setScreen_H(dm.heightPixels);
		// Same work as getDisplayMetrics, but the width is also returned, e.g. 1080 on a 1080x1920
		// display.
		return dm.widthPixels;
	}

	public static void getDisplayMetrics(Activity activity) {
		WindowManager manager = activity.getWindowManager();
		DisplayMetrics dm = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(dm);
		MySharedPreferences.setScreen_W(dm.widthPixels);
		MySharedPreferences.setScreen_H(dm.heightPixels);
	}

	/**
	 * 判断是否是wifi连接
	 */
	public static boolean isWifi() {
		ConnectivityManager conMan = (ConnectivityManager) AppApplication
				.getIns().getSystemService(Context.CONNECTIVITY_SERVICE);
		State wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
				.getState();
		// CONNECTING counts as true, so this can report Wi-Fi before the link is usable.
		if (wifi == State.CONNECTED || wifi == State.CONNECTING) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 判断是否是3G联接
	 */
	public static boolean is3G() {
		ConnectivityManager conMan = (ConnectivityManager) AppApplication
				.getIns().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// Devices without a mobile radio get null here, which reports false.
		if (mobileInfo == null) {
			return false;
		}
		State mobile = mobileInfo.getState();
		if (mobile == State.CONNECTED || mobile == State.CONNECTING) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 震动
	 */
	public synchronized static void vibrate() {
		Vibrator vibrator = (Vibrator) AppApplication.getIns()
				.getSystemService(Context.VIBRATOR_SERVICE);
		// An 80 ms pulse; the method is synchronized on the DeviceUtil class, so concurrent
		// callers run one after another.
		vibrator.vibrate(80L);
	}
}
