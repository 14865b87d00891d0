/*
 * Builds an account-entry screen as a custom LinearLayout that stacks several panels over one main
 * list. The panels are a filterable account list with two tabs, a customer search page with its
 * result list, an entry editor, a contacts picker and a date-wheel picker. Every registered click
 * goes through one onClick switch, and list taps open the editor filled from the tapped record.
 * Requests go out through AYTRequestUtil, and the public refresh methods copy lists held by
 * AccountLogic or ContactsLogic into local lists and notify the adapters. doBack closes the
 * topmost open panel in a fixed order, and initData must be called after construction to load
 * lookup tables and the first page.
 */
package com.sl.aiyetuan.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sl.aiyetuan.R;
import com.sl.aiyetuan.SlidingActivity;
import com.sl.aiyetuan.adapter.AccountAdapter;
import com.sl.aiyetuan.adapter.AccountSearchAdapter;
import com.sl.aiyetuan.adapter.BusObjAdapter;
import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.db.SQLiteDataBaseManager;
import com.sl.aiyetuan.entity.AccountEntity;
import com.sl.aiyetuan.entity.BrandBigEntity;
import com.sl.aiyetuan.entity.BrandEntity;
import com.sl.aiyetuan.entity.BrandSmallEntity;
import com.sl.aiyetuan.entity.ContactsEntity;
import com.sl.aiyetuan.entity.FinanceLargeEntity;
import com.sl.aiyetuan.entity.FinanceSmallEntity;
import com.sl.aiyetuan.entity.UserInfo;
import com.sl.aiyetuan.httpUtil.AYTRequestUtil;
import com.sl.aiyetuan.logic.AccountLogic;
import com.sl.aiyetuan.logic.ContactsLogic;
import com.sl.aiyetuan.logic.DailyLogic;
import com.sl.aiyetuan.logic.DataHandle;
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
import java.util.List;

/** 
 * 功能：View - 账目管理
 */
public class AccountView extends LinearLayout implements View.OnClickListener{
	/**
	 * Filter header inflated in initPull and added to the account list; the date, state, ywy and
	 * fee filter controls live inside it rather than in view4.
	 */
	private View view;
	private ScrollForeverTextView title;
	private Button btnLeft,btnRight;
	private TextView txtLeft,txtRight;
	private LinearLayout checkLayout;
	
	private LinearLayout dateView;//日期选择器
	private RelativeLayout searchView;//查询页面
	private TextView etSearch;
	private Button btnSearch;
	private ListView searchListview;
	private RelativeLayout search2View;//查询结果页面
	private TextView txtFeiyong;
	private Button btnFeiyong;
	private ListView searchListview2;
	/**
	 * Pull wrapper around searchListview2; header pull reloads page 1 without the fee filter,
	 * footer pull loads the next page.
	 */
	private PullToRefreshListView searchPull;
	/**
	 * Bound to searchList1, which refresh_search1 refills in place, so the adapter must keep that
	 * same list instance.
	 */
	private AccountSearchAdapter searchAdapter;
	private AccountAdapter searchAdapter2;
	
	private ListView accountListview;
	private PullToRefreshListView accountPull;
	private AccountAdapter accountAdapter;
	private LinearLayout ywyView,fyView;//业务员、费用
	private TextView txtDate1,txtState,txtYWY,txtFY;
	private Button btnSearch1;
	
	
	private ScrollView newLayout;
	private TextView txtDate_new,txtCaiwu_new,txtXize_new,txtPp_new,txtDalei_new,txtXiaolei_new,txtGuikou_new;
	private EditText etJine_new,etRemark_new,etAudit;
	private EditText etQuota,etUnitPrice;//定额、单价
	private LinearLayout financeLargeView,financeSmallView,jineView,quotaView,unitPriceView;
	private LinearLayout passView,auditView;
	private TextView btnSure,btnUnSure;
	private TextView txtCommentByAdmin;//内勤审核结果
	private LinearLayout commentViewByAdmin;
	
	/**
	 * Year wheel range; the wheel index is year - START_YEAR, so 2024 sits at index 124.
	 */
	private static int START_YEAR = 1900, END_YEAR = 2100;
	/**
	 * Audit filters sent with both list requests; the state dialog fills one of the pair and
	 * leaves the other empty, and every reset sets both to empty.
	 */
	private String state_admin,state_dir;
	/**
	 * Customer filter for the reqList path, filled from a tapped contact and cleared on tab switch
	 * or pull-down refresh.
	 */
	private String busObjId_sel;
	private String depId_sel;
	private String posId_sel;
	private String customerName_sel;
	
	/**
	 * Scratch array and count shared by every picker dialog; each dialog level rebuilds them
	 * before it shows, and item listeners read arr at click time, so they index the array of the
	 * dialog that is open.
	 */
	private String[] arr;
	private int size;
	/**
	 * Filters for the reqList_zg path: a salesperson id plus large and small finance ids.
	 */
	private String str_ywy,str_caiwu,str_xize;
	
	private LinearLayout contactsLayout;//联系人
	private Button btnSearch_contact;
	private EditText etContacts;
	private ListView contactsListview;
	private BusObjAdapter contactsAdapter;
	private PullToRefreshListView contactsPull;
	private TextView txtKh,txtGs;
	
	/**
	 * Replaced by DataHandle's user in initData, so the role checks throughout depend on initData
	 * having run.
	 */
	private UserInfo userInfo = new UserInfo();
	private DialogBulder builder;
	/**
	 * True while the left tab is selected; together with role "1" it decides whether listing,
	 * paging and refresh use the reqList_zg path or the reqList path.
	 */
	private boolean isSelLeft = true;
	private List<ContactsEntity> searchList1 = new ArrayList<ContactsEntity>();
	/**
	 * Customer group tapped in the search list; reqSearchList2 takes its ids and name, and
	 * showCustomerList reads its unit and department while the result page is open.
	 */
	private ContactsEntity searchInfo1 = new ContactsEntity();
	private List<AccountEntity> searchList2 = new ArrayList<AccountEntity>();
	private List<AccountEntity> accountList = new ArrayList<AccountEntity>();
	/**
	 * Record shown in the editor; set on a list tap, used as the fallback for unchanged picks, and
	 * updated in place by the refresh_modify methods.
	 */
	private AccountEntity info = new AccountEntity();
	/**
	 * When true, refresh jumps back to the first row; footer paging sets it false so an appended
	 * page keeps the scroll position, and tab switches set it true again.
	 */
	private boolean isChange = true;
	/**
	 * Page counters, one per list: pageNum for reqList_zg, pageNum_my for reqList, pageNum_sel for
	 * reqSearchList2 and pageNum_contacts for the contact search.
	 */
	private int pageNum = 1;
	private int pageNum_my = 1;
	private int pageNum_sel = 1;
	private int pageNum_dan = 1;
	private int pageNum_contacts = 1;
	/**
	 * doNew sends an add when true and a modify when false; list taps set it false and opening a
	 * blank editor sets it true.
	 */
	private boolean isNew = true;
	/**
	 * Ids picked in the editor; an empty id means keep the value already on info, both in the
	 * request and when info is updated afterwards.
	 */
	private String ppId_new,daleiId_new,xiaoleiId_new;
	private String caiwuId_new,xizeId_new;
	/**
	 * Fee filter for the customer result list, kept apart from the editor ids so filtering results
	 * never changes the record being edited.
	 */
	private String caiwuId,xizeId;
	/**
	 * Taken from the contact tapped while the editor is open and sent only when a new record is
	 * added.
	 */
	private String contactsId_new,busObjId_new,contactsName_new,depId_new,posId_new;
	/**
	 * Last audit decision, kept so refresh_modify_zg can write "1" or "0" into info after reqPass.
	 */
	private boolean isSure;
	/**
	 * True for the customer contact book, searched on the server with paging; false for the
	 * company book, held by ContactsLogic and filtered locally as the user types.
	 */
	private boolean isSelLeft_contact = true;
	private List<ContactsEntity> contactsList = new ArrayList<ContactsEntity>();
	/**
	 * While true, tapping the guikou field or search box shows a detail dialog instead of the
	 * contacts picker; set when a record opens, cleared when the editor closes or a blank record
	 * starts.
	 */
	private boolean showGuikouDetail;
	private SQLiteDataBaseManager manager;
	
	public AccountView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// view4 must be inflated into this layout before initUI, since initUI looks up every child
		// by id; no data is loaded until initData.
		LayoutInflater.from(context).inflate(R.layout.view4, this);
		initUI();
	}
	
	private void initUI(){
		
		// Looks up the title bar, the two tabs and every panel, and registers this as their click
		// listener so the onClick switch handles them.
		title = (ScrollForeverTextView) findViewById(R.id.txtTitle);
		btnLeft = (Button) findViewById(R.id.btnLeft);
		btnRight = (Button) findViewById(R.id.btnRight);
		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);
		
		checkLayout = (LinearLayout) findViewById(R.id.check_layout2);
		checkLayout.setOnClickListener(this);
		txtLeft = (TextView) findViewById(R.id.top_text_bar21);
		txtRight = (TextView) findViewById(R.id.top_text_bar22);
		txtLeft.setOnClickListener(this);
		txtRight.setOnClickListener(this);
		// The left tab starts selected, matching isSelLeft's initial true.
		txtLeft.setText(R.string.shenhezhangmu);
		txtRight.setText(R.string.wodezhangmu);
		txtRight.setPadding(15, 15, 15, 15);
		txtLeft.setPadding(15, 15, 15, 15);
		
		dateView = (LinearLayout) findViewById(R.id.dateView);
		dateView.setOnClickListener(this);
		
		searchView = (RelativeLayout) findViewById(R.id.searchView);
		searchView.setOnClickListener(this);
		etSearch = (TextView) findViewById(R.id.et_search);
		btnSearch = (Button) findViewById(R.id.btn_search);
		etSearch.setOnClickListener(this);
		btnSearch.setOnClickListener(this);
		searchListview = (ListView) findViewById(R.id.list_search);
		searchAdapter = new AccountSearchAdapter(getContext(), searchList1);
		searchListview.setAdapter(searchAdapter);
		searchListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Starts results at page 1 for the tapped customer; reqSearchList2 reads
				// searchInfo1 for its ids.
				pageNum_sel=1;
				searchInfo1 = searchList1.get(position);
				reqSearchList2();
			}
		});
		
		search2View = (RelativeLayout) findViewById(R.id.dailylist_search);
		search2View.setOnClickListener(this);
		txtFeiyong = (TextView) findViewById(R.id.txtFeiyong);
		txtFeiyong.setOnClickListener(this);
		btnFeiyong = (Button) findViewById(R.id.btnSearch2);
		btnFeiyong.setOnClickListener(this);
		searchPull = (PullToRefreshListView) findViewById(R.id.list_search_pull);
		searchListview2 = searchPull.getRefreshableView();
		searchAdapter2 = new AccountAdapter(getContext(), searchList2);
		searchListview2.setAdapter(searchAdapter2);
		searchPull.setOnHeaderRefreshListener(new PullToRefreshBase.OnHeaderRefreshListener() {
			@Override
			public void onRefresh() {
				// Pull-down clears the fee filter before requesting, so it always returns the
				// unfiltered first page.
				pageNum_sel = 1;
				txtFeiyong.setText("");
				caiwuId = "";
				xizeId = "";
				reqSearchList2();
				searchPull.onRefreshComplete();
			}
		});
		searchPull.setOnFooterRefreshListener(new PullToRefreshBase.OnFooterRefreshListener() {
			@Override
			public void onRefresh() {
				// The first row carries the total page count; with 3 pages and pageNum_sel at 2
				// the counter becomes 3 and loads, at 3 only a toast is shown.
				if (searchList2 != null && searchList2.size() != 0) {
					if (searchList2.get(0).getTotalPage() > pageNum_sel) {
						pageNum_sel++;
						reqSearchList2();
					}
					else {
						LayoutUtil.toast(R.string.meiyougengduoshuju);
					}
				}
				else {
					LayoutUtil.toast(R.string.meiyougengduoshuju);
				}
				searchPull.onRefreshComplete();
			}
		});
		searchListview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
					// Fills the editor from the tapped result; info is the list element itself, so
					// later in-place edits show up in this list.
					isNew = false;
					info = searchList2.get(position);
					txtDate_new.setText(info.getAddTime());
					txtCaiwu_new.setText(StringUtil.getFinanceLargeNameById(info.getFinanceLarge()));
					txtXize_new.setText(StringUtil.getFinanceSmallNameById(info.getFinanceSmall()));
					txtPp_new.setText(StringUtil.getBrandName(info.getBrand()));
					txtDalei_new.setText(StringUtil.getBrandLargeName(info.getBrandBig()));
					txtXiaolei_new.setText(StringUtil.getBrandSmallName(info.getBrandSmall()));
					etJine_new.setText(info.getMoney());
					etRemark_new.setText(info.getRemark());
					etAudit.setText(info.getComment());
					
					// Resets the scroll position left by the previously opened record.
					newLayout.smoothScrollTo(0, 0);
					newLayout.setVisibility(View.VISIBLE);
					MyAnimationUtil.animationRightIn(newLayout, 500);
					btnLeft.setText(R.string.back);
					
					// Pass buttons appear only while both the admin and zg states are "-1";
					// otherwise only the audit text is shown.
					if (info.getIsPass_admin().equals("-1") && info.getIsPass_zg().equals("-1")) {
						auditView.setVisibility(View.VISIBLE);
						passView.setVisibility(View.VISIBLE);
					}
					else{
						auditView.setVisibility(View.VISIBLE);
						passView.setVisibility(View.GONE);
					}
					
					// Editing also requires the days between addTime and today to be below the
					// synced limit.
					if (info.getIsPass_admin().equals("-1") && info.getIsPass_zg().equals("-1")
							&& StringUtil.getDifferenceDay(info.getAddTime(), StringUtil.getNowDate().toString(),"yyyyMMdd")<Integer.valueOf(DataHandle.getIns().getSyncEntity().getBus_finance_standard())) {
						// Saving is offered to role "2" or on the right tab; on the left tab for
						// role "1" the decision goes through the pass buttons instead.
						if (userInfo.getRole().equals("2") || !isSelLeft) {
							btnRight.setText(R.string.baocun);
							btnRight.setVisibility(View.VISIBLE);
						}
						else {
							btnRight.setVisibility(View.GONE);
						}
						
						// The date stays locked even for editable records; only the categories,
						// amount, remark, quota, price and audit fields open up.
						txtDate_new.setFocusable(false);
						txtDate_new.setFocusableInTouchMode(false);
						txtDate_new.setClickable(false);
						
						txtCaiwu_new.setFocusable(true);
						txtCaiwu_new.setFocusableInTouchMode(true);
						txtCaiwu_new.setClickable(true);
						txtCaiwu_new.setPressed(true);
						
						txtPp_new.setFocusable(true);
						txtPp_new.setFocusableInTouchMode(true);
						txtPp_new.setClickable(true);
						txtPp_new.setPressed(true);
						
						etJine_new.setFocusable(true);
						etJine_new.setFocusableInTouchMode(true);
						etJine_new.setClickable(true);
						
						etRemark_new.setFocusable(true);
						etRemark_new.setFocusableInTouchMode(true);
						etRemark_new.setClickable(true);
						
						etQuota.setFocusable(true);
						etQuota.setFocusableInTouchMode(true);
						etQuota.setClickable(true);
						
						etUnitPrice.setFocusable(true);
						etUnitPrice.setFocusableInTouchMode(true);
						etUnitPrice.setClickable(true);
						
						etAudit.setFocusable(true);
						etAudit.setFocusableInTouchMode(true);
						etAudit.setClickable(true);
						
						etRemark_new.setHint(R.string.beizhushuoming_);
						etAudit.setHint(R.string.shenheyijian_);
					}
					else {
						// Read-only branch: every field is locked and both hints switch to a fixed
						// placeholder text.
						btnRight.setVisibility(View.GONE);
						
						txtDate_new.setFocusable(false);
						txtDate_new.setFocusableInTouchMode(false);
						txtDate_new.setClickable(false);
						
						txtCaiwu_new.setFocusable(false);
						txtCaiwu_new.setFocusableInTouchMode(false);
						txtCaiwu_new.setClickable(false);
						
						txtPp_new.setFocusable(false);
						txtPp_new.setFocusableInTouchMode(false);
						txtPp_new.setClickable(false);
						
						etJine_new.setFocusable(false);
						etJine_new.setFocusableInTouchMode(false);
						etJine_new.setClickable(false);
						
						etRemark_new.setFocusable(false);
						etRemark_new.setFocusableInTouchMode(false);
						etRemark_new.setClickable(false);
						
						etQuota.setFocusable(false);
						etQuota.setFocusableInTouchMode(false);
						etQuota.setClickable(false);
						
						etUnitPrice.setFocusable(false);
						etUnitPrice.setFocusableInTouchMode(false);
						etUnitPrice.setClickable(false);
						
						etAudit.setFocusable(false);
						etAudit.setFocusableInTouchMode(false);
						etAudit.setClickable(false);
						
						etRemark_new.setHint("无");
						etAudit.setHint("无");
					}
					
					// Guikou text is built from the record's initials and addrBusId; setting
					// showGuikouDetail makes a tap on it show the unit and department dialog
					// rather than the picker.
					txtGuikou_new.setText(info.getInitials() + info.getAddrBusId());
					showGuikouDetail = true;
					txtGuikou_new.setFocusable(true);
					txtGuikou_new.setFocusableInTouchMode(true);
					txtGuikou_new.setClickable(true);
					txtGuikou_new.setPressed(true);
			}
		});
		
		// Editor views are looked up after the result-list listener is registered; that listener
		// only reaches them at tap time, when they are already assigned.
		newLayout = (ScrollView) findViewById(R.id.account_new_view);
		newLayout.setOnClickListener(this);
		txtDate_new = (TextView) findViewById(R.id.txtDate_new);
		txtCaiwu_new = (TextView) findViewById(R.id.txtCaiwu_new);
		txtXize_new = (TextView) findViewById(R.id.txtXize_new);
		txtPp_new = (TextView) findViewById(R.id.txtPp_new);
		txtDalei_new = (TextView) findViewById(R.id.txtDalei_new);
		txtXiaolei_new = (TextView) findViewById(R.id.txtXiaolei_new);
		txtGuikou_new = (TextView) findViewById(R.id.txtGuikou_new);
		txtDate_new.setOnClickListener(this);
		txtCaiwu_new.setOnClickListener(this);
		txtPp_new.setOnClickListener(this);
		txtGuikou_new.setOnClickListener(this);
		etJine_new = (EditText) findViewById(R.id.etJine_new);
		etRemark_new = (EditText) findViewById(R.id.etReality_detail);
		etAudit = (EditText) findViewById(R.id.etAudit_detail);
		etQuota = (EditText) findViewById(R.id.etQuota);
		etUnitPrice = (EditText) findViewById(R.id.etUnitPrice);
		financeLargeView = (LinearLayout) findViewById(R.id.financeLargeView);
		financeSmallView = (LinearLayout) findViewById(R.id.financeSmallView);
		jineView = (LinearLayout) findViewById(R.id.jineView);
		quotaView = (LinearLayout) findViewById(R.id.quotaView);
		unitPriceView = (LinearLayout) findViewById(R.id.unitpriceView);
		auditView = (LinearLayout) findViewById(R.id.auditView);
		passView = (LinearLayout) findViewById(R.id.isPassView);
		btnSure = (TextView) findViewById(R.id.btnSure);
		btnUnSure = (TextView) findViewById(R.id.btnUnSure);
		btnSure.setOnClickListener(this);
		btnUnSure.setOnClickListener(this);
		
		commentViewByAdmin = (LinearLayout) findViewById(R.id.commentViewByAdmin);
		txtCommentByAdmin = (TextView) findViewById(R.id.txtComment_detail);
		
		// The account list and its filter header are built in initPull and the contacts panel in
		// initContactsList, both after the views above exist.
		initPull();
		initContactsList();
	}
	
	/**
	 * Single dispatcher for every click registered with this, including the filter header views
	 * that initPull registers (txtRiqi1, txtState, txtYWY, txtFy, btnSearch1).
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dateView:
			// A tap on the picker's background closes it without writing a date.
			MyAnimationUtil.animationBottomOut(dateView, 350);
			break;
		case R.id.btnSure:
			// Stores the decision before reqPass so refresh_modify_zg can read it afterwards.
			isSure=true;
			reqPass(isSure);
			break;
		case R.id.btnSearch: //联系人列表查询
			// Only the customer book is searched on the server, and only with text; the company
			// book filters as the user types.
			if (isSelLeft_contact&&!StringUtil.isStringEmpty(etContacts.getText().toString())) {
				pageNum_contacts = 1;
				reqContactsList();
			}
			break;
		case R.id.txtDate_new:
			// Cleared first, so cancelling the picker leaves the date empty.
			txtDate_new.setText("");
			showDateTimePicker(dateView, txtDate_new);
			break;
		case R.id.txtPp_new:
			// Brand cascade: clears brand, dalei and xiaolei with their ids, then chains three
			// dialogs; each pick dismisses its dialog and opens the next level filtered by the id
			// just chosen.
			txtPp_new.setText("");
			txtDalei_new.setText("");
			txtXiaolei_new.setText("");
			ppId_new = "";
			daleiId_new = "";
			xiaoleiId_new = "";
			
			size = DataHandle.getIns().getBrandList().size();
			arr = new String[size];
			for (int i = 0; i < size; i++) {
				arr[i] = DataHandle.getIns().getBrandList().get(i).getName();
			}
			
			builder = new DialogBulder(getContext(), true);
			builder.setTitle(getResources().getString(R.string.pinpai_));
			builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {
				public void onDialogItemClick(Context context,
						DialogBulder builder, Dialog dialog, int position) {
					txtPp_new.setText(arr[position]);
					ppId_new = DataHandle.getIns().getBrandList().get(position).getId();
					
					dialog.dismiss();
					// ppId_new was just set, so info's brand is used only when the chosen entry
					// has an empty id.
					final List<BrandBigEntity> list = StringUtil.getBrandLargeListByBrandId(StringUtil.isStringEmpty(ppId_new)?info.getBrand():ppId_new);
					size = list.size();
					arr = new String[size];
					for (int i = 0; i < size; i++) {
						arr[i] = list.get(i).getName();
					}
					
					builder = new DialogBulder(getContext(), true);
					builder.setTitle(getResources().getString(R.string.dalei_));
					builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {
						public void onDialogItemClick(Context context,
								DialogBulder builder, Dialog dialog, int position) {
							txtDalei_new.setText(arr[position]);
							daleiId_new = list.get(position).getId();
							
							dialog.dismiss();
							// Same fallback one level down: the dalei id just picked decides the
							// xiaolei list.
							final List<BrandSmallEntity> list2 = StringUtil.getBrandSmallListByBrandLargeId(StringUtil.isStringEmpty(daleiId_new)?info.getBrandBig():daleiId_new);
							size = list2.size();
							arr = new String[size];
							for (int i = 0; i < size; i++) {
								arr[i] = list2.get(i).getName();
							}
							
							builder = new DialogBulder(getContext(), true);
							builder.setTitle(getResources().getString(R.string.xiaolei_));
							builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {
								public void onDialogItemClick(Context context,
										DialogBulder builder, Dialog dialog, int position) {
									txtXiaolei_new.setText(arr[position]);
									xiaoleiId_new = list2.get(position).getId();
								}
							});
							builder.setButtons("取  消", "", null);
							builder.create();
							builder.show();
						}
					});
					builder.setButtons("取  消", "", null);
					builder.create();
					builder.show();
				}
			});
			builder.setButtons("取  消", "", null);
			builder.create();
			builder.show();
			break;
		case R.id.txtCaiwu_new:
			// Finance cascade in two levels, large then small, filling caiwuId_new and xizeId_new.
			txtCaiwu_new.setText("");
			txtXize_new.setText("");
			caiwuId_new = "";
			xizeId_new = "";
			
			size = DataHandle.getIns().getFinanceLargeList().size();
			arr = new String[size];
			for (int i = 0; i < size; i++) {
				arr[i] = DataHandle.getIns().getFinanceLargeList().get(i).getName();
			}
			
			builder = new DialogBulder(getContext(), true);
			builder.setTitle(getResources().getString(R.string.caiwu_));
			builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {
				public void onDialogItemClick(Context context,
						DialogBulder builder, Dialog dialog, int position) {
					txtCaiwu_new.setText(arr[position]);
					caiwuId_new = DataHandle.getIns().getFinanceLargeList().get(position).getId();
					
					dialog.dismiss();
					final List<FinanceSmallEntity> list2 = StringUtil.getFinanceSmallListByFinanceLargeId(StringUtil.isStringEmpty(caiwuId_new)?info.getFinanceLarge():caiwuId_new);
					size = list2.size();
					arr = new String[size];
					for (int i = 0; i < size; i++) {
						arr[i] = list2.get(i).getName();
					}
					
					builder = new DialogBulder(getContext(), true);
					builder.setTitle(getResources().getString(R.string.xize_));
					builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {
						public void onDialogItemClick(Context context,
								DialogBulder builder, Dialog dialog, int position) {
							txtXize_new.setText(arr[position]);
							xizeId_new = list2.get(position).getId();
						}
					});
					builder.setButtons("取  消", "", null);
					builder.create();
					builder.show();
				}
			});
			builder.setButtons("取  消", "", null);
			builder.create();
			builder.show();
			break;
		case R.id.txtGuikou_new: //显示联系人
			// Opens the detail dialog or the contacts picker, depending on showGuikouDetail.
			showCustomerList();
			break;
		case R.id.btnUnSure:
			isSure=false;
			reqPass(isSure);
			break;
			
		case R.id.et_search:
			// In customer-book mode a prompt toast shows before the list opens.
			if (isSelLeft_contact) {
				LayoutUtil.toast(R.string.kehuxingming__);
			}
			showCustomerList();
			break;
		case R.id.btn_search:
			if (!StringUtil.isStringEmpty(etSearch.getText().toString())) {
				// Cached groups are cleared before the request so refresh_search1 cannot show the
				// previous query's rows.
				AccountLogic.getIns().getSearchList1().clear();
				AYTRequestUtil.getIns().reqAccount_groupCustomerName(userInfo.getId(), userInfo.getBusinessId(), 
						etSearch.getText().toString(), true, (SlidingActivity) getContext());
			}
			break;
		case R.id.txtFeiyong:
			// Fee filter for the result list; the text ends up as large and small names joined by
			// a dash, so picking A then B shows "A-B".
			txtFeiyong.setText("");
			caiwuId = "";
			xizeId = "";
			
			size = DataHandle.getIns().getFinanceLargeList().size();
			arr = new String[size];
			for (int i = 0; i < size; i++) {
				arr[i] = DataHandle.getIns().getFinanceLargeList().get(i).getName();
			}
			
			builder = new DialogBulder(getContext(), true);
			builder.setTitle(getResources().getString(R.string.caiwu_));
			builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {
				public void onDialogItemClick(Context context,
						DialogBulder builder, Dialog dialog, int position) {
					txtFeiyong.setText(arr[position]);
					caiwuId = DataHandle.getIns().getFinanceLargeList().get(position).getId();
					
					dialog.dismiss();
					final List<FinanceSmallEntity> list2 = StringUtil.getFinanceSmallListByFinanceLargeId(StringUtil.isStringEmpty(caiwuId)?info.getFinanceLarge():caiwuId);
					size = list2.size();
					arr = new String[size];
					for (int i = 0; i < size; i++) {
						arr[i] = list2.get(i).getName();
					}
					
					builder = new DialogBulder(getContext(), true);
					builder.setTitle(getResources().getString(R.string.xize_));
					builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {
						public void onDialogItemClick(Context context,
								DialogBulder builder, Dialog dialog, int position) {
							txtFeiyong.setText(txtFeiyong.getText()+"-"+arr[position]);
							xizeId = list2.get(position).getId();
						}
					});
					builder.setButtons("取  消", "", null);
					builder.create();
					builder.show();
				}
			});
			builder.setButtons("取  消", "", null);
			builder.create();
			builder.show();
			break;
		case R.id.btnSearch2:
			// Any text, even a large category alone, is enough to search; page 1 is requested with
			// caiwuId and xizeId.
			if (!StringUtil.isStringEmpty(txtFeiyong.getText().toString())) {
				pageNum_sel=1;
				reqSearchList2();
			}
			break;
		case R.id.top_text_bar21:
			// Acts only on an actual switch; the list is cleared at once so old rows are not shown
			// while the reqList_zg page loads.
			if (!isSelLeft) {
				accountList.clear();
				accountAdapter.notifyDataSetChanged();
				accountPull.onRefreshComplete();
				
				isSelLeft = true;
				txtLeft.setBackgroundResource(R.drawable.check_11);
				txtRight.setBackgroundResource(R.drawable.check_22);
				txtLeft.setTextColor(0xFFffffff);
				// The text colour comes from an integer resource, whereas the selected tab uses
				// opaque white.
				txtRight.setTextColor(getResources().getInteger(R.color.blue));
				txtRight.setPadding(15, 15, 15, 15);
				txtLeft.setPadding(15, 15, 15, 15);
				
				btnRight.setVisibility(View.GONE);
				ywyView.setVisibility(View.VISIBLE);
				fyView.setVisibility(View.VISIBLE);
				
				busObjId_sel = "";
				depId_sel = "";
				posId_sel = "";
				customerName_sel = "";
				
				txtDate1.setText("");
				state_admin = "";
				state_dir = "";
				str_ywy = "";
				str_caiwu = "";
				str_xize = "";
				pageNum = 1;
				isChange = true;
				
				// Filters and pageNum were reset above, so this is a fresh first page.
				reqList_zg();
			}
			break;
		case R.id.top_text_bar22:
			// Switch to the right tab: shows the new-entry button, hides the salesperson and fee
			// filters and loads page 1 through reqList.
			if (isSelLeft) {
				accountList.clear();
				accountAdapter.notifyDataSetChanged();
				accountPull.onRefreshComplete();
				
				isSelLeft = false;
				txtLeft.setBackgroundResource(R.drawable.check_12);
				txtRight.setBackgroundResource(R.drawable.check_21);
				txtRight.setTextColor(0xFFffffff);
				txtLeft.setTextColor(getResources().getInteger(R.color.blue));
				txtRight.setPadding(15, 15, 15, 15);
				txtLeft.setPadding(15, 15, 15, 15);
				
				btnRight.setVisibility(View.VISIBLE);
				btnRight.setText(R.string.xinjian);
				ywyView.setVisibility(View.GONE);
				fyView.setVisibility(View.GONE);
				txtState.setText("");
				
				busObjId_sel = "";
				depId_sel = "";
				posId_sel = "";
				customerName_sel = "";
				txtDate1.setText("");
				state_admin = "";
				state_dir = "";
				pageNum_my = 1;
				accountAdapter.notifyDataSetChanged();
				isChange = true;
				
				reqList();
			}
			break;
		case R.id.txtRiqi1: //搜索日期
			txtDate1.setText("");
			// Writes the picked date into the header's date filter, which both list requests read.
			showDateTimePicker(dateView, txtDate1);
			break;
		case R.id.txtState: //搜索 状态
			// Both state filters are cleared before the dialog opens, so cancelling leaves no
			// state filter.
			txtState.setText("");
			state_dir="";
			state_admin="";
			builder = new DialogBulder(getContext(), true);
			builder.setTitle(getResources().getString(R.string.zhuangtai_));
			final String[] arr1 = getContext().getResources().getStringArray(R.array.state);
			builder.setItems(arr1,new DialogBulder.OnDialogItemClickListener() {
				@Override
				public void onDialogItemClick(Context context,DialogBulder builder, Dialog dialog, int position) {
					// Positions 0 to 2 set state_dir to "-1", "1" and "0"; positions 3 to 5 set
					// state_admin to the same values; the other of the pair stays empty.
					txtState.setText(arr1[position]);
					if (position == 0) { //主管未审核
						state_admin = "";
						state_dir = "-1";
					}
					else if (position == 1) { //主管已通过
						state_admin = "";
						state_dir = "1";
					}
					else if (position == 2) { //主管不通过
						state_admin = "";
						state_dir = "0";
					}
					else if (position == 3) { //内勤未审核
						state_admin = "-1";
						state_dir = "";
					}
					else if (position == 4) { //内勤已通过
						state_admin = "1";
						state_dir = "";
					}
					else if (position == 5) { //内勤不通过
						state_admin = "0";
						state_dir = "";
					}
				}
			});
			builder.setButtons("取  消", "", null);
			builder.create();
			builder.show();
			break;
		case R.id.txtFy:
			// Fee filter for the reqList_zg path; the picks go to str_caiwu and str_xize and are
			// sent with the next search.
			txtFY.setText("");
			str_caiwu = "";
			str_xize = "";
			
			size = DataHandle.getIns().getFinanceLargeList().size();
			arr = new String[size];
			for (int i = 0; i < size; i++) {
				arr[i] = DataHandle.getIns().getFinanceLargeList().get(i).getName();
			}
			
			builder = new DialogBulder(getContext(), true);
			builder.setTitle(getResources().getString(R.string.caiwu_));
			builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {
				public void onDialogItemClick(Context context,
						DialogBulder builder, Dialog dialog, int position) {
					txtFY.setText(arr[position]);
					str_caiwu = DataHandle.getIns().getFinanceLargeList().get(position).getId();
					
					dialog.dismiss();
					final List<FinanceSmallEntity> list2 = StringUtil.getFinanceSmallListByFinanceLargeId(StringUtil.isStringEmpty(str_caiwu)?info.getFinanceLarge():str_caiwu);
					size = list2.size();
					arr = new String[size];
					for (int i = 0; i < size; i++) {
						arr[i] = list2.get(i).getName();
					}
					
					builder = new DialogBulder(getContext(), true);
					builder.setTitle(getResources().getString(R.string.xize_));
					builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {
						public void onDialogItemClick(Context context,
								DialogBulder builder, Dialog dialog, int position) {
							txtFY.setText(txtFY.getText()+"-"+arr[position]);
							str_xize = list2.get(position).getId();
						}
					});
					builder.setButtons("取  消", "", null);
					builder.create();
					builder.show();
				}
			});
			builder.setButtons("取  消", "", null);
			builder.create();
			builder.show();
			break;
		case R.id.txtYWY:
			// Names come from DailyLogic's caiwu list; the picked person's id goes to str_ywy.
			txtYWY.setText("");
			str_ywy = "";
			
			size = DailyLogic.getIns().getCaiwuList().size();
			arr = new String[size];
			for (int i = 0; i < size; i++) {
				arr[i] = DailyLogic.getIns().getCaiwuList().get(i).getName();
			}
			
			builder = new DialogBulder(getContext(), true);
			builder.setTitle(getResources().getString(R.string.xingming_));
			builder.setItems(arr,new DialogBulder.OnDialogItemClickListener() {
				@Override
				public void onDialogItemClick(Context context,DialogBulder builder, Dialog dialog, int position) {
					txtYWY.setText(arr[position]);
					str_ywy = DailyLogic.getIns().getCaiwuList().get(position).getId();
				}
			});
			builder.setButtons("取  消", "", null);
			builder.create();
			builder.show();
			break;
		case R.id.btnSearch1:
			// Uses the same mode test as refresh, so the search goes to whichever list is shown.
			if (userInfo.getRole().equals("1") && isSelLeft) {
				pageNum = 1;
				reqList_zg();
			}
			else {
				pageNum_my = 1;
				reqList();
			}
			break;
		case R.id.btnLeft:
			// doBack returns true only when no panel was open, so this button first closes an
			// overlay and opens search or contacts only from the bare list.
			if (doBack()) {
				showGuikouDetail = false;
				// Cached customer contacts are cleared so the picker opens empty until a new
				// search runs.
				AccountLogic.getIns().getContactsList().clear();
				if (userInfo.getRole().equals("1") && isSelLeft) {
					searchView.setVisibility(View.VISIBLE);
					MyAnimationUtil.animationLeftIn(searchView, 500);
					
					title.setText(R.string.chaxun);
					btnLeft.setText(R.string.back);
					SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.HINT, null);
				}
				else {
					if (isSelLeft_contact) {
						LayoutUtil.toast(R.string.kehuxingming__);
					}
					showCustomerList();
				}
			}
			break;
		case R.id.btnRight:
			// Opens a blank editor, or saves when the editor is already open.
			doNew();
			break;
		default:
			break;
		}
	}
	
	private void initContactsList(){
		// Builds the contacts panel: a search box, two book tabs and a pull list shared by both
		// books.
		contactsLayout = (LinearLayout) findViewById(R.id.contactsLayout);
		contactsLayout.setOnClickListener(this);
		btnSearch_contact = (Button) findViewById(R.id.btnSearch);
		btnSearch_contact.setOnClickListener(this);
		etContacts = (EditText) findViewById(R.id.etContacts);
		etContacts.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable arg0) {
				// Empty text clears the list and, in company mode, restores the whole company
				// book; non-empty text filters the company book locally by name or first letter,
				// while customer mode waits for an explicit search.
				if (StringUtil.isStringEmpty(etContacts.getText().toString())) {
					contactsList.clear();
					if (!isSelLeft_contact) {
						contactsList.addAll(ContactsLogic.getIns().getContactsList_gs());
					}
					contactsAdapter.notifyDataSetChanged();
				}
				else {
					if (!isSelLeft_contact) {
						contactsList.clear();
						contactsList.addAll(StringUtil.getContactsListGsByNameOrFirst(etContacts.getText().toString()));
						contactsAdapter.notifyDataSetChanged();
					}
				}
			}
		});
		etContacts.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// IME GO searches only in customer mode with text; returning false leaves the
				// default editor action in place.
				if (actionId == EditorInfo.IME_ACTION_GO && isSelLeft_contact&&!StringUtil.isStringEmpty(etContacts.getText().toString())) {
					pageNum_contacts=1;
					reqContactsList();
				}
				return false;
			}
		});
		txtKh = (TextView) findViewById(R.id.top_text_bar1);
		txtGs = (TextView) findViewById(R.id.top_text_bar2);
		txtKh.setPadding(15, 15, 15, 15);
		txtGs.setPadding(15, 15, 15, 15);
		txtKh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The prompt toast shows on every tap, even when the customer tab is already
				// selected.
				LayoutUtil.toast(R.string.kehuxingming__);
				if (!isSelLeft_contact) {
					isSelLeft_contact = true;
					txtKh.setBackgroundResource(R.drawable.check_11);
					txtGs.setBackgroundResource(R.drawable.check_22);
					txtKh.setTextColor(0xFFffffff);
					txtGs.setTextColor(getResources().getInteger(R.color.blue));
					txtKh.setPadding(15, 15, 15, 15);
					txtGs.setPadding(15, 15, 15, 15);
					btnSearch_contact.setVisibility(View.VISIBLE);
					etContacts.setText("");
					// Cached customer contacts are cleared before showing, so the customer book
					// starts empty until searched.
					AccountLogic.getIns().getContactsList().clear();
					showCustomerList();
				}
			}
		});
		txtGs.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isSelLeft_contact) {
					isSelLeft_contact = false;
					txtKh.setBackgroundResource(R.drawable.check_12);
					txtGs.setBackgroundResource(R.drawable.check_21);
					txtGs.setTextColor(0xFFffffff);
					txtKh.setTextColor(getResources().getInteger(R.color.blue));
					txtKh.setPadding(15, 15, 15, 15);
					txtGs.setPadding(15, 15, 15, 15);
					btnSearch_contact.setVisibility(View.GONE);
					etContacts.setText("");
					// The company book is fetched only when ContactsLogic holds none; otherwise
					// the cached list is shown right away.
					if (ContactsLogic.getIns().getContactsList_gs()==null||ContactsLogic.getIns().getContactsList_gs().size()==0) {
						AYTRequestUtil.getIns().reqContactsList_gs(userInfo.getBusinessId(), 
								true, (SlidingActivity) getContext());
					}
					else {
						showCustomerList();
					}
				}
			}
		});
		txtKh.setText(R.string.kehutongxunlu);
		txtGs.setText(R.string.gongsitongxunlu);
		
		contactsPull = (PullToRefreshListView) findViewById(R.id.contactsListview);
		contactsListview = contactsPull.getRefreshableView();
		// The adapter mode is read from isSelLeft_contact here, once, while it is still true.
		contactsAdapter = new BusObjAdapter(getContext(), contactsList,isSelLeft_contact?0:2);
		contactsListview.setAdapter(contactsAdapter);
		contactsListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// With the editor open, the tapped contact becomes the record's guikou and
				// supplies the ids sent by reqAccountAdd; the save button is shown again.
				if (newLayout.getVisibility()==View.VISIBLE) {
					btnRight.setVisibility(View.VISIBLE);
					
					txtGuikou_new.setText(contactsList.get(position).getInitials()+contactsList.get(position).getId());
					contactsId_new = contactsList.get(position).getId();
					busObjId_new = contactsList.get(position).getBusObjId();
					depId_new = contactsList.get(position).getDepId();
					posId_new = contactsList.get(position).getPosId();
					contactsName_new = contactsList.get(position).getName();
				}
				else{
					// Role "2", or the right tab, filters the own list by this contact through
					// reqListAdd; the left tab only copies the name into the search box.
					if (userInfo.getRole().equals("2")) {
						busObjId_sel = contactsList.get(position).getBusObjId();
						depId_sel = contactsList.get(position).getDepId();
						posId_sel = contactsList.get(position).getPosId();
						customerName_sel = contactsList.get(position).getName();
						
						reqListAdd();
					}
					else if (!isSelLeft) {
						busObjId_sel = contactsList.get(position).getBusObjId();
						depId_sel = contactsList.get(position).getDepId();
						posId_sel = contactsList.get(position).getPosId();
						customerName_sel = contactsList.get(position).getName();
						
						reqListAdd();
					}
					else if (isSelLeft) {
						etSearch.setText(contactsList.get(position).getName());
					}
				}
				// Closes the contacts panel, which is the topmost overlay unless the date picker
				// is open.
				doBack();
			}
		});
		contactsPull.setOnHeaderRefreshListener(new PullToRefreshBase.OnHeaderRefreshListener() {
			@Override
			public void onRefresh() {
				// Only the customer book reloads on pull-down; the company book stays as cached.
				if (isSelLeft_contact) {
					pageNum_contacts=1;
					reqContactsList();
				}
				contactsPull.onRefreshComplete();
			}
		});
		contactsPull.setOnFooterRefreshListener(new PullToRefreshBase.OnFooterRefreshListener() {
			@Override
			public void onRefresh() {
				if (isSelLeft_contact) { //客户联系人
					if (contactsList!=null&&contactsList.size()!=0) {
						// Paging follows the same rule as the other lists: the first row's total
						// page count caps pageNum_contacts.
						if (contactsList.get(0).getTotalPage()>pageNum_contacts) {
							pageNum_contacts++;
							reqContactsList();
						}
						else {
							LayoutUtil.toast(R.string.meiyougengduoshuju);
						}
					}
					else {
						LayoutUtil.toast(R.string.meiyougengduoshuju);
					}
				}
				contactsPull.onRefreshComplete();
			}
		});
	}
	
	/** 显示客户 */
	public void showCustomerList(){
		// While a record is open this shows its unit and department: the search group's when the
		// result page is visible, the record's own otherwise.
		if (showGuikouDetail) { //显示 归口详情
			StringBuffer s = new StringBuffer();
			if (search2View.getVisibility()==View.VISIBLE) {
				LogUtil.i("==AccountView(line1147)=getBusinessObjName:==="+StringUtil.getBusinessObjName(searchInfo1.getBusObjId()));
				s.append("单位：").append(StringUtil.getBusinessObjName(searchInfo1.getBusObjId())).append("\n部门：")
				.append(StringUtil.getDepName(searchInfo1.getDepId()));
			}
			else {
				LogUtil.i("==AccountView(line1155)=getBusinessObjName:==="+StringUtil.getBusinessObjName(searchInfo1.getBusObjId()));
				s.append("单位：").append(StringUtil.getBusinessObjName(info.getBusObjId())).append("\n部门：")
				.append(StringUtil.getDepName(info.getDepId()));
			}
			DialogUtil.showMsg(getContext(), "归口详情", s.toString(), null, false);
		}
		else {
			// Otherwise opens or refreshes the contacts picker.
			refresh_contacts();
		}
	}
	
	public void initData(){
		// Lookup tables for the user's business are loaded from the local database on every call;
		// the name lookups used when filling the editor rely on them.
		manager = new SQLiteDataBaseManager(getContext());
		userInfo = DataHandle.getIns().getUserInfo();
		
		manager.getFinanceLargeList(userInfo.getBusinessId());
		manager.getFinanceSmallList(userInfo.getBusinessId());
		manager.getBrandList(userInfo.getBusinessId());
		manager.getBrandBigList(userInfo.getBusinessId());
		manager.getBrandSmallList(userInfo.getBusinessId());
		manager.getBusinessObjList(userInfo.getBusinessId());
		manager.getDepartmentList(userInfo.getBusinessId());
		manager.getPositionList(userInfo.getBusinessId());
		
		// The title is empty only before the first setup, since this block sets it, so the rest
		// runs once.
		if (StringUtil.isStringEmpty(title.getText().toString())) {
			title.setText(R.string.zhangmuguanli);
			btnLeft.setText(R.string.chaxun);
			btnLeft.setVisibility(View.VISIBLE);
			// Each contact book is requested only when ContactsLogic has none cached.
			if (ContactsLogic.getIns().getContactsList()==null||ContactsLogic.getIns().getContactsList().size()==0) {
				AYTRequestUtil.getIns().reqContactsList_gr(userInfo.getId(), true, (SlidingActivity) getContext());
			}
			if (ContactsLogic.getIns().getContactsList_gs()==null||ContactsLogic.getIns().getContactsList_gs().size()==0) {
				AYTRequestUtil.getIns().reqContactsList_gs(userInfo.getBusinessId(), 
						true, (SlidingActivity) getContext());
			}
			// Role "1" gets both tabs and the extra filters and loads through reqList_zg; any
			// other role gets the new-entry button and reqList; cached lists are shown without a
			// request.
			if (userInfo.getRole().equals("1")) {
				checkLayout.setVisibility(View.VISIBLE);
				ywyView.setVisibility(View.VISIBLE);
				fyView.setVisibility(View.VISIBLE);
				
				if (AccountLogic.getIns().getAccountList_zg()!=null&&AccountLogic.getIns().getAccountList_zg().size()!=0) {
					refresh();
				}
				else{
					reqList_zg();
				}
			}
			else {
				btnRight.setVisibility(View.VISIBLE);
				btnRight.setText(R.string.xinjian);
				checkLayout.setVisibility(View.GONE);
				ywyView.setVisibility(View.GONE);
				fyView.setVisibility(View.GONE);
				
				if (AccountLogic.getIns().getAccountList()!=null&&AccountLogic.getIns().getAccountList().size()!=0) {
					refresh();
				}
				else {
					reqList();
				}
			}
		}
	}
	
	public void reqListAdd(){
		// Restarts paging so the contact filter just chosen applies from page 1.
		pageNum_my = 1;
		reqList();
	}
	
	//查询 联系人列表
	public void reqContactsList(){
		// Searches customer contacts by the box text at pageNum_contacts.
		AYTRequestUtil.getIns().reqAccountContactsList(userInfo.getBusinessId(), etContacts.getText().toString(), 
				pageNum_contacts, true, (SlidingActivity) getContext());
	}
	
	//查询添加账目 
	public void reqList(){
		// While the editor is open this always requests page 1.
		if (newLayout.getVisibility()==View.VISIBLE) {
			pageNum_my = 1;
		}
		
		// Dashes are removed from the filter date, so "2024-03-05" is sent as "20240305"; an empty
		// date stays empty.
		AYTRequestUtil.getIns().reqAccountList_gr(userInfo.getBusinessId(), userInfo.getId(), txtDate1.getText().toString().replace("-", ""), 
				busObjId_sel, depId_sel, posId_sel, customerName_sel, state_dir, state_admin, pageNum_my, 
				true, (SlidingActivity) getContext());
	}
	
	//查询审核账目 
	public void reqList_zg(){
		// Sends the salesperson, date, state and finance filters with pageNum.
		AYTRequestUtil.getIns().reqAccountList_zg(userInfo.getBusinessId(), userInfo.getId(), str_ywy,txtDate1.getText().toString().replace("-", ""), 
				state_dir, state_admin, str_caiwu, str_xize, pageNum,true, (SlidingActivity) getContext());
	}
	
	//查询添加账目 - 客户账目 
	private void reqSearchList2(){
		// Requests the tapped group's records at pageNum_sel with the fee filter; empty caiwuId
		// and xizeId are sent as they are.
		AYTRequestUtil.getIns().reqAccount_customerList(userInfo.getId(), userInfo.getBusinessId(), searchInfo1.getBusObjId(),
				searchInfo1.getDepId(), searchInfo1.getPosId(), searchInfo1.getName(), pageNum_sel, caiwuId,xizeId,
				true, (SlidingActivity) getContext());
	}
	
	
	//审核
	public void reqPass(boolean isSure){
		// Every editor field must pass checkInput first; a rejection also needs audit text, while
		// an approval may leave it empty.
		if (checkInput()) {
			if (!isSure && StringUtil.isStringEmpty(etAudit.getText().toString())) {
				LayoutUtil.toast(R.string.shenheyijian_);
				etAudit.requestFocus();
			}
			else {
				// Empty selection ids fall back to the record's current values. The amount sent is
				// the amount field.
				AYTRequestUtil.getIns().reqAccount_Modify_zg(info.getId(), userInfo.getId(), 
						StringUtil.isStringEmpty(ppId_new)?info.getBrand():ppId_new, 
								StringUtil.isStringEmpty(daleiId_new)?info.getBrandBig():daleiId_new,
								StringUtil.isStringEmpty(xiaoleiId_new)?info.getBrandSmall():xiaoleiId_new, 
								StringUtil.isStringEmpty(caiwuId_new)?info.getFinanceLarge():caiwuId_new,
								StringUtil.isStringEmpty(xizeId_new)?info.getFinanceSmall():xizeId_new, 
								etJine_new.getText().toString(), 
										etRemark_new.getText().toString(), 
										etAudit.getText().toString(), 
										isSure?"1":"0",
												DataHandle.getIns().getSyncEntity().getBus_finance_standard(),
												true, (SlidingActivity) getContext());
			}
		}
	}
	
	//刷新
	public void refresh(){
		// Rebuilds the visible list from whichever AccountLogic list matches the current mode,
		// then ends any pending pull.
		accountList.clear();
		if (userInfo.getRole().equals("1") && isSelLeft) {
			accountList.addAll(AccountLogic.getIns().getAccountList_zg());
		}
		else {
			accountList.addAll(AccountLogic.getIns().getAccountList());
		}
		accountAdapter.notifyDataSetChanged();
		accountPull.onRefreshComplete();
		// Skipped after footer paging so the user stays on the rows just appended.
		if (isChange) {
			accountListview.setSelection(0);
		}
	}
	
	//刷新 - 编辑（员工)
	public void refresh_modify_gr(){
		// Applies the same fallbacks as the request, so the edited record shows the values just
		// sent, then closes the editor.
		info.setBrand(StringUtil.isStringEmpty(ppId_new)?info.getBrand():ppId_new);
		info.setBrandBig(StringUtil.isStringEmpty(daleiId_new)?info.getBrandBig():daleiId_new);
		info.setBrandSmall(StringUtil.isStringEmpty(xiaoleiId_new)?info.getBrandSmall():xiaoleiId_new);
		info.setFinanceLarge(StringUtil.isStringEmpty(caiwuId_new)?info.getFinanceLarge():caiwuId_new);
		info.setFinanceSmall(StringUtil.isStringEmpty(xizeId_new)?info.getFinanceSmall():xizeId_new);
		info.setMoney(etJine_new.getText().toString());
		info.setRemark(etRemark_new.getText().toString());
		refresh();
		doBack();
	}
	
	//刷新 - 编辑（主管)
	public void refresh_modify_zg(){ 
		// Records the decision and the current user's name before copying the edited fields into
		// info.
		info.setIsPass_zg(isSure?"1":"0");
		info.setZhuguan(userInfo.getName());
		info.setBrand(StringUtil.isStringEmpty(ppId_new)?info.getBrand():ppId_new);
		info.setBrandBig(StringUtil.isStringEmpty(daleiId_new)?info.getBrandBig():daleiId_new);
		info.setBrandSmall(StringUtil.isStringEmpty(xiaoleiId_new)?info.getBrandSmall():xiaoleiId_new);
		info.setFinanceLarge(StringUtil.isStringEmpty(caiwuId_new)?info.getFinanceLarge():caiwuId_new);
		info.setFinanceSmall(StringUtil.isStringEmpty(xizeId_new)?info.getFinanceSmall():xizeId_new);
		info.setMoney(etJine_new.getText().toString());
		info.setRemark(etRemark_new.getText().toString());
		info.setComment(etAudit.getText().toString());
		
		// From the result page only that list is redrawn, and the main list is requested again so
		// it reflects the decision.
		if (search2View.getVisibility()==View.VISIBLE) {
			refresh_search2();
			reqList_zg();
		}
		else {
			refresh();
		}
		doBack();
	}
	
	//刷新 - 编辑单个账目 
	public void refresh_modify_dan(){ 
		// Updates the brand ids, quota, unit price and remark; the finance ids and amount are left
		// as they were.
		info.setBrand(StringUtil.isStringEmpty(ppId_new)?info.getBrand():ppId_new);
		info.setBrandBig(StringUtil.isStringEmpty(daleiId_new)?info.getBrandBig():daleiId_new);
		info.setBrandSmall(StringUtil.isStringEmpty(xiaoleiId_new)?info.getBrandSmall():xiaoleiId_new);
		info.setQuota(etQuota.getText().toString());
		info.setUnitPrice(etUnitPrice.getText().toString());
		info.setRemark(etRemark_new.getText().toString());
		refresh();
		doBack();
	}
	
	//刷新 -  账目查询搜索1
	public void refresh_search1(){
		// Hides the keyboard and refills the search list from AccountLogic.
		LayoutUtil.hideSoftInputBoard(getContext(), this);
		searchList1.clear();
		searchList1.addAll(AccountLogic.getIns().getSearchList1());
		searchAdapter.notifyDataSetChanged();
	}
	
	//刷新 -  账目查询搜索2
	public void refresh_search2(){
		// Opens the result page with an animation only when it was hidden, so paging or refreshing
		// does not replay it.
		if (search2View.getVisibility()==View.GONE) {
			search2View.setVisibility(View.VISIBLE);
			MyAnimationUtil.animationRightIn(search2View, 500);
		}
		searchList2.clear();
		searchList2.addAll(AccountLogic.getIns().getSearchList2());
		searchAdapter2.notifyDataSetChanged();
		searchPull.onRefreshComplete();
	}
	
	//刷新联系人
	public void refresh_contacts(){
		// The title, button changes and animation happen only when the panel opens; later calls
		// just refill the list from the current book.
		if (contactsLayout.getVisibility()==View.GONE) {
			contactsLayout.setVisibility(View.VISIBLE);
			MyAnimationUtil.animationRightIn(contactsLayout, 500);
			title.setText(R.string.kehuxingmin);
			btnRight.setVisibility(View.GONE);
			btnLeft.setText(R.string.back);
		}
		contactsList.clear();
		if (isSelLeft_contact) {
			contactsList.addAll(AccountLogic.getIns().getContactsList());
		}
		else {
			contactsList.addAll(ContactsLogic.getIns().getContactsList_gs());
		}
		contactsAdapter.notifyDataSetChanged();
		
		LayoutUtil.hideSoftInputBoard(getContext(), this);
	}
	
	/**
	 * Checks the fields in a fixed order and stops at the first empty one, toasting its label; the
	 * dalei and xiaolei errors focus the brand field because those are filled through the brand
	 * cascade.
	 */
	private boolean checkInput(){
		boolean valid = false;
		if (StringUtil.isStringEmpty(txtDate_new.getText().toString())) {
			LayoutUtil.toast(R.string.riqi_jizhang);
			txtDate_new.requestFocus();
		}
		else if (StringUtil.isStringEmpty(txtPp_new.getText().toString())) {
			LayoutUtil.toast(R.string.pinpai_);
			txtPp_new.requestFocus();
		}
		else if (StringUtil.isStringEmpty(txtDalei_new.getText().toString())) {
			LayoutUtil.toast(R.string.dalei_);
			txtPp_new.requestFocus();
		}
		else if (StringUtil.isStringEmpty(txtXiaolei_new.getText().toString())) {
			LayoutUtil.toast(R.string.xiaolei_);
			txtPp_new.requestFocus();
		}
		else if (StringUtil.isStringEmpty(txtCaiwu_new.getText().toString())) {
			LayoutUtil.toast(R.string.caiwu_);
			txtCaiwu_new.requestFocus();
		}
		else if (StringUtil.isStringEmpty(txtXize_new.getText().toString())) {
			LayoutUtil.toast(R.string.xize_);
			txtCaiwu_new.requestFocus();
		}
		else if (StringUtil.isStringEmpty(txtGuikou_new.getText().toString())) {
			LayoutUtil.toast("请选择归口");
			txtGuikou_new.requestFocus();
		}
		else if (StringUtil.isStringEmpty(etJine_new.getText().toString())) {
			LayoutUtil.toast(R.string.jine_);
			etJine_new.requestFocus();
		}
		else {
			valid = true;
		}
		return  valid;
	}

	/**
	 * Closes only the topmost open panel per call and returns true when nothing was open, which
	 * callers use to tell whether back was handled here.
	 */
	public boolean doBack(){
		boolean nothingOpen = false;
		LayoutUtil.hideSoftInputBoard(getContext(), this);
		// The date picker is checked first because it can cover the editor or the filter header.
		if (dateView.getVisibility()==View.VISIBLE) {
			MyAnimationUtil.animationBottomOut(dateView, 350);
		}
		else if (contactsLayout.getVisibility()==View.VISIBLE) {
			// Clears the customer cache and refills before sliding out, so the next opening starts
			// empty.
			AccountLogic.getIns().getContactsList().clear();
			refresh_contacts();
			MyAnimationUtil.animationRightOut(contactsLayout, 350);
			etContacts.setText("");
			// Restores the title and buttons of whatever panel lies underneath.
			if (newLayout.getVisibility()==View.VISIBLE) {
				btnRight.setVisibility(View.VISIBLE);
				title.setText(R.string.bianjizhangmu);
			}
			else if (searchView.getVisibility()==View.VISIBLE) {
				btnLeft.setText(R.string.back);
				title.setText(R.string.chaxun);
			}
			else {
				btnRight.setVisibility(View.VISIBLE);
				btnLeft.setText(R.string.chaxun);
				title.setText(R.string.zhangmuguanli);
			}
		}
		else if (newLayout.getVisibility()==View.VISIBLE) {
			// Closing the editor wipes every field and picked id, so the next record cannot
			// inherit values.
			showGuikouDetail = false;
			MyAnimationUtil.animationRightOut(newLayout, 350);
			txtDate_new.setText("");
			txtCaiwu_new.setText("");
			txtXize_new.setText("");
			txtPp_new.setText("");
			txtDalei_new.setText("");
			txtXiaolei_new.setText("");
			txtGuikou_new.setText("");
			etJine_new.setText("");
			etRemark_new.setText("");
			etAudit.setText("");
			ppId_new = "";
			daleiId_new = "";
			xiaoleiId_new = "";
			caiwuId_new = "";
			xizeId_new = "";
			
			txtCommentByAdmin.setText("");
			commentViewByAdmin.setVisibility(View.GONE);
			
			// Returning to the result page keeps its header and hides the right button.
			if (search2View.getVisibility()==View.VISIBLE) {
				title.setText(R.string.chaxun);
				btnLeft.setText(R.string.back);
				btnRight.setVisibility(View.GONE);
			}
			else {
				// Returning to the main list restores its header; role "1" shows the new button
				// only on the right tab.
				SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
				title.setText(R.string.zhangmuguanli);
				btnLeft.setText(R.string.chaxun);
				if (userInfo.getRole().equals("1")) {
					if (isSelLeft) {
						btnRight.setVisibility(View.GONE);
					}
					else {
						btnRight.setVisibility(View.VISIBLE);
						btnRight.setText(R.string.xinjian);
					}
				}
				else {
					btnRight.setText(R.string.xinjian);
					btnRight.setVisibility(View.VISIBLE);
				}
			}
		}
		else if (search2View.getVisibility()==View.VISIBLE) {
			MyAnimationUtil.animationRightOut(search2View, 350);
			
			// 清除费用筛选
			txtFeiyong.setText("");
			caiwuId = "";
			xizeId = "";
		}
		else if (searchView.getVisibility()==View.VISIBLE) {
			MyAnimationUtil.animationLeftOut(searchView);
			SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
			title.setText(R.string.zhangmuguanli);
			btnLeft.setText(R.string.chaxun);
			
			// Clears the query and cached groups, and the refresh empties the visible list.
			etSearch.setText("");
			AccountLogic.getIns().getSearchList1().clear();
			refresh_search1();
		}
		else {
			// Nothing was open, so the caller handles back itself.
			nothingOpen = true;
		}
		return nothingOpen;
	}
	
	private void doNew(){
		// With the editor open this is the save action; otherwise it opens a blank editor.
		if (newLayout.getVisibility()==View.VISIBLE) {
			if (checkInput()) {
				if (isNew) {
					// contactsId_new goes into the first id slot for a customer-book contact and
					// into the second for a company-book contact; the other slot is sent empty.
					AYTRequestUtil.getIns().reqAccountAdd(userInfo.getBusinessId(), userInfo.getId(), 
							isSelLeft_contact?contactsId_new:"",
							isSelLeft_contact?"":contactsId_new,
							"",
							busObjId_new,depId_new,posId_new,contactsName_new,
							ppId_new,
							daleiId_new,xiaoleiId_new, caiwuId_new,xizeId_new,
							etJine_new.getText().toString(), etRemark_new.getText().toString(), 
							txtDate_new.getText().toString().replace("-", ""),
							DataHandle.getIns().getSyncEntity().getBus_finance_standard(), 
							true, (SlidingActivity) getContext());
				}
				else {
					// Edits send info's own id, and any empty picked id falls back to info's
					// current value.
					AYTRequestUtil.getIns().reqAccountModify(info.getId(), 
							StringUtil.isStringEmpty(ppId_new)?info.getBrand():ppId_new, 
							StringUtil.isStringEmpty(daleiId_new)?info.getBrandBig():daleiId_new,
							StringUtil.isStringEmpty(xiaoleiId_new)?info.getBrandSmall():xiaoleiId_new, 
							StringUtil.isStringEmpty(caiwuId_new)?info.getFinanceLarge():caiwuId_new,
							StringUtil.isStringEmpty(xizeId_new)?info.getFinanceSmall():xizeId_new, 
							etJine_new.getText().toString(), 
							etRemark_new.getText().toString(), 
							txtDate_new.getText().toString().replace("-", ""),
							DataHandle.getIns().getSyncEntity().getBus_finance_standard(), 
							true, (SlidingActivity) getContext());
				}
			}
		}
		else {
			// A blank record resets every field and id, unlocks the inputs and shows the finance
			// and amount rows while hiding quota, price and audit.
			isNew = true;
			showGuikouDetail = false;
			txtDate_new.setText("");
			txtCaiwu_new.setText("");
			txtXize_new.setText("");
			txtPp_new.setText("");
			txtDalei_new.setText("");
			txtXiaolei_new.setText("");
			txtGuikou_new.setText("");
			etJine_new.setText("");
			etRemark_new.setText("");
			etAudit.setText("");
			etQuota.setText("");
			etUnitPrice.setText("");
			ppId_new = "";
			daleiId_new = "";
			xiaoleiId_new = "";
			caiwuId_new = "";
			xizeId_new = "";
			
			etRemark_new.setHint(R.string.beizhushuoming_);
			txtPp_new.setClickable(true);
			txtCaiwu_new.setClickable(true);
			txtDate_new.setClickable(true);
			txtGuikou_new.setClickable(true);
			etJine_new.setFocusable(true);
			etJine_new.setFocusableInTouchMode(true);
			etJine_new.setClickable(true);
			etRemark_new.setFocusable(true);
			etRemark_new.setFocusableInTouchMode(true);
			etRemark_new.setClickable(true);
			etQuota.setFocusable(true);
			etQuota.setFocusableInTouchMode(true);
			etQuota.setClickable(true);
			etUnitPrice.setFocusable(true);
			etUnitPrice.setFocusableInTouchMode(true);
			etUnitPrice.setClickable(true);
			
			auditView.setVisibility(View.GONE);
			passView.setVisibility(View.GONE);
			financeLargeView.setVisibility(View.VISIBLE);
			financeSmallView.setVisibility(View.VISIBLE);
			jineView.setVisibility(View.VISIBLE);
			quotaView.setVisibility(View.GONE);
			unitPriceView.setVisibility(View.GONE);
			
			// The title, the save button and the HINT message are set only after the panel is made
			// visible.
			title.setText(R.string.bianjizhangmu);
			
			newLayout.setVisibility(View.VISIBLE);
			MyAnimationUtil.animationRightIn(newLayout, 500);
			btnRight.setText(R.string.baocun);
			btnLeft.setText(R.string.back);
			SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.HINT, null);
		}
	}
	
	private void initPull(){
		// The main list's pull wrapper and adapter, both bound to accountList.
		accountPull = (PullToRefreshListView) findViewById(R.id.accountList);
		accountListview = accountPull.getRefreshableView();
		accountAdapter = new AccountAdapter(getContext(), accountList);
		
		// Filter controls live in a separate layout inflated here and added as the list header, so
		// their clicks are registered with this.
		view = LayoutInflater.from(getContext()).inflate(R.layout.include_search_account, null);
		txtDate1 = (TextView) view.findViewById(R.id.txtRiqi1);
		txtState = (TextView) view.findViewById(R.id.txtState);
		txtYWY = (TextView) view.findViewById(R.id.txtYWY);
		txtFY = (TextView) view.findViewById(R.id.txtFy);
		btnSearch1 = (Button) view.findViewById(R.id.btnSearch1);
		fyView = (LinearLayout) view.findViewById(R.id.fyView);
		ywyView = (LinearLayout) view.findViewById(R.id.ywy_layout);
		txtDate1.setOnClickListener(this);
		txtState.setOnClickListener(this);
		txtYWY.setOnClickListener(this);
		txtFY.setOnClickListener(this);
		btnSearch1.setOnClickListener(this);
		ywyView.setOnClickListener(this);
		
		// The header is added before setAdapter, which older ListView versions require.
		accountListview.addHeaderView(view);
		accountListview.setAdapter(accountAdapter);
		
		accountPull.setOnHeaderRefreshListener(new PullToRefreshBase.OnHeaderRefreshListener() {
			public void onRefresh() {
				// Pull-down clears every filter and reloads page 1 of the current mode.
				txtDate1.setText("");
				txtState.setText("");
				txtYWY.setText("");
				txtFY.setText("");
				state_admin = "";
				state_dir = "";
				str_ywy = "";
				str_caiwu = "";
				str_xize = "";
				busObjId_sel = "";
				depId_sel = "";
				posId_sel = "";
				customerName_sel = "";
				
				if (userInfo.getRole().equals("1") && isSelLeft) {
					pageNum = 1;
					reqList_zg(); 
				}
				else{
					pageNum_my = 1;
					reqList();
				}
				accountPull.onRefreshComplete();
			}
		});
		accountPull.setOnFooterRefreshListener(new PullToRefreshBase.OnFooterRefreshListener() {
			@Override
			public void onRefresh() {
				isChange = false;
				// && binds tighter than ||, so this is the reqList path for role "1" on the right
				// tab or for any role "2" user; all other cases page reqList_zg.
				if (userInfo.getRole().equals("1") && !isSelLeft || userInfo.getRole().equals("2")) {
					if (accountList!=null&&accountList.size()!=0) {
						// The first row carries the total page count; with 4 pages and pageNum_my
						// at 4 only a toast is shown.
						if (accountList.get(0).getTotalPage()>pageNum_my) {
							pageNum_my++;
							reqList();
						} 
						else {
							LayoutUtil.toast(R.string.meiyougengduoshuju);
						}
					}
					else{
						LayoutUtil.toast(R.string.meiyougengduoshuju);
					}
				}
				else{
					if (accountList!=null&&accountList.size()!=0) {
						if (accountList.get(0).getTotalPage()>pageNum) {
							pageNum++;
							reqList_zg();
						} 
						else {
							LayoutUtil.toast(R.string.meiyougengduoshuju);
						}
					}
					else{
						LayoutUtil.toast(R.string.meiyougengduoshuju);
					}
				}
				accountPull.onRefreshComplete();
			}
		});
		
		accountListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.HINT, null);
				
				isNew = false;
				// Position counts the filter header as row 0, so tapping the first account gives
				// position 1 and index 0.
				info = accountList.get(position-1);
				txtDate_new.setText(info.getAddTime());
				txtPp_new.setText(StringUtil.getBrandName(info.getBrand()));
				txtDalei_new.setText(StringUtil.getBrandLargeName(info.getBrandBig()));
				txtXiaolei_new.setText(StringUtil.getBrandSmallName(info.getBrandSmall()));
				etRemark_new.setText(info.getRemark());
				etAudit.setText(info.getComment());  
				financeLargeView.setVisibility(View.VISIBLE);
				financeSmallView.setVisibility(View.VISIBLE);
				jineView.setVisibility(View.VISIBLE);
				quotaView.setVisibility(View.GONE);
				unitPriceView.setVisibility(View.GONE);
				auditView.setVisibility(View.VISIBLE); 
				txtCaiwu_new.setText(StringUtil.getFinanceLargeNameById(info.getFinanceLarge()));
				txtXize_new.setText(StringUtil.getFinanceSmallNameById(info.getFinanceSmall()));
				etJine_new.setText(info.getMoney());  
				System.out.println("=nowDate="+StringUtil.getNowDate().toString()+"\n"
				+"=addTime="+info.getAddTime()+"\n"
				+"=sync="+DataHandle.getIns().getSyncEntity().getBus_finance_standard());
				System.out.println(StringUtil.getDifferenceDay(info.getAddTime(), StringUtil.getNowDate().toString(),"yyyyMMdd")<=
						Integer.valueOf(DataHandle.getIns().getSyncEntity().getBus_finance_standard())?"true":"false");
				
				newLayout.smoothScrollTo(0, 0);
				newLayout.setVisibility(View.VISIBLE);
				MyAnimationUtil.animationRightIn(newLayout, 500);
				btnLeft.setText(R.string.back);
				
				// Both states "-1": the left tab for role "1" is editable with the audit shown;
				// otherwise editing needs the days since addTime to be at most the synced limit,
				// so with a limit of 3 a 3-day-old record is still editable, and beyond it the
				// view is read-only. Any decided state is read-only, and an admin decision also
				// shows the admin comment, or a placeholder when empty.
				if (info.getIsPass_admin().equals("-1")) { //内勤未审核
					if (info.getIsPass_zg().equals("-1")) { //未审核
						if (userInfo.getRole().equals("1") && isSelLeft) {
							doEdit(); 
							auditView.setVisibility(View.VISIBLE);
						}
						else {
							if (StringUtil.getDifferenceDay(info.getAddTime(), StringUtil.getNowDate().toString(),"yyyyMMdd")<=
									Integer.valueOf(DataHandle.getIns().getSyncEntity().getBus_finance_standard())) {
								doEdit(); 
								auditView.setVisibility(View.GONE);
							}
							else {
								noEdit(); 
								auditView.setVisibility(View.VISIBLE);
							}
						}
					}
					else{ 
						noEdit(); 
						auditView.setVisibility(View.VISIBLE);
					}
				}
				else { //内勤已审核
					LogUtil.i("==edit=7=");
					noEdit(); 
					commentViewByAdmin.setVisibility(View.VISIBLE);
					txtCommentByAdmin.setText(StringUtil.isStringEmpty(info.getCommentByAdmin())?"无":info.getCommentByAdmin());
				}
				
				// On the left tab this runs after doEdit or noEdit and overrides the remark and
				// audit focus: they are editable, with the pass buttons, only while both states
				// are "-1".
				if (userInfo.getRole().equals("1") && isSelLeft) {
					if (info.getIsPass_admin().equals("-1")&&info.getIsPass_zg().equals("-1")) {
						passView.setVisibility(View.VISIBLE);
						
						etRemark_new.setFocusable(true);
						etRemark_new.setFocusableInTouchMode(true);
						etAudit.setFocusable(true);
						etAudit.setFocusableInTouchMode(true);
					}
					else {
						passView.setVisibility(View.GONE);
						
						etRemark_new.setFocusable(false);
						etRemark_new.setFocusableInTouchMode(false);
						etAudit.setFocusable(false);
						etAudit.setFocusableInTouchMode(false);
					}
				}
				else {
					passView.setVisibility(View.GONE);
				}
				
				// The guikou id is the first non-empty of addrBusId and addrUserId, else
				// addrCustomerId, prefixed with the initials.
				if (!StringUtil.isStringEmpty(info.getAddrBusId())) {
					txtGuikou_new.setText(info.getInitials()+info.getAddrBusId());
				}
				else if (!StringUtil.isStringEmpty(info.getAddrUserId())) {
					txtGuikou_new.setText(info.getInitials()+info.getAddrUserId());
				}
				else {
					txtGuikou_new.setText(info.getInitials()+info.getAddrCustomerId());
				}
				
				// Makes a tap on guikou show the detail dialog instead of the picker.
				showGuikouDetail = true;
				txtGuikou_new.setClickable(true);
			}
		});
	}

	// 编辑新增状态
	private void doEdit(){ 
		// The save button shows only for role "2" or on the right tab; the date stays locked while
		// categories, amount, remark, quota, price and audit become editable.
		LogUtil.i("==ispass=="+info.getIsPass_zg());
		if (userInfo.getRole().equals("2") || !isSelLeft) {
			btnRight.setText(R.string.baocun);
			btnRight.setVisibility(View.VISIBLE);
		}
		else {
			btnRight.setVisibility(View.GONE);
		}
		
		txtDate_new.setClickable(false);
		txtCaiwu_new.setClickable(true);
		txtPp_new.setClickable(true);
		etJine_new.setFocusable(true);
		etJine_new.setFocusableInTouchMode(true);
		etJine_new.setClickable(true);
		etRemark_new.setFocusable(true);
		etRemark_new.setFocusableInTouchMode(true);
		etRemark_new.setClickable(true);
		etQuota.setFocusable(true);
		etQuota.setFocusableInTouchMode(true);
		etQuota.setClickable(true);
		etUnitPrice.setFocusable(true);
		etUnitPrice.setFocusableInTouchMode(true);
		etUnitPrice.setClickable(true);
		
		etAudit.setFocusable(true);
		etAudit.setFocusableInTouchMode(true);
		etAudit.setClickable(true);
		
		etAudit.setHint(R.string.shenheyijian_);
		etRemark_new.setHint(R.string.beizhushuoming_);
	}
	
	private void noEdit(){
		// Hides the save button and locks every input; the remark and audit hints switch to a
		// fixed placeholder.
		btnRight.setVisibility(View.GONE);
		
		txtDate_new.setClickable(false);
		txtCaiwu_new.setClickable(false);
		txtPp_new.setClickable(false);
		etJine_new.setFocusable(false);
		etJine_new.setFocusableInTouchMode(false);
		etJine_new.setClickable(false);
		etRemark_new.setFocusable(false);
		etRemark_new.setFocusableInTouchMode(false);
		etRemark_new.setClickable(false);
		etQuota.setFocusable(false);
		etQuota.setFocusableInTouchMode(false);
		etQuota.setClickable(false);
		etUnitPrice.setFocusable(false);
		etUnitPrice.setFocusableInTouchMode(false);
		etUnitPrice.setClickable(false);
		
		etAudit.setFocusable(false);
		etAudit.setFocusableInTouchMode(false);
		etAudit.setClickable(false);
		
		etAudit.setHint("无");
		etRemark_new.setHint("无");
	}
	
	public void showDateTimePicker(final LinearLayout dateView,final TextView tv) {
		// Starts the wheels at today's date; Calendar.MONTH is zero-based, which matches the month
		// wheel's index.
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DATE);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int min = calendar.get(Calendar.MINUTE);
		
		// Month numbers with 31 and 30 days; any other month is February.
		final String months_big[] = { "1", "3", "5", "7", "8", "10", "12" };
		final String months_little[] = { "4", "6", "9", "11" };
		final List<String> list_big = Arrays.asList(months_big);
		final List<String> list_little = Arrays.asList(months_little);
		
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = null;
		view = inflater.inflate(R.layout.time_layout, null);

		final WheelView wv_year = (WheelView) view.findViewById(R.id.year);
		wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
		wv_year.setCyclic(true);
		wv_year.setLabel("年");
		// For 2024 the year wheel index is 2024 - 1900 = 124.
		wv_year.setCurrentItem(year - START_YEAR);

		final WheelView wv_month = (WheelView) view.findViewById(R.id.month);
		wv_month.setAdapter(new NumericWheelAdapter(1, 12));
		wv_month.setCyclic(true);
		wv_month.setLabel("月");
		wv_month.setCurrentItem(month);

		final WheelView wv_day = (WheelView) view.findViewById(R.id.day);
		wv_day.setVisibility(View.VISIBLE);
		wv_day.setCyclic(true);
		// Picks the day range for the starting month: March gives 1 to 31, April 1 to 30, February
		// 28 or 29.
		if (list_big.contains(String.valueOf(month + 1))) {
			wv_day.setAdapter(new NumericWheelAdapter(1, 31));
		} 
		else if (list_little.contains(String.valueOf(month + 1))) {
			wv_day.setAdapter(new NumericWheelAdapter(1, 30));
		} 
		else {
			// Gregorian leap rule: 2024 and 2000 give 29 days, 1900 gives 28.
			if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
				wv_day.setAdapter(new NumericWheelAdapter(1, 29));
			else
				wv_day.setAdapter(new NumericWheelAdapter(1, 28));
		}
		wv_day.setLabel("日");
		// The day wheel is zero-based, so the 5th sits at index 4.
		wv_day.setCurrentItem(day - 1);

		OnWheelChangedListener wheelListener_year = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// A year change only matters for February, but the day adapter is rebuilt for
				// every month.
				int year_num = newValue + START_YEAR;
				if (list_big.contains(String.valueOf(wv_month.getCurrentItem() + 1))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 31));
				} 
				else if (list_little.contains(String.valueOf(wv_month.getCurrentItem() + 1))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 30));
				} 
				else {
					if ((year_num % 4 == 0 && year_num % 100 != 0) || year_num % 400 == 0)
						wv_day.setAdapter(new NumericWheelAdapter(1, 29));
					else
						wv_day.setAdapter(new NumericWheelAdapter(1, 28));
				}
			}
		};
		OnWheelChangedListener wheelListener_month = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// The month wheel index is zero-based, so index 1 means February and checks the
				// year wheel for a leap year.
				int month_num = newValue + 1;
				if (list_big.contains(String.valueOf(month_num))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 31));
				} 
				else if (list_little.contains(String.valueOf(month_num))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 30));
				}
				else {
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

		int textSize = 0;
		textSize = 40;
		// Wheel text size is set on a field of each wheel before the view is shown.
		wv_day.TEXT_SIZE = textSize;
		wv_month.TEXT_SIZE = textSize;
		wv_year.TEXT_SIZE = textSize;

		Button btn_sure = (Button) view.findViewById(R.id.btn_datetime_sure);
		Button btn_cancel = (Button) view.findViewById(R.id.btn_datetime_cancel);
		btn_sure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Formats as year-MM-dd with two-digit month and day, so year index 124, month
				// index 2 and day index 4 give "2024-03-05".
				DecimalFormat decimal = new DecimalFormat("00");
				tv.setText((wv_year.getCurrentItem() + START_YEAR) + "-" + decimal.format((wv_month.getCurrentItem() + 1)) 
						+ "-" + decimal.format((wv_day.getCurrentItem() + 1)));
				MyAnimationUtil.animationBottomOut(dateView, 350);
			}
		});
		btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MyAnimationUtil.animationBottomOut(dateView, 350);
			}
		});
		
		// The same container is reused for each picker, so old wheels are removed before the new
		// view is added and shown.
		dateView.removeAllViews();
		dateView.addView(view);
		dateView.setVisibility(View.VISIBLE);
	}
}
