/*
 * Holds one finance small-class row as four Strings. Its largeId is stored as text only.
 */
package com.sl.aiyetuan.entity;

/**
 * 财务小类 (finance_small_table, fsl_*)。
 */
public class FinanceSmallEntity {

	private String id;
	private String name;
	private String busId;
	/**
	 * Not checked against any large-class record; an unmatched id is kept as given.
	 */
	private String largeId;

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

	public String getLargeId() {
		return largeId;
	}

	public void setLargeId(String largeId) {
		this.largeId = largeId;
	}
}
