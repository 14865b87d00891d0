/*
 * Shows a work-plan screen built from three stacked lists: a pull-to-refresh list of plan groups
 * for one month, a detail list for one week, and an editor list for new or edited plans. Clicks
 * and dialogs call AYTRequestUtil with this activity as the ResponseCallback. The callbacks post
 * messages to a static Handler, whose handleMessage fills the lists from the PlanLogic singleton
 * caches. Two shared flags choose the request codes, the cache and the adapter mode: isSelLeft
 * picks the tab, and nowIsDirector marks a role "1" user who has switched to their own plans.
 * doBack closes the stacked views in the reverse of the order in which they were opened.
 */
package com.sl.aiyetuan;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sl.aiyetuan.adapter.PlanDetailAdapter;
import com.sl.aiyetuan.adapter.PlanListAdapter;
import com.sl.aiyetuan.adapter.PlanNewAdapter;
import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.db.SQLiteDataBaseManager;
import com.sl.aiyetuan.entity.DailyEntity;
import com.sl.aiyetuan.entity.PlanEntity;
import com.sl.aiyetuan.entity.UserInfo;
import com.sl.aiyetuan.httpUtil.AYTRequestUtil;
import com.sl.aiyetuan.listener.ResponseCallback;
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
import com.sl.aiyetuan.view.DialogBulder;
import com.sl.aiyetuan.view.ScrollForeverTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener and network callback, so every request started here reports back
 * through onReqSuc, onReqFail, onTimeOut or sendReq.
 */
public class ZhouActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

	/**
	 * Static so that sendHandlerMessage can be called without an instance; while it is null,
	 * sendHandlerMessage drops the message.
	 */
	private static Handler handler;
	/**
	 * Holds this instance's handler so that onDestroy can pass it to release together with the
	 * static one.
	 */
	private Handler ownHandler;
	private View view;
	private UserInfo userInfo;
	private Button btnLeft, btnRight;
	private TextView txtLeft, txtRight, txtYWY, txtMonth, txtSearch;
	private LinearLayout dateView, ywyView;
	private LinearLayout checkLayout1;
	private ScrollForeverTextView title;
	private SQLiteDataBaseManager manager;

	// 是否选中左侧
	private boolean isSelLeft = true;
	/**
	 * Set by doNew when a role "1" user presses the right button, and cleared by doBack at the top
	 * level; it switches requests to the user's own id and to caches 3 and 4.
	 */
	private boolean nowIsDirector = false;
	/**
	 * Index into DailyLogic's user list, picked in the txtYWY dialog; reqList reads it only while
	 * txtYWY shows a name.
	 */
	private int position_ywy;
	private int size;
	private String[] arr;
	/**
	 * Staff id that reqList and reqZhouList send for a role "1" user who is not in own-plan mode;
	 * a pull refresh sets it to "".
	 */
	private String uid;
	/**
	 * Backing list of the group adapter, rebuilt by refresh from PlanLogic.
	 */
	private List<PlanEntity> list = new ArrayList<PlanEntity>();
	/**
	 * Group row last tapped, whose start time reqZhouList sends; doNew also reuses this field for
	 * the blank plan it puts in the editor.
	 */
	private PlanEntity info = new PlanEntity();
	private PullToRefreshListView pullListview;
	private ListView listview;
	private PlanListAdapter adapter;

	// 新建计划listview
	private ListView newListview;
	/**
	 * Editor contents: one blank plan when adding, or the tapped zhouInfo when editing.
	 */
	private List<PlanEntity> newList = new ArrayList<PlanEntity>();
	private PlanNewAdapter newAdapter;
	/**
	 * Plan texts that doNew collects from newList for reqPlanAdd.
	 */
	private String[] content;

	// 周计划列表数据源
	private List<PlanEntity> zhouList = new ArrayList<PlanEntity>();
	private ListView zhouListview;
	private PlanDetailAdapter zhouAdapter;
	/**
	 * Detail row last tapped; doNew saves it and showDailyDetail copies its content.
	 */
	private PlanEntity zhouInfo = new PlanEntity();

	@Override
	protected void initComp() {
		// The handler is created before the views, so the static handler is set before any request
		// can be started.
		setContentView(R.layout.view1);
		initHandler();
		initUI();
	}

	@Override
	protected void initData() {
		LogUtil.i("=initDate=");
		manager = new SQLiteDataBaseManager(ZhouActivity.this);
		userInfo = manager.getUserInfo();
		txtMonth.setText(StringUtil.getNowMonth());
		// Starts the first group request for the current month; the PLAN_GROUP message then fills
		// the list through refresh.
		reqList(userInfo.getRole());
		// The header texts are set only while the title is still blank, and the title is filled
		// last, so this block takes effect once.
		if (StringUtil.isStringEmpty(title.getText().toString())) {
			txtLeft.setText(R.string.weichuli);
			txtRight.setText(R.string.yichuli);
			// Role "1" gets the staff picker and a right button that switches to own plans; any
			// other role gets the new-plan button.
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

	private void initUI() {
		title = (ScrollForeverTextView) findViewById(R.id.txtTitle);
		btnLeft = (Button) findViewById(R.id.btnLeft);
		btnRight = (Button) findViewById(R.id.btnRight);

		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);
		btnLeft.setVisibility(View.VISIBLE);
		btnRight.setVisibility(View.VISIBLE);
		btnLeft.setText(R.string.back);
		btnRight.setText(R.string.xinjian);

		checkLayout1 = (LinearLayout) findViewById(R.id.check_layout);
		txtLeft = (TextView) findViewById(R.id.top_text_bar1);
		txtRight = (TextView) findViewById(R.id.top_text_bar2);
		txtLeft.setPadding(15, 15, 15, 15);
		txtRight.setPadding(15, 15, 15, 15);
		txtLeft.setOnClickListener(this);
		txtRight.setOnClickListener(this);
		txtLeft.setText(R.string.weichuli);
		txtRight.setText(R.string.yichuli);

		dateView = (LinearLayout) findViewById(R.id.dateView);
		dateView.setOnClickListener(this);

		pullListview = (PullToRefreshListView) findViewById(R.id.planList);
		listview = pullListview.getRefreshableView();
		// The boolean is true for the left tab; refresh rebuilds the adapter with false for the
		// right tab.
		adapter = new PlanListAdapter(this, list, true);

		// The search bar is added as a list header, so every ListView position is one higher than
		// its index in list.
		view = LayoutInflater.from(this).inflate(R.layout.include_search_plan, null);
		ywyView = (LinearLayout) view.findViewById(R.id.ywyView);
		txtYWY = (TextView) view.findViewById(R.id.txtYWY);
		txtMonth = (TextView) view.findViewById(R.id.txtMonth);
		txtSearch = (TextView) view.findViewById(R.id.txtSearch);
		txtYWY.setOnClickListener(this);
		txtMonth.setOnClickListener(this);
		txtSearch.setOnClickListener(this);
		listview.addHeaderView(view);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// Position 0 is the header. Example: tapping the first plan row gives arg2 = 1,
				// which maps to list index 0.
				if (list != null && list.size() > 0 && arg2 != 0) {
					info = list.get(arg2 - 1);
					reqZhouList();
					// SlidingActivity gets HINT here; doBack later sends SHOW when the week list
					// closes.
					SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.HINT, null);
				}

			}
		});
		pullListview.setOnHeaderRefreshListener(new PullToRefreshBase.OnHeaderRefreshListener() {

			@Override
			public void onRefresh() {
				// A pull refresh resets the month to the current one and clears the staff filter
				// before it requests. onRefreshComplete is called at once rather than when the
				// response arrives.
				txtMonth.setText(StringUtil.getNowMonth());
				txtYWY.setText("");
				uid = "";
				reqList(userInfo.getRole());
				pullListview.onRefreshComplete();
			}
		});

		newListview = (ListView) findViewById(R.id.planNewList);
		newAdapter = new PlanNewAdapter(this, newList);
		newListview.setAdapter(newAdapter);

		// 周列表
		zhouListview = (ListView) findViewById(R.id.zhouList);
		zhouListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// The week list has no header, so arg2 indexes zhouList directly.
				zhouInfo = zhouList.get(arg2);
				// 主管查看业务员未处理计划时不响应
				if (!userInfo.getRole().equals("1") || nowIsDirector || !isSelLeft) {
					// Only a row with level "0" and isDeal "-1" can be edited. setAdd(false) marks
					// it as an edit, and because the week list stays visible, doNew saves it as a
					// modify.
					if (zhouInfo.getLevel().equals("0") && zhouInfo.getIsDeal().equals("-1")) {
						// 未处理的本周计划可编辑
						if (userInfo.getRole().equals("2") || (userInfo.getRole().equals("1") && isSelLeft)) {
							newListview.setVisibility(View.VISIBLE);
							MyAnimationUtil.animationRightIn(newListview, 500);
							btnRight.setText(R.string.baocun);
							btnRight.setVisibility(View.VISIBLE);
							zhouInfo.setAdd(false);
							newList.clear();
							newList.add(zhouInfo);
							newAdapter.notifyDataSetChanged();
						}
					} else if (!zhouInfo.getIsDeal().equals("-1")) {
						// 已处理的显示日报
						AYTRequestUtil.getIns().reqPlanToDaily(zhouInfo.getId_day(), true, ZhouActivity.this);
					}
				}

			}
		});
		// Delete is offered only to role "2" or to role "1" in own-plan mode, and only for rows
		// with level "0" and isDeal "-1". Returning true consumes the long press, so no click
		// follows it.
		zhouListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1, final int arg2, long arg3) {

				if (userInfo.getRole().equals("2") || (userInfo.getRole().equals("1") && nowIsDirector)) {
					if (zhouList.get(arg2).getIsDeal().equals("-1") && zhouList.get(arg2).getLevel().equals("0")) {
						DialogUtil.showMsg(ZhouActivity.this, "提示", "是否确定删除该条周报？",
								new DialogBulder.OnDialogButtonClickListener() {

									@Override
									public void onDialogButtonClick(Context context, DialogBulder builder,
											Dialog dialog, int dialogId, int which, EditText editText) {
										// The row is read from zhouList again when the user
										// confirms. Dashes are stripped from the start time, so
										// "a-b" is sent as "ab".
										AYTRequestUtil.getIns().reqPlanDel(zhouList.get(arg2).getId_week(),
												zhouList.get(arg2).getLevel(), zhouList.get(arg2).getIsDeal(),
												zhouList.get(arg2).getStartTime().replace("-", ""),
												zhouList.get(arg2).getDirectorReplyTime(), true, ZhouActivity.this);
									}
								}, true);
					}
					if (!zhouList.get(arg2).getLevel().equals("0")) {
						LayoutUtil.toast("此条为一周前未完成的计划，无法对其进行修改或删除操作！");
					}
				} else if (userInfo.getRole().equals("1") && !nowIsDirector) {
					LayoutUtil.toast("主管不能删除业务员计划");
				}
				return true;
			}
		});

	}

	// 查询计划列表，主管查看业务员时传uid
	public void reqList(String role) {
		// Picks the user id and request tag by mode: tags "3"/"4" for a staff view, "5"/"6" for
		// own plans, "1"/"2" otherwise. The status is "-1" on the left tab and "0" on the right.
		// Example: role "2" on the right tab sends status "0" and tag "2".
		if (role.equals("1") && !nowIsDirector) {
			// With no name chosen, uid keeps its previous value, which is null until a pick or a
			// pull refresh.
			if (!StringUtil.isStringEmpty(txtYWY.getText().toString())) {
				uid = DailyLogic.getIns().getUserList().get(position_ywy).getId();
			}
			AYTRequestUtil.getIns().reqPlanGroup(uid, txtMonth.getText().toString().replace("-", ""),
					isSelLeft ? "-1" : "0", true, this, isSelLeft ? "3" : "4");
		} else if (role.equals("1") && nowIsDirector) {
			AYTRequestUtil.getIns().reqPlanGroup(userInfo.getId(), txtMonth.getText().toString().replace("-", ""),
					isSelLeft ? "-1" : "0", true, this, isSelLeft ? "5" : "6");
		} else {
			AYTRequestUtil.getIns().reqPlanGroup(userInfo.getId(), txtMonth.getText().toString().replace("-", ""),
					isSelLeft ? "-1" : "0", true, this, isSelLeft ? "1" : "2");
		}
	}

	/**
	 * Empties the shared detail cache before the request, so that no entries from an earlier week
	 * remain in it.
	 */
	public void reqZhouList() {
		PlanLogic.getIns().getDetailList().clear();
		if (userInfo.getRole().equals("1")) {
			if (!nowIsDirector) {
				// A new adapter is set before each request, because refresh_list only notifies
				// zhouAdapter and that adapter is created only here; only the staff view passes
				// true.
				zhouAdapter = new PlanDetailAdapter(this, zhouList, true);
				zhouListview.setAdapter(zhouAdapter);
				AYTRequestUtil.getIns().reqPlanList(uid, info.getStartTime().replace("-", ""),
						isSelLeft ? "-1" : "0", true, this);
			} else {
				zhouAdapter = new PlanDetailAdapter(this, zhouList, false);
				zhouListview.setAdapter(zhouAdapter);
				AYTRequestUtil.getIns().reqPlanList(userInfo.getId(), info.getStartTime().replace("-", ""),
						isSelLeft ? "-1" : "0", true, this);
			}
		} else {
			zhouAdapter = new PlanDetailAdapter(this, zhouList, false);
			zhouListview.setAdapter(zhouAdapter);
			AYTRequestUtil.getIns().reqPlanList(userInfo.getId(), info.getStartTime().replace("-", ""),
					isSelLeft ? "-1" : "0", true, this);
		}
	}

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
			// The tab switches only when it changes. Both tabs are restyled, and the list is
			// requested again; the reply replaces list through refresh.
			if (!isSelLeft) {
				isSelLeft = true;
				txtLeft.setBackgroundResource(R.drawable.check_11);
				txtRight.setBackgroundResource(R.drawable.check_22);
				txtLeft.setTextColor(0xffffffff);
				txtRight.setTextColor(getResources().getInteger(R.color.blue));
				txtLeft.setPadding(15, 15, 15, 15);
				txtRight.setPadding(15, 15, 15, 15);
				if (userInfo.getRole().equals("2") || (userInfo.getRole().equals("1") && nowIsDirector)) {
					reqList(userInfo.getRole());
				} else {
					reqList(userInfo.getRole());

				}
			}

			break;
		case R.id.top_text_bar2:
			if (isSelLeft) {
				isSelLeft = false;
				txtLeft.setBackgroundResource(R.drawable.check_12);
				txtRight.setBackgroundResource(R.drawable.check_21);
				txtRight.setTextColor(0xffffffff);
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
			// The picked month is used on the next search or tab switch, not right away.
			showDateTimePicker(dateView, txtMonth);
			break;
		case R.id.txtYWY:
			// Builds the name array in the same order as DailyLogic's user list, so the dialog
			// position can be stored as position_ywy. The filter applies on the next search.
			size = DailyLogic.getIns().getUserList().size();
			arr = new String[size];
			for (int i = 0; i < size; i++) {
				arr[i] = DailyLogic.getIns().getUserList().get(i).getName();
			}
			DialogBulder builder = new DialogBulder(this, true);
			builder.setTitle(getResources().getString(R.string.xingming_));
			builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {

				@Override
				public void onDialogItemClick(Context context, DialogBulder builder, Dialog dialog, int position) {
					txtYWY.setText(arr[position]);
					position_ywy = position;
				}
			});
			// The dialog has only a cancel button; tapping an item is what records the choice.
			builder.setButtons("取  消", "", null);
			builder.create();
			builder.show();
			break;
		case R.id.txtSearch:
			reqList(userInfo.getRole());
			break;

		default:
			break;
		}

	}

	/**
	 * Closes the topmost layer in this order: editor, week list, own-plan mode, and finally the
	 * activity. It returns true only when it calls finish.
	 */
	public boolean doBack() {
		LayoutUtil.hideSoftInputBoard(this, btnLeft);
		if (newListview.getVisibility() == View.VISIBLE) {
			MyAnimationUtil.animationRightOut(newListview, 350);
			// An editor opened over the week list returns to that list with the right button
			// hidden. Otherwise the main page is shown again and the new-plan label comes back.
			if (zhouListview.getVisibility() == View.VISIBLE) {
				btnLeft.setVisibility(View.VISIBLE);
				btnRight.setVisibility(View.GONE);
			} else {
				SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
				btnRight.setVisibility(View.VISIBLE);
				btnRight.setText(R.string.xinjian);
			}
		} else if (zhouListview.getVisibility() == View.VISIBLE) {
			// Closing the week list restores the title and the right-button label for the current
			// role and mode.
			MyAnimationUtil.animationRightOut(zhouListview, 350);
			title.setText(R.string.gongzuojihua);
			btnRight.setVisibility(View.VISIBLE);
			if (userInfo.getRole().equals("1") && nowIsDirector) {
				btnRight.setText(R.string.xinjian);
				btnLeft.setVisibility(View.VISIBLE);
			} else if (userInfo.getRole().equals("1") && !nowIsDirector) {
				btnRight.setText("本人计划");
			} else {
				btnRight.setText(R.string.xinjian);
			}
			SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
		} else {
			// Leaving own-plan mode shows the cached staff view through refresh, without a new
			// request.
			if (userInfo.getRole().equals("1") && nowIsDirector) {
				nowIsDirector = false;
				btnRight.setText("本人计划");
				ywyView.setVisibility(View.VISIBLE);
				refresh();
			} else {
				finish();
				return true;
			}
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		doBack();
	}

	@Override
	protected void onDestroy() {
		// Passes both the static and the instance handler to release before the base class tears
		// down.
		handler = release(handler, ownHandler);
		super.onDestroy();
	}

	/**
	 * While the editor is open this saves it. Otherwise it opens a blank editor, or moves a role
	 * "1" user into own-plan mode.
	 */
	public void doNew() {
		if (newListview.getVisibility() == View.VISIBLE) {
			// If the week list is visible, the editor holds the tapped zhouInfo, so this is a
			// modify; otherwise it is a new plan.
			if (zhouListview.getVisibility() == View.VISIBLE) {
				AYTRequestUtil.getIns().reqPlanModifyByStaff(zhouInfo.getId_week(), zhouInfo.getLevel(),
						zhouInfo.getContent(), zhouInfo.getIsDeal(), zhouInfo.getStartTime().replace("-", ""),
						zhouInfo.getDirectorReplyTime().replace("-", ""), true, this);
			} else {
				// Stops at the first empty entry with a toast, so nothing is sent unless every
				// entry has text.
				content = new String[newList.size()];
				for (int i = 0; i < newList.size(); i++) {
					if (StringUtil.isStringEmpty(newList.get(i).getContent())) {
						LayoutUtil.toast(R.string.qingshurujihuaneirong);
						return;
					}
					content[i] = newList.get(i).getContent();
				}
				AYTRequestUtil.getIns().reqPlanAdd(userInfo.getId(), userInfo.getBusinessId(), content, true, this);
			}
		} else {

			if (userInfo.getRole().equals("2") || (userInfo.getRole().equals("1") && nowIsDirector)) {
				LogUtil.i("======" + StringUtil.getNowWeekDay());
				StringUtil.getNowWeekDay();
				// Compares today's weekday number from StringUtil with the user's
				// bus_weekly_standard. Example: 5 against 3 blocks the editor with a toast.
				if (Integer.valueOf(StringUtil.getNowWeekDay().toString())
						.intValue() > Integer.valueOf(userInfo.getBus_weekly_standard()).intValue()) {
					LayoutUtil.toast(R.string.zhoubaotijiao);
					return;
				}
				newListview.setVisibility(View.VISIBLE);
				MyAnimationUtil.animationRightIn(newListview, 500);
				btnRight.setText(R.string.baocun);
				btnLeft.setVisibility(View.VISIBLE);
				// A new entity, flagged as an add, becomes the single blank entry in the editor.
				info = new PlanEntity();
				info.setTitle("计划1");
				info.setContent("");
				info.setAdd(true);
				newList.clear();
				newList.add(info);
				newAdapter.notifyDataSetChanged();
			} else {
				nowIsDirector = true;
				ywyView.setVisibility(View.GONE);
				// The selected tab's cached own-plan list is shown if present, and is only requested when it is
				// empty or null.
				List<PlanEntity> ownList = isSelLeft ? PlanLogic.getIns().getPlanList3() : PlanLogic.getIns().getPlanList4();
				// If the cache for the current tab has entries, it is shown without a request;
				// otherwise the list is requested.
				if (ownList != null && ownList.size() != 0) {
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
	 * Chooses the PlanLogic cache by role, tab and mode: lists 1 and 2 for role "2" or a role "1"
	 * staff view, lists 3 and 4 for own-plan mode. The adapter is rebuilt with true for the left
	 * tab.
	 */
	public void refresh() {
		list.clear();
		if (userInfo.getRole().equals("1")) {
			if (isSelLeft && !nowIsDirector) {// 未处理
				list.addAll(PlanLogic.getIns().getPlanList());
				adapter = new PlanListAdapter(this, list, true);
				listview.setAdapter(adapter);
			} else if (!isSelLeft && !nowIsDirector) {// 已处理
				list.addAll(PlanLogic.getIns().getPlanList2());
				adapter = new PlanListAdapter(this, list, false);
				listview.setAdapter(adapter);
			} else if (isSelLeft && nowIsDirector) {
				list.addAll(PlanLogic.getIns().getPlanList3());
				adapter = new PlanListAdapter(this, list, true);
				listview.setAdapter(adapter);
			} else if (!isSelLeft && nowIsDirector) {
				list.addAll(PlanLogic.getIns().getPlanList4());
				adapter = new PlanListAdapter(this, list, false);
				listview.setAdapter(adapter);
			}
		} else {
			if (isSelLeft) {
				list.addAll(PlanLogic.getIns().getPlanList());
				adapter = new PlanListAdapter(this, list, true);
				listview.setAdapter(adapter);
			} else {
				list.addAll(PlanLogic.getIns().getPlanList2());
				adapter = new PlanListAdapter(this, list, false);
				listview.setAdapter(adapter);
			}
		}
		// adapter is set in every branch above, because role "1" always matches one of the four
		// flag combinations.
		adapter.notifyDataSetChanged();
	}

	/**
	 * After an add, switches to the left tab and requests again, then doBack closes the editor.
	 */
	public void refresh_modify() {
		isSelLeft = true;
		txtLeft.setBackgroundResource(R.drawable.check_11);
		txtRight.setBackgroundResource(R.drawable.check_22);
		txtLeft.setTextColor(0xffffffff);
		txtRight.setTextColor(getResources().getInteger(R.color.blue));
		txtLeft.setPadding(15, 15, 15, 15);
		txtRight.setPadding(15, 15, 15, 15);
		reqList(userInfo.getRole());
		doBack();
	}

	/**
	 * Runs after PLAN_LIST or a modify. It shows the week list if hidden, hides the right button
	 * and copies the detail cache into zhouList; zhouAdapter must already exist from reqZhouList.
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

	public void showDailyDetail() {

		// The daily entity gets the tapped plan's text. Its director flag is false for role "2" or
		// own-plan mode, and true when role "1" is viewing a staff member.
		PlanLogic.getIns().getDailyEntity().setJihuaContent(zhouInfo.getContent());
		if (userInfo.getRole().equals("2") || (userInfo.getRole().equals("1") && nowIsDirector)) {
			PlanLogic.getIns().getDailyEntity().setDirector(false);
		} else {
			PlanLogic.getIns().getDailyEntity().setDirector(true);
		}

		DailyEntity dailyEntity = PlanLogic.getIns().getDailyEntity();
		SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.DAILY_DETAIL, dailyEntity);
		// The daily opens on the home screen underneath, so this screen closes to show it.
		finish();
	}

	/**
	 * Messages are handled on the looper of the thread that ran initHandler.
	 */
	public static void sendHandlerMessage(int what, Object obj) {
		if (handler != null) {
			Message info = handler.obtainMessage(what, obj);
			handler.sendMessage(info);
		}
	}

	// 初始化hander
	private void initHandler() {
		// The same handler is stored in both fields: the static one for sendHandlerMessage, the
		// instance one for onDestroy.
		handler = ownHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				switch (msg.what) {
				case Constant.VIEW_REFRESH.MSG_SEND_REQUEST: // 发送请求
					// The progress dialog is skipped while the activity is finishing.
					if (!ZhouActivity.this.isFinishing())
						showProgressDialog(getString(R.string.zhengzaifasongqingqiu));
					LogUtil.i("=MSG_SEND_REQUEST=");
					break;
				case Constant.VIEW_REFRESH.MSG_REQ_FAIL: // 后台处理失败
					ZhouActivity.this.dismissProgressDialog();
					LayoutUtil.toast(DataHandle.getIns().getMsg());
					LogUtil.i("=MSG_REQ_FAIL=");
					break;
				case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT: // 连接服务器超时
					ZhouActivity.this.dismissProgressDialog();
					LayoutUtil.toast(R.string.qingqiuchaoshi);
					LogUtil.i("=MSG_REQ_TIMEOUT=");
					break;
				case Constant.VIEW_REFRESH.NETWORK_STOP:
					// The DataHandle flag lets the disconnect toast show once; NETWORK_START
					// resets it.
					if (!DataHandle.getIns().getNetworkConnect()) {
						DataHandle.getIns().setNetworkConnect(true);
						LayoutUtil.toast("网络已断开");
					}
					break;
				case Constant.VIEW_REFRESH.NETWORK_START:
					if (DataHandle.getIns().getNetworkConnect()) {
						disAlertDialog();
						DataHandle.getIns().setNetworkConnect(false);
					}
					break;
				case Constant.HTTP_TYPE.PLAN_GROUP: // 查询成功
					dismissProgressDialog();
					// Each HTTP result closes the progress dialog. Code "1000" leads to
					// DialogUtil.initLogin; any other code updates the screen.
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(ZhouActivity.this);
					} else {
						refresh();
					}
					break;
				case Constant.HTTP_TYPE.PLAN_ADD: // 添加成功
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(ZhouActivity.this);
					} else {
						refresh_modify();
					}
					break;
				case Constant.HTTP_TYPE.PLAN_LIST: // 查看详情
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(ZhouActivity.this);
					} else {
						refresh_list();
					}
					break;
				case Constant.HTTP_TYPE.PLAN_MODIFY_BY_STAFF: // 修改成功
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(ZhouActivity.this);
					} else {
						// After a modify, the week list is reloaded from the cache, and doBack
						// closes the editor over it.
						refresh_list();
						doBack();
					}
					break;
				case Constant.HTTP_TYPE.PLAN_DEL: // 删除成功
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(ZhouActivity.this);
					} else {
						// After a delete, both the open week and the main list are requested again
						// so that they reflect the change.
						reqZhouList();
						reqList(userInfo.getRole());
					}
					break;
				case Constant.HTTP_TYPE.PLAN_TO_DAILY: // 获取昨日日报、计划周报
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(ZhouActivity.this);
					} else {
						showDailyDetail();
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
		// Every callback only posts to the handler, so the screen is updated in handleMessage and
		// not in the request code.
		sendHandlerMessage(type, null);
	}

	@Override
	public void onReqFail(int type) {
		// The failed request type goes along as the message object; handleMessage shows the
		// message text from DataHandle.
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
