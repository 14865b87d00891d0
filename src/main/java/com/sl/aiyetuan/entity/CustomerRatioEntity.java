/*
 * Pairs a date string with an int rao_value that reads 0 when unset, unlike the String rao_value
 * of DailyRatioEntity.
 */
package com.sl.aiyetuan.entity;

public class CustomerRatioEntity {

	private String day_date_time;
	private int rao_value;

	public String getDay_date_time() {
		return day_date_time;
	}

	public void setDay_date_time(String day_date_time) {
		this.day_date_time = day_date_time;
	}

	public int getRao_value() {
		return rao_value;
	}

	public void setRao_value(int rao_value) {
		this.rao_value = rao_value;
	}

}
