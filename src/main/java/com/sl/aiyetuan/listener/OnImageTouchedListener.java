/*
 * Callback with no arguments, fired when an image is touched.
 */
package com.sl.aiyetuan.listener;

public interface OnImageTouchedListener {
		public void onImageTouched();
}
