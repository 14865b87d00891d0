/*
 * Turns the JSON body of each server reply into app state. parse(type, result, sort) picks a
 * handler by request type, and every handler first stores the reply's code and message in
 * DataHandle. A code of "1" means the data block is read, "1000" counts as success with nothing
 * read, and any other code, an empty body or an exception gives false. Reference tables such as
 * departments, brands, work types and regions are rewritten in SQLite through
 * SQLiteDataBaseManager. Page lists are appended to the logic singletons, mostly behind a find*
 * check, and nothing here clears them, so pages accumulate. The manager and the current user are
 * reloaded into static fields at the start of each dispatch and shared by all handlers.
 */
package com.sl.aiyetuan.httpUtil;

import com.sl.aiyetuan.application.AppApplication;
import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.db.SQLiteDataBaseManager;
import com.sl.aiyetuan.entity.AccountEntity;
import com.sl.aiyetuan.entity.ApplyEntity;
import com.sl.aiyetuan.entity.ApplyTypeEntity;
import com.sl.aiyetuan.entity.BirthInfo;
import com.sl.aiyetuan.entity.BrandBigEntity;
import com.sl.aiyetuan.entity.BrandEntity;
import com.sl.aiyetuan.entity.BrandSmallEntity;
import com.sl.aiyetuan.entity.BusinessObjEntity;
import com.sl.aiyetuan.entity.CarInfo;
import com.sl.aiyetuan.entity.CarListWashEntity;
import com.sl.aiyetuan.entity.CarUseInfo;
import com.sl.aiyetuan.entity.CarWeizhangInfo;
import com.sl.aiyetuan.entity.CityEntity;
import com.sl.aiyetuan.entity.ContactsEntity;
import com.sl.aiyetuan.entity.CountryEntiry;
import com.sl.aiyetuan.entity.CustomerRatioEntity;
import com.sl.aiyetuan.entity.DailyEntity;
import com.sl.aiyetuan.entity.DailyRatioEntity;
import com.sl.aiyetuan.entity.DailySearchResultEntity2;
import com.sl.aiyetuan.entity.DepartmentEntity;
import com.sl.aiyetuan.entity.FinanceLargeEntity;
import com.sl.aiyetuan.entity.FinanceSmallEntity;
import com.sl.aiyetuan.entity.GroupInfo;
import com.sl.aiyetuan.entity.KnowledgeTypeEntity;
import com.sl.aiyetuan.entity.NoticEntity;
import com.sl.aiyetuan.entity.PlanEntity;
import com.sl.aiyetuan.entity.PlanNoBindEntity;
import com.sl.aiyetuan.entity.PositionEntity;
import com.sl.aiyetuan.entity.ProvinceEntity;
import com.sl.aiyetuan.entity.QinlaoEntity;
import com.sl.aiyetuan.entity.SyncEntity;
import com.sl.aiyetuan.entity.TimeListByBean;
import com.sl.aiyetuan.entity.TimelistTypeBean;
import com.sl.aiyetuan.entity.UserInfo;
import com.sl.aiyetuan.entity.WorkDetailEntity;
import com.sl.aiyetuan.entity.WorkTypeEntity;
import com.sl.aiyetuan.entity.Yue;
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
import com.sl.aiyetuan.util.MySharedPreferences;
import com.sl.aiyetuan.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All members are static, so the class is never instantiated. The two static fields below carry
 * per-dispatch state from parse(int, String, String) into the private handlers. Those handlers
 * take only the response text, and sometimes sort, as arguments, so they depend on these fields
 * being set before they run.
 */
public class AYTParseUtil {
	/**
	 * Recreated from the application context on every dispatch, so each handler works through the
	 * manager made for that call. Handlers that rewrite reference tables use this one object for
	 * both the delete and the insert of their rows.
	 */
	private static SQLiteDataBaseManager manager;
	/**
	 * Snapshot of the stored user row, taken at the start of every dispatch. Handlers read its
	 * business id to tag new rows and to scope deletes. If getUserInfo yields null, the first
	 * getBusinessId call throws inside the handler's try block, and that handler returns false.
	 */
	private static UserInfo userInfo;
	
	/**
	 * Entry point for every response. The type selects the handler, result is the raw JSON body,
	 * and sort is passed only to the daily list, plan group, apply list and group list handlers,
	 * where it chooses a target list. Returns true only when the chosen handler accepted the
	 * reply. An unlisted type falls to default and returns false without reading result, although
	 * the manager and user snapshot are still refreshed first.
	 */
	public static boolean parse(int type,String result,String sort) {
		boolean isReqResult = false;
		// These two assignments must stay ahead of the switch. Handlers read the static fields
		// without reloading them, so moving these lines would leave handlers with the previous
		// call's manager and user, or with null on the first call.
		manager = new SQLiteDataBaseManager(AppApplication.getIns());
		userInfo = manager.getUserInfo();
		switch (type) {
		case Constant.HTTP_TYPE.LOGIN://登录
		case Constant.HTTP_TYPE.LOGIN_VISITOR://访客登陆
			// Visitor login shares the login parser, so a successful 1003 response replaces the
			// stored user row exactly like a login.
			isReqResult = parseLogin(result);
			break;
		// Replies that carry only a status go to the generic parse(String), which records code and
		// message and accepts "1" or "1000". Many of the cases below are routed there in the same
		// way and differ only in the request they answer.
		case Constant.HTTP_TYPE.CHANGE://修改密码
		case Constant.HTTP_TYPE.TUISONG://手机唯一标识申请解除绑定接口
			isReqResult = parse(result);
			break;
		case Constant.HTTP_TYPE.NOTIC_LIST://通知列表
			isReqResult = parseNoticList(result);
			break;
		case Constant.HTTP_TYPE.NOTIC_READ://通知阅览接口
		case Constant.HTTP_TYPE.NOTIC_POST://通知点赞接口
		case Constant.HTTP_TYPE.NOTIC_EDIT://通知置顶接口
		case Constant.HTTP_TYPE.LEAVECREATEBYSTAFF://勤劳榜公告置顶
		case Constant.HTTP_TYPE.MODIFYBYDIRECTOR://刷新公告阅览
			isReqResult = parse(result);
			break;
		case Constant.HTTP_TYPE.KNOWLEDGE_TYPE_GG:
			isReqResult = parseKnowledgeType(result);
			break;
		case Constant.HTTP_TYPE.KNOWLEDGE_LIST_GG:
			isReqResult = parseKnowledgeListGG(result);
			break;
		case Constant.HTTP_TYPE.KNOWLEDGE_LIST_SY:
			isReqResult = parseKnowledgeListSY(result);
			break;
		case Constant.HTTP_TYPE.KNOWLEDGE_DETAIL_GG:
			isReqResult = parseKnowledgeDetailGG(result);
			break;
		case Constant.HTTP_TYPE.KNOWLEDGE_DETAIL_SY:
			isReqResult = parseKnowledgeDetailSY(result);
			break;
		case Constant.HTTP_TYPE.KNOWLEDGE_DEL_SY://刷新知识库未读信息通知接口
			isReqResult = parse(result);
			break;
		// Both daily list types feed one handler. The sort argument decides where entities go: "2"
		// fills getDailyList and "1" fills getDailyList_director.
		case Constant.HTTP_TYPE.DAILYLIST_ZG://查询日报列表接口-所在公司(业务员)
		case Constant.HTTP_TYPE.DAILYLIST_GR://查询日报列表接口-所在公司(业务员修改)
			isReqResult = parseDailyList_zg(result, sort);
			break;
		case Constant.HTTP_TYPE.DAILY_CREATE://新增日报接口(业务员)
		case Constant.HTTP_TYPE.DAILY_EDIT://新增日报接口(业务员修改)
		case Constant.HTTP_TYPE.DAILY_MODITY_BY_DIRECTOR://查询所有已阅日报接口
		case Constant.HTTP_TYPE.DAILY_READ_ZG://刷新日报阅览接口
		case Constant.HTTP_TYPE.REMOVEBYSTAFF://刷新日报首评
			isReqResult = parse(result);
			break;
		case Constant.HTTP_TYPE.DAILY_RELATION://查询该用户的经理和财务的信息
			isReqResult = parseDailyRelation(result);
			break;
		case Constant.HTTP_TYPE.DAILY_STAT_BY_GR://查询日报统计接口(业务员)
			isReqResult = parseDailyStatByGr(result);
			break;
		case Constant.HTTP_TYPE.DAILY_STAT_BY_ZG://统计所在部门接口(主管)
			isReqResult = parseDailyStatByZg(result);
			break;
		case Constant.HTTP_TYPE.DAILY_QINLAO://查询用户考勤和勤劳榜
			isReqResult = parseDailyQinlao(result);
			break;
		case Constant.HTTP_TYPE.DAILY_GROUP_CUSTOMER_BY_DIRECTOR://主管查询所在部门客户
			isReqResult = parseDailyGroupCustomerByDirector(result);
			break;
		case Constant.HTTP_TYPE.DAILY_LIST_CURTOMER_BY_DIRECTOR://查询日报列表接口-所在部门(主管)
			isReqResult = parseDailyListCustomerByDirector(result);
			break;
		case Constant.HTTP_TYPE.ACCOUNT_ADD:
		case Constant.HTTP_TYPE.ACCOUNT_MODIFY://新增记帐本系统信息
		case Constant.HTTP_TYPE.ACCOUNT_MODIFY_ZG://查询记帐本例行费用接口
		case Constant.HTTP_TYPE.ACCOUNT_DAN_ADD://添加或编辑达人
		case Constant.HTTP_TYPE.ACCOUNT_DAN_MODIFY://根据id删除达人
			isReqResult = parse(result);
			break;
		case Constant.HTTP_TYPE.ACCOUNT_LIST_GR://例行列表接口（业务员）
			isReqResult = parseAccountListGr(result);
			break;
		case Constant.HTTP_TYPE.ACCOUNT_LIST_ZG://费用列表查询接口（主管）
			isReqResult = parseAccountListZg(result);
			break;
		case Constant.HTTP_TYPE.ACCOUNT_GROUP_CUSTOMER_NAME://获取业务员所有客户
			isReqResult = parseAccountGroupCustomerName(result);
			break;
		case Constant.HTTP_TYPE.ACCOUNT_CUSTOMER_LIST://查询客户列表
			isReqResult = parseAccountCustomerList(result);
			break;
		case Constant.HTTP_TYPE.ACCOUNT_DAN_LIST://根据条件查询达人列表
			isReqResult = parseAccountDanList(result);
			break;
		case Constant.HTTP_TYPE.ACCOUNT_CONTACTS_LIST://经理财务联系人
			isReqResult = parseAccountContactsList(result);
			break;
		case Constant.HTTP_TYPE.CONTACTS://个人通讯录列表
			isReqResult = parseContacts(result);
			break;
		case Constant.HTTP_TYPE.CONTACTS_GS://公司通讯录查询
			isReqResult = parseContacts_gs(result);
			break;
		case Constant.HTTP_TYPE.CONTACTS_NEW://删除个人通讯录
		case Constant.HTTP_TYPE.CONTACTS_DEL://新增个人通讯录
		case Constant.HTTP_TYPE.CONTACTS_EDIT://修改个人通讯录
			isReqResult = parse(result);
			break;
		// The cases from here through FINANCE_SMALL write SQLite tables through the manager, not
		// in-memory lists. Each one discards the previous rows for its table when the reply
		// carries code "1".
		case Constant.HTTP_TYPE.SYNC://同步
			isReqResult = parseSync(result);
			break;
		case Constant.HTTP_TYPE.DEP://部门
			isReqResult = parseDep(result);
			break;
		case Constant.HTTP_TYPE.POS://岗位
			isReqResult = parsePos(result);
			break;
		case Constant.HTTP_TYPE.BRAND://品牌
			isReqResult = parseBrand(result);
			break;
		case Constant.HTTP_TYPE.BRAND_BIG://品牌大类
			isReqResult = parseBrandBig(result);
			break;
		case Constant.HTTP_TYPE.BRAND_SMALL://品牌小类
			isReqResult = parseBrandSmall(result);
			break;
		case Constant.HTTP_TYPE.WORK_TYPE://工作类型
			isReqResult = parseWorkType(result);
			break;
		case Constant.HTTP_TYPE.WORK_DETAIL://工作内容
			isReqResult = parseWorkDetail(result);
			break;
		case Constant.HTTP_TYPE.PROVINCE://省份
			isReqResult = parseProvince(result);
			break;
		case Constant.HTTP_TYPE.CITY://地市
			isReqResult = parseCity(result);
			break;
		case Constant.HTTP_TYPE.COUNTRY://县区
			isReqResult = parseCountry(result);
			break;
		case Constant.HTTP_TYPE.BUSINESS_OBJ://商务对象
			isReqResult = parseBusinessObj(result);
			break;
		case Constant.HTTP_TYPE.FINANCE_LARGE://财务大类
			isReqResult = parseFinanceLarge(result);
			break;
		case Constant.HTTP_TYPE.FINANCE_SMALL://财务小类
			isReqResult = parseFinanceSmall(result);
			break;
		// Plan groups use sort values 1 to 6 to pick one of four PlanLogic lists; see
		// parsePlanGroup for the mapping.
		case Constant.HTTP_TYPE.PLAN_GROUP://按周分组查询计划
			isReqResult = parsePlanGroup(result, sort);
			break;
		case Constant.HTTP_TYPE.PLAN_ADD:
		case Constant.HTTP_TYPE.PLAN_MODIFY_BY_DIRECTOR:
		case Constant.HTTP_TYPE.PLAN_MODIFY_BY_STAFF://更新计划处理结果
		case Constant.HTTP_TYPE.PLAN_DEL://查询该用户的计划的点赞或评论(以逗号分隔)
			isReqResult = parse(result);
			break;
		case Constant.HTTP_TYPE.PLAN_LIST://按条件查询计划清单
			isReqResult = parsePlanList(result);
			break;
		case Constant.HTTP_TYPE.PLAN_NO_BIND://查询未绑定的计划
			isReqResult = parsePlanNoBind(result);
			break;
		case Constant.HTTP_TYPE.PLAN_TO_DAILY://计划自动生成日报
			isReqResult = parsePlanToDaily(result);
			break;
		case Constant.HTTP_TYPE.APPLY_TYPE_LIST://系统申请类型列表
			isReqResult = parseApplyTypeList(result);
			break;
		// Both apply list types share one handler. Sort "2" fills getApplyList and every other
		// sort value fills getApplyList_staff.
		case Constant.HTTP_TYPE.APPLY_LIST_BY_STAFF://申请列表(主管)
		case Constant.HTTP_TYPE.APPLY_LIST_BY_DIRECTOR://查询个人申请列表
			isReqResult = parseApplyListByStaff(result, sort);
			break;
		case Constant.HTTP_TYPE.APPLY_ADD://新增申请信息
		case Constant.HTTP_TYPE.APPLY_MODIFY_BY_STAFF://删除申请信息
		case Constant.HTTP_TYPE.APPLY_MODIFY_BY_DIRECTOR:
		case Constant.HTTP_TYPE.APPLY_DEL:
		case Constant.HTTP_TYPE.APPLY_READ://查询所有未阅申请列表
			isReqResult = parse(result);
			break;
		// The car handlers mostly append to CarLogic lists. CAR_READ and CAR_LIST_WASH are
		// different: they replace CarLogic state with the contents of one reply.
		case Constant.HTTP_TYPE.CAR_LIST://查询车辆
			isReqResult = parseCarList(result);
			break;
		case Constant.HTTP_TYPE.CAR_READ:
			isReqResult = parseCarRead(result);
			break;
		case Constant.HTTP_TYPE.CAR_USE_LIST:
			isReqResult = parseCarUseList(result);
			break;
		case Constant.HTTP_TYPE.CAR_YUE_ADD://新增用车信息
		case Constant.HTTP_TYPE.CAR_START://添加预约
		case Constant.HTTP_TYPE.CAR_END://取消预约
		case Constant.HTTP_TYPE.CAR_YUE_DEL://洗车
		case Constant.HTTP_TYPE.CAR_WASH_ADD:
			isReqResult = parse(result);
			break;
		case Constant.HTTP_TYPE.CAR_ADDRESS_LIST://工作地址列表
			isReqResult = parseCarAddressList(result);
			break;
		case Constant.HTTP_TYPE.CAR_WEI_LIST:
			isReqResult = parseCarWeiList(result);
			break;
		case Constant.HTTP_TYPE.CAR_YUE_LIST:
			isReqResult = parseCarYueList(result);
			break;
		case Constant.HTTP_TYPE.CAR_LIST_WASH:
			isReqResult = parseCarListWash(result);
			break;
		case Constant.HTTP_TYPE.MESSAGE_LIST://消息列表
			isReqResult=parseMessageList(result);
			break;
		case Constant.HTTP_TYPE.MESSAGE_DEL://修改消息阅读状态
			isReqResult=parse(result);
			break;
		// The ratio, time list and READBYSTAFF handlers below store their results in DataHandle
		// rather than in a logic singleton. Each successful reply replaces what DataHandle held
		// before.
		case Constant.HTTP_TYPE.DAILY_RATIO_SECOND:  //修改日报二级系数查询
			isReqResult=parseDailyRatioSecond(result);
			break;
		case Constant.HTTP_TYPE.DAILY_RATIO_FIFTH:  //修改日报五级系数查询
			isReqResult=parseDailyRatioFifth(result);
			break;
		case Constant.HTTP_TYPE.READNEWUSERRATIO:  //客户系数查询
			isReqResult=parseNewUserRatio(result);
			break;
		case Constant.HTTP_TYPE.TIMELISTTYPE:   //假勤类型
			isReqResult=parseTimeListType(result);
			break;
		case Constant.HTTP_TYPE.TIMELISTBYSTAFF: //获取业务员假勤统计接口
			isReqResult=parseTimeListBystaff(result);
			break;
		case Constant.HTTP_TYPE.TIMELISTBYDIRECTOR:   //查询主管配置的假勤列表接口
			isReqResult=parseTimeListBydirector(result);
			break;
		case Constant.HTTP_TYPE.READBYSTAFF:
			isReqResult=parseReadByStaff(result);
			break;
		// Group lists use sort "1" for getGroupList and "2" for getGxGroupList. Any other sort
		// value parses the reply but stores nothing.
		case Constant.HTTP_TYPE.GROUP_LIST:
			isReqResult=parseGroupList(result, sort);
			break;
		case Constant.HTTP_TYPE.GROUP_CREATE://添加公司通讯录
		case Constant.HTTP_TYPE.GROUP_UPDATE://修改公司通讯录
		case Constant.HTTP_TYPE.GROUP_DELETE://删除公司通讯录
			isReqResult=parse(result);
			break;
		case Constant.HTTP_TYPE.CONTACTS_GX:
			isReqResult=parseContacts_gx(result);
			break;
		// Unlisted types leave isReqResult false, so the caller sees the request as failed.
		default:
			break;
		}
		
		return isReqResult;
	}
	
	/**
	 * Generic status handler. It stores code and message in DataHandle and returns true for "1" or
	 * "1000". An empty result returns false before DataHandle is touched, so the code and message
	 * from the previous reply remain there. A body that is not a JSON object throws in the
	 * constructor, is logged, and also returns false.
	 */
	private static boolean parse(String result){
		boolean isReqResult = false;
		LogUtil.i("=parse=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				// Both success codes are accepted here. The data-reading handlers split the same
				// two codes: "1" means data is present, and "1000" means success with nothing to
				// read.
				if (code.equals("1") || code.equals("1000")) {
					isReqResult = true;
				}
			} catch (Exception e) {
				LogUtil.i("=parse=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Handles the sync reply. On "1" it rebuilds the SyncEntity for the user's business from the
	 * data block, which holds version fields, per-table modify times and standard values. It also
	 * pushes the work-time switch and a company contact map into DataHandle. On "1000" it returns
	 * true with nothing stored.
	 */
	private static boolean parseSync(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseSync=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					// The delete for this business id runs before any field is read. If data is
					// absent, the following optString call throws, the method returns false, and
					// the stored sync row for this business has already been removed.
					manager.deleteTableUpdateInfo(userInfo.getBusinessId());
					SyncEntity entity = new SyncEntity();
					JSONObject data = obj.optJSONObject("data");
					entity.setBusId(userInfo.getBusinessId());
					entity.setVersion(data.optString("avn_version"));
					entity.setVersionMin(data.optString("avn_version_min"));
					entity.setVersionInfo(data.optString("avn_version_inf"));
					entity.setUrl(data.optString("avn_url"));
					entity.setPos_change_time(data.optString("pon_modify_time"));
					entity.setDep_change_time(data.optString("det_modify_time"));
					entity.setBot_modify_time(data.optString("bot_modify_time"));//商务对象
					entity.setBrd_modify_time(data.optString("brd_modify_time"));//品牌
					entity.setBle_modify_time(data.optString("ble_modify_time"));//品牌大类
					entity.setBsl_modify_time(data.optString("bsl_modify_time"));//品牌小类
					entity.setWte_modify_time(data.optString("wte_modify_time"));//工作类型
					entity.setWdl_modify_time(data.optString("wdl_modify_time"));//工作内容
					entity.setAbs_modify_time(data.optString("abs_modify_time"));
					entity.setBus_daily_standard(data.optString("bus_daily_standard"));
					entity.setBus_score_standard(data.optString("bus_score_standard"));
					entity.setCit_modify_time(data.optString("cit_modify_time"));
					entity.setBus_finance_standard(data.optString("bus_finance_standard"));
					entity.setFle_modify_time(data.optString("fle_modify_time"));
					entity.setFsl_modify_time(data.optString("fsl_modify_time"));
					// parseLogin also sets this switch, so whichever of the two replies is parsed
					// last decides the value DataHandle holds.
					DataHandle.getIns().setBus_daily_work_time_is_open(data.optString("bus_daily_work_time_is_open"));
					// Inserted only after every field is copied, so an exception while reading
					// fields stops the insert and no partly filled entity is written.
					manager.insertTableUpdateInfo(entity);
					// The company map is built fresh and replaces what DataHandle held. Keys
					// absent from data come back from optString as empty strings rather than null,
					// so the map always has all five entries.
					Map<String, String> map = new HashMap<String, String>();
					map.put("company", data.optString("company"));
					map.put("address", data.optString("address"));
					map.put("linkman", data.optString("linkman"));
					map.put("mobile", data.optString("mobile"));
					map.put("email", data.optString("email"));
					DataHandle.getIns().setCompanyInfo(map);
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseSync=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Replaces the department rows of the current business with the items array. Each item becomes
	 * a DepartmentEntity tagged with the business id, and the whole list is inserted in one call
	 * after the loop. An items array with zero entries leaves the business with no department rows
	 * and still returns true.
	 */
	private static boolean parseDep(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseDep=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					// The delete is scoped by business id here. The position and work type
					// handlers call their delete without any id.
					manager.deleteDeptartmentInfo(userInfo.getBusinessId());
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					DepartmentEntity entity;
					JSONObject item;
					List<DepartmentEntity> list = new ArrayList<DepartmentEntity>();
					// A missing items key makes items null, and the first length() call throws.
					// The catch then returns false, but the delete above has already run, so the
					// table stays empty until a later successful reply.
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						entity = new DepartmentEntity();
						entity.setBusId(userInfo.getBusinessId());
						entity.setDepartment(item.optString("det_name"));
						entity.setDepartmentId(item.optString("det_id"));
						list.add(entity);
					}
					manager.insertDepartmentInfo(list);
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseDep=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Same replace pattern as departments, with two differences. The delete call takes no business
	 * id, and the built list is also handed to DataHandle before the insert, so in-memory and
	 * stored positions come from the same reply. rao_id is copied alongside name and id.
	 */
	private static boolean parsePos(String result){
		boolean isReqResult = false;
		LogUtil.i("=parsePos=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					manager.deletePositionInfo();
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					PositionEntity entity;
					JSONObject item;
					List<PositionEntity> list = new ArrayList<PositionEntity>();
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						entity = new PositionEntity();
						entity.setBusId(userInfo.getBusinessId());
						entity.setPosition(item.optString("pon_name"));
						entity.setPositionId(item.optString("pon_id"));
						entity.setRao_id(item.optString("rao_id"));
						list.add(entity);
					}
					// Set before the insert. If insertPositionInfo throws, DataHandle already
					// holds the new list while the method returns false.
					DataHandle.getIns().setPositionEntityList(list);
					manager.insertPositionInfo(list);
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parsePos=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Rewrites the brand rows of the current business from brd_name and brd_id. Brands head a
	 * three-level chain: rows from parseBrandBig carry ble_brand_id, and rows from parseBrandSmall
	 * carry both bsl_brand_id and bsl_brand_large_id.
	 */
	private static boolean parseBrand(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseBrand=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					manager.deleteBrandInfo(userInfo.getBusinessId());
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					BrandEntity entity;
					JSONObject item;
					List<BrandEntity> list = new ArrayList<BrandEntity>();
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						entity = new BrandEntity();
						entity.setBusId(userInfo.getBusinessId());
						entity.setName(item.optString("brd_name"));
						entity.setId(item.optString("brd_id"));
						list.add(entity);
					}
					manager.insertBrandInfo(list);
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseBrand=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Rewrites the large brand category rows for the business. setBrandId stores each category's
	 * link to its brand from ble_brand_id, which the small categories refer back to.
	 */
	private static boolean parseBrandBig(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseBrandBig=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					manager.deleteBrandBigInfo(userInfo.getBusinessId());
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					BrandBigEntity entity;
					JSONObject item;
					List<BrandBigEntity> list = new ArrayList<BrandBigEntity>();
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						entity = new BrandBigEntity();
						entity.setBusId(userInfo.getBusinessId());
						entity.setName(item.optString("ble_name"));
						entity.setId(item.optString("ble_id"));
						entity.setBrandId(item.optString("ble_brand_id"));
						list.add(entity);
					}
					manager.insertBrandBigInfo(list);
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseBrandBig=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Rewrites the small brand category rows. Each row keeps two parent links, bsl_brand_id and
	 * bsl_brand_large_id, plus rao_id, so it can be matched to both a brand and a large category.
	 */
	private static boolean parseBrandSmall(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseBrandSmall=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					manager.deleteBrandSmallInfo(userInfo.getBusinessId());
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					BrandSmallEntity entity;
					JSONObject item;
					List<BrandSmallEntity> list = new ArrayList<BrandSmallEntity>();
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						entity = new BrandSmallEntity();
						entity.setBusId(userInfo.getBusinessId());
						entity.setName(item.optString("bsl_name"));
						entity.setId(item.optString("bsl_id"));
						entity.setBrandId(item.optString("bsl_brand_id"));
						entity.setBrandBigId(item.optString("bsl_brand_large_id"));
						entity.setRao_id(item.optString("rao_id"));
						list.add(entity);
					}
					manager.insertBrandSmallInfo(list);
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseBrandSmall=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Rewrites work types from wte_name and wte_id. The delete is called without a business id,
	 * while each inserted entity is tagged with the current one. parseDailyStatByGr later uses the
	 * stored count of these rows to decide how many work type columns to read.
	 */
	private static boolean parseWorkType(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseWorkType=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					manager.deleteWorkType();
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					WorkTypeEntity entity;
					JSONObject item;
					List<WorkTypeEntity> list = new ArrayList<WorkTypeEntity>();
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						entity = new WorkTypeEntity();
						entity.setBusId(userInfo.getBusinessId());
						entity.setName(item.optString("wte_name"));
						entity.setId(item.optString("wte_id"));
						list.add(entity);
					}
					manager.insertWorkType(list);
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseWorkType=e="+e.getMessage());
			}
		}
		return isReqResult;
	}

	/**
	 * Rewrites work detail rows for the business. Each row links to a work type through
	 * wdl_work_type_id, and wdl_score and wdl_detail are stored as strings exactly as received.
	 */
	private static boolean parseWorkDetail(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseWorkDetail=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					manager.deleteWorkDetail(userInfo.getBusinessId());
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					WorkDetailEntity entity;
					JSONObject item;
					List<WorkDetailEntity> list = new ArrayList<WorkDetailEntity>();
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						entity = new WorkDetailEntity();
						entity.setBusId(userInfo.getBusinessId());
						entity.setName(item.optString("wdl_name"));
						entity.setId(item.optString("wdl_id"));
						entity.setWorkTypeId(item.optString("wdl_work_type_id"));
						entity.setScore(item.optString("wdl_score"));
						entity.setDetail(item.optString("wdl_detail"));
						list.add(entity);
					}
					manager.insertWorkDetail(list);
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseWorkDetail=e="+e.getMessage());
			}
		}
		return isReqResult;
	}

	/**
	 * Rewrites the province table from pvc_name and pvc_id. Unlike most handlers, it puts no
	 * business id on the rows, sets the success flag after the try block rather than inside it,
	 * and logs how long parsing took. The timing log runs only for codes "1" and "1000" when no
	 * exception occurred.
	 */
	private static boolean parseProvince(String result){
		LogUtil.i("====parseProvince====start====");
		// Timed with nanoTime, and the log divides the span by 1000, so it reports microseconds.
		// For example, a span of 2,500,000 ns is logged as 2500.
		long start = System.nanoTime();
		boolean isReqResult = false;
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					manager.deleteProvinceInfo();
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					ProvinceEntity entity;
					JSONObject item;
					List<ProvinceEntity> list = new ArrayList<ProvinceEntity>();
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						entity = new ProvinceEntity();
						entity.setName(item.optString("pvc_name"));
						entity.setId(item.optString("pvc_id"));
						list.add(entity);
					}
					manager.insertProvinceInfo(list);
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
			} catch (Exception e) {
				LogUtil.i("=parseProvince=e="+e.getMessage());
				// This return is required. The success flag is set after the try block, so without
				// it a parse error would fall through and be reported as true.
				return isReqResult;
			}
			long end = System.nanoTime();
			LogUtil.i("==耗时：=="+(end-start)/1000);
			LogUtil.i("====parseProvince====end====");
			// Reached only for code "1" or "1000"; both count as success.
			isReqResult = true;
		}
		return isReqResult;
	}
	
	/**
	 * Same structure as parseProvince, with cty_pid linking each city to its province. One step is
	 * added: a shared-preferences flag is set once the insert returns, recording that the city
	 * table was refreshed.
	 */
	private static boolean parseCity(String result){
		LogUtil.i("====parseCity==start====");
		long start = System.nanoTime();
		boolean isReqResult = false;
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					manager.deleteCityInfo();
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					CityEntity entity;
					JSONObject item;
					List<CityEntity> list = new ArrayList<CityEntity>();
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						entity = new CityEntity();
						entity.setName(item.optString("cty_name"));
						entity.setId(item.optString("cty_id"));
						entity.setProvinceId(item.optString("cty_pid"));
						list.add(entity);
					}
					manager.insertCityInfo(list);
					// Set only on code "1" and only after the insert. A "1000" reply, or an insert
					// that throws, leaves the flag as it was.
					MySharedPreferences.setIsCityUpdate(true);
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
			} catch (Exception e) {
				LogUtil.i("=parseCity=e="+e.getMessage());
				return isReqResult;
			}
			long end = System.nanoTime();
			LogUtil.i("==耗时：=="+(end-start)/1000);
			LogUtil.i("====parseCity==end====");
			isReqResult = true;
		}
		return isReqResult;
	}
	
	/**
	 * Rewrites the district table, linking each entry to its city by dis_cid. It follows the
	 * in-try success pattern rather than parseProvince's, so no timing is logged. Like provinces
	 * and cities, these rows carry no business id.
	 */
	private static boolean parseCountry(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseCountry=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					manager.deleteCountryInfo();
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					CountryEntiry entity;
					JSONObject item;
					List<CountryEntiry> list = new ArrayList<CountryEntiry>();
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						entity = new CountryEntiry();
						entity.setName(item.optString("dis_name"));
						entity.setId(item.optString("dis_id"));
						entity.setCityId(item.optString("dis_cid"));
						list.add(entity);
					}
					manager.insertCountryInfo(list);
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseCountry=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Rewrites the business objects of the current business and also publishes the same list to
	 * DataHandle. Each object carries province and city ids, a unit address, an initial from
	 * bot_initial, and rao_id. The list size is logged before the insert.
	 */
	private static boolean parseBusinessObj(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseBusinessObj=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					manager.deleteBusinessObjInfo(userInfo.getBusinessId());
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					BusinessObjEntity entity;
					JSONObject item;
					List<BusinessObjEntity> list = new ArrayList<BusinessObjEntity>();
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						entity = new BusinessObjEntity();
						entity.setBusId(userInfo.getBusinessId());
						entity.setName(item.optString("bot_name"));
						entity.setId(item.optString("bot_id"));
						entity.setProvinceId(item.optString("bot_province_id"));
						entity.setCityId(item.optString("bot_city_id"));
						entity.setAddr(item.optString("bot_unit_address"));
						entity.setLetter(item.optString("bot_initial"));
						entity.setRao_id(item.optString("rao_id"));
						list.add(entity);
					}
					// Published before the insert, as with positions. An insert failure therefore
					// still leaves DataHandle holding the new list.
					DataHandle.getIns().setBusiObjList2(list);
					LogUtil.i("===getBusinessObjList==="+list.size());
					manager.insertBusinessObj(list);
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseBusinessObj=e="+e.getMessage());
			}
		}
		return isReqResult;
	}

	/**
	 * Rewrites the large finance categories of the business from fle_name and fle_id.
	 * parseFinanceSmall links its rows to these through fsl_finance_large_id.
	 */
	private static boolean parseFinanceLarge(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseFinanceLarge=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					manager.deleteFinanceLarge(userInfo.getBusinessId());
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					FinanceLargeEntity entity;
					JSONObject item;
					List<FinanceLargeEntity> list = new ArrayList<FinanceLargeEntity>();
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						entity = new FinanceLargeEntity();
						entity.setBusId(userInfo.getBusinessId());
						entity.setName(item.optString("fle_name"));
						entity.setId(item.optString("fle_id"));
						list.add(entity);
					}
					manager.insertFinanceLarge(list);
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseFinanceLarge=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Rewrites the small finance categories for the business. Each row keeps its parent large
	 * category id from fsl_finance_large_id, so the two tables can be joined on that id.
	 */
	private static boolean parseFinanceSmall(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseFinanceSmall=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					manager.deleteFinanceSmall(userInfo.getBusinessId());
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					FinanceSmallEntity entity;
					JSONObject item;
					List<FinanceSmallEntity> list = new ArrayList<FinanceSmallEntity>();
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						entity = new FinanceSmallEntity();
						entity.setBusId(userInfo.getBusinessId());
						entity.setId(item.optString("fsl_id"));
						entity.setName(item.optString("fsl_name"));
						entity.setLargeId(item.optString("fsl_finance_large_id"));
						list.add(entity);
					}
					manager.insertFinanceSmall(list);
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseFinanceSmall=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Handles both login and visitor login replies. On "1" it removes the stored user and builds a
	 * new UserInfo from usr_ and bus_ fields. It then passes the password, push switches and
	 * work-time switch to DataHandle, saves the short name to preferences, and inserts the new
	 * user last.
	 */
	private static boolean parseLogin(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseLogin=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					// The old user row is removed before any field is read. A reply without data
					// throws on the next optString, so the method returns false with no user row
					// stored.
					manager.deleteUserInfo();
					JSONObject data = obj.optJSONObject("data");
					UserInfo info = new UserInfo();
					// A credentials map published to DataHandle. Only its pwd entry takes a value
					// from this reply.
					Map<String, String> loginInfo=new HashMap<String, String>();
					loginInfo.put("username","");
					loginInfo.put("pwd",data.optString("usr_password"));
					DataHandle.getIns().setLoginInfo(loginInfo);
					info.setId(data.optString("usr_id"));
					info.setName(data.optString("usr_name"));
					info.setBusinessId(data.optString("usr_business_id"));
					info.setRole(data.optString("usr_role"));
					info.setToken(data.optString("usr_token"));
					info.setIsOpen_out(data.optString("bus_finance_out_is_open"));
					info.setIsOpen_enter(data.optString("bus_finance_enter_is_open"));
					info.setBus_weekly_standard(data.optString("bus_weekly_standard"));
					info.setShortName(data.optString("bus_short_name"));
					info.setIsUnitCanModify(data.optString("bus_business_object_is_open"));
					info.setBus_car_is_open(data.optString("bus_car_is_open"));
					DataHandle.getIns().setBus_daily_work_time_is_open(data.optString("bus_daily_work_time_is_open"));
					// The three push switches are read as raw strings and handed to DataHandle
					// unchanged; nothing here interprets their values.
					String ribao =data.optString("usr_is_push_daily");
					String dingdan =data.optString("usr_is_push_finance_enter");
					String zhangmu =data.optString("usr_is_push_finance_out");
					DataHandle.getIns().setDingdan(dingdan);
					DataHandle.getIns().setRibao(ribao);
					DataHandle.getIns().setZhangmu(zhangmu);
					// Preferences receive the short name before the insert, so an insert that
					// throws still leaves the new short name saved.
					MySharedPreferences.setShortName(info.getShortName());
					// The static userInfo field still holds the row read at the start of this
					// dispatch. Handlers see the new user only after the next call to parse(int,
					// String, String) reloads it.
					manager.insertUserInfo(info);
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseLogin=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Appends notices from the items array to InfoLogic's notice list, adding each one only when
	 * findNoticList returns true for it. Nothing here clears the list, so successive pages
	 * accumulate. totalPage from the data block is copied into every entity, so any entry can
	 * report the page count.
	 */
	private static boolean parseNoticList(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseNoticList=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray arr = data.optJSONArray("items");
					JSONObject item;
					NoticEntity entity;
					for (int i = 0; i < arr.length(); i++) {
						entity = new NoticEntity();
						item = arr.optJSONObject(i);
						entity.setId(item.optString("noe_id"));
						entity.setUserId(item.optString("noe_user_id"));
						entity.setName(item.optString("noe_title"));
						entity.setTime(item.optString("noe_create_time"));
						entity.setPost(item.optString("usr_name"));
						entity.setDetail(item.optString("noe_content"));
						entity.setChain(item.optString("noe_chain"));
						// Only the exact string "1" sets top or read. "0", an empty value or a
						// missing key all give false.
						entity.setTop(item.optString("noe_is_top").equals("1")?true:false);
						entity.setRead(item.optString("noe_is_read").equals("1")?true:false);
						entity.setTotalPage(data.optInt("totalPage"));
						if (InfoLogic.getIns().findNoticList(InfoLogic.getIns().getNoticList(),entity)) {
							InfoLogic.getIns().getNoticList().add(entity);
						}
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseNoticList=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Appends knowledge categories (cit_id, cit_name) to InfoLogic's type list, guarded by
	 * findTypeList. These categories are held in memory only; nothing is written to SQLite.
	 */
	private static boolean parseKnowledgeType(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseKnowledgeType=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray arr = data.optJSONArray("items");
					KnowledgeTypeEntity entity;
					JSONObject item;
					for (int i = 0; i <arr.length(); i++) {
						entity = new KnowledgeTypeEntity();
						item = arr.optJSONObject(i);
						entity.setId(item.optString("cit_id"));
						entity.setName(item.optString("cit_name"));
						if (InfoLogic.getIns().findTypeList(InfoLogic.getIns().getTypeList(), entity)) {
							InfoLogic.getIns().getTypeList().add(entity);
						}
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseKnowledgeType=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Parses one page of the GG knowledge list into NoticEntity objects and appends them to
	 * InfoLogic's knowledge list. The entity type is shared with notices, so fields map onto
	 * notice setters: cio_title becomes the name, cio_common_info_type_id the type id, and url the
	 * link.
	 */
	private static boolean parseKnowledgeListGG(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseKnowledgeListGG=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray arr = data.optJSONArray("items");
					NoticEntity entity;
					JSONObject item;
					for (int i = 0; i <arr.length(); i++) {
						entity = new NoticEntity();
						item = arr.optJSONObject(i);
						entity.setId(item.optString("cio_id"));
						entity.setName(item.optString("cio_title"));
						entity.setTop(item.optString("cio_is_top").equals("1"));
						entity.setTime(item.optString("cio_create_time"));
						entity.setUrl(item.optString("url"));
						entity.setChain(item.optString("cio_chain"));
						entity.setTypeId(item.optString("cio_common_info_type_id"));
						entity.setTotalPage(data.optInt("totalPage"));
						// Read is forced true for every entry because no read flag is taken from
						// the item. parseNoticList, by contrast, reads noe_is_read.
						entity.setRead(true);
						if (InfoLogic.getIns().findKnowledgeList(InfoLogic.getIns().getKnowledgeList(), entity)) {
							InfoLogic.getIns().getKnowledgeList().add(entity);
						}
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseKnowledgeListGG=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Uses the same mapping as the GG list but from pio_ keys. The sender's name is stored as
	 * post, no top flag or type id is set, and entries go to the separate getKnowledgeList_sy list
	 * with its own find helper.
	 */
	private static boolean parseKnowledgeListSY(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseKnowledgeListSY=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray arr = data.optJSONArray("items");
					NoticEntity entity;
					JSONObject item;
					for (int i = 0; i <arr.length(); i++) {
						entity = new NoticEntity();
						item = arr.optJSONObject(i);
						entity.setId(item.optString("pio_id"));
						entity.setName(item.optString("pio_title"));
						entity.setPost(item.optString("pio_send_user_name"));
						entity.setChain(item.optString("pio_chain"));
						entity.setTime(item.optString("pio_create_time"));
						entity.setTotalPage(data.optInt("totalPage"));
						entity.setRead(true);
						if (InfoLogic.getIns().findKnowledgeList_sy(InfoLogic.getIns().getKnowledgeList_sy(), entity)) {
							InfoLogic.getIns().getKnowledgeList_sy().add(entity);
						}
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseKnowledgeListSY=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Stores the content of a single GG item as InfoLogic's detail text. The SY variant below
	 * writes the same field, so InfoLogic holds whichever detail reply arrived last.
	 */
	private static boolean parseKnowledgeDetailGG(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseKnowledgeDetailGG=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					InfoLogic.getIns().setDetailInfo(data.optString("cio_content"));
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseKnowledgeDetailGG=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Reads pio_content into the same InfoLogic detail field that parseKnowledgeDetailGG uses.
	 */
	private static boolean parseKnowledgeDetailSY(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseKnowledgeDetailSY=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					InfoLogic.getIns().setDetailInfo(data.optString("pio_content"));
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseKnowledgeDetailSY=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Parses a page of daily reports into DailyEntity objects and appends each to one of two
	 * DailyLogic lists chosen by sort: "2" for getDailyList and "1" for getDailyList_director. Any
	 * other sort value adds to neither list. Each entity copies ids for object, department,
	 * position, three brand levels, work type and detail, plus five ratio ids and two ratio
	 * values.
	 */
	private static boolean parseDailyList_zg(String result,String sort){
		boolean isReqResult = false;
		LogUtil.i("=parseDailyList_zg=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray arr = data.optJSONArray("items");
					DailyEntity entity;
					JSONObject item;
					List<DailyEntity> list = new ArrayList<DailyEntity>();
					for (int i = 0; i < arr.length(); i++) {
						entity = new DailyEntity();
						item = arr.optJSONObject(i);
						entity.setId(item.optString("day_id"));
						entity.setUserId(item.optString("day_user_id"));
						entity.setDateTime(item.optString("day_date_time"));
						entity.setObj(item.optString("day_business_object_id"));
						entity.setFellow(item.optString("day_fellow_name"));
						entity.setDepId(item.optString("day_department_id"));
						entity.setPosId(item.optString("day_position_id"));
						entity.setCustomerName(item.optString("day_customer_name"));
						entity.setBrandId(item.optString("day_brand_id"));
						entity.setDay_work_time(item.optString("day_work_time"));
						entity.setBrand_largeId(item.optString("day_brand_large_id"));
						entity.setBrand_smallId(item.optString("day_brand_small_id"));
						entity.setWorkTypeId(item.optString("day_work_type_id"));
						entity.setWorkDetailId(item.optString("day_work_detail_id"));
						entity.setReality(item.optString("day_reality"));
						entity.setAdvice(item.optString("day_advice"));
						entity.setScore(item.optString("day_score"));
						// Pass uses a strict "1" test, while read below uses not-equal "0". So a
						// missing day_is_read counts as read, but a missing day_is_pass counts as
						// not passed.
						entity.setPass(item.optString("day_is_pass").equals("1"));
						entity.setRead(!item.optString("day_is_read").equals("0"));
						entity.setShowTime(item.optString("showTime"));
						entity.setWeek(item.optString("week"));
						entity.setDateTime(item.optString("day_date_time"));
						entity.setReplyTime(item.optString("day_reply_time"));
						entity.setTotalPage(data.optInt("totalPage"));
						entity.setDirectorName(item.optString("directorName"));
						entity.setJihuaContent(item.optString("wey_content"));
						entity.setWeekId(item.optString("day_weekly_id"));
						entity.setDay_work_time(item.optString("day_work_time"));
						entity.setDay_address_user_id(item.optString("day_address_user_id"));
						entity.setDay_first_ratio_id(item.optString("day_first_ratio_id"));
						entity.setDay_second_ratio_id(item.optString("day_second_ratio_id"));
						entity.setDay_third_ratio_id(item.optString("day_third_ratio_id"));
						entity.setDay_fourth_ratio_id(item.optString("day_fourth_ratio_id"));
						entity.setDay_fifth_ratio_id(item.optString("day_fifth_ratio_id"));
						// optInt gives 0 when a ratio value is missing or not numeric, so an
						// absent value cannot be told apart from a real 0 here.
						entity.setDay_second_ratio_value(item.optInt("day_second_ratio_value"));
						entity.setDay_fifth_ratio_value(item.optInt("day_fifth_ratio_value"));
						list.add(entity);
						// Each branch checks only its own list. Only the branch whose sort value
						// matches ever adds, so one reply fills at most one of the two lists.
						if (DailyLogic.getIns().findDailyList(DailyLogic.getIns().getDailyList(), entity.getId())&&sort.equals("2")) {
							DailyLogic.getIns().getDailyList().add(entity);
						}
						if (DailyLogic.getIns().findDailyList(DailyLogic.getIns().getDailyList_director(), entity.getId())&&sort.equals("1")) {
							DailyLogic.getIns().getDailyList_director().add(entity);
						}
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseDailyList_zg=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Reads three arrays of related users: items into DailyLogic's user list, fur_items into its
	 * caiwu list, and aur_items into ApplyLogic's user list. Each entry keeps only an id and
	 * usr_name. It then writes a role through the manager: "1" if any array has entries, "2" if
	 * all three are empty. The lists are appended without a duplicate check.
	 */
	private static boolean parseDailyRelation(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseDailyRelation=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				UserInfo info;
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray arr = data.optJSONArray("items");
					JSONObject item;
					for (int i = 0; i < arr.length(); i++) {
						info = new UserInfo();
						item = arr.optJSONObject(i);
						info.setId(item.optString("dsr_staff_user_id"));
						info.setName(item.optString("usr_name"));
						DailyLogic.getIns().getUserList().add(info);
					}
					// The arrays are read one after another. If fur_items or aur_items is missing,
					// its loop throws after earlier entries were already appended, and the role
					// update below is skipped.
					JSONArray arr2 = data.optJSONArray("fur_items");
					for (int i = 0; i < arr2.length(); i++) {
						info = new UserInfo();
						item = arr2.optJSONObject(i);
						info.setId(item.optString("fur_staff_user_id"));
						info.setName(item.optString("usr_name"));
						DailyLogic.getIns().getCaiwuList().add(info);
					}
					JSONArray arr3 = data.optJSONArray("aur_items");
					for (int i = 0; i < arr3.length(); i++) {
						info = new UserInfo();
						item = arr3.optJSONObject(i);
						info.setId(item.optString("aur_staff_user_id"));
						info.setName(item.optString("usr_name"));
						ApplyLogic.getIns().getUserList().add(info);
					}
					// Example: items with 0 entries, fur_items with 2 and aur_items with 0 give
					// false, true, false, so role "1" is stored. Only three empty arrays lead to
					// "2".
					if (arr.length()>0||arr2.length()>0||arr3.length()>0) {
						manager.updateUserInfoRole("1");
					}else {
						manager.updateUserInfoRole("2");
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseDailyRelation=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Parses one staff member's monthly daily statistics into DailySearchResultEntity2 rows
	 * appended to DailyLogic's resultList2, after storing dcs_month as the month. Per-position and
	 * per-work-type totals come from numbered keys, and how many are read depends on the locally
	 * stored position and work type lists. The list is then padded with blank entries.
	 */
	private static boolean parseDailyStatByGr(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseDailyStatByGr=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray arr = data.optJSONArray("items");
					JSONObject item;
					DailySearchResultEntity2 info;
					// optInt yields 0 when the month is missing or not numeric.
					DailyLogic.getIns().setMonth(data.optInt("dcs_month"));
					LogUtil.i(DailyLogic.getIns().getMonth()+"=month=");
					for (int i = 0; i < arr.length(); i++) {
						item = arr.optJSONObject(i);
						info = new DailySearchResultEntity2();
						info.setDcs_weekdays(item.optString("dcs_weekdays"));
						info.setDcs_score_total(item.optString("dcs_score_total"));
						info.setDayScoreAverage(item.optString("dayScoreAverage"));
						info.setNumberScoreAverage(item.optString("numberScoreAverage"));
						info.setDcs_object_different_total(item.optString("dcs_object_total"));
						info.setDcs_object_total(item.optString("dcs_object_different_total"));
						info.setDayObjectAverage(item.optString("dayObjectAverage"));
						info.setDcs_department_different_total(item.optString("dcs_department_different_total"));
						info.setDcs_customer_total(item.optString("dcs_customer_total"));
						info.setDcs_customer_different_total(item.optString("dcs_customer_different_total"));
						info.setDayCustomerAverage(item.optString("dayCustomerAverage"));
						// The position count comes from SQLite for the current business. The same
						// query runs again on every pass of the loop below, so the count follows
						// whatever the table holds at that moment.
						info.setPosLength(manager.getPositionList(userInfo.getBusinessId()).size());
						for (int j = 0; j < manager.getPositionList(userInfo.getBusinessId()).size(); j++) {
							// Keys are numbered from 1 while slots are numbered from 0. With three
							// stored positions, slot 0 reads dcs_position_total1, slot 1 reads
							// dcs_position_total2 and slot 2 reads dcs_position_total3. A key the
							// reply lacks becomes an empty string.
							info.setPos(j, item.optString("dcs_position_total"+(j+1)));
						}
						info.setWorktypeLength(manager.getWorkTypeList(userInfo.getBusinessId()).size());
						LogUtil.i("////////worktype_size:"+manager.getWorkTypeList(userInfo.getBusinessId()).size());
						// Work type totals use the same numbering, j+1 in the key for slot j, with
						// the count read from the stored work type list.
						for (int j = 0; j < manager.getWorkTypeList(userInfo.getBusinessId()).size(); j++) {
							info.setWorktype(j, item.optString("dcs_worktype_total"+(j+1)));
						}
						DailyLogic.getIns().getResultList2().add(info);
					}
					//个人日报统计不足3个数据则补齐
					if (arr.length() == 0) {
						// Padding depends on the number of items in this reply, not on the list
						// size. 0 items add three blanks, 1 adds two, 2 adds one, and 3 or more
						// add none, so a reply of up to three items always contributes exactly
						// three entries.
						DailyLogic.getIns().getResultList2().add(new DailySearchResultEntity2());
						DailyLogic.getIns().getResultList2().add(new DailySearchResultEntity2());
						DailyLogic.getIns().getResultList2().add(new DailySearchResultEntity2());
					}
					if (arr.length() == 1) {
						DailyLogic.getIns().getResultList2().add(new DailySearchResultEntity2());
						DailyLogic.getIns().getResultList2().add(new DailySearchResultEntity2());
					}
					if (arr.length() == 2) {
						DailyLogic.getIns().getResultList2().add(new DailySearchResultEntity2());
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseDailyStatByGr=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Counterpart of the Gr handler. Each item becomes a DailySearchResultEntity2 holding score,
	 * object and customer totals plus dcs_user_id, appended to getResultZgList with no duplicate
	 * check, no per-position columns and no padding. The month is stored in DailyLogic the same
	 * way.
	 */
	private static boolean parseDailyStatByZg(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseDailyStatByZg=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray arr = data.optJSONArray("items");
					JSONObject item;
					DailySearchResultEntity2 info;
					DailyLogic.getIns().setMonth(data.optInt("dcs_month"));
					LogUtil.i(DailyLogic.getIns().getMonth()+"=month=");
					for (int i = 0; i < arr.length(); i++) {
						item = arr.optJSONObject(i);
						info = new DailySearchResultEntity2();
						info.setDcs_score_total(item.optString("dcs_score_total"));
						info.setDcs_object_different_total(item.optString("dcs_object_different_total"));
						info.setDcs_object_total(item.optString("dcs_object_total"));
						info.setDcs_customer_total(item.optString("dcs_customer_total"));
						info.setDcs_customer_different_total(item.optString("dcs_customer_different_total"));
						info.setUserId(item.optString("dcs_user_id"));
						DailyLogic.getIns().getResultZgList().add(info);
						
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseDailyStatByZg=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Builds two ranking lists from one reply. items fill DailyLogic's qin list from the laborious
	 * score, and attence_items fill its kao list from dcs_score_total plus the month. In both, the
	 * rank label comes from the item's position in the array, so the reply's order is the ranking.
	 */
	private static boolean parseDailyQinlao(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseDailyQinlao=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					JSONObject item;
					QinlaoEntity info;
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						info = new QinlaoEntity();
						info.setId(item.optString("dcs_user_id"));
						info.setName(item.optString("usr_name"));
						// The score is shown with 分 appended, so a laborious value of 85 becomes
						// "85分"; a missing value leaves just "分".
						info.setNum(item.optString("laborious")+"分");
						// Rank is index plus one, so index 0 gives "第1名" and index 4 gives "第5名".
						// An entry skipped by findQin still uses up its number, so later labels
						// are not shifted by the skip.
						info.setRanking("第"+(i+1)+"名");
						if (DailyLogic.getIns().findQin(DailyLogic.getIns().getQinList(), info.getId())) {
							DailyLogic.getIns().getQinList().add(info);
						}
					}
					// If attence_items is missing, the loop below throws after the qin list was
					// filled, so the method returns false with only the first list updated.
					JSONArray items2 = data.optJSONArray("attence_items");
					for (int i = 0; i < items2.length(); i++) {
						item = items2.optJSONObject(i);
						info = new QinlaoEntity();
						info.setId(item.optString("dcs_user_id"));
						info.setName(item.optString("usr_name"));
						info.setNum(item.optString("dcs_score_total")+"分");
						info.setMonth(data.optString("dcs_month"));
						info.setRanking("第"+(i+1)+"名");
						if (DailyLogic.getIns().findQin(DailyLogic.getIns().getKaoList(), info.getId())) {
							DailyLogic.getIns().getKaoList().add(info);
						}
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseDailyQinlao=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Collects customers from the department's reports as ContactsEntity objects (department,
	 * position, name, business object) and appends them to DailyLogic's customer list. There is no
	 * duplicate check, so parsing the same reply twice doubles the entries.
	 */
	private static boolean parseDailyGroupCustomerByDirector(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseDailyGroupCustomerByDirector=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					JSONObject item;
					ContactsEntity info;
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						info = new ContactsEntity();
						info.setDepId(item.optString("day_department_id"));
						info.setPosId(item.optString("day_position_id"));
						info.setName(item.optString("day_customer_name"));
						info.setBusObjId(item.optString("day_business_object_id"));
						DailyLogic.getIns().getCustomerList().add(info);
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseDailyGroupCustomerByDirector=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Parses daily reports into DailyEntity objects mapped from the same day_ keys as
	 * parseDailyList_zg. Each one is appended to DailyLogic's getDailyList2 when findDaily2
	 * returns true. No sort argument applies here.
	 */
	private static boolean parseDailyListCustomerByDirector(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseDailyListCustomerByDirector=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					DailyEntity entity;
					JSONObject item;
					for (int i = 0; i < items.length(); i++) {
						entity = new DailyEntity();
						item = items.optJSONObject(i);
						entity.setId(item.optString("day_id"));
						entity.setUserId(item.optString("day_user_id"));
						entity.setWeekId(item.optString("day_weekly_id"));
						entity.setJihuaContent(item.optString("wey_content"));
						// As in the other daily list, any day_is_read value except "0" marks the
						// entry read.
						entity.setRead(!item.optString("day_is_read").equals("0"));
						entity.setDirectorName(item.optString("directorName"));
						entity.setObj(item.optString("day_business_object_id"));
						entity.setFellow(item.optString("day_fellow_name"));
						entity.setDepId(item.optString("day_department_id"));
						entity.setPosId(item.optString("day_position_id"));
						entity.setCustomerName(item.optString("day_customer_name"));
						entity.setBrandId(item.optString("day_brand_id"));
						entity.setBrand_largeId(item.optString("day_brand_large_id"));
						entity.setBrand_smallId(item.optString("day_brand_small_id"));
						entity.setWorkTypeId(item.optString("day_work_type_id"));
						entity.setWorkDetailId(item.optString("day_work_detail_id"));
						entity.setScore(item.optString("day_score"));
						entity.setReality(item.optString("day_reality"));
						entity.setAdvice(item.optString("day_advice"));
						entity.setPass(item.optString("day_is_pass").equals("1"));
						entity.setDateTime(item.optString("day_date_time"));
						entity.setShowTime(item.optString("showTime"));
						entity.setWeek(item.optString("week"));
						entity.setReplyTime(item.optString("day_reply_time"));
						entity.setTotalPage(data.optInt("totalPage"));
						entity.setDay_work_time(item.optString("day_work_time"));
						entity.setDay_address_user_id(item.optString("day_address_user_id"));
						entity.setDay_first_ratio_id(item.optString("day_first_ratio_id"));
						entity.setDay_second_ratio_id(item.optString("day_second_ratio_id"));
						entity.setDay_third_ratio_id(item.optString("day_third_ratio_id"));
						entity.setDay_fourth_ratio_id(item.optString("day_fourth_ratio_id"));
						entity.setDay_fifth_ratio_id(item.optString("day_fifth_ratio_id"));
						entity.setDay_second_ratio_value(item.optInt("day_second_ratio_value"));
						entity.setDay_fifth_ratio_value(item.optInt("day_fifth_ratio_value"));
						if (DailyLogic.getIns().findDaily2(DailyLogic.getIns().getDailyList2(),entity.getId())) {
							DailyLogic.getIns().getDailyList2().add(entity);
						}
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseDailyListCustomerByDirector=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	//例行费用查询
	private static boolean parseAccountListGr(String result){
		// Parses a page of fot_ expense records into AccountEntity objects appended to
		// AccountLogic's account list through findList. Each record carries finance and brand
		// category ids, amount and remark, the staff, director and admin names, address ids, both
		// approval flags and both comments.
		boolean isReqResult = false;
		LogUtil.i("=parseAccountListGr=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					JSONObject item;
					AccountEntity entity;
					for (int i = 0; i < items.length(); i++) {
						entity = new AccountEntity();
						item = items.optJSONObject(i);
						// totalPage sits in the data block, not in the item, so every entity from
						// one page gets the same value.
						entity.setTotalPage(data.optInt("totalPage"));
						entity.setId(item.optString("fot_id"));
						entity.setAddTime(item.optString("fot_date_time"));
						entity.setShowTime (item.optString("showTime"));
						entity.setFinanceLarge(item.optString("fot_finance_large_id"));
						entity.setFinanceSmall(item.optString("fot_finance_small_id"));
						entity.setBrand(item.optString("fot_brand_id"));
						entity.setBrandBig(item.optString("fot_brand_large_id"));
						entity.setBrandSmall(item.optString("fot_brand_small_id"));
						entity.setMoney(item.optString("fot_money"));
						entity.setRemark(item.optString("fot_reality"));
						entity.setStaffName(item.optString("staffName"));
						entity.setZhuguan(item.optString("directorName"));
						entity.setAdmin(item.optString("adminName"));
						entity.setBusObjId(item.optString("fot_business_object_id"));
						entity.setDepId(item.optString("fot_department_id"));
						entity.setPosId(item.optString("fot_position_id"));
						entity.setAddrCustomerId(item.optString("fot_address_customer_id"));
						entity.setAddrBusId(item.optString("fot_address_business_id"));
						entity.setAddrUserId(item.optString("fot_address_user_id"));
						// Both approval flags are stored as raw strings; comparing them is left to
						// the code that reads AccountEntity.
						entity.setIsPass_admin(item.optString("fot_admin_is_pass"));
						entity.setIsPass_zg(item.optString("fot_director_is_pass"));
						entity.setInitials(item.optString("initials"));
						entity.setComment(item.optString("fot_advice"));
						entity.setCommentByAdmin(item.optString("fot_admin_advice"));
						if (AccountLogic.getIns().findList(AccountLogic.getIns().getAccountList(),entity.getId())) {
							AccountLogic.getIns().getAccountList().add(entity);
						}
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseAccountListGr=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	//例行费用查询（主管）
	private static boolean parseAccountListZg(String result){
		// The field mapping is the same as in parseAccountListGr; only the target differs. Entries
		// go to getAccountList_zg, checked with the same findList helper against that list.
		boolean isReqResult = false;
		LogUtil.i("=parseAccountListZg=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					JSONObject item;
					AccountEntity entity;
					for (int i = 0; i < items.length(); i++) {
						entity = new AccountEntity();
						item = items.optJSONObject(i);
						entity.setTotalPage(data.optInt("totalPage"));
						entity.setId(item.optString("fot_id"));
						entity.setAddTime(item.optString("fot_date_time"));
						entity.setShowTime(item.optString("showTime"));
						entity.setFinanceLarge(item.optString("fot_finance_large_id"));
						entity.setFinanceSmall(item.optString("fot_finance_small_id"));
						entity.setBrand(item.optString("fot_brand_id"));
						entity.setBrandBig(item.optString("fot_brand_large_id"));
						entity.setBrandSmall(item.optString("fot_brand_small_id"));
						entity.setMoney(item.optString("fot_money"));
						entity.setRemark(item.optString("fot_reality"));
						entity.setStaffName(item.optString("staffName"));
						entity.setZhuguan(item.optString("directorName"));
						entity.setAdmin(item.optString("adminName"));
						entity.setBusObjId(item.optString("fot_business_object_id"));
						entity.setDepId(item.optString("fot_department_id"));
						entity.setPosId(item.optString("fot_position_id"));
						entity.setAddrCustomerId(item.optString("fot_address_customer_id"));
						entity.setAddrBusId(item.optString("fot_address_business_id"));
						entity.setAddrUserId(item.optString("fot_address_user_id"));
						entity.setIsPass_admin(item.optString("fot_admin_is_pass"));
						entity.setIsPass_zg(item.optString("fot_director_is_pass"));
						entity.setInitials(item.optString("initials"));
						entity.setComment(item.optString("fot_advice"));
						entity.setCommentByAdmin(item.optString("fot_admin_advice"));
						if (AccountLogic.getIns().findList(AccountLogic.getIns().getAccountList_zg(), entity.getId())) {
							AccountLogic.getIns().getAccountList_zg().add(entity);
						}
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseAccountListZg=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	//查询达人列表
	private static boolean parseAccountDanList(String result){
		// Parses fer_ records into AccountEntity objects for the dan list. These reuse the account
		// entity but fill quota, unit price, total price and customer name, with only an admin
		// approval flag and admin comment. Finance category, money and director fields therefore
		// stay unset.
		boolean isReqResult = false;
		LogUtil.i("=parseAccountDanList=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					JSONObject item;
					AccountEntity entity;
					for (int i = 0; i < items.length(); i++) {
						entity = new AccountEntity();
						item = items.optJSONObject(i);
						entity.setTotalPage(data.optInt("totalPage"));
						entity.setId(item.optString("fer_id"));
						entity.setAdmin(item.optString("adminName"));
						entity.setAddrBusId(item.optString("fer_address_business_id"));
						entity.setAddrUserId(item.optString("fer_address_user_id"));
						entity.setAddrCustomerId(item.optString("fer_address_customer_id"));
						entity.setBusObjId(item.optString("fer_business_object_id"));
						entity.setDepId(item.optString("fer_department_id"));
						entity.setPosId(item.optString("fer_position_id"));
						entity.setCustomerName(item.optString("fer_customer_name"));
						entity.setInitials(item.optString("initials"));
						entity.setBrand(item.optString("fer_brand_id"));
						entity.setBrandBig(item.optString("fer_brand_large_id"));
						entity.setBrandSmall(item.optString("fer_brand_small_id"));
						entity.setQuota(item.optString("fer_quota"));
						entity.setUnitPrice(item.optString("fer_unit_price"));
						entity.setTotalPrice(item.optString("fer_total_price"));
						entity.setRemark(item.optString("fer_reality"));
						entity.setIsPass_admin(item.optString("fer_admin_is_pass"));
						entity.setAddTime(item.optString("fer_date_time"));
						entity.setShowTime(item.optString("showTime"));
						entity.setCommentByAdmin(item.optString("fer_admin_advice"));
						if (AccountLogic.getIns().findList(AccountLogic.getIns().getDanList(), entity.getId())) {
							AccountLogic.getIns().getDanList().add(entity);
						}
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseAccountDanList=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Collects customer names from expense records (fot_customer_name with its object, department
	 * and position ids) into AccountLogic's searchList1, appended without a duplicate check.
	 */
	private static boolean parseAccountGroupCustomerName(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseAccountGroupCustomerName=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					JSONObject item;
					ContactsEntity entity;
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						entity = new ContactsEntity();
						entity.setBusObjId(item.optString("fot_business_object_id"));
						entity.setDepId(item.optString("fot_department_id"));
						entity.setPosId(item.optString("fot_position_id"));
						entity.setName(item.optString("fot_customer_name"));
						AccountLogic.getIns().getSearchList1().add(entity);
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;

			} catch (Exception e) {
				LogUtil.i("=parseAccountGroupCustomerName=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Parses fot_ expense records for a customer search into getSearchList2, using findSearchList2
	 * as its guard. Apart from the address fields, the mapping follows the routine expense lists.
	 */
	private static boolean parseAccountCustomerList(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseAccountCustomerList=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					JSONObject item;
					AccountEntity entity;
					for (int i = 0; i < items.length(); i++) {
						entity = new AccountEntity();
						item = items.optJSONObject(i);
						entity.setTotalPage(data.optInt("totalPage"));
						entity.setId(item.optString("fot_id"));
						entity.setAddTime(item.optString("fot_date_time"));
						entity.setShowTime(item.optString("showTime"));
						entity.setFinanceLarge(item.optString("fot_finance_large_id"));
						entity.setFinanceSmall(item.optString("fot_finance_small_id"));
						entity.setBrand(item.optString("fot_brand_id"));
						entity.setBrandBig(item.optString("fot_brand_large_id"));
						entity.setBrandSmall(item.optString("fot_brand_small_id"));
						entity.setMoney(item.optString("fot_money"));
						entity.setRemark(item.optString("fot_reality"));
						entity.setStaffName(item.optString("staffName"));
						entity.setZhuguan(item.optString("directorName"));
						entity.setAdmin(item.optString("adminName"));
						entity.setBusObjId(item.optString("fot_business_object_id"));
						entity.setDepId(item.optString("fot_department_id"));
						entity.setPosId(item.optString("fot_position_id"));
						entity.setAddrBusId(item.optString("fot_address_business_id"));
						entity.setAddrUserId(item.optString("fot_address_user_id"));
						entity.setIsPass_admin(item.optString("fot_admin_is_pass"));
						entity.setIsPass_zg(item.optString("fot_director_is_pass"));
						entity.setInitials(item.optString("initials"));
						entity.setComment(item.optString("fot_advice"));
						entity.setCommentByAdmin(item.optString("fot_admin_advice"));
						if (AccountLogic.getIns().findSearchList2(AccountLogic.getIns().getSearchList2(), entity.getId())) {
							AccountLogic.getIns().getSearchList2().add(entity);
						}
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseAccountCustomerList=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	//财务费用新增联系人
	private static boolean parseAccountContactsList(String result){
		// Parses acr_ contact records into AccountLogic's contacts list without a duplicate check.
		// Each contact holds its business object and bot_name, department, position, work address,
		// phones and initials, and totalPage is copied onto each one.
		boolean isReqResult = false;
		LogUtil.i("=parseAccontContactsList=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					JSONObject item;
					ContactsEntity entity;
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						entity = new ContactsEntity();
						entity.setId(item.optString("acr_id"));
						entity.setBusObjId(item.optString("acr_business_object_id"));
						entity.setDepId(item.optString("acr_department_id"));
						entity.setPosId(item.optString("acr_position_id"));
						entity.setName(item.optString("acr_name"));
						entity.setInitials(item.optString("acr_initials"));
						entity.setBusObjName(item.optString("bot_name"));
						entity.setAddr(item.optString("acr_work_address"));
						entity.setTel(item.optString("acr_telephone"));
						entity.setMobile(item.optString("acr_mobile"));
						entity.setTotalPage(data.optInt("totalPage"));

						AccountLogic.getIns().getContactsList().add(entity);
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseAccontContactsList=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	//个人通讯录
	private static boolean parseContacts(String result) {
		// Parses the personal address book (aur_ keys) into ContactsEntity objects, including
		// identity card, birthday, home address, remark and group id. Each is appended to
		// ContactsLogic's contacts list when findContactsList returns true.
		boolean isReqResult = false;
		LogUtil.i("=parseContacts=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					// data and items are read in one chain, so a reply without a data block throws
					// here and counts as failed.
					JSONArray items = obj.optJSONObject("data").optJSONArray("items");
					JSONObject item;
					ContactsEntity entity;
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						entity = new ContactsEntity();
						// Alternates a flag by position in this reply. Index 0 gives (0+1)%2 = 1,
						// so false; index 1 gives 0, so true. The index restarts at 0 for each
						// reply, so every page begins with false.
						entity.setView2((i+1)%2 ==1 ?false:true);
						entity.setId(item.optString("aur_id"));
						entity.setBusObjId(item.optString("aur_business_object_id"));
						entity.setBusObjName(item.optString("bot_name"));
						entity.setDepId(item.optString("aur_department_id"));
						entity.setPosId(item.optString("aur_position_id"));
						entity.setName(item.optString("aur_name"));
						entity.setAddr(item.optString("aur_work_address"));
						entity.setMobile(item.optString("aur_mobile"));
						entity.setTel(item.optString("aur_telephone"));
						entity.setEmail(item.optString("aur_email"));
						entity.setInitial(item.optString("aur_initial"));
						entity.setInitials(item.optString("aur_initials"));
						entity.setCard(item.optString("aur_identity_card"));
						entity.setBirth(item.optString("aur_birthday"));
						entity.setHomeAddr(item.optString("aur_home_address"));
						entity.setRemark(item.optString("aur_remark"));
						entity.setGroupId(item.optString("aur_address_group_id"));
						if (ContactsLogic.getIns().findContactsList(ContactsLogic.getIns().getContactsList(), entity.getId())) {
							ContactsLogic.getIns().getContactsList().add(entity);
						}
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseContacts=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	//公司通讯录
	private static boolean parseContacts_gs(String result) {
		// Counterpart using abs_ keys, with the same alternating flag. It sets no card, birthday,
		// home address, remark or group fields, and appends to getContactsList_gs through the same
		// findContactsList guard.
		boolean isReqResult = false;
		LogUtil.i("=parseContacts_gs=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONArray items = obj.optJSONObject("data").optJSONArray("items");
					JSONObject item;
					ContactsEntity entity;
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						entity = new ContactsEntity();
						entity.setView2((i+1)%2 ==1 ?false:true);
						entity.setId(item.optString("abs_id"));
						entity.setPosId(item.optString("abs_position_id"));
						entity.setDepId(item.optString("abs_department_id"));
						entity.setBusObjId(item.optString("abs_business_object_id"));
						entity.setBusObjName(item.optString("bot_name"));
						entity.setName(item.optString("abs_name"));
						entity.setAddr(item.optString("abs_work_address"));
						entity.setEmail(item.optString("abs_email"));
						entity.setMobile(item.optString("abs_mobile"));
						entity.setTel(item.optString("abs_telephone"));
						entity.setInitial(item.optString("abs_initial"));
						entity.setInitials(item.optString("abs_initials"));
						if (ContactsLogic.getIns().findContactsList(ContactsLogic.getIns().getContactsList_gs(), entity.getId())) {
							ContactsLogic.getIns().getContactsList_gs().add(entity);
						}
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseContacts_gs=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	//个人共享通讯录
	private static boolean parseContacts_gx(String result) {
		// Variant using acr_ keys with the full personal field set, including group id and remark.
		// Entries are appended to getContactsList_gx through findContactsList.
		boolean isReqResult = false;
		LogUtil.i("=parseContacts_gx=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONArray items = obj.optJSONObject("data").optJSONArray("items");
					JSONObject item;
					ContactsEntity entity;
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						entity = new ContactsEntity();
						entity.setView2((i+1)%2 ==1 ?false:true);
						entity.setId(item.optString("acr_id"));
						entity.setBusObjId(item.optString("acr_business_object_id"));
						entity.setBusObjName(item.optString("bot_name"));
						entity.setDepId(item.optString("acr_department_id"));
						entity.setPosId(item.optString("acr_position_id"));
						entity.setName(item.optString("acr_name"));
						entity.setMobile(item.optString("acr_mobile"));
						entity.setTel(item.optString("acr_telephone"));
						entity.setEmail(item.optString("acr_email"));
						entity.setAddr(item.optString("acr_work_address"));
						entity.setCard(item.optString("acr_identity_card"));
						entity.setBirth(item.optString("acr_birthday"));
						entity.setHomeAddr(item.optString("acr_home_address"));
						entity.setGroupId(item.optString("acr_address_group_id"));
						entity.setRemark(item.optString("acr_remark"));
						entity.setInitial(item.optString("acr_initial"));
						entity.setInitials(item.optString("acr_initials"));
						if (ContactsLogic.getIns().findContactsList(ContactsLogic.getIns().getContactsList_gx(), entity.getId())) {
							ContactsLogic.getIns().getContactsList_gx().add(entity);
						}
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseContacts_gx=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Parses address groups (agp_id, agp_name) into GroupInfo objects. Sort "1" adds them to
	 * getGroupList and sort "2" to getGxGroupList, each guarded by findGroupList on that list.
	 * Other sort values read the reply, store nothing and still return true.
	 */
	private static boolean parseGroupList(String result,String sort){
		boolean isReqResult = false;
		LogUtil.i("=parseGroupList=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONArray items = obj.optJSONObject("data").optJSONArray("items");
					GroupInfo entity;
					JSONObject item;
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						entity = new GroupInfo();
						entity.setId(item.optString("agp_id"));
						entity.setName(item.optString("agp_name"));
						if (sort.equals("1")) {
							if (ContactsLogic.getIns().findGroupList(ContactsLogic.getIns().getGroupList(), entity.getId())) {
								ContactsLogic.getIns().getGroupList().add(entity);
							}
						}else if(sort.equals("2")){
							if (ContactsLogic.getIns().findGroupList(ContactsLogic.getIns().getGxGroupList(), entity.getId())) {
								ContactsLogic.getIns().getGxGroupList().add(entity);
							}
						}
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseGroupList=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	//计划按周分组
	private static boolean parsePlanGroup(String result,String sort){
		// Parses weekly plan groups (monday and sunday dates, totalCount, dealAverage) into
		// PlanEntity objects and routes them by sort: "1" or "3" to getPlanList, "2" or "4" to
		// getPlanList2, "5" to getPlanList3 and "6" to getPlanList4. No duplicate check applies,
		// and any other sort value stores nothing.
		boolean isReqResult = false;
		LogUtil.i("=parsePlanGroup=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONArray items = obj.optJSONObject("data").optJSONArray("items");
					JSONObject item;
					PlanEntity entity;
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						entity = new PlanEntity();
						entity.setStartTime(item.optString("wey_monday_time"));
						entity.setEndTime(item.optString("wey_sunday_time"));
						entity.setNum(item.optString("totalCount"));
						entity.setDealAverage(item.optString("dealAverage"));
						// Weeks whose totalCount is the string "0" are dropped. A missing
						// totalCount yields an empty string, which is not "0", so such a week is
						// kept.
						if (!entity.getNum().equals("0")) {
							if (sort.equals("1")||sort.equals("3")) {
								PlanLogic.getIns().getPlanList().add(entity);
							}else if (sort.equals("2")||sort.equals("4")) {
								PlanLogic.getIns().getPlanList2().add(entity);
							}else if (sort.equals("5")) {
								PlanLogic.getIns().getPlanList3().add(entity);
							}else if (sort.equals("6")) {
								PlanLogic.getIns().getPlanList4().add(entity);
							}
						}
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parsePlanGroup=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Parses individual plan entries into PlanLogic's detail list without a duplicate check. Each
	 * entry holds the week id, linked day id, level, content, deal state, reply and modify times,
	 * and the week start.
	 */
	private static boolean parsePlanList(String result){
		boolean isReqResult = false;
		LogUtil.i("=parsePlanList=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONArray items = obj.optJSONObject("data").optJSONArray("items");
					JSONObject item;
					PlanEntity entity;
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						entity = new PlanEntity();
						entity.setId_week(item.optString("wey_id"));
						entity.setId_day(item.optString("wey_day_id"));
						entity.setLevel(item.optString("wey_level"));
						entity.setContent(item.optString("wey_content"));
						entity.setIsDeal(item.optString("wey_is_deal"));
						entity.setDirectorReplyTime(item.optString("wey_director_reply_time"));
						entity.setStartTime(item.optString("wey_monday_time"));
						entity.setModifyTime(item.optString("wey_modify_time"));
						PlanLogic.getIns().getDetailList().add(entity);
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parsePlanList=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Collects the plans in this reply, keeping only wey_id and wey_content, into PlanLogic's
	 * no-bind list through findNoBindList.
	 */
	private static boolean parsePlanNoBind(String result){
		boolean isReqResult = false;
		LogUtil.i("=parsePlanNoBind=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONArray items = obj.optJSONObject("data").optJSONArray("items");
					JSONObject item;
					PlanNoBindEntity entity;
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						entity = new PlanNoBindEntity();
						entity.setId(item.optString("wey_id"));
						entity.setContent(item.optString("wey_content"));
						if (PlanLogic.getIns().findNoBindList(PlanLogic.getIns().getNoBindList(), entity.getId())) {
							PlanLogic.getIns().getNoBindList().add(entity);
						}
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parsePlanNoBind=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Reads a single daily report. data is the report itself rather than an items array, and the
	 * resulting DailyEntity replaces PlanLogic's current daily entity. User id, week label, total
	 * page, work time and read state are not set here, so those fields keep the entity's defaults.
	 */
	private static boolean parsePlanToDaily(String result){
		boolean isReqResult = false;
		LogUtil.i("=parsePlanToDaily=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					// A missing data block makes item null, so the first optString throws; no
					// entity is stored and false is returned.
					JSONObject item = obj.optJSONObject("data");
					DailyEntity entity = new DailyEntity();
					entity.setId(item.optString("day_id"));
					entity.setObj(item.optString("day_business_object_id"));
					entity.setWeekId(item.optString("day_weekly_id"));
					entity.setFellow(item.optString("day_fellow_name"));
					entity.setDepId(item.optString("day_department_id"));
					entity.setPosId(item.optString("day_position_id"));
					entity.setCustomerName(item.optString("day_customer_name"));
					entity.setBrandId(item.optString("day_brand_id"));
					entity.setBrand_largeId(item.optString("day_brand_large_id"));
					entity.setBrand_smallId(item.optString("day_brand_small_id"));
					entity.setWorkTypeId(item.optString("day_work_type_id"));
					entity.setWorkDetailId(item.optString("day_work_detail_id"));
					entity.setScore(item.optString("day_score"));
					entity.setReality(item.optString("day_reality"));
					entity.setAdvice(item.optString("day_advice"));
					entity.setPass(item.optString("day_is_pass").equals("1"));
					entity.setDateTime(item.optString("day_date_time"));
					entity.setShowTime(item.optString("showTime"));
					entity.setReplyTime(item.optString("day_reply_time"));
					entity.setDirectorName(item.optString("directorName"));
					entity.setDay_address_user_id(item.optString("day_address_user_id"));
					entity.setDay_first_ratio_id(item.optString("day_first_ratio_id"));
					entity.setDay_second_ratio_id(item.optString("day_second_ratio_id"));
					entity.setDay_third_ratio_id(item.optString("day_third_ratio_id"));
					entity.setDay_fourth_ratio_id(item.optString("day_fourth_ratio_id"));
					entity.setDay_fifth_ratio_id(item.optString("day_fifth_ratio_id"));
					entity.setDay_fifth_ratio_value(item.optInt("day_fifth_ratio_value"));
					entity.setDay_second_ratio_value(item.optInt("day_second_ratio_value"));
					PlanLogic.getIns().setDailyEntity(entity);
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parsePlanToDaily=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	//申请类型列表
	private static boolean parseApplyTypeList(String result){
		// Parses application types (ate_id, ate_name) into ApplyLogic's type list, adding each one
		// only when findType returns true for its id.
		boolean isReqResult = false;
		LogUtil.i("=parseApplyTypeList=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONArray items = obj.optJSONObject("data").optJSONArray("items");
					ApplyTypeEntity info;
					JSONObject item;
					for (int i = 0; i < items.length(); i++) {
						info = new ApplyTypeEntity();
						item = items.optJSONObject(i);
						info.setId(item.optString("ate_id"));
						info.setTypeName(item.optString("ate_name"));
						if (ApplyLogic.getIns().findType(ApplyLogic.getIns().getTypeList(), info.getId())) {
							ApplyLogic.getIns().getTypeList().add(info);
						}
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseApplyTypeList=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Parses applications (apy_ keys plus director and staff names) into ApplyEntity objects. Sort
	 * "2" sends them to getApplyList; every other sort value sends them to getApplyList_staff.
	 * Each target list is checked with findList before adding, and totalPage is copied onto every
	 * entry.
	 */
	private static boolean parseApplyListByStaff(String result,String sort){
		boolean isReqResult = false;
		LogUtil.i("=parseApplyListByStaff=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					ApplyEntity info;
					JSONObject item;
					for (int i = 0; i < items.length(); i++) {
						info = new ApplyEntity();
						item = items.optJSONObject(i);
						info.setId(item.optString("apy_id"));
						info.setAddTime(item.optString("apy_create_time"));
						info.setReplyTime(item.optString("apy_reply_time"));
						info.setContent(item.optString("apy_content"));
						info.setState(item.optString("apy_is_deal"));
						info.setType(item.optString("apy_apply_type_id"));
						info.setDirectorName(item.optString("directorName"));
						info.setAdvice(item.optString("apy_advice"));
						info.setStaffName(item.optString("staffName"));
						// Read here requires is_read to equal "1", the opposite default from the
						// daily lists: a missing flag means unread.
						info.setRead(item.optString("is_read").equals("1"));
						info.setTotalPage(data.optInt("totalPage"));
						if (sort.equals("2")) {
							if (ApplyLogic.getIns().findList(ApplyLogic.getIns().getApplyList(), info.getId())) {
								ApplyLogic.getIns().getApplyList().add(info);
							}
						}else {
							if (ApplyLogic.getIns().findList(ApplyLogic.getIns().getApplyList_staff(), info.getId())) {
								ApplyLogic.getIns().getApplyList_staff().add(info);
							}
						}
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseApplyListByStaff=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	//查询车辆
	private static boolean parseCarList(String result){
		// Parses cars into CarInfo objects for CarLogic's car list via findCarList. Besides the
		// identity fields, each car carries wash reminder, annual survey, insurance, kilometre,
		// maintenance and break rule values with their warning fields. It also carries cbk_id and
		// the use start and expected end times.
		boolean isReqResult = false;
		LogUtil.i("=parseCarList=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					CarInfo info;
					JSONObject item;
					for (int i = 0; i < items.length(); i++) {
						info = new CarInfo();
						item = items.optJSONObject(i);
						info.setId(item.optString("car_id"));
						info.setUserId(item.optString("car_user_id"));
						info.setUserName(item.optString("usr_name"));
						info.setCarBrand(item.optString("car_brand"));
						info.setCarType(item.optString("car_motorcycle_type"));
						info.setCarHead(item.optString("car_head"));
						info.setCarNum(item.optString("car_plate_number"));
						info.setAddress(item.optString("car_address"));
						info.setCar_wash_remind(item.optString("car_wash_remind"));
						info.setCar_annual_survey_time(item.optString("car_annual_survey_time"));//年检时间
						info.setCar_annual_warning(item.optString("car_annual_warning"));//年检预警
						info.setCar_insurance_time(item.optString("car_insurance_time"));
						info.setCar_insurance_warning(item.optString("car_insurance_warning"));
						info.setCar_kilometre(item.optString("car_kilometre"));
						info.setCar_maintenance_kilometre(item.optString("car_maintenance_kilometre"));
						info.setCar_maintenance_warning(item.optString("car_maintenance_warning"));
						info.setCar_break_rule(item.optString("car_break_rule"));
						info.setCar_break_rule_warning(item.optString("car_break_rule_warning"));
						info.setCbk_id(item.optString("cbk_id"));
						info.setCar_use_start_time(item.optString("car_use_start_time"));
						info.setCar_use_end_expect_time(item.optString("car_use_end_expect_time"));
						if (CarLogic.getIns().findCarList(CarLogic.getIns().getCarList(),info.getId())) {
							CarLogic.getIns().getCarList().add(info);
						}
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseCarList=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Work addresses are kept as plain maps with the keys "id" and "address" rather than an
	 * entity. The duplicate check reads the "id" entry of the map just filled.
	 */
	private static boolean parseCarAddressList(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseCarAddressList=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				HashMap<String, String> map;
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONArray items = obj.optJSONObject("data").optJSONArray("items");
					JSONObject item;
					for (int i = 0; i < items.length(); i++) {
						map = new HashMap<String, String>();
						item = items.optJSONObject(i);
						map.put("id", item.optString("cas_id"));
						map.put("address", item.optString("cas_address"));
						if (CarLogic.getIns().findCarAddressList(CarLogic.getIns().getAddressList(), map.get("id"))) {
							CarLogic.getIns().getAddressList().add(map);
						}
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseCarAddressList=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Reads one car's detail. Insurance, maintenance and use reason fields go into a new CarInfo,
	 * and bespeak_items become its Yue list. That CarInfo then replaces CarLogic's current car; it
	 * holds only these detail fields, not the list fields set by parseCarList.
	 */
	private static boolean parseCarRead(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseCarRead=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					CarInfo info = new CarInfo();
					info.setCar_classno(data.optString("car_classno"));
					info.setCar_insurance_company(data.optString("car_insurance_company"));
					info.setCar_insurance_person(data.optString("car_insurance_person"));
					info.setCar_insurance_telephone(data.optString("car_insurance_telephone"));
					info.setCar_insurance_number(data.optString("car_insurance_number"));
					info.setCar_insurance_photo_url(data.optString("car_insurance_photo_url"));
					info.setCar_maintenance_company(data.optString("car_maintenance_company"));
					info.setCar_maintenance_address(data.optString("car_maintenance_address"));
					info.setCar_maintenance_person(data.optString("car_maintenance_person"));
					info.setCar_maintenance_telephone(data.optString("car_maintenance_telephone"));
					info.setCar_use_reason(data.optString("car_use_reason"));
					JSONArray list= data.optJSONArray("bespeak_items");
					List<Yue> yueList=new ArrayList<Yue>();
					for (int j = 0; j < list.length(); j++) {
						// getJSONObject throws when an element is not an object, unlike the
						// optJSONObject used elsewhere. The exception reaches the catch before
						// setCarInfo runs, so CarLogic keeps its previous car detail.
						JSONObject item=list.getJSONObject(j);
						Yue yue=new Yue();
						yue.setCbk_end_time(item.optString("cbk_end_time"));
						yue.setCbk_start_time(item.optString("cbk_start_time"));
						yue.setUsr_mobile(item.optString("usr_mobile"));
						yue.setUsr_name(item.optString("usr_name"));
						yue.setCbk_reason(item.optString("cbk_reason"));
						yueList.add(yue);
					}
					info.setYueList(yueList);
					CarLogic.getIns().setCarInfo(info);
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseCarRead=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Parses cbr_ records, with names from cpe_name and cct_name, into CarWeizhangInfo objects.
	 * Each one is appended to CarLogic's wei list through findCarWeiList, and totalPage is copied
	 * onto each.
	 */
	private static boolean parseCarWeiList(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseCarWeiList=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					JSONObject item;
					CarWeizhangInfo info;
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						info = new CarWeizhangInfo();
						info.setId(item.optString("cbr_id"));
						info.setCarId(item.optString("cbr_car_id"));
						info.setName(item.optString("usr_name"));
						info.setProvince(item.optString("cpe_name"));
						info.setCity(item.optString("cct_name"));
						info.setOfficer(item.optString("cbr_officer"));
						info.setAddress(item.optString("cbr_address"));
						info.setContent(item.optString("cbr_content"));
						info.setScore(item.optString("cbr_score"));
						info.setMoney(item.optString("cbr_money"));
						info.setCode(item.optString("cbr_code"));
						info.setTime(item.optString("cbr_occur_time"));
						info.setTotalPage(data.optInt("totalPage"));
						if (CarLogic.getIns().findCarWeiList(CarLogic.getIns().getWeiList(), info.getId())) {
							CarLogic.getIns().getWeiList().add(info);
						}
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseCarWeiList=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Parses cue_ records (start and end times, kilometre, reason, address, user and abs_name)
	 * into CarUseInfo objects for CarLogic's use list through findCarUseList. The array length is
	 * read once, in the loop header.
	 */
	private static boolean parseCarUseList(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseCarUseList=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					JSONObject item;
					CarUseInfo info;
					for (int i = 0,size=items.length(); i < size; i++) {
						item = items.optJSONObject(i);
						info = new CarUseInfo();
						info.setId(item.optString("cue_id"));
						info.setCarId(item.optString("cue_car_id"));
						info.setStartTime(item.optString("cue_start_time"));
						info.setEndTime(item.optString("cue_end_time"));
						info.setUser(item.optString("usr_name"));
						info.setKm(item.optString("cue_kilometre"));
						info.setReason(item.optString("cue_reason"));
						info.setAddress(item.optString("cue_address"));
						info.setAbs_name(item.optString("abs_name"));
						info.setTotalPage(data.optInt("totalPage"));
						if (CarLogic.getIns().findCarUseList(CarLogic.getIns().getUseList(), info.getId())) {
							CarLogic.getIns().getUseList().add(info);
						}
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseCarUseList=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Unlike the other car lists, the wash list is replaced, not appended. A new list is built
	 * from this reply and set on CarLogic, so only the latest page is held. The total page count
	 * is stored on CarLogic once, from the data block.
	 */
	private static boolean parseCarListWash(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseCarListWash=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					JSONObject item;
					CarListWashEntity info;
					// Set before the loop. If an item throws, the page count is already updated
					// while the list keeps its previous contents.
					CarLogic.getIns().setCarlistWashTotalPage(data.optInt("totalPage"));
					List<CarListWashEntity> list=new ArrayList<CarListWashEntity>();
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						info = new CarListWashEntity();
						info.setCwh_id(item.optString("cwh_id"));
						info.setCwh_car_id(item.optString("cwh_car_id"));
						info.setCar_brand(item.optString("car_brand"));
						info.setCar_head(item.optString("car_head"));
						info.setCar_plate_number(item.optString("car_plate_number"));
						info.setUsr_name(item.optString("usr_name"));
						info.setCwh_wash_time(item.optString("cwh_wash_time"));
						list.add(info);
					}
					CarLogic.getIns().setCarListWashEntityList(list);
					
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseCarListWash=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Parses cbk_ records, with the user's name, into Yue objects appended to CarLogic's yue list
	 * through findCarYueList. The same Yue type also holds the bespeak_items read by parseCarRead.
	 */
	private static boolean parseCarYueList(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseCarYueList=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					JSONObject item;
					Yue info;
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						info = new Yue();
						info.setId(item.optString("cbk_id"));
						info.setCbk_start_time(item.optString("cbk_start_time"));
						info.setCbk_end_time(item.optString("cbk_end_time"));
						info.setCbk_reason(item.optString("cbk_reason"));
						info.setCarId(item.optString("cbk_car_id"));
						info.setUsr_name(item.optString("usr_name"));
						info.setTotalPage(data.optInt("totalPage"));
						if (CarLogic.getIns().findCarYueList(CarLogic.getIns().getYueList(), info.getId())) {
							CarLogic.getIns().getYueList().add(info);
						}
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseCarYueList=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Parses ume_ records (title, content, creation time and two address ids) into BirthInfo
	 * objects. Each is appended to MessageLogic's list when findList returns true.
	 */
	private static boolean parseMessageList(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseMessageList=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					JSONObject item;
					BirthInfo info;
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						info = new BirthInfo();
						info.setId(item.optString("ume_id"));
						info.setContent(item.optString("ume_content"));
						info.setGsId(item.optString("ume_address_business_id"));
						info.setKhId(item.optString("ume_address_user_id"));
						info.setTime(item.optString("ume_create_time"));
						info.setTitle(item.optString("ume_title"));
						info.setTotalPage(data.optInt("totalPage"));
						if (MessageLogic.getIns().findList(MessageLogic.getIns().getList(), info.getId())) {
							MessageLogic.getIns().getList().add(info);
						}
					}
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseMessageList=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	/**
	 * Stores the second-level ratio options. The current day_second_ratio_id and a fresh list of
	 * DailyRatioEntity objects (id, name, value and detail as strings) both replace what
	 * DataHandle held.
	 */
	private static boolean parseDailyRatioSecond(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseDailyRatioSecond=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					JSONObject item;
					// The selected id is stored before the items are read, so a reply without an
					// items array updates the id but not the list, and returns false.
					DataHandle.getIns().setDay_second_ratio_id(data.optString("day_second_ratio_id"));
					DailyRatioEntity info;
					List<DailyRatioEntity> list=new ArrayList<DailyRatioEntity>();
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						info=new DailyRatioEntity();
						info.setRao_id(item.optString("rao_id"));
						info.setRao_name(item.optString("rao_name"));
						info.setRao_value(item.optString("rao_value"));
						info.setRao_detail(item.optString("rao_detail"));
						list.add(info);
					}
					DataHandle.getIns().setDailyRatioSecondlist(list);
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseDailyRatioSecond=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Fifth-level twin of parseDailyRatioSecond, using the same item keys. The selected id comes
	 * from day_fifth_ratio_id, and the list is stored through setDailyRatioFifthlist.
	 */
	private static boolean parseDailyRatioFifth(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseDailyRatioFifth=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					JSONObject item;
					DataHandle.getIns().setDay_fifth_ratio_id(data.optString("day_fifth_ratio_id"));
					DailyRatioEntity info;
					List<DailyRatioEntity> list=new ArrayList<DailyRatioEntity>();
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						info=new DailyRatioEntity();
						info.setRao_id(item.optString("rao_id"));
						info.setRao_name(item.optString("rao_name"));
						info.setRao_value(item.optString("rao_value"));
						info.setRao_detail(item.optString("rao_detail"));
						list.add(info);
					}
					DataHandle.getIns().setDailyRatioFifthlist(list);
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseDailyRatioFifth=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Stores the customer ratio reply: the number field as a string, and a new list pairing each
	 * day_date_time with an integer rao_value. Both replace DataHandle's previous values.
	 */
	private static boolean parseNewUserRatio(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseNewUserRatio=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					JSONObject item;
					DataHandle.getIns().setRationumber(data.optString("number"));
					CustomerRatioEntity info;
					List<CustomerRatioEntity> list=new ArrayList<CustomerRatioEntity>();
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						info=new CustomerRatioEntity();
						info.setDay_date_time(item.optString("day_date_time"));
						// optInt turns a missing or non-numeric rao_value into 0. The second and
						// fifth ratio lists keep rao_value as a string instead.
						info.setRao_value(item.optInt("rao_value"));
						list.add(info);
					}
					DataHandle.getIns().setNewUserRatiolist(list);
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseNewUserRatio=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	
	/**
	 * Wraps the tte_id and tte_name entries in a new TimelistTypeBean and hands it to DataHandle,
	 * replacing the previous bean.
	 */
	private static boolean parseTimeListType(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseTimeListType=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONArray items = obj.optJSONObject("data").optJSONArray("items");
					JSONObject item;
					TimelistTypeBean timelistTypeBean=new TimelistTypeBean();
					TimelistTypeBean.ItemsBean info;
					List<TimelistTypeBean.ItemsBean> list=new ArrayList<TimelistTypeBean.ItemsBean>();
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						info=new TimelistTypeBean.ItemsBean();
						info.setTte_id(item.optString("tte_id"));
						info.setTte_name(item.optString("tte_name"));
						list.add(info);
					}
					timelistTypeBean.setItems(list);
					DataHandle.getIns().setTimelistTypeBean(timelistTypeBean);
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseTimeListType=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	/**
	 * Builds a TimeListByBean holding totalPage and one ItemsBean per tie_ record. Each record has
	 * dates, tie_length_overplus, content, and the director and creator advice, reply time and
	 * deal fields. The bean replaces DataHandle's staff bean.
	 */
	private static boolean parseTimeListBystaff(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseTimeListBystaff=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data=obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					JSONObject item;
					TimeListByBean timelistTypeBean=new TimeListByBean();
					timelistTypeBean.setTotalPage(data.optInt("totalPage"));
					TimeListByBean.ItemsBean info;
					List<TimeListByBean.ItemsBean> list=new ArrayList<TimeListByBean.ItemsBean>();
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						info=new TimeListByBean.ItemsBean();
						info.setTie_id(item.optString("tie_id"));
						info.setTte_name(item.optString("tte_name"));
						info.setTie_start_date(item.optString("tie_start_date"));
						info.setTie_end_date(item.optString("tie_end_date"));
						info.setTie_length_overplus(item.optString("tie_length_overplus"));
						info.setTie_content(item.optString("tie_content"));
						info.setTie_create_time(item.optString("tie_create_time"));
						info.setTie_director_name(item.optString("tie_director_name"));
						info.setTie_creator_name(item.optString("tie_creator_name"));
						info.setTie_director_advice(item.optString("tie_director_advice"));
						info.setTie_director_reply_time(item.optString("tie_director_reply_time"));
						info.setTie_director_deal(item.optString("tie_director_deal"));
						info.setTie_creator_advice(item.optString("tie_creator_advice"));
						info.setTie_creator_reply_time(item.optString("tie_creator_reply_time"));
						info.setTie_creator_deal(item.optString("tie_creator_deal"));
						list.add(info);
					}
					timelistTypeBean.setItems(list);
					DataHandle.getIns().setTimeListByBeanstaff(timelistTypeBean);
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseTimeListBystaff=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	/**
	 * Twin of parseTimeListBystaff with the same item fields plus tie_staff_name. The result is
	 * stored as DataHandle's director bean, kept separate from the staff bean so neither reply
	 * overwrites the other.
	 */
	private static boolean parseTimeListBydirector(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseTimeListBydirector=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data=obj.optJSONObject("data");
					JSONArray items = data.optJSONArray("items");
					JSONObject item;
					TimeListByBean timelistTypeBean=new TimeListByBean();
					timelistTypeBean.setTotalPage(data.optInt("totalPage"));
					TimeListByBean.ItemsBean info;
					List<TimeListByBean.ItemsBean> list=new ArrayList<TimeListByBean.ItemsBean>();
					for (int i = 0; i < items.length(); i++) {
						item = items.optJSONObject(i);
						info=new TimeListByBean.ItemsBean();
						info.setTie_id(item.optString("tie_id"));
						info.setTie_staff_name(item.optString("tie_staff_name"));
						info.setTte_name(item.optString("tte_name"));
						info.setTie_start_date(item.optString("tie_start_date"));
						info.setTie_end_date(item.optString("tie_end_date"));
						info.setTie_length_overplus(item.optString("tie_length_overplus"));
						info.setTie_content(item.optString("tie_content"));
						info.setTie_create_time(item.optString("tie_create_time"));
						info.setTie_director_name(item.optString("tie_director_name"));
						info.setTie_creator_name(item.optString("tie_creator_name"));
						info.setTie_director_advice(item.optString("tie_director_advice"));
						info.setTie_director_reply_time(item.optString("tie_director_reply_time"));
						info.setTie_director_deal(item.optString("tie_director_deal"));
						info.setTie_creator_advice(item.optString("tie_creator_advice"));
						info.setTie_creator_reply_time(item.optString("tie_creator_reply_time"));
						info.setTie_creator_deal(item.optString("tie_creator_deal"));
						list.add(info);
					}
					timelistTypeBean.setItems(list);
					DataHandle.getIns().setTimeListByBeandirector(timelistTypeBean);
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseTimeListBydirector=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
	/**
	 * Stores the html string from the data block through setStaffholiday; no other field of the
	 * reply is read.
	 */
	private static boolean parseReadByStaff(String result){
		boolean isReqResult = false;
		LogUtil.i("=parseReadByStaff=");
		if (!StringUtil.isStringEmpty(result)) {
			try {
				JSONObject obj = new JSONObject(result);
				String code = obj.optString("code");
				DataHandle.getIns().setCode(code);
				String msg = obj.optString("message");
				DataHandle.getIns().setMsg(msg);
				LogUtil.i("=msg="+DataHandle.getIns().getMsg());
				if (code.equals("1")) {
					JSONObject data = obj.optJSONObject("data");
					DataHandle.getIns().setStaffholiday(data.optString("html"));
				}else if (!code.equals("1000")) {
					return isReqResult;
				}
				isReqResult=true;
			} catch (Exception e) {
				LogUtil.i("=parseReadByStaff=e="+e.getMessage());
			}
		}
		return isReqResult;
	}
}
