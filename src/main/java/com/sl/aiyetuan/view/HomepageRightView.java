/*
 * Hosts the right-hand page: a five-cell bottom bar swaps which child view is visible, slides a
 * cursor image under the chosen cell, and puts the account cell behind a password overlay. The
 * constructor reads the user record from the local database before inflating. initView uses the
 * record's role to pick labels, and its open flags later gate two cells. currIndex records where
 * the cursor rests; onClick switches views, calls initData on the newly shown view, then calls
 * refreshImg, which animates from currIndex to the new cell and updates currIndex. A first-login
 * hint covers the page until it is touched.
 */
package com.sl.aiyetuan.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sl.aiyetuan.R;
import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.db.SQLiteDataBaseManager;
import com.sl.aiyetuan.entity.UserInfo;
import com.sl.aiyetuan.logic.DataHandle;
import com.sl.aiyetuan.util.DialogUtil;
import com.sl.aiyetuan.util.LayoutUtil;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.util.MySharedPreferences;

public class HomepageRightView extends RelativeLayout implements
		View.OnClickListener {
	private int bmpW;// 动画图片宽度
	private RelativeLayout hintView = null;
	private int offset = 0;// 动画图片偏移量
	private int currIndex = 0;// 当前页卡编号
	private ImageView cursor;// 动画图片
	private TextView text3_ = null;
	private TextView text4_ = null;
	public LinearLayout bottomView = null;
	private LinearLayout layoutInfo = null;
	private LinearLayout layoutOrder = null;
	private LinearLayout layoutDaily = null;
	private LinearLayout layoutAccount = null;
	private LinearLayout layoutContacts = null;
	public InfoView infoView = null;
	public OrderView orderView = null;
	public PlanView planView = null;
	public DailyView dailyView = null;
	public AccountView accountView = null;
	public ContactsView contactsView = null;
	private UserInfo userInfo = null;
	/**
	 * Cell asked for by the latest click. The order cell sets it to 1 even when blocked, and the
	 * account cell changes it only when it really switches, so it may differ from currIndex.
	 */
	private int index = 0;

	// 登录authoView
	private RelativeLayout loginLayout = null;
	private TextView txtIsVisitor = null;
	private EditText etPwd = null;
	private Button btnSure_login = null;
	private Button btnCancel_login = null;

	/**
	 * Local database access, used both for the user record at construction and for the stored
	 * passwords checked by the overlay.
	 */
	private SQLiteDataBaseManager manager;

	public HomepageRightView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The user record is read before initView because initView reads its role and onClick
		// reads its open flags.
		manager = new SQLiteDataBaseManager(getContext());
		userInfo = manager.getUserInfo();

		// Inflating into this view must come before initView, whose findViewById lookups search
		// the inflated children.
		LayoutInflater.from(context).inflate(R.layout.view_right, this);

		initView();
		initImageView();
	}

	private void initView() {
		hintView = (RelativeLayout) findViewById(R.id.hintView);
		// Returning true consumes every touch on the hint, so nothing beneath it reacts. The first
		// press clears the stored first-login flag and hides the hint, so it does not come back on
		// later launches.
		hintView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					MySharedPreferences.setFirstLogin(false);
					hintView.setVisibility(View.GONE);
					break;
				default:
					break;
				}
				return true;
			}
		});
		bottomView = (LinearLayout) findViewById(R.id.linearLayout1);

		layoutInfo = (LinearLayout) findViewById(R.id.layoutInfo);
		layoutOrder = (LinearLayout) findViewById(R.id.layoutOrder);
		layoutDaily = (LinearLayout) findViewById(R.id.layoutDaily);
		layoutAccount = (LinearLayout) findViewById(R.id.layoutAccount);
		layoutContacts = (LinearLayout) findViewById(R.id.layoutContacts);
		layoutInfo.setOnClickListener(this);
		layoutOrder.setOnClickListener(this);
		layoutDaily.setOnClickListener(this);
		layoutAccount.setOnClickListener(this);
		layoutContacts.setOnClickListener(this);

		text3_ = (TextView) findViewById(R.id.text3_);
		text4_ = (TextView) findViewById(R.id.text4_);
		// Role "1" gets one pair of labels for the third and fourth cells, and any other role gets
		// the other pair.
		if (userInfo.getRole().equals("1")) {
			text3_.setText(R.string.charibao);
			text4_.setText(R.string.chazhangmu);
		} else {
			text3_.setText(R.string.xieribao);
			text4_.setText(R.string.jizhangmu);
		}

		infoView = (InfoView) findViewById(R.id.infoView);
		orderView = (OrderView) findViewById(R.id.orderView);
		dailyView = (DailyView) findViewById(R.id.dailyView);
		planView = (PlanView) findViewById(R.id.planView);
		contactsView = (ContactsView) findViewById(R.id.contactsView);
		accountView = (AccountView) findViewById(R.id.accountView);

		// Only infoView starts visible and loaded, matching currIndex 0 and the cursor start set
		// in initImageView. planView is looked up but never toggled in this class.
		orderView.setVisibility(View.GONE);
		dailyView.setVisibility(View.GONE);
		accountView.setVisibility(View.GONE);
		contactsView.setVisibility(View.GONE);
		infoView.initData();
		bottomView.setVisibility(View.VISIBLE);
		infoView.setVisibility(View.VISIBLE);

		// The hint shows only while the stored first-login flag is still true.
		if (MySharedPreferences.getFirstLogin()) {
			hintView.setVisibility(View.VISIBLE);
		}

		// Giving the overlay a click listener makes it consume taps. Its id matches no case in
		// onClick, so taps on its background do nothing and never reach the page behind it.
		loginLayout = (RelativeLayout) findViewById(R.id.loginView_main);
		loginLayout.setOnClickListener(this);
		txtIsVisitor = (TextView) findViewById(R.id.txtIsVisitor_main);
		etPwd = (EditText) findViewById(R.id.etPwd_main);
		btnSure_login = (Button) findViewById(R.id.btnSure_login_main);
		btnCancel_login = (Button) findViewById(R.id.btnCancel_login_main);
		btnSure_login.setOnClickListener(this);
		btnCancel_login.setOnClickListener(this);
	}

	private void initImageView() {
		cursor = (ImageView) findViewById(R.id.cursor);
		bmpW = BitmapFactory.decodeResource(getResources(),
				R.drawable.home_title_bg).getWidth();// 获取图片宽度
		// Example: a 1080-pixel screen gives cells 216 wide. With a 100-pixel image the offset is
		// 58, which centres the cursor in the first cell.
		int bar_W = MySharedPreferences.getScreen_W() / 5;// 导航栏的单个格子的宽度
		offset = (bar_W - bmpW) / 2;// 计算偏移量
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		cursor.setImageMatrix(matrix);// 设置动画初始位置
	}

	@Override
	public void onClick(View v) {
		// Each cell handler shows one child view, hides the other four, reloads the shown view and
		// moves the cursor. A click on the cell that is already current changes nothing.
		switch (v.getId()) {
		case R.id.layoutInfo:
			index = 0;
			if (currIndex != index) {
				infoView.setVisibility(View.VISIBLE);
				orderView.setVisibility(View.GONE);
				dailyView.setVisibility(View.GONE);
				accountView.setVisibility(View.GONE);
				contactsView.setVisibility(View.GONE);
				infoView.initData();
				refreshImg(index);
			}
			break;
		case R.id.layoutOrder:
			index = 1;
			// Open flag "0" blocks the order cell with a message dialog, and the views and cursor
			// stay as they were.
			if (userInfo.getIsOpen_enter().equals("0")) {
				DialogUtil
						.showMsg(
								getContext(),
								"提示",
								getResources().getString(R.string.nindezhanghao),
								null, false);
			} else {
				if (currIndex != index) {
					infoView.setVisibility(View.GONE);
					orderView.setVisibility(View.VISIBLE);
					dailyView.setVisibility(View.GONE);
					accountView.setVisibility(View.GONE);
					contactsView.setVisibility(View.GONE);
					orderView.initData();
					refreshImg(index);
				}
			}
			break;
		case R.id.layoutDaily:
			index = 2;
			if (currIndex != index) {
				infoView.setVisibility(View.GONE);
				orderView.setVisibility(View.GONE);
				dailyView.setVisibility(View.VISIBLE);
				accountView.setVisibility(View.GONE);
				contactsView.setVisibility(View.GONE);
				dailyView.initData();
				refreshImg(index);
			}

			break;
		case R.id.layoutAccount:
			LogUtil.i("===layoutAccount===");
			// The account cell is gated twice: flag "0" blocks it outright, and otherwise the
			// timeout check below chooses between the overlay and a direct switch.
			if (userInfo.getIsOpen_out().equals("0")) {
				DialogUtil
						.showMsg(
								getContext(),
								"提示",
								getResources().getString(R.string.nindezhanghao),
								null, false);
			} else {
				// The account cell asks for the password again once more than CLICK_TIME (300000 ms)
				// has passed since the last recorded time. The overlay is shown and the cell is not
				// switched yet.
				if ((System.currentTimeMillis() - MySharedPreferences
						.getClickTime2()) > Constant.CLICK_TIME) {
					LogUtil.i("1");
					loginLayout.setVisibility(View.VISIBLE);
					// For a visitor, the field is prefilled from the login info held by DataHandle
					// and a notice is shown; other users must type the password.
					if (MySharedPreferences.getIsVisitor()) {
						etPwd.setText(DataHandle.getIns().getLoginInfo()
								.get("pwd"));
						txtIsVisitor.setVisibility(View.VISIBLE);
					}
					LogUtil.i("isshow=" + loginLayout.getVisibility());
				} else {
					LogUtil.i("2");
					// Inside the window, each visit restarts it, so regular use keeps the password
					// from being asked for again.
					MySharedPreferences
							.setClickTime2(System.currentTimeMillis());
					loginLayout.setVisibility(View.GONE);
					index = 3;
					if (currIndex != index) {
						LogUtil.i("3");
						infoView.setVisibility(View.GONE);
						orderView.setVisibility(View.GONE);
						dailyView.setVisibility(View.GONE);
						accountView.setVisibility(View.VISIBLE);
						contactsView.setVisibility(View.GONE);
						accountView.initData();
						refreshImg(index);
					}
				}
			}
			break;
		case R.id.layoutContacts:
			index = 4;
			if (currIndex != index) {
				infoView.setVisibility(View.GONE);
				orderView.setVisibility(View.GONE);
				dailyView.setVisibility(View.GONE);
				accountView.setVisibility(View.GONE);
				contactsView.setVisibility(View.VISIBLE);
				contactsView.initData();
				refreshImg(index);
			}
			break;
		case R.id.btnSure_login_main:
			LogUtil.i("=pwd=");
			String pwd = null;
			// The expected password comes from the stored login of kind "1" for a visitor and "0"
			// otherwise. A null stored value never matches, because String.equals(null) is false.
			if (MySharedPreferences.getIsVisitor()) {
				pwd = manager.getLoginInfo("1").get("password");
			} else {
				pwd = manager.getLoginInfo("0").get("password");
			}
			if (etPwd.getText().toString().equals(pwd) ) {
				LayoutUtil.hideSoftInputBoard(getContext(), loginLayout);
				// A correct entry restarts the timeout window, so the next account click inside it
				// skips the overlay.
				MySharedPreferences.setClickTime2(System.currentTimeMillis());
				loginLayout.setVisibility(View.GONE);
				index = 3;
				if (currIndex != index) {
					infoView.setVisibility(View.GONE);
					orderView.setVisibility(View.GONE);
					dailyView.setVisibility(View.GONE);
					accountView.setVisibility(View.VISIBLE);
					contactsView.setVisibility(View.GONE);
					accountView.initData();
					refreshImg(index);
				}
			} else {
				LayoutUtil.toast("密码输入有误！");
			}
			// The field is cleared on both outcomes, so after a wrong entry the whole password
			// must be typed again.
			etPwd.setText("");
			break;
		case R.id.btnCancel_login_main:
			loginLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * Returns false after closing an open overlay, which tells the caller the back press is used
	 * up; true lets the caller handle it.
	 */
	public boolean doBackPressed() {
		if (loginLayout.getVisibility() == View.VISIBLE) {
			loginLayout.setVisibility(View.GONE);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Moves the cursor from cell currIndex to cell item, one cell width per step, where one cell
	 * is offset*2+bmpW. With the 216-pixel example, going from cell 1 to cell 3 animates from 216
	 * to 648, measured from the matrix start position. Callers must pass an item different from
	 * currIndex, because that pair builds no animation.
	 */
	private void refreshImg(int item) {
		Animation animation = null;
		int one = offset * 2 + bmpW;// 两个相邻页面的偏移量
		int two = one * 2;
		int three = one * 3;
		int four = one * 4;
		Log.i("=change=", currIndex + "");
		switch (item) {
		case 0:
			if (currIndex == 1) {
				animation = new TranslateAnimation(one, 0, 0, 0);
			} else if (currIndex == 2) {
				animation = new TranslateAnimation(two, 0, 0, 0);
			} else if (currIndex == 3) {
				animation = new TranslateAnimation(three, 0, 0, 0);
			} else if (currIndex == 4) {
				animation = new TranslateAnimation(four, 0, 0, 0);
			}
			break;
		case 1:
			if (currIndex == 0) {
				animation = new TranslateAnimation(0, one, 0, 0);
			} else if (currIndex == 2) {
				animation = new TranslateAnimation(two, one, 0, 0);
			} else if (currIndex == 3) {
				animation = new TranslateAnimation(three, one, 0, 0);
			} else if (currIndex == 4) {
				animation = new TranslateAnimation(four, one, 0, 0);
			}
			break;
		case 2:
			if (currIndex == 0) {
				animation = new TranslateAnimation(0, two, 0, 0);
			} else if (currIndex == 1) {
				animation = new TranslateAnimation(one, two, 0, 0);
			} else if (currIndex == 3) {
				animation = new TranslateAnimation(three, two, 0, 0);
			} else if (currIndex == 4) {
				animation = new TranslateAnimation(four, two, 0, 0);
			}
			break;
		case 3:
			if (currIndex == 0) {
				animation = new TranslateAnimation(0, three, 0, 0);
			} else if (currIndex == 1) {
				animation = new TranslateAnimation(one, three, 0, 0);
			} else if (currIndex == 2) {
				animation = new TranslateAnimation(two, three, 0, 0);
			} else if (currIndex == 4) {
				animation = new TranslateAnimation(four, three, 0, 0);
			}
			break;
		case 4:
			if (currIndex == 0) {
				animation = new TranslateAnimation(0, four, 0, 0);
			} else if (currIndex == 1) {
				animation = new TranslateAnimation(one, four, 0, 0);
			} else if (currIndex == 2) {
				animation = new TranslateAnimation(two, four, 0, 0);
			} else if (currIndex == 3) {
				animation = new TranslateAnimation(three, four, 0, 0);
			}
			break;
		}
		// currIndex already names the new cell once the animation starts. setFillAfter keeps the
		// cursor at the end position, which the next call uses as its from value.
		currIndex = item;
		animation.setFillAfter(true);
		animation.setDuration(300);
		cursor.startAnimation(animation);
	}

}
