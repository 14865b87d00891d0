/*
 * Turns the pages of a ViewFlipper by gesture. dispatchTouchEvent passes every touch to a
 * GestureDetector before the normal dispatch. The listener asks turn() for the next or previous
 * page, and turn() moves one child only when the target index exists, so the first and last pages
 * do not wrap.
 */
package com.sl.aiyetuan;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.ViewFlipper;

import com.sl.aiyetuan.logic.DataHandle;

/**
 * 帮助：五页说明 (view/Help1..Help5)。向左滑或点击看下一页，向右滑看上一页。
 */
public class Help extends BaseActivity {
	private ViewFlipper pager;
	private GestureDetector detector;

	@Override
	protected void initComp() {
		// Window features must be requested before setContentView; Android rejects a request made
		// after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.view_help);
		pager = (ViewFlipper) findViewById(R.id.pager);
		detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// A fling can arrive without its starting down event, and comparing positions
				// would then fail on null.
				if (e1 == null) {
					return false;
				}
				// The finger ending left of where it started means the next page. Returning true
				// marks the fling as handled.
				turn(e2.getX() < e1.getX());
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				turn(true);
				return true;
			}
		});
	}

	@Override
	protected void initData() {
		DataHandle.getIns().addActivity(this);
	}

	private void turn(boolean next) {
		// Example: with five children shown at index 4, going forward gives 5, which fails the
		// bound, so the last page stays. Going back from index 0 gives -1 and is dropped the same
		// way.
		int page = pager.getDisplayedChild() + (next ? 1 : -1);
		if (page >= 0 && page < pager.getChildCount()) {
			pager.setDisplayedChild(page);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector's result is ignored, and super still runs so the page views get every event
		// too. detector is set in initComp, which BaseActivity.onCreate runs before any touch can
		// arrive.
		detector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}
}
