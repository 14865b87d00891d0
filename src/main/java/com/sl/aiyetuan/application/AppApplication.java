package com.sl.aiyetuan.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 应用入口：提供全局 Context (getIns)，并记录当前处于前台 (resumed) 的 Activity。
 */
public class AppApplication extends Application implements Application.ActivityLifecycleCallbacks {
	private static AppApplication ins;
	/** Read from the push service's worker thread, written on the main thread. */
	private volatile Activity resumedActivity;

	public static AppApplication getIns() {
		return ins;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		ins = this;
		registerActivityLifecycleCallbacks(this);
	}

	/**
	 * True only while the given activity is the resumed one, i.e. the top of this app's task with
	 * the app in the foreground.
	 */
	public boolean isTopActivity(Activity activity) {
		return activity != null && activity == resumedActivity;
	}

	@Override
	public void onActivityResumed(Activity activity) {
		resumedActivity = activity;
	}

	@Override
	public void onActivityPaused(Activity activity) {
		if (resumedActivity == activity) {
			resumedActivity = null;
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

	@Override
	public void onActivityStarted(Activity activity) {}

	@Override
	public void onActivityStopped(Activity activity) {}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

	@Override
	public void onActivityDestroyed(Activity activity) {}
}
