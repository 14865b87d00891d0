/*
 * Holds one notice or knowledge item as Strings, two booleans and an int page count. Values go in
 * and out unchanged, with no parsing of the time and no link validation.
 */
package com.sl.aiyetuan.entity;

/**
 * 公告 / 知识库条目 (noe_*, cio_*, pio_*)。
 */
public class NoticEntity {

	private String id;
	private String userId;
	private String typeId;
	private String name;
	private String time;
	private String post;
	private String detail;
	/**
	 * Chain and url are separate Strings, and neither is filled from the other.
	 */
	private String chain;
	private String url;
	/**
	 * Both flags start false and change only through their setters.
	 */
	private boolean top;
	private boolean read;
	/**
	 * Defaults to 0 until setTotalPage runs.
	 */
	private int totalPage;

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

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getPost() {
		return post;
	}

	public void setPost(String post) {
		this.post = post;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getChain() {
		return chain;
	}

	public void setChain(String chain) {
		this.chain = chain;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isTop() {
		return top;
	}

	public void setTop(boolean top) {
		this.top = top;
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}
}
