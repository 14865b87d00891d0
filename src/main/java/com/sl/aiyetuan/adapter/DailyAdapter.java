/*
 * Turns a list of daily work reports into list rows in one of two layouts chosen by the type
 * passed at construction. Type 1 shows the author, product, score and a status badge. Type 2 shows
 * when the report was added and a processing status text. Both layouts share the customer, work
 * detail and working-hours lines. They also share a marker that appears when either relationship
 * ratio is non-zero. Names for ids (user, product, customer, work detail, weekday) come from
 * StringUtil lookups, and reports whose week value is 6 or 7 are drawn in red.
 */
package com.sl.aiyetuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sl.aiyetuan.R;
import com.sl.aiyetuan.application.AppApplication;
import com.sl.aiyetuan.entity.DailyEntity;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.util.StringUtil;

import java.util.List;

public class DailyAdapter extends BaseAdapter {
	private Context context;
	private List<DailyEntity> list;
	/**
	 * A value of 1 or 2 selects the layout in getView. Any other value skips both branches, so
	 * only the marker, work detail and hours lines are filled.
	 */
	private int type = 0;
	/**
	 * The report currently being bound; it is replaced on every getView call.
	 */
	private DailyEntity entity;

	public DailyAdapter(Context context, List<DailyEntity> list, int type) {
		super();
		this.context = context;
		this.list = list;
		this.type = type;
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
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
	public View getView(int position, View contentview, ViewGroup group) {
		DailyViewholder holder = null;
		// Views are looked up once per inflated row and kept in the holder that getTag returns on
		// reuse.
		if (contentview == null) {
			holder = new DailyViewholder();
			contentview = LayoutInflater.from(context).inflate(
					R.layout.daily_item, null);
			holder.view = (RelativeLayout) contentview.findViewById(R.id.view);
			holder.name = (TextView) contentview.findViewById(R.id.txt1);
			holder.time = (TextView) contentview.findViewById(R.id.txt2);
			holder.obj = (TextView) contentview.findViewById(R.id.txt3);
			holder.starView = (RelativeLayout) contentview
					.findViewById(R.id.starView);
			holder.num = (TextView) contentview.findViewById(R.id.txtStar);
			holder.imgStar = (ImageView) contentview
					.findViewById(R.id.imgStar);
			holder.imgYue=(ImageView)contentview.findViewById(R.id.imgYue);
			holder.workDetail = (TextView) contentview.findViewById(R.id.txt4);
			holder.times = (TextView) contentview.findViewById(R.id.txt5);
			holder.txtPinmin = (TextView) contentview.findViewById(R.id.txtPinmin);
			holder.tv_keqing = (TextView) contentview.findViewById(R.id.tv_keqing);//客情变化
			contentview.setTag(holder);
		} else {
			holder = (DailyViewholder) contentview.getTag();
		}
		entity = list.get(position);
		// getWeek is a string holding the weekday number; the checks below compare it with "6" and
		// "7".
		String week = StringUtil.getWeekByNum(entity.getWeek());
		LogUtil.i("==getDay_fifth_ratio_value==" + entity.getDay_fifth_ratio_value()
				+ "==getDay_second_ratio_value==" + entity.getDay_second_ratio_value());
			// The marker shows when either ratio is non-zero; e.g. second 0 and fifth 2 shows it,
			// while both 0 hides it.
			if (entity.getDay_second_ratio_value() == 0 && entity.getDay_fifth_ratio_value() == 0) {
			holder.tv_keqing.setVisibility(View.GONE);
		} else {
				holder.tv_keqing.setVisibility(View.VISIBLE);
				holder.tv_keqing.setText("客情变化");
				holder.tv_keqing.setTextColor(context.getResources().getColor(R.color.view3));
		}
		if (type == 1) {
			holder.txtPinmin.setVisibility(View.VISIBLE);
			holder.txtPinmin.setText("产品名称：" + StringUtil.getBrandSmallName(entity.getBrand_smallId()));
			holder.name.setText(StringUtil.getUserNameById(entity.getUserId()));
			holder.time.setText(entity.getShowTime() + " " + week);
		// A week of 6 or 7 gets a red time and anything else gets black; both colours are set so a
		// recycled row does not keep the previous one.
		if (entity.getWeek().equals("6") || entity.getWeek().equals("7")) {
			holder.time.setTextColor(AppApplication.getIns().getResources().getColor(R.color.red));
		} else {
			holder.time.setTextColor(AppApplication.getIns().getResources().getColor(R.color.black));
		}
			LogUtil.i("==DailyAdapter(line96)=getBusinessObjName:===" + StringUtil.getBusinessObjName(entity.getObj()));
			holder.obj.setText("客户单位：" + StringUtil.getBusinessObjName(entity.getObj()));
			holder.starView.setVisibility(View.VISIBLE);
			holder.num.setText(entity.getScore() + "分");
			// Badge priority: a report that did not pass shows the nopass image, and a passed one
			// with a reply time shows the yue image. A passed, unreplied but read report shows no
			// badge, and only an unread one gets the light green background. Every branch sets the
			// background, so a reused row never keeps another report's highlight.
			if (!entity.isPass()) {
				holder.imgYue.setVisibility(View.VISIBLE);
				holder.imgYue.setBackgroundResource(R.drawable.nopass);
				holder.view.setBackgroundColor(Color.TRANSPARENT);
			} else if (!StringUtil.isStringEmpty(entity.getReplyTime())) {
				holder.imgYue.setVisibility(View.VISIBLE);
				holder.imgYue.setBackgroundResource(R.drawable.yue);
				holder.view.setBackgroundColor(Color.TRANSPARENT);
			} else if (entity.isRead()) {
				holder.imgYue.setVisibility(View.GONE);
				holder.view.setBackgroundColor(Color.TRANSPARENT);
			} else {
				holder.imgYue.setVisibility(View.GONE);
				holder.view.setBackgroundColor(context.getResources().getColor(R.color.light_green));
			}


		} else if (type == 2) {
			LogUtil.i("==DailyAdapter(on127)=i=:" + type);
			holder.txtPinmin.setVisibility(View.GONE);
			LogUtil.i("==DailyAdapter(on129)=vh.txtPinmin.viaible=:" + holder.txtPinmin.getVisibility());
			holder.name.setText("添加时间:" + entity.getShowTime() + "(" + week + ")");
			if(entity.getWeek().equals("6")||entity.getWeek().equals("7")){
				holder.name.setTextColor(AppApplication.getIns().getResources().getColor(R.color.red));
				LogUtil.i("on135");
			}else {holder.name.setTextColor(AppApplication.getIns().getResources().getColor(R.color.black));
				LogUtil.i("on139");
			}
			LogUtil.i("==DailyAdapter(on138)=entity.getWeek()=:" + entity.getWeek());
			LogUtil.i("==DailyAdapter(on139)=entity.getReplyTime()=:" + entity.getReplyTime() + "==entity.isPass():==" + entity.isPass());
			// A passed report with a reply time reads 已处理 in green, and any report that did not
			// pass reads 未通过 in red. Otherwise the text is blank. The pass check sits in the first
			// condition, so a failed report that has a reply still shows as failed.
			if (!StringUtil.isStringEmpty(entity.getReplyTime()) && entity.isPass()) {
				LogUtil.i("on145");
				holder.time.setText("已处理");
				holder.time.setTextColor(context.getResources().getColor(
						R.color.green));
			} else if (!entity.isPass()) {
				LogUtil.i("on149");
				holder.time.setText("未通过");
				holder.time.setTextColor(context.getResources().getColor(
						R.color.red));
			} else {
				LogUtil.i("on153");
				holder.time.setText("");
				holder.view.setBackgroundColor(Color.TRANSPARENT);
			}
			LogUtil.i("==DailyAdapter(on147)=getBusinessObjName:===" + StringUtil.getBusinessObjName(entity.getObj()));
			holder.obj.setText("客户单位："+ StringUtil.getBusinessObjName(entity.getObj()));
			// The score group is hidden in this layout; only type 1 shows it.
			holder.starView.setVisibility(View.GONE);
		}
		holder.workDetail.setText("工作明细："
				+ StringUtil.getWorkDetailName(entity.getWorkDetailId()));
		// The hours line is hidden when no working time is recorded; a value of 8 gives 工作时长：8小时.
		if(!StringUtil.isStringEmpty(entity.getDay_work_time())){
			holder.times.setVisibility(View.VISIBLE);
			holder.times.setText("工作时长：" + entity.getDay_work_time() + "小时");
		}else{
			holder.times.setVisibility(View.GONE);

		}

		return contentview;
	}

	/**
	 * Views cached per inflated row; the fields are private, but the enclosing adapter can still
	 * read and write them directly.
	 */
	static class DailyViewholder {
		private TextView workDetail, num, name, time, obj, times,txtPinmin,tv_keqing;
		private ImageView  imgStar,imgYue;
		private RelativeLayout view,starView;
	}
}
