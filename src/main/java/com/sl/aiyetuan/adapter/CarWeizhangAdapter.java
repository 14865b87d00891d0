/*
 * Turns a list of traffic-violation records into list rows and caches each row's views in a
 * tag-held holder so recycled rows are rebound without new lookups. getView writes the code,
 * address, content, points, fine, authority and time lines on every bind. The violator line is
 * hidden when no name is set. The record's unwind flag then expands or collapses the detail views,
 * so each row's expanded state comes from its data, not from the reused view.
 */
package com.sl.aiyetuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sl.aiyetuan.R;
import com.sl.aiyetuan.entity.CarWeizhangInfo;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.util.StringUtil;

import java.util.List;

public class CarWeizhangAdapter extends BaseAdapter {
	private Context context;
	private List<CarWeizhangInfo> list;
	/**
	 * The record of the row being bound, overwritten on each getView call.
	 */
	private CarWeizhangInfo info;

	public CarWeizhangAdapter(Context context, List<CarWeizhangInfo> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows.
		int count = list != null ? list.size() : 0;
		LogUtil.i("getCount-weizhang=" + count);
		return count;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View contentview, ViewGroup group) {
		CarWeizhangViewHolder holder = null;
		// Views are inflated and looked up only for a new row; a recycled one brings its holder
		// back through getTag.
		if (contentview == null) {
			holder = new CarWeizhangViewHolder();
			contentview = LayoutInflater.from(context).inflate(
					R.layout.car_weizhang_item, null);
			holder.txt1 = (TextView) contentview.findViewById(R.id.txt1);
			holder.txt2 = (TextView) contentview.findViewById(R.id.txt2);
			holder.txt3 = (TextView) contentview.findViewById(R.id.txt3);
			holder.txt4 = (TextView) contentview.findViewById(R.id.txt4);
            holder.fengView=(LinearLayout)contentview.findViewById(R.id.fengView);
			holder.txt5 = (TextView) contentview.findViewById(R.id.txt5);
			holder.txt6 = (TextView) contentview.findViewById(R.id.txt6);
			holder.txt7 = (TextView) contentview.findViewById(R.id.txt7);
			holder.txt8 = (TextView) contentview.findViewById(R.id.txt8);
			holder.img = (ImageView) contentview.findViewById(R.id.img);

			contentview.setTag(holder);
		} else {
			holder = (CarWeizhangViewHolder) contentview.getTag();
		}
		info = list.get(position);

		
		holder.txt1.setText("违章代码：" + info.getCode());
		// Visibility is set in both branches because a recycled row may arrive with txt2 hidden or
		// shown from its previous record.
		if (StringUtil.isStringEmpty(info.getName()))
			holder.txt2.setVisibility(View.GONE);
		else {
			holder.txt2.setVisibility(View.VISIBLE);
			holder.txt2.setText("违章人：" + info.getName());
		}

		// Province, city and address are joined with no separator between them.
		holder.txt3.setText("违章地址：" + info.getProvince() + info.getCity()
				+ info.getAddress());
		holder.txt4.setText("违章内容：" + info.getContent());
		holder.txt6.setText("扣分：" + info.getScore());
		holder.txt5.setText("罚款金额：" + info.getMoney() + " 元");
		holder.txt7.setText("执法机关：" + info.getOfficer());
		holder.txt8.setText("违章时间：" + info.getTime());
		
		// When unwound, the content line, the fengView group and the authority and time lines are
		// shown; otherwise all four are GONE. Both states are set explicitly so a recycled row
		// never keeps the previous record's expansion.
		if(info.isUnwind()){
			holder.txt4.setVisibility(View.VISIBLE);
			holder.fengView.setVisibility(View.VISIBLE);
			holder.txt7.setVisibility(View.VISIBLE);
			holder.txt8.setVisibility(View.VISIBLE);
		}else{
			holder.txt4.setVisibility(View.GONE);
			holder.fengView.setVisibility(View.GONE);
			holder.txt7.setVisibility(View.GONE);
			holder.txt8.setVisibility(View.GONE);
		}
		

		return contentview;
	}

	/**
	 * Views looked up once per inflated row; the fields are package-private so getView can fill
	 * them directly.
	 */
	static class CarWeizhangViewHolder {
		TextView txt1,txt2,txt5,txt3,txt6,txt7,txt4,txt8;
		ImageView img;
        LinearLayout fengView;
	}
}
