/*
 * Holds one apply record as plain get/set state with no validation or conversion. Every text
 * value, including both times, stays the String exactly as set, and no accessor reads or checks
 * another field.
 */
package com.sl.aiyetuan.entity;

/**
 * 申报 (apy_*)。
 */
public class ApplyEntity {

	private String id;
	private String type;
	private String content;
	/**
	 * State and advice are free text, not enums, so any value a setter receives is kept and
	 * returned unchanged.
	 */
	private String state;
	private String advice;
	private String addTime;
	private String replyTime;
	private String directorName;
	private String staffName;
	/**
	 * False for a new object until setRead(true) is called.
	 */
	private boolean read;
	/**
	 * The page count sits on each record as an int, defaulting to 0 until setTotalPage runs, and
	 * is stored without a range check.
	 */
	private int totalPage;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getAdvice() {
		return advice;
	}

	public void setAdvice(String advice) {
		this.advice = advice;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getReplyTime() {
		return replyTime;
	}

	public void setReplyTime(String replyTime) {
		this.replyTime = replyTime;
	}

	public String getDirectorName() {
		return directorName;
	}

	public void setDirectorName(String directorName) {
		this.directorName = directorName;
	}

	public String getStaffName() {
		return staffName;
	}

	public void setStaffName(String staffName) {
		this.staffName = staffName;
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}
}
