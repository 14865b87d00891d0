/*
 * A RelativeLayout that shows work plans in three stacked layers: a pull-to-refresh list of one
 * month's plan groups, a detail list for the group that was tapped, and an editor list for writing
 * new entries or changing one. Every load goes out through AYTRequestUtil. The results are read
 * back from the PlanLogic singleton by the public refresh, refresh_list and showDailyDetail
 * methods, which copy them into this view's own lists. Three pieces of state decide which request
 * is sent and which cached list is shown: the user's role, isSelLeft and nowIsDirector. Layers
 * open and close by changing visibility, and doBack, doBackPressed and doNew test those
 * visibilities. initData must run before any handler fires, because it is the only place userInfo
 * is loaded.
 */
package com.sl.aiyetuan.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sl.aiyetuan.R;
import com.sl.aiyetuan.SlidingActivity;
import com.sl.aiyetuan.adapter.PlanDetailAdapter;
import com.sl.aiyetuan.adapter.PlanListAdapter;
import com.sl.aiyetuan.adapter.PlanNewAdapter;
import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.db.SQLiteDataBaseManager;
import com.sl.aiyetuan.entity.DailyEntity;
import com.sl.aiyetuan.entity.PlanEntity;
import com.sl.aiyetuan.entity.UserInfo;
import com.sl.aiyetuan.httpUtil.AYTRequestUtil;
import com.sl.aiyetuan.logic.DailyLogic;
import com.sl.aiyetuan.logic.PlanLogic;
import com.sl.aiyetuan.pull.PullToRefreshBase;
import com.sl.aiyetuan.pull.PullToRefreshListView;
import com.sl.aiyetuan.util.DialogUtil;
import com.sl.aiyetuan.util.LayoutUtil;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.util.MyAnimationUtil;
import com.sl.aiyetuan.util.StringUtil;
import com.sl.aiyetuan.wheelview.NumericWheelAdapter;
import com.sl.aiyetuan.wheelview.WheelView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 
 * @Description: 工作计划
 */
public class PlanView extends RelativeLayout implements View.OnClickListener {

	/**
	 * Its text doubles as a first-run flag: initData applies its labels only while this is still
	 * empty.
	 */
	private ScrollForeverTextView title;
	private Button btnLeft, btnRight;

	private LinearLayout checkLayout1;
	private TextView txtLeft, txtRight;
	/**
	 * Sent as "-1" for the left tab and "0" for the right one in every list request.
	 */
	private boolean isSelLeft = true; // 记录点击是否在左边

	/**
	 * The editor layer. Whether it is VISIBLE decides what the left and right buttons do.
	 */
	private ListView newListview;
	private PlanNewAdapter newAdapter;

	private LinearLayout dateView;

	/**
	 * Its refreshable view is listview, which carries a search header at position 0.
	 */
	private PullToRefreshListView pullListview;
	private ListView listview, zhouListview;
	private PlanListAdapter adapter;
	private PlanDetailAdapter zhouAdapter;

	private LinearLayout ywyView;
	private TextView txtYWY;
	private TextView txtMonth;
	private TextView txtSearch;
	/**
	 * The inflated header with the person picker, the month and the search button.
	 */
	private View view;
	/**
	 * Snapshot of the user names taken when the picker opens. Its index matches DailyLogic's user
	 * list, so the chosen index can be stored in position_ywy.
	 */
	private String[] arr;
	private int size;

	private SQLiteDataBaseManager manager;
	private UserInfo userInfo;
	/**
	 * Backs every PlanListAdapter built here. refresh() clears it and refills it from PlanLogic.
	 */
	private List<PlanEntity> list = new ArrayList<PlanEntity>();
	/**
	 * The group that was tapped, whose start time keys reqZhouList. doNew replaces it with a fresh
	 * draft.
	 */
	private PlanEntity info = new PlanEntity();

	private List<PlanEntity> newList = new ArrayList<PlanEntity>();
	/**
	 * Detail rows copied from PlanLogic's detail list by refresh_list.
	 */
	private List<PlanEntity> zhouList = new ArrayList<PlanEntity>();
	/**
	 * The detail row tapped last. Both the save path in doNew and showDailyDetail read from it.
	 */
	private PlanEntity zhouInfo = new PlanEntity();

	/**
	 * Person whose plans role "1" loads outside self-view. It starts null, pull-to-refresh sets it
	 * to "", and reqList sets it only after a name has been picked.
	 */
	private String uid;
	private int position_ywy;

	/**
	 * Only inflates and wires the views here. userInfo is still null, so the handlers depend on
	 * initData having run first.
	 */
	public PlanView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.view1, this);

		title = (ScrollForeverTextView) findViewById(R.id.txtTitle);

		btnLeft = (Button) findViewById(R.id.btnLeft);
		btnRight = (Button) findViewById(R.id.btnRight);
		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);

		checkLayout1 = (LinearLayout) findViewById(R.id.check_layout);
		txtLeft = (TextView) findViewById(R.id.top_text_bar1);
		txtRight = (TextView) findViewById(R.id.top_text_bar2);
		// Padding is set again wherever the background changes, because a drawable background can
		// replace the view's padding.
		txtLeft.setPadding(15, 15, 15, 15);
		txtRight.setPadding(15, 15, 15, 15);
		txtLeft.setOnClickListener(this);
		txtRight.setOnClickListener(this);
		txtLeft.setText(R.string.weichuli);
		txtRight.setText(R.string.yichuli);
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setText(R.string.xinjian);

		// *******************datePicker滚轮***********************
		dateView = (LinearLayout) findViewById(R.id.dateView);
		dateView.setOnClickListener(this);

		pullListview = (PullToRefreshListView) findViewById(R.id.planList);
		listview = pullListview.getRefreshableView();
		adapter = new PlanListAdapter(getContext(), list, true);
		view = LayoutInflater.from(getContext()).inflate(
				R.layout.include_search_plan, null);
		ywyView = (LinearLayout) view.findViewById(R.id.ywyView);
		txtYWY = (TextView) view.findViewById(R.id.txtYWY);
		txtMonth = (TextView) view.findViewById(R.id.txtMonth);
		txtSearch = (TextView) view.findViewById(R.id.txtSearch);
		txtYWY.setOnClickListener(this);
		txtMonth.setOnClickListener(this);
		txtSearch.setOnClickListener(this);

		// The header occupies position 0, so every item position is one more than its index in
		// list.
		listview.addHeaderView(view);
		listview.setAdapter(adapter);

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Position 0 is the header, so a tap at position 3 opens list.get(2). The detail
				// rows are then requested and the HINT page message is sent.
				if (null != list && list.size() > 0 && arg2 != 0) {
					info = list.get(arg2 - 1);
					reqZhouList();
					SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.HINT, null);
				}
			}
		});

		pullListview
				.setOnHeaderRefreshListener(new PullToRefreshBase.OnHeaderRefreshListener() {

					@Override
					public void onRefresh() {
						// Pull-to-refresh resets the filters to the current month with no person,
						// then sends a new request. Completion is signalled right away instead of
						// waiting for the response.
						txtMonth.setText(StringUtil.getNowMonth());
						txtYWY.setText("");
						uid = "";
						reqList(userInfo.getRole());
						pullListview.onRefreshComplete();
					}
				});

		newListview = (ListView) findViewById(R.id.planNewList);
		newAdapter = new PlanNewAdapter(getContext(), newList);
		newListview.setAdapter(newAdapter);

		zhouListview = (ListView) findViewById(R.id.zhouList);
		zhouListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				zhouInfo = zhouList.get(arg2);
				// When role "1" views someone else's plans on the left tab, taps do nothing.
				if (userInfo.getRole().equals("1") && !nowIsDirector
						&& isSelLeft) {

				} else {
					// A row with level "0" and isDeal "-1" opens in the editor (for role "2", or
					// role "1" on the left tab). Any row whose isDeal is not "-1" requests its
					// linked daily by id_day. A row whose level is not "0" and whose isDeal is
					// "-1" does nothing.
					if (zhouInfo.getLevel().equals("0")
							&& zhouInfo.getIsDeal().equals("-1")) {
						if (userInfo.getRole().equals("2")
								|| (userInfo.getRole().equals("1") && isSelLeft)) {
							newListview.setVisibility(View.VISIBLE);
							MyAnimationUtil.animationRightIn(newListview, 500);
							btnRight.setText(R.string.baocun);
							btnRight.setVisibility(View.VISIBLE);
							zhouInfo.setAdd(false);
							newList.clear();
							// newList holds the same object as zhouInfo, so a change made through
							// the editor is what doNew sends when the detail layer is visible.
							newList.add(zhouInfo);
							newAdapter.notifyDataSetChanged();
						}
					} else if (!zhouInfo.getIsDeal().equals("-1")) {
						AYTRequestUtil.getIns().reqPlanToDaily(
								zhouInfo.getId_day(), true,
								(SlidingActivity) getContext());
					}
				}
			}
		});
		zhouListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					final int arg2, long arg3) {
				// Only role "2", or role "1" in self-view, may delete. The confirm dialog appears
				// only for rows with isDeal "-1" and level "0". The delete request sends the week
				// id, level, isDeal, the start time with dashes removed, and the reply time.
				if (userInfo.getRole().equals("2")
						|| (userInfo.getRole().equals("1") && nowIsDirector)) {
					if (!zhouList.get(arg2).getIsDeal().equals("-1")
							|| !zhouList.get(arg2).getLevel().equals("0")) {

					} else {
						DialogUtil.showMsg(getContext(), "提示", "是否确定删除该条周报？",
								new DialogBulder.OnDialogButtonClickListener() {

									@Override
									public void onDialogButtonClick(
											Context context, DialogBulder bulder,
											Dialog dialog, int dialogId,
											int btnType, EditText editText) {
										// arg2 is captured as final, so zhouList is read again
										// when the dialog button is pressed.
										AYTRequestUtil
												.getIns()
												.reqPlanDel(
														zhouList.get(arg2)
																.getId_week(),
														zhouList.get(arg2)
																.getLevel(),
														zhouList.get(arg2)
																.getIsDeal(),
														zhouList.get(arg2)
																.getStartTime()
																.replace("-",
																		""),
														zhouList.get(arg2)
																.getDirectorReplyTime(),
														true,
														(SlidingActivity) getContext());
									}
								}, true);
					}
					// Rows whose level is not "0" skip the dialog and show this toast instead.
					if (!zhouList.get(arg2).getLevel().equals("0")) {
						LayoutUtil.toast("此条为一周前未完成的计划，无法对其进行修改或删除操作！");
					}

				} else if (userInfo.getRole().equals("1") && !nowIsDirector) {
					LayoutUtil.toast("主管不能删除业务员计划");
				}
				// Returning true consumes the long press, so the item click listener does not also
				// fire.
				return true;
			}

		});
	}

	/**
	 * Opens the database helper, loads the user, sets the month to now and requests the group
	 * list. The label setup below runs only while the title is empty. For role "1" it shows the
	 * person filter and puts the self-view label on the right button.
	 */
	public void initData() {
		LogUtil.i("=initDate=");
		manager = new SQLiteDataBaseManager(getContext());
		userInfo = manager.getUserInfo();
		txtMonth.setText(StringUtil.getNowMonth());
		reqList(userInfo.getRole());

		if (StringUtil.isStringEmpty(title.getText().toString())) {
			txtLeft.setText(R.string.weichuli);
			txtRight.setText(R.string.yichuli);

			if (userInfo.getRole().equals("1")) {
				ywyView.setVisibility(View.VISIBLE);
				btnRight.setText("本人计划");
			} else {
				ywyView.setVisibility(View.GONE);
				btnRight.setText(R.string.xinjian);
			}
			title.setText(R.string.gongzuojihua);
		}
	}

	/**
	 * Sends one of three group requests, chosen by role and self-view. The month text "YYYY-MM"
	 * goes out as "YYYYMM", and the tab goes out as "-1" or "0". The last argument is a different
	 * tag, "1" to "6", for each combination of role, mode and tab.
	 */
	public void reqList(String role) {
		if (role.equals("1") && !nowIsDirector) {
			// uid changes only when a name is shown. Otherwise it keeps its last value.
			if (!StringUtil.isStringEmpty(txtYWY.getText().toString())) {
				uid = DailyLogic.getIns().getUserList().get(position_ywy)
						.getId();
			}
			AYTRequestUtil
					.getIns()
					.reqPlanGroup(
							uid,
							txtMonth.getText().toString()
									.replace("-", ""),
							isSelLeft ? "-1" : "0",
							true,
							(SlidingActivity) getContext(),
							isSelLeft ? "3" : "4");
		} else if (role.equals("1") && nowIsDirector) {
			AYTRequestUtil.getIns().reqPlanGroup(
					userInfo.getId(),
					txtMonth.getText().toString().replace("-", ""),
					isSelLeft ? "-1" : "0",
					true,
					(SlidingActivity) getContext(),
					isSelLeft ? "5" : "6");
		} else {
			AYTRequestUtil
					.getIns()
					.reqPlanGroup(
							userInfo.getId(),
							txtMonth.getText().toString()
									.replace("-", ""),
							isSelLeft ? "-1" : "0",
							true,
							(SlidingActivity) getContext(),
							isSelLeft ? "1" : "2");
		}
	}

	/**
	 * Clears PlanLogic's detail list first, so refresh_list cannot show rows left over from the
	 * previous group. It then builds a new adapter over zhouList and requests the rows for info's
	 * start time. The adapter flag is true only when role "1" views another person, and in that
	 * case uid replaces the user's own id.
	 */
	public void reqZhouList() {
		PlanLogic.getIns().getDetailList().clear();
		if (userInfo.getRole().equals("1")) {
			if (!nowIsDirector) {
				zhouAdapter = new PlanDetailAdapter(getContext(), zhouList,
						true);
				zhouListview.setAdapter(zhouAdapter);
				AYTRequestUtil.getIns().reqPlanList(
						uid,
						info.getStartTime().replace("-", ""),
						isSelLeft ? "-1" : "0",
						true,
						(SlidingActivity) getContext());
			} else {
				zhouAdapter = new PlanDetailAdapter(getContext(), zhouList,
						false);
				zhouListview.setAdapter(zhouAdapter);
				AYTRequestUtil.getIns().reqPlanList(
						userInfo.getId(),
						info.getStartTime().replace("-", ""),
						isSelLeft ? "-1" : "0",
						true,
						(SlidingActivity) getContext());
			}
		} else {
			zhouAdapter = new PlanDetailAdapter(getContext(), zhouList, false);
			zhouListview.setAdapter(zhouAdapter);
			AYTRequestUtil.getIns().reqPlanList(
					userInfo.getId(),
					info.getStartTime().replace("-", ""),
					isSelLeft ? "-1" : "0",
					true,
					(SlidingActivity) getContext());
		}
	}

	/**
	 * Set to true in doNew and back to false in doBack and doBackPressed, and only on branches
	 * that role "1" reaches.
	 */
	private boolean nowIsDirector = false; // 主管是否正在查看本人计划
											// @只在主管中使用

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.btnLeft:
			doBack();
			break;
		case R.id.btnRight:
			doNew();
			break;
		case R.id.top_text_bar1:
			// Acts only when the tab actually changes. It restyles both tabs, then reloads the
			// group list for the new tab.
			if (!isSelLeft) {
				isSelLeft = true;

				txtLeft.setBackgroundResource(R.drawable.check_11);
				txtRight.setBackgroundResource(R.drawable.check_22);

				txtLeft.setTextColor(Color.WHITE);
				txtRight.setTextColor(getResources().getInteger(R.color.blue));
				txtLeft.setPadding(15, 15, 15, 15);
				txtRight.setPadding(15, 15, 15, 15);

				if (userInfo.getRole().equals("2")
						|| (userInfo.getRole().equals("1") && nowIsDirector)) {

					reqList(userInfo.getRole());
				} else {

					reqList(userInfo.getRole());

				}
			}
			break;
		case R.id.top_text_bar2:
			// Mirror of the left-tab case: the right tab is styled as selected and "0" becomes the
			// state sent.
			if (isSelLeft) {
				isSelLeft = false;

				txtLeft.setBackgroundResource(R.drawable.check_12);
				txtRight.setBackgroundResource(R.drawable.check_21);

				txtRight.setTextColor(Color.WHITE);
				txtLeft.setTextColor(getResources().getInteger(R.color.blue));
				txtLeft.setPadding(15, 15, 15, 15);
				txtRight.setPadding(15, 15, 15, 15);

				if (userInfo.getRole().equals("2")) {

					reqList(userInfo.getRole());
				} else {
					reqList(userInfo.getRole());
				}
			}
			break;
		case R.id.txtMonth:
			// The month is kept while the picker is open, so cancelling leaves it as it was.
			showDateTimePicker(dateView, txtMonth);
			break;
		case R.id.txtSearch:
			// Re-requests using whatever month and person are currently shown.
			reqList(userInfo.getRole());
			break;
		case R.id.txtYWY:
			// Picking a name only sets txtYWY and position_ywy. The list reloads when search is
			// pressed.
			size = DailyLogic.getIns().getUserList().size();
			arr = new String[size];
			for (int i = 0; i < size; i++) {
				arr[i] = DailyLogic.getIns().getUserList().get(i).getName();
			}
			DialogBulder builder = new DialogBulder(getContext(), true);
			builder.setTitle(getResources().getString(R.string.xingming_));
			builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {

				@Override
				public void onDialogItemClick(Context context,
						DialogBulder bulder, Dialog dialog, int itemPosition) {
					txtYWY.setText(arr[itemPosition]);
					position_ywy = itemPosition;
				}
			});
			// Only a cancel button. The dialog closes through the item click.
			builder.setButtons("取  消", "", null);
			builder.create();
			builder.show();
			break;
		default:
			break;
		}
	}

	/**
	 * 返回事件（不判断是否可以）
	 * 
	 * @return
	 */
	public boolean doBack() {
		LayoutUtil.hideSoftInputBoard(getContext(), this);

		if (newListview.getVisibility() == View.VISIBLE) {
			MyAnimationUtil.animationRightOut(newListview, 350);
			// If the editor was opened over the detail layer, the detail buttons come back: back
			// shown, right button hidden. Otherwise the main list returns with the "new" button.
			if (zhouListview.getVisibility() == View.VISIBLE) {
				btnLeft.setVisibility(View.VISIBLE);
				btnRight.setVisibility(View.GONE);
			} else {
				SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
				btnRight.setVisibility(View.VISIBLE);
				btnRight.setText(R.string.xinjian);
				btnLeft.setVisibility(nowIsDirector ? View.VISIBLE : View.GONE);
			}
		} else if (zhouListview.getVisibility() == View.VISIBLE) {
			MyAnimationUtil.animationRightOut(zhouListview, 350);
			title.setText(R.string.gongzuojihua);
			btnRight.setVisibility(View.VISIBLE);

			if (userInfo.getRole().equals("1") && nowIsDirector) {
				btnRight.setText(R.string.xinjian);
				btnLeft.setVisibility(View.VISIBLE);
			} else if (userInfo.getRole().equals("1") && !nowIsDirector) {
				btnRight.setText("本人计划");
				btnLeft.setVisibility(View.GONE);
			} else {
				btnRight.setText(R.string.xinjian);
				btnLeft.setVisibility(View.GONE);
			}
			SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
		} else {
			// At the base layer only role "1" in self-view changes anything. It returns to the
			// group view and redraws from the cached lists without a request.
			if (userInfo.getRole().equals("1") && nowIsDirector) {
				nowIsDirector = false;
				btnRight.setText("本人计划");
				btnLeft.setVisibility(View.GONE);

				ywyView.setVisibility(View.VISIBLE);

				refresh();
			}
		}

		return false;
	}

	/**
	 * 返回事件（提供判断是否可以）
	 * 
	 * @return
	 */
	public boolean doBackPressed() {
		LayoutUtil.hideSoftInputBoard(getContext(), this);

		if (newListview.getVisibility() == View.VISIBLE) {
			MyAnimationUtil.animationRightOut(newListview, 350);
			if (zhouListview.getVisibility() == View.VISIBLE) {
				btnLeft.setVisibility(View.VISIBLE);
				btnRight.setVisibility(View.GONE);
			} else {
				btnRight.setVisibility(View.VISIBLE);
				btnRight.setText(R.string.xinjian);
				btnLeft.setVisibility(nowIsDirector ? View.VISIBLE : View.GONE);
				SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
			}
		} else if (zhouListview.getVisibility() == View.VISIBLE) {
			MyAnimationUtil.animationRightOut(zhouListview, 350);
			title.setText(R.string.gongzuojihua);
			btnRight.setVisibility(View.VISIBLE);

			if (userInfo.getRole().equals("1") && nowIsDirector) {
				btnRight.setText(R.string.xinjian);
				btnLeft.setVisibility(View.VISIBLE);
			} else if (userInfo.getRole().equals("1") && !nowIsDirector) {
				btnRight.setText("本人计划");
				btnLeft.setVisibility(View.GONE);
			} else {
				btnRight.setText(R.string.xinjian);
				btnLeft.setVisibility(View.GONE);
			}
			SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
		} else {
			if (userInfo.getRole().equals("1") && nowIsDirector) {
				nowIsDirector = false;
				btnRight.setText("本人计划");
				btnLeft.setVisibility(View.GONE);

				ywyView.setVisibility(View.VISIBLE);

				refresh();
			} else {
				return true;
			}
		}
		return false;
	}

	/**
	 * Editor texts collected for the add request.
	 */
	private String[] content;

	/**
	 * Action of the right button. With the editor visible it saves; otherwise it opens a blank
	 * editor or enters self-view.
	 */
	public void doNew() {
		if (newListview.getVisibility() == View.VISIBLE) {
			// The editor sits over the detail layer, so the edit is sent as a modify of zhouInfo,
			// with dashes stripped from both dates.
			if (zhouListview.getVisibility() == View.VISIBLE) {
				AYTRequestUtil.getIns().reqPlanModifyByStaff(
						zhouInfo.getId_week(), zhouInfo.getLevel(),
						zhouInfo.getContent(), zhouInfo.getIsDeal(),
						zhouInfo.getStartTime().replace("-", ""),
						zhouInfo.getDirectorReplyTime().replace("-", ""), true,
						(SlidingActivity) getContext());
			} else {
				// Every row must have content. Given two rows where the second is empty, a toast
				// appears and nothing is sent.
				content = new String[newList.size()];
				for (int i = 0; i < newList.size(); i++) {
					if (StringUtil.isStringEmpty(newList.get(i).getContent())) {
						LayoutUtil.toast(R.string.qingshurujihuaneirong);
						return;
					} else {
						content[i] = newList.get(i).getContent();
					}
				}
				AYTRequestUtil.getIns().reqPlanAdd(userInfo.getId(),
						userInfo.getBusinessId(), content, true,
						(SlidingActivity) getContext());
			}
		} else {
			if (userInfo.getRole().equals("2")
					|| (userInfo.getRole().equals("1") && nowIsDirector)) {
				LogUtil.i("======" + StringUtil.getNowWeekDay());
				StringUtil.getNowWeekDay();
				// A new plan is allowed only while today's week-day number is at most
				// bus_weekly_standard: "5" against "3" gives the toast. Both strings must parse as
				// integers, or Integer.valueOf throws.
				if (Integer.valueOf(StringUtil.getNowWeekDay().toString()) > Integer
						.valueOf(userInfo.getBus_weekly_standard())) {
					LayoutUtil.toast(R.string.zhoubaotijiao);
				} else {
					newListview.setVisibility(View.VISIBLE);
					MyAnimationUtil.animationRightIn(newListview, 500);
					btnRight.setText(R.string.baocun);
					btnLeft.setVisibility(View.VISIBLE);
					// A fresh draft marked as added replaces info and becomes the editor's only
					// row.
					info = new PlanEntity();
					info.setTitle("计划1");
					info.setContent("");
					info.setAdd(true);
					newList.clear();
					newList.add(info);
					newAdapter.notifyDataSetChanged();
				}
			} else {
				// Any other role "1" case enters self-view and hides the person filter.
				nowIsDirector = true;
				ywyView.setVisibility(View.GONE);
				// Director self-view reuses the cached third list when the unhandled tab is
				// selected and the list has entries; otherwise it requests the list.
				if (isSelLeft && PlanLogic.getIns().getPlanList3() != null
						&& PlanLogic.getIns().getPlanList3().size() != 0) {
					refresh();
				} else {
					reqList(userInfo.getRole());
				}
				btnLeft.setVisibility(View.VISIBLE);
				btnRight.setText(R.string.xinjian);
			}
		}
	}

	/**
	 * Rebuilds the group list from one of PlanLogic's four lists. For role "1": left tab viewing
	 * others uses list 1, right tab list 2, left tab in self-view list 3, right tab list 4. Other
	 * roles use list 1 or 2 by tab. The adapter flag is true for the left tab.
	 */
	public void refresh() {
		list.clear();
		if (userInfo.getRole().equals("1")) {
			if (isSelLeft && !nowIsDirector) {
				list.addAll(PlanLogic.getIns().getPlanList());
				adapter = new PlanListAdapter(getContext(), list, true);
				listview.setAdapter(adapter);
			} else if (!isSelLeft && !nowIsDirector) {
				list.addAll(PlanLogic.getIns().getPlanList2());
				adapter = new PlanListAdapter(getContext(), list, false);
				listview.setAdapter(adapter);
			} else if (isSelLeft && nowIsDirector) {
				list.addAll(PlanLogic.getIns().getPlanList3());
				adapter = new PlanListAdapter(getContext(), list, true);
				listview.setAdapter(adapter);
			} else if (!isSelLeft && nowIsDirector) {
				list.addAll(PlanLogic.getIns().getPlanList4());
				adapter = new PlanListAdapter(getContext(), list, false);
				listview.setAdapter(adapter);
			}
		} else {
			if (isSelLeft) {
				list.addAll(PlanLogic.getIns().getPlanList());
				adapter = new PlanListAdapter(getContext(), list, true);
				listview.setAdapter(adapter);
			} else {
				list.addAll(PlanLogic.getIns().getPlanList2());
				adapter = new PlanListAdapter(getContext(), list, false);
				listview.setAdapter(adapter);
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 切回未处理页并重新请求列表，然后返回上一层
	 */
	public void refresh_modify() {
		isSelLeft = true;
		txtLeft.setBackgroundResource(R.drawable.check_11);
		txtRight.setBackgroundResource(R.drawable.check_22);
		txtLeft.setTextColor(Color.WHITE);
		txtRight.setTextColor(getResources().getInteger(R.color.blue));
		txtLeft.setPadding(15, 15, 15, 15);
		txtRight.setPadding(15, 15, 15, 15);
		// The request uses the mode in effect before doBack runs. If no layer is open and role "1"
		// is in self-view, doBack then leaves self-view and redraws from the cached lists.
		reqList(userInfo.getRole());
		doBack();
	}

	/**
	 * Requires reqZhouList to have run, since that is where zhouAdapter is created. The detail
	 * layer animates in only if it was hidden, and its rows are then replaced from PlanLogic.
	 */
	public void refresh_list() {
		if (zhouListview.getVisibility() == View.GONE) {
			zhouListview.setVisibility(View.VISIBLE);
			MyAnimationUtil.animationRightIn(zhouListview, 500);
		}
		btnLeft.setVisibility(View.VISIBLE);
		btnLeft.setText(R.string.back);
		btnRight.setVisibility(View.GONE);
		zhouList.clear();
		zhouList.addAll(PlanLogic.getIns().getDetailList());
		zhouAdapter.notifyDataSetChanged();
	}

	/**
	 * Fills PlanLogic's shared DailyEntity with zhouInfo's content and sends it with DAILY_DETAIL.
	 * The director flag is false for role "2" or role "1" in self-view, and true when role "1"
	 * views others.
	 */
	public void showDailyDetail() {
		PlanLogic.getIns().getDailyEntity()
				.setJihuaContent(zhouInfo.getContent());
		if (userInfo.getRole().equals("2")
				|| (userInfo.getRole().equals("1") && nowIsDirector)) {
			PlanLogic.getIns().getDailyEntity().setDirector(false);
		} else {
			PlanLogic.getIns().getDailyEntity().setDirector(true);
		}
		DailyEntity dailyEntity = PlanLogic.getIns().getDailyEntity();
		SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.DAILY_DETAIL, dailyEntity);
	}

	/**
	 * Bounds of the year wheel. Year Y sits at index Y - 1900, so 2000 is index 100.
	 */
	private static int START_YEAR = 1900, END_YEAR = 2100;

	/**
	 * Fills dateView with a year wheel and a month wheel set to the current date. Only confirming
	 * writes "YYYY-MM" into tv.
	 */
	public void showDateTimePicker(final LinearLayout dateView,
			final TextView tv) {
		final Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DATE);

		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);

		String[] months_big = { "1", "3", "5", "7", "8", "10", "12" };
		String[] months_little = { "4", "6", "9", "11" };

		final List<String> list_big = Arrays.asList(months_big);
		final List<String> list_little = Arrays.asList(months_little);

		View v = ((LayoutInflater) (getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
				.inflate(R.layout.time_layout2, null);

		// 年
		final WheelView wv_year = (WheelView) v.findViewById(R.id.year);
		wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
		wv_year.setCyclic(true);
		wv_year.setLabel("年");
		wv_year.setCurrentItem(year - START_YEAR);

		// 月
		final WheelView wv_month = (WheelView) v.findViewById(R.id.month);
		wv_month.setAdapter(new NumericWheelAdapter(1, 12));
		wv_month.setCyclic(true);
		wv_month.setLabel("月");
		// Calendar.MONTH counts from 0, which lines up with wheel index 0 holding 1.
		wv_month.setCurrentItem(month);

		final int TEXT_SIZE = 40;// 字体大小
		wv_month.TEXT_SIZE = TEXT_SIZE;
		wv_year.TEXT_SIZE = TEXT_SIZE;

		Button btn_sure = (Button) v.findViewById(R.id.btn_datetime_sure);
		Button btn_cancel = (Button) v.findViewById(R.id.btn_datetime_cancel);

		// 确定
		btn_sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				DecimalFormat decimal = new DecimalFormat("00");

				// The wheel indexes become the text: year index 100 with month index 2 gives
				// "2000-03". The "00" format pads the month.
				tv.setText(new StringBuilder()
						.append(wv_year.getCurrentItem() + START_YEAR)
						.append("-")
						.append(decimal.format(wv_month.getCurrentItem() + 1))
						.toString());
				// Hides the picker. The list is not reloaded until search is pressed.
				MyAnimationUtil.animationBottomOut(dateView, 350);
			}
		});
		// 取消
		btn_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MyAnimationUtil.animationBottomOut(dateView, 350);
			}
		});
		// 添加控件
		dateView.removeAllViews();
		dateView.addView(v);

		dateView.setVisibility(View.VISIBLE);
	}
}
