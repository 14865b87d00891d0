/*
 * Lets the user switch three push-notification options and save them to the server. Each checkbox
 * mirrors its state into a "1" or "0" string (dd, rb, zm). initData seeds those strings from
 * DataHandle and ticks the boxes to match. Saving sends all three strings through reqTuisong, and
 * the request callbacks post to the static handler. Only on TUISONG success are the strings
 * written back to DataHandle and the screen closed.
 */
package com.sl.aiyetuan;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.httpUtil.AYTRequestUtil;
import com.sl.aiyetuan.listener.ResponseCallback;
import com.sl.aiyetuan.logic.DataHandle;
import com.sl.aiyetuan.util.LayoutUtil;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.view.ScrollForeverTextView;

public class TuisongActivity extends BaseActivity implements ResponseCallback {
	private Button btnLeft, btnRight;
	private static Handler handler;
	private Handler ownHandler;
	private ScrollForeverTextView txtTitle;
	private CheckBox cb_dingdan,cb_ribao,cb_zhangmu;
	/**
	 * The strings are sent to the server as they are; initData shows any value other than "1" as
	 * unchecked.
	 */
	private String dd,rb,zm="";
	private Boolean islosd=true;

	@Override
	protected void initComp() {
		// Android requires window features to be requested before setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_tuisong);

		btnLeft = (Button) findViewById(R.id.btnLeft);
		btnRight = (Button) findViewById(R.id.btnRight);
		txtTitle = (ScrollForeverTextView) findViewById(R.id.txtTitle);

		btnLeft.setVisibility(View.VISIBLE);
		btnRight.setVisibility(View.VISIBLE);
		btnLeft.setText("\u8fd4\u56de");
		btnRight.setText("\u4fdd\u5b58");
		btnLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		btnRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The progress dialog opened here is closed by the fail, timeout or success case
				// in the handler.
				showProgressDialog(getString(R.string.zhengzaifasongqingqiu));
				Tuisong();
			}
		});
		txtTitle.setText("\u63a8\u9001\u5f00\u5173");// 标题

		cb_dingdan = (CheckBox) findViewById(R.id.cb_dingdan);
		// The listener is attached before initData calls setChecked. A state change there rewrites
		// dd to "1" or "0"; an unchanged state leaves the value read from DataHandle.
		cb_dingdan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked)
				{
					dd="1";
				}else
				{
					dd="0";
				}
			}
		});
		
		cb_ribao = (CheckBox) findViewById(R.id.cb_ribao);
		cb_ribao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked)
				{
					rb="1";
				}else
				{
					rb="0";
				}
			}
		});
		
		cb_zhangmu = (CheckBox) findViewById(R.id.cb_zhangmu);
		cb_zhangmu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked)
				{
					zm="1";
				}else
				{
					zm="0";
				}
			}
		});
		
		initHandler();

	}

	@Override
	protected void initData() {
		// The fields are assigned before the boxes are set, so a save with no edits sends back the
		// stored values.
		dd=DataHandle.getIns().getDingdan();
		rb=DataHandle.getIns().getRibao();
		zm=DataHandle.getIns().getZhangmu();
		if((dd).equals("1"))
		{
			cb_dingdan.setChecked(true);
		}
		else
		{
			cb_dingdan.setChecked(false);
		}
		if((rb).equals("1"))
		{
			cb_ribao.setChecked(true);
		}
		else
		{
			cb_ribao.setChecked(false);
		}
		
		if((zm).equals("1"))
		{
			cb_zhangmu.setChecked(true);
		}
		else
		{
			cb_zhangmu.setChecked(false);
		}
		
	}
	/**
	 * Sends the current dd, rb and zm exactly as they stand at the moment of the click.
	 */
	public void Tuisong(){
		
		AYTRequestUtil.getIns().reqTuisong(dd,rb,zm,this);		
	}

	public static void sendHandlerMessage(int what, Object obj) {
		if (handler != null) {
			Message info = handler.obtainMessage(what, obj);
			handler.sendMessage(info);
		}
	}

	private void initHandler() {
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case Constant.VIEW_REFRESH.MSG_SEND_REQUEST: // 请求发送
						if (!isFinishing()) {
							showProgressDialog(TuisongActivity.this.getString(R.string.zhengzaifasongqingqiu));
						}
						LogUtil.i("=MSG_SEND_REQUEST=");
						break;
	
					case Constant.VIEW_REFRESH.MSG_REQ_FAIL: // 请求失败
						TuisongActivity.this.dismissProgressDialog();
						LayoutUtil.toast(DataHandle.getIns().getMsg());
						LogUtil.i("=MSG_REQ_FAIL=");
						break;
	
					case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT: // 请求超时
						TuisongActivity.this.dismissProgressDialog();
						LayoutUtil.toast(R.string.qingqiuchaoshi);
						LogUtil.i("=MSG_REQ_TIMEOUT=");
						break;
	
					// DataHandle is updated only after the server confirms. On failure or timeout
					// the stored values stay as they were while the boxes keep the user's edits.
					case Constant.HTTP_TYPE.TUISONG: // 保存推送设置
						TuisongActivity.this.dismissProgressDialog();
						DataHandle.getIns().setDingdan(dd);
						DataHandle.getIns().setRibao(rb);
						DataHandle.getIns().setZhangmu(zm);
						LayoutUtil.toast(DataHandle.getIns().getMsg());
						finish();
						break;
					}
					super.handleMessage(msg);
				}
			};
		// Keeps this instance's handler so onDestroy can pass it to release together with the
		// shared one.
		ownHandler = handler;
	}

	@Override
	protected void onDestroy() {
		// The handler is released before super.onDestroy, the reverse of MessageActivity's order.
		handler = release(handler, ownHandler);
		super.onDestroy();
	}

	@Override
	public void onReqSuc(int type) {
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
