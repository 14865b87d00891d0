/*
 * Static accessors for one private SharedPreferences file, aytConfig, fetched from the application
 * context on each call. Each setter writes one key and commits it synchronously; each getter
 * returns a fixed default when the key is absent. The defaults are 720x1280 for the screen, 160
 * for dpi, 300000 ms for both click times, true for first_login, an empty short name and false for
 * every other flag.
 */
package com.sl.aiyetuan.util;

import android.content.Context;

import com.sl.aiyetuan.application.AppApplication;

public class MySharedPreferences {
	/**
	 * Every accessor shares this file name; changing it makes all previously stored values
	 * unreachable.
	 */
	private static final String CONFIG_NAME = "aytConfig";

	/**
	 * Each key string names stored data; renaming one leaves its old value behind and the getter
	 * falls back to its default.
	 */
	private static String SCREEN_W = "screen_w";
	private static String SCREEN_H = "screen_h";
	private static String CLICK_TIME = "click_time";
	private static String CLICK_TIME2 = "click_time2";
	private static String SHORT_NAME = "short_name";
	private static String FIRST_LOGIN = "first_login";
	/**
	 * These keys hold one boolean per screen name; what true means is decided by the callers.
	 */
	private static String APPLY_ACTIVITY = "ApplyActivity";
	private static String CARMANEAGEMENT_ACTIVITY = "CarManagementActivity";
	private static String CHANGEPWD = "ChangePwd";
	private static String CONTACTS_ACTIVITY = "ContactsActivity";
	private static String MESSAGE_ACTIVITY = "MessageActivity";
	private static String LOGIN_ACTIVITY = "LoginActivity";
	private static String SLIDING_ACTIVITY = "SlidingActivity";
	private static String ISVISITOR = "isVisitor";
	private static String DPI = "dpi";
	private static String IS_CITY_UPDATE="isCityUpdate";

	/**
	 * 设置
	 */
	public static void setIsCityUpdate(boolean b) {
		// commit() writes to disk on the calling thread, and its success result is discarded.
		AppApplication.getIns().getSharedPreferences(CONFIG_NAME,
				Context.MODE_PRIVATE).edit().putBoolean(IS_CITY_UPDATE, b).commit();
	}

	/**
	 * 获取
	 */
	public static boolean getIsCityUpdate() {
		return AppApplication.getIns()
				.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE)
				.getBoolean(IS_CITY_UPDATE, false);
	}

	/**
	 * 设置
	 */
	public static void setDpi(int w) {
		AppApplication.getIns().getSharedPreferences(CONFIG_NAME,
				Context.MODE_PRIVATE).edit().putInt(DPI, w).commit();
	}

	/**
	 * 获取
	 */
	public static int getDpi() {
		// 160 is returned until setDpi has stored a value.
		return AppApplication.getIns()
				.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE)
				.getInt(DPI, 160);
	}

	/**
	 * 设置
	 */
	public static void setIsVisitor(boolean b) {
		AppApplication.getIns().getSharedPreferences(CONFIG_NAME,
				Context.MODE_PRIVATE).edit().putBoolean(ISVISITOR, b).commit();
	}

	/**
	 * 获取
	 */
	public static boolean getIsVisitor() {
		return AppApplication.getIns()
				.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE)
				.getBoolean(ISVISITOR, false);
	}

	/**
	 * 设置
	 */
	public static void setApplyActivity(boolean b) {
		AppApplication.getIns().getSharedPreferences(CONFIG_NAME,
				Context.MODE_PRIVATE).edit()
				.putBoolean(APPLY_ACTIVITY, b).commit();
	}

	/**
	 * 获取
	 */
	public static boolean getApplyActivity() {
		return AppApplication.getIns()
				.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE)
				.getBoolean(APPLY_ACTIVITY, false);
	}

	/**
	 * 设置
	 */
	public static void setCarManagementActivity(boolean b) {
		AppApplication.getIns().getSharedPreferences(CONFIG_NAME,
				Context.MODE_PRIVATE).edit()
				.putBoolean(CARMANEAGEMENT_ACTIVITY, b).commit();
	}

	/**
	 * 获取
	 */
	public static boolean getCarManagementActivity() {
		return AppApplication.getIns()
				.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE)
				.getBoolean(CARMANEAGEMENT_ACTIVITY, false);
	}

	/**
	 * 设置
	 */
	public static void setChangePwdActivity(boolean b) {
		AppApplication.getIns().getSharedPreferences(CONFIG_NAME,
				Context.MODE_PRIVATE).edit()
				.putBoolean(CHANGEPWD, b).commit();
	}

	/**
	 * 获取
	 */
	public static boolean getChangePwdActivity() {
		return AppApplication.getIns()
				.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE)
				.getBoolean(CHANGEPWD, false);
	}

	/**
	 * 设置
	 */
	public static void setContactsActivity(boolean b) {
		AppApplication.getIns().getSharedPreferences(CONFIG_NAME,
				Context.MODE_PRIVATE).edit()
				.putBoolean(CONTACTS_ACTIVITY, b).commit();
	}

	/**
	 * 获取
	 */
	public static boolean getContactsActivity() {
		return AppApplication.getIns()
				.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE)
				.getBoolean(CONTACTS_ACTIVITY, false);
	}

	/**
	 * 设置
	 */
	public static void setLoginActivity(boolean b) {
		AppApplication.getIns().getSharedPreferences(CONFIG_NAME,
				Context.MODE_PRIVATE).edit().putBoolean(LOGIN_ACTIVITY, b)
				.commit();
	}

	/**
	 * 获取
	 */
	public static boolean getLoginActivity() {
		return AppApplication.getIns()
				.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE)
				.getBoolean(LOGIN_ACTIVITY, false);
	}

	/**
	 * 设置
	 */
	public static void setMessageActivity(boolean b) {
		AppApplication.getIns().getSharedPreferences(CONFIG_NAME,
				Context.MODE_PRIVATE).edit()
				.putBoolean(MESSAGE_ACTIVITY, b).commit();
	}

	/**
	 * 获取
	 */
	public static boolean getMessageActivity() {
		return AppApplication.getIns()
				.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE)
				.getBoolean(MESSAGE_ACTIVITY, false);
	}

	/**
	 * 设置
	 */
	public static void setSlidingActivity(boolean b) {
		AppApplication.getIns().getSharedPreferences(CONFIG_NAME,
				Context.MODE_PRIVATE).edit().putBoolean(SLIDING_ACTIVITY, b)
				.commit();
	}

	/**
	 * 获取
	 */
	public static boolean getSlidingActivity() {
		return AppApplication.getIns()
				.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE)
				.getBoolean(SLIDING_ACTIVITY, false);
	}

	/**
	 * 设置
	 */
	public static void setFirstLogin(boolean b) {
		AppApplication.getIns().getSharedPreferences(CONFIG_NAME,
				Context.MODE_PRIVATE).edit().putBoolean(FIRST_LOGIN, b)
				.commit();
	}

	/**
	 * 获取
	 */
	public static boolean getFirstLogin() {
		// The default is true, so a fresh install reads as a first login until
		// setFirstLogin(false) is stored.
		return AppApplication.getIns()
				.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE)
				.getBoolean(FIRST_LOGIN, true);
	}

	/**
	 * 设置
	 */
	public static void setShortName(String w) {
		// Per SharedPreferences, putString with null removes the key, after which getShortName
		// returns "".
		AppApplication.getIns().getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE)
				.edit().putString(SHORT_NAME, w).commit();
	}

	/**
	 * 获取
	 */
	public static String getShortName() {
		return AppApplication.getIns()
				.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE)
				.getString(SHORT_NAME, "");
	}

	/**
	 * 设置
	 */
	public static void setClickTime2(long w) {
		AppApplication.getIns().getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE)
				.edit().putLong(CLICK_TIME2, w).commit();
	}

	/**
	 * 获取
	 */
	public static long getClickTime2() {
		// The default 5 * 60 * 1000 gives 300000 ms; once initLogin stores 0, this returns 0 and
		// not the default.
		return AppApplication.getIns()
				.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE)
				.getLong(CLICK_TIME2, 5 * 60 * 1000);
	}

	/**
	 * 设置
	 */
	public static void setClickTime(long w) {
		AppApplication.getIns().getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE)
				.edit().putLong(CLICK_TIME, w).commit();
	}

	/**
	 * 获取
	 */
	public static long getClickTime() {
		// Same default of 300000 ms as getClickTime2, and likewise replaced by the 0 that
		// initLogin stores.
		return AppApplication.getIns()
				.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE)
				.getLong(CLICK_TIME, 5 * 60 * 1000);
	}

	/**
	 * 设置
	 */
	public static void setScreen_W(int w) {
		AppApplication.getIns().getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE)
				.edit().putInt(SCREEN_W, w).commit();
	}

	/**
	 * 获取
	 */
	public static int getScreen_W() {
		// Returns 720 until DeviceUtil's screen methods have stored the measured width.
		return AppApplication.getIns()
				.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE)
				.getInt(SCREEN_W, 720);
	}

	/**
	 * 设置
	 */
	public static void setScreen_H(int h) {
		AppApplication.getIns().getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE)
				.edit().putInt(SCREEN_H, h).commit();
	}

	/**
	 * 获取
	 */
	public static int getScreen_H() {
		// Returns 1280 until DeviceUtil's screen methods have stored the measured height.
		return AppApplication.getIns()
				.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE)
				.getInt(SCREEN_H, 1280);
	}
}
