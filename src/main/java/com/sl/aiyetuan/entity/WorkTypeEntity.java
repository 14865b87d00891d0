package com.sl.aiyetuan.entity;

/**
 * 工作类型 (work_type_table, wte_*)。
 */
public class WorkTypeEntity {

	private String id;
	private String name;
	private String busId;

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

	public String getBusId() {
		return busId;
	}

	public void setBusId(String busId) {
		this.busId = busId;
	}
}
