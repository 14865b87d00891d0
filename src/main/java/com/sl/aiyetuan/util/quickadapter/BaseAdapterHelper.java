package com.sl.aiyetuan.util.quickadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * QuickAdapter 一行的控件缓存，setter 返回自身以便连写
 */
public class BaseAdapterHelper {
	private View convertView;
	private SparseArray<View> views = new SparseArray<View>();

	BaseAdapterHelper(View convertView) {
		this.convertView = convertView;
	}

	@SuppressWarnings("unchecked")
	private <V extends View> V getView(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = convertView.findViewById(viewId);
			views.put(viewId, view);
		}
		return (V) view;
	}

	public BaseAdapterHelper setText(int viewId, String text) {
		TextView view = getView(viewId);
		view.setText(text);
		return this;
	}

	public BaseAdapterHelper setTextColor(int viewId, int color) {
		TextView view = getView(viewId);
		view.setTextColor(color);
		return this;
	}

	public BaseAdapterHelper setVisible(int viewId, boolean visible) {
		getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}
}
