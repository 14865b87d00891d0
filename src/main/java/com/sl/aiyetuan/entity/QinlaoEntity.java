/*
 * Holds one ranking entry as five Strings with plain accessors.
 */
package com.sl.aiyetuan.entity;

/**
 * 勤劳榜 / 考勤榜 排名项。
 */
public class QinlaoEntity {

	private String id;
	private String name;
	private String num;
	/**
	 * Rank and num are Strings, so sorting them as text would put "10" before "2". This class does
	 * no sorting or parsing.
	 */
	private String ranking;
	private String month;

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

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getRanking() {
		return ranking;
	}

	public void setRanking(String ranking) {
		this.ranking = ranking;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}
}
