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

import com.sl.aiyetuan.view.Login.LoginActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
		newProcess();
		StubServer.start();
		// xUtils drops a click within 300 ms (real time) of the one before
		java.lang.reflect.Field f = Class.forName("org.xutils.view.EventListenerManager$DynamicHandler").getDeclaredField("lastClickTime");
		f.setAccessible(true);
		f.setLong(null, 0);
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
	public void stopServer() {
		StubServer.stop();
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

	protected static void click(View v) {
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
		ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
		return c.get();
	}

	/** Logs in from the launcher, as a user does, and returns the home screen. */
	protected static SlidingActivity login(String user, String pwd) {
		LoginActivity login = startApp();
		type(login, R.id.etUser, user);
		type(login, R.id.etPwd, pwd);
		click(login.findViewById(R.id.btnLogin));
		return next(login, SlidingActivity.class);
	}

	/** Taps row {@code position} of a list (header rows count). */
	protected static void clickItem(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Drags down (refresh) or up (next page) on a pull-to-refresh list, as a finger does. */
	protected static void pull(View v, boolean down) {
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

	protected static JSONObject company() {
		return StubServer.store().optJSONObject("company");
	}
}
