/*
 * Carries one message as String fields that are set and read one at a time, without parsing. The
 * time stays text, and both id fields are stored only as given.
 */
package com.sl.aiyetuan.entity;

/**
 * 消息 (ume_*)，如客户生日提醒。
 */
public class BirthInfo {

	private String id;
	private String title;
	private String content;
	private String time;
	private String gsId;
	private String khId;
	/**
	 * Defaults to 0 when never set. The int is stored unchecked, so any value, even a negative
	 * one, passes through.
	 */
	private int totalPage;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getGsId() {
		return gsId;
	}

	public void setGsId(String gsId) {
		this.gsId = gsId;
	}

	public String getKhId() {
		return khId;
	}

	public void setKhId(String khId) {
		this.khId = khId;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}
}
