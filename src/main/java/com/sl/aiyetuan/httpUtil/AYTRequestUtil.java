/*
 * Builds the JSON bodies for the app's server calls and sends each of them through one shared
 * path. Each request method fills a data object with its fields and sets a dotted biz name beside
 * it. It then hands that body to sendRequest, which turns the whole body into one form parameter
 * and passes it to AYTHttpUtil.request. The call also carries a Constant.HTTP_TYPE code, the
 * caller's callback, flags, and a uid and token. Most instance methods read the static userInfo,
 * which getIns refreshes from DataHandle on every call. Many list requests empty a list held in a
 * logic singleton before they ask for page 1.
 */
package com.sl.aiyetuan.httpUtil;

import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.entity.UserInfo;
import com.sl.aiyetuan.listener.ResponseCallback;
import com.sl.aiyetuan.logic.AccountLogic;
import com.sl.aiyetuan.logic.ApplyLogic;
import com.sl.aiyetuan.logic.CarLogic;
import com.sl.aiyetuan.logic.ContactsLogic;
import com.sl.aiyetuan.logic.DailyLogic;
import com.sl.aiyetuan.logic.DataHandle;
import com.sl.aiyetuan.logic.InfoLogic;
import com.sl.aiyetuan.logic.MessageLogic;
import com.sl.aiyetuan.logic.PlanLogic;
import com.sl.aiyetuan.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 网络请求封装类
 * 
 * */
public class AYTRequestUtil {

	/* 实例 */
	private static AYTRequestUtil ins;
	/* 参数集合 */
	private static List<NameValuePair> param;
	/* 用户信息 */
	private static UserInfo userInfo;

	/*
	 * 获取单例实例化
	 */
	public static AYTRequestUtil getIns() {
		// The single shared instance is created on the first call; every later call returns that
		// same object.
		if (ins == null) {
			ins = new AYTRequestUtil();
		}
		
		// This line runs on every call, not only the first one. The static userInfo therefore
		// matches whatever DataHandle held at the most recent getIns call. Most request methods
		// dereference userInfo for the uid and token they send, so a user must be loaded there
		// first. Code that keeps an old reference to the instance skips this refresh and sends the
		// user seen by the last getIns.
		userInfo = DataHandle.getIns().getUserInfo();
		return ins;
	}

	/*
	 * 发送请求
	 */
	public static void sendRequest(JSONObject s, int type, boolean b,
			ResponseCallback callback, String uid,String token,int isFilter) {
		// Only the biz name is logged. It is read with optString, so a body without biz logs an
		// empty value instead of throwing.
		LogUtil.i("=json=" + s.optString("biz"));
		// A new list is built on each call and stored in the static field. The list passed to an
		// earlier request is never reused or changed by a later one.
		param = new ArrayList<NameValuePair>();
		// The whole body, both data and biz, travels as the JSON text of one form field named
		// params. The server gets one parameter per request, not one per field.
		param.add(new BasicNameValuePair("params", s.toString()));
		// Every request uses the same fixed endpoint, so only the params text and the type code
		// tell requests apart. isFilter is forwarded unchanged: the two login calls pass 0 and
		// every other caller in this class passes 1.
		AYTHttpUtil.request("http://service.example:88/api", type, param, callback, b, uid,token,isFilter);
	}

	/**
	 * Works like the first overload but forwards an extra sort string to AYTHttpUtil.request,
	 * between the flag and the uid. The paged daily, plan, apply and group list requests pass
	 * their sort or group type through this overload. How sort is used is left to AYTHttpUtil.
	 */
	public static void sendRequest(JSONObject s, int type, boolean b,
			ResponseCallback callback, String sort, String uid, String token,int isFilter) {
		LogUtil.i("=json=" + s.optString("biz"));
		param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("params", s.toString()));
		// The only difference from the other overload is the sort argument in this call.
		AYTHttpUtil.request("http://service.example:88/api", type, param, callback, b, sort, uid,token,isFilter);
	}

	/*
	 * 请求接口列表
	 */
	
	/* 同步平台数据 */
	public void reqSync(String busId,ResponseCallback callback, boolean b, String uid, String token) {
		// Sends the business id, the caller's uid and an avn_device_type fixed at "0" inside data.
		// The uid and token for the transport come from the parameters, not from userInfo, so this
		// call works without a user in userInfo.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", busId);
			data.put("avn_device_type", "0");
			data.put("uid",uid);
			
			jsonObject.put("data", data);
			jsonObject
					.put("biz", "com.dpsc.api.v1.synchronous.data.synchronous");
		} catch (Exception e) {
		}
		// Tagged SYNC with isFilter 1. The caller's b flag and callback pass through unchanged.
		sendRequest(jsonObject, Constant.HTTP_TYPE.SYNC, b, callback, uid,token,1);
	}
	
	/* 同步部门 */
	public void reqDep(String busId, ResponseCallback callback, boolean b, String uid, String token) {
		// Only business_id goes into data. Like the other synchronous.data lists that follow, the
		// transport uid and token come from the caller rather than from userInfo.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", busId);

			jsonObject.put("data", data);
			jsonObject
					.put("biz", "com.dpsc.api.v1.synchronous.data.listDepartment");
		} catch (Exception e) {
		}
		
		// The result is told apart from the other synchronisation lists only by the DEP type code
		// and the biz name.
		sendRequest(jsonObject, Constant.HTTP_TYPE.DEP, b, callback, uid,token,1);
	}
	
	/*职位*/
	public void reqPos(String busId, ResponseCallback callback, boolean b, String uid, String token) {
		// Same shape as reqDep; only the biz name and the POS type code differ.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", busId);

			jsonObject.put("data", data);
			jsonObject
					.put("biz", "com.dpsc.api.v1.synchronous.data.listPosition");
		} catch (Exception e) {
		}
		
		sendRequest(jsonObject, Constant.HTTP_TYPE.POS, b, callback, uid,token,1);
	}
	
	/*品牌*/
	public void reqBrand(String busId, ResponseCallback callback, boolean b, String uid, String token) {
		// Same shape as reqDep, scoped by business id, with the BRAND type code.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", busId);

			jsonObject.put("data", data);
			jsonObject
					.put("biz", "com.dpsc.api.v1.synchronous.data.listBrand");
		} catch (Exception e) {
		}
		
		sendRequest(jsonObject, Constant.HTTP_TYPE.BRAND, b, callback, uid,token,1);
	}
	
	/*品牌大类*/
	public void reqBrandBig(String busId, ResponseCallback callback, boolean b, String uid, String token) {
		// Same shape as reqDep; the brand large-category list is told apart only by its biz name
		// and the BRAND_BIG code.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", busId);

			jsonObject.put("data", data);
			jsonObject
					.put("biz", "com.dpsc.api.v1.synchronous.data.listBrandLarge");
		} catch (Exception e) {
		}
		
		sendRequest(jsonObject, Constant.HTTP_TYPE.BRAND_BIG, b, callback, uid,token,1);
	}

	/*品牌小类*/
	public void reqBrandSmall(String busId, ResponseCallback callback, boolean b, String uid, String token) {
		// Same shape as reqDep; the small-category list uses the listBrandSmall biz name and the
		// BRAND_SMALL code.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", busId);

			jsonObject.put("data", data);
			jsonObject
					.put("biz", "com.dpsc.api.v1.synchronous.data.listBrandSmall");
		} catch (Exception e) {
		}
		
		sendRequest(jsonObject, Constant.HTTP_TYPE.BRAND_SMALL, b, callback, uid,token,1);
	}
	
	/*工作类型*/
	public void reqWorkType(String busId, ResponseCallback callback, boolean b, String uid, String token) {
		// Same shape as reqDep, sending only business_id, with the WORK_TYPE code.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", busId);

			jsonObject.put("data", data);
			jsonObject
					.put("biz", "com.dpsc.api.v1.synchronous.data.listWorkType");
		} catch (Exception e) {
		}
		
		sendRequest(jsonObject, Constant.HTTP_TYPE.WORK_TYPE, b, callback, uid,token,1);
	}
	
	/*工作内容*/
	public void reqWorkDetail(String busId, ResponseCallback callback, boolean b, String uid, String token) {
		// Same shape as reqDep, sending only business_id, with the WORK_DETAIL code.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", busId);

			jsonObject.put("data", data);
			jsonObject
					.put("biz", "com.dpsc.api.v1.synchronous.data.listWorkDetail");
		} catch (Exception e) {
		}
		
		sendRequest(jsonObject, Constant.HTTP_TYPE.WORK_DETAIL, b, callback, uid,token,1);
	}
	
	/*省份*/
	public void reqProvince(ResponseCallback callback, boolean b, String uid, String token) {
		// data stays an empty object, so the body carries just biz and an empty data. No business
		// id limits the list, and the list is the same for every business.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();

			jsonObject.put("data", data);
			jsonObject
					.put("biz", "com.dpsc.api.v1.synchronous.data.listProvince");
		} catch (Exception e) {
		}
		
		sendRequest(jsonObject, Constant.HTTP_TYPE.PROVINCE, b, callback, uid,token,1);
	}
	
	/*城市*/
	public void reqCity(ResponseCallback callback, boolean b, String uid, String token) {
		// Like reqProvince, the data object stays empty. No province id is sent, so the request
		// asks for the city list with nothing to filter it.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();

			jsonObject.put("data", data);
			jsonObject
					.put("biz", "com.dpsc.api.v1.synchronous.data.listCity");
		} catch (Exception e) {
		}
		
		sendRequest(jsonObject, Constant.HTTP_TYPE.CITY, b, callback, uid,token,1);
	}
	
	/*区县*/
	public void reqCountry(ResponseCallback callback, boolean b, String uid, String token) {
		// Like reqProvince and reqCity, the data object stays empty. The biz name is listDistrict
		// while the type code is COUNTRY, so keep the two paired when editing.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();

			jsonObject.put("data", data);
			jsonObject
					.put("biz", "com.dpsc.api.v1.synchronous.data.listDistrict");
		} catch (Exception e) {
		}
		
		sendRequest(jsonObject, Constant.HTTP_TYPE.COUNTRY, b, callback, uid,token,1);
	}
	
	
	/*业务对象*/
	public void reqBusinessObj(String busId, ResponseCallback callback,boolean b, String uid, String token) {
		// Same shape as reqDep: the business id goes in data, and the uid and token come from the
		// caller. Tagged BUSINESS_OBJ.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", busId);

			jsonObject.put("data", data);
			jsonObject
					.put("biz", "com.dpsc.api.v1.synchronous.data.listBusinessObject");
		} catch (Exception e) {
		}
		
		sendRequest(jsonObject, Constant.HTTP_TYPE.BUSINESS_OBJ, b, callback, uid,token,1);
	}
	
	/*现金类别*/
	public void reqFinanceLarge(String busId, ResponseCallback callback, boolean b, String uid, String token) {
		// Same shape as reqDep, with the listFinanceLarge biz name and the FINANCE_LARGE type
		// code.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", busId);

			jsonObject.put("data", data);
			jsonObject
					.put("biz", "com.dpsc.api.v1.synchronous.data.listFinanceLarge");
		} catch (Exception e) {
		}
		
		sendRequest(jsonObject, Constant.HTTP_TYPE.FINANCE_LARGE, b, callback, uid,token,1);
	}
	
	/*现金细则*/
	public void reqFinanceSmall(String busId, ResponseCallback callback, boolean b, String uid, String token) {
		// Same shape as reqDep, with the listFinanceSmall biz name and the FINANCE_SMALL type
		// code.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", busId);

			jsonObject.put("data", data);
			jsonObject
					.put("biz", "com.dpsc.api.v1.synchronous.data.listFinanceSmall");
		} catch (Exception e) {
		}
		
		sendRequest(jsonObject, Constant.HTTP_TYPE.FINANCE_SMALL, b, callback, uid,token,1);
	}
	
	/*用户登录 */
	public void reqLogin(String username, String password, String imei,
			ResponseCallback callback, boolean b, String uid, String token) {
		// The username, password and device code go into data as given, and usr_device_type is
		// fixed at "0". The uid and token come from the caller because userInfo may not hold a
		// session yet.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("usr_username", username);
			data.put("usr_password", password);
			data.put("usr_device_code", imei);
			data.put("usr_device_type", "0");

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.user.login");
		} catch (Exception e) {
		}

		// isFilter is 0 here, unlike the 1 that every request other than the two logins passes.
		sendRequest(jsonObject, Constant.HTTP_TYPE.LOGIN, b, callback, uid,token,0);
	}
	/*访客登陆 */
	public void reqLogin_visitor(ResponseCallback callback) {
		// Needs nothing but the callback. data is empty, the flag is fixed to true, and uid and
		// token are empty strings with isFilter 0, so it runs with no user in userInfo.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.user.loginByVisit");
		} catch (Exception e) {
		}
		
		sendRequest(jsonObject, Constant.HTTP_TYPE.LOGIN_VISITOR, true, callback, "", "",0);
	}


	/*修改密码 */
	public void reqChangePwd(String oldPwd, String password, String rePwd,
			ResponseCallback callback) {
		// The uid comes from userInfo rather than from a parameter. The old password, new password
		// and repeated password are sent as given, and the client does not compare them.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", userInfo.getId());
			data.put("old_usr_password", oldPwd);
			data.put("usr_password", password);
			data.put("usr_repassword", rePwd);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.user.modifyPassword");
		} catch (Exception e) {
		}

		// userInfo is dereferenced here outside the try block, so it must be non-null when this
		// method runs.
		sendRequest(jsonObject, Constant.HTTP_TYPE.CHANGE, true, callback,
				userInfo.getId(), userInfo.getToken(),1);
	}

	/* 信息-公告-列表 */
	public void reqNoticList(String business_id, String uid, int nowPage,
			ResponseCallback callback, boolean b) {
		// Requesting page 1 starts a fresh query: if InfoLogic holds a notice list, it is emptied
		// first. Later pages leave it as it is, so entries from earlier pages stay in it.
		if (nowPage == 1) {
			if (InfoLogic.getIns().getNoticList() != null) {
				InfoLogic.getIns().getNoticList()
						.clear();
			}
		}

		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", business_id);
			data.put("uid", uid);
			// nowPage is sent as a JSON number here, while several lists further down send it as a
			// string. limit is fixed at 10 per page.
			data.put("nowPage", nowPage);
			data.put("limit", 10);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.notice.list");
		} catch (Exception e) {
		}
		// The uid inside data is the caller's, but the transport uid and token come from userInfo,
		// so the two need not match.
		sendRequest(jsonObject, Constant.HTTP_TYPE.NOTIC_LIST, b, callback, userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 信息-公告-已读 */
	public void reqNoticRead(String id, String uid, ResponseCallback callback,
			boolean b) {
		// Marks one notice as read, identified by noe_id, for the uid passed in. No local list is
		// touched.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("noe_id", id);
			data.put("uid", uid);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.notice.read");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.NOTIC_READ, b, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 信息-公告-发布 */
	public void reqNoticPost(String busId, String uid, String title,
			String content, String isTop, ResponseCallback callback, boolean b) {
		// isTop is forwarded as a string into noe_is_top. Title and content go out without any
		// check on the client.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", busId);
			data.put("uid", uid);
			data.put("noe_title", title);
			data.put("noe_content", content);
			data.put("noe_is_top", isTop);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.notice.create");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.NOTIC_POST, b, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 信息-公告-编辑 */
	public void reqNoticEdit(String id, String title, String content,
			String isTop, ResponseCallback callback, boolean b) {
		// The notice is identified by noe_id alone. Unlike the create request, no business id or
		// uid goes into data; only the transport carries the user from userInfo.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("noe_id", id);
			data.put("noe_title", title);
			data.put("noe_content", content);
			data.put("noe_is_top", isTop);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.notice.modify");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.NOTIC_EDIT, b, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 信息-知识库-公共类型取得 */
	public void reqKnowledgeType_GG(String busId, ResponseCallback callback,
			boolean b) {
		// Uses a synchronous.data biz name like the sync lists above, but takes the uid and token
		// from userInfo instead of from parameters.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", busId);

			jsonObject.put("data", data);
			jsonObject
					.put("biz", "com.dpsc.api.v1.synchronous.data.listCommonInfoType");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.KNOWLEDGE_TYPE_GG, b, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 信息-知识库-公共列表 */
	public void reqKnowledgeList_GG(String busId, String typeId, int pageNum,
			ResponseCallback callback, boolean b) {
		// Page 1 empties InfoLogic's common knowledge list when it exists. The type id limits the
		// result to one common info type.
		if (pageNum == 1) {
			if (InfoLogic.getIns().getKnowledgeList() != null) {
				InfoLogic.getIns().getKnowledgeList()
						.clear();
			}
		}

		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", busId);
			data.put("cio_common_info_type_id", typeId);
			// The page number is sent as a string: pageNum 2 becomes "2", not the JSON number 2
			// that reqNoticList sends.
			data.put("nowPage", "" + pageNum);
			data.put("limit", 10);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.Info.listCommon");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.KNOWLEDGE_LIST_GG, b, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 信息-知识库-个人列表 */
	public void reqKnowledgeList_SY(String uid, int pageNum,
			ResponseCallback callback, boolean b) {
		// The personal list lives in its own InfoLogic list, separate from the common one, and
		// only that list is cleared on page 1.
		if (pageNum == 1) {
			if (InfoLogic.getIns().getKnowledgeList_sy() != null) {
				InfoLogic.getIns().getKnowledgeList_sy().clear();
			}
		}

		// Only the uid and paging go in data; the page again travels as a string, with limit 10.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", uid);
			data.put("nowPage", "" + pageNum);
			data.put("limit", 10);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.Info.listPersonal");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.KNOWLEDGE_LIST_SY, b, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 信息-知识库-公共详情 */
	public void reqKnowledgeDetail_GG(String id, ResponseCallback callback,
			boolean b) {
		// Reads one common entry by cio_id. The personal versions below use pio_id instead.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("cio_id", id);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.Info.readCommon");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.KNOWLEDGE_DETAIL_GG, b,
				callback, userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 信息-知识库-个人详情 */
	public void reqKnowledgeDetail_SY(String id, ResponseCallback callback,
			boolean b) {
		// Reads one personal entry by pio_id, with the user taken from userInfo for the transport.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pio_id", id);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.Info.readPersonal");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.KNOWLEDGE_DETAIL_SY, b,
				callback, userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 信息-知识库-个人删除 */
	public void reqKnowledgeDel_SY(String id, ResponseCallback callback,
			boolean b) {
		// Deletes by pio_id only. No local list is changed by this method itself.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("pio_id", id);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.Info.removePersonal");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.KNOWLEDGE_DEL_SY, b, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 日报-总监 */
	public void reqDailyList_zg(String uid, String role, String busId,
			String userId, String score, String time, String brandId,
			String brandLargeId, String brandSmallId, String company,
			String worktype, String workdetail, int nowPage, boolean b,
			ResponseCallback callback, String sort) {
		// Page 1 empties DailyLogic's director daily list when it exists. All the filter fields
		// are then sent exactly as the caller gives them.
		if (nowPage == 1) {
			if (DailyLogic.getIns().getDailyList_director() != null) {
				DailyLogic.getIns().getDailyList_director()
						.clear();
			}
		}

		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", uid);
			data.put("usr_role", role);
			data.put("business_id", busId);
			data.put("day_user_id", userId);
			data.put("day_score", score);
			data.put("day_date_time", time);
			data.put("day_brand_id", brandId);
			data.put("day_brand_large_id", brandLargeId);
			data.put("day_brand_small_id", brandSmallId);
			data.put("day_business_object_id", company);
			data.put("day_work_type_id", worktype);
			data.put("day_work_detail_id", workdetail);
			// nowPage is a JSON number and limit is 10. The caller bumps nowPage to get later
			// pages, which are not cleared.
			data.put("nowPage", nowPage);
			data.put("limit", 10);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.daily.listByDirector");
		} catch (Exception e) {
		}

		// Uses the overload with sort, so the caller's sort goes through to the transport with the
		// response.
		sendRequest(jsonObject, Constant.HTTP_TYPE.DAILYLIST_ZG, b, callback, sort,
				userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 日报-总监已读 */
	public void reqDailyRead_zg(String dayId, boolean b,
			ResponseCallback callback) {
		// The uid in data comes from userInfo, so the caller only supplies the daily id and the
		// flags.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", userInfo.getId());
			data.put("day_id", dayId);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.daily.readByDirector");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.DAILY_READ_ZG, b, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 日报-个人 */
	public void reqDailyList_gr(String uid, String busId, String date,
			String busObjId, String depId, String posId,
			String customerName, int nowPage, boolean b,
			ResponseCallback callback, String sort) {
		
		// Page 1 empties DailyLogic's staff daily list when it exists. The biz here uses the v2
		// path, while most daily calls stay on v1.
		if (nowPage == 1) {
			if (DailyLogic.getIns().getDailyList() != null) {
				DailyLogic.getIns().getDailyList().clear();
			}
		}

		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", uid);
			data.put("business_id", busId);
			data.put("day_date_time", date);
			data.put("day_business_object_id", busObjId);
			data.put("day_department_id", depId);
			data.put("day_position_id", posId);
			data.put("day_customer_name", customerName);
			data.put("nowPage", nowPage);
			data.put("limit", 10);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v2.daily.listByStaff");
		} catch (Exception e) {
		}

		// Sort is passed through to the transport as in the director list above.
		sendRequest(jsonObject, Constant.HTTP_TYPE.DAILYLIST_GR, b, callback, sort,
				userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/*个人日报统计*/
	public void reqDailyStatByGr(String uid, boolean b,
			ResponseCallback callback) {
		// Nothing is cleared before this statistics request, unlike the director version below,
		// which empties its result list first.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", uid);
			
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.daily.census.listByStaff");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.DAILY_STAT_BY_GR, b, callback, userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/*总监客户名列表*/
	public void reqDailyGroupCustomerByDirector(String role, String busId,
			String customerName, String userId, boolean b, ResponseCallback callback){
		// The customer list is emptied on every call, since this request has no paging. There is
		// no null guard, so DailyLogic's getCustomerList must return a list.
		DailyLogic.getIns().getCustomerList().clear();
		
		JSONObject jsonObject = new JSONObject();
		try{
			JSONObject data = new JSONObject();
			data.put("uid", userInfo.getId());
			data.put("usr_role", role);
			data.put("business_id", busId);
			data.put("day_customer_name", customerName);
			data.put("day_user_id", userId);
			
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.daily.groupCustomerNameByDirector");
		}catch(Exception e){
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.DAILY_GROUP_CUSTOMER_BY_DIRECTOR, b, callback, userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/*总监按客户查询日报列表*/
	public void reqDailyListCustomerByDirector(String role, String busId,
			String customerName, String busObjId, String depId, String posId, int pageNum, boolean b, ResponseCallback callback){
		
		// Only page 1 clears the second daily list, and the call is not null-guarded, so
		// getDailyList2 must return a list.
		if(pageNum == 1){
			DailyLogic.getIns().getDailyList2().clear();
		}
		
		JSONObject jsonObject = new JSONObject();
		try{
			JSONObject data = new JSONObject();
			data.put("uid", userInfo.getId());
			data.put("usr_role", role);
			data.put("business_id", busId);
			data.put("day_customer_name", customerName);
			data.put("day_business_object_id", busObjId);
			data.put("day_department_id", depId);
			data.put("day_position_id", posId);
			// day_user_id is always sent empty here, unlike the customer-name request above, which
			// sends the caller's userId.
			data.put("day_user_id", "");
			data.put("nowPage", pageNum);
			data.put("limit", 10);
			
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.daily.listCustomerByDirector");
		}catch(Exception e){
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.DAILY_LIST_CURTOMER_BY_DIRECTOR, b, callback, userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/*总监日报统计*/
	public void reqDailyStatByZg(String uid, boolean b,
			ResponseCallback callback) {
		// DailyLogic's director result list is emptied before every fetch. The uid being queried
		// comes from the caller, while the transport user comes from userInfo.
		DailyLogic.getIns().getResultZgList().clear();
		
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", uid);

			jsonObject.put("data", data);
			jsonObject.put("biz",
					"com.dpsc.api.v1.daily.census.listByDirector");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.DAILY_STAT_BY_ZG, b, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/*总监下属员工列表*/
	public void reqDailyRelation(String uid, boolean b,
			ResponseCallback callback) {
		// Asks for the staff under the given uid. No local list is reset, so any clearing is up to
		// the caller.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", uid);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.user.listStaffByDirector");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.DAILY_RELATION, b, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/*总监日报详情，点评*/
	public void reqDailyModifyByDirector(String uid, String weekId,
			String dayId, String dayAdvice, boolean isPass, String time,
			boolean b, ResponseCallback callback) {
		// Sends the review for one daily, identified by both day_weekly_id and day_id, together
		// with the director's advice.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", uid);
			data.put("day_weekly_id", weekId);
			data.put("day_id", dayId);
			data.put("day_advice", dayAdvice);
			// The boolean becomes a string flag: true sends "1" and false sends "0".
			data.put("day_is_pass", isPass ? "1" : "0");

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.daily.modifyByDirector");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.DAILY_MODITY_BY_DIRECTOR, b, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}

	/*新加日报*/
	public void reqDailyAdd(String busId, String uid, String weekId,
			String busObjId, String fellowName, String depId,
			String posId, String customerName, String brandId,
			String brandLargeId, String brandSmallId, String workTypeId,
			String workDetailId, String score, String reality,
			String dateTime, String dailyStandard, String day_work_time,
			boolean b, String day_address_user_id, String day_first_ratio_id,
			String day_second_ratio_id, String day_third_ratio_id,
			String day_fourth_ratio_id, String day_fifth_ratio_id,
			ResponseCallback callback) {
		// Copies the caller's values one to one into the day_ fields and bus_daily_standard, with
		// two exceptions. bus_daily_work_time_is_open is read from DataHandle at send time, and
		// the transport uid and token come from userInfo. The five ratio ids pass through as
		// strings.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", busId);
			data.put("uid", uid);
			data.put("day_weekly_id", weekId);
			data.put("day_business_object_id", busObjId);
			data.put("day_fellow_name", fellowName);
			data.put("day_department_id", depId);
			data.put("day_position_id", posId);
			data.put("day_customer_name", customerName);
			data.put("day_brand_id", brandId);
			data.put("day_brand_large_id", brandLargeId);
			data.put("day_brand_small_id", brandSmallId);
			data.put("day_work_type_id", workTypeId);
			data.put("day_work_detail_id", workDetailId);
			data.put("day_score", score);
			data.put("day_reality", reality);
			data.put("day_date_time", dateTime);
			data.put("bus_daily_standard", dailyStandard);
			// Read from the DataHandle singleton, not from a parameter, so whatever DataHandle
			// holds at this moment is what gets sent.
			data.put("bus_daily_work_time_is_open", DataHandle.getIns().getBus_daily_work_time_is_open());
			data.put("day_work_time", day_work_time);
			data.put("day_address_user_id",day_address_user_id);
			data.put("day_first_ratio_id",day_first_ratio_id);
			data.put("day_second_ratio_id",day_second_ratio_id);
			data.put("day_third_ratio_id",day_third_ratio_id);
			data.put("day_fourth_ratio_id",day_fourth_ratio_id);
			data.put("day_fifth_ratio_id",day_fifth_ratio_id);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.daily.create");
		} catch (Exception e) {
		}

		// Tagged DAILY_CREATE; the flag b is the caller's.
		sendRequest(jsonObject, Constant.HTTP_TYPE.DAILY_CREATE, b, callback, userInfo.getId(), userInfo.getToken(), 1);
	}

	/*编辑日报*/
	public void reqDailyEdit(String id, String weekId, String busObjId,
			String fellowName, String depId, String posId,
			String customerName, String brandId, String brandLargeId,
			String brandSmallId, String workTypeId, String workDetailId,
			String score, String reality, String dateTime, String dailyStandard, String day_work_time,
			boolean b, String day_address_user_id, String day_first_ratio_id,
			String day_second_ratio_id, String day_third_ratio_id,
			String day_fourth_ratio_id, String day_fifth_ratio_id,
			ResponseCallback callback) {
		// The same field set as reqDailyAdd, keyed by day_id, with the uid taken from userInfo and
		// no business id. When a daily field is added, both methods need the same change.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", userInfo.getId());
			data.put("day_id", id);
			data.put("day_weekly_id", weekId);
			data.put("day_business_object_id", busObjId);
			data.put("day_fellow_name", fellowName);
			data.put("day_department_id", depId);
			data.put("day_position_id", posId);
			data.put("day_customer_name", customerName);
			data.put("day_brand_id", brandId);
			data.put("day_brand_large_id", brandLargeId);
			data.put("day_brand_small_id", brandSmallId);
			data.put("day_work_type_id", workTypeId);
			data.put("day_work_detail_id", workDetailId);
			data.put("day_score", score);
			data.put("day_reality", reality);
			data.put("day_date_time", dateTime);
			data.put("bus_daily_standard", dailyStandard);
			// As in reqDailyAdd, this flag comes from DataHandle and not from the arguments.
			data.put("bus_daily_work_time_is_open", DataHandle.getIns().getBus_daily_work_time_is_open());
			data.put("day_work_time", day_work_time);
			data.put("day_address_user_id",day_address_user_id);
			data.put("day_first_ratio_id",day_first_ratio_id);
			data.put("day_second_ratio_id",day_second_ratio_id);
			data.put("day_third_ratio_id",day_third_ratio_id);
			data.put("day_fourth_ratio_id",day_fourth_ratio_id);
			data.put("day_fifth_ratio_id",day_fifth_ratio_id);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.daily.modifyByStaff");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.DAILY_EDIT, b, callback, userInfo.getId(), userInfo.getToken(), 1);
	}

	
	/*未绑定计划*/
	public void reqPlanNoBind(String uid,
			boolean b, ResponseCallback callback) {
		// PlanLogic's unbound plan list is emptied on every call, with no null guard and no
		// paging, before the plans for the uid are requested.
		PlanLogic.getIns().getNoBindList().clear();
		
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", uid);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.weekly.listForDaily");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.PLAN_NO_BIND, b, callback, userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 日报-勤劳 */
	public void reqDailyQinlao(String busId,
			boolean b, ResponseCallback callback) {
		// Two DailyLogic lists are emptied before the single statistics request, and neither clear
		// is null-guarded.
		DailyLogic.getIns().getQinList().clear();
		DailyLogic.getIns().getKaoList().clear();
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", busId);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.daily.census.listLaboriousByStaff");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.DAILY_QINLAO, b, callback, userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/*新增耗材报销*/
	public void reqAccountAdd(String busId, String uid, String addrCustomerId,
			String addrBusId, String addrUserId, String busObjId,
			String depId, String posId, String guikou, String brand,
			String dalei, String xiaolei, String caiwu, String xize, String money, String remark,
			String date, String riqibz, boolean b, ResponseCallback callback) {
		// Field names differ from the parameter names: guikou goes to fot_customer_name, dalei to
		// fot_brand_large_id, xiaolei to fot_brand_small_id, caiwu to fot_finance_large_id and
		// xize to fot_finance_small_id. remark fills fot_reality. money goes out as a string.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", busId);
			data.put("uid", uid);
			data.put("fot_address_customer_id", addrCustomerId);
			data.put("fot_address_business_id", addrBusId);
			data.put("fot_address_user_id", addrUserId);
			data.put("fot_business_object_id", busObjId);
			data.put("fot_department_id", depId);
			data.put("fot_position_id", posId);
			data.put("fot_customer_name", guikou);
			data.put("fot_brand_id", brand);
			data.put("fot_brand_large_id", dalei);
			data.put("fot_brand_small_id", xiaolei);
			data.put("fot_finance_large_id", caiwu);
			data.put("fot_finance_small_id", xize);
			data.put("fot_money", money);
			data.put("fot_reality", remark);
			data.put("fot_date_time", date);
			// riqibz is sent as bus_finance_standard.
			data.put("bus_finance_standard", riqibz);
			
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.finance.out.create");
		} catch (Exception e) {
		}
		
		sendRequest(jsonObject, Constant.HTTP_TYPE.ACCOUNT_ADD, b, callback, userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/*编辑耗材报销*/
	public void reqAccountModify(String id,String brand,String dalei,String xiaolei,
			String caiwu, String xize, String money, String remark,
			String date, String riqibz, boolean b, ResponseCallback callback){
		// Edits one record by fot_id. It sends the brand, finance, amount, remark, date and riqibz
		// fields, but not the address, business-object, department or position fields used by the
		// create call.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("fot_id", id);
			data.put("fot_brand_id", brand);
			data.put("fot_brand_large_id", dalei);
			data.put("fot_brand_small_id", xiaolei);
			data.put("fot_finance_large_id", caiwu);
			data.put("fot_finance_small_id", xize);
			data.put("fot_money", money);
			data.put("fot_reality", remark);
			data.put("fot_date_time", date);
			data.put("bus_finance_standard", riqibz);
			
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.finance.out.modifyByStaff");
		} catch (Exception e) {
		}
		
		sendRequest(jsonObject, Constant.HTTP_TYPE.ACCOUNT_MODIFY, b, callback, userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 耗材报销-个人列表 */
	public void reqAccountList_gr(String busId, String uid, String date,
			String busObjId, String depId, String posId,
			String customerName, String dirIsPass, String adminIsPass,
			int pageNum, boolean b, ResponseCallback callback) {
		// Page 1 empties AccountLogic's staff list when it exists.
		if (pageNum == 1) {
			if (AccountLogic.getIns().getAccountList() != null) {
				AccountLogic.getIns().getAccountList()
						.clear();
			}
		}

		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", busId);
			data.put("uid", uid);
			data.put("fot_date_time", date);
			data.put("fot_business_object_id", busObjId);
			data.put("fot_department_id", depId);
			data.put("fot_position_id", posId);
			data.put("fot_customer_name", customerName);
			// Both approval filters, director and admin, are forwarded as strings, and the page
			// goes as a string with limit 10.
			data.put("fot_director_is_pass", dirIsPass);
			data.put("fot_admin_is_pass", adminIsPass);
			data.put("nowPage", "" + pageNum);
			data.put("limit", 10);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.finance.out.listByStaff");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.ACCOUNT_LIST_GR, b, callback, userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 耗材报销-总监|管理员 */
	public void reqAccountList_zg(String busId, String uid, String userId,
			String date, String dirIsPass,
			String adminIsPass, String financeLargeId,
			String financeSmallId, int pageNum,
			boolean b, ResponseCallback callback) {
		// Page 1 empties the director/admin list, which is separate from the staff list above.
		if (pageNum == 1) {
			if (AccountLogic.getIns().getAccountList_zg() != null) {
				AccountLogic.getIns().getAccountList_zg()
						.clear();
			}
		}

		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", busId);
			data.put("uid", uid);
			// fot_user_id is the staff member being filtered on, and uid is the caller, so both
			// can be sent.
			data.put("fot_user_id", userId);
			data.put("fot_date_time", date);
			data.put("fot_director_is_pass", dirIsPass);
			data.put("fot_admin_is_pass", adminIsPass);
			data.put("fot_finance_large_id", financeLargeId);
			data.put("fot_finance_small_id", financeSmallId);
			data.put("nowPage", "" + pageNum);
			data.put("limit", 10);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.finance.out.listByDirector");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.ACCOUNT_LIST_ZG, b, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 耗材报销-总监编辑 */
	public void reqAccount_Modify_zg(String id, String uid, String brand,
			String dalei, String xiaolei, String caiwu,
			String xize, String money, String remark,
			String audit, String isPass, String riqibz, boolean b,
			ResponseCallback callback) {
		// audit goes to fot_advice and isPass to fot_director_is_pass. No date is sent, unlike the
		// staff edit request.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("fot_id", id);
			data.put("uid", uid);
			data.put("fot_brand_id", brand);
			data.put("fot_brand_large_id", dalei);
			data.put("fot_brand_small_id", xiaolei);
			data.put("fot_finance_large_id", caiwu);
			data.put("fot_finance_small_id", xize);
			data.put("fot_money", money);
			data.put("fot_reality", remark);
			data.put("fot_advice", audit);
			data.put("fot_director_is_pass", isPass);
			data.put("bus_finance_standard", riqibz);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.finance.out.modifyByDirector");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.ACCOUNT_MODIFY_ZG, b, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 耗材报销-高级搜索客户列表 */
	public void reqAccount_groupCustomerName(String uid, String busId,
			String customerName, boolean b, ResponseCallback callback) {
		// Looks up customer names matching customerName for the advanced search. It is not paged,
		// and no local list is cleared.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", uid);
			data.put("business_id", busId);
			data.put("fot_customer_name", customerName);
			jsonObject.put("data", data);
			jsonObject
					.put("biz", "com.dpsc.api.v1.finance.out.groupCustomerNameByDirector");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.ACCOUNT_GROUP_CUSTOMER_NAME, b,
				callback, userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 耗材报销-高级搜索-查询客户数据 */
	public void reqAccount_customerList(String uid, String busId,
			String busObjId, String depId, String posId,
			String customerName, int pageNum, String financeLargeId,
			String financeSmallId, boolean b,
			ResponseCallback callback) {
		// Page 1 empties AccountLogic's second search list when it exists, before the paged
		// customer query.
		if (pageNum == 1) {
			if (AccountLogic.getIns().getSearchList2() != null) {
				AccountLogic.getIns().getSearchList2()
						.clear();
			}
		}

		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", uid);
			data.put("business_id", busId);
			data.put("fot_business_object_id", busObjId);
			data.put("fot_department_id", depId);
			data.put("fot_position_id", posId);
			data.put("fot_customer_name", customerName);
			data.put("fot_finance_large_id", financeLargeId);
			data.put("fot_finance_small_id", financeSmallId);
			data.put("nowPage", "" + pageNum);
			data.put("limit", 10);

			jsonObject.put("data", data);
			jsonObject
					.put("biz", "com.dpsc.api.v1.finance.out.listCustomerByDirector");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.ACCOUNT_CUSTOMER_LIST, b,
				callback, userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/*客户名称列表*/
	public void reqAccountContactsList(String busId, String keyWords,
			int pageNum, boolean b, ResponseCallback callback){
		// keyWords filters the customers. Page 1 clears AccountLogic's contacts list, which is
		// separate from the lists in ContactsLogic.
		if (pageNum == 1) {
			if (AccountLogic.getIns().getContactsList() != null) {
				AccountLogic.getIns().getContactsList()
						.clear();
			}
		}
		
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", busId);
			data.put("keyWords", keyWords);
			data.put("nowPage", "" + pageNum);
			data.put("limit", 10);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.address.customer.list");
		} catch (Exception e) {
		}
		
		sendRequest(jsonObject,
				Constant.HTTP_TYPE.ACCOUNT_CONTACTS_LIST, b, callback,userInfo.getId(), userInfo.getToken(), 1);
	}
	

	/* 通讯录-个人列表 */
	public void reqContactsList_gr(String uid, boolean b,
			ResponseCallback callback) {
		// The contacts list is not paged, so the ContactsLogic list is cleared on every call
		// whenever it exists.
		if(ContactsLogic.getIns().getContactsList() != null){
			ContactsLogic.getIns().getContactsList().clear();
		}
		
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", uid);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.address.user.list");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.CONTACTS, b, callback,userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 通讯录-公司列表 */
	public void reqContactsList_gs(String busId,
			boolean b, ResponseCallback callback) {
		
		// The company list is cleared on every call when present, because the request has no
		// paging.
		if(ContactsLogic.getIns().getContactsList_gs() != null){
			ContactsLogic.getIns().getContactsList_gs().clear();
		}
		
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", busId);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.address.business.list");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.CONTACTS_GS, b, callback,userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/* 通讯录-按分组的客户列表 */
	public void reqContactsList_gx(String busId,
			boolean b, ResponseCallback callback){
		// The grouped list is cleared on every call when present, before the request.
		if(ContactsLogic.getIns().getContactsList_gx() != null){
			ContactsLogic.getIns().getContactsList_gx().clear();
		}
		
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", busId);
			// The uid is taken from userInfo even though the method only takes a business id.
			data.put("uid", userInfo.getId());

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.address.customer.listByGroup");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.CONTACTS_GX, b, callback,userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/* 通讯录-添加客户 */
	public void reqContactsNew(String busId, String uid,
			String busObjId, String busObjName, String busObjAddr,
			String provinceId, String cityId, String groupId,
			String depId, String posId, String name,
			String addr, String mobile, String tel,
			String email, String card, String birth,
			String homeAddr, String remark, boolean b,
			ResponseCallback callback) {
		// Sends the business-object fields (bot_ name, unit address, province, city) and the
		// contact fields (aur_) in one v2 create call, all as the caller passes them.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", busId);
			data.put("uid", uid);
			data.put("aur_business_object_id", busObjId);
			data.put("bot_name", busObjName);
			data.put("bot_unit_address", busObjAddr);
			data.put("bot_province_id", provinceId);
			data.put("bot_city_id", cityId);
			data.put("aur_address_group_id", groupId);
			data.put("aur_department_id", depId);
			data.put("aur_position_id", posId);
			data.put("aur_name", name);
			data.put("aur_work_address", addr);
			data.put("aur_mobile", mobile);
			data.put("aur_telephone", tel);
			data.put("aur_email", email);
			data.put("aur_identity_card", card);
			data.put("aur_birthday", birth);
			data.put("aur_home_address", homeAddr);
			data.put("aur_remark", remark);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v2.address.user.create");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.CONTACTS_NEW, b, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 编辑通讯录 */
	public void reqContactsEdit(String uid, String id, String busId,
			String busObjId, String busObjName, String busObjAddr,
			String provinceId, String cityId, String groupId,
			String depId, String posId, String name, String addr,
			String mobile, String tel, String email, String card,
			String birth, String homeAddr, String remark, boolean b,
			ResponseCallback callback) {
		// Has the same fields as reqContactsNew plus aur_id to pick the record, on the v2 modify
		// biz. Keep the two lists of fields matched.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", uid);
			data.put("business_id", busId);
			data.put("aur_id", id);
			data.put("aur_business_object_id", busObjId);
			data.put("bot_name", busObjName);
			data.put("bot_unit_address", busObjAddr);
			data.put("bot_province_id", provinceId);
			data.put("bot_city_id", cityId);
			data.put("aur_address_group_id", groupId);
			data.put("aur_department_id", depId);
			data.put("aur_position_id", posId);
			data.put("aur_name", name);
			data.put("aur_work_address", addr);
			data.put("aur_mobile", mobile);
			data.put("aur_telephone", tel);
			data.put("aur_email", email);
			data.put("aur_identity_card", card);
			data.put("aur_birthday", birth);
			data.put("aur_home_address", homeAddr);
			data.put("aur_remark", remark);
			
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v2.address.user.modify");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.CONTACTS_EDIT, b, callback, userInfo.getId(), userInfo.getToken(), 1);
	}
	
	

	/* 删除通讯录 */
	public void reqContactsDel(String id, boolean b,
			ResponseCallback callback) {
		// Removes a contact by aur_id alone; the user comes only through the transport uid and
		// token.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("aur_id", id);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.address.user.remove");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.CONTACTS_DEL, b, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/*客户组列表*/
	public void reqGroupList(boolean b, int type, ResponseCallback callback){
		// The group type is sent both inside data and as the sort argument.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", userInfo.getId());
			// The int becomes a string: type 2 sends agp_type "2".
			data.put("agp_type", ""+type);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.address.group.list");
		} catch (Exception e) {
		}

		// The same string, e.g. "2", also goes to the transport as sort, so one response can be
		// matched to the type it was asked for.
		sendRequest(jsonObject, Constant.HTTP_TYPE.GROUP_LIST, b, callback,
				""+type, userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/*新增客户组*/
	public void reqGroupCreate(String name , boolean b,ResponseCallback callback){
		// agp_type is fixed at "1" in create, update and delete, whatever type the list call used.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", userInfo.getId());
			data.put("agp_name", name);
			data.put("agp_type", "1");

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.address.group.create");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.GROUP_CREATE, b, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/*修改客户组*/
	public void reqGroupUpdate(String id, String name, boolean b,ResponseCallback callback){
		// Renames a group by agp_id, with agp_type again fixed at "1".
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", userInfo.getId());
			data.put("agp_id", id);
			data.put("agp_name", name);
			data.put("agp_type", "1");

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.address.group.modify");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.GROUP_UPDATE, b, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}
	

	/*删除客户组*/
	public void reqGroupDelete(String id, boolean b,ResponseCallback callback){
		// Deletes a group by agp_id, with agp_type fixed at "1" and the uid taken from userInfo.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", userInfo.getId());
			data.put("agp_id", id);
			data.put("agp_type", "1");

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.address.group.remove");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.GROUP_DELETE, b, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/* 耗材报单-个人列表 */
	public void reqAccountDanList(String busId, String uid, String date,
			String busObjId, String depId, String posId,
			String customerName, String adminIsPass,
			int pageNum, boolean b, ResponseCallback callback) {
		// Page 1 empties AccountLogic's dan list when it exists. The filters use the fer_ prefix
		// instead of the fot_ prefix of the reimbursement lists.
		if (pageNum == 1) {
			if (AccountLogic.getIns().getDanList() != null) {
				AccountLogic.getIns().getDanList()
						.clear();
			}
		}

		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", uid);
			data.put("business_id", busId);
			data.put("fer_date_time", date);
			data.put("fer_business_object_id", busObjId);
			data.put("fer_department_id", depId);
			data.put("fer_position_id", posId);
			data.put("fer_customer_name", customerName);
			data.put("fer_admin_is_pass", adminIsPass);
			data.put("nowPage", "" + pageNum);
			data.put("limit", 10);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.finance.enter.listByStaff");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.ACCOUNT_DAN_LIST, b, callback, userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/*新建耗材报单*/
	public void reqAccountDanAdd(String busId, String uid, String addrUserId,
			String addrBusId, String addrCustomerId, String busObjId,
			String depId, String posId, String guikou,
			String brand, String dalei, String xiaolei,
			String quota, String unitPrice, Double totalPrice,
			String remark, boolean b, ResponseCallback callback) {
		// quota and unitPrice are strings, while totalPrice is a Double and goes out as a JSON
		// number. The client does not compute the total from the other two.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", busId);
			data.put("uid", uid);
			data.put("fer_address_user_id", addrUserId);
			data.put("fer_address_business_id", addrBusId);
			data.put("fer_address_customer_id", addrCustomerId);
			data.put("fer_business_object_id", busObjId);
			data.put("fer_department_id", depId);
			data.put("fer_position_id", posId);
			data.put("fer_customer_name", guikou);
			data.put("fer_brand_id", brand);
			data.put("fer_brand_large_id", dalei);
			data.put("fer_brand_small_id", xiaolei);
			data.put("fer_quota", quota);
			data.put("fer_unit_price", unitPrice);
			data.put("fer_total_price", totalPrice);
			data.put("fer_reality", remark);
			
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.finance.enter.create");
		} catch (Exception e) {
		}
		
		sendRequest(jsonObject, Constant.HTTP_TYPE.ACCOUNT_DAN_ADD, b, callback, userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/*编辑耗材报单*/
	public void reqAccountDanModify(String id, String brand, String dalei,
			String xiaolei, String quota, String unitPrice,
			Double totalPrice, String remark, boolean b,
			ResponseCallback callback) {
		// Edits by fer_id with the brand, quantity, price and remark fields only. totalPrice again
		// goes as a number.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("fer_id", id);
			data.put("fer_brand_id", brand);
			data.put("fer_brand_large_id", dalei);
			data.put("fer_brand_small_id", xiaolei);
			data.put("fer_quota", quota);
			data.put("fer_unit_price", unitPrice);
			data.put("fer_total_price", totalPrice);
			data.put("fer_reality", remark);
			
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.finance.enter.modifyByStaff");
		} catch (Exception e) {
		}
		
		sendRequest(jsonObject, Constant.HTTP_TYPE.ACCOUNT_DAN_MODIFY, b, callback, userInfo.getId(), userInfo.getToken(), 1);
	}
	
	
	/* 计划-组合周计划 */
	public void reqPlanGroup(String uid, String months, String isDeal,
			boolean b, ResponseCallback callback, String sort) {
		// Which PlanLogic list is cleared depends on sort. Because || binds looser than &&, "1"
		// and "2" clear planList and planList2 without a null check. "3" and "4" clear the same
		// two lists only when they exist, and "5" and "6" clear planList3 and planList4 when
		// present. Any other value clears nothing. For example, sort "4" with a null planList2
		// skips every branch. sort must be non-null, since equals is called on it.
		if (sort.equals("1") || (sort.equals("3") && PlanLogic.getIns().getPlanList() != null)) {
			PlanLogic.getIns().getPlanList()
					.clear();
		} else if (sort.equals("2") || (sort.equals("4") && PlanLogic.getIns().getPlanList2() != null)) {
			PlanLogic.getIns().getPlanList2()
					.clear();
		} else if (sort.equals("5") && PlanLogic.getIns().getPlanList3() != null) {
			PlanLogic.getIns().getPlanList3()
					.clear();
		} else if (sort.equals("6") && PlanLogic.getIns().getPlanList4() != null) {
			PlanLogic.getIns().getPlanList4()
					.clear();
		}

		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", uid);
			data.put("months", months);
			data.put("wey_is_deal", isDeal);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.weekly.groupWeekByStaff");
		} catch (Exception e) {
		}

		// Sort also travels to the transport through the sort overload.
		sendRequest(jsonObject, Constant.HTTP_TYPE.PLAN_GROUP, b, callback, sort,userInfo.getId(), userInfo.getToken(), 1);
	}
	/* 新增周计划 */
	public void reqPlanAdd(String uid, String busId, String[] content, boolean b, ResponseCallback callback) {
		// The content array becomes a JSON array in the same order. For example, {"a","b"} sends
		// wey_content ["a","b"], and each entry is logged as it goes in.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONArray array = new JSONArray();
			for(int i=0; i<content.length; i++){
				LogUtil.i("=i="+i+"=="+content[i]);
				array.put(i, content[i]);
			}
			JSONObject data = new JSONObject();
			data.put("uid", uid);
			data.put("business_id", busId);
			data.put("wey_content", array);
			// The weekly standard comes from userInfo, not from the caller; the later plan edits
			// do the same.
			data.put("bus_weekly_standard", userInfo.getBus_weekly_standard());
			
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.weekly.create");
		} catch (Exception e) {
		}
		
		sendRequest(jsonObject, Constant.HTTP_TYPE.PLAN_ADD, b, callback, userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/* 班委计划列表 */
	public void reqPlanList(String uid, String startTime, String isDeal,
			boolean b, ResponseCallback callback) {

		// Nothing is cleared here, unlike reqPlanGroup. The list is filtered by the Monday start
		// time and the deal flag.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", uid);
			data.put("wey_monday_time", startTime);
			data.put("wey_is_deal", isDeal);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.weekly.listByStaff");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.PLAN_LIST, b, callback, userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/* 计划列表总监编辑 */
	public void reqPlanModifyByDirector(String uid, String startTime,
			String isDeal, String id_week, String directorReplyTime,
			boolean b, ResponseCallback callback) {
		// Identifies the week by wey_id and sends the director's reply time. The weekly standard
		// is taken from userInfo.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", uid);
			data.put("wey_monday_time", startTime);
			data.put("wey_is_deal", isDeal);
			data.put("wey_id", id_week);
			data.put("wey_director_reply_time", directorReplyTime);
			data.put("bus_weekly_standard", userInfo.getBus_weekly_standard());
			
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.weekly.modifyByDirector");
		} catch (Exception e) {
		}
		
		sendRequest(jsonObject, Constant.HTTP_TYPE.PLAN_MODIFY_BY_DIRECTOR, b, callback, userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/*班委计划列表编辑*/
	public void reqPlanModifyByStaff(String id_week, String level,
			String content, String isDeal, String startTime,
			String directorReplyTime, boolean b,
			ResponseCallback callback) {
		// content is a single string here, while create sends an array. Level, deal flag and
		// Monday time go out with the weekly standard from userInfo.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("wey_id", id_week);
			data.put("wey_level", level);
			data.put("wey_content", content);
			data.put("wey_is_deal", isDeal);
			data.put("wey_monday_time", startTime);
			data.put("bus_weekly_standard", userInfo.getBus_weekly_standard());
			
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.weekly.modifyByStaff");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.PLAN_MODIFY_BY_STAFF, b, callback, userInfo.getId(), userInfo.getToken(), 1);
	}
	
	
	/*班委计划列表删除*/
	public void reqPlanDel(String id_week, String level, String isDeal,
			String startTime, String directorReplyTime, boolean b,
			ResponseCallback callback) {
		// Removal is keyed by wey_id, but level, deal flag, Monday time and weekly standard are
		// sent too.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("wey_id", id_week);
			data.put("wey_level", level);
			data.put("wey_is_deal", isDeal);
			data.put("wey_monday_time", startTime);
			data.put("bus_weekly_standard", userInfo.getBus_weekly_standard());
			
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.weekly.removeByStaff");
		} catch (Exception e) {
		}
		
		sendRequest(jsonObject, Constant.HTTP_TYPE.PLAN_DEL, b, callback, userInfo.getId(), userInfo.getToken(), 1);
	}
	

	/*员工读取日报*/
	public void reqPlanToDaily(String dayId,
			boolean b, ResponseCallback callback) {
		// Sends only day_id with the staff read biz. The user is known only from the transport uid
		// and token.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("day_id", dayId);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.daily.readByStaff");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.PLAN_TO_DAILY, b, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/*计划-申请类型列表*/
	public void reqApplyTypeList(String busId, boolean b,
			ResponseCallback callback) {
		// Fetches the apply types for one business, with no paging and no local clearing.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", busId);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.apply.listType");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.APPLY_TYPE_LIST, b, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/*新加申请*/
	public void reqApplyAdd(String busId, String uid, String typeId,
			String content, boolean b, ResponseCallback callback) {
		// usr_name comes from userInfo, while uid comes from the caller.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("usr_name", userInfo.getName());
			data.put("business_id", busId);
			data.put("uid", uid);
			data.put("apy_apply_type_id", typeId);
			data.put("apy_content", content);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.apply.create");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.APPLY_ADD, b, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/*申请删除*/
	public void reqApplyDelByStaff(String id, String uid, boolean b,
			ResponseCallback callback) {
		// Deletes an application by apy_id for the given uid.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("apy_id", id);
			data.put("uid", uid);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.apply.removeByStaff");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.APPLY_DEL, b, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/*编辑申请*/
	public void reqApplyModifyByStaff(String id, String uid, String typeId,
			String content, boolean b, ResponseCallback callback) {
		// Updates the type and content of one application, picked by apy_id.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("apy_id", id);
			data.put("uid", uid);
			data.put("apy_apply_type_id", typeId);
			data.put("apy_content", content);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.apply.modifyByStaff");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.APPLY_MODIFY_BY_STAFF, b, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/*申请点评*/
	public void reqApplyModifyByDirector(String id, String uid,
			String advice, String isDeal, boolean b,
			ResponseCallback callback) {
		// Sends the director's advice and deal flag for one application. isDeal is passed through
		// as the string given.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("apy_id", id);
			data.put("uid", uid);
			data.put("apy_advice", advice);
			data.put("apy_is_deal", isDeal);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.apply.modifyByDirector");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.APPLY_MODIFY_BY_DIRECTOR, b, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}
	
	
	/*全部申请列表*/
	public void reqApplyListByStaff(String uid, String busId,
			String applyTypeId, String isDeal, int pageNum, boolean b,
			ResponseCallback callback, String sort) {
		// Only page 1 clears anything. sort "2" empties ApplyLogic's general list, which
		// reqApplyListByDirector also uses, and "1" empties the staff list. Any other sort clears
		// nothing.
		if (pageNum == 1) {
			if (sort.equals("2")) {
				if (ApplyLogic.getIns().getApplyList() != null) {
					ApplyLogic.getIns().getApplyList().clear();
				}
			} else if (sort.equals("1")) {
				if (ApplyLogic.getIns().getApplyList_staff() != null) {
					ApplyLogic.getIns().getApplyList_staff()
							.clear();
				}
			}
		}

		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", uid);
			data.put("business_id", busId);
			data.put("apy_apply_type_id", applyTypeId);
			data.put("apy_is_deal", isDeal);
			data.put("nowPage", "" + pageNum);
			data.put("limit", 10);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.apply.listByStaff");
		} catch (Exception e) {
		}

		// Sort goes to the transport as well, matching the list that was cleared.
		sendRequest(jsonObject, Constant.HTTP_TYPE.APPLY_LIST_BY_STAFF, b, callback,
				sort, userInfo.getId(), userInfo.getToken(), 1);
	}

	/*总监申请列表*/
	public void reqApplyListByDirector(String uid, String ywyId, String busId,
			String applyTypeId, String isDeal, int pageNum, boolean b,
			ResponseCallback callback, String sort) {
		// Page 1 clears the same ApplyLogic list that sort "2" clears in the staff request, so the
		// two views share it.
		if (pageNum == 1) {
			if (ApplyLogic.getIns().getApplyList() != null) {
				ApplyLogic.getIns().getApplyList().clear();
			}
		}

		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", uid);
			// apy_user_id carries the staff member filtered on (ywyId), separate from the caller's
			// uid.
			data.put("apy_user_id", ywyId);
			data.put("business_id", busId);
			data.put("apy_apply_type_id", applyTypeId);
			data.put("apy_is_deal", isDeal);
			data.put("nowPage", "" + pageNum);
			data.put("limit", 10);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.apply.listByDirector");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.APPLY_LIST_BY_DIRECTOR, b, callback,
				sort, userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/*总监查看申请*/
	public void reqApplyRead(String uid, String applyId, boolean b,
			ResponseCallback callback) {
		// Sends the director's read of one application by apy_id.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", uid);
			data.put("apy_id", applyId);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.apply.readByDirector");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.APPLY_READ, b, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 用车列表 */
	public void reqCarList(String uid, String businessId,
			ResponseCallback callback) {
		// The car list is not paged, so CarLogic's list is cleared on every call when it exists.
		// From here on, every request fixes the flag to true instead of taking it from the caller.
		if (CarLogic.getIns().getCarList() != null) {
			CarLogic.getIns().getCarList().clear();
		}

		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", uid);
			data.put("business_id", businessId);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.car.list");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.CAR_LIST, true, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 用车详情 */
	public void reqCarRead(String uid, String name, String carId,
			ResponseCallback callback) {
		// Reads one car by car_id and also sends usr_name as given by the caller.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", uid);
			data.put("usr_name", name);
			data.put("car_id", carId);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.car.read");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.CAR_READ, true, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 查看洗车列表 */
	public void reqCarListWash(boolean needUid, String carId, int pageNum,
			ResponseCallback callback) {
		// The business id always comes from userInfo.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			// needUid false sends an empty uid in data, while the transport still carries
			// userInfo's id and token.
			data.put("uid", needUid ? userInfo.getId() : "");
			data.put("business_id", userInfo.getBusinessId());
			data.put("car_id", carId);
			data.put("nowPage", "" + pageNum);
			data.put("limit", 10);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.car.listWash");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.CAR_LIST_WASH, true, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 添加洗车记录 */
	public void reqAddWash(String carId, ResponseCallback callback) {
		// Adds a wash for one car using the uid and business id from userInfo, so only the car id
		// is needed.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", userInfo.getId());
			data.put("business_id", userInfo.getBusinessId());
			data.put("car_id", carId);
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.car.createWash");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.CAR_WASH_ADD, true, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 用车-违章事故列表 */
	public void reqCarWeiList(String businessId, String uid, String carId,
			int pageNum, ResponseCallback callback) {

		// Page 1 clears CarLogic's violation list when it exists.
		if (pageNum == 1) {
			if (CarLogic.getIns().getWeiList() != null) {
				CarLogic.getIns().getWeiList().clear();
			}
		}

		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", businessId);
			data.put("uid", uid);
			data.put("car_id", carId);
			data.put("nowPage", "" + pageNum);
			// limit goes as the string "10" here, not the number used by the daily and notice
			// lists.
			data.put("limit", "10");

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.car.listBreakRule");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.CAR_WEI_LIST, true, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 用车-在用车 */
	public void reqCarUseList(String businessId, String uid, String carId,
			int pageNum, ResponseCallback callback) {
		// Page 1 clears the in-use list when it exists, with the same paging as the violation
		// list.
		if (pageNum == 1) {
			if (CarLogic.getIns().getUseList() != null) {
				CarLogic.getIns().getUseList().clear();
			}
		}

		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", businessId);
			data.put("uid", uid);
			data.put("car_id", carId);
			data.put("nowPage", "" + pageNum);
			data.put("limit", "10");

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.car.listUse");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.CAR_USE_LIST, true, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 用车-预约列表 */
	public void reqCarYueList(String businessId, String uid, String carId,
			int pageNum, ResponseCallback callback) {
		// Page 1 clears the booking list when it exists, with string paging and limit "10".
		if (pageNum == 1) {
			if (CarLogic.getIns().getYueList() != null) {
				CarLogic.getIns().getYueList().clear();
			}
		}

		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", businessId);
			data.put("uid", uid);
			data.put("car_id", carId);
			data.put("nowPage", "" + pageNum);
			data.put("limit", "10");

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.car.listBespeak");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.CAR_YUE_LIST, true, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 添加预约 */
	public void reqCarYueAdd(String businessId, String uid, String carId,
			String reason, String startTime, String endTime,
			ResponseCallback callback) {
		// Reason, start time and end time go through as strings. The client does not compare the
		// two times.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", businessId);
			data.put("uid", uid);
			data.put("car_id", carId);
			data.put("cbk_reason", reason);
			data.put("cbk_start_time", startTime);
			data.put("cbk_end_time", endTime);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.car.createBespeak");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.CAR_YUE_ADD, true, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 删除预约 */
	public void reqCarYueDel(String id, ResponseCallback callback) {
		// Deletes a booking by cbk_id with the uid taken from userInfo.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("cbk_id", id);
			data.put("uid", userInfo.getId());
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.car.removeBespeak");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.CAR_YUE_DEL, true, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 开始用车 */
	public void reqCarStart(String businessId, String uid, String carId,
			String reason, String time, ResponseCallback callback) {
		// time is sent as car_use_end_expect_time.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", businessId);
			data.put("uid", uid);
			data.put("car_id", carId);
			data.put("car_use_reason", reason);
			data.put("car_use_end_expect_time", time);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.car.startUse");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.CAR_START, true, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 结束用车 */
	public void reqCarEnd(String businessId, String uid, String carId,
			String yuangongId, String km, String address,
			ResponseCallback callback) {
		// yuangongId is sent as cue_address_business_id, next to the kilometre reading and the
		// address.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", businessId);
			data.put("uid", uid);
			data.put("car_id", carId);
			data.put("cue_address_business_id", yuangongId);
			data.put("cue_kilometre", km);
			data.put("cue_address", address);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.car.stopUse");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.CAR_END, true, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 取得地址列表 */
	public void reqCarAddressList(String businessId, ResponseCallback callback) {
		// Fetches the addresses for one business, with no paging and no local clearing.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", businessId);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.car.listAddress");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.CAR_ADDRESS_LIST, true, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}

	/*
	 * 消息 消息-列表
	 */
	public void reqMessageList(int pageNum, ResponseCallback callback) {
		// Page 1 empties MessageLogic's list when it exists. The uid comes from userInfo, and the
		// page and limit go as strings.
		if (pageNum == 1) {
			if (MessageLogic.getIns().getList() != null) {
				MessageLogic.getIns().getList().clear();
			}
		}

		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", userInfo.getId());
			data.put("nowPage", "" + pageNum);
			data.put("limit", "10");

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.user.message.list");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.MESSAGE_LIST, true, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}

	/* 消息-删除 */
	public void reqMessageDel(String id, ResponseCallback callback) {
		// Removes one message by ume_id for the current user.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", userInfo.getId());
			data.put("ume_id", id);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.user.message.remove");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.MESSAGE_DEL, true, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}

	/*
	 * 个人设置-推送开关
	 */
	public void reqTuisong(String dd, String rb, String zm,
			ResponseCallback callback) {
		// The parameters do not map in order: rb goes to usr_is_push_daily, dd to
		// usr_is_push_finance_enter, and zm to usr_is_push_finance_out.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", userInfo.getId());
			data.put("usr_is_push_daily", rb);
			data.put("usr_is_push_finance_enter", dd);
			data.put("usr_is_push_finance_out", zm);

			jsonObject.put("data", data);
			jsonObject
					.put("biz", "com.dpsc.api.v1.user.modifyDeviceStatus");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.TUISONG, true, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/*新建日报 第二比率*/
	public void reqDailyRatioSecond(String business_id, String day_brand_small_id,
			ResponseCallback callback) {
		// Requests the second ratio for a daily from the small-brand id, with the uid taken from
		// userInfo.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", userInfo.getId());
			data.put("business_id", business_id);
			data.put("day_brand_small_id", day_brand_small_id);
			
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.ratio.createDailyBySecond");
		} catch (Exception e) {
		}
		
		sendRequest(jsonObject, Constant.HTTP_TYPE.DAILY_RATIO_SECOND, true, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/*新建日报 第五比率*/
	public void reqDailyRatioFifth(String business_id, String day_address_user_id,
			ResponseCallback callback) {
		// Requests the fifth ratio from the address user id, with the uid taken from userInfo.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", userInfo.getId());
			data.put("business_id", business_id);
			data.put("day_address_user_id", day_address_user_id);
			
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.ratio.createDailyByFifth");
		} catch (Exception e) {
		}
		
		sendRequest(jsonObject, Constant.HTTP_TYPE.DAILY_RATIO_FIFTH, true, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/*编辑加载新客比率*/
	public void reqReadNewUserRatio(String business_id, String day_address_user_id,
			ResponseCallback callback) {
		// Sends the same data as reqDailyRatioFifth but uses the readByAddressUser biz, so editing
		// a daily reads the ratio instead of creating one.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", userInfo.getId());
			data.put("business_id", business_id);
			data.put("day_address_user_id", day_address_user_id);
			
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.ratio.readByAddressUser");
		} catch (Exception e) {
		}
		
		sendRequest(jsonObject, Constant.HTTP_TYPE.READNEWUSERRATIO, true, callback,
				userInfo.getId(), userInfo.getToken(), 1);
	}
	
	
	/*
	 * 假期
	 */
	
	/*假期申请类型列表*/
	public void reqTimeListType(ResponseCallback callback) {
		// Both the uid and the business id come from userInfo, so only the callback is needed.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", userInfo.getId());
			data.put("business_id", userInfo.getBusinessId());

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.time.listType");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.TIMELISTTYPE, true, callback, userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/*申请假期*/
	public void reqLeaveCreateByStaff(String tie_time_type_id, String tie_dates,
			String tie_days, String tie_hours, String tie_content,
			ResponseCallback callback) {
		// usr_name, uid and business id come from userInfo. The dates, days, hours and content are
		// sent as the caller gives them.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", userInfo.getId());
			data.put("usr_name", userInfo.getName());
			data.put("business_id", userInfo.getBusinessId());
			data.put("tie_time_type_id", tie_time_type_id);
			data.put("tie_dates", tie_dates);
			data.put("tie_days", tie_days);
			data.put("tie_hours", tie_hours);
			data.put("tie_content", tie_content);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.time.createByStaff");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.LEAVECREATEBYSTAFF, true, callback, userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/* 假期-员工列表 */
	public void reqTimeListStaff(int nowPage, ResponseCallback callback){
		
		// nowPage is a JSON number with limit 10. No local list is cleared here, so the caller
		// handles page 1.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", userInfo.getBusinessId());
			data.put("uid",userInfo.getId());
			data.put("nowPage", nowPage);
			data.put("limit", 10);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.time.listByStaff");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.TIMELISTBYSTAFF, true, callback, userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/* 假期-总监列表 */
	public void reqTimeListDirector(int nowPage, ResponseCallback callback){
		
		// Same paging as the staff list; only the biz and the type code differ.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("business_id", userInfo.getBusinessId());
			data.put("uid",userInfo.getId());
			data.put("nowPage", nowPage);
			data.put("limit", 10);
			
			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.time.listByDirector");
		} catch (Exception e) {
		}
		sendRequest(jsonObject, Constant.HTTP_TYPE.TIMELISTBYDIRECTOR, true, callback, userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/*假期点评*/
	public void reqModifyByDirector(String tie_id, String tie_director_advice,
			String tie_director_deal, ResponseCallback callback) {
		// Sends the director's advice and deal flag for one leave record, picked by tie_id.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", userInfo.getId());
			data.put("tie_director_advice", tie_director_advice);
			data.put("tie_director_deal", tie_director_deal);
			data.put("tie_id", tie_id);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.time.modifyByDirector");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.MODIFYBYDIRECTOR, true, callback, userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/*假期-申请和审批详情*/
	public void reqReadByStaff(ResponseCallback callback) {
		// Sends only the uid and business id from userInfo, so it reads the current user's leave
		// data.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", userInfo.getId());
			data.put("business_id", userInfo.getBusinessId());

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.time.readByStaff");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.READBYSTAFF, true, callback, userInfo.getId(), userInfo.getToken(), 1);
	}
	
	/*删除假期*/
	public void reqRemoveByStaff(String tie_id, ResponseCallback callback) {
		// Removes one leave record by tie_id for the current user.
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			data.put("uid", userInfo.getId());
			data.put("tie_id", tie_id);

			jsonObject.put("data", data);
			jsonObject.put("biz", "com.dpsc.api.v1.time.removeByStaff");
		} catch (Exception e) {
		}

		sendRequest(jsonObject, Constant.HTTP_TYPE.REMOVEBYSTAFF, true, callback, userInfo.getId(), userInfo.getToken(), 1);
	}
	
}
