/*
 * Drives the contacts pane of the home screen end to end. Each test seeds stored groups, customers
 * and reports, then logs in through contacts(), which must come first because it returns the pane
 * whose view ids the test reads. The test then clicks through the pane's tabs, pickers, dialogs
 * and forms, and checks both the rendered rows and the stored JSON records that each action
 * changes. waitUntil is polled before reading any list count or stored record that a load, save or
 * delete changes. The private helpers read names, offered choices, own groups and chart data back
 * out of the views.
 */
package com.sl.aiyetuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.sl.aiyetuan.logic.ContactsLogic;
import com.sl.aiyetuan.util.StringUtil;
import com.sl.aiyetuan.view.CustomerChartActivity;
import com.sl.aiyetuan.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class ContactsJobTest extends AppTest {

	@Test
	public void listsMyCustomersSortedAndFilteredByGroup() throws Exception {
		// Seeds own group 861 (type 1, user 2), so customers whose last argument is 861 fall in it
		// and the others land in 默认分组.
		myGroup();
		// Only this customer carries group 861, and the fourth customer is owned by user 3, so the
		// staff login lists three.
		contact("2", "王芳", "wf", "", "13911112222", "861");
		contact("2", "陈静", "cj", "02588889999", "", "");
		contact("2", "曹刚", "cg", "", "13933334444", "");
		contact("3", "周涛", "zt", "", "13955556666", "");
		View home = contacts("lihua", "111111");
		click(home.findViewById(R.id.top_text_bar1));
		ListView list = home.findViewById(R.id.contactsList);
		waitUntil("my customers", () -> list.getAdapter().getCount() == 3);
		// Rows follow the third argument's initials: cg, cj, wf.
		assertEquals("[曹刚, 陈静, 王芳]", names(list).toString());
		// The letter header shows only where the initial changes: row 1 (cj) shares 'c' with row 0
		// and hides it, while row 2 (wf) starts 'w' and shows it.
		assertEquals(View.GONE, row(list, 1).findViewById(R.id.txtPY).getVisibility());
		assertEquals("w", text(row(list, 2), R.id.txtPY));

		click(home.findViewById(R.id.checkGroup));
		pick("重点客户");
		assertEquals("重点客户", text(home, R.id.checkGroup));
		assertEquals("[王芳]", names(list).toString());
		click(home.findViewById(R.id.checkGroup));
		// 默认分组 holds the two customers seeded with an empty group.
		pick("默认分组");
		assertEquals("[曹刚, 陈静]", names(list).toString());

		// a customer deleted from the search results is the one that leaves the list
		click(home.findViewById(R.id.checkGroup));
		// The filter goes back to all customers first, so the list that follows the delete is the
		// unfiltered one.
		pick("所有客户");
		click(home.findViewById(R.id.searchView));
		type(home, R.id.etSearch, "王芳");
		((EditText) home.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("[王芳]", names(list).toString());
		longPress(list, 0);
		click(latestDialog().findViewById(R.id.right));
		// Four seeded contacts drop to three in the store.
		waitUntil("the customer removed", () -> stored("contacts").length() == 3);
		assertEquals("[曹刚, 陈静]", names(list).toString());
	}

	@Test
	public void listsTheCompanyDirectory() {
		// The second login's directory tab lists the three colleagues sorted by name.
		View home = contacts("wanglei", "222222");
		click(home.findViewById(R.id.top_text_bar2));
		ListView list = home.findViewById(R.id.contactsList);
		waitUntil("colleagues", () -> list.getAdapter().getCount() == 3);
		assertEquals("[李华, 王磊, 张敏]", names(list).toString());
		// Directory rows show a colleague's phone in txtPhone and role in txtAddr.
		assertEquals("13800000002", text(row(list, 0), R.id.txtPhone));
		assertEquals("店员", text(row(list, 0), R.id.txtAddr));
		assertEquals(View.GONE, home.findViewById(R.id.groupView).getVisibility());
		// colleagues are read-only: nothing to add, delete, chart or edit
		assertEquals(View.GONE, home.findViewById(R.id.btnRight).getVisibility());
		// A long press on a colleague opens no dialog, so the latest dialog stays the one from
		// before.
		Dialog before = latestDialog();
		longPress(list, 0);
		assertSame(before, latestDialog());
		// Opening a colleague shows the detail form with no chart link, a read-only phone field
		// and no save button.
		clickItem(list, 0);
		assertEquals(View.GONE, home.findViewById(R.id.tv_chart).getVisibility());
		assertEquals(false, home.findViewById(R.id.etTel).isFocusable());
		assertEquals(View.GONE, home.findViewById(R.id.btnRight).getVisibility());
	}

	@Test
	public void listsSharedCustomersBySharedGroup() throws Exception {
		// Adds a type-2 shared group of business 1 and moves the second seeded customer into it;
		// the default tab, shown without switching, then lists two shared customers.
		stored("groups").put(new JSONObject().put("agp_id", "852").put("agp_name", "连锁门店").put("agp_type", "2").put("agp_business_id", "1"));
		stored("customers").getJSONObject(1).put("acr_address_group_id", "852");
		View home = contacts("lihua", "111111");
		ListView list = home.findViewById(R.id.contactsList);
		waitUntil("shared customers", () -> list.getAdapter().getCount() == 2);
		assertEquals("[陈静, 刘洋]", names(list).toString());
		click(home.findViewById(R.id.checkGroup));
		pick("连锁门店");
		assertEquals("[刘洋]", names(list).toString());
		// Shared customers open read-only, with their group and unit filled in.
		clickItem(list, 0);
		assertEquals("刘洋", text(home, R.id.txtTitle));
		assertEquals("连锁门店", text(home, R.id.txtGroup));
		assertEquals("华润万家", text(home, R.id.txtDanwei));
		assertEquals(false, home.findViewById(R.id.etName).isFocusable());
	}

	@Test
	public void addsEditsAndDeletesACustomer() throws Exception {
		myGroup();
		contact("2", "曹刚", "cg", "", "13933334444", "");
		View home = contacts("lihua", "111111");
		click(home.findViewById(R.id.top_text_bar1));
		ListView list = home.findViewById(R.id.contactsList);
		waitUntil("my customers", () -> list.getAdapter().getCount() == 1);

		// On the own-customer tab btnRight opens an empty add form.
		click(home.findViewById(R.id.btnRight));
		click(home.findViewById(R.id.txtPro));
		// Province, city, then 手动输入单位 lets the unit name be typed into txtDanwei.
		pick("江苏省", "南京市", "手动输入单位");
		type(home, R.id.txtDanwei, "金鹰商场");
		type(home, R.id.txtAddr1, "南京市汉中路89号");
		click(home.findViewById(R.id.txtDep));
		pick("采购部");
		click(home.findViewById(R.id.txtPos));
		pick("经理");
		type(home, R.id.etName, "赵雪");
		type(home, R.id.etTel, "13966667777");
		type(home, R.id.etPhone, "02566667777");
		type(home, R.id.etCard, "320102199005070021");
		click(home.findViewById(R.id.txtBirth));
		((WheelView) home.findViewById(R.id.year)).setCurrentItem(90);
		((WheelView) home.findViewById(R.id.month)).setCurrentItem(4);
		((WheelView) home.findViewById(R.id.day)).setCurrentItem(6);
		click(home.findViewById(R.id.btn_datetime_sure));
		assertEquals("1990-05-07", text(home, R.id.txtBirth));
		click(home.findViewById(R.id.txtGroup));
		pick("重点客户");
		click(home.findViewById(R.id.btnRight));
		waitUntil("the new customer listed", () -> list.getAdapter().getCount() == 2);
		assertEquals("客户添加成功", lastToast());
		assertEquals("[曹刚, 赵雪]", names(list).toString());
		JSONObject c = stored("contacts").getJSONObject(1);
		// The birthday is stored without dashes, and the group is 861 because 重点客户 was picked.
		assertEquals("13966667777|02566667777|19900507|320102199005070021|861|11|21", fields(c, "aur_mobile", "aur_telephone",
				"aur_birthday", "aur_identity_card", "aur_address_group_id", "aur_department_id", "aur_position_id"));
		// The typed unit becomes the third stored unit, with city 61, and its bot_id is the one
		// the new customer points to.
		JSONObject unit = stored("business_objects").getJSONObject(2);
		assertEquals("金鹰商场|61|" + c.getString("aur_business_object_id"), fields(unit, "bot_name", "bot_city_id", "bot_id"));

		// Row 1 is the new customer; the form fills its unit after opening, hence the wait.
		clickItem(list, 1);
		waitUntil("the unit of the new customer", () -> "金鹰商场".equals(text(home, R.id.txtDanwei)));
		assertEquals("重点客户", text(home, R.id.txtGroup));
		type(home, R.id.etName, "安雪");
		type(home, R.id.etTel, "13966668888");
		click(home.findViewById(R.id.btnRight));
		waitUntil("the edit saved", () -> "客户修改成功".equals(lastToast()));
		// The rename sorts first, since 'a' comes before 'c'.
		assertEquals("[安雪, 曹刚]", names(list).toString());
		// c was read from the store before the edit, so this checks that the save updated that
		// record in place.
		assertEquals("安雪|13966668888", fields(c, "aur_name", "aur_mobile"));
		// a unit typed into the edit form shows with its province and city, and the customer saves again
		clickItem(list, 0);
		click(home.findViewById(R.id.txtPro));
		pick("江苏省", "南京市", "手动输入单位");
		type(home, R.id.txtDanwei, "苏宁易购");
		type(home, R.id.txtAddr1, "南京市淮海路68号");
		click(home.findViewById(R.id.btnRight));
		// A second typed unit raises the stored units from three to four.
		waitUntil("the new unit stored", () -> stored("business_objects").length() == 4);
		// the units and customers it asks for again come back before a user gets past their progress dialog
		waitUntil("the new unit loaded", () -> "苏宁易购".equals(StringUtil.getBusinessObjName(ContactsLogic.getIns().getContactsList().get(0).getBusObjId())));
		clickItem(list, 0);
		waitUntil("the new unit shown", () -> "苏宁易购".equals(text(home, R.id.txtDanwei)));
		// The typed unit keeps the province and city chosen for it.
		assertEquals("江苏省|南京市", text(home, R.id.txtPro) + "|" + text(home, R.id.txtCity));
		type(home, R.id.etTel, "13966669999");
		click(home.findViewById(R.id.btnRight));
		// The third save is seen on the same stored record c.
		waitUntil("saved again", () -> "13966669999".equals(c.optString("aur_mobile")));

		longPress(list, 0);
		click(latestDialog().findViewById(R.id.right));
		// Deleting through the long-press dialog leaves one row and one stored contact.
		waitUntil("the customer removed", () -> list.getAdapter().getCount() == 1);
		assertEquals("[曹刚]", names(list).toString());
		assertEquals(1, stored("contacts").length());
	}

	@Test
	public void managesGroups() throws Exception {
		myGroup();
		contact("2", "王芳", "wf", "", "13911112222", "861");
		View home = contacts("lihua", "111111");
		click(home.findViewById(R.id.top_text_bar1));
		ListView list = home.findViewById(R.id.contactsList), groups = home.findViewById(R.id.groupList);
		// Both the customer list and the group list, with its one own group, must be loaded before
		// managing groups.
		waitUntil("my customers", () -> list.getAdapter().getCount() == 1 && groups.getAdapter().getCount() == 1);
		click(home.findViewById(R.id.manageGroup));
		assertEquals(View.VISIBLE, home.findViewById(R.id.manageGroupView).getVisibility());
		type(home, R.id.etGroup, "新客户");
		// createGroup saves the name typed into etGroup; group(1) finds it after the seeded group.
		click(home.findViewById(R.id.createGroup));
		waitUntil("the new group", () -> groups.getAdapter().getCount() == 2);
		assertEquals("创建成功", lastToast());
		assertEquals("新客户", group(1).getString("agp_name"));

		click(row(groups, 1).findViewById(R.id.update));
		// answer fills the rename prompt opened by the row's update button.
		answer("潜在客户");
		waitUntil("the rename", () -> "修改成功".equals(lastToast()));
		assertEquals("潜在客户", text(row(groups, 1), R.id.name));
		assertEquals("潜在客户", group(1).getString("agp_name"));

		// Confirming deletes the seeded group, so the renamed group moves to index 0.
		click(row(groups, 0).findViewById(R.id.del));
		click(latestDialog().findViewById(R.id.right));
		waitUntil("the group removed", () -> groups.getAdapter().getCount() == 1);
		assertEquals("潜在客户", group(0).getString("agp_name"));

		click(home.findViewById(R.id.btnLeft));
		waitUntil("my customers again", () -> list.getAdapter().getCount() == 1);
		click(home.findViewById(R.id.checkGroup));
		// The filter offers all customers, the default group and the remaining own groups; the
		// deleted group is gone.
		assertEquals("[所有客户, 默认分组, 潜在客户]", offered().toString());
		pick("默认分组");
		// The customer of the deleted group now shows under 默认分组.
		assertEquals("[王芳]", names(list).toString());

		click(home.findViewById(R.id.btnRight));
		click(home.findViewById(R.id.txtGroup));
		// 新建分组 in the form's group picker prompts for a name, creates the group and selects it.
		pick("新建分组");
		answer("临时");
		waitUntil("the group made from the form", () -> "临时".equals(text(home, R.id.txtGroup)));
		// Index 1, because 潜在客户 is index 0.
		assertEquals("临时", group(1).getString("agp_name"));
	}

	@Test
	public void callsAndTextsContacts() throws Exception {
		// Sorted by initials: row 0 has both numbers, row 1 only an office phone, row 2 only a
		// mobile, and row 3 a five-digit mobile.
		contact("2", "曹刚", "cg", "02587654321", "13933334444", "");
		contact("2", "陈静", "cj", "02588889999", "", "");
		contact("2", "王芳", "wf", "", "13911112222", "");
		contact("2", "吴军", "wj", "", "12345", "");
		View home = contacts("lihua", "111111");
		Activity a = (Activity) home.getContext();
		click(home.findViewById(R.id.top_text_bar1));
		ListView list = home.findViewById(R.id.contactsList);
		waitUntil("my customers", () -> list.getAdapter().getCount() == 4);

		// A customer with a single number dials it straight away.
		click(row(list, 1).findViewById(R.id.bg_view));
		assertEquals(Intent.ACTION_DIAL + " tel:02588889999", started(a));
		// With both numbers a chooser opens instead, showing the mobile; each of its entries
		// starts its own dial intent.
		click(row(list, 0).findViewById(R.id.bg_view));
		assertEquals("手机号：13933334444", text(home, R.id.txtMobile));
		click(home.findViewById(R.id.txtPhone1));
		assertEquals(Intent.ACTION_DIAL + " tel:02587654321", started(a));
		click(home.findViewById(R.id.txtMobile));
		assertEquals(Intent.ACTION_DIAL + " tel:13933334444", started(a));
		// bgView closes the chooser before the next row is used.
		click(home.findViewById(R.id.bgView));
		// bg_view2 texts the mobile instead of dialing.
		click(row(list, 2).findViewById(R.id.bg_view2));
		assertEquals(Intent.ACTION_SENDTO + " smsto:13911112222", started(a));

		// btnLeft switches the list into a multi-select texting mode with a send button.
		click(home.findViewById(R.id.btnLeft));
		assertEquals(View.VISIBLE, home.findViewById(R.id.txtSend).getVisibility());
		// Row 3's mobile 12345 is refused and not selected.
		clickItem(list, 3);
		assertEquals("该联系人未填写手机号或手机号有误", lastToast());
		// btnRight selects every customer with a usable mobile, rows 0 and 2, hence 2.
		click(home.findViewById(R.id.btnRight));
		assertEquals("确认发送(2)", text(home, R.id.txtSend));
		// Clicking a selected row deselects it (count 1); clicking it again reselects it.
		clickItem(list, 2);
		assertEquals("确认发送(1)", text(home, R.id.txtSend));
		clickItem(list, 2);
		click(home.findViewById(R.id.txtSend));
		// Recipients are joined with commas in list order.
		assertEquals(Intent.ACTION_SENDTO + " smsto:13933334444,13911112222", started(a));
	}

	@Test
	public void drawsTheRelationTrendOfACustomer() throws Exception {
		contact("2", "王芳", "wf", "", "13911112222", "");
		contact("2", "陈静", "cj", "02588889999", "", "");
		String[][] days = {{"2024-03-01", "543"}, {"2024-03-08", "542"}, {"2024-03-15", "541"}};
		// Three reports for day_address_user_id 90, which is the customer opened from row 1; day
		// ids are 7 followed by the ratio id.
		for (String[] d : days)
			stored("dailies").put(new JSONObject().put("day_id", "7" + d[1]).put("day_user_id", "2").put("day_address_user_id", "90")
					.put("day_date_time", d[0]).put("day_create_time", d[0] + " 18:00:00").put("day_fifth_ratio_id", d[1]));
		View home = contacts("lihua", "111111");
		click(home.findViewById(R.id.top_text_bar1));
		ListView list = home.findViewById(R.id.contactsList);
		waitUntil("my customers", () -> list.getAdapter().getCount() == 2);

		clickItem(list, 1);
		assertEquals(View.VISIBLE, home.findViewById(R.id.tv_chart).getVisibility());
		click(home.findViewById(R.id.tv_chart));
		CustomerChartActivity chart = next((Activity) home.getContext(), CustomerChartActivity.class);
		waitUntil("the trend", () -> chart.findViewById(R.id.ll_chart).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, chart.findViewById(R.id.tv_nodata).getVisibility());
		// Values come from the chart's dataY and dates from dataX, in ascending date order.
		assertEquals("[1, 3, 5] [2024-03-01, 2024-03-08, 2024-03-15]", drawn(chart.findViewById(R.id.chartview)));

		click(home.findViewById(R.id.btnLeft));
		// The other customer has no reports, so its chart shows the no-data view and hides
		// ll_chart.
		clickItem(list, 0);
		click(home.findViewById(R.id.tv_chart));
		CustomerChartActivity none = next((Activity) home.getContext(), CustomerChartActivity.class);
		waitUntil("no data", () -> none.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, none.findViewById(R.id.ll_chart).getVisibility());
	}

	@Test
	public void anIncompleteCustomerIsNotSaved() throws Exception {
		View home = contacts("lihua", "111111");
		click(home.findViewById(R.id.top_text_bar1));
		waitUntil("the group list", () -> !latestDialog().isShowing());// its progress dialog keeps the form closed
		click(home.findViewById(R.id.btnRight));
		Activity a = (Activity) home.getContext();
		// Refusals are listed in the order the form checks fields, and fills[i] supplies the field
		// that refusals[i] asks for, so each save attempt fails on the next missing field.
		String[] refusals = {a.getString(R.string.shengfen_), a.getString(R.string.danwei_), a.getString(R.string.lianxiren_),
				a.getString(R.string.keshi_), a.getString(R.string.zhiwu_), "请填写办公电话或手机号码！"};
		Runnable[] fills = {() -> { click(home.findViewById(R.id.txtPro)); pick("江苏省", "南京市", "手动输入单位"); }, () -> type(home, R.id.txtDanwei, "苏果超市"), () -> type(home, R.id.etName, "赵雪"),
				() -> { click(home.findViewById(R.id.txtDep)); pick("采购部"); }, () -> { click(home.findViewById(R.id.txtPos)); pick("经理"); },
				() -> type(home, R.id.etPhone, "02566667777")};
		// Six refused saves, each followed by filling one field; nothing is stored before the loop
		// ends.
		for (int i = 0; i < refusals.length; i++) {
			click(home.findViewById(R.id.btnRight));
			assertEquals(refusals[i], lastToast());
			fills[i].run();
		}
		assertEquals(0, stored("contacts").length());
		// With every field filled, the seventh save stores the customer.
		click(home.findViewById(R.id.btnRight));
		waitUntil("the customer saved", () -> stored("contacts").length() == 1);
		// The typed unit name belongs to an existing unit, so the customer links to its id 81, the
		// same id that picking that unit from the list stores in DailyJobTest.
		assertEquals("81", stored("contacts").getJSONObject(0).getString("aur_business_object_id"));
	}

	@Test
	public void sharedTabWithoutSharedGroupsSaysSo() throws Exception {
		// Removing the first seeded group leaves the second login no shared group, so both the
		// group label and a toast report no shared data.
		stored("groups").remove(0);
		View home = contacts("wanglei", "222222");
		waitUntil("the shared groups", () -> "暂无共享数据".equals(text(home, R.id.checkGroup)));
		assertEquals("暂无共享数据", lastToast());
	}

	/* ---- helpers ---- */

	private static void myGroup() throws Exception {
		// Group 861, type 1, owned by user 2 in business 1; contacts seeded with 861 belong to it.
		stored("groups").put(new JSONObject().put("agp_id", "861").put("agp_name", "重点客户").put("agp_type", "1").put("agp_user_id", "2")
				.put("agp_business_id", "1"));
	}

	/** The i-th group of type 1 on the server. */
	private static JSONObject group(int i) throws Exception {
		// Collects type-1 groups in stored order; an i past them throws IndexOutOfBoundsException.
		List<JSONObject> l = new ArrayList<>();
		for (int k = 0; k < stored("groups").length(); k++)
			if (stored("groups").getJSONObject(k).getString("agp_type").equals("1")) l.add(stored("groups").getJSONObject(k));
		return l.get(i);
	}

	/** The values and dates the chart draws. */
	private static String drawn(View chart) throws Exception {
		// Reads the chart's private fields by reflection, dataY first and then dataX, separated by
		// one space; a view class without them throws NoSuchFieldException.
		String r = "";
		for (String f : new String[] {"dataY", "dataX"}) {
			java.lang.reflect.Field field = chart.getClass().getDeclaredField(f);
			field.setAccessible(true);
			r += (r.isEmpty() ? "" : " ") + field.get(chart);
		}
		return r;
	}

	/** Logs in and opens the contacts tab of the home screen; returns that pane (other panes reuse its view ids). */
	private static View contacts(String user, String pwd) {
		SlidingActivity home = login(user, pwd);
		click(home.findViewById(R.id.layoutContacts));
		return home.findViewById(R.id.contactsView);
	}

	private static List<String> names(ListView list) {
		List<String> l = new ArrayList<>();
		// Names are read in adapter order, so the assertions also check sorting.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			l.add(text(row(list, i), R.id.txtName));
		return l;
	}

	private static List<String> offered() {
		// Items of the latest dialog's list, cast to String, used to check the group filter's
		// choices.
		ListView l = latestDialog().findViewById(R.id.listview);
		List<String> r = new ArrayList<>();
		for (int i = 0; i < l.getAdapter().getCount(); i++) r.add((String) l.getAdapter().getItem(i));
		return r;
	}
}
