/*
 * Holds a city's id and name together with its province id, all Strings with plain accessors.
 */
package com.sl.aiyetuan.entity;

/**
 * 城市 (city_table, cty_*)。
 */
public class CityEntity {

	private String id;
	private String name;
	/**
	 * Matches a province only by equal text; no lookup is made here.
	 */
	private String provinceId;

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

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}
}
