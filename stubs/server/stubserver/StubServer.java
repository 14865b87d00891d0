/*
 * Stand-in for the app's real backend (http://service.example:88/api, images from http://images.example:88/), which
 * can't be had. Plain Java on com.sun.net.httpserver: it answers the form POST params={"biz":…,"data":…} on /api for
 * every biz of httpUtil/AYTRequestUtil in the envelope httpUtil/AYTParseUtil reads, keeps what the app sends and
 * computes statistics from it. GET serves a placeholder PNG for any image path, the update file named by avn_url
 * (*.apk), the leave summary page (/leave?uid=) and knowledge pages (/info?id=).
 *
 * store() is the live store, loaded fresh from stubs/server/seed.json at every start():
 *   company                settings: bus_* switches and standards, avn_* update fields, contact info, *_modify_time
 *   users, relations       accounts (usr_*, usr_token of the current login) and director→staff links (rel_type dsr/fur/aur)
 *   lookups (seeded)       departments, positions, brands, brand_large, brand_small, work_types, work_details, provinces,
 *                          cities, business_objects (also grown by contacts), finance_large, finance_small,
 *                          info_types, apply_types, leave_types, car_addresses, ratios, cars, break_rules,
 *                          directory (abs_), customers (acr_), common_info (cio_), personal_info (pio_)
 *   collections            contacts (aur_), groups (agp_), dailies (day_), plans (wey_), expenses (fot_), orders (fer_),
 *                          applies (apy_), leaves (tie_), notices (noe_), bookings (cbk_), uses (cue_), washes (cwh_),
 *                          messages (ume_, birthday reminders; ume_is_delete "1" once removed)
 * Each collection record is a JSONObject of strings under the app's field names: <prefix>id, <prefix>user_id (owner),
 * <prefix>business_id, <prefix>create_time plus what the app sent.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.MonthDay;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StubServer {
	private static final String[] COLLECTIONS = {"contacts", "groups", "dailies", "plans", "expenses", "orders", "applies",
			"leaves", "notices", "bookings", "uses", "washes", "messages", "personal_info", "business_objects"};
	/* biz → seeded lookup list returned whole */
	private static final Map<String, String> LOOKUPS = new LinkedHashMap<>();
	static {
		String[] l = {"synchronous.data.listDepartment", "departments", "synchronous.data.listPosition", "positions",
				"synchronous.data.listBrand", "brands", "synchronous.data.listBrandLarge", "brand_large",
				"synchronous.data.listBrandSmall", "brand_small", "synchronous.data.listWorkType", "work_types",
				"synchronous.data.listWorkDetail", "work_details", "synchronous.data.listProvince", "provinces",
				"synchronous.data.listCity", "cities", "synchronous.data.listBusinessObject", "business_objects",
				"synchronous.data.listFinanceLarge", "finance_large", "synchronous.data.listFinanceSmall", "finance_small",
				"synchronous.data.listCommonInfoType", "info_types", "apply.listType", "apply_types", "time.listType", "leave_types",
				"car.listAddress", "car_addresses"};
		for (int i = 0; i < l.length; i += 2) LOOKUPS.put("v1." + l[i], l[i + 1]);
	}
	private static final String BASE = "http://service.example:88", DAILY_SORT = "day_date_time day_create_time";
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
			YMD = DateTimeFormatter.BASIC_ISO_DATE, YM = DateTimeFormatter.ofPattern("yyyyMM");
	/* the ratios a report's author picks: id field, what it is picked for (the product, the customer), ratio level */
	private static final String[][] PICKED = {{"day_second_ratio_id", "day_brand_small_id", "2"}, {"day_fifth_ratio_id", "day_address_user_id", "5"}};
	/* GB2312 section/position bounds of the pinyin initials a..z (no i, u, v) */
	private static final int[] PY = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472, 3635, 3722, 3730,
			3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};

	private static HttpServer server;
	private static JSONObject store;
	private static int seq;
	private static String cur;// header uid of the request being answered
	private static byte[] png;

	public static JSONObject store() {
		return store;
	}

	/* start() and stop() take no lock: stop() waits for the request being answered, which holds it */
	public static void start() {
		stop();
		try {
			store = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), "UTF-8"));
			for (String c : COLLECTIONS) if (!store.has(c)) store.put(c, new JSONArray());
			for (JSONObject r : list("directory")) initials(r, "abs_");
			for (JSONObject r : list("customers")) initials(r, "acr_");
			seq = 1000;
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 88), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		server.createContext("/", StubServer::handle);
		server.start();
	}

	public static void stop() {
		if (server != null) server.stop(0);
		server = null;
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("stub server on 127.0.0.1:88");
		Thread.currentThread().join();
	}

	private static void handle(HttpExchange ex) throws IOException {
		String type = "application/json; charset=UTF-8", path = ex.getRequestURI().getPath(), q = ex.getRequestURI().getQuery();
		byte[] body;
		synchronized (StubServer.class) {
			try {
				if ("POST".equals(ex.getRequestMethod())) {
					String params = "{}";
					for (String kv : new String(ex.getRequestBody().readAllBytes(), "UTF-8").split("&"))
						if (kv.startsWith("params=")) params = URLDecoder.decode(kv.substring(7), "UTF-8");
					JSONObject req = new JSONObject(params);
					JSONObject d = req.optJSONObject("data") == null ? new JSONObject() : req.getJSONObject("data");
					JSONObject res;
					try {
						res = api(req.optString("biz").replace("com.dpsc.api.", ""), d,
								str(ex.getRequestHeaders().getFirst("uid")), str(ex.getRequestHeaders().getFirst("usr_token")));
					} catch (RuntimeException e) {
						res = fail("服务器处理失败：" + e);
					}
					body = res.toString().getBytes("UTF-8");
				} else if (path.endsWith(".apk")) {
					type = "application/vnd.android.package-archive";
					body = "stand-in update package".getBytes("UTF-8");
				} else if (path.startsWith("/leave") || path.startsWith("/info")) {
					type = "text/html; charset=UTF-8";
					String v = q == null ? "" : q.replaceAll(".*=", "");
					JSONObject cio = find("common_info", "cio_id", v);
					body = ("<html><head><meta charset=\"UTF-8\"></head><body>" + (path.startsWith("/leave") ? leavePage(v)
							: cio == null ? "" : "<h3>" + cio.optString("cio_title") + "</h3>" + cio.optString("cio_content"))
							+ "</body></html>").getBytes("UTF-8");
				} else {
					type = "image/png";
					body = png();
				}
			} catch (JSONException e) {
				body = fail("请求格式错误").toString().getBytes("UTF-8");
			}
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream o = ex.getResponseBody()) {
			o.write(body);
		}
	}

	private static JSONObject api(String biz, JSONObject d, String hUid, String hToken) throws JSONException {
		if (biz.equals("v1.user.login") || biz.equals("v1.user.loginByVisit")) {
			JSONObject u = null;
			for (JSONObject r : list("users"))
				if (biz.endsWith("Visit") ? r.optString("usr_is_visitor").equals("1")
						: r.optString("usr_username").equals(s(d, "usr_username")) && r.optString("usr_password").equals(s(d, "usr_password"))) u = r;
			if (u == null) return fail(biz.endsWith("Visit") ? "暂无访客账号" : "用户名或密码错误");
			u.put("usr_token", UUID.randomUUID().toString().replace("-", "")).put("usr_device_code", s(d, "usr_device_code"));
			JSONObject o = copy(u).put("usr_role", isDirector(u.optString("usr_id")) ? "1" : "2");
			for (Iterator<String> i = company().keys(); i.hasNext(); ) {
				String k = i.next();
				if (k.startsWith("bus_")) o.put(k, company().optString(k));
			}
			return ok("登录成功", o);
		}
		JSONObject me = find("users", "usr_id", hUid);
		if (me == null || hToken.isEmpty() || !hToken.equals(me.optString("usr_token"))) return res("1000", "登录已失效，请重新登录", null);
		cur = hUid;
		String u = hUid, uid = s(d, "uid").isEmpty() ? u : s(d, "uid"), bus = me.optString("usr_business_id");
		JSONObject r;
		if (LOOKUPS.containsKey(biz)) return ok("", items(list(LOOKUPS.get(biz))));
		switch (biz) {
		/* session and settings */
		case "v1.user.modifyPassword":
			if (!s(d, "old_usr_password").equals(me.optString("usr_password"))) return fail("原密码错误");
			if (s(d, "usr_password").isEmpty() || !s(d, "usr_password").equals(s(d, "usr_repassword"))) return fail("两次输入的新密码不一致");
			me.put("usr_password", s(d, "usr_password"));
			return ok("密码修改成功");
		case "v1.user.modifyDeviceStatus":
			put(me, d, "usr_is_push_");
			return ok("设置成功");
		case "v1.user.listStaffByDirector":
			JSONObject rel = new JSONObject();
			for (String t : new String[] {"dsr", "fur", "aur"}) {
				JSONArray a = new JSONArray();
				for (String id : subs(uid, t)) a.put(new JSONObject().put(t + "_staff_user_id", id).put("usr_name", name(id)));
				rel.put(t.equals("dsr") ? "items" : t + "_items", a);
			}
			return ok("", rel);
		case "v1.synchronous.data.synchronous":
			return ok("", copy(company()));
		/* notices */
		case "v1.notice.list":
			return ok("", page("notices", d, by("noe_business_id", Set.of(bus)), "", "noe_is_top noe_create_time"));
		case "v1.notice.read":
			if ((r = find("notices", "noe_id", s(d, "noe_id"))) == null) return fail("公告不存在");
			if (!r.optString("noe_read_by").contains("," + u + ",")) r.put("noe_read_by", r.optString("noe_read_by", ",") + u + ",");
			return ok("已读");
		case "v1.notice.create":
			add("notices", "noe_", d, me);
			return ok("发布成功");
		case "v1.notice.modify":
			if ((r = mine("notices", "noe_", d)) == null) return fail("公告不存在");
			put(r, d, "noe_");
			return ok("修改成功");
		/* knowledge */
		case "v1.Info.listCommon":
			return ok("", page("common_info", d, by("cio_business_id", Set.of(bus)), "cio_common_info_type_id", "cio_is_top cio_create_time"));
		case "v1.Info.listPersonal":
			return ok("", page("personal_info", d, by("pio_user_id", Set.of(uid)), "", "pio_create_time"));
		case "v1.Info.readCommon":
		case "v1.Info.readPersonal":
			String p = biz.endsWith("Common") ? "cio_" : "pio_";
			r = find(p.equals("cio_") ? "common_info" : "personal_info", p + "id", s(d, p + "id"));
			return r == null ? fail("内容不存在") : ok("", copy(r));
		case "v1.Info.removePersonal":
			return remove("personal_info", mine("personal_info", "pio_", d));
		/* daily reports */
		case "v1.daily.create":
			r = add("dailies", "day_", d, me).put("day_is_pass", "1").put("day_is_read", "0").put("day_advice", "")
					.put("day_reply_time", "").put("day_weekly_id", "");
			ratios(r);
			bind(r, s(d, "day_weekly_id"));
			return ok("日报添加成功");
		case "v1.daily.modifyByStaff":
			if ((r = mine("dailies", "day_", d)) == null) return fail("日报不存在");
			if (!r.optString("day_reply_time").isEmpty()) return fail("日报已点评，不能修改");
			String w = r.optString("day_weekly_id");
			put(r, d, "day_").put("day_weekly_id", w);
			ratios(r);
			bind(r, s(d, "day_weekly_id"));
			return ok("日报修改成功");
		case "v1.daily.modifyByDirector":
			if ((r = review("dailies", "day_", d, "dsr")) == null) return fail("无权点评该日报");
			r.put("day_advice", s(d, "day_advice")).put("day_is_pass", s(d, "day_is_pass")).put("day_reply_time", now())
					.put("day_director_id", u).put("day_is_read", "1");
			if (!s(d, "day_weekly_id").isEmpty()) bind(r, s(d, "day_weekly_id"));
			JSONObject plan = find("plans", "wey_id", r.optString("day_weekly_id"));
			if (plan != null) plan.put("wey_is_deal", s(d, "day_is_pass")).put("wey_director_reply_time", now());
			return ok("点评成功");
		case "v1.daily.readByDirector":
			if ((r = review("dailies", "day_", d, "dsr")) == null) return fail("日报不存在");
			r.put("day_is_read", "1");
			return ok("");
		case "v1.daily.readByStaff":
			r = find("dailies", "day_id", s(d, "day_id"));
			return r == null ? fail("日报不存在") : ok("", view("dailies", r));
		case "v2.daily.listByStaff":
			return ok("", page("dailies", d, by("day_user_id", Set.of(uid)),
					"day_date_time day_business_object_id day_department_id day_position_id day_customer_name", DAILY_SORT));
		case "v1.daily.listByDirector":
			return ok("", page("dailies", d, by("day_user_id", subs(uid, "dsr")).and(x -> x.optDouble("day_score", 0) >= d.optDouble("day_score", 0)),
					"day_user_id day_date_time day_brand_id day_brand_large_id day_brand_small_id day_business_object_id day_work_type_id day_work_detail_id", DAILY_SORT));
		case "v1.daily.listCustomerByDirector":
			return ok("", page("dailies", d, by("day_user_id", subs(uid, "dsr")),
					"day_user_id day_customer_name day_business_object_id day_department_id day_position_id", DAILY_SORT));
		case "v1.daily.groupCustomerNameByDirector":
			return ok("", distinct(newest(all("dailies", by("day_user_id", subs(uid, "dsr")).and(x -> eq(x, d, "day_user_id")))),
					s(d, "day_customer_name"), "day_customer_name", "day_business_object_id", "day_department_id", "day_position_id"));
		case "v1.daily.census.listByStaff":
			return ok("", census(uid));
		case "v1.daily.census.listByDirector":
			JSONArray zg = new JSONArray();
			for (String id : subs(uid, "dsr")) zg.put(month(reports(id, YearMonth.now())).put("dcs_user_id", id));
			return ok("", new JSONObject().put("dcs_month", LocalDate.now().getMonthValue()).put("items", zg));
		case "v1.daily.census.listLaboriousByStaff":
			List<JSONObject> board = new ArrayList<>();
			for (JSONObject x : list("users"))
				if (x.optString("usr_business_id").equals(bus) && !x.optString("usr_is_visitor").equals("1")) {
					JSONObject m = month(reports(x.optString("usr_id"), YearMonth.now()));
					board.add(new JSONObject().put("dcs_user_id", x.optString("usr_id")).put("usr_name", x.optString("usr_name"))
							.put("laborious", m.optString("dcs_number")).put("dcs_score_total", m.optString("dcs_score_total")));
				}
			JSONObject qin = new JSONObject().put("dcs_month", LocalDate.now().getMonthValue());
			board.sort((a, b) -> Double.compare(b.optDouble("laborious"), a.optDouble("laborious")));
			qin.put("items", new JSONArray(board));
			board.sort((a, b) -> Double.compare(b.optDouble("dcs_score_total"), a.optDouble("dcs_score_total")));
			return ok("", qin.put("attence_items", new JSONArray(board)));
		/* ratios */
		case "v1.ratio.createDailyBySecond":
		case "v1.ratio.createDailyByFifth":
			String[] k = PICKED[biz.endsWith("Second") ? 0 : 1];
			return ok("", items(all("ratios", x -> x.optString("rao_level").equals(k[2]))).put(k[0], last(uid, k, "", s(d, k[1]))));
		case "v1.ratio.readByAddressUser":
			JSONArray trend = new JSONArray();
			List<JSONObject> tl = all("dailies", x -> x.optString("day_address_user_id").equals(s(d, "day_address_user_id"))
					&& !x.optString("day_fifth_ratio_id").isEmpty());
			Collections.reverse(newest(tl));
			for (JSONObject x : tl)
				trend.put(new JSONObject().put("day_date_time", x.optString("day_date_time")).put("rao_value", value(x.optString("day_fifth_ratio_id"))));
			return ok("", new JSONObject().put("items", trend).put("number", tl.isEmpty() ? "0" : "" + value(tl.get(tl.size() - 1).optString("day_fifth_ratio_id"))));
		/* weekly plans */
		case "v1.weekly.create":
			if (LocalDate.now().getDayOfWeek().getValue() % 7 > company().optInt("bus_weekly_standard", 6)) return fail("本周计划提交时间已过");
			JSONArray texts = d.optJSONArray("wey_content") == null ? new JSONArray() : d.getJSONArray("wey_content");
			for (int i = 0; i < texts.length(); i++)
				add("plans", "wey_", new JSONObject(), me).put("wey_content", texts.optString(i)).put("wey_monday_time", monday(LocalDate.now()))
						.put("wey_level", "0").put("wey_is_deal", "-1").put("wey_day_id", "").put("wey_director_reply_time", "").put("wey_modify_time", now());
			return ok("计划添加成功");
		case "v1.weekly.modifyByStaff":
		case "v1.weekly.removeByStaff":
			if ((r = mine("plans", "wey_", d)) == null) return fail("计划不存在");
			if (!r.optString("wey_is_deal").equals("-1")) return fail("计划已处理，不能修改");
			if (biz.endsWith("removeByStaff")) return remove("plans", r);
			r.put("wey_content", s(d, "wey_content")).put("wey_modify_time", now());
			return ok("计划修改成功");
		case "v1.weekly.listByStaff":
			return ok("", items(weekPlans(s(d, "uid").isEmpty() ? subs(u, "dsr") : Collections.singleton(uid),
					ymd(s(d, "wey_monday_time")), s(d, "wey_is_deal"))));
		case "v1.weekly.listForDaily":
			String mon = monday(LocalDate.now());
			return ok("", items(all("plans", x -> x.optString("wey_user_id").equals(uid) && x.optString("wey_is_deal").equals("-1")
					&& x.optString("wey_day_id").isEmpty() && x.optString("wey_monday_time").compareTo(mon) <= 0)));
		case "v1.weekly.groupWeekByStaff":
			Collection<String> who = s(d, "uid").isEmpty() ? subs(u, "dsr") : Collections.singleton(uid);
			YearMonth ym = s(d, "months").length() == 6 ? YearMonth.parse(s(d, "months"), YM) : YearMonth.now();
			JSONArray weeks = new JSONArray();
			for (LocalDate m = ym.atDay(1).with(DayOfWeek.MONDAY); !m.isAfter(ym.atEndOfMonth()); m = m.plusWeeks(1)) {
				List<JSONObject> l = weekPlans(who, monday(m), s(d, "wey_is_deal"));
				int no = 0;
				for (JSONObject x : l) if (x.optString("wey_is_deal").equals("0")) no++;
				if (!l.isEmpty()) weeks.put(new JSONObject().put("wey_monday_time", monday(m)).put("wey_sunday_time", m.plusDays(6).toString())
						.put("totalCount", "" + l.size()).put("dealAverage", Math.round(no * 100.0 / l.size()) + "%"));
			}
			return ok("", new JSONObject().put("items", weeks));
		/* expenses */
		case "v1.finance.out.create":
			add("expenses", "fot_", d, me).put("fot_director_is_pass", "-1").put("fot_admin_is_pass", "-1").put("fot_advice", "")
					.put("fot_admin_advice", "");
			return ok("账目添加成功");
		case "v1.finance.out.modifyByStaff":
			if ((r = mine("expenses", "fot_", d)) == null) return fail("账目不存在");
			if (!r.optString("fot_director_is_pass").equals("-1") || !r.optString("fot_admin_is_pass").equals("-1")) return fail("账目已审核，不能修改");
			put(r, d, "fot_");
			return ok("账目修改成功");
		case "v1.finance.out.modifyByDirector":
			if ((r = review("expenses", "fot_", d, "fur")) == null) return fail("无权审核该账目");
			put(r, d, "fot_").put("fot_director_id", u);
			return ok("审核成功");
		case "v1.finance.out.listByStaff":
			return ok("", page("expenses", d, by("fot_user_id", Set.of(uid)), "fot_date_time fot_business_object_id fot_department_id"
					+ " fot_position_id fot_customer_name fot_director_is_pass fot_admin_is_pass", "fot_date_time fot_create_time"));
		case "v1.finance.out.listByDirector":
			return ok("", page("expenses", d, by("fot_user_id", subs(uid, "fur")), "fot_user_id fot_date_time fot_director_is_pass"
					+ " fot_admin_is_pass fot_finance_large_id fot_finance_small_id", "fot_date_time fot_create_time"));
		case "v1.finance.out.groupCustomerNameByDirector":
			return ok("", distinct(all("expenses", by("fot_user_id", subs(uid, "fur"))), s(d, "fot_customer_name"),
					"fot_customer_name", "fot_business_object_id", "fot_department_id", "fot_position_id"));
		case "v1.finance.out.listCustomerByDirector":
			return ok("", page("expenses", d, by("fot_user_id", subs(uid, "fur")), "fot_business_object_id fot_department_id"
					+ " fot_position_id fot_customer_name fot_finance_large_id fot_finance_small_id", "fot_date_time fot_create_time"));
		/* consumable orders */
		case "v1.finance.enter.create":
			add("orders", "fer_", d, me).put("fer_date_time", LocalDate.now().format(YMD)).put("fer_admin_is_pass", "-1").put("fer_admin_advice", "");
			return ok("报单添加成功");
		case "v1.finance.enter.modifyByStaff":
			if ((r = mine("orders", "fer_", d)) == null) return fail("报单不存在");
			if (!r.optString("fer_admin_is_pass").equals("-1")) return fail("报单已审核，不能修改");
			put(r, d, "fer_");
			return ok("报单修改成功");
		case "v1.finance.enter.listByStaff":
			return ok("", page("orders", d, by("fer_user_id", Set.of(uid)), "fer_date_time fer_business_object_id fer_department_id"
					+ " fer_position_id fer_customer_name fer_admin_is_pass", "fer_date_time fer_create_time"));
		/* contacts and groups */
		case "v1.address.user.list":
			return ok("", items(byInitials(all("contacts", by("aur_user_id", Set.of(uid))), "aur_"), "contacts"));
		case "v2.address.user.create":
			unit(initials(add("contacts", "aur_", d, me), "aur_"), d);
			return ok("客户添加成功");
		case "v2.address.user.modify":
			if ((r = mine("contacts", "aur_", d)) == null) return fail("客户不存在");
			unit(initials(put(r, d, "aur_"), "aur_"), d);
			return ok("客户修改成功");
		case "v1.address.user.remove":
			return remove("contacts", mine("contacts", "aur_", d));
		case "v1.address.business.list":
			return ok("", items(byInitials(list("directory"), "abs_"), "directory"));
		case "v1.address.customer.listByGroup":
			Set<String> shared = new HashSet<>();
			for (JSONObject g : all("groups", x -> x.optString("agp_type").equals("2") && x.optString("agp_business_id").equals(bus)))
				shared.add(g.optString("agp_id"));
			return ok("", items(byInitials(all("customers", by("acr_address_group_id", shared)), "acr_"), "customers"));
		case "v1.address.customer.list":
			String kw = s(d, "keyWords").toLowerCase();
			return ok("", page("customers", d, x -> x.optString("acr_name").contains(kw) || x.optString("acr_initials").contains(kw), "", ""));
		case "v1.address.group.list":
			return ok("", items(all("groups", x -> s(d, "agp_type").equals("2") ? x.optString("agp_type").equals("2")
					&& x.optString("agp_business_id").equals(bus) : x.optString("agp_type").equals("1") && x.optString("agp_user_id").equals(uid))));
		case "v1.address.group.create":
			add("groups", "agp_", d, me).put("agp_type", "1");
			return ok("分组添加成功");
		case "v1.address.group.modify":
			if ((r = mine("groups", "agp_", d)) == null) return fail("分组不存在");
			r.put("agp_name", s(d, "agp_name"));
			return ok("分组修改成功");
		case "v1.address.group.remove":
			if ((r = mine("groups", "agp_", d)) == null) return fail("分组不存在");
			for (JSONObject x : list("contacts")) if (x.optString("aur_address_group_id").equals(r.optString("agp_id"))) x.put("aur_address_group_id", "");
			return remove("groups", r);
		/* applications */
		case "v1.apply.create":
			add("applies", "apy_", d, me).put("apy_is_deal", "-1").put("is_read", "0").put("apy_advice", "").put("apy_reply_time", "");
			return ok("申请提交成功");
		case "v1.apply.modifyByStaff":
			if ((r = mine("applies", "apy_", d)) == null) return fail("申请不存在");
			if (!r.optString("apy_is_deal").equals("-1")) return fail("申请已审核，不能修改");
			put(r, d, "apy_");
			return ok("申请修改成功");
		case "v1.apply.removeByStaff":
			return remove("applies", mine("applies", "apy_", d));
		case "v1.apply.modifyByDirector":
			if ((r = review("applies", "apy_", d, "aur")) == null) return fail("无权审核该申请");
			put(r, d, "apy_").put("apy_reply_time", now()).put("apy_director_id", u).put("is_read", "1");
			return ok("审核成功");
		case "v1.apply.readByDirector":
			if ((r = review("applies", "apy_", d, "aur")) == null) return fail("申请不存在");
			r.put("is_read", "1");
			return ok("");
		case "v1.apply.listByStaff":
			return ok("", page("applies", d, by("apy_user_id", Set.of(uid)), "apy_apply_type_id apy_is_deal", "apy_create_time"));
		case "v1.apply.listByDirector":
			return ok("", page("applies", d, by("apy_user_id", subs(uid, "aur")), "apy_user_id apy_apply_type_id apy_is_deal", "apy_create_time"));
		/* leave */
		case "v1.time.createByStaff":
			List<String> days = new ArrayList<>();
			for (String x : s(d, "tie_dates").split(";")) if (!x.trim().isEmpty()) days.add(ymd(x));
			if (days.isEmpty()) return fail("请选择请假日期");
			Collections.sort(days);
			JSONObject type = find("leave_types", "tte_id", s(d, "tie_time_type_id"));
			Iterator<String> boss = directors(u, "dsr").iterator();
			add("leaves", "tie_", d, me).put("tie_start_date", days.get(0)).put("tie_end_date", days.get(days.size() - 1))
					.put("tie_length_overplus", d.optInt("tie_days") + "天" + d.optInt("tie_hours") + "小时")
					.put("tte_name", type == null ? "" : type.optString("tte_name")).put("tie_staff_name", me.optString("usr_name"))
					.put("tie_director_name", boss.hasNext() ? name(boss.next()) : "").put("tie_director_deal", "-1").put("tie_director_advice", "")
					.put("tie_director_reply_time", "").put("tie_creator_deal", "-1").put("tie_creator_name", "").put("tie_creator_advice", "")
					.put("tie_creator_reply_time", "");
			return ok("请假申请已提交");
		case "v1.time.listByStaff":
			return ok("", page("leaves", d, by("tie_user_id", Set.of(uid)), "", "tie_create_time"));
		case "v1.time.listByDirector":
			return ok("", page("leaves", d, by("tie_user_id", subs(uid, "dsr")), "", "tie_create_time"));
		case "v1.time.modifyByDirector":
			if ((r = review("leaves", "tie_", d, "dsr")) == null) return fail("无权审核该申请");
			if (!r.optString("tie_director_deal").equals("-1")) return fail("该申请已审核");
			put(r, d, "tie_director_").put("tie_director_name", me.optString("usr_name")).put("tie_director_reply_time", now());
			return ok("审核成功");
		case "v1.time.removeByStaff":
			if ((r = mine("leaves", "tie_", d)) == null) return fail("申请不存在");
			if (!r.optString("tie_director_deal").equals("-1")) return fail("申请已审核，不能删除");
			return remove("leaves", r);
		case "v1.time.readByStaff":
			return ok("", new JSONObject().put("html", BASE + "/leave?uid=" + uid));
		/* cars */
		case "v1.car.list":
			JSONArray cars = new JSONArray();
			for (JSONObject car : all("cars", x -> x.optString("car_business_id").equals(bus))) {
				String id = car.optString("car_id");
				List<JSONObject> bk = bookings(id);
				cars.put(copy(car).put("usr_name", name(car.optString("car_user_id")))
						.put("car_break_rule", "" + all("break_rules", x -> x.optString("cbr_car_id").equals(id)).size())
						.put("cbk_id", bk.isEmpty() ? "" : bk.get(0).optString("cbk_id")));
			}
			return ok("", new JSONObject().put("items", cars));
		case "v1.car.read":
			if ((r = find("cars", "car_id", s(d, "car_id"))) == null) return fail("车辆不存在");
			JSONArray bes = new JSONArray();
			for (JSONObject x : bookings(r.optString("car_id")))
				bes.put(view("bookings", x).put("usr_mobile", user(x.optString("cbk_user_id"), "usr_mobile")));
			return ok("", copy(r).put("bespeak_items", bes));
		case "v1.car.createBespeak":
			for (JSONObject x : bookings(s(d, "car_id")))
				if (digits(s(d, "cbk_start_time")).compareTo(digits(x.optString("cbk_end_time"))) < 0
						&& digits(x.optString("cbk_start_time")).compareTo(digits(s(d, "cbk_end_time"))) < 0) return fail("该时段已被预约");
			add("bookings", "cbk_", d, me).put("cbk_car_id", s(d, "car_id"));
			return ok("预约成功");
		case "v1.car.removeBespeak":
			return remove("bookings", mine("bookings", "cbk_", d));
		case "v1.car.listBespeak":
			return ok("", page("bookings", d, x -> true, "cbk_user_id=uid cbk_car_id=car_id", "cbk_start_time"));
		case "v1.car.startUse":
			if ((r = find("cars", "car_id", s(d, "car_id"))) == null) return fail("车辆不存在");
			if (!r.optString("car_use_start_time").isEmpty()) return fail("该车辆正在使用中");
			r.put("car_user_id", u).put("car_use_start_time", now()).put("car_use_end_expect_time", s(d, "car_use_end_expect_time"))
					.put("car_use_reason", s(d, "car_use_reason"));
			add("uses", "cue_", d, me).put("cue_car_id", s(d, "car_id")).put("cue_start_time", now()).put("cue_end_time", "")
					.put("cue_reason", s(d, "car_use_reason"));
			return ok("开始用车");
		case "v1.car.stopUse":
			if ((r = find("cars", "car_id", s(d, "car_id"))) == null || !r.optString("car_user_id").equals(u)) return fail("该车非本人借出");
			for (JSONObject x : all("uses", x -> x.optString("cue_car_id").equals(s(d, "car_id")) && x.optString("cue_end_time").isEmpty()))
				put(x, d, "cue_").put("cue_end_time", now());
			if (!s(d, "cue_kilometre").isEmpty()) r.put("car_kilometre", s(d, "cue_kilometre"));
			r.put("car_address", s(d, "cue_address")).put("car_user_id", "").put("car_use_start_time", "").put("car_use_end_expect_time", "")
					.put("car_use_reason", "");
			return ok("还车成功");
		case "v1.car.listUse":
			return ok("", page("uses", d, x -> true, "cue_user_id=uid cue_car_id=car_id", "cue_start_time"));
		case "v1.car.listBreakRule":
			return ok("", page("break_rules", d, x -> true, "cbr_user_id=uid cbr_car_id=car_id", "cbr_occur_time"));
		case "v1.car.listWash":
			return ok("", page("washes", d, x -> true, "cwh_user_id=uid cwh_car_id=car_id", "cwh_wash_time"));
		case "v1.car.createWash":
			if ((r = find("cars", "car_id", s(d, "car_id"))) == null) return fail("车辆不存在");
			add("washes", "cwh_", d, me).put("cwh_car_id", s(d, "car_id")).put("cwh_wash_time", now());
			r.put("car_wash_remind", "");
			return ok("洗车记录已添加");
		/* messages */
		case "v1.user.message.list":
			LocalDate t = LocalDate.now();
			for (JSONObject x : all("contacts", x -> x.optString("aur_user_id").equals(u)))
				remind(me, x.optString("aur_birthday"), "ume_address_user_id", x.optString("aur_id"), x.optString("aur_name"), t);
			for (JSONObject x : list("directory"))
				remind(me, x.optString("abs_birthday"), "ume_address_business_id", x.optString("abs_id"), x.optString("abs_name"), t);
			return ok("", page("messages", d, by("ume_user_id", Set.of(u)).and(x -> !x.optString("ume_is_delete").equals("1")), "", "ume_create_time"));
		case "v1.user.message.remove":
			if ((r = mine("messages", "ume_", d)) == null) return fail("消息不存在");
			r.put("ume_is_delete", "1");
			return ok("删除成功");
		default:
			return fail("未知接口：" + biz);
		}
	}

	/* ---- generic store helpers ---- */

	private static String str(String v) {
		return v == null ? "" : v;
	}

	private static String s(JSONObject o, String k) {
		return o.isNull(k) ? "" : o.optString(k);
	}

	private static String now() {
		return LocalDateTime.now().format(TIME);
	}

	private static JSONObject company() {
		return store.optJSONObject("company");
	}

	private static List<JSONObject> list(String coll) {
		return all(coll, x -> true);
	}

	/* the records of coll that pass p, in insertion order */
	private static List<JSONObject> all(String coll, Predicate<JSONObject> p) {
		List<JSONObject> l = new ArrayList<>();
		JSONArray a = store.optJSONArray(coll);
		for (int i = 0; a != null && i < a.length(); i++) if (p.test(a.optJSONObject(i))) l.add(a.optJSONObject(i));
		return l;
	}

	private static JSONObject find(String coll, String key, String v) {
		for (JSONObject r : list(coll)) if (r.optString(key).equals(v)) return r;
		return null;
	}

	private static JSONObject copy(JSONObject r) throws JSONException {
		return new JSONObject(r.toString());
	}

	/* true when r matches every non-empty filter of d exactly; a key "field=name" compares r's field with d's name */
	private static boolean eq(JSONObject r, JSONObject d, String... keys) {
		for (String k : keys) if (!matches(r, k.replaceAll("=.*", ""), s(d, k.replaceAll(".*=", "")))) return false;
		return true;
	}

	/* the records whose key holds one of ids */
	private static Predicate<JSONObject> by(String key, Collection<String> ids) {
		return x -> ids.contains(x.optString(key));
	}

	private static boolean matches(JSONObject r, String k, String v) {
		return v.isEmpty() || r.optString(k).equals(v);
	}

	/* copies d's fields starting with p (not the id) into r as strings */
	private static JSONObject put(JSONObject r, JSONObject d, String p) throws JSONException {
		for (Iterator<String> i = d.keys(); i.hasNext(); ) {
			String k = i.next();
			if (k.startsWith(p) && !k.equals(p + "id")) r.put(k, s(d, k));
		}
		return r;
	}

	private static JSONObject add(String coll, String p, JSONObject d, JSONObject owner) throws JSONException {
		JSONObject r = put(new JSONObject(), d, p).put(p + "id", "" + ++seq).put(p + "user_id", owner.optString("usr_id"))
				.put(p + "business_id", owner.optString("usr_business_id")).put(p + "create_time", now());
		store.getJSONArray(coll).put(r);
		return r;
	}

	/* the record named by d's <p>id when the caller owns it */
	private static JSONObject mine(String coll, String p, JSONObject d) {
		JSONObject r = find(coll, p + "id", s(d, p + "id"));
		return r != null && r.optString(p + "user_id").equals(cur) ? r : null;
	}

	/* the record named by d's <p>id when its owner is the caller's subordinate of relation type */
	private static JSONObject review(String coll, String p, JSONObject d, String type) {
		JSONObject r = find(coll, p + "id", s(d, p + "id"));
		return r != null && subs(cur, type).contains(r.optString(p + "user_id")) ? r : null;
	}

	private static JSONObject remove(String coll, JSONObject r) {
		JSONArray a = store.optJSONArray(coll);
		for (int i = 0; r != null && i < a.length(); i++)
			if (a.optJSONObject(i) == r) {
				a.remove(i);
				return ok("删除成功");
			}
		return fail("记录不存在");
	}

	/* newest first: stable sort on the keys, descending, after reversing insertion order */
	private static List<JSONObject> sorted(List<JSONObject> l, String... keys) {
		Collections.reverse(l);
		l.sort((a, b) -> {
			for (String k : keys) {
				int c = b.optString(k).compareTo(a.optString(k));
				if (c != 0) return c;
			}
			return 0;
		});
		return l;
	}

	private static List<JSONObject> newest(List<JSONObject> l) {
		return sorted(l, DAILY_SORT.split(" "));
	}

	private static JSONObject items(Collection<JSONObject> l) throws JSONException {
		return items(l, "");
	}

	private static JSONObject items(Collection<JSONObject> l, String coll) throws JSONException {
		JSONArray a = new JSONArray();
		for (JSONObject r : l) a.put(view(coll, r));
		return new JSONObject().put("items", a);
	}

	/* every list the app pages: coll's records that pass p and d's filters (space-separated keys, see eq), newest first by
	   the sort keys (none: as stored), one page of them as nowPage/limit ask (1 and 10 when missing), with data.totalPage */
	private static JSONObject page(String coll, JSONObject d, Predicate<JSONObject> p, String filters, String sort) throws JSONException {
		List<JSONObject> l = all(coll, p.and(x -> eq(x, d, filters.split(" "))));
		if (!sort.isEmpty()) sorted(l, sort.split(" "));
		int limit = Math.max(1, d.optInt("limit", 10)), from = (Math.max(1, d.optInt("nowPage", 1)) - 1) * limit;
		return items(l.subList(Math.min(from, l.size()), Math.min(from + limit, l.size())), coll)
				.put("totalPage", (l.size() + limit - 1) / limit);
	}

	/* distinct tuples of keys (keys[0] the customer name, containing kw) as items */
	private static JSONObject distinct(List<JSONObject> l, String kw, String... keys) throws JSONException {
		Map<String, JSONObject> m = new LinkedHashMap<>();
		for (JSONObject r : l) {
			if (r.optString(keys[0]).isEmpty() || !r.optString(keys[0]).contains(kw)) continue;
			JSONObject o = new JSONObject();
			for (String k : keys) o.put(k, r.optString(k));
			m.putIfAbsent(o.toString(), o);
		}
		return items(m.values());
	}

	/* a record as the app reads it, with the joined display fields */
	private static JSONObject view(String coll, JSONObject r) throws JSONException {
		JSONObject v = copy(r);
		switch (coll) {
		case "dailies":
			LocalDate day = date(r.optString("day_date_time"));
			JSONObject plan = find("plans", "wey_id", r.optString("day_weekly_id"));
			return v.put("showTime", day == null ? "" : day.toString()).put("week", day == null ? "" : "" + day.getDayOfWeek().getValue())
					.put("wey_content", plan == null ? "" : plan.optString("wey_content")).put("directorName", name(r.optString("day_director_id")));
		case "expenses":
		case "orders":
			String p = coll.equals("orders") ? "fer_" : "fot_";
			LocalDate on = date(r.optString(p + "date_time"));
			JSONObject c = find("customers", "acr_id", r.optString(p + "address_customer_id")),
					b = find("directory", "abs_id", r.optString(p + "address_business_id")),
					a = find("contacts", "aur_id", r.optString(p + "address_user_id"));
			return v.put("showTime", on == null ? "" : on.toString()).put("staffName", name(r.optString(p + "user_id")))
					.put("directorName", name(r.optString(p + "director_id")))
					.put("initials", c != null ? c.optString("acr_initials") : b != null ? b.optString("abs_initials") : a != null ? a.optString("aur_initials") : "");
		case "applies":
			return v.put("staffName", name(r.optString("apy_user_id"))).put("directorName", name(r.optString("apy_director_id")));
		case "contacts":
		case "customers":
		case "directory":
			JSONObject bo = find("business_objects", "bot_id", r.optString(coll.equals("contacts") ? "aur_business_object_id"
					: coll.equals("customers") ? "acr_business_object_id" : "abs_business_object_id"));
			return v.put("bot_name", bo == null ? "" : bo.optString("bot_name"));
		case "notices":
			return v.put("usr_name", name(r.optString("noe_user_id"))).put("noe_is_read", r.optString("noe_read_by").contains("," + cur + ",") ? "1" : "0");
		case "common_info":
			return v.put("url", BASE + "/info?id=" + r.optString("cio_id"));
		case "personal_info":
			return v.put("pio_send_user_name", name(r.optString("pio_send_user_id")));
		case "uses":
			JSONObject abs = find("directory", "abs_id", r.optString("cue_address_business_id"));
			return v.put("usr_name", name(r.optString("cue_user_id"))).put("abs_name", abs == null ? "" : abs.optString("abs_name"));
		case "washes":
			JSONObject car = find("cars", "car_id", r.optString("cwh_car_id"));
			for (String k : new String[] {"car_brand", "car_head", "car_plate_number"}) v.put(k, car == null ? "" : car.optString(k));
			return v.put("usr_name", name(r.optString("cwh_user_id")));
		case "bookings":
		case "break_rules":
			return v.put("usr_name", name(r.optString(coll.equals("bookings") ? "cbk_user_id" : "cbr_user_id")));
		default:
			return v;
		}
	}

	/* ---- people ---- */

	private static String user(String id, String field) {
		JSONObject u = find("users", "usr_id", id);
		return u == null ? "" : u.optString(field);
	}

	private static String name(String id) {
		return user(id, "usr_name");
	}

	private static Set<String> subs(String director, String type) {
		Set<String> l = new HashSet<>();
		for (JSONObject r : all("relations", x -> x.optString("rel_type").equals(type) && x.optString("rel_director_id").equals(director)))
			l.add(r.optString("rel_staff_id"));
		return l;
	}

	private static Set<String> directors(String staff, String type) {
		Set<String> l = new HashSet<>();
		for (JSONObject r : all("relations", x -> x.optString("rel_type").equals(type) && x.optString("rel_staff_id").equals(staff)))
			l.add(r.optString("rel_director_id"));
		return l;
	}

	private static boolean isDirector(String id) {
		return !all("relations", x -> x.optString("rel_director_id").equals(id)).isEmpty();
	}

	/* pinyin initials of r's <p>name (app style: lower case, first letter as <p>initial) */
	private static JSONObject initials(JSONObject r, String p) throws JSONException {
		StringBuilder b = new StringBuilder();
		for (char ch : r.optString(p + "name").toCharArray()) {
			byte[] g = String.valueOf(ch).getBytes(Charset.forName("GB2312"));
			if (g.length < 2) {
				if (Character.isLetterOrDigit(ch)) b.append(Character.toLowerCase(ch));
				continue;
			}
			int code = ((g[0] & 0xff) - 160) * 100 + (g[1] & 0xff) - 160;
			for (int i = 0; i < 23; i++) if (code >= PY[i] && code < PY[i + 1]) b.append("abcdefghjklmnopqrstwxyz".charAt(i));
		}
		return r.put(p + "initials", b.toString()).put(p + "initial", b.length() == 0 ? "#" : b.substring(0, 1));
	}

	/* l in the order of its <p>initials, which the app's letter headers need */
	private static List<JSONObject> byInitials(List<JSONObject> l, String p) {
		l.sort((a, b) -> a.optString(p + "initials").compareTo(b.optString(p + "initials")));
		return l;
	}

	/* a contact typed with a new unit name gets a new business object */
	private static void unit(JSONObject r, JSONObject d) throws JSONException {
		if (!r.optString("aur_business_object_id").isEmpty() || s(d, "bot_name").isEmpty()) return;
		JSONObject bo = find("business_objects", "bot_name", s(d, "bot_name"));
		if (bo == null) {
			bo = initials(put(new JSONObject(), d, "bot_").put("bot_id", "" + ++seq), "bot_").put("rao_id", deflt("3"));
			bo.remove("bot_initials");
			store.getJSONArray("business_objects").put(bo);
			company().put("bot_modify_time", now());
		}
		r.put("aur_business_object_id", bo.optString("bot_id"));
	}

	/* ---- daily reports, ratios, statistics ---- */

	private static LocalDate date(String s) {
		try {
			return LocalDate.parse(s.replace("-", ""), YMD);
		} catch (RuntimeException e) {
			return null;
		}
	}

	/* yyyy-MM-dd of a date given as yyyyMMdd, yyyy-MM-dd or yyyy-M-d */
	private static String ymd(String s) {
		String[] p = s.trim().split("\\D+");
		if (p.length == 1 && p[0].length() == 8) p = new String[] {p[0].substring(0, 4), p[0].substring(4, 6), p[0].substring(6)};
		return p.length < 3 ? s.trim() : String.format("%s-%02d-%02d", p[0], Integer.parseInt(p[1]), Integer.parseInt(p[2]));
	}

	private static String monday(LocalDate d) {
		return d.with(DayOfWeek.MONDAY).toString();
	}

	private static String deflt(String level) {
		List<JSONObject> l = all("ratios", x -> x.optString("rao_level").equals(level));
		for (JSONObject r : l) if (r.optString("rao_is_default").equals("1")) return r.optString("rao_id");
		return l.isEmpty() ? "" : l.get(0).optString("rao_id");
	}

	private static int value(String raoId) {
		JSONObject r = find("ratios", "rao_id", raoId);
		return r == null ? 0 : r.optInt("rao_value");
	}

	/* ratio k (a PICKED row) of u's latest report (but except) for the same product or customer v, else the level's default */
	private static String last(String u, String[] k, String except, String v) {
		for (JSONObject r : newest(all("dailies", x -> x.optString("day_user_id").equals(u) && !x.optString("day_id").equals(except))))
			if (r.optString(k[1]).equals(v) && !r.optString(k[0]).isEmpty()) return r.optString(k[0]);
		return deflt(k[2]);
	}

	/* the values of the picked ratios: the change of the chosen level against the last choice */
	private static void ratios(JSONObject r) throws JSONException {
		for (String[] k : PICKED) {
			String id = r.optString(k[0]), v = r.optString(k[1]);
			r.put(k[0].replace("_id", "_value"), id.isEmpty() || v.isEmpty() ? 0 : value(id) - value(last(r.optString("day_user_id"), k, r.optString("day_id"), v)));
		}
	}

	/* links report r to plan w (the plan counts as done), releasing a plan it was linked to before */
	private static void bind(JSONObject r, String w) throws JSONException {
		JSONObject old = find("plans", "wey_id", r.optString("day_weekly_id")), plan = find("plans", "wey_id", w);
		if (plan == null || plan == old) return;
		if (old != null) old.put("wey_day_id", "").put("wey_is_deal", "-1");
		plan.put("wey_day_id", r.optString("day_id")).put("wey_is_deal", "1");
		r.put("day_weekly_id", w);
	}

	/* plans of uids for the week starting monday; open ones ("-1") of the current week include older open plans (wey_level "1") */
	private static List<JSONObject> weekPlans(Collection<String> uids, String monday, String deal) throws JSONException {
		String now = monday(LocalDate.now());
		List<JSONObject> l = new ArrayList<>();
		for (JSONObject r : sorted(all("plans", x -> uids.contains(x.optString("wey_user_id"))), "wey_modify_time")) {
			String m = r.optString("wey_monday_time");
			boolean open = r.optString("wey_is_deal").equals("-1");
			if (!deal.equals("-1")) {
				if (!open && m.equals(monday)) l.add(r);
			} else if (open && m.equals(monday)) l.add(r);
			else if (open && monday.equals(now) && m.compareTo(now) < 0) l.add(copy(r).put("wey_level", "1"));
		}
		return l;
	}

	private static String num(double v) {
		return BigDecimal.valueOf(v).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}

	private static String avg(double a, int b) {
		return b == 0 ? "0" : num(a / b);
	}

	private static List<JSONObject> reports(String u, YearMonth ym) {
		return all("dailies", x -> x.optString("day_user_id").equals(u) && x.optString("day_date_time").replace("-", "").startsWith(ym.format(YM)));
	}

	/* counts over one user's reports of a month, with the keys of the director statistics (4008) */
	private static JSONObject month(List<JSONObject> l) throws JSONException {
		Set<String> days = new HashSet<>(), objs = new HashSet<>(), deps = new HashSet<>(), customers = new HashSet<>();
		double score = 0;
		int nObj = 0, nCustomer = 0;
		for (JSONObject r : l) {
			String o = r.optString("day_business_object_id"), n = r.optString("day_customer_name");
			days.add(r.optString("day_date_time"));
			score += r.optDouble("day_score", 0);
			if (!o.isEmpty()) {
				nObj++;
				objs.add(o);
				deps.add(o + "/" + r.optString("day_department_id"));
			}
			if (!n.isEmpty()) {
				nCustomer++;
				customers.add(o + "/" + r.optString("day_department_id") + "/" + r.optString("day_position_id") + "/" + n);
			}
		}
		return new JSONObject().put("dcs_number", l.size()).put("dcs_weekdays", days.size()).put("dcs_score_total", num(score))
				.put("dcs_object_total", nObj).put("dcs_object_different_total", objs.size()).put("dcs_department_different_total", deps.size())
				.put("dcs_customer_total", nCustomer).put("dcs_customer_different_total", customers.size());
	}

	/* personal statistics (4007) for this month and the two before; the app swaps the two object keys back */
	private static JSONObject census(String u) throws JSONException {
		JSONArray a = new JSONArray();
		List<JSONObject> pos = list("positions"), types = list("work_types");
		for (int i = 0; i < 3; i++) {
			List<JSONObject> l = reports(u, YearMonth.now().minusMonths(i));
			JSONObject m = month(l);
			int n = l.size(), wd = m.optInt("dcs_weekdays"), nObj = m.optInt("dcs_object_total");
			m.put("dcs_object_total", m.optInt("dcs_object_different_total")).put("dcs_object_different_total", nObj)
					.put("dayScoreAverage", avg(m.optDouble("dcs_score_total"), wd)).put("numberScoreAverage", avg(m.optDouble("dcs_score_total"), n))
					.put("dayObjectAverage", avg(nObj, wd)).put("dayCustomerAverage", avg(m.optInt("dcs_customer_total"), wd));
			for (int k = 0; k < pos.size() + types.size(); k++) {
				boolean isPos = k < pos.size();
				String key = isPos ? "day_position_id" : "day_work_type_id", id = isPos ? pos.get(k).optString("pon_id") : types.get(k - pos.size()).optString("wte_id");
				int c = 0;
				for (JSONObject x : l) if (x.optString(key).equals(id)) c++;
				if (isPos) m.put("dcs_position_total" + (k + 1), c);
				else m.put("dcs_worktype_total" + (k - pos.size() + 1), (n == 0 ? 0 : Math.round(c * 100.0 / n)) + "%");
			}
			a.put(m);
		}
		return new JSONObject().put("dcs_month", LocalDate.now().getMonthValue()).put("items", a);
	}

	/* ---- cars, messages, pages ---- */

	private static String digits(String s) {
		return s.replaceAll("\\D", "");
	}

	/* a car's bookings that have not ended yet, earliest first */
	private static List<JSONObject> bookings(String carId) {
		String t = digits(now()).substring(0, 12);
		List<JSONObject> l = all("bookings", x -> x.optString("cbk_car_id").equals(carId) && digits(x.optString("cbk_end_time")).compareTo(t) >= 0);
		l.sort((a, b) -> digits(a.optString("cbk_start_time")).compareTo(digits(b.optString("cbk_start_time"))));
		return l;
	}

	/* a birthday reminder for user u when the birthday (yyyyMMdd) falls in the coming 7 days, once per year */
	private static void remind(JSONObject u, String birth, String link, String id, String who, LocalDate t) throws JSONException {
		String b = digits(birth);
		if (b.length() != 8) return;
		LocalDate next = MonthDay.of(Integer.parseInt(b.substring(4, 6)), Integer.parseInt(b.substring(6))).atYear(t.getYear());
		if (next.isBefore(t)) next = next.plusYears(1);
		String key = link + id + "@" + next;
		if (next.isAfter(t.plusDays(7)) || !all("messages", x -> x.optString("ume_key").equals(key) && x.optString("ume_user_id").equals(u.optString("usr_id"))).isEmpty())
			return;
		add("messages", "ume_", new JSONObject(), u).put("ume_key", key).put("ume_title", "生日提醒")
				.put("ume_content", who + "将于" + next.getMonthValue() + "月" + next.getDayOfMonth() + "日过生日")
				.put("ume_address_user_id", link.equals("ume_address_user_id") ? id : "").put("ume_address_business_id", link.equals("ume_address_business_id") ? id : "");
	}

	/* leave summary of a user: approved length and pending requests per leave type (8 hours a day) */
	private static String leavePage(String u) {
		StringBuilder b = new StringBuilder("<h3>" + name(u) + "的假期</h3><table border=\"1\"><tr><th>类型</th><th>已批准</th><th>待审批</th></tr>");
		for (JSONObject t : list("leave_types")) {
			int h = 0, wait = 0;
			for (JSONObject r : all("leaves", x -> x.optString("tie_user_id").equals(u) && x.optString("tie_time_type_id").equals(t.optString("tte_id"))))
				if (r.optString("tie_director_deal").equals("1")) h += r.optInt("tie_days") * 8 + r.optInt("tie_hours");
				else if (r.optString("tie_director_deal").equals("-1")) wait++;
			b.append("<tr><td>").append(t.optString("tte_name")).append("</td><td>").append(h / 8).append("天").append(h % 8)
					.append("小时</td><td>").append(wait).append("条</td></tr>");
		}
		return b.append("</table>").toString();
	}

	private static byte[] png() throws IOException {
		if (png == null) {
			BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, (x + y) % 16 < 8 ? 0x3f7fbf : 0xdfe8f0);
			ByteArrayOutputStream o = new ByteArrayOutputStream();
			ImageIO.write(img, "png", o);
			png = o.toByteArray();
		}
		return png;
	}

	/* ---- replies ---- */

	private static JSONObject res(String code, String msg, JSONObject data) {
		try {
			JSONObject o = new JSONObject().put("code", code).put("message", msg);
			return data == null ? o : o.put("data", data);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private static JSONObject ok(String msg) {
		return res("1", msg.isEmpty() ? "操作成功" : msg, null);
	}

	private static JSONObject ok(String msg, JSONObject data) {
		return res("1", msg.isEmpty() ? "查询成功" : msg, data);
	}

	private static JSONObject fail(String msg) {
		return res("0", msg, null);
	}
}
