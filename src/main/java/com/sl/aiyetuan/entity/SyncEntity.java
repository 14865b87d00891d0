/*
 * Holds the values compared during a sync: the app version fields (version, versionMin,
 * versionInfo, url), busId, and a set of change or modify times, one per data kind named by its
 * prefix. Every field is a String with a plain getter and setter. Nothing here parses or compares
 * them, so any ordering of times or versions happens in the code that reads this entity. Fields
 * are declared in several places through the class rather than in one block.
 */
package com.sl.aiyetuan.entity;

/**
 * 同步版本实体
 */
public class SyncEntity {

	private String busId;

	/**
	 * Calls only Object's constructor, so every field starts null until its setter runs.
	 */
	public SyncEntity() {
		super();
	}

	/**
	 * Reads bus_finance_standard, whose field is declared further down with the other modify
	 * times. Java lets a method use a field declared later in the class.
	 */
	public String getBus_finance_standard() {
		return bus_finance_standard;
	}

	public void setBus_finance_standard(String bus_finance_standard) {
		this.bus_finance_standard = bus_finance_standard;
	}

	/*
	 * 卖场房水电工
	 */
	private String fle_modify_time;
	private String fsl_modify_time;

	public String getFle_modify_time() {
		return fle_modify_time;
	}

	public void setFle_modify_time(String fle_modify_time) {
		this.fle_modify_time = fle_modify_time;
	}

	public String getFsl_modify_time() {
		return fsl_modify_time;
	}

	public void setFsl_modify_time(String fsl_modify_time) {
		this.fsl_modify_time = fsl_modify_time;
	}

	public String getBusId() {
		return busId;
	}

	public void setBusId(String busId) {
		this.busId = busId;
	}

	/**
	 * 城市修改时间
	 */
	private String cit_modify_time;

	public String getCit_modify_time() {
		return cit_modify_time;
	}

	public void setCit_modify_time(String cit_modify_time) {
		this.cit_modify_time = cit_modify_time;
	}

	private String abs_modify_time;

	public String getAbs_modify_time() {
		return abs_modify_time;
	}

	public void setAbs_modify_time(String abs_modify_time) {
		this.abs_modify_time = abs_modify_time;
	}

	/**
	 * 商家评分标准修改时间
	 */
	private String bus_score_standard;

	public String getBus_score_standard() {
		return bus_score_standard;
	}

	public void setBus_score_standard(String bus_score_standard) {
		this.bus_score_standard = bus_score_standard;
	}

	/**
	 * 商家评分日需求修改时间
	 */
	private String bus_daily_standard;

	public String getBus_daily_standard() {
		return bus_daily_standard;
	}

	public void setBus_daily_standard(String bus_daily_standard) {
		this.bus_daily_standard = bus_daily_standard;
	}

	/**
	 * Kept as Strings, so any comparison of version with versionMin is done by whoever reads this
	 * entity, not here.
	 */
	private String version;
	private String versionMin;
	private String versionInfo;
	private String url;
	/**
	 * These two use a _change_time suffix while the rest use _modify_time. The getter and setter
	 * names follow each field name exactly, so callers must use that exact spelling.
	 */
	private String pos_change_time;
	private String dep_change_time;

	private String bot_modify_time;
	private String brd_modify_time;
	private String ble_modify_time;
	private String bsl_modify_time;
	private String wte_modify_time;
	private String wdl_modify_time;
	private String bus_finance_standard;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVersionMin() {
		return versionMin;
	}

	public void setVersionMin(String versionMin) {
		this.versionMin = versionMin;
	}

	public String getVersionInfo() {
		return versionInfo;
	}

	public void setVersionInfo(String versionInfo) {
		this.versionInfo = versionInfo;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPos_change_time() {
		return pos_change_time;
	}

	public void setPos_change_time(String pos_change_time) {
		this.pos_change_time = pos_change_time;
	}

	public String getDep_change_time() {
		return dep_change_time;
	}

	public void setDep_change_time(String dep_change_time) {
		this.dep_change_time = dep_change_time;
	}

	public String getBot_modify_time() {
		return bot_modify_time;
	}

	public void setBot_modify_time(String bot_modify_time) {
		this.bot_modify_time = bot_modify_time;
	}

	public String getBrd_modify_time() {
		return brd_modify_time;
	}

	public void setBrd_modify_time(String brd_modify_time) {
		this.brd_modify_time = brd_modify_time;
	}

	public String getBle_modify_time() {
		return ble_modify_time;
	}

	public void setBle_modify_time(String ble_modify_time) {
		this.ble_modify_time = ble_modify_time;
	}

	public String getBsl_modify_time() {
		return bsl_modify_time;
	}

	public void setBsl_modify_time(String bsl_modify_time) {
		this.bsl_modify_time = bsl_modify_time;
	}

	public String getWte_modify_time() {
		return wte_modify_time;
	}

	public void setWte_modify_time(String wte_modify_time) {
		this.wte_modify_time = wte_modify_time;
	}

	public String getWdl_modify_time() {
		return wdl_modify_time;
	}

	public void setWdl_modify_time(String wdl_modify_time) {
		this.wdl_modify_time = wdl_modify_time;
	}

	/**
	 * Builds a debug line from the version fields, the pos and dep change times, the six modify
	 * times from bot to wdl, and bus_score_standard and bus_daily_standard. busId,
	 * bus_finance_standard and the fle, fsl, cit and abs times are not part of the output.
	 */
	@Override
	public String toString() {
		return "SyncEntity [version=" + version + ", versionMin=" + versionMin
				+ ", versionInfo=" + versionInfo + ", url=" + url
				+ ", pos_change_time=" + pos_change_time
				+ ", dep_change_time=" + dep_change_time
				+ ", bot_modify_time=" + bot_modify_time
				+ ", brd_modify_time=" + brd_modify_time
				+ ", ble_modify_time=" + ble_modify_time
				+ ", bsl_modify_time=" + bsl_modify_time
				+ ", wte_modify_time=" + wte_modify_time
				+ ", wdl_modify_time=" + wdl_modify_time
				+ ", bus_score_standard=" + bus_score_standard
				+ ", bus_daily_standard=" + bus_daily_standard + "]";
	}

}
