/*
 * Holds twelve String fields and one boolean side by side. The class carries no tag saying which
 * kind of plan row an instance is, so an unset or empty field is the only sign that it does not
 * apply. Accessors store and return values without parsing.
 */
package com.sl.aiyetuan.entity;

/**
 * 周计划：周汇总 (startTime, endTime, num, dealAverage) 或计划条目 (wey_*)。
 */
public class PlanEntity {

	/**
	 * Two independent ids, and the class never requires either one to be set.
	 */
	private String id_week;
	private String id_day;
	private String title;
	private String content;
	private String level;
	/**
	 * A String, not a boolean, so the flag reaches callers as whatever text was stored.
	 */
	private String isDeal;
	private String startTime;
	private String endTime;
	private String num;
	/**
	 * The average is kept as text, with no rounding or parsing done here.
	 */
	private String dealAverage;
	private String directorReplyTime;
	private String modifyTime;
	/**
	 * False for a new object until setAdd(true) is called.
	 */
	private boolean add;

	public String getId_week() {
		return id_week;
	}

	public void setId_week(String id_week) {
		this.id_week = id_week;
	}

	public String getId_day() {
		return id_day;
	}

	public void setId_day(String id_day) {
		this.id_day = id_day;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getIsDeal() {
		return isDeal;
	}

	public void setIsDeal(String isDeal) {
		this.isDeal = isDeal;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getDealAverage() {
		return dealAverage;
	}

	public void setDealAverage(String dealAverage) {
		this.dealAverage = dealAverage;
	}

	public String getDirectorReplyTime() {
		return directorReplyTime;
	}

	public void setDirectorReplyTime(String directorReplyTime) {
		this.directorReplyTime = directorReplyTime;
	}

	public String getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}

	public boolean isAdd() {
		return add;
	}

	public void setAdd(boolean add) {
		this.add = add;
	}
}
