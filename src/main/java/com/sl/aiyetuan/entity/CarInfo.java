/*
 * Holds one car's details as text fields grouped by the inline comments, plus a list of Yue
 * objects. Every scalar accessor is a plain get or set of a String with no validation, so times,
 * mileages and warning values arrive and leave exactly as the caller supplied them, and they are
 * null until set. The list is the only field with an initial value: it starts as an empty
 * ArrayList, so code can append to a fresh instance through getYueList without a null check.
 * Accessor names mirror the field names, underscores included, so getCar_kilometre exposes a bean
 * property named car_kilometre.
 */
package com.sl.aiyetuan.entity;

import java.util.ArrayList;
import java.util.List;

public class CarInfo {
	/**
	 * Nine fields share one declaration; each is an independent String that starts as null.
	 */
	private String id, userId, cbk_id, userName, carBrand, carType, carNum, address, carHead;// 车辆基础信息
	/**
	 * Mileage and survey values are Strings, so ordering or thresholds need parsing; for example
	 * "900" sorts after "1000" when compared as text, because '9' is greater than '1'.
	 */
	private String car_kilometre, car_annual_survey_time, car_annual_warning;// 年检信息
	/**
	 * Insurance values, the photo URL included, are stored verbatim; nothing here checks format,
	 * length or emptiness.
	 */
	private String car_insurance_time, car_insurance_warning, car_insurance_company, car_insurance_person,
			car_insurance_telephone, car_insurance_number, car_insurance_photo_url;// 保险信息
	/**
	 * car_maintenance_kilometre is text like car_kilometre, so working out the distance between
	 * them means parsing both and handling null or non-numeric input.
	 */
	private String car_maintenance_kilometre, car_maintenance_warning, car_maintenance_company,
			car_maintenance_address, car_maintenance_person, car_maintenance_telephone;// 保养信息
	private String car_wash_remind;// 保洗周期
	/**
	 * car_break_rule_warning is a String rather than a boolean, so its meaning rests entirely on
	 * the text the caller stores.
	 */
	private String car_break_rule, car_break_rule_warning;// 违章记录
	/**
	 * Start time and expected end time are separate Strings; nothing here checks that the end
	 * comes after the start.
	 */
	private String car_use_reason, car_use_start_time, car_use_end_expect_time, car_classno;// 分类参数
	/**
	 * Initialized eagerly, so getYueList returns null only if setYueList(null) has been called.
	 */
	private List<Yue> yueList = new ArrayList<Yue>();

	public String getCar_wash_remind() {
		return car_wash_remind;
	}

	public void setCar_wash_remind(String car_wash_remind) {
		this.car_wash_remind = car_wash_remind;
	}

	public String getCar_break_rule() {
		return car_break_rule;
	}

	public void setCar_break_rule(String car_break_rule) {
		this.car_break_rule = car_break_rule;
	}

	public String getCar_break_rule_warning() {
		return car_break_rule_warning;
	}

	public void setCar_break_rule_warning(String car_break_rule_warning) {
		this.car_break_rule_warning = car_break_rule_warning;
	}

	public String getCar_use_reason() {
		return car_use_reason;
	}

	public void setCar_use_reason(String car_use_reason) {
		this.car_use_reason = car_use_reason;
	}

	public String getCarHead() {
		return carHead;
	}

	public void setCarHead(String carHead) {
		this.carHead = carHead;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCbk_id() {
		return cbk_id;
	}

	public void setCbk_id(String cbk_id) {
		this.cbk_id = cbk_id;
	}

	public String getCar_use_start_time() {
		return car_use_start_time;
	}

	public void setCar_use_start_time(String car_use_start_time) {
		this.car_use_start_time = car_use_start_time;
	}

	public String getCar_use_end_expect_time() {
		return car_use_end_expect_time;
	}

	public void setCar_use_end_expect_time(String car_use_end_expect_time) {
		this.car_use_end_expect_time = car_use_end_expect_time;
	}

	public String getCar_classno() {
		return car_classno;
	}

	public void setCar_classno(String car_classno) {
		this.car_classno = car_classno;
	}

	public String getCar_insurance_company() {
		return car_insurance_company;
	}

	public void setCar_insurance_company(String car_insurance_company) {
		this.car_insurance_company = car_insurance_company;
	}

	public String getCar_insurance_person() {
		return car_insurance_person;
	}

	public void setCar_insurance_person(String car_insurance_person) {
		this.car_insurance_person = car_insurance_person;
	}

	public String getCar_insurance_telephone() {
		return car_insurance_telephone;
	}

	public void setCar_insurance_telephone(String car_insurance_telephone) {
		this.car_insurance_telephone = car_insurance_telephone;
	}

	public String getCar_insurance_number() {
		return car_insurance_number;
	}

	public void setCar_insurance_number(String car_insurance_number) {
		this.car_insurance_number = car_insurance_number;
	}

	public String getCar_insurance_photo_url() {
		return car_insurance_photo_url;
	}

	public void setCar_insurance_photo_url(String car_insurance_photo_url) {
		this.car_insurance_photo_url = car_insurance_photo_url;
	}

	public String getCar_maintenance_company() {
		return car_maintenance_company;
	}

	public void setCar_maintenance_company(String car_maintenance_company) {
		this.car_maintenance_company = car_maintenance_company;
	}

	public String getCar_maintenance_address() {
		return car_maintenance_address;
	}

	public void setCar_maintenance_address(String car_maintenance_address) {
		this.car_maintenance_address = car_maintenance_address;
	}

	public String getCar_maintenance_person() {
		return car_maintenance_person;
	}

	public void setCar_maintenance_person(String car_maintenance_person) {
		this.car_maintenance_person = car_maintenance_person;
	}

	public String getCar_maintenance_telephone() {
		return car_maintenance_telephone;
	}

	public void setCar_maintenance_telephone(String car_maintenance_telephone) {
		this.car_maintenance_telephone = car_maintenance_telephone;
	}

	/**
	 * Returns the live list, not a copy, so a caller that adds or removes elements changes this
	 * CarInfo directly.
	 */
	public List<Yue> getYueList() {
		return yueList;
	}

	/**
	 * Replaces the list reference without copying; later changes made through the caller's list
	 * show up here too, and passing null removes the non-null default.
	 */
	public void setYueList(List<Yue> yueList) {
		this.yueList = yueList;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getCarBrand() {
		return carBrand;
	}

	public void setCarBrand(String carBrand) {
		this.carBrand = carBrand;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public String getCarNum() {
		return carNum;
	}

	public void setCarNum(String carNum) {
		this.carNum = carNum;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCar_annual_survey_time() {
		return car_annual_survey_time;
	}

	public void setCar_annual_survey_time(String car_annual_survey_time) {
		this.car_annual_survey_time = car_annual_survey_time;
	}

	public String getCar_annual_warning() {
		return car_annual_warning;
	}

	public void setCar_annual_warning(String car_annual_warning) {
		this.car_annual_warning = car_annual_warning;
	}

	public String getCar_insurance_time() {
		return car_insurance_time;
	}

	public void setCar_insurance_time(String car_insurance_time) {
		this.car_insurance_time = car_insurance_time;
	}

	public String getCar_insurance_warning() {
		return car_insurance_warning;
	}

	public void setCar_insurance_warning(String car_insurance_warning) {
		this.car_insurance_warning = car_insurance_warning;
	}

	/**
	 * Returns the stored text unchanged; a caller that needs a number must parse it and decide how
	 * to treat null or empty values.
	 */
	public String getCar_kilometre() {
		return car_kilometre;
	}

	public void setCar_kilometre(String car_kilometre) {
		this.car_kilometre = car_kilometre;
	}

	public String getCar_maintenance_kilometre() {
		return car_maintenance_kilometre;
	}

	public void setCar_maintenance_kilometre(String car_maintenance_kilometre) {
		this.car_maintenance_kilometre = car_maintenance_kilometre;
	}

	public String getCar_maintenance_warning() {
		return car_maintenance_warning;
	}

	public void setCar_maintenance_warning(String car_maintenance_warning) {
		this.car_maintenance_warning = car_maintenance_warning;
	}

}
