/*
 * Runs the screen for creating a new contact: it collects the contact's fields, validates them and
 * sends a contact-create request. Province, city and unit are chosen in a cascade of list dialogs
 * built from lists held by DataHandle, and the birthday comes from a wheel date picker. Network
 * callbacks from ResponseCallback never touch views directly; they post through the static
 * sendHandlerMessage to the handler made in initHandler, which updates the UI on the main thread
 * and chains follow-up requests. Creating a group reloads the group list, and saving a contact
 * reloads the contact list before the screen closes. The pickers share the scratch fields arr,
 * size and builder, so each picker rebuilds them before it shows.
 */
package com.sl.aiyetuan.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sl.aiyetuan.BaseActivity;
import com.sl.aiyetuan.R;
import com.sl.aiyetuan.SlidingActivity;
import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.db.SQLiteDataBaseManager;
import com.sl.aiyetuan.entity.BusinessObjEntity;
import com.sl.aiyetuan.entity.CityEntity;
import com.sl.aiyetuan.entity.GroupInfo;
import com.sl.aiyetuan.entity.UserInfo;
import com.sl.aiyetuan.httpUtil.AYTRequestUtil;
import com.sl.aiyetuan.listener.ResponseCallback;
import com.sl.aiyetuan.logic.ContactsLogic;
import com.sl.aiyetuan.logic.DataHandle;
import com.sl.aiyetuan.util.DialogUtil;
import com.sl.aiyetuan.util.LayoutUtil;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.util.MyAnimationUtil;
import com.sl.aiyetuan.util.StringUtil;
import com.sl.aiyetuan.wheelview.NumericWheelAdapter;
import com.sl.aiyetuan.wheelview.OnWheelChangedListener;
import com.sl.aiyetuan.wheelview.WheelView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class AddContactActivity extends BaseActivity implements
		ResponseCallback, View.OnClickListener {

	/**
	 * Static so the static sendHandlerMessage can reach the current instance; it is null until
	 * initHandler runs, and messages posted while it is null are dropped.
	 */
	private static Handler handler;
	/**
	 * Remembers the handler this instance created, so onDestroy can pass it to release together
	 * with the static field and store the result back.
	 */
	private Handler ownHandler;
	private TextView txtPro, txtCity, txtDep, txtPos,
			txtBirth, txtMore;
	private ScrollForeverTextView txtTitle;

	/**
	 * The year wheel's index is an offset from START_YEAR: index 0 is 1900, so the year 1990 is
	 * item 90.
	 */
	private static int START_YEAR = 1900, END_YEAR = 2100;
	private LinearLayout dateView;
	// 省数据查找
	private DialogBulder builder;

	/**
	 * Item labels for the picker currently open; the click listeners read this field when the
	 * click happens, so they see whatever list was built last.
	 */
	private String[] arr;
	private int size;
	private EditText txtAddr1, etAddr2, etName, etPhone, etTel, etEmail,
			etCard, etHomeAddr, etRemark, txtDanwei;
	private ScrollView contacts_detail_view;
	private Button btnLeft, btnRight;
	private HomepageRightView content;
	// 用户数据获取
	private SQLiteDataBaseManager manager;
	/**
	 * Loaded from the local database in initData; its id is used to reload the contact list after
	 * a successful save.
	 */
	public UserInfo userInfo;
	// 分组
	private TextView txtGroup;
	private List<GroupInfo> groupList = new ArrayList<GroupInfo>();
	/**
	 * An empty value means the default group; it is sent as the group id in the create request.
	 */
	private String groupIdDetail = "";//好友分组id
	/**
	 * Set when a group is created, so the next GROUP_LIST reply selects the group whose name
	 * equals groupname.
	 */
	private Boolean isCreategropu=false;
    private String groupname="";
    
    // 缓存市
    private List<CityEntity> cityList = new ArrayList<CityEntity>();
    /**
     * Units in the chosen city; getDanwei keeps its order the same as the dialog items, so a
     * clicked position also indexes the unit's address.
     */
    private List<BusinessObjEntity> busList = new ArrayList<BusinessObjEntity>();
    
    

	@Override
	protected void initComp() {
		// The layout must be set before any findViewById call, and the handler must exist before
		// any request can post a reply.
		setContentView(R.layout.activity_addcontact);
		initHandler();
		btnLeft = (Button) findViewById(R.id.btnLeft);
		btnLeft.setVisibility(View.VISIBLE);
		btnLeft.setOnClickListener(this);
		btnRight = (Button) findViewById(R.id.btnRight);
		btnRight.setText("保存");
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setOnClickListener(this);
		txtTitle = (ScrollForeverTextView) findViewById(R.id.txtTitle);
		txtTitle.setText("新建通讯录");
		contacts_detail_view = (ScrollView) findViewById(R.id.contacts_detail_view);
		contacts_detail_view.setVisibility(View.VISIBLE);
		txtMore = (TextView) findViewById(R.id.txtMore);
		txtMore.setVisibility(View.GONE);
		initview();
		content = (HomepageRightView) findViewById(R.id.content);
	}

	private void initview() {

		txtPro = (TextView) findViewById(R.id.txtPro);
		txtPro.setOnClickListener(this);
		txtCity = (TextView) findViewById(R.id.txtCity);
		txtCity.setOnClickListener(this);
		txtDanwei = (EditText) findViewById(R.id.txtDanwei);
		txtAddr1 = (EditText) findViewById(R.id.txtAddr1);
		etName = (EditText) findViewById(R.id.etName);
		txtDep = (TextView) findViewById(R.id.txtDep);
		txtDep.setOnClickListener(this);
		txtPos = (TextView) findViewById(R.id.txtPos);
		txtPos.setOnClickListener(this);
		etAddr2 = (EditText) findViewById(R.id.etAddr2);
		etPhone = (EditText) findViewById(R.id.etPhone);
		etTel = (EditText) findViewById(R.id.etTel);
		etEmail = (EditText) findViewById(R.id.etEmail);
		etCard = (EditText) findViewById(R.id.etCard);
		txtBirth = (TextView) findViewById(R.id.txtBirth);
		txtBirth.setOnClickListener(this);
		txtGroup = (TextView) findViewById(R.id.txtGroup);
		txtGroup.setOnClickListener(this);
		etHomeAddr = (EditText) findViewById(R.id.etHomeAddr);
		etRemark = (EditText) findViewById(R.id.etRemark);
		dateView = (LinearLayout) findViewById(R.id.dateView);
		dateView.setOnClickListener(this);
	}

	/**
	 * 
	 * 方法描述：选择时间
	 * 
	 * @param dateView
	 * @param tv
	 */
	@Override
	public void showDateTimePicker(final LinearLayout dateView, final TextView tv) {
		// The picker opens on today's date.
		final Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);
		// 月份1，3，5，7，8，10，12 天数为31天的月份， 月份 4，6，9，11 天数为30天的月份
		String[] months_big = { "1", "3", "5", "7", "8", "10", "12" };
		String[] months_little = { "4", "6", "9", "11" };

		final List<String> list_big = Arrays.asList(months_big);
		final List<String> list_little = Arrays.asList(months_little);

		// 获取布局文件   
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.time_layout, null);

		final WheelView wv_year = (WheelView) view.findViewById(R.id.year);
		wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));// 设置起始年与结束年
		wv_year.setCyclic(true);// 可循环滚动
		wv_year.setLabel("年");// 添加文字
		wv_year.setCurrentItem(year - START_YEAR);// 初始化时显示的当前年

		final WheelView wv_month = (WheelView) view.findViewById(R.id.month);
		wv_month.setAdapter(new NumericWheelAdapter(1, 12));
		wv_month.setCyclic(true);
		wv_month.setLabel("月");
		// Calendar.MONTH is zero-based, which matches the month wheel, where index 0 shows 1.
		wv_month.setCurrentItem(month);

		final WheelView wv_day = (WheelView) view.findViewById(R.id.day);
		wv_day.setVisibility(View.VISIBLE);
		// 设置日期
		wv_day.setCyclic(true);
		// 天数变化的逻辑
		// 月份1，3，5，7，8，10，12 天数为31天的月份， 月份 4，6，9，11 天数为30天的月份
		if (list_big.contains(String.valueOf((month + 1)))) {
			wv_day.setAdapter(new NumericWheelAdapter(1, 31));
		} else if (list_little.contains(String.valueOf(month + 1))) {
			wv_day.setAdapter(new NumericWheelAdapter(1, 30));
		} else {
			// 闰年
			if ((year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0)) {
				wv_day.setAdapter(new NumericWheelAdapter(1, 29));
			} else {
				wv_day.setAdapter(new NumericWheelAdapter(1, 28));
			}
		}
		wv_day.setLabel("日");
		// The day wheel starts at 1, so day 5 is item 4.
		wv_day.setCurrentItem(day - 1);

		// 添加"年"监听
		OnWheelChangedListener wheelListener_year = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {

				// Converts the wheel index back to a calendar year, so that February can get its
				// day count.
				int year_num = newValue + START_YEAR;
				// 判断大小月及是否闰年,用来确定"日"的数据
				if (list_big
						.contains(String.valueOf(wv_month.getCurrentItem() + 1))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 31));
				} else if (list_little.contains(String.valueOf(wv_month
						.getCurrentItem() + 1))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 30));
				} else {
					if (((year_num % 4 == 0) && (year_num % 100 != 0))
							|| (year_num % 400 == 0)) {
						wv_day.setAdapter(new NumericWheelAdapter(1, 29));
					} else {
						wv_day.setAdapter(new NumericWheelAdapter(1, 28));
					}
				}
			}
		};
		// 添加"月"监听
		OnWheelChangedListener wheelListener_month = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Month wheel indexes are zero-based, so index 1 is February.
				int month_num = newValue + 1;
				// 判断大小月及是否闰年,用来确定"日"的数据
				if (list_big.contains(String.valueOf(month_num))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 31));
				} else if (list_little.contains(String.valueOf(month_num))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 30));
				} else {
					if (((wv_year.getCurrentItem() + START_YEAR) % 4 == 0 && (wv_year
							.getCurrentItem() + START_YEAR) % 100 != 0)
							|| (wv_year.getCurrentItem() + START_YEAR) % 400 == 0) {
						wv_day.setAdapter(new NumericWheelAdapter(1, 29));
					} else {
						wv_day.setAdapter(new NumericWheelAdapter(1, 28));
					}
				}
			}
		};
		// These listeners only swap the day adapter when the year or month changes; they do not
		// move the day wheel's current item.
		wv_year.addChangingListener(wheelListener_year);
		wv_month.addChangingListener(wheelListener_month);

		// 滚轮字体大小
		int textSize = 40;
		// The text size is set on each wheel directly, not through an adapter.
		wv_day.TEXT_SIZE = textSize;
		wv_month.TEXT_SIZE = textSize;
		wv_year.TEXT_SIZE = textSize;

		Button btn_sure = (Button) view.findViewById(R.id.btn_datetime_sure);
		Button btn_cancel = (Button) view.findViewById(R.id.btn_datetime_cancel);
		btn_sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// "00" pads the month and day. With year item 90, month item 1 and day item 4, the
				// text becomes "1990-02-05".
				DecimalFormat decimal = new DecimalFormat("00");
				tv.setText((wv_year.getCurrentItem() + START_YEAR) + "-"
						+ decimal.format((wv_month.getCurrentItem() + 1))
						+ "-" + decimal.format((wv_day.getCurrentItem() + 1)));
				// Only the picker is hidden; the view stays in dateView until the next open
				// replaces it.
				MyAnimationUtil.animationBottomOut(dateView, 350);
			}
		});
		// 关闭提醒时间弹出框
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MyAnimationUtil.animationBottomOut(dateView, 350);
			}
		});
		// Clearing first stops repeated opens from stacking several pickers in dateView.
		dateView.removeAllViews();
		dateView.addView(view);
		dateView.setVisibility(View.VISIBLE);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 选择分组
		case R.id.txtGroup: {
			// Index 0 is "new group" and index 1 is the default group; from index 2 on come the
			// server groups, so position - 2 maps back into groupList.
			String[] ss;
			if (groupList == null) {
				ss = new String[2];
			} else {
				ss = new String[groupList.size() + 2];
			}
			ss[0]="新建分组";
			ss[1]="默认分组";
			
			final String[] arr;
			arr=ss;
			for (int i = 0; i < groupList.size(); i++) {
				arr[i+2]=groupList.get(i).getName();
			}
			DialogBulder builder = new DialogBulder(this, true);
			builder.setTitle("请选择");
			builder
					.setItems(arr,
							new DialogBulder.OnDialogItemClickListener() {
								@Override
								public void onDialogItemClick(
										Context context, DialogBulder dialogBuilder,
										Dialog dialog, int position) {
								// Asks for a name and sends the create request. groupname is set
								// in the same click, and the reply is always handled later from
								// the handler's queue, so the GROUP_LIST match sees the new name.
								if(position==0){
									DialogBulder builder=new DialogBulder(context, true);
									builder.setTitle("新建分组");
									builder.setEditText("");
									builder.setEditTextHint("");
									builder.setButtons("取  消", "确  定", new DialogBulder.OnDialogButtonClickListener() {
										
										public void onDialogButtonClick(Context context, DialogBulder params, Dialog dialog,
												int btn_id, int which, EditText inputEdx) {
												AYTRequestUtil.getIns().reqGroupCreate(inputEdx.getText().toString(), true, AddContactActivity.this);
												groupname=inputEdx.getText().toString();
										}
										
									});
									builder.create();
									builder.show();
								}else if(position==1){
									txtGroup.setText("默认分组");
									groupIdDetail = "";
								}
								else{
									txtGroup.setText(arr[position]);
									// Removes the two fixed entries to index the server group,
									// e.g. position 3 is groupList item 1.
									groupIdDetail = groupList.get(position-2).getId();
								}
								}
							});
			// An empty second label leaves only a cancel button.
			builder.setButtons("取  消", "", null);
			builder.create();
			builder.show();
			break;
		}
		// 选择省
		case R.id.txtPro:
			getProvince();
			break;
		// 科室
		case R.id.txtDep:
			// Department names come from DataHandle; DialogUtil shows them and is given txtDep as
			// its target view.
			size = DataHandle.getIns().getDepList().size();
			arr = new String[size];
			for (int i = 0; i < size; i++) {
				arr[i] = DataHandle.getIns().getDepList().get(i).getDepartment();
			}
			DialogUtil.showSelTeam(this, txtDep, null, getResources()
					.getString(R.string.keshi_), arr, -1);
			break;
		// 职务
		case R.id.txtPos:
			// Same pattern for positions, with txtPos as the target view.
			size = DataHandle.getIns().getPosList().size();
			arr = new String[size];
			for (int i = 0; i < size; i++) {
				arr[i] = DataHandle.getIns().getPosList().get(i).getPosition();
			}
			DialogUtil.showSelTeam(this, txtPos, null, getResources()
					.getString(R.string.zhiwu_), arr, -1);
			break;
		case R.id.txtBirth:
			// The birthday picker writes its result into txtBirth as year-month-day.
			showDateTimePicker(dateView, txtBirth);
			break;
			// 返回
		case R.id.btnLeft:
			finish();
			break;
		// 保存
		case R.id.btnRight:
			DoNew();
			break;

		default:
			break;
		}
	}

	/**
	 * 
	 * 方法描述：保存
	 */
	private void DoNew() {
		// Checks run in a fixed order and stop at the first empty field, showing a toast and
		// focusing that field. Either the mobile or the office number is enough to pass.
		if (StringUtil.isStringEmpty(txtPro
				.getText().toString())) {
			LayoutUtil.toast(R.string.shengfen_);
			txtPro.requestFocus();
		} else if (StringUtil.isStringEmpty(txtDanwei
				.getText().toString())) {
			LayoutUtil.toast(R.string.danwei_);
			txtDanwei.requestFocus();
		} else if (StringUtil.isStringEmpty(etName.getText().toString())) {
			LayoutUtil.toast(R.string.lianxiren_);
			etName.requestFocus();
		} else if (StringUtil.isStringEmpty(txtDep
				.getText().toString())) {
			LayoutUtil.toast(R.string.keshi_);
			txtDep.requestFocus();
		} else if (StringUtil.isStringEmpty(txtPos
				.getText().toString())) {
			LayoutUtil.toast(R.string.zhiwu_);
			txtPos.requestFocus();
		}else if (StringUtil.isStringEmpty(etPhone
				.getText().toString())&&StringUtil.isStringEmpty(etTel
						.getText().toString())) {
			LayoutUtil.toast("请填写办公电话或手机号码！");
			etPhone.requestFocus();
		} else {
			// Displayed names are turned back into ids with StringUtil lookups. Phone, tel, email
			// and id card go through replaceBlank, and the birthday loses its dashes, so
			// "1990-02-05" is sent as "19900205".
			AYTRequestUtil
					.getIns()
					.reqContactsNew(
							DataHandle.getIns().getUserInfo()
									.getBusinessId(), //Extbusinessid
							DataHandle.getIns().getUserInfo().getId(),// Contactid
							StringUtil.GetBusinessObjId(txtDanwei.getText()
									.toString()), //Businessobjid
							txtDanwei.getText()
									.toString(), //Name
							txtAddr1.getText().toString(), //Addr1
						  StringUtil.getProvinceId(txtPro
									.getText().toString()), //Province
							StringUtil.getCityId(txtCity.getText()
									.toString()),//City
							groupIdDetail,//Groupid
							StringUtil.getDepId(txtDep.getText().toString()), // Department
							StringUtil.getPosId(txtPos.getText()
									.toString()), //Position
							etName.getText().toString(), //Contactname
							etAddr2.getText().toString(), //Addr2
							StringUtil.replaceBlank(etTel.getText()
									.toString()),// Tel
							StringUtil.replaceBlank(etPhone.getText()
									.toString()),// Phone
							StringUtil.replaceBlank(etEmail.getText()
									.toString()),// Email
							StringUtil.replaceBlank(etCard.getText()
									.toString()),// Idcard
							StringUtil.replaceBlank(
									txtBirth.getText().toString()).replace("-",
									""),// Born
							etHomeAddr.getText().toString(),// Faddr
							etRemark.getText().toString(),// Remark
							true, AddContactActivity.this);
		}
	}

	@Override
	protected void initData() {
		// The group list is requested first, so the group dialog has server groups once the reply
		// arrives. The list calls on manager below do not keep their return values here; the
		// pickers read from DataHandle, except getCity, which asks manager for cities again.
		AYTRequestUtil.getIns().reqGroupList(true,1,AddContactActivity.this);
		manager = new SQLiteDataBaseManager(this);
		userInfo = manager.getUserInfo();
		manager.getProvinceList();
		manager.getCityList();
		manager.getBusinessObjList(DataHandle.getIns().getUserInfo()
				.getBusinessId());
		manager.getDepartmentList(DataHandle.getIns().getUserInfo()
				.getBusinessId());
		manager.getPositionList(DataHandle.getIns().getUserInfo()
				.getBusinessId());
	}

	/**
	 * 
	 * 方法描述：选择省
	 */
	private void getProvince() {
		// Rebuilds arr from DataHandle's province names in the same order as the list.
		size = DataHandle.getIns().getProvinceList().size();
		arr = new String[size];
		for (int i = 0; i < size; i++) {
			arr[i] = DataHandle.getIns().getProvinceList().get(i).getName();
		}
		builder = new DialogBulder(this, true);
		builder.setTitle(getResources().getString(R.string.shengfen_));
		builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {
			@Override
			public void onDialogItemClick(Context context, DialogBulder dialogBuilder,
					Dialog dialog, int position) {
				// A new province makes the city, unit and address stale, so they are cleared
				// before the city picker opens straight away.
				txtPro.setText(arr[position]);
				txtCity.setText("");
				txtDanwei.setText("");
				txtAddr1.setText("");
				getCity();
			}
		});
		builder.setButtons("取  消", "", null);
		builder.create();
		builder.show();
	}

	/**
	 * 
	 * 方法描述：选择市
	 */
	private void getCity() {
		// 缓存市
		cityList = StringUtil.getCityListByPid(
				StringUtil.getProvinceId(txtPro.getText().toString()),
				manager.getCityList());
		// Units are first narrowed by province here; the city click below rebuilds the list by
		// city.
		busList=StringUtil.getBusiListByPid(StringUtil.getProvinceId(txtPro.getText().toString()), DataHandle.getIns().getBusiObjList());
		size = cityList.size();
		arr = new String[size];
		for (int i = 0; i < size; i++) {
			arr[i] = cityList.get(i).getName();
		}
		builder = new DialogBulder(this, true);
		builder.setTitle(getResources().getString(R.string.chengshi_));
		builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {
			@Override
			public void onDialogItemClick(Context context, DialogBulder dialogBuilder,
					Dialog dialog, int position) {
				txtCity.setText(arr[position]);
				txtDanwei.setText("");
				txtAddr1.setText("");
				// Keeps only the units whose city id matches the chosen city's id.
				busList.clear();
				for (BusinessObjEntity info : DataHandle.getIns()
						.getBusiObjList()) {
					if (info.getCityId().equals(
							StringUtil.getCityId(txtCity
									.getText().toString()))) {
						busList.add(info);
					}
				}
				
				// A value of "0" forces a pick from the list; any other value offers choose(),
				// which also allows typing a unit in.
				if(DataHandle.getIns().getUserInfo().getIsUnitCanModify().equals("0")){
					getDanwei();	
				}else {
					choose();
				}
			}
		});
		builder.setButtons("取  消", "", null);
		builder.create();
		builder.show();
	}

	public boolean isDanweiFocus=false;

	/**
	 * 
	 * 方法描述：选择单位
	 */
	private void getDanwei() {
		// Marks list mode, as opposed to the manual entry that choose() turns on.
		isDanweiFocus=false;
		busList.clear();
		for (BusinessObjEntity info : DataHandle.getIns()
				.getBusiObjList()) {
			if (info.getCityId().equals(
					StringUtil.getCityId(txtCity
							.getText().toString()))) {
				busList.add(info);
			}
		}

		size = busList.size();
		arr = new String[size];
		for (int i = 0; i < size; i++) {
			arr[i] = busList.get(i).getName();
		}
		builder = new DialogBulder(this, true);
		builder.setTitle(getResources().getString(R.string.danwei_));
		builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {
			@Override
			public void onDialogItemClick(Context context, DialogBulder dialogBuilder,
					Dialog dialog, int position) {
				// After a pick, the unit and address fields are locked so they keep the list
				// values; the address comes from the unit at the same position.
				txtDanwei.setFocusable(false);
				txtDanwei.setClickable(false);
				txtDanwei.setPressed(false);
				txtAddr1.setFocusable(false);
				txtAddr1.setClickable(false);
				txtAddr1.setPressed(false);
				txtDanwei.setText(arr[position]);
				txtAddr1.setText(busList.get(position)
						.getAddr());
			}
		});
		// Cancelling clears province and city, so saving fails on the province check until the
		// cascade is done again.
		builder.setButtons("取  消", "", null,new DialogBulder.OnDialogButtonClickListener() {
			
			public void onDialogButtonClick(Context context, DialogBulder params, Dialog dialog,
					int btn_id, int which, EditText inputEdx) {
				txtPro.setText("");
				txtCity.setText("");
			}
		});
		builder.create();
		builder.show();
	
	}
	
	/**
	 * 
	 * 方法描述：选取操作
	 */
	private void choose(){
		DialogBulder builder = new DialogBulder(this, true);
		builder.setTitle("请选择");
		// The options come from a resource array: position 0 picks from the list, and any other
		// position switches to typing.
		final String[] arr1 = getResources().getStringArray(
				R.array.business_create);
		builder.setItems(arr1,
				new DialogBulder.OnDialogItemClickListener() {
					@Override
					public void onDialogItemClick(Context context,
							DialogBulder dialogBuilder, Dialog dialog, int position) {

						if (position == 0) {
							getDanwei();
						} else {
							// Manual entry clears both fields, makes them editable and focuses the
							// unit name.
							isDanweiFocus = true;
							txtDanwei.setText("");
							txtAddr1.setText("");
							txtDanwei
									.setFocusable(true);
							txtDanwei
									.setFocusableInTouchMode(true);
							txtDanwei.setClickable(false);

							txtAddr1.setFocusable(true);
							txtAddr1
									.setFocusableInTouchMode(true);
							txtAddr1.setClickable(true);

							txtDanwei.requestFocus();
						}
					}
				});
		builder.setButtons("取  消", "", null,new DialogBulder.OnDialogButtonClickListener() {
			
			public void onDialogButtonClick(Context context, DialogBulder params, Dialog dialog,
					int btn_id, int which, EditText inputEdx) {
				txtPro.setText("");
				txtCity.setText("");
			}
		});
		builder.create();
		builder.show();
	
		
		
	}
	// *************************handle**********************************************************
	public static void sendHandlerMessage(int what, Object obj) {
		// Messages sent before initHandler has run, or after release has set the field to null,
		// are dropped.
		if (handler != null) {
			Message info = handler.obtainMessage(what, obj);
			handler.sendMessage(info);
		}
	}

	private void initHandler() {
		handler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {

				// Arrives after reqContactsList_gr succeeds: it tells SlidingActivity to refresh
				// its contacts and closes this screen.
				case Constant.HTTP_TYPE.CONTACTS:
					SlidingActivity.sendHandlerMessage(Constant.HTTP_TYPE.CONTACTS,
							null);
					SlidingActivity.sendHandlerMessage(Constant.REFRESH.CONTACT_REFRESH, null);
					finish();
					break;

				case Constant.PAGE_CHANGED.GET_NEW_MSG:
					Bundle bundle = (Bundle) msg.obj;
					if (null != bundle) {
						String title = bundle.getString("Title");
						String message = bundle.getString("Message");
						DialogUtil
								.showMsg(
										AddContactActivity.this,
										StringUtil.isStringEmpty(title) ? ""
												: title,
										StringUtil.isStringEmpty(message) ? ""
												: message, null, false);
					}
					break;

				case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
					// The progress dialog is skipped once the activity is finishing.
					if (!isFinishing())
						showProgressDialog(getString(R.string.zhengzaifasongqingqiu));
					LogUtil.i("=MSG_SEND_REQUEST=");
					break;

				case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
					dismissProgressDialog();
					// 弹出Toast提示（请求超时）
					LayoutUtil.toast(R.string.qingqiuchaoshi);
					LogUtil.i("=MSG_REQ_TIMEOUT=");
					break;
				case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
					dismissProgressDialog();
					// 弹出Toast提示
					LayoutUtil.toast(DataHandle.getIns().getMsg());
					LogUtil.i("=MSG_REQ_FAIL=");
					break;
				case Constant.HTTP_TYPE.CONTACTS_NEW:
					dismissProgressDialog();
					// Only code "1" counts as success, showing a toast and reloading the contacts.
					// Any other code just dismisses the dialog and leaves the form open.
					if(DataHandle.getIns().getCode().equals("1")){
						LayoutUtil.toast(DataHandle.getIns().getMsg());
						AYTRequestUtil.getIns().reqContactsList_gr(userInfo.getId(), true, AddContactActivity.this);
					}
				
					break;
					//获取到分组列表
				case Constant.HTTP_TYPE.GROUP_LIST:
					dismissProgressDialog();
					// The list object is kept and its contents replaced, so the group dialog's
					// position - 2 mapping reads the latest groups.
					groupList.clear();
					groupList.addAll(ContactsLogic.getIns()
							.getGroupList());
					//如果是新建分组过来的，就设置那个分组在上面
					if(isCreategropu){
						// Matches by name; if several groups share the name, the last one wins.
						for (int i = 0; i < groupList.size(); i++) {
							if(groupList.get(i).getName().equals(groupname)){
								txtGroup.setText(groupname);
								groupIdDetail= groupList.get(i).getId();
							}
						}
					}
					// Reset on every reply, so only the first list after a creation selects by
					// name.
					isCreategropu=false;
					break;
					//创建分组成功
				case Constant.HTTP_TYPE.GROUP_CREATE:
					//请求数据
					dismissProgressDialog();
					// The flag is set before the reload is requested, so the coming GROUP_LIST
					// reply knows to select the new group. Code "1000" returns early and skips
					// super.handleMessage.
					isCreategropu=true;
					AYTRequestUtil.getIns().reqGroupList(true,1,AddContactActivity.this);
							if(DataHandle.getIns().getCode().equals("1000")){
								return;
							}
					break;
				}
				// Cases that break rather than return still reach the base Handler.
				super.handleMessage(msg);
			}
		};
		ownHandler = handler;
	}

	@Override
	protected void onDestroy() {
		// release gets both the static handler and the one this instance made; its result becomes
		// the new static handler.
		handler = release(handler, ownHandler);
		super.onDestroy();
	}

	@Override
	public void onReqSuc(int type) {
		// The request type becomes msg.what, which is why the handler's cases use HTTP_TYPE
		// constants.
		sendHandlerMessage(type, null);
	}

	@Override
	public void onReqFail(int type) {
		// On failure the request type goes in msg.obj, and MSG_REQ_FAIL is used as what.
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
