/*
 * Shows an array of strings as menu rows, one TextView per row. The array is copied into a list
 * when the adapter is built.
 */
package com.sl.aiyetuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sl.aiyetuan.R;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends BaseAdapter{

	/**
	 * Created empty and filled by the constructor, so it is never null. Later changes to the array
	 * do not reach it.
	 */
	private List<String> list=new ArrayList<String>();
	private Context context;
	
	public MenuAdapter(Context context,String[] arr){
		this.context=context;
		// An empty array gives a menu with no rows.
		final int size=arr.length;
		for(int i=0;i<size;i++){
			list.add(arr[i]);
		}
	}
	
	@Override
	public int getCount() {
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
		MenuViewholder holder=null;
		// A new row is inflated only when there is no view to recycle. The holder in the tag keeps
		// the TextView lookup to a single call.
		if(convertView==null){
			holder=new MenuViewholder();
			convertView=LayoutInflater.from(context).inflate(R.layout.menu_item, null);
			holder.txt=(TextView) convertView.findViewById(R.id.textView1);
			convertView.setTag(holder);
		}else{
			holder=(MenuViewholder) convertView.getTag();
		}
		// The row text is the array element at the same index.
		holder.txt.setText(list.get(position));
		
		return convertView;
	}

	static class MenuViewholder{
		TextView txt;
	}

}
