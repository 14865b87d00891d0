/*
 * Fills car_list_item rows with CarInfo records. Each row shows the plate, the brand and type, and
 * a free or busy state taken from the usage start time. A second icon appears when a cbk id is
 * present. A red dot marks a car needing attention: checks run in a fixed order and the first one
 * that matches returns the row with the dot shown. If none match, the dot is hidden, which also
 * resets a recycled row.
 */
package com.sl.aiyetuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sl.aiyetuan.R;
import com.sl.aiyetuan.entity.CarInfo;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.util.StringUtil;

import java.util.List;

public class CarListAdapter extends BaseAdapter{
	
	private List<CarInfo> list;
	private Context context;
	private CarInfo info;
	/**
	 * Rebuilt for each styled text, so one row's spans never carry into the next.
	 */
	private SpannableStringBuilder ssb;
	
	public CarListAdapter(Context context,List<CarInfo> list){
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		LogUtil.i("getCount=" + (list != null ? list.size() : 0));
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
		
		CarViewHolder vh;
		if(convertView == null){
			vh = new CarViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.car_list_item, null);
			vh.txt1 = (TextView) convertView.findViewById(R.id.txt1);
			vh.txt2 = (TextView) convertView.findViewById(R.id.txt2);
			vh.userName = (TextView) convertView.findViewById(R.id.txtUser);
			vh.address = (TextView) convertView.findViewById(R.id.txtAddress);
			vh.img1 = (ImageView) convertView.findViewById(R.id.img1);
			vh.img2 = (ImageView) convertView.findViewById(R.id.img2);
			vh.img3 = (ImageView) convertView.findViewById(R.id.img3);
			convertView.setTag(vh);
		}else{
			vh = (CarViewHolder) convertView.getTag();
		}
		
		info = list.get(position);
		// Plate prefix and number are joined with no separator; the same goes for brand and type.
		vh.txt1.setText(info.getCarHead() + info.getCarNum());
		vh.txt2.setText(info.getCarBrand() + info.getCarType());
		// An empty usage start time marks the car as free: the user line is hidden, the address is
		// shown and the free icon is set.
		if(StringUtil.isStringEmpty(info.getCar_use_start_time())){
			vh.userName.setVisibility(View.GONE);
			vh.address.setText(info.getAddress());
			vh.img3.setBackgroundResource(R.drawable.free);
		}else{
			vh.userName.setVisibility(View.VISIBLE);
			vh.img3.setBackgroundResource(R.drawable.busy);
			String str ="使用人：" + info.getUserName();
			ssb = new SpannableStringBuilder(str);
			// The user label is four characters, so bold covers indices 0 to 2. The separator at 3
			// stays plain, and blue runs from 4 to the end, over the user name.
			ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			ssb.setSpan(new ForegroundColorSpan(Color.BLUE), 4, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); 
			vh.userName.setText(ssb);
			ssb = new SpannableStringBuilder("预计结束：" + info.getCar_use_end_expect_time());
			// Bold covers the first four characters of the five-character "expected end" label.
			// The separator stays plain.
			ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			vh.address.setText(ssb);
		}
		if(StringUtil.isStringEmpty(info.getCbk_id())){
			vh.img2.setVisibility(View.GONE);
		}else{
			vh.img2.setVisibility(View.VISIBLE);
		}
		//设置提醒红点
		if(StringUtil.isStringEmpty(info.getCar_insurance_time()) || StringUtil.isStringEmpty(info.getCar_annual_survey_time()) || StringUtil.isStringEmpty(info.getCar_maintenance_kilometre())){
			vh.img1.setVisibility(View.VISIBLE);
			return convertView;
		}
		//保险时间  给出提醒剩余提醒天数

		if(!StringUtil.isStringEmpty(info.getCar_insurance_time())){
			// The day difference between today and the insurance date, both as yyyy-MM-dd, is
			// compared with the warning days. For example, 10 days against a warning of "15" shows
			// the dot. The warning field must hold integer text, or Integer.valueOf throws.
			if(StringUtil.getDifferenceDay(StringUtil.getNowDate2().toString(), info.getCar_insurance_time(), "yyyy-MM-dd") <= Integer.valueOf(info.getCar_insurance_warning())){
				vh.img1.setVisibility(View.VISIBLE);
				return convertView;
			}
		}
		//年检时间	距离年检日期 多少天就开始提醒
		if(!StringUtil.isStringEmpty(info.getCar_annual_survey_time())){
			// The same day-difference test, using the annual survey date and its own warning days.
			if(StringUtil.getDifferenceDay(StringUtil.getNowDate2().toString(), info.getCar_annual_survey_time(), "yyyy-MM-dd") <= Integer.valueOf(info.getCar_annual_warning())){
				vh.img1.setVisibility(View.VISIBLE);
				return convertView;
			}
		}
		//保养公里	距离保养里程 多少公里就开始提醒
		if(Integer.valueOf(info.getCar_maintenance_kilometre())-Integer.valueOf(info.getCar_kilometre()) <= Integer.valueOf(info.getCar_maintenance_warning())){
			vh.img1.setVisibility(View.VISIBLE);
			return convertView;
		}
		//违章记录	违章记录达到 多少次就开始提醒
		if(Integer.valueOf(info.getCar_break_rule_warning()) <= Integer.valueOf(info.getCar_break_rule())){
			vh.img1.setVisibility(View.VISIBLE);
			return convertView;
		}
		//洗车提醒     有的话就显示红点
		if(!StringUtil.isStringEmpty(info.getCar_wash_remind())){
			vh.img1.setVisibility(View.VISIBLE);
			return convertView;
		}
		// Reached only when no check matched. Hiding the dot here clears one left on a recycled
		// row.
		vh.img1.setVisibility(View.GONE);
		return convertView;
	}
	static class CarViewHolder{
		TextView txt1,txt2,userName,address;
		ImageView img1;
		ImageView img2,img3;
	}

}
