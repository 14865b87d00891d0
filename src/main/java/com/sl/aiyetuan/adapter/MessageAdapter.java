/*
 * Shows BirthInfo records as message rows with a title, content and time. Each row reuses its
 * views through a holder kept in the view tag.
 */
package com.sl.aiyetuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sl.aiyetuan.R;
import com.sl.aiyetuan.entity.BirthInfo;

import java.util.List;

/**
 * 消息提醒adapter
 */
public class MessageAdapter extends BaseAdapter{

	private Context context;
	private List<BirthInfo> list;
	private BirthInfo info;
	
	public MessageAdapter(Context context,List<BirthInfo> list) {
		this.context=context;
		this.list=list;
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are shown.
		return list!=null?list.size():0;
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
		MessageViewHolder holder=null;
		// A row is inflated and its three TextViews found only once. Recycled rows take the holder
		// back from the tag.
		if(convertView==null){
			holder=new MessageViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.message_item, null);
			holder.txt1=(TextView)convertView.findViewById(R.id.txt1);
			holder.txt2=(TextView)convertView.findViewById(R.id.txt2);
			holder.txt3=(TextView)convertView.findViewById(R.id.txt3);
			convertView.setTag(holder);
		}else{
			holder=(MessageViewHolder) convertView.getTag();
		}
		// The shared info field is overwritten on every bind.
		info=list.get(position);
		holder.txt1.setText(info.getTitle());
		
		holder.txt2.setText(info.getContent());
		holder.txt3.setText(info.getTime());
		
		return convertView;
	}

	/**
	 * txt1, txt2 and txt3 hold the title, content and time, in that order.
	 */
	static class MessageViewHolder{
		TextView txt1;
		TextView txt2;
		TextView txt3;
	}
}
