package com.sl.aiyetuan.util.chart;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 折线图（关系趋势图）：x 轴为日期，y 轴为 0～5 分，纵向位置由 Math.initData 换算。
 * 每个点至少占 STEP_DP 宽，点多时控件加宽（放在横向滚动容器中可左右拖动）。
 */
public class AnnualyieldView extends View {
	private static final int STEP_DP = 60;
	private List<Integer> dataY = new ArrayList<Integer>();
	private List<String> dataX = new ArrayList<String>();
	private int count;
	private float density;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public AnnualyieldView(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = getResources().getDisplayMetrics().density;
		paint.setTextSize(11 * density);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setDataY(List<Integer> dataY) {
		this.dataY = dataY;
	}

	/**
	 * @param dataX 每个点的日期
	 * @param count 点的个数
	 */
	public void setDataX(List<String> dataX, int count) {
		this.dataX = dataX;
		this.count = count;
	}

	/** 数据设置后重新计算宽度并重画 */
	public void invalidata() {
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = java.lang.Math.max(MeasureSpec.getSize(widthMeasureSpec), (int) ((count + 1) * STEP_DP * density));
		int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
				? MeasureSpec.getSize(heightMeasureSpec) : (int) (250 * density);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float left = 30 * density, chartHeight = getHeight() - 30 * density;
		float step = (getWidth() - left) / java.lang.Math.max(count, 1);
		// y 轴刻度与横线
		paint.setStrokeWidth(1);
		for (int i = 0; i <= 5; i++) {
			float y = Math.initData(i, chartHeight);
			paint.setColor(Color.LTGRAY);
			canvas.drawLine(left, y, getWidth(), y, paint);
			paint.setColor(Color.GRAY);
			canvas.drawText(String.valueOf(i), left / 2, y + paint.getTextSize() / 3, paint);
		}
		// 折线、数据点、数值和日期
		float lastX = 0, lastY = 0;
		for (int i = 0; i < count; i++) {
			float x = left + step * (i + 0.5f);
			float y = Math.initData(dataY.get(i), chartHeight);
			paint.setColor(Color.rgb(0x33, 0x99, 0xff));
			paint.setStrokeWidth(2 * density);
			if (i > 0) {
				canvas.drawLine(lastX, lastY, x, y, paint);
			}
			canvas.drawCircle(x, y, 3 * density, paint);
			canvas.drawText(String.valueOf(dataY.get(i)), x, y - 6 * density, paint);
			paint.setColor(Color.GRAY);
			canvas.drawText(dataX.get(i), x, getHeight() - 10 * density, paint);
			lastX = x;
			lastY = y;
		}
	}
}
