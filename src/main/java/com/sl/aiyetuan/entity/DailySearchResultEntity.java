/*
 * Serves as both levels of a two-level result tree. A group instance uses groupName and month1-3
 * and holds its children in childList, while a child instance uses childName and num1-3. Nothing
 * marks which level an instance is, so readers go by which fields are filled.
 */
package com.sl.aiyetuan.entity;

import java.util.List;

/**
 * 日报统计结果：分组行 (groupName, month1-3) 及其子行 (childName, num1-3)。
 */
public class DailySearchResultEntity {

	private String groupId;
	private String childId;
	private String groupName;
	/**
	 * There are exactly three fixed month slots, so a fourth month has no field to go in.
	 */
	private String month1;
	private String month2;
	private String month3;
	private String childName;
	private String num1;
	private String num2;
	private String num3;
	/**
	 * Null until setChildList. The list reference is stored as passed, not copied, so later
	 * changes to that list show through getChildList. A child could also hold its own list, since
	 * the type allows any depth.
	 */
	private List<DailySearchResultEntity> childList;

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setChildId(String childId) {
		this.childId = childId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getMonth1() {
		return month1;
	}

	public void setMonth1(String month1) {
		this.month1 = month1;
	}

	public String getMonth2() {
		return month2;
	}

	public void setMonth2(String month2) {
		this.month2 = month2;
	}

	public String getMonth3() {
		return month3;
	}

	public void setMonth3(String month3) {
		this.month3 = month3;
	}

	public String getChildName() {
		return childName;
	}

	public void setChildName(String childName) {
		this.childName = childName;
	}

	public String getNum1() {
		return num1;
	}

	public void setNum1(String num1) {
		this.num1 = num1;
	}

	public String getNum2() {
		return num2;
	}

	public void setNum2(String num2) {
		this.num2 = num2;
	}

	public String getNum3() {
		return num3;
	}

	public void setNum3(String num3) {
		this.num3 = num3;
	}

	public List<DailySearchResultEntity> getChildList() {
		return childList;
	}

	public void setChildList(List<DailySearchResultEntity> childList) {
		this.childList = childList;
	}
}
