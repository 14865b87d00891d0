package com.sl.aiyetuan.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 面板滑入/滑出动画。In: the view is made VISIBLE and slides in from that side. Out: the view
 * slides out to that side and is set GONE at once (its parent still draws it while the animation
 * runs), so callers can test its visibility right after.
 */
public class MyAnimationUtil {

	private static void slide(View view, float fromX, float toX, float fromY, float toY, long duration, boolean in) {
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
				Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
		anim.setDuration(duration);
		if (in) {
			view.setVisibility(View.VISIBLE);
		}
		view.startAnimation(anim);
		if (!in) {
			view.setVisibility(View.GONE);
		}
	}

	public static void animationRightIn(View view, long duration) {
		slide(view, 1, 0, 0, 0, duration, true);
	}

	public static void animationLeftOut(View view) {
		slide(view, 0, -1, 0, 0, 350, false);
	}

	public static void animationRightOut(View view, long duration) {
		slide(view, 0, 1, 0, 0, duration, false);
	}

	public static void animationLeftIn(View view, long duration) {
		slide(view, -1, 0, 0, 0, duration, true);
	}

	public static void animationBottomOut(View view, long duration) {
		slide(view, 0, 0, 0, 1, duration, false);
	}

	public static void animationTopIn(View view, long duration) {
		slide(view, 0, 0, -1, 0, duration, true);
	}

	public static void animationTopOut(View view, long duration) {
		slide(view, 0, 0, 0, -1, duration, false);
	}

	public static void animationBottomIn(View view, long duration) {
		slide(view, 0, 0, 1, 0, duration, true);
	}
}
