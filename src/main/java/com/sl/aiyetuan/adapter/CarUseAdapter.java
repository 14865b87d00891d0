/*
 * Turns a list of car-usage records into list rows and keeps each row's inflated layout and views
 * in a tag-held holder so recycled rows skip new lookups. getView fills in the time range, mileage
 * and reason for the record at the given position. It then shows either the recorded user or, when
 * no user is set, the matching car, found by id in the shared car list held by CarLogic.
 */
package com.sl.aiyetuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sl.aiyetuan.R;
import com.sl.aiyetuan.entity.CarUseInfo;
import com.sl.aiyetuan.logic.CarLogic;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.util.StringUtil;

import java.util.List;

public class CarUseAdapter extends BaseAdapter {
	private Context context;
	private List<CarUseInfo> list;
	/**
	 * Holds the record of the row being bound; it is reassigned on every getView call and carries
	 * nothing between rows.
	 */
	private CarUseInfo info;

	public CarUseAdapter(Context context, List<CarUseInfo> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows instead of failing.
		int count = list != null ? list.size() : 0;
		LogUtil.i("getCount-use=" + count);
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
		CarUseViewHolder holder = null;
		// A null convertView means a new row: inflate it and cache its four text views in a
		// holder, so a recycled row gets them back through getTag without findViewById.
		if (contentview == null) {
			holder = new CarUseViewHolder();
			contentview = LayoutInflater.from(context).inflate(
					R.layout.car_use_item, null);
			holder.txt1 = (TextView) contentview.findViewById(R.id.txt1);
			holder.txt2 = (TextView) contentview.findViewById(R.id.txt2);
			holder.txt3 = (TextView) contentview.findViewById(R.id.txt3);
			holder.txt4 = (TextView) contentview.findViewById(R.id.txt4);

			contentview.setTag(holder);
		} else {
			holder = (CarUseViewHolder) contentview.getTag();

		}
		info = list.get(position);

		holder.txt1.setText(info.getStartTime() + " 至 " + info.getEndTime());
		holder.txt3.setText("行驶里程：" + info.getKm() + " Km");
		holder.txt4.setText("用车事由："
				+ (StringUtil.isStringEmpty(info.getReason()) ? "无" : info
						.getReason()));

		// With no user, txt2 is cleared first so a recycled row never keeps an earlier label. Each
		// car whose id equals the record's car id then writes its head, number and brand, so the
		// last match wins and the line stays blank if none match.
		if (StringUtil.isStringEmpty(info.getUser())) {
			holder.txt2.setText("");
			for (int i = 0; i < CarLogic.getIns().getCarList().size(); i++) {
				if (info.getCarId().equals(
						CarLogic.getIns().getCarList().get(i).getId())) {
					holder.txt2.setText("车辆："
							+ CarLogic.getIns().getCarList().get(i)
									.getCarHead()
							+ CarLogic.getIns().getCarList().get(i).getCarNum()
							+ " - "
							+ CarLogic.getIns().getCarList().get(i)
									.getCarBrand());

				}
			}

		} else {
			holder.txt2.setText("用车：" + info.getUser());
		}

		return contentview;
	}

	static class CarUseViewHolder {
		TextView txt1, txt2, txt3, txt4;

	}
}
