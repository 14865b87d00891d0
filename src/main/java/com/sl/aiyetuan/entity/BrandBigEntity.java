/*
 * Holds one brand big-class row as four Strings with plain accessors. The two ids besides its own
 * are stored as text only.
 */
package com.sl.aiyetuan.entity;

/**
 * 品牌大类 (brand_big_table, ble_*)。
 */
public class BrandBigEntity {

	private String id;
	private String name;
	private String busId;
	/**
	 * Kept as the raw id string; this class makes no lookup against any brand record.
	 */
	private String brandId;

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

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}
}
