package com.sl.aiyetuan.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.sl.aiyetuan.application.AppApplication;

/**
 * 界面工具：提示、软键盘、网络图片、数字转换。Toasts are shown from the main thread (all callers are).
 */
public class LayoutUtil {
	public static void toast(int resId) {
		Toast.makeText(AppApplication.getIns(), resId, Toast.LENGTH_SHORT).show();
	}

	public static void toast(String msg) {
		Toast.makeText(AppApplication.getIns(), msg, Toast.LENGTH_SHORT).show();
	}

	public static void toastLong(String msg) {
		Toast.makeText(AppApplication.getIns(), msg, Toast.LENGTH_LONG).show();
	}

	public static void hideSoftInputBoard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static void showSoftInputBoard(Context context, EditText editText) {
		editText.requestFocus();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * path is the image server's relative path, as ZoomImageActivity is given it with the host
	 * prefixed (CarManagementActivity). A cached image is set at once, a downloaded one when it
	 * arrives.
	 */
	public static void setBitmap(ImageView imageView, String path) {
		Bitmap bitmap = new AsyncBitmapLoader().loadBitmap(imageView, "http://images.example:88/" + path,
				new AsyncBitmapLoader.ImageCallBack() {

					@Override
					public void imageLoad(ImageView imageView, Bitmap bitmap) {
						imageView.setImageBitmap(bitmap);
					}
				});
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}
	}

	/** 非数字返回 0 */
	public static int toInt(String str) {
		return ConvertUtils.toInt(str);
	}
}
