/*
 * Shows DailySearchResultEntity2 records in a ListView. Each row has a user name looked up by id
 * through StringUtil, followed by five dcs_ totals taken directly from the entity. Rows reuse
 * their views through a holder kept in the view's tag.
 */
package com.sl.aiyetuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sl.aiyetuan.R;
import com.sl.aiyetuan.entity.DailySearchResultEntity2;
import com.sl.aiyetuan.util.StringUtil;

import java.util.List;

/**
 * 客观指标统计之总部
 */
public class DailySearchZgAdapter extends BaseAdapter{

	private Context context;
	private List<DailySearchResultEntity2> list;
	private DailySearchResultEntity2 info;
	
	public DailySearchZgAdapter(Context context,List<DailySearchResultEntity2> list) {
		this.context=context;
		this.list=list;
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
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
		DailySearchZgViewHolder holder=null;
		// Inflation and the six findViewById lookups happen only for new rows. Recycled rows get
		// their holder back from the tag.
		if(convertView==null){
			holder=new DailySearchZgViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.include_daily_search_zg_item, null);
			holder.txt1=(TextView)convertView.findViewById(R.id.txt1);
			holder.txt2=(TextView)convertView.findViewById(R.id.txt2);
			holder.txt3=(TextView)convertView.findViewById(R.id.txt3);
			holder.txt4=(TextView)convertView.findViewById(R.id.txt4);
			holder.txt5=(TextView)convertView.findViewById(R.id.txt5);
			holder.txt6=(TextView)convertView.findViewById(R.id.txt6);
			convertView.setTag(holder);
		}else{
			holder=(DailySearchZgViewHolder) convertView.getTag();
		}
		// The entity goes into a shared field that each bind overwrites.
		info=list.get(position);
		// Only the first column is resolved through a lookup. The other five are passed to setText
		// exactly as the entity returns them.
		holder.txt1.setText(StringUtil.getUserNameById(info.getUserId()));
		holder.txt2.setText(info.getDcs_score_total());
		holder.txt3.setText(info.getDcs_object_total());
		holder.txt4.setText(info.getDcs_object_different_total());
		holder.txt5.setText(info.getDcs_customer_total());
		holder.txt6.setText(info.getDcs_customer_different_total());
		return convertView;
	}

	/**
	 * The six columns, in order: user name, score total, object total, object-different total,
	 * customer total, customer-different total.
	 */
	static class DailySearchZgViewHolder{
		private TextView txt1;
		private TextView txt2;
		private TextView txt3;
		private TextView txt4;
		private TextView txt5;
		private TextView txt6;
	}
}
