package com.sl.aiyetuan.entity;

/**
 * 未绑定日报的计划条目 (wey_*)。
 */
public class PlanNoBindEntity {

	private String id;
	private String content;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
