/*
 * Exercises login and session handling end to end. It covers remembering the password or not, a
 * wrong password, visitor entry, the forced change of an initial password, lookup sync and role,
 * and a password change from the menu. It also covers the two ways to log out, an expired token,
 * and the account tab's periodic password check. signIn() is the shared path: it fills the form,
 * sets the remember box, taps login, checks the login screen finished and returns the home screen.
 * user() reads stored accounts back, so password changes are confirmed in the store and not only
 * on screen.
 */
package com.sl.aiyetuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.db.SQLiteDataBaseManager;
import com.sl.aiyetuan.util.MySharedPreferences;
import com.sl.aiyetuan.view.HomepageRightView;
import com.sl.aiyetuan.view.Login.LoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Log in, session, password changes, logout and the account tab's password check. */
public class LoginJobTest extends AppTest {

	/**
	 * Each startApp() opens a fresh login screen, so its fields show what the previous sign-in
	 * saved. After remembering they hold the credentials with the box ticked; after a sign-in with
	 * the box cleared they are empty.
	 */
	@Test
	public void logsInAndRemembersThePasswordOnlyWhenAsked() {
		SlidingActivity home = signIn("lihua", "111111", true);
		HomepageRightView content = home.findViewById(R.id.content);
		assertEquals(View.VISIBLE, content.infoView.getVisibility());
		assertEquals(View.VISIBLE, content.bottomView.getVisibility());
		assertEquals(View.GONE, content.dailyView.getVisibility());
		// A staff member gets the write-daily label; a director gets 查日报 instead, as the sync test
		// checks.
		assertEquals("写日报", text(home, R.id.text3_));

		LoginActivity again = startApp();
		assertEquals("lihua", text(again, R.id.etUser));
		assertEquals("111111", text(again, R.id.etPwd));
		assertTrue(((CheckBox) again.findViewById(R.id.checkbox)).isChecked());

		signIn("lihua", "111111", false);
		LoginActivity third = startApp();
		assertEquals("", text(third, R.id.etUser));
		assertEquals("", text(third, R.id.etPwd));
		assertFalse(((CheckBox) third.findViewById(R.id.checkbox)).isChecked());
	}

	@Test
	public void wrongPasswordIsRefused() {
		LoginActivity login = startApp();
		type(login, R.id.etUser, "lihua");
		type(login, R.id.etPwd, "000000");
		click(login.findViewById(R.id.btnLogin));
		waitUntil("the refusal", () -> "用户名或密码错误".equals(lastToast()));
		// No started activity and an unfinished login screen together mean the refusal kept the
		// user on the form.
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(login.isFinishing());
	}

	@Test
	public void visitorReachesTheHomeScreen() {
		LoginActivity login = startApp();
		click(login.findViewById(R.id.txtVisitor));
		SlidingActivity home = next(login, SlidingActivity.class);
		assertTrue(MySharedPreferences.getIsVisitor());
		assertEquals(View.VISIBLE, home.findViewById(R.id.infoView).getVisibility());
		// the visitor's password is what the account tab asks for
		assertEquals("guest88", new SQLiteDataBaseManager(home).getLoginInfo("1").get("password"));
	}

	/**
	 * zhaoqiang's seeded password counts as an initial one, so login opens the change panel
	 * instead of the home screen. An empty form gets the new-password prompt, reusing 123456 is
	 * refused, and a mismatched repeat is refused. The stored password stays 123456 until a
	 * matching 654321 is entered.
	 */
	@Test
	public void initialPasswordMustBeChangedBeforeTheHomeScreen() {
		LoginActivity login = startApp();
		type(login, R.id.etUser, "zhaoqiang");
		type(login, R.id.etPwd, "123456");
		click(login.findViewById(R.id.btnLogin));
		waitUntil("the change panel", () -> login.findViewById(R.id.changePwdLayout).getVisibility() == View.VISIBLE);
		assertEquals("请修改初始密码！", lastToast());
		assertEquals(View.GONE, login.findViewById(R.id.rl_loginview).getVisibility());

		View change = login.findViewById(R.id.btnChange);
		click(change);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.xinmima_), lastToast());
		type(login, R.id.et_newpwd, "123456");
		type(login, R.id.et_repwd, "123456");
		click(change);
		assertEquals("新密码不能与初始密码一致，请重新输入！", lastToast());
		type(login, R.id.et_newpwd, "654321");
		type(login, R.id.et_repwd, "654322");
		click(change);
		assertEquals("密码输入不一致！", lastToast());
		assertEquals("123456", user("zhaoqiang").optString("usr_password"));

		type(login, R.id.et_repwd, "654321");
		click(change);
		assertNotNull(next(login, SlidingActivity.class));
		assertEquals("654321", user("zhaoqiang").optString("usr_password"));
		// Signing in again with the new password shows the change holds for later logins.
		assertNotNull(signIn("zhaoqiang", "654321", false));
	}

	/**
	 * The expected counts are those of the seeded lookup lists. Waiting on three of them covers
	 * the sync that fills the local database after login. Role "1" together with the 查日报 label
	 * marks zhangmin as a director.
	 */
	@Test
	public void syncFillsTheLookupTablesAndTheRoleFollowsTheSubordinates() {
		SlidingActivity home = signIn("zhangmin", "888888", false);
		SQLiteDataBaseManager db = new SQLiteDataBaseManager(home);
		waitUntil("the lookup tables", () -> db.getFinanceSmallList("1").size() == 3 && db.getCityList().size() == 3
				&& db.getBusinessObjList("1").size() == 2);
		assertEquals(3, db.getDepartmentList("1").size());
		assertEquals(3, db.getPositionList("1").size());
		assertEquals(2, db.getBrandList("1").size());
		assertEquals(2, db.getWorkTypeList("1").size());
		assertEquals(2, db.getProvinceList().size());
		assertEquals(2, db.getFinanceLargeList("1").size());
		assertEquals("查日报", text(home, R.id.text3_));
		assertEquals("1", db.getUserInfo().getRole());
	}

	/**
	 * Menu position 7 opens ChangePwd. An empty form gets the old-password prompt, a wrong old
	 * password is refused by the server, and the correct one closes the screen after saving
	 * abc123.
	 */
	@Test
	public void changesThePasswordFromTheMenu() {
		SlidingActivity home = signIn("lihua", "111111", true);
		ChangePwd screen = openMenu(home, 7, ChangePwd.class);
		View change = screen.findViewById(R.id.btn_change);
		click(change);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.yuanmima_), lastToast());
		type(screen, R.id.et_oldpwd, "999999");
		type(screen, R.id.et_newpwd, "abc123");
		type(screen, R.id.et_repwd, "abc123");
		click(change);
		waitUntil("the refusal", () -> "原密码错误".equals(lastToast()));
		assertFalse(screen.isFinishing());

		type(screen, R.id.et_oldpwd, "111111");
		click(change);
		waitUntil("the change", screen::isFinishing);
		assertEquals("密码修改成功", lastToast());
		assertEquals("abc123", user("lihua").optString("usr_password"));

		// The first sign-in remembered the password, so the login screen is prefilled with the new
		// one, and the old one is now refused.
		LoginActivity login = startApp();
		assertEquals("lihua", text(login, R.id.etUser));
		assertEquals("abc123", text(login, R.id.etPwd));
		type(login, R.id.etPwd, "111111");
		click(login.findViewById(R.id.btnLogin));
		waitUntil("the refusal", () -> "用户名或密码错误".equals(lastToast()));
		type(login, R.id.etPwd, "abc123");
		click(login.findViewById(R.id.btnLogin));
		assertNotNull(next(login, SlidingActivity.class));
	}

	/**
	 * Both sign-ins remember the password. Logging out from menu item 8 leaves the user field
	 * empty, while the back key asks first and leaves zhangmin in it.
	 */
	@Test
	public void logsOutFromTheMenuAndFromTheBackKey() {
		SlidingActivity home = signIn("zhangmin", "888888", true);
		clickItem(home.findViewById(R.id.menuList), 8);
		LoginActivity login = next(home, LoginActivity.class);
		assertTrue(home.isFinishing());
		assertEquals("", text(login, R.id.etUser));

		// the next session starts clean: the director's staff are listed once in the applications filter
		home = signIn("zhangmin", "888888", true);
		ApplyActivity apply = openMenu(home, 0, ApplyActivity.class);
		click(apply.findViewById(R.id.etName));
		ListView staff = latestDialog().findViewById(R.id.listview);
		// Two entries shows the director's staff list was not added to again by the second
		// session.
		assertEquals(2, staff.getAdapter().getCount());

		home.onBackPressed();
		Dialog ask = latestDialog();
		assertEquals("是否退出登录？", text(ask.findViewById(R.id.title)));
		click(ask.findViewById(R.id.right));
		login = next(home, LoginActivity.class);
		assertTrue(home.isFinishing());
		assertEquals("zhangmin", text(login, R.id.etUser));
	}

	/**
	 * Replacing usr_token in the stored user makes the next request from the messages screen get
	 * the expired-session reply. Both screens then close and the login screen starts.
	 */
	@Test
	public void expiredSessionGoesBackToTheLoginScreen() throws Exception {
		SlidingActivity home = signIn("lihua", "111111", false);
		user("lihua").put("usr_token", "signed-in-elsewhere");
		MessageActivity messages = openMenu(home, 3, MessageActivity.class);
		waitUntil("the login screen", () -> shadowOf(messages).peekNextStartedActivity() != null);
		assertEquals(LoginActivity.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
		assertEquals("登录已失效，请重新登录", lastToast());
		assertTrue(home.isFinishing());
		assertTrue(messages.isFinishing());
	}

	/**
	 * A wrong password keeps the account view hidden, and the right one opens it. Taps within the
	 * window then skip the overlay.
	 */
	@Test
	public void accountTabAsksForThePasswordAfterFiveMinutes() {
		SlidingActivity home = signIn("lihua", "111111", false);
		HomepageRightView content = home.findViewById(R.id.content);
		View overlay = home.findViewById(R.id.loginView_main);
		click(home.findViewById(R.id.layoutAccount));
		assertEquals(View.VISIBLE, overlay.getVisibility());
		type(home, R.id.etPwd_main, "123123");
		click(home.findViewById(R.id.btnSure_login_main));
		assertEquals("密码输入有误！", lastToast());
		assertEquals(View.GONE, content.accountView.getVisibility());

		type(home, R.id.etPwd_main, "111111");
		click(home.findViewById(R.id.btnSure_login_main));
		assertEquals(View.GONE, overlay.getVisibility());
		assertEquals(View.VISIBLE, content.accountView.getVisibility());

		// within five minutes the tab opens straight away
		click(home.findViewById(R.id.layoutInfo));
		click(home.findViewById(R.id.layoutAccount));
		assertEquals(View.GONE, overlay.getVisibility());
		assertEquals(View.VISIBLE, content.accountView.getVisibility());

		// five minutes after the last opening it asks again
		click(home.findViewById(R.id.layoutInfo));
		// Moving the stored click time back by CLICK_TIME plus one puts the next tap outside the
		// window, so the overlay returns.
		MySharedPreferences.setClickTime2(MySharedPreferences.getClickTime2() - Constant.CLICK_TIME - 1);
		click(home.findViewById(R.id.layoutAccount));
		assertEquals(View.VISIBLE, overlay.getVisibility());
		assertEquals(View.GONE, content.accountView.getVisibility());
	}

	/**
	 * Starts the app, signs in with the given credentials and remember choice, and returns the
	 * home screen that login started.
	 */
	private static SlidingActivity signIn(String user, String pwd, boolean remember) {
		LoginActivity login = startApp();
		type(login, R.id.etUser, user);
		type(login, R.id.etPwd, pwd);
		((CheckBox) login.findViewById(R.id.checkbox)).setChecked(remember);
		click(login.findViewById(R.id.btnLogin));
		SlidingActivity home = next(login, SlidingActivity.class);
		assertTrue(login.isFinishing());
		return home;
	}

	/**
	 * The stored users record whose usr_username equals name.
	 */
	private static JSONObject user(String name) {
		return stored("users", "usr_username", name);
	}
}
