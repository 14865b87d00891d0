/*
 * Shows and updates one ongoing download-progress notification under id 0. The constructor builds
 * it with FLAG_NO_CLEAR, checks whether any tracked activity is on top and, only if none is,
 * attaches a PendingIntent that opens SlidingActivity, then posts it at 0%. update reposts the
 * same notification with a new percentage, and cancel removes it.
 */
package com.sl.aiyetuan.util;

import java.util.List;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.sl.aiyetuan.R;
import com.sl.aiyetuan.SlidingActivity;
import com.sl.aiyetuan.application.AppApplication;
import com.sl.aiyetuan.logic.DataHandle;

public class MyNotification {
	private Intent messageintent = null;
	private PendingIntent messagependingintent = null;
	private Notification messagenotification = null;
	private NotificationManager messagenotificatiomanager = null;

	public MyNotification(Context context) {
		super();
		messagenotification = new Notification();
		messagenotification.flags = Notification.FLAG_NO_CLEAR;// 禁止点击消除通知
		messagenotification.icon = R.drawable.icon;// 设置状态栏显示的icon
		messagenotification.tickerText = "正在下载，当前进度为:0%";// 状态栏显示的notification内容

		messagenotificatiomanager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		List<Activity> activities = DataHandle.getIns().getActivityList();
		// 判断activity是否在顶层
		for (Activity activity : activities) {
			if (AppApplication.getIns().isTopActivity(activity)) {
				// The loop only ever sets the flag to true; when no activity is on top, the flag
				// keeps whatever value ConfigApp already holds.
				ConfigApp.setIsTop(true);
			}
		}
		LogUtil.i("=activity="
				+ (DataHandle.getIns().getActivityList() != null ? ""
				+ DataHandle.getIns().getActivityList().size() : 0 + ""));
		LogUtil.i("=istop=" + ConfigApp.getIsTop());

		// When the app is on top, messagependingintent stays null and the notification carries no
		// content intent.
		if (!ConfigApp.getIsTop()) {
			messageintent = new Intent(context, SlidingActivity.class);
			messageintent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			messagependingintent = PendingIntent.getActivity(context, 0,
					messageintent, 0);
		}

		messagenotification.setLatestEventInfo(context, "提示",
				"正在下载，当前进度为:0%", messagependingintent);
		messagenotificatiomanager.notify(0, messagenotification);
	}

	/**
	 * count is the percentage shown, e.g. 45 yields "当前进度为: 45%"; reusing id 0 replaces the
	 * earlier notification instead of adding another.
	 */
	public void update(int count, Context context) {
		if (messagenotification != null) {
			// 更新进度
			messagenotification.setLatestEventInfo(context, "提示",
					"正在下载，当前进度为: " + count + "%", messagependingintent);
			messagenotificatiomanager.notify(0, messagenotification);
		}
	}

	public void cancel() {
		if (messagenotificatiomanager != null)
			messagenotificatiomanager.cancel(0);
	}
}
