/*
 * Flattens one wash entry and the matching car's head, plate number and brand into a single object
 * of seven String fields, each with a plain getter and setter and each null until set.
 */
package com.sl.aiyetuan.entity;

public class CarListWashEntity {

	/**
	 * The cwh_ and car_ prefixes carry into the accessor names, so bean tools see properties such
	 * as cwh_wash_time and car_plate_number; cwh_car_id is only id text, not a reference to a car
	 * object.
	 */
	private String cwh_id;
	private String cwh_car_id;
	private String usr_name;
	private String cwh_wash_time;
	
	private String car_head;
	private String car_plate_number;
	private String car_brand;

	public String getCar_brand() {
		return car_brand;
	}

	public void setCar_brand(String car_brand) {
		this.car_brand = car_brand;
	}

	public String getCar_head() {
		return car_head;
	}

	public void setCar_head(String car_head) {
		this.car_head = car_head;
	}

	public String getCar_plate_number() {
		return car_plate_number;
	}

	public void setCar_plate_number(String car_plate_number) {
		this.car_plate_number = car_plate_number;
	}

	public String getCwh_id() {
		return cwh_id;
	}

	public void setCwh_id(String cwh_id) {
		this.cwh_id = cwh_id;
	}

	public String getCwh_car_id() {
		return cwh_car_id;
	}

	public void setCwh_car_id(String cwh_car_id) {
		this.cwh_car_id = cwh_car_id;
	}

	public String getUsr_name() {
		return usr_name;
	}

	public void setUsr_name(String usr_name) {
		this.usr_name = usr_name;
	}

	public String getCwh_wash_time() {
		return cwh_wash_time;
	}

	public void setCwh_wash_time(String cwh_wash_time) {
		this.cwh_wash_time = cwh_wash_time;
	}

}
