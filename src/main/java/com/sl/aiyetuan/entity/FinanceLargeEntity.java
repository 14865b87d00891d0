/*
 * Holds one finance large-class row's id, name and busId as Strings with plain accessors.
 */
package com.sl.aiyetuan.entity;

/**
 * 财务大类 (finance_large_table, fle_*)。
 */
public class FinanceLargeEntity {

	private String id;
	private String name;
	private String busId;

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

	public String getBusId() {
		return busId;
	}

	public void setBusId(String busId) {
		this.busId = busId;
	}
}
