/*
 * Caps the list's height at measure time rather than through layout params, so the limit also
 * holds under wrap_content or inside an unbounded parent such as a ScrollView.
 */
package com.sl.aiyetuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView 最高不超过 setListViewHeight 给的高度 (px), so a long list in a dialog scrolls instead of growing.
 */
public class MaxHeightListView extends ListView {
	private int listViewHeight;

	public MaxHeightListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListViewHeight(int listViewHeight) {
		this.listViewHeight = listViewHeight;
		// requestLayout makes a new cap take effect on the next measure pass.
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With a 600 px cap, an UNSPECIFIED spec or an offered 900 px becomes AT_MOST 600; an
		// offered 400 px is left as is.
		if (listViewHeight > 0 && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
				|| MeasureSpec.getSize(heightMeasureSpec) > listViewHeight)) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(listViewHeight, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
