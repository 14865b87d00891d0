/*
 * Static helpers that format the current date and time from Calendar into fixed string layouts,
 * compare date strings, and translate between ids and display names. The lookups are linear
 * searches over lists held by the singletons ApplyLogic, ContactsLogic, AccountLogic, DailyLogic,
 * InfoLogic and DataHandle, each reached through getIns(). The class keeps no state of its own, so
 * every lookup reads whatever list the singleton holds at call time, and those lists must be
 * filled before the results mean anything. String lookups return the first match and fall back to
 * an empty string, except the two initials lookups, which return null, as do the two
 * contact-entity lookups. The class also filters contacts by a search term, strips whitespace,
 * checks phone numbers against a pattern, and does double arithmetic through BigDecimal decimal
 * strings.
 */
package com.sl.aiyetuan.util;

import com.sl.aiyetuan.entity.ApplyTypeEntity;
import com.sl.aiyetuan.entity.BrandBigEntity;
import com.sl.aiyetuan.entity.BrandEntity;
import com.sl.aiyetuan.entity.BrandSmallEntity;
import com.sl.aiyetuan.entity.BusinessObjEntity;
import com.sl.aiyetuan.entity.CityEntity;
import com.sl.aiyetuan.entity.ContactsEntity;
import com.sl.aiyetuan.entity.CountryEntiry;
import com.sl.aiyetuan.entity.DepartmentEntity;
import com.sl.aiyetuan.entity.FinanceLargeEntity;
import com.sl.aiyetuan.entity.FinanceSmallEntity;
import com.sl.aiyetuan.entity.GroupInfo;
import com.sl.aiyetuan.entity.KnowledgeTypeEntity;
import com.sl.aiyetuan.entity.PositionEntity;
import com.sl.aiyetuan.entity.ProvinceEntity;
import com.sl.aiyetuan.entity.UserInfo;
import com.sl.aiyetuan.entity.WorkDetailEntity;
import com.sl.aiyetuan.entity.WorkTypeEntity;
import com.sl.aiyetuan.logic.AccountLogic;
import com.sl.aiyetuan.logic.ApplyLogic;
import com.sl.aiyetuan.logic.ContactsLogic;
import com.sl.aiyetuan.logic.DailyLogic;
import com.sl.aiyetuan.logic.DataHandle;
import com.sl.aiyetuan.logic.InfoLogic;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

	/**
	 * Only null and the zero-length string count as empty; a string of spaces returns false.
	 */
	public static boolean isStringEmpty(String str){
		boolean b = false;
		if(str == null || str.equals("")){
			b = true;
		}
		return b;
	}

	/**
	 * Maps the strings "1" through "7" to Chinese weekday names, with 1 as Monday and 7 as Sunday.
	 * Any other string, including the "0" that getNowWeekDay yields for Sunday, returns "", and a
	 * null num throws NullPointerException at the first equals.
	 */
	public static String getWeekByNum(String num){
		String week = "";
		if(num.equals("1")){
			week = "周一";
		}else if(num.equals("2")){
			week = "周二";
		}else if(num.equals("3")){
			week = "周三";
		}else if(num.equals("4")){
			week = "周四";
		}else if(num.equals("5")){
			week = "周五";
		}else if(num.equals("6")){
			week = "周六";
		}else if(num.equals("7")){
			week = "周日";
		}

		return week;
	}

	/**
	 * 根据申请类型id获取申请类型名称
     * @param id
     * @return
     */
	public static String getApplyTypeNameById(String id){
		String str = "";
		// Fetches the type list from the singleton on every step and stops at the first id match.
		// A null id throws, and no match leaves the empty string.
		for(int i = 0;i<ApplyLogic.getIns().getTypeList().size();i++){
			if(id.equals(ApplyLogic.getIns().getTypeList().get(i).getId())){
				str = ApplyLogic.getIns().getTypeList().get(i).getTypeName();
				break;
			}
		}
		return str;
	}

	/**
	 * 比较日期字符串相差天数
	 * @param minDate
	 * @param maxDate
	 * @return
	 */
	public static int getDifferenceDay(String minDate,String maxDate,String format){
		long days_num = 0;
		try {
			SimpleDateFormat myFormatter=new SimpleDateFormat(format);
			long minTime=myFormatter.parse(minDate).getTime();
			long maxTime=myFormatter.parse(maxDate).getTime();
			days_num = (maxTime - minTime)/(1000 * 60 * 60 * 24);
		} catch (Exception e){
			e.printStackTrace();
		}
		return (int)days_num;
	}

	/**获取当前日期 - 格式 xxxx-xx-xx
	 *
	 *
	 * @return
	 */
	public static StringBuffer getNowDate2(){
		StringBuffer date = new StringBuffer();
		Calendar cal = Calendar.getInstance();

		date.append(cal.get(Calendar.YEAR)+"-");
		if(cal.get(Calendar.MONTH)+1<10){
			date.append("0");
		}
		// Java evaluates this left to right, so the +1 is integer addition before "-" is
		// concatenated: index 8 becomes "9-", not "81-".
		date.append(cal.get(Calendar.MONTH)+1+"-");    // 09-
		if(cal.get(Calendar.DAY_OF_MONTH)<10){
			date.append("0");
		}
		// cal.DAY_OF_MONTH reads the same static constant as Calendar.DAY_OF_MONTH, so this
		// appends the day of the month.
		date.append(cal.get((cal.DAY_OF_MONTH)));

		return date;
	}

	/**获取当前日期 - 格式 xxxxxxxx
	 *
	 *
	 * @return
	 */
	public static StringBuffer getNowDate(){
		StringBuffer date = new StringBuffer();
		Calendar cal = Calendar.getInstance();

		date.append(cal.get(Calendar.YEAR));
		if(cal.get(Calendar.MONTH)+1<10){
			date.append("0");
		}
		date.append(cal.get(Calendar.MONTH)+1);    // 09
		if(cal.get(Calendar.DAY_OF_MONTH)<10){
			date.append("0");
		}
		date.append(cal.get((cal.DAY_OF_MONTH)));

		return date;
	}

	/**获取当前月 - 格式 xxxxxx
	 *
	 * @return
	 */
	public static StringBuffer getNowMonth(){
		StringBuffer date = new StringBuffer();
		Calendar cal = Calendar.getInstance();

		date.append(cal.get(Calendar.YEAR));
		if(cal.get(Calendar.MONTH)+1<10){
			date.append("0");
		}
		date.append(cal.get(Calendar.MONTH)+1);    // 09

		return date;
	}

	/**获取当前日期 - 格式 yyyy-MM-dd HH:mm
	 *
	 *
	 * @return
	 */
	public static StringBuffer getNowTime(){

		StringBuffer date = new StringBuffer();
		Calendar cal = Calendar.getInstance();

		date.append(cal.get(Calendar.YEAR)+"-");
		if(cal.get(Calendar.MONTH)+1<10){
			date.append("0");
		}
		date.append(cal.get(Calendar.MONTH)+1+"-");
		if(cal.get(Calendar.DAY_OF_MONTH)<10){
			date.append("0");
		}
		date.append(cal.get((cal.DAY_OF_MONTH)) + " ");

		if(cal.get(Calendar.HOUR_OF_DAY)<10){
			date.append("0");
		}
		date.append(cal.get(Calendar.HOUR_OF_DAY) + ":");

		if(cal.get(Calendar.MINUTE)<10){
			date.append("0");
		}
		date.append(cal.get(Calendar.MINUTE));

		return date;
	}

	/**获取当前日期 - 格式 xxx月xx日 xx时xx分
	 *
	 *
	 * @return
	 */
	public static StringBuffer getNowTime2(){

		StringBuffer date = new StringBuffer();
		Calendar cal = Calendar.getInstance();

		date.append(cal.get(Calendar.MONTH)+1+"月");
		if(cal.get(Calendar.DAY_OF_MONTH)<10){
			date.append("0");
		}
		date.append(cal.get((cal.DAY_OF_MONTH)) + "日 ");

		if(cal.get(Calendar.HOUR_OF_DAY)<10){
			date.append("0");
		}
		date.append(cal.get(Calendar.HOUR_OF_DAY) + "时");

		date.append(cal.get(Calendar.MINUTE) + "分");

		return date;
	}

	/**获取当前是星期几（0为星期日）
	 *
	 *
	 * @return
	 */
	public static StringBuffer getNowWeekDay(){

		StringBuffer date = new StringBuffer();
		Calendar cal = Calendar.getInstance();

		date.append(cal.get(Calendar.DAY_OF_WEEK)-1);

		return date;
	}


	/**
	 * Searches the _gs contacts list from ContactsLogic by id. A contact whose id is null throws
	 * at equals, and no match returns "".
	 */
	public static String getAddrBusNameByAddrBusId(String addrBusId){
		String str = "";
		for(ContactsEntity info:ContactsLogic.getIns().getContactsList_gs()){
			if(info.getId().equals(addrBusId)){
				str = info.getName();
				break;
			}
		}
		return str;
	}

	/**
	 * Runs the same id-to-name search over the main contacts list, the one getContactsInfoByKhId
	 * also reads.
	 */
	public static String getAddrUserNameByAddrUserId(String addrUserId){
		String str = "";
		for(ContactsEntity info:ContactsLogic.getIns().getContactsList()){
			if(info.getId().equals(addrUserId)){
				str = info.getName();
				break;
			}
		}
		return str;
	}

	/**
	 * Collects contacts whose name contains s or whose initial equals s ignoring case. The else-if
	 * adds each contact at most once. An empty s is contained in every name, so it returns the
	 * whole list.
	 */
	public static List<ContactsEntity> getContactsListByNameOrFirst(String s){
		List<ContactsEntity> list = new ArrayList<>();
		for(ContactsEntity info: ContactsLogic.getIns().getContactsList()){
			if(info.getName().contains(s)){
				list.add(info);
			}else if(info.getInitial().equalsIgnoreCase(s)){
				list.add(info);
			}
		}
		return list;
	}

	/**
	 * Searches the AccountLogic contacts list and compares s with only the first character of
	 * getInitials(). When the name does not already match, an empty initials string makes
	 * subSequence throw StringIndexOutOfBoundsException.
	 */
	public static List<ContactsEntity> getContactsListByNameOrFirst2(String s){
		List<ContactsEntity> list = new ArrayList<>();
		for(ContactsEntity info: AccountLogic.getIns().getContactsList()){
			if(info.getName().contains(s)){
				list.add(info);
			}else if(info.getInitials().subSequence(0, 1).toString().equalsIgnoreCase(s)){
				list.add(info);
			}
		}
		return list;
	}

	/**
	 * Applies the same name-or-initial filter as getContactsListByNameOrFirst to the _gs list.
	 */
	public static List<ContactsEntity> getContactsListGsByNameOrFirst(String s){
		List<ContactsEntity> list = new ArrayList<>();
		for(ContactsEntity info: ContactsLogic.getIns().getContactsList_gs()){
			if(info.getName().contains(s)){
				list.add(info);
			}else if(info.getInitial().equalsIgnoreCase(s)){
				list.add(info);
			}
		}
		return list;
	}

	/** 比较两个日期字符串的大小,老的时间在前，新的时间在后即为正确
	 * @return
	 */
	public static boolean compare_date(String oldDate, String newDate) {

		LogUtil.i("=compare_date="+oldDate+"/"+newDate);
		// Both strings must follow yyyy-MM-dd HH:mm, the layout getNowTime builds. A new
		// SimpleDateFormat is created on each call, so no instance is shared between threads.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			Date dt1 = df.parse(oldDate);
			Date dt2 = df.parse(newDate);
			// Only a strictly earlier oldDate returns true. Equal times return false, and so does
			// any parse failure.
			if (dt1.getTime() < dt2.getTime()) {
				return true;
			} else {
				return false;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return false;
	}

	/** 比较两个日期字符串的大小，如果日期不同则返回true
	 * @return
	 */
	public static boolean compare_date2(String oldDate, String newDate) {
		// Compares the raw strings without parsing them, so the same moment written in two layouts
		// counts as different, and a null oldDate throws.
		boolean b = true;
		if(oldDate.equals(newDate)){
			b = false;
		}
		return b;
	}

	/**
	 * 根据知识库类别名称获取其id
	 * @param knowledgeTypeName
	 * @return
	 */
	public static String getIdByKnowledgeTypeName(String knowledgeTypeName){
		// A null or empty name returns "" without scanning InfoLogic's type list. Otherwise the
		// first type whose name matches supplies the id.
		if(isStringEmpty(knowledgeTypeName)){
			return "";
		}
		for(KnowledgeTypeEntity info: InfoLogic.getIns().getTypeList()){
			if(info.getName().equals(knowledgeTypeName)){
				return info.getId();
			}
		}
		return "";
	}
	/**
	 * 根据id获取对应的公司信息
	 * @param id
	 * @return
	 */
	public static ContactsEntity getContactsInfoByGsId(String id){
		ContactsEntity info = null;
		// Returns the entity itself from the _gs list, or null when no id matches. A null id
		// throws NullPointerException at id.equals.
		for(int i=0;i<ContactsLogic.getIns().getContactsList_gs().size();i++){
			if(id.equals(ContactsLogic.getIns().getContactsList_gs().get(i).getId())){
				info = ContactsLogic.getIns().getContactsList_gs().get(i);
				break;
			}
		}
		return info;
	}

	/**
	 * 根据id获取对应的客户信息
	 * @param id
	 * @return
	 */
	public static ContactsEntity getContactsInfoByKhId(String id){
		// Runs the same entity search over the main contacts list, with null for no match.
		ContactsEntity info = null;
		for(int i=0;i<ContactsLogic.getIns().getContactsList().size();i++){
			if(id.equals(ContactsLogic.getIns().getContactsList().get(i).getId())){
				info = ContactsLogic.getIns().getContactsList().get(i);
				break;
			}
		}
		return info;
	}

	/**
	 * 根据公司id获取对应的简拼
	 * @param id
	 * @return
	 */
	public static String getContactsInfoByGongsiId(String id){
		// Starts from null, so an unknown id returns null rather than the empty string most
		// lookups here use.
		String s = null;
		for(int i=0;i<ContactsLogic.getIns().getContactsList_gs().size();i++){
			if(id.equals(ContactsLogic.getIns().getContactsList_gs().get(i).getId())){
				s = ContactsLogic.getIns().getContactsList_gs().get(i).getInitials();
				break;
			}
		}
		return s;
	}

	/**
	 * 根据客户id获取对应的简拼
	 * @param id
	 * @return
	 */
	public static String getContactsInfoByKehuId(String id){
		// Runs the same initials lookup over the main contacts list, also returning null when
		// nothing matches.
		String s = null;
		for(int i=0;i<ContactsLogic.getIns().getContactsList().size();i++){
			if(id.equals(ContactsLogic.getIns().getContactsList().get(i).getId())){
				s = ContactsLogic.getIns().getContactsList().get(i).getInitials();
				break;
			}
		}
		return s;
	}

	/**
	 * 根据业务对象id获取省份id
	 * @param busId
	 * @return
	 */
	public static String getPidByBusinessObjId(String busId){
		String s = "";
		// Scans DataHandle's business-object list, and the first object with this id supplies the
		// province id. No match returns "", as in the city and address versions below.
		for(int i=0;i<DataHandle.getIns().getBusiObjList().size();i++){
			if(busId.equals(DataHandle.getIns().getBusiObjList().get(i).getId())){
				s = DataHandle.getIns().getBusiObjList().get(i).getProvinceId();
				break;
			}
		}
		return s;
	}

	/**
	 * 根据业务对象id获取城市id
	 * @param busId
	 * @return
	 */
	public static String getCidByBusinessObjId(String busId){
		String s = "";
		for(int i=0;i<DataHandle.getIns().getBusiObjList().size();i++){
			if(busId.equals(DataHandle.getIns().getBusiObjList().get(i).getId())){
				s = DataHandle.getIns().getBusiObjList().get(i).getCityId();
				break;
			}
		}
		return s;
	}

	/**
	 * 根据业务对象id获取地址
	 * @param busId
	 * @return
	 */
	public static String getAddrByBusinessObjId(String busId){
		String s = "";
		for(int i=0;i<DataHandle.getIns().getBusiObjList().size();i++){
			if(busId.equals(DataHandle.getIns().getBusiObjList().get(i).getId())){
				s = DataHandle.getIns().getBusiObjList().get(i).getAddr();
				break;
			}
		}
		return s;
	}

	/**
	 * 根据业务对象列表获取省份列表
	 * @param list
	 * @return
	 */
	public static List<ProvinceEntity> getProvinceListByBusinessObjList(List<BusinessObjEntity> list){
		List<ProvinceEntity> provinceList = new ArrayList<>();
		if(list == null || list.size() == 0){
			return null;
		}
		for(BusinessObjEntity info:list){
			// findProvinceList returns true when the id is not yet present. So objects with
			// province ids A, B, A yield two entries, A then B.
			if(findProvinceList(provinceList,info.getProvinceId())){
				ProvinceEntity p = new ProvinceEntity();
				p.setId(info.getProvinceId());
				p.setName(getProvinceName(info.getProvinceId()));
				provinceList.add(p);
			}
		}
		LogUtil.i(provinceList.size() + "+");
		return provinceList;
	}
	/**
	 * 判断某省份是否在一个列表中
	 * @param list
	 * @param pid
	 * @return
	 */
	public static boolean findProvinceList(List<ProvinceEntity> list, String pid){
		if(list == null || list.size() == 0){
			return true;
		}
		boolean b = true;
		for(int i=0;i<list.size();i++){
			if(list.get(i).getId().equals(pid)){
				b = false;
				break;
			}
		}
		return b;
	}

	/**
	 * 根据业务对象列表获取城市列表
	 * @param list
     * @return
     */
	public static List<CityEntity> getCityListByBusinessObjList(List<BusinessObjEntity> list){
		List<CityEntity> cityList = new ArrayList<>();
		if(list == null || list.size() == 0){
			return null;
		}
		for(BusinessObjEntity info:list){
			CityEntity p = new CityEntity();
			p.setId(info.getCityId());
			// Each getCityName call logs the city-list size, so this loop logs once per business
			// object.
			p.setName(getCityName(info.getCityId()));
			cityList.add(p);
		}
		return cityList;
	}

	/**
	 * 根据省份名称获取省份id
	 * @param province
	 * @return
	 */
	public static String getProvinceId(String province){
		// The first province whose name equals the argument wins, and an unknown name gives "".
		for(ProvinceEntity info:DataHandle.getIns().getProvinceList()){
			if(info.getName().equals(province)){
				return info.getId();
			}
		}
		return "";
	}

	/**
	 * 根据省份id获取省份名称
	 * @param privinceId
     * @return
     */
	public static String getProvinceName(String privinceId) {
		for (ProvinceEntity info : DataHandle.getIns().getProvinceList()) {
			if (info.getId().equals(privinceId)) {
				return info.getName();
			}
		}
		return "";
	}

	/**
	 * 根据城市名称获取城市id
	 * @param city
	 * @return
	 */
	public static String getCityId(String city){
		for(CityEntity info:DataHandle.getIns().getCityList()){
			if(info.getName().equals(city)){
				return info.getId();
			}
		}
		return "";
	}
	/**
	 * 根据城市id获取城市名称
	 * @param cityId
	 * @return
	 */
	public static String getCityName(String cityId){
		// Logs the size of DataHandle's city list on every call before scanning it.
		LogUtil.i(DataHandle.getIns().getCityList().size()+"=citylist.size=");
		for(CityEntity info:DataHandle.getIns().getCityList()){
			if(info.getId().equals(cityId)){
				return info.getName();
			}
		}
		return "";
	}

	/**
	 * 根据省份id，获取对应的城市列表
	 * @param pid
	 * @return
	 */
	public static List<CityEntity> getCityListByPid(String pid, List<CityEntity> allCityList){
		// Filters the caller-supplied list rather than DataHandle's, keeping cities whose province
		// id equals pid. No match gives an empty list, not null, and a city with a null province
		// id throws.
		List<CityEntity> list = new ArrayList<>();
		for(CityEntity info:allCityList){
			if(info.getProvinceId().equals(pid)){
				list.add(info);
			}
		}
		return list;
	}

	/**
	 * 根据省份id，获取对应的业务对象列表
	 * @param pid
	 * @return
	 */
	public static List<BusinessObjEntity> getBusiListByPid(String pid,List<BusinessObjEntity> allBusiObjList){
		// Filters the list passed in, not DataHandle's, keeping every business object in this
		// province in list order.
		List<BusinessObjEntity> list = new ArrayList<>();
		for(BusinessObjEntity info:allBusiObjList){
			if(info.getProvinceId().equals(pid)){
				list.add(info);
			}
		}
		return list;
	}

	/**
	 * 根据城市id，获取对应的业务对象列表
	 * @param cid
	 * @return
	 */
	public static List<BusinessObjEntity> getBusiListByCid(String cid){
		// Reads DataHandle's business-object list directly, unlike getBusiListByPid, which takes
		// its list as a parameter.
		List<BusinessObjEntity> list = new ArrayList<>();
		for(BusinessObjEntity info:DataHandle.getIns().getBusiObjList()){
			if(info.getCityId().equals(cid)){
				list.add(info);
			}
		}
		return list;
	}

	/**
	 * Finds the name for an id, and GetBusinessObjId below does the reverse. The first match wins
	 * in each, so duplicate names resolve to the earliest object.
	 */
	public static String getBusinessObjName(String id){
		for(BusinessObjEntity info:DataHandle.getIns().getBusiObjList()){
			if(info.getId().equals(id)){
				return info.getName();
			}
		}
		return "";
	}

	public static String GetBusinessObjId(String name){
		for(BusinessObjEntity info:DataHandle.getIns().getBusiObjList()){
			if(info.getName().equals(name)){
				return info.getId();
			}
		}
		return "";
	}

	/**
	 * 根据国家名称获取国家id
	 * @param country
	 * @return
	 */
	public static String getCountryId(String country){
		// Country lookups scan DataHandle's country list and return "" when nothing matches.
		for(CountryEntiry info:DataHandle.getIns().getCountryList()){
			if(info.getName().equals(country)){
				return info.getId();
			}
		}
		return "";
	}

	/**
	 * 根据国家id获取国家名称
	 * @param id
	 * @return
	 */
	public static String getCountryName(String id){
		for(CountryEntiry info:DataHandle.getIns().getCountryList()){
			if(info.getId().equals(id)){
				return info.getName();
			}
		}
		return "";
	}

	/**
	 * 根据城市id获取国家名称
	 * @param cid
	 * @return
	 */
	public static String getCountryNameByCid(String cid){
		// Country entries carry a city id, and the first country whose city id equals cid supplies
		// the name.
		for(CountryEntiry info:DataHandle.getIns().getCountryList()){
			if(info.getCityId().equals(cid)){
				return info.getName();
			}
		}
		return "";
	}

	/**
	 * 根据部门名称，获取其id
	 * @param depName
	 * @return
	 */
	public static String getDepId(String depName){
		// Departments keep their name in getDepartment() and their id in getDepartmentId(), and
		// the lookup goes from name to id.
		for(DepartmentEntity info:DataHandle.getIns().getDepList()){
			if(info.getDepartment().equals(depName)){
				return info.getDepartmentId();
			}
		}
		return "";
	}
	/**
	 * 根据部门id，获取部门名称
	 * @param depId
	 * @return
	 */
	public static String getDepName(String depId){
		for(DepartmentEntity info:DataHandle.getIns().getDepList()){
			if(info.getDepartmentId().equals(depId)){
				return info.getDepartment();
			}
		}
		return "";
	}
	/**
	 * 根据职位名称，获取其id
	 * @param posName
	 * @return
	 */
	public static String getPosId(String posName){
		// Positions keep their name in getPosition() and their id in getPositionId(). getPosName
		// below goes the other way.
		for(PositionEntity info:DataHandle.getIns().getPosList()){
			if(info.getPosition().equals(posName)){
				return info.getPositionId();
			}
		}
		return "";
	}
	/**
	 * 根据职位id，获取职位名称
	 * @param posId
	 * @return
	 */
	public static String getPosName(String posId){
		for(PositionEntity info:DataHandle.getIns().getPosList()){
			if(info.getPositionId().equals(posId)){
				return info.getPosition();
			}
		}
		return "";
	}

	/**
	 * 根据分组id获取分组名称
	 * @param groupId
	 * @return
	 */
	public static String getGroupName(String groupId){
		// Group lookups read ContactsLogic's getGroupList, and the first entry whose id matches
		// wins.
		for(GroupInfo info: ContactsLogic.getIns().getGroupList()){
			if(info.getId().equals(groupId)){
				return info.getName();
			}
		}
		return "";
	}
	/**
	 * 根据分组名称获取分组id
	 * @param groupName
	 * @return
	 */
	public static String getGroupId(String groupName){
		for(GroupInfo info: ContactsLogic.getIns().getGroupList()){
			if(info.getName().equals(groupName)){
				return info.getId();
			}
		}
		return "";
	}
	/**
	 * 根据分组id获取团队分组名称
	 * @param groupId
	 * @return
	 */
	public static String getGxGroupName(String groupId){
		// Runs the same pair of lookups over getGxGroupList instead of getGroupList.
		for(GroupInfo info: ContactsLogic.getIns().getGxGroupList()){
			if(info.getId().equals(groupId)){
				return info.getName();
			}
		}
		return "";
	}
	/**
	 * 根据分组名称获取团队分组id
	 * @param groupName
	 * @return
	 */
	public static String getGxGroupId(String groupName){
		for(GroupInfo info: ContactsLogic.getIns().getGxGroupList()){
			if(info.getName().equals(groupName)){
				return info.getId();
			}
		}
		return "";
	}
	/**
	 * 根据品牌id获取品牌名
	 * @param brandId
	 * @return
	 */
	public static String getBrandName(String brandId){
		for(BrandEntity info: DataHandle.getIns().getBrandList()){
			if(info.getId().equals(brandId)){
				return info.getName();
			}
		}
		return "";
	}
	/**
	 * 根据品牌id获取品牌大类列表
	 * @param brandId
	 * @return
	 */
	public static List<BrandBigEntity> getBrandLargeListByBrandId(String brandId){
		List<BrandBigEntity> list = new ArrayList<>();
		// Keeps, in list order, every large brand category whose brand id matches. No match gives
		// an empty list.
		for(BrandBigEntity info:DataHandle.getIns().getBrandBigList()){
			if(info.getBrandId().equals(brandId)){
				list.add(info);
			}
		}
		return list;
	}
	/**
	 * 根据品牌大类获取品牌小类列表
	 * @param brandLargeId
	 * @return
	 */
	public static List<BrandSmallEntity> getBrandSmallListByBrandLargeId(String brandLargeId){
		List<BrandSmallEntity> list = new ArrayList<>();
		// Keeps every small category whose large-category id matches, which gives a two-level
		// brand-to-category drill-down with the method above.
		for(BrandSmallEntity info:DataHandle.getIns().getBrandSmallList()){
			if(info.getBrandBigId().equals(brandLargeId)){
				list.add(info);
			}
		}
		return list;
	}
	/**
	 * 根据品牌大类id获取品牌大类名称
	 * @param brandLargeId
	 * @return
	 */
	public static String getBrandLargeName(String brandLargeId){
		for(BrandBigEntity info:DataHandle.getIns().getBrandBigList()){
			if(info.getId().equals(brandLargeId)){
				return info.getName();
			}
		}
		return "";
	}
	/**
	 * 根据品牌小类id获取品牌小类名称
	 * @param brandSmallId
	 * @return
	 */
	public static String getBrandSmallName(String brandSmallId){
		for(BrandSmallEntity info:DataHandle.getIns().getBrandSmallList()){
			if(info.getId().equals(brandSmallId)){
				return info.getName();
			}
		}
		return "";
	}
	/**
	 * 根据工作类别名称获取id
	 * @param name
	 * @return
	 */
	public static String getWorkTypeId(String name){
		for(WorkTypeEntity info:DataHandle.getIns().getWorkTypeList()){
			if(info.getName().equals(name)){
				return info.getId();
			}
		}
		return "";
	}
	/**
	 * 根据工作类别id获取名称
	 * @param id
	 * @return
	 */
	public static String getWorkTypeName(String id){
		for(WorkTypeEntity info:DataHandle.getIns().getWorkTypeList()){
			if(info.getId().equals(id)){
				return info.getName();
			}
		}
		return "";
	}
	/**
	 * 根据工作类别获取工作细目列表
	 * @param workTypeId
	 * @return
	 */
	public static List<WorkDetailEntity> getWorkDetailListByWorkTypeId(String workTypeId){
		List<WorkDetailEntity> list = new ArrayList<>();
		for(WorkDetailEntity info:DataHandle.getIns().getWorkDetailList()){
			if(info.getWorkTypeId().equals(workTypeId)){
				list.add(info);
			}
		}
		return list;
	}
	/**
	 * 根据工作细目名称获取对应的标准工分
	 * @param detail
	 * @return
	 */
	public static String getScoreByWorkDetailName(String detail){
		// Matches on getDetail(), not getName(), and returns the score string of the first hit.
		// getWorkDetailGuize returns that same detail field, looked up by id.
		for(WorkDetailEntity info:DataHandle.getIns().getWorkDetailList()){
			if(info.getDetail().equals(detail)){
				return info.getScore();
			}
		}
		return "";
	}
	/**
	 * 根据工作细目名称获取id
	 * @param name
	 * @return
	 */
	public static String getWorkDetailId(String name){
		// Compares against getName(), unlike getScoreByWorkDetailName, which compares against the
		// detail text.
		for(WorkDetailEntity info:DataHandle.getIns().getWorkDetailList()){
			if(info.getName().equals(name)){
				return info.getId();
			}
		}
		return "";
	}
	/**
	 * 根据工作细目id获取名称
	 * @param id
	 * @return
	 */
	public static String getWorkDetailName(String id){
		for(WorkDetailEntity info:DataHandle.getIns().getWorkDetailList()){
			if(info.getId().equals(id)){
				return info.getName();
			}
		}
		return "";
	}
	/**
	 * 根据工作细目id获取规则（详细）
	 * @param id
	 * @return
	 */
	public static String getWorkDetailGuize(String id){
		for(WorkDetailEntity info:DataHandle.getIns().getWorkDetailList()){
			if(info.getId().equals(id)){
				return info.getDetail();
			}
		}
		return "";
	}
	/**
	 * 根据记账大类id获取记账小类列表
	 * @param financeLargeId
	 * @return
	 */
	public static List<FinanceSmallEntity> getFinanceSmallListByFinanceLargeId(String financeLargeId){
		List<FinanceSmallEntity> list = new ArrayList<>();
		// Keeps, in list order, every small finance category whose large id matches.
		for(FinanceSmallEntity info:DataHandle.getIns().getFinanceSmallList()){
			if(info.getLargeId().equals(financeLargeId)){
				list.add(info);
			}
		}
		return list;
	}
	/**
	 * 根据记账大类id获取名称
	 * @param id
	 * @return
	 */
	public static String getFinanceLargeNameById(String id){
		for(FinanceLargeEntity info:DataHandle.getIns().getFinanceLargeList()){
			if(info.getId().equals(id)){
				return info.getName();
			}
		}
		return "";
	}
	/**
	 * 根据记账小类id，获取名称
	 * @param id
	 * @return
	 */
	public static String getFinanceSmallNameById(String id){
		for(FinanceSmallEntity info:DataHandle.getIns().getFinanceSmallList()){
			if(info.getId().equals(id)){
				return info.getName();
			}
		}
		return "";
	}
	/**
	 * 根据人员id获取名称
	 * @param id
	 * @return
	 */
	public static String getUserNameById(String id){
		// Reads the user list held by DailyLogic, and an unknown id gives "".
		for(UserInfo info:DailyLogic.getIns().getUserList()){
			if(info.getId().equals(id)){
				return info.getName();
			}
		}
		return "";
	}
	/**
	 * 去除输入的字符串中的空格等特殊符号
	 * @param str
	 * @return
	 */
	public static String replaceBlank(String str) {
		String dest = null;
		// Null input is returned as null rather than as an empty string.
		if (str == null) {
			return dest;
		} else {
			// The \\s* alternative already covers tabs, carriage returns and newlines. Because it
			// also matches empty text, replaceAll removes every whitespace run, so "a b\tc\n"
			// becomes "abc".
			Pattern p = Pattern.compile("\\s*|\t|\r|\n");
			Matcher m = p.matcher(str);
			dest = m.replaceAll("");
			return dest;
		}
	}

	/**
	 * 检测电话号码是否符合规范
	 * @param phone
	 * @return
	 */
	public static boolean checkPhone(String phone){
		// Accepts an optional prefix from the listed alternatives, then a three-digit block from
		// the allowed ranges, then exactly eight digits. The ^ and $ anchors make find() a
		// whole-string test, so "13812345678" passes and the same digits followed by a space fail.
		String reg ="^(0|86|17951)?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$";
		Pattern pattern = Pattern.compile(reg);
		// A null phone throws NullPointerException at matcher.
		Matcher m = pattern.matcher(phone);
		return m.find();
	}
	/**
	 * 提供精确的乘法运算。
	 * @param v1 被乘数
	 * @param v2 乘数
	 * @return 两个参数的积
	 */
	public static double doubleMul(double v1, double v2){
		// Passing each double through Double.toString lets BigDecimal work on its shortest decimal
		// form rather than its exact binary value. So 0.1 times 3 comes out as 0.3, where plain
		// double arithmetic gives 0.30000000000000004.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.multiply(b2).doubleValue();
	}

	/**
	 * 提供精确的加法运算。
	 * @param v1 基准数
	 * @param v2 加数
	 * @return 两个参数的和
	 */
	public static double doubleAdd(double v1, double v2){
		// With the same conversion, 0.1 plus 0.2 gives 0.3 instead of 0.30000000000000004. The
		// exact sum is still turned back into a double at the end.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.add(b2).doubleValue();
	}

	/**
	 * 提供精确的减法运算。
	 * @param v1 基准数
	 * @param v2 减数
	 * @return 两个参数的差
	 */
	public static double doubleSub(double v1,double v2){
		// With the same conversion, 1.0 minus 0.9 gives 0.1 instead of 0.09999999999999998.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.subtract(b2).doubleValue();
	}
	/**
	 * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
	 * 定精度，以后的数字四舍五入。
	 * @param v1 被除数
	 * @param v2 除数
	 * @param scale 表示需要精确到小数点以后几位。
	 * @return 两个参数的商
	 */
	public static double doubleDiv(double v1,double v2,int scale){
		// A negative scale is rejected before any division takes place.
		if(scale<0){
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
		}
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		// Rounds half up to scale decimal places, so 2 divided by 3 at scale 2 gives 0.67 and 10
		// divided by 3 gives 3.33. A zero divisor makes BigDecimal.divide throw
		// ArithmeticException.
		return b1.divide(b2,scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

}
