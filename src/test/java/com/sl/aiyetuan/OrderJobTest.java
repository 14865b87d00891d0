/*
 * Covers the order pane. A staff member creates an order from a customer and a brand path, then
 * edits its quantity. Another staff member walks the form's required-field checks and picks a
 * company contact instead of a customer. That order locks once an admin approval is written into
 * the store. open() logs in, switches to the order tab, sets pane to it and returns its list,
 * whose first row is a header, so orders start at position 1.
 */
package com.sl.aiyetuan;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Test;

/** Consumable orders, on the home screen's second pane. */
public class OrderJobTest extends AppTest {

	@Test
	public void staffAddsAndEditsAnOrder() throws Exception {
		ListView list = open("lihua", "111111");
		click(v(R.id.btnRight));// 新建
		assertEquals("新建单据", text(v(R.id.txtTitle)));
		click(v(R.id.txtGuikou_new));// customers (5011)
		ListView customers = list(v(R.id.contactsListview));
		waitUntil("the customers", () -> customers.getCount() == 2);
		clickItem(customers, 0);
		assertEquals("陈静", text(v(R.id.txtGuikou_new)));
		click(v(R.id.txtPp_new));
		pick("清风", "洗护", "洗发水");
		assertEquals("洗发水", text(v(R.id.txtXiaolei_new)));
		type(pane, R.id.etQuota, "10");
		type(pane, R.id.etUnitPrice, "2.5");
		type(pane, R.id.etReality_detail, "门店补货");
		click(v(R.id.btnRight));// 保存
		waitUntil("the new order in the list", () -> list.getCount() == 2);// header row + 1
		assertEquals(View.GONE, v(R.id.account_new_view).getVisibility());
		JSONObject o = stored("orders").getJSONObject(0);
		assertEquals("801", o.getString("fer_address_customer_id"));
		assertEquals("陈静", o.getString("fer_customer_name"));
		assertEquals("81", o.getString("fer_business_object_id"));
		assertEquals("301", o.getString("fer_brand_small_id"));
		// The total is quantity times unit price: 10 × 2.5 gives 25 here, and after the edit 20 ×
		// 2.5 gives 50.
		assertEquals("25", o.getString("fer_total_price"));
		assertEquals("门店补货", o.getString("fer_reality"));
		assertEquals("单据类型：洗发水", text(row(list, 1), R.id.txt2));

		// Clicking an order row opens the same form filled with its values, so saving updates the
		// stored record o.
		clickItem(list, 1);// edit the order
		assertEquals("10", text(v(R.id.etQuota)));
		type(pane, R.id.etQuota, "20");
		click(v(R.id.btnRight));
		waitUntil("the edit saved", () -> v(R.id.account_new_view).getVisibility() == View.GONE);
		assertEquals("20", o.getString("fer_quota"));
		assertEquals("50", o.getString("fer_total_price"));
		assertEquals("数量：20件", text(row(list, 1), R.id.txt3));
	}

	@Test
	public void formNeedsEveryFieldAndTakesCompanyContacts() throws Exception {
		ListView list = open("wanglei", "222222");
		click(v(R.id.btnRight));
		click(v(R.id.btnRight));
		assertEquals("请输入归口", lastToast());
		click(v(R.id.txtGuikou_new));
		click(v(R.id.checkGuikou));
		pick("公司通讯录");// 6002
		ListView contacts = list(v(R.id.contactsListview));
		waitUntil("the company contacts", () -> contacts.getCount() == 3);
		type(pane, R.id.etContacts, "李");
		assertEquals(1, contacts.getCount());
		clickItem(contacts, 0);
		assertEquals("李华", text(v(R.id.txtGuikou_new)));
		click(v(R.id.btnRight));
		assertEquals("品牌：", lastToast());
		click(v(R.id.txtPp_new));
		pick("蓝月", "洗涤", "洗衣液");
		click(v(R.id.btnRight));
		assertEquals("数量：", lastToast());
		type(pane, R.id.etQuota, "3");
		click(v(R.id.btnRight));
		assertEquals("单价：", lastToast());
		type(pane, R.id.etUnitPrice, ".");// not a number: asked again
		click(v(R.id.btnRight));
		assertEquals("单价：", lastToast());
		type(pane, R.id.etUnitPrice, "4");
		click(v(R.id.btnRight));
		waitUntil("the new order in the list", () -> list.getCount() == 2);
		JSONObject o = stored("orders").getJSONObject(0);
		assertEquals("702", o.getString("fer_address_business_id"));
		// A company contact fills fer_address_business_id (702) and leaves the customer id empty.
		assertEquals("", o.getString("fer_address_customer_id"));
		assertEquals("303", o.getString("fer_brand_small_id"));

		// Writing fer_admin_is_pass "1" into the stored record and pulling down to refresh stands
		// in for an admin approval. The row then reads 财务审核通过, and the detail hides the edit
		// button.
		o.put("fer_admin_is_pass", "1").put("fer_admin_advice", "已核对");// reviewed by the admin
		pull(v(R.id.accountList), true);
		waitUntil("the reviewed order", () -> list.getCount() == 2 && text(row(list, 1), R.id.txt4).equals("财务审核通过"));
		clickItem(list, 1);
		assertEquals(View.GONE, v(R.id.btnRight).getVisibility());// no longer editable
		assertEquals("已核对", text(v(R.id.txtComment_detail)));
	}

	/** Logs in, opens the order tab and returns its list (a header row, then the orders). */
	private static ListView open(String user, String pwd) {
		SlidingActivity home = login(user, pwd);
		click(home.findViewById(R.id.layoutOrder));
		pane = home.findViewById(R.id.orderView);
		assertEquals(View.VISIBLE, pane.getVisibility());
		assertEquals("订单", text(v(R.id.txtTitle)));
		return list(v(R.id.accountList));
	}
}
