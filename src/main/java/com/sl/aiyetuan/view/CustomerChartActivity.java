/*
 * Shows one customer's ratio values as a line chart over dates, with a no-data text when there are
 * none. initComp injects the views and creates the handler, which is stored in a static field;
 * initData reads the two ids from the intent and starts the request with this activity as
 * callback. The ResponseCallback methods only post messages to that static handler, and its
 * handleMessage shows or hides the progress dialog, toasts errors, and on success replaces list
 * and redraws the chart. onDestroy passes the handler to release.
 */
package com.sl.aiyetuan.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sl.aiyetuan.BaseActivity;
import com.sl.aiyetuan.R;
import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.entity.CustomerRatioEntity;
import com.sl.aiyetuan.httpUtil.AYTRequestUtil;
import com.sl.aiyetuan.listener.ResponseCallback;
import com.sl.aiyetuan.logic.DataHandle;
import com.sl.aiyetuan.util.LayoutUtil;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.util.chart.AnnualyieldView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 关系趋势图
 * 
 */
@ContentView(R.layout.activity_customerchart)
public class CustomerChartActivity extends BaseActivity implements
		ResponseCallback {

	@ViewInject(R.id.tv_nodata)
	private TextView tv_nodata;
	@ViewInject(R.id.ll_chart)
	private LinearLayout ll_chart;
	@ViewInject(R.id.title)
	private TextView title;
	@ViewInject(R.id.back)
	public ImageButton back;

	private List<CustomerRatioEntity> list = new ArrayList<CustomerRatioEntity>();

	/**
	 * These keep "" only when the intent has no extras; if there are extras but a key is missing,
	 * getStringExtra returns null.
	 */
	private String day_address_user_id = "";// 该用户的ID
	private String business_id = "";// 该用户的商业ID

	// 折线图
	@ViewInject(R.id.chartview)
	private AnnualyieldView chartview;

	/**
	 * handler is static so that the static sendHandlerMessage can reach the live instance, and
	 * ownHandler keeps this instance's own handler so onDestroy can hand both to release.
	 */
	private static Handler handler;
	private Handler ownHandler;

	@Override
	protected void onDestroy() {
		handler = release(handler, ownHandler);
		super.onDestroy();
	}

	@Override
	protected void initComp() {
		x.view().inject(this);
		initHandler();
		title.setText("关系趋势图");
		list = new ArrayList<CustomerRatioEntity>();

	}

	@Override
	protected void initData() {
		if (getIntent().getExtras() != null) {
			day_address_user_id = getIntent().getStringExtra(
					"day_address_user_id");
			business_id = getIntent().getStringExtra("business_id");

		}
		AYTRequestUtil.getIns().reqReadNewUserRatio(business_id, day_address_user_id, this);
		LogUtil.i("==list.size==" + list.size());
		// Results arrive as queued handler messages, so this check normally sees the empty list
		// from initComp and starts on the no-data text.
		if (list.size() == 0) {
			ll_chart.setVisibility(View.GONE);
			tv_nodata.setVisibility(View.VISIBLE);

		} else {
			initchart();
			ll_chart.setVisibility(View.VISIBLE);
			tv_nodata.setVisibility(View.GONE);
		}
	}

	private void initchart() {
		List<Integer> yline = new ArrayList<>();
		List<String> xline = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			// Each getRao_value string must be a whole number, because Integer.valueOf throws on a
			// value like "0.5"; the x labels share the same index order as the y values.
			yline.add(Integer.valueOf(list.get(i).getRao_value()));
		}
		for (int i = 0; i < list.size(); i++) {
			xline.add(list.get(i).getDay_date_time());
		}
		chartview.setDataY(yline);
		chartview.setDataX(xline, list.size());
		chartview.invalidata();
	}

	@Event({ R.id.back })
	private void getEvent(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		}
	}

	/**
	 * While handler is null, the message is dropped without notice.
	 */
	public static void sendHandlerMessage(int arg, Object obj) {
		if (handler != null) {
			Message info = handler.obtainMessage(arg, obj);
			handler.sendMessage(info);
		}
	}

	private void initHandler() {
		handler = ownHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
					// The isFinishing check keeps the dialog from being shown on an activity that
					// is closing.
					if (!isFinishing()) {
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

				case Constant.HTTP_TYPE.READNEWUSERRATIO:
					dismissProgressDialog();
					// Only code "1" changes the chart; any other code just closes the dialog and
					// leaves the last view in place.
					if (DataHandle.getIns().getCode().equals("1")) {
						// This customer's values replace what was shown from the last fetch.
						list = DataHandle.getIns().getNewUserRatiolist();
						initchart();
						ll_chart.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
						tv_nodata.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
					}
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
		};
	}

	@Override
	public void onReqSuc(int type) {
		// type is the request type, so for this screen's request it arrives as
		// HTTP_TYPE.READNEWUSERRATIO and reaches that case.
		sendHandlerMessage(type, null);
	}

	@Override
	public void onReqFail(int type) {
		// type travels in msg.obj, but the handler shows DataHandle's message instead.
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
