package com.sl.aiyetuan.entity;

/**
 * 省份 (province_table, pvc_*)。
 */
public class ProvinceEntity {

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
