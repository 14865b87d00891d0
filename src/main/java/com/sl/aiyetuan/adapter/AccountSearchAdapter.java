/*
 * Binds ContactsEntity records into notic_item rows. Department and position names go in one text
 * view and the business object name in another. The time view is hidden on every row. The names
 * come from id lookups in StringUtil.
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
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.util.StringUtil;

import java.util.List;

public class AccountSearchAdapter extends BaseAdapter{
	private Context context;
	private List<ContactsEntity> list;
	/**
	 * Reassigned on each getView call, so it holds the entity bound last.
	 */
	private ContactsEntity entity;
	
	public AccountSearchAdapter(Context context,List<ContactsEntity> list){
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
		Search1ViewHolder vh;
		if(convertView == null){
			vh = new Search1ViewHolder();
			// The holder keeps the three text views so recycled rows skip the lookups.
			convertView = LayoutInflater.from(context).inflate(R.layout.notic_item, null);
			vh.name = (TextView) convertView.findViewById(R.id.txtName);
			vh.post = (TextView) convertView.findViewById(R.id.txtPost);
			vh.time = (TextView) convertView.findViewById(R.id.txtTime);
			convertView.setTag(vh);
		}else{
			vh = (Search1ViewHolder) convertView.getTag();
		}
		entity = list.get(position);
		// The two names are joined with two spaces, each resolved from its id.
		vh.name.setText(StringUtil.getDepName(entity.getDepId()) + "  " + StringUtil.getPosName(entity.getPosId()));
		LogUtil.i("==AccountSearchAdapter=getBusinessObjName:===" + StringUtil.getBusinessObjName(entity.getBusObjId()));
		vh.post.setText(StringUtil.getBusinessObjName(entity.getBusObjId()));
		// This layout's time field has no value here, so it is hidden on every row.
		vh.time.setVisibility(View.GONE);
		
		return convertView;
	}

	static class Search1ViewHolder{
		private TextView name;
		private TextView post;
		private TextView time;
	}

}
