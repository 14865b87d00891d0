/*
 * Stores one brand row's id, name and busId as Strings. Each getter returns what its setter last
 * stored, or null before that.
 */
package com.sl.aiyetuan.entity;

/**
 * 品牌 / 大类 (brand_table, brd_*)。
 */
public class BrandEntity {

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
