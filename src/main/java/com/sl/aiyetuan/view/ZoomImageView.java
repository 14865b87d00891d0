/*
 * Shows one bitmap through an image matrix, starting at the scale that fits the whole image into
 * the view, centred. Pinches from the ScaleGestureDetector and double taps from the
 * GestureDetector both go through zoom, which clamps the matrix scale between the fit and
 * MAX_SCALE times it. Drags post translations directly. After each change, fix centres any side
 * smaller than the view, removes a gap on any side larger than it, and applies the matrix.
 * fitScale is set in onSizeChanged, so gestures before layout work against the default of 1.
 */
package com.sl.aiyetuan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 图片查看: the bitmap fits the view; two fingers zoom (up to MAX_SCALE times the fit), a double tap zooms to twice
 * the fit or back, and a zoomed image can be dragged.
 */
public class ZoomImageView extends ImageView {
	private static final float MAX_SCALE = 4f;
	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;
	private float fitScale = 1f;

	public ZoomImageView(Context context, Bitmap bitmap) {
		super(context);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// MATRIX is the scale type under which setImageMatrix decides the drawing.
		setScaleType(ScaleType.MATRIX);
		setImageBitmap(bitmap);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// The 1.01 margin lets float rounding near the fit still count as unzoomed. At a
				// fit of 0.5, a scale of 0.504 zooms to 1.0, and anything above 0.505 returns to
				// 0.5.
				float target = scale() > fitScale * 1.01f ? fitScale : fitScale * 2;
				// postScale multiplies the current scale, so the target is turned into a factor
				// relative to it.
				zoom(target / scale(), e.getX(), e.getY());
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// The detector's distance is the previous position minus the current one, hence
				// the negation to move the image with the finger.
				matrix.postTranslate(-distanceX, -distanceY);
				fix();
				return true;
			}
		});
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Drawable d = getDrawable();
		if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
			return;
		}
		// For a 1000x500 image in a 500x800 view, min(0.5, 1.6) = 0.5, so the width fills the view
		// and the height is centred.
		fitScale = Math.min((float) w / d.getIntrinsicWidth(), (float) h / d.getIntrinsicHeight());
		matrix.setScale(fitScale, fitScale);
		fix();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		// Drags and double taps are not fed while two fingers are scaling, so a pinch does not
		// also pan the image.
		if (!scaleDetector.isInProgress()) {
			gestureDetector.onTouchEvent(event);
		}
		return true;
	}

	private float scale() {
		float[] values = new float[9];
		matrix.getValues(values);
		// The matrix is only ever scaled uniformly and translated, so MSCALE_X alone gives the
		// zoom.
		return values[Matrix.MSCALE_X];
	}

	/** 以 (px, py) 为中心缩放, 限制在适应大小和 MAX_SCALE 倍之间 */
	private void zoom(float factor, float px, float py) {
		float s = scale();
		// For example, with a fit of 0.5, a current scale of 1.8 and a factor of 1.5, the upper
		// limit 2.0 / 1.8 cuts the factor to about 1.11.
		factor = Math.max(fitScale / s, Math.min(factor, fitScale * MAX_SCALE / s));
		matrix.postScale(factor, factor, px, py);
		fix();
	}

	/** 小于控件的一边居中, 大于控件的一边不留空白 */
	private void fix() {
		Drawable d = getDrawable();
		if (d == null) {
			return;
		}
		RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		matrix.mapRect(r);
		// mapRect gives the image bounds as drawn, and each axis is corrected independently.
		matrix.postTranslate(offset(r.left, r.right, getWidth()), offset(r.top, r.bottom, getHeight()));
		setImageMatrix(matrix);
	}

	private static float offset(float start, float end, int size) {
		if (end - start <= size) {
			// For a drawn width of 300 in a 500-wide view starting at 40, the shift is (500 - 300)
			// / 2 - 40 = 60, which moves the left edge to 100.
			return (size - (end - start)) / 2 - start;
		}
		// A larger side is pulled back only when an edge leaves a gap: left by start when the left
		// edge is inside, right by size - end when the right edge is.
		return start > 0 ? -start : end < size ? size - end : 0;
	}
}
