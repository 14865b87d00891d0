/*
 * Draws a picker over a NumericWheelAdapter. onDraw paints up to seven rows centred on the current
 * item, shifted by the drag offset, with two lines framing the middle row and an optional label
 * beside it. onTouchEvent adds vertical movement to offset, and each time it passes a whole row
 * height it moves currentItem through setCurrentItem. setCurrentItem wraps or clamps the index and
 * notifies the listeners only on a real change. setAdapter must come before setCurrentItem, which
 * reads the adapter without a null check.
 */
package com.sl.aiyetuan.wheelview;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 数字滚轮: shows VISIBLE_ITEMS rows with the current item in the middle; a vertical drag moves the current item
 * one row per row height, and every change is reported to the changing listeners.
 */
public class WheelView extends View {
	/** 字体大小 (px), set by the pickers before they are shown */
	public static int TEXT_SIZE = 24;
	private static final int VISIBLE_ITEMS = 5;

	private NumericWheelAdapter adapter;
	private int currentItem;
	private boolean cyclic;
	private String label;
	/**
	 * offset holds the pixels dragged but not yet turned into a whole item step, and is zeroed
	 * when the finger lifts.
	 */
	private float lastY, offset;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(NumericWheelAdapter adapter) {
		this.adapter = adapter;
		// 天数变少时 (31 -> 28) 当前项落在最后一天
		currentItem = Math.min(currentItem, adapter.getItemsCount() - 1);
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void setLabel(String label) {
		this.label = label;
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		int count = adapter.getItemsCount();
		// For example, cyclic with 12 items, index -1 becomes 11 and index 13 becomes 1;
		// non-cyclic, -1 clamps to 0 and 13 clamps to 11.
		index = cyclic ? (index % count + count) % count : Math.max(0, Math.min(count - 1, index));
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			// Listeners run synchronously with the old and new indices, before the redraw is
			// requested.
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	private int itemHeight() {
		// Integer arithmetic: a text size of 24 gives 36-pixel rows and a 180-pixel wheel.
		return TEXT_SIZE * 3 / 2;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		paint.setTextSize(TEXT_SIZE);
		// Width fits four digits plus the label, so values longer than four digits may be clipped.
		int width = (int) paint.measureText("0000" + (label == null ? "" : label)) + getPaddingLeft() + getPaddingRight();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(itemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount(), h = itemHeight(), cx = getWidth() / 2, cy = getHeight() / 2;
		paint.setTextSize(TEXT_SIZE);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(Color.LTGRAY);
		canvas.drawLine(0, cy - h / 2, getWidth(), cy - h / 2, paint);
		canvas.drawLine(0, cy + h / 2, getWidth(), cy + h / 2, paint);
		// ascent is negative, so this offset puts the text's vertical centre on the row's centre
		// line.
		float baseline = -(paint.ascent() + paint.descent()) / 2;
		// VISIBLE_ITEMS / 2 is 2, so i runs from -3 to 3; the row beyond each edge is drawn so
		// that a row sliding in during a drag is already visible.
		for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
			int index = currentItem + i;
			if (cyclic) {
				index = (index % count + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
			canvas.drawText(adapter.getItem(index), cx, cy + i * h + offset + baseline, paint);
		}
		if (label != null) {
			paint.setColor(Color.BLACK);
			paint.setTextAlign(Paint.Align.LEFT);
			// The label sits 4 pixels to the right of the current item's text, on the middle row.
			canvas.drawText(label, cx + paint.measureText(adapter.getItem(currentItem)) / 2 + 4, cy + baseline, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			// Keeps parents such as a scroll view from taking the vertical drag away from the
			// wheel.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			offset += event.getY() - lastY;
			lastY = event.getY();
			// 向下拖动露出上一项
			int steps = (int) (offset / itemHeight());
			// With 36-pixel rows, an offset of 80 gives steps 2, the item two above, and 8 pixels
			// left over. An offset of -40 truncates to -1 and moves one item down.
			if (steps != 0) {
				int target = currentItem - steps;
				if (!cyclic && (target < 0 || target >= adapter.getItemsCount())) {
					// At the end of a non-cyclic range the offset is dropped instead of
					// accumulating, and setCurrentItem still clamps the target.
					offset = 0;
				} else {
					offset -= steps * itemHeight();
				}
				setCurrentItem(target);
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// The wheel snaps back to the current row at once; there is no settle animation.
			offset = 0;
			invalidate();
			break;
		}
		return true;
	}
}
