/*
 * Drives the accounts tab of the home screen against the server's store, which the tests seed and
 * read through stored. Each test inserts expense records, logs in, unlocks the tab through the
 * password overlay and checks rows, filters, paging, the new-expense form and the director's
 * review. Results are checked against both the views and the stored records. expense, record and
 * date build and read records, while ids, header and pickCustomer work the list. Lists load
 * asynchronously, so the checks after a request wait with waitUntil first.
 */
package com.sl.aiyetuan;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.sl.aiyetuan.view.AccountView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

/** Expense accounts: the fourth tab of the home screen, AccountView. */
public class AccountJobTest extends AppTest {
	/**
	 * Static and only ever increased, so ids stay distinct across all tests of a run, starting at
	 * 5001.
	 */
	private static int seq = 5000;

	/** An expense of user uid, days old, for customer 陈静 (0) or 刘洋 (1), already in the server's store. */
	private static String expense(String uid, int days, int customer, String dirPass, String small) throws Exception {
		String id = "" + ++seq;
		// Fields per customer: address customer id, business object, department, position and
		// name. Any customer value other than 0 gets the second customer.
		String[] c = customer == 0 ? new String[] {"801", "81", "11", "21", "陈静"} : new String[] {"802", "82", "13", "22", "刘洋"};
		// The creation time is the same for all records, so the list order the tests expect
		// follows fot_date_time, newest first.
		stored("expenses").put(new JSONObject().put("fot_id", id).put("fot_user_id", uid).put("fot_business_id", "1")
				.put("fot_create_time", "2024-01-01 08:00:00").put("fot_date_time", date(days))
				.put("fot_address_customer_id", c[0]).put("fot_address_business_id", "").put("fot_address_user_id", "")
				.put("fot_business_object_id", c[1]).put("fot_department_id", c[2]).put("fot_position_id", c[3]).put("fot_customer_name", c[4])
				.put("fot_brand_id", "101").put("fot_brand_large_id", "201").put("fot_brand_small_id", "301")
				.put("fot_finance_large_id", small.equals("97") ? "92" : "91").put("fot_finance_small_id", small).put("fot_money", "100")
				.put("fot_reality", "").put("fot_director_is_pass", dirPass).put("fot_admin_is_pass", "-1").put("fot_advice", "")
				.put("fot_admin_advice", ""));
		return id;
	}

	private static String date(int daysAgo) {
		// BASIC_ISO_DATE has no separators; the list shows the same day as ISO_LOCAL_DATE with
		// dashes, as checked at 692.
		return LocalDate.now().minusDays(daysAgo).format(DateTimeFormatter.BASIC_ISO_DATE);
	}

	private static JSONObject record(String id) {
		// Returns the live stored object, so a put on it changes the server's copy (773), and a
		// reference taken earlier sees later server updates (767).
		return stored("expenses", "fot_id", id);
	}

	/** Taps the accounts tab, types the password into the overlay it asks with and waits for the first list. */
	private static AccountView open(SlidingActivity home, String pwd, int rows) {
		click(home.findViewById(R.id.layoutAccount));
		assertEquals(View.VISIBLE, home.findViewById(R.id.loginView_main).getVisibility());
		type(home, R.id.etPwd_main, pwd);
		click(home.findViewById(R.id.btnSure_login_main));
		AccountView v = home.findViewById(R.id.accountView);
		assertEquals(View.VISIBLE, v.getVisibility());
		// rows counts expense rows only; position 0 of the list is the filter header.
		waitUntil(rows + " rows", () -> ids(expenses(v), 1).size() == rows);
		return v;
	}

	private static ListView expenses(AccountView v) {
		return list(v.findViewById(R.id.accountList));
	}

	/** The ids the rows of an expense list show, from position from on (1 skips the filter header). */
	private static List<String> ids(ListView list, int from) {
		List<String> l = new ArrayList<>();
		// The row shows the id after a 单号： prefix, which is stripped to compare with the ids
		// expense returned.
		for (int i = from; i < list.getAdapter().getCount(); i++) l.add(text(row(list, i), R.id.txtId).replace("单号：", ""));
		return l;
	}

	private static View header(AccountView v, int id) {
		return row(expenses(v), 0).findViewById(id);
	}

	/** Opens the customer picker's search, looks for name and picks the first customer found. */
	private static void pickCustomer(AccountView v, String name) {
		assertEquals(View.VISIBLE, v.findViewById(R.id.contactsLayout).getVisibility());
		type(v, R.id.etContacts, name);
		click(v.findViewById(R.id.btnSearch));
		ListView customers = list(v.findViewById(R.id.contactsListview));
		// The customer search loads asynchronously, so the first result is only clicked once it is
		// listed.
		waitUntil("customers found", () -> customers.getAdapter().getCount() > 0);
		clickItem(customers, 0);
	}

	@Test
	public void staffListsFiltersAndPagesTheirExpenses() throws Exception {
		String[] id = new String[12];
		// Makes twelve expenses of user 2, i days old, so id[0] is today's. id[1] belongs to the
		// second customer and id[2] is director-passed; all use finance item 95, which the list
		// shows as taxi.
		for (int i = 0; i < 12; i++) id[i] = expense("2", i, i == 1 ? 1 : 0, i == 2 ? "1" : "-1", "95");
		// The other user's expense must not show in this staff member's own list.
		expense("3", 0, 1, "-1", "95");
		SlidingActivity home = login("lihua", "111111");
		AccountView v = open(home, "111111", 10);
		ListView list = expenses(v);
		// Newest first, and the first page stops at 10.
		assertEquals(Arrays.asList(id).subList(0, 10), ids(list, 1));
		assertEquals(LocalDate.now().toString(), text(row(list, 1), R.id.txt1));
		assertEquals("费用细项：出租车", text(row(list, 1), R.id.txt2));
		assertEquals(View.GONE, v.findViewById(R.id.check_layout2).getVisibility());
		// closing the customer picker unused keeps page 1; the next page comes with a pull up at the end of the list
		click(v.findViewById(R.id.btnLeft));
		click(v.findViewById(R.id.btnLeft));
		assertEquals(View.GONE, v.findViewById(R.id.contactsLayout).getVisibility());
		// Pulling up (false) loads the next page; pulling down (true, at 707) reloads from the
		// top.
		pull(v.findViewById(R.id.accountList), false);
		waitUntil("page 2", () -> ids(list, 1).size() == 12);
		assertEquals(Arrays.asList(id), ids(list, 1));
		// a customer picked after paging filters from the first page
		click(v.findViewById(R.id.btnLeft));
		pickCustomer(v, "刘");
		// The customer filter searches every record of the user, not only the two loaded pages.
		waitUntil("刘洋's expense", () -> ids(list, 1).equals(Arrays.asList(id[1])));
		assertEquals(View.GONE, v.findViewById(R.id.contactsLayout).getVisibility());
		pull(v.findViewById(R.id.accountList), true);
		waitUntil("filters dropped", () -> ids(list, 1).size() == 10);

		click(header(v, R.id.txtRiqi1));
		// Confirming the date picker unchanged takes today's date.
		click(v.findViewById(R.id.btn_datetime_sure));
		assertEquals(LocalDate.now().toString(), text(header(v, R.id.txtRiqi1)));
		click(header(v, R.id.btnSearch1));
		waitUntil("today's expense", () -> ids(list, 1).equals(Arrays.asList(id[0])));

		// a pull down drops the filters
		pull(v.findViewById(R.id.accountList), true);
		waitUntil("filters dropped", () -> ids(list, 1).size() == 10);
		assertEquals("", text(header(v, R.id.txtRiqi1)));

		click(header(v, R.id.txtState));
		// pick chooses entries from the list dialogs in order; multi-level pickers take one entry
		// per level, as at 739 and 741.
		pick("主管已通过");
		assertEquals("主管已通过", text(header(v, R.id.txtState)));
		click(header(v, R.id.btnSearch1));
		waitUntil("passed expense", () -> ids(list, 1).equals(Arrays.asList(id[2])));
		assertEquals("主管审核通过", text(row(list, 1), R.id.txt4));
	}

	@Test
	public void staffAddsAnExpenseAndEditsItWhileItIsOpen() throws Exception {
		SlidingActivity home = login("lihua", "111111");
		AccountView v = open(home, "111111", 0);
		// With no expenses of their own yet, staff still get the new button.
		assertEquals("新建", text(v, R.id.btnRight));
		click(v.findViewById(R.id.btnRight));
		assertEquals(View.VISIBLE, v.findViewById(R.id.account_new_view).getVisibility());
		click(v.findViewById(R.id.txtDate_new));
		click(v.findViewById(R.id.btn_datetime_sure));
		click(v.findViewById(R.id.txtCaiwu_new));
		pick("交通费", "高铁");
		click(v.findViewById(R.id.txtPp_new));
		pick("清风", "洗护", "护发素");
		click(v.findViewById(R.id.txtGuikou_new));
		pickCustomer(v, "陈");
		type(v, R.id.etJine_new, "86.5");
		type(v, R.id.etReality_detail, "苏州拜访");
		click(v.findViewById(R.id.btnRight));
		ListView list = expenses(v);
		waitUntil("the new expense listed", () -> ids(list, 1).size() == 1);
		assertEquals(View.GONE, v.findViewById(R.id.account_new_view).getVisibility());
		assertEquals("费用细项：高铁", text(row(list, 1), R.id.txt2));
		JSONObject r = record(ids(list, 1).get(0));
		assertEquals(date(0), r.getString("fot_date_time"));
		// Expected values, in order: the high-speed rail item's large and small finance ids, the
		// three ids of the brand pick's levels, the first customer's id and name, and the amount
		// and note as typed.
		assertEquals("91|96|101|201|302|801|陈静|86.5|苏州拜访", fields(r, "fot_finance_large_id", "fot_finance_small_id", "fot_brand_id",
				"fot_brand_large_id", "fot_brand_small_id", "fot_address_customer_id", "fot_customer_name", "fot_money", "fot_reality"));

		// still unaudited and new: it opens for editing
		clickItem(list, 1);
		assertEquals(View.VISIBLE, v.findViewById(R.id.btnRight).getVisibility());
		assertEquals("保存", text(v, R.id.btnRight));
		assertEquals("86.5", text(v, R.id.etJine_new));
		click(v.findViewById(R.id.txtCaiwu_new));
		pick("招待费", "餐费");
		type(v, R.id.etJine_new, "120");
		click(v.findViewById(R.id.btnRight));
		waitUntil("the change listed", () -> text(row(list, 1), R.id.txt2).equals("费用细项：餐费"));
		assertEquals(View.GONE, v.findViewById(R.id.account_new_view).getVisibility());
		// r is the object read before the edit, so this also checks that the server updated the
		// record in place.
		assertEquals("92|97|120", fields(r, "fot_finance_large_id", "fot_finance_small_id", "fot_money"));
	}

	@Test
	public void auditedOrOlderExpensesOpenReadOnlyAndTheFormChecksItsFields() throws Exception {
		// Three of the user's own expenses: 1 day old and unreviewed, 2 days old and rejected, and
		// 10 days old and unreviewed.
		String fresh = expense("2", 1, 0, "-1", "95"), rejected = expense("2", 2, 0, "0", "95"), old = expense("2", 10, 0, "-1", "95");
		record(rejected).put("fot_advice", "票据不全");
		SlidingActivity home = login("lihua", "111111");
		AccountView v = open(home, "111111", 3);
		ListView list = expenses(v);
		assertEquals(Arrays.asList(fresh, rejected, old), ids(list, 1));
		assertEquals("作废", text(row(list, 2), R.id.txt4));
		clickItem(list, 1);
		// Only the fresh unreviewed one offers the save button.
		assertEquals(View.VISIBLE, v.findViewById(R.id.btnRight).getVisibility());
		click(v.findViewById(R.id.btnLeft));
		clickItem(list, 2);
		assertEquals(View.GONE, v.findViewById(R.id.btnRight).getVisibility());
		assertEquals("票据不全", text(v, R.id.etAudit_detail));
		click(v.findViewById(R.id.btnLeft));
		// older than bus_finance_standard (7) days
		clickItem(list, 3);
		assertEquals(View.VISIBLE, v.findViewById(R.id.account_new_view).getVisibility());
		assertEquals(View.GONE, v.findViewById(R.id.btnRight).getVisibility());
		click(v.findViewById(R.id.btnLeft));

		// an empty form is not sent: the first missing field is named
		click(v.findViewById(R.id.btnRight));
		// The first tap opens an empty form and the second submits it; the toast names the first
		// missing field, the date before the brand.
		click(v.findViewById(R.id.btnRight));
		assertEquals("记账日期：", lastToast());
		click(v.findViewById(R.id.txtDate_new));
		click(v.findViewById(R.id.btn_datetime_sure));
		click(v.findViewById(R.id.btnRight));
		assertEquals("品牌：", lastToast());
		// Still the three seeded records, so neither failed submit reached the store.
		assertEquals(3, stored("expenses").length());
	}

	@Test
	public void directorReviewsTheTeamsExpensesAndTheStaffSeesTheResult() throws Exception {
		// Two expenses of user 2 (one with the meal item 97) and one of user 3, all within the
		// director's team.
		String a = expense("2", 1, 0, "-1", "95"), b = expense("2", 2, 0, "-1", "97"), c = expense("3", 0, 1, "-1", "95");
		SlidingActivity home = login("zhangmin", "888888");
		AccountView v = open(home, "888888", 3);
		ListView list = expenses(v);
		// The director sees the whole team's expenses, newest first, so user 3's expense from
		// today leads.
		assertEquals(Arrays.asList(c, a, b), ids(list, 1));
		assertEquals("业务员：王磊", text(row(list, 1), R.id.txt3));
		// Directors get no new button on this tab.
		assertEquals(View.GONE, v.findViewById(R.id.btnRight).getVisibility());
		click(header(v, R.id.txtYWY));
		pick("李华");
		click(header(v, R.id.btnSearch1));
		waitUntil("李华's expenses", () -> ids(list, 1).equals(Arrays.asList(a, b)));
		click(header(v, R.id.txtFy));
		// The taxi item excludes b, which uses item 97.
		pick("交通费", "出租车");
		assertEquals("交通费-出租车", text(header(v, R.id.txtFy)));
		click(header(v, R.id.txtState));
		pick("主管未审核");
		click(header(v, R.id.btnSearch1));
		waitUntil("李华's open taxi expense", () -> ids(list, 1).equals(Arrays.asList(a)));

		clickItem(list, 1);
		// on the review tab a director passes or rejects, but saves nothing
		assertEquals(View.VISIBLE, v.findViewById(R.id.isPassView).getVisibility());
		assertEquals(View.GONE, v.findViewById(R.id.btnRight).getVisibility());
		// a rejection needs an opinion
		click(v.findViewById(R.id.btnUnSure));
		assertEquals("审核意见：", lastToast());
		// The rejection without an opinion was refused before any request, so the record is still
		// unreviewed.
		assertEquals("-1", record(a).getString("fot_director_is_pass"));
		type(v, R.id.etAudit_detail, "请补充发票");
		type(v, R.id.etJine_new, "80");// the amount a director corrects is the one sent
		click(v.findViewById(R.id.btnUnSure));
		waitUntil("the rejection shown", () -> text(row(list, 1), R.id.txt4).equals("作废"));
		assertEquals("审核人：张敏", text(row(list, 1), R.id.txt5));
		assertEquals(View.GONE, v.findViewById(R.id.account_new_view).getVisibility());
		// The stored record carries the director's rejection, the opinion and the corrected amount
		// together.
		assertEquals("0|请补充发票|80", fields(record(a), "fot_director_is_pass", "fot_advice", "fot_money"));

		clickItem(home.findViewById(R.id.menuList), 8);// 退出登录
		// Logging back in as the staff member checks that the review shows in that member's own
		// list.
		home = login("lihua", "111111");
		AccountView mine = open(home, "111111", 2);
		// Only user 2's own expenses, with the rejection shown and the opinion read-only.
		assertEquals(Arrays.asList(a, b), ids(expenses(mine), 1));
		assertEquals("作废", text(row(expenses(mine), 1), R.id.txt4));
		clickItem(expenses(mine), 1);
		assertEquals("请补充发票", text(mine, R.id.etAudit_detail));
		assertEquals(View.GONE, mine.findViewById(R.id.btnRight).getVisibility());
	}

	@Test
	public void directorSearchesTheTeamsExpensesByCustomer() throws Exception {
		// a (user 2) and c (user 3, meal item 97) are for the first customer. The next record is
		// for the second customer, and the one after it belongs to user 5.
		String a = expense("2", 1, 0, "-1", "95"), c = expense("3", 3, 0, "-1", "97");
		expense("2", 2, 1, "-1", "95");
		expense("5", 0, 0, "-1", "95");// not of the team
		SlidingActivity home = login("zhangmin", "888888");
		AccountView v = open(home, "888888", 3);
		// For a director the left button opens a search view instead of the customer picker staff
		// get at 696.
		click(v.findViewById(R.id.btnLeft));
		assertEquals(View.VISIBLE, v.findViewById(R.id.searchView).getVisibility());
		click(v.findViewById(R.id.et_search));
		pickCustomer(v, "陈");
		// The picked customer's name fills the search field.
		assertEquals("陈静", text(v, R.id.et_search));
		click(v.findViewById(R.id.btn_search));
		ListView customers = v.findViewById(R.id.list_search);
		waitUntil("customers found", () -> customers.getAdapter().getCount() == 1);
		// Found customers show department and position on one line and their business name on the
		// next.
		assertEquals("采购部  经理", text(row(customers, 0), R.id.txtName));
		assertEquals("苏果超市", text(row(customers, 0), R.id.txtPost));
		clickItem(customers, 0);
		ListView found = list(v.findViewById(R.id.list_search_pull));
		// The result list has no filter header, so ids are read from position 0; both team
		// expenses of that customer are listed, newest first.
		waitUntil("陈静's expenses", () -> ids(found, 0).equals(Arrays.asList(a, c)));
		assertEquals(View.VISIBLE, v.findViewById(R.id.dailylist_search).getVisibility());
		click(v.findViewById(R.id.txtFeiyong));
		pick("招待费", "餐费");
		click(v.findViewById(R.id.btnSearch2));
		// The meal filter keeps only c, the expense with item 97.
		waitUntil("陈静's meal expense", () -> ids(found, 0).equals(Arrays.asList(c)));
		clickItem(found, 0);
		assertEquals(View.VISIBLE, v.findViewById(R.id.isPassView).getVisibility());
		assertEquals("餐费", text(v, R.id.txtXize_new));
		click(v.findViewById(R.id.txtGuikou_new));
		// In review the customer field opens a dialog showing the customer's business and
		// department instead of the picker.
		assertEquals("单位：苏果超市\n部门：采购部", text(latestDialog().findViewById(R.id.message)));
	}
}
