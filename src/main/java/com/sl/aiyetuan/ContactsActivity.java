/*
 * Shows the company's contact details from DataHandle's company-info map. A tap on the background
 * closes the screen, and a tap on the phone row opens the dialer with the stored number. Its
 * handler shows or dismisses the progress dialog and displays pushed messages; callbacks and
 * static sendHandlerMessage calls reach it through the static field. While open, the screen is
 * added to DataHandle's activities and a shared-preferences flag stays true.
 */
package com.sl.aiyetuan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.listener.ResponseCallback;
import com.sl.aiyetuan.logic.DataHandle;
import com.sl.aiyetuan.util.DialogUtil;
import com.sl.aiyetuan.util.LayoutUtil;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.util.MySharedPreferences;
import com.sl.aiyetuan.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class ContactsActivity extends BaseActivity implements ResponseCallback {
	private static Handler handler;
	private Handler ownHandler;
	private RelativeLayout contactsView;
	private TextView txtComp;
	private TextView txtAddr;
	private TextView txtPhone;
	private TextView txtEmail;
	private LinearLayout phoneView;
	private Map<String, String> map = new HashMap<String, String>();

	@Override
	protected void initComp() {
		setContentView(R.layout.view_contacts);
		txtComp = (TextView) findViewById(R.id.company);
		txtAddr = (TextView) findViewById(R.id.txtAddr);
		txtPhone = (TextView) findViewById(R.id.txtPhone);
		txtEmail = (TextView) findViewById(R.id.txtEmail);
		// The field is replaced by DataHandle's map, and the dial listener reads "mobile" from
		// this same map when tapped.
		map = DataHandle.getIns().getCompanyInfo();
		txtComp.setText(map.get("company"));
		txtAddr.setText(map.get("address"));
		// The phone line is the number followed by the contact in brackets; mobile "123" and
		// linkman "A" give "123(A)".
		txtPhone.setText(map.get("mobile") + "(" + map.get("linkman") + ")");
		txtEmail.setText(map.get("email"));
		initHandler();
		contactsView = (RelativeLayout) findViewById(R.id.contactsView);
		contactsView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		phoneView = (LinearLayout) findViewById(R.id.phone);
		phoneView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// ACTION_DIAL only opens the dialer with the number filled in; the user still
				// places the call.
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri
						.parse("tel:" + map.get("mobile")));
				startActivity(intent);
			}
		});

	}

	@Override
	protected void initData() {
		DataHandle.getIns().addActivity(this);
		MySharedPreferences.setContactsActivity(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MySharedPreferences.setContactsActivity(false);
		// The preference flag is cleared before the static field is replaced by release's result.
		handler = release(handler, ownHandler);
	}

	public static void sendHandlerMessage(int what, Object obj) {
		if (handler != null) {
			Message info = handler.obtainMessage(what, obj);
			handler.sendMessage(info);
		}
	}

	private void initHandler() {
		// One Handler fills both fields, so release in onDestroy receives this screen's handler as
		// both the static and the own one until another instance takes the static field.
		handler = ownHandler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
				case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
					if (!ContactsActivity.this.isFinishing()) {
						showProgressDialog(getString(R.string.zhengzaifasongqingqiu));
					}
					LogUtil.i("=MSG_SEND_REQUEST=");
					break;
				case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
					dismissProgressDialog();
					LayoutUtil.toast(DataHandle.getIns().getMsg());
					LogUtil.i("=MSG_REQ_FAIL=");
					break;
				case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
					dismissProgressDialog();
					LayoutUtil.toast(R.string.qingqiuchaoshi);
					LogUtil.i("=MSG_REQ_TIMEOUT=");
					break;

				// Pushed messages arrive as a Bundle; a blank Title or Message is shown as an
				// empty string.
				case Constant.PAGE_CHANGED.GET_NEW_MSG:
					Bundle bundle = (Bundle) msg.obj;
					if (bundle != null) {
						DialogUtil.showMsg(
								ContactsActivity.this,
								StringUtil.isStringEmpty(bundle
										.getString("Title")) ? "" : bundle
										.getString("Title"),
								StringUtil.isStringEmpty(bundle
										.getString("Message")) ? "" : bundle
										.getString("Message"), null, false);
					}
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			};
		};
	}

	@Override
	public void onReqSuc(int type) {
		// A success type with no matching case falls to default and does nothing on this screen.
		sendHandlerMessage(type, null);
	}

	@Override
	public void onReqFail(int type) {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, type);
	}

	@Override
	public void onTimeOut() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
	}

	@Override
	public void sendReq() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
	}
}
