/*
 * Four String fields for one ratio entry, each with a plain getter and setter; rao_value is text
 * here, so numeric use needs parsing, and rao_id is compared with equals.
 */
package com.sl.aiyetuan.entity;

public class DailyRatioEntity {

	private String rao_id;
	private String rao_name;
	private String rao_value;
	private String rao_detail;
	
	public String getRao_id() {
		return rao_id;
	}
	public void setRao_id(String rao_id) {
		this.rao_id = rao_id;
	}
	public String getRao_name() {
		return rao_name;
	}
	public void setRao_name(String rao_name) {
		this.rao_name = rao_name;
	}
	public String getRao_value() {
		return rao_value;
	}
	public void setRao_value(String rao_value) {
		this.rao_value = rao_value;
	}
	public String getRao_detail() {
		return rao_detail;
	}
	public void setRao_detail(String rao_detail) {
		this.rao_detail = rao_detail;
	}

}
