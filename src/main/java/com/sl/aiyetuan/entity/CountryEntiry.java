/*
 * Holds a district's id, name and parent city id as Strings with plain accessors.
 */
package com.sl.aiyetuan.entity;

/**
 * 区县 (dis_*)。
 */
public class CountryEntiry {

	private String id;
	private String name;
	/**
	 * Kept as raw text; no check is made against any city record.
	 */
	private String cityId;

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

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
}
