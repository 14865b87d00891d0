/*
 * Holds one business object's name, ids and address as eight Strings with plain accessors. The
 * province and city ids are kept as text, and nothing here checks that they belong together.
 */
package com.sl.aiyetuan.entity;

/**
 * 业务对象 / 单位 (business_obj_table, bot_*)。
 */
public class BusinessObjEntity {

	private String id;
	private String name;
	private String busId;
	private String provinceId;
	private String cityId;
	private String addr;
	/**
	 * A single String with no length check. It is set independently, and nothing here derives it
	 * from name.
	 */
	private String letter;
	private String rao_id;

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

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getLetter() {
		return letter;
	}

	public void setLetter(String letter) {
		this.letter = letter;
	}

	public String getRao_id() {
		return rao_id;
	}

	public void setRao_id(String rao_id) {
		this.rao_id = rao_id;
	}
}
