/*
 * Shows the user's messages in a pull-to-refresh list and, when a row is tapped, slides in a
 * detail panel for the contact that message refers to. Requests go through AYTRequestUtil with
 * this activity as the callback, and each callback posts to the static handler. handleMessage then
 * updates the progress dialog, shows a toast, or copies MessageLogic's list into the adapter's
 * list. Paging lives in pageNum: a header pull resets it to 1 and a footer pull advances it while
 * pages remain. Deleting takes a long press plus confirmation, and the chosen row is stored in
 * index for both the request and the later local removal. initData's requests assume initComp has
 * already built the views and the handler.
 */
package com.sl.aiyetuan;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sl.aiyetuan.adapter.MessageAdapter;
import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.db.SQLiteDataBaseManager;
import com.sl.aiyetuan.entity.BirthInfo;
import com.sl.aiyetuan.entity.ContactsEntity;
import com.sl.aiyetuan.entity.UserInfo;
import com.sl.aiyetuan.httpUtil.AYTRequestUtil;
import com.sl.aiyetuan.listener.ResponseCallback;
import com.sl.aiyetuan.logic.ContactsLogic;
import com.sl.aiyetuan.logic.DataHandle;
import com.sl.aiyetuan.logic.MessageLogic;
import com.sl.aiyetuan.pull.PullToRefreshBase;
import com.sl.aiyetuan.pull.PullToRefreshListView;
import com.sl.aiyetuan.util.DialogUtil;
import com.sl.aiyetuan.util.LayoutUtil;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.util.MyAnimationUtil;
import com.sl.aiyetuan.util.MySharedPreferences;
import com.sl.aiyetuan.util.NoUnderlineSpan;
import com.sl.aiyetuan.util.StringUtil;
import com.sl.aiyetuan.view.DialogBulder;
import com.sl.aiyetuan.view.ScrollForeverTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 * 
 */
public class MessageActivity extends BaseActivity implements View.OnClickListener,
		ResponseCallback {
	public Button btnLeft, btnRight;
	/**
	 * Static so that the static sendHandlerMessage can reach whichever instance created it last;
	 * ownHandler keeps this instance's own handler so onDestroy can pass both to release.
	 */
	private static Handler handler;
	private Handler ownHandler;
	private ScrollView detailView;
	private LinearLayout moreView;
	private PullToRefreshListView pull;
	private ListView listview;
	private ScrollForeverTextView title;
	private ContactsEntity phone;
	private UserInfo userInfo;
	private TextView txtMore;
	/**
	 * Row picked for deletion. It is set just before reqDel and read again when the MESSAGE_DEL
	 * reply arrives, to remove the same row from MessageLogic's list.
	 */
	private int index;
	/**
	 * True while the extra detail fields are collapsed; each click on txtMore flips it.
	 */
	private boolean isFirstClick;
	/**
	 * This same list object is handed to the adapter, so refresh must change it in place and never
	 * reassign it.
	 */
	private List<BirthInfo> list = new ArrayList<BirthInfo>();
	/**
	 * 1-based page number sent by reqList.
	 */
	private int pageNum = 1;

	private TextView txtPro, txtCity, txtDanwei, txtDep, txtPos, txtAddr1,
			txtBirth, etCard, etHomeAddr, etRemark, etName, etAddr2, etPhone,
			etTel, etEmail;
	private MessageAdapter adapter;
	private SQLiteDataBaseManager manager;
	private Spannable s;
	private NoUnderlineSpan mNoUnderlindeSpan = new NoUnderlineSpan();

	private LinearLayout cardView, birthView, dateView, homeAddrView;
	/**
	 * Picks which contact list showDetail searches and whether the card, birth and home-address
	 * rows are shown.
	 */
	private boolean isGs = true;

	@Override
	protected void initComp() {
		setContentView(R.layout.message_view);
		// Created first so the handler exists before any listener or request below can post to it.
		initHandler();
		title = (ScrollForeverTextView) findViewById(R.id.txtTitle);// 标题
		btnLeft = (Button) findViewById(R.id.btnLeft);
		btnRight = (Button) findViewById(R.id.btnRight);
		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);
		title.setText(R.string.message);
		btnLeft.setVisibility(View.VISIBLE);
		btnRight.setVisibility(View.GONE);
		pull = (PullToRefreshListView) findViewById(R.id.pull);
		listview = pull.getRefreshableView();
		adapter = new MessageAdapter(this, list);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The panel is made visible before showDetail, so that when no contact matches,
				// doBack sees it visible and slides it back out.
				detailView.setVisibility(View.VISIBLE);
				MyAnimationUtil.animationRightIn(detailView, 350);
				MyAnimationUtil.animationLeftOut(pull);
				showDetail(position);
			}

		});
		listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					final int position, long id) {
				DialogUtil.showMsg(MessageActivity.this, "\u63d0\u793a", "\u786e\u5b9a\u8981\u5220\u9664\u8be5\u6761\u8bb0\u5f55\uff1f",
						new DialogBulder.OnDialogButtonClickListener() {

							@Override
							public void onDialogButtonClick(Context context,
									DialogBulder dlgBuilder, Dialog dlg,
									int whichDialog, int which,
									EditText editText) {

							}
						}, new DialogBulder.OnDialogButtonClickListener() {

							@Override
							public void onDialogButtonClick(Context context,
									DialogBulder dlgBuilder, Dialog dlg,
									int whichDialog, int which,
									EditText editText) {
								// Position is stored only when this second button is pressed; the
								// first button's listener does nothing.
								index = position;
								reqDel();
							}
						}, true);

				return true;
			}
		});
		pull.setOnHeaderRefreshListener(new PullToRefreshBase.OnHeaderRefreshListener() {

			@Override
			public void onRefresh() {
				pageNum = 1;
				reqList();
				// Called right after queuing the request; refresh calls it again when the reply
				// arrives.
				pull.onRefreshComplete();
			}
		});

		pull.setOnFooterRefreshListener(new PullToRefreshBase.OnFooterRefreshListener() {

			@Override
			public void onRefresh() {
				// The total page count is read from the first row. An empty list or no page after
				// pageNum shows the no-more-data toast and leaves pageNum unchanged.
				if (list == null || list.size() == 0
						|| list.get(0).getTotalPage() <= pageNum) {
					LayoutUtil.toast(R.string.meiyougengduoshuju);
				} else {
					pageNum++;
					reqList();
				}
				pull.onRefreshComplete();
			}
		});
		initDetail();
	}

	private void initDetail() {
		detailView = (ScrollView) findViewById(R.id.contacts_detail_view);
		detailView.setOnClickListener(this);
		txtPro = (TextView) findViewById(R.id.txtPro);
		txtCity = (TextView) findViewById(R.id.txtCity);
		txtDanwei = (TextView) findViewById(R.id.txtDanwei);
		txtDep = (TextView) findViewById(R.id.txtDep);
		txtPos = (TextView) findViewById(R.id.txtPos);
		txtAddr1 = (TextView) findViewById(R.id.txtAddr1);

		txtBirth = (TextView) findViewById(R.id.txtBirth);
		etCard = (TextView) findViewById(R.id.etCard);
		etHomeAddr = (TextView) findViewById(R.id.etHomeAddr);
		etRemark = (TextView) findViewById(R.id.etRemark);

		etName = (TextView) findViewById(R.id.etName);
		etAddr2 = (TextView) findViewById(R.id.etAddr2);
		txtMore = (TextView) findViewById(R.id.txtMore);
		txtMore.setOnClickListener(this);
		moreView = (LinearLayout) findViewById(R.id.moreView);
		etPhone = (TextView) findViewById(R.id.etPhone);
		etTel = (TextView) findViewById(R.id.etTel);
		etEmail = (TextView) findViewById(R.id.etEmail);
		cardView = (LinearLayout) findViewById(R.id.cardView);
		birthView = (LinearLayout) findViewById(R.id.birthView);
		homeAddrView = (LinearLayout) findViewById(R.id.homeAddrView);

	}

	private void showDetail(int position) {
		// A non-empty gsId means the message refers to a company contact matched by gsId;
		// otherwise a personal contact is matched by khId.
		isGs = !StringUtil.isStringEmpty(list.get(position).getGsId());
		phone = null;
		isFirstClick = true;
		txtMore.setText(R.string.more);
		txtMore.setVisibility(View.VISIBLE);
		moreView.setVisibility(View.GONE);
		detailView.smoothScrollTo(0, 0);
		if (isGs) {

			// The loop has no break, so when several entries share the id the last one wins: if
			// entries 2 and 5 both match, phone ends as entry 5.
			for (int i = 0; i < ContactsLogic.getIns().getContactsList_gs()
					.size(); i++) {
				if (list.get(position).getGsId()
						.equals(ContactsLogic.getIns().getContactsList_gs()
								.get(i).getId())) {
					phone = ContactsLogic.getIns().getContactsList_gs().get(i);
				}
			}
			cardView.setVisibility(View.GONE);
			birthView.setVisibility(View.GONE);
			homeAddrView.setVisibility(View.GONE);
		} else {
			for (int i = 0; i < ContactsLogic.getIns().getContactsList()
					.size(); i++) {
				if (list.get(position).getKhId()
						.equals(ContactsLogic.getIns().getContactsList().get(i)
								.getId())) {
					phone = ContactsLogic.getIns().getContactsList().get(i);
				}
			}
			cardView.setVisibility(View.VISIBLE);
			birthView.setVisibility(View.VISIBLE);
			homeAddrView.setVisibility(View.VISIBLE);

		}
		// No match, for example while the contact lists requested in initData are still empty,
		// returns to the list instead of showing a blank panel.
		if (phone == null) {
			doBack();
			return;
		}
		title.setText(phone.getName());

		LogUtil.i("==MessageActivity=getBusinessObjName:==="
				+ StringUtil.getBusinessObjName(phone.getBusObjId()));
		txtDanwei.setText(StringUtil
				.getBusinessObjName(phone.getBusObjId()));
		txtPro.setText(StringUtil.getProvinceName(StringUtil
				.getPidByBusinessObjId(phone.getBusObjId())));
		txtCity.setText(StringUtil.getCityName(StringUtil.getCidByBusinessObjId(phone.getBusObjId())));
		txtAddr1.setText(StringUtil.getAddrByBusinessObjId(phone.getBusObjId()));
		txtDep.setText(StringUtil.getDepName(phone.getDepId()));
		txtPos.setText(StringUtil.getPosName(phone.getPosId()));

		etName.setText(phone.getName());
		etAddr2.setText(phone.getAddr());
		etPhone.setText(phone.getTel());
		etTel.setText(phone.getMobile());
		etEmail.setText(phone.getEmail());
		etCard.setText(phone.getCard());
		txtBirth.setText(phone.getBirth());
		etHomeAddr.setText(phone.getHomeAddr());
		etRemark.setText(phone.getRemark());
		detailView.setVisibility(View.VISIBLE);
		MyAnimationUtil.animationRightIn(detailView, 500);
		s = (Spannable) etPhone.getText();
		s.setSpan(mNoUnderlindeSpan, 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 去掉下划线
		s = (Spannable) etTel.getText();
		s.setSpan(mNoUnderlindeSpan, 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 去掉下划线

	}

	@Override
	protected void initData() {
		// Loads the province, city, business, department and position lists before the first
		// message page is requested.
		manager = new SQLiteDataBaseManager(this);
		// 查询全部省份和城市！
		manager.getProvinceList();
		manager.getCityList();
		// 查询全部客户公司
		manager.getBusinessObjList(DataHandle.getIns().getUserInfo()
				.getBusinessId());
		manager.getDepartmentList(DataHandle.getIns().getUserInfo()
				.getBusinessId());
		manager.getPositionList(DataHandle.getIns().getUserInfo()
				.getBusinessId());
		pageNum = 1;
		reqList();
		// Company contacts are requested only when the cached list is null or empty, so reopening
		// this screen reuses what is already held.
		if (ContactsLogic.getIns().getContactsList_gs() == null
				|| ContactsLogic.getIns().getContactsList_gs().size() == 0) {
			AYTRequestUtil
					.getIns()
					.reqContactsList_gs(
							DataHandle.getIns().getUserInfo().getBusinessId(),
							true, this);

		}
		if (ContactsLogic.getIns().getContactsList() == null
				|| ContactsLogic.getIns().getContactsList().size() == 0) {
			AYTRequestUtil
					.getIns()
					.reqContactsList_gr(
							DataHandle.getIns().getUserInfo().getId(), true,
							this);
		}
		DataHandle.getIns().addActivity(this);
		// Set true here and false again in onDestroy, so the flag covers the time this screen is
		// alive.
		MySharedPreferences.setMessageActivity(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The shared handler and this instance's own handler are passed to release, and the result
		// is stored back into the static field.
		handler = release(handler, ownHandler);
		MySharedPreferences.setMessageActivity(false);
	}

	private void reqList() {
		AYTRequestUtil.getIns().reqMessageList(pageNum, this);

	}

	private void reqDel() {
		AYTRequestUtil.getIns().reqMessageDel(list.get(index).getId(), this);
	}

	/**
	 * Replaces the shown rows with MessageLogic's current list. It runs after both a page load and
	 * a delete.
	 */
	private void refresh() {
		list.clear();
		list.addAll(MessageLogic.getIns().getList());
		adapter.notifyDataSetChanged();
		pull.onRefreshComplete();
	}

	@Override
	public void onBackPressed() {
		doBack();
	}

	/**
	 * With the detail panel showing, back returns to the list and restores the title; otherwise it
	 * closes the activity.
	 */
	private void doBack() {
		if (detailView.getVisibility() == View.VISIBLE) {
			MyAnimationUtil.animationRightOut(detailView, 350);
			pull.setVisibility(View.VISIBLE);
			MyAnimationUtil.animationLeftIn(pull, 350);
			title.setText(R.string.message);
		} else
			finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txtMore:
			if (isFirstClick) {
				isFirstClick = false;
				txtMore.setText(R.string.shouqi);
				moreView.setVisibility(View.VISIBLE);
				// Posted so that the scroll runs in a later message after moreView becomes
				// visible, not inside this click.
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
		case R.id.btnLeft:
			doBack();
			break;

		default:
			break;
		}
	}

	/**
	 * Entry point for the request callbacks. Messages are dropped when no handler exists.
	 */
	public static void sendHandlerMessage(int what, Object obj) {
		if (handler != null) {
			Message info = handler.obtainMessage(what, obj);
			handler.sendMessage(info);
		}
	}

	private void initHandler() {
		handler = ownHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case Constant.VIEW_REFRESH.MSG_SEND_REQUEST: // 请求发送
					if (!MessageActivity.this.isFinishing()) {
						MessageActivity.this.showProgressDialog(MessageActivity.this.getString(R.string.zhengzaifasongqingqiu));
					}
					LogUtil.i("=MSG_SEND_REQUEST=");
					break;

				case Constant.VIEW_REFRESH.MSG_REQ_FAIL: // 请求失败
					MessageActivity.this.dismissProgressDialog();
					LayoutUtil.toast(DataHandle.getIns().getMsg());
					LogUtil.i("=MSG_REQ_FAIL=");
					break;

				case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT: // 请求超时
					MessageActivity.this.dismissProgressDialog();
					LayoutUtil.toast(R.string.qingqiuchaoshi);
					LogUtil.i("=MSG_REQ_TIMEOUT=");
					break;
				case Constant.PAGE_CHANGED.GET_NEW_MSG:
					Bundle bundle = (Bundle) msg.obj;
					if (bundle != null) {
						// A null or empty Title or Message is shown as "".
						DialogUtil
								.showMsg(
										MessageActivity.this,
										StringUtil.isStringEmpty(bundle
												.getString("Title")) ? ""
												: bundle.getString("Title"),
										StringUtil.isStringEmpty(bundle
												.getString("Message")) ? ""
												: bundle.getString("Message"),
										null, false);
					}
					break;

				case Constant.HTTP_TYPE.MESSAGE_LIST: // 消息列表
					MessageActivity.this.dismissProgressDialog();
					// Code "1000" opens the login dialog; the return also skips
					// super.handleMessage and leaves the list unchanged.
					if (DataHandle.getIns().getCode()
							.equals("1000")) {
						DialogUtil.initLogin(MessageActivity.this);
						return;
					} else {
						refresh();
					}
					break;
				case Constant.HTTP_TYPE.MESSAGE_DEL: // 删除消息
					MessageActivity.this.dismissProgressDialog();
					if (DataHandle.getIns().getCode()
							.equals("1000")) {
						DialogUtil.initLogin(MessageActivity.this);
						return;
					} else {
						// The row is removed from MessageLogic's list locally instead of reloading
						// the page, so index must still point at the row that was deleted.
						MessageLogic.getIns().getList().remove(index);
						refresh();
					}
					break;
				}
				super.handleMessage(msg);
			}
		};
	}

	/**
	 * 请求成功回调
	 * 
	 * @param type
	 *            返回的接口
	 */
	@Override
	public void onReqSuc(int type) {
		sendHandlerMessage(type, null);
	}

	/**
	 * 请求错误回调
	 * 
	 * @param type
	 *            返回的接口
	 */
	@Override
	public void onReqFail(int type) {
		// The failed type is sent as obj, but the MSG_REQ_FAIL case does not read it; the toast
		// text comes from DataHandle.
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, type);
	}

	/**
	 * 请求超时
	 */
	@Override
	public void onTimeOut() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
	}

	/**
	 * 请求发送
	 */
	@Override
	public void sendReq() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
	}
}
