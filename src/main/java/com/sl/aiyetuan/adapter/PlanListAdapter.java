/*
 * Shows PlanEntity plans as rows of the shared notic_item layout. The plan's date range goes in
 * the name slot and a count summary goes in the publisher slot; the time slot is always hidden.
 * The isSelLeft flag, fixed at construction, decides the summary. It is either an unprocessed
 * count, or a processed count together with the getDealAverage value.
 */
package com.sl.aiyetuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sl.aiyetuan.R;
import com.sl.aiyetuan.entity.PlanEntity;

import java.util.List;

/**
 * plan列表adapter
 */
public class PlanListAdapter extends BaseAdapter{

	private Context context;
	private List<PlanEntity> list;
	private PlanEntity info;
	private boolean isSelLeft ;//选中左边
	
	public PlanListAdapter(Context context,List<PlanEntity> list,boolean isSelLeft) {
		this.context=context;
		this.list=list;
		this.isSelLeft = isSelLeft;
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are shown.
		return list!=null? list.size():0;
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
		PlanListViewholder holder=null;
		if(convertView==null){
			holder=new PlanListViewholder();
			// Reuses notic_item, so rows look like notice rows. Only three of its views are bound,
			// and the rest keep the state they were inflated with.
			convertView=LayoutInflater.from(context).inflate(R.layout.notic_item, null);
			holder.txt1=(TextView)convertView.findViewById(R.id.txtName);
			holder.txt2=(TextView)convertView.findViewById(R.id.txtPost);
			holder.txt3=(TextView)convertView.findViewById(R.id.txtTime);
			convertView.setTag(holder);
		}else{
			holder=(PlanListViewholder) convertView.getTag();
		}
		info=list.get(position);
		// The text is built as start time, then 至, then end time, after the fixed label.
		holder.txt1.setText("计划日期："+info.getStartTime()+" 至 "+info.getEndTime());
		// Both branches use getNum, but the label differs. The right-hand mode also appends the
		// value of getDealAverage.
		if(isSelLeft){
			holder.txt2.setText("未处理事件："+info.getNum()+" 件");
		}else{
			holder.txt2.setText("已处理："+info.getNum()+" 件    未通过率："+info.getDealAverage());
		}
		// Hidden on every bind because the time slot is unused in this list.
		holder.txt3.setVisibility(View.GONE);
		return convertView;
	}

	static class PlanListViewholder{
		TextView txt1;
		TextView txt2;
		TextView txt3;
	}
}
