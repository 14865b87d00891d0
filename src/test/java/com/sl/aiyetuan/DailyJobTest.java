/*
 * Exercises the daily-report tab and the weekly-plan screen reached from its menu, both as a staff
 * login and as a director login. Each test seeds stored reports and plans with daily() and plan(),
 * logs in, and checks both the list rows and the stored JSON records that saves, reviews and
 * deletions change. dailyList() opens the tab and assigns the shared pane field, so every test
 * calls it, directly or through plans(), after each login and before reading views through v. In
 * the report and week lists data rows start at 1, so counts run one above the number of matching
 * records. newProcess() separates a second login within a test.
 */
package com.sl.aiyetuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.sl.aiyetuan.entity.DailyEntity;
import com.sl.aiyetuan.logic.DailyLogic;
import com.sl.aiyetuan.view.AddContactActivity;
import com.sl.aiyetuan.view.SelectRelationActivity;

import java.time.DayOfWeek;
import java.time.LocalDate;

import org.json.JSONObject;
import org.junit.Test;

public class DailyJobTest extends AppTest {

	@Test
	public void staffListsOwnReportsByDateAndCustomerAndPages() throws Exception {
		LocalDate today = LocalDate.now();
		// Twelve own reports, one per day going back from today, plus one by user 3 that the staff
		// list never shows.
		for (int i = 0; i < 12; i++) daily("2", today.minusDays(i), i == 3 ? "陈静" : "客户" + i);
		daily("3", today, "周涛");
		contact("2", "陈静", "cj", "", "", "");
		SlidingActivity home = login("lihua", "111111");
		ListView list = dailyList(home);
		// The first page holds ten reports plus row 0, so eleven.
		waitUntil("first page", () -> list.getAdapter().getCount() == 11);
		assertEquals(View.GONE, v(R.id.check_layout3).getVisibility());// no team tab
		assertEquals(View.GONE, v(R.id.jzcxView).getVisibility());// nor customer search for staff
		// Rows show the date with its weekday, then the name of unit 81, daily()'s default unit.
		assertTrue(text(row(list, 1), R.id.txt1).startsWith("添加时间:" + today + "(周"));
		assertEquals("客户单位：苏果超市", text(row(list, 1), R.id.txt3));

		// Pulling at the end loads the next page, the remaining two reports.
		pull(v(R.id.dailyList), false);// at the end of the list
		waitUntil("second page", () -> list.getAdapter().getCount() == 13);

		// Confirming the date picker unchanged filters to today, leaving only the report seeded
		// with i=0.
		click(v(R.id.etRiqi2));
		click(v(R.id.btn_datetime_sure));
		click(v(R.id.btnSearch2));
		waitUntil("today's report", () -> list.getAdapter().getCount() == 2);
		assertEquals("客户0", DailyLogic.getIns().getDailyList().get(0).getCustomerName());

		// Pulling from the top reloads the first page without the date filter.
		pull(v(R.id.dailyList), true);
		waitUntil("all again", () -> list.getAdapter().getCount() == 11);
		// The customer filter finds the report seeded at i=3, three days back.
		tap(v(R.id.etKehu2), "陈静");
		click(v(R.id.btnSearch2));
		waitUntil("the customer's report", () -> list.getAdapter().getCount() == 2);
		assertTrue(text(row(list, 1), R.id.txt1).startsWith("添加时间:" + today.minusDays(3)));
	}

	@Test
	public void staffWritesANewReport() throws Exception {
		// The seeded open plan is offered in the plan picker, and its id ends up in day_weekly_id.
		JSONObject plan = plan("2", "拜访苏果超市");
		contact("2", "陈静", "cj", "", "", "");
		SlidingActivity home = login("lihua", "111111");
		ListView list = dailyList(home);
		click(v(R.id.btnRight));// 写日报
		click(v(R.id.etRiqi_detail));
		click(v(R.id.btn_datetime_sure));
		tap(v(R.id.txtFollow_detail), "王磊");
		click(v(R.id.etCustomerName_detail));
		ListView customers = (ListView) v(R.id.contactsListview);
		clickItem(customers, 0);
		// Picking the customer fills the relation with its default, 熟悉 3分.
		waitUntil("the customer's relation", () -> text(v(R.id.tv_guanxicd)).equals("熟悉 3分"));
		tap(v(R.id.etBrand_detail), "清风", "洗护", "洗发水");
		waitUntil("the product's support", () -> text(v(R.id.tv_zhichicd)).equals("一般支持 3分"));
		// The work detail's trailing score, -10分, becomes day_score 10.
		tap(v(R.id.etWorkType_detail), "拜访客户", "首次拜访-10分");
		tap(v(R.id.etJihua_detail_detail), "拜访苏果超市");
		// choose() overrides the relation and then the support through SelectRelationActivity.
		click(v(R.id.tv_guanxicd));
		choose(home, "亲密");
		click(v(R.id.tv_zhichicd));
		choose(home, "大力支持");
		assertEquals("大力支持 5分", text(v(R.id.tv_zhichicd)));
		type(home, R.id.etWorkDetail_shichang, "2");
		set(v(R.id.etReality_detail), "谈妥新品陈列");
		click(v(R.id.btnRight));// 保存
		waitUntil("the report in the list", () -> list.getAdapter().getCount() == 2);
		assertEquals("日报添加成功", lastToast());
		assertEquals(View.GONE, v(R.id.daily_detail_view).getVisibility());
		assertEquals("工作明细：首次拜访", text(row(list, 1), R.id.txt4));
		// Index 0 because no report was seeded; the date is stored as yyyyMMdd.
		JSONObject r = stored("dailies").getJSONObject(0);
		assertEquals(LocalDate.now().toString().replace("-", ""), r.getString("day_date_time"));
		assertEquals("王磊|陈静|81|11|21|101|201|301|31|41|10|谈妥新品陈列|2", fields(r, "day_fellow_name", "day_customer_name", "day_business_object_id",
				"day_department_id", "day_position_id", "day_brand_id", "day_brand_large_id", "day_brand_small_id", "day_work_type_id",
				"day_work_detail_id", "day_score", "day_reality", "day_work_time"));
		// The customer's id 90 and the ratio ids of the chosen levels; the edit test reads 541
		// back as 亲密 5分.
		assertEquals("90|541|511|521|531", fields(r, "day_address_user_id", "day_fifth_ratio_id", "day_second_ratio_id",
				"day_third_ratio_id", "day_fourth_ratio_id"));
		assertEquals(plan.getString("wey_id"), r.getString("day_weekly_id"));
	}

	@Test
	public void staffEditsOwnReportWhileOpenOnly() throws Exception {
		LocalDate today = LocalDate.now();
		contact("2", "陈静", "cj", "", "", "");
		daily("2", today.minusDays(5), "刘洋");
		daily("2", today.minusDays(1), "周涛").put("day_advice", "注意跟进").put("day_reply_time", today + " 09:00:00");
		// Newest first, rows 1 to 3 are today's open report, yesterday's advised one and the
		// five-day-old one.
		JSONObject open = daily("2", today, "陈静").put("day_address_user_id", "90").put("day_fifth_ratio_id", "541");
		SlidingActivity home = login("lihua", "111111");
		ListView list = dailyList(home);
		waitUntil("my reports", () -> list.getAdapter().getCount() == 4);
		clickItem(list, 1);
		assertEquals(View.VISIBLE, v(R.id.btnRight).getVisibility());
		assertEquals(View.GONE, v(R.id.ideaView).getVisibility());
		// The form shows the stored ratio 541 as 亲密 5分; the wait covers its loading.
		waitUntil("the stored relation", () -> text(v(R.id.tv_guanxicd)).equals("亲密 5分"));
		// 陈列检查-5分 stores work type 32, detail 43 and score 5.
		tap(v(R.id.etWorkType_detail), "门店巡查", "陈列检查-5分");
		set(v(R.id.etReality_detail), "补拍陈列照片");
		click(v(R.id.btnRight));
		waitUntil("the edit saved", () -> "日报修改成功".equals(lastToast()));
		assertEquals(View.GONE, v(R.id.daily_detail_view).getVisibility());
		assertEquals("工作明细：陈列检查", text(row(list, 1), R.id.txt4));
		// Fields left untouched on the form keep their stored values.
		assertEquals("32|43|5|补拍陈列照片|90|541", fields(open, "day_work_type_id", "day_work_detail_id", "day_score",
				"day_reality", "day_address_user_id", "day_fifth_ratio_id"));

		for (int pos : new int[] {2, 3}) {// advised, and past bus_daily_standard (3 days)
			clickItem(list, pos);
			// Closed reports hide the save button and make the fields unclickable.
			assertEquals(View.GONE, v(R.id.btnRight).getVisibility());
			assertTrue(!v(R.id.etWorkType_detail).isClickable());
			click(v(R.id.btnLeft));
		}
		clickItem(list, 2);
		// The advised report shows the director's advice.
		assertEquals(View.VISIBLE, v(R.id.ideaView).getVisibility());
		assertEquals("注意跟进", text(v(R.id.etAdvice_detail)));
		click(v(R.id.btnLeft));

		// a pick left unsaved does not go with the next save
		clickItem(list, 1);
		tap(v(R.id.etWorkType_detail), "拜访客户", "回访-6分");
		click(v(R.id.btnLeft));
		// Reopening refills the form from the stored report, so the unsaved 回访 pick is dropped.
		clickItem(list, 1);
		waitUntil("the stored relation", () -> text(v(R.id.tv_guanxicd)).equals("亲密 5分"));
		set(v(R.id.etReality_detail), "陈列已整改");
		click(v(R.id.btnRight));
		waitUntil("saved again", () -> "陈列已整改".equals(open.optString("day_reality")));
		// Still the first edit's 32 and 43, not the values of 回访.
		assertEquals("32|43", fields(open, "day_work_type_id", "day_work_detail_id"));
	}

	@Test
	public void directorNarrowsTeamReportsWithTheAdvancedSearch() throws Exception {
		LocalDate today = LocalDate.now();
		// hit matches every condition set below; the others each miss one: yesterday's date, user
		// 3 as author, or the default product and unit. User 5 is outside the director's team.
		JSONObject hit = other(daily("2", today, "刘洋"));
		other(daily("2", today.minusDays(1), "刘洋"));
		other(daily("3", today, "刘洋"));
		daily("2", today, "陈静");
		daily("5", today, "不在本组");
		SlidingActivity home = login("zhangmin", "888888");
		ListView list = dailyList(home);
		// Four team reports plus row 0; user 5's report is not listed.
		waitUntil("the team's reports", () -> list.getAdapter().getCount() == 5);
		// Director rows show the author's name in txt1.
		assertEquals("李华", text(row(list, 1), R.id.txt1));
		click(v(R.id.layoutSearch));
		DailySearchActivity s = next(home, DailySearchActivity.class);
		tap(s.findViewById(R.id.layout1), "李华");
		// Confirming the date picker unchanged sets today.
		click(s.findViewById(R.id.layout2));
		click(s.findViewById(R.id.btn_datetime_sure));
		tap(s.findViewById(R.id.layout3), "5分及以上");
		tap(s.findViewById(R.id.layout4), "蓝月");
		tap(s.findViewById(R.id.layout5), "洗涤");
		tap(s.findViewById(R.id.layout6), "洗衣液");
		tap(s.findViewById(R.id.layout_company), "h-华润万家");
		tap(s.findViewById(R.id.layout_worktype), "门店巡查");
		tap(s.findViewById(R.id.layout_workdetail), "陈列检查-5分");
		click(s.findViewById(R.id.btnSure));
		waitUntil("the one report", () -> list.getAdapter().getCount() == 2);
		// getDailyList_director holds the filtered result, and its one entry is hit.
		assertEquals(hit.getString("day_id"), DailyLogic.getIns().getDailyList_director().get(0).getId());
		assertEquals("客户单位：华润万家", text(row(list, 1), R.id.txt3));

		pull(v(R.id.dailyList), true);// drops the conditions
		waitUntil("all again", () -> list.getAdapter().getCount() == 5);
	}

	@Test
	public void directorReviewsAndTheAuthorSeesIt() throws Exception {
		JSONObject r = daily("2", LocalDate.now(), "陈静");
		SlidingActivity home = login("zhangmin", "888888");
		ListView list = dailyList(home);
		waitUntil("the team's reports", () -> list.getAdapter().getCount() == 2);
		clickItem(list, 1);
		// Opening a team report marks it read in the store.
		waitUntil("marked read", () -> r.optString("day_is_read").equals("1"));
		assertEquals(View.VISIBLE, v(R.id.isPassView).getVisibility());
		set(v(R.id.etAdvice_detail), "客户信息不全");
		// imgPass toggles to not passed, and saving a fail then asks for confirmation.
		click(v(R.id.imgPass));// not passed
		click(v(R.id.btnRight));
		click(latestDialog().findViewById(R.id.right));// confirms the fail
		waitUntil("the review saved", () -> "点评成功".equals(lastToast()));
		// A fail stores day_is_pass 0 together with the typed advice.
		assertEquals("客户信息不全|0", fields(r, "day_advice", "day_is_pass"));
		assertEquals(View.GONE, v(R.id.daily_detail_view).getVisibility());
		// imgYue marks the replied report in the team list.
		assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.imgYue).getVisibility());

		newProcess();// the author's phone
		home = login("lihua", "111111");
		ListView mine = dailyList(home);
		waitUntil("my report", () -> mine.getAdapter().getCount() == 2);
		// The author's list shows the fail as 未通过, and the report opens read-only with the advice
		// and its writer.
		assertEquals("未通过", text(row(mine, 1), R.id.txt2));
		clickItem(mine, 1);
		assertEquals("客户信息不全", text(v(R.id.etAdvice_detail)));
		assertEquals("来自 张敏", text(v(R.id.txtDirector)));
		assertEquals(View.GONE, v(R.id.btnRight).getVisibility());
	}

	@Test
	public void statisticsForStaffAndForTheDirectorsTeam() throws Exception {
		LocalDate today = LocalDate.now();
		// Staff user 2 gets two reports today (scores 10 and 5) and one a month ago (10); user 3
		// gets one today scoring 6.
		daily("2", today, "陈静");
		daily("2", today, "刘洋").put("day_score", "5");
		daily("2", today.minusMonths(1), "陈静");
		daily("3", today, "周涛").put("day_score", "6");
		SlidingActivity home = login("lihua", "111111");
		dailyList(home);
		more(R.id.rbtjView);
		ExpandableListView stats = (ExpandableListView) v(R.id.searchList);
		waitUntil("my statistics", () -> stats.getExpandableListAdapter().getGroupCount() == 4);
		assertEquals(View.VISIBLE, v(R.id.daily_search_view).getVisibility());
		// Columns run this month, then last month, then a third month with nothing: today's two
		// reports fall on one workday, and last month has one.
		assertEquals("有效工作日|1|1|0", child(stats, 0, 0));
		// Scores are summed per month: 10+5=15 this month, 10 last month.
		assertEquals("考勤总分|15|10|0", child(stats, 0, 3));

		newProcess();
		home = login("zhangmin", "888888");
		dailyList(home);
		more(R.id.rbtjView);
		ListView team = (ListView) v(R.id.searchList_zg);
		waitUntil("the team's statistics", () -> team.getAdapter().getCount() == 2);
		assertEquals(View.VISIBLE, v(R.id.daily_search_view_zg).getVisibility());
		// Team rows come in no fixed order, so the staff row is found by name.
		int li = text(row(team, 0), R.id.txt1).equals("李华") ? 0 : 1;
		// 15 is the staff member's score total this month; the other row's 6 is user 3's.
		assertEquals("李华|15|2|2", cells(team, li, R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt5));
		assertEquals("6", text(row(team, 1 - li), R.id.txt2));
		// Clicking a team row opens that member's statistics under their name.
		clickItem(team, 1 - li);// drills into 王磊
		ExpandableListView his = (ExpandableListView) v(R.id.searchList);
		waitUntil("his statistics", () -> his.getExpandableListAdapter().getGroupCount() == 4);
		assertEquals(View.VISIBLE, v(R.id.daily_search_view).getVisibility());
		assertEquals("王磊", text(v(R.id.txtTitle)));
		// User 3's single report: 6 this month, nothing earlier.
		assertEquals("考勤总分|6|0|0", child(his, 0, 3));
	}

	@Test
	public void rankingsShowTheBoardsAndOwnPlace() throws Exception {
		LocalDate today = LocalDate.now();
		// Three staff reports at the default score 10, and one by user 3 scoring 40.
		for (int i = 0; i < 3; i++) daily("2", today, "陈静");
		daily("3", today, "周涛").put("day_score", "40");
		SlidingActivity home = login("lihua", "111111");
		dailyList(home);
		more(R.id.phbView);
		ListView qin = (ListView) v(R.id.qinlaoList);
		waitUntil("the diligence board", () -> qin.getAdapter().getCount() == 4);
		// The diligence board gives 3分 for three reports; txtLeft and txtRight repeat the login's
		// own place and points.
		assertEquals("第1名|李华|3分", cells(qin, 0, R.id.txt1, R.id.txt2, R.id.txt3));
		assertEquals("第1名", text(v(R.id.txtLeft)));
		assertEquals("3分", text(v(R.id.txtRight)));
		click(v(R.id.top_text_bar22));// 考勤榜
		ListView kao = (ListView) v(R.id.kaoqinList);
		// The attendance board sums scores: 40 for user 3, 3×10=30 for the staff member.
		assertEquals("第1名|王磊|40分", cells(kao, 0, R.id.txt1, R.id.txt2, R.id.txt3));
		assertEquals("第2名|李华|30分", cells(kao, 1, R.id.txt1, R.id.txt2, R.id.txt3));
		assertEquals(today.getMonthValue() + "月排名", text(v(R.id.txtMonth_kaoqin)));
		// a report added in the same session counts on the next opening
		daily("2", today, "陈静").put("day_score", "20");
		// Leaving and reopening recomputes both boards: four reports give 4分, and 30+20=50 points
		// puts the staff member first.
		click(v(R.id.btnLeft));
		more(R.id.phbView);
		waitUntil("the boards recomputed", () -> "4分".equals(text(v(R.id.txtRight))));
		click(v(R.id.top_text_bar22));
		assertEquals("第1名|李华|50分", cells(kao, 0, R.id.txt1, R.id.txt2, R.id.txt3));
	}

	@Test
	public void directorFindsACustomerAndOpensItsReports() throws Exception {
		LocalDate today = LocalDate.now();
		daily("2", today, "陈静");
		// User 3's report on the same customer, with ratio 543, shown below as 陌生 1分.
		JSONObject r = daily("3", today.minusDays(1), "陈静").put("day_fifth_ratio_id", "543");
		// This customer also contains 陈 but belongs to unit 82.
		daily("2", today, "陈刚").put("day_business_object_id", "82");
		daily("2", today, "刘洋");
		SlidingActivity home = login("zhangmin", "888888");
		ListView list = dailyList(home);
		waitUntil("the team's reports", () -> list.getAdapter().getCount() == 5);
		more(R.id.jzcxView);
		assertEquals(View.VISIBLE, v(R.id.jingzhunView).getVisibility());
		set(v(R.id.et_jz), "陈");
		click(v(R.id.btn_jz));
		ListView customers = (ListView) v(R.id.list_jz);
		// Both customers whose names contain 陈.
		waitUntil("the matching customers", () -> customers.getAdapter().getCount() == 2);
		assertEquals("陈静|苏果超市", cells(customers, 1, R.id.txt1, R.id.txt3));
		clickItem(customers, 1);
		ListView reports = list(v(R.id.list_jz_pull));
		waitUntil("the customer's reports", () -> reports.getAdapter().getCount() == 2);
		assertEquals(View.VISIBLE, v(R.id.dailylist_jz).getVisibility());
		// Row 1 is user 3's report, the one r holds.
		assertEquals("王磊", text(row(reports, 1), R.id.txt1));
		clickItem(reports, 1);
		assertEquals(View.VISIBLE, v(R.id.daily_detail_view).getVisibility());
		// Opening a report from the search marks only that report read.
		waitUntil("marked read", () -> r.optString("day_is_read").equals("1"));
		waitUntil("the report's relation", () -> text(v(R.id.tv_guanxicd)).equals("陌生 1分"));
		click(v(R.id.btnLeft));
		assertEquals(View.VISIBLE, v(R.id.dailylist_jz).getVisibility());
		// Two more backs return to the team list.
		click(v(R.id.btnLeft));
		click(v(R.id.btnLeft));
		for (int i = 0; i < 4; i++)// no other report of the team list was marked read
			assertTrue(!DailyLogic.getIns().getDailyList_director().get(i).isRead());
	}

	@Test
	public void weeklyPlansAddEditDeleteAndOpenTheLinkedReport() throws Exception {
		// Three open plans this week; done is then linked to report d and marked dealt.
		JSONObject visit = plan("2", "拜访苏果超市"), tidy = plan("2", "整理陈列"), done = plan("2", "回访刘洋");
		JSONObject d = daily("2", LocalDate.now(), "刘洋").put("day_weekly_id", done.getString("wey_id"));
		done.put("wey_is_deal", "1").put("wey_day_id", d.getString("day_id"));
		SlidingActivity home = login("lihua", "111111");
		ZhouActivity z = plans(home);
		ListView weeks = list(z.findViewById(R.id.planList));
		// Row 0 plus this week's row.
		waitUntil("this week's open plans", () -> weeks.getAdapter().getCount() == 2);
		String monday = LocalDate.now().with(DayOfWeek.MONDAY).toString();
		assertEquals("计划日期：" + monday + " 至 " + LocalDate.parse(monday).plusDays(6), text(row(weeks, 1), R.id.txtName));
		// The dealt plan is not counted: 2 of the 3 are open.
		assertEquals("未处理事件：2 件", text(row(weeks, 1), R.id.txtPost));

		click(z.findViewById(R.id.btnRight));// 新建
		ListView edit = z.findViewById(R.id.planNewList);
		// The new-plan form starts with one entry, and txt3 adds another.
		waitUntil("the new plan form", () -> edit.getChildCount() == 1);
		set(edit.getChildAt(0).findViewById(R.id.et1), "准备周会材料");
		click(edit.getChildAt(0).findViewById(R.id.txt3));// one more
		waitUntil("a second plan", () -> edit.getChildCount() == 2);
		set(edit.getChildAt(1).findViewById(R.id.et1), "拜访华润万家");
		click(z.findViewById(R.id.btnRight));// 保存
		// Two new plans raise the open count to 4, and the second is stored at index 4 after the
		// three seeded.
		waitUntil("the added plans", () -> text(row(weeks, 1), R.id.txtPost).equals("未处理事件：4 件"));
		assertEquals("拜访华润万家", stored("plans").getJSONObject(4).getString("wey_content"));

		clickItem(weeks, 1);
		ListView plans = z.findViewById(R.id.zhouList);
		waitUntil("the week's plans", () -> plans.getAdapter() != null && plans.getAdapter().getCount() == 4);
		// Clicking an open plan loads it alone into the edit form.
		clickItem(plans, position(plans, "拜访苏果超市"));
		waitUntil("the plan to edit", () -> edit.getChildCount() == 1);
		set(edit.getChildAt(0).findViewById(R.id.et1), "拜访苏果超市并签约");
		click(z.findViewById(R.id.btnRight));
		waitUntil("the edit saved", () -> edit.getVisibility() == View.GONE);
		// visit is the stored object, so the edit is seen on it in place.
		assertEquals("拜访苏果超市并签约", visit.getString("wey_content"));
		assertTrue(position(plans, "拜访苏果超市并签约") >= 0);

		int pos = position(plans, "整理陈列");
		// Long press, then confirm, deletes: the store drops from five to four and the week's open
		// count to 3.
		longPress(plans, pos);
		click(latestDialog().findViewById(R.id.right));
		waitUntil("the plan gone", () -> plans.getAdapter().getCount() == 3);
		assertEquals(-1, position(plans, "整理陈列"));
		assertEquals(4, stored("plans").length());
		waitUntil("the week's count", () -> text(row(weeks, 1), R.id.txtPost).equals("未处理事件：3 件"));

		click(z.findViewById(R.id.btnLeft));
		click(z.findViewById(R.id.top_text_bar2));// 已处理
		// The done tab lists the week with its one dealt plan.
		waitUntil("the done plans", () -> weeks.getAdapter().getCount() == 2 && text(row(weeks, 1), R.id.txtPost).startsWith("已处理：1 件"));
		clickItem(weeks, 1);
		waitUntil("the done plan", () -> plans.getAdapter().getCount() == 1 && text(row(plans, 0), R.id.txtContent).equals("计划内容：回访刘洋"));
		// Clicking a done plan finishes ZhouActivity and shows its linked report on the home
		// screen.
		clickItem(plans, 0);
		waitUntil("the linked report in sight", () -> z.isFinishing() && v(R.id.daily_detail_view).getVisibility() == View.VISIBLE);
		assertEquals("刘洋", text(v(R.id.etCustomerName_detail)));
		assertEquals("回访刘洋", text(v(R.id.etJihua_detail_detail)));
		// Back from that report starts ZhouActivity again and shows the home screen's
		// linearLayout1.
		click(v(R.id.btnLeft));// back to the plans
		next(home, ZhouActivity.class);
		assertEquals(View.VISIBLE, home.findViewById(R.id.linearLayout1).getVisibility());
	}

	@Test
	public void directorOpensAStaffPlansReportFromTheOwnTab() throws Exception {
		LocalDate today = LocalDate.now();
		// Two team reports today, plus d three days back, which a dealt plan links to.
		daily("2", today, "陈静");
		daily("2", today, "陈刚");
		JSONObject d = daily("2", today.minusDays(3), "刘洋");
		plan("2", "回访刘洋").put("wey_is_deal", "1").put("wey_day_id", d.getString("day_id"));
		SlidingActivity home = login("zhangmin", "888888");
		ListView list = dailyList(home);
		waitUntil("the team's reports", () -> list.getAdapter().getCount() == 4);
		// Opens the plans from the director's own tab; the button check at the end relies on that
		// tab being restored.
		click(v(R.id.top_text_bar32));// 自己
		ZhouActivity z = plans(home);
		click(z.findViewById(R.id.top_text_bar2));// 已处理
		tap(z.findViewById(R.id.txtYWY), "李华");
		click(z.findViewById(R.id.txtSearch));
		ListView weeks = list(z.findViewById(R.id.planList));
		waitUntil("her done week", () -> thisWeek(weeks) > 0);
		clickItem(weeks, thisWeek(weeks));
		ListView plans = z.findViewById(R.id.zhouList);
		waitUntil("her done plan", () -> plans.getAdapter() != null && plans.getAdapter().getCount() == 1);
		clickItem(plans, 0);
		// Opening the dealt plan finishes ZhouActivity and marks d read; the wait also needs
		// requestsDone, and the main looper is idled before views are read.
		waitUntil("the report marked read", () -> z.isFinishing() && d.optString("day_is_read").equals("1") && requestsDone());
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// isPassView shows that the director sees d in review mode.
		assertEquals(View.VISIBLE, v(R.id.isPassView).getVisibility());
		for (DailyEntity e : DailyLogic.getIns().getDailyList_director())// no cached row was marked in the plan report's stead
			assertTrue(!e.isRead());
		click(v(R.id.btnLeft));// back to the plans
		next(home, ZhouActivity.class);
		// btnRight shows the own tab's label again, not the team tab's.
		assertEquals("写日报", text(v(R.id.btnRight)));// the own tab's button again
	}

	@Test
	public void addsACustomerFromTheReportFormAndPicksIt() throws Exception {
		SlidingActivity home = login("lihua", "111111");
		dailyList(home);
		click(v(R.id.btnRight));// 写日报
		click(v(R.id.etCustomerName_detail));
		// In the customer picker btnRight turns into 新建客户 and opens AddContactActivity.
		assertEquals("新建客户", text(v(R.id.btnRight)));
		click(v(R.id.btnRight));
		AddContactActivity a = next(home, AddContactActivity.class);
		// 选择已有单位 and then the unit's name picks the existing unit, stored below as id 81.
		tap(a.findViewById(R.id.txtPro), "江苏省", "南京市", "选择已有单位", "苏果超市");
		type(a, R.id.etName, "赵敏");
		tap(a.findViewById(R.id.txtDep), "采购部");
		tap(a.findViewById(R.id.txtPos), "经理");
		// An office phone alone is enough for the save.
		type(a, R.id.etPhone, "13911112222");// 办公电话
		tap(a.findViewById(R.id.txtGroup), "新建分组");
		answer("新客户");
		waitUntil("the new group chosen", () -> text(a.findViewById(R.id.txtGroup)).equals("新客户"));
		click(a.findViewById(R.id.btnRight));// 保存
		// Saving finishes AddContactActivity and returns to the report form.
		waitUntil("back on the form", a::isFinishing);
		assertEquals("客户添加成功", lastToast());
		JSONObject c = stored("contacts").getJSONObject(0), g = stored("groups").getJSONObject(1);
		assertEquals("赵敏|81|11|21|13911112222", fields(c, "aur_name", "aur_business_object_id", "aur_department_id",
				"aur_position_id", "aur_telephone"));
		// The new group is the second stored group, and the customer points to its id.
		assertEquals("新客户|" + g.getString("agp_id"), g.getString("agp_name") + "|" + c.getString("aur_address_group_id"));

		ListView customers = (ListView) v(R.id.contactsListview);
		waitUntil("the new customer listed", () -> customers.getAdapter().getCount() == 1);
		clickItem(customers, 0);
		// Picking the new customer fills the name, unit, department and position, then the default
		// relation.
		assertEquals("赵敏|苏果超市|采购部|经理", text(v(R.id.etCustomerName_detail)) + "|" + text(v(R.id.etObj_detail)) + "|"
				+ text(v(R.id.etDep_detail)) + "|" + text(v(R.id.etPos_detail)));
		waitUntil("the customer's relation", () -> text(v(R.id.tv_guanxicd)).equals("熟悉 3分"));
	}

	@Test
	public void reportFormRulesAndRefusals() throws Exception {
		// An open report from yesterday with small brand 302 and second ratio 511, the id that
		// staffWritesANewReport stores for 大力支持.
		JSONObject old = daily("2", LocalDate.now().minusDays(1), "刘洋").put("day_brand_small_id", "302").put("day_second_ratio_id", "511");
		SlidingActivity home = login("lihua", "111111");
		ListView list = dailyList(home);
		waitUntil("my report", () -> list.getAdapter().getCount() == 2);
		click(v(R.id.btnRight));
		// The blank form's first refusal names the date field.
		click(v(R.id.btnRight));// saves the blank form
		assertEquals("日报日期：", lastToast());
		// The relation needs a customer first, and the support needs a product category first.
		click(v(R.id.tv_guanxicd));
		assertEquals("请先选择客户", lastToast());
		click(v(R.id.tv_zhichicd));
		assertEquals("请先选择类别", lastToast());
		click(v(R.id.etJihua_detail_detail));
		// With no open plans, the plan picker only shows a toast.
		waitUntil("no open plans", () -> "本周计划内工作已全部完成！".equals(lastToast()));
		tap(v(R.id.etBrand_detail), "清风", "洗护", "洗发水");// support defaults to the last choice for the same product only
		waitUntil("the default support", () -> text(v(R.id.tv_zhichicd)).equals("一般支持 3分"));
		tap(v(R.id.etBrand_detail), "清风", "洗护", "护发素");
		// This product matches old's 302, so its support comes from old's 511.
		waitUntil("the last support for it", () -> text(v(R.id.tv_zhichicd)).equals("大力支持 5分"));
		click(v(R.id.etCustomerName_detail));
		click(v(R.id.top_text_bar2));// 公司通讯录
		ListView people = (ListView) v(R.id.contactsListview);
		waitUntil("the colleagues", () -> people.getAdapter().getCount() == 3);
		// A colleague from the company directory takes no relation.
		clickItem(people, 2);
		waitUntil("no relation for colleagues", () -> text(v(R.id.tv_guanxicd)).equals("公司同事无需设置"));
		click(v(R.id.tv_guanxicd));
		assertEquals("请重新选择客户", lastToast());
		click(v(R.id.btnLeft));
		// Leaving the form unsaved stores nothing new.
		assertEquals(1, stored("dailies").length());

		clickItem(list, 1);// still open for editing, but advised meanwhile on the director's phone
		// Advice is written to the store after the form has opened, so the form still offers its
		// save button.
		old.put("day_advice", "已阅").put("day_reply_time", LocalDate.now() + " 08:00:00");
		click(v(R.id.btnRight));
		// The save checks the stored report and refuses, and the form stays open.
		waitUntil("the refusal", () -> "日报已点评，不能修改".equals(lastToast()));
		assertEquals(View.VISIBLE, v(R.id.daily_detail_view).getVisibility());
	}

	@Test
	public void directorPassesWithoutConfirmingAndWritesOwnReports() throws Exception {
		JSONObject r = daily("2", LocalDate.now(), "陈静");
		// User 1's own report, listed only on the director's own tab.
		daily("1", LocalDate.now(), "华润万家采购");
		SlidingActivity home = login("zhangmin", "888888");
		ListView list = dailyList(home);
		waitUntil("the team's report", () -> list.getAdapter().getCount() == 2);
		// The team tab has no write button.
		assertEquals(View.GONE, v(R.id.btnRight).getVisibility());
		clickItem(list, 1);
		set(v(R.id.etAdvice_detail), "很好");
		click(v(R.id.btnRight));// passes: no question asked
		waitUntil("the review saved", () -> "1".equals(r.optString("day_is_pass")) && "很好".equals(r.optString("day_advice")));
		waitUntil("the list updated", () -> row(list, 1).findViewById(R.id.imgYue).getVisibility() == View.VISIBLE);
		// Once replied, a report opens with imgPass unclickable.
		clickItem(list, 1);// a replied report stays closed
		assertEquals(View.GONE, v(R.id.btnRight).getVisibility());
		assertTrue(!v(R.id.imgPass).isClickable());
		click(v(R.id.btnLeft));

		click(v(R.id.top_text_bar32));// 我的日报
		// Own rows start with 添加时间 instead of the author's name.
		waitUntil("own reports", () -> list.getAdapter().getCount() == 2 && text(row(list, 1), R.id.txt1).startsWith("添加时间"));
		assertEquals("写日报", text(v(R.id.btnRight)));
		clickItem(list, 1);
		assertEquals("华润万家采购", text(v(R.id.etCustomerName_detail)));
		// Own reports open editable and without the pass control.
		assertEquals(View.GONE, v(R.id.isPassView).getVisibility());
		assertEquals(View.VISIBLE, v(R.id.btnRight).getVisibility());
	}

	@Test
	public void planRulesForStaffAndDirector() throws Exception {
		// A plan carried over from last week, one for this week, and one from the middle of last
		// month.
		JSONObject old = plan("2", "上周未完成的拜访").put("wey_monday_time", LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1).toString());
		plan("2", "本周拜访");
		LocalDate past = LocalDate.now().minusMonths(1).withDayOfMonth(15);
		plan("2", "上月计划").put("wey_monday_time", past.with(DayOfWeek.MONDAY).toString());
		SlidingActivity home = login("lihua", "111111");
		ZhouActivity z = plans(home);
		ListView weeks = list(z.findViewById(R.id.planList));
		waitUntil("this week's plans", () -> thisWeek(weeks) > 0);
		click(z.findViewById(R.id.txtMonth));// last month's weeks
		android.app.DatePickerDialog month = (android.app.DatePickerDialog) latestDialog();
		// DatePickerDialog months are zero-based, hence getMonthValue() - 1.
		month.updateDate(past.getYear(), past.getMonthValue() - 1, 15);
		click(month.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
		click(z.findViewById(R.id.txtSearch));// (in a month's first days its weeks include this one)
		waitUntil("last month", () -> week(weeks, past.with(DayOfWeek.MONDAY)) > 0);
		// Pulling from the top returns to the current month.
		pull(z.findViewById(R.id.planList), true);// back to this month
		waitUntil("this month", () -> thisWeek(weeks) > 0 && week(weeks, past.with(DayOfWeek.MONDAY)) < 0);
		click(z.findViewById(R.id.btnRight));
		click(z.findViewById(R.id.btnRight));// saves an empty plan
		// An empty plan is refused, and the store keeps its three plans.
		assertEquals("请输入计划内容", lastToast());
		assertEquals(3, stored("plans").length());
		click(z.findViewById(R.id.btnLeft));
		clickItem(weeks, thisWeek(weeks));
		ListView plans = z.findViewById(R.id.zhouList);
		waitUntil("the week's plans", () -> plans.getAdapter() != null && plans.getAdapter().getCount() == 3);
		int pos = position(plans, "上周未完成的拜访");
		// Last week's open plan appears in this week, labeled as carried over; it can be neither
		// changed nor opened for editing.
		assertEquals("(上周未处理计划)", text(row(plans, pos), R.id.txtlevel));
		longPress(plans, pos);
		assertEquals("此条为一周前未完成的计划，无法对其进行修改或删除操作！", lastToast());
		clickItem(plans, pos);
		assertEquals(View.GONE, z.findViewById(R.id.planNewList).getVisibility());

		newProcess();
		home = login("zhangmin", "888888");
		ZhouActivity zd = plans(home);
		// The director's plan screen offers 本人计划 on btnRight.
		assertEquals("本人计划", text(zd.findViewById(R.id.btnRight)));
		ListView team = list(zd.findViewById(R.id.planList));
		tap(zd.findViewById(R.id.txtYWY), "李华");
		click(zd.findViewById(R.id.txtSearch));
		waitUntil("李华's week", () -> thisWeek(team) > 0 && text(row(team, thisWeek(team)), R.id.txtPost).equals("未处理事件：3 件"));
		clickItem(team, thisWeek(team));
		ListView hers = zd.findViewById(R.id.zhouList);
		waitUntil("her plans", () -> hers.getAdapter() != null && hers.getAdapter().getCount() == 3);
		longPress(hers, 0);
		// Directors can't delete staff plans: the store still holds three, and the carried-over
		// plan stays open at -1.
		assertEquals("主管不能删除业务员计划", lastToast());
		assertEquals(3, stored("plans").length());
		assertEquals("-1", old.getString("wey_is_deal"));
	}

	/* ---- helpers ---- */

	/** The row of the week starting monday in ZhouActivity's list, or -1. */
	private static int week(ListView weeks, LocalDate monday) {
		// Starts at 1 to skip row 0, and matches the label text '<monday> 至'.
		for (int i = 1; i < weeks.getAdapter().getCount(); i++)
			if (text(row(weeks, i), R.id.txtName).contains(monday + " 至")) return i;
		return -1;
	}

	private static int thisWeek(ListView weeks) {
		// Returns -1 when the current week is not listed, so callers test for > 0.
		return week(weeks, LocalDate.now().with(DayOfWeek.MONDAY));
	}

	/** Opens an entry of the daily tab's "更多" menu. */
	private static void more(int id) {
		// btnLeft opens the menu that holds the entry.
		click(v(R.id.btnLeft));
		click(v(id));
	}

	private static ZhouActivity plans(SlidingActivity home) {
		// The daily tab is opened first so that its menu exists.
		dailyList(home);
		more(R.id.djhView);
		return next(home, ZhouActivity.class);
	}

	private static int position(ListView plans, String content) {
		// Matches the row's full label, 计划内容： followed by the content; returns -1 if no row
		// matches.
		for (int i = 0; i < plans.getAdapter().getCount(); i++)
			if (text(row(plans, i), R.id.txtContent).equals("计划内容：" + content)) return i;
		return -1;
	}

	/** One statistics row: its name and the three months' values. */
	private static String child(ExpandableListView l, int g, int c) {
		// Builds the child view straight from the adapter with no recycled view, so the row
		// needn't be on screen.
		View v = l.getExpandableListAdapter().getChildView(g, c, false, null, l);
		return text(v, R.id.txtChild1) + "|" + text(v, R.id.txtChild2) + "|" + text(v, R.id.txtChild3) + "|" + text(v, R.id.txtChild4);
	}

	/** Makes a seeded report one of 蓝月 洗衣液 at 华润万家, 门店巡查 陈列检查 (5). */
	private static JSONObject other(JSONObject r) throws Exception {
		return r.put("day_brand_id", "102").put("day_brand_large_id", "202").put("day_brand_small_id", "303").put("day_business_object_id", "82")
				.put("day_work_type_id", "32").put("day_work_detail_id", "43").put("day_score", "5");
	}

	private static void set(View v, String text) {
		((TextView) v).setText(text);
	}

	/** Picks a level in SelectRelationActivity, confirms it and lets the home screen take its refresh message. */
	private static void choose(SlidingActivity home, String name) {
		android.app.Activity a = next(home, SelectRelationActivity.class);
		ListView l = a.findViewById(R.id.listview);
		// Clicks every row whose name matches, then confirms the dialog, which must finish the
		// activity.
		for (int i = 0; i < l.getAdapter().getCount(); i++)
			if (text(row(l, i), R.id.tv_name).equals(name)) clickItem(l, i);
		click(latestDialog().findViewById(R.id.right));
		assertTrue(a.isFinishing());
	}

	private static JSONObject plan(String owner, String content) throws Exception {
		// Ids are 6 followed by the current store size (60, 61, …); the plan is for this Monday's
		// week, open at -1 and linked to no report.
		JSONObject r = new JSONObject().put("wey_id", "6" + stored("plans").length()).put("wey_user_id", owner)
				.put("wey_content", content).put("wey_monday_time", LocalDate.now().with(DayOfWeek.MONDAY).toString())
				.put("wey_level", "0").put("wey_is_deal", "-1").put("wey_day_id", "").put("wey_director_reply_time", "")
				.put("wey_modify_time", LocalDate.now() + " 08:00:00");
		stored("plans").put(r);
		return r;
	}

	private static JSONObject daily(String owner, LocalDate day, String customer) throws Exception {
		// Ids are 7 followed by the store size; the date is stored as yyyyMMdd; unit 81, detail
		// 41, score 10, passed and unread, with no advice, reply or plan link.
		JSONObject r = new JSONObject().put("day_id", "7" + stored("dailies").length()).put("day_user_id", owner)
				.put("day_date_time", day.toString().replace("-", "")).put("day_customer_name", customer).put("day_business_object_id", "81")
				.put("day_department_id", "11").put("day_position_id", "21").put("day_brand_id", "101").put("day_brand_large_id", "201")
				.put("day_brand_small_id", "301").put("day_work_type_id", "31").put("day_work_detail_id", "41").put("day_score", "10")
				.put("day_is_pass", "1").put("day_is_read", "0").put("day_advice", "").put("day_reply_time", "").put("day_weekly_id", "");
		stored("dailies").put(r);
		return r;
	}

	/** Opens the daily tab of the home screen and returns its report list. */
	private static ListView dailyList(SlidingActivity home) {
		click(home.findViewById(R.id.layoutDaily));
		// Stores the tab's view in the shared pane field before v() is called for the list.
		pane = home.findViewById(R.id.dailyView);
		return list(v(R.id.dailyList));
	}

	/** The texts of a list row's views joined by "|". */
	private static String cells(ListView l, int pos, int... ids) {
		StringBuilder b = new StringBuilder();
		// Adds the separator only between values.
		for (int id : ids) b.append(b.length() == 0 ? "" : "|").append(text(row(l, pos), id));
		return b.toString();
	}

	/** Clicks v, then picks each entry in the list dialogs it opens. */
	private static void tap(View v, String... items) {
		click(v);
		pick(items);
	}
}
