/*
 * Shows one daily report, taken from DataHandle, as read-only fields, and lets a supervising
 * director submit a review of it with an optional not-passed mark. initData fills the views and
 * fires two requests for score option lists, which turn the report's chosen score ids into
 * readable labels. It depends on the views found in initview and the userInfo set in initComp, so
 * initComp must run first. AYTRequestUtil reports back through the ResponseCallback methods, which
 * only post messages to the static handler. That handler, built in initComp on the creating
 * thread's looper, is the only place that touches views after a reply.
 */
package com.sl.aiyetuan.view;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sl.aiyetuan.BaseActivity;
import com.sl.aiyetuan.R;
import com.sl.aiyetuan.SlidingActivity;
import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.db.SQLiteDataBaseManager;
import com.sl.aiyetuan.entity.DailyEntity;
import com.sl.aiyetuan.entity.DailyRatioEntity;
import com.sl.aiyetuan.entity.UserInfo;
import com.sl.aiyetuan.httpUtil.AYTRequestUtil;
import com.sl.aiyetuan.listener.ResponseCallback;
import com.sl.aiyetuan.logic.DataHandle;
import com.sl.aiyetuan.util.ConvertUtils;
import com.sl.aiyetuan.util.LayoutUtil;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 日报详情
 */
public class DailyDetailActivity extends BaseActivity implements ResponseCallback, OnClickListener {
	/**
	 * 接收handler
	 */
	private static Handler handler;
	/**
	 * The report on display; its ratio ids are matched against the fetched score lists in the
	 * handler.
	 */
	private DailyEntity dailyEntity;
	/**
	 * Replaced by the list held in DataHandle when the relationship-score reply arrives.
	 */
	private List<DailyRatioEntity> guanxilist = new ArrayList<DailyRatioEntity>();
	private List<DailyRatioEntity> zhichilist = new ArrayList<DailyRatioEntity>();
	private Button btnLeft;
	private Button btnRight;
	private ScrollForeverTextView title;
	private UserInfo userInfo;
	private TextView tv_date, tv_together, tv_kehu, tv_danwei, tv_bumen, tv_zhiwu, tv_dalei, tv_xiaolei,
			tv_mingcheng, tv_leixing, tv_mingxi, tv_guize, tv_jihua, tv_shenheren, tv_guanxicd, tv_zhichicd,
			tv_guanxiupdown, tv_zhichiupdown;
	private EditText et_shichang, et_miaoshu, et_shenhe;
	private CheckBox cb_nopass;
	private LinearLayout ll_shenhe;
	private SQLiteDataBaseManager manager;

	@Override
	protected void initComp() {
		// requestWindowFeature has to come before setContentView, or Android throws once content
		// is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_dailydetail);
		// Created before any request is sent, so early callbacks are not dropped by
		// sendHandlerMessage.
		initHandler();
		manager=new SQLiteDataBaseManager(this);
		// Supplies the user id and business id used by every request on this screen.
		userInfo = DataHandle.getIns().getUserInfo();
		initview();
	}

	private void initview() {
		btnLeft = (Button) this.findViewById(R.id.btnLeft);
		btnRight = (Button) this.findViewById(R.id.btnRight);
		title = (ScrollForeverTextView) this.findViewById(R.id.txtTitle);
		btnLeft.setVisibility(View.VISIBLE);
		btnLeft.setText("返回");
		btnLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Submit is hidden again in initData once the report already has a reply time.
		btnRight.setText("提交");
		btnRight.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog stays up until the handler gets a success, failure or timeout message
				// for this request.
				showProgressDialog(getString(R.string.zhengzaifasongqingqiu));
				DirectorModify();
			}
		});

		// Each of these views registers this activity as its click listener, but onClick handles
		// no id, so clicks do nothing.
		tv_date = (TextView) this.findViewById(R.id.tv_date);
		tv_date.setOnClickListener(this);
		tv_together = (TextView) this.findViewById(R.id.tv_together);
		tv_together.setOnClickListener(this);
		tv_kehu = (TextView) this.findViewById(R.id.tv_kehu);
		tv_kehu.setOnClickListener(this);
		tv_danwei = (TextView) this.findViewById(R.id.tv_danwei);
		tv_danwei.setOnClickListener(this);
		tv_bumen = (TextView) this.findViewById(R.id.tv_bumen);
		tv_bumen.setOnClickListener(this);
		tv_zhiwu = (TextView) this.findViewById(R.id.tv_zhiwu);
		tv_zhiwu.setOnClickListener(this);
		tv_guanxicd = (TextView) this.findViewById(R.id.tv_guanxicd);
		tv_guanxicd.setOnClickListener(this);
		tv_dalei = (TextView) this.findViewById(R.id.tv_dalei);
		tv_dalei.setOnClickListener(this);
		tv_xiaolei = (TextView) this.findViewById(R.id.tv_xiaolei);
		tv_xiaolei.setOnClickListener(this);
		tv_mingcheng = (TextView) this.findViewById(R.id.tv_mingcheng);
		tv_mingcheng.setOnClickListener(this);
		tv_zhichicd = (TextView) this.findViewById(R.id.tv_zhichicd);
		tv_zhichicd.setOnClickListener(this);

		tv_leixing = (TextView) this.findViewById(R.id.tv_leixing);
		tv_leixing.setOnClickListener(this);
		tv_mingxi = (TextView) this.findViewById(R.id.tv_mingxi);
		tv_mingxi.setOnClickListener(this);
		tv_guize = (TextView) this.findViewById(R.id.tv_guize);
		tv_guize.setOnClickListener(this);
		tv_jihua = (TextView) this.findViewById(R.id.tv_jihua);
		tv_jihua.setOnClickListener(this);
		tv_shenheren = (TextView) this.findViewById(R.id.tv_shenheren);
		tv_shenheren.setOnClickListener(this);
		et_shichang = (EditText) this.findViewById(R.id.et_shichang);

		et_shenhe = (EditText) this.findViewById(R.id.et_shenhe);
		et_miaoshu = (EditText) this.findViewById(R.id.et_miaoshu);

		tv_guanxiupdown = (TextView) this.findViewById(R.id.tv_guanxiupdown);
		tv_zhichiupdown = (TextView) this.findViewById(R.id.tv_zhichiupdown);
		cb_nopass = (CheckBox) this.findViewById(R.id.cb_nopass);
	}

	@Override
	protected void initData() {
		dailyEntity = new DailyEntity();
		dailyEntity = DataHandle.getIns().getDailyEntityone();
		tv_date.setText(dailyEntity.getDateTime());
		tv_together.setText(dailyEntity.getFellow());
		tv_kehu.setText(dailyEntity.getCustomerName());
		tv_danwei.setText(StringUtil.getBusinessObjName(dailyEntity.getObj()));
		tv_bumen.setText(StringUtil.getDepName(dailyEntity.getDepId()));
		tv_zhiwu.setText(StringUtil.getPosName(dailyEntity.getPosId()));
		tv_dalei.setText(StringUtil.getBrandName(dailyEntity.getBrandId()));
		tv_xiaolei.setText(StringUtil.getBrandLargeName(dailyEntity.getBrand_largeId()));
		tv_mingcheng.setText(StringUtil.getBrandSmallName(dailyEntity.getBrand_smallId()));
		// Shows the raw support value first; the support-list reply replaces it with "name value分"
		// if an id matches.
		tv_zhichicd.setText(dailyEntity.getDay_second_ratio_value());

		tv_leixing.setText(StringUtil.getWorkTypeName(dailyEntity.getWorkTypeId()));
		tv_mingxi.setText(StringUtil.getWorkDetailName(dailyEntity.getWorkDetailId()));
		tv_guize.setText(StringUtil.getWorkDetailGuize(dailyEntity.getWorkDetailId()));
		tv_jihua.setText(dailyEntity.getJihuaContent());
		tv_shenheren.setText(dailyEntity.getAdvice());
		et_shichang.setText(dailyEntity.getDay_work_time());

		et_shenhe.setText(dailyEntity.getAdvice());

		// The value is parsed with ConvertUtils.toInt; zero leaves the label as laid out. A
		// positive value gets a plus sign and red, e.g. "3" shows "+3". A negative value keeps its
		// own sign and turns green, e.g. "-2".
		if (ConvertUtils.toInt(dailyEntity.getDay_fifth_ratio_value()) != 0) {
			if (ConvertUtils.toInt(dailyEntity.getDay_fifth_ratio_value()) > 0) {
				tv_guanxiupdown.setText("+" + dailyEntity.getDay_fifth_ratio_value());
				tv_guanxiupdown.setTextColor(Color.RED);
			} else {
				tv_guanxiupdown.setText(dailyEntity.getDay_fifth_ratio_value());
				tv_guanxiupdown.setTextColor(Color.GREEN);
			}
		}
		if (ConvertUtils.toInt(dailyEntity.getDay_second_ratio_value()) != 0) {
			if (ConvertUtils.toInt(dailyEntity.getDay_second_ratio_value()) > 0) {
				tv_zhichiupdown.setText("+" + dailyEntity.getDay_second_ratio_value());
				tv_zhichiupdown.setTextColor(Color.RED);
			} else {
				tv_zhichiupdown.setText(dailyEntity.getDay_second_ratio_value());
				tv_zhichiupdown.setTextColor(Color.GREEN);
			}
		}
		// Overwrites the advice text set above with the director's name.
		tv_shenheren.setText("审核主管：" + dailyEntity.getDirectorName());

		// Duration and description are display-only on this screen.
		noedit();
		// 获取关系分
		AYTRequestUtil.getIns().reqDailyRatioFifth(userInfo.getBusinessId(), dailyEntity.getDay_address_user_id(),
				this);
		// 获取支持分
		AYTRequestUtil.getIns().reqDailyRatioSecond(userInfo.getBusinessId(), dailyEntity.getBrand_smallId(), this);

		// A non-empty reply time means the report has already been reviewed. The not-passed box is
		// then locked, and checked in red when the report failed. Submit is hidden and the review
		// text is disabled.
		if (!dailyEntity.getReplyTime().equals("")) {
			cb_nopass.setEnabled(false);
			if (!dailyEntity.isPass()) {
				cb_nopass.setChecked(true);
				cb_nopass.setTextColor(Color.RED);
			}
			btnRight.setVisibility(View.GONE);
			et_shenhe.setEnabled(false);
		} else {
			btnRight.setVisibility(View.VISIBLE);
		}

	}

	private void noedit() {
		et_shichang.setEnabled(false);
		et_miaoshu.setEnabled(false);
	}

	/**
	 * 利用handler更新UI
	 *
	 * @param key
	 * @param type
	 */
	public static void sendHandlerMessage(int what, Object obj) {
		// A message posted before initHandler has run is silently dropped. Because the field is
		// static, it always reaches the handler of the most recently created instance.
		if (handler != null) {
			Message info = handler.obtainMessage(what, obj);
			handler.sendMessage(info);
		}
	}

	// 审核主管审核
	private void DirectorModify() {
		// The pass flag is the inverse of the "not passed" checkbox; unchecked means pass.
		boolean isPass = true;
		if (cb_nopass.isChecked()) {
			isPass = false;
		}
		// The request carries the reviewer id, the week and report ids, the review text and the
		// pass flag; this activity receives the callbacks.
		AYTRequestUtil.getIns().reqDailyModifyByDirector(userInfo.getId(), dailyEntity.getWeekId(),
				dailyEntity.getId(), et_shenhe.getText().toString(), isPass, "", true, this);
	}

	/**
	 * 初始化handler
	 */
	private void initHandler() {
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// 10 marks a request start, 11 a failure and 12 a timeout; every other value is
				// the type passed to onReqSuc.
				case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
					// Skips the dialog while the activity is closing, since a dialog cannot be
					// shown on a finishing window.
					if (!DailyDetailActivity.this.isFinishing()) {
						DailyDetailActivity.this.showProgressDialog(getString(R.string.zhengzaifasongqingqiu));
					}
					LogUtil.i("=MSG_SEND_REQUEST=");
					break;
				case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
					DailyDetailActivity.this.dismissProgressDialog();
					// The failure text is whatever the request layer left in DataHandle.
					LayoutUtil.toast(DataHandle.getIns().getMsg());
					LogUtil.i("=MSG_REQ_FAIL=");
					break;
				case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
					DailyDetailActivity.this.dismissProgressDialog();
					LayoutUtil.toast(R.string.qingqiuchaoshi);
					LogUtil.i("=MSG_REQ_TIMEOUT=");

					break;
				case Constant.HTTP_TYPE.DAILY_MODITY_BY_DIRECTOR:
					// 主管审核成功回单
					DailyDetailActivity.this.dismissProgressDialog();
					LayoutUtil.toast(DataHandle.getIns().getMsg());
					// Only code "1" counts as success. The director list is then reloaded with
					// role "1", the sliding screen is told to refresh its reports, and this screen
					// closes. Any other code just shows the toast and leaves the screen open.
					if(DataHandle.getIns().getCode().equals("1")){
						reqList("1");
						SlidingActivity.sendHandlerMessage(Constant.REFRESH.REFRESH_DAILY, null);
						finish();
					}
					break;
				case Constant.HTTP_TYPE.DAILY_RATIO_SECOND:
					// 支持分列表回单
					DailyDetailActivity.this.dismissProgressDialog();
					zhichilist = DataHandle.getIns().getDailyRatioSecondlist();
					// Scans the whole list, so if several entries share the id the last one wins.
					// With no match, the raw value set in initData stays.
					for (int i = 0; i < zhichilist.size(); i++) {
						if (zhichilist.get(i).getRao_id().equals(dailyEntity.getDay_second_ratio_id())) {
							tv_zhichicd.setText(
									zhichilist.get(i).getRao_name() + " " + zhichilist.get(i).getRao_value() + "分");
						}
					}
					break;
				case Constant.HTTP_TYPE.DAILY_RATIO_FIFTH:
					// 关系分列表回单
					DailyDetailActivity.this.dismissProgressDialog();
					guanxilist = DataHandle.getIns().getDailyRatioFifthlist();
					// Same matching as for support scores. tv_guanxicd gets no text in initData,
					// so it keeps its layout text when nothing matches.
					for (int i = 0; i < guanxilist.size(); i++) {
						if (guanxilist.get(i).getRao_id().equals(dailyEntity.getDay_fifth_ratio_id())) {
							tv_guanxicd.setText(
									guanxilist.get(i).getRao_name() + " " + guanxilist.get(i).getRao_value() + "分");
						}
					}
					break;
				}
				super.handleMessage(msg);
			}
		};
	}

	@Override
	public void sendReq() {
		// Callbacks may arrive off the UI thread, so each one only posts to the handler rather
		// than touching views.
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
	}

	@Override
	public void onReqSuc(int type) {
		// The request type is used directly as the message what. HTTP_TYPE values must therefore
		// not clash with the VIEW_REFRESH codes in the handler's switch.
		sendHandlerMessage(type, null);
	}

	@Override
	public void onReqFail(int type) {
		// The failing type travels as obj, but the handler does not read it.
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, type);
	}

	@Override
	public void onTimeOut() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
	}

	/**
	 * 获取日报列表
	 */
	public void reqList(String role) {
		// Role "1" requests the director's list, with every filter left empty and page 1. Any
		// other role requests the personal list. The role is also passed through as the last
		// argument.
		if (role.equals("1")) {
			AYTRequestUtil.getIns().reqDailyList_zg(userInfo.getId(), role, userInfo.getBusinessId(), "", "", "", "",
					"", "", "", "", "", 1, true, this, role);
		} else {
			AYTRequestUtil.getIns().reqDailyList_gr(userInfo.getId(), userInfo.getBusinessId(), "", "", "", "", "", 1,
					true, this, role);
		}
	}

	@Override
	public void onClick(View v) {
		// No view id has a case, so every click falls to default and is ignored.
		switch (v.getId()) {
		default:
			break;
		}
	}
}
