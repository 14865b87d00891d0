/*
 * Loads images by URL through three tiers: a per-instance map of soft references keyed by URL,
 * then image files in a directory on external storage, then a download on a new thread. A hit in
 * memory or on disk returns the bitmap at once. A miss returns null and later hands the bitmap to
 * the callback through a Handler, which also stores it in the map. The download thread writes the
 * image into the same directory, so the next lookup finds it on disk. The static cacheDir is
 * shared by all instances and is set or reset by the download thread, checkImageCache,
 * clearSdcardCache and clear.
 */
package com.sl.aiyetuan.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.sl.aiyetuan.httpUtil.AYTHttpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** 异步载入网络图片，并且本地缓存
 */
public class AsyncBitmapLoader
{

	// 缓存的图片
	private HashMap<String, SoftReference<Bitmap>> imageCache = null;
	// SD卡图片缓存路径
	public static final String IMAGE_CASH_PATH = Environment
			.getExternalStorageDirectory() + "/aituandui/";
	/**
	 * Static, so every loader instance and the static clearSdcardCache see the same value; while
	 * it is null, clearSdcardCache falls back to IMAGE_CASH_PATH.
	 */
	public static File cacheDir;

	public AsyncBitmapLoader()
	{
		// 创建缓存HashMap
		imageCache = new HashMap<String, SoftReference<Bitmap>>();
	}

	/** 清除图片对象
	 */
	public void clear(){
		// Resetting to null makes a later clearSdcardCache rebuild the directory from
		// IMAGE_CASH_PATH.
		cacheDir = null;
		if(imageCache!=null){
			try {
				releaseBitmapCache();
			} catch (Exception e) {
			}
			imageCache.clear();
			// Only a hint to the VM to collect the bitmaps whose references were just dropped.
			System.gc();
		}
	}

	/** 释放图片对象
	 */
	public void releaseBitmapCache(){
		if(imageCache != null){
		    Iterator iter = imageCache.entrySet().iterator();

		    while (iter.hasNext()) {
		        Map.Entry entry = (Map.Entry) iter.next();
		        // 获取缓存图片
		        SoftReference<Bitmap> softRef = (SoftReference<Bitmap>) entry.getValue();
		        Bitmap bitmap = softRef.get();
		    }
		}
	}

    /** 异步图片载入接口
     */
	public interface ImageCallBack
	{
		/**
		 * Called on the Handler's thread, and only with a bitmap that decoded to non-null.
		 */
		public void imageLoad(ImageView imageView, Bitmap bitmap);
	}

	/** 载入图片
	 */
	public Bitmap loadBitmap(final ImageView imageView, final String imageURL,
			final ImageCallBack imageCallBack)
	{
		// 先检验URL是否为空，为空返回null
		if (!StringUtil.isStringEmpty(imageURL))
		{
            for(int i=0;i<imageCache.size();i++)
            {
                LogUtil.i("cache"+i+"="+imageCache);
            }

			// 检验内存中是否存在
			if (imageCache.containsKey(imageURL))
			{
				// If the soft reference was already cleared, control skips the disk lookup and
				// falls through to a fresh download.
				LogUtil.i("=bitmap="+"内存缓存中");
				// 获取缓存图片
				SoftReference<Bitmap> softReference = imageCache
						.get(imageURL);
				// 通过缓存图片软引用获取图片
				Bitmap bitmap = softReference.get();
				// 检验是否获取到图片
				if (bitmap != null)
					return bitmap;
			} else {
				// 查找本地缓存
				LogUtil.i("=bitmap="+"本地缓存查找");
				// The file name is the last URL path segment, prefixed with "thumb" when the URL
				// contains it: ".../thumb/a.jpg" gives "thumba.jpg" and ".../a.jpg" gives "a.jpg",
				// so URLs ending in the same segment share one file.
				String bitmapName = "";
				if(imageURL.contains("thumb")){
					bitmapName = "thumb"
							+ imageURL.substring(imageURL.lastIndexOf("/") + 1);
				} else {
					bitmapName = imageURL.substring(imageURL.lastIndexOf("/") + 1);
				}

				// This local shadows the static field, so the lookup never changes shared state.
				File cacheDir = new File(IMAGE_CASH_PATH);
				File[] cacheFiles = cacheDir.listFiles();
				int i = 0;

				if (null != cacheFiles)
				{
					for (; i < cacheFiles.length; i++)
					{
						if (bitmapName.equals(cacheFiles[i].getName()))
							break;
					}
					// i stops short of the length only when a matching name was found; the decoded
					// bitmap is returned without being added to the memory map.
					if (i < cacheFiles.length)
						return BitmapFactory.decodeFile(IMAGE_CASH_PATH
								+ bitmapName);
				}
			}

			// A Handler made this way binds to the calling thread's Looper, so loadBitmap must run
			// on a thread that has one, normally the UI thread, where the callback can touch the
			// ImageView.
			final Handler handler = new Handler() {
				public void handleMessage(Message msg){
					// 缓存图片
					imageCache.put(imageURL, new SoftReference<Bitmap>((Bitmap) msg.obj));
					imageCallBack.imageLoad(imageView, (Bitmap) msg.obj);
				}
			};

			// 新开线程下载图片
			new Thread(){
				public void run() {
					LogUtil.i("=bitmap="+"开启线程下载图片");
					Bitmap bitmap = null;

					InputStream inputStream = null;
					try
					{
						inputStream = AYTHttpUtil
								.getStreamFromURL(imageURL);
						// A failed decode yields null, which sends no message, so the callback is
						// never called for that URL.
						bitmap = BitmapFactory.decodeStream(inputStream);
					}
					catch (OutOfMemoryError e)
					{
						LogUtil.i("e=" + e.getMessage());
					}
					finally
					{
						if (inputStream != null) {
							try { inputStream.close(); } catch (Exception e) { }
						}
					}

					if (bitmap != null)
					{
						// The bitmap reaches the callback before the file is written, so display
						// does not wait for disk I/O.
						Message message = handler.obtainMessage(0, bitmap);
						handler.sendMessage(message);

						// 保存在SD卡中
						if (Environment.getExternalStorageState().equals(
								Environment.MEDIA_MOUNTED))
						{
							// Set only when storage is mounted; otherwise the previous value,
							// possibly null, stays.
							cacheDir = new File(Environment
									.getExternalStorageDirectory(),
									"aituandui");
						}

						if (null != cacheDir && !cacheDir.exists())
							cacheDir.mkdirs();

						String bitmapName = "";
						if(imageURL.contains("thumb")){
							bitmapName = "thumb"
									+ imageURL
									.substring(imageURL.lastIndexOf("/") + 1);
						} else {
							bitmapName = imageURL
									.substring(imageURL.lastIndexOf("/") + 1);
						}
						// Uses the same path and naming rule as the lookup, so a saved file is
						// found on the next memory miss.
						File file = new File(IMAGE_CASH_PATH + bitmapName);
						LogUtil.i("url="+IMAGE_CASH_PATH + bitmapName);
						LogUtil.i("file="+file.exists());
						if(!file.exists()) {
							try
							{
								file.createNewFile();
							}
							catch(Exception e)
							{
								LogUtil.i("e2="+e.getMessage());
							}
						}

						FileOutputStream outputStream = null;

						try
						{
							outputStream = new FileOutputStream(file);

							// Always written as JPEG at quality 90, whatever format the file name
							// suggests.
							bitmap.compress(Bitmap.CompressFormat.JPEG, 90,
									outputStream);

							outputStream.close();
						}
						catch (Exception e)
						{
							LogUtil.i("e3=" + e.getMessage());
							if (outputStream != null) {
								try { outputStream.close(); } catch (Exception e1) { }
							}
							// Removing the partial file keeps a later lookup from matching and
							// decoding a truncated image.
							file.delete();
						}
					}
				}
			}.start();
		}

		// Reached on an empty URL and on every miss; for a miss the bitmap arrives later through
		// the callback.
		return null;
	}

	/** 检测缓存图片文件夹，存在则清除其中的图片
	 */
    public void checkImageCache()
    {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED))
		{
			cacheDir = new File(Environment
					.getExternalStorageDirectory(),
					"aituandui");
		}

		// When the directory exists, all files directly inside it are deleted.
		if (cacheDir != null && cacheDir.isDirectory() ) {
			clearSdcardCache();
		}
    }

	/** 清除sdcard上的图片缓存
	 */
	public static void clearSdcardCache()
	{
		try
		{
			// Falls back to the fixed path when no call has set the shared field, or after clear
			// reset it.
			if (cacheDir == null)
				cacheDir = new File(IMAGE_CASH_PATH);

			File[] cacheFiles = cacheDir.listFiles();

			if (null != cacheFiles)
			{
				// Only direct entries are removed; File.delete fails on a non-empty subdirectory,
				// and failures and exceptions are ignored.
				for (int i = 0; i < cacheFiles.length; i++)
					cacheFiles[i].delete();
			}
		}
		catch (Exception e)
		{

		}
	}
}
