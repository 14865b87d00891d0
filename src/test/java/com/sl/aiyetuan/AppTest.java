package com.sl.aiyetuan;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sl.aiyetuan.pull.PullToRefreshListView;
import com.sl.aiyetuan.view.Login.LoginActivity;

import java.time.Duration;
import java.time.LocalTime;
import java.util.StringJoiner;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.json.JSONArray;
import org.json.JSONObject;

import stubserver.StubServer;

/** Job tests: each starts the replacement backend with a fresh store and drives the app from its launcher. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void startServer() throws Exception {
		// tests and the app read today's date more than once: no test starts in the last minute of a day
		long left = Duration.between(LocalTime.now(), LocalTime.MAX).toMillis();
		if (left < 60000) Thread.sleep(left + 1000);
		newProcess();
		StubServer.start();
	}

	/** Each test is a new process (and a test may start another, as on a second phone): the app's singletons start empty. */
	protected static void newProcess() throws Exception {
		for (String c : new String[] {"logic.AccountLogic", "logic.ApplyLogic", "logic.CarLogic", "logic.ContactsLogic",
				"logic.DailyLogic", "logic.DataHandle", "logic.InfoLogic", "logic.MessageLogic", "logic.OrdersLogic",
				"logic.PlanLogic", "db.SQLiteDataBaseHelper", "httpUtil.AYTRequestUtil"}) {
			java.lang.reflect.Field ins = Class.forName("com.sl.aiyetuan." + c).getDeclaredField("ins");
			ins.setAccessible(true);
			if (ins.get(null) instanceof android.database.sqlite.SQLiteOpenHelper) {
				((android.database.sqlite.SQLiteOpenHelper) ins.get(null)).close();
			}
			ins.set(null, null);
		}
	}

	@After
	public void stopServer() throws InterruptedException {
		StubServer.stop();
		// a request still under way answers into this test, not into the next one after newProcess emptied the app
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && !requestsDone();)
			Thread.sleep(20);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** True while no request of the app is under way (each runs on a thread of its own). */
	protected static boolean requestsDone() {
		return Thread.getAllStackTraces().values().stream()
				.noneMatch(t -> java.util.Arrays.stream(t).anyMatch(f -> f.getClassName().startsWith("com.sl.aiyetuan.httpUtil.AYTHttpUtil")));
	}

	/** Runs the main looper until the condition holds (requests answer on worker threads). */
	protected static void waitUntil(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	protected static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	protected static void type(View parent, int id, String text) {
		((TextView) parent.findViewById(id)).setText(text);
	}

	/** The pane of the home screen a test works in (e.g. the daily tab): v(id) finds its views. */
	protected static View pane;

	protected static View v(int id) {
		return pane.findViewById(id);
	}

	protected static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	protected static String text(View parent, int id) {
		return text(parent.findViewById(id));
	}

	protected static String text(Activity a, int id) {
		return text(a.findViewById(id));
	}

	protected static void click(View v) {
		try {// xUtils drops a click within 300 ms (real time) of the one before: a user's taps are further apart
			java.lang.reflect.Field f = Class.forName("org.xutils.view.EventListenerManager$DynamicHandler").getDeclaredField("lastClickTime");
			f.setAccessible(true);
			f.setLong(null, 0);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The activity the given one started last, created and resumed. */
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		waitUntil(type.getSimpleName() + " to start", () -> {
			Intent i = shadowOf(from).peekNextStartedActivity();
			return i != null && type.getName().equals(i.getComponent().getClassName());
		});
		return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	protected static LoginActivity startApp() {
		return Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	/** Logs in from the launcher, as a user does, and returns the home screen. */
	protected static SlidingActivity login(String user, String pwd) {
		LoginActivity login = startApp();
		type(login, R.id.etUser, user);
		type(login, R.id.etPwd, pwd);
		click(login.findViewById(R.id.btnLogin));
		return next(login, SlidingActivity.class);
	}

	/** Taps row {@code row} of the home screen's side menu and returns the screen it starts. */
	protected static <T extends Activity> T openMenu(SlidingActivity home, int row, Class<T> screen) {
		clickItem(home.findViewById(R.id.menuList), row);
		return next(home, screen);
	}

	/** Action and data of the activity a started last (a dial, a text message). */
	protected static String started(Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		return i.getAction() + " " + i.getData();
	}

	/** Taps row {@code position} of a list (header rows count). */
	protected static void clickItem(ListView list, int position) {
		list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Row {@code position} of a list as its adapter draws it. */
	protected static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** Long-presses row {@code position} of a list. */
	protected static void longPress(ListView list, int position) {
		list.getOnItemLongClickListener().onItemLongClick(list, row(list, position), position, list.getItemIdAtPosition(position));
	}

	protected static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Picks each label in turn from the list dialog on top, once a showing dialog offers it. */
	protected static void pick(String... labels) {
		for (String label : labels) {
			int[] at = {-1};
			waitUntil(label + " offered", () -> {
				ListView l = latestDialog() == null || !latestDialog().isShowing() ? null : latestDialog().findViewById(R.id.listview);
				for (int i = 0; l != null && at[0] < 0 && i < l.getCount(); i++) if (label.equals(String.valueOf(l.getItemAtPosition(i)))) at[0] = i;
				return at[0] >= 0;
			});
			clickItem(latestDialog().findViewById(R.id.listview), at[0]);
		}
	}

	/** Types into the input dialog on top and confirms. */
	protected static void answer(String text) {
		((TextView) latestDialog().findViewById(R.id.edittext_id)).setText(text);
		click(latestDialog().findViewById(R.id.right));
	}

	/** The list inside a pull-to-refresh view. */
	protected static ListView list(View pull) {
		return ((PullToRefreshListView) pull).getRefreshableView();
	}

	/** Drags down (refresh) or, scrolled to the end, up (next page) on a pull-to-refresh list, as a finger does. */
	protected static void pull(View v, boolean down) {
		if (!down) {
			ListView l = list(v);
			l.setSelection(l.getCount() - 1);
			waitUntil("the end of the list in sight", () -> l.getLastVisiblePosition() == l.getCount() - 1);
		}
		long t = SystemClock.uptimeMillis();
		float x = 10, from = down ? 50 : 400, to = down ? 400 : 50;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
		for (int i = 1; i <= 5; i++) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 5, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, to, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What the replacement backend holds in one of its collections (see StubServer's top comment). */
	protected static JSONArray stored(String collection) {
		return StubServer.store().optJSONArray(collection);
	}

	/** The record of a collection whose key holds value, or null. */
	protected static JSONObject stored(String collection, String key, String value) {
		for (int i = 0; i < stored(collection).length(); i++)
			if (stored(collection).optJSONObject(i).optString(key).equals(value)) return stored(collection).optJSONObject(i);
		return null;
	}

	/** A customer contact of user owner (unit 苏果超市, 采购部, 经理), already in the server's store. */
	protected static void contact(String owner, String name, String initials, String tel, String mobile, String group) throws Exception {
		stored("contacts").put(new JSONObject().put("aur_id", "9" + stored("contacts").length()).put("aur_user_id", owner)
				.put("aur_business_id", "1").put("aur_name", name).put("aur_initials", initials).put("aur_initial", initials.substring(0, 1))
				.put("aur_telephone", tel).put("aur_mobile", mobile).put("aur_address_group_id", group).put("aur_business_object_id", "81")
				.put("aur_department_id", "11").put("aur_position_id", "21"));
	}

	/** The values of r's fields joined by "|". */
	protected static String fields(JSONObject r, String... keys) {
		StringJoiner j = new StringJoiner("|");
		for (String k : keys) j.add(r.optString(k));
		return j.toString();
	}

	protected static JSONObject company() {
		return StubServer.store().optJSONObject("company");
	}
}
