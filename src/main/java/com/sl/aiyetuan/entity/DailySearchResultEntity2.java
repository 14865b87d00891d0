/*
 * Carries one daily check search result as plain values. Totals, the _different_total values and
 * averages for scores, objects, departments and customers are all Strings, so no arithmetic or
 * format check happens here. The two arrays, pos and worktype, are filled in two steps: a length
 * call first allocates a fresh array, then indexed setters store each element. Their getters
 * return that same array rather than a copy, so a caller who changes an element changes the
 * entity.
 */
package com.sl.aiyetuan.entity;

/**
 * 每日核查搜索查询返回实体
 */
public class DailySearchResultEntity2 {
	private String dcs_month;
	private String dcs_weekdays;
	private String dcs_score_total;
	private String dayScoreAverage;
	private String numberScoreAverage;
	private String dcs_object_total;
	private String dcs_object_different_total;
	private String dayObjectAverage;
	private String dcs_department_different_total;
	private String dcs_customer_total;
	private String dcs_customer_different_total;
	private String dayCustomerAverage;
	/**
	 * Null until setPosLength runs, so calling setPos before that throws NullPointerException.
	 */
	private String[] pos;
	private String[] worktype;
	private String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getDcs_month() {
		return dcs_month;
	}

	public void setDcs_month(String dcs_month) {
		this.dcs_month = dcs_month;
	}

	public String getDcs_weekdays() {
		return dcs_weekdays;
	}

	public void setDcs_weekdays(String dcs_weekdays) {
		this.dcs_weekdays = dcs_weekdays;
	}

	public String getDcs_score_total() {
		return dcs_score_total;
	}

	public void setDcs_score_total(String dcs_score_total) {
		this.dcs_score_total = dcs_score_total;
	}

	public String getDayScoreAverage() {
		return dayScoreAverage;
	}

	public void setDayScoreAverage(String dayScoreAverage) {
		this.dayScoreAverage = dayScoreAverage;
	}

	public String getNumberScoreAverage() {
		return numberScoreAverage;
	}

	public void setNumberScoreAverage(String numberScoreAverage) {
		this.numberScoreAverage = numberScoreAverage;
	}

	public String getDcs_object_total() {
		return dcs_object_total;
	}

	public void setDcs_object_total(String dcs_object_total) {
		this.dcs_object_total = dcs_object_total;
	}

	public String getDcs_object_different_total() {
		return dcs_object_different_total;
	}

	public void setDcs_object_different_total(String dcs_object_different_total) {
		this.dcs_object_different_total = dcs_object_different_total;
	}

	public String getDayObjectAverage() {
		return dayObjectAverage;
	}

	public void setDayObjectAverage(String dayObjectAverage) {
		this.dayObjectAverage = dayObjectAverage;
	}

	public String getDcs_department_different_total() {
		return dcs_department_different_total;
	}

	public void setDcs_department_different_total(
			String dcs_department_different_total) {
		this.dcs_department_different_total = dcs_department_different_total;
	}

	public String getDcs_customer_total() {
		return dcs_customer_total;
	}

	public void setDcs_customer_total(String dcs_customer_total) {
		this.dcs_customer_total = dcs_customer_total;
	}

	public String getDcs_customer_different_total() {
		return dcs_customer_different_total;
	}

	public void setDcs_customer_different_total(
			String dcs_customer_different_total) {
		this.dcs_customer_different_total = dcs_customer_different_total;
	}

	public String getDayCustomerAverage() {
		return dayCustomerAverage;
	}

	public void setDayCustomerAverage(String dayCustomerAverage) {
		this.dayCustomerAverage = dayCustomerAverage;
	}

	public String[] getPos() {
		return pos;
	}

	/**
	 * Writes one slot by index, and valid indexes run from 0 to length minus 1. After
	 * setPosLength(3), setPos(2, "a") fills the last slot and setPos(3, "a") throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setPos(int pos, String value) {
		this.pos[pos] = value;
	}

	/**
	 * Each call replaces the array with a new one full of nulls and drops any values set before,
	 * so call it once, before the indexed setters. A negative length throws
	 * NegativeArraySizeException.
	 */
	public void setPosLength(int length) {
		this.pos = new String[length];
	}

	public String[] getWorktype() {
		return worktype;
	}

	/**
	 * Follows the same two-step rule as setPos: setWorktypeLength must run first, and the index
	 * must be below the length given there.
	 */
	public void setWorktype(int worktype, String value) {
		this.worktype[worktype] = value;
	}

	public void setWorktypeLength(int length) {
		this.worktype = new String[length];
	}
}
