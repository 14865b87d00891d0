/*
 * Backs an editable list of plan rows held in a caller-supplied list of PlanEntity, where each row
 * shows a title, an editable content field and two buttons. Each inflated row gets one ViewHolder
 * whose position field is refreshed on every bind, so the text watcher and click listeners created
 * once per view always act on the row currently shown. Edits are written straight back into the
 * list. Add and delete clicks change the list in place and call notifyDataSetChanged to rebind.
 */
package com.sl.aiyetuan.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sl.aiyetuan.R;
import com.sl.aiyetuan.entity.PlanEntity;
import com.sl.aiyetuan.util.StringUtil;

import java.util.List;

public class PlanNewAdapter extends BaseAdapter {
	private Context context;
	private List<PlanEntity> list;
	private PlanEntity info;

	public PlanNewAdapter(Context context, List<PlanEntity> list) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		PlanNewViewholder viewholder;
		if (convertView == null) {
			viewholder = new PlanNewViewholder();
			// Final copy so the anonymous listeners below can read the holder's current position
			// when they fire.
			final PlanNewViewholder holder = viewholder;
			convertView = LayoutInflater.from(context).inflate(
					R.layout.plan_new_item, null);
			viewholder.title = (TextView) convertView.findViewById(R.id.txt1);
			viewholder.add = (TextView) convertView.findViewById(R.id.txt3);
			viewholder.del = (TextView) convertView.findViewById(R.id.txt2);
			viewholder.content = (TextView) convertView.findViewById(R.id.et1);
			// 将值保存至数据源
			viewholder.content.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					// Saves typing into the entity at the row's current position, so content
					// survives row recycling.
					list.get(holder.position).setContent(s.toString());
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});
			viewholder.add.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					int position = holder.position;
					// On the last row this button appends a new plan; on any other row it removes
					// that row.
					if (position == getCount() - 1) {
						info = new PlanEntity();
						String lastTitle = list.get(getCount() - 1).getTitle();
						// The number is taken from the last title after its two-character prefix,
						// e.g. "计划3" gives "3" and the new title "计划4"; an empty title falls back
						// to the count, so 3 rows give "计划4".
						String lastNumber = StringUtil.isStringEmpty(lastTitle) ? String
								.valueOf(getCount()) : lastTitle.substring(2);
						info.setTitle("计划" + (Integer.valueOf(lastNumber) + 1));
						info.setContent("");
						info.setAdd(true);
						list.add(info);
						list.get(position).setAdd(false);
					} else {
						list.remove(position);

						// Renumbers every row from the removed slot onward from its predecessor,
						// e.g. [计划1, 计划2, 计划3] minus index 1 becomes [计划1, 计划3], then index 1 is
						// retitled 计划2.
						for (int i = position; i < list.size(); i++) {
							if (i == 0) {
								list.get(0).setTitle("计划1");
							} else {
								String prevNumber = list.get(i - 1).getTitle()
										.substring(2);
								list.get(i).setTitle(
										"计划" + (Integer.valueOf(prevNumber) + 1));
							}
						}
					}
					notifyDataSetChanged();
				}
			});
			viewholder.del.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					int position = holder.position;
					list.remove(position);
					notifyDataSetChanged();

				}
			});
			convertView.setTag(viewholder);
		} else {
			viewholder = (PlanNewViewholder) convertView.getTag();
		}
		// Must be set before setText on the content field, because that call fires the text
		// watcher, which writes into list.get(holder.position).
		viewholder.position = position;
		info = list.get(position);
		viewholder.title
				.setText(StringUtil.isStringEmpty(info.getTitle()) ? "计划"
						+ (position + 1) : info.getTitle());
		viewholder.content.setText(info.getContent());
		// The add button is hidden only when the level is ≤ 0 and isDeal equals "-1"; otherwise it
		// shows, and only the last row is flagged as the add row.
		if ((StringUtil.isStringEmpty(info.getLevel()) || Integer.valueOf(info
				.getLevel()) > 0)
				|| (StringUtil.isStringEmpty(info.getIsDeal()) || !info
						.getIsDeal().equals("-1"))) {
			viewholder.add.setVisibility(View.VISIBLE);
			if (position < getCount() - 1) {
				info.setAdd(false);
			} else {
				info.setAdd(true);
			}
		} else {
			viewholder.add.setVisibility(View.GONE);
		}
		// Rows flagged as add show the xinjian text plus a delete button (none on the first row);
		// other rows show shanchu and hide delete.
		if (info.isAdd()) {
			viewholder.add.setText(R.string.xinjian);
			if (position == 0) {
				viewholder.del.setVisibility(View.GONE);
			} else {
				viewholder.del.setVisibility(View.VISIBLE);
			}
		} else {
			viewholder.add.setText(R.string.shanchu);
			viewholder.del.setVisibility(View.GONE);
		}

		return convertView;
	}

	static class PlanNewViewholder {
		private TextView title;
		private TextView content;
		private TextView del;
		private TextView add;
		/**
		 * Row index of the current bind, read by the listeners at click or edit time.
		 */
		private int position;
	}
}
