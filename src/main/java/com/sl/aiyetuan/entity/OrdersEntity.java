/*
 * Holds a single String field, ferId, read through its getter.
 */
package com.sl.aiyetuan.entity;

/**
 * 耗材报单 (fer_*)。
 */
public class OrdersEntity {

	private String ferId;

	public String getFerId() {
		return ferId;
	}
}
