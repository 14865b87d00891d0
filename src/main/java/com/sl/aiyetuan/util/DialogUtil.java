/*
 * Builds and shows modal dialogs through DialogBulder, and resets the session back to the login
 * screen. Every show method keeps the same order: construct the builder, set the title and
 * content, set the buttons, then call create() before show(). The picker variants write the chosen
 * string into a TextView or, when that is null, into an EditText, taking the choices from a
 * string-array resource when resId is not -1 and from arr otherwise. initLogin clears the cached
 * logic state, finishes every tracked activity and starts LoginActivity.
 */
package com.sl.aiyetuan.util;

import java.util.List;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sl.aiyetuan.SlidingActivity;
import com.sl.aiyetuan.logic.AccountLogic;
import com.sl.aiyetuan.logic.ApplyLogic;
import com.sl.aiyetuan.logic.CarLogic;
import com.sl.aiyetuan.logic.ContactsLogic;
import com.sl.aiyetuan.logic.DailyLogic;
import com.sl.aiyetuan.logic.DataHandle;
import com.sl.aiyetuan.logic.InfoLogic;
import com.sl.aiyetuan.logic.PlanLogic;
import com.sl.aiyetuan.view.DialogBulder;
import com.sl.aiyetuan.view.DialogBulder.OnDialogButtonClickListener;
import com.sl.aiyetuan.view.DialogBulder.OnDialogItemClickListener;
import com.sl.aiyetuan.view.Login.LoginActivity;

public class DialogUtil {

	public static void showSelTeam(Context context, final TextView tv,
			final EditText et, String title, final String[] arr, int resId) {
		DialogBulder builder = new DialogBulder(context, true);
		builder.setTitle(title);
		// resId -1 selects arr; any other value loads the resource array and ignores arr, so a
		// caller may pass null for arr in that case.
		if (resId != -1) {
			final String[] arr1 = context.getResources().getStringArray(resId);
			builder.setItems(arr1, new OnDialogItemClickListener() {
				public void onDialogItemClick(Context context,
						DialogBulder builder, Dialog dialog, int position) {
					// tv wins when both targets are given; et must be non-null whenever tv is
					// null, or the click cannot set any text.
					if (tv != null) {
						tv.setText(arr1[position]);
					} else {
						et.setText(arr1[position]);
					}
				}
			});
		} else {
			builder.setItems(arr, new OnDialogItemClickListener() {
				public void onDialogItemClick(Context context,
						DialogBulder builder, Dialog dialog, int position) {
					if (tv != null) {
						tv.setText(arr[position]);
					} else {
						et.setText(arr[position]);
					}
				}
			});
		}
		// Only the left label gets text and no listener is passed.
		builder.setButtons("取  消", "", null);
		builder.create();
		builder.show();
	}

	/**
	 * Same as the overload above, except that the cancel button is given cancelListener.
	 */
	public static void showSelTeam(Context context, final TextView tv,
			final EditText et, String title, final String[] arr, int resId,
			OnDialogButtonClickListener cancelListener) {
		DialogBulder builder = new DialogBulder(context, true);
		builder.setTitle(title);
		if (resId != -1) {
			final String[] arr1 = context.getResources().getStringArray(resId);
			builder.setItems(arr1, new OnDialogItemClickListener() {
				public void onDialogItemClick(Context context,
						DialogBulder builder, Dialog dialog, int position) {
					if (tv != null) {
						tv.setText(arr1[position]);
					} else {
						et.setText(arr1[position]);
					}
				}
			});
		} else {
			builder.setItems(arr, new OnDialogItemClickListener() {
				public void onDialogItemClick(Context context,
						DialogBulder builder, Dialog dialog, int position) {
					if (tv != null) {
						tv.setText(arr[position]);
					} else {
						et.setText(arr[position]);
					}
				}
			});
		}
		builder.setButtons("取  消", "", cancelListener);
		builder.create();
		builder.show();
	}

	public static void showEditText(Context context, String title,
			String msg, OnDialogButtonClickListener listener) {
		DialogBulder builder = new DialogBulder(context, true);
		builder.setTitle(title);
		// A null msg shows an editable text field with empty text and hint; any other msg is shown
		// as plain message text instead.
		if (msg == null) {
			builder.setEditText("");
			builder.setEditTextHint("");
			builder.setButtons("取  消", "确  定", listener);
		} else {
			builder.setMessage(msg);
			builder.setButtons("取  消", "确  定", listener);
		}
		builder.create();
		builder.show();
	}

	public static void showMsg(Context context, String title, String msg,
			OnDialogButtonClickListener listener, boolean hasCancelBtn) {
		DialogBulder builder = new DialogBulder(context, true);
		builder.setTitle(title);
		builder.setMessage(msg);
		// Without a cancel button the left label is passed as an empty string and only the confirm
		// label keeps text.
		if (hasCancelBtn)
			builder.setButtons("取  消", "确  定", listener);
		else
			builder.setButtons("", "确  定", listener);
		builder.create();
		builder.show();
	}

	public static void showMsg(Context context, String title, String msg,
			OnDialogButtonClickListener leftListener, OnDialogButtonClickListener listener,
			boolean hasCancelBtn) {
		DialogBulder builder = new DialogBulder(context, true);
		builder.setTitle(title);
		builder.setMessage(msg);
		// The four-argument setButtons takes the confirm listener before leftListener; when
		// hasCancelBtn is false, leftListener is not used at all.
		if (hasCancelBtn)
			builder.setButtons("取  消", "确  定", listener, leftListener);
		else
			builder.setButtons("", "确  定", listener);
		builder.create();
		builder.show();
	}
	
	public static void showMsgNoContent(Context context, String title,
			OnDialogButtonClickListener listener, boolean hasCancelBtn) {
		DialogBulder builder = new DialogBulder(context, true);
		builder.setTitle(title);
		// The message is set to an empty string, so only the title and buttons carry content.
		builder.setMessage("");
		if (hasCancelBtn)
			builder.setButtons("取  消", "确  定", listener);
		else
			builder.setButtons("", "确  定", listener);
		builder.create();
		builder.show();
	}

	/**
	 * 初始化登录
	 * 
	 * @param context
	 */
	public static void initLogin(Context context) {
		// 执行初始化
		LayoutUtil.toastLong(DataHandle.getIns().getMsg());
		// Storing 0 overrides the 5-minute default that the MySharedPreferences getters return
		// when no value exists.
		MySharedPreferences.setClickTime(0);
		MySharedPreferences.setClickTime2(0);

		// Every logic singleton is cleared so the next login starts without the previous user's
		// cached data.
		PlanLogic.getIns().clear();
		InfoLogic.getIns().clear();
		DailyLogic.getIns().clear();
		ContactsLogic.getIns().clear();
		AccountLogic.getIns().clear();
		ApplyLogic.getIns().clear();
		CarLogic.getIns().clear();

		List<Activity> activities = DataHandle.getIns().getActivityList();
		// Each activity in DataHandle's list is asked to finish; the list itself is not emptied
		// here.
		for (Activity act : activities) {
			act.finish();
		}

		SlidingActivity slidingAct = new SlidingActivity();
		slidingAct.finish();
		// 登陆界面
		Intent intent = new Intent(context, LoginActivity.class);
		// LoginActivity is launched from the passed context after the tracked activities were
		// asked to finish.
		context.startActivity(intent);
	}

}
