/*
 * Describes one traffic violation as String fields, an int page count and one boolean display
 * flag. Every value is stored as handed over, without parsing or validation.
 */
package com.sl.aiyetuan.entity;

/**
 * 违章记录 (cbr_*)。
 */
public class CarWeizhangInfo {

	private String id;
	private String name;
	private String province;
	private String city;
	private String officer;
	private String address;
	private String content;
	/**
	 * Score and money are Strings, so any total or comparison requires the caller to parse them.
	 * Empty or non-numeric text is accepted.
	 */
	private String score;
	private String money;
	private String code;
	private String time;
	private String carId;
	/**
	 * Defaults to 0 until set.
	 */
	private int totalPage;
	/**
	 * Starts false for every new record, and only setUnwind changes it.
	 */
	private boolean unwind;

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

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getOfficer() {
		return officer;
	}

	public void setOfficer(String officer) {
		this.officer = officer;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public boolean isUnwind() {
		return unwind;
	}

	public void setUnwind(boolean unwind) {
		this.unwind = unwind;
	}
}
