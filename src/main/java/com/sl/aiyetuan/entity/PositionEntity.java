/*
 * Holds a position row's id, name, busId and rao_id as Strings. The id and name accessors are
 * named positionId and position.
 */
package com.sl.aiyetuan.entity;

/**
 * 职务 (position_table, pon_*)。
 */
public class PositionEntity {

	private String positionId;
	private String position;
	private String busId;
	/**
	 * Stored and returned unchanged, like busId.
	 */
	private String rao_id;

	public String getPositionId() {
		return positionId;
	}

	public void setPositionId(String positionId) {
		this.positionId = positionId;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getBusId() {
		return busId;
	}

	public void setBusId(String busId) {
		this.busId = busId;
	}

	public String getRao_id() {
		return rao_id;
	}

	public void setRao_id(String rao_id) {
		this.rao_id = rao_id;
	}
}
