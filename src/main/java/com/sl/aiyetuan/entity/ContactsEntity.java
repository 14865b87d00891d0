/*
 * Holds one contact as a flat set of Strings, an int page count and two booleans. Accessors store
 * and return values directly, and no field is derived from another, so each one must be set on its
 * own.
 */
package com.sl.aiyetuan.entity;

/**
 * 通讯录联系人 / 客户 (acr_*, aur_*, abs_* 等列表项)。
 */
public class ContactsEntity {

	private String id;
	private String name;
	/**
	 * The id and name of the business object are separate fields that nothing keeps in sync.
	 * Setting one leaves the other as it was.
	 */
	private String busObjId;
	private String busObjName;
	private String depId;
	private String posId;
	private String addr;
	/**
	 * Tel and mobile are independent Strings, and neither falls back to the other when empty.
	 */
	private String tel;
	private String mobile;
	private String email;
	private String card;
	/**
	 * Kept as text; no date parsing or format check happens here.
	 */
	private String birth;
	private String homeAddr;
	private String remark;
	/**
	 * Both initial fields are set independently, and neither is computed from name in this class.
	 */
	private String initial;
	private String initials;
	private String groupId;
	/**
	 * Defaults to 0 until setTotalPage runs.
	 */
	private int totalPage;
	/**
	 * Starts false. Only setSel changes it, and this class never resets it.
	 */
	private boolean sel;
	private boolean view2;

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

	public String getBusObjId() {
		return busObjId;
	}

	public void setBusObjId(String busObjId) {
		this.busObjId = busObjId;
	}

	public String getBusObjName() {
		return busObjName;
	}

	public void setBusObjName(String busObjName) {
		this.busObjName = busObjName;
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

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}

	public String getBirth() {
		return birth;
	}

	public void setBirth(String birth) {
		this.birth = birth;
	}

	public String getHomeAddr() {
		return homeAddr;
	}

	public void setHomeAddr(String homeAddr) {
		this.homeAddr = homeAddr;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getInitial() {
		return initial;
	}

	public void setInitial(String initial) {
		this.initial = initial;
	}

	public String getInitials() {
		return initials;
	}

	public void setInitials(String initials) {
		this.initials = initials;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public boolean isSel() {
		return sel;
	}

	public void setSel(boolean sel) {
		this.sel = sel;
	}

	public void setView2(boolean view2) {
		this.view2 = view2;
	}
}
