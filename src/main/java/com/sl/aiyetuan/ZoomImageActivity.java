/*
 * Shows one image in a zoomable view that fills the screen. The image comes from the "imgphoto"
 * byte array extra if present, otherwise from the "imgurl" extra through AsyncBitmapLoader. The
 * loader either hands back a bitmap at once or delivers it later through its callback. Every path
 * stores the bitmap in the bitmap field and puts the same zoomView into zoomLayout, so onDestroy
 * can recycle whatever was shown.
 */
package com.sl.aiyetuan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sl.aiyetuan.util.AsyncBitmapLoader;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.view.ZoomImageView;

public class ZoomImageActivity extends Activity {
	private ZoomImageView zoomView;
	private LinearLayout zoomLayout;
	private Bitmap bitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zoom_image_layout);
		zoomLayout = (LinearLayout) findViewById(R.id.zoom_view_id);
		initData();
	}
	/**
	 * Every path that shows an image goes through this field, so onDestroy can find and recycle
	 * that bitmap.
	 */
	private void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	private void initData() {
		String imgUrl = getIntent().getStringExtra("imgurl");
		byte[] imgphoto =  getIntent().getByteArrayExtra("imgphoto");
		if(imgphoto != null){
			setBitmap(byteToBitmap(imgphoto));
			// The zoom view is built only once, from the first bitmap that arrives. A later bitmap
			// from another path is stored but does not replace the view.
			if(zoomView == null){
				zoomView = new ZoomImageView(this,bitmap);
			}
			// Clearing first keeps zoomView as the layout's only child, even if more than one path
			// adds it.
			zoomLayout.removeAllViews();
			zoomLayout.addView(zoomView);
		}else{
			LogUtil.i("=imgUrl2=" + imgUrl);
			AsyncBitmapLoader asyncBitmapLoader = new AsyncBitmapLoader();
			bitmap = asyncBitmapLoader.loadBitmap(null, imgUrl, new AsyncBitmapLoader.ImageCallBack() {
				
				@Override
				public void imageLoad( ImageView imageView,Bitmap bitmap) {
					// The callback's own bitmap is stored so that onDestroy recycles it as well.
					setBitmap(bitmap);
					if(zoomView == null){
						zoomView = new ZoomImageView(ZoomImageActivity.this,bitmap);
					}
					zoomLayout.removeAllViews();
					zoomLayout.addView(zoomView);
				}
			});
			// cached bitmap is returned immediately, otherwise the callback handles it
			if(bitmap != null){
				if(zoomView == null){
					zoomView = new ZoomImageView(ZoomImageActivity.this,bitmap);
				}
				zoomLayout.removeAllViews();
				zoomLayout.addView(zoomView);
			}
		}

	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	@Override
	protected void onDestroy() {
		// The bitmap is recycled only once and then dropped, so a second pass does nothing.
		if(bitmap != null && !bitmap.isRecycled()){
			bitmap.recycle();
			bitmap = null;
		}
		System.gc();
		super.onDestroy();
	}
	public static Bitmap byteToBitmap(byte[] byteArray) {
		// An empty array gives null. A null array is not allowed here, and initData checks for
		// null before calling.
		if (byteArray.length == 0) {
			return null;
		} else {
			return BitmapFactory.decodeByteArray(byteArray, 0,
					byteArray.length);

		}
	}

}
