/*
 * Binds ContactsEntity records into busobj_item rows with two text views. The first shows the
 * contact's name and the second the business object name. Rows are reused through a tag holder,
 * and getItem and getItemId return fixed placeholders.
 */
package com.sl.aiyetuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sl.aiyetuan.R;
import com.sl.aiyetuan.entity.ContactsEntity;

import java.util.List;

public class BusObjAdapter extends BaseAdapter{
	private List<ContactsEntity> list;
	private Context context;
	/**
	 * Overwritten on each getView call with the business object name of the row bound last.
	 */
	private String hospital;
	private int index;
	
	public BusObjAdapter(Context context,List<ContactsEntity> list,int index){
		this.context = context;
		this.list = list;
		this.index = index;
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
		BusObjViewHolder vh;
		// The views are looked up only when a row is first inflated. Recycled rows read them back
		// from the tag.
		if(convertView == null){
			vh = new BusObjViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.busobj_item, null);
			vh.txt = (TextView) convertView.findViewById(R.id.txt);
			vh.txt2 = (TextView) convertView.findViewById(R.id.txt2);
			convertView.setTag(vh);
		}else{
			vh = (BusObjViewHolder) convertView.getTag();
		}
		// Each list element is read at the given position, so position must be within the list's
		// size.
		vh.txt.setText(list.get(position).getName());
		
		hospital = list.get(position).getBusObjName();
		vh.txt2.setText(hospital);
		
		return convertView;
	}
	static class BusObjViewHolder{
		private TextView txt,txt2;
	}

}
