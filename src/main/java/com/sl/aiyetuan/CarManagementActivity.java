/*
 * Drives a single-screen car-pool manager in which one layout holds the car list, a car detail
 * panel, two slide-out menus and several overlay panels (booking, borrow, return, insurance,
 * maintenance, violations, usage and "my bookings"), and navigation works by toggling their
 * visibility with slide animations. Data flows one way: a user action calls an AYTRequestUtil
 * method with this activity as the ResponseCallback, the callback turns the result into a Message
 * on the static handler, and handleMessage copies the parsed data out of the
 * CarLogic/ContactsLogic singletons into local lists and adapters. Shared fields such as index,
 * carId, pageNum and isSeeMyList carry the selected car and paging state between the click
 * handlers, the request builders and the response handlers. initComp must run before initData,
 * because initHandler and the adapters have to exist before the first response arrives.
 */
package com.sl.aiyetuan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sl.aiyetuan.adapter.CarListAdapter;
import com.sl.aiyetuan.adapter.CarUseAdapter;
import com.sl.aiyetuan.adapter.CarWeizhangAdapter;
import com.sl.aiyetuan.adapter.CarYueAdapter;
import com.sl.aiyetuan.adapter.CarYueAdapter.ToCall;
import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.db.SQLiteDataBaseManager;
import com.sl.aiyetuan.entity.CarInfo;
import com.sl.aiyetuan.entity.CarUseInfo;
import com.sl.aiyetuan.entity.CarWeizhangInfo;
import com.sl.aiyetuan.entity.ContactsEntity;
import com.sl.aiyetuan.entity.UserInfo;
import com.sl.aiyetuan.entity.Yue;
import com.sl.aiyetuan.httpUtil.AYTRequestUtil;
import com.sl.aiyetuan.listener.ResponseCallback;
import com.sl.aiyetuan.logic.CarLogic;
import com.sl.aiyetuan.logic.ContactsLogic;
import com.sl.aiyetuan.logic.DataHandle;
import com.sl.aiyetuan.pull.PullToRefreshBase.OnFooterRefreshListener;
import com.sl.aiyetuan.pull.PullToRefreshBase.OnHeaderRefreshListener;
import com.sl.aiyetuan.pull.PullToRefreshListView;
import com.sl.aiyetuan.util.DateTimePickerDialog;
import com.sl.aiyetuan.util.DialogUtil;
import com.sl.aiyetuan.util.LayoutUtil;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.util.MyAnimationUtil;
import com.sl.aiyetuan.util.MySharedPreferences;
import com.sl.aiyetuan.util.StringUtil;
import com.sl.aiyetuan.view.DialogBulder;
import com.sl.aiyetuan.view.DialogBulder.OnDialogButtonClickListener;
import com.sl.aiyetuan.view.DialogBulder.OnDialogItemClickListener;
import com.sl.aiyetuan.view.ScrollForeverTextView;

import java.util.ArrayList;
import java.util.List;

public class CarManagementActivity extends BaseActivity implements
		ResponseCallback, OnClickListener, ToCall {

	/**
	 * 请求数据时调用
	 */
	private static Handler handler;
	/**
	 * Same Handler as the static field above; the static reference lets sendHandlerMessage post
	 * from the static context, and this instance copy is what onDestroy hands to release together
	 * with the static one.
	 */
	private Handler ownHandler;

	public Button btnLeft;
	public Button btnRight;
	private ScrollForeverTextView title;

	private PullToRefreshListView carPull;
	private ListView carListview;
	private CarListAdapter carAdapter;
	/**
	 * Local copy of the cars shown in the list; refresh() replaces its contents from CarLogic, and
	 * index always points into it, so many methods assume a car has been selected before they read
	 * carList.get(index).
	 */
	private List<CarInfo> carList = new ArrayList<CarInfo>();

	private DateTimePickerDialog dateTimePickerDialog;

	//车辆详情页
	private RelativeLayout detailView;
	private TextView txtAddress;
	private ImageView imgYue, imgUse, imgWash;

	// 预约
	private ScrollView yueView;
	private PullToRefreshListView yuePull;
	private ListView yueListview;
	private CarYueAdapter yueAdapter;
	/**
	 * Backs both yueAdapter (detail panel) and yueAdapter_my ("my bookings" panel); whichever
	 * response arrives last decides what both adapters show, and toCall and the cancel dialog
	 * index into this one list.
	 */
	private List<Yue> yueList = new ArrayList<Yue>();
	private TextView txtNoyue;

	//查看预约记录
	private LinearLayout yueView_my;
	private PullToRefreshListView yuePull_my;
	private ListView yueListview_my;
	private CarYueAdapter yueAdapter_my;
	private TextView txtCar_yue;

	// 滑出
	private View transView;
	private LinearLayout slidingView, slidingView1;
	private LinearLayout btnBaoxian, btnBaoyang, btnNianjian, btnWei, washView,
			useView;
	private ImageView noticeInsuranceIcon, noticeMaintenanceIcon,
			noticeAnnualSurveyIcon, noticeViolationIcon, noticeWashIcon;
	// 保险信息
	private ScrollView baoxianView;
	private TextView txtCompany_bx, txtBaodanNum_bx, txtPerson_bx, txtPhone_bx,
			txtTime_bx;
	private ImageView img_bx;
	private LinearLayout photoView;

	// 保养信息
	private ScrollView baoyangView;
	private TextView txtCompany_by, txtPerson_by, txtPhone_by, txtKile_by,
			txtAddress_by;

	// 违章信息
	private LinearLayout weizhangView;
	private PullToRefreshListView weizhangPull;
	private ListView weizhangListview;
	private CarWeizhangAdapter weiAdapter;
	private LinearLayout checkCar_wz;
	private TextView txtCar_wz;

	// 用车信息
	private LinearLayout carUseView;
	private PullToRefreshListView usePull;
	private ListView useListview;
	private CarUseAdapter useAdapter;
	private LinearLayout checkCar_use;
	private TextView txtCar_use;

	// 我的记录
	private LinearLayout btnXcjl, btnYyjl, btnWzjl, btnWash;

	// 借车
	private ScrollView startView;
	private TextView txtEndTime_s;
	private EditText etReason_s;
	private Button btnSure_s, btnUn_s;

	// 还车
	private ScrollView endView;
	private EditText etKilo_e;
	private TextView txtUser_e, txtCheckAddress;
	private EditText etAddress_e;
	private Button btnSure_e, btnUn_e;

	// 提交预约
	private TextView txtStartTime_y, txtEndTime_y;
	private EditText etReason_y;
	private Button btnSure_y, btnUn_y;

	private Intent intent;
	/**
	 * index is the position of the tapped car in carList; index_yue is the booking position chosen
	 * for cancellation, read later when the CAR_YUE_DEL response removes that entry.
	 */
	private int index, index_yue;
	/**
	 * true means the slide-out menu is closed, so the next tap on the right button opens it; every
	 * path that hides a menu sets it back to true so the toggle in btnRight() stays in step.
	 */
	private boolean isFirstClick_sliding = true;
	/**
	 * Chooses the filter for violation and usage requests: true sends the user id plus carId
	 * (empty means all cars), false sends no user id and the id of the car at index.
	 */
	private boolean isSeeMyList = false;
	/**
	 * carId is the car filter for the "my records" lists and is reset to empty whenever those
	 * lists are entered or left; userId is the person picked in the return form's user picker.
	 */
	private String carId = "", userId;
	private CarInfo car;
	private List<CarWeizhangInfo> weiList = new ArrayList<CarWeizhangInfo>();
	private List<CarUseInfo> useList = new ArrayList<CarUseInfo>();
	/**
	 * One page counter shared by the booking, violation and usage lists; every entry point resets
	 * it to 1 before the first request, so only one paged list is meant to be live at a time.
	 */
	private int pageNum = 1;
	/**
	 * Scratch length and labels reused by the address picker and the user picker; getUserList's
	 * item listener reads arr when an item is clicked, not when the dialog is built.
	 */
	private int size;
	private String[] arr;
	/**
	 * Built afresh on each detail display; it collects one line per triggered reminder and decides
	 * whether the warning dialog is shown at all.
	 */
	private StringBuilder notic;
	private SQLiteDataBaseManager manager;
	private UserInfo userInfo;

	@Override
	protected void initComp() {
		setContentView(R.layout.car_management_view);
		title = (ScrollForeverTextView) findViewById(R.id.txtTitle);
		btnLeft = (Button) findViewById(R.id.btnLeft);
		btnRight = (Button) findViewById(R.id.btnRight);
		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);
		title.setText(R.string.cheliangliebiao);
		btnLeft.setVisibility(View.VISIBLE);
		btnRight.setVisibility(View.VISIBLE);
		// The literal "我的" on the right button also acts as a state flag: doBack compares the
		// button text to it to tell whether a usage or violation panel was opened from the car
		// list or from the detail panel.
		btnRight.setText("我的");

		carPull = (PullToRefreshListView) findViewById(R.id.carList);
		carListview = carPull.getRefreshableView();

		carAdapter = new CarListAdapter(this, carList);
		carListview.setAdapter(carAdapter);
		// Tapping a car only records the selection and resets paging and menu state; the detail
		// panel appears later, when the CAR_READ response reaches refreshDetail.
		carListview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				index = arg2;
				car = carList.get(index);
				isFirstClick_sliding = true;
				pageNum = 1;
				carId=""
						;
				reqCarRead();
			}
		});
		// onRefreshComplete is called straight after the request is queued, so the header spinner
		// closes before the new list arrives; refresh() closes it again when the data lands.
		carPull.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {

			@Override
			public void onRefresh() {
				reqList();
				carPull.onRefreshComplete();
			}
		});

		detailView = (RelativeLayout) findViewById(R.id.carDetailView);
		txtAddress = (TextView) findViewById(R.id.txtAddress);
		imgYue = (ImageView) findViewById(R.id.imgYue);
		imgUse = (ImageView) findViewById(R.id.imgUse);
		imgWash = (ImageView) findViewById(R.id.imgWash);
		imgYue.setOnClickListener(this);
		imgUse.setOnClickListener(this);
		imgWash.setOnClickListener(this);
		yuePull = (PullToRefreshListView) findViewById(R.id.yueList);
		yueListview = yuePull.getRefreshableView();
		yueAdapter = new CarYueAdapter(this, yueList);
		yueAdapter.setTocall(this);
		yueListview.setAdapter(yueAdapter);
		// Pulling the detail booking list reloads the whole car record; because detailView is
		// already visible then, refreshDetail only refreshes the booking list and skips the panel
		// transition and the warning dialog.
		yuePull.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {

			@Override
			public void onRefresh() {
				reqCarRead();
			}
		});
		txtNoyue = (TextView) findViewById(R.id.txtNoyue);

		yueView_my = (LinearLayout) findViewById(R.id.yueView_my);
		txtCar_yue = (TextView) findViewById(R.id.txtCar_yue);
		txtCar_yue.setOnClickListener(this);
		yuePull_my = (PullToRefreshListView) findViewById(R.id.yueList_my);
		yueListview_my = yuePull_my.getRefreshableView();
		yueAdapter_my = new CarYueAdapter(this, yueList);
		yueAdapter_my.setTocall(this);
		yueListview_my.setAdapter(yueAdapter_my);
		// A tap on a booking in "my bookings" asks for confirmation; the first listener passed to
		// setButtons stores the position and sends the delete request, and the second does
		// nothing.
		yueListview_my.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, final int position,
					long arg3) {
				DialogBulder builder = new DialogBulder(CarManagementActivity.this, true);
				builder.setTitle("是否确定取消该预约");
				builder.setMessage2("");
				builder.setButtons("取  消", "确  定", new OnDialogButtonClickListener() {
					
					@Override
					public void onDialogButtonClick(Context arg0, DialogBulder arg1, Dialog arg2, int arg3,
							int arg4, EditText arg5) {
						index_yue=position;
						reqCarYueDel(yueList.get(position).getId());
					}
				}, new OnDialogButtonClickListener() {
					
					@Override
					public void onDialogButtonClick(Context arg0, DialogBulder arg1, Dialog arg2, int arg3,
							int arg4, EditText arg5) {
					}
				});
				builder.create();
				builder.show();
			}
		});
		yuePull_my.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {

			@Override
			public void onRefresh() {
				pageNum = 1;
				reqCarYueList();
				yuePull_my.onRefreshComplete();
			}
		});
		// Paging rule used by all three footer listeners: the total page count is read from the
		// first item of the current list. Example: totalPage 3 with pageNum 3 shows the "no more
		// data" toast, while pageNum 2 becomes 3 and fetches the next page; an empty list always
		// shows the toast.
		yuePull_my.setOnFooterRefreshListener(new OnFooterRefreshListener() {

			@Override
			public void onRefresh() {
				if (yueList == null || yueList.size() == 0
						|| yueList.get(0).getTotalPage() <= pageNum) {
					LayoutUtil.toast(R.string.meiyougengduoshuju);
				} else {
					pageNum++;
					reqCarYueList();
				}
				yuePull_my.onRefreshComplete();
			}
		});

		transView = findViewById(R.id.transView);
		transView.setOnClickListener(this);

		slidingView1 = (LinearLayout) findViewById(R.id.slidingView1);
		btnXcjl = (LinearLayout) findViewById(R.id.xcjlView);
		btnYyjl = (LinearLayout) findViewById(R.id.yyView);
		btnWzjl = (LinearLayout) findViewById(R.id.wzView);
		btnWash = (LinearLayout) findViewById(R.id.mywashView);
		btnXcjl.setOnClickListener(this);
		btnYyjl.setOnClickListener(this);
		btnWzjl.setOnClickListener(this);
		btnWash.setOnClickListener(this);

		slidingView = (LinearLayout) findViewById(R.id.slidingView);
		noticeInsuranceIcon = (ImageView) findViewById(R.id.j1);
		noticeMaintenanceIcon = (ImageView) findViewById(R.id.j2);
		noticeAnnualSurveyIcon = (ImageView) findViewById(R.id.j3);
		noticeViolationIcon = (ImageView) findViewById(R.id.j4);
		noticeWashIcon = (ImageView) findViewById(R.id.j5);
		btnBaoxian = (LinearLayout) findViewById(R.id.baoxianView);
		btnBaoyang = (LinearLayout) findViewById(R.id.baoyangView);
		btnNianjian = (LinearLayout) findViewById(R.id.nianjianView);
		btnWei = (LinearLayout) findViewById(R.id.weiView);
		washView = (LinearLayout) findViewById(R.id.washView);
		useView = (LinearLayout) findViewById(R.id.useView);
		btnBaoxian.setOnClickListener(this);
		btnBaoyang.setOnClickListener(this);
		btnNianjian.setOnClickListener(this);
		btnWei.setOnClickListener(this);
		washView.setOnClickListener(this);
		useView.setOnClickListener(this);

		baoxianView = (ScrollView) findViewById(R.id.baoxian);
		baoxianView.setOnClickListener(this);
		txtCompany_bx = (TextView) findViewById(R.id.txtCompany_bx);
		txtBaodanNum_bx = (TextView) findViewById(R.id.txtBaodan_bx);
		txtPerson_bx = (TextView) findViewById(R.id.txtPerson_bx);
		txtPhone_bx = (TextView) findViewById(R.id.txtPhone_bx);
		txtPhone_bx.setOnClickListener(this);
		txtTime_bx = (TextView) findViewById(R.id.txtTime_bx);
		img_bx = (ImageView) findViewById(R.id.img_bx);
		img_bx.setOnClickListener(this);
		photoView = (LinearLayout) findViewById(R.id.photoView_bx);
		baoyangView = (ScrollView) findViewById(R.id.baoyang);
		baoyangView.setOnClickListener(this);
		txtCompany_by = (TextView) findViewById(R.id.txtCompany_by);
		txtPerson_by = (TextView) findViewById(R.id.txtPerson_by);
		txtPhone_by = (TextView) findViewById(R.id.txtPhone_by);
		txtKile_by = (TextView) findViewById(R.id.txtkile_by);
		txtAddress_by = (TextView) findViewById(R.id.txtAddress_by);
		txtPhone_by.setOnClickListener(this);

		weizhangView = (LinearLayout) findViewById(R.id.weizhangView);
		weizhangView.setOnClickListener(this);
		weizhangPull = (PullToRefreshListView) findViewById(R.id.weizhangList);
		weizhangListview = weizhangPull.getRefreshableView();
		weiAdapter = new CarWeizhangAdapter(this, weiList);
		weizhangListview.setAdapter(weiAdapter);
		// Tapping a violation flips its isUnwind flag and redraws the list, so the adapter can
		// expand or collapse that row.
		weizhangListview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				if (weiList.get(position).isUnwind()) {
					weiList.get(position).setUnwind(false);
				} else {
					weiList.get(position).setUnwind(true);
				}
				weiAdapter.notifyDataSetChanged();
			}
		});
		weizhangPull.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {

			@Override
			public void onRefresh() {
				pageNum = 1;
				reqCarWeiList();
			}
		});
		weizhangPull.setOnFooterRefreshListener(new OnFooterRefreshListener() {

			@Override
			public void onRefresh() {
				if (weiList == null || weiList.size() == 0
						|| weiList.get(0).getTotalPage() <= pageNum) {
					LayoutUtil.toast(R.string.meiyougengduoshuju);
				} else {
					pageNum++;
					reqCarWeiList();
				}
				weizhangPull.onRefreshComplete();
			}
		});
		checkCar_wz = (LinearLayout) findViewById(R.id.checkCar_wz);
		txtCar_wz = (TextView) findViewById(R.id.txtCar_wz);
		txtCar_wz.setOnClickListener(this);

		carUseView = (LinearLayout) findViewById(R.id.carUseView);
		carUseView.setOnClickListener(this);
		usePull = (PullToRefreshListView) findViewById(R.id.useList);
		useListview = usePull.getRefreshableView();
		useAdapter = new CarUseAdapter(this, useList);
		useListview.setAdapter(useAdapter);
		usePull.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {

			@Override
			public void onRefresh() {
				pageNum = 1;
				reqCarUseList();
				usePull.onRefreshComplete();
			}
		});
		usePull.setOnFooterRefreshListener(new OnFooterRefreshListener() {
			
			@Override
			public void onRefresh() {
				if (useList == null || useList.size() == 0
						|| useList.get(0).getTotalPage() <= pageNum) {
					LayoutUtil.toast(R.string.meiyougengduoshuju);
				} else {
					pageNum++;
					reqCarUseList();
				}
				usePull.onRefreshComplete();				
			}
		});
		checkCar_use = (LinearLayout) findViewById(R.id.checkCar_use);
		txtCar_use = (TextView) findViewById(R.id.txtCar_use);
		txtCar_use.setOnClickListener(this);

		startView = (ScrollView) findViewById(R.id.start);
		startView.setOnClickListener(this);
		txtEndTime_s = (TextView) findViewById(R.id.txtEndTime_s);
		txtEndTime_s.setOnClickListener(this);
		etReason_s = (EditText) findViewById(R.id.etReason_s);
		btnSure_s = (Button) findViewById(R.id.btnSure_s);
		btnUn_s = (Button) findViewById(R.id.btnUnSure_s);
		btnSure_s.setOnClickListener(this);
		btnUn_s.setOnClickListener(this);

		endView = (ScrollView) findViewById(R.id.end);
		endView.setOnClickListener(this);
		etKilo_e = (EditText) findViewById(R.id.etKilo_e);
		txtUser_e = (TextView) findViewById(R.id.txtUser_e);
		txtCheckAddress = (TextView) findViewById(R.id.txtCheckAddress);
		etAddress_e = (EditText) findViewById(R.id.etAddress_e);
		btnSure_e = (Button) findViewById(R.id.btnSure_e);
		btnUn_e = (Button) findViewById(R.id.btnUnSure_e);
		txtUser_e.setOnClickListener(this);
		txtCheckAddress.setOnClickListener(this);
		btnSure_e.setOnClickListener(this);
		btnUn_e.setOnClickListener(this);

		yueView = (ScrollView) findViewById(R.id.use_add);
		yueView.setOnClickListener(this);
		txtStartTime_y = (TextView) findViewById(R.id.txtStartTime_add);
		txtEndTime_y = (TextView) findViewById(R.id.txtEndTime_add);
		etReason_y = (EditText) findViewById(R.id.etReason_add);
		btnSure_y = (Button) findViewById(R.id.btnSure_add);
		btnUn_y = (Button) findViewById(R.id.btnUnSure_add);
		txtStartTime_y.setOnClickListener(this);
		txtEndTime_y.setOnClickListener(this);
		btnSure_y.setOnClickListener(this);
		btnUn_y.setOnClickListener(this);

		initHandler();
	}

	@Override
	protected void initData() {
		manager = new SQLiteDataBaseManager(this);
		userInfo = manager.getUserInfo();

		reqList();
		reqCarAddressList();

		DataHandle.getIns().addActivity(this);
		// The preference flag stays true while this activity is alive and is cleared in onDestroy.
		MySharedPreferences.setCarManagementActivity(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler = release(handler, ownHandler);
		MySharedPreferences.setCarManagementActivity(false);
	}

	private void reqList() {
		AYTRequestUtil.getIns().reqCarList(userInfo.getId(),
				userInfo.getBusinessId(), this);
	}

	private void reqCarAddressList() {
		AYTRequestUtil.getIns()
				.reqCarAddressList(userInfo.getBusinessId(), this);
	}

	private void reqCarRead() {
		// Uses carList.get(index), so it needs a valid selection; both the item click and the
		// detail pull-refresh set or reuse index before calling it.
		AYTRequestUtil.getIns().reqCarRead(userInfo.getId(),
				userInfo.getName(), carList.get(index).getId(), this);
	}

	private void reqCarWeiList() {
		// In "my" mode the user id and the carId filter are sent; otherwise the user id is empty
		// and the selected car's id is used, so the same request serves both the detail-menu and
		// the "my records" entry points.
		AYTRequestUtil.getIns().reqCarWeiList(userInfo.getBusinessId(),
				isSeeMyList ? userInfo.getId() : "",
				isSeeMyList ? carId : carList.get(index).getId(), pageNum, this);
	}

	private void reqCarUseList() {
		AYTRequestUtil.getIns().reqCarUseList(userInfo.getBusinessId(),
				isSeeMyList ? userInfo.getId() : "",
				isSeeMyList ? carId : carList.get(index).getId(), pageNum, this);
	}

	private void reqCarYueList() {
		// Unlike the violation and usage lists, the booking list is always filtered by the current
		// user, with carId either empty or the car picked in getCar_yue.
		AYTRequestUtil.getIns().reqCarYueList(userInfo.getBusinessId(),
				userInfo.getId(), carId, pageNum, this);
	}
	
	private void reqCarYueDel(String id){
		AYTRequestUtil.getIns().reqCarYueDel(id, this);
	}

	private void reqCarYue() {
		// Each required field is checked in order and only the first empty one is reported by a
		// toast; the request goes out only when the start time, end time and reason are all filled
		// in.
		if (StringUtil.isStringEmpty(txtStartTime_y.getText().toString())) {
			LayoutUtil.toast(R.string.start_);
		} else if (StringUtil.isStringEmpty(txtEndTime_y.getText().toString())) {
			LayoutUtil.toast(R.string.end_);
		} else if (StringUtil.isStringEmpty(etReason_y.getText().toString())) {
			LayoutUtil.toast(R.string.shiyou_);
		} else {
			AYTRequestUtil.getIns().reqCarYueAdd(userInfo.getBusinessId(),
					userInfo.getId(), carList.get(index).getId(),
					etReason_y.getText().toString(),
					txtStartTime_y.getText().toString(),
					txtEndTime_y.getText().toString(), this);
		}
	}

	private void reqCarStart() {
		// Borrowing needs only an end time and a reason; the start is not sent from this form.
		if (StringUtil.isStringEmpty(txtEndTime_s.getText().toString())) {
			LayoutUtil.toast(R.string.end_);
		} else if (StringUtil.isStringEmpty(etReason_s.getText().toString())) {
			LayoutUtil.toast(R.string.shiyou1_);
		} else {
			AYTRequestUtil.getIns().reqCarStart(userInfo.getBusinessId(),
					userInfo.getId(), carList.get(index).getId(),
					etReason_s.getText().toString(),
					txtEndTime_s.getText().toString(), this);
		}
	}

	private void reqCarEnd() {
		// Mileage and parking address are required; the user picked through txtUser_e is optional,
		// so userId may still be null when the request is sent.
		if (StringUtil.isStringEmpty(etKilo_e.getText().toString())) {
			LayoutUtil.toast(R.string.kilo_);
		} else if (StringUtil.isStringEmpty(etAddress_e.getText().toString())) {
			LayoutUtil.toast(R.string.address_e_);
		} else {
			// userId is the person picked in getUserList for this return, or null.
			AYTRequestUtil.getIns().reqCarEnd(userInfo.getBusinessId(),
					userInfo.getId(), carList.get(index).getId(), userId,
					etKilo_e.getText().toString(),
					etAddress_e.getText().toString(), this);
		}
	}

	/**
	 * Called for the CAR_LIST response; it copies CarLogic's list into carList instead of holding
	 * CarLogic's list, so the adapter keeps the same backing list object across reloads.
	 */
	public void refresh() {
		carList.clear();
		carList.addAll(CarLogic.getIns().getCarList());
		carAdapter.notifyDataSetChanged();
		carPull.onRefreshComplete();
	}

	/**
	 * Always refreshes the detail booking list from the CarInfo that CarLogic holds, and shows the
	 * "no bookings" text instead of the list when it is empty. Everything after the visibility
	 * check runs only when the detail panel is still hidden, that is, on the first display after a
	 * car was tapped.
	 */
	private void refreshDetail() {
		yueList.clear();
		yueList.addAll(CarLogic.getIns().getCarInfo().getYueList());
		yueAdapter.notifyDataSetChanged();
		yuePull.onRefreshComplete();
		if (yueList.size() == 0) {
			txtNoyue.setVisibility(View.VISIBLE);
			yuePull.setVisibility(View.GONE);
		} else {
			txtNoyue.setVisibility(View.GONE);
			yuePull.setVisibility(View.VISIBLE);
		}

		if (detailView.getVisibility() == View.GONE) {
			// A non-empty use start time means the car is out on loan: the label shows the loan
			// reason and the use button gets the stop-driving image, otherwise it shows the
			// parking address and the drive image.
			if (!StringUtil.isStringEmpty(car.getCar_use_start_time())) {
				SpannableStringBuilder ssb = new SpannableStringBuilder(
						"用车事由："
								+ CarLogic.getIns().getCarInfo()
										.getCar_use_reason());
				// The span runs over characters 0 to 4, so the first four characters of the
				// five-character label are bold and the colon and the value after it keep the
				// normal style.
				ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, 4,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				txtAddress.setText(ssb);
				imgUse.setBackgroundResource(R.drawable.stopdrive);
			} else {
				SpannableStringBuilder ssb = new SpannableStringBuilder(
						"停放地址：" + car.getAddress());
				ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, 4,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				txtAddress.setText(ssb);
				imgUse.setBackgroundResource(R.drawable.drive);
			}

			// 保险
			txtCompany_bx.setText(CarLogic.getIns().getCarInfo()
					.getCar_insurance_company());
			txtBaodanNum_bx.setText(CarLogic.getIns().getCarInfo()
					.getCar_insurance_number());
			txtPerson_bx.setText(CarLogic.getIns().getCarInfo()
					.getCar_insurance_person());
			txtPhone_bx.setText(CarLogic.getIns().getCarInfo()
					.getCar_insurance_telephone());
			// Insurance time, mileage and the reminder fields are read from the list entry car,
			// while the other insurance and maintenance details come from the CarInfo returned by
			// the detail request.
			txtTime_bx.setText(car.getCar_insurance_time());
			if (StringUtil.isStringEmpty(CarLogic.getIns().getCarInfo()
					.getCar_insurance_photo_url())) {
				photoView.setVisibility(View.GONE);
			} else {
				photoView.setVisibility(View.VISIBLE);
				LayoutUtil.setBitmap(img_bx,
						CarLogic.getIns().getCarInfo()
								.getCar_insurance_photo_url());
			}
			// 保养
			txtCompany_by.setText(CarLogic.getIns().getCarInfo()
					.getCar_maintenance_company());
			txtPerson_by.setText(CarLogic.getIns().getCarInfo()
					.getCar_maintenance_person());
			txtPhone_by.setText(CarLogic.getIns().getCarInfo()
					.getCar_maintenance_telephone());
			// Shows current mileage over the mileage at which maintenance is due, for example
			// "48500/50000 Km".
			txtKile_by.setText(car.getCar_kilometre() + "/"
					+ car.getCar_maintenance_kilometre() + " Km");
			txtAddress_by.setText(CarLogic.getIns().getCarInfo()
					.getCar_maintenance_address());

			// 将保险提醒的时间差与保险警示的时间对比
			notic = new StringBuilder();
			// A missing insurance date raises the icon and a notice; otherwise the icon is raised
			// when the days from today to the insurance date are at or below the warning value.
			// Example: warning "30" and a date 20 days away gives 20 <= 30, so the icon and notice
			// appear. The date is parsed as yyyy-MM-dd and the warning with Integer.valueOf.
			if (StringUtil.isStringEmpty(car.getCar_insurance_time())) {
				noticeInsuranceIcon.setVisibility(View.VISIBLE);
				notic.append("暂未填写车险信息。\n");
			} else if (!StringUtil.isStringEmpty(car
					.getCar_insurance_time())
					&& StringUtil.getDifferenceDay(
							StringUtil.getNowDate2().toString(),
							car.getCar_insurance_time(),
							"yyyy-MM-dd") <= Integer
							.valueOf(car.getCar_insurance_warning())) {
				noticeInsuranceIcon.setVisibility(View.VISIBLE);
				notic.append("车险即将到期，请及时处理。\n");
			} else {
				noticeInsuranceIcon.setVisibility(View.GONE);
			}
			// 将保养提醒的里程差与保养警示的里程对比
			if (StringUtil.isStringEmpty(car.getCar_maintenance_kilometre())) {
				noticeMaintenanceIcon.setVisibility(View.VISIBLE);
				notic.append("暂未填写保养信息。\n");
			} else if (Integer.valueOf(car
					.getCar_maintenance_kilometre())
					- Integer.valueOf(car.getCar_kilometre()) <= Integer
					.valueOf(car.getCar_maintenance_warning())) {
				noticeMaintenanceIcon.setVisibility(View.VISIBLE);
				notic.append("车辆将到保养期,请及时处理。\n");
			} else {
				noticeMaintenanceIcon.setVisibility(View.GONE);
			}
			// 将年检提醒的时间差与年检警示的时间对比
			if (StringUtil.isStringEmpty(car.getCar_annual_survey_time())) {
				noticeAnnualSurveyIcon.setVisibility(View.VISIBLE);
				notic.append("");
			} else if (!StringUtil.isStringEmpty(car
					.getCar_annual_survey_time())
					&& StringUtil.getDifferenceDay(
							StringUtil.getNowDate2().toString(),
							car.getCar_annual_survey_time(),
							"yyyy-MM-dd") <= Integer
							.valueOf(car.getCar_annual_warning())) {
				noticeAnnualSurveyIcon.setVisibility(View.VISIBLE);
				notic.append("车辆年检即将到期,请及时处理。\n");
			} else {
				noticeAnnualSurveyIcon.setVisibility(View.GONE);
			}
			// 违章提醒
			if (Integer.valueOf(car.getCar_break_rule_warning()) <= Integer
					.valueOf(car.getCar_break_rule())) {
				noticeViolationIcon.setVisibility(View.VISIBLE);
				notic.append("该车辆违章数过多，请及时处理。\n");
			} else {
				noticeViolationIcon.setVisibility(View.GONE);
			}
			// 洗车提醒
			if (!StringUtil.isStringEmpty(car.getCar_wash_remind())) {
				noticeWashIcon.setVisibility(View.VISIBLE);
				notic.append(car.getCar_wash_remind() + "\n");
			} else {
				noticeWashIcon.setVisibility(View.GONE);
			}

			// The dialog appears only if at least one reminder added text, and a closing line is
			// appended to the collected notices before display.
			if (!StringUtil.isStringEmpty(notic.toString())) {
				DialogUtil.showMsg(this, "注意", notic.append("可联系管理员添加相关信息。").toString(),
						new OnDialogButtonClickListener() {

							@Override
							public void onDialogButtonClick(Context arg0,
									DialogBulder arg1, Dialog arg2, int arg3,
									int arg4, EditText arg5) {
							}
						}, false);
			}

			// The title and the right button change to the detail state; the right button now
			// opens slidingView rather than slidingView1, because btnRight() checks detailView's
			// visibility.
			title.setText(car.getCarHead() + car.getCarNum() + " - "
					+ car.getCarBrand());
			btnRight.setVisibility(View.VISIBLE);
			btnRight.setText(R.string.xiangqing);
			detailView.setVisibility(View.VISIBLE);
			MyAnimationUtil.animationRightIn(detailView, 500);
			MyAnimationUtil.animationLeftOut(carListview);
		}
	}

	/**
	 * Replaces the local violation list with CarLogic's and, on the first non-empty result, slides
	 * the panel in. If the detail panel is showing, it came from the detail menu and the car
	 * picker is hidden; otherwise it is the "my violations" view and the picker is shown. An empty
	 * result only shows a toast and leaves the current panel in place.
	 */
	private void refreshCarWeiList() {
		weiList.clear();
		weiList.addAll(CarLogic.getIns().getWeiList());
		weiAdapter.notifyDataSetChanged();
		weizhangPull.onRefreshComplete();

		if (weiList.size() > 0) {
			if (weizhangView.getVisibility() == View.GONE) {
				if (detailView.getVisibility() == View.VISIBLE) {
					MyAnimationUtil.animationLeftOut(detailView);
					checkCar_wz.setVisibility(View.GONE);
				} else {
					MyAnimationUtil.animationLeftOut(carListview);
					title.setText("我的违章记录");
					checkCar_wz.setVisibility(View.VISIBLE);
				}
				weizhangView.setVisibility(View.VISIBLE);
				MyAnimationUtil.animationRightIn(weizhangView, 350);
				btnRight.setVisibility(View.GONE);
			}
		} else {
			LayoutUtil.toast("暂无违章记录");
		}
	}

	/**
	 * Same flow as refreshCarWeiList for usage records, except that the empty check is made only
	 * when the panel is still hidden, so an empty page while the panel is already open just clears
	 * the list.
	 */
	private void refreshCarUseList() {
		useList.clear();
		useList.addAll(CarLogic.getIns().getUseList());
		useAdapter.notifyDataSetChanged();
		usePull.onRefreshComplete();

		if (carUseView.getVisibility() == View.GONE) {
			if (useList.size() == 0) {
				LayoutUtil.toast("暂无使用记录");
			} else {
				btnRight.setVisibility(View.GONE);
				carUseView.setVisibility(View.VISIBLE);
				MyAnimationUtil.animationRightIn(carUseView, 350);

				if (detailView.getVisibility() == View.VISIBLE) {
					MyAnimationUtil.animationLeftOut(detailView);
					checkCar_use.setVisibility(View.GONE);
				} else {
					MyAnimationUtil.animationLeftOut(carListview);
					title.setText("我的行车记录");
					checkCar_use.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Fills the shared yueList for the "my bookings" panel; this panel is entered only from the
	 * car list, so it always slides carListview out.
	 */
	private void refreshCarYueList() {
		yueList.clear();
		yueList.addAll(CarLogic.getIns().getYueList());
		yueAdapter_my.notifyDataSetChanged();
		yuePull_my.onRefreshComplete();

		if (yueView_my.getVisibility() == View.GONE) {
			if (yueList.size() == 0) {
				LayoutUtil.toast("暂无预约记录");
			} else {
				btnRight.setVisibility(View.GONE);
				yueView_my.setVisibility(View.VISIBLE);
				MyAnimationUtil.animationRightIn(yueView_my, 350);
				MyAnimationUtil.animationLeftOut(carListview);
				title.setText("我的预约记录");
			}
		}
	}

	/**
	 * Static so any caller can post to the live activity's handler; obtainMessage takes a recycled
	 * Message carrying what and obj, and the message is dropped when no handler is registered.
	 */
	public static void sendHandlerMessage(int what, Object obj) {
		// 从消息池中获取一个 Message
		if (handler != null) {
			Message info = handler.obtainMessage(what, obj);
			// 发送消息到主线程
			handler.sendMessage(info);
		}
	}

	/**
	 * Handler
	 */
	private void initHandler() {
		// Runs on the thread that creates it (initComp, so the main thread), which keeps every
		// view update below on the UI thread even though the callbacks may come from network
		// threads.
		handler = ownHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// The progress dialog is skipped while the activity is finishing, so the request
				// still proceeds without it.
				case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
					if (!CarManagementActivity.this.isFinishing())
						showProgressDialog(getString(R.string.zhengzaifasongqingqiu));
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

				// Shows a pushed message from the Bundle's "Title" and "Message" keys, using empty
				// text for a missing or empty value.
				case Constant.PAGE_CHANGED.GET_NEW_MSG:
					Bundle b = (Bundle) msg.obj;
					if (b != null) {
						DialogUtil.showMsg(
								CarManagementActivity.this,
								StringUtil.isStringEmpty(b.getString("Title")) ? ""
										: b.getString("Title"),
								StringUtil.isStringEmpty(b.getString("Message")) ? ""
										: b.getString("Message"), null, false);
					}
					break;

				/*************************** 界面响应 *****************************/
				case Constant.HTTP_TYPE.CONTACTS_GS:
					// Every HTTP_TYPE case below first closes the progress dialog, then checks the
					// response code kept in DataHandle: one fixed code sends the user to
					// DialogUtil.initLogin and returns early, so the view update and
					// super.handleMessage are skipped.
					dismissProgressDialog();
					if (DataHandle.getIns().getCode()
							.equals("1000")) {
						DialogUtil.initLogin(CarManagementActivity.this);
						return;
					} else {
						// The user picker requested the contact list because it was empty; calling
						// getUserList again now finds the cached list and opens the picker.
						getUserList();
					}
					break;
				case Constant.HTTP_TYPE.CAR_LIST:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode()
							.equals("1000")) {
						DialogUtil.initLogin(CarManagementActivity.this);
						return;
					} else {
						refresh();
					}
					break;
				case Constant.HTTP_TYPE.CAR_READ:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode()
							.equals("1000")) {
						DialogUtil.initLogin(CarManagementActivity.this);
						return;
					} else {
						refreshDetail();
					}
					break;
				case Constant.HTTP_TYPE.CAR_ADDRESS_LIST:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode()
							.equals("1000")) {
						DialogUtil.initLogin(CarManagementActivity.this);
						return;
					}
					break;
				case Constant.HTTP_TYPE.CAR_USE_LIST:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode()
							.equals("1000")) {
						DialogUtil.initLogin(CarManagementActivity.this);
						return;
					} else {
						refreshCarUseList();
					}
					break;
				// After a successful borrow the form is cleared and the screen goes straight back
				// to the car list, bypassing the detail panel, and the list is reloaded so the car
				// shows as in use.
				case Constant.HTTP_TYPE.CAR_START:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode()
							.equals("1000")) {
						DialogUtil.initLogin(CarManagementActivity.this);
						return;
					} else {
						txtEndTime_s.setText("");
						etReason_s.setText("");
						detailView.setVisibility(View.GONE);
						btnRight.setText("我的");
						btnRight.setVisibility(View.VISIBLE);
						title.setText(R.string.cheliangliebiao);
						MyAnimationUtil.animationRightOut(startView, 350);
						carListview.setVisibility(View.VISIBLE);
						MyAnimationUtil.animationLeftIn(carListview, 350);
						reqList();
					}
					break;
				case Constant.HTTP_TYPE.CAR_YUE_ADD:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode()
							.equals("1000")) {
						DialogUtil.initLogin(CarManagementActivity.this);
						return;
					} else {
						// doBack closes the booking form and shows the detail panel again, then
						// reqCarRead refreshes its booking list and reqList refreshes the car
						// list.
						txtStartTime_y.setText("");
						txtEndTime_y.setText("");
						etReason_y.setText("");
						doBack();
						reqCarRead();
						reqList();
					}
					break;
				case Constant.HTTP_TYPE.CAR_END:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode()
							.equals("1000")) {
						DialogUtil.initLogin(CarManagementActivity.this);
						return;
					} else {
						// Clears the return form including the picked userId, so the next return
						// starts with no user chosen.
						etKilo_e.setText("");
						txtUser_e.setText("");
						userId = null;
						etAddress_e.setText("");
						detailView.setVisibility(View.GONE);
						btnRight.setText("我的");
						btnRight.setVisibility(View.VISIBLE);
						title.setText(R.string.cheliangliebiao);
						MyAnimationUtil.animationRightOut(endView, 350);
						carListview.setVisibility(View.VISIBLE);
						MyAnimationUtil.animationLeftIn(carListview, 350);
						reqList();
					}
					break;
				case Constant.HTTP_TYPE.CAR_WEI_LIST:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode()
							.equals("1000")) {
						DialogUtil.initLogin(CarManagementActivity.this);
						return;
					} else {
						refreshCarWeiList();
					}
					break;
				case Constant.HTTP_TYPE.CAR_YUE_LIST:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode()
							.equals("1000")) {
						DialogUtil.initLogin(CarManagementActivity.this);
						return;
					} else {
						refreshCarYueList();
					}
					break;	
				case Constant.HTTP_TYPE.CAR_YUE_DEL:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode()
							.equals("1000")) {
						DialogUtil.initLogin(CarManagementActivity.this);
						return;
					} else {
						// Removes the cancelled booking from CarLogic's list at index_yue and
						// rebuilds the local list from it instead of reloading from the server.
						CarLogic.getIns().getYueList().remove(index_yue);
						refreshCarYueList();
					}
					break;	
				// Washing is confirmed only by a toast showing the server message; the code is not
				// checked here.
				case Constant.HTTP_TYPE.CAR_WASH_ADD:
					dismissProgressDialog();
					LayoutUtil.toast(DataHandle.getIns().getMsg());
					break;

				default:
					break;
				}

				// Reached only by cases that break; the early-return branches skip it.
				super.handleMessage(msg);
			}
		};
	}

	/************************************ ResponseCallback *****************************************/

	@Override
	public void onReqSuc(int type) {
		sendHandlerMessage(type, null);
	}

	@Override
	public void onReqFail(int type) {
		// The request type travels as obj, but the MSG_REQ_FAIL case only shows DataHandle's
		// message.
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

	/********************************** OnClickListener ********************************************/

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.txtCar_wz:
			getCar_wz();
			break;
		case R.id.txtCar_use:
			getCar_use();
			break;
		case R.id.txtCar_yue:
			getCar_yue();
			break;
		// Tapping the dimmed backdrop closes whichever menu is open and resets the toggle flag.
		case R.id.transView:
			transView.setVisibility(View.GONE);
			slidingView1.setVisibility(View.GONE);
			slidingView.setVisibility(View.GONE);
			isFirstClick_sliding = true;
			break;
		case R.id.imgYue:// 提交预约
			btnRight.setVisibility(View.GONE);
			MyAnimationUtil.animationLeftOut(detailView);
			yueView.setVisibility(View.VISIBLE);
			MyAnimationUtil.animationRightIn(yueView, 350);
			break;
		case R.id.txtPhone_bx:// 电话
			if (!StringUtil.isStringEmpty(CarLogic.getIns().getCarInfo()
					.getCar_insurance_telephone())) {
				// ACTION_DIAL only opens the dialer with the number filled in and does not place
				// the call; an empty number does nothing.
				intent = new Intent(Intent.ACTION_DIAL,
						Uri.parse("tel:"
								+ CarLogic.getIns().getCarInfo()
										.getCar_insurance_telephone()));
				startActivity(intent);
			}
			break;
		case R.id.img_bx:// 查看图片
			intent = new Intent(CarManagementActivity.this,
					ZoomImageActivity.class);
			// The zoom view receives the stored photo path appended to a fixed image host prefix.
			intent.putExtra("imgurl", "http://images.example:88/"
					+ CarLogic.getIns().getCarInfo()
							.getCar_insurance_photo_url());
			startActivity(intent);
			break;
		case R.id.txtPhone_by:// 电话
			if (!StringUtil.isStringEmpty(CarLogic.getIns().getCarInfo()
					.getCar_maintenance_telephone())) {
				intent = new Intent(Intent.ACTION_DIAL,
						Uri.parse("tel:"
								+ CarLogic.getIns().getCarInfo()
										.getCar_maintenance_telephone()));
				startActivity(intent);
			}
			break;
		case R.id.imgUse:// 借车或还车
			// An empty use start time means the car is free, so the borrow form opens; if it is
			// out, only the user recorded as borrower gets the return form, and anyone else sees a
			// toast.
			if (StringUtil.isStringEmpty(carList.get(index)
					.getCar_use_start_time())) {
				btnRight.setVisibility(View.GONE);
				MyAnimationUtil.animationLeftOut(detailView);
				startView.setVisibility(View.VISIBLE);
				MyAnimationUtil.animationRightIn(startView, 350);
			} else if (userInfo.getId().equals(
					carList.get(index).getUserId())) {
				btnRight.setVisibility(View.GONE);
				MyAnimationUtil.animationLeftOut(detailView);
				endView.setVisibility(View.VISIBLE);
				MyAnimationUtil.animationRightIn(endView, 350);
			} else {
				LayoutUtil.toast("该车非本人借出，无法进行结束操作");
			}
			break;
		case R.id.imgWash:
			final DialogBulder builder = new DialogBulder(
					CarManagementActivity.this, true);
			builder.setTitle("提示");
			builder.setMessage("确定清洗 " + car.getCarHead() + car.getCarNum()
					+ " - " + car.getCarBrand() + "?");
			builder.setButtons("取  消", "确定", new OnDialogButtonClickListener() {

				@Override
				public void onDialogButtonClick(Context arg0,
						DialogBulder builder, Dialog arg2, int arg3, int arg4,
						EditText arg5) {
					// The wash request is sent only from the confirm listener, which also
					// dismisses the dialog itself.
					AYTRequestUtil.getIns().reqAddWash(car.getId(),
							CarManagementActivity.this);
					arg2.dismiss();
				}
			});
			builder.create();
			builder.show();
			break;
		case R.id.txtUser_e:
			getUserList();
			break;
		case R.id.txtCheckAddress:
			// Builds the picker labels from the "address" key of each map in CarLogic's address
			// list; DialogUtil.showSelTeam receives etAddress_e as its target view.
			size = CarLogic.getIns().getAddressList().size();
			arr = new String[size];
			for (int i = 0; i < size; i++) {
				arr[i] = CarLogic.getIns().getAddressList()
						.get(i).get("address");
			}
			DialogUtil.showSelTeam(this, null, etAddress_e, "请选择停车地址", arr,
					-1);
			break;
		case R.id.btnSure_e:
			reqCarEnd();
			break;
		case R.id.btnUnSure_e:
			doBack();
			break;
		case R.id.xcjlView:
			// The three "my records" entries share a pattern: switch to "my" mode, close the menu,
			// reset the page and the car filter, clear the picker label, and request; the panel
			// opens only when the response is non-empty.
			isSeeMyList = true;
			isFirstClick_sliding = true;
			transView.setVisibility(View.GONE);
			slidingView1.setVisibility(View.GONE);
			pageNum = 1;
			carId=""
					;
			txtCar_use.setText("");
			reqCarUseList();
			break;
		case R.id.yyView:
			isSeeMyList = true;
			isFirstClick_sliding = true;
			transView.setVisibility(View.GONE);
			slidingView1.setVisibility(View.GONE);
			pageNum = 1;
			carId=""
					;
			txtCar_yue.setText("");
			reqCarYueList();
			break;
		case R.id.wzView:
			isSeeMyList = true;
			isFirstClick_sliding = true;
			transView.setVisibility(View.GONE);
			slidingView1.setVisibility(View.GONE);
			pageNum = 1;
			carId=""
					;
			txtCar_wz.setText("");
			reqCarWeiList();
			break;
		case R.id.mywashView:
			isFirstClick_sliding = true;
			// The wash history screen is opened with an empty car id and the isNeedUid extra,
			// while the detail-menu wash entry below passes the selected car's id instead.
			intent = new Intent(this, CarWashHistoryActivity.class);
			intent.putExtra("isNeedUid", true);
			intent.putExtra("car_id"
					, "");
			intent.putExtra("title"
					, "我的");
			transView.setVisibility(View.GONE);
			slidingView1.setVisibility(View.GONE);
			startActivity(intent);
			break;
		// Insurance and maintenance data were already filled in by refreshDetail, so these panels
		// open without a request.
		case R.id.baoxianView:
			isFirstClick_sliding = true;
			transView.setVisibility(View.GONE);
			slidingView.setVisibility(View.GONE);
			MyAnimationUtil.animationLeftOut(detailView);
			baoxianView.setVisibility(View.VISIBLE);
			MyAnimationUtil.animationRightIn(baoxianView, 350);
			btnRight.setVisibility(View.GONE);
			break;
		case R.id.baoyangView:
			isFirstClick_sliding = true;
			transView.setVisibility(View.GONE);
			slidingView.setVisibility(View.GONE);
			MyAnimationUtil.animationLeftOut(detailView);
			baoyangView.setVisibility(View.VISIBLE);
			MyAnimationUtil.animationRightIn(baoyangView, 350);
			btnRight.setVisibility(View.GONE);
			break;
		case R.id.nianjianView:
			isFirstClick_sliding = true;
			transView.setVisibility(View.GONE);
			slidingView.setVisibility(View.GONE);
			final DialogBulder builder1 = new DialogBulder(
					CarManagementActivity.this, true);
			builder1.setTitle("注意");
			builder1.setMessage3("本次年检时间为："
					+ carList.get(index).getCar_annual_survey_time());
			builder1.setButtons("", "知道了", new OnDialogButtonClickListener() {

				@Override
				public void onDialogButtonClick(Context arg0,
						DialogBulder builder, Dialog arg2, int arg3, int arg4,
						EditText arg5) {
				}
			});
			builder1.create();
			builder1.show();
			break;
		case R.id.weiView:
			// Opening violations or usage from the detail menu switches "my" mode off, so the
			// request filters on the selected car.
			isSeeMyList = false;
			isFirstClick_sliding = true;
			transView.setVisibility(View.GONE);
			slidingView.setVisibility(View.GONE);
			pageNum = 1;
			reqCarWeiList();
			break;
		case R.id.useView:
			isSeeMyList = false;
			isFirstClick_sliding = true;
			transView.setVisibility(View.GONE);
			slidingView.setVisibility(View.GONE);
			pageNum = 1;
			reqCarUseList();
			break;
		case R.id.washView:
			isFirstClick_sliding = true;
			intent = new Intent(this, CarWashHistoryActivity.class);
			intent.putExtra("car_id", car.getId());
			intent.putExtra("title", car.getCarHead() + car.getCarNum() + " - "
					+ car.getCarBrand());
			transView.setVisibility(View.GONE);
			slidingView.setVisibility(View.GONE);
			startActivity(intent);
			break;
		case R.id.txtEndTime_s:
			// A new picker is created for each tap, and the chosen value is written straight into
			// the target TextView, which the matching request builder then reads.
			dateTimePickerDialog = new DateTimePickerDialog(this);
			dateTimePickerDialog.dateTimePicKDialog(txtEndTime_s,
					0);
			break;
		case R.id.btnSure_s:
			reqCarStart();
			break;
		case R.id.btnUnSure_s:
			doBack();
			break;
		case R.id.txtStartTime_add:
			dateTimePickerDialog = new DateTimePickerDialog(this);
			dateTimePickerDialog.dateTimePicKDialog(txtStartTime_y,
					0);
			break;
		case R.id.txtEndTime_add:
			dateTimePickerDialog = new DateTimePickerDialog(this);
			dateTimePickerDialog.dateTimePicKDialog(txtEndTime_y,
					0);
			break;
		case R.id.btnSure_add:
			reqCarYue();
			break;
		case R.id.btnUnSure_add:
			doBack();
			break;
		case R.id.btnLeft:
			doBack();
			break;
		case R.id.btnRight:
			btnRight();
			break;
		default:
			break;
		}
	}

	/**
	 * Builds a car picker whose item 0 stands for all cars and whose item p maps to car p-1.
	 * Example: with two cars the array has three labels, and tapping position 2 selects car index
	 * 1 and shows its label. Choosing any item resets paging and reloads the violation list; with
	 * no cached cars nothing happens.
	 */
	private void getCar_wz() {
		if (CarLogic.getIns().getCarList() != null
				&& CarLogic.getIns().getCarList().size() > 0) {
			String[] arr = new String[CarLogic.getIns().getCarList().size() + 1];
			arr[0] = "全部";
			for (int i = 0; i < CarLogic.getIns().getCarList().size(); i++) {
				arr[i + 1] = CarLogic.getIns().getCarList().get(i)
						.getCarHead()
						+ CarLogic.getIns().getCarList().get(i).getCarNum()
						+ "-"
						+ CarLogic.getIns().getCarList().get(i).getCarBrand();
			}

			DialogBulder builder = new DialogBulder(CarManagementActivity.this,
					true);
			builder.setTitle(R.string.qingxuanzecheliang);
			builder.setItems(arr, new OnDialogItemClickListener() {

				@Override
				public void onDialogItemClick(Context context,
						DialogBulder builder, Dialog dialog, int position) {
					if (position == 0) {
						carId=""
								;
						txtCar_wz.setText("全部");
						pageNum = 1;
						reqCarWeiList();
					} else {
						carId=CarLogic.getIns().getCarList()
								.get(position - 1).getId();
						txtCar_wz.setText(arr[position]);
						pageNum = 1;
						reqCarWeiList();
					}
				}
			});
			builder.setButtons("取  消", "", null);
			builder.create();
			builder.show();
		}
	}

	/**
	 * Same picker as getCar_wz, driving the usage list and its label.
	 */
	private void getCar_use() {
		if (CarLogic.getIns().getCarList() != null
				&& CarLogic.getIns().getCarList().size() > 0) {
			String[] arr = new String[CarLogic.getIns().getCarList().size() + 1];
			arr[0] = "全部";
			for (int i = 0; i < CarLogic.getIns().getCarList().size(); i++) {
				arr[i + 1] = CarLogic.getIns().getCarList().get(i)
						.getCarHead()
						+ CarLogic.getIns().getCarList().get(i).getCarNum()
						+ "-"
						+ CarLogic.getIns().getCarList().get(i).getCarBrand();
			}

			DialogBulder builder = new DialogBulder(CarManagementActivity.this,
					true);
			builder.setTitle(R.string.qingxuanzecheliang);
			builder.setItems(arr, new OnDialogItemClickListener() {

				@Override
				public void onDialogItemClick(Context context,
						DialogBulder builder, Dialog dialog, int position) {
					if (position == 0) {
						carId=""
								;
						txtCar_use.setText("全部");
						pageNum = 1;
						reqCarUseList();
					} else {
						carId=CarLogic.getIns().getCarList()
								.get(position - 1).getId();
						txtCar_use.setText(arr[position]);
						pageNum = 1;
						reqCarUseList();
					}
				}
			});
			builder.setButtons("取  消", "", null);
			builder.create();
			builder.show();
		}
	}

	/**
	 * Same picker as getCar_wz, driving the booking list and its label.
	 */
	private void getCar_yue() {
		if (CarLogic.getIns().getCarList() != null
				&& CarLogic.getIns().getCarList().size() > 0) {
			String[] arr = new String[CarLogic.getIns().getCarList().size() + 1];
			arr[0] = "全部";
			for (int i = 0; i < CarLogic.getIns().getCarList().size(); i++) {
				arr[i + 1] = CarLogic.getIns().getCarList().get(i)
						.getCarHead()
						+ CarLogic.getIns().getCarList().get(i).getCarNum()
						+ "-"
						+ CarLogic.getIns().getCarList().get(i).getCarBrand();
			}

			DialogBulder builder = new DialogBulder(CarManagementActivity.this,
					true);
			builder.setTitle(R.string.qingxuanzecheliang);
			builder.setItems(arr, new OnDialogItemClickListener() {

				@Override
				public void onDialogItemClick(Context context,
						DialogBulder builder, Dialog dialog, int position) {
					if (position == 0) {
						carId=""
								;
						txtCar_yue.setText("全部");
						pageNum = 1;
						reqCarYueList();
					} else {
						carId=CarLogic.getIns().getCarList()
								.get(position - 1).getId();
						txtCar_yue.setText(arr[position]);
						pageNum = 1;
						reqCarYueList();
					}
				}
			});
			builder.setButtons("取  消", "", null);
			builder.create();
			builder.show();
		}
	}
	
	/**
	 * Uses the cached contact list if present; otherwise it requests the list, and the CONTACTS_GS
	 * response calls this method again to open the picker. The business id comes from DataHandle's
	 * user rather than the local userInfo.
	 */
	private void getUserList(){
		if (ContactsLogic.getIns().getContactsList_gs() == null
				|| ContactsLogic.getIns().getContactsList_gs().size() == 0) {
			AYTRequestUtil.getIns().reqContactsList_gs(
					DataHandle.getIns().getUserInfo().getBusinessId(), true,
					this);
		} else {
			size = ContactsLogic.getIns().getContactsList_gs().size();
			arr = new String[size];
			for (int i = 0; i < size; i++) {
				arr[i] = ContactsLogic.getIns().getContactsList_gs().get(i)
						.getName();
			}
			DialogBulder builder = new DialogBulder(CarManagementActivity.this, true);
			builder.setTitle("请选择使用人");
			builder.setItems(arr, new OnDialogItemClickListener() {

				@Override
				public void onDialogItemClick(Context arg0,
						DialogBulder arg1, Dialog arg2, int arg3) {
					// Position arg3 indexes both the label array and the contact list, which line
					// up because arr was built from that list in order.
					txtUser_e.setText(arr[arg3]);
					userId=ContactsLogic.getIns().getContactsList_gs()
							.get(arg3).getId();
				}
			});
			builder.setButtons("取  消", "", null);
			builder.create();
			builder.show();
		}
	}

	/**
	 * The back key follows the same layered unwinding as the on-screen back button.
	 */
	@Override
	public void onBackPressed() {
		doBack();
	}

	/**
	 * Toggles the detail menu when the detail panel is visible and the "my records" menu
	 * otherwise; isFirstClick_sliding records whether the menu is currently closed.
	 */
	private void btnRight() {
		if (detailView.getVisibility() == View.VISIBLE) {
			if (isFirstClick_sliding) {
				isFirstClick_sliding = false;
				transView.setVisibility(View.VISIBLE);
				slidingView.setVisibility(View.VISIBLE);
			} else {
				isFirstClick_sliding = true;
				transView.setVisibility(View.GONE);
				slidingView.setVisibility(View.GONE);
			}
		} else {
			if (isFirstClick_sliding) {
				isFirstClick_sliding = false;
				transView.setVisibility(View.VISIBLE);
				slidingView1.setVisibility(View.VISIBLE);
			} else {
				isFirstClick_sliding = true;
				transView.setVisibility(View.GONE);
				slidingView1.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Closes one layer per call, checking the topmost overlays first, then open menus and the
	 * detail panel, and finishes the activity only when the car list is all that remains. The
	 * order matters because several panels can be visible at once, for example the detail panel
	 * stays visible while its menu is open.
	 */
	private void doBack() {
		if (yueView_my.getVisibility() == View.VISIBLE) {
			MyAnimationUtil.animationRightOut(yueView_my, 350);
			carListview.setVisibility(View.VISIBLE);
			MyAnimationUtil.animationLeftIn(carListview, 350);
			btnRight.setVisibility(View.VISIBLE);
			title.setText(R.string.cheliangliebiao);
		} else if (startView.getVisibility() == View.VISIBLE) {
			MyAnimationUtil.animationRightOut(startView, 350);
			detailView.setVisibility(View.VISIBLE);
			MyAnimationUtil.animationLeftIn(detailView, 350);
			btnRight.setVisibility(View.VISIBLE);
		} else if (endView.getVisibility() == View.VISIBLE) {
			MyAnimationUtil.animationRightOut(endView, 350);
			detailView.setVisibility(View.VISIBLE);
			MyAnimationUtil.animationLeftIn(detailView, 350);
			btnRight.setVisibility(View.VISIBLE);
		} else if (yueView.getVisibility() == View.VISIBLE) {
			MyAnimationUtil.animationRightOut(yueView, 350);
			detailView.setVisibility(View.VISIBLE);
			MyAnimationUtil.animationLeftIn(detailView, 350);
			btnRight.setVisibility(View.VISIBLE);
		} else if (carUseView.getVisibility() == View.VISIBLE) {
			MyAnimationUtil.animationRightOut(carUseView, 350);
			// The right button still reads "我的" only when the panel was entered from the car list,
			// so this branch returns there and clears the car filter; otherwise the panel came
			// from the detail menu and the detail panel is restored.
			if (btnRight.getText().toString().equals("我的")) {
				carListview.setVisibility(View.VISIBLE);
				MyAnimationUtil.animationLeftIn(carListview, 350);
				title.setText(R.string.cheliangliebiao);
				txtCar_use.setText("");
				carId=""
						;
			} else {
				detailView.setVisibility(View.VISIBLE);
				MyAnimationUtil.animationLeftIn(detailView, 350);
			}
			btnRight.setVisibility(View.VISIBLE);
		} else if (weizhangView.getVisibility() == View.VISIBLE) {
			MyAnimationUtil.animationRightOut(weizhangView, 350);
			btnRight.setVisibility(View.VISIBLE);
			if (btnRight.getText().toString().equals("我的")) {
				carListview.setVisibility(View.VISIBLE);
				MyAnimationUtil.animationLeftIn(carListview, 350);
				title.setText(R.string.cheliangliebiao);
				txtCar_wz.setText("");
				carId=""
						;
			} else {
				detailView.setVisibility(View.VISIBLE);
				MyAnimationUtil.animationLeftIn(detailView, 350);
			}
		} else if (baoyangView.getVisibility() == View.VISIBLE) {
			MyAnimationUtil.animationRightOut(baoyangView, 350);
			detailView.setVisibility(View.VISIBLE);
			MyAnimationUtil.animationLeftIn(detailView, 350);
			btnRight.setVisibility(View.VISIBLE);
		} else if (baoxianView.getVisibility() == View.VISIBLE) {
			MyAnimationUtil.animationRightOut(baoxianView, 350);
			detailView.setVisibility(View.VISIBLE);
			MyAnimationUtil.animationLeftIn(detailView, 350);
			btnRight.setVisibility(View.VISIBLE);
		} else if (slidingView.getVisibility() == View.VISIBLE) {
			isFirstClick_sliding = true;
			transView.setVisibility(View.GONE);
			slidingView.setVisibility(View.GONE);
		} else if (detailView.getVisibility() == View.VISIBLE) {
			title.setText(R.string.cheliangliebiao);
			btnRight.setText("我的");
			MyAnimationUtil.animationRightOut(detailView, 350);
			carListview.setVisibility(View.VISIBLE);
			MyAnimationUtil.animationLeftIn(carListview, 350);
		} else if (slidingView1.getVisibility() == View.VISIBLE) {
			isFirstClick_sliding = true;
			transView.setVisibility(View.GONE);
			slidingView1.setVisibility(View.GONE);
		} else {
			finish();
		}
	}

	@Override
	public void toCall(int pos) {
		intent = new Intent(Intent.ACTION_DIAL,
				Uri.parse("tel:" + yueList.get(pos).getUsr_mobile()));
		startActivity(intent);
	}
}
