/*
 * Holds one group's id and name as Strings with plain accessors.
 */
package com.sl.aiyetuan.entity;

/**
 * 通讯录分组 (agp_*)。
 */
public class GroupInfo {

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
