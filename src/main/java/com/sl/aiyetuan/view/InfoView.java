package com.sl.aiyetuan.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sl.aiyetuan.R;
import com.sl.aiyetuan.SlidingActivity;
import com.sl.aiyetuan.adapter.NoticAdapter;
import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.db.SQLiteDataBaseManager;
import com.sl.aiyetuan.entity.NoticEntity;
import com.sl.aiyetuan.entity.UserInfo;
import com.sl.aiyetuan.httpUtil.AYTRequestUtil;
import com.sl.aiyetuan.logic.InfoLogic;
import com.sl.aiyetuan.pull.PullToRefreshBase;
import com.sl.aiyetuan.pull.PullToRefreshListView;
import com.sl.aiyetuan.util.DialogUtil;
import com.sl.aiyetuan.util.LayoutUtil;
import com.sl.aiyetuan.util.MyAnimationUtil;
import com.sl.aiyetuan.util.MySharedPreferences;
import com.sl.aiyetuan.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：View - 信息（公告、知识库）
 * Three tabs: notices, the public knowledge library and the private one (unlocked once with the
 * login password). Overlays stacked on the lists: notice detail, knowledge detail (web view),
 * post/edit form and the password box; doBack closes the topmost one.
 */
public class InfoView extends RelativeLayout implements View.OnClickListener {
	private ScrollForeverTextView title;
	private Button btnLeft, btnRight;
	private TextView txtLeft, txtCenter, txtRight;
	private TextView txtType;//知识库类别

	private PullToRefreshListView noticPull, knowPull;
	private ListView noticListview, knowListview;
	private NoticAdapter noticAdapter, knowAdapter;
	private List<NoticEntity> noticList = new ArrayList<NoticEntity>();
	private List<NoticEntity> knowList = new ArrayList<NoticEntity>();

	private ScrollView detailView;//公告详情
	private TextView txtDetail;
	private WebView webView;//知识详情
	private View shareView;
	private ScrollView postView;//发布、编辑公告
	private EditText etTitle, etDetail;
	private RadioButton checkYes, checkNo;
	private RelativeLayout loginView;//私有库密码
	private EditText etPwd;

	private SQLiteDataBaseManager manager;
	private UserInfo userInfo;
	/** 0 notices, 1 public library, 2 private library. */
	private int tab = 0;
	private boolean isLogin = false;
	/** The notice or knowledge item opened last; isRead, refresh_modify and sharing act on it. */
	private NoticEntity info = new NoticEntity();
	private int pageNum = 1, pageNum_gg = 1, pageNum_sy = 1;

	public InfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view2, this);

		title = (ScrollForeverTextView) findViewById(R.id.txtTitle);
		btnLeft = (Button) findViewById(R.id.btnLeft);
		btnRight = (Button) findViewById(R.id.btnRight);
		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);

		txtLeft = (TextView) findViewById(R.id.top_text_bar1);
		txtCenter = (TextView) findViewById(R.id.top_text_bar2);
		txtRight = (TextView) findViewById(R.id.top_text_bar3);
		txtLeft.setOnClickListener(this);
		txtCenter.setOnClickListener(this);
		txtRight.setOnClickListener(this);
		txtLeft.setText(R.string.kangonggao);
		txtCenter.setText(R.string.gonggongku);
		txtRight.setText(R.string.siyouku);
		txtType = (TextView) findViewById(R.id.txtType);
		txtType.setOnClickListener(this);

		noticPull = (PullToRefreshListView) findViewById(R.id.noticList);
		noticListview = noticPull.getRefreshableView();
		noticAdapter = new NoticAdapter(getContext(), noticList);
		noticListview.setAdapter(noticAdapter);
		noticListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				info = noticList.get(position);
				showNoticDetail();
				// 2002 then marks the row read (isRead).
				AYTRequestUtil.getIns().reqNoticRead(info.getId(), userInfo.getId(), (SlidingActivity) getContext(), false);
			}
		});
		noticPull.setOnHeaderRefreshListener(new PullToRefreshBase.OnHeaderRefreshListener() {
			@Override
			public void onRefresh() {
				reqList();
				noticPull.onRefreshComplete();
			}
		});
		noticPull.setOnFooterRefreshListener(new PullToRefreshBase.OnFooterRefreshListener() {
			@Override
			public void onRefresh() {
				// The page count is carried by every row; the first row's is used.
				if (noticList.size() != 0 && noticList.get(0).getTotalPage() > pageNum) {
					pageNum++;
					AYTRequestUtil.getIns().reqNoticList(userInfo.getBusinessId(), userInfo.getId(), pageNum, (SlidingActivity) getContext(), true);
				} else {
					LayoutUtil.toast(R.string.meiyougengduoshuju);
				}
				noticPull.onRefreshComplete();
			}
		});

		knowPull = (PullToRefreshListView) findViewById(R.id.knowledgeList);
		knowListview = knowPull.getRefreshableView();
		knowAdapter = new NoticAdapter(getContext(), knowList);
		knowListview.setAdapter(knowAdapter);
		knowListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				info = knowList.get(position);
				if (tab == 1) {
					AYTRequestUtil.getIns().reqKnowledgeDetail_GG(info.getId(), (SlidingActivity) getContext(), true);
				} else {
					AYTRequestUtil.getIns().reqKnowledgeDetail_SY(info.getId(), (SlidingActivity) getContext(), true);
				}
			}
		});
		knowListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
				// Only private items can be deleted; 3007 then reloads the private list.
				if (tab == 2) {
					DialogUtil.showMsg(getContext(), "提示", "是否确定删除该条知识？", new DialogBulder.OnDialogButtonClickListener() {
						@Override
						public void onDialogButtonClick(Context context, DialogBulder bulder, Dialog dialog, int dialogId, int btnType, EditText editText) {
							AYTRequestUtil.getIns().reqKnowledgeDel_SY(knowList.get(position).getId(), (SlidingActivity) getContext(), true);
						}
					}, true);
				}
				return true;
			}
		});
		knowPull.setOnHeaderRefreshListener(new PullToRefreshBase.OnHeaderRefreshListener() {
			@Override
			public void onRefresh() {
				if (tab == 1) {
					// Pull-down drops the type filter before reloading page one.
					txtType.setText("");
					pageNum_gg = 1;
					reqList_GG();
				} else {
					reqList_SY();
				}
				knowPull.onRefreshComplete();
			}
		});
		knowPull.setOnFooterRefreshListener(new PullToRefreshBase.OnFooterRefreshListener() {
			@Override
			public void onRefresh() {
				int page = tab == 1 ? pageNum_gg : pageNum_sy;
				if (knowList.size() != 0 && knowList.get(0).getTotalPage() > page) {
					if (tab == 1) {
						pageNum_gg++;
						reqList_GG();
					} else {
						pageNum_sy++;
						AYTRequestUtil.getIns().reqKnowledgeList_SY(userInfo.getId(), pageNum_sy, (SlidingActivity) getContext(), true);
					}
				} else {
					LayoutUtil.toast(R.string.meiyougengduoshuju);
				}
				knowPull.onRefreshComplete();
			}
		});

		detailView = (ScrollView) findViewById(R.id.detailView);
		txtDetail = (TextView) findViewById(R.id.detail_detail);
		webView = (WebView) findViewById(R.id.webview);
		shareView = findViewById(R.id.include_share);
		findViewById(R.id.imgWB).setOnClickListener(this);
		findViewById(R.id.imgQQWB).setOnClickListener(this);
		findViewById(R.id.imgWX).setOnClickListener(this);
		findViewById(R.id.imgWXcircle).setOnClickListener(this);
		findViewById(R.id.imgShare).setOnClickListener(this);

		postView = (ScrollView) findViewById(R.id.postView);
		etTitle = (EditText) findViewById(R.id.etTitle);
		etDetail = (EditText) findViewById(R.id.etDetail);
		checkYes = (RadioButton) findViewById(R.id.check_yes);
		checkNo = (RadioButton) findViewById(R.id.check_no);
		checkYes.setText("置顶");
		checkNo.setText("不置顶");
		findViewById(R.id.btnPost).setOnClickListener(this);

		loginView = (RelativeLayout) findViewById(R.id.loginView);
		loginView.setOnClickListener(this);
		etPwd = (EditText) findViewById(R.id.etPwd);
		findViewById(R.id.btnSure_login).setOnClickListener(this);
		findViewById(R.id.btnCancel_login).setOnClickListener(this);
	}

	/**
	 * The one-time setup runs only while the title is still empty; later calls (each time the tab
	 * is shown again) keep what is on screen.
	 */
	public void initData() {
		manager = new SQLiteDataBaseManager(getContext());
		userInfo = manager.getUserInfo();
		if (StringUtil.isStringEmpty(title.getText().toString())) {
			// Types are only stored (3001 has no handler case); the type picker reads them later.
			if (InfoLogic.getIns().getTypeList().size() == 0) {
				AYTRequestUtil.getIns().reqKnowledgeType_GG(userInfo.getBusinessId(), (SlidingActivity) getContext(), false);
			}
			// Shows a cached notice list; only an empty cache is requested.
			selTab(0);
			if (InfoLogic.getIns().getNoticList().size() == 0) {
				reqList();
			}
		}
	}

	//公告列表 第一页
	public void reqList() {
		pageNum = 1;
		AYTRequestUtil.getIns().reqNoticList(userInfo.getBusinessId(), userInfo.getId(), pageNum, (SlidingActivity) getContext(), true);
	}

	//公共库列表（按类别）
	private void reqList_GG() {
		AYTRequestUtil.getIns().reqKnowledgeList_GG(userInfo.getBusinessId(),
				StringUtil.getIdByKnowledgeTypeName(txtType.getText().toString()), pageNum_gg, (SlidingActivity) getContext(), true);
	}

	//私有库列表 第一页
	public void reqList_SY() {
		pageNum_sy = 1;
		AYTRequestUtil.getIns().reqKnowledgeList_SY(userInfo.getId(), pageNum_sy, (SlidingActivity) getContext(), true);
	}

	//刷新公告列表
	public void refresh_notic() {
		noticList.clear();
		noticList.addAll(InfoLogic.getIns().getNoticList());
		noticAdapter.notifyDataSetChanged();
		noticPull.onRefreshComplete();
	}

	//刷新知识库列表
	public void refresh() {
		knowList.clear();
		knowList.addAll(tab == 2 ? InfoLogic.getIns().getKnowledgeList_sy() : InfoLogic.getIns().getKnowledgeList());
		knowAdapter.notifyDataSetChanged();
		knowPull.onRefreshComplete();
	}

	//公告已读
	public void isRead() {
		info.setRead(true);
		noticAdapter.notifyDataSetChanged();
	}

	//编辑公告后 更新打开的公告（与列表中是同一对象）
	public void refresh_modify() {
		info.setName(etTitle.getText().toString());
		info.setDetail(etDetail.getText().toString());
		info.setTop(checkYes.isChecked());
		noticAdapter.notifyDataSetChanged();
		txtDetail.setText(getDetailText());
	}

	//知识详情
	public void showWebView() {
		webView.loadDataWithBaseURL(null, InfoLogic.getIns().getDetailInfo(), "text/html", "utf-8", null);
		MyAnimationUtil.animationRightIn(webView, 500);
		shareView.setVisibility(View.VISIBLE);
		title.setText(R.string.zhishixiangqing);
		btnLeft.setText(R.string.back);
		btnLeft.setVisibility(View.VISIBLE);
		btnRight.setVisibility(View.GONE);
		SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.HINT, null);
	}

	private void showNoticDetail() {
		txtDetail.setText(getDetailText());
		detailView.scrollTo(0, 0);
		MyAnimationUtil.animationRightIn(detailView, 500);
		shareView.setVisibility(View.VISIBLE);
		title.setText(R.string.gonggaoxiangqing);
		btnLeft.setText(R.string.back);
		btnLeft.setVisibility(View.VISIBLE);
		// A director may edit only the notices he posted.
		if (userInfo.getRole().equals("1") && userInfo.getId().equals(info.getUserId())) {
			btnRight.setText(R.string.bianji);
			btnRight.setVisibility(View.VISIBLE);
		} else {
			btnRight.setVisibility(View.GONE);
		}
		SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.HINT, null);
	}

	private String getDetailText() {
		return info.getName() + "\n发布日期：" + info.getTime()
				+ (StringUtil.isStringEmpty(info.getPost()) ? "" : "\n发布者：" + info.getPost()) + "\n\n" + info.getDetail();
	}

	/** Title bar and lists of the current tab, with no overlay open. */
	private void showList() {
		title.setText(tab == 0 ? R.string.gonggaoliebiao : R.string.zhishiku);
		btnLeft.setVisibility(View.GONE);
		// Only directors post notices.
		if (tab == 0 && userInfo.getRole().equals("1")) {
			btnRight.setText(R.string.fabu);
			btnRight.setVisibility(View.VISIBLE);
		} else {
			btnRight.setVisibility(View.GONE);
		}
		noticPull.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
		knowPull.setVisibility(tab == 0 ? View.GONE : View.VISIBLE);
		txtType.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
		SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHOW, null);
	}

	private void selTab(int index) {
		tab = index;
		txtLeft.setBackgroundResource(index == 0 ? R.drawable.check_11 : R.drawable.check_12);
		txtCenter.setBackgroundResource(index == 1 ? R.drawable.check_31 : R.drawable.check_32);
		txtRight.setBackgroundResource(index == 2 ? R.drawable.check_21 : R.drawable.check_22);
		txtLeft.setTextColor(index == 0 ? Color.WHITE : getResources().getColor(R.color.blue));
		txtCenter.setTextColor(index == 1 ? Color.WHITE : getResources().getColor(R.color.blue));
		txtRight.setTextColor(index == 2 ? Color.WHITE : getResources().getColor(R.color.blue));
		txtLeft.setPadding(15, 15, 15, 15);
		txtCenter.setPadding(15, 15, 15, 15);
		txtRight.setPadding(15, 15, 15, 15);
		showList();
		// A cached list is shown without a request.
		if (index == 0) {
			refresh_notic();
		} else if (index == 1 && InfoLogic.getIns().getKnowledgeList().size() == 0) {
			pageNum_gg = 1;
			reqList_GG();
		} else if (index == 2 && InfoLogic.getIns().getKnowledgeList_sy().size() == 0) {
			reqList_SY();
		} else {
			refresh();
		}
	}

	/** 发布（isNew）或编辑当前公告 */
	private void showPost(boolean isNew) {
		etTitle.setText(isNew ? "" : info.getName());
		etDetail.setText(isNew ? "" : info.getDetail());
		if (!isNew && info.isTop()) {
			checkYes.setChecked(true);
		} else {
			checkNo.setChecked(true);
		}
		postView.scrollTo(0, 0);
		MyAnimationUtil.animationRightIn(postView, 500);
		shareView.setVisibility(View.GONE);
		title.setText(isNew ? R.string.fabugonggao : R.string.bianjigonggao);
		btnLeft.setText(R.string.back);
		btnLeft.setVisibility(View.VISIBLE);
		btnRight.setVisibility(View.GONE);
		SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.HINT, null);
	}

	private void doPost() {
		if (StringUtil.isStringEmpty(etTitle.getText().toString())) {
			LayoutUtil.toast(R.string.qingshurugonggaobiaoti);
			etTitle.requestFocus();
		} else if (StringUtil.isStringEmpty(etDetail.getText().toString())) {
			LayoutUtil.toast(R.string.qingshurugonggaoneirong);
			etDetail.requestFocus();
		} else if (detailView.getVisibility() != View.VISIBLE) {// 发布；编辑时表单下面是公告详情
			AYTRequestUtil.getIns().reqNoticPost(userInfo.getBusinessId(), userInfo.getId(), etTitle.getText().toString(),
					etDetail.getText().toString(), checkYes.isChecked() ? "1" : "0", (SlidingActivity) getContext(), true);
		} else {
			AYTRequestUtil.getIns().reqNoticEdit(info.getId(), etTitle.getText().toString(),
					etDetail.getText().toString(), checkYes.isChecked() ? "1" : "0", (SlidingActivity) getContext(), true);
		}
	}

	/** Shared through SlidingActivity (101); knowledge items prefer their url, others their chain link. */
	private void share(int type) {
		Bundle b = new Bundle();
		b.putString("title", info.getName());
		b.putString("url", StringUtil.isStringEmpty(info.getUrl()) ? info.getChain() : info.getUrl());
		b.putInt("type", type);
		SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SHARE, b);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnLeft:
			doBack();
			break;
		case R.id.btnRight:
			// Notice list: post; notice detail: edit the open notice.
			showPost(detailView.getVisibility() != View.VISIBLE);
			break;
		case R.id.btnPost:
			doPost();
			break;
		case R.id.top_text_bar1:
			if (tab != 0) {
				selTab(0);
			}
			break;
		case R.id.top_text_bar2:
			if (tab != 1) {
				selTab(1);
			}
			break;
		case R.id.top_text_bar3:
			// The private library asks for the login password once per session.
			if (tab != 2) {
				if (isLogin) {
					selTab(2);
				} else {
					loginView.setVisibility(View.VISIBLE);
				}
			}
			break;
		case R.id.btnSure_login:
			String pwd = manager.getLoginInfo(MySharedPreferences.getIsVisitor() ? "1" : "0").get("password");
			if (etPwd.getText().toString().equals(pwd)) {
				isLogin = true;
				LayoutUtil.hideSoftInputBoard(getContext(), loginView);
				loginView.setVisibility(View.GONE);
				selTab(2);
			} else {
				LayoutUtil.toast("密码输入有误！");
			}
			etPwd.setText("");
			break;
		case R.id.btnCancel_login:
			doBack();
			break;
		case R.id.txtType:
			final int size = InfoLogic.getIns().getTypeList().size();
			final String[] arr = new String[size];
			for (int i = 0; i < size; i++) {
				arr[i] = InfoLogic.getIns().getTypeList().get(i).getName();
			}
			DialogBulder builder = new DialogBulder(getContext(), true);
			builder.setTitle(getResources().getString(R.string.leibie_));
			builder.setItems(arr, new DialogBulder.OnDialogItemClickListener() {
				public void onDialogItemClick(Context context, DialogBulder builder, Dialog dialog, int position) {
					// The list request maps the shown name back to its id.
					txtType.setText(arr[position]);
					pageNum_gg = 1;
					reqList_GG();
				}
			});
			builder.setButtons("取  消", "", null);
			builder.create();
			builder.show();
			break;
		case R.id.imgWB:
			share(1);
			break;
		case R.id.imgQQWB:
			share(2);
			break;
		case R.id.imgWX:
			share(3);
			break;
		case R.id.imgWXcircle:
			share(4);
			break;
		case R.id.imgShare:
			share(0);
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
		LayoutUtil.hideSoftInputBoard(getContext(), this);
		if (loginView.getVisibility() == View.VISIBLE) {
			loginView.setVisibility(View.GONE);
			etPwd.setText("");
		} else if (postView.getVisibility() == View.VISIBLE) {
			MyAnimationUtil.animationRightOut(postView, 350);
			// Editing was opened from the notice detail, which is shown again.
			if (detailView.getVisibility() == View.VISIBLE) {
				shareView.setVisibility(View.VISIBLE);
				title.setText(R.string.gonggaoxiangqing);
				btnRight.setText(R.string.bianji);
				btnRight.setVisibility(View.VISIBLE);
			} else {
				showList();
			}
		} else if (detailView.getVisibility() == View.VISIBLE) {
			MyAnimationUtil.animationRightOut(detailView, 350);
			shareView.setVisibility(View.GONE);
			showList();
		} else if (webView.getVisibility() == View.VISIBLE) {
			MyAnimationUtil.animationRightOut(webView, 350);
			shareView.setVisibility(View.GONE);
			showList();
		} else {
			nothingOpen = true;
		}
		return nothingOpen;
	}

	/**
	 * 返回键：true when nothing was left to close.
	 */
	public boolean doBackPressed() {
		return doBack();
	}
}
