/*
 * Holds one small-class row: its own id and name, three parent-side ids and rao_id, all Strings.
 * Nothing is validated, so an inconsistent combination of ids is stored as given.
 */
package com.sl.aiyetuan.entity;

/**
 * 品名 / 小类 (brand_small_table, bsl_*)。
 */
public class BrandSmallEntity {

	private String id;
	private String name;
	private String busId;
	private String brandId;
	private String brandBigId;
	/**
	 * Stored and returned unchanged, like the other id fields.
	 */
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

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getBrandBigId() {
		return brandBigId;
	}

	public void setBrandBigId(String brandBigId) {
		this.brandBigId = brandBigId;
	}

	public String getRao_id() {
		return rao_id;
	}

	public void setRao_id(String rao_id) {
		this.rao_id = rao_id;
	}
}
