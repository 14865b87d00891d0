/*
 * Keeps one process-wide store of session and lookup data, reached through getIns(), which creates
 * the instance on the first call and returns that same object afterward. Reference lists such as
 * provinces, cities, departments, brands, work types and finance categories start empty and have
 * only getters, so callers fill and clear them through the returned list itself. Other state, such
 * as the login and company maps, user info, daily ratio data and the flag strings, is replaced
 * whole through setters. Nothing here loads, copies or validates data; it only holds what callers
 * put in.
 */
package com.sl.aiyetuan.logic;

import android.app.Activity;

import com.sl.aiyetuan.entity.BrandBigEntity;
import com.sl.aiyetuan.entity.BrandEntity;
import com.sl.aiyetuan.entity.BrandSmallEntity;
import com.sl.aiyetuan.entity.BusinessObjEntity;
import com.sl.aiyetuan.entity.CityEntity;
import com.sl.aiyetuan.entity.CountryEntiry;
import com.sl.aiyetuan.entity.CustomerRatioEntity;
import com.sl.aiyetuan.entity.DailyEntity;
import com.sl.aiyetuan.entity.DailyRatioEntity;
import com.sl.aiyetuan.entity.DepartmentEntity;
import com.sl.aiyetuan.entity.FinanceLargeEntity;
import com.sl.aiyetuan.entity.FinanceSmallEntity;
import com.sl.aiyetuan.entity.PositionEntity;
import com.sl.aiyetuan.entity.ProvinceEntity;
import com.sl.aiyetuan.entity.SyncEntity;
import com.sl.aiyetuan.entity.TimeListByBean;
import com.sl.aiyetuan.entity.TimelistTypeBean;
import com.sl.aiyetuan.entity.UserInfo;
import com.sl.aiyetuan.entity.WorkDetailEntity;
import com.sl.aiyetuan.entity.WorkTypeEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *系统管理类
 */
public class DataHandle {
	/**
	 * The single shared instance; it stays null until the first getIns() call.
	 */
	private static DataHandle ins;
	/**
	 * Starts as an empty map, but setLoginInfo can replace it with any map the caller passes, null
	 * included.
	 */
	private Map<String, String> loginInfo = new HashMap<String, String>();
	/**
	 * From here through busiObjList the lists are created empty and have no setters, so every
	 * caller works on the same list object for as long as the instance lives.
	 */
	private List<ProvinceEntity> provinceList = new ArrayList<ProvinceEntity>();
	private List<CityEntity> cityList = new ArrayList<CityEntity>();
	private List<CountryEntiry> countryList = new ArrayList<CountryEntiry>();
	private List<DepartmentEntity> depList = new ArrayList<DepartmentEntity>();
	private List<PositionEntity> posList = new ArrayList<PositionEntity>();
	private List<BrandEntity> brandList = new ArrayList<BrandEntity>();
	private List<BrandBigEntity> brandBigList = new ArrayList<BrandBigEntity>();
	private List<BrandSmallEntity> brandSmallList = new ArrayList<BrandSmallEntity>();
	private List<WorkTypeEntity> workTypeList = new ArrayList<WorkTypeEntity>();
	private List<WorkDetailEntity> workDetailList = new ArrayList<WorkDetailEntity>();
	private List<BusinessObjEntity> busiObjList = new ArrayList<BusinessObjEntity>();
	/**
	 * Unlike busiObjList, this list can be swapped by setBusiObjList2, so a reference taken from
	 * an earlier getter call may no longer be the stored list.
	 */
	private List<BusinessObjEntity> busiObjList2 = new ArrayList<BusinessObjEntity>();
	/**
	 * Kept apart from posList; setPositionEntityList replaces the whole list rather than its
	 * contents.
	 */
	private List<PositionEntity> positionEntityList = new ArrayList<PositionEntity>();
	/**
	 * The daily fields from here down have no initializer, so they read as null until their setter
	 * runs, and readers must allow for that.
	 */
	private DailyEntity dailyEntityone;
	private String day_second_ratio_id;
	/**
	 * The second and fifth ratio ids, lists and pending entities are stored independently; this
	 * class never relates them, so keeping an id, its list and its entity consistent is up to the
	 * callers.
	 */
	private List<DailyRatioEntity> dailyRatioSecondlist;
	private DailyRatioEntity addtmpSecondRatioentity;
	private DailyRatioEntity addtmpFifthRatioentity;
	private String day_fifth_ratio_id;
	private List<DailyRatioEntity> dailyRatioFifthlist;
	private TimelistTypeBean timelistTypeBean;

	/**
	 * Returns null until setTimelistTypeBean has been called.
	 */
	public TimelistTypeBean getTimelistTypeBean() {
		return timelistTypeBean;
	}

	public void setTimelistTypeBean(TimelistTypeBean timelistTypeBean) {
		this.timelistTypeBean = timelistTypeBean;
	}

	/**
	 * Empty map at start; like loginInfo, it can be replaced wholesale by the setter.
	 */
	private Map<String, String> companyInfo = new HashMap<String, String>();

	public Map<String, String> getCompanyInfo() {
		return companyInfo;
	}

	/**
	 * Swaps the reference, so a caller still holding the map from an earlier getCompanyInfo keeps
	 * writing to the discarded map.
	 */
	public void setCompanyInfo(Map<String, String> companyInfo) {
		this.companyInfo = companyInfo;
	}

	private UserInfo userInfo;
	/**
	 * Package-private, so classes in this package can use it directly as well as through the
	 * getter; this class only appends to it and never removes entries.
	 */
	List<Activity> activityList = new ArrayList<Activity>();

	private SyncEntity syncEntity;
	// 金融大类数据
	private List<FinanceLargeEntity> financeLargeList = new ArrayList<FinanceLargeEntity>();
	// 金融小类数据
	private List<FinanceSmallEntity> financeSmallList = new ArrayList<FinanceSmallEntity>();
	/**
	 * A stored flag only, false until setNetworkConnect is called; nothing here refreshes it when
	 * connectivity changes.
	 */
	private boolean isNetworkConnect = false;

	/**
	 * msg, result and code simply keep the last values callers stored; this class never sets them
	 * itself.
	 */
	private String msg;
	private String result;
	private String code;

	public void setCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Lazy creation: the first call builds the instance, every later call returns that same
	 * object, so all state held here lasts as long as the static field does.
	 */
	public static DataHandle getIns() {
		if (ins == null) {
			ins = new DataHandle();
		}
		return ins;
	}

	public List<BusinessObjEntity> getBusiObjList2() {
		return busiObjList2;
	}

	public void setBusiObjList2(List<BusinessObjEntity> busiObjList2) {
		this.busiObjList2 = busiObjList2;
	}

	public void setNetworkConnect(boolean isNetworkConnect) {
		this.isNetworkConnect = isNetworkConnect;
	}

	public boolean getNetworkConnect() {
		return isNetworkConnect;
	}

	/**
	 * Returns the live list rather than a copy, so a caller that removes or reorders entries
	 * changes what every later caller sees.
	 */
	public List<Activity> getActivityList() {
		return activityList;
	}

	/**
	 * Appends without a duplicate check, so adding the same Activity twice stores it twice.
	 */
	public void addActivity(Activity activity) {
		this.activityList.add(activity);
	}

	/**
	 * Returns the shared list itself, so callers fill it with add or addAll and empty it with
	 * clear, and other holders see the changes at once.
	 */
	public List<FinanceLargeEntity> getFinanceLargeList() {
		return financeLargeList;
	}

	public List<FinanceSmallEntity> getFinanceSmallList() {
		return financeSmallList;
	}

	public List<BusinessObjEntity> getBusiObjList() {
		return busiObjList;
	}

	public List<CountryEntiry> getCountryList() {
		return countryList;
	}

	public List<WorkTypeEntity> getWorkTypeList() {
		return workTypeList;
	}

	public List<WorkDetailEntity> getWorkDetailList() {
		return workDetailList;
	}

	public List<ProvinceEntity> getProvinceList() {
		return provinceList;
	}

	public List<CityEntity> getCityList() {
		return cityList;
	}

	public List<DepartmentEntity> getDepList() {
		return depList;
	}

	public List<PositionEntity> getPosList() {
		return posList;
	}

	public List<BrandEntity> getBrandList() {
		return brandList;
	}

	public List<BrandBigEntity> getBrandBigList() {
		return brandBigList;
	}

	public List<BrandSmallEntity> getBrandSmallList() {
		return brandSmallList;
	}

	public SyncEntity getSyncEntity() {
		return syncEntity;
	}

	public void setSyncEntity(SyncEntity syncEntity) {
		this.syncEntity = syncEntity;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Map<String, String> getLoginInfo() {
		return loginInfo;
	}

	/**
	 * Replaces the reference; any map obtained earlier from getLoginInfo is no longer the one
	 * stored here.
	 */
	public void setLoginInfo(Map<String, String> loginInfo) {
		this.loginInfo = loginInfo;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public List<PositionEntity> getPositionEntityList() {
		return positionEntityList;
	}

	public void setPositionEntityList(List<PositionEntity> positionEntityList) {
		this.positionEntityList = positionEntityList;
	}

	public String getDay_second_ratio_id() {
		return day_second_ratio_id;
	}

	public void setDay_second_ratio_id(String day_second_ratio_id) {
		this.day_second_ratio_id = day_second_ratio_id;
	}

	/**
	 * Null until setDailyRatioSecondlist runs, because the field has no initializer.
	 */
	public List<DailyRatioEntity> getDailyRatioSecondlist() {
		return dailyRatioSecondlist;
	}

	public void setDailyRatioSecondlist(
			List<DailyRatioEntity> dailyRatioSecondlist) {
		this.dailyRatioSecondlist = dailyRatioSecondlist;
	}

	public String getDay_fifth_ratio_id() {
		return day_fifth_ratio_id;
	}

	public void setDay_fifth_ratio_id(String day_fifth_ratio_id) {
		this.day_fifth_ratio_id = day_fifth_ratio_id;
	}

	/**
	 * Also null until its setter runs; the returned list is the caller's own object, not a copy.
	 */
	public List<DailyRatioEntity> getDailyRatioFifthlist() {
		return dailyRatioFifthlist;
	}

	public void setDailyRatioFifthlist(
			List<DailyRatioEntity> dailyRatioFifthlist) {
		this.dailyRatioFifthlist = dailyRatioFifthlist;
	}

	public DailyEntity getDailyEntityone() {
		return dailyEntityone;
	}

	public void setDailyEntityone(DailyEntity dailyEntityone) {
		this.dailyEntityone = dailyEntityone;
	}

	public DailyRatioEntity getAddtmpSecondRatioentity() {
		return addtmpSecondRatioentity;
	}

	public void setAddtmpSecondRatioentity(
			DailyRatioEntity addtmpSecondRatioentity) {
		this.addtmpSecondRatioentity = addtmpSecondRatioentity;
	}

	public DailyRatioEntity getAddtmpFifthRatioentity() {
		return addtmpFifthRatioentity;
	}

	public void setAddtmpFifthRatioentity(DailyRatioEntity addtmpFifthRatioentity) {
		this.addtmpFifthRatioentity = addtmpFifthRatioentity;
	}

	private String Rationumber;// 自定义客户比例数值
	private List<CustomerRatioEntity> newUserRatiolist;
	private String bus_daily_work_time_is_open;// 是否启用工作时长开关
	/**
	 * These strings start null and are only stored and returned; no value is interpreted here.
	 */
	private String ribao;
	private String dingdan;
	private String zhangmu;
	private String staffholiday;
	/**
	 * The staff and director TimeListByBean objects sit in separate slots and do not affect each
	 * other.
	 */
	private TimeListByBean timeListByBeanstaff;
	public TimeListByBean getTimeListByBeanstaff() {
		return timeListByBeanstaff;
	}

	public void setTimeListByBeanstaff(TimeListByBean timeListByBeanstaff) {
		this.timeListByBeanstaff = timeListByBeanstaff;
	}
	private TimeListByBean timeListByBeandirector;
	public TimeListByBean getTimeListByBeandirector() {
		return timeListByBeandirector;
	}

	public void setTimeListByBeandirector(TimeListByBean timeListByBeandirector) {
		this.timeListByBeandirector = timeListByBeandirector;
	}
	
	public String getStaffholiday() {
		return staffholiday;
	}

	public void setStaffholiday(String staffholiday) {
		this.staffholiday = staffholiday;
	}

	

	

	public String getZhangmu() {
		return zhangmu;
	}

	public void setZhangmu(String zhangmu) {
		this.zhangmu = zhangmu;
	}

	public String getDingdan() {
		return dingdan;
	}

	public void setDingdan(String dingdan) {
		this.dingdan = dingdan;
	}

	public String getRibao() {
		return ribao;
	}

	public void setRibao(String ribao) {
		this.ribao = ribao;
	}

	public String getBus_daily_work_time_is_open() {
		return bus_daily_work_time_is_open;
	}

	public void setBus_daily_work_time_is_open(
			String bus_daily_work_time_is_open) {
		this.bus_daily_work_time_is_open = bus_daily_work_time_is_open;
	}

	public String getRationumber() {
		return Rationumber;
	}

	/**
	 * The parameter differs from the field only in case, so the plain assignment writes the field
	 * without needing this.
	 */
	public void setRationumber(String rationumber) {
		Rationumber = rationumber;
	}

	/**
	 * Null until setNewUserRatiolist runs; the stored list is whatever object the caller passed.
	 */
	public List<CustomerRatioEntity> getNewUserRatiolist() {
		return newUserRatiolist;
	}

	public void setNewUserRatiolist(List<CustomerRatioEntity> newUserRatiolist) {
		this.newUserRatiolist = newUserRatiolist;
	}

}
