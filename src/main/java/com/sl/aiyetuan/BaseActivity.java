package com.sl.aiyetuan;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sl.aiyetuan.util.StringUtil;
import com.sl.aiyetuan.view.InfoView;

import java.util.Calendar;

/**
 * 所有界面的基类：onCreate 先取设备号 imei，再依次调用 initComp()（设置布局、查找控件）和 initData()。
 */
public abstract class BaseActivity extends Activity {
	/** 设备号：登录时上传，并作为推送别名。Never null. */
	protected String imei;
	private ProgressDialog progressDialog;

	protected abstract void initComp();

	protected abstract void initData();

	/**
	 * For onDestroy: drops what is still queued for this screen's own handler and returns what the
	 * class's static handler field is to hold, null while it is still this screen's, else the
	 * newer screen's handler.
	 */
	protected static Handler release(Handler shared, Handler own) {
		if (own == null)
			return shared;
		own.removeCallbacksAndMessages(null);
		return shared == own ? null : shared;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imei = readImei();
		initComp();
		initData();
	}

	private String readImei() {
		String id = null;
		try {
			id = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception e) {
			// no READ_PHONE_STATE, or not allowed on this Android version
		}
		if (StringUtil.isStringEmpty(id)) {
			id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return id == null ? "" : id;
	}

	public void showProgressDialog(String msg) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCancelable(false);
		}
		progressDialog.setMessage(msg);
		progressDialog.show();
	}

	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * 网络恢复时调用：关闭断网时还留着的请求等待框。
	 */
	public void disAlertDialog() {
		dismissProgressDialog();
	}

	/**
	 * 选择年月，写成 yyyy-MM。子类（AddContactActivity、DailySearchActivity）用 dateView 里的滚轮另行实现。
	 */
	public void showDateTimePicker(LinearLayout dateView, final TextView tv) {
		Calendar calendar = Calendar.getInstance();
		new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				tv.setText(String.format("%d-%02d", year, month + 1));
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
	}

	/**
	 * 分享公告/资料：通过系统分享选择框发送标题和链接。
	 */
	public void initUMShare(InfoView view, String title, String url, int type) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, title + " " + url);
		startActivity(Intent.createChooser(intent, title));
	}
}
