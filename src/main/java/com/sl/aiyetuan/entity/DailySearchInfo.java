/*
 * Groups references to several other entity objects with two Strings, date and fenzhi, in one
 * holder. Setters store the given object itself and getters hand back that same object, so a
 * change made to it through either side shows up in both. Nothing is created by default, so every
 * field is null until set and callers must check before dereferencing.
 */
package com.sl.aiyetuan.entity;

public class DailySearchInfo {

	private BusinessObjEntity company;
	private WorkTypeEntity worktype;
	private WorkDetailEntity workdetail;
	private UserInfo userInfo;
	private String date, fenzhi;

	/**
	 * dalei holds a BrandEntity, xiaolei a BrandBigEntity and pinmin a BrandSmallEntity; rely on
	 * these declared types when passing values in.
	 */
	private BrandEntity dalei;
	private BrandBigEntity xiaolei;
	private BrandSmallEntity pinmin;

	public BusinessObjEntity getCompany() {
		return company;
	}

	public void setCompany(BusinessObjEntity company) {
		this.company = company;
	}

	public WorkTypeEntity getWorktype() {
		return worktype;
	}

	public void setWorktype(WorkTypeEntity worktype) {
		this.worktype = worktype;
	}

	public WorkDetailEntity getWorkdetail() {
		return workdetail;
	}

	public void setWorkdetail(WorkDetailEntity workdetail) {
		this.workdetail = workdetail;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getFenzhi() {
		return fenzhi;
	}

	public void setFenzhi(String fenzhi) {
		this.fenzhi = fenzhi;
	}

	public BrandEntity getDalei() {
		return dalei;
	}

	public void setDalei(BrandEntity dalei) {
		this.dalei = dalei;
	}

	public BrandBigEntity getXiaolei() {
		return xiaolei;
	}

	public void setXiaolei(BrandBigEntity xiaolei) {
		this.xiaolei = xiaolei;
	}

	public BrandSmallEntity getPinmin() {
		return pinmin;
	}

	public void setPinmin(BrandSmallEntity pinmin) {
		this.pinmin = pinmin;
	}

}
