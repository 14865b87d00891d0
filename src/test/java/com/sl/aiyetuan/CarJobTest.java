/*
 * Exercises the car screen opened from side menu row 2, which switches between list, detail and
 * several panels inside one activity, while booking, use, return and wash actions send their data
 * to the stub backend. Before logging in, tests put states the forms cannot create straight into
 * the store, such as another user's booking or a car already out. After each action they read the
 * store back to confirm what the app sent. Times are picked through the date and time dialogs in
 * YEAR.
 */
package com.sl.aiyetuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.time.LocalDate;

import org.json.JSONObject;
import org.junit.Test;

public class CarJobTest extends AppTest {
	/**
	 * Next year, so every date picked in these tests lies after today.
	 */
	private static final int YEAR = LocalDate.now().getYear() + 1;

	/** The side menu's car row (position 2) opens the car list; waits for its rows. */
	private static CarManagementActivity openCars(String user, String pwd) {
		CarManagementActivity a = openMenu(login(user, pwd), 2, CarManagementActivity.class);
		// The stub store holds two cars; waiting for both rows keeps later row lookups from
		// reading an empty adapter.
		waitUntil("car list", () -> list(a, R.id.carList).getAdapter().getCount() == 2);
		return a;
	}

	private static ListView list(Activity a, int id) {
		return list(a.findViewById(id));
	}

	private static boolean shown(Activity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private static void tapCar(CarManagementActivity a, int pos) {
		// Tapping a car replaces the list with the detail panel in the same activity, so the wait
		// is on that panel becoming visible.
		clickItem(list(a, R.id.carList), pos);
		waitUntil("car detail", () -> shown(a, R.id.carDetailView));
	}

	/** Opens a panel from the right-button menu (car menu on the detail, "my" menu on the list). */
	private static void menu(Activity a, int row) {
		// The first click opens the menu; row is the id of a view inside it, not a list position.
		click(a.findViewById(R.id.btnRight));
		click(a.findViewById(row));
	}

	/** Picks date and hour in the two picker dialogs a time field opens. */
	private static void pickTime(Activity a, int field, int month, int day, int hour) {
		click(a.findViewById(field));
		DatePickerDialog d = (DatePickerDialog) latestDialog();
		// DatePicker months are 0-based, hence month - 1; confirming the date opens the time
		// dialog, which then becomes the latest dialog.
		d.updateDate(YEAR, month - 1, day);
		click(d.getButton(DialogInterface.BUTTON_POSITIVE));
		TimePickerDialog t = (TimePickerDialog) latestDialog();
		// Minutes are always 0, so picked times read like 09:00.
		t.updateTime(hour, 0);
		click(t.getButton(DialogInterface.BUTTON_POSITIVE));
	}

	private static JSONObject car(int i) {
		return stored("cars").optJSONObject(i);
	}

	@Test
	public void carListAndDetailWithReminders() {
		CarManagementActivity a = openCars("lihua", "111111");
		ListView cars = list(a, R.id.carList);
		// Row 1 is the second stored car, the one whose reminders are checked below.
		assertEquals("苏AE5678", text(row(cars, 1), R.id.txt1));
		assertEquals("仓库停车场", text(row(cars, 1), R.id.txtAddress));
		tapCar(a, 1);
		assertEquals("苏AE5678 - 别克", text(a, R.id.txtTitle));
		assertEquals("停放地址：" + car(1).optString("car_address"), text(a.findViewById(R.id.carDetailView), R.id.txtAddress));
		assertEquals("人保财险", text(a, R.id.txtCompany_bx));
		assertEquals("29600/30000 Km", text(a, R.id.txtkile_by));
		// Three of the five reminder markers show and two stay hidden, matching the three reminder
		// texts in the dialog that opening this detail raises.
		assertTrue(shown(a, R.id.j1) && shown(a, R.id.j2) && shown(a, R.id.j5) && !shown(a, R.id.j3) && !shown(a, R.id.j4));
		String msg = text(latestDialog().findViewById(R.id.message));
		assertTrue(msg, msg.contains("车险即将到期") && msg.contains("车辆将到保养期") && msg.contains("该车已超过7天未清洗"));
	}

	@Test
	public void bookAListAndCancel() {
		CarManagementActivity a = openCars("lihua", "111111");
		tapCar(a, 0);
		click(a.findViewById(R.id.imgYue));
		// Start and end fall on the same day, 9:00 to 17:00.
		pickTime(a, R.id.txtStartTime_add, 3, 2, 9);
		pickTime(a, R.id.txtEndTime_add, 3, 2, 17);
		type(a, R.id.etReason_add, "拜访客户");
		click(a.findViewById(R.id.btnSure_add));
		ListView yue = list(a, R.id.yueList);
		waitUntil("booking on the detail", () -> yue.getAdapter().getCount() == 1);
		assertTrue(shown(a, R.id.carDetailView));
		assertEquals(YEAR + "-03-02 09:00 至 " + YEAR + "-03-02 17:00", text(row(yue, 0), R.id.txt1));
		assertEquals("预约人：李华", text(row(yue, 0), R.id.txt2));
		JSONObject b = stored("bookings").optJSONObject(0);
		// 601 is the id of car row 0, the car tapped; the insurance test loads an image under the
		// same id.
		assertEquals("601", b.optString("cbk_car_id"));
		assertEquals("拜访客户", b.optString("cbk_reason"));

		click(a.findViewById(R.id.btnLeft));
		// Back on the list, img2 marks the booked car.
		assertEquals(View.VISIBLE, row(list(a, R.id.carList), 0).findViewById(R.id.img2).getVisibility());
		menu(a, R.id.yyView);
		ListView mine = list(a, R.id.yueList_my);
		waitUntil("my bookings", () -> shown(a, R.id.yueView_my));
		assertEquals("我的预约记录", text(a, R.id.txtTitle));
		assertEquals("预约事由：拜访客户", text(row(mine, 0), R.id.txt4));
		clickItem(mine, 0);
		// Tapping a booking asks for confirmation, and the right button cancels it.
		click(latestDialog().findViewById(R.id.right));
		waitUntil("booking cancelled", () -> mine.getAdapter().getCount() == 0);
		assertEquals(0, stored("bookings").length());
	}

	@Test
	public void startAndReturnACar() {
		CarManagementActivity a = openCars("lihua", "111111");
		tapCar(a, 0);
		click(a.findViewById(R.id.imgUse));
		assertTrue(shown(a, R.id.start));
		pickTime(a, R.id.txtEndTime_s, 1, 15, 18);
		type(a, R.id.etReason_s, "送货");
		click(a.findViewById(R.id.btnSure_s));
		ListView cars = list(a, R.id.carList);
		// Three things are polled together because the list reloads after the reply: both cars
		// still listed, the detail closed, and row 0 naming the driver.
		waitUntil("car in use", () -> cars.getAdapter().getCount() == 2 && !shown(a, R.id.carDetailView)
				&& text(row(cars, 0), R.id.txtUser).equals("使用人：李华"));
		// While the car is out, the address slot of its row shows the expected end time instead.
		assertEquals("预计结束：" + YEAR + "-01-15 18:00", text(row(cars, 0), R.id.txtAddress));
		assertEquals("送货", stored("uses").optJSONObject(0).optString("cue_reason"));
		assertTrue(shown(a, R.id.btnRight) && text(a, R.id.btnRight).equals("我的"));// the own records stay at hand

		tapCar(a, 0);
		// On a car that is out, the detail's address slot shows the use reason instead.
		assertEquals("用车事由：送货", text(a.findViewById(R.id.carDetailView), R.id.txtAddress));
		// The same button now opens the return panel, because the current user is the driver.
		click(a.findViewById(R.id.imgUse));
		assertTrue(shown(a, R.id.end));
		type(a, R.id.etKilo_e, "12500");
		click(a.findViewById(R.id.txtCheckAddress));
		pick("仓库停车场");
		click(a.findViewById(R.id.txtUser_e));
		pick("王磊");
		// The chosen colleague is shown in the field before submit.
		assertEquals("王磊", text(a, R.id.txtUser_e));
		click(a.findViewById(R.id.btnSure_e));
		waitUntil("car free", () -> cars.getAdapter().getCount() == 2 && !shown(a, R.id.carDetailView)
				&& text(row(cars, 0), R.id.txtAddress).equals("仓库停车场"));
		assertEquals(View.GONE, row(cars, 0).findViewById(R.id.txtUser).getVisibility());
		JSONObject use = stored("uses").optJSONObject(0);
		assertEquals("12500", use.optString("cue_kilometre"));
		// After a colleague was named the record keeps 703 in this field; the second return below
		// has no colleague and leaves it empty.
		assertEquals("703", use.optString("cue_address_business_id"));
		tapCar(a, 0);
		// The returned kilometres become the car's new first reading.
		assertEquals("12500/20000 Km", text(a, R.id.txtkile_by));

		// the next return with 使用人 left empty names no colleague
		click(a.findViewById(R.id.imgUse));
		// One day later than the first use, so a second use record is created.
		pickTime(a, R.id.txtEndTime_s, 1, 16, 18);
		type(a, R.id.etReason_s, "送货");
		click(a.findViewById(R.id.btnSure_s));
		waitUntil("car in use again", () -> !shown(a, R.id.carDetailView) && text(row(cars, 0), R.id.txtUser).equals("使用人：李华"));
		tapCar(a, 0);
		click(a.findViewById(R.id.imgUse));
		type(a, R.id.etKilo_e, "12600");
		click(a.findViewById(R.id.txtCheckAddress));
		pick("公司地下车库");
		click(a.findViewById(R.id.btnSure_e));
		waitUntil("car free again", () -> !shown(a, R.id.carDetailView) && text(row(cars, 0), R.id.txtAddress).equals("公司地下车库"));
		assertEquals("", stored("uses").optJSONObject(1).optString("cue_address_business_id"));
	}

	@Test
	public void usageAndViolationRecords() throws Exception {
		// User 2 is the logged-in staff user, so this record belongs in the own usage list; the
		// next one belongs to another user, on car 601 and with no reason.
		stored("uses").put(new JSONObject().put("cue_id", "801").put("cue_user_id", "2").put("cue_business_id", "1").put("cue_car_id", "602")
				.put("cue_start_time", "2024-05-01 09:00:00").put("cue_end_time", "2024-05-01 18:00:00").put("cue_kilometre", "320")
				.put("cue_reason", "拜访客户").put("cue_address", "仓库停车场"));
		stored("uses").put(new JSONObject().put("cue_id", "802").put("cue_user_id", "3").put("cue_business_id", "1").put("cue_car_id", "601")
				.put("cue_start_time", "2024-05-02 09:00:00").put("cue_end_time", "2024-05-02 12:00:00").put("cue_kilometre", "80")
				.put("cue_reason", "").put("cue_address", "公司地下车库"));
		CarManagementActivity a = openCars("lihua", "111111");
		ListView uses = list(a, R.id.useList), wei = list(a, R.id.weizhangList);
		menu(a, R.id.xcjlView);
		waitUntil("my usage", () -> shown(a, R.id.carUseView));
		assertEquals("我的行车记录", text(a, R.id.txtTitle));
		// Only the user's own record is listed, not the other user's.
		assertEquals(1, uses.getAdapter().getCount());
		assertEquals("用车：李华", text(row(uses, 0), R.id.txt2));
		assertEquals("行驶里程：320 Km", text(row(uses, 0), R.id.txt3));
		click(a.findViewById(R.id.btnLeft));
		menu(a, R.id.wzView);
		waitUntil("my violations", () -> shown(a, R.id.weizhangView));
		assertEquals("违章代码：1625", text(row(wei, 0), R.id.txt1));
		// Tapping a violation row reveals its hidden detail text.
		clickItem(wei, 0);
		assertEquals(View.VISIBLE, row(wei, 0).findViewById(R.id.txt4).getVisibility());
		click(a.findViewById(R.id.btnLeft));

		// Car row 0 is car 601, so its usage list shows the other user's record.
		tapCar(a, 0);
		menu(a, R.id.useView);
		waitUntil("the car's usage", () -> shown(a, R.id.carUseView));
		assertEquals("用车：王磊", text(row(uses, 0), R.id.txt2));
		// An empty reason is shown as 无.
		assertEquals("用车事由：无", text(row(uses, 0), R.id.txt4));
		click(a.findViewById(R.id.btnLeft));
		menu(a, R.id.weiView);
		// With no violations for this car the panel does not open; only a toast shows, and the
		// detail stays.
		waitUntil("no violations", () -> "暂无违章记录".equals(lastToast()));
		assertTrue(!shown(a, R.id.weizhangView) && shown(a, R.id.carDetailView));
	}

	@Test
	public void washACarAndSeeTheRecords() {
		CarManagementActivity a = openCars("lihua", "111111");
		tapCar(a, 1);
		click(a.findViewById(R.id.imgWash));
		// The confirm text is built from the car's title as the detail shows it.
		assertEquals("确定清洗 苏AE5678 - 别克?", text(latestDialog().findViewById(R.id.message)));
		click(latestDialog().findViewById(R.id.right));
		waitUntil("wash recorded", () -> "洗车记录已添加".equals(lastToast()));
		JSONObject w = stored("washes").optJSONObject(0);
		// 602 is car row 1, the one tapped.
		assertEquals("602", w.optString("cwh_car_id"));

		menu(a, R.id.washView);
		CarWashHistoryActivity h = next(a, CarWashHistoryActivity.class);
		Dialog wait = latestDialog();
		// the wash screen shows its own wait dialog while its list loads
		assertTrue(wait instanceof ProgressDialog && ((ContextWrapper) wait.getContext()).getBaseContext() == h);
		ListView l = list(h, R.id.useList);
		waitUntil("wash list", () -> l.getAdapter().getCount() == 1);
		// The wait dialog closes once the wash list has loaded.
		assertTrue(!wait.isShowing());
		assertEquals("苏AE5678 - 别克清洗记录", text(h, R.id.txtTitle));
		assertEquals("清洗人：李华", text(row(l, 0), R.id.txt2));
		// This label joins the title's parts with a hyphen, unlike the detail title.
		assertEquals("车号：苏AE5678-别克", text(row(l, 0), R.id.txt4));
		// back from the records, one tap on the right button opens the menu again
		click(a.findViewById(R.id.btnRight));
		assertTrue(shown(a, R.id.slidingView));
		click(a.findViewById(R.id.btnRight));
		// Closing the menu and going back to the list, where the right button opens the own
		// records menu instead.
		click(a.findViewById(R.id.btnLeft));
		menu(a, R.id.mywashView);
		CarWashHistoryActivity mine = next(a, CarWashHistoryActivity.class);
		ListView ml = list(mine, R.id.useList);
		waitUntil("my washes", () -> ml.getAdapter().getCount() == 1);
		assertEquals("我的清洗记录", text(mine, R.id.txtTitle));
		// On the list the same single tap opens slidingView1, the menu of own records.
		click(a.findViewById(R.id.btnRight));
		assertTrue(shown(a, R.id.slidingView1));
	}

	@Test
	public void insurancePhotoAndDialer() {
		CarManagementActivity a = openCars("lihua", "111111");
		tapCar(a, 0);
		menu(a, R.id.baoxianView);
		assertTrue(shown(a, R.id.baoxian));
		ImageView photo = a.findViewById(R.id.img_bx);
		// The photo is fetched from the stub's image host, so its drawable is polled.
		waitUntil("insurance photo", () -> photo.getDrawable() != null);
		click(photo);
		ZoomImageActivity z = next(a, ZoomImageActivity.class);
		// The zoom screen receives the image address in the imgurl extra, built from the car id.
		assertEquals("http://images.example:88/img/insurance601.png", z.getIntent().getStringExtra("imgurl"));
		LinearLayout zoom = z.findViewById(R.id.zoom_view_id);
		// The zoom view holds a single ImageView once the image has been fetched.
		waitUntil("zoomable image", () -> zoom.getChildCount() == 1 && ((ImageView) zoom.getChildAt(0)).getDrawable() != null);
		click(a.findViewById(R.id.txtPhone_bx));
		// started reads the intent the car screen fired: a dial action with the insurer's number.
		assertEquals(Intent.ACTION_DIAL + " tel:95511", started(a));
		click(a.findViewById(R.id.btnLeft));
		menu(a, R.id.baoyangView);
		click(a.findViewById(R.id.txtPhone_by));
		// The maintenance panel dials its own number the same way.
		assertEquals(Intent.ACTION_DIAL + " tel:02581111111", started(a));
	}

	@Test
	public void bookingNeedsTimesAndReasonAndAFreeSlot() throws Exception {
		// Another user's booking on car 601, from 8:00 to 12:00 on the same day, overlaps the 9:00
		// to 17:00 slot picked below.
		stored("bookings").put(new JSONObject().put("cbk_id", "851").put("cbk_user_id", "3").put("cbk_business_id", "1").put("cbk_car_id", "601")
				.put("cbk_start_time", YEAR + "-03-02 08:00").put("cbk_end_time", YEAR + "-03-02 12:00").put("cbk_reason", "开会"));
		CarManagementActivity a = openCars("lihua", "111111");
		tapCar(a, 0);
		ListView yue = list(a, R.id.yueList);
		assertEquals("预约人：王磊", text(row(yue, 0), R.id.txt2));
		// txt3 of a booking row dials the booker's mobile.
		click(row(yue, 0).findViewById(R.id.txt3));
		assertEquals(Intent.ACTION_DIAL + " tel:13800000003", started(a));
		click(a.findViewById(R.id.imgYue));
		click(a.findViewById(R.id.btnSure_add));
		// Missing fields are checked in the order start, end, reason, and each one is refused with
		// a toast of its label.
		assertEquals("开始时间：", lastToast());
		pickTime(a, R.id.txtStartTime_add, 3, 2, 9);
		click(a.findViewById(R.id.btnSure_add));
		assertEquals("结束时间：", lastToast());
		pickTime(a, R.id.txtEndTime_add, 3, 2, 17);
		click(a.findViewById(R.id.btnSure_add));
		assertEquals("事由：", lastToast());
		type(a, R.id.etReason_add, "拜访客户");
		click(a.findViewById(R.id.btnSure_add));
		// Unlike the field checks above, which toast at once, the overlap refusal is waited for.
		waitUntil("refusal", () -> "该时段已被预约".equals(lastToast()));
		// The booking form stays open, and the store keeps only the seeded booking.
		assertTrue(shown(a, R.id.use_add));
		assertEquals(1, stored("bookings").length());
	}

	@Test
	public void onlyTheDriverReturnsACarWithKilometresAndAddress() throws Exception {
		// Car 0 is out with user 3; car 1 is out with user 2, the logged-in user.
		car(0).put("car_user_id", "3").put("car_use_start_time", "2024-05-02 09:00:00").put("car_use_reason", "送货");
		car(1).put("car_user_id", "2").put("car_use_start_time", "2024-05-02 10:00:00").put("car_use_reason", "拜访客户");
		CarManagementActivity a = openCars("lihua", "111111");
		assertEquals("使用人：王磊", text(row(list(a, R.id.carList), 0), R.id.txtUser));
		tapCar(a, 0);
		click(a.findViewById(R.id.imgUse));
		// Another user's car cannot be returned: the toast shows and neither panel opens.
		assertEquals("该车非本人借出，无法进行结束操作", lastToast());
		assertTrue(!shown(a, R.id.end) && !shown(a, R.id.start));
		click(a.findViewById(R.id.btnLeft));
		tapCar(a, 1);
		click(a.findViewById(R.id.imgUse));
		click(a.findViewById(R.id.btnSure_e));
		// Kilometres are checked before the address.
		assertEquals("公里数：", lastToast());
		type(a, R.id.etKilo_e, "29800");
		click(a.findViewById(R.id.btnSure_e));
		assertEquals("停放地址：", lastToast());
		assertTrue(shown(a, R.id.end));
		// The car is still recorded as out with the user, since nothing was sent.
		assertEquals("2", car(1).optString("car_user_id"));
	}
}
