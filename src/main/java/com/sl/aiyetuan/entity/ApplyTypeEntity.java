/*
 * Pairs a type id with its display name; both Strings stay null until their setters run.
 */
package com.sl.aiyetuan.entity;

/**
 * 申报类型 (ate_*)。
 */
public class ApplyTypeEntity {

	private String id;
	private String typeName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
}
