/*
 * Hosts the main sliding screen: a reside layout with a left menu and a right content area holding
 * the info, order, plan, daily, account and contacts views. initComp registers a connectivity
 * receiver, loads the stored user from SQLite, builds the message handler, inflates the layout and
 * starts JPush and MessageService; initData then registers the activity and runs the update check.
 * Request results reach onReqSuc, onReqFail, onTimeOut and sendReq, which post to a static Handler
 * whose switch dismisses the progress dialog, checks DataHandle's shared response code and
 * refreshes the matching content view. Back presses close the menu pane or, once the visible view
 * has finished its own back step, ask whether to log out.
 */
package com.sl.aiyetuan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.db.SQLiteDataBaseManager;
import com.sl.aiyetuan.entity.DailyEntity;
import com.sl.aiyetuan.entity.DailySearchInfo;
import com.sl.aiyetuan.entity.UserInfo;
import com.sl.aiyetuan.httpUtil.AYTRequestUtil;
import com.sl.aiyetuan.listener.ResponseCallback;
import com.sl.aiyetuan.logic.AccountLogic;
import com.sl.aiyetuan.logic.ApplyLogic;
import com.sl.aiyetuan.logic.CarLogic;
import com.sl.aiyetuan.logic.ContactsLogic;
import com.sl.aiyetuan.logic.DailyLogic;
import com.sl.aiyetuan.logic.DataHandle;
import com.sl.aiyetuan.logic.InfoLogic;
import com.sl.aiyetuan.logic.PlanLogic;
import com.sl.aiyetuan.receive.NetworkReceiver;
import com.sl.aiyetuan.service.MessageService;
import com.sl.aiyetuan.util.ConfigApp;
import com.sl.aiyetuan.util.DialogUtil;
import com.sl.aiyetuan.util.LayoutUtil;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.util.MySharedPreferences;
import com.sl.aiyetuan.util.StringUtil;
import com.sl.aiyetuan.view.DialogBulder;
import com.sl.aiyetuan.view.HomepageLeftView;
import com.sl.aiyetuan.view.HomepageRightView;
import com.sl.aiyetuan.view.Login.LoginActivity;
import com.sl.aiyetuan.view.ResideLayout;
import com.sl.aiyetuan.view.UpdateManager;

/**
 * Also acts as the ResponseCallback passed to AYTRequestUtil, so request results for this screen
 * come back through the four callback methods at the bottom.
 */
public class SlidingActivity extends BaseActivity implements ResponseCallback{
	private HomepageRightView content;
	private HomepageLeftView menu;
	private ResideLayout view;
	/**
	 * Static so that sendHandlerMessage can be called without an instance; it points at the
	 * handler of the activity that ran initHandler most recently, and is null before that.
	 */
	private static Handler handler;
	/**
	 * Keeps this instance's own handler so onDestroy can pass both it and the static one to
	 * release.
	 */
	private Handler ownHandler;
	private NetworkReceiver receiver2;
	/**
	 * Loaded from the local database in initComp; its id is later sent with the contact list
	 * request in the CONTACTS_NEW case.
	 */
	public UserInfo userInfo;
	private SQLiteDataBaseManager manager;
	/**
	 * Created at field initialisation with this activity as its context; it is reused by initData
	 * for the update check and by the NETWORK_START case to resume a download.
	 */
	private UpdateManager updateManager = new UpdateManager(this);
	/**
	 * Written only by the GET_NEW_MSG case, holding the last pushed message bundle.
	 */
	private Bundle bundle;

	@Override
	protected void initComp() {
		// The receiver is registered before anything else, and it is unregistered in onDestroy.
		regReceive();
		manager=new SQLiteDataBaseManager(this);
		// userInfo must be read here because the next line and initData both take the business id
		// from it.
		userInfo = manager.getUserInfo();
		manager.getTableUpdateInfo(userInfo.getBusinessId());
		// The handler is built before the layout, JPush and the service are started, so anything
		// posted through sendHandlerMessage from then on is delivered instead of being dropped by
		// its null check.
		initHandler();
		setContentView(R.layout.sliding_view);
		view = (ResideLayout) findViewById(R.id.view);

		//Set debug mode, this line must be add to debug where to catch the log
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);
	    //init Tag and Alias. !!this is important
		JPushInterface.setAliasAndTags(this, imei, null);
		
		// JPush keeps only the latest notification in the notification bar.
		JPushInterface.setLatestNotificationNumber(this, 1);
		
		Intent i = new Intent(this, MessageService.class);
		startService(i);
		// Logs that the message service has been started.
		System.out.println("服务已开启");

		
		content = (HomepageRightView) findViewById(R.id.content);

		menu = (HomepageLeftView) findViewById(R.id.menu);

	}

	@Override
	protected void initData() {
		// Registers the activity with the DataHandle singleton and records in preferences that
		// this screen is running; onDestroy clears that flag.
		DataHandle.getIns().addActivity(this);
		MySharedPreferences.setSlidingActivity(true);
		// Reads the stored update info for the user's business three times, converting the version
		// and minimum version to Float before handing them with the download URL to UpdateManager;
		// the last argument is passed as 1.
		updateManager.checkUpdate(Float.valueOf(manager.getTableUpdateInfo(userInfo.getBusinessId()).getVersion()), Float.valueOf(manager.getTableUpdateInfo(userInfo.getBusinessId()).getVersionMin()), manager.getTableUpdateInfo(userInfo.getBusinessId()).getUrl(), 1);
	}
	
	private void regReceive(){
		// The receiver object is created once and reused if regReceive runs again.
		if(receiver2 == null){
			receiver2 = new NetworkReceiver();
		}
		// Listens for the connectivity change broadcast action; the receiver is expected to report
		// changes as NETWORK_STOP and NETWORK_START messages handled below.
		IntentFilter filter2 = new IntentFilter(
				"android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(receiver2, filter2);
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver2);
		// Replaces the static handler with whatever release returns for the static and own
		// handlers, so later sendHandlerMessage calls depend on that result.
		handler = release(handler, ownHandler);
		MySharedPreferences.setSlidingActivity(false);
	}

	@Override
	public void onBackPressed() {
		// An open menu pane takes priority: back only closes it.
		if (view.isOpen()) {
			view.closePane();
		} else {
			// Each branch runs only for a visible view, and the conditions short-circuit: the
			// view's own back handler runs first, and content.doBackPressed runs only if that
			// returned true; only when both return true is the logout dialog shown. If no branch
			// succeeds, back does nothing more here.
			if((content.infoView.getVisibility() == View.VISIBLE && content.infoView.doBackPressed() && content.doBackPressed())
			|| (content.orderView.getVisibility() == View.VISIBLE && content.orderView.doBack() && content.doBackPressed())
			|| (content.planView.getVisibility() == View.VISIBLE && content.planView.doBackPressed() && content.doBackPressed())
			|| (content.dailyView.getVisibility() == View.VISIBLE && content.dailyView.doBackPressed() && content.doBackPressed())
			|| (content.accountView.getVisibility() == View.VISIBLE && content.accountView.doBack() && content.doBackPressed())
			|| (content.contactsView.getVisibility() == View.VISIBLE && content.contactsView.doBackPressed() && content.doBackPressed())){
				final DialogBulder builder = new DialogBulder(SlidingActivity.this,true);
				// The title asks whether to log out; the second message line is left empty.
				builder.setTitle("是否退出登录？");
				builder.setMessage2("");
				// The first listener passed performs the logout, and the second one is empty, so
				// that choice only dismisses the dialog.
				builder.setButtons("取  消","确  定",new DialogBulder.OnDialogButtonClickListener() {
					
					@Override
					public void onDialogButtonClick(Context context, DialogBulder bulder,
							Dialog dialog, int mode, int which, EditText editText) {
						// Logout resets both stored click times and clears all seven logic
						// singletons so cached data from this user is not shown after the next
						// login.
						MySharedPreferences.setClickTime(0L);
						MySharedPreferences.setClickTime2(0L);
						PlanLogic.getIns().clear();
						InfoLogic.getIns().clear();
						DailyLogic.getIns().clear();
						ContactsLogic.getIns().clear();
						AccountLogic.getIns().clear();
						ApplyLogic.getIns().clear();
						CarLogic.getIns().clear();
						Intent intent = new Intent(SlidingActivity.this, LoginActivity.class);
						SlidingActivity.this.startActivity(intent);
						// Finishing here triggers onDestroy, which unregisters the receiver and
						// releases the handler.
						SlidingActivity.this.finish();
					}
				}, new DialogBulder.OnDialogButtonClickListener() {
					
					@Override
					public void onDialogButtonClick(Context context, DialogBulder bulder,
							Dialog dialog, int mode, int which, EditText editText) {
						
					}
				});
				builder.create();
				builder.show();
			}
		}
	}
	
	/**
	 * Posts a message with the given what and obj to the current static handler; when the handler
	 * is null the message is silently discarded.
	 */
	public static void sendHandlerMessage(int what, Object obj){
		if(handler != null){
			Message info = handler.obtainMessage(what,obj);
			handler.sendMessage(info);
		}
	}
	
	private void initHandler(){
		// Handler() with no arguments binds to the looper of the thread running initComp, so every
		// case below runs on that thread regardless of which thread the callbacks were called
		// from.
		handler = ownHandler = new Handler(){

			@Override
			public void handleMessage(Message msg) {
				// msg.what is either a view or page constant or, for successful requests, the
				// interface id passed to onReqSuc; both kinds share this one switch.
				switch (msg.what) {
				
				case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
					// The progress dialog is not shown while the activity is finishing.
					if(!isFinishing()){
						showProgressDialog(SlidingActivity.this.getString(R.string.zhengzaifasongqingqiu));
					}
					LogUtil.i("=MSG_SEND_REQUEST=");
					break;
				case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
					dismissProgressDialog();
					// The obj of this message is the failed interface id, but it is not read; the
					// toast shows DataHandle's stored message instead.
					LayoutUtil.toast(DataHandle.getIns().getMsg());
					LogUtil.i("=MSG_REQ_FAIL=");
					break;
				case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
					dismissProgressDialog();
					LayoutUtil.toast(R.string.qingqiuchaoshi);
					LogUtil.i("=MSG_REQ_TIMEOUT=");
					break;
				case Constant.VIEW_REFRESH.NETWORK_STOP:
					// The network flag is flipped here so the disconnect toast appears once per
					// transition; further NETWORK_STOP messages find it already true and do
					// nothing.
					if(!DataHandle.getIns().getNetworkConnect()){
						DataHandle.getIns().setNetworkConnect(true);
						LayoutUtil.toast("网络已断开");
					}
					break;
				case Constant.VIEW_REFRESH.NETWORK_START:
					// Only acts when NETWORK_STOP set the flag earlier; it closes the alert
					// dialog, clears the flag and, if an update was in progress, cancels and
					// restarts the APK download from the sync entity URL.
					if(DataHandle.getIns().getNetworkConnect()){
						disAlertDialog();
						DataHandle.getIns().setNetworkConnect(false);
						if(ConfigApp.isUpdate()){
							LogUtil.i("继续下载");
							updateManager.cancel();
							updateManager.downloadApk(DataHandle.getIns().getSyncEntity().getUrl());
						}
					}
					break;
				case Constant.PAGE_CHANGED.SHARE:
					// The bundle must carry title and url strings and an int type; initUMShare is
					// anchored on the info view.
					Bundle b = (Bundle) msg.obj;
					initUMShare(content.infoView, b.getString("title"), b.getString("url"), b.getInt("type"));
					break;
				case Constant.PAGE_CHANGED.DAILY_DETAIL:
					DailyEntity entity = (DailyEntity) msg.obj;
					content.dailyView.initData();
					// Opens the given daily entry in detail, passing -1 and true, then swaps the
					// plan view out for the daily view.
					content.dailyView.showDetail(entity, -1, true);
					content.dailyView.setVisibility(View.VISIBLE);
					content.planView.setVisibility(View.GONE);
					break;
				case Constant.PAGE_CHANGED.BACK_TO_PLAN:
					// Back from a plan's daily: the plans live in ZhouActivity, so it opens again, and the
					// bottom bar comes back as in 104.
					startActivity(new Intent(SlidingActivity.this, ZhouActivity.class));
				// BACK_TO_PLAN has no break, so after starting ZhouActivity it also runs this
				// case.
				case Constant.PAGE_CHANGED.SHOW:
					content.bottomView.setVisibility(View.VISIBLE);
					// The showing and hiding of the bottom bar is paired with the layout's invalid
					// flag: HINT sets it true and SHOW sets it back to false.
					view.setInvalid(false);
					break;
				case Constant.PAGE_CHANGED.HINT:
					content.bottomView.setVisibility(View.GONE);
					view.setInvalid(true);
					break;
				case Constant.PAGE_CHANGED.SLIDE_LEFT:
					view.openPane();
					break;
				case Constant.PAGE_CHANGED.SLIDE_RIGHT:
					view.closePane();
					break;
				case Constant.PAGE_CHANGED.GET_NEW_MSG:
					LogUtil.i("GET_NEW_MSG");
					bundle=(Bundle)msg.obj;
					// A null bundle is ignored; a missing or empty title or message becomes an
					// empty string before the dialog is shown.
					if(bundle!=null){
					 DialogUtil.showMsg(SlidingActivity.this, StringUtil.isStringEmpty(bundle.getString("Title"))?"":bundle.getString("Title")
							 , StringUtil.isStringEmpty(bundle.getString("Message"))?"":bundle.getString("Message"), null, false);
					}
					
					break;
				case Constant.PAGE_CHANGED.BACK_TO_SEARCH_DAILY:
					content.dailyView.refresh_list((DailySearchInfo)msg.obj);

					break;
				case Constant.REFRESH.CONTACT_REFRESH:
					content.dailyView.ref_contact();
					break;
				case Constant.REFRESH.REFRESH_DAILY:
					content.dailyView.refresh();
					break;
				case Constant.REFRESH.REFRESH_SECONDRATIO:
					content.dailyView.refreshSecondRatio();
					break;
				case Constant.REFRESH.REFRESH_FIFTHRATIO:
					content.dailyView.refreshFifthRatio();
					break;
				case Constant.HTTP_TYPE.NOTIC_LIST:
					LogUtil.i("NOTIC_LIST");
					dismissProgressDialog();
					// When the shared response code equals "1000", every case with this check
					// shows the login dialog and returns at once, skipping the view refresh below
					// it and the super.handleMessage call at the end.
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					} 
					content.infoView.refresh_notic();
					 break;
				case Constant.HTTP_TYPE.NOTIC_READ:
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					} 
					content.infoView.isRead();
					break;
				case Constant.HTTP_TYPE.NOTIC_POST:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					} 
					LayoutUtil.toast(DataHandle.getIns().getMsg());
					// After a post succeeds, the list is requested again and the info view steps
					// back out of the editor.
					content.infoView.reqList();
					content.infoView.doBack();
					break;
				case Constant.HTTP_TYPE.NOTIC_EDIT:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					}
					content.infoView.refresh_modify();
					content.infoView.doBack();
					break;
				case Constant.HTTP_TYPE.KNOWLEDGE_LIST_GG:
				case Constant.HTTP_TYPE.KNOWLEDGE_LIST_SY:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					} 
					content.infoView.refresh();
					break;
				case Constant.HTTP_TYPE.KNOWLEDGE_DETAIL_GG:
				case Constant.HTTP_TYPE.KNOWLEDGE_DETAIL_SY:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					} 
					content.infoView.showWebView();
					break;
				case Constant.HTTP_TYPE.KNOWLEDGE_DEL_SY:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					} 
					LayoutUtil.toast(DataHandle.getIns().getMsg());
					content.infoView.reqList_SY();
					break;
				case Constant.HTTP_TYPE.DAILYLIST_ZG:
				case Constant.HTTP_TYPE.DAILYLIST_GR:
					dismissProgressDialog(); 
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
    					return;
    				}
					content.dailyView.refresh();
					break;
				case Constant.HTTP_TYPE.DAILY_CREATE:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					}
					LayoutUtil.toast(DataHandle.getIns().getMsg());
					content.dailyView.initDetailView();
					// The detail view is reset before stepping back, and the new entry is loaded
					// into the list afterwards.
					content.dailyView.doBack();
					content.dailyView.refresh_new();
					break;
				case Constant.HTTP_TYPE.DAILY_EDIT:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					}
					LayoutUtil.toast(DataHandle.getIns().getMsg());
					content.dailyView.refresh_edit_ge();
					content.dailyView.initDetailView();
					content.dailyView.doBack();
					break;
				case Constant.HTTP_TYPE.DAILY_MODITY_BY_DIRECTOR:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					}
					LayoutUtil.toast(DataHandle.getIns().getMsg());
					content.dailyView.initDetailView();
					content.dailyView.refresh_edit_zg();
					content.dailyView.doBack();
					break;
				case Constant.HTTP_TYPE.DAILY_STAT_BY_GR:
				case Constant.HTTP_TYPE.DAILY_STAT_BY_ZG:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
    					return;
    				}
					content.dailyView.refresh_Ribaotongji();
					break;
				case Constant.HTTP_TYPE.DAILY_QINLAO:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					} 
					content.dailyView.refresh_Paihang();
					break;
				case Constant.HTTP_TYPE.DAILY_READ_ZG:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					} 
					content.dailyView.refresh_isread();
					break;
				case Constant.HTTP_TYPE.DAILY_GROUP_CUSTOMER_BY_DIRECTOR:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					} 
					content.dailyView.refresh_Jz();
					break;
				case Constant.HTTP_TYPE.DAILY_LIST_CURTOMER_BY_DIRECTOR:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					} 
					content.dailyView.refreshJzDailyList();
					break;
				case Constant.HTTP_TYPE.ACCOUNT_ADD:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					}
					content.accountView.reqListAdd();
					content.accountView.doBack();
					break;
				case Constant.HTTP_TYPE.ACCOUNT_LIST_GR:
				case Constant.HTTP_TYPE.ACCOUNT_LIST_ZG:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					}
					content.accountView.refresh();
					break;
				case Constant.HTTP_TYPE.ACCOUNT_MODIFY:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					}
					content.accountView.refresh_modify_gr();
					break;
				case Constant.HTTP_TYPE.ACCOUNT_MODIFY_ZG:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					}
					content.accountView.refresh_modify_zg();
					break;
				case Constant.HTTP_TYPE.ACCOUNT_GROUP_CUSTOMER_NAME:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					}
					content.accountView.refresh_search1();
					break;
				case Constant.HTTP_TYPE.ACCOUNT_CUSTOMER_LIST:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					}
					content.accountView.refresh_search2();
					break;
				case Constant.HTTP_TYPE.ACCOUNT_DAN_LIST:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					}
					content.orderView.refresh();
					break;
				case Constant.HTTP_TYPE.ACCOUNT_DAN_ADD:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					}
					content.orderView.reqListAdd();
					content.orderView.doBack();
					break;
				case Constant.HTTP_TYPE.ACCOUNT_DAN_MODIFY:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					}
					content.orderView.refresh_aftermodify();
					break;
				case Constant.HTTP_TYPE.ACCOUNT_CONTACTS_LIST:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					}
					// Only one view is refreshed: the account view when visible, otherwise the
					// order view if it is visible.
					if (content.accountView.getVisibility() == View.VISIBLE){
						content.accountView.refresh_contacts();
					}
					
					else if (content.orderView.getVisibility() == View.VISIBLE){
						content.orderView.refresh_contacts();
					}
					break;
				case Constant.HTTP_TYPE.CONTACTS:
				case Constant.HTTP_TYPE.CONTACTS_GS:
				case Constant.HTTP_TYPE.READNEWUSERRATIO:
				case Constant.HTTP_TYPE.CONTACTS_GX:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					} 
					// Unlike the case above, both visibility checks are independent, so each
					// visible view gets refreshed.
					if(content.contactsView.getVisibility() == View.VISIBLE){
						content.contactsView.refresh();
					}
					if(content.orderView.getVisibility() == View.VISIBLE){
						content.orderView.refresh_contacts();
					}
					break;
				case Constant.HTTP_TYPE.CONTACTS_NEW:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					} 
					LayoutUtil.toast(DataHandle.getIns().getMsg());
					// After a contact is created the group filter label is reset to all customers,
					// business objects are requested again only when that field had focus, and the
					// contact list is refetched with this activity as callback, so its result
					// returns here as a new CONTACTS message.
					content.contactsView.checkGroup.setText("所有客户");
					if(content.contactsView.isDanweiFocus){
						content.contactsView.reqBusinessObj();
					}
					content.contactsView.doBackPressed();
					AYTRequestUtil.getIns().reqContactsList_gr(userInfo.getId(), true, SlidingActivity.this);
					break;
				case Constant.HTTP_TYPE.CONTACTS_DEL:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					} 
					LayoutUtil.toast(DataHandle.getIns().getMsg());
					content.contactsView.refreshMyContactsListAfterDelete();
					break;
				case Constant.HTTP_TYPE.CONTACTS_EDIT:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					} 
					LayoutUtil.toast(DataHandle.getIns().getMsg());
					content.contactsView.refreshMyContactsListAfterModify();
					break;
				case Constant.HTTP_TYPE.BUSINESS_OBJ:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					}
					break;
				case Constant.HTTP_TYPE.PLAN_NO_BIND:
					dismissProgressDialog();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					}
					content.dailyView.showPlanNoBindList();
					break;
				// These two ratio cases refresh without checking the response code.
				case Constant.HTTP_TYPE.DAILY_RATIO_SECOND:
					dismissProgressDialog();
					content.dailyView.addzhichichengdulist();
					break;
				case Constant.HTTP_TYPE.DAILY_RATIO_FIFTH:
					dismissProgressDialog();
					content.dailyView.addkehuxishulist();
					break;
				case Constant.HTTP_TYPE.GROUP_LIST:
					dismissProgressDialog();
					// In the four group cases the view is updated before the response code is
					// checked, so the update runs even when the login dialog is then shown.
					content.contactsView.refreshGroupList();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					}
					break;
				case Constant.HTTP_TYPE.GROUP_CREATE:
					dismissProgressDialog();
					content.contactsView.groupCreateSuccess();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					}
					break;
				case Constant.HTTP_TYPE.GROUP_UPDATE:
					dismissProgressDialog();
					content.contactsView.groupUpdateSuccess();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					}
					break;
				case Constant.HTTP_TYPE.GROUP_DELETE:
					dismissProgressDialog();
					content.contactsView.groupDeleteSuccess();
					if (DataHandle.getIns().getCode().equals("1000")) {
						DialogUtil.initLogin(SlidingActivity.this);
						return;
					}
					break;
				}
				// Reached only by cases that end with break; the early returns above skip it.
				super.handleMessage(msg);
			}
			
		};
	}
	
	/**
	 * Description:请求成功
	 */
	@Override
	public void onReqSuc(int interfaceId) {
		LogUtil.i("onReqSuc");
		// The interface id becomes the message's what, which is how each successful request
		// reaches its own case in the handler.
		sendHandlerMessage(interfaceId, null);
	}
	/**
	 * Description:请求失败
	 */
	@Override
	public void onReqFail(int interfaceId) {
		LogUtil.i("onReqFail");
		// Failures all go to one case, carrying the interface id as obj.
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, interfaceId);
	}
	/**
	 * Description:请求超时
	 */
	@Override
	public void onTimeOut() {
		LogUtil.i("onTimeOut");
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
	}
	/**
	 * Description:发送请求
	 */
	@Override
	public void sendReq() {
		LogUtil.i("sendReq");
		// Shows the progress dialog through the handler before the request runs; the result cases
		// dismiss it again.
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
	}

}
