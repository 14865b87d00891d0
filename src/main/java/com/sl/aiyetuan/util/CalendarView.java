package com.sl.aiyetuan.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.sl.aiyetuan.R;

/**
 * 月历控件：按月画出日期（周日在前，6行7列），点击日期选中或取消并通知监听器。
 * 选中的日期按 dateFormatPattern 格式保存，翻月后仍然标记。
 */
public class CalendarView extends View {

	/** 当前显示的月份（日为1号） */
	private Calendar calendar = Calendar.getInstance(Locale.CHINA);
	private int textColor, selectTextColor;
	private float textSize, selectTextSize;
	private Drawable dayBackground, selectDayBackground;
	private String dateFormatPattern;
	private SimpleDateFormat format;
	/** true：可以选中多个日期；false：只选中一个 */
	private boolean isChangeDateStatus;
	private Set<String> selectDates = new HashSet<String>();
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnDateChangeListener onDateChangeListener;
	private OnDataClickListener onDataClickListener;

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
		textColor = a.getColor(R.styleable.CalendarView_cv_textColor, Color.BLACK);
		selectTextColor = a.getColor(R.styleable.CalendarView_cv_selectTextColor, Color.WHITE);
		textSize = a.getDimension(R.styleable.CalendarView_cv_textSize, TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
		selectTextSize = a.getDimension(R.styleable.CalendarView_cv_selectTextSize, textSize);
		dayBackground = a.getDrawable(R.styleable.CalendarView_cv_dayBackground);
		selectDayBackground = a.getDrawable(R.styleable.CalendarView_cv_selectDayBackground);
		if (selectDayBackground == null) {
			selectDayBackground = new ColorDrawable(0xff3399ff);
		}
		dateFormatPattern = a.getString(R.styleable.CalendarView_cv_dateFormatPattern);
		if (dateFormatPattern == null) {
			dateFormatPattern = "yyyy-MM-dd";
		}
		isChangeDateStatus = a.getBoolean(R.styleable.CalendarView_cv_isChangeDateStatus, false);
		a.recycle();
		format = new SimpleDateFormat(dateFormatPattern, Locale.CHINA);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// 高度未指定时每格取正方形
		int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
				? MeasureSpec.getSize(heightMeasureSpec) : width * 6 / 7;
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cellW = getWidth() / 7f, cellH = getHeight() / 6f;
		Calendar day = (Calendar) calendar.clone();
		int offset = day.get(Calendar.DAY_OF_WEEK) - 1;
		int count = day.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int i = 0; i < count; i++) {
			day.set(Calendar.DAY_OF_MONTH, i + 1);
			boolean select = selectDates.contains(format.format(day.getTime()));
			float left = (offset + i) % 7 * cellW, top = (offset + i) / 7 * cellH;
			Drawable bg = select ? selectDayBackground : dayBackground;
			if (bg != null) {
				bg.setBounds((int) left, (int) top, (int) (left + cellW), (int) (top + cellH));
				bg.draw(canvas);
			}
			paint.setColor(select ? selectTextColor : textColor);
			paint.setTextSize(select ? selectTextSize : textSize);
			canvas.drawText(String.valueOf(i + 1), left + cellW / 2,
					top + (cellH - paint.ascent() - paint.descent()) / 2, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isClickable()) {
			return super.onTouchEvent(event);
		}
		if (event.getAction() == MotionEvent.ACTION_UP && event.getX() >= 0 && event.getX() < getWidth()) {
			int col = Math.min(6, (int) (event.getX() * 7 / getWidth()));
			int row = (int) (event.getY() * 6 / getHeight());
			int day = row * 7 + col - (calendar.get(Calendar.DAY_OF_WEEK) - 1) + 1;
			if (day >= 1 && day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
				clickDay(day);
			}
		}
		return true;
	}

	/**
	 * 点击某日：未选中则选中，已选中则取消
	 */
	private void clickDay(int dayOfMonth) {
		Calendar day = (Calendar) calendar.clone();
		day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		String date = format.format(day.getTime());
		boolean select = !selectDates.contains(date);
		if (!isChangeDateStatus) {
			selectDates.clear();
		}
		if (select) {
			selectDates.add(date);
		} else {
			selectDates.remove(date);
		}
		invalidate();
		if (onDateChangeListener != null) {
			onDateChangeListener.onSelectedDayChange(this, select, getYear(), getMonth(), dayOfMonth);
		}
		if (onDataClickListener != null) {
			onDataClickListener.onDataClick(this, getYear(), getMonth(), dayOfMonth, date);
		}
	}

	public Calendar getCalendar() {
		return (Calendar) calendar.clone();
	}

	public void setCalendar(Calendar calendar) {
		this.calendar = (Calendar) calendar.clone();
		this.calendar.set(Calendar.DAY_OF_MONTH, 1);
		invalidate();
	}

	public int getYear() {
		return calendar.get(Calendar.YEAR);
	}

	/** 月份从0开始 */
	public int getMonth() {
		return calendar.get(Calendar.MONTH);
	}

	public void lastMonth() {
		calendar.add(Calendar.MONTH, -1);
		invalidate();
	}

	public void nextMonth() {
		calendar.add(Calendar.MONTH, 1);
		invalidate();
	}

	public void setTypeface(Typeface typeface) {
		paint.setTypeface(typeface);
		invalidate();
	}

	public void setChangeDateStatus(boolean isChangeDateStatus) {
		this.isChangeDateStatus = isChangeDateStatus;
	}

	public String getDateFormatPattern() {
		return dateFormatPattern;
	}

	public void setOnDateChangeListener(OnDateChangeListener listener) {
		onDateChangeListener = listener;
	}

	public void setOnDataClickListener(OnDataClickListener listener) {
		onDataClickListener = listener;
	}

	/** 选中状态改变；month 从0开始 */
	public interface OnDateChangeListener {
		void onSelectedDayChange(CalendarView view, boolean select, int year, int month, int day);
	}

	/** 点击日期；days 为按 dateFormatPattern 格式化的日期 */
	public interface OnDataClickListener {
		void onDataClick(CalendarView view, int year, int month, int day, String days);
	}
}
