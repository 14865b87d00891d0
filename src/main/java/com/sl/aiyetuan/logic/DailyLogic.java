/*
 * Keeps the app's daily-report, attendance, user and customer lists in memory inside one shared
 * instance that getIns creates on first use; other code fills and reads these lists through the
 * getters, which hand back the live list objects. The find methods scan a list for an entry with a
 * given id and return true when none matches, so a caller can add without duplicates. getData
 * turns the three per-month records in resultList2, together with the month field, into four
 * grouped tables in resultList. It needs setMonth and resultList2 filled first, plus DataHandle's
 * position and work-type lists for the last two groups. clear empties the shared lists between
 * uses.
 */
package com.sl.aiyetuan.logic;

import com.sl.aiyetuan.entity.ContactsEntity;
import com.sl.aiyetuan.entity.DailyEntity;
import com.sl.aiyetuan.entity.DailySearchResultEntity;
import com.sl.aiyetuan.entity.DailySearchResultEntity2;
import com.sl.aiyetuan.entity.QinlaoEntity;
import com.sl.aiyetuan.entity.UserInfo;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DailyLogic {
	/**
	 * The shared instance; it stays null until the first getIns call.
	 */
	private static DailyLogic ins;
	/**
	 * Filled by callers and by test, which appends 20 sample entries; emptied by clear.
	 */
	public List<DailyEntity> dailyList=new ArrayList<DailyEntity>();
	 public List<DailyEntity> dailyList_director=new ArrayList<DailyEntity>();
	 
	 /**
	  * The only list with a setter, so callers can swap in a different list object; clear does not
	  * empty it.
	  */
	 public List<DailyEntity> dailyEntityList=new ArrayList<DailyEntity>();
	 /**
	  * Rebuilt by getData as four groups (01 to 04), each holding its own child rows.
	  */
	 public List<DailySearchResultEntity> resultList=new ArrayList<DailySearchResultEntity>();
	 /**
	  * getData reads indexes 0, 1 and 2 as three month columns: index 0 feeds num1 (labelled with
	  * the current month), index 1 feeds num2 and index 2 feeds num3. With fewer than three
	  * elements, get throws IndexOutOfBoundsException.
	  */
	 public List<DailySearchResultEntity2> resultList2=new ArrayList<DailySearchResultEntity2>();
	 public List<DailySearchResultEntity2> resultZgList=new ArrayList<DailySearchResultEntity2>();
	 public List<UserInfo> userList=new ArrayList<UserInfo>();
	 public List<UserInfo> caiwuList=new ArrayList<UserInfo>();
	 public List<QinlaoEntity> qinList=new ArrayList<QinlaoEntity>();
	 public List<QinlaoEntity> kaoList=new ArrayList<QinlaoEntity>();
	 public List<ContactsEntity> customerList=new ArrayList<ContactsEntity>();
	 
	 
	 /**
	  * Builds the instance on the first call and returns that same object on every later call;
	  * getData adds its groups through this method, so they land in the shared instance's
	  * resultList.
	  */
	 public static DailyLogic getIns(){
		 if(ins==null)
			 ins=new DailyLogic();
		 return ins;
	 }
	 
	 /**
	  * clear does not empty this list, so its contents outlive a clear call.
	  */
	 public List<DailyEntity> dailyList2=new ArrayList<DailyEntity>();

	public List<DailyEntity> getDailyList2() {
		return dailyList2;
	}

	//数据重复性检查
	 public boolean findDaily2(List<DailyEntity> dailyList,String id){
		 if(dailyList==null||dailyList.size()==0)
			 return true;
		 for(int i=0;i<dailyList.size();i++){
			 if(dailyList.get(i).getId().equals(id)){
				 return false;
			 }
		 }
		 return true;
	 }
	 

	public List<DailyEntity> getDailyEntityList() {
		return dailyEntityList;
	}

	public void setDailyEntityList(List<DailyEntity> dailyEntityList) {
		this.dailyEntityList = dailyEntityList;
	}

	public List<ContactsEntity> getCustomerList() {
		return customerList;
	}

	/**
	 * Works the same way as findDaily2 but on customer contacts: true means the id is absent and
	 * the customer can be added.
	 */
	public boolean findCustomer(List<ContactsEntity> customerList,String id){
		if(customerList==null||customerList.size()==0)
			return true;
		for(int i=0;i<customerList.size();i++){
			if(customerList.get(i).getId().equals(id))
				return false;
		}
		return true;
	}
	
	public List<DailySearchResultEntity2> getResultZgList() {
		return resultZgList;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	/**
	 * The current month, expected to be 1 to 12; getData builds its three column labels from it.
	 * clear does not reset it, so it keeps its value across clears.
	 */
	public int month;

	public List<QinlaoEntity> getQinList() {
		return qinList;
	}

	public List<QinlaoEntity> getKaoList() {
		return kaoList;
	}
	
	//qinlao中数据重复性检查
		 public boolean findQin(List<QinlaoEntity> list,String id){
			 if(list==null||list.size()==0)
				 return true;
			 for(int i=0;i<list.size();i++){
				 if(list.get(i).getId().equals(id)){
					 return false;
				 }
			 }
			 return true;
		 }

	public List<DailySearchResultEntity2> getResultList2() {
		return resultList2;
	}

	public List<UserInfo> getUserList() {
		return userList;
	}

	public List<UserInfo> getCaiwuList() {
		return caiwuList;
	}

	public List<DailyEntity> getDailyList_director() {
		return dailyList_director;
	}

	public List<DailyEntity> getDailyList() {
		return dailyList;
	}
	
	//数据重复性检查
	 public boolean findDailyList(List<DailyEntity> dailyList,String id){
		 if(dailyList==null||dailyList.size()==0)
			 return true;
		 for(int i=0;i<dailyList.size();i++){
			 if(dailyList.get(i).getId().equals(id)){
				 return false;
			 }
		 }
		 return true;
	 }

	public List<DailySearchResultEntity> getResultList() {
		return resultList;
	}
	// 获得上一个月份，1月返回12
	private int getMonthBefore(int s) {
		return s == 1 ? 12 : s - 1;
	}

	// 获得总结返回数据
	public void getData() {
		// Empties the old groups first so that calling getData again replaces the tables instead
		// of appending a second copy of all four.
		resultList.clear();
		// "综合统计"、"拜访量统计"、"拜访职务统计"、"工作类型统计

		int m = getMonth();
		LogUtil.i(m + "=getdata month=");
		
		List<DailySearchResultEntity> childList = new ArrayList<DailySearchResultEntity>();
		// Each group header holds three month labels counted back from m with wraparound: m=5
		// gives "5月","4月","3月"; m=2 gives "2月","1月","12月"; m=1 gives "1月","12月","11月". The same
		// label block is repeated for groups 02, 03 and 04.
		DailySearchResultEntity info1 = new DailySearchResultEntity();
		info1.setGroupId("01");
		info1.setGroupName("综合统计");
		info1.setMonth1(m + "月");
		if (m == 1) {
			info1.setMonth2("12月");
		} else {
			info1.setMonth2(m - 1 + "月");
		}
		if (m == 1) {
			info1.setMonth3("11月");
		} else if (m == 2) {
			info1.setMonth3("12月");
		} else {
			info1.setMonth3(m - 2 + "月");
		}

		// 添加子类
		DailySearchResultEntity info2 = new DailySearchResultEntity();
		info2.setChildId("0101");
		info2.setChildName("有效工作日");
		// A null or empty field (as judged by StringUtil.isStringEmpty) is shown as "0"; otherwise
		// the string is copied as is, with no parsing. Groups 01 and 02 do not null-check the
		// record itself, so resultList2.get(0) to get(2) must be non-null here.
		info2.setNum1(StringUtil.isStringEmpty(resultList2.get(0)
				.getDcs_weekdays()) ? "0" : resultList2.get(0)
				.getDcs_weekdays());
		info2.setNum2(StringUtil.isStringEmpty(resultList2.get(1)
				.getDcs_weekdays()) ? "0" : resultList2.get(1)
				.getDcs_weekdays());
		info2.setNum3(StringUtil.isStringEmpty(resultList2.get(2)
				.getDcs_weekdays()) ? "0" : resultList2.get(2)
				.getDcs_weekdays());
		childList.add(info2);

		DailySearchResultEntity info21 = new DailySearchResultEntity();
		info21.setChildId("0102");
		info21.setChildName("日均考勤分");
		info21.setNum1(StringUtil.isStringEmpty(resultList2.get(0)
				.getDayScoreAverage()) ? "0" : resultList2.get(0)
				.getDayScoreAverage());
		info21.setNum2(StringUtil.isStringEmpty(resultList2.get(1)
				.getDayScoreAverage()) ? "0" : resultList2.get(1)
				.getDayScoreAverage());
		info21.setNum3(StringUtil.isStringEmpty(resultList2.get(2)
				.getDayScoreAverage()) ? "0" : resultList2.get(2)
				.getDayScoreAverage());
		childList.add(info21);

		DailySearchResultEntity info22 = new DailySearchResultEntity();
		info22.setChildId("0103");
		info22.setChildName("单条平均分");
		info22.setNum1(StringUtil.isStringEmpty(resultList2.get(0)
				.getNumberScoreAverage()) ? "0" : resultList2.get(0)
				.getNumberScoreAverage());
		info22.setNum2(StringUtil.isStringEmpty(resultList2.get(1)
				.getNumberScoreAverage()) ? "0" : resultList2.get(1)
				.getNumberScoreAverage());
		info22.setNum3(StringUtil.isStringEmpty(resultList2.get(2)
				.getNumberScoreAverage()) ? "0" : resultList2.get(2)
				.getNumberScoreAverage());
		childList.add(info22);

		DailySearchResultEntity info23 = new DailySearchResultEntity();
		info23.setChildId("0104");
		info23.setChildName("考勤总分");
		info23.setNum1(StringUtil.isStringEmpty(resultList2.get(0)
				.getDcs_score_total()) ? "0" : resultList2.get(0)
				.getDcs_score_total());
		info23.setNum2(StringUtil.isStringEmpty(resultList2.get(1)
				.getDcs_score_total()) ? "0" : resultList2.get(1)
				.getDcs_score_total());
		info23.setNum3(StringUtil.isStringEmpty(resultList2.get(2)
				.getDcs_score_total()) ? "0" : resultList2.get(2)
				.getDcs_score_total());
		childList.add(info23);

		// Attaches the four rows of group 01 before the header is added; info1 is then reused as
		// the variable for the next group's new header.
		info1.setChildList(childList);
		getIns().getResultList().add(info1);

		// Group 02 takes its values from the visit counters and averages of the same three
		// records, with the same empty-to-"0" rule.
		List<DailySearchResultEntity> childList1 = new ArrayList<DailySearchResultEntity>();
		info1 = new DailySearchResultEntity();
		info1.setGroupId("02");
		info1.setGroupName("拜访量统计");
		info1.setMonth1(m + "月");
		if (m == 1) {
			info1.setMonth2("12月");
		} else {
			info1.setMonth2(m - 1 + "月");
		}
		if (m == 1) {
			info1.setMonth3("11月");
		} else if (m == 2) {
			info1.setMonth3("12月");
		} else {
			info1.setMonth3(m - 2 + "月");
		}

		// 添加子类
		DailySearchResultEntity info24 = new DailySearchResultEntity();
		info24.setChildId("0201");
		info24.setChildName("拜访单位数量");
		info24.setNum1(StringUtil.isStringEmpty(resultList2.get(0)
				.getDcs_object_total()) ? "0" : resultList2.get(0)
				.getDcs_object_total());
		info24.setNum2(StringUtil.isStringEmpty(resultList2.get(1)
				.getDcs_object_total()) ? "0" : resultList2.get(1)
				.getDcs_object_total());
		info24.setNum3(StringUtil.isStringEmpty(resultList2.get(2)
				.getDcs_object_total()) ? "0" : resultList2.get(2)
				.getDcs_object_total());
		childList1.add(info24);

		DailySearchResultEntity info25 = new DailySearchResultEntity();
		info25.setChildId("0203");
		info25.setChildName("拜访不同单位数量");
		info25.setNum1(StringUtil.isStringEmpty(resultList2.get(0)
				.getDcs_object_different_total()) ? "0" : resultList2.get(0)
				.getDcs_object_different_total());
		info25.setNum2(StringUtil.isStringEmpty(resultList2.get(1)
				.getDcs_object_different_total()) ? "0" : resultList2.get(1)
				.getDcs_object_different_total());
		info25.setNum3(StringUtil.isStringEmpty(resultList2.get(2)
				.getDcs_object_different_total()) ? "0" : resultList2.get(2)
				.getDcs_object_different_total());
		childList1.add(info25);

		DailySearchResultEntity info26 = new DailySearchResultEntity();
		info26.setChildId("0204");
		info26.setChildName("日均拜访单位数量");
		info26.setNum1(StringUtil.isStringEmpty(resultList2.get(0)
				.getDayObjectAverage()) ? "0" : resultList2.get(0)
				.getDayObjectAverage());
		info26.setNum2(StringUtil.isStringEmpty(resultList2.get(1)
				.getDayObjectAverage()) ? "0" : resultList2.get(1)
				.getDayObjectAverage());
		info26.setNum3(StringUtil.isStringEmpty(resultList2.get(2)
				.getDayObjectAverage()) ? "0" : resultList2.get(2)
				.getDayObjectAverage());
		childList1.add(info26);

		DailySearchResultEntity info27 = new DailySearchResultEntity();
		info27.setChildId("0205");
		info27.setChildName("拜访不同部门数量");
		info27.setNum1(StringUtil.isStringEmpty(resultList2.get(0)
				.getDcs_department_different_total()) ? "0" : resultList2.get(0)
				.getDcs_department_different_total());
		info27.setNum2(StringUtil.isStringEmpty(resultList2.get(1)
				.getDcs_department_different_total()) ? "0" : resultList2.get(1)
				.getDcs_department_different_total());
		info27.setNum3(StringUtil.isStringEmpty(resultList2.get(2)
				.getDcs_department_different_total()) ? "0" : resultList2.get(2)
				.getDcs_department_different_total());
		childList1.add(info27);

		DailySearchResultEntity info28 = new DailySearchResultEntity();
		info28.setChildId("0206");
		info28.setChildName("拜访客户人次数");
		info28.setNum1(StringUtil.isStringEmpty(resultList2.get(0)
				.getDcs_customer_total()) ? "0" : resultList2.get(0)
				.getDcs_customer_total());
		info28.setNum2(StringUtil.isStringEmpty(resultList2.get(1)
				.getDcs_customer_total()) ? "0" : resultList2.get(1)
				.getDcs_customer_total());
		info28.setNum3(StringUtil.isStringEmpty(resultList2.get(2)
				.getDcs_customer_total()) ? "0" : resultList2.get(2)
				.getDcs_customer_total());
		childList1.add(info28);

		DailySearchResultEntity info29 = new DailySearchResultEntity();
		info29.setChildId("0207");
		info29.setChildName("拜访不同客户人数");
		info29.setNum1(StringUtil.isStringEmpty(resultList2.get(0)
				.getDcs_customer_different_total()) ? "0" : resultList2.get(0)
				.getDcs_customer_different_total());
		info29.setNum2(StringUtil.isStringEmpty(resultList2.get(1)
				.getDcs_customer_different_total()) ? "0" : resultList2.get(1)
				.getDcs_customer_different_total());
		info29.setNum3(StringUtil.isStringEmpty(resultList2.get(2)
				.getDcs_customer_different_total()) ? "0" : resultList2.get(2)
				.getDcs_customer_different_total());
		childList1.add(info29);

		DailySearchResultEntity info210 = new DailySearchResultEntity();
		info210.setChildId("0208");
		info210.setChildName("日均拜访客户人数");
		info210.setNum1(StringUtil.isStringEmpty(resultList2.get(0)
				.getDayCustomerAverage()) ? "0" : resultList2.get(0)
				.getDayCustomerAverage());
		info210.setNum2(StringUtil.isStringEmpty(resultList2.get(1)
				.getDayCustomerAverage()) ? "0" : resultList2.get(1)
				.getDayCustomerAverage());
		info210.setNum3(StringUtil.isStringEmpty(resultList2.get(2)
				.getDayCustomerAverage()) ? "0" : resultList2.get(2)
				.getDayCustomerAverage());
		childList1.add(info210);

		// Group 02 ends up with seven rows.
		info1.setChildList(childList1);
		getIns().getResultList().add(info1);

		List<DailySearchResultEntity> childList2 = new ArrayList<DailySearchResultEntity>();
		info1 = new DailySearchResultEntity();
		info1.setGroupId("03");
		info1.setGroupName("拜访职务统计");
		info1.setMonth1(m + "月");
		if (m == 1) {
			info1.setMonth2("12月");
		} else {
			info1.setMonth2(m - 1 + "月");
		}
		if (m == 1) {
			info1.setMonth3("11月");
		} else if (m == 2) {
			info1.setMonth3("12月");
		} else {
			info1.setMonth3(m - 2 + "月");
		}

		// 添加子类
		for (int i = 0; i < DataHandle.getIns().getPosList().size(); i++) {
			DailySearchResultEntity info211 = new DailySearchResultEntity();
			info211.setChildId("0309");
			info211.setChildName("拜访"
					+ DataHandle.getIns().getPosList().get(i).getPosition()
					+ "次数");
			info211.setNum1(resultList2.get(0) == null || resultList2.get(0).getPos()==null|| resultList2.get(0).getPos().length<=0 ? "0" : resultList2
					.get(0).getPos()[i]);
			info211.setNum2(resultList2.get(1) == null || resultList2.get(1).getPos()==null|| resultList2.get(1).getPos().length<=0 ? "0" : resultList2
					.get(1).getPos()[i]);
			info211.setNum3(resultList2.get(2) == null || resultList2.get(2).getPos()==null|| resultList2.get(2).getPos().length<=0 ? "0" : resultList2
					.get(2).getPos()[i]);
			childList2.add(info211);
		}
		info1.setChildList(childList2);
		getIns().getResultList().add(info1);

		List<DailySearchResultEntity> childList3 = new ArrayList<DailySearchResultEntity>();
		info1 = new DailySearchResultEntity();
		info1.setGroupId("04");
		info1.setGroupName("工作类型统计");
		info1.setMonth1(m + "月");
		if (m == 1) {
			info1.setMonth2("12月");
		} else {
			info1.setMonth2(m - 1 + "月");
		}
		if (m == 1) {
			info1.setMonth3("11月");
		} else if (m == 2) {
			info1.setMonth3("12月");
		} else {
			info1.setMonth3(m - 2 + "月");
		}

		// 添加子类
		for (int i = 0; i < DataHandle.getIns().getWorkTypeList().size(); i++) {
			DailySearchResultEntity info211 = new DailySearchResultEntity();
			info211.setChildId("0409");
			info211.setChildName(DataHandle.getIns().getWorkTypeList().get(i)
					.getName()
					+ "占比");
			info211.setNum1(resultList2.get(0) == null || resultList2.get(0).getWorktype()==null|| resultList2.get(0).getWorktype().length<=0? "0" : resultList2
					.get(0).getWorktype()[i]);
			info211.setNum2(resultList2.get(1) == null || resultList2.get(1).getWorktype()==null|| resultList2.get(1).getWorktype().length<=0 ? "0" : resultList2
					.get(1).getWorktype()[i]);
			info211.setNum3(resultList2.get(2) == null || resultList2.get(2).getWorktype()==null|| resultList2.get(2).getWorktype().length<=0? "0" : resultList2
					.get(2).getWorktype()[i]);
			childList3.add(info211);
		}
		info1.setChildList(childList3);
		getIns().getResultList().add(info1);
	}

	// 测试数据
	public void test() {
		// Appends 20 sample entries to dailyList with userIds "0" to "19" and the same date and
		// object text. Nothing is cleared first, so repeated calls keep adding.
		for (int i = 0; i < 20; i++) {
			DailyEntity dailyEntity = new DailyEntity();
			dailyEntity.setUserId("" + i);
			dailyEntity.setDateTime("2014-01-01");
			dailyEntity.setObj("业务对象业务对象");
			dailyList.add(dailyEntity);
		}

		// This child list is created once, outside the group loop, so all ten sample groups share
		// the same list object. After the loop it holds 50 children, five from each pass.
		List<DailySearchResultEntity> list = new ArrayList<DailySearchResultEntity>();
		for (int i = 0; i < 10; i++) {
			DailySearchResultEntity des = new DailySearchResultEntity();
			des.setGroupId("" + i);
			des.setGroupName("group" + i);

			for (int j = 0; j < 5; j++) {
				DailySearchResultEntity child = new DailySearchResultEntity();
				child.setChildId("" + j);
				child.setChildName("child" + j);
				list.add(child);
			}

			des.setChildList(list);

			// The sample groups are appended to whatever resultList already holds, since nothing
			// clears it first.
			resultList.add(des);
		}
	}

	/**
	 * Empties the lists in place rather than replacing them, so callers that already hold a list
	 * from a getter see it become empty. dailyEntityList, dailyList2 and month are left untouched.
	 */
	public void clear() {
		if (dailyList != null)
			dailyList.clear();
		if (dailyList_director != null)
			dailyList_director.clear();
		if (resultList != null)
			resultList.clear();
		if (resultList2 != null)
			resultList2.clear();
		if (resultZgList != null)
			resultZgList.clear();

		if (userList != null)
			userList.clear();
		if (caiwuList != null)
			caiwuList.clear();
		if (qinList != null)
			qinList.clear();
		if (kaoList != null)
			kaoList.clear();
		if (customerList != null)
			customerList.clear();
	}

}
