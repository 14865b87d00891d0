package com.sl.aiyetuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 首页侧滑: child 0 is the menu behind, child 1 the content in front. A swipe to the right slides (and slightly
 * shrinks) the content aside to show the menu, a swipe to the left or a tap on the shown content closes it.
 * setInvalid(true) turns the swipe off (sub pages without the bottom bar); openPane/closePane always work.
 */
public class ResideLayout extends FrameLayout {
	private static final float SLIDE = 0.7f, SCALE = 0.2f;
	private final int touchSlop;
	private boolean open, invalid, dragging;
	private float downX, downY, startOffset;

	public ResideLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public boolean isOpen() {
		return open;
	}

	public void setInvalid(boolean invalid) {
		this.invalid = invalid;
	}

	public void openPane() {
		slideTo(true);
	}

	public void closePane() {
		slideTo(false);
	}

	private View content() {
		return getChildAt(1);
	}

	private float maxOffset() {
		return getWidth() * SLIDE;
	}

	/** 内容区位移 offset 像素, 同时按比例缩小 */
	private void setOffset(float offset) {
		float scale = 1 - SCALE * offset / maxOffset();
		getChildAt(0).setVisibility(VISIBLE);
		content().setTranslationX(offset);
		content().setScaleX(scale);
		content().setScaleY(scale);
	}

	private void slideTo(final boolean open) {
		this.open = open;
		getChildAt(0).setVisibility(VISIBLE);
		float scale = open ? 1 - SCALE : 1;
		content().animate().translationX(open ? maxOffset() : 0).scaleX(scale).scaleY(scale).setDuration(250)
				.withEndAction(new Runnable() {
					@Override
					public void run() {
						if (!ResideLayout.this.open) {
							getChildAt(0).setVisibility(INVISIBLE);
						}
					}
				});
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		getChildAt(0).setVisibility(INVISIBLE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (invalid) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			startOffset = open ? maxOffset() : 0;
			dragging = false;
			// 打开时点在内容区上: 由本控件处理 (点击关闭或拖动)
			return open && downX >= startOffset;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY) && (open ? dx < 0 : dx > 0)) {
				dragging = true;
			}
			return dragging;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (invalid) {
			return false;
		}
		float dx = ev.getX() - downX;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			return true;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(dx) > touchSlop) {
				dragging = true;
			}
			if (dragging) {
				content().animate().cancel();
				setOffset(Math.max(0, Math.min(maxOffset(), startOffset + dx)));
			}
			return true;
		case MotionEvent.ACTION_UP:
			// 点击或拖过一半决定开合
			slideTo(dragging && content().getTranslationX() > maxOffset() / 2);
			dragging = false;
			return true;
		case MotionEvent.ACTION_CANCEL:
			slideTo(open);
			dragging = false;
			return true;
		}
		return false;
	}
}
