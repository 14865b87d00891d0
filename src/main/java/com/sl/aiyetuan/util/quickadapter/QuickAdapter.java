package com.sl.aiyetuan.util.quickadapter;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 通用列表适配器：每行用 layoutResId 布局，由子类在 convert 中给行内控件赋值。
 * 数据复制到自己的列表中，clear/addAll 不会改动调用者传入的列表。
 */
public abstract class QuickAdapter<T> extends BaseAdapter {
	private Context context;
	private int layoutResId;
	private List<T> data;

	public QuickAdapter(Context context, int layoutResId, List<T> data) {
		this.context = context;
		this.layoutResId = layoutResId;
		this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public T getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaseAdapterHelper helper;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
			helper = new BaseAdapterHelper(convertView);
			convertView.setTag(helper);
		} else {
			helper = (BaseAdapterHelper) convertView.getTag();
		}
		convert(helper, getItem(position));
		return convertView;
	}

	public void addAll(List<T> list) {
		data.addAll(list);
		notifyDataSetChanged();
	}

	public void clear() {
		data.clear();
		notifyDataSetChanged();
	}

	protected abstract void convert(BaseAdapterHelper helper, T item);
}
