package com.sl.aiyetuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sl.aiyetuan.R;
import com.sl.aiyetuan.entity.ApplyEntity;
import com.sl.aiyetuan.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ApplyAdapter extends BaseAdapter{
	private Context context;
	/**
	 * The constructor replaces this empty list, possibly with null; getCount treats null as zero
	 * rows.
	 */
	private List<ApplyEntity> list = new ArrayList<ApplyEntity>();
	private ApplyEntity info;
	/**
	 * When true, every row shows the applicant. When false, rows show the reviewer, hidden while a
	 * row is pending.
	 */
	private boolean isSelLeft;
	/**
	 * Defaults to true, so unread rows are highlighted unless setShenhe(false) is called.
	 */
	private boolean isShenhe = true;
	
	public ApplyAdapter(Context context , List<ApplyEntity> list){
		this.context = context;
		this.list = list;
	}
	

	public boolean isSelLeft() {
		return isSelLeft;
	}


	public void setSelLeft(boolean isSelLeft) {
		this.isSelLeft = isSelLeft;
	}


	public void setShenhe(boolean isShenhe) {
		this.isShenhe = isShenhe;
	}


	@Override
	public int getCount() {
		return list == null? 0 : list.size();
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
		ApplyViewholder vh;
		if(convertView == null){
			vh = new ApplyViewholder();
			convertView = LayoutInflater.from(context).inflate(R.layout.apply_item, null);
			vh.date = (TextView) convertView.findViewById(R.id.txt1);
			vh.type = (TextView) convertView.findViewById(R.id.txt2);
			vh.state = (TextView) convertView.findViewById(R.id.txt3);
			vh.apply = (TextView) convertView.findViewById(R.id.txt4);
			vh.view = (LinearLayout) convertView.findViewById(R.id.view);
			convertView.setTag(vh);
		}else{
			vh = (ApplyViewholder) convertView.getTag();
		}
		info = list.get(position);
		
		vh.type.setText("申请类型：" + StringUtil.getApplyTypeNameById(info.getType()));
		// State "-1" is pending, "0" is void, and anything else is approved. getState must not be
		// null.
		if(info.getState().equals("-1")){
			vh.state.setText("待审核");
			vh.state.setTextColor(context.getResources().getInteger(R.color.gray_6));
		}else if(info.getState().equals("0")){
			vh.state.setText("作废");
			vh.state.setTextColor(Color.RED);
			vh.apply.setTextColor(Color.RED);
		}else{
			vh.state.setText("通过");
			vh.state.setTextColor(context.getResources().getInteger(R.color.blue));
			vh.apply.setTextColor(context.getResources().getInteger(R.color.blue));
		}
		if(isSelLeft){
			vh.apply.setVisibility(View.VISIBLE);
			vh.apply.setText("申请人：" + info.getStaffName());
			// Date line: pending rows show the add time, void rows the reply time, and approved
			// rows the id plus the reply time.
			if(info.getState().equals("-1")){
				vh.date.setText("申请日期：" + info.getAddTime());
			}else if(info.getState().equals("0")){
				vh.date.setText("处理日期：" + info.getReplyTime());
			}else{
				vh.date.setText("申请批号：" + info.getId() + "  (" + info.getReplyTime() + ")");
			}
		}else{
			if(info.getState().equals("-1")){
				// Approved and void rows set this view visible again, because a recycled row may
				// have it hidden.
				vh.apply.setVisibility(View.GONE);
				vh.date.setText("申请日期：" + info.getAddTime());
			}else if(info.getState().equals("0")){
				vh.apply.setText("审核人：" + info.getDirectorName());
				vh.apply.setVisibility(View.VISIBLE);
				vh.date.setText("处理日期：" + info.getReplyTime());
			}else{
				vh.apply.setText("审核人：" + info.getDirectorName());
				vh.apply.setVisibility(View.VISIBLE);
				vh.date.setText("申请批号：" + info.getId() + "  (" + info.getReplyTime() + ")");
			}
		}
		// unread items are highlighted while reviewing
		if(isShenhe){
			if(info.isRead()){
				vh.view.setBackgroundColor(Color.TRANSPARENT);
			}else{
				vh.view.setBackgroundColor(Color.GREEN);
			}
		}else{
			// Reset on every bind so a recycled row cannot keep a green background.
			vh.view.setBackgroundColor(Color.TRANSPARENT);
		}
		return convertView;
	}
	
	
	static class ApplyViewholder{
		TextView date;
		TextView type;
		TextView state;
		TextView apply;
		LinearLayout view;
	}

}
