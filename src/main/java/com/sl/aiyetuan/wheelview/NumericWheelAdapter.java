/*
 * Maps wheel positions to consecutive integers as decimal strings; for example, 1..12 gives 12
 * items, with index 0 showing "1".
 */
package com.sl.aiyetuan.wheelview;

/**
 * 数字滚轮的数据: the numbers min..max, item 0 being min.
 */
public class NumericWheelAdapter {
	private final int minValue, maxValue;

	public NumericWheelAdapter(int minValue, int maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	public String getItem(int index) {
		return Integer.toString(minValue + index);
	}
}
