/*
 * Binds a list of ContactsEntity records to rows of daily_jingzhun_item for a ListView. Each row
 * shows the name, then department and position names joined by a space, then a business-object
 * name; the last two are looked up through StringUtil from the entity's ids.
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

/**
 * 精准考核
 */
public class DailyJingzhunAdapter extends BaseAdapter{

	private Context context;
	private List<ContactsEntity> list;
	private ContactsEntity info;
	
	public DailyJingzhunAdapter(Context context,List<ContactsEntity> list) {
		this.context=context;
		this.list=list;
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView shows no rows.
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
		JingzhunViewholder holder=null;
		// A row is inflated only when the ListView has none to recycle. The holder set as its tag
		// lets later binds skip the findViewById calls.
		if(convertView==null){
			holder=new JingzhunViewholder();
			convertView=LayoutInflater.from(context).inflate(R.layout.daily_jingzhun_item, null);
			holder.txt1=(TextView)convertView.findViewById(R.id.txt1);
			holder.txt2=(TextView)convertView.findViewById(R.id.txt2);
			holder.txt3=(TextView)convertView.findViewById(R.id.txt3);
			convertView.setTag(holder);
		}else{
			holder=(JingzhunViewholder) convertView.getTag();
		}
		// The field is overwritten on every bind, so only the current call's value matters.
		info=list.get(position);
		holder.txt1.setText(info.getName());
		// A department id and a position id that map to names A and B give "A B".
		String dep=StringUtil.getDepName(info.getDepId())+" "+StringUtil.getPosName(info.getPosId());
		holder.txt2.setText(dep);
		// The same lookup runs twice, once for the log line and once for the text below.
		LogUtil.i("==DailyJingzhunAdapter=getBusinessObjName:==="+StringUtil.getBusinessObjName(info.getBusObjId()));
		holder.txt3.setText(StringUtil.getBusinessObjName(info.getBusObjId()));
		
		return convertView;
	}

	static class JingzhunViewholder{
		private TextView txt1;
		private TextView txt2;
		private TextView txt3;
	}
}
