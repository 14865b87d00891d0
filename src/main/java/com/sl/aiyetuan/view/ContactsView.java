/*
 * Drives a contacts screen built in one RelativeLayout, where three tabs set isSelLeft to 0, 1 or
 * 2 and each value fills phoneList from a different ContactsLogic list. When the cached list is
 * empty, the tab requests it through AYTRequestUtil instead. Tapping a row opens the detail form,
 * which is editable only in tab 0; btnRight saves it through doNew, and a province, city and unit
 * chain of dialogs fills its address fields. btnLeft toggles a send-message mode in which row taps
 * collect numbers in noteList for one SMS intent. doBack and doBackPressed close whichever layer
 * is open in a fixed order, and the public refresh and success methods re-read the ContactsLogic
 * lists. initData must run before refresh, getCity or closing the detail view, because it is the
 * only place manager is created.
 */
package com.sl.aiyetuan.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.sl.aiyetuan.adapter.ContactsAdapter;
import com.sl.aiyetuan.adapter.GroupAdapter;
import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.db.SQLiteDataBaseManager;
import com.sl.aiyetuan.entity.BusinessObjEntity;
import com.sl.aiyetuan.entity.CityEntity;
import com.sl.aiyetuan.entity.ContactsEntity;
import com.sl.aiyetuan.entity.GroupInfo;
import com.sl.aiyetuan.entity.ProvinceEntity;
import com.sl.aiyetuan.httpUtil.AYTRequestUtil;
import com.sl.aiyetuan.logic.ContactsLogic;
import com.sl.aiyetuan.logic.DataHandle;
import com.sl.aiyetuan.util.ChineseCharSortUtil;
import com.sl.aiyetuan.util.DialogUtil;
import com.sl.aiyetuan.util.ChineseInitialUtil;
import com.sl.aiyetuan.util.LayoutUtil;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.util.MyAnimationUtil;
import com.sl.aiyetuan.util.StringUtil;
import com.sl.aiyetuan.wheelview.NumericWheelAdapter;
import com.sl.aiyetuan.wheelview.OnWheelChangedListener;
import com.sl.aiyetuan.wheelview.WheelView;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the click listener for every clickable child it registers. ContactsAdapter's callback is
 * answered by toCall and toSms, which index phoneList. GroupAdapter's callback is answered by
 * toDel and toUpdate, which index groupList.
 */
public class ContactsView extends RelativeLayout implements android.view.View.OnClickListener,
		ContactsAdapter.ContactsCallback, GroupAdapter.GroupCallback {

	private RelativeLayout topView;
	private ScrollForeverTextView title;
	private Button btnLeft, btnRight;
	private LinearLayout checkLayout;
	private TextView txtLeft,txtCenter,txtRight;
	/**
	 * firstView holds the tabs' list and slides out when the detail form or group panel slides in.
	 * Tapping searchView opens searchView2, the search bar that replaces topView while it is
	 * visible.
	 */
	private RelativeLayout firstView, searchView, searchView2;
	private LinearLayout editView;
	private EditText etSearch;
	private Button btnCancel;
	private LinearLayout groupView;
	/**
	 * Shows the name of the group filter currently applied to the list.
	 */
	public TextView checkGroup;
	private Button manageGroup;
	private LinearLayout manageGroupView;
	private EditText etGroup;
	private Button createGroup;
	private ListView groupListview;
	private GroupAdapter groupAdapter;
	private ListView phoneListview;
	private ContactsAdapter phoneAdapter;
	private View bgView;
	private LinearLayout phoneView;
	private TextView txtMobile, txtPhone, txtMore;
	private LinearLayout moreView;
	private ScrollView detailView;
	private TextView txtPro, txtCity,txtDep,txtPos,txtBirth, txtGroup, tv_chart;
	private EditText txtDanwei, txtAddr1;
	private EditText etName, etAddr2, etPhone, etTel, etEmail, etCard,
			etHomeAddr, etRemark;
	private LinearLayout dateView, cardView, birthView, homeAddrView, groupViewDetail;
	private TextView txtSend;

	/**
	 * Bounds of the birth-date year wheel; its item index is the year minus START_YEAR.
	 */
	private static int START_YEAR = 1900, END_YEAR = 2100;
	/**
	 * True in normal mode. False while send mode is on, in which row taps toggle numbers into
	 * noteList instead of opening the detail form.
	 */
	private boolean sendNoteFirstClick = true;
	/**
	 * Numbers chosen for the SMS. Each number is held at most once, because every add is preceded
	 * by an isExist check.
	 */
	private List<String> noteList = new ArrayList<String>();
	/**
	 * Current tab: 0, 1 or 2 for top_text_bar1, bar2 or bar3. It starts at 2, so the first tap on
	 * top_text_bar3 skips that tab's styling block.
	 */
	private int isSelLeft=2;
	private SQLiteDataBaseManager manager;
	/**
	 * True while the detail form shows an existing contact, so doNew sends an edit instead of a
	 * create. It is set on a row tap and cleared when the detail form closes.
	 */
	private boolean isEdit = false;
	/**
	 * Rows the adapter shows. The list is always cleared and refilled in place, and each refill is
	 * followed by notifyDataSetChanged.
	 */
	private List<ContactsEntity> phoneList = new ArrayList<ContactsEntity>();
	/**
	 * Contact last opened in the detail form; doNew reads its id when saving an edit.
	 */
	private ContactsEntity phone;
	private Intent intent;
	/**
	 * groupId is tab 0's group filter id, where empty means the default group, and is also the
	 * group being renamed in toUpdate. groupIdDetail is the group picked for the contact in the
	 * detail form and is sent with saves. gxGroupId is tab 2's filter, where empty means all
	 * contacts.
	 */
	private String groupId="", groupIdDetail="", gxGroupId="";
	/**
	 * Label of tab 2's group filter, restored when that tab is chosen again.
	 */
	private String gxGroupName;
	/**
	 * Contacts whose group id matches the current filter. When a filter is active,
	 * refreshMyContactsListAfterModify and refreshMyContactsListAfterDelete update this list in
	 * place.
	 */
	private List<ContactsEntity> contactsListByGroupId = new ArrayList<ContactsEntity>();
	/**
	 * groupList holds tab 0's groups and backs groupAdapter and the group pickers. gxGroupList is
	 * a copy of ContactsLogic's tab 2 groups, taken each time showCheckGroup opens in tab 2.
	 */
	private List<GroupInfo> groupList = new ArrayList<GroupInfo>(), gxGroupList = new ArrayList<GroupInfo>();
	/**
	 * Position in groupList of the group being deleted or renamed. toDel and toUpdate set it, and
	 * the matching success methods read it.
	 */
	private int index_group;
	/**
	 * Entry of tab 0's group picker that is applied: 0 is all customers, 1 the default group, and
	 * 2 or more an entry of groupList. Any value other than 0 means phoneList shows
	 * contactsListByGroupId.
	 */
	private int index_checkGroup;
	/**
	 * Set when the user chooses in choose() to type the unit and address by hand.
	 * refreshMyContactsListAfterModify checks it to request data again.
	 */
	public boolean isDanweiFocus = false;
	/**
	 * Position in phoneList of the row last tapped or long-pressed.
	 */
	private int index;
	/**
	 * State of the More toggle: true means moreView is collapsed.
	 */
	private boolean isFirstClick = true;
	/**
	 * business_id and day_address_user_id come from the contact last opened and are passed to
	 * CustomerChartActivity. newGroupName keeps the name typed in toUpdate until
	 * groupUpdateSuccess applies it.
	 */
	private String newGroupName, business_id = "", day_address_user_id = "";

	/**
	 * Cities of the chosen province, and units narrowed first by province and then by city, which
	 * feed the pickers.
	 */
	private List<CityEntity> cityList = new ArrayList<CityEntity>();
	private List<BusinessObjEntity> busList = new ArrayList<BusinessObjEntity>();

	/**
	 * Scratch state shared by the picker dialogs: arr holds the item labels and size their count.
	 * The item listeners of getProvince, getCity and getDanwei read the field arr when clicked, so
	 * it must still hold that dialog's items at that moment.
	 */
	private String[] arr;
	private DialogBulder builder;
	private int size;
	/**
	 * Results of toSearch, copied into phoneList.
	 */
	List<ContactsEntity> list= new ArrayList<ContactsEntity>();
	/**
	 * Contact built by doNew for an edit. refreshMyContactsListAfterModify puts it into the
	 * ContactsLogic list in place of the old entry.
	 */
	ContactsEntity contactsEntity;

	public ContactsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflates view5 into this layout, so each findViewById below searches inside it.
		LayoutInflater.from(context).inflate(R.layout.view5, this);

		topView = (RelativeLayout) findViewById(R.id.top_layout);
		title = (ScrollForeverTextView) findViewById(R.id.txtTitle);

		btnLeft = (Button) findViewById(R.id.btnLeft);
		btnRight = (Button) findViewById(R.id.btnRight);
		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);
		// btnRight starts hidden; tab 0, send mode and the detail form make it visible. btnLeft
		// starts as the send-mode toggle.
		btnRight.setVisibility(View.GONE);
		btnRight.setText(R.string.xinjian);
		btnLeft.setVisibility(View.VISIBLE);
		btnLeft.setText("发信息");
		
		checkLayout=(LinearLayout) findViewById(R.id.check_layout);
		txtLeft=(TextView) findViewById(R.id.top_text_bar1);
		txtCenter=(TextView) findViewById(R.id.top_text_bar2);
		txtRight=(TextView) findViewById(R.id.top_text_bar3);
		
		txtLeft.setOnClickListener(this);
		txtCenter.setOnClickListener(this);
		txtRight.setOnClickListener(this);
		// Padding is set again after each background change in the tab handlers, because a new
		// background drawable can bring its own padding.
		txtLeft.setPadding(15, 15, 15, 15);
		txtCenter.setPadding(15, 15, 15, 15);
		txtRight.setPadding(15, 15, 15, 15);
		
		firstView=(RelativeLayout) findViewById(R.id.first);
		firstView.setOnClickListener(this);
		searchView=(RelativeLayout) findViewById(R.id.searchView);
		searchView.setOnClickListener(this);
		searchView2=(RelativeLayout) findViewById(R.id.searchView2);
		searchView2.setOnClickListener(this);
		editView=(LinearLayout) findViewById(R.id.editView);
		editView.setOnClickListener(this);
		etSearch=(EditText) findViewById(R.id.etSearch);
		// The keyboard's search action filters phoneList with toSearch. doBack then hides the
		// search bar, which is the first case it checks.
		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView arg0, int actionId,
					KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					toSearch(etSearch.getText().toString());
					doBack();
					return true;
				}
				return false;
			}
		});
		etSearch.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		btnCancel=(Button) findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(this);

		groupView = (LinearLayout) findViewById(R.id.groupView);
		groupView.setOnClickListener(this);
		checkGroup = (TextView) findViewById(R.id.checkGroup);
		manageGroup = (Button) findViewById(R.id.manageGroup);
		checkGroup.setOnClickListener(this);
		manageGroup.setOnClickListener(this);
		// Group management applies only to tab 0, so this button appears only when that tab is
		// chosen.
		manageGroup.setVisibility(View.GONE);
		checkGroup.setText("所有客户");
		gxGroupName="所有客户";

		manageGroupView = (LinearLayout) findViewById(R.id.manageGroupView);
		manageGroupView.setOnClickListener(this);
		// Runs only after manageGroupView has been found, because the listener is attached to it.
		listenerSoftInput();
		
		etGroup = (EditText) findViewById(R.id.etGroup);
		createGroup = (Button) findViewById(R.id.createGroup);
		createGroup.setOnClickListener(this);

		groupListview = (ListView) findViewById(R.id.groupList);
		// groupAdapter is built over groupList, which refreshGroupList refills.
		groupAdapter = new GroupAdapter(getContext(), groupList);
		groupAdapter.setCallback(this);
		groupListview.setAdapter(groupAdapter);

		bgView = findViewById(R.id.bgView);
		bgView.setOnClickListener(this);
		phoneView = (LinearLayout) findViewById(R.id.phoneView);
		phoneView.setOnClickListener(this);
		txtMobile = (TextView) findViewById(R.id.txtMobile);
		txtPhone = (TextView) findViewById(R.id.txtPhone1);
		txtMobile.setOnClickListener(this);
		txtPhone.setOnClickListener(this);

		txtMore = (TextView) findViewById(R.id.txtMore);
		txtMore.setOnClickListener(this);
		moreView = (LinearLayout) findViewById(R.id.moreView);
		txtSend = (TextView) findViewById(R.id.txtSend);
		txtSend.setOnClickListener(this);


		// initPull sets up the list and its row listeners. initDetail finds the detail form's
		// fields, which those listeners fill.
		initPull();

		initDetail();
	}

	/**
	 * Opens the province picker from DataHandle's province list. Choosing a province clears city,
	 * unit and address and moves straight on to the city picker.
	 */
	private void getProvince() {
		size = DataHandle.getIns().getProvinceList().size();
		arr = new String[size];
		for (int i = 0; i < size; i++) {
			arr[i] = DataHandle.getIns().getProvinceList().get(i).getName();
		}
		builder = new DialogBulder(getContext(), true);
		builder.setTitle(getResources().getString(R.string.shengfen_));
		builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {

			@Override
			public void onDialogItemClick(Context context, DialogBulder builder,
					Dialog dialog, int position) {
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
	 * Looks up the cities and units of the province named in txtPro and opens the city picker.
	 * After a city is chosen, a user whose isUnitCanModify is "0" goes straight to the unit list.
	 * Any other user first decides in choose() between picking from the list and typing.
	 */
	private void getCity() {
		cityList = StringUtil.getCityListByPid(
				StringUtil.getProvinceId(txtPro.getText().toString()),
				manager.getCityList());
		busList = StringUtil.getBusiListByPid(
				StringUtil.getProvinceId(txtPro.getText().toString()),
				DataHandle.getIns().getBusiObjList());
		size = cityList.size();
		arr = new String[size];
		for (int i = 0; i < size; i++) {
			arr[i] = cityList.get(i).getName();
		}
		builder = new DialogBulder(getContext(), true);
		builder.setTitle(getResources().getString(R.string.chengshi_));
		builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {

			@Override
			public void onDialogItemClick(Context context, DialogBulder builder,
					Dialog dialog, int position) {
				txtCity.setText(arr[position]);
				txtDanwei.setText("");
				txtAddr1.setText("");
				
				// busList is narrowed from all units to those whose city id matches the id looked
				// up from the chosen city's name.
				busList.clear();
				for (BusinessObjEntity info : DataHandle.getIns()
						.getBusiObjList()) {
					if (info.getCityId().equals(
							StringUtil.getCityId(txtCity.getText().toString()))) {
						busList.add(info);
					}
				}
				if(DataHandle.getIns().getUserInfo().getIsUnitCanModify().equals("0")){
					getDanwei();
				}else{
					choose();
				}
			}
		});
		builder.setButtons("取  消", "", null);
		builder.create();
		builder.show();
	}
	
	/**
	 * Asks whether to pick a unit from the list (item 0) or type one. Typing sets isDanweiFocus,
	 * clears the unit and address, makes both editable and focuses the unit field. Cancelling
	 * clears province and city.
	 */
	private void choose(){
    	DialogBulder builder = new DialogBulder(getContext(), true);
		builder.setTitle("请选择");
		// A local array, so the field arr used by the other pickers is left unchanged.
		String[] arr = getContext().getResources().getStringArray(
				R.array.business_create);
		builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {

			@Override
			public void onDialogItemClick(Context context, DialogBulder builder,
					Dialog dialog, int position) {
				if (position == 0) {
					getDanwei();
				} else {
					isDanweiFocus=true;
					txtDanwei.setText("");
					txtAddr1.setText("");
					txtDanwei.setFocusable(true);
					txtDanwei.setFocusableInTouchMode(true);
					txtDanwei.setClickable(false);
					txtAddr1.setFocusable(true);
					txtAddr1.setFocusableInTouchMode(true);
					txtAddr1.setClickable(true);
					txtDanwei.requestFocus();
				}
			}
		});
		builder.setButtons("取  消", "", null,
				new DialogBulder.OnDialogButtonClickListener() {

					@Override
					public void onDialogButtonClick(Context context,
							DialogBulder builder, Dialog dialog,
							int dialogId, int whichButton,
							EditText editText) {
						txtPro.setText("");
						txtCity.setText("");
					}
				});
		builder.create();
		builder.show();
    }

	/**
	 * Shows the units of the city in txtCity. Picking one locks the unit and address fields again
	 * and fills the address from the same busList position, so arr and busList share one order.
	 * For example, item 2 puts arr[2] into txtDanwei and busList.get(2)'s address into txtAddr1.
	 */
	private void getDanwei() {
		// Cleared because a unit picked from the list replaces any unit typed by hand.
		isDanweiFocus=false;
		busList.clear();
		for (BusinessObjEntity info : DataHandle.getIns().getBusiObjList()) {
			if (info.getCityId().equals(
					StringUtil.getCityId(txtCity.getText().toString()))) {
				busList.add(info);
			}
		}

		size = busList.size();
		arr = new String[size];
		for (int i = 0; i < size; i++) {
			arr[i] = busList.get(i).getName();
		}
		builder = new DialogBulder(getContext(), true);
		builder.setTitle(getResources().getString(R.string.danwei_));
		builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {

			@Override
			public void onDialogItemClick(Context context, DialogBulder builder,
					Dialog dialog, int position) {
				txtDanwei.setFocusable(false);
				txtDanwei.setClickable(false);
				txtDanwei.setPressed(false);
				
				
				txtAddr1.setFocusable(false);
				txtAddr1.setClickable(false);
				txtAddr1.setPressed(false);
				txtDanwei.setText(arr[position]);

				txtAddr1.setText(busList.get(position).getAddr());
			}
		});
		builder.setButtons("取  消", "", null,
				new DialogBulder.OnDialogButtonClickListener() {

					@Override
					public void onDialogButtonClick(Context context,
							DialogBulder builder, Dialog dialog,
							int dialogId, int whichButton,
							EditText editText) {
						txtPro.setText("");
						txtCity.setText("");
					}
				});
		builder.create();
		builder.show();
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		// Opens the chart for the contact last shown in the detail form, using ids stored when its
		// row was tapped.
		case R.id.tv_chart:
			intent = new Intent(getContext(),CustomerChartActivity.class);
			intent.putExtra("day_address_user_id", day_address_user_id);
			intent.putExtra("business_id", business_id);
			getContext().startActivity(intent);
			break;
			
		// btnCancel and a tap on searchView2 both close the search bar. SHOW is sent only outside
		// send mode, because send mode keeps the HINT it sent on entry.
		case R.id.btnCancel:
			searchView2.setVisibility(View.GONE);
			topView.setVisibility(View.VISIBLE);
			etSearch.setText("");
			LayoutUtil.hideSoftInputBoard(getContext(), ContactsView.this);
			if(sendNoteFirstClick){
				SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
			}
			
			break;
		case R.id.searchView2:
			LayoutUtil.hideSoftInputBoard(getContext(), ContactsView.this);
			searchView2.setVisibility(View.GONE);
			topView.setVisibility(View.VISIBLE);
			etSearch.setText("");
			if(sendNoteFirstClick){
				SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
			}
			break;
		// Opening search swaps topView for the search bar, shows the keyboard and sends HINT.
		case R.id.searchView:
			searchView2.setVisibility(View.VISIBLE);
			topView.setVisibility(View.GONE);
			etSearch.requestFocus();
			LayoutUtil.showSoftInputBoard(getContext(), etSearch);
			SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.HINT, null);
			break;
			
		// Tab 0. The styling block runs only when switching into this tab, but leaving send mode
		// and reloading the list happen on every tap.
		case R.id.top_text_bar1:
			if(isSelLeft!=0){
				// Groups are requested only while ContactsLogic holds none.
				if(ContactsLogic.getIns().getGroupList()==null||ContactsLogic.getIns().getGroupList().size()==0){
					AYTRequestUtil.getIns().reqGroupList(true, 1, (SlidingActivity) getContext());
				}
				
				// Switching to tab 0 starts on all customers, matching the label set below.
				index_checkGroup=0;
				isSelLeft=0;
				phoneAdapter.setSelLeft(true);
				txtLeft.setBackgroundResource(R.drawable.check_11);
				txtCenter.setBackgroundResource(R.drawable.check_32);
				txtRight.setBackgroundResource(R.drawable.check_22);
				txtLeft.setTextColor(Color.WHITE);
				txtCenter.setTextColor(getResources().getColor(R.color.blue));
				txtRight.setTextColor(getResources().getColor(R.color.blue));
				txtLeft.setPadding(15, 15, 15, 15);
				txtCenter.setPadding(15, 15, 15, 15);
				txtRight.setPadding(15, 15, 15, 15);
				btnRight.setVisibility(View.VISIBLE);
				groupView.setVisibility(View.VISIBLE);
				manageGroup.setVisibility(View.VISIBLE);
				
			}

			// Leaves send mode by clearing every selection and collected number, so a later send
			// starts empty.
			phoneAdapter.setSendNote(false);
			for (ContactsEntity info : phoneList) {
				info.setSel(false);
			}
			phoneAdapter.notifyDataSetChanged();

			noteList.clear();

			sendNoteFirstClick = true;
			btnLeft.setText("发消息");
			btnRight.setText("新建");
			SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
			txtSend.setVisibility(View.GONE);

			checkGroup.setText("所有客户");
			// Fetches tab 0's contacts when none are cached; otherwise refresh() refills phoneList
			// from the cache.
			if(ContactsLogic.getIns().getContactsList()==null||ContactsLogic.getIns().getContactsList().size()==0){
				AYTRequestUtil.getIns().reqContactsList_gr(DataHandle.getIns().getUserInfo().getId(), true, (SlidingActivity) getContext());
			} else{
				refresh();
			}
			break;
		// Tab 1 hides groupView, because its list is not filtered by group.
		case R.id.top_text_bar2:
			if(isSelLeft!=1){
				isSelLeft=1;
				phoneAdapter.setSelLeft(false);
				txtLeft.setBackgroundResource(R.drawable.check_12);
				txtCenter.setBackgroundResource(R.drawable.check_31);
				txtRight.setBackgroundResource(R.drawable.check_22);
				txtCenter.setTextColor(Color.WHITE);
				txtLeft.setTextColor(getResources().getColor(R.color.blue));
				txtRight.setTextColor(getResources().getColor(R.color.blue));
				txtLeft.setPadding(15, 15, 15, 15);
				txtCenter.setPadding(15, 15, 15, 15);
				txtRight.setPadding(15, 15, 15, 15);
				groupView.setVisibility(View.GONE);
				
				if(ContactsLogic.getIns().getContactsList_gs()==null||ContactsLogic.getIns().getContactsList_gs().size()==0){
					AYTRequestUtil.getIns().reqContactsList_gs(DataHandle.getIns().getUserInfo().getBusinessId(), true, (SlidingActivity) getContext());
				}else{
					refresh();
				}
			}
			
			phoneAdapter.setSendNote(false);
			for (ContactsEntity info : phoneList) {
				info.setSel(false);
			}
			phoneAdapter.notifyDataSetChanged();

			noteList.clear();

			sendNoteFirstClick = true;
			btnLeft.setText("发消息");
			btnRight.setVisibility(View.GONE);
			SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
			txtSend.setVisibility(View.GONE);
			
			if(ContactsLogic.getIns().getContactsList_gs()==null||ContactsLogic.getIns().getContactsList_gs().size()==0){
				AYTRequestUtil.getIns().reqContactsList_gs(DataHandle.getIns().getUserInfo().getBusinessId(), true, (SlidingActivity) getContext());
			}else{
				refresh();
			}
			break;
		// Tab 2 shows the group filter with the label last chosen there, but not the manage
		// button.
		case R.id.top_text_bar3:
			if(isSelLeft!=2){
				isSelLeft=2;
				phoneAdapter.setSelLeft(false);
				txtLeft.setBackgroundResource(R.drawable.check_12);
				txtCenter.setBackgroundResource(R.drawable.check_32);
				txtRight.setBackgroundResource(R.drawable.check_21);
				txtRight.setTextColor(Color.WHITE);
				txtLeft.setTextColor(getResources().getColor(R.color.blue));
				txtCenter.setTextColor(getResources().getColor(R.color.blue));
				txtLeft.setPadding(15, 15, 15, 15);
				txtCenter.setPadding(15, 15, 15, 15);
				txtRight.setPadding(15, 15, 15, 15);
				
				checkGroup.setText(gxGroupName);
				groupView.setVisibility(View.VISIBLE);
				
				manageGroup.setVisibility(View.GONE);
				
			}
			
			phoneAdapter.setSendNote(false);
			for (ContactsEntity info : phoneList) {
				info.setSel(false);
			}
			phoneAdapter.notifyDataSetChanged();

			noteList.clear();

			sendNoteFirstClick = true;
			btnLeft.setText("发消息");
			btnRight.setVisibility(View.GONE);
			SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
			txtSend.setVisibility(View.GONE);
			
			// Loads tab 2's contacts on first use; otherwise refresh() applies gxGroupId if a
			// group was chosen.
			if(ContactsLogic.getIns().getContactsList_gx()==null||ContactsLogic.getIns().getContactsList_gx().size()==0){
				AYTRequestUtil.getIns().reqContactsList_gx(DataHandle.getIns().getUserInfo().getBusinessId(), true, (SlidingActivity) getContext());
			}else{
			refresh();
			}
			break;
			
		case R.id.checkGroup:
			showCheckGroup();
			break;
		// Slides the list out and the group panel in. btnLeft takes R.string.back, and doBack
		// handles its tap in the manageGroupView branch.
		case R.id.manageGroup:
			MyAnimationUtil.animationLeftOut(firstView);
			MyAnimationUtil.animationRightIn(manageGroupView, 350);
			manageGroupView.setVisibility(View.VISIBLE);
			checkLayout.setVisibility(View.GONE);
			title.setVisibility(View.VISIBLE);
			title.setText("客户分组");
			btnLeft.setText(R.string.back);
			btnRight.setVisibility(View.GONE);
			SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.HINT, null);
			
			break;
		// btnLeft and btnRight change meaning with the screen's state, so doBack and doNew choose
		// their action from which views are showing.
		case R.id.btnLeft:
			doBack();
			break;
		case R.id.btnRight:
			doNew();
			break;
		// Joins the collected numbers with commas into one smsto URI, leaving the separator off
		// after the last number. For example, ["1","2","3"] gives smsto:1,2,3.
		case R.id.txtSend:
			if (noteList != null && noteList.size() > 0) {
				StringBuilder sb = new StringBuilder();
				LogUtil.i("tel:" + noteList.size());
				for (int i = 0; i < noteList.size(); i++) {
					LogUtil.i("tel:" + noteList.get(i));
					sb.append(noteList.get(i)).append(
							noteList.size() == i + 1 ? "" : ",");
				}
				intent = new Intent(
						Intent.ACTION_SENDTO,
						Uri.parse("smsto:" + sb.toString()));
				getContext().startActivity(intent);
			}
			break;
		// Tapping the dim background dismisses the number chooser opened by toCall.
		case R.id.bgView:
			MyAnimationUtil.animationBottomOut(phoneView, 350);
			bgView.setVisibility(View.GONE);
			break;

		// toCall puts a label before each number, and substring(4) and substring(5) cut those
		// labels off. For example, "手机号：123" becomes "123". Changing a label in toCall means
		// changing its offset here.
		case R.id.txtMobile:
			intent = new Intent(
					Intent.ACTION_DIAL,
					Uri.parse("tel:"
							+ txtMobile.getText().toString().substring(4)));
			getContext().startActivity(intent);
			break;
		case R.id.txtPhone1:
			Intent intent2 = new Intent(
					Intent.ACTION_DIAL,
					Uri.parse("tel:"
							+ txtPhone.getText().toString().substring(5)));
			getContext().startActivity(intent2);
			break;

		case R.id.txtPro:
			getProvince();
			break;
		// Lists department names from DataHandle and passes them, together with txtDep, to
		// DialogUtil.showSelTeam. txtPos below works the same way with positions.
		case R.id.txtDep:
			size = DataHandle.getIns().getDepList().size();
			arr = new String[size];
			for (int i = 0; i < size; i++) {
				arr[i] = DataHandle.getIns().getDepList().get(i).getDepartment();
			}
			DialogUtil.showSelTeam(getContext(), txtDep, null,
					getResources().getString(R.string.keshi_), arr, -1);
			break;
		case R.id.txtPos:
			size = DataHandle.getIns().getPosList().size();
			arr = new String[size];
			for (int i = 0; i < size; i++) {
				arr[i] = DataHandle.getIns().getPosList().get(i).getPosition();
			}
			DialogUtil.showSelTeam(getContext(), txtPos, null,
					getResources().getString(R.string.zhiwu_), arr, -1);
			break;
		// Toggles the optional fields in moreView; isFirstClick true means they are hidden before
		// this tap.
		case R.id.txtMore:
			if (isFirstClick) {
				isFirstClick = false;
				txtMore.setText(R.string.shouqi);
				moreView.setVisibility(View.VISIBLE);
				// Scroll to the bottom once the expanded fields are laid out
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						detailView.fullScroll(ScrollView.FOCUS_DOWN);
					}
				});
			} else {
				isFirstClick = true;
				txtMore.setText(R.string.more);
				moreView.setVisibility(View.GONE);
			}
			break;
		// The birth date is chosen with the wheel picker built inside dateView.
		case R.id.txtBirth:
			showDateTimePicker(dateView, txtBirth);
			break;
		// Group picker for the contact's own group: item 0 opens a new-group dialog, item 1 is the
		// default group with an empty id, and item n (n ≥ 2) is groupList entry n-2. With groups
		// [A, B] the items are new, default, A, B, and item 3 sets B's id. The local arr leaves
		// the field arr untouched.
		case R.id.txtGroup:
			int i;
			final String[] arr = new String[groupList==null?2: groupList.size() + 2];
			arr[0] = "新建分组";
			arr[1] = "默认分组";
			for (i = 0; i < groupList.size(); i++) {
				arr[i+2] = groupList.get(i).getName();
			}
			
			DialogBulder builder = new DialogBulder(getContext(), true);
			builder.setTitle("请选择");
			builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {
				
				@Override
				public void onDialogItemClick(Context context, DialogBulder builder,
						Dialog dialog, int which) {
					if(which==0){
						DialogBulder builder2 = new DialogBulder(context, true);
						builder2.setTitle("新建分组");
						builder2.setEditText("");
						builder2.setEditTextHint("");
						builder2.setButtons("取  消", "确  定", new DialogBulder.OnDialogButtonClickListener() {
							
							@Override
							public void onDialogButtonClick(Context context,
									DialogBulder builder, Dialog dialog, int id,
									int which, EditText etName) {
								// When the detail form is visible, refreshGroupList puts the last
								// group of the refreshed list into this form.
								AYTRequestUtil.getIns().reqGroupCreate(etName.getText().toString(), true, (SlidingActivity)getContext());
							}
						});
						builder2.create();
						builder2.show();
					}else if(which==1){
						txtGroup.setText("默认分组");
						groupIdDetail="";
					}else{
						txtGroup.setText(arr[which]);
						groupIdDetail=groupList.get(which-2).getId();
					}
				}
			});
			builder.setButtons("取  消", "", null);
			builder.create();
			builder.show();
			break;

		// Only a non-empty name from etGroup is sent.
		case R.id.createGroup:
			if (!StringUtil.isStringEmpty(etGroup.getText().toString())) {
				AYTRequestUtil.getIns().reqGroupCreate(etGroup.getText().toString(), true,(SlidingActivity) getContext());
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * Opens the group filter for the current tab. Tab 2 offers all plus the groups cached in
	 * ContactsLogic, or requests them when none are cached. The other tabs offer all, default,
	 * then each entry of groupList.
	 */
	private void showCheckGroup(){
		if(isSelLeft==2){
			if(ContactsLogic.getIns().getGxGroupList()!=null&&ContactsLogic.getIns().getGxGroupList().size()!=0){
				gxGroupList.clear();
				gxGroupList.addAll(ContactsLogic.getIns().getGxGroupList());
				// Item 0 is all customers, and item i+1 is gxGroupList entry i.
				final String[] arr = new String[gxGroupList.size() + 1];
				arr[0] = "所有客户";
				for (int i = 0; i < gxGroupList.size(); i++) {
					arr[i+1] = gxGroupList.get(i).getName();
				}
				
				DialogBulder builder = new DialogBulder(getContext(), true);
				builder.setTitle("请选择客户分组");
				builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {
					
					@Override
					public void onDialogItemClick(Context context, DialogBulder builder,
							Dialog dialog, int which) {
						gxGroupName=arr[which];
						checkGroup.setText(arr[which]);
						
						// Choosing all clears gxGroupId, so a later refresh() shows the full list;
						// choosing a group keeps its id, so refresh() keeps filtering by it.
						if(which==0){
							gxGroupId="";
							phoneList.clear();
							phoneList.addAll(ContactsLogic.getIns().getContactsList_gx());
						}else{
							gxGroupId=gxGroupList.get(which-1).getId();
							contactsListByGroupId.clear();
							for (ContactsEntity entity : ContactsLogic.getIns().getContactsList_gx()) {
								if (entity.getGroupId().equals(gxGroupId)) {
									contactsListByGroupId.add(entity);
								}
							}
							
							phoneList.clear();
							phoneList.addAll(contactsListByGroupId);
						}
						
						phoneAdapter.notifyDataSetChanged();
					}
				});
				builder.setButtons("取  消", "", null);
				builder.create();
				builder.show();
			}else{
				// No groups are cached yet, so tab 2's groups are requested; the picker opens on a
				// later tap.
				AYTRequestUtil.getIns().reqGroupList(true,2, (SlidingActivity) getContext());
			}
		}else{
			if (groupList != null) {
				// Items are 0 all, 1 default (empty group id), and 2 or more for groupList
				// entries. With one group G, item 2 sets groupId to G's id and shows G's contacts.
				final String[] arr = new String[groupList.size() + 2];
				arr[0] = "所有客户";
				arr[1] = "默认分组";
				for (int i = 0; i < groupList.size(); i++) {
					arr[i+2] = groupList.get(i).getName();
				}
				
				DialogBulder builder = new DialogBulder(getContext(), true);
				builder.setTitle("请选择客户分组");
				builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {
					
					@Override
					public void onDialogItemClick(Context context, DialogBulder builder,
							Dialog dialog, int which) {
						index_checkGroup=which;
						// For item 0 groupId keeps its old value; the filter below still runs, but
						// phoneList then takes the whole list.
						if(which==0){
							checkGroup.setText(arr[0]);
						}else if (which == 1) {
							checkGroup.setText(arr[1]);
							groupId = "";
						} else{
							checkGroup.setText(arr[which]);
							groupId = groupList.get(which-2).getId();
						}
						contactsListByGroupId.clear();
						for (ContactsEntity entity : ContactsLogic.getIns().getContactsList()) {
							if (entity.getGroupId().equals(groupId)) {
								contactsListByGroupId.add(entity);
							}
						}
						phoneList.clear();
						phoneList.addAll(which==0?ContactsLogic.getIns().getContactsList():contactsListByGroupId);
						phoneAdapter.notifyDataSetChanged();
					}
				});
				builder.setButtons("取  消", "", null);
				builder.create();
				builder.show();
			} else {
				LayoutUtil.toast("请点击右侧‘管理分组’按钮，进行分组创建");
			}
		}
	}

	/**
	 * Filters the current tab's contacts. A contact matches when its initials contain the query
	 * ignoring case, or its name contains it as typed; for example, "zs" matches initials "ZSL",
	 * and an empty query matches everyone. Tab 0 searches only the applied group when
	 * index_checkGroup is not 0, and tab 2 resets its label to all.
	 */
	private void toSearch(String content) {
		list.clear();
		
		if(isSelLeft==0){
			List<ContactsEntity> list1 = new ArrayList<ContactsEntity>();
			if(index_checkGroup==0){
				list1.addAll(ContactsLogic.getIns().getContactsList());
			}else{
				list1.addAll(contactsListByGroupId);
			}
			
			for (int i = 0; i < list1.size(); i++) {
				if (list1.get(i).getInitials().toLowerCase().contains(content.toLowerCase())
						||list1.get(i).getName().contains(content)) {
					list.add(list1.get(i));
				}
			}
		}else if(isSelLeft==1){
			for(int i=0;i<ContactsLogic.getIns().getContactsList_gs().size();i++){
				if (ContactsLogic.getIns().getContactsList_gs().get(i).getInitials().toLowerCase().contains(content.toLowerCase())
						||ContactsLogic.getIns().getContactsList_gs().get(i).getName().contains(content)) {
					list.add(ContactsLogic.getIns().getContactsList_gs().get(i));
				}
			}
		}else if(isSelLeft==2){
			for(int i=0;i<ContactsLogic.getIns().getContactsList_gx().size();i++){
				if (ContactsLogic.getIns().getContactsList_gx().get(i).getInitials().toLowerCase().contains(content.toLowerCase())
						||ContactsLogic.getIns().getContactsList_gx().get(i).getName().contains(content)) {
					list.add(ContactsLogic.getIns().getContactsList_gx().get(i));
				}
			}

			checkGroup.setText("所有客户");
			gxGroupName="所有客户";
		}
		phoneList.clear();
		phoneList.addAll(list);
		phoneAdapter.notifyDataSetChanged();
		LogUtil.i("=size=" + list.size());
	}

	/**
	 * Sets up the contact list. A long press deletes a contact (tab 0 only); a tap either toggles
	 * a number in send mode or opens the detail form.
	 */
	private void initPull() {
		phoneListview = (ListView) findViewById(R.id.contactsList);
		phoneAdapter = new ContactsAdapter(getContext(), phoneList);
		phoneAdapter.setCallback(this);
		phoneListview.setAdapter(phoneAdapter);
		
		phoneListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					final int arg2, long arg3) {
				// Deletion exists only in tab 0. index is stored so
				// refreshMyContactsListAfterDelete can find the removed row.
				if(isSelLeft==0){
					index=arg2;
					DialogUtil.showMsg(getContext(), "提示", "确定要删除该联系人？",
							new DialogBulder.OnDialogButtonClickListener() {

								@Override
								public void onDialogButtonClick(Context context,
										DialogBulder builder, Dialog dialog,
										int dialogId, int whichButton,
										EditText editText) {
									AYTRequestUtil.getIns().reqContactsDel(
											phoneList.get(arg2).getId(), true,
											(SlidingActivity) getContext());

								}
							}, true);
				}
				// Returning true consumes the long press in every tab, so no click follows it.
				return true;
			}
		});
		
		phoneListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				index = arg2;
				// In send mode the contact needs at least one number that passes
				// StringUtil.checkPhone. The four tests reject both numbers empty, one empty with
				// the other invalid, and both invalid.
				if (!sendNoteFirstClick) {
					if ((StringUtil.isStringEmpty(phoneList.get(arg2)
							.getMobile()) && StringUtil.isStringEmpty(phoneList
							.get(arg2).getTel()))
							|| (StringUtil.isStringEmpty(phoneList.get(arg2)
									.getMobile()) && !StringUtil
									.checkPhone(phoneList.get(arg2).getTel()))
							|| (StringUtil.isStringEmpty(phoneList.get(arg2)
									.getTel()) && !StringUtil
									.checkPhone(phoneList.get(arg2).getMobile()))
							|| (!StringUtil.checkPhone(phoneList.get(arg2)
									.getMobile()) && !StringUtil
									.checkPhone(phoneList.get(arg2).getTel()))) {

						LayoutUtil.toast("该联系人未填写手机号或手机号有误");
					} else {
						// Picks the mobile number if it is valid, otherwise the office phone. For
						// example, an empty mobile, or an invalid mobile with a valid office
						// phone, both give the office phone.
						String tel = "";
						if (StringUtil.isStringEmpty(phoneList.get(arg2)
								.getMobile())) {
							tel = phoneList.get(arg2).getTel();
						} else {
							if (StringUtil.checkPhone(phoneList.get(arg2)
									.getMobile())) {
								tel = phoneList.get(arg2).getMobile();
							} else {
								tel = phoneList.get(arg2).getTel();
							}
						}
						
						// A tap on a selected row removes its number; noteList holds no
						// duplicates, so at most one entry matches.
						if (phoneList.get(arg2).isSel()) {
							phoneList.get(arg2).setSel(false);
							for(int i=0;i<noteList.size();i++){
								if(noteList.get(i).equals(tel)){
									noteList.remove(i);
								}
							}
							
						} else {
							phoneList.get(arg2).setSel(true);
							
							boolean isExist = false;
							for (String s : noteList) {
								if (s.equals(tel)) {
									isExist = true;
								}
							}
							if (!isExist) {
								noteList.add(tel);
							}
						}

						phoneAdapter.notifyDataSetChanged();
						// The button label shows the count; for example, three numbers give
						// 确认发送(3).
						if (noteList != null && noteList.size() > 0) {
							txtSend.setText("确认发送(" + noteList.size() + ")");
						} else {
							txtSend.setText("确认发送");
						}
					}
				} else {
					// Normal mode resets the More toggle to collapsed and scrolls to the top
					// before filling the form for the tapped contact.
					SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.HINT, null);
					isFirstClick = true;
					txtMore.setText(R.string.more);
					txtMore.setVisibility(View.VISIBLE);
					moreView.setVisibility(View.GONE);
					detailView.smoothScrollTo(0, 0);

					phone = phoneList.get(arg2);
					
					LogUtil.i("==ContactsView(line1097)=getBusinessObjName:==="+StringUtil.getBusinessObjName(phone.getBusObjId()));
					// Unit name, province, city and unit address are all derived from the
					// contact's business-object id through StringUtil.
					txtDanwei.setText(StringUtil.getBusinessObjName(phone.getBusObjId()));
					txtPro.setText(StringUtil.getProvinceName(StringUtil.getPidByBusinessObjId(phone.getBusObjId())));
					txtCity.setText(StringUtil.getCityName(StringUtil.getCidByBusinessObjId(phone.getBusObjId())));
					txtAddr1.setText(StringUtil.getAddrByBusinessObjId(phone.getBusObjId()));
					
					txtDep.setText(StringUtil.getDepName(phone.getDepId()));
					txtPos.setText(StringUtil.getPosName(phone.getPosId()));
					etName.setText(phone.getName());
					etAddr2.setText(phone.getAddr());
					// etPhone carries the office phone (getTel) and etTel the mobile. doNew reads
					// them back the same way, so the two must change together.
					etPhone.setText(phone.getTel());
					etTel.setText(phone.getMobile());
					etEmail.setText(phone.getEmail());
					etCard.setText(phone.getCard());
					txtBirth.setText(phone.getBirth());
					// Stored for the chart screen opened by tv_chart.
					day_address_user_id = phone.getId();
					business_id = phone.getBusObjId();
					etHomeAddr.setText(phone.getHomeAddr());
					etRemark.setText(phone.getRemark());

					detailView.setVisibility(View.VISIBLE);
					MyAnimationUtil.animationRightIn(detailView, 500);
					MyAnimationUtil.animationLeftOut(firstView);
					title.setText(phone.getName());
					title.setVisibility(View.VISIBLE);
					checkLayout.setVisibility(View.GONE);
					btnLeft.setText(R.string.back);
					// Marks the form as an edit, so the save in doNew sends reqContactsEdit.
					isEdit = true;

					// Tab 0 is editable, shows the chart link, calls reqReadNewUserRatio and fills
					// groupIdDetail. Tab 1 is read-only and hides card, birth, home address and
					// group. Tab 2 is read-only but shows those fields, with the group name taken
					// from getGxGroupName.
					if (isSelLeft == 0) {
						LogUtil.i("===客户查看详情===");
						cardView.setVisibility(View.VISIBLE);
						birthView.setVisibility(View.VISIBLE);
						homeAddrView.setVisibility(View.VISIBLE);
						tv_chart.setVisibility(View.VISIBLE);
						AYTRequestUtil.getIns().reqReadNewUserRatio(business_id,day_address_user_id, (SlidingActivity) getContext());
						
						refreshInputState(true);
						
						txtGroup.setText(StringUtil.isStringEmpty(phone.getGroupId())?"默认分组":StringUtil
								.getGroupName(phone.getGroupId()));
						groupIdDetail = phone.getGroupId();
						groupViewDetail.setVisibility(View.VISIBLE);
						btnRight.setText(R.string.baocun);
					} else if (isSelLeft == 1) {
						cardView.setVisibility(View.GONE);
						birthView.setVisibility(View.GONE);
						homeAddrView.setVisibility(View.GONE);
						refreshInputState(false);
						groupViewDetail.setVisibility(View.GONE);
					} else if (isSelLeft == 2) {
						cardView.setVisibility(View.VISIBLE);
						birthView.setVisibility(View.VISIBLE);
						homeAddrView.setVisibility(View.VISIBLE);
						refreshInputState(false);

						txtGroup.setText(StringUtil.isStringEmpty(phone.getGroupId())?"默认分组":StringUtil
								.getGxGroupName(phone.getGroupId()));
						// Tab 2 keeps the contact's group in groupId rather than groupIdDetail.
						groupId = phone.getGroupId();
						groupViewDetail.setVisibility(View.VISIBLE);
						btnRight.setText(R.string.baocun);
					}
				}
			}
		});
	}
	
	/**
	 * Makes the detail pickers and text fields usable when b is true and read-only when it is
	 * false. The unit and address fields are locked either way; only choose() unlocks them for
	 * typing.
	 */
	private void refreshInputState(boolean b){
		txtPro.setClickable(b);
    	txtPro.setFocusable(b);
    	txtCity.setClickable(b);
    	txtCity.setFocusable(b);
		txtDanwei.setFocusableInTouchMode(false);
		txtDanwei.setFocusable(false);
		txtDanwei.setClickable(false);
		txtAddr1.setFocusable(false);
		txtAddr1.setFocusableInTouchMode(false);
		txtAddr1.setClickable(false);
		txtDep.setClickable(b);
		txtDep.setFocusable(b);
		txtPos.setClickable(b);
		txtPos.setFocusable(b);
		txtBirth.setClickable(b);
		txtBirth.setFocusable(b);
		
		txtGroup.setClickable(b);
		txtGroup.setFocusable(b);
		
		etName.setFocusable(b);
		etName.setFocusableInTouchMode(b);
		etAddr2.setFocusable(b);
		etAddr2.setFocusableInTouchMode(b);
		etTel.setFocusable(b);
		etTel.setFocusableInTouchMode(b);
		etPhone.setFocusable(b);
		etPhone.setFocusableInTouchMode(b);
		etEmail.setFocusable(b);
		etEmail.setFocusableInTouchMode(b);
		etCard.setFocusable(b);
		etCard.setFocusableInTouchMode(b);
		etHomeAddr.setFocusable(b);
		etHomeAddr.setFocusableInTouchMode(b);
		etRemark.setFocusable(b);
		etRemark.setFocusableInTouchMode(b);
	}

	/**
	 * Empties the detail form for a new contact and shows the card, birth and home-address rows
	 * that tab 1 hides.
	 */
	private void initDetailData() {
		txtPro.setText("");
		txtCity.setText("");
		txtDanwei.setText("");
		txtAddr1.setText("");
		etName.setText("");
		txtDep.setText("");
		txtPos.setText("");
		etAddr2.setText("");
		etPhone.setText("");
		etTel.setText("");
		etEmail.setText("");
		etCard.setText("");
		txtBirth.setText("");
		txtGroup.setText("");
		etHomeAddr.setText("");
		etRemark.setText("");
		
		cardView.setVisibility(View.VISIBLE);
		birthView.setVisibility(View.VISIBLE);
		homeAddrView.setVisibility(View.VISIBLE);
	}

	/**
	 * Finds the detail form's views and registers this class as click listener for the pickers,
	 * detailView and dateView. txtCity gets no listener, so a city is chosen only through
	 * getProvince's chain.
	 */
	private void initDetail() {
		detailView = (ScrollView) findViewById(R.id.contacts_detail_view);
		detailView.setOnClickListener(this);
		txtPro = (TextView) findViewById(R.id.txtPro);
		txtCity = (TextView) findViewById(R.id.txtCity);
		txtDanwei = (EditText) findViewById(R.id.txtDanwei);
		txtDep = (TextView) findViewById(R.id.txtDep);
		txtPos=(TextView) findViewById(R.id.txtPos);
		txtPro.setOnClickListener(this);
		txtDep.setOnClickListener(this);
		txtPos.setOnClickListener(this);
		
		txtAddr1 = (EditText) findViewById(R.id.txtAddr1);
		txtBirth = (TextView) findViewById(R.id.txtBirth);
		txtBirth.setOnClickListener(this);
		
		txtGroup = (TextView) findViewById(R.id.txtGroup);
		txtGroup.setOnClickListener(this);
		
		tv_chart = (TextView) findViewById(R.id.tv_chart);
		tv_chart.setOnClickListener(this);
		
		etCard = (EditText) findViewById(R.id.etCard);
		etHomeAddr = (EditText) findViewById(R.id.etHomeAddr);
		etRemark = (EditText) findViewById(R.id.etRemark);
		etName = (EditText) findViewById(R.id.etName);
		etAddr2 = (EditText) findViewById(R.id.etAddr2);
		etPhone = (EditText) findViewById(R.id.etPhone);
		etTel = (EditText) findViewById(R.id.etTel);
		etEmail = (EditText) findViewById(R.id.etEmail);
		cardView = (LinearLayout) findViewById(R.id.cardView);
		birthView = (LinearLayout) findViewById(R.id.birthView);
		homeAddrView = (LinearLayout) findViewById(R.id.homeAddrView);
		groupViewDetail=(LinearLayout) findViewById(R.id.groupView_detail);
		dateView=(LinearLayout) findViewById(R.id.dateView);
		dateView.setOnClickListener(this);
	}

	/**
	 * Runs for btnLeft and after a search. It closes the first open layer in this order: search
	 * bar, detail form, number chooser, group panel. When none is open it toggles send mode and
	 * returns true; every other case returns false.
	 */
	private boolean doBack() {
		LayoutUtil.hideSoftInputBoard(getContext(), ContactsView.this);
		boolean result = false;
		if(searchView2.getVisibility()==View.VISIBLE){
			searchView2.setVisibility(View.GONE);
			topView.setVisibility(View.VISIBLE);
			etSearch.setText("");
			if(sendNoteFirstClick){
				SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
			}
		} else if (detailView.getVisibility() == View.VISIBLE) {
			isDanweiFocus=false;
			MyAnimationUtil.animationRightOut(detailView, 350);
			firstView.setVisibility(View.VISIBLE);
			MyAnimationUtil.animationLeftIn(firstView, 350);
			checkLayout.setVisibility(View.VISIBLE);
			title.setVisibility(View.GONE);
			checkLayout.setVisibility(View.VISIBLE);
			btnLeft.setText("发信息");
			btnRight.setText(R.string.xinjian);
			
			
			// In tab 2 btnRight keeps its current visibility.
			if (isSelLeft == 0) {
				btnRight.setVisibility(View.VISIBLE);
			} else if(isSelLeft==1){
				btnRight.setVisibility(View.GONE);
			}
			
			isEdit = false;
			// Calls manager.getBusinessObjList again for the user's business id, as refresh does.
			manager.getBusinessObjList(DataHandle.getIns().getUserInfo().getBusinessId());
			SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
		} 
		else if (phoneView.getVisibility() == View.VISIBLE) {
			MyAnimationUtil.animationBottomOut(phoneView, 350);
			bgView.setVisibility(View.GONE);
		} else if (manageGroupView.getVisibility() == View.VISIBLE) {
			MyAnimationUtil.animationRightOut(manageGroupView, 350);
			MyAnimationUtil.animationLeftIn(firstView, 350);
			title.setVisibility(View.GONE);
			checkLayout.setVisibility(View.VISIBLE);
			btnRight.setVisibility(View.VISIBLE);
			createGroup.setText("新建分组");
			etGroup.setText("");
			
			if(sendNoteFirstClick){
				btnLeft.setText("发消息");
				SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
			}else{
				btnLeft.setText(R.string.quxiao);
			}

			// Reloads tab 0's contacts after the group panel closes, so group changes made there
			// show in the list.
			AYTRequestUtil.getIns().reqContactsList_gr(DataHandle.getIns().getUserInfo().getId(),true, (SlidingActivity) getContext());
			checkGroup.setText("所有分组");
		} else {
			// Entering send mode makes the adapter show selection, turns btnRight into select-all,
			// slides in the send button and clears old selections.
			if(sendNoteFirstClick){
				phoneAdapter.setSendNote(true);
				phoneAdapter.notifyDataSetChanged();

				sendNoteFirstClick = false;
				btnLeft.setText("取消");
				btnRight.setText("全选");
				btnRight.setVisibility(View.VISIBLE);
				SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.HINT, null);
				txtSend.setVisibility(View.VISIBLE);
				MyAnimationUtil.animationBottomIn(txtSend, 350);
				
				for (ContactsEntity info : phoneList) {
					info.setSel(false);
				}
				phoneAdapter.notifyDataSetChanged();
			}else{
				// Leaving send mode clears selections and numbers and restores the buttons for the
				// current tab.
				phoneAdapter.setSendNote(false);
				for (ContactsEntity info : phoneList) {
					info.setSel(false);
				}
				phoneAdapter.notifyDataSetChanged();
				
				noteList.clear();

				sendNoteFirstClick = true;
				btnLeft.setText("发消息");
				if (isSelLeft == 0) {
					btnRight.setText("新建");
				} else {
					btnRight.setVisibility(View.GONE);
				}
				SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
				txtSend.setVisibility(View.GONE);
				txtSend.setText("确认发送");
			}
			
			result = true;
		}
		
		return result;
	}

	/**
	 * Public counterpart of doBack, closing layers in the same order. Instead of entering send
	 * mode it only leaves it. It returns true only when no layer was open and send mode was off.
	 */
	public boolean doBackPressed() {
		LayoutUtil.hideSoftInputBoard(getContext(), ContactsView.this);
		boolean result = false;
		if(searchView2.getVisibility()==View.VISIBLE){
			searchView2.setVisibility(View.GONE);
			topView.setVisibility(View.VISIBLE);
			etSearch.setText("");
			if(sendNoteFirstClick){
				SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
			}
		} else if (detailView.getVisibility() == View.VISIBLE) {
			isDanweiFocus=false;
			MyAnimationUtil.animationRightOut(detailView, 350);
			firstView.setVisibility(View.VISIBLE);
			MyAnimationUtil.animationLeftIn(firstView, 350);
			checkLayout.setVisibility(View.VISIBLE);
			title.setVisibility(View.GONE);
			btnLeft.setText("发信息");
			btnRight.setText(R.string.xinjian);
			if (isSelLeft == 0) {
				btnRight.setVisibility(View.VISIBLE);
			} else if(isSelLeft==1){
				btnRight.setVisibility(View.GONE);
			}
			
			isEdit = false;
			manager.getBusinessObjList(DataHandle.getIns().getUserInfo().getBusinessId());
			SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
		} 
		else if (phoneView.getVisibility() == View.VISIBLE) {
			MyAnimationUtil.animationBottomOut(phoneView, 350);
			bgView.setVisibility(View.GONE);
		} else if (manageGroupView.getVisibility() == View.VISIBLE) {
			MyAnimationUtil.animationRightOut(manageGroupView, 350);
			MyAnimationUtil.animationLeftIn(firstView, 350);
			title.setVisibility(View.GONE);
			checkLayout.setVisibility(View.VISIBLE);
			btnRight.setVisibility(View.VISIBLE);
			createGroup.setText("新建分组");
			etGroup.setText("");
			
			if(sendNoteFirstClick){
				btnLeft.setText("发消息");
				SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
			}else{
				btnLeft.setText(R.string.quxiao);
			}

			AYTRequestUtil.getIns().reqContactsList_gr(DataHandle.getIns().getUserInfo().getId(),true, (SlidingActivity) getContext());
			checkGroup.setText("所有客户");
		}  else if (!sendNoteFirstClick) {
			phoneAdapter.setSendNote(false);
			for (ContactsEntity info : phoneList) {
				info.setSel(false);
			}
			phoneAdapter.notifyDataSetChanged();
			sendNoteFirstClick = true;
			noteList.clear();
			btnLeft.setText("发消息");
			if (isSelLeft == 0) {
				btnRight.setText("新建");
			} else {
				btnRight.setVisibility(View.GONE);
			}
			SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
			txtSend.setVisibility(View.GONE);
			txtSend.setText("确认发送");
		}  else {
			result = true;
		}
		
		return result;
	}

	/**
	 * btnRight's action depends on state. With the detail form open it validates and saves; in
	 * send mode it selects every contact that has a valid number; otherwise it opens an empty form
	 * for a new contact.
	 */
	private void doNew() {
		if (detailView.getVisibility() == View.VISIBLE) {
			// Checks required fields in this order, giving the first empty one a toast and focus:
			// province, unit, name, department, position, then at least one of office phone and
			// mobile.
			if (StringUtil.isStringEmpty(txtPro.getText().toString())) {
				LayoutUtil.toast(R.string.shengfen_);
				txtPro.requestFocus();
			} else if (StringUtil.isStringEmpty(txtDanwei.getText().toString())) {
				LayoutUtil.toast(R.string.danwei_);
				txtDanwei.requestFocus();
			} else if (StringUtil.isStringEmpty(etName.getText().toString())) {
				LayoutUtil.toast(R.string.lianxiren_);
				etName.requestFocus();
			} else if (StringUtil.isStringEmpty(txtDep.getText().toString())) {
				LayoutUtil.toast(R.string.keshi_);
				txtDep.requestFocus();
			} else if (StringUtil.isStringEmpty(txtPos.getText().toString())) {
				LayoutUtil.toast(R.string.zhiwu_);
				txtPos.requestFocus();
			} else if (StringUtil.isStringEmpty(etPhone.getText().toString())&&StringUtil.isStringEmpty(etTel.getText().toString())) {
				LayoutUtil.toast("请填写办公电话或手机号码！");
				etPhone.requestFocus();
			} else {
				if (isEdit) {
					// contactsEntity mirrors what is sent, so refreshMyContactsListAfterModify can
					// update the cached list after the edit succeeds.
					contactsEntity = new ContactsEntity();
					contactsEntity.setId(phone.getId());
					contactsEntity.setBusObjId(StringUtil.GetBusinessObjId((txtDanwei.getText().toString())));
					contactsEntity.setDepId(StringUtil.getDepId(txtDep.getText().toString()));
					contactsEntity.setPosId(StringUtil.getPosId(txtPos.getText().toString()));
					contactsEntity.setName(etName.getText().toString());
					contactsEntity.setMobile(StringUtil.replaceBlank(etTel.getText().toString()));
					contactsEntity.setAddr(etAddr2.getText().toString());
					contactsEntity.setTel(StringUtil.replaceBlank(etPhone.getText().toString()));
					contactsEntity.setEmail(StringUtil.replaceBlank(etEmail.getText().toString()));
					contactsEntity.setInitial(String.valueOf(ChineseInitialUtil.getFirstLetter(etName.getText().toString()).charAt(0)));
					contactsEntity.setInitials(ChineseInitialUtil.getFirstLetter(etName.getText().toString()));
					contactsEntity.setCard(StringUtil.replaceBlank(etCard.getText().toString()));
					// The cached entity keeps the date with dashes, while the request strips them;
					// for example, 2000-01-02 is sent as 20000102.
					contactsEntity.setBirth(StringUtil.replaceBlank(txtBirth.getText().toString()));
					contactsEntity.setHomeAddr(etHomeAddr.getText().toString());
					contactsEntity.setRemark(etRemark.getText().toString());
					contactsEntity.setGroupId(groupIdDetail);
					AYTRequestUtil.getIns().reqContactsEdit(
							DataHandle.getIns().getUserInfo().getId(),
							phone.getId(),
							DataHandle.getIns().getUserInfo()
									.getBusinessId(),
							StringUtil.GetBusinessObjId((txtDanwei.getText()
									.toString())),
							txtDanwei.getText().toString(),
							txtAddr1.getText().toString(),
							StringUtil.getProvinceId(txtPro.getText().toString()),
							StringUtil.getCityId(txtCity.getText().toString()),
							groupIdDetail,
							StringUtil.getDepId(txtDep.getText().toString()),
							StringUtil.getPosId(txtPos.getText().toString()),
							etName.getText().toString(),
							etAddr2.getText().toString(),
							StringUtil.replaceBlank(etTel.getText().toString()),
							StringUtil.replaceBlank(etPhone.getText().toString()),
							StringUtil.replaceBlank(etEmail.getText().toString()),
							StringUtil.replaceBlank(etCard.getText().toString()),
							StringUtil.replaceBlank(txtBirth.getText().toString()).replace("-", ""),
							etHomeAddr.getText().toString(),
							etRemark.getText().toString(),
							true, (SlidingActivity) getContext());
				} else {
					// A new contact carries groupIdDetail, which holds whatever the group picker
					// last set, or empty for the default group.
					AYTRequestUtil.getIns().reqContactsNew(
							DataHandle.getIns().getUserInfo().getBusinessId(),
							DataHandle.getIns().getUserInfo().getId(),
							StringUtil.GetBusinessObjId((txtDanwei.getText().toString())),
							txtDanwei.getText().toString(),
							txtAddr1.getText().toString(),
							StringUtil.getProvinceId(txtPro.getText().toString()),
							StringUtil.getCityId(txtCity.getText().toString()),
							groupIdDetail,
							StringUtil.getDepId(txtDep.getText().toString()),
							StringUtil.getPosId(txtPos.getText().toString()),
							etName.getText().toString(),
							etAddr2.getText().toString(),
							StringUtil.replaceBlank(etTel.getText().toString()),
							StringUtil.replaceBlank(etPhone.getText().toString()),
							StringUtil.replaceBlank(etEmail.getText().toString()),
							StringUtil.replaceBlank(etCard.getText().toString()),
							StringUtil.replaceBlank(txtBirth.getText().toString()).replace("-", ""),
							etHomeAddr.getText().toString(),
							etRemark.getText().toString(),
							true, (SlidingActivity) getContext());
				}
			}
		}  else if(!sendNoteFirstClick){
			// Select-all gives each contact its mobile if non-empty and valid, else its office
			// phone if non-empty and valid. A contact with neither stays unselected with tel
			// empty, and the isSel() test keeps that empty value out of noteList.
			for (int i = 0; i < phoneList.size(); i++) {
				String tel = "";
				if (!StringUtil.isStringEmpty(phoneList.get(i).getMobile())
						&& StringUtil.checkPhone(phoneList.get(i).getMobile())) {
					phoneList.get(i).setSel(true);
					tel = phoneList.get(i).getMobile();
				} else if (!StringUtil.isStringEmpty(phoneList.get(i).getTel())
						&& StringUtil.checkPhone(phoneList.get(i).getTel())) {
					phoneList.get(i).setSel(true);
					tel = phoneList.get(i).getTel();
				}
				boolean isExist = false;
				for (String s : noteList) {
					if (s.equals(tel)) {
						isExist = true;
					}
				}
				if (!isExist && phoneList.get(i).isSel()) {
					noteList.add(tel);
				}
			}
			phoneAdapter.notifyDataSetChanged();
			if (noteList != null && noteList.size() > 0) {
				txtSend.setText("确认发送(" + noteList.size() + ")");
			}
		}else{
			// A new contact shows every optional field, makes the form editable, clears it and
			// slides it in. isEdit is already false here, because the detail branches of doBack
			// and doBackPressed reset it.
			SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.HINT, null);
			txtMore.setVisibility(View.GONE);
			moreView.setVisibility(View.VISIBLE);
			detailView.smoothScrollTo(0, 0);
			refreshInputState(true);
			
			initDetailData();
			detailView.setVisibility(View.VISIBLE);
			MyAnimationUtil.animationRightIn(detailView, 500);
			MyAnimationUtil.animationLeftOut(firstView);
			title.setText(R.string.xinjiantongxunlu);
			title.setVisibility(View.VISIBLE);
			checkLayout.setVisibility(View.GONE);
			btnLeft.setVisibility(View.VISIBLE);
			btnLeft.setText(R.string.back);
			btnRight.setText(R.string.baocun);
		}
	}

	/**
	 * Creates manager and asks it for provinces, cities, units, departments and positions of the
	 * user's business. When units exist, DataHandle's province list is replaced by provinces
	 * derived from those units, so getProvince offers only those. Tab 2's groups are requested
	 * when the cached list exists but is empty.
	 */
	public void initData() {
		manager = new SQLiteDataBaseManager(getContext());
		manager.getProvinceList();
		manager.getCityList();
		manager.getBusinessObjList(DataHandle.getIns().getUserInfo().getBusinessId());
		manager.getDepartmentList(DataHandle.getIns().getUserInfo().getBusinessId());
		manager.getPositionList(DataHandle.getIns().getUserInfo().getBusinessId());
		
		if(DataHandle.getIns().getBusiObjList()!=null&&DataHandle.getIns().getBusiObjList().size()>0){
			List<ProvinceEntity> list=StringUtil.getProvinceListByBusinessObjList(DataHandle.getIns().getBusiObjList());
			DataHandle.getIns().getProvinceList().clear();
			DataHandle.getIns().getProvinceList().addAll(list);
		}

		if(ContactsLogic.getIns().getGxGroupList()!=null&&ContactsLogic.getIns().getGxGroupList().size()==0){
			AYTRequestUtil.getIns().reqGroupList(false,2, (SlidingActivity) getContext());
		}
	}

	/**
	 * Refills phoneList for the current tab from ContactsLogic. Tab 0 goes back to all customers
	 * by resetting index_checkGroup. Tab 2 keeps the group in gxGroupId; for example, with
	 * gxGroupId set to G only contacts whose group id equals G are shown. Also clears noteList and
	 * the count on the send button.
	 */
	public void refresh() {
		manager.getBusinessObjList(DataHandle.getIns().getUserInfo().getBusinessId());
		phoneList.clear();
		if (isSelLeft == 0) {
			index_checkGroup=0;
			phoneList.addAll(ContactsLogic.getIns().getContactsList());
		} else if(isSelLeft==1){
			
			phoneList.addAll(ContactsLogic.getIns().getContactsList_gs());
		}else if(isSelLeft==2){
			if(!StringUtil.isStringEmpty(gxGroupId)){
				contactsListByGroupId.clear();
				for (ContactsEntity entity : ContactsLogic.getIns()
						.getContactsList_gx()) {
					if (entity.getGroupId().equals(gxGroupId)) {
						contactsListByGroupId.add(entity);
					}
				}
				phoneList.addAll(contactsListByGroupId);
			}else{
			phoneList.addAll(ContactsLogic.getIns().getContactsList_gx());
			}
		}
		phoneAdapter.notifyDataSetChanged();
		
		txtSend.setText("确认发送");
		
		noteList.clear();
	}

	/**
	 * Tab 0 copies ContactsLogic's groups into groupList; if the detail form is open, the last
	 * group in the list becomes the form's group. In tab 2, an empty group cache puts a notice in
	 * the filter label, and otherwise tab 2's contacts are requested. Tab 1 does nothing.
	 */
	public void refreshGroupList() {
		if (isSelLeft == 0) {
			groupList.clear();
			groupList.addAll(ContactsLogic.getIns().getGroupList());
			groupAdapter.notifyDataSetChanged();
			if(detailView.getVisibility()==View.VISIBLE){
				txtGroup.setText(groupList.get(groupList.size()-1).getName());

				groupIdDetail=groupList.get(groupList.size()-1).getId();
			}
		} else if(isSelLeft==2){
			if (ContactsLogic.getIns().getGxGroupList() != null
					&& ContactsLogic.getIns().getGxGroupList().size() == 0) {
				LayoutUtil.toast("暂无共享数据");
				checkGroup.setText("暂无共享数据");
			} else{
				AYTRequestUtil.getIns().reqContactsList_gx(DataHandle.getIns().getUserInfo().getBusinessId(), true, (SlidingActivity) getContext());
			}
		}
	}

	/**
	 * After a successful edit, removes the entry with the same id from ContactsLogic's list,
	 * appends contactsEntity and re-sorts with ChineseCharSortUtil. With a group filter applied,
	 * the row at index leaves contactsListByGroupId and returns as contactsEntity only if its
	 * group still equals groupId; for example, moving a contact from filter G to H drops it from
	 * the list. doBackPressed then closes the form.
	 */
	public void refreshMyContactsListAfterModify() {
		phoneList.clear();

		List<ContactsEntity> list = ContactsLogic.getIns().getContactsList();
		for (int i = 0; i < list.size(); i++) {
			if (contactsEntity.getId().equals(list.get(i).getId())) {
				ContactsLogic.getIns().getContactsList().remove(i);
				ContactsLogic.getIns().getContactsList().add(contactsEntity);
				Collections.sort(ContactsLogic.getIns().getContactsList(),new ChineseCharSortUtil());
			}
		}
		
		LogUtil.i("index="+index_checkGroup+"/"+groupId+"/"+contactsEntity.getGroupId());
		if (index_checkGroup != 0) {
			if (!groupId.equals(contactsEntity.getGroupId())) {
					contactsListByGroupId.remove(index);
			} else {
				contactsListByGroupId.remove(index);
				contactsListByGroupId.add(contactsEntity);
				LogUtil.i("size="+contactsListByGroupId.size());
				Collections.sort(contactsListByGroupId,new ChineseCharSortUtil());
			}
		}
		
		phoneList.addAll(index_checkGroup==0?ContactsLogic.getIns().getContactsList():contactsListByGroupId);
		phoneAdapter.notifyDataSetChanged();
		
		// A unit typed by hand may not be in the unit list yet, so the business objects and the
		// customers are requested again after the save, before doBackPressed clears the flag.
		if (isDanweiFocus) {
			reqBusinessObj();
			AYTRequestUtil.getIns().reqContactsList_gr(DataHandle.getIns().getUserInfo().getId(), true, (SlidingActivity) getContext());
		}
		doBackPressed();
		
	}

	/**
	 * Called after a successful delete. index comes from the long press and is a position in
	 * phoneList, so the contact is taken from phoneList, whether it holds a search result or a
	 * group.
	 */
	public void refreshMyContactsListAfterDelete() {
		// These removals read phoneList.get(index), so they must run before phoneList is cleared
		// below.
		if (index_checkGroup != 0) {
			List<ContactsEntity> list = ContactsLogic.getIns()
					.getContactsList();

			// The contact is removed from the cache by matching id, then from the filtered list by
			// the object itself.
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getId()
						.equals(phoneList.get(index).getId())) {
					ContactsLogic.getIns().getContactsList().remove(i);
					break;
				}
			}

			contactsListByGroupId.remove(phoneList.get(index));
		}else{
			ContactsLogic.getIns().getContactsList().remove(phoneList.get(index));
		}

		phoneList.clear();
		
		phoneList.addAll(index_checkGroup==0?ContactsLogic.getIns().getContactsList():contactsListByGroupId);
		phoneAdapter.notifyDataSetChanged();
	}
	

	/**
	 * Clears the name field only when the detail form is hidden, meaning the group was made from
	 * the group panel. Then refetches tab 0's groups with the same second argument the tab 0
	 * switch uses.
	 */
	public void groupCreateSuccess() {
		LayoutUtil.toast("创建成功");
		
		if(detailView.getVisibility()==View.GONE){
			etGroup.setText("");
			LayoutUtil.hideSoftInputBoard(getContext(), etGroup);
		}
		AYTRequestUtil.getIns().reqGroupList(true,1, (SlidingActivity) getContext());
	}

	/**
	 * index_group was set by toDel; refreshGroupList then copies the shortened cache into
	 * groupList.
	 */
	public void groupDeleteSuccess() {
		ContactsLogic.getIns().getGroupList().remove(index_group);

		refreshGroupList();
	}

	/**
	 * Renames the cached group at index_group to the name stored by toUpdate, then refreshes
	 * groupList.
	 */
	public void groupUpdateSuccess() {
		ContactsLogic.getIns().getGroupList().get(index_group)
				.setName(newGroupName);
		LayoutUtil.toast("修改成功");

		refreshGroupList();

		LayoutUtil.hideSoftInputBoard(getContext(), etGroup);
	}

	/**
	 * Requests the business objects of the user's business, passing the user's id and token.
	 */
	public void reqBusinessObj() {
		AYTRequestUtil.getIns().reqBusinessObj(
				DataHandle.getIns().getUserInfo().getBusinessId(),
				(SlidingActivity) getContext(), true,
				DataHandle.getIns().getUserInfo().getId(),
				DataHandle.getIns().getUserInfo().getToken());
	}

	/**
	 * If either number is empty, dials the other one directly. With both numbers present, it opens
	 * the chooser with labelled numbers, and their cases in onClick strip the labels again.
	 */
	@Override
	public void toCall(int pos) {
		if (StringUtil.isStringEmpty(phoneList.get(pos).getMobile())
				|| StringUtil.isStringEmpty(phoneList.get(pos).getTel())) {
			Intent intent = new Intent(
					Intent.ACTION_DIAL,
					Uri.parse("tel:"
							+ (StringUtil.isStringEmpty(phoneList.get(pos)
									.getMobile()) ? phoneList.get(pos).getTel()
									: phoneList.get(pos).getMobile())));
			getContext().startActivity(intent);
		} else {
			phoneView.setVisibility(View.VISIBLE);
			MyAnimationUtil.animationBottomIn(phoneView, 500);

			bgView.setVisibility(View.VISIBLE);

			txtMobile.setText("手机号：" + phoneList.get(pos).getMobile());
			txtPhone.setText("办公电话：" + phoneList.get(pos).getTel());
		}
	}

	/**
	 * Texts the contact's mobile number only; the office phone is not used here.
	 */
	@Override
	public void toSms(int pos) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"
				+ phoneList.get(pos).getMobile()));
		getContext().startActivity(intent);
	}

	/**
	 * Builds a year, month and day wheel picker inside the given dateView, starting at today's
	 * date. Confirming writes the chosen date into tv as yyyy-MM-dd. The day range follows month
	 * and leap-year rules and is rebuilt whenever the year or month wheel changes.
	 */
	public void showDateTimePicker(final LinearLayout dateView,
			final TextView tv) {
		final Calendar calendar = Calendar.getInstance();
		 int year = calendar.get(Calendar.YEAR);
		 int month = calendar.get(Calendar.MONTH);
		 int day = calendar.get(Calendar.DATE);
		 int hour = calendar.get(Calendar.HOUR_OF_DAY);
		 int min = calendar.get(Calendar.MINUTE);

		String[] months_big = { "1", "3", "5", "7", "8", "10", "12" };
		String[] months_little = { "4", "6", "9", "11" };

		final List<String> list_big = Arrays.asList(months_big);
		final List<String> list_little = Arrays.asList(months_little);

		final LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View view = inflater.inflate(R.layout.time_layout, null);

		final WheelView wv_year = (WheelView) view.findViewById(R.id.year);
		wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
		wv_year.setCyclic(true);
		wv_year.setLabel("年");
		// The wheel index is the year minus START_YEAR; for example, 2024 is item 124.
		wv_year.setCurrentItem(year - START_YEAR);

		final WheelView wv_month = (WheelView) view.findViewById(R.id.month);
		wv_month.setAdapter(new NumericWheelAdapter(1, 12));
		wv_month.setCyclic(true);
		wv_month.setLabel("月");
		// Calendar.MONTH is zero-based, matching this wheel's index, where item 0 shows 1.
		wv_month.setCurrentItem(month);

		final WheelView wv_day = (WheelView) view.findViewById(R.id.day);
		wv_day.setVisibility(View.VISIBLE);
		wv_day.setCyclic(true);
		// Gives 31 days for months in months_big and 30 for months_little. February gets 29 in
		// leap years (divisible by 4 but not by 100, or divisible by 400) and 28 otherwise; for
		// example, 2000 gets 29 and 1900 gets 28.
		if (list_big.contains(String.valueOf(month + 1))) {
			wv_day.setAdapter(new NumericWheelAdapter(1, 31));
		} else if (list_little.contains(String.valueOf(month + 1))) {
			wv_day.setAdapter(new NumericWheelAdapter(1, 30));
		} else {
			if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
				wv_day.setAdapter(new NumericWheelAdapter(1, 29));
			else
				wv_day.setAdapter(new NumericWheelAdapter(1, 28));
		}
		wv_day.setLabel("日");
		wv_day.setCurrentItem(day - 1);

		OnWheelChangedListener wheelListener_year = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Recomputes the day range from the new year and the month wheel's current item.
				int year_num = newValue + START_YEAR;
				if (list_big
						.contains(String.valueOf(wv_month.getCurrentItem() + 1))) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 31));
				} else if (list_little.contains(String.valueOf(wv_month
						.getCurrentItem() + 1))) {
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
		OnWheelChangedListener wheelListener_month = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Recomputes the day range from the new month and the year wheel's current item.
				int month_num = newValue + 1;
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

		// TEXT_SIZE is a field on each WheelView and is set directly.
		int textSize = 40;
		wv_day.TEXT_SIZE = textSize;
		wv_month.TEXT_SIZE = textSize;
		wv_year.TEXT_SIZE = textSize;

		Button btn_sure = (Button) view.findViewById(R.id.btn_datetime_sure);
		Button btn_cancel = (Button) view
				.findViewById(R.id.btn_datetime_cancel);
		btn_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Formats month and day with two digits; for example, year item 124, month item 4
				// and day item 6 give 2024-05-07.
				DecimalFormat decimal = new DecimalFormat("00");
				tv.setText(
						(wv_year.getCurrentItem() + START_YEAR) + "-"
								+ decimal.format(wv_month.getCurrentItem() + 1) + "-"
								+ decimal.format(wv_day.getCurrentItem() + 1));

				MyAnimationUtil.animationBottomOut(dateView, 350);
			}
		});
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				MyAnimationUtil.animationBottomOut(dateView, 350);
			}
		});

		// Removes any earlier picker first, so repeated opens never stack inside dateView.
		dateView.removeAllViews();
		dateView.addView(view);
		dateView.setVisibility(View.VISIBLE);
	}

	/**
	 * Watches layout passes of the group panel to notice when the soft keyboard closes. heightDiff
	 * is the root view's height minus the panel's, in pixels. For example, 1920 - 1850 = 70 counts
	 * as hidden and resets the create button's label; a difference over 100 leaves the label
	 * alone.
	 */
	private void listenerSoftInput() {
		manageGroupView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						int rootHeight = manageGroupView.getRootView()
								.getHeight();
						int layoutHeight = manageGroupView.getHeight();
						int heightDiff = rootHeight - layoutHeight;
						// Soft keyboard hidden: restore the create button text
						if (heightDiff <= 100) {
							createGroup.setText("新建分组");
						}
					}
				});
	}
	
	/**
	 * Stores the group's position for groupDeleteSuccess and asks for confirmation before
	 * requesting the delete.
	 */
	@Override
	public void toDel(final int index) {
		this.index_group = index;
		DialogUtil.showMsg(getContext(), "确认删除吗？", "删除分组将会把原有用户归类到默认分组",
				new DialogBulder.OnDialogButtonClickListener() {

					@Override
					public void onDialogButtonClick(Context context,
							DialogBulder builder, Dialog dialog, int id,
							int which, EditText et) {
						AYTRequestUtil.getIns().reqGroupDelete(groupList.get(index).getId(),true, (SlidingActivity) getContext());
					}
				}, true);
	}

	/**
	 * Stores the position for groupUpdateSuccess and puts the group's id in groupId, the same
	 * field tab 0's filter uses. Then opens an edit dialog filled with the current name;
	 * confirming stores the text in newGroupName and requests the rename.
	 */
	@Override
	public void toUpdate(int index) {
		this.index_group = index;
		groupId = groupList.get(index).getId();
		
		DialogBulder builder = new DialogBulder(getContext(), true);
		builder.setTitle("修改分组");
		builder.setEditText(groupList.get(index).getName());
		builder.setEditTextHint("");
		builder.setButtons("取  消", "确  定", new DialogBulder.OnDialogButtonClickListener() {

			@Override
			public void onDialogButtonClick(Context context,
					DialogBulder builder, Dialog dialog, int id, int which,
					EditText etName) {
				newGroupName = etName.getText().toString();
				AYTRequestUtil.getIns().reqGroupUpdate(groupId,
						newGroupName, true, (SlidingActivity) getContext());
			}
		});
		builder.create();
		builder.show();
	}

    /**
     * Encodes str's bytes in the given charset as hex. Each byte is masked with 0xFF so negative
     * bytes print as 80 to ff. No zero-padding is added, so 0x41 gives 41 but 0x05 gives just 5.
     */
    public static String getHexString(String str, String charset) {
    	byte[] b = null;
        StringBuffer sb = new StringBuffer();
        
        try {
			b = str.getBytes(charset);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
        
        for( int i=0; i<b.length; i++ ) {
            sb.append(Integer.toHexString(b[i] & 0xFF));
        }
        
        return sb.toString();
     }
}
