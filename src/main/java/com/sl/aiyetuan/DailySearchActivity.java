/*
 * Shows a search form for daily records and returns the chosen filters to the screen that opened
 * it. The filters are person, date, minimum score, a brand to big-category to small-category
 * chain, business object, and work type to work detail. initComp binds the views, and initData
 * then fills them from the launch extras, so initComp has to run first. Each row click opens a
 * list dialog or a wheel date picker that writes both a text view and an entity field. The boolean
 * gates make a work type come before a work detail, and each brand level come before the level
 * below it. On confirm, the fields are packed into a DailySearchInfo, sent through
 * SlidingActivity's static handler, and the screen finishes.
 */
package com.sl.aiyetuan;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.db.SQLiteDataBaseManager;
import com.sl.aiyetuan.entity.BrandBigEntity;
import com.sl.aiyetuan.entity.BrandEntity;
import com.sl.aiyetuan.entity.BrandSmallEntity;
import com.sl.aiyetuan.entity.BusinessObjEntity;
import com.sl.aiyetuan.entity.DailySearchInfo;
import com.sl.aiyetuan.entity.UserInfo;
import com.sl.aiyetuan.entity.WorkDetailEntity;
import com.sl.aiyetuan.entity.WorkTypeEntity;
import com.sl.aiyetuan.logic.DailyLogic;
import com.sl.aiyetuan.logic.DataHandle;
import com.sl.aiyetuan.util.DialogUtil;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.util.MyAnimationUtil;
import com.sl.aiyetuan.util.StringUtil;
import com.sl.aiyetuan.view.DialogBulder;
import com.sl.aiyetuan.wheelview.NumericWheelAdapter;
import com.sl.aiyetuan.wheelview.OnWheelChangedListener;
import com.sl.aiyetuan.wheelview.WheelView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class DailySearchActivity extends BaseActivity implements View.OnClickListener {

	// 年份选择范围
	private static int START_YEAR = 1900, END_YEAR = 2100;

	// 姓名布局、日期布局、份值布局、品牌布局、大类布局、小类布局、单位布局、工作明细布局、工作类型布局
	private LinearLayout layout1, layout2, layout3, layout4, layout5, layout6,
			layout_company, layout_workdetail, layout_worktype;

	// 姓名文本、日期文本、份值文本、品牌文本、大类文本、小类文本、单位文本、工作明细文本、工作类型文本
	private TextView txt1, txt2, txt3, txt4, txt5, txt6,
			txt_company, txt_workdetail, txt_worktype;

	
	/**
	 * Container that hosts the inflated wheel picker; showDateTimePicker empties it and refills it
	 * on every open.
	 */
	private LinearLayout dateView;// 时间选择器的布局
	// 确定按钮、取消按钮
	private Button btnSure, btnCancel;
	/**
	 * Current user read from the local database; its business id drives the three brand lookups in
	 * initData.
	 */
	private UserInfo userInfo;
	private SQLiteDataBaseManager manager;
	/**
	 * Work details of the selected work type; the work detail dialog maps each clicked position
	 * straight back into this list, so it must not change while that dialog is open.
	 */
	private List<WorkDetailEntity> detaillist3 = new ArrayList<WorkDetailEntity>();
	private WorkDetailEntity workdatails;
	/**
	 * Person filter; it starts as an empty UserInfo and showName resets it to one, so the confirm
	 * step always has an object to send.
	 */
	private UserInfo userInfo2 =new UserInfo();
	private String danweiId;
	private BusinessObjEntity companys;
	/**
	 * Labels of the most recent list dialog; the work detail click handler reads arr[position]
	 * when the click happens to fill its text view.
	 */
	private String[] arr;
	private DailySearchInfo condition;
	private BrandEntity brandEntity;
	private BrandBigEntity brandBigEntity;
	private BrandSmallEntity brandSmallEntity;
	private WorkTypeEntity worktype;
	private int size;
	private  DialogBulder builder;
	/**
	 * Gate for the work detail dialog; it is true only after a work type is picked or prefilled
	 * with a non-empty name.
	 */
	private  Boolean canWorkDetail = false;
	/**
	 * worktypeId selects which work details are loaded into detaillist3.
	 */
	private String worktypeId,workdetailId;
	/**
	 * Gates for the big-category and small-category dialogs; showBrand does not clear them, so
	 * after a reset the empty-text checks inside showBrandBig and showBrandSmall are what stop a
	 * stale lookup.
	 */
	private Boolean cansmalltype=false,canpingming=false;
	@Override
	protected void initComp() {
		setContentView(R.layout.daily_search_view);
		initUI();
	}

	@Override
	protected void initData() {
		manager = new SQLiteDataBaseManager(this);
		userInfo =  manager.getUserInfo();
		// 根据用户Id,查询品牌
		manager.getBrandList(userInfo.getBusinessId());

		// 根据用户Id,查询大类
		manager.getBrandBigList(userInfo.getBusinessId());

		// 根据用户Id,查询小类
		manager.getBrandSmallList(userInfo.getBusinessId());

		condition = new DailySearchInfo();
		// Extras carry the filters from a previous search, keyed by id, name, date, fenzhi and the
		// category, company and work ids; names are resolved from the ids through StringUtil so
		// that the rows show readable text.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle!=null)
		{
			userInfo2 = new UserInfo();
			userInfo2.setId(bundle.getString("id"));
			userInfo2.setName(bundle.getString("name"));
			txt1.setText(bundle.getString("name"));
			txt2.setText(bundle.getString("date"));
			// Adds the suffix back to a bare score, so "80" shows as "80分及以上"; the confirm step
			// strips the suffix and gets "80" again.
			txt3.setText(StringUtil.isStringEmpty(bundle.getString("fenzhi"))?"":bundle.getString("fenzhi")+"分及以上");
			brandEntity = new BrandEntity();
			brandEntity.setId(bundle.getString("dalei"));
			brandEntity.setName(StringUtil.getBrandName(bundle.getString("dalei")));
			brandBigEntity = new BrandBigEntity();
			brandBigEntity.setId(bundle.getString("xiaolei"));
			brandBigEntity.setName(StringUtil.getBrandLargeName(bundle.getString("xiaolei")));
			brandSmallEntity = new BrandSmallEntity();
			brandSmallEntity.setId(bundle.getString("pinmin"));
			brandSmallEntity.setName(StringUtil.getBrandSmallName(bundle.getString("pinmin")));
			companys = new BusinessObjEntity();
			LogUtil.i("==DailySearchActivity=getBusinessObjName:===" + StringUtil.getBusinessObjName(bundle.getString("company")));
			companys.setName(StringUtil.getBusinessObjName(bundle.getString("company")));
			companys.setId(bundle.getString("company"));
			worktype = new WorkTypeEntity();
			worktype.setId(bundle.getString("worktype"));
			worktype.setName(StringUtil.getWorkTypeName(bundle.getString("worktype")));
			worktypeId = bundle.getString("worktype");
			workdatails = new WorkDetailEntity();
			workdatails.setId(bundle.getString("workdetail"));
			workdatails.setName(StringUtil.getWorkDetailName(bundle.getString("workdetail")));

			// Preloads the details of the prefilled work type, so that the detail dialog can open
			// without picking the type again.
			detaillist3 = StringUtil.getWorkDetailListByWorkTypeId(worktypeId);
			
			txt4.setText(brandEntity.getName());
			txt5.setText(brandBigEntity.getName());
			txt6.setText(brandSmallEntity.getName());
			txt_company.setText(companys.getName());
			txt_worktype.setText(worktype.getName());
			txt_workdetail.setText(workdatails.getName());
			// A non-empty resolved name means that level was already chosen, so the dependent
			// dialog is unlocked at once.
			if(!worktype.getName().equals("")){
				canWorkDetail = true;
			}
			if(!brandEntity.getName().equals("")){
				cansmalltype = true;
			}
			if(!brandBigEntity.getName().equals("")){
				canpingming = true;
			}
		}
		
	}

	/**
	 * Finds the nine filter rows, their text views and the two buttons, and routes all of their
	 * clicks to onClick.
	 */
	private void initUI() {
		layout1 = (LinearLayout) findViewById(R.id.layout1);
		layout2 = (LinearLayout) findViewById(R.id.layout2);
		layout3 = (LinearLayout) findViewById(R.id.layout3);
		layout4 = (LinearLayout) findViewById(R.id.layout4);
		layout5 = (LinearLayout) findViewById(R.id.layout5);
		layout6 = (LinearLayout) findViewById(R.id.layout6);
		layout_company = (LinearLayout) findViewById(R.id.layout_company);
		layout_workdetail = (LinearLayout) findViewById(R.id.layout_workdetail);
		layout_worktype = (LinearLayout) findViewById(R.id.layout_worktype);
		layout1.setOnClickListener(this);
		layout2.setOnClickListener(this);
		layout3.setOnClickListener(this);
		layout4.setOnClickListener(this);
		layout5.setOnClickListener(this);
		layout6.setOnClickListener(this);
		layout_company.setOnClickListener(this);
		layout_workdetail.setOnClickListener(this);
		layout_worktype.setOnClickListener(this);

		txt1 = (TextView) findViewById(R.id.txt1);
		txt2 = (TextView) findViewById(R.id.txt2);
		txt3 = (TextView) findViewById(R.id.txt3);
		txt4 = (TextView) findViewById(R.id.txt4);
		txt5 = (TextView) findViewById(R.id.txt5);
		txt6 = (TextView) findViewById(R.id.txt6);
		txt_company = (TextView) findViewById(R.id.txt_company);
		txt_workdetail = (TextView) findViewById(R.id.txt_workdetail);
		txt_worktype = (TextView) findViewById(R.id.txt_worktype);

		btnSure = (Button) findViewById(R.id.btnSure);
		btnCancel = (Button) findViewById(R.id.btnCancel);
		btnSure.setOnClickListener(this);
		btnCancel.setOnClickListener(this);

		dateView = (LinearLayout) findViewById(R.id.dateView);

	}


	@Override
	public void onClick(View view) {
		
		// Each filter row opens its own picker; btnSure and btnCancel end the screen.
		switch (view.getId()) {
		case R.id.layout1:
			showName();
			break;
		case R.id.layout2:
			showRiqi();
			break;
		case R.id.layout3:
			showFenzhi();
			break;
		case R.id.layout4:
			showBrand();
			break;
		case R.id.layout5:
			showBrandBig();
			break;
		case R.id.layout6:
			showBrandSmall();
			break;
		case R.id.layout_company:
			getDanwei();
			break;
		case R.id.layout_worktype:
			getWorktype();
			break;
		case R.id.layout_workdetail:
			workDetail();
			break;
		case R.id.btnSure:
			// Builds a fresh condition from what is shown now: a yyyy-MM-dd date loses its dashes
			// and becomes yyyyMMdd, and the score loses its "分及以上" suffix.
			condition = new DailySearchInfo();
			condition.setUserInfo(userInfo2 != null?userInfo2:null);
			condition.setDate(StringUtil.isStringEmpty(txt2.getText().toString())?"":txt2.getText().toString().replace("-", ""));
			condition.setFenzhi(StringUtil.isStringEmpty(txt3.getText().toString())?"":txt3.getText().toString().replace("分及以上", ""));
			condition.setDalei(brandEntity != null ? brandEntity : null);
			condition.setXiaolei(brandBigEntity != null ? brandBigEntity : null);
			condition.setPinmin(brandSmallEntity != null ? brandSmallEntity : null);
			condition.setCompany(companys != null ? companys : null);
			condition.setWorktype(worktype != null ? worktype : null);
			condition.setWorkdetail(workdatails != null ? workdatails : null);

			// The condition is delivered through SlidingActivity's static handler under
			// BACK_TO_SEARCH_DAILY, and not as an activity result, before this screen closes.
			SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.BACK_TO_SEARCH_DAILY, condition);
			
			finish();
			break;
		case R.id.btnCancel:
			finish();
			break;
		}
	}


	private void getDanwei()
	{
		// Clears the shown value and the selection first, so dismissing the dialog leaves the
		// company filter empty rather than keeping the old one.
		txt_company.setText("");
		companys = new BusinessObjEntity();
		size = DataHandle.getIns().getBusiObjList().size();
		arr = new String[size];
		for (int i = 0; i < size; i++) {
			// Each label is letter-name from the DataHandle business-object list; the click
			// position indexes the same list, so both must keep the same order.
			arr[i] = DataHandle.getIns().getBusiObjList().get(i)
					.getLetter()
					+ "-"
					+ DataHandle.getIns().getBusiObjList().get(i)
					.getName();
		}
		builder = new DialogBulder(DailySearchActivity.this,
				true);
		builder.setTitle(getResources().getString(R.string.danwei_));
		builder.setItems(
				arr,
				new DialogBulder.OnDialogItemClickListener() {
					@Override
					public void onDialogItemClick(
							Context context,
							DialogBulder builder, Dialog dialog,
							int position) {
						companys = DataHandle
								.getIns()
								.getBusiObjList()
								.get(position);
						txt_company.setText(companys
								.getName());
						danweiId = companys.getId();
					}
				});
		builder.setButtons("取  消", "", null);
		builder.create();
		builder.show();
	}
//工作类型
	private void getWorktype() {
		
		// Clearing the type also locks work detail, so a cancelled pick cannot leave details from
		// the old type selectable.
		txt_worktype.setText("");
		worktype = new WorkTypeEntity();
		canWorkDetail = false;
		size = DataHandle.getIns().getWorkTypeList().size();
		arr = new String[size];
		for (int i = 0; i < size; i++) 
		{
			arr[i] = DataHandle.getIns().getWorkTypeList().get(i).getName();
		}
		builder = new DialogBulder(
				DailySearchActivity.this, true);
		builder.setTitle(getResources().getString(
				R.string.gongzuoleixing_));
		builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {
			@Override
			public void onDialogItemClick(Context context,
					DialogBulder builder, Dialog dialog,
					int position) {
				worktype = DataHandle.getIns()
						.getWorkTypeList().get(position);
				txt_worktype.setText(worktype
						.getName());
				worktypeId = worktype.getId();
				// A new type makes the old detail invalid, so the detail list is reloaded, the
				// gate reopened and the previous detail text and entity cleared.
				detaillist3.clear();
				detaillist3 = StringUtil.getWorkDetailListByWorkTypeId(worktypeId);
				canWorkDetail = true;
				
				txt_workdetail.setText("");
				workdetailId = "";
				workdatails = new WorkDetailEntity();
			}
		});
		builder.setButtons("取  消", "", null);
		builder.create();
		builder.show();
	}
	//工作明细
	private void workDetail() 
	{
		// The detail selection is reset before the gate check, so a refused open also empties it.
		txt_workdetail.setText("");
		workdatails = new WorkDetailEntity();
		if(canWorkDetail){
			size = detaillist3.size();
			arr = new String[size];
			for (int i = 0; i < size; i++) 
			{
				// Each label joins the name and the score, for example a detail with score 5 shows
				// as name-5分; the same label is copied into txt_workdetail on click.
				arr[i] = detaillist3.get(i).getName()+"-"+detaillist3.get(i).getScore()+"分";
			}
			builder = new DialogBulder(
					DailySearchActivity.this, true);
			builder.setTitle(getResources().getString(
					R.string.gongzuomingxi_));
			builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {
				@Override
				public void onDialogItemClick(Context context,
						DialogBulder builder, Dialog dialog,
						int position) {
					workdatails = detaillist3.get(position);
					txt_workdetail.setText(arr[position]);

					workdetailId = detaillist3.get(position).getId();
				}
			});
			builder.setButtons("取  消", "", null);
			builder.create();
			builder.show();
		}else{
			Toast.makeText(getApplicationContext(), "请先选择工作类型", Toast.LENGTH_SHORT).show();
		}
	}
	// 选择姓名
	private void showName() {
		// The person list comes from DailyLogic, and the click position indexes that same list.
		txt1.setText("");
		userInfo2 = new UserInfo();
		size = DailyLogic.getIns().getUserList().size();
		arr = new String[size];
		for (int i = 0; i < size; i++) {
			arr[i] = DailyLogic.getIns().getUserList().get(i).getName();
		}
		builder = new DialogBulder(DailySearchActivity.this, true);
		builder.setTitle(getResources().getString(R.string.xingming_));
		builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {
			@Override
			public void onDialogItemClick(Context context,
					DialogBulder builder, Dialog dialog, int position) {

				userInfo2 = DailyLogic.getIns().getUserList().get(position);
				txt1.setText(userInfo2.getName());
			}
		});
		builder.setButtons("取  消", "", null);
		builder.create();
		builder.show();

	}

	// 选择日期
	private void showRiqi() {
		// Clears the date first; only the picker's confirm button writes a new one.
		txt2.setText("");
		showDateTimePicker(dateView, txt2);

	}

	// 选择份值
	private void showFenzhi() {
		// Passes txt3, the dialog title and the fenzhi array resource to DialogUtil; the confirm
		// step reads whatever txt3 then holds.
		txt3.setText("");
		DialogUtil.showSelTeam(DailySearchActivity.this, txt3, null,
				getResources().getString(R.string.fenzhi_), null,
				R.array.fenzhi);
	}

	// 选择品牌
	private void showBrand() {
		// Picking a brand invalidates both category levels under it, so all three texts and
		// entities are reset together.
		txt4.setText("");
		txt5.setText("");
		txt6.setText("");
		
		brandEntity = new BrandEntity();
		brandBigEntity = new BrandBigEntity();
		brandSmallEntity = new BrandSmallEntity();
		size = DataHandle.getIns().getBrandList().size();
		arr = new String[size];
		for (int i = 0; i < size; i++) {
			arr[i] = DataHandle.getIns().getBrandList().get(i).getName();
		}
		builder = new DialogBulder(DailySearchActivity.this, true);
		builder.setTitle(getResources().getString(R.string.pinpai_));
		builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {
			@Override
			public void onDialogItemClick(Context context,
					DialogBulder builder, Dialog dialog, int position) {

				brandEntity = DataHandle.getIns().getBrandList().get(position);
				txt4.setText(DataHandle.getIns().getBrandList().get(position)
						.getName());
				cansmalltype = true;
			}
		});

		builder.setButtons("取  消", "", null);
		builder.create();
		builder.show();

	}

	// 选择大类
	private void showBrandBig() 
	{
		// Without a chosen brand, the big-category list has no parent id to look up, so a toast is
		// shown instead.
		if(!cansmalltype)
		{
			Toast.makeText(getApplicationContext(), "请先选择大类", Toast.LENGTH_SHORT).show();
		}else
		{
			txt5.setText("");
			txt6.setText("");
			brandBigEntity = new BrandBigEntity();
			brandSmallEntity = new BrandSmallEntity();
			// The brand text is checked too, because the gate flag survives a brand reset.
			if (!StringUtil.isStringEmpty(txt4.getText().toString())) {

				// final so the click listener can map the position back to the entity in this
				// list.
				final List<BrandBigEntity> list = StringUtil
						.getBrandLargeListByBrandId(brandEntity.getId());// 通过品牌ID得到大类列表

				size = list.size();
				arr = new String[size];
				for (int i = 0; i < size; i++)
					arr[i] = list.get(i).getName();

				builder = new DialogBulder(DailySearchActivity.this, true);
				builder.setTitle(getResources()
						.getString(R.string.dalei_));
				builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {
					@Override
					public void onDialogItemClick(Context context,
							DialogBulder builder, Dialog dialog,
							int position) {
						txt5.setText(list.get(position).getName());
						brandBigEntity = list.get(position);
						
						txt6.setText("");
						canpingming = true;
					}
				});

				builder.setButtons("取  消", "", null);
				builder.create();
				builder.show();
				
			}
		}
	}

	// 选择小类
	private void showBrandSmall() {
		// The small-category list needs a chosen big category; without one, only a toast is shown.
		if(!canpingming)
		{
			Toast.makeText(getApplicationContext(), "请先选择小类", Toast.LENGTH_SHORT).show();
		}else
		{
			txt6.setText("");
			brandSmallEntity = new BrandSmallEntity();
			if (!StringUtil.isStringEmpty(txt5.getText().toString())) {

				final List<BrandSmallEntity> list = StringUtil
						.getBrandSmallListByBrandLargeId(brandBigEntity.getId());// 通过大类ID得到小类列表
				size = list.size();
				arr = new String[size];
				for (int i = 0; i < size; i++)
					arr[i] = list.get(i).getName();

				builder = new DialogBulder(DailySearchActivity.this, true);
				builder.setTitle(getResources().getString(R.string.xiaolei_));
				builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {
					@Override
					public void onDialogItemClick(Context context,
							DialogBulder builder, Dialog dialog, int position) {
						txt6.setText(list.get(position).getName());
						brandSmallEntity = list.get(position);
					}
				});

				builder.setButtons("取  消", "", null);
				builder.create();
				builder.show();
			}

		}
	}

	@Override
	public void showDateTimePicker(LinearLayout dateView, TextView tv) { // 时间选择器
		// Builds three wheels set to today's date, and recomputes the day range whenever the year
		// or month wheel changes.
		final Calendar c = Calendar.getInstance();

		final int year = c.get(Calendar.YEAR);
		final int month = c.get(Calendar.MONTH); // 返回的月份0-11
		final int day = c.get(Calendar.DAY_OF_MONTH);
		// Month numbers are kept as strings because they are compared with String.valueOf(month +
		// 1).
		String[] months_big = new String[] { "1", "3", "5", "7", "8", "10",
				"12" };
		String[] months_little = new String[] { "4", "6", "9", "11" };

		final List<String> list_big = Arrays.asList(months_big);
		final List<String> list_little = Arrays.asList(months_little);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.time_layout, null);

		final WheelView wv_year = (WheelView) view.findViewById(R.id.year);
		wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));// 设置"年"的显示数据
		wv_year.setCyclic(true);// 可循环滚动
		wv_year.setLabel("年");// 添加文字
		wv_year.setCurrentItem(year - START_YEAR);// 初始化时显示的数据

		final WheelView wv_month = (WheelView) view.findViewById(R.id.month);
		wv_month.setAdapter(new NumericWheelAdapter(1, 12));
		wv_month.setCyclic(true);
		wv_month.setLabel("月");
		// Calendar months run 0-11, so the month value is already the wheel index for the 1-12
		// adapter.
		wv_month.setCurrentItem(month);

		final WheelView wv_day = (WheelView) view.findViewById(R.id.day);
		wv_day.setVisibility(View.VISIBLE);
		wv_day.setCyclic(true);
		// 判断大小月及是否闰年,用来确定"日"的数据
		if (list_big.contains(String.valueOf(month + 1))) {
			wv_day.setAdapter(new NumericWheelAdapter(1, 31));
		} else if (list_little.contains(String.valueOf(month + 1))) {
			wv_day.setAdapter(new NumericWheelAdapter(1, 30));
		} else {
			// 闰年
			if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
				wv_day.setAdapter(new NumericWheelAdapter(1, 29));
			else
				wv_day.setAdapter(new NumericWheelAdapter(1, 28));
		}
		wv_day.setLabel("日");
		// Day d is wheel index d - 1 because the adapter starts at 1.
		wv_day.setCurrentItem(day - 1);

		// 添加"年"监听
		OnWheelChangedListener wheelListener_year = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				int year_num = newValue + START_YEAR;
				// 判断大小月及是否闰年,用来确定"日"的数据
				if (list_big.contains(String.valueOf(wv_month.getCurrentItem() + 1))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 31));
				} else if (list_little.contains(String.valueOf(wv_month.getCurrentItem() + 1))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 30));
				} else {
					if ((year_num % 4 == 0 && year_num % 100 != 0)
							|| year_num % 400 == 0)
						wv_day.setAdapter(new NumericWheelAdapter(1, 29));
					else
						wv_day.setAdapter(new NumericWheelAdapter(1, 28));
				}
			}
		};
		// 添加"月"监听
		OnWheelChangedListener wheelListener_month = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// The wheel index 0-11 becomes month 1-12, and the leap test uses the year wheel's
				// current value.
				int month_num = newValue + 1;
				// 判断大小月及是否闰年,用来确定"日"的数据
				if (list_big.contains(String.valueOf(month_num))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 31));
				} else if (list_little.contains(String.valueOf(month_num))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 30));
				} else {
					if (((wv_year.getCurrentItem() + START_YEAR) % 4 == 0 && (wv_year.getCurrentItem() + START_YEAR) % 100 != 0)
							|| (wv_year.getCurrentItem() + START_YEAR) % 400 == 0)
						wv_day.setAdapter(new NumericWheelAdapter(1, 29));
					else
						wv_day.setAdapter(new NumericWheelAdapter(1, 28));
				}
			}
		};
		wv_year.addChangingListener(wheelListener_year);
		wv_month.addChangingListener(wheelListener_month);

		// 选择器字体的大小

		int textSize = 40;

		// All three wheels get the same text size.
		wv_day.TEXT_SIZE = textSize;
		wv_month.TEXT_SIZE = textSize;
		wv_year.TEXT_SIZE = textSize;

		Button btn_sure = (Button) view.findViewById(R.id.btn_datetime_sure);
		Button btn_cancel = (Button) view.findViewById(R.id.btn_datetime_cancel);
		// 确定
		btn_sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 年-月-日
				// The "00" pattern pads to two digits, so month 3 is written as "03". This keeps
				// the yyyy-MM-dd shape that the confirm step strips.
				DecimalFormat decimal = new DecimalFormat("00");
				tv.setText(""
						+ (wv_year.getCurrentItem() + START_YEAR) + "-"
						+ decimal.format((wv_month.getCurrentItem() + 1)) + "-"
						+ decimal.format(wv_day.getCurrentItem() + 1));
				// After the text is written, the picker panel is animated out of view.
				MyAnimationUtil.animationBottomOut(
						dateView, 350L);
			}
		});
		// 取消
		btn_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				MyAnimationUtil.animationBottomOut(
						dateView, 350L);
			}
		});

		// Removes any earlier picker, so that repeated opens do not stack views.
		dateView.removeAllViews();

		dateView.addView(view);

		dateView.setVisibility(View.VISIBLE);

	}

}
