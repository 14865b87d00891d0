/*
 * Wraps a list of leave-type entries. The nested static class holds each entry's tte_id and
 * tte_name.
 */
package com.sl.aiyetuan.entity;

import java.util.List;

/**
 * 请假类型列表。
 */
public class TimelistTypeBean {

	/**
	 * The list is null until setItems, and the reference is kept as passed, without a copy or a
	 * null check.
	 */
	private List<ItemsBean> items;

	public List<ItemsBean> getItems() {
		return items;
	}

	public void setItems(List<ItemsBean> items) {
		this.items = items;
	}

	/**
	 * 请假类型 (tte_*)。
	 */
	public static class ItemsBean {

		private String tte_id;
		private String tte_name;

		public String getTte_id() {
			return tte_id;
		}

		public void setTte_id(String tte_id) {
			this.tte_id = tte_id;
		}

		public String getTte_name() {
			return tte_name;
		}

		public void setTte_name(String tte_name) {
			this.tte_name = tte_name;
		}
	}
}
