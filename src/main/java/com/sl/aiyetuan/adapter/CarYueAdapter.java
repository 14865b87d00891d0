/*
 * Turns a list of car booking records into list rows and reports taps on a row's call button to a
 * ToCall callback set through setTocall. getView binds the booking period and reason, then shows
 * one of two things. If a booker is set, it shows the booker's name with the call button visible.
 * If not, it shows the booked car, found by id in the shared CarLogic car list, with the button
 * hidden. The click listener is attached once per inflated row, so the tapped row is identified by
 * the position stored as the button's tag on every bind.
 */
package com.sl.aiyetuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sl.aiyetuan.R;
import com.sl.aiyetuan.entity.Yue;
import com.sl.aiyetuan.logic.CarLogic;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.util.StringUtil;

import java.util.List;

public class CarYueAdapter extends BaseAdapter {
	private Context context;
	private List<Yue> list;
	private Yue info;
	/**
	 * s and ssb are scratch values rebuilt on each bind; they carry nothing between rows.
	 */
	private String s;
	/**
	 * Receives the position of the row whose call button was tapped; it has to be set through
	 * setTocall before any call button is tapped.
	 */
	private ToCall tocall;
	private SpannableStringBuilder ssb;

	public CarYueAdapter(Context context, List<Yue> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		int count = list != null ? list.size() : 0;
		LogUtil.i("getCount-yue=" + count);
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
		CarYueViewHolder holder = null;
		if (contentview == null) {
			holder = new CarYueViewHolder();
			contentview = LayoutInflater.from(context).inflate(
					R.layout.car_yue_item, null);
			holder.txt1 = (TextView) contentview.findViewById(R.id.txt1);
			holder.txt2 = (TextView) contentview.findViewById(R.id.txt2);
			holder.txt3 = (TextView) contentview.findViewById(R.id.txt3);
			holder.txt4 = (TextView) contentview.findViewById(R.id.txt4);
			// Captured as final so the listener, created once for this row, reads the button's
			// current tag rather than a position fixed at inflation.
			final TextView t = holder.txt3;

			holder.txt3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// The tag is the Integer stored by setTag(position) on each bind, so toString
					// and valueOf recover the position the row now shows, e.g. 3 for the fourth
					// row.
					tocall.toCall(Integer.valueOf(t.getTag().toString()));

				}
			});

			contentview.setTag(holder);
		} else {
			holder = (CarYueViewHolder) contentview.getTag();

		}
		info = list.get(position);
		// Re-tagged on every bind because a recycled row's listener has to report the position it
		// currently displays.
		holder.txt3.setTag(position);
		holder.txt1.setText(info.getCbk_start_time() + " 至 "
				+ info.getCbk_end_time());
		holder.txt4.setText("预约事由：" + info.getCbk_reason());

		if (StringUtil.isStringEmpty(info.getUsr_name())) {
			holder.txt2.setText("");
			// The null and size checks let a booking render with a blank car line when the car
			// list is null or empty.
			if (CarLogic.getIns().getCarList() != null
					&& CarLogic.getIns().getCarList().size() > 0) {
				for (int i = 0; i < CarLogic.getIns().getCarList().size(); i++) {
					if (info.getCarId().equals(
							CarLogic.getIns().getCarList().get(i).getId())) {
						s = "预约车辆："
								+ CarLogic.getIns().getCarList().get(i)
										.getCarHead()
								+ CarLogic.getIns().getCarList().get(i)
										.getCarNum()
								+ " - "
								+ CarLogic.getIns().getCarList().get(i)
										.getCarBrand();
						ssb = new SpannableStringBuilder(s);
						// The span starts at index 5, the length of the label 预约车辆：, so only the
						// car text after the label turns blue; a 20-character string colours
						// indices 5 through 19.
						ssb.setSpan(
								new ForegroundColorSpan(Color.BLUE),
								5, s.length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						holder.txt2.setText(ssb);
					}
				}
			}

			// With no booker there is nobody to call, so the call button is hidden.
			holder.txt3.setVisibility(View.GONE);
		} else {
			s = "预约人：" + info.getUsr_name();
			ssb = new SpannableStringBuilder(s);
			// Index 4 is the length of the label 预约人：, so only the name after it is coloured.
			ssb.setSpan(new ForegroundColorSpan(Color.BLUE), 4, s.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.txt2.setText(ssb);

			holder.txt3.setVisibility(View.VISIBLE);
		}

		return contentview;
	}

	public void setTocall(ToCall tocall) {
		this.tocall = tocall;
	}

	/**
	 * Implemented by the host to act on a call tap; index is the list position of the tapped row.
	 */
	public interface ToCall {
		public void toCall(int index);
	}

	static class CarYueViewHolder {
		TextView txt1, txt2, txt3, txt4;

	}
}
