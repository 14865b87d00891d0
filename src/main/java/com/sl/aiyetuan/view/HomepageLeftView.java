/*
 * Side menu panel for the sliding home screen. It inflates its layout, fills a list from the menu
 * string array and maps each row position to an action. Tapping the panel itself sends a
 * SLIDE_RIGHT message through SlidingActivity. Most rows start an activity; row 2 checks a
 * user-info flag first, and row 8 logs out by clearing state and returning to login.
 */
package com.sl.aiyetuan.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.sl.aiyetuan.ApplyActivity;
import com.sl.aiyetuan.CarManagementActivity;
import com.sl.aiyetuan.ChangePwd;
import com.sl.aiyetuan.ContactsActivity;
import com.sl.aiyetuan.Help;
import com.sl.aiyetuan.MessageActivity;
import com.sl.aiyetuan.R;
import com.sl.aiyetuan.SlidingActivity;
import com.sl.aiyetuan.TuisongActivity;
import com.sl.aiyetuan.adapter.MenuAdapter;
import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.db.SQLiteDataBaseManager;
import com.sl.aiyetuan.logic.AccountLogic;
import com.sl.aiyetuan.logic.ApplyLogic;
import com.sl.aiyetuan.logic.CarLogic;
import com.sl.aiyetuan.logic.ContactsLogic;
import com.sl.aiyetuan.logic.DailyLogic;
import com.sl.aiyetuan.logic.InfoLogic;
import com.sl.aiyetuan.logic.PlanLogic;
import com.sl.aiyetuan.util.LayoutUtil;
import com.sl.aiyetuan.util.MySharedPreferences;
import com.sl.aiyetuan.view.Home.LeaveListActivity;
import com.sl.aiyetuan.view.Login.LoginActivity;

public class HomepageLeftView extends RelativeLayout {
	/**
	 * Reused by every row that starts an activity; it holds the most recently started Intent.
	 */
	private Intent intent;
	private ListView listview;
	private MenuAdapter adapter;

	public HomepageLeftView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_left, this);
		setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.SLIDE_RIGHT, null);
			}
		});
		listview = (ListView) findViewById(R.id.menuList);
		adapter = new MenuAdapter(getContext(), getResources().getStringArray(R.array.menu));
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions follow the order of R.array.menu, so reordering that array changes
				// what each row does.
				switch (position) {
				case 0:
					intent = new Intent(getContext(), ApplyActivity.class);
					getContext().startActivity(intent);
					break;
				case 1:
					intent = new Intent(getContext(), LeaveListActivity.class);
					getContext().startActivity(intent);
					break;
				case 2:
					// Opens vehicle management only when the locally stored user info has
					// bus_car_is_open equal to "1"; otherwise it shows a toast saying the feature
					// is not open.
					if(new SQLiteDataBaseManager(getContext()).getUserInfo().getBus_car_is_open().equals("1")){
						intent = new Intent(getContext(), CarManagementActivity.class);
						getContext().startActivity(intent);
					}else{
						LayoutUtil.toast("车辆功能未开放，请联系管理员");
					}
					break;
				case 3:
					intent = new Intent(getContext(), MessageActivity.class);
					getContext().startActivity(intent);
					break;
				case 4:
					intent = new Intent(getContext(), Help.class);
					getContext().startActivity(intent);
					break;
				case 5:
					intent = new Intent(getContext(), TuisongActivity.class);
					getContext().startActivity(intent);
					break;
				case 6:
					intent = new Intent(getContext(), ContactsActivity.class);
					getContext().startActivity(intent);
					break;
				case 7:
					intent = new Intent(getContext(), ChangePwd.class);
					getContext().startActivity(intent);
					break;
				case 8:
					// Logout resets both stored click times to 0, clears the state held by each
					// logic singleton, deletes the stored login record, and then opens the login
					// screen.
					MySharedPreferences.setClickTime(0);
					MySharedPreferences.setClickTime2(0);
					PlanLogic.getIns().clear();
					InfoLogic.getIns().clear();
					DailyLogic.getIns().clear();
					ContactsLogic.getIns().clear();
					AccountLogic.getIns().clear();
					ApplyLogic.getIns().clear();
					CarLogic.getIns().clear();
					new SQLiteDataBaseManager(getContext()).deleteLoginInfo("0");
					intent = new Intent(getContext(), LoginActivity.class);
					getContext().startActivity(intent);
					((SlidingActivity) getContext()).finish();
					break;

				default:
					break;
				}
			}
		});
	}

}
