/*
 * Robolectric tests that log in and drive the home screen through its side menu and bottom tabs.
 * They check visible panes, dialogs, toasts, started intents and the stored JSON records the app's
 * requests change. Each test starts from its own login, and some first edit the company or stored
 * records so that login sees the new values. Work that finishes later, such as the update
 * download, the push service and message pages, is awaited with waitUntil. The private helpers at
 * the end find dialogs by their title view, read a dialog's message text and tap a whole activity.
 */
package com.sl.aiyetuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.jpush.android.api.JPushInterface;

import com.sl.aiyetuan.service.MessageService;
import com.sl.aiyetuan.view.HomepageRightView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

/** Home screen: side menu, bottom tabs, update check, push, settings, contact, help and messages. */
public class HomeJobTest extends AppTest {

	@Test
	public void tabsShowOnePaneAtATime() {// (each side menu row is opened by its screen's tests)
		SlidingActivity home = login("lihua", "111111");
		HomepageRightView content = home.findViewById(R.id.content);
		View[] panes = {content.infoView, content.orderView, content.dailyView, content.contactsView};
		int[] tabs = {R.id.layoutOrder, R.id.layoutDaily, R.id.layoutContacts, R.id.layoutInfo};
		for (int t = 0; t < tabs.length; t++) {
			click(home.findViewById(tabs[t]));
			// The tabs array is ordered order, daily, contacts, info while panes starts at info,
			// so tab t shows panes[t + 1]: t=0 (layoutOrder) shows orderView, and t=3 (layoutInfo)
			// wraps to (3 + 1) % 4 = 0, infoView.
			View shown = panes[(t + 1) % panes.length];
			for (View pane : panes) {
				// Every pane but the expected one must be GONE, not merely INVISIBLE.
				assertEquals(pane == shown ? View.VISIBLE : View.GONE, pane.getVisibility());
			}
		}
	}

	@Test
	public void closedFeaturesAreRefused() throws Exception {
		// All three open flags are set to "0" before logging in, so the home screen built by that
		// login starts with these features closed.
		company().put("bus_car_is_open", "0").put("bus_finance_enter_is_open", "0").put("bus_finance_out_is_open", "0");
		SlidingActivity home = login("lihua", "111111");
		// Menu row 2 is refused with a toast, and no activity may be started.
		clickItem(home.findViewById(R.id.menuList), 2);
		assertEquals("车辆功能未开放，请联系管理员", lastToast());
		assertNull(shadowOf(home).getNextStartedActivity());
		HomepageRightView content = home.findViewById(R.id.content);
		String closed = home.getString(R.string.nindezhanghao);
		click(home.findViewById(R.id.layoutOrder));
		assertEquals(closed, message(latestDialog()));
		// The first dialog is dismissed so that latestDialog after the next click returns the
		// account tab's dialog; both tabs show the same string resource.
		latestDialog().dismiss();
		click(home.findViewById(R.id.layoutAccount));
		assertEquals(closed, message(latestDialog()));
		// A refused tab leaves the info pane shown and the order and account panes hidden.
		assertEquals(View.GONE, content.orderView.getVisibility());
		assertEquals(View.GONE, content.accountView.getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.loginView_main).getVisibility());
		assertEquals(View.VISIBLE, content.infoView.getVisibility());
	}

	@Test
	public void updateIsOfferedForcedOrNotShown() throws Exception {
		login("lihua", "111111");
		// With the company's version fields untouched, a login shows no update dialog.
		assertNull(dialog("版本更新"));

		// Once avn_version is "2.0", the next login offers an update that can be declined, since
		// the left button stays visible.
		company().put("avn_version", "2.0");
		SlidingActivity home = login("lihua", "111111");
		Dialog offer = dialog("版本更新");
		assertEquals("发现新版本 2.0，是否升级？", message(offer));
		assertEquals(View.VISIBLE, offer.findViewById(R.id.left).getVisibility());
		click(offer.findViewById(R.id.right));
		// Accepting starts the package download, so the test waits for the installer intent
		// instead of expecting it at once.
		waitUntil("the installer", () -> shadowOf(home).peekNextStartedActivity() != null);
		Intent install = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The intent's data URI names a local file whose text, read as UTF-8, must equal the
		// expected package content.
		assertEquals("stand-in update package", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8"));

		// Setting avn_version_min as well turns the offer into a forced update: the left button is
		// gone and the dialog cannot be cancelled.
		company().put("avn_version_min", "2.0");
		login("lihua", "111111");
		Dialog forced = dialog("版本更新");
		assertEquals("当前版本已停止使用，请升级到 2.0", message(forced));
		assertEquals(View.GONE, forced.findViewById(R.id.left).getVisibility());
		assertFalse(shadowOf(forced).isCancelable());
	}

	@Test
	public void pushSettingsAreSentAndKept() throws Exception {
		SlidingActivity home = login("lihua", "111111");
		// Menu row 5 opens the push settings. The daily box starts checked.
		TuisongActivity settings = openMenu(home, 5, TuisongActivity.class);
		CheckBox daily = settings.findViewById(R.id.cb_ribao);
		assertTrue(daily.isChecked());
		daily.setChecked(false);
		click(settings.findViewById(R.id.btnRight));
		// The settings activity finishes after the save, so waiting on isFinishing also waits for
		// the request to return.
		waitUntil("the save", settings::isFinishing);
		assertEquals("设置成功", lastToast());
		// Record index 1 is the logged-in user. Only the daily flag changed to "0"; the two
		// finance flags keep "1".
		JSONObject me = stored("users").getJSONObject(1);
		assertEquals("0", me.getString("usr_is_push_daily"));
		assertEquals("1", me.getString("usr_is_push_finance_enter"));
		assertEquals("1", me.getString("usr_is_push_finance_out"));
		// A freshly opened settings screen must show the saved state: daily off, order still on.
		settings = openMenu(home, 5, TuisongActivity.class);
		assertFalse(((CheckBox) settings.findViewById(R.id.cb_ribao)).isChecked());
		assertTrue(((CheckBox) settings.findViewById(R.id.cb_dingdan)).isChecked());
	}

	@Test
	public void pushMessageShowsANotificationAndTheDialogOnTop() throws Exception {
		SlidingActivity home = login("lihua", "111111");
		Application app = RuntimeEnvironment.getApplication();
		// The login starts MessageService. The test builds the service from that started intent
		// and runs its first command with startId 1.
		ServiceController<MessageService> service = Robolectric.buildService(MessageService.class,
				shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
		// The worker thread is read from the private messagethread field so the test can later
		// join it and stop it.
		Field f = MessageService.class.getDeclaredField("messagethread");
		f.setAccessible(true);
		Thread worker = (Thread) f.get(service.get());
		try {
			// The broadcast takes the form of a JPush message-received intent, addressed to the
			// app's own package and category.
			Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app.getPackageName())
					.setPackage(app.getPackageName()).putExtra(JPushInterface.EXTRA_TITLE, "日报提醒")
					.putExtra(JPushInterface.EXTRA_MESSAGE, "王磊提交了新日报");
			app.sendBroadcast(push);
			// Idling the main looper runs the receiver, which starts the service again; that start
			// is delivered as command 2.
			shadowOf(Looper.getMainLooper()).idle();
			service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);

			ShadowNotificationManager bar = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
			waitUntil("the notification", () -> bar.getNotification(1) != null);
			Notification n = bar.getNotification(1);
			assertEquals("日报提醒", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
			assertEquals("王磊提交了新日报", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
			// Tapping the notification must open SlidingActivity.
			assertEquals(SlidingActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
			waitUntil("the dialog", () -> dialog("日报提醒") != null);
			assertEquals("王磊提交了新日报", message(dialog("日报提醒")));
			service.destroy();// it starts itself again, with a thread of its own
			// The old worker gets up to 15 seconds to end after destroy.
			worker.join(15000);
			assertFalse(worker.isAlive());
		} finally {
			// This runs even when an assertion fails. Clearing isrunning and interrupting the
			// worker keeps its loop from outliving the test.
			Field running = worker.getClass().getField("isrunning");
			running.setAccessible(true);
			running.setBoolean(worker, false);
			worker.interrupt();
		}
	}

	@Test
	public void companyContactShowsAndDials() {
		// Menu row 6 opens the company contact screen.
		ContactsActivity contact = openMenu(login("lihua", "111111"), 6, ContactsActivity.class);
		assertEquals("华东日化销售有限公司", text(contact, R.id.company));
		assertEquals("南京市玄武区中山路1号", text(contact, R.id.txtAddr));
		assertEquals("02580000000(周经理)", text(contact, R.id.txtPhone));
		assertEquals("service@example.com", text(contact, R.id.txtEmail));
		click(contact.findViewById(R.id.phone));
		// Dialling uses only the digits; the part in parentheses is dropped from the tel URI.
		assertEquals(Intent.ACTION_DIAL + " tel:02580000000", started(contact));
	}

	@Test
	public void helpShowsFivePages() {
		// Menu row 4 opens help.
		Help help = openMenu(login("lihua", "111111"), 4, Help.class);
		ViewFlipper pager = help.findViewById(R.id.pager);
		assertEquals(5, pager.getChildCount());
		int[] pages = {R.string.help_info, R.string.help_plan, R.string.help_daily, R.string.help_account, R.string.help_contacts};
		for (int i = 0; i < pages.length; i++) {
			assertEquals(i, pager.getDisplayedChild());
			assertEquals(help.getString(pages[i]), text(((ViewGroup) pager.getCurrentView()).getChildAt(0)));
			// Each tap advances the flipper one page.
			tap(help);
		}
		// The fifth tap leaves it on the last page, index 4, rather than wrapping to 0.
		assertEquals(4, pager.getDisplayedChild());
	}

	@Test
	public void messagesArePagedDeletedAndOpenTheirContact() throws Exception {
		// Birthdays are blanked so that only the messages added below reach the list.
		for (int i = 0; i < stored("directory").length(); i++) {
			stored("directory").getJSONObject(i).put("abs_birthday", "");// no birthday reminders besides these
		}
		// Twelve messages for user "2", dated the 1st to the 12th, so m12 is newest. m1 names
		// business id 799, every other one 701.
		for (int i = 1; i <= 12; i++) {
			stored("messages").put(new JSONObject().put("ume_id", "m" + i).put("ume_user_id", "2").put("ume_title", "生日提醒")
					.put("ume_content", "张敏生日提醒" + i).put("ume_address_business_id", i == 1 ? "799" : "701").put("ume_address_user_id", "")
					.put("ume_create_time", String.format("2024-03-%02d 09:00:00", i)));
		}
		// This message belongs to user "3" and must never appear in the list.
		stored("messages").put(new JSONObject().put("ume_id", "x1").put("ume_user_id", "3").put("ume_title", "生日提醒")
				.put("ume_content", "别人的消息").put("ume_create_time", "2024-04-01 09:00:00"));
		MessageActivity messages = openMenu(login("lihua", "111111"), 3, MessageActivity.class);
		View pull = messages.findViewById(R.id.pull);
		ListView list = list(pull);
		// The first page holds 10 rows, newest first, so m12 is at the top.
		waitUntil("the first page", () -> list.getAdapter().getCount() == 10);
		assertEquals("张敏生日提醒12", text(row(list, 0), R.id.txt2));
		pull(pull, false);
		// Pulling up loads the remaining two, giving 12 rows with m1 last at index 11.
		waitUntil("the second page", () -> list.getAdapter().getCount() == 12);
		assertEquals("张敏生日提醒1", text(row(list, 11), R.id.txt2));
		pull(pull, false);
		// A third pull finds nothing and only shows a toast.
		assertEquals(messages.getString(R.string.meiyougengduoshuju), lastToast());

		// Row 1 is m11, whose business id 701 opens a contact in the detail view.
		clickItem(list, 1);
		waitUntil("the contacts", () -> "张敏".equals(text(messages, R.id.etName)));
		assertEquals(View.VISIBLE, messages.findViewById(R.id.contacts_detail_view).getVisibility());
		assertEquals("张敏", text(messages, R.id.txtTitle));
		assertEquals("门店", text(messages, R.id.txtDep));
		assertEquals("经理", text(messages, R.id.txtPos));
		assertEquals("13800000001", text(messages, R.id.etTel));
		click(messages.findViewById(R.id.btnLeft));
		clickItem(list, 11);// names no known contact, so no contact opens
		assertEquals(View.GONE, messages.findViewById(R.id.contacts_detail_view).getVisibility());

		// Long-pressing row 0 (m12) and confirming with the right button drops the list to 11
		// rows. The stored record is flagged with ume_is_delete "1", not removed.
		longPress(list, 0);
		click(latestDialog().findViewById(R.id.right));
		waitUntil("the deletion", () -> list.getAdapter().getCount() == 11);
		assertEquals("张敏生日提醒11", text(row(list, 0), R.id.txt2));
		assertEquals("1", stored("messages", "ume_id", "m12").getString("ume_is_delete"));
	}

	/**
	 * A down event and an up event at (50, 50), 50 ms apart, then an idle of the main looper so
	 * the resulting handlers run before the caller checks the page.
	 */
	private static void tap(Activity a) {
		long t = android.os.SystemClock.uptimeMillis();
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The last dialog shown with this title, or null. */
	private static Dialog dialog(String title) {
		// Every shown dialog is scanned without stopping early, so a later match replaces an
		// earlier one. Dialogs without a title view are skipped.
		Dialog found = null;
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			TextView t = d.findViewById(R.id.title);
			if (t != null && title.equals(t.getText().toString())) {
				found = d;
			}
		}
		return found;
	}

	/**
	 * Reads the text of the dialog's R.id.message view.
	 */
	private static String message(Dialog d) {
		return text(d.findViewById(R.id.message));
	}
}
