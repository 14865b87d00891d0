/*
 * Drives the application screen (side menu row 0) and the leave screens (row 1) as staff and
 * director users, and checks both what list rows show and what the stub backend's store holds
 * afterwards. All logins within one test share that store and the app's singletons, so records one
 * user saves are then listed and reviewed by another. Each tap that sends a request is followed by
 * settle, which waits on the screen's progress dialog. List counts are polled with waitUntil
 * because replies arrive on worker threads. shown flattens a row's visible texts so assertions can
 * match on substrings or, for leave rows, on the exact line.
 */
package com.sl.aiyetuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.webkit.WebView;
import android.widget.TextView;

import com.sl.aiyetuan.logic.ApplyLogic;
import com.sl.aiyetuan.util.CalendarView;
import com.sl.aiyetuan.view.Home.AddLeaveAvtivity;
import com.sl.aiyetuan.view.Home.LeaveDetailActivity;
import com.sl.aiyetuan.view.Home.LeaveListActivity;
import com.sl.aiyetuan.view.Home.ShowWebviewActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;

/** Applications (side menu 0) and leave (side menu 1). */
public class ApplyJobTest extends AppTest {

	@Test
	public void staffSubmitsEditsAndDeletesAnApplication() {
		ApplyActivity a = openApply("lihua", "111111");
		ListView list = applies(a);
		// It is VISIBLE for the director account in the review test below, so GONE here marks the
		// staff view.
		assertEquals(View.GONE, a.findViewById(R.id.check_layout2).getVisibility());
		submit(a, "费用申请", "打印纸两箱");
		// The list refills asynchronously, so its count is polled instead of read right after
		// submit.
		waitUntil("the new application", () -> list.getCount() == 1);
		assertTrue(shown(list, 0), shown(list, 0).contains("申请类型：费用申请") && shown(list, 0).contains("待审核"));
		// r is the live object inside the store's array; the edit assertions below read it again,
		// so they depend on the stub changing stored records in place.
		JSONObject r = stored("applies").optJSONObject(0);
		// The picked label is stored as a type id: this label gives 412, and the edit below
		// switches it to 411 with the other type.
		assertEquals("412|打印纸两箱", fields(r, "apy_apply_type_id", "apy_content"));

		// Tapping a row loads that application into the form on the same screen, which the content
		// check confirms.
		clickItem(list, 0);
		assertEquals("打印纸两箱", text(a, R.id.etContent));
		click(a.findViewById(R.id.txtType));
		pick("物料申请");
		type(a, R.id.etContent, "打印纸三箱");
		// btnRight both opens a blank form (see submit) and saves an open one; with the form open,
		// it saves the edit.
		click(a.findViewById(R.id.btnRight));
		// The form panel hiding is the sign that the save has come back.
		waitUntil("the edit", () -> a.findViewById(R.id.addView).getVisibility() == View.GONE);
		assertTrue(shown(list, 0), shown(list, 0).contains("申请类型：物料申请"));
		assertEquals("411|打印纸三箱", fields(r, "apy_apply_type_id", "apy_content"));

		// On the staff tab a long-press opens a confirm dialog whose right button sends the
		// delete; the review tab in the next test offers none.
		longPress(list, 0);
		click(latestDialog().findViewById(R.id.right));
		waitUntil("the delete", () -> list.getCount() == 0);
		assertEquals(0, stored("applies").length());

		// a new form saved without a type sends none, not the type of the entry viewed before
		click(a.findViewById(R.id.btnRight));
		// No pick here: the form is saved without a type.
		type(a, R.id.etContent, "胶带五卷");
		click(a.findViewById(R.id.btnRight));
		waitUntil("the application without a type", () -> stored("applies").length() == 1);
		// optString gives an empty string both for a missing key and for an empty value, so either
		// way no type reached the store.
		assertEquals("", fields(stored("applies").optJSONObject(0), "apy_apply_type_id"));
	}

	@Test
	public void directorFiltersReadsAndReviewsTheTeamsApplications() {
		// Two staff users each save one application first, so the director's list holds rows from
		// two people and the name filter has something to exclude.
		ApplyActivity a = openApply("lihua", "111111");
		submit(a, "物料申请", "样品十件");
		waitUntil("lihua's application", () -> applies(a).getCount() == 1);
		ApplyActivity w = openApply("wanglei", "222222");
		submit(w, "费用申请", "差旅费报销");
		waitUntil("wanglei's application", () -> applies(w).getCount() == 1);

		ApplyActivity d = openApply("zhangmin", "888888");
		ListView list = applies(d);
		// The director also gets a search header at list position 0, which the counts below
		// include.
		assertEquals(View.VISIBLE, d.findViewById(R.id.check_layout2).getVisibility());
		waitUntil("the team's applications", () -> list.getCount() == 3);// search header + 2
		// Each filter field in header row 0 opens a list dialog that pick answers; btnSearch then
		// applies name, type and state together.
		click(row(list, 0).findViewById(R.id.etName));
		pick("李华");
		click(row(list, 0).findViewById(R.id.etType));
		pick("物料申请");
		click(row(list, 0).findViewById(R.id.etState));
		pick("待审核");
		click(row(list, 0).findViewById(R.id.btnSearch));
		settle();
		// The header plus the one application that matches all three filters.
		assertEquals(2, list.getCount());
		assertTrue(shown(list, 1), shown(list, 1).contains("申请人：李华") && shown(list, 1).contains("物料申请"));
		click(row(list, 0).findViewById(R.id.etType));
		pick("费用申请");// nothing of lihua's
		click(row(list, 0).findViewById(R.id.btnSearch));
		settle();
		// Only the header is left, since that user has no application of the other type.
		assertEquals(1, list.getCount());

		pull(d.findViewById(R.id.applyList), true);// refresh drops the filters
		waitUntil("the unfiltered list", () -> list.getCount() == 3);
		// The test does not fix the order of the two applications, so the row is found by its
		// applicant text.
		int li = shown(list, 1).contains("李华") ? 1 : 2;
		JSONObject r = stored("applies", "apy_content", "样品十件");
		clickItem(list, li);
		settle();
		// Opening an application as director marks its record read in the store.
		assertEquals("1", r.optString("is_read"));
		assertEquals(View.VISIBLE, d.findViewById(R.id.auditView).getVisibility());
		click(d.findViewById(R.id.btnN));// rejecting needs an advice
		assertEquals("请填写主管意见", lastToast());
		// The field keeps its stored value, which shows that the refused rejection sent nothing.
		assertEquals("-1", r.optString("apy_is_deal"));
		type(d, R.id.etAdvice, "同意，下周发货");
		click(d.findViewById(R.id.btnY));
		settle();
		assertTrue(shown(list, li), shown(list, li).contains("通过"));
		// Approving stores 1 as the decision, together with the typed advice.
		assertEquals("1|同意，下周发货", fields(r, "apy_is_deal", "apy_advice"));
		// Kept so the next step can prove that a long-press opens no new dialog.
		Dialog before = latestDialog();
		longPress(list, li);// the review tab offers no delete
		assertSame(before, latestDialog());

		// The staff user logs in again on the same store and now sees the reviewed record.
		ApplyActivity back = openApply("lihua", "111111");
		waitUntil("lihua's list", () -> applies(back).getCount() == 1);
		assertTrue(shown(applies(back), 0), shown(applies(back), 0).contains("通过") && shown(applies(back), 0).contains("审核人：张敏"));
		clickItem(applies(back), 0);// a reviewed application is read-only, with the advice
		assertEquals(View.GONE, back.findViewById(R.id.btnRight).getVisibility());
		assertEquals("同意，下周发货", text(back, R.id.etAdvice));
		assertEquals("(审核人：张敏)", text(back, R.id.txtFrom));
	}

	@Test
	public void staffAppliesForLeaveAndTheListShowsItOnce() {
		LeaveListActivity l = openLeave("lihua", "111111");
		// For staff the summary button is shown and the review filters stay hidden.
		assertEquals(View.VISIBLE, l.findViewById(R.id.myholidays).getVisibility());
		assertEquals(View.GONE, l.findViewById(R.id.check_layout2).getVisibility());
		click(l.findViewById(R.id.right));
		AddLeaveAvtivity add = next(l, AddLeaveAvtivity.class);
		settle();
		click(add.findViewById(R.id.tv_submit));// no date picked: refused, the form stays
		settle();
		assertEquals("请选择请假日期", lastToast());
		assertFalse(add.isFinishing());
		// fill taps two days, which shows 2; picking 4 hours then turns that into 1 day plus 4
		// hours, as the row's 1天4小时 and the stored days 1 and hours 4 confirm.
		fill(add, "病假", "4", "发烧就医");
		assertEquals("1", text(add, R.id.tv_days));
		click(add.findViewById(R.id.tv_submit));
		settle();
		// A successful submit finishes the form, unlike the refused one above.
		assertTrue(add.isFinishing());
		ListView list = leaves(l);
		waitUntil("the new request", () -> list.getCount() == 1);
		// The tapped days are the 10th and 11th of the current month, so the expected text is
		// built from today's year and month.
		String day = new SimpleDateFormat("yyyy-MM-", Locale.CHINA).format(new Date());
		assertEquals(day + "10 - " + day + "11 ( 1天4小时 ) 请假类型：病假 审核主管：张敏 未处理 ", shown(list, 0));
		JSONObject r = stored("leaves").optJSONObject(0);
		assertEquals("422|1|4|发烧就医", fields(r, "tie_time_type_id", "tie_days", "tie_hours", "tie_content"));
		// A refresh after the submit must not add a second copy of the request.
		pull(l.findViewById(R.id.listview), true);
		settle();
		assertEquals(1, list.getCount());
	}

	@Test
	public void directorReviewsALeaveRequestFromAnyPage() throws Exception {
		LeaveListActivity l = openLeave("lihua", "111111");
		applyLeave(l, "事假", "0", "回家办事");
		copies(11, "-1");// 12 requests: the app's own is the oldest, on page 2

		LeaveListActivity d = openLeave("zhangmin", "888888");
		assertEquals(View.VISIBLE, d.findViewById(R.id.check_layout2).getVisibility());
		ListView list = leaves(d);
		// Pages hold ten rows: the first load shows 10, and pulling up at the end loads the
		// remaining 2.
		waitUntil("page 1", () -> list.getCount() == 10);
		pull(d.findViewById(R.id.listview), false);
		waitUntil("page 2", () -> list.getCount() == 12);
		assertTrue(shown(list, 11), shown(list, 11).contains("申请人：李华"));
		clickItem(list, 11);
		LeaveDetailActivity detail = next(d, LeaveDetailActivity.class);
		assertEquals("回家办事", text(detail, R.id.etContent));
		// The pass and reject buttons show for the director; the applicant's view of the same
		// record below hides them.
		assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_buttonview).getVisibility());
		type(detail, R.id.etContent_check, "准假");
		click(detail.findViewById(R.id.tv_pass));
		settle();
		assertTrue(detail.isFinishing());
		// After approval the detail closes and the list starts over at page 1, so the count drops
		// back to 10.
		waitUntil("the list reloaded from page 1", () -> list.getCount() == 10);
		// Index 0 is the request made through the form, because copies appends after the original.
		JSONObject r = stored("leaves").optJSONObject(0);
		assertEquals("1|准假", fields(r, "tie_director_deal", "tie_director_advice"));

		LeaveListActivity back = openLeave("lihua", "111111");
		ListView mine = leaves(back);
		waitUntil("page 1", () -> mine.getCount() == 10);
		pull(back.findViewById(R.id.listview), false);
		waitUntil("page 2", () -> mine.getCount() == 12);
		// The applicant's row 11 now reads as approved.
		assertTrue(shown(mine, 11), shown(mine, 11).contains("通过"));
		clickItem(mine, 11);
		LeaveDetailActivity own = next(back, LeaveDetailActivity.class);// the applicant only reads it
		assertEquals("回家办事|准假|通过", text(own, R.id.etContent) + "|" + text(own, R.id.etContent_check) + "|" + text(own, R.id.tv_checkstste));
		assertEquals(View.GONE, own.findViewById(R.id.ll_buttonview).getVisibility());
	}

	@Test
	public void staffDeletesOnlyAPendingLeaveRequest() throws Exception {
		LeaveListActivity l = openLeave("lihua", "111111");
		applyLeave(l, "年假", "0", "旅游");
		copies(1, "1");// an approved one, listed first
		ListView list = leaves(l);
		// The copy was added straight to the store, so a refresh is needed to list it.
		pull(l.findViewById(R.id.listview), true);
		waitUntil("both requests", () -> list.getCount() == 2);
		Dialog before = latestDialog();
		longPress(list, 0);
		// Long-pressing the approved row opens either no dialog or one that is not showing, so no
		// delete is offered.
		assertTrue(before == latestDialog() || !latestDialog().isShowing());
		longPress(list, 1);
		// The pending request at row 1 does offer the confirm dialog, and its right button
		// deletes.
		click(latestDialog().findViewById(R.id.right));
		settle();
		waitUntil("the list without it", () -> list.getCount() == 1);
		assertTrue(shown(list, 0), shown(list, 0).contains("通过"));
		// Only the approved copy is left in the store.
		assertEquals(1, stored("leaves").length());
		assertEquals("1", stored("leaves").optJSONObject(0).optString("tie_director_deal"));
	}

	@Test
	public void staffOpensTheLeaveSummary() {
		LeaveListActivity l = openLeave("lihua", "111111");
		click(l.findViewById(R.id.myholidays));
		ShowWebviewActivity web = next(l, ShowWebviewActivity.class);
		// The summary loads in a WebView with uid=2, the same user id the car tests give this
		// staff user's records.
		assertEquals("http://service.example:88/leave?uid=2", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	private static LeaveListActivity openLeave(String user, String pwd) {
		LeaveListActivity l = openMenu(login(user, pwd), 1, LeaveListActivity.class);
		// settle waits for the list's first load so callers can count rows.
		settle();
		return l;
	}

	/** Picks the type, taps the 10th and 11th of this month on the calendar, then the hours, and types the reason. */
	private static void fill(AddLeaveAvtivity add, String type, String hours, String reason) {
		click(add.findViewById(R.id.et_type));
		pick(type);
		CalendarView cv = (CalendarView) add.findViewById(R.id.calendarView);
		for (int day = 10; day <= 11; day++) {
			// cell adds the 0-based weekday offset from the view's calendar to the 0-based day;
			// with an offset of 3, day 10 falls in cell 12, which is column 5 of row 1.
			int cell = cv.getCalendar().get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
			// The grid is 7 columns by 6 rows, and the touch goes to the cell's centre: in that
			// example x is 5.5 column widths and y is 1.5 row heights.
			float x = (cell % 7 + 0.5f) * cv.getWidth() / 7, y = (cell / 7 + 0.5f) * cv.getHeight() / 6;
			// A down and an up at the same point, with no move between them, is taken as a tap on
			// that day.
			cv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
			cv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		}
		// Two tapped days show 2 before any hours are chosen.
		assertEquals("2", text(add, R.id.tv_days));
		click(add.findViewById(R.id.tv_hours));
		pick(hours);
		type(add, R.id.etContent, reason);
	}

	private static void applyLeave(LeaveListActivity l, String type, String hours, String reason) {
		click(l.findViewById(R.id.right));
		AddLeaveAvtivity add = next(l, AddLeaveAvtivity.class);
		settle();
		fill(add, type, hours, reason);
		click(add.findViewById(R.id.tv_submit));
		settle();
		// The list is ready once it shows as many rows as the store holds, which also holds when
		// earlier requests are already stored.
		waitUntil("the list with it", () -> leaves(l).getCount() == stored("leaves").length());
	}

	/** n more requests like the stored one, with the given director decision. */
	private static void copies(int n, String deal) throws Exception {
		// Each copy parses the first record's JSON text again, so it is a separate object and the
		// changes leave the original alone; a tie_id of 9 plus the index keeps the ids distinct,
		// and each copy is appended after the original.
		JSONObject r = stored("leaves").getJSONObject(0);
		for (int i = 0; i < n; i++)
			stored("leaves").put(new JSONObject(r.toString()).put("tie_id", "9" + i).put("tie_content", "复制" + i).put("tie_director_deal", deal));
	}

	private static ListView leaves(Activity a) {
		return list(a.findViewById(R.id.listview));
	}

	private static ApplyActivity openApply(String user, String pwd) {
		ApplyActivity a = openMenu(login(user, pwd), 0, ApplyActivity.class);
		// The type picker can only offer the types once both are loaded.
		waitUntil("the application types", () -> ApplyLogic.getIns().getTypeList().size() == 2);
		settle();
		return a;
	}

	/** Fills and saves the new-application form. */
	private static void submit(ApplyActivity a, String type, String content) {
		// The first btnRight tap opens a blank form, and the second saves it once type and content
		// are set.
		click(a.findViewById(R.id.btnRight));
		click(a.findViewById(R.id.txtType));
		pick(type);
		type(a, R.id.etContent, content);
		click(a.findViewById(R.id.btnRight));
		settle();
	}

	/** Waits for the reply to the one request just sent: the progress dialog it shows is gone (a screen has one for all). */
	private static void settle() {
		// The condition is also true when the top dialog is of another kind, such as a list dialog
		// that has just closed.
		waitUntil("the reply", () -> !(latestDialog() instanceof ProgressDialog) || !latestDialog().isShowing());
	}

	private static ListView applies(Activity a) {
		return list(a.findViewById(R.id.applyList));
	}

	/** The texts of a list row as the user sees them. */
	private static String shown(ListView l, int position) {
		StringBuilder b = new StringBuilder();
		collect(row(l, position), b);
		return b.toString();
	}

	private static void collect(View v, StringBuilder b) {
		// Hidden views and everything under them are skipped, so only text a user could see is
		// collected; each text is followed by a space, which is why the expected leave row ends
		// with one.
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView) b.append(((TextView) v).getText()).append(' ');
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
	}

}
