/*
 * Holds one knowledge type's id and name as Strings with plain accessors.
 */
package com.sl.aiyetuan.entity;

/**
 * 知识库类型 (cit_*)。
 */
public class KnowledgeTypeEntity {

	private String id;
	private String name;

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
}
