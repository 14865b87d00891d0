/*
 * Lets the user change their password. The old, new and confirmation fields are checked for
 * emptiness, then passed to reqChangePwd with this activity as the callback. Callbacks post codes
 * through the static handler, which drives the progress dialog. On the CHANGE reply it either
 * opens the login dialog or stores the new password and closes the screen. While the screen exists
 * it is added to DataHandle's activities and a shared-preferences flag stays true; onDestroy
 * clears the flag.
 */
package com.sl.aiyetuan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.db.SQLiteDataBaseManager;
import com.sl.aiyetuan.entity.UserInfo;
import com.sl.aiyetuan.httpUtil.AYTRequestUtil;
import com.sl.aiyetuan.listener.ResponseCallback;
import com.sl.aiyetuan.logic.DataHandle;
import com.sl.aiyetuan.util.DialogUtil;
import com.sl.aiyetuan.util.LayoutUtil;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.util.MySharedPreferences;
import com.sl.aiyetuan.util.StringUtil;

public class ChangePwd extends BaseActivity implements View.OnClickListener, ResponseCallback {
	private static Handler handler;
	private Handler ownHandler;

	private RelativeLayout view;
	private EditText et_old;
	private EditText et_new;
	private EditText et_re;
	private Button btn_re;
	private UserInfo userInfo;
	private SQLiteDataBaseManager manager;

	@Override
	protected void initComp() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.change_pwd);
		view = (RelativeLayout) findViewById(R.id.changePwdLayout);
		view.setVisibility(View.VISIBLE);
		// The layout takes clicks itself, so a tap outside the fields reaches onClick and hides
		// the keyboard.
		view.setOnClickListener(this);
		et_old = (EditText) findViewById(R.id.et_oldpwd);
		et_new = (EditText) findViewById(R.id.et_newpwd);
		et_re = (EditText) findViewById(R.id.et_repwd);
		btn_re = (Button) findViewById(R.id.btn_change);
		btn_re.setOnClickListener(this);
		initHandler();
		// initHandler assigns the static field; ownHandler keeps that same instance for release in
		// onDestroy.
		ownHandler = handler;
	}

	@Override
	protected void initData() {
		manager = new SQLiteDataBaseManager(this);
		userInfo = manager.getUserInfo();
		DataHandle.getIns().addActivity(this);
		MySharedPreferences.setChangePwdActivity(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MySharedPreferences.setChangePwdActivity(false);
		// The preference flag is cleared before the static field is replaced by release's result.
		handler = release(handler, ownHandler);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.changePwdLayout:
			LayoutUtil.hideSoftInputBoard(this, view);
			break;
		case R.id.btn_change:
			// Fields are checked in screen order, and only the first empty one is reported, with
			// focus and the keyboard moved to it; nothing beyond emptiness is checked before
			// sending.
			if (StringUtil.isStringEmpty(et_old.getText().toString())) {
				LayoutUtil.toast(R.string.yuanmima_);
				et_old.requestFocus();
				LayoutUtil.showSoftInputBoard(this, et_old);
			} else if (StringUtil.isStringEmpty(et_new.getText().toString())) {
				LayoutUtil.toast(R.string.xinmima_);
				et_new.requestFocus();
				LayoutUtil.showSoftInputBoard(this, et_new);
			} else if (StringUtil.isStringEmpty(et_re.getText().toString())) {
				LayoutUtil.toast(R.string.querenmima_);
				et_re.requestFocus();
				LayoutUtil.showSoftInputBoard(this, et_re);
			} else {
				AYTRequestUtil.getIns().reqChangePwd(
						et_old.getText().toString(),
						et_new.getText().toString(), et_re.getText().toString(),
						this);
			}
			break;
		}
	}

	public static void sendHandlerMessage(int what, Object obj) {
		if (handler != null) {
			Message info = handler.obtainMessage(what, obj);
			handler.sendMessage(info);
		}
	}

	private void initHandler() {
		handler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
				case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
					if (!ChangePwd.this.isFinishing()) {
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
				case Constant.HTTP_TYPE.CHANGE:
					dismissProgressDialog();
					// Code "1000" opens the login dialog and returns, so super.handleMessage is
					// skipped for this message.
					if ((DataHandle.getIns().getCode()).equals("1000")) {
						DialogUtil.initLogin(ChangePwd.this);
						return;
					} else {
						LayoutUtil.toast(DataHandle.getIns().getMsg());
						// On any other code, the stored login row is replaced: same user name and
						// "remember" choice, the new password. The key is "1" for visitors and "0"
						// otherwise. Then the screen closes.
						if (MySharedPreferences.getIsVisitor()) {
							manager.deleteLoginInfo("1");
							// The stored password is the confirmation field's text, read when the
							// reply arrives; the visitor row always stores type "0", while the
							// other row keeps the type from the login info.
							manager.insertLoginInfo(DataHandle.getIns().getLoginInfo().get("username"),
									et_re.getText().toString(), "0", "1");
						} else {
							manager.deleteLoginInfo("0");
							manager.insertLoginInfo(DataHandle.getIns().getLoginInfo().get("username"),
									et_re.getText().toString(), DataHandle.getIns().getLoginInfo().get("type"), "0");
						}
						ChangePwd.this.finish();
					}
					break;
				case Constant.PAGE_CHANGED.GET_NEW_MSG:
					// The payload is cast to a Bundle; a Title or Message that
					// StringUtil.isStringEmpty reports empty is shown as an empty string.
					Bundle bundle = (Bundle) msg.obj;
					if (bundle != null) {
						DialogUtil.showMsg(
								ChangePwd.this,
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
		// Callbacks go through the static handler, so they reach whichever instance last ran
		// initHandler and are lost while that field is null.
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
