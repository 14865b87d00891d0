/*
 * Carries one account record as plain mutable fields. Each setter stores its argument and each
 * getter returns it, with no checks, conversion or defaults beyond Java's own. Money-like values
 * such as money, quota, totalPrice and unitPrice are kept as text, so any sum, comparison or
 * rounding has to parse them first, and a null or unparseable value passes through untouched.
 * totalPage is the only primitive field, so it reads 0 when never set while every other field
 * reads null. There is no declared constructor, so the implicit no-argument one lets a caller
 * create an empty instance and fill it through the setters in any order.
 */
package com.sl.aiyetuan.entity;

public class AccountEntity {
	/**
	 * Stored exactly as given, so "12.50" and "12.5" are different strings; compare parsed numbers
	 * rather than using equals.
	 */
	private String money;
	private String remark;
	private String brand;
	private String brandBig;
	private String brandSmall;
	private String id;

	private String addTime;
	private String addrBusId;
	private String addrUserId;
	private String addrCustomerId;
	/**
	 * Defaults to 0 rather than null, so a reader cannot tell a count that was never set from a
	 * real count of zero.
	 */
	private int totalPage;
	private String showTime;

	private String initials;
	private String quota;
	private String totalPrice;
	private String unitPrice;
	private String staffName;

	private String customerName;
	private String busObjId;
	private String depId;
	private String posId;
	private String zhuguan;
	private String admin;
	/**
	 * Both isPass_ fields are Strings, not booleans, so a check must compare text and must handle
	 * null, which is their state before either setter runs.
	 */
	private String isPass_zg, isPass_admin;
	private String financeLarge, financeSmall, guikou;
	private String comment, commentByAdmin;

	public String getCommentByAdmin() {
		return commentByAdmin;
	}

	public void setCommentByAdmin(String commentByAdmin) {
		this.commentByAdmin = commentByAdmin;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getAddrCustomerId() {
		return addrCustomerId;
	}

	public void setAddrCustomerId(String addrCustomerId) {
		this.addrCustomerId = addrCustomerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	/**
	 * The parameter is named customer but is stored into customerName, which getCustomerName
	 * returns.
	 */
	public void setCustomerName(String customer) {
		this.customerName = customer;
	}

	public String getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getQuota() {
		return quota;
	}

	public void setQuota(String quota) {
		this.quota = quota;
	}

	public String getInitials() {
		return initials;
	}

	public void setInitials(String initials) {
		this.initials = initials;
	}

	public String getFinanceLarge() {
		return financeLarge;
	}

	public void setFinanceLarge(String financeLarge) {
		this.financeLarge = financeLarge;
	}

	public String getFinanceSmall() {
		return financeSmall;
	}

	public void setFinanceSmall(String financeSmall) {
		this.financeSmall = financeSmall;
	}

	public String getGuikou() {
		return guikou;
	}

	public void setGuikou(String guikou) {
		this.guikou = guikou;
	}

	public String getStaffName() {
		return staffName;
	}

	public void setStaffName(String staffName) {
		this.staffName = staffName;
	}

	public String getBusObjId() {
		return busObjId;
	}

	public void setBusObjId(String busObjId) {
		this.busObjId = busObjId;
	}

	public String getDepId() {
		return depId;
	}

	public void setDepId(String depId) {
		this.depId = depId;
	}

	public String getPosId() {
		return posId;
	}

	public void setPosId(String posId) {
		this.posId = posId;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public String getShowTime() {
		return showTime;
	}

	public void setShowTime(String showTime) {
		this.showTime = showTime;
	}

	public String getZhuguan() {
		return zhuguan;
	}

	public void setZhuguan(String zhuguan) {
		this.zhuguan = zhuguan;
	}

	public String getAdmin() {
		return admin;
	}

	public void setAdmin(String admin) {
		this.admin = admin;
	}

	/**
	 * The accessor name keeps the underscore, so bean introspection reports the property as
	 * isPass_zg, and the same holds for isPass_admin.
	 */
	public String getIsPass_zg() {
		return isPass_zg;
	}

	public void setIsPass_zg(String isPass_zg) {
		this.isPass_zg = isPass_zg;
	}

	public String getIsPass_admin() {
		return isPass_admin;
	}

	public void setIsPass_admin(String isPass_admin) {
		this.isPass_admin = isPass_admin;
	}

	public String getAddrBusId() {
		return addrBusId;
	}

	public void setAddrBusId(String addrBusId) {
		this.addrBusId = addrBusId;
	}

	public String getAddrUserId() {
		return addrUserId;
	}

	public void setAddrUserId(String addrUserId) {
		this.addrUserId = addrUserId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getBrandBig() {
		return brandBig;
	}

	public void setBrandBig(String brandBig) {
		this.brandBig = brandBig;
	}

	public String getBrandSmall() {
		return brandSmall;
	}

	public void setBrandSmall(String brandSmall) {
		this.brandSmall = brandSmall;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
