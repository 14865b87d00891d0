/*
 * Holds one record of ids, times, free-text entries, review flags and five ratio ids, each set and
 * read on its own with no cross-checks between fields. The boolean flags start as false, the int
 * fields as 0 and the Strings as null. The boolean accessors use the is and set forms without the
 * field's own is prefix, so bean introspection names those properties read, director and pass
 * rather than isRead, isDirector and isPass.
 */
package com.sl.aiyetuan.entity;

public class DailyEntity {

	/**
	 * Ids and times alike are text, so a text sort of dateTime or replyTime follows character
	 * order, not time order; "9:00" sorts after "10:00".
	 */
	private String dateTime, userId, id, replyTime, depId, posId, customerName;
	private String obj, fellow, reality, score, jihuaContent, workTypeId;// 下周计划,或每日计划
	private String workDetailId, brandId, brand_largeId, brand_smallId;
	private String advice, weekId, week, directorName, showTime;
	/**
	 * These default to false, so an unset record reads as not read, not director and not passed;
	 * "unset" cannot be told apart from an explicit false.
	 */
	private boolean isRead, isDirector;
	private boolean isPass;
	/**
	 * An int, so it reads 0 when no page count was assigned.
	 */
	private int totalPage;

	/**
	 * The user id and the five ratio ids are text; compare them with equals rather than ==,
	 * because two equal ids can be different String objects.
	 */
	private String day_address_user_id;
	private String day_first_ratio_id;
	private String day_second_ratio_id;
	private String day_third_ratio_id;
	private String day_fourth_ratio_id;
	private String day_fifth_ratio_id;
	
	/**
	 * Only the second and fifth ratios have an int value field here; the first, third and fourth
	 * ids have no matching value, and an unset value reads 0, the same as a real 0.
	 */
	private int day_second_ratio_value;
	private int day_fifth_ratio_value;
	
	public int getDay_second_ratio_value() {
		return day_second_ratio_value;
	}

	public void setDay_second_ratio_value(int day_second_ratio_value) {
		this.day_second_ratio_value = day_second_ratio_value;
	}

	public int getDay_fifth_ratio_value() {
		return day_fifth_ratio_value;
	}

	public void setDay_fifth_ratio_value(int day_fifth_ratio_value) {
		this.day_fifth_ratio_value = day_fifth_ratio_value;
	}

	/**
	 * Declared after the accessors above; field order has no effect on behaviour.
	 */
	private String day_work_time;

	public String getDay_address_user_id() {
		return day_address_user_id;
	}

	public void setDay_address_user_id(String day_address_user_id) {
		this.day_address_user_id = day_address_user_id;
	}

	public String getDay_first_ratio_id() {
		return day_first_ratio_id;
	}

	public void setDay_first_ratio_id(String day_first_ratio_id) {
		this.day_first_ratio_id = day_first_ratio_id;
	}

	public String getDay_second_ratio_id() {
		return day_second_ratio_id;
	}

	public void setDay_second_ratio_id(String day_second_ratio_id) {
		this.day_second_ratio_id = day_second_ratio_id;
	}

	public String getDay_third_ratio_id() {
		return day_third_ratio_id;
	}

	public void setDay_third_ratio_id(String day_third_ratio_id) {
		this.day_third_ratio_id = day_third_ratio_id;
	}

	public String getDay_fourth_ratio_id() {
		return day_fourth_ratio_id;
	}

	public void setDay_fourth_ratio_id(String day_fourth_ratio_id) {
		this.day_fourth_ratio_id = day_fourth_ratio_id;
	}

	public String getDay_fifth_ratio_id() {
		return day_fifth_ratio_id;
	}

	public void setDay_fifth_ratio_id(String day_fifth_ratio_id) {
		this.day_fifth_ratio_id = day_fifth_ratio_id;
	}

	public String getDay_work_time() {
		return day_work_time;
	}

	public void setDay_work_time(String day_work_time) {
		this.day_work_time = day_work_time;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	/**
	 * Backed by field isDirector but exposed as property director, so code that looks up a
	 * property named isDirector will not match it.
	 */
	public boolean isDirector() {
		return isDirector;
	}

	public void setDirector(boolean isDirector) {
		this.isDirector = isDirector;
	}

	public String getWeekId() {
		return weekId;
	}

	public void setWeekId(String weekId) {
		this.weekId = weekId;
	}

	public String getJihuaContent() {
		return jihuaContent;
	}

	public void setJihuaContent(String jihuaContent) {
		this.jihuaContent = jihuaContent;
	}

	public String getDirectorName() {
		return directorName;
	}

	public void setDirectorName(String directorName) {
		this.directorName = directorName;
	}

	/**
	 * Same pattern: the property is read, backed by field isRead.
	 */
	public boolean isRead() {
		return isRead;
	}

	public void setRead(boolean isRead) {
		this.isRead = isRead;
	}

	public String getShowTime() {
		return showTime;
	}

	public void setShowTime(String showTime) {
		this.showTime = showTime;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public String getFellow() {
		return fellow;
	}

	public void setFellow(String fellow) {
		this.fellow = fellow;
	}

	public String getDepId() {
		return depId;
	}

	public void setDepId(String depId) {
		this.depId = depId;
	}

	public String getPosId() {
		return posId;
	}

	public void setPosId(String posId) {
		this.posId = posId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getBrand_largeId() {
		return brand_largeId;
	}

	public void setBrand_largeId(String brand_largeId) {
		this.brand_largeId = brand_largeId;
	}

	public String getBrand_smallId() {
		return brand_smallId;
	}

	public void setBrand_smallId(String brand_smallId) {
		this.brand_smallId = brand_smallId;
	}

	public String getWorkTypeId() {
		return workTypeId;
	}

	public void setWorkTypeId(String workTypeId) {
		this.workTypeId = workTypeId;
	}

	public String getWorkDetailId() {
		return workDetailId;
	}

	public void setWorkDetailId(String workDetailId) {
		this.workDetailId = workDetailId;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getReality() {
		return reality;
	}

	public void setReality(String reality) {
		this.reality = reality;
	}

	public String getAdvice() {
		return advice;
	}

	public void setAdvice(String advice) {
		this.advice = advice;
	}

	/**
	 * Property pass, backed by field isPass; it reads false until setPass is called.
	 */
	public boolean isPass() {
		return isPass;
	}

	public void setPass(boolean isPass) {
		this.isPass = isPass;
	}

	public String getReplyTime() {
		return replyTime;
	}

	public void setReplyTime(String replyTime) {
		this.replyTime = replyTime;
	}

	public String getObj() {
		return obj;
	}

	public void setObj(String obj) {
		this.obj = obj;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}
}
