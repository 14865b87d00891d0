/*
 * Drives the order screen as three stacked layers inside one RelativeLayout: the paged order list
 * with its filter header, the order form and the customer picker, each slid in or out while the
 * shared title bar buttons change role. Clicks funnel into onClick, which dispatches by view id,
 * and doBack and doNew decide what the left and right buttons do from which layer is visible.
 * Requests go through AYTRequestUtil with the hosting SlidingActivity, and the public refresh
 * methods copy cached data out of AccountLogic, ContactsLogic and StringUtil into the adapters'
 * lists. initData must run before any request because it is the only place userInfo is set.
 */
package com.sl.aiyetuan.view;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sl.aiyetuan.R;
import com.sl.aiyetuan.SlidingActivity;
import com.sl.aiyetuan.adapter.AccountAdapter;
import com.sl.aiyetuan.adapter.BusObjAdapter;
import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.db.SQLiteDataBaseManager;
import com.sl.aiyetuan.entity.AccountEntity;
import com.sl.aiyetuan.entity.BrandBigEntity;
import com.sl.aiyetuan.entity.BrandEntity;
import com.sl.aiyetuan.entity.BrandSmallEntity;
import com.sl.aiyetuan.entity.ContactsEntity;
import com.sl.aiyetuan.entity.UserInfo;
import com.sl.aiyetuan.httpUtil.AYTRequestUtil;
import com.sl.aiyetuan.logic.AccountLogic;
import com.sl.aiyetuan.logic.ContactsLogic;
import com.sl.aiyetuan.logic.DataHandle;
import com.sl.aiyetuan.pull.PullToRefreshBase;
import com.sl.aiyetuan.pull.PullToRefreshListView;
import com.sl.aiyetuan.util.LayoutUtil;
import com.sl.aiyetuan.util.MyAnimationUtil;
import com.sl.aiyetuan.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 功能：View - 耗材报单
 * The own order list (5008, filtered by date, state and customer) with two overlays: the order
 * form (new 5009 / edit 5010) and the customer picker (5011 customers, 6001 personal and 6002
 * company contacts). doBack closes the topmost one.
 */
public class OrderView extends RelativeLayout implements View.OnClickListener {
	private ScrollForeverTextView title;
	private Button btnLeft, btnRight;

	private PullToRefreshListView accountPull;
	private ListView accountListview;
	private AccountAdapter adapter;
	/**
	 * Backs the order adapter; it is cleared and refilled in place, never reassigned, so the
	 * adapter keeps seeing the same list object.
	 */
	private List<AccountEntity> list = new ArrayList<AccountEntity>();
	private TextView txtDate1, txtState;//搜索 日期、状态

	private ScrollView newLayout;//报单
	private TextView txtGuikou_new, txtPp_new, txtDalei_new, txtXiaolei_new;
	private EditText etQuota, etUnitPrice, etRemark;//数量、单价、备注
	private LinearLayout commentViewByAdmin;
	private TextView txtCommentByAdmin;

	private LinearLayout contactsLayout;//归口
	private TextView checkGuikou;
	private EditText etContacts;
	private PullToRefreshListView contactsPull;
	private BusObjAdapter contactsAdapter;
	private List<ContactsEntity> contactsList = new ArrayList<ContactsEntity>();

	private UserInfo userInfo;
	/**
	 * After a row is tapped this is the very entity held in list, so the setters in
	 * refresh_aftermodify change that row in place.
	 */
	private AccountEntity info = new AccountEntity();
	/** isNew: the form adds an order; isEdit: the open order may still change (admin has not reviewed it). */
	private boolean isNew = true, isEdit = true;
	/**
	 * Current page of the order list and of the customer picker; each restarts at 1 on a fresh
	 * query.
	 */
	private int pageNum = 1, pageNum_contacts = 1;
	/**
	 * Review-state filter sent with reqList; empty until a state is picked, and cleared again by
	 * pull-down.
	 */
	private String state_admin = "";
	/**
	 * Customer filter chosen in the picker while the form is closed; all four values go to reqList
	 * and are cleared by pull-down.
	 */
	private String busObjId_sel = "", depId_sel = "", posId_sel = "", customerName_sel = "";
	/** Picker source, in the order of R.array.guikou1: 0 customers, 1 personal contacts, 2 company contacts. */
	private int index_guikou = 0;
	/** The contact picked for a new order and the source it came from. */
	private ContactsEntity contacts;
	private int index_contacts;
	/**
	 * Ids picked in the brand cascade for the open form; an empty id means not picked, which on
	 * edit keeps the order's stored value.
	 */
	private String ppId_new = "", daleiId_new = "", xiaoleiId_new = "";
	/**
	 * Names shown by the open cascade dialog; each level overwrites it with the next level's
	 * names.
	 */
	private String[] arr;

	public OrderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.order_view, this);

		title = (ScrollForeverTextView) findViewById(R.id.txtTitle);
		btnLeft = (Button) findViewById(R.id.btnLeft);
		btnRight = (Button) findViewById(R.id.btnRight);
		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);

		newLayout = (ScrollView) findViewById(R.id.account_new_view);
		txtGuikou_new = (TextView) findViewById(R.id.txtGuikou_new);
		txtPp_new = (TextView) findViewById(R.id.txtPp_new);
		txtDalei_new = (TextView) findViewById(R.id.txtDalei_new);
		txtXiaolei_new = (TextView) findViewById(R.id.txtXiaolei_new);
		txtGuikou_new.setOnClickListener(this);
		txtPp_new.setOnClickListener(this);
		etQuota = (EditText) findViewById(R.id.etQuota);
		etUnitPrice = (EditText) findViewById(R.id.etUnitPrice);
		etRemark = (EditText) findViewById(R.id.etReality_detail);
		commentViewByAdmin = (LinearLayout) findViewById(R.id.commentViewByAdmin);
		txtCommentByAdmin = (TextView) findViewById(R.id.txtComment_detail);

		// Both setups look up views inflated above, so they must run after inflate; userInfo stays
		// null until initData.
		initPull();
		initContactsList();
	}

	private void initPull() {
		accountPull = (PullToRefreshListView) findViewById(R.id.accountList);
		accountListview = accountPull.getRefreshableView();
		adapter = new AccountAdapter(getContext(), list);

		// The filter bar is a list header, so list positions are shifted by one. Orders have no
		// salesperson or fee filter.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.include_search_account, null);
		txtDate1 = (TextView) view.findViewById(R.id.txtRiqi1);
		txtState = (TextView) view.findViewById(R.id.txtState);
		txtDate1.setOnClickListener(this);
		txtState.setOnClickListener(this);
		view.findViewById(R.id.btnSearch1).setOnClickListener(this);
		view.findViewById(R.id.ywy_layout).setVisibility(View.GONE);
		view.findViewById(R.id.fyView).setVisibility(View.GONE);
		accountListview.addHeaderView(view);
		accountListview.setAdapter(adapter);

		accountPull.setOnHeaderRefreshListener(new PullToRefreshBase.OnHeaderRefreshListener() {
			@Override
			public void onRefresh() {
				// Pull-down clears every filter and reloads page one.
				txtDate1.setText("");
				txtState.setText("");
				state_admin = "";
				busObjId_sel = "";
				depId_sel = "";
				posId_sel = "";
				customerName_sel = "";
				reqListAdd();
				accountPull.onRefreshComplete();
			}
		});
		accountPull.setOnFooterRefreshListener(new PullToRefreshBase.OnFooterRefreshListener() {
			@Override
			public void onRefresh() {
				// Total pages come from the first entry; with totalPage 3 and pageNum 3 the toast
				// shows and no request is sent.
				if (list.size() != 0 && list.get(0).getTotalPage() > pageNum) {
					pageNum++;
					reqList();
				} else {
					LayoutUtil.toast(R.string.meiyougengduoshuju);
				}
				accountPull.onRefreshComplete();
			}
		});
		accountListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position == 0) {
					return;
				}
				isNew = false;
				// Position 0 is the filter header, so the data index is position minus one.
				info = list.get(position - 1);
				// Clearing the pending ids makes a save without re-picking fall back to the
				// order's stored brand, large class and small class.
				ppId_new = "";
				daleiId_new = "";
				xiaoleiId_new = "";
				txtGuikou_new.setText(info.getCustomerName());
				txtPp_new.setText(StringUtil.getBrandName(info.getBrand()));
				txtDalei_new.setText(StringUtil.getBrandLargeName(info.getBrandBig()));
				txtXiaolei_new.setText(StringUtil.getBrandSmallName(info.getBrandSmall()));
				etQuota.setText(info.getQuota());
				etUnitPrice.setText(info.getUnitPrice());
				etRemark.setText(info.getRemark());
				// Only an order the admin has not reviewed ("-1") can still be changed; a reviewed
				// one shows the admin's advice instead.
				setEditable(info.getIsPass_admin().equals("-1"));
				commentViewByAdmin.setVisibility(isEdit ? View.GONE : View.VISIBLE);
				txtCommentByAdmin.setText(StringUtil.isStringEmpty(info.getCommentByAdmin()) ? "无" : info.getCommentByAdmin());
				showForm(R.string.xiangqing);
			}
		});
	}

	private void initContactsList() {
		contactsLayout = (LinearLayout) findViewById(R.id.contactsLayout);
		contactsLayout.setOnClickListener(this);
		checkGuikou = (TextView) findViewById(R.id.checkGuikou);
		checkGuikou.setOnClickListener(this);
		findViewById(R.id.btnSearch).setOnClickListener(this);
		etContacts = (EditText) findViewById(R.id.etContacts);
		etContacts.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Contacts are filtered locally as the text changes; customers only remotely.
				if (index_guikou != 0) {
					refresh_contacts();
				}
			}
		});
		etContacts.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The GO key only searches customers, restarting at page 1 with the typed name.
				if (actionId == EditorInfo.IME_ACTION_GO && index_guikou == 0) {
					pageNum_contacts = 1;
					reqContactsList();
				}
				return false;
			}
		});

		contactsPull = (PullToRefreshListView) findViewById(R.id.contactsListview);
		ListView contactsListview = contactsPull.getRefreshableView();
		contactsAdapter = new BusObjAdapter(getContext(), contactsList, 0);
		contactsListview.setAdapter(contactsAdapter);
		contactsListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// With the form open the pick becomes the order's customer; otherwise it filters
				// the list.
				if (newLayout.getVisibility() == View.VISIBLE) {
					// index_contacts records the source at pick time, since index_guikou can
					// change again before the order is saved.
					contacts = contactsList.get(position);
					index_contacts = index_guikou;
					txtGuikou_new.setText(contacts.getName());
				} else {
					busObjId_sel = contactsList.get(position).getBusObjId();
					depId_sel = contactsList.get(position).getDepId();
					posId_sel = contactsList.get(position).getPosId();
					customerName_sel = contactsList.get(position).getName();
					reqListAdd();
				}
				// doBack closes only the picker here, so a form underneath stays open.
				doBack();
			}
		});
		contactsPull.setOnHeaderRefreshListener(new PullToRefreshBase.OnHeaderRefreshListener() {
			@Override
			public void onRefresh() {
				// Contact sources are not reloaded from the server on pull; the pull just
				// finishes.
				if (index_guikou == 0) {
					pageNum_contacts = 1;
					reqContactsList();
				}
				contactsPull.onRefreshComplete();
			}
		});
		contactsPull.setOnFooterRefreshListener(new PullToRefreshBase.OnFooterRefreshListener() {
			@Override
			public void onRefresh() {
				// Only the customer list is paged.
				if (index_guikou == 0 && contactsList.size() != 0 && contactsList.get(0).getTotalPage() > pageNum_contacts) {
					pageNum_contacts++;
					reqContactsList();
				} else {
					LayoutUtil.toast(R.string.meiyougengduoshuju);
				}
				contactsPull.onRefreshComplete();
			}
		});
	}

	/**
	 * Loads the brand tables for the name lookups and pickers. The one-time setup runs only while
	 * the title is still empty.
	 */
	public void initData() {
		// userInfo is read again on every call, and the three brand tables are loaded for the
		// user's business id each time.
		SQLiteDataBaseManager manager = new SQLiteDataBaseManager(getContext());
		userInfo = manager.getUserInfo();
		manager.getBrandList(userInfo.getBusinessId());
		manager.getBrandBigList(userInfo.getBusinessId());
		manager.getBrandSmallList(userInfo.getBusinessId());

		// The title is empty only before the first showList, so later calls skip the list reload.
		if (StringUtil.isStringEmpty(title.getText().toString())) {
			showList();
			// A cached list is shown without a request.
			if (AccountLogic.getIns().getDanList().size() != 0) {
				refresh();
			} else {
				reqList();
			}
		}
	}

	public void reqListAdd() {
		pageNum = 1;
		reqList();
	}

	//查询报单 日期不带"-"
	private void reqList() {
		// Removing the dashes sends a yyyy-MM-dd date as yyyyMMdd; an empty date is sent as empty.
		AYTRequestUtil.getIns().reqAccountDanList(userInfo.getBusinessId(), userInfo.getId(),
				txtDate1.getText().toString().replace("-", ""), busObjId_sel, depId_sel, posId_sel, customerName_sel,
				state_admin, pageNum, true, (SlidingActivity) getContext());
	}

	//查询客户
	private void reqContactsList() {
		// The typed text is sent as the customer name query; an empty box is sent as empty.
		AYTRequestUtil.getIns().reqAccountContactsList(userInfo.getBusinessId(), etContacts.getText().toString(),
				pageNum_contacts, true, (SlidingActivity) getContext());
	}

	//刷新
	public void refresh() {
		list.clear();
		list.addAll(AccountLogic.getIns().getDanList());
		adapter.notifyDataSetChanged();
		accountPull.onRefreshComplete();
		// Appended pages keep the scroll position.
		if (pageNum == 1) {
			accountListview.setSelection(0);
		}
	}

	//刷新 - 编辑报单（与列表中是同一对象）
	public void refresh_aftermodify() {
		// Same fallbacks as the modify request in doNew, so the row matches what was sent; the
		// total is recomputed from the fields.
		info.setBrand(StringUtil.isStringEmpty(ppId_new) ? info.getBrand() : ppId_new);
		info.setBrandBig(StringUtil.isStringEmpty(daleiId_new) ? info.getBrandBig() : daleiId_new);
		info.setBrandSmall(StringUtil.isStringEmpty(xiaoleiId_new) ? info.getBrandSmall() : xiaoleiId_new);
		info.setQuota(etQuota.getText().toString());
		info.setUnitPrice(etUnitPrice.getText().toString());
		info.setTotalPrice(String.valueOf(getTotalPrice()));
		info.setRemark(etRemark.getText().toString());
		// refresh refills list from AccountLogic by reference, and info is one of those entities,
		// so the edit survives the refill.
		refresh();
		// doBack then closes the form and returns to the list.
		doBack();
	}

	//刷新归口列表：客户来自5011，个人、公司通讯录按输入过滤
	public void refresh_contacts() {
		contactsList.clear();
		// Source 0 shows the customer page held by AccountLogic; sources 1 and 2 filter the
		// personal or company contacts by the text in etContacts.
		if (index_guikou == 0) {
			contactsList.addAll(AccountLogic.getIns().getContactsList());
		} else if (index_guikou == 1) {
			contactsList.addAll(StringUtil.getContactsListByNameOrFirst(etContacts.getText().toString()));
		} else {
			contactsList.addAll(StringUtil.getContactsListGsByNameOrFirst(etContacts.getText().toString()));
		}
		contactsAdapter.notifyDataSetChanged();
		contactsPull.onRefreshComplete();
	}

	/** 显示归口选择 */
	private void showCustomerList() {
		// The picker slides over whatever is showing, and the right button is hidden while it is
		// open.
		MyAnimationUtil.animationRightIn(contactsLayout, 500);
		title.setText(R.string.kehuxingmin);
		btnLeft.setText(R.string.back);
		btnRight.setVisibility(View.GONE);
		// index_guikou persists between openings, so the last chosen source is shown and loaded
		// again.
		checkGuikou.setText(getResources().getStringArray(R.array.guikou1)[index_guikou]);
		SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.HINT, null);
		loadContacts();
	}

	/** Customers are always requested (by the typed name); the contact lists only when not cached yet. */
	private void loadContacts() {
		// With source 1 and a non-empty cached personal list, no request is made and the picker is
		// rebuilt from the cache at once.
		if (index_guikou == 0) {
			pageNum_contacts = 1;
			reqContactsList();
		} else if (index_guikou == 1 && ContactsLogic.getIns().getContactsList().size() == 0) {
			AYTRequestUtil.getIns().reqContactsList_gr(userInfo.getId(), true, (SlidingActivity) getContext());
		} else if (index_guikou == 2 && ContactsLogic.getIns().getContactsList_gs().size() == 0) {
			AYTRequestUtil.getIns().reqContactsList_gs(userInfo.getBusinessId(), true, (SlidingActivity) getContext());
		} else {
			refresh_contacts();
		}
	}

	private void showForm(int titleId) {
		// Resetting the scroll makes a reopened form start at its first field.
		newLayout.scrollTo(0, 0);
		MyAnimationUtil.animationRightIn(newLayout, 500);
		title.setText(titleId);
		btnLeft.setText(R.string.back);
		SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.HINT, null);
	}

	private void showList() {
		title.setText(R.string.order);
		btnLeft.setText(R.string.chaxun);
		btnRight.setText(R.string.xinjian);
		btnRight.setVisibility(View.VISIBLE);
		// Overlays send PAGE_CHANGED.HINT to the activity while the list sends SHOW.
		SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
	}

	private void setEditable(boolean b) {
		isEdit = b;
		// The right button becomes Save in both modes and is hidden when the order is read-only.
		btnRight.setText(R.string.baocun);
		btnRight.setVisibility(b ? View.VISIBLE : View.GONE);
		// Turning off focus blocks typing while leaving the text visible.
		etQuota.setFocusable(b);
		etQuota.setFocusableInTouchMode(b);
		etUnitPrice.setFocusable(b);
		etUnitPrice.setFocusableInTouchMode(b);
		etRemark.setFocusable(b);
		etRemark.setFocusableInTouchMode(b);
		etRemark.setHint(b ? getResources().getString(R.string.beizhushuoming_) : "无");
	}

	private double getTotalPrice() {
		// Double.valueOf throws NumberFormatException on non-numeric fields; in doNew checkInput
		// has already rejected those.
		return StringUtil.doubleMul(Double.valueOf(etQuota.getText().toString()), Double.valueOf(etUnitPrice.getText().toString()));
	}

	private boolean isNotNumber(String s) {
		try {
			// Anything Double.valueOf accepts counts as a number, including surrounding spaces and
			// forms such as 1e3.
			Double.valueOf(s);
			return false;
		} catch (NumberFormatException e) {
			return true;
		}
	}

	/**
	 * Fields are checked in order and only the first empty (or, for quantity and unit price,
	 * non-numeric) one is reported.
	 */
	private boolean checkInput() {
		boolean valid = false;
		if (StringUtil.isStringEmpty(txtGuikou_new.getText().toString())) {
			LayoutUtil.toast(R.string.qingshuruguikou);
		} else if (StringUtil.isStringEmpty(txtPp_new.getText().toString())) {
			LayoutUtil.toast(R.string.pinpai_);
		} else if (StringUtil.isStringEmpty(txtDalei_new.getText().toString())) {
			LayoutUtil.toast(R.string.dalei_);
		} else if (StringUtil.isStringEmpty(txtXiaolei_new.getText().toString())) {
			LayoutUtil.toast(R.string.xiaolei_);
		} else if (StringUtil.isStringEmpty(etQuota.getText().toString()) || isNotNumber(etQuota.getText().toString())) {
			LayoutUtil.toast(R.string.shuliang_);
			// Focus moves to the rejected field so it can be corrected.
			etQuota.requestFocus();
		} else if (StringUtil.isStringEmpty(etUnitPrice.getText().toString()) || isNotNumber(etUnitPrice.getText().toString())) {
			LayoutUtil.toast(R.string.danjia_);
			etUnitPrice.requestFocus();
		} else {
			valid = true;
		}
		return valid;
	}

	private void doNew() {
		// With the form open, the right button saves; otherwise it opens a blank form.
		if (newLayout.getVisibility() == View.VISIBLE) {
			if (checkInput()) {
				if (isNew) {
					// The contact id goes in the slot of its source: personal, company or customer.
					AYTRequestUtil.getIns().reqAccountDanAdd(userInfo.getBusinessId(), userInfo.getId(),
							index_contacts == 1 ? contacts.getId() : "",
							index_contacts == 2 ? contacts.getId() : "",
							index_contacts == 0 ? contacts.getId() : "",
							contacts.getBusObjId(), contacts.getDepId(), contacts.getPosId(), contacts.getName(),
							ppId_new, daleiId_new, xiaoleiId_new,
							etQuota.getText().toString(), etUnitPrice.getText().toString(), getTotalPrice(),
							etRemark.getText().toString(), true, (SlidingActivity) getContext());
				} else {
					// Empty selection ids fall back to the order's current values.
					AYTRequestUtil.getIns().reqAccountDanModify(info.getId(),
							StringUtil.isStringEmpty(ppId_new) ? info.getBrand() : ppId_new,
							StringUtil.isStringEmpty(daleiId_new) ? info.getBrandBig() : daleiId_new,
							StringUtil.isStringEmpty(xiaoleiId_new) ? info.getBrandSmall() : xiaoleiId_new,
							etQuota.getText().toString(), etUnitPrice.getText().toString(), getTotalPrice(),
							etRemark.getText().toString(), true, (SlidingActivity) getContext());
				}
			}
		} else {
			// Resetting contacts and the ids means a new order must pick a customer and a full
			// brand cascade again.
			isNew = true;
			contacts = null;
			txtGuikou_new.setText("");
			txtPp_new.setText("");
			txtDalei_new.setText("");
			txtXiaolei_new.setText("");
			etQuota.setText("");
			etUnitPrice.setText("");
			etRemark.setText("");
			ppId_new = "";
			daleiId_new = "";
			xiaoleiId_new = "";
			// setEditable(true) also shows the Save button that a read-only order had hidden.
			setEditable(true);
			commentViewByAdmin.setVisibility(View.GONE);
			showForm(R.string.xinjiandanju);
		}
	}

	private void showItems(int titleId, String[] items, DialogBulder.OnDialogItemClickListener listener) {
		// Every picker is a DialogBulder item list with a single cancel button.
		DialogBulder builder = new DialogBulder(getContext(), true);
		builder.setTitle(getResources().getString(titleId));
		builder.setItems(items, listener);
		builder.setButtons("取  消", "", null);
		builder.create();
		builder.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnLeft:
			// With nothing open the left button opens the picker to filter the list by customer.
			if (doBack()) {
				showCustomerList();
			}
			break;
		case R.id.btnRight:
			doNew();
			break;
		case R.id.txtGuikou_new:
			// The customer of a saved order cannot change (5010 has no such field).
			if (isNew) {
				showCustomerList();
			}
			break;
		// Brand, large class and small class form one cascade; picking a brand clears both lower
		// levels and their ids.
		case R.id.txtPp_new:
			// A reviewed order keeps its brand fields; tapping does nothing.
			if (!isEdit) {
				break;
			}
			txtPp_new.setText("");
			txtDalei_new.setText("");
			txtXiaolei_new.setText("");
			ppId_new = "";
			daleiId_new = "";
			xiaoleiId_new = "";
			// The entity lists are captured as finals so a tapped position maps to the entity
			// whose name was shown at that index.
			final List<BrandEntity> brands = DataHandle.getIns().getBrandList();
			arr = new String[brands.size()];
			for (int i = 0; i < arr.length; i++) {
				arr[i] = brands.get(i).getName();
			}
			showItems(R.string.pinpai_, arr, new DialogBulder.OnDialogItemClickListener() {
				public void onDialogItemClick(Context context, DialogBulder builder, Dialog dialog, int position) {
					// arr is read here before it is overwritten with the next level's names.
					txtPp_new.setText(arr[position]);
					ppId_new = brands.get(position).getId();
					// Large classes are looked up by the chosen brand id, and small classes below
					// by the chosen large class id.
					final List<BrandBigEntity> bigs = StringUtil.getBrandLargeListByBrandId(ppId_new);
					arr = new String[bigs.size()];
					for (int i = 0; i < arr.length; i++) {
						arr[i] = bigs.get(i).getName();
					}
					showItems(R.string.dalei_, arr, new DialogBulder.OnDialogItemClickListener() {
						public void onDialogItemClick(Context context, DialogBulder builder, Dialog dialog, int position) {
							txtDalei_new.setText(arr[position]);
							daleiId_new = bigs.get(position).getId();
							final List<BrandSmallEntity> smalls = StringUtil.getBrandSmallListByBrandLargeId(daleiId_new);
							arr = new String[smalls.size()];
							for (int i = 0; i < arr.length; i++) {
								arr[i] = smalls.get(i).getName();
							}
							showItems(R.string.xiaolei_, arr, new DialogBulder.OnDialogItemClickListener() {
								public void onDialogItemClick(Context context, DialogBulder builder, Dialog dialog, int position) {
									txtXiaolei_new.setText(arr[position]);
									xiaoleiId_new = smalls.get(position).getId();
								}
							});
						}
					});
				}
			});
			break;
		case R.id.txtRiqi1: //搜索日期
			Calendar c = Calendar.getInstance();
			new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year, int month, int day) {
					// DatePicker months are 0-based, hence month + 1; month index 2 with day 5
					// shows as yyyy-03-05. Picking only sets the filter.
					txtDate1.setText(String.format("%d-%02d-%02d", year, month + 1, day));
				}
			}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE)).show();
			break;
		case R.id.txtState: //搜索 状态
			final String[] states = getResources().getStringArray(R.array.state_dan);
			showItems(R.string.zhuangtai_, states, new DialogBulder.OnDialogItemClickListener() {
				public void onDialogItemClick(Context context, DialogBulder builder, Dialog dialog, int position) {
					// "-1" unreviewed, "1" passed, "0" void, in the order of R.array.state_dan.
					txtState.setText(states[position]);
					state_admin = position == 0 ? "-1" : position == 1 ? "1" : "0";
				}
			});
			break;
		case R.id.btnSearch1:
			// Date and state picks take effect only here, starting again from page 1.
			reqListAdd();
			break;
		case R.id.checkGuikou:
			final String[] guikou = getResources().getStringArray(R.array.guikou1);
			showItems(R.string.qingxuanze, guikou, new DialogBulder.OnDialogItemClickListener() {
				public void onDialogItemClick(Context context, DialogBulder builder, Dialog dialog, int position) {
					// Switching source clears the query box before loading, so the new source
					// starts unfiltered.
					index_guikou = position;
					checkGuikou.setText(guikou[position]);
					etContacts.setText("");
					loadContacts();
				}
			});
			break;
		case R.id.btnSearch: //查询客户
			// For customers this requests page 1 with the typed name; contacts are fetched from
			// the server only while their cache is empty.
			loadContacts();
			break;
		default:
			break;
		}
	}

	/**
	 * Closes only the topmost open overlay per call. Returns true when nothing was open.
	 */
	public boolean doBack() {
		boolean nothingOpen = false;
		// The keyboard is hidden on every call, even when nothing is open.
		LayoutUtil.hideSoftInputBoard(getContext(), this);
		if (contactsLayout.getVisibility() == View.VISIBLE) {
			MyAnimationUtil.animationRightOut(contactsLayout, 350);
			// Clearing the query can fire the text watcher, which for a contact source refilters
			// with an empty query.
			etContacts.setText("");
			// The title bar restored depends on what lies under the picker.
			if (newLayout.getVisibility() == View.VISIBLE) {
				title.setText(R.string.xinjiandanju);
				btnRight.setVisibility(View.VISIBLE);
			} else {
				showList();
			}
		} else if (newLayout.getVisibility() == View.VISIBLE) {
			// Closing the form leaves isNew and the field values as they are until the next doNew
			// or row tap.
			MyAnimationUtil.animationRightOut(newLayout, 350);
			showList();
		} else {
			nothingOpen = true;
		}
		return nothingOpen;
	}
}
