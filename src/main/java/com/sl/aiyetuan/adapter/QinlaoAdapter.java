/*
 * Shows each QinlaoEntity in the caller's list as one row of three text fields: ranking, name and
 * number. Rows are recycled through a tag-stored ViewHolder, so each view is inflated and looked
 * up only once.
 */
package com.sl.aiyetuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sl.aiyetuan.R;
import com.sl.aiyetuan.entity.QinlaoEntity;

import java.util.List;

public class QinlaoAdapter extends BaseAdapter {
	private List<QinlaoEntity> list;
	private Context context;
	private QinlaoEntity info;

	public QinlaoAdapter(Context context, List<QinlaoEntity> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QinlaoViewHolder viewholder;
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// three views cached in the tag; otherwise the cached holder is reused.
		if (convertView == null) {
			viewholder = new QinlaoViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.daily_qinlaobang_item, null);
			viewholder.txt1 = (TextView) convertView.findViewById(R.id.txt1);
			viewholder.txt2 = (TextView) convertView.findViewById(R.id.txt2);
			viewholder.txt3 = (TextView) convertView.findViewById(R.id.txt3);
			convertView.setTag(viewholder);
		} else {
			viewholder = (QinlaoViewHolder) convertView.getTag();
		}
		// Every bind overwrites all three fields, so a recycled row never keeps text from its
		// previous entity.
		info = list.get(position);
		viewholder.txt1.setText(info.getRanking());
		viewholder.txt2.setText(info.getName());
		viewholder.txt3.setText(info.getNum());
		return convertView;
	}

	static class QinlaoViewHolder {
		private TextView txt1, txt2, txt3;
	}

}
