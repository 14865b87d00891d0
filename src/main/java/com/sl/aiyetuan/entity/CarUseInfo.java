/*
 * Records one car use as Strings plus an int page count. Getters return the stored values
 * unchanged, and the class does no time or distance arithmetic.
 */
package com.sl.aiyetuan.entity;

/**
 * 用车记录 (cue_*)。
 */
public class CarUseInfo {

	private String id;
	private String carId;
	/**
	 * Start and end are separate Strings with no ordering check, so an end earlier than the start
	 * is kept as is.
	 */
	private String startTime;
	private String endTime;
	private String user;
	/**
	 * Kept as text, not a number, so callers must parse it before adding or comparing distances.
	 */
	private String km;
	private String reason;
	private String address;
	private String abs_name;
	/**
	 * Defaults to 0 until setTotalPage is called.
	 */
	private int totalPage;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCarId() {
		return carId;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getKm() {
		return km;
	}

	public void setKm(String km) {
		this.km = km;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAbs_name(String abs_name) {
		this.abs_name = abs_name;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}
}
