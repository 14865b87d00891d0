/*
 * Custom RelativeLayout that runs a whole daily-report screen. It has a paged pull-to-refresh
 * report list, a detail form used both to write or edit a report and to review one with advice and
 * a pass toggle, and overlay panels for contacts, statistics results, rankings and a customer
 * lookup with that customer's reports. The constructor only inflates and wires views; initData
 * must run before any listener fires, because it sets manager and userInfo, which almost every
 * handler reads, and the context must be a SlidingActivity since every request receives it cast to
 * that type. Requests go out through AYTRequestUtil, while the public refresh_*, show* and add*
 * methods copy the DailyLogic, DataHandle, ContactsLogic and PlanLogic caches into this view's own
 * lists and labels. Which overlay is visible, together with the flags isSelLeft_director,
 * isFromPlan and isNew, decides what the left and right title buttons do.
 */
package com.sl.aiyetuan.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sl.aiyetuan.DailySearchActivity;
import com.sl.aiyetuan.R;
import com.sl.aiyetuan.SlidingActivity;
import com.sl.aiyetuan.ZhouActivity;
import com.sl.aiyetuan.adapter.BusObjAdapter;
import com.sl.aiyetuan.adapter.DailyAdapter;
import com.sl.aiyetuan.adapter.DailyJingzhunAdapter;
import com.sl.aiyetuan.adapter.DailySearchAdapter;
import com.sl.aiyetuan.adapter.DailySearchZgAdapter;
import com.sl.aiyetuan.adapter.QinlaoAdapter;
import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.db.SQLiteDataBaseManager;
import com.sl.aiyetuan.entity.BrandBigEntity;
import com.sl.aiyetuan.entity.BrandSmallEntity;
import com.sl.aiyetuan.entity.BusinessObjEntity;
import com.sl.aiyetuan.entity.ContactsEntity;
import com.sl.aiyetuan.entity.DailyEntity;
import com.sl.aiyetuan.entity.DailyRatioEntity;
import com.sl.aiyetuan.entity.DailySearchInfo;
import com.sl.aiyetuan.entity.DailySearchResultEntity;
import com.sl.aiyetuan.entity.DailySearchResultEntity2;
import com.sl.aiyetuan.entity.PositionEntity;
import com.sl.aiyetuan.entity.QinlaoEntity;
import com.sl.aiyetuan.entity.UserInfo;
import com.sl.aiyetuan.entity.WorkDetailEntity;
import com.sl.aiyetuan.httpUtil.AYTRequestUtil;
import com.sl.aiyetuan.logic.ContactsLogic;
import com.sl.aiyetuan.logic.DailyLogic;
import com.sl.aiyetuan.logic.DataHandle;
import com.sl.aiyetuan.logic.PlanLogic;
import com.sl.aiyetuan.pull.PullToRefreshBase;
import com.sl.aiyetuan.pull.PullToRefreshListView;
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
import java.util.HashMap;
import java.util.List;

/**
 * 日报界面
 */
public class DailyView extends RelativeLayout implements View.OnClickListener{

	// Scroll title
	private ScrollForeverTextView title;
	// 左侧按钮
	private Button btnLeft;
	// 右侧按钮
	private Button btnRight;
	
	// check layout
	private LinearLayout checkView;
	/**
	 * Two-tab switch that only role "1" sees: the left tab (isSelLeft_director true) lists reports
	 * to review, the right one the user's own reports; the constructor hides the middle label.
	 */
	private TextView txtLeft_director;
	private TextView txtRight_staff;
	private TextView txtCenter;
	
	// Transparent view
	private View bgView;
	
	// sliding layout
	private LinearLayout slidingView;
	private LinearLayout phbView;// 排行榜
	private LinearLayout rbtjView;// 日报统计
	private LinearLayout jzcxView;// 精准查询
	private LinearLayout djhView;// 周计划
	
	/**
	 * True while the side menu is closed, so the next top-level back press opens it;
	 * showSlidingView keeps it in step with the menu.
	 */
	private boolean isFirstClick = true;
	/**
	 * Selects the review list (true) or the own list (false) for role "1"; reqList, refresh, doNew
	 * and doBack branch on it, and showDetail overrides it for reports opened from a plan until
	 * back restores isSelLeftBeforePlan.
	 */
	public boolean isSelLeft_director = true;
	
	// Daily detail
	private ScrollView detailView;
	/**
	 * Detail form fields: showDetail and the per-customer list fill them from a report, the
	 * pickers in onClick fill them for a new report, and doNew reads them back into the add or
	 * edit request.
	 */
	private TextView etRiqi;// 时间
	private TextView etObj;// 业务对象
	private TextView txtFollow;// 同行人
	private TextView etDep;// 科室
	private TextView etPos;// 职务
	private TextView etCustomName;// 客户姓名
	private TextView etBrand;// 品牌
	private TextView etDalei;// 品牌大类
	private TextView etXiaolei;// 品牌小类
	private TextView etWorkType;// 工作类型
	private TextView etWorkDetail;// 工作细项
	private TextView etWorkGZ;// 工作规则
	private TextView txtJihua_detail;// 计划细项
	private TextView tv_guanxicd;//关系
	private TextView tv_zhichicd;//支持
	private TextView tv_guanxiupdown;
	private TextView tv_zhichiud;
	private EditText etWorkDetail_shichang;// 工作时长
	private TextView txtDirector;// 主管
	private EditText etReality;// 实际
	private EditText etAdvice;// 指导意见
	private LinearLayout dateView;// 日期选择控件界面
	
	/**
	 * imgPass shows no image while isPass is true and the pass_yes drawable while isPass is false;
	 * its click in onClick flips both together, and passView holds it only in review mode.
	 */
	private ImageView imgPass;
	private LinearLayout ideaView;// 指导意见所在容器
	private LinearLayout passView;// 是否通过所在容器
	
	// Daily list
	private PullToRefreshListView dailyPull;
	/**
	 * Refreshable view of dailyPull; initData and the tab clicks give it exactly one header row
	 * (layoutSearch or view2), so every item position is one more than its dailyList index.
	 */
	private ListView dailyListview;
	private LinearLayout search;// 搜索
	private DailyAdapter dailyAdapter;
	private ContactsEntity entity;
	private List<DailyEntity> dailyList = new ArrayList<DailyEntity>();
	/**
	 * Report currently shown in the detail form; doNew falls back to its ids whenever a pick field
	 * is empty, and addkehuxishulist and addzhichichengdulist read its ratio ids when isNew is
	 * false.
	 */
	private DailyEntity dailyEntity = new DailyEntity();
	/**
	 * Page counter for the own-report list (request role "2"); pageNum_director counts the review
	 * list separately, and both go back to 1 on a header refresh or a new search.
	 */
	private int pageNum = 1;
	private int pageNum_director = 1;// 主管端pageNum
	/**
	 * Review verdict toggled by imgPass and sent with the review request; set from the report's
	 * isPass each time a report is opened.
	 */
	private boolean isPass = true;// 是否审批通过
	/**
	 * True while the form holds a new report: showDetail and the per-customer list click set it
	 * false, both back handlers set it true again, and doNew picks reqDailyAdd or reqDailyEdit
	 * from it.
	 */
	private boolean isNew = true;// 是否是新建
	/**
	 * Position of the opened report in the cache list it came from (main list or per-customer
	 * list); the refresh_edit_* and refresh_isread methods write back to that position.
	 */
	private int index;
	/**
	 * advice_temp and isPass_temp snapshot the review form in doNew just before the request, so
	 * refresh_edit_zg writes back what was sent even if the form changes meanwhile.
	 */
	private String advice_temp;
	private boolean isPass_temp;
	/**
	 * Chooses the contact book shown in the contacts panel: true uses
	 * ContactsLogic.getContactsList, false getContactsList_gs; addkehuxishulist also drops the
	 * relation level when it is false.
	 */
	private boolean isSelLeft = true;
	/**
	 * layoutSearch is the review-list header that launches DailySearchActivity; view2 is the
	 * own-list header with date and customer filters and a search button; initData and the tab
	 * clicks swap them.
	 */
	private View layoutSearch;// 搜索条件
	private View view2;// 搜索条件1
	private Button btnSearch2;
	private DailyEntity dailyEntity2;
	private EditText etSearch;// 搜索
	private ExpandableListView searchListView;// 搜索
	private ListView searchZgListView;// 搜索主管
	private ListView contactsListview;
	private LinearLayout searchLayout;// 搜索结果
	private LinearLayout searchZgLayout;// 搜索结果
	private LinearLayout contactsLayout;
	private LinearLayout linear;
	private ListView jzListview;
	private PullToRefreshListView jzPull;
	private ListView jzListview_daily;
	private LinearLayout kaoLayout;
	private ListView qinListview;
	private ListView kaoListview;
	private RelativeLayout dailylistJzLayout;
	private RelativeLayout jzLayout;
	private LinearLayout paiLayout;
	private LinearLayout checkLayout;
	private LinearLayout qinLayout;
	private TextView txtQin;
	private TextView txtKao;
	/**
	 * Customer filter for own-report queries: reqList sends its business object, department,
	 * position and name, and it is replaced by a fresh instance whenever the filters are cleared.
	 */
	private ContactsEntity contactsEntity = new ContactsEntity();
	private BusObjAdapter contactsAdapter;
	private DailyAdapter jzAdapter_daily;
	private List<ContactsEntity> contactsList = new ArrayList<ContactsEntity>();
	private TextView txtKh;
	private TextView txtGs;
	private EditText etContacts;
	/**
	 * Result lists for the statistics panels: searchList feeds the expandable grouped view and
	 * searchZgList the per-user summary; refresh_Ribaotongji refills both from DailyLogic.
	 */
	private List<DailySearchResultEntity> searchList = new ArrayList<DailySearchResultEntity>();
	private DailySearchAdapter searchAdapter;
	private DailySearchZgAdapter searchZgAdapter;
	private DailyJingzhunAdapter jzAdapter;
	private boolean isSelLeft_pai = true;
	private TextView txtLeft;
	private TextView txtRight;
	private QinlaoAdapter qinAdapter;
	private List<QinlaoEntity> qinList = new ArrayList<QinlaoEntity>();
	private TextView txtMonth_kao;
	private QinlaoAdapter kaoAdapter;
	private List<QinlaoEntity> kaoList = new ArrayList<QinlaoEntity>();
	private List<DailySearchResultEntity2> searchZgList = new ArrayList<DailySearchResultEntity2>();
	private TextView txtMonth;
	private EditText etJz;
	private Button btnJz;
	/**
	 * jzList holds customers found by the lookup search, dailyList2 the reports of the customer
	 * tapped there, paged by pageNum2 with the same total-page rule as the main list.
	 */
	private List<ContactsEntity> jzList = new ArrayList<ContactsEntity>();
	private List<DailyEntity> dailyList2 = new ArrayList<DailyEntity>();
	private int pageNum2 = 1;
	private TextView txtTop;
	
	// 选择日期
	private static int START_YEAR = 1900, END_YEAR = 2100;

	/**
	 * Shared scratch for every picker dialog: arr holds the labels of the picker built last and
	 * size their count; each item listener reads arr[position] before any nested picker replaces
	 * the array.
	 */
	private String[] arr;
	private int size;
	
	/**
	 * Own-list filters in the view2 header: the date text (yyyy-MM-dd from the wheel picker) and
	 * the chosen customer's name.
	 */
	private TextView txtDate2;
	private TextView txtKehu2;
	private Intent intent;
	
	/**
	 * Relation and support ratio options last copied from DataHandle by addkehuxishulist and
	 * addzhichichengdulist; labels are looked up in them by ratio id.
	 */
	private List<DailyRatioEntity> guanxilist = new ArrayList<DailyRatioEntity>();
	private List<DailyRatioEntity> zhichilist = new ArrayList<DailyRatioEntity>();

	// 客户ID
	private String day_address_user_id="";
	// 品类系数
	private String day_first_ratio_id="";
	// 支持程度系数
	private String day_second_ratio_id="";
	// 业务对象系数
	private String day_third_ratio_id="";
	// 职务系数
	private String day_fourth_ratio_id="";
	// 关系程度系数
	private String day_fifth_ratio_id="";
	/**
	 * True while the detail form shows a report opened from a plan rather than from this view's
	 * lists; refresh_edit_* and refresh_isread then skip the caches, and back sends the
	 * plan-return message.
	 */
	private boolean isFromPlan = false;
	/** The tab that was chosen before a report opened from a plan set isSelLeft_director for itself. */
	private boolean isSelLeftBeforePlan = true;
	
	/**
	 * Expandable-list bookkeeping: the group listeners record each group's expanded state in map
	 * and the child count of the last expanded group; linear's click collapses the group at
	 * the_group_expand_position.
	 */
	private int the_group_expand_position = -1;
	private int position_child_count = 0;
	private HashMap<Integer, Boolean> map = new HashMap<Integer, Boolean>();
	
	// 主管日报搜索条件
	private String id = "";
	/**
	 * Director search filters sent by reqList for role "1": refresh_list fills them from a
	 * DailySearchInfo, a header refresh on the review tab empties them, and the layoutSearch click
	 * hands them to DailySearchActivity.
	 */
	private String date = "";
	private String fenzhi = "";
	private String dalei = "";
	private String xiaolei = "";
	private String pinmin = "";
	private String company = "";
	private String worktypeString = "";
	private String workdetail = "";
	
	/**
	 * Each init* below only finds views, builds adapters and attaches listeners; nothing here
	 * reads userInfo or requests data, which waits for initData.
	 */
	public DailyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view3, this);
		
		title = (ScrollForeverTextView) findViewById(R.id.txtTitle);
		
		btnLeft = (Button) findViewById(R.id.btnLeft);
		btnRight = (Button) findViewById(R.id.btnRight);

		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);
		
		checkView = (LinearLayout) findViewById(R.id.check_layout3);
		txtLeft_director = (TextView) findViewById(R.id.top_text_bar33);
		txtRight_staff = (TextView) findViewById(R.id.top_text_bar32);
		txtCenter = (TextView) findViewById(R.id.top_text_bar31);

		// The fixed padding is re-applied after every background change in onClick because setting
		// a background drawable can replace a view's padding with the drawable's own.
		txtLeft_director.setPadding(15, 15, 15, 15);
		txtRight_staff.setPadding(15, 15, 15, 15);
		txtCenter.setVisibility(View.GONE);

		txtLeft_director.setOnClickListener(this);
		txtRight_staff.setOnClickListener(this);
		
		txtLeft_director.setText(R.string.shenheribao);
		txtRight_staff.setText(R.string.woderibao);
		
		initPull();
		initDetail();
		initContactsList();
		initSearch();
		initSearch2();
		initQin();
		initJz();
		initSlidingView();
	}

	/**
	 * The side menu: bgView is a full-screen overlay whose tap closes the menu, and slidingView
	 * gets a listener that only reaches onClick's default branch, so taps on the menu's empty area
	 * are consumed there.
	 */
	private void initSlidingView() {

		bgView = findViewById(R.id.transView);
		bgView.setOnClickListener(this);
		// sliding layout
		slidingView = (LinearLayout) findViewById(R.id.slidingView1);
		slidingView.setOnClickListener(this);
		phbView = (LinearLayout) findViewById(R.id.phbView);
		rbtjView = (LinearLayout) findViewById(R.id.rbtjView);
		jzcxView = (LinearLayout) findViewById(R.id.jzcxView);
		djhView = (LinearLayout) findViewById(R.id.djhView);

		phbView.setOnClickListener(this);
		rbtjView.setOnClickListener(this);
		jzcxView.setOnClickListener(this);
		djhView.setOnClickListener(this);
		
	}
	
	/**
	 * 日报列表相关
	 */
	private void initPull(){
		
		// Builds the main report list with both list headers and their filter widgets; which
		// header is attached is decided later by role and tab.
		dailyPull = (PullToRefreshListView) findViewById(R.id.dailyList);
		dailyListview = dailyPull.getRefreshableView();
		
		layoutSearch = LayoutInflater.from(getContext()).inflate(R.layout.include_search_bar, null);
		search = (LinearLayout) layoutSearch.findViewById(R.id.layoutSearch);
		search.setOnClickListener(this);
		
		// view2 holds the own-list filters: tapping the date opens the wheel picker, tapping the
		// customer opens a personal-contacts picker, and the button runs reqList("2") at page 1.
		view2 = LayoutInflater.from(getContext()).inflate(R.layout.include_search2_daily, null);
		txtDate2 = (TextView) view2.findViewById(R.id.etRiqi2);
		txtKehu2 = (TextView) view2.findViewById(R.id.etKehu2);
		btnSearch2 = (Button) view2.findViewById(R.id.btnSearch2);
		
		txtDate2.setOnClickListener(this);
		txtKehu2.setOnClickListener(this);
		btnSearch2.setOnClickListener(this);
		
		dailyListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Position 0 is the header row, so it is ignored and the rest map one down:
				// tapping the third row (arg2 3) opens dailyList.get(2) and stores index 2.
				if (arg2 > 0) {
					index = arg2 - 1;
					LogUtil.i("===getId==="+dailyList.get(index).getId());
					LogUtil.i("===dailyEntity.isDirector()==="+dailyEntity.isDirector());
					showDetail(dailyList.get(index), arg2,false);
				}
			}
		});
		// Header pull restarts the active list at page 1 and drops its filters first, so the new
		// request is unfiltered; onRefreshComplete runs right away instead of waiting for the
		// response.
		dailyPull.setOnHeaderRefreshListener(new PullToRefreshBase.OnHeaderRefreshListener() {
			
			@Override
			public void onRefresh() {
				// Role "2", and role "1" on the own tab, clear the date, customer and
				// contactsEntity filters and request as "2"; the review tab clears every director
				// filter and the DailySearchInfo instead.
				if (userInfo.getRole().equals("2")) {// 下级
					pageNum = 1;
					
					txtDate2.setText("");
					txtKehu2.setText("");
					contactsEntity = new ContactsEntity();
					
					reqList(userInfo.getRole());
				} else {
					if (isSelLeft_director) {// 主管
						pageNum_director = 1;
						
						id = "";
						date = "";
						fenzhi = "";
						dalei = "";
						xiaolei = "";
						pinmin = "";
						company = "";
						worktypeString = "";
						workdetail = "";

						condition = new  DailySearchInfo();
						
						reqList(userInfo.getRole());
					} else {
						pageNum = 1;
						
						txtDate2.setText("");
						txtKehu2.setText("");
						contactsEntity = new ContactsEntity();
						
						reqList("2");
					}
				}
				dailyPull.onRefreshComplete();
			}
		});
		// Footer pull asks for the next page only when the list is non-empty and its first entry's
		// total page count is above the current page: totalPage 3 with pageNum 2 requests page 3,
		// but with pageNum 3 it shows the no-more toast.
		dailyPull.setOnFooterRefreshListener(new PullToRefreshBase.OnFooterRefreshListener() {
			
			@Override
			public void onRefresh() {
				if (userInfo.getRole().equals("2")) {// 下级
					if (dailyList != null && dailyList.size() != 0
							&& dailyList.get(0).getTotalPage() > pageNum) {
						pageNum++;
						reqList(userInfo.getRole());
					} else {
						LayoutUtil.toast(R.string.meiyougengduoshuju);
					}
				} else {
					if (isSelLeft_director) {// 主管
						if (dailyList != null && dailyList.size() != 0
								&& dailyList.get(0).getTotalPage() > pageNum_director) {
							pageNum_director++;
							reqList(userInfo.getRole());
						} else {
							LayoutUtil.toast(R.string.meiyougengduoshuju);
						}
					} else {
						if (dailyList != null && dailyList.size() != 0
								&& dailyList.get(0).getTotalPage() > pageNum) {
							pageNum++;
							reqList("2");
						} else {
							LayoutUtil.toast(R.string.meiyougengduoshuju);
						}
					}
				}
				dailyPull.onRefreshComplete();
			}
		});
	}
	
	/**
	 * 点击日报弹出查看日报的信息详情
	 * @param dailyEntity
	 * @param arg2
	 * @param isFromPlan   是点击计划内工作产生的日报，还是点击新建日报
	 */
	public void showDetail(DailyEntity dailyEntity,int arg2,boolean isFromPlan){
		// Opening a report clears every pick from the previous form, so doNew's edit path falls
		// back to this report's own brand, category, work and plan ids until the user picks new
		// ones.
		this.isFromPlan = isFromPlan;
		
		isNew = false;
		
		this.dailyEntity = dailyEntity;
		
		clearPicks();
		
		// For a report opened from a plan, the current tab is saved and isSelLeft_director follows
		// the report's isDirector, so the own-or-review branch below matches the report; both back
		// handlers restore the saved tab.
		if(isFromPlan){
			isSelLeftBeforePlan = isSelLeft_director;
			if(dailyEntity.isDirector()){
				isSelLeft_director = true;
			}else{
				isSelLeft_director = false;
			}
		}
		
		detailView.smoothScrollTo(0, 0);
		detailView.setVisibility(View.VISIBLE);
		title.setText(R.string.ribaoxiangqing);
		btnLeft.setText(R.string.back);
		btnRight.setText(R.string.baocun);
		
		LogUtil.i("==查看日报详情==");
		// 赋值
		ideaView.setVisibility(View.VISIBLE);
		
		// The reviewer's name appears with a fixed prefix only when present; otherwise the label
		// is cleared so the previous report's name does not remain.
		if(!StringUtil.isStringEmpty(dailyEntity.getDirectorName())){
			txtDirector.setText("来自 "+dailyEntity.getDirectorName());
		}else{
			txtDirector.setText("");
		}
		btnLeft.setVisibility(View.VISIBLE);
		etRiqi.setText(dailyEntity.getDateTime());
		txtFollow.setText(dailyEntity.getFellow());
		etCustomName.setText(dailyEntity.getCustomerName());
		// The report stores ids; each StringUtil lookup turns an id into the display name that the
		// edit path later turns back into an id with the matching get*Id call.
		etObj.setText(StringUtil.getBusinessObjName(dailyEntity.getObj()));
		etDep.setText(StringUtil.getDepName(dailyEntity.getDepId()));
		etPos.setText(StringUtil.getPosName(dailyEntity.getPosId()));
		etBrand.setText(StringUtil.getBrandName(dailyEntity.getBrandId()));
		etDalei.setText(StringUtil.getBrandLargeName(dailyEntity.getBrand_largeId()));
		etXiaolei.setText(StringUtil.getBrandSmallName(dailyEntity.getBrand_smallId()));
		etWorkType.setText(StringUtil.getWorkTypeName(dailyEntity.getWorkTypeId()));
		// The work-detail label has the form name-score分, for example "Visit-5分"; refresh_edit_ge
		// later splits this exact text at the first dash to recover the name and the score "5".
		etWorkDetail.setText(StringUtil.getWorkDetailName(dailyEntity.getWorkDetailId())+"-"+dailyEntity.getScore()+"分");
		etWorkGZ.setText(StringUtil.getWorkDetailGuize(dailyEntity.getWorkDetailId()));
		
		etWorkDetail_shichang.setText(dailyEntity.getDay_work_time());
		txtJihua_detail.setText(dailyEntity.getJihuaContent());
		etReality.setText(dailyEntity.getReality());

		// Must run after dailyEntity is assigned, because showupdown reads the relation and
		// support deltas from that field.
		showupdown();
		
		etAdvice.setText(dailyEntity.getAdvice());
		
		boolean pastEditLimit=false;
		
		// The edit limit uses today's date from StringUtil and the business's limit from the local
		// update table, not the dailyStandard value that doNew sends with save requests.
		StringBuffer sb = StringUtil.getNowDate();// 日报是否已超出可修改的天数
		// The report is locked once the value from StringUtil.getDifferenceDay, taken between the
		// report date and today, exceeds the business's daily limit from the local table. For
		// example, a difference of 5 with a limit of 3 sets pastEditLimit. The limit string goes through
		// Integer.valueOf, which throws NumberFormatException if it is not numeric.
		if(StringUtil.getDifferenceDay(etRiqi.getText().toString(), sb.toString(), "yyyyMMdd")>Integer.valueOf(manager.getTableUpdateInfo(userInfo.getBusinessId()).getBus_daily_standard())){
			pastEditLimit = true;
		}

		LogUtil.i("=isSelLeft="+isSelLeft_director);
		// Own-report mode for role "2", or role "1" on the own tab: the report stays editable only
		// while it has no advice and is within the edit limit; in that case the save button shows
		// and the advice box hides.
		if(userInfo.getRole().equals("2")||(userInfo.getRole().equals("1")&&!isSelLeft_director)){// 下级
			
			if(StringUtil.isStringEmpty(etAdvice.getText().toString())&&!pastEditLimit){
				btnRight.setVisibility(View.VISIBLE);
				ideaView.setVisibility(View.GONE);
				etRiqi.setClickable(true);
				txtFollow.setClickable(true);
				etCustomName.setClickable(true);
				etBrand.setClickable(true);
				etWorkType.setClickable(true);
				// A report already linked to plan content keeps its plan field locked, so only an
				// unlinked report can be attached to a plan item here.
				if(StringUtil.isStringEmpty(txtJihua_detail.getText().toString())){
					txtJihua_detail.setClickable(true);
				}else{
					txtJihua_detail.setClickable(false);
				}
				tv_zhichicd.setClickable(true);
				tv_guanxicd.setClickable(true);
				etReality.setClickable(true);
				etReality.setFocusable(true);
				etReality.setFocusableInTouchMode(true);
				etReality.setPressed(true);
				etAdvice.setFocusable(true);
				etAdvice.setFocusableInTouchMode(true);
				etAdvice.setClickable(true);
				etAdvice.setPressed(true);
			}else{
				ideaView.setVisibility(View.VISIBLE);
				btnRight.setVisibility(View.GONE);
				etRiqi.setClickable(false);
				txtFollow.setClickable(false);
				etCustomName.setClickable(false);
				etBrand.setClickable(false);
				etWorkType.setClickable(false);
				txtJihua_detail.setClickable(false);
				tv_guanxicd.setClickable(false);
				tv_zhichicd.setClickable(false);
				etReality.setClickable(false);
				etReality.setFocusable(false);
				etReality.setPressed(false);
				etAdvice.setFocusable(false);
				etAdvice.setClickable(false);
				etAdvice.setPressed(false);
			}
			
			// The pass toggle belongs to review only, so it is hidden in both own-report cases.
			passView.setVisibility(View.GONE);
		} else {
			// Review mode: every report field is locked and only the advice box and the pass
			// toggle can stay active, depending on the reply time below.
			etRiqi.setClickable(false);
			txtFollow.setClickable(false);
			etCustomName.setClickable(false);
			etBrand.setClickable(false);
			etWorkType.setClickable(false);
			txtJihua_detail.setClickable(false);
			tv_guanxicd.setClickable(false);
			tv_zhichicd.setClickable(false);
			etReality.setClickable(false);
			etReality.setFocusable(false);
			etReality.setPressed(false);
			// 主管
			passView.setVisibility(View.VISIBLE);
			// The toggle mirrors the report's stored verdict, and isPass is reset from it so an
			// earlier toggle does not carry over to this report.
			if (dailyEntity.isPass()) {
				imgPass.setImageBitmap(null);
				isPass = true;
			} else {
				imgPass.setImageResource(R.drawable.pass_yes);
				isPass = false;
			}
			
			// A stored reply time locks the review; refresh_edit_zg stamps one on the cached entry
			// after a review submitted from the review list, so reopening that report lands in
			// this branch.
			if(StringUtil.isStringEmpty(dailyEntity.getReplyTime())==false){
				// 已回复，指导意见不可编辑
				btnRight.setVisibility(View.GONE);
				imgPass.setClickable(false);
				etAdvice.setFocusable(false);
				etAdvice.setClickable(false);
				etAdvice.setPressed(false);
			}else{
				imgPass.setClickable(true);
				btnRight.setVisibility(View.VISIBLE);
				etAdvice.setFocusable(true);
				etAdvice.setFocusableInTouchMode(true);
				etAdvice.setClickable(true);
				etAdvice.setPressed(true);
			}
			
			// Opening an unread report in review mode sends a read mark; refresh_isread is the
			// method that marks the cached entry at index as read.
			if (dailyEntity.isRead() == false) {
				LogUtil.i("==dailyEntity.isRead()==" + dailyEntity.isRead());
				AYTRequestUtil.getIns().reqDailyRead_zg(dailyEntity.getId(),
						true, (SlidingActivity) getContext());
			}
		}
		
		// An empty customer id skips the relation lookup and shows a no-match text instead;
		// getDay_address_user_id must not return null, since equals is called on it.
		day_address_user_id = dailyEntity.getDay_address_user_id();
		if(!dailyEntity.getDay_address_user_id().equals("")){//获取关系程度
			KehuRatio(dailyEntity.getDay_address_user_id());
		}else{
			tv_guanxicd.setText("该客户无法匹配");
		}

		LogUtil.i("===getDay_address_user_id==="+dailyEntity.getDay_address_user_id());
		LogUtil.i("==getDay_fifth_ratio_value=="+dailyEntity.getDay_fifth_ratio_value()+
				"==getDay_second_ratio_value=="+dailyEntity.getDay_second_ratio_value()+
				"==getDay_second_ratio_id=="+dailyEntity.getDay_second_ratio_id());
		
		// The support lookup runs for every report, keyed by its small category id, and refreshes
		// the support ratio options for this form.
		ChanpinRatio(dailyEntity.getBrand_smallId());//获取支持程度
		LogUtil.i("===getBrand_smallId==="+dailyEntity.getBrand_smallId());
	}
	
	/**
	 * 查询客户匹配系数
	 */
	private void KehuRatio(String Day_address_user_id){
		// Requests relation ratio options for the business and customer id; called when a report
		// opens and when a contact is picked in the contacts panel.
		AYTRequestUtil.getIns().reqDailyRatioFifth(userInfo.getBusinessId(),
				Day_address_user_id,
				(SlidingActivity) getContext());
	}

	/**
	 * 查询产品匹配系数
	 */
	private void ChanpinRatio(String Brand_smallId){
		// Requests support ratio options for the business and small category id; called when a
		// report opens and when a small category is picked in the brand picker.
		AYTRequestUtil.getIns().reqDailyRatioSecond(userInfo.getBusinessId(),
				Brand_smallId,
				(SlidingActivity) getContext());
	}
	
	/**
	 * Shows the report's stored relation and support deltas next to their levels: positive values
	 * as "+n" in red, negative ones as "-n" in green (for example -2 shows "-2"), and zero as
	 * empty text.
	 */
	private void showupdown(){
		int guanxin=dailyEntity.getDay_fifth_ratio_value();
		if(guanxin>0)
		{
			tv_guanxiupdown.setText("+"+guanxin);
			tv_guanxiupdown.setTextColor(Color.RED);
		}
		else if(guanxin<0)
			{
			tv_guanxiupdown.setText(""+guanxin);
			tv_guanxiupdown.setTextColor(Color.GREEN);
			}
		else if(guanxin==0)
		{

			tv_guanxiupdown.setText("");
		}
		int zhichiudn=dailyEntity.getDay_second_ratio_value();
		if(zhichiudn>0)
		{
			tv_zhichiud.setText("+"+zhichiudn);
			tv_zhichiud.setTextColor(Color.RED);
		}
		else if(zhichiudn<0)
			{
			tv_zhichiud.setText(""+zhichiudn);
			tv_zhichiud.setTextColor(Color.GREEN);
			}
		else if(zhichiudn==0)
		{

			tv_zhichiud.setText("");
		}

	}
	
	/**
	 * 日报详细页相关
	 */
	private void initDetail(){
		
		// Only the date, companion, customer, brand, work type, plan and the two ratio views get
		// onClick; object, department and position are filled from the picked contact, and
		// ideaView and detailView listeners only reach the default branch.
		detailView = (ScrollView) findViewById(R.id.daily_detail_view);
		detailView.setOnClickListener(this);
		
		etRiqi = (TextView) findViewById(R.id.etRiqi_detail);
		etObj = (TextView) findViewById(R.id.etObj_detail);
		txtFollow = (TextView) findViewById(R.id.txtFollow_detail);
		etDep = (TextView) findViewById(R.id.etDep_detail);
		etPos = (TextView) findViewById(R.id.etPos_detail);
		etCustomName = (TextView) findViewById(R.id.etCustomerName_detail);
		etBrand = (TextView) findViewById(R.id.etBrand_detail);
		etDalei = (TextView) findViewById(R.id.etDalei_detail);
		etXiaolei = (TextView) findViewById(R.id.etXiaolei_detail);
		etWorkType = (TextView) findViewById(R.id.etWorkType_detail);
		etWorkDetail = (TextView) findViewById(R.id.etWorkDetail_detail);
		etWorkGZ = (TextView) findViewById(R.id.etWorkDetail_gz_detail);
		txtJihua_detail = (TextView) findViewById(R.id.etJihua_detail_detail);
		etWorkDetail_shichang = (EditText) findViewById(R.id.etWorkDetail_shichang);
		txtJihua_detail.setOnClickListener(this);
		etReality = (EditText) findViewById(R.id.etReality_detail);
		etAdvice = (EditText) findViewById(R.id.etAdvice_detail);
		txtDirector = (TextView) findViewById(R.id.txtDirector);
		
		etRiqi.setOnClickListener(this);
		txtFollow.setOnClickListener(this);
		etCustomName.setOnClickListener(this);
		etBrand.setOnClickListener(this);
		etWorkType.setOnClickListener(this);
		
		ideaView = (LinearLayout) findViewById(R.id.ideaView);
		ideaView.setOnClickListener(this);
		passView = (LinearLayout) findViewById(R.id.isPassView);
		imgPass = (ImageView) findViewById(R.id.imgPass);
		imgPass.setOnClickListener(this);
		
		// A tap on the picker container outside its wheels closes the picker through onClick's
		// dateView case.
		dateView = (LinearLayout) findViewById(R.id.dateView);
		dateView.setOnClickListener(this);
		
		tv_guanxicd = (TextView) findViewById(R.id.tv_guanxicd);
		tv_guanxicd.setOnClickListener(this);
		tv_zhichicd = (TextView) findViewById(R.id.tv_zhichicd);
		tv_zhichicd.setOnClickListener(this);
		
		tv_guanxiupdown = (TextView) findViewById(R.id.tv_guanxiupdown);
		tv_zhichiud = (TextView) findViewById(R.id.tv_zhichiud);
	}
	
	/**
	 * 联系人列表
	 */
	private void initContactsList(){
		
		// The contacts panel: a filter box, two book tabs and a list; picking a row fills the
		// customer fields of the detail form and closes the panel.
		contactsLayout = (LinearLayout) findViewById(R.id.contactsLayout);
		contactsLayout.setOnClickListener(this);
		
		// This search label only shows a toast; filtering actually happens in the text watcher
		// below as the user types.
		TextView tv_search = (TextView) findViewById(R.id.tv_search);
		tv_search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				LayoutUtil.toast("搜索");
			}
		});
		
		etContacts = (EditText) findViewById(R.id.etContacts);
		etContacts.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				// Each edit rebuilds contactsList from the book chosen by isSelLeft: empty text
				// gives the whole book, any other text gives StringUtil's name-or-first filter for
				// that book.
				if (StringUtil.isStringEmpty(etContacts.getText().toString())) {
					contactsList.clear();
					if (isSelLeft) {
						contactsList.addAll(ContactsLogic.getIns()
								.getContactsList());
					} else {
						contactsList.addAll(ContactsLogic.getIns()
								.getContactsList_gs());
					}
					contactsAdapter.notifyDataSetChanged();
				} else {
					contactsList.clear();
					
					if(isSelLeft){
						contactsList.addAll(StringUtil.getContactsListByNameOrFirst(etContacts.getText().toString()));
					}else{
						contactsList.addAll(StringUtil.getContactsListGsByNameOrFirst(etContacts.getText().toString()));
					}
					
					contactsAdapter.notifyDataSetChanged();
				}
			}
		});
		txtKh = (TextView) findViewById(R.id.top_text_bar1);
		txtGs = (TextView) findViewById(R.id.top_text_bar2);

		txtKh.setOnClickListener(this);
		txtGs.setOnClickListener(this);

		txtKh.setText(R.string.kehutongxunlu);
		txtGs.setText(R.string.gongsitongxunlu);

		txtGs.setPadding(15, 15, 15, 15);
		txtKh.setPadding(15, 15, 15, 15);
		contactsListview = (ListView) findViewById(R.id.contactsListview);
		// The mode argument is read once here, and isSelLeft starts true, so the adapter is built
		// with 0; switching books later only changes the list contents.
		contactsAdapter = new BusObjAdapter(getContext(), contactsList,
				isSelLeft ? 0 : 2);
		contactsListview.setAdapter(contactsAdapter);
		contactsListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				
				// Picking a contact sets the customer id and requests its relation ratios before
				// filling the name, object, department and position fields from the same entry.
				day_address_user_id=contactsList.get(arg2).getId();
				LogUtil.i("=contactsList.get(arg2).getId()=day_address_user_id="+contactsList.get(arg2).getId());
				KehuRatio(day_address_user_id);
				
				etCustomName.setText(contactsList.get(arg2).getName());
				etObj.setText(StringUtil.getBusinessObjName(contactsList.get(arg2).getBusObjId()));
				etDep.setText(StringUtil.getDepName(contactsList.get(arg2).getDepId()));
				etPos.setText(StringUtil.getPosName(contactsList.get(arg2).getPosId()));
				// The business object and position of the contact decide the third and fourth
				// ratio ids sent with the report.
				setLayoutSearchThirdRatio(contactsList.get(arg2).getBusObjId());
				setLayoutSearchFouthRatio(contactsList.get(arg2).getPosId());
				LogUtil.i("==isSelLeft=="+isSelLeft);
				// doBack closes the contacts panel here, because it is the first branch that
				// matches while no date picker is open.
				doBack();
			}
		});
	}
	
	/**
	 * 日报搜索结果相关
	 */
	private void initSearch(){
		// Grouped statistics results; linear is an extra bar that hides when any group collapses
		// or when it is tapped.
		linear = (LinearLayout) findViewById(R.id.linear);
		txtTop = (TextView) findViewById(R.id.txtTop);
		searchLayout = (LinearLayout) findViewById(R.id.daily_search_view);
		searchLayout.setOnClickListener(this);
		searchListView = (ExpandableListView) findViewById(R.id.searchList);
		searchAdapter = new DailySearchAdapter(getContext(), searchList);
		searchListView.setAdapter(searchAdapter);
		searchListView.setGroupIndicator(null);
		// Expanding a group records its child count and marks it expanded in map; collapsing marks
		// it false and hides linear.
		searchListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			
			@Override
			public void onGroupExpand(int groupPosition) {
				position_child_count = searchAdapter
						.getChildrenCount(groupPosition);
				map.put(groupPosition, true);
			}
		});
		searchListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
			
			@Override
			public void onGroupCollapse(int groupPosition) {
				if(linear.getVisibility()==View.VISIBLE){
					linear.setVisibility(View.GONE);
				}
				map.put(groupPosition, false);
			}
		});
		linear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				linear.setVisibility(View.GONE);
				searchListView.collapseGroup(the_group_expand_position);
			}
		});
		
		// The groups are expanded by index here and again after every refill in
		// refresh_Ribaotongji, because the adapter is given new contents each time.
		for(int i=0;i<searchAdapter.getGroupCount();i++){
			searchListView.expandGroup(i);
		}
	}
	
	/**
	 * 搜索主管日报结果相关
	 */
	private void initSearch2(){
		// Per-user statistics summary; tapping a user opens the grouped results for that user on
		// top of it.
		searchZgLayout = (LinearLayout) findViewById(R.id.daily_search_view_zg);
		searchZgLayout.setOnClickListener(this);
		txtMonth = (TextView) findViewById(R.id.txtMonth);
		searchZgListView = (ListView) findViewById(R.id.searchList_zg);
		searchZgAdapter = new DailySearchZgAdapter(getContext(), searchZgList);
		searchZgListView.setAdapter(searchZgAdapter);
		searchZgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				searchLayout.setVisibility(View.VISIBLE);
				MyAnimationUtil.animationRightIn(searchLayout, 500);
				title.setText(StringUtil.getUserNameById(searchZgList.get(arg2).getUserId()));
				// The second result list is cleared before asking for this user's statistics;
				// refresh_Ribaotongji calls getData only when that list has entries, and because
				// searchLayout is already visible it only refills the grouped list.
				DailyLogic.getIns().getResultList2().clear();
				AYTRequestUtil.getIns().reqDailyStatByGr(
						searchZgList.get(arg2).getUserId(), true,
						(SlidingActivity) getContext());
			}
		});
	}
	
	/**
	 * 排行榜相关
	 */
	private void initQin(){
		
		// Ranking panel with two tabs: qinLayout and kaoLayout are swapped by txtQin and txtKao,
		// and refresh_Paihang fills whichever one isSelLeft_pai selects.
		paiLayout = (LinearLayout) findViewById(R.id.qinlaoView);
		paiLayout.setOnClickListener(this);
		
		checkLayout = (LinearLayout) findViewById(R.id.check_layout2);
		checkLayout.setOnClickListener(this);
		txtQin = (TextView) findViewById(R.id.top_text_bar21);
		txtKao = (TextView) findViewById(R.id.top_text_bar22);
		txtQin.setOnClickListener(this);
		txtKao.setOnClickListener(this);
		
		txtQin.setText(R.string.qinlaobang);
		txtKao.setText(R.string.kaoqinbang);
		txtKao.setPadding(15, 15, 15, 15);
		txtQin.setPadding(15, 15, 15, 15);
		
		qinLayout = (LinearLayout) findViewById(R.id.qinlao_layout);
		qinLayout.setOnClickListener(this);
		txtLeft = (TextView) findViewById(R.id.txtLeft);
		txtRight = (TextView) findViewById(R.id.txtRight);
		
		qinListview = (ListView) findViewById(R.id.qinlaoList);
		qinAdapter = new QinlaoAdapter(getContext(), qinList);
		qinListview.setAdapter(qinAdapter);
		
		kaoLayout = (LinearLayout) findViewById(R.id.kaoqin_layout);
		kaoLayout.setOnClickListener(this);
		txtMonth_kao = (TextView) findViewById(R.id.txtMonth_kaoqin);
		kaoListview = (ListView) findViewById(R.id.kaoqinList);
		kaoAdapter = new QinlaoAdapter(getContext(), kaoList);
		kaoListview.setAdapter(kaoAdapter);
	}
	
	/**
	 * 精准列表初始化
	 */
	private void initJz(){
		// Customer lookup: btn_jz searches by name, refresh_Jz fills jzList, and tapping a
		// customer loads that customer's reports into dailylist_jz.
		jzLayout = (RelativeLayout) findViewById(R.id.jingzhunView);
		jzLayout.setOnClickListener(this);
		etJz = (EditText) findViewById(R.id.et_jz);
		btnJz = (Button) findViewById(R.id.btn_jz);
		btnJz.setOnClickListener(this);
		jzListview = (ListView) findViewById(R.id.list_jz);
		jzAdapter = new DailyJingzhunAdapter(getContext(), jzList);
		jzListview.setAdapter(jzAdapter);
		jzListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The tapped customer is kept in entity because every later page request from
				// jzPull rebuilds its query from the same fields.
				entity = jzList.get(arg2);
				reqJzDailyList();
			}
		});
		dailylistJzLayout = (RelativeLayout) findViewById(R.id.dailylist_jz);
		dailylistJzLayout.setOnClickListener(this);
		jzPull = (PullToRefreshListView) findViewById(R.id.list_jz_pull);
		jzListview_daily = jzPull.getRefreshableView();
		jzAdapter_daily = new DailyAdapter(getContext(), dailyList2, 1);
		jzListview_daily.setAdapter(jzAdapter_daily);
		// No header row is added to this list, so arg2 indexes dailyList2 directly and becomes
		// index for refresh_edit_zg and refresh_isread.
		jzListview_daily.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// This path always opens the report in review form, whatever the role or tab;
				// unlike showDetail, it locks the review when advice text is present, not when a
				// reply time is set.
				detailView.smoothScrollTo(0, 0);
				index = arg2;
				dailyEntity = dailyList2.get(arg2);
				isNew = false;
				// Only the plan pick is cleared here, so a review saved from this form sends the
				// report's week id unless a plan is picked again.
				str_jihuaId = "";
				detailView.setVisibility(View.VISIBLE);
				MyAnimationUtil.animationRightIn(detailView, 500);
				title.setText(R.string.ribaoxiangqing);
				btnRight.setText(R.string.baocun);
				// 赋值
				ideaView.setVisibility(View.VISIBLE);
				
				etRiqi.setText(dailyEntity.getDateTime());
				etObj.setText(StringUtil.getBusinessObjName(dailyEntity.getObj()));
				etDep.setText(StringUtil.getDepName(dailyEntity.getDepId()));
				etPos.setText(StringUtil.getPosName(dailyEntity.getPosId()));
				etCustomName.setText(dailyEntity.getCustomerName());
				etBrand.setText(StringUtil.getBrandName(dailyEntity.getBrandId()));
				etDalei.setText(StringUtil.getBrandLargeName(dailyEntity.getBrand_largeId()));
				etXiaolei.setText(StringUtil.getBrandSmallName(dailyEntity.getBrand_smallId()));
				etWorkType.setText(StringUtil.getWorkTypeName(dailyEntity.getWorkTypeId()));
				etWorkDetail.setText(StringUtil.getWorkDetailName(dailyEntity.getWorkDetailId())
						+"-"+dailyEntity.getScore()+"分");
				etWorkGZ.setText(StringUtil.getWorkDetailGuize(dailyEntity.getWorkDetailId()));
				
				etWorkDetail_shichang.setText(dailyEntity.getDay_work_time());
				txtJihua_detail.setText(dailyEntity.getJihuaContent());
				etReality.setText(dailyEntity.getReality());

				if(!StringUtil.isStringEmpty(dailyEntity.getDirectorName())){
					txtDirector.setText("来自 "+dailyEntity.getDirectorName());
				}else{
					txtDirector.setText("");
				}
				etAdvice.setText(dailyEntity.getAdvice());

				txtFollow.setText(dailyEntity.getFellow());

				// The report's own relation and support levels come back in 10102/10101, as in showDetail.
				KehuRatio(dailyEntity.getDay_address_user_id());
				// Both ratio requests run unconditionally here, including for an empty customer
				// id, unlike showDetail, which checks the id first.
				ChanpinRatio(dailyEntity.getBrand_smallId());
				
				tv_guanxicd.setClickable(false);
				tv_zhichicd.setClickable(false);
				
				etRiqi.setClickable(false);
				txtFollow.setClickable(false);
				etCustomName.setClickable(false);
				etBrand.setClickable(false);
				etWorkType.setClickable(false);
				txtJihua_detail.setClickable(false);
				etReality.setClickable(false);
				etReality.setFocusable(false);
				etReality.setPressed(false);
				passView.setVisibility(View.VISIBLE);
				// The toggle and isPass are reset from the report's stored verdict, the same way
				// showDetail does.
				if(dailyEntity.isPass()){
					imgPass.setImageBitmap(null);
					isPass = true;
				}else{
					imgPass.setImageResource(R.drawable.pass_yes);
					isPass = false;
				}
				
				if(StringUtil.isStringEmpty(dailyEntity.getAdvice())==false){
					// 有意见，指导意见不可编辑
					btnRight.setVisibility(View.GONE);
					imgPass.setClickable(false);
					etAdvice.setFocusable(false);
					etAdvice.setClickable(false);
					etAdvice.setPressed(false);
				}else{
					imgPass.setClickable(true);
					btnRight.setVisibility(View.VISIBLE);
					etAdvice.setFocusable(true);
					etAdvice.setFocusableInTouchMode(true);
					etAdvice.setClickable(true);
					etAdvice.setPressed(true);
				}
				
				if(dailyEntity.isRead()==false){
					AYTRequestUtil.getIns().reqDailyRead_zg(dailyList2.get(arg2).getId(), false, (SlidingActivity) getContext());
				}
			}
		});
		
		// Header pull restarts the customer's reports at page 1; the footer pull advances pageNum2
		// only while dailyList2's first entry reports more pages.
		jzPull.setOnHeaderRefreshListener(new PullToRefreshBase.OnHeaderRefreshListener() {
			
			@Override
			public void onRefresh() {
				pageNum2 = 1;
				reqJzDailyList();
				jzPull.onRefreshComplete();
			}
		});
		jzPull.setOnFooterRefreshListener(new PullToRefreshBase.OnFooterRefreshListener() {
			
			@Override
			public void onRefresh() {
				if (dailyList2 != null && dailyList2.size() != 0
						&& dailyList2.get(0).getTotalPage() > pageNum2) {
					pageNum2++;
					reqJzDailyList();
				} else {
					LayoutUtil.toast(R.string.meiyougengduoshuju);
				}
				jzPull.onRefreshComplete();
			}
		});
	}

	/**
	 * Needs entity to be set by a customer tap first; sends the role, business and the customer's
	 * name, object, department and position with the current pageNum2.
	 */
	private void reqJzDailyList(){
		AYTRequestUtil.getIns().reqDailyListCustomerByDirector(userInfo.getRole(),
				userInfo.getBusinessId(), entity.getName(),
				entity.getBusObjId(), entity.getDepId(), entity.getPosId(),
				pageNum2, true, (SlidingActivity) getContext());
	}
	/**
	 * Set by initData: manager reads the local tables, userInfo supplies role, ids and business,
	 * and dailyStandard is sent with every add or edit request.
	 */
	private SQLiteDataBaseManager manager;
	private UserInfo userInfo;
	private String busId;
	private String dailyStandard;
	/**
	 * 初始化本地信息
	 */
	public void initData(){
		// Loads each of the business's local tables through the manager; the labels and pickers
		// here later read these values from DataHandle and StringUtil.
		manager = new SQLiteDataBaseManager(getContext());
		userInfo = DataHandle.getIns().getUserInfo();
		busId = userInfo.getBusinessId();
		manager.getTableUpdateInfo(busId);
		manager.getBusinessObjList(busId);
		manager.getDepartmentList(busId);
		manager.getPositionList(busId);
		manager.getBrandList(busId);
		manager.getBrandBigList(busId);
		manager.getBrandSmallList(busId);
		manager.getWorkTypeList(busId);
		manager.getWorkDetailList(busId);
		dailyStandard = DataHandle.getIns().getSyncEntity().getBus_daily_standard();
		
		// Both contact books are requested only when their cached list is missing or empty, so
		// repeated calls do not reload them.
		if (ContactsLogic.getIns().getContactsList_gs() == null
				|| ContactsLogic.getIns().getContactsList_gs().size() == 0) {
			AYTRequestUtil.getIns().reqContactsList_gs(userInfo.getBusinessId(), false, (SlidingActivity) getContext());
		}
		if (ContactsLogic.getIns().getContactsList() == null
				|| ContactsLogic.getIns().getContactsList().size() == 0) {
			AYTRequestUtil.getIns().reqContactsList_gr(userInfo.getId(), false, (SlidingActivity) getContext());
		}
		// The title is empty only before the first setup, and this block sets it, so buttons,
		// tabs, header and adapter are built once; later calls only reload the local tables and
		// contact books.
		if(StringUtil.isStringEmpty(title.getText().toString())){
			btnLeft.setVisibility(View.VISIBLE);
			btnLeft.setText(R.string.gengduo);
			btnRight.setVisibility(View.VISIBLE);
			
			// Role "1" starts on the review tab: a cached review list is shown at once without a
			// request, and the right button is hidden because the tab pair replaces it.
			if (userInfo.getRole().equals("1")) {// 主管
				
				jzcxView.setVisibility(View.VISIBLE);
				if (DailyLogic.getIns().getDailyList_director() != null
						&& DailyLogic.getIns().getDailyList_director().size() != 0) {
					refresh();
				} else {
					reqList(userInfo.getRole());
				}
				checkView.setVisibility(View.VISIBLE);
				title.setText(R.string.ribaoguanli);
				btnRight.setVisibility(View.GONE);
				
				dailyAdapter = new DailyAdapter(getContext(), dailyList, 1);
				// The other header is removed before this one is added, so the list always has one
				// header row, which the item click's arg2 - 1 offset depends on.
				dailyListview.removeHeaderView(view2);
				dailyListview.addHeaderView(layoutSearch);
				dailyListview.setAdapter(dailyAdapter);
			} else {// 员工
				
				// Any other role gets the own list with the view2 filter header, list mode 2 and a
				// write-report button; the lookup entry in the menu is hidden.
				jzcxView.setVisibility(View.GONE);
				if (DailyLogic.getIns().getDailyList() != null
						&& DailyLogic.getIns().getDailyList().size() != 0) {
					refresh();
				} else {
					reqList(userInfo.getRole());
				}

				checkView.setVisibility(View.GONE);
				
				title.setText(R.string.ribaoguanli);
				btnRight.setText(R.string.xieribao);
				
				dailyAdapter = new DailyAdapter(getContext(), dailyList, 2);
				dailyListview.removeHeaderView(layoutSearch);
				dailyListview.addHeaderView(view2);
				dailyListview.setAdapter(dailyAdapter);
			}
		}
	}
	
	/**
	 * 请求日报列表数据
	 * @param role 1主管  2下属
	 */
	public void reqList(String role){
		// Role "1" sends every director filter with pageNum_director; every other value sends the
		// own filters with pageNum, and the date text loses its dashes, so "yyyy-MM-dd" becomes
		// "yyyyMMdd".
		if (role.equals("1")) {// 主管
			
			AYTRequestUtil.getIns().reqDailyList_zg(userInfo.getId(),
					role,
					userInfo.getBusinessId(), id, fenzhi, date, dalei, xiaolei, pinmin, company, worktypeString, workdetail, pageNum_director, true,
					(SlidingActivity) getContext(), role);
		} else {// 员工
			AYTRequestUtil.getIns().reqDailyList_gr(userInfo.getId(),
					userInfo.getBusinessId(), 
					txtDate2.getText().toString().replace("-", ""),
					contactsEntity.getBusObjId(), contactsEntity.getDepId(), 
					contactsEntity.getPosId(), contactsEntity.getName(), 
					pageNum, true,
					(SlidingActivity) getContext(), role);
		}
	}

	/**
	 * Last director search; kept so the layoutSearch click can prefill DailySearchActivity, and
	 * replaced with an empty one by a header refresh on the review tab.
	 */
	private DailySearchInfo condition;
	/**
	 * Applies a director search at page 1: getUserInfo, getDalei, getXiaolei and getPinmin must be
	 * non-null, while company, work type and work detail fall back to empty strings.
	 */
	public void refresh_list(final DailySearchInfo condition) {

		pageNum_director = 1;

		this.condition = condition;
		id = condition.getUserInfo().getId();
		date = condition.getDate();
		fenzhi = condition.getFenzhi();
		dalei = condition.getDalei().getId();
		xiaolei = condition.getXiaolei().getId();
		pinmin = condition.getPinmin().getId();
		company = condition.getCompany()==null?"":condition.getCompany().getId();
		worktypeString = condition.getWorktype()==null?"":condition.getWorktype().getId();
		workdetail = condition.getWorkdetail()==null?"":condition.getWorkdetail().getId();
		
		reqList("1");
	}
	
	/**
	 * Reloads the own list from page 1 with its current filters.
	 */
	public void refresh_new() {
		pageNum = 1;
		reqList("2");
	}
	
	/**
	 * Writes the saved form back into DailyLogic's own-report cache at index and recopies the
	 * cache into dailyList, so the row updates without a reload; a plan report is skipped because
	 * index does not point into the cache.
	 */
	public void refresh_edit_ge(){
		if(!isFromPlan){
			dailyEntity2 = DailyLogic.getIns().getDailyList().get(index);

			dailyEntity2.setDateTime(etRiqi.getText().toString().replace("-", ""));
			dailyEntity2.setFellow(txtFollow.getText().toString());
			dailyEntity2.setObj(StringUtil.GetBusinessObjId(etObj.getText().toString()));
			dailyEntity2.setCustomerName(etCustomName.getText().toString());
			dailyEntity2.setDepId(StringUtil.getDepId(etDep.getText().toString()));
			dailyEntity2.setPosId(StringUtil.getPosId(etPos.getText().toString()));
			// Each id falls back to the entry's own value when no new pick was made, matching the
			// fallbacks doNew used for the edit request.
			dailyEntity2.setBrandId(StringUtil.isStringEmpty(str_pp)?dailyEntity2.getBrandId():str_pp);
			dailyEntity2.setBrand_largeId(StringUtil.isStringEmpty(str_dalei)?dailyEntity2.getBrand_largeId():str_dalei);
			dailyEntity2.setBrand_smallId(StringUtil.isStringEmpty(str_xiaolei)?dailyEntity2.getBrand_smallId():str_xiaolei);
			dailyEntity2.setWorkTypeId(StringUtil.getWorkTypeId(etWorkType.getText().toString()));
			// Splits the work-detail label at its first dash: for "Visit-5分" the id is looked up
			// by "Visit" and the score becomes the text between the dash and the last character,
			// "5".
			dailyEntity2.setWorkDetailId(StringUtil.getWorkDetailId(etWorkDetail.getText().toString().substring(0, etWorkDetail.getText().toString().indexOf("-"))));
			dailyEntity2.setScore(etWorkDetail.getText().toString().substring(etWorkDetail.getText().toString().indexOf("-")+1,etWorkDetail.getText().toString().length()-1));
			dailyEntity2.setJihuaContent(txtJihua_detail.getText().toString());
			dailyEntity2.setReality(etReality.getText().toString());
			dailyEntity2.setDay_work_time(etWorkDetail_shichang.getText().toString());
			
			// The list is refilled from the whole cache rather than patched, so dailyList and the
			// cache keep the same order.
			dailyList.clear();
			dailyList.addAll(DailyLogic.getIns().getDailyList());
			
			LogUtil.i("===getDailyList().get(0).getDay_second_ratio_id()==="+DailyLogic.getIns().getDailyList().get(0).getDay_second_ratio_id());
			dailyAdapter.notifyDataSetChanged();
		}
	}
	
	public void refresh_edit_zg() {
		// A report opened from a plan is not at index in the cached lists, so nothing is written
		// back for it.
		if(isFromPlan){
			return;
		}
		// When the per-customer report list is open, only its cache at index is updated, since
		// index then comes from that list's click.
		if(dailylistJzLayout.getVisibility() == View.VISIBLE){
			DailyLogic.getIns().getDailyList2().get(index).setAdvice(advice_temp);
			DailyLogic.getIns().getDailyList2().get(index).setPass(isPass_temp);
			
			dailyList2.clear();
			dailyList2.addAll(DailyLogic.getIns().getDailyList2());
			jzAdapter_daily.notifyDataSetChanged();
		}
		
		else if(userInfo.getRole().equals("1")&&isSelLeft_director){
			// Only the review list gets a reply time stamped, which makes showDetail open this
			// report read-only next time.
			DailyLogic.getIns().getDailyList_director().get(index).setAdvice(advice_temp);
			DailyLogic.getIns().getDailyList_director().get(index).setPass(isPass_temp);
			DailyLogic.getIns().getDailyList_director().get(index).setReplyTime(StringUtil.getNowTime().toString());
			
			dailyList.clear();
			dailyList.addAll(DailyLogic.getIns().getDailyList_director());
			
			dailyAdapter.notifyDataSetChanged();
		}else {
			DailyLogic.getIns().getDailyList().get(index).setAdvice(advice_temp);
			DailyLogic.getIns().getDailyList().get(index).setPass(isPass_temp);
			
			dailyList.clear();
			dailyList.addAll(DailyLogic.getIns().getDailyList());
			
			dailyAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Marks the opened report read in the same cache that refresh_edit_zg would choose, then
	 * recopies that cache into the visible list.
	 */
	public void refresh_isread() {
		if(isFromPlan){// as in refresh_edit_zg
			return;
		}
		if(dailylistJzLayout.getVisibility() == View.VISIBLE){
			DailyLogic.getIns().getDailyList2().get(index).setRead(true);
			
			dailyList2.clear();
			dailyList2.addAll(DailyLogic.getIns().getDailyList2());
			jzAdapter_daily.notifyDataSetChanged();
		}
		
		else if(userInfo.getRole().equals("1")&&isSelLeft_director){
			DailyLogic.getIns().getDailyList_director().get(index).setRead(true);
			
			dailyList.clear();
			dailyList.addAll(DailyLogic.getIns().getDailyList_director());
			
			dailyAdapter.notifyDataSetChanged();
		}else {
			DailyLogic.getIns().getDailyList().get(index).setRead(true);
			
			dailyList.clear();
			dailyList.addAll(DailyLogic.getIns().getDailyList());
			
			dailyAdapter.notifyDataSetChanged();
		}
	}
	
	public void refresh_Ribaotongji(){
        // getData runs only when the second result list has entries, which the per-user row click
        // and the own statistics request clear beforehand.
        if(DailyLogic.getIns().getResultList2()!=null && DailyLogic.getIns().getResultList2().size()>0){
            DailyLogic.getIns().getData();
        }
		// If the grouped results are already on screen, only their list is refilled and
		// re-expanded; otherwise the menu closes and a results panel slides in.
		if (searchLayout.getVisibility() == View.VISIBLE) {
			searchList.clear();
			searchList.addAll(DailyLogic.getIns().getResultList());
			searchAdapter.notifyDataSetChanged();
			for(int i = 0;i<searchAdapter.getGroupCount();i++){
				searchListView.expandGroup(i);
			}
		} else {
			SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.HINT, null);

			btnRight.setVisibility(View.GONE);
			btnLeft.setText(R.string.back);
			showSlidingView(false);
			// Role "1" on the review tab gets the per-user summary; every other case gets the
			// grouped results titled as a report query.
			if (userInfo.getRole().equals("1")) {
				if (isSelLeft_director) {
					searchZgLayout.setVisibility(View.VISIBLE);
					MyAnimationUtil.animationLeftIn(searchZgLayout, 500);
					title.setText(R.string.tongjijieguo);
					
					// The month label is built from DailyLogic's month number followed by a fixed
					// suffix.
					txtMonth.setText(DailyLogic.getIns().getMonth()+"月数据");
					searchZgList.clear();
					searchZgList.addAll(DailyLogic.getIns().getResultZgList());
					searchZgAdapter.notifyDataSetChanged();
				} else {
					searchList.clear();
					searchList.addAll(DailyLogic.getIns().getResultList());
					searchAdapter.notifyDataSetChanged();
					for (int i = 0; i < searchAdapter.getGroupCount(); i++) {
						searchListView.expandGroup(i);
					}
					searchLayout.setVisibility(View.VISIBLE);
					MyAnimationUtil.animationLeftIn(searchLayout, 500);
					title.setText(R.string.chaxunribao);
				}
			} else {
				searchList.clear();
				searchList.addAll(DailyLogic.getIns().getResultList());
				searchAdapter.notifyDataSetChanged();

				for (int i = 0; i < searchAdapter.getGroupCount(); i++) {
					searchListView.expandGroup(i);
				}
				searchLayout.setVisibility(View.VISIBLE);
				MyAnimationUtil.animationLeftIn(searchLayout, 500);
				title.setText(R.string.chaxunribao);
			}
		}
	}
	
	/**
	 * Opens the ranking panel only if it is hidden, always on the first tab; the tab clicks call
	 * this again with the panel already visible, so only the fill step below runs.
	 */
	public void refresh_Paihang(){
		
		if(paiLayout.getVisibility() == View.GONE){
			
			SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.HINT, null);
			
			isSelLeft_pai = true;
			
			btnRight.setVisibility(View.GONE);
			title.setText(R.string.paihangbang);
			btnLeft.setText(R.string.back);
			
			qinLayout.setVisibility(View.VISIBLE);
			kaoLayout.setVisibility(View.GONE);
			
			txtQin.setBackgroundResource(R.drawable.check_11);
			txtKao.setBackgroundResource(R.drawable.check_22);
			txtQin.setTextColor(Color.WHITE);
			txtKao.setTextColor(getResources().getColor(R.color.blue));
			txtKao.setPadding(15, 15, 15, 15);
			txtQin.setPadding(15, 15, 15, 15);
			paiLayout.setVisibility(View.VISIBLE);
			MyAnimationUtil.animationLeftIn(paiLayout, 500);
			showSlidingView(false);
		}
		
		// Fills the selected ranking tab and shows the current user's own entry, found by matching
		// the entry id to userInfo; if no entry matches, the previous texts stay.
		if(isSelLeft_pai){
			qinList.clear();
			qinList.addAll(DailyLogic.getIns().getQinList());
			qinAdapter.notifyDataSetChanged();
			
			for(QinlaoEntity info:DailyLogic.getIns().getQinList()){
				if(info.getId().equals(userInfo.getId())){
					txtLeft.setText(info.getRanking());
					txtRight.setText(info.getNum());
				}
			}
		}else{
			kaoList.clear();
			kaoList.addAll(DailyLogic.getIns().getKaoList());
			kaoAdapter.notifyDataSetChanged();
			
			for(QinlaoEntity info:DailyLogic.getIns().getKaoList()){
				if(info.getId().equals(userInfo.getId())){
					txtMonth_kao.setText(info.getMonth()+"月排名");
				}
			}
		}
	}
	
	/**
	 * Hides the soft keyboard left open by the search field before showing the found customers.
	 */
	public void refresh_Jz(){
		LayoutUtil.hideSoftInputBoard(getContext(), this);
		jzList.clear();
		jzList.addAll(DailyLogic.getIns().getCustomerList());
		jzAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 精准查询：所选客户的日报列表（4012）
	 */
	public void refreshJzDailyList(){
		dailyList2.clear();
		dailyList2.addAll(DailyLogic.getIns().getDailyList2());
		jzAdapter_daily.notifyDataSetChanged();
		// The panel slides in only the first time; later pages and refreshes only refill
		// dailyList2 and keep the title.
		if(dailylistJzLayout.getVisibility() != View.VISIBLE){
			MyAnimationUtil.animationRightIn(dailylistJzLayout, 500);
			title.setText(R.string.chaxunjiehuo);
		}
	}
	
	/**
	 * Same rule as showDetail: role "2", or role "1" on the own tab, shows the own cache; the
	 * review tab shows the director cache.
	 */
	public void refresh(){
		dailyList.clear();
		
		if (userInfo.getRole().equals("2")||(userInfo.getRole().equals("1")&&!isSelLeft_director)) {// 下级
			dailyList.addAll(DailyLogic.getIns().getDailyList());
		} else {
			// 主管
			
			dailyList.addAll(DailyLogic.getIns().getDailyList_director());
		}
		
		dailyAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Shows the chosen support level as name, a space, the value and 分, for example "X 3分", and
	 * keeps its id for the next save.
	 */
	public void refreshSecondRatio(){
		tv_zhichicd.setText(DataHandle.getIns().getAddtmpSecondRatioentity().getRao_name()
				+" "+DataHandle.getIns().getAddtmpSecondRatioentity().getRao_value()+"分");
		day_second_ratio_id = DataHandle.getIns().getAddtmpSecondRatioentity().getRao_id();
	}
	
	/**
	 * Same as refreshSecondRatio, for the relation level and day_fifth_ratio_id.
	 */
	public void refreshFifthRatio(){
		tv_guanxicd.setText(DataHandle.getIns().getAddtmpFifthRatioentity().getRao_name()
				+" "+DataHandle.getIns().getAddtmpFifthRatioentity().getRao_value()+"分");
		day_fifth_ratio_id = DataHandle.getIns().getAddtmpFifthRatioentity().getRao_id();
	}
	
	/**
	 * Ids chosen in the pickers; clearPicks empties them, and an empty value means the edit path
	 * keeps the report's own id instead.
	 */
	private String str_dalei;
	private String str_xiaolei;
	private String str_pp;
	private String str_worktype;
	private String str_jihuaId;// 计划ID
	private String workDetailId;
	private String workDetailGZ;
	private String workDetailScore;
	
	/**
	 * 显示/隐藏侧边栏
	 * @param b
	 */
	private void showSlidingView(boolean b) {
		// Opening shows the overlay and animates the menu in; closing hides only the overlay and
		// leaves the menu to its exit animation; isFirstClick tracks the state.
		if (b) {
			isFirstClick = false;
			bgView.setVisibility(View.VISIBLE);
			slidingView.setVisibility(View.VISIBLE);
			MyAnimationUtil.animationTopIn(slidingView, 350);
		} else {
			isFirstClick = true;
			bgView.setVisibility(View.GONE);

			MyAnimationUtil.animationTopOut(slidingView, 350);
		}
	}
	
	@Override
	public void onClick(View arg0) {
		// Every click listener set to this in the class is dispatched here by view id; ids without
		// a case, such as the panel backgrounds, do nothing.
		switch (arg0.getId()) {
		case R.id.dateView:// 日期选择控件
			MyAnimationUtil.animationBottomOut(dateView, 350);
			break;
		case R.id.tv_guanxicd:
			// The relation picker needs a customer and a relation id; addkehuxishulist empties
			// that id for a company-book contact, so those contacts get the re-pick toast. Type
			// "5" matches the fifth ratio.
			if(etCustomName.getText().equals("")){
				LayoutUtil.toast("请先选择客户");
			}else{
				if(day_fifth_ratio_id.equals("")){
					LayoutUtil.toast("请重新选择客户");
				}else{
					intent=new Intent(getContext(),SelectRelationActivity.class);
					intent.putExtra("type", "5");
					getContext().startActivity(intent);
				}
			}
			break;
		// The support picker needs a brand first; type "2" matches day_second_ratio_id.
		case R.id.tv_zhichicd:
			if(etBrand.getText().equals("")){
				LayoutUtil.toast("请先选择类别");
			}else{
				intent=new Intent(getContext(),SelectRelationActivity.class);
				intent.putExtra("type", "2");
				getContext().startActivity(intent);
			}
			break;
		case R.id.transView:
			
			showSlidingView(false);
			break;

		// Runs the own-list search with the view2 filters from page 1.
		case R.id.btnSearch2:// 搜索个人日报
			
			pageNum = 1;
			reqList("2");
			break;
		// Tab clicks do nothing when their tab is already selected; otherwise they restyle both
		// tabs and let showCustomerList rebuild the list from the other book.
		case R.id.top_text_bar1:
			if (!isSelLeft) {
				isSelLeft = true;
				txtKh.setBackgroundResource(R.drawable.check_11);
				txtGs.setBackgroundResource(R.drawable.check_22);
				txtKh.setTextColor(Color.WHITE);
				txtGs.setTextColor(getResources().getColor(R.color.blue));
				txtGs.setPadding(15, 15, 15, 15);
				txtKh.setPadding(15, 15, 15, 15);

				showCustomerList();
			}
			break;
		case R.id.top_text_bar2:// 公司通讯录
			if (isSelLeft) {
				isSelLeft = false;
				txtKh.setBackgroundResource(R.drawable.check_12);
				txtGs.setBackgroundResource(R.drawable.check_21);
				txtGs.setTextColor(Color.WHITE);
				txtKh.setTextColor(getResources().getColor(R.color.blue));
				txtGs.setPadding(15, 15, 15, 15);
				txtKh.setPadding(15, 15, 15, 15);

				showCustomerList();
			}
			break;
		// Switches the ranking tab, swaps the two panels, then calls refresh_Paihang, which now
		// only refills the selected tab.
		case R.id.top_text_bar21:
			if (!isSelLeft_pai) {
				isSelLeft_pai = true;
				txtQin.setBackgroundResource(R.drawable.check_11);
				txtKao.setBackgroundResource(R.drawable.check_22);
				txtQin.setTextColor(Color.WHITE);
				txtKao.setTextColor(getResources().getColor(R.color.blue));
				txtKao.setPadding(15, 15, 15, 15);
				txtQin.setPadding(15, 15, 15, 15);
				
				qinLayout.setVisibility(View.VISIBLE);
				kaoLayout.setVisibility(View.GONE);

				refresh_Paihang();
			}
			break;
		case R.id.top_text_bar22:
			if (isSelLeft_pai) {
				isSelLeft_pai = false;
				txtQin.setBackgroundResource(R.drawable.check_12);
				txtKao.setBackgroundResource(R.drawable.check_21);
				txtKao.setTextColor(Color.WHITE);
				txtQin.setTextColor(getResources().getColor(R.color.blue));
				txtKao.setPadding(15, 15, 15, 15);
				txtQin.setPadding(15, 15, 15, 15);
				
				qinLayout.setVisibility(View.GONE);
				kaoLayout.setVisibility(View.VISIBLE);
				
				refresh_Paihang();
			}
			break;
		// Switching to the review tab swaps in layoutSearch and mode 1 and shows the cached
		// director list without a request.
		case R.id.top_text_bar33:// 主管
			if (!isSelLeft_director) {
				isSelLeft_director = true;
				txtLeft_director.setBackgroundResource(R.drawable.check_11);
				txtRight_staff.setBackgroundResource(R.drawable.check_22);
				txtLeft_director.setTextColor(Color.WHITE);
				txtRight_staff.setTextColor(getResources().getColor(R.color.blue));
				txtLeft_director.setPadding(15, 15, 15, 15);
				txtRight_staff.setPadding(15, 15, 15, 15);
				
				btnRight.setVisibility(View.GONE);
				dailyAdapter = new DailyAdapter(getContext(), dailyList, 1);
				dailyListview.removeHeaderView(view2);
				dailyListview.addHeaderView(layoutSearch);
				dailyListview.setAdapter(dailyAdapter);
				
				jzcxView.setVisibility(View.VISIBLE);
				
				refresh();
			}
			break;
		// Switching to the own tab swaps in view2 and mode 2, and shows the cached own list or
		// requests page 1 when that cache is empty.
		case R.id.top_text_bar32:// 自己
			if (isSelLeft_director) {
				isSelLeft_director = false;
				txtLeft_director.setBackgroundResource(R.drawable.check_12);
				txtRight_staff.setBackgroundResource(R.drawable.check_21);
				txtRight_staff.setTextColor(Color.WHITE);
				txtLeft_director.setTextColor(getResources().getColor(R.color.blue));
				txtLeft_director.setPadding(15, 15, 15, 15);
				txtRight_staff.setPadding(15, 15, 15, 15);
				
				btnRight.setText(R.string.xieribao);
				btnRight.setVisibility(View.VISIBLE);
				dailyAdapter = new DailyAdapter(getContext(), dailyList, 2);
				dailyListview.removeHeaderView(layoutSearch);
				dailyListview.addHeaderView(view2);
				dailyListview.setAdapter(dailyAdapter);
				
				if (DailyLogic.getIns().getDailyList() != null
						&& DailyLogic.getIns().getDailyList().size() != 0) {
					refresh();
				} else {
					reqList("2");
				}

				jzcxView.setVisibility(View.GONE);
			}
			break;
		// The wheel picker writes yyyy-MM-dd into etRiqi; doNew removes the dashes before sending.
		case R.id.etRiqi_detail:// 日期
			
			showDateTimePicker(dateView, etRiqi);
			break;
		// isClickFollow makes a later showCustomerList call open the companion picker instead of
		// the contacts panel.
		case R.id.txtFollow_detail:// 同行人
			
			isClickFollow = true;
			txtFollow.setText("");
			showFollowList();
			break;

		case R.id.etCustomerName_detail:
			isClickFollow = false;

			showCustomerList();
			break;
		// Three chained pickers: brand, then that brand's large categories, then that category's
		// small ones; all three fields and ids are cleared first so a cancelled chain leaves no
		// stale lower levels.
		case R.id.etBrand_detail:// 品牌
			etBrand.setText("");
			etDalei.setText("");
			etXiaolei.setText("");
			str_pp = "";
			str_dalei = "";
			str_xiaolei = "";
			size = DataHandle.getIns().getBrandList().size();
			arr = new String[size];
			for (int i = 0; i < size; i++) {
				arr[i] = DataHandle.getIns().getBrandList().get(i).getName();
			}

			builder = new DialogBulder(getContext(), true);
			builder.setTitle(getResources().getString(R.string.pinpai_));
			builder.setItems(arr,
					new DialogBulder.OnDialogItemClickListener() {
						@Override
						public void onDialogItemClick(Context context,
								DialogBulder builder, Dialog dialog,
								int position) {
							etBrand.setText(arr[position]);
							// The brand id is taken from the same DataHandle list, at the same
							// position, that built the labels.
							str_pp = DataHandle.getIns().getBrandList().get(position).getId();
							dialog.dismiss();
							
							// Each level's list is held in a final local, so a tapped position
							// maps to the id from the same list that built the labels even after
							// arr is replaced.
							final List<BrandBigEntity> list = StringUtil
									.getBrandLargeListByBrandId(StringUtil.isStringEmpty(str_pp)?dailyEntity.getBrandId():str_pp);
							size = list.size();
							arr = new String[size];
							for (int i = 0; i < size; i++) {
								arr[i] = list.get(i).getName();
							}
							DialogBulder builder1 = new DialogBulder(getContext(),
									true);
							builder1.setTitle(getResources().getString(
									R.string.dalei_));
							builder1.setItems(arr,
									new DialogBulder.OnDialogItemClickListener() {
										@Override
										public void onDialogItemClick(
												Context context,
												DialogBulder builder,
												Dialog dialog, int position) {
											etDalei.setText(arr[position]);
											str_dalei = list.get(position)
													.getId();
											dialog.dismiss();
											
											final List<BrandSmallEntity> list2 = StringUtil
													.getBrandSmallListByBrandLargeId(StringUtil.isStringEmpty(str_dalei)?dailyEntity.getBrand_largeId():str_dalei);
											size = list2
													.size();
											arr = new String[size];
											for (int i = 0; i < size; i++) {
												arr[i] = list2.get(i)
														.getName();
											}
											DialogBulder builder2 = new DialogBulder(
													getContext(), true);
											builder2.setTitle(getResources()
													.getString(R.string.xiaolei_));
											builder2.setItems(
													arr,
													new DialogBulder.OnDialogItemClickListener() {
														@Override
														public void onDialogItemClick(
																Context context,
																DialogBulder builder,
																Dialog dialog,
																int position) {
															etXiaolei
																	.setText(arr[position]);
															str_xiaolei = list2
																	.get(position)
																	.getId();
															// Picking a small category also sets the first ratio
															// id from that category and requests its support
															// ratios, so the support level follows the new
															// product.
															day_first_ratio_id
																	= list2
																	.get(position)
																	.getRao_id();

															ChanpinRatio(list2
																	.get(position)
																	.getId());
														}
													});

											// Only a cancel button is shown, so a dialog closes
											// either on an item pick or on cancel.
											builder2.setButtons("取  消",
													"", null);
											builder2.create();
											builder2.show();
										}
									});

							builder1.setButtons("取  消", "", null);
							builder1.create();
							builder1.show();
						}
					});
			builder.setButtons("取  消", "", null);
			builder.create();
			builder.show();
			break;
		// Two chained pickers, work type then work detail; the three work-detail values are
		// cleared first so a cancelled chain leaves nothing from an earlier pick.
		case R.id.etWorkType_detail:// 工作类型
			etWorkType.setText("");
			etWorkDetail.setText("");
			etWorkGZ.setText("");
			str_worktype = "";
			workDetailGZ = "";
			workDetailId = "";
			workDetailScore = "";

			size = DataHandle.getIns().getWorkTypeList().size();
			arr = new String[size];
			for (int i = 0; i < size; i++) {
				arr[i] = DataHandle.getIns().getWorkTypeList().get(i).getName();
			}

			builder = new DialogBulder(getContext(), true);
			builder.setTitle(getResources().getString(R.string.gongzuoleixing_));
			builder.setItems(arr,
					new DialogBulder.OnDialogItemClickListener() {
						@Override
						public void onDialogItemClick(Context context,
								DialogBulder builder, Dialog dialog, int position) {
							etWorkType.setText(arr[position]);
							str_worktype = DataHandle.getIns()
									.getWorkTypeList().get(position).getId();
							LogUtil.i("str_worktype:"+str_worktype);
							LogUtil.i("id:"+dailyEntity.getWorkTypeId());
							dialog.dismiss();
							
							// str_worktype only chooses which details to list; doNew reads the
							// work type id back from the label text with getWorkTypeId.
							final List<WorkDetailEntity> list3 = StringUtil.getWorkDetailListByWorkTypeId(StringUtil.isStringEmpty(str_worktype)?dailyEntity.getWorkTypeId():str_worktype);
							size = list3.size();
							arr = new String[size];
							for (int i = 0; i < size; i++) {
								// Detail labels use the same name-score分 form as showDetail, so
								// refresh_edit_ge can split any of them.
								arr[i] = list3.get(i).getName()+"-"+list3.get(i).getScore()+"分";
							}

							DialogBulder builder1 = new DialogBulder(getContext(), true);
							builder1.setTitle(getResources().getString(R.string.gongzuomingxi_));
							builder1.setItems(arr,
									new DialogBulder.OnDialogItemClickListener() {
										@Override
										public void onDialogItemClick(
												Context context,
												DialogBulder builder,
												Dialog dialog, int position) {
											// The picked detail's id and score are what
											// reqDailyAdd sends and what reqDailyEdit sends in
											// place of the report's own values.
											etWorkDetail.setText(arr[position]);
											workDetailId = list3.get(position).getId();
											workDetailScore = list3.get(position).getScore();
											workDetailGZ = list3.get(position).getDetail();
											
											etWorkGZ.setText(workDetailGZ);
										}
									});
							builder1.setButtons("取  消",
									"", null);
							builder1.create();
							builder1.show();
						}
					});
			builder.setButtons("取  消", "", null);
			builder.create();
			builder.show();
			break;
		// Clears the plan link, then asks for plan items not yet bound to a report;
		// showPlanNoBindList is the method that lists them.
		case R.id.etJihua_detail_detail:// 计划细项
			
			txtJihua_detail.setText("");
			str_jihuaId = "";
			AYTRequestUtil.getIns().reqPlanNoBind(userInfo.getId(), true, (SlidingActivity) getContext());
			break;
		// Flips isPass and the image together; doNew sends isPass and asks for confirmation when
		// it is false.
		case R.id.imgPass:// 是否通过
			
			if(isPass){//通过
				isPass = false;
				imgPass.setImageResource(R.drawable.pass_yes);
			}else{
				isPass = true;
				imgPass.setImageBitmap(null);
			}
			break;
		// An empty search text sends nothing; otherwise it searches customers by name for the
		// user's role and business.
		case R.id.btn_jz:
			
			if(!StringUtil.isStringEmpty(etJz.getText().toString())){
				AYTRequestUtil.getIns().reqDailyGroupCustomerByDirector(userInfo.getRole(), userInfo.getBusinessId(),
						etJz.getText().toString(),"", true, (SlidingActivity) getContext());
			}
			break;
		case R.id.phbView:
			
			AYTRequestUtil.getIns().reqDailyQinlao(userInfo.getBusinessId(), true, (SlidingActivity) getContext());
			break;
		// The review tab asks for the director summary; every other case asks for the user's own
		// statistics after clearing the second result list.
		case R.id.rbtjView:
			
			if(userInfo.getRole().equals("1")&&isSelLeft_director){
				AYTRequestUtil.getIns().reqDailyStatByZg(userInfo.getId(), true, (SlidingActivity) getContext());
			}else{
				DailyLogic.getIns().getResultList2().clear();// 清除复用界面的遗留信息
				AYTRequestUtil.getIns().reqDailyStatByGr(userInfo.getId(), true, (SlidingActivity) getContext());
			}
			break;
		case R.id.jzcxView:
			
			// Opening the lookup panel sends the HINT message, the same one sent when any other
			// overlay panel opens.
			SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.HINT, null);
			
			jzLayout.setVisibility(View.VISIBLE);
			MyAnimationUtil.animationLeftIn(jzLayout, 500);
			
			btnRight.setVisibility(View.GONE);
			title.setText(R.string.chaxunkehu);
			btnLeft.setText(R.string.back);
			showSlidingView(false);
			break;
		// The week plan lives in its own activity, so the menu just closes behind it.
		case R.id.djhView:
			
			intent=new Intent(getContext(),ZhouActivity.class);
			getContext().startActivity(intent);
			showSlidingView(false);
			break;
		case R.id.etRiqi2:
			
			txtDate2.setText("");
			showDateTimePicker(dateView, txtDate2);
			break;
		// Picks the customer filter from the personal contact book; the chosen entry becomes
		// contactsEntity, which reqList sends for role "2".
		case R.id.etKehu2:
			txtKehu2.setText("");
			contactsEntity = new ContactsEntity();
			
			size = ContactsLogic.getIns().getContactsList().size();
			arr = new String[size];
			for (int i = 0; i < size; i++) {
				arr[i] = ContactsLogic.getIns().getContactsList().get(i).getName();
			}

			builder = new DialogBulder(getContext(), true);
			builder.setTitle(getResources().getString(R.string.kehuxingming_));
			builder.setItems(arr,
					new DialogBulder.OnDialogItemClickListener() {

						@Override
						public void onDialogItemClick(Context context,
								DialogBulder builder, Dialog dialog,
								int position) {
							txtKehu2.setText(arr[position]);
							contactsEntity = ContactsLogic.getIns().getContactsList().get(position);
						}

					});
			builder.setButtons("取  消", "", null);
			builder.create();
			builder.show();
			break;
		// Launches the director search screen prefilled with the current filter; each value from
		// condition is guarded for a null condition or a null part, and the rest come from the
		// filter strings.
		case R.id.layoutSearch:

			intent = new Intent(getContext(),
					DailySearchActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("name", condition==null||condition.getUserInfo()==null?"":condition.getUserInfo().getName());
			bundle.putString("id", id);
			bundle.putString("date", date);
			bundle.putString("fenzhi", fenzhi);
			bundle.putString("dalei", condition==null||condition.getDalei()==null?"":condition.getDalei().getId());
			bundle.putString("xiaolei", condition==null||condition.getXiaolei()==null?"":condition.getXiaolei().getId());
			bundle.putString("pinmin", condition==null||condition.getPinmin()==null?"":condition.getPinmin().getId());
			bundle.putString("company", condition==null||condition.getCompany()==null?"":condition.getCompany().getId());
			bundle.putString("worktype", condition==null||condition.getWorktype()==null?"":condition.getWorktype().getId());
			bundle.putString("workdetail", condition==null||condition.getWorkdetail()==null?"":condition.getWorkdetail().getId());
			
			intent.putExtras(bundle);
			getContext().startActivity(intent);
			break;
		// The title buttons do different jobs depending on which panel is on top; doBack and doNew
		// decide this from visibility.
		case R.id.btnLeft:
			
			doBack();
			break;
		case R.id.btnRight:
			
			doNew();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 展示计划内工作
	 */
	public void showPlanNoBindList(){
		// A missing or empty list of unbound plan items only shows a toast; otherwise a picker
		// lists their contents.
		if(PlanLogic.getIns().getNoBindList()==null||PlanLogic.getIns().getNoBindList().size()==0){
			LayoutUtil.toast("本周计划内工作已全部完成！");
		}else{
			size = PlanLogic.getIns().getNoBindList().size();
			arr = new String[size];
			for (int i = 0; i < size; i++) {
				arr[i] = PlanLogic.getIns().getNoBindList().get(i).getContent();
			}

			DialogBulder planPicker = new DialogBulder(getContext(), true);
			planPicker.setTitle(getResources().getString(R.string.wanchengjihua_));
			planPicker.setItems(arr,
					new DialogBulder.OnDialogItemClickListener() {

						@Override
						public void onDialogItemClick(Context context,
								DialogBulder builder, Dialog dialog,
								int position) {
							txtJihua_detail.setText(PlanLogic.getIns().getNoBindList().get(position).getContent());
							// The picked plan id goes to reqDailyAdd as is, and takes the place of
							// the report's week id in the edit and review requests.
							str_jihuaId = PlanLogic.getIns().getNoBindList().get(position).getId();
						}
					});
			planPicker.setButtons("取  消", "", null);
			planPicker.create();
			planPicker.show();
		}
	}
	
	// 选择同行人、客户
	private boolean isClickFollow;
	/**
	 * isClickFollow decides what showCustomerList opens; builder holds the last top-level picker
	 * built in onClick.
	 */
	private DialogBulder builder;
	
	/**
	 * 展示同行人列表
	 */
	private void showFollowList(){
		// Companion names come from the company book; DialogUtil writes the selection into
		// txtFollow.
		size = ContactsLogic.getIns().getContactsList_gs().size();
		arr = new String[size];
		for (int i = 0; i < size; i++) {
			arr[i] = ContactsLogic.getIns().getContactsList_gs().get(i).getName();
		}
		DialogUtil.showSelTeam(getContext(), txtFollow, null, getResources().getString(R.string.tongxingren_), arr, -1);
	}
	/**
	 * 展示客户列表（个人通信录、公司通信录）
	 */
	public void showCustomerList(){
		
		// After a companion tap this opens the companion picker again, even when it is reached
		// from a book tab click.
		if (isClickFollow) {
			showFollowList();
		} else {
			// Clearing the filter text triggers the text watcher, which already refills the whole
			// book; the explicit rebuild below does the same for the case where the text was
			// already empty.
			etContacts.setText("");
			if (contactsLayout.getVisibility() == View.GONE) {
				contactsLayout.setVisibility(View.VISIBLE);
				MyAnimationUtil.animationRightIn(contactsLayout, 500);
				title.setText(R.string.kehuxingmin);
				btnRight.setText("新建客户");
				btnRight.setVisibility(View.VISIBLE);
			}
			contactsList.clear();
			if (isSelLeft) {
				contactsList.addAll(ContactsLogic.getIns().getContactsList());
			} else {
				contactsList.addAll(ContactsLogic.getIns().getContactsList_gs());
			}
			contactsAdapter.notifyDataSetChanged();
		}
	}
	/**
	 * 主页返回按钮
	 * @return
	 */
	public boolean doBack() {
		
		if(dateView.getVisibility() == View.VISIBLE){
			MyAnimationUtil.animationBottomOut(dateView, 350);
		}else if(contactsLayout.getVisibility() == View.VISIBLE){
			// Closing the contacts panel returns to the detail form, so its title and save button
			// text come back.
			MyAnimationUtil.animationRightOut(contactsLayout, 350);
			etContacts.setText("");
			title.setText(R.string.xinjianribao);
			btnRight.setVisibility(View.VISIBLE);
			btnRight.setText("保存");
		}else if (detailView.getVisibility() == View.VISIBLE) {
			// A report opened from a plan sends 103, clears isFromPlan and brings back the tab. Any
			// other report sends 104, unless the per-customer report list lies underneath.
			if(isFromPlan){
				// A plan report sends BACK_TO_PLAN and restores the tab saved by showDetail; any
				// other report sends SHOW unless the customer's report list lies underneath.
				SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.BACK_TO_PLAN, null);
				isFromPlan=false;
				isSelLeft_director = isSelLeftBeforePlan;
			}else{
				if (dailylistJzLayout.getVisibility() == View.GONE) {
					SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
				}
			}
			detailView.setVisibility(View.GONE);
			// Under the customer's report list only that list's title comes back; otherwise the
			// main list title and buttons are restored, with the right button text chosen by role
			// and tab.
			if(dailylistJzLayout.getVisibility() == View.VISIBLE){
				title.setText(R.string.chaxunjiehuo);
				btnRight.setVisibility(View.GONE);
			}else{
				if(userInfo.getRole().equals("1")&&isSelLeft_director){
					btnRight.setText(R.string.tongji);
				}else{
					btnRight.setText(R.string.xieribao);
				}
				title.setText(R.string.ribaoguanli);
				btnLeft.setText(R.string.gengduo);
				btnRight.setVisibility(View.VISIBLE);
				btnLeft.setVisibility(View.VISIBLE);
			}
			
			// Leaving the form resets isNew, so the next form opened by the right button counts as
			// a new report.
			isNew = true;
		} else if(dailylistJzLayout.getVisibility()==View.VISIBLE){
			MyAnimationUtil.animationRightOut(dailylistJzLayout, 350);
			title.setText(R.string.chaxunkehu);
		}
		else if (jzLayout.getVisibility() == View.VISIBLE) {

			// Closing the lookup also empties DailyLogic's customer cache and the search text, so
			// reopening it starts blank.
			SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
			
			MyAnimationUtil.animationLeftOut(jzLayout);
			btnLeft.setText(R.string.gengduo);
			
			if(userInfo.getRole().equals("1")){
				if(isSelLeft_director){
					btnRight.setVisibility(View.GONE);
				}else{
					btnRight.setVisibility(View.VISIBLE);
					btnRight.setText(R.string.xieribao);
				}
			}else{
				btnRight.setVisibility(View.VISIBLE);
				btnRight.setText(R.string.xieribao);
			}
			
			title.setText(R.string.ribaoguanli);
			DailyLogic.getIns().getCustomerList().clear();
			jzList.clear();
			jzAdapter.notifyDataSetChanged();
			etJz.setText("");
		} else if (searchLayout.getVisibility() == View.VISIBLE) {
			// Grouped results opened from a per-user row slide back to the summary; otherwise the
			// view returns to the main list.
			if(searchZgLayout.getVisibility() == View.VISIBLE){
				MyAnimationUtil.animationRightOut(searchLayout, 350);
				title.setText(R.string.tongjijieguo);
			}else{
				SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
				MyAnimationUtil.animationLeftOut(searchLayout);
				btnLeft.setText(R.string.gengduo);
				title.setText(R.string.ribaoguanli);
				if(userInfo.getRole().equals("1")){
					if(isSelLeft_director){
						btnRight.setVisibility(View.GONE);
					}else{
						btnRight.setVisibility(View.VISIBLE);
						btnRight.setText(R.string.xieribao);
					}
				}else{
					btnRight.setVisibility(View.VISIBLE);
					btnRight.setText(R.string.xieribao);
				}
			}
		}else if (searchZgLayout.getVisibility() == View.VISIBLE) {
			SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
			MyAnimationUtil.animationLeftOut(searchZgLayout);
			btnLeft.setText(R.string.gengduo);
			title.setText(R.string.ribaoguanli);
			
			if(userInfo.getRole().equals("1")){
				if(isSelLeft_director){
					btnRight.setVisibility(View.GONE);
				}else{
					btnRight.setVisibility(View.VISIBLE);
					btnRight.setText(R.string.xieribao);
				}
			}else{
				btnRight.setVisibility(View.VISIBLE);
				btnRight.setText(R.string.xieribao);
			}
		} else if (paiLayout.getVisibility() == View.VISIBLE) {
			SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
			
			MyAnimationUtil.animationLeftOut(paiLayout);
			btnLeft.setText(R.string.gengduo);
			title.setText(R.string.ribaoguanli);
			
			if(userInfo.getRole().equals("1")){
				if(isSelLeft_director){
					btnRight.setVisibility(View.GONE);
				}else{
					btnRight.setVisibility(View.VISIBLE);
					btnRight.setText(R.string.xieribao);
				}
			}else{
				btnRight.setVisibility(View.VISIBLE);
				btnRight.setText(R.string.xieribao);
			}
		} else {
			
			// Nothing is open, so the left button toggles the side menu, based on isFirstClick.
			if (isFirstClick) {
				showSlidingView(true);
			} else {
				showSlidingView(false);
			}
		}
		// The return value is always false; doBackPressed is the variant that reports whether
		// anything was closed.
		return false;
	}
	
	/**
	 * 右上角控制响应事件
	 */
	private void doNew() {
		// The right button's job is chosen from the visible panels: save or review in the detail
		// form, then the ranking, summary and review-list cases, else a new report form.
		if (detailView.getVisibility() == View.VISIBLE) {

			// Review submit: advice and verdict are snapshotted for refresh_edit_zg, and a failing
			// verdict asks for confirmation before the request.
			if (userInfo.getRole().equals("1")&&isSelLeft_director) {// 主管
				
				advice_temp = etAdvice.getText().toString();
				isPass_temp = isPass;
				
				if(isPass_temp){
					AYTRequestUtil.getIns().reqDailyModifyByDirector(userInfo.getId(),
							StringUtil.isStringEmpty(str_jihuaId)?dailyEntity.getWeekId():str_jihuaId,
									dailyEntity.getId(), etAdvice.getText().toString(), isPass,
									etRiqi.getText().toString(),
									true, (SlidingActivity) getContext());
				}else{
					DialogUtil.showMsg(getContext(), "提示", "您已选择了‘审核不通过’，是否确定提交？", new DialogBulder.OnDialogButtonClickListener() {
						
						@Override
						public void onDialogButtonClick(Context context,
								DialogBulder builder, Dialog dialog, int dialogId,
								int which, EditText editText) {
							AYTRequestUtil.getIns().reqDailyModifyByDirector(userInfo.getId(),
									StringUtil.isStringEmpty(str_jihuaId)?dailyEntity.getWeekId():str_jihuaId,
											dailyEntity.getId(), etAdvice.getText().toString(), isPass,
											etRiqi.getText().toString(),
											true, (SlidingActivity) getContext());
						}
					}, true);
				}
			}else {//下级
				
				// While the contacts panel covers the form, the right button reads as new customer
				// and opens AddContactActivity instead of saving.
				if(contactsLayout.getVisibility() == View.VISIBLE){
					intent = new Intent(getContext(), AddContactActivity.class);
					getContext().startActivity(intent);
					return;
				}
				
				// Required fields are checked in form order; the first empty one gets its toast
				// and focus, and nothing is sent.
				if (StringUtil.isStringEmpty(etRiqi.getText().toString())) {
					LayoutUtil.toast(R.string.riqi_ribao);
					etRiqi.requestFocus();
				} else if (StringUtil.isStringEmpty(etObj.getText().toString())) {
					LayoutUtil.toast(R.string.yewuduixiang_);
					etObj.requestFocus();
				} else if (StringUtil.isStringEmpty(etDep.getText().toString())) {
					LayoutUtil.toast(R.string.keshi_);
					etDep.requestFocus();
				} else if (StringUtil.isStringEmpty(etPos.getText().toString())) {
					LayoutUtil.toast(R.string.zhiwu_);
					etPos.requestFocus();
				} else if (StringUtil.isStringEmpty(etCustomName.getText()
						.toString())) {
					LayoutUtil.toast(R.string.kehuxingming_);
					etCustomName.requestFocus();
				} else if (StringUtil.isStringEmpty(etBrand.getText()
						.toString())) {
					LayoutUtil.toast(R.string.pinpai_);
					etBrand.requestFocus();
				} else if (StringUtil
						.isStringEmpty(etDalei.getText().toString())) {
					LayoutUtil.toast(R.string.dalei_);
					etDalei.requestFocus();
				} else if (StringUtil.isStringEmpty(etXiaolei.getText()
						.toString())) {
					LayoutUtil.toast(R.string.xiaolei_);
					etXiaolei.requestFocus();
				} else if (StringUtil.isStringEmpty(etWorkType.getText()
						.toString())) {
					LayoutUtil.toast(R.string.gongzuoleixing_);
					etWorkType.requestFocus();
				} else if (StringUtil.isStringEmpty(etWorkDetail
						.getText().toString())) {
					LayoutUtil.toast(R.string.gongzuomingxi_);
					etWorkDetail.requestFocus();
				} else {
					// A new report sends the raw picks and all six customer and ratio ids; an edit
					// falls back to the report's own value for every empty pick, and both strip
					// dashes from the date.
					if (isNew) {
						AYTRequestUtil.getIns().reqDailyAdd(userInfo.getBusinessId(), userInfo.getId(),
								str_jihuaId, StringUtil
										.GetBusinessObjId(etObj.getText()
										.toString()), txtFollow.getText()
										.toString(), StringUtil
										.getDepId(etDep.getText()
										.toString()), StringUtil
										.getPosId(etPos.getText()
										.toString()), etCustomName
										.getText().toString(), 
										str_pp, str_dalei, str_xiaolei,
										StringUtil.getWorkTypeId(etWorkType
										.getText().toString()),
										workDetailId,
										workDetailScore, 
										etReality.getText().toString(),
										etRiqi.getText().toString().replace("-", ""),
										dailyStandard, 
										etWorkDetail_shichang.getText().toString().trim(),
										true, day_address_user_id,day_first_ratio_id,day_second_ratio_id
										,day_third_ratio_id,day_fourth_ratio_id, day_fifth_ratio_id,
										(SlidingActivity) getContext());
										
					} else {
						AYTRequestUtil
								.getIns()
								.reqDailyEdit(
										dailyEntity.getId(),
										StringUtil
												.isStringEmpty(str_jihuaId)?dailyEntity.getWeekId():str_jihuaId,
										StringUtil
												.GetBusinessObjId(etObj
														.getText()
														.toString()),
										txtFollow.getText().toString(),
										StringUtil.getDepId(etDep.getText()
												.toString()),
										StringUtil.getPosId(etPos.getText()
												.toString()),
										etCustomName.getText().toString(),
										StringUtil.isStringEmpty(str_pp)?dailyEntity.getBrandId():str_pp,
										StringUtil.isStringEmpty(str_dalei)?dailyEntity.getBrand_largeId():str_dalei,
										StringUtil.isStringEmpty(str_xiaolei)?dailyEntity.getBrand_smallId():str_xiaolei,
										StringUtil
												.getWorkTypeId(etWorkType
														.getText()
														.toString()),

										StringUtil.isStringEmpty(workDetailId)?dailyEntity.getWorkDetailId():workDetailId,
										StringUtil.isStringEmpty(workDetailScore)?dailyEntity.getScore():workDetailScore,
										etReality.getText().toString(), 
										etRiqi.getText().toString().replace("-", ""),
										dailyStandard, 
										etWorkDetail_shichang
												.getText().toString().trim(),
										true, day_address_user_id,day_first_ratio_id,day_second_ratio_id
										,day_third_ratio_id,day_fourth_ratio_id, day_fifth_ratio_id,
										(SlidingActivity) getContext());
					}
				}
			}
		} else if (paiLayout.getVisibility() == View.VISIBLE) {// 排行榜--搜索
			// From the ranking panel the right button opens the grouped results over it and
			// requests the user's own statistics, so refresh_Ribaotongji only refills them.
			searchLayout.setVisibility(View.VISIBLE);
			MyAnimationUtil.animationRightIn(searchLayout, 500);
			title.setText(R.string.chaxunribao);
			btnRight.setVisibility(View.GONE);
			btnLeft.setText(R.string.back);
			AYTRequestUtil.getIns().reqDailyStatByGr(userInfo.getId(), true, (SlidingActivity) getContext());
		}else if (searchZgLayout.getVisibility() == View.VISIBLE) {
			// From the per-user summary the right button opens the customer lookup over it.
			jzLayout.setVisibility(View.VISIBLE);
			MyAnimationUtil.animationRightIn(jzLayout, 500);
			btnRight.setVisibility(View.GONE);
			title.setText(R.string.chaxunkehu);
		}
		else if (userInfo.getRole().equals("1") && isSelLeft_director){
			// On the review tab the main list's right button opens the per-user summary, whose own
			// right button then leads to the lookup.
			searchZgLayout.setVisibility(View.VISIBLE);
			MyAnimationUtil.animationRightIn(searchZgLayout, 500);
			title.setText(R.string.tongjijieguo);
			btnRight.setVisibility(View.VISIBLE);
			btnRight.setText(R.string.jingzhun);

			SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.HINT, null);
			
			AYTRequestUtil.getIns().reqDailyStatByZg(userInfo.getId(), true, (SlidingActivity) getContext());
		}
		else {
			// Otherwise a new report form opens with every field clickable and without the review
			// parts, then initDetailView blanks it.
			detailView.smoothScrollTo(0, 0);

			detailView.setVisibility(View.VISIBLE);
			MyAnimationUtil.animationRightIn(detailView, 500);
			SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.HINT, null);
			
			title.setText(R.string.xinjianribao);
			btnLeft.setText(R.string.back);
			btnRight.setText(R.string.baocun);
			
			ideaView.setVisibility(View.GONE);
			passView.setVisibility(View.GONE);
			etRiqi.setClickable(true);
			txtFollow.setClickable(true);
			etCustomName.setClickable(true);
			etObj.setClickable(true);
			etDep.setClickable(true);
			etPos.setClickable(true);
			etBrand.setClickable(true);
			tv_guanxicd.setClickable(true);
			tv_zhichicd.setClickable(true);
			etWorkType.setClickable(true);
			txtJihua_detail.setClickable(true);
			etReality.setFocusable(true);
			etReality.setFocusableInTouchMode(true);
			etReality.setClickable(true);
			etReality.setPressed(true);
			 
			initDetailView();
		}
	}
	
	/**
	 * Blanks every text of the form and the pass image, then clears the picks; the customer and
	 * ratio ids are not reset here.
	 */
	public void initDetailView(){
		etRiqi.setText("");
		txtFollow.setText("");
		etCustomName.setText("");
		etObj.setText("");
		etDep.setText("");
		etPos.setText("");
		etBrand.setText("");
		etDalei.setText("");
		etXiaolei.setText("");
		etWorkType.setText("");
		etWorkDetail.setText("");
		etWorkDetail_shichang.setText("");
		etWorkGZ.setText("");
		etReality.setText("");
		etAdvice.setText("");
		txtJihua_detail.setText("");
		tv_zhichiud.setText("");
		tv_guanxiupdown.setText("");
		tv_zhichicd.setText("");
		tv_guanxicd.setText("");
		imgPass.setImageBitmap(null);
		
		clearPicks();
	}

	/** The brand, category, work and plan picks start empty on every opened or new report. */
	private void clearPicks() {
		// Only these eight values are reset; day_address_user_id and the day_*_ratio_id fields
		// keep their last values until a contact, category or ratio result replaces them.
		str_pp = "";
		str_dalei = "";
		str_xiaolei = "";
		str_worktype = "";
		workDetailId = "";
		workDetailGZ = "";
		workDetailScore = "";
		str_jihuaId = "";
	}
	
	/**
	 * 物理按键返回按钮
	 * @return true:无可关闭的界面   false:已执行返回操作
	 */
	public boolean doBackPressed() {
		// Same closing order as doBack, except that with nothing open it returns true instead of
		// toggling the menu, so the caller can handle the key itself.
		boolean isExit = false;
		if(dateView.getVisibility() == View.VISIBLE){
			MyAnimationUtil.animationBottomOut(dateView, 350);
		}else if(contactsLayout.getVisibility() == View.VISIBLE){
			MyAnimationUtil.animationRightOut(contactsLayout, 350);
			etContacts.setText("");
			title.setText(R.string.xinjianribao);
			btnRight.setVisibility(View.VISIBLE);
			btnRight.setText("保存");
		}else if (detailView.getVisibility() == View.VISIBLE) {
			if(isFromPlan){
				SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.BACK_TO_PLAN, null);
				isFromPlan=false;
				isSelLeft_director = isSelLeftBeforePlan;
			}else{
				if (dailylistJzLayout.getVisibility() == View.GONE) {
					SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
				}
			}
			detailView.setVisibility(View.GONE);
			if(dailylistJzLayout.getVisibility() == View.VISIBLE){
				title.setText(R.string.chaxunjiehuo);
				btnRight.setVisibility(View.GONE);
			}else{
				if(userInfo.getRole().equals("1")&&isSelLeft_director){
					btnRight.setText(R.string.tongji);
				}else{
					btnRight.setText(R.string.xieribao);
				}
				title.setText(R.string.ribaoguanli);
				btnLeft.setText(R.string.gengduo);
				btnRight.setVisibility(View.VISIBLE);
				btnLeft.setVisibility(View.VISIBLE);
			}
			
			isNew = true;
		} else if(dailylistJzLayout.getVisibility()==View.VISIBLE){
			MyAnimationUtil.animationRightOut(dailylistJzLayout, 350);
			title.setText(R.string.chaxunkehu);
		}
		else if (jzLayout.getVisibility() == View.VISIBLE) {

			SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
			
			MyAnimationUtil.animationLeftOut(jzLayout);
			btnLeft.setText(R.string.gengduo);
			title.setText(R.string.ribaoguanli);
			if(userInfo.getRole().equals("1")){
				if(isSelLeft_director){
					btnRight.setVisibility(View.GONE);
				}else{
					btnRight.setVisibility(View.VISIBLE);
					btnRight.setText(R.string.xieribao);
				}
			}else{
				btnRight.setVisibility(View.VISIBLE);
				btnRight.setText(R.string.xieribao);
			}
			
			DailyLogic.getIns().getCustomerList().clear();
			jzList.clear();
			jzAdapter.notifyDataSetChanged();
			etJz.setText("");
		} else if (searchLayout.getVisibility() == View.VISIBLE) {
			if(searchZgLayout.getVisibility() == View.VISIBLE){
				MyAnimationUtil.animationRightOut(searchLayout, 350);
				title.setText(R.string.tongjijieguo);
			}else{
				SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
				MyAnimationUtil.animationLeftOut(searchLayout);
				btnLeft.setText(R.string.gengduo);
				title.setText(R.string.ribaoguanli);
				if(userInfo.getRole().equals("1")){
					if(isSelLeft_director){
						btnRight.setVisibility(View.GONE);
					}else{
						btnRight.setVisibility(View.VISIBLE);
						btnRight.setText(R.string.xieribao);
					}
				}else{
					btnRight.setVisibility(View.VISIBLE);
					btnRight.setText(R.string.xieribao);
				}
			}
		}else if (searchZgLayout.getVisibility() == View.VISIBLE) {
			SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
			MyAnimationUtil.animationLeftOut(searchZgLayout);
			btnLeft.setText(R.string.gengduo);
			title.setText(R.string.ribaoguanli);
			
			if(userInfo.getRole().equals("1")){
				if(isSelLeft_director){
					btnRight.setVisibility(View.GONE);
				}else{
					btnRight.setVisibility(View.VISIBLE);
					btnRight.setText(R.string.xieribao);
				}
			}else{
				btnRight.setVisibility(View.VISIBLE);
				btnRight.setText(R.string.xieribao);
			}
		} else if (paiLayout.getVisibility() == View.VISIBLE) {
			SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
			
			MyAnimationUtil.animationLeftOut(paiLayout);
			btnLeft.setText(R.string.gengduo);
			title.setText(R.string.ribaoguanli);
			
			if(userInfo.getRole().equals("1")){
				if(isSelLeft_director){
					btnRight.setVisibility(View.GONE);
				}else{
					btnRight.setVisibility(View.VISIBLE);
					btnRight.setText(R.string.xieribao);
				}
			}else{
				btnRight.setVisibility(View.VISIBLE);
				btnRight.setText(R.string.xieribao);
			}
		} else {
			// No overlay is open, so the back key is left to the caller.
			isExit = true;
		}
		return isExit;
	}
	
	/** 选择日期、时间的控件 */
	public void showDateTimePicker(
			final LinearLayout dateView, final TextView tv) {
		// The wheels start at the current date and fill tv only on confirm; cancel closes the
		// picker without touching tv.
		Calendar calendar = Calendar.getInstance();
		final int year = calendar.get(Calendar.YEAR);
		final int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DATE);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);

		// Month numbers with 31 and 30 days; any other month, which is only February, gets 28 or
		// 29 from the leap-year rule.
		final String[] months_big = { "1", "3", "5", "7", "8", "10", "12" };
		final String[] months_little = { "4", "6", "9", "11" };

		final List<String> list_big = Arrays.asList(months_big);
		final List<String> list_little = Arrays.asList(months_little);

		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.time_layout, null);

		final WheelView wv_year = (WheelView) view.findViewById(R.id.year);
		// The year wheel covers START_YEAR to END_YEAR, so a wheel index is the year minus
		// START_YEAR, and index 0 is START_YEAR.
		wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
		wv_year.setCyclic(true);// 可循环滚动
		wv_year.setLabel("年");// 添加文字
		wv_year.setCurrentItem(year - START_YEAR);// 初始化时显示的数据

		final WheelView wv_month = (WheelView) view.findViewById(R.id.month);
		wv_month.setAdapter(new NumericWheelAdapter(1, 12));
		wv_month.setCyclic(true);
		wv_month.setLabel("月");
		// Calendar.MONTH counts from 0, which is the same index the 1 to 12 wheel uses.
		wv_month.setCurrentItem(month);

		final WheelView wv_day = (WheelView) view.findViewById(R.id.day);
		wv_day.setVisibility(View.VISIBLE);
		wv_day.setCyclic(true);
		// 判断大小月及是否闰年,用来确定"日"的数据
		if (list_big.contains(String.valueOf(month + 1))) {
			// The day range follows the current month: a month in the first list gets 31 days, one
			// in the second list gets 30.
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
		// Day numbers start at 1, so the wheel index is the day minus 1.
		wv_day.setCurrentItem(day - 1);

		// Changing the year rebuilds the day range using the month currently on its wheel; only
		// February's length can change, 29 for a year divisible by 4 but not 100, or by 400.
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
		// Changing the month rebuilds the day range using the year currently on its wheel,
		// converting the month index back to 1 to 12 first.
		OnWheelChangedListener wheelListener_month = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				int month_num = newValue + 1;
				// 判断大小月及是否闰年,用来确定"日"的数据
				if (list_big.contains(String.valueOf(month_num))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 31));
				} else if (list_little.contains(String.valueOf(month_num))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 30));
				} else {
					if (((wv_year.getCurrentItem() + START_YEAR) % 4 == 0 && (wv_year
							.getCurrentItem() + START_YEAR) % 100 != 0)
							|| (wv_year.getCurrentItem() + START_YEAR) % 400 == 0)
						wv_day.setAdapter(new NumericWheelAdapter(1, 29));
					else
						wv_day.setAdapter(new NumericWheelAdapter(1, 28));
				}
			}
		};
		wv_year.addChangingListener(wheelListener_year);
		wv_month.addChangingListener(wheelListener_month);

		int textSize = 40;
		// Sets the text size field directly on each wheel.
		wv_day.TEXT_SIZE = textSize;
		wv_month.TEXT_SIZE = textSize;
		wv_year.TEXT_SIZE = textSize;

		Button btn_sure = (Button) view.findViewById(R.id.btn_datetime_sure);
		Button btn_cancel = (Button) view
				.findViewById(R.id.btn_datetime_cancel);
		// 确定
		btn_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// 如果是个数不足两位,前缀补0
				// The "00" pattern pads the month and day to two digits, for example 3 to "03".
				// The year is not padded, and the result is yyyy-MM-dd.
				DecimalFormat decimal = new DecimalFormat("00");
				// The month and day are padded to two digits with the 00 pattern; the year is
				// written as is.
				tv.setText((wv_year.getCurrentItem() + START_YEAR) + "-"
								+ decimal.format((wv_month.getCurrentItem() + 1))
								+ "-" + decimal.format((wv_day.getCurrentItem() + 1)));
				MyAnimationUtil.animationBottomOut(dateView, 350);
			}
		});

		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				MyAnimationUtil.animationBottomOut(dateView, 350);
			}
		});

		// The picker is rebuilt into the same container on every call, so only one picker exists
		// and its target tv is the latest one passed in.
		dateView.removeAllViews();
		dateView.addView(view);
		dateView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Refills the contacts panel from the selected book.
	 */
	public void ref_contact(){
		contactsList.clear();
		if (isSelLeft) {
			contactsList.addAll(ContactsLogic.getIns().getContactsList());
		} else {
			contactsList.addAll(ContactsLogic.getIns().getContactsList_gs());
		}
		contactsAdapter.notifyDataSetChanged();
	}
	/**
	 * Renders the relation level from DataHandle's ratio list: a new report uses DataHandle's
	 * default id; an opened report uses its own id, or the default when empty. When several
	 * entries match, the last one's label stays.
	 */
	public void addkehuxishulist(){//客户关系系数集合
		guanxilist = DataHandle.getIns().getDailyRatioFifthlist();
		if(isNew){
			day_fifth_ratio_id = DataHandle.getIns().getDay_fifth_ratio_id();//获取关系系数默认选中
			
			for (int i = 0; i < guanxilist.size(); i++) {
				if(guanxilist.get(i).getRao_id().equals(day_fifth_ratio_id)){
					tv_guanxicd.setText(guanxilist.get(i).getRao_name()+" "+guanxilist.get(i).getRao_value()+"分");
				}
			}
		}
		else{
			if(dailyEntity.getDay_fifth_ratio_id().equals("")){
				day_fifth_ratio_id = DataHandle.getIns().getDay_fifth_ratio_id();
			}
			else{
				day_fifth_ratio_id = dailyEntity.getDay_fifth_ratio_id();
			}
			
			for (int i = 0; i < guanxilist.size(); i++) {
				if(guanxilist.get(i).getRao_id().equals(day_fifth_ratio_id)){
					tv_guanxicd.setText(guanxilist.get(i).getRao_name()+" "+guanxilist.get(i).getRao_value()+"分");
				}
			}
		}
		// A company-book contact gets no relation level: the label says so and the id is emptied,
		// which is also what makes the relation picker ask for another customer.
		if(!isSelLeft){// 选择公司通讯录时，不设置关系
			tv_guanxicd.setText("公司同事无需设置");
			day_fifth_ratio_id = "";
		}
	}

	/**
	 * Renders the support level the same way addkehuxishulist does for relation: the default id
	 * for a new or unset report, the report's own id otherwise; there is no company-book case
	 * here.
	 */
	public void addzhichichengdulist(){//支持程度系数
		zhichilist = DataHandle.getIns().getDailyRatioSecondlist();
		
		LogUtil.i("===zhichilist==="+zhichilist.size()+"==isNew="+isNew);
		
		if(isNew){
			day_second_ratio_id = DataHandle.getIns().getDay_second_ratio_id();// 获取支持程度系数

			for (int i = 0; i < zhichilist.size(); i++) {
				if(zhichilist.get(i).getRao_id().equals(day_second_ratio_id)){
					tv_zhichicd.setText(zhichilist.get(i).getRao_name()+" "+zhichilist.get(i).getRao_value()+"分");
				}
			}
		}
		else
		{
			if(dailyEntity.getDay_second_ratio_id().equals("")){
				day_second_ratio_id = DataHandle.getIns().getDay_second_ratio_id();
			}
			else{
				day_second_ratio_id = dailyEntity.getDay_second_ratio_id();// 获取支持程度系数
			}

			for (int i = 0; i < zhichilist.size(); i++) {
				if(zhichilist.get(i).getRao_id().equals(day_second_ratio_id)){
					tv_zhichicd.setText(zhichilist.get(i).getRao_name()+" "+zhichilist.get(i).getRao_value()+"分");
				}
			}
		}
	}
	/**
	 * Sets the third ratio id from the business object whose id matches; with no match the
	 * previous value stays, and with several matches the last one wins.
	 */
	private void setLayoutSearchThirdRatio(String busObjId) {
		// 获取业务对象系数

		List<BusinessObjEntity> businessObjEntityList = new ArrayList<BusinessObjEntity>();
		businessObjEntityList.addAll(DataHandle.getIns().getBusiObjList2());
		for (int i = 0; i < businessObjEntityList.size(); i++) {
			if (businessObjEntityList.get(i).getId().equals(busObjId)) {
				day_third_ratio_id = businessObjEntityList.get(i).getRao_id();
			}
		}
	}

	/**
	 * Sets the fourth ratio id from the position whose id matches, with the same no-match and
	 * last-match rules as the business-object lookup.
	 */
	private void setLayoutSearchFouthRatio(String posId) {
		// 获取职务系数
		List<PositionEntity> positionEntityList = new ArrayList<PositionEntity>();
		positionEntityList.addAll(DataHandle.getIns().getPositionEntityList());
		for (int i = 0; i < positionEntityList.size(); i++) {
			if (positionEntityList.get(i).getPositionId().equals(posId)) {
				day_fourth_ratio_id = positionEntityList.get(i).getRao_id();
				LogUtil.i("==day_fourth_ratio_id=="+day_fourth_ratio_id);
			}
		}
	}

}
