package com.sl.aiyetuan.util;

import java.util.Calendar;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

/**
 * 日期时间选择框：先选日期再选时间，结果按 yyyy-MM-dd HH:mm 写入 TextView
 */
public class DateTimePickerDialog {

	private Context context;

	public DateTimePickerDialog(Context context) {
		this.context = context;
	}

	/**
	 * @param textView 显示所选日期时间的控件
	 * @param theme 对话框主题，0 为默认主题
	 */
	public void dateTimePicKDialog(final TextView textView, final int theme) {
		final Calendar cal = Calendar.getInstance();
		new DatePickerDialog(context, theme, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				cal.set(year, month, day);
				new TimePickerDialog(context, theme, new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker view, int hour, int minute) {
						cal.set(Calendar.HOUR_OF_DAY, hour);
						cal.set(Calendar.MINUTE, minute);
						textView.setText(ConvertUtils.toFormatData(cal.getTime(), "yyyy-MM-dd HH:mm"));
					}
				}, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true).show();
			}
		}, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
	}
}
