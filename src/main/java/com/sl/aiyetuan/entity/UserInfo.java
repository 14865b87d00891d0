/*
 * Holds the signed-in user's details as eleven String fields with plain accessors. Identity and
 * role sit beside per-account switches and settings, and every value is stored as text without
 * conversion.
 */
package com.sl.aiyetuan.entity;

/**
 * 当前登录用户 (user_table)，来自登录接口及本地库。
 */
public class UserInfo {

	private String id;
	private String businessId;
	private String name;
	private String role;
	/**
	 * Stored as given, with no format or expiry check. The getter returns the same reference until
	 * setToken replaces it.
	 */
	private String token;
	/**
	 * The switch-like fields (isOpen_out, isOpen_enter, isUnitCanModify, bus_car_is_open) are
	 * Strings, not booleans, so each reader must decide which text means on.
	 */
	private String isOpen_out;
	private String isOpen_enter;
	/**
	 * Kept as text, with no numeric parsing done here.
	 */
	private String bus_weekly_standard;
	private String isUnitCanModify;
	private String bus_car_is_open;
	private String shortName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBusinessId() {
		return businessId;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getIsOpen_out() {
		return isOpen_out;
	}

	public void setIsOpen_out(String isOpen_out) {
		this.isOpen_out = isOpen_out;
	}

	public String getIsOpen_enter() {
		return isOpen_enter;
	}

	public void setIsOpen_enter(String isOpen_enter) {
		this.isOpen_enter = isOpen_enter;
	}

	public String getBus_weekly_standard() {
		return bus_weekly_standard;
	}

	public void setBus_weekly_standard(String bus_weekly_standard) {
		this.bus_weekly_standard = bus_weekly_standard;
	}

	public String getIsUnitCanModify() {
		return isUnitCanModify;
	}

	public void setIsUnitCanModify(String isUnitCanModify) {
		this.isUnitCanModify = isUnitCanModify;
	}

	public String getBus_car_is_open() {
		return bus_car_is_open;
	}

	public void setBus_car_is_open(String bus_car_is_open) {
		this.bus_car_is_open = bus_car_is_open;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
}
