/*
 * Drives the home screen's information pane through the running app. In the first test a director
 * posts a pinned notice and then edits it. In the second a staff member pages through twelve
 * seeded notices and marks one read, without ever seeing the post or edit button. In the third a
 * staff member browses, filters, shares and deletes knowledge entries. Each test first sets the
 * shared pane field to the infoView, then clicks and types as a user would. It waits on list
 * counts or visibility before asserting what the screen and the stored records show.
 */
package com.sl.aiyetuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** Notices and the knowledge base, on the home screen's default pane. */
public class InfoJobTest extends AppTest {

	/**
	 * Keeps the stored JSONObject n from after posting, so the later check on n passes only if the
	 * edit changed that same record in place.
	 */
	@Test
	public void directorPostsReadsAndEditsANotice() throws Exception {
		home("zhangmin", "888888");
		ListView list = list(v(R.id.noticList));
		click(v(R.id.btnRight));// 发布
		assertEquals("发布公告", text(v(R.id.txtTitle)));
		type(pane, R.id.etTitle, "周会通知");
		type(pane, R.id.etDetail, "周一九点开会");
		// Ticking check_yes is what stores the notice with noe_is_top "1", as asserted below.
		click(v(R.id.check_yes));
		click(v(R.id.btnPost));
		// The list is polled because the post completes after the click returns; the toast and the
		// hidden postView are checked only once the row shows.
		waitUntil("the new notice in the list", () -> list.getCount() == 1);
		assertEquals("发布成功", lastToast());
		assertEquals(View.GONE, v(R.id.postView).getVisibility());
		JSONObject n = stored("notices").getJSONObject(0);
		assertEquals("周会通知", n.getString("noe_title"));
		assertEquals("1", n.getString("noe_is_top"));
		assertEquals("周会通知", text(row(list, 0), R.id.txtName));

		clickItem(list, 0);
		assertEquals(View.VISIBLE, v(R.id.detailView).getVisibility());
		assertTrue(text(v(R.id.detail_detail)).contains("周一九点开会"));

		click(v(R.id.btnRight));// 编辑
		assertEquals("周会通知", text(v(R.id.etTitle)));
		type(pane, R.id.etTitle, "周会改期");
		click(v(R.id.btnPost));
		waitUntil("the edit saved", () -> v(R.id.postView).getVisibility() == View.GONE);
		assertEquals("周会改期", n.getString("noe_title"));
		assertEquals("周会改期", text(row(list, 0), R.id.txtName));
		assertTrue(text(v(R.id.detail_detail)).startsWith("周会改期"));
	}

	/**
	 * Twelve unpinned notices dated 1 to 12 February are appended before login. The first load
	 * therefore shows ten rows with the newest, 公告12, on top, and one pull-up adds the last two,
	 * ending with the oldest, 公告1.
	 */
	@Test
	public void staffReadsPagedNoticesAndCannotPost() throws Exception {
		JSONArray notices = stored("notices");
		for (int i = 1; i <= 12; i++) {
			notices.put(new JSONObject().put("noe_id", "" + (100 + i)).put("noe_business_id", "1").put("noe_user_id", "1")
					.put("noe_title", "公告" + i).put("noe_content", "内容" + i).put("noe_is_top", "0")
					.put("noe_create_time", String.format("2024-02-%02d 09:00:00", i)));
		}
		home("lihua", "111111");
		ListView list = list(v(R.id.noticList));
		waitUntil("the first page", () -> list.getCount() == 10);
		assertEquals(View.GONE, v(R.id.btnRight).getVisibility());// only directors post
		assertEquals("公告12", text(row(list, 0), R.id.txtName));
		// A pull-up with false loads the next page; a further pull-up past the last page only
		// gives the no-more-data toast.
		pull(v(R.id.noticList), false);
		waitUntil("the second page", () -> list.getCount() == 12);
		assertEquals("公告1", text(row(list, 11), R.id.txtName));
		pull(v(R.id.noticList), false);
		assertEquals("没有更多数据", lastToast());

		// Row 0 is 公告12, the last record appended, so its stored copy sits at index 11 of notices.
		assertTrue(unread(list, 0));
		clickItem(list, 0);
		assertEquals(View.GONE, v(R.id.btnRight).getVisibility());// nor edit
		waitUntil("the notice shown read", () -> !unread(list, 0));
		// The reader's id, framed by commas (here 2), must have been added to noe_read_by by the
		// read.
		assertTrue(notices.getJSONObject(11).getString("noe_read_by").contains(",2,"));
		assertEquals(View.VISIBLE, v(R.id.include_share).getVisibility());
	}

	/**
	 * Calls login() and sets pane itself, rather than using home(), because the activity is needed
	 * to read the share chooser it starts.
	 */
	@Test
	public void browsesSharesAndDeletesKnowledge() throws Exception {
		SlidingActivity home = login("lihua", "111111");
		pane = home.findViewById(R.id.infoView);
		ListView list = list(v(R.id.knowledgeList));
		click(v(R.id.top_text_bar2));// 公共库
		// The public library lists two entries, and filtering by the 公司制度 type leaves one.
		waitUntil("the public list", () -> list.getCount() == 2);
		click(v(R.id.txtType));
		pick("公司制度");
		waitUntil("the filtered list", () -> list.getCount() == 1);
		assertEquals("差旅报销制度", text(row(list, 0), R.id.txtName));

		clickItem(list, 0);
		WebView web = (WebView) v(R.id.webview);
		waitUntil("the detail", () -> web.getVisibility() == View.VISIBLE);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("报销须在7日内提交"));
		click(v(R.id.imgShare));
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		// The shared text is the entry's title followed by its page address, with id 902 for this
		// entry.
		assertTrue(shared, shared.startsWith("差旅报销制度 http://service.example:88/info?id=902"));
		click(v(R.id.btnLeft));
		assertEquals(View.GONE, web.getVisibility());

		// The private library is gated by the login password: a wrong one gives an error toast,
		// and the right one loads the personal list.
		click(v(R.id.top_text_bar3));// 私有库 asks for the login password
		assertEquals(View.VISIBLE, v(R.id.loginView).getVisibility());
		type(pane, R.id.etPwd, "000000");
		click(v(R.id.btnSure_login));
		assertEquals("密码输入有误！", lastToast());
		type(pane, R.id.etPwd, "111111");
		click(v(R.id.btnSure_login));
		// the public list's one row stays until the personal reply replaces it
		waitUntil("the personal list", () -> list.getCount() == 1 && !"差旅报销制度".equals(text(row(list, 0), R.id.txtName)));
		assertEquals("本月重点", text(row(list, 0), R.id.txtName));
		clickItem(list, 0);
		waitUntil("the personal detail", () -> web.getVisibility() == View.VISIBLE);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("本月主推洗发水"));
		click(v(R.id.btnLeft));

		// A long press opens a confirm dialog whose right button deletes the entry; the stored
		// personal_info list must then be empty.
		longPress(list, 0);
		click(latestDialog().findViewById(R.id.right));
		waitUntil("the item deleted", () -> list.getCount() == 0);
		assertEquals("删除成功", lastToast());
		assertEquals(0, stored("personal_info").length());
	}

	/**
	 * Logs in and makes the information pane the pane that later type() calls receive.
	 */
	private static void home(String user, String pwd) {
		pane = login(user, pwd).findViewById(R.id.infoView);
	}

	/**
	 * A row counts as unread while its marker view's colour is not transparent; the cast fails if
	 * that background is not a ColorDrawable.
	 */
	private static boolean unread(ListView list, int position) {
		return ((ColorDrawable) row(list, position).findViewById(R.id.view).getBackground()).getColor() != Color.TRANSPARENT;
	}
}
