/*
 * Shows a paged list of applications, lets the user create or edit their own, and lets role "1"
 * review others' applications from a second tab. Taps and list gestures call AYTRequestUtil with
 * this activity as the ResponseCallback. The callbacks post message codes to a Handler, and its
 * switch dismisses the progress dialog, checks DataHandle's result code and updates the screen.
 * List pages are copied from the ApplyLogic caches into the adapter's list. The isSelLeft tab flag
 * decides which page counter, filter fields and request the shared methods use, and index
 * remembers the tapped row so a later response can patch it.
 */
package com.sl.aiyetuan;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sl.aiyetuan.adapter.ApplyAdapter;
import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.db.SQLiteDataBaseManager;
import com.sl.aiyetuan.entity.ApplyEntity;
import com.sl.aiyetuan.entity.UserInfo;
import com.sl.aiyetuan.httpUtil.AYTRequestUtil;
import com.sl.aiyetuan.listener.ResponseCallback;
import com.sl.aiyetuan.logic.ApplyLogic;
import com.sl.aiyetuan.logic.DataHandle;
import com.sl.aiyetuan.pull.PullToRefreshBase;
import com.sl.aiyetuan.pull.PullToRefreshListView;
import com.sl.aiyetuan.util.DialogUtil;
import com.sl.aiyetuan.util.LayoutUtil;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.util.MyAnimationUtil;
import com.sl.aiyetuan.util.MySharedPreferences;
import com.sl.aiyetuan.util.StringUtil;
import com.sl.aiyetuan.view.DialogBulder;
import com.sl.aiyetuan.view.ScrollForeverTextView;

import java.util.ArrayList;
import java.util.List;

public class ApplyActivity extends BaseActivity implements ResponseCallback, View.OnClickListener{
		/**
		 * Created in initData and only used there to load the stored user.
		 */
		private SQLiteDataBaseManager manager;
		private ScrollForeverTextView title;
		private Button btnLeft, btnRight, btnN, btnY, btnSearch;
		private TextView etName, etType,txtType1, etState, txtType;
		private TextView txtLeft, txtRight;
		private LinearLayout checkView, auditView, adviceView;
		private View view1;
		private PullToRefreshListView pull;
		private ListView listview;
		private ScrollView addView;
		private ApplyAdapter adapter;
		private ApplyEntity info;
		private TextView txtFrom;
		private EditText etAdvice, etContent;
  
		
		/**
		 * Static so the static sendHandlerMessage can reach the live instance; ownHandler keeps
		 * this instance's handler so onDestroy can pass both to release.
		 */
		private static Handler handler;
		private Handler ownHandler;
		private UserInfo userInfo = new UserInfo();
		/**
		 * Unsuffixed fields drive role "2" and role "1"'s right tab; the underscore fields and
		 * ywyId hold the left tab's search filters.
		 */
		private String applyTypeId, isDeal, applyTypeId_, isDeal_, ywyId;
		/**
		 * index is a position into list (header already subtracted) recorded by a tap or delete so
		 * the matching response handler knows which row to patch.
		 */
		private int pageNum = 1, pageNum_ = 1, index;
		/**
		 * isNew picks add versus modify in doNew; isSure records which review button was pressed
		 * so the response can write state "1" or "0".
		 */
		private boolean isSelLeft = true, isNew = true, isSure;
		/**
		 * Shared with the adapter; refresh clears and refills it in place so the adapter keeps the
		 * same reference.
		 */
		private List<ApplyEntity> list = new ArrayList<ApplyEntity>();
		
		@Override
		protected void initComp() {
			// Views must exist before initHandler and initData, which touch listview, adapter and
			// the tab views.
			setContentView(R.layout.apply_view);
			initView();
			initHandler();
		}
		
		@Override
		protected void initData() {	
			manager = new SQLiteDataBaseManager(this);
			userInfo = manager.getUserInfo();
			
			title.setText(R.string.apply);
			btnLeft.setVisibility(View.VISIBLE);
			btnRight.setText(R.string.shenbao);
			// Role "1" starts on the left tab with the search header; every other role loses the
			// header, gets the adapter in right-tab mode and sees the new-application button.
			if(userInfo.getRole().equals("1")){
				checkView.setVisibility(View.VISIBLE);
				txtLeft.setText(R.string.shenheshenbao);
				txtRight.setText(R.string.wodeshenbao);
				btnRight.setVisibility(View.GONE);
			}else{
				btnRight.setVisibility(View.VISIBLE);
				checkView.setVisibility(View.GONE);
				listview.removeHeaderView(view1);
				adapter.setSelLeft(false);
				adapter.setShenhe(false);
				adapter.notifyDataSetChanged();
			}
			// Type list is requested only when the cache is null or empty, so the pickers and
			// getApplyTypeNameById can use it.
			if(ApplyLogic.getIns().getTypeList() == null || 
					ApplyLogic.getIns().getTypeList().size() == 0)
				AYTRequestUtil.getIns().reqApplyTypeList(userInfo.getBusinessId(), false, this);
			// isSelLeft starts true, so role "1" first loads the left-tab list at page 1 and role
			// "2" loads its own list.
			reqList();
			
			DataHandle.getIns().addActivity(this);
			MySharedPreferences.setApplyActivity(true);
		}
		
		@Override
		protected void onDestroy() {
			// Cleared before the handler is released, undoing the flag set at the end of initData.
			MySharedPreferences.setApplyActivity(false);
			handler = release(handler, ownHandler);
			super.onDestroy();
		}
		
		private void initView() {
			title = (ScrollForeverTextView) findViewById(R.id.txtTitle);
			btnLeft = (Button) findViewById(R.id.btnLeft);
			btnRight = (Button) findViewById(R.id.btnRight);
			btnLeft.setOnClickListener(this);
			btnRight.setOnClickListener(this);
			
			checkView = (LinearLayout) findViewById(R.id.check_layout2);
			checkView.setOnClickListener(this);
			
			txtLeft = (TextView) findViewById(R.id.top_text_bar21);
			txtRight = (TextView) findViewById(R.id.top_text_bar22);
			txtLeft.setOnClickListener(this);
			txtRight.setOnClickListener(this);
			txtLeft.setPadding(15, 15, 15, 15);
			txtRight.setPadding(15, 15, 15, 15);
			
			addView = (ScrollView) findViewById(R.id.addView);
			addView.setOnClickListener(this);
			txtType = (TextView) findViewById(R.id.txtType);
			txtType.setOnClickListener(this);
			etContent = (EditText) findViewById(R.id.etContent);
			
			adviceView = (LinearLayout) findViewById(R.id.view3);
			txtFrom = (TextView) findViewById(R.id.txtFrom);
			etAdvice = (EditText) findViewById(R.id.etAdvice);
			auditView = (LinearLayout) findViewById(R.id.auditView);
			btnY = (Button) findViewById(R.id.btnY);
			btnN = (Button) findViewById(R.id.btnN);
			btnY.setOnClickListener(this);
			btnN.setOnClickListener(this);
			
			// Inflated once and added or removed as the tabs switch, so the list's header count
			// tells item clicks whether to offset positions.
			view1 = LayoutInflater.from(this).inflate(R.layout.include_search1_apply, null);
			etName = (TextView) view1.findViewById(R.id.etName);
			txtType1 = (TextView) view1.findViewById(R.id.txtType);
			etType = (TextView) view1.findViewById(R.id.etType);
			etState = (TextView) view1.findViewById(R.id.etState);
			btnSearch = (Button) view1.findViewById(R.id.btnSearch);
			etName.setOnClickListener(this);
			etType.setOnClickListener(this);
			etState.setOnClickListener(this);
			btnSearch.setOnClickListener(this);
			txtType1.setText(R.string.leixing_apply);
			etType.setHint(R.string.leixing_apply_);
			
			pull = (PullToRefreshListView) findViewById(R.id.applyList);
			listview = pull.getRefreshableView();
			// Header is attached before setAdapter; initData removes it again for roles other than
			// "1".
			listview.addHeaderView(view1);
			adapter = new ApplyAdapter(ApplyActivity.this, list);
			adapter.setSelLeft(true);
			listview.setAdapter(adapter);
			listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				@Override
				public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
						final int position, long arg3) {
					// Deleting is offered only where the header is absent, so position maps
					// straight into list; returning true consumes the long press so no item click
					// follows.
					if(userInfo.getRole().equals("2") || !isSelLeft){
					DialogUtil.showMsg(ApplyActivity.this, "提示", 
							"确定要删除该条申请信息吗？",
							new DialogBulder.OnDialogButtonClickListener() {
								@Override
								public void onDialogButtonClick(
										Context context,
										DialogBulder builder, Dialog dialog,
										int id, int which,
										EditText editText) {
									// Stored so the APPLY_DEL handler removes this same row.
									index = position;
									AYTRequestUtil.getIns().reqApplyDelByStaff(list.get(position).getId(), 
											userInfo.getId(), true, ApplyActivity.this);
								}
							}, true);
					}
					return true;
				}
			});
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					isNew = false;
					// With the header present, position 0 is the header, so tapping position 3
					// selects list item 2.
					if(listview.getHeaderViewsCount() == 1){
						info = list.get(position-1);
						index = position-1;
					}else{
						info = list.get(position);
						index = position;
					}
					etContent.setText(info.getContent());
					txtType.setText(StringUtil.getApplyTypeNameById(info.getType()));
					// Only editable modes preload the type id, so saving without repicking sends
					// the existing type.
					if(userInfo.getRole().equals("2") || !isSelLeft)
						applyTypeId = info.getType();
					
					addView.setVisibility(View.VISIBLE);
					MyAnimationUtil.animationRightIn(addView, 500);
					
					// Owner's view: state "-1" is editable with a save button; any other state is
					// read-only and shows the reviewer name and advice.
					if(userInfo.getRole().equals("2") || (userInfo.getRole().equals("1") && !isSelLeft)){
						if(info.getState().equals("-1")){
							btnRight.setVisibility(View.VISIBLE);
							btnRight.setText(R.string.baocun);
							txtType.setEnabled(true);
							etContent.setFocusable(true);
							etContent.setFocusableInTouchMode(true);
							auditView.setVisibility(View.GONE);
							adviceView.setVisibility(View.GONE);
						}else{
							btnRight.setVisibility(View.GONE);
							txtType.setEnabled(false);
							etContent.setFocusable(false);
							etContent.setFocusableInTouchMode(false);
							auditView.setVisibility(View.GONE);
							adviceView.setVisibility(View.VISIBLE);
							txtFrom.setText("(审核人："+info.getDirectorName()+")");
							etAdvice.setText(info.getAdvice());
						}
						etAdvice.setFocusable(false);
						etAdvice.setFocusableInTouchMode(false);
					}else{
						btnRight.setVisibility(View.GONE);
						txtType.setEnabled(false);
						etContent.setFocusable(false);
						etContent.setFocusableInTouchMode(false);
						if(info.getState().equals("-1")){
							auditView.setVisibility(View.VISIBLE);
							adviceView.setVisibility(View.VISIBLE);
							
							etAdvice.setText("");
							txtFrom.setText("");
							etAdvice.setFocusable(true);
							etAdvice.setFocusableInTouchMode(true);
						}else{
							txtFrom.setText("(审核人："+info.getDirectorName()+")");
							
							auditView.setVisibility(View.GONE);
							adviceView.setVisibility(View.VISIBLE);
							etAdvice.setText(info.getAdvice());
							etAdvice.setFocusable(false);
							etAdvice.setFocusableInTouchMode(false);
						}
					}
					// Marks the item read only on role "1"'s left tab, where the header is always
					// present, so position-1 matches index.
					if(userInfo.getRole().equals("1") && isSelLeft)
						reqRead(list.get(position-1).getId());
				}
			});
			pull.setOnHeaderRefreshListener(new PullToRefreshBase.OnHeaderRefreshListener() {
				@Override
				public void onRefresh() {
					// Pull-down resets page and filters for the current mode only; left-tab resets
					// also clear the visible search fields.
					if(userInfo.getRole().equals("2") || (userInfo.getRole().equals("1") && !isSelLeft)){
						pageNum = 1;
						applyTypeId = "";
						isDeal = "";
					}else{
						pageNum_ = 1;
						applyTypeId_ = "";
						isDeal_ = "";
						ywyId = "";
						etName.setText("");
						etType.setText("");
						etState.setText("");
					}
					reqList();
					// Completes the pull immediately after sending; refresh calls
					// onRefreshComplete again when data arrives.
					pull.onRefreshComplete();
				}
			});
			pull.setOnFooterRefreshListener(new PullToRefreshBase.OnFooterRefreshListener() {
				@Override
				public void onRefresh() {
					LogUtil.i("=totalPage="+((list != null && list.size() != 0) ? "" + list.get(0).getTotalPage() : "null")+"=pageNum_="+pageNum_+"=pageNum="+pageNum);
					// Each ternary guards one mode and is true for the others, so the active page
					// counter is compared with totalPage of the first item: totalPage 3 and
					// pageNum 2 loads page 3, while pageNum 3 shows the no-more-data toast.
					if(list != null && list.size() != 0 && 
						(userInfo.getRole().equals("2") ? list.get(0).getTotalPage() > pageNum : true) && 
							(userInfo.getRole().equals("1") && isSelLeft ? list.get(0).getTotalPage() > pageNum_ : true) && 
								(userInfo.getRole().equals("1") && !isSelLeft ? list.get(0).getTotalPage() > pageNum : true)){
						if(userInfo.getRole().equals("2"))
							pageNum++;
						else if(isSelLeft)
							pageNum_++;
						else
							pageNum++;
						reqList();
					}else
						LayoutUtil.toast(R.string.meiyougengduoshuju);
					pull.onRefreshComplete();
				}
			});
		}

		/**
		 * Three modes: role "2" and role "1"'s right tab both use the staff request with the
		 * unsuffixed fields but different last arguments; the left tab uses the director request
		 * with the underscore filters and ywyId.
		 */
		private void reqList(){
			if(userInfo.getRole().equals("2"))
				AYTRequestUtil.getIns().reqApplyListByStaff(userInfo.getId(), 
						userInfo.getBusinessId(), applyTypeId, isDeal, pageNum, true, this, "2");
			else if(isSelLeft)
				AYTRequestUtil.getIns().reqApplyListByDirector(userInfo.getId(), ywyId, 
						userInfo.getBusinessId(), applyTypeId_, isDeal_, pageNum_, true, this, "2");
			else
				AYTRequestUtil.getIns().reqApplyListByStaff(userInfo.getId(), 
						userInfo.getBusinessId(), applyTypeId, isDeal, pageNum, true, this, "1");
		}
		
		private void reqRead(String applyId){
			AYTRequestUtil.getIns().reqApplyRead(userInfo.getId(), applyId, true, this);
		}
		
		/**
		 * Reject ("0") requires advice text, approve ("1") does not; info is the item opened by
		 * the last tap.
		 */
		private void reqCheck(String isDeal){
			if(isDeal.equals("0") && StringUtil.isStringEmpty(etAdvice.getText().toString()))
				LayoutUtil.toast("请填写主管意见");
			else AYTRequestUtil.getIns().reqApplyModifyByDirector(info.getId(), userInfo.getId(), 
					etAdvice.getText().toString(), isDeal, true, this);
		}
		
		/**
		 * Role "2" and the left tab read getApplyList, the right tab reads getApplyList_staff; the
		 * whole cached list replaces the shown one.
		 */
		public void refresh(){
			list.clear();
			if(userInfo.getRole().equals("2"))
				list.addAll(ApplyLogic.getIns().getApplyList());
			else if(isSelLeft)
				list.addAll(ApplyLogic.getIns().getApplyList());
			else
				list.addAll(ApplyLogic.getIns().getApplyList_staff());
			adapter.notifyDataSetChanged();
			pull.onRefreshComplete();
		}
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnLeft:
				doBack();
				break;
			case R.id.btnRight:
				doNew();
				break;
			case R.id.top_text_bar21:
				// Acts only on an actual tab change: restores the header and left-tab adapter
				// mode, then shows the cached list or requests it when the cache is null or empty.
				if(!isSelLeft){
					isSelLeft = true;
					txtLeft.setBackgroundResource(R.drawable.check_11);
					txtRight.setBackgroundResource(R.drawable.check_22);
					txtLeft.setTextColor(getResources().getInteger(R.color.white));
					txtRight.setTextColor(getResources().getInteger(R.color.blue));
					txtLeft.setPadding(15, 15, 15, 15);
					txtRight.setPadding(15, 15, 15, 15);
					
					btnRight.setVisibility(View.GONE);
					listview.addHeaderView(view1);
					adapter.setSelLeft(true);
					adapter.setShenhe(true);
					adapter.notifyDataSetChanged();
					if(ApplyLogic.getIns().getApplyList() == null || 
							ApplyLogic.getIns().getApplyList().size() == 0)
						reqList();
					else
						refresh();
				}
				break;
			case R.id.top_text_bar22:
				// Mirror of the left-tab switch: removes the header, shows the new button, and
				// uses the staff cache or requests it.
				if(isSelLeft){
					isSelLeft = false;
					txtLeft.setBackgroundResource(R.drawable.check_12);
					txtRight.setBackgroundResource(R.drawable.check_21);
					txtLeft.setTextColor(getResources().getInteger(R.color.blue));
					txtRight.setTextColor(getResources().getInteger(R.color.white));
					txtLeft.setPadding(15, 15, 15, 15);
					txtRight.setPadding(15, 15, 15, 15);
					
					btnRight.setVisibility(View.VISIBLE);
					listview.removeHeaderView(view1);
					adapter.setSelLeft(false);
					adapter.setShenhe(false);
					adapter.notifyDataSetChanged();
					if(ApplyLogic.getIns().getApplyList_staff() == null || 
							ApplyLogic.getIns().getApplyList_staff().size() == 0)
						reqList();
					else
						refresh();
				}
				break;
			case R.id.etName:
				etName.setText("");
				// Name text is cleared first, but with no user list nothing opens and ywyId keeps
				// its previous value.
				if(ApplyLogic.getIns().getUserList() == null || 
						ApplyLogic.getIns().getUserList().size() == 0){}
				else{
					int size = ApplyLogic.getIns().getUserList().size();
					final String[] arr = new String[size];
					for(int i = 0; i < arr.length; i++)
						arr[i] = ApplyLogic.getIns().getUserList().get(i).getName();
					DialogBulder builder = new DialogBulder(this, true);
					builder.setTitle(getResources().getString(R.string.xingming_));
					builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {
						@Override
						public void onDialogItemClick(Context context, DialogBulder builder, Dialog dialog, int position) {
							etName.setText(arr[position]);
							ywyId = ApplyLogic.getIns().getUserList().get(position).getId();
						}
					});
					builder.setButtons("取  消", "", null);
					builder.create();
					builder.show();
				}
				break;
			case R.id.etType:
			case R.id.txtType:
				etType.setText("");
				txtType.setText("");
				// One picker serves both the search header and the form; both texts are cleared,
				// and the pick goes to the form when it is visible, otherwise to the search
				// filter. A null type list just leaves both fields empty.
				if(ApplyLogic.getIns().getTypeList() != null){
					int size = ApplyLogic.getIns().getTypeList().size();
					final String[] arr = new String[size];
					for(int i = 0; i < size; i++)
						arr[i] = ApplyLogic.getIns().getTypeList().get(i).getTypeName();
					DialogBulder builder = new DialogBulder(this, true);
					builder.setTitle(getResources().getString(R.string.leibie_));
					builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {
						@Override
						public void onDialogItemClick(Context context, DialogBulder builder,
								Dialog dialog, int position) {
							if(addView.getVisibility() == View.VISIBLE){
								txtType.setText(arr[position]);
								applyTypeId =  ApplyLogic.getIns().getTypeList().get(position).getId();
							}else{
								etType.setText(arr[position]);
								applyTypeId_ =  ApplyLogic.getIns().getTypeList().get(position).getId();
							}
						}
					});
					builder.setButtons("取  消", "", null);
					builder.create();
					builder.show();
				}
				break;
			case R.id.etState:
				final DialogBulder builder = new DialogBulder(this, true);
				builder.setTitle(R.string.zhuangtai_);
				final String[] arr1 = getResources().getStringArray(R.array.state_apply);
				builder.setItems(arr1, new DialogBulder.OnDialogItemClickListener() {
					@Override
					public void onDialogItemClick(Context context, DialogBulder builder, Dialog dialog, int position) {
						etState.setText(arr1[position]);
						// Positions 0 to 3 map to "", "-1", "1" and "0"; any further entry leaves
						// isDeal_ unchanged.
						if(position == 0)
							isDeal_ = "";
						else if(position == 1)
							isDeal_ = "-1";
						else if(position == 2)
							isDeal_ = "1";
						else if(position == 3)
							isDeal_ = "0";
					}
				});
				builder.setButtons("取  消", "", null);
				builder.create();
				builder.show();
				break;
			case R.id.btnSearch:
				// Search restarts the left tab at page 1 with whatever filters are currently set.
				pageNum_ = 1;
				reqList();
				break;
			case R.id.btnN:
				// isSure is set before the request so the response handler writes the matching
				// state.
				isSure = false;
				reqCheck("0");
				break;
			case R.id.btnY:
				isSure = true;
				reqCheck("1");
				break;		
			}
		}
		
		/**
		 * Closing the form resets its fields and restores the new button for the current mode;
		 * only when the form is hidden does back leave the activity.
		 */
		private void doBack(){
			LayoutUtil.hideSoftInputBoard(ApplyActivity.this, addView);
			if(addView.getVisibility() == View.VISIBLE){
				MyAnimationUtil.animationRightOut(addView, 350);
				btnRight.setText(R.string.shenbao);
				txtType.setText("");
				applyTypeId = "";
				etContent.setText("");
				etAdvice.setText("");
				if(userInfo.getRole().equals("2") || !isSelLeft)
					btnRight.setVisibility(View.VISIBLE);
				else
					btnRight.setVisibility(View.GONE);
			}else{
				ApplyActivity.this.finish();
			}
		}
		
		@Override
		public void onBackPressed() {
			if(addView.getVisibility() == View.VISIBLE){
				MyAnimationUtil.animationRightOut(addView, 350);
				btnRight.setText(R.string.shenbao);
				txtType.setText("");
				applyTypeId = "";
				etContent.setText("");
				etAdvice.setText("");
				if(userInfo.getRole().equals("2") || !isSelLeft)
					btnRight.setVisibility(View.VISIBLE);
				else
					btnRight.setVisibility(View.GONE);
			}else{
				super.onBackPressed();
			}
		}
		
		/**
		 * First press opens a blank form in add mode and turns the button into save; a press while
		 * the form is open sends add or, after an item tap set isNew false, modify for info.
		 */
		private void doNew(){
			if(addView.getVisibility() == View.VISIBLE){
				if(isNew)
					AYTRequestUtil.getIns().reqApplyAdd(userInfo.getBusinessId(), userInfo.getId(), 
							applyTypeId, etContent.getText().toString(), 
							true, this);
				else
					AYTRequestUtil.getIns().reqApplyModifyByStaff(info.getId(), userInfo.getId(), 
							applyTypeId, etContent.getText().toString(), 
							true, this);
			}else{
				isNew = true;
				addView.setVisibility(View.VISIBLE);
				MyAnimationUtil.animationRightIn(addView, 500);
				auditView.setVisibility(View.GONE);
				btnRight.setText(R.string.baocun);
				btnRight.setVisibility(View.VISIBLE);
				
				auditView.setVisibility(View.GONE);
				adviceView.setVisibility(View.GONE);
				txtType.setEnabled(true);
				etContent.setFocusable(true);
				etContent.setFocusableInTouchMode(true);
			}
		}
		
		/**
		 * Messages are dropped when no handler is registered; posting moves handling onto the
		 * thread the handler was created on.
		 */
		public static void sendHandlerMessage(int i, Object obj){
			if(handler == null)
				return;
			
			Message m = handler.obtainMessage(i, obj);
			handler.sendMessage(m);
		}
		
		private void initHandler(){
			// Created without a Looper argument, so it binds to the thread running initComp.
			handler = ownHandler = new Handler() {
	            @Override
	            public void handleMessage(Message msg) {  
	            	switch(msg.what){
	            	// request sent
	            	case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
	            		if(!isFinishing())
	        				showProgressDialog(getString(R.string.zhengzaifasongqingqiu));
	        			LogUtil.i("=MSG_SEND_REQUEST=");
	        			break;
	        		// request failed
	        		case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
	        			dismissProgressDialog();
	        			LayoutUtil.toast(DataHandle.getIns().getMsg());
	        			LogUtil.i("=MSG_REQ_FAIL=");
	        			break;
	        		// request timed out
	        		case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
	        			dismissProgressDialog();
	        			LayoutUtil.toast(R.string.qingqiuchaoshi);
	        			LogUtil.i("=MSG_REQ_TIMEOUT=");
	        			break;
	            	case Constant.PAGE_CHANGED.GET_NEW_MSG:
	        			Bundle bundle = (Bundle) msg.obj;
						if(bundle != null)
							DialogUtil.showMsg(ApplyActivity.this, 
									StringUtil.isStringEmpty(bundle.getString("Title")) ? 
											"" : bundle.getString("Title"), 
											StringUtil.isStringEmpty(bundle.getString("Message")) ? 
													"" : bundle.getString("Message"), null, false);
						break;	
	            	case Constant.HTTP_TYPE.APPLY_TYPE_LIST:
	            		// Code "1000" opens the login dialog and returns early, skipping
	            		// super.handleMessage; this check repeats in every response case.
	            		if(DataHandle.getIns().getCode().equals("1000")){
	            			DialogUtil.initLogin(ApplyActivity.this);
	            			return;
	            		}
            			break;
	            		
	            	case Constant.HTTP_TYPE.APPLY_LIST_BY_STAFF:
	            		dismissProgressDialog();
	            		if(DataHandle.getIns().getCode().equals("1000")){
	            			DialogUtil.initLogin(ApplyActivity.this);
	            			return;
	            		}
	            		refresh();
	            		break;
	            		
	            	case Constant.HTTP_TYPE.APPLY_ADD:
	            		dismissProgressDialog();
	            		if(DataHandle.getIns().getCode().equals("1000")){
	            			DialogUtil.initLogin(ApplyActivity.this);
	            			return;
	            		}
	            		// After adding, the unsuffixed filters and page reset and page 1 is
	            		// reloaded before the form closes.
	            		etType.setText("");
	            		etContent.setText("");
	            		applyTypeId = "";
	            		isDeal = "";
	            		pageNum = 1;
	            		reqList();
	            		doBack();
	            		break;
	            		
	            	case Constant.HTTP_TYPE.APPLY_MODIFY_BY_STAFF:
	            		dismissProgressDialog();
	            		if(DataHandle.getIns().getCode().equals("1000")){
	            			DialogUtil.initLogin(ApplyActivity.this);
	            			return;
	            		}
	            		// Patches the item locally instead of refetching; must run before doBack,
	            		// which clears applyTypeId and etContent.
	            		info.setType(applyTypeId);
	            		info.setContent(etContent.getText().toString());
	            		adapter.notifyDataSetChanged();
	            		doBack();
	            		break;
	            		
	            	case Constant.HTTP_TYPE.APPLY_LIST_BY_DIRECTOR:
	            		dismissProgressDialog();
	            		if(DataHandle.getIns().getCode().equals("1000")){
	            			DialogUtil.initLogin(ApplyActivity.this);
	            			return;
	            		}
	            		refresh();
	            		break;
	            		
	            	case Constant.HTTP_TYPE.APPLY_MODIFY_BY_DIRECTOR:
	            		dismissProgressDialog();
	            		if(DataHandle.getIns().getCode().equals("1000")){
	            			DialogUtil.initLogin(ApplyActivity.this);
	            			return;
	            		}
	            		// Writes the review result into the row at index before doBack clears
	            		// etAdvice; reply time is the device's current time.
	            		list.get(index).setState(isSure ? "1" : "0");
	            		list.get(index).setAdvice(etAdvice.getText().toString());
	            		list.get(index).setReplyTime(StringUtil.getNowTime2().toString());
	            		adapter.notifyDataSetChanged();
	            		doBack();
	            		break;
	            		
	            	case Constant.HTTP_TYPE.APPLY_DEL:
	            		dismissProgressDialog();
	            		if(DataHandle.getIns().getCode().equals("1000")){
	            			DialogUtil.initLogin(ApplyActivity.this);
	            			return;
	            		}
	            		// Removes the row recorded when the delete was confirmed.
	            		list.remove(index);
	            		adapter.notifyDataSetChanged();
            			break;
            			
	            	case Constant.HTTP_TYPE.APPLY_READ:
	            		dismissProgressDialog();
	            		if(DataHandle.getIns().getCode().equals("1000")){
	            			DialogUtil.initLogin(ApplyActivity.this);
	            			return;
	            		}
	            		// Relies on index set by the item tap that sent the read request.
	            		list.get(index).setRead(true);
	            		adapter.notifyDataSetChanged();
	            		break;
	            	}
	                super.handleMessage(msg);
	            }     
	        };
		}
		
		@Override
		public void onReqSuc(int type) {
			// Success passes only the type; the handler reads results from DataHandle and
			// ApplyLogic.
			sendHandlerMessage(type, null);
		}

		@Override
		public void onReqFail(int type) {
			// The failed type rides along as obj, but the handler only shows DataHandle's message.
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
