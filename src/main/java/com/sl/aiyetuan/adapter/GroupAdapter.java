/*
 * Lists GroupInfo names in a ListView, with delete and update icons on each row. Clicks on those
 * icons go to a GroupCallback together with the row's position. The click listeners are attached
 * once, when a row is inflated. The position they report is read from the icon's tag, which
 * getView resets on every bind. setCallback must be called before any icon can be clicked.
 */
package com.sl.aiyetuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sl.aiyetuan.R;
import com.sl.aiyetuan.entity.GroupInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 同事管理adapter
 */
public class GroupAdapter extends BaseAdapter{

	/**
	 * The empty list is replaced by the constructor argument. If that argument is null, getCount
	 * reports zero rows.
	 */
	private List<GroupInfo> list=new ArrayList<GroupInfo>();
	private GroupCallback callback;
	private Context context;
	
	public GroupAdapter(Context context,List<GroupInfo> list) {
		this.context=context;
		this.list=list;
	}
	
	@Override
	public int getCount() {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		GroupViewHolder holder=null;
		if(convertView==null){
			holder=new GroupViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.group_item, null);
			holder.name=(TextView)convertView.findViewById(R.id.name);
			holder.del=(ImageView) convertView.findViewById(R.id.del);
			holder.update=(ImageView) convertView.findViewById(R.id.update);
			// The listener reads the position from the view's tag instead of capturing position,
			// because the listener outlives recycling. For example, a row first built for position
			// 2 and later rebound to position 7 reports 7.
			holder.del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					callback.toDel(Integer.valueOf(v.getTag().toString()));
				}
			});
			holder.update.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					callback.toUpdate(Integer.valueOf(v.getTag().toString()));
				}
			});
			convertView.setTag(holder);
		}else{
			holder=(GroupViewHolder) convertView.getTag();
		}
		// The tags must be set on every bind, including for recycled rows; otherwise a click would
		// report the position the row held before.
		holder.del.setTag(position);
		holder.update.setTag(position);
		holder.name.setText(list.get(position).getName());
		
		return convertView;
	}
	
	static class GroupViewHolder{
		TextView name;
		ImageView del;
		ImageView update;
	}
	
	/**
	 * Sets the receiver for delete and update clicks, which the icon listeners call at click time.
	 */
	public void setCallback(GroupCallback callback){
		this.callback=callback;
	}
	
	/**
	 * The position passed to either method indexes the list given to this adapter.
	 */
	public interface GroupCallback{
		public void toDel(int position);
		public void toUpdate(int position);
	}

}
