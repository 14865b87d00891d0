/*
 * Shows an upgrade dialog when the installed versionName, parsed as a float, is below the newest
 * or the minimum version. Below the minimum the dialog has no cancel button and cannot be
 * dismissed. The upgrade button starts downloadApk, which streams the package on its own thread
 * into the app's external files directory and reports whole-percent progress to a notification.
 * When the download finishes it posts an install intent to the main thread. downloadId is shared
 * between threads: each download keeps its own copy, and cancel or a newer download bumps the
 * counter so the older loop stops at its next read.
 */
package com.sl.aiyetuan.view;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import com.sl.aiyetuan.util.ConfigApp;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.util.MyNotification;
import com.sl.aiyetuan.view.DialogBulder.OnDialogButtonClickListener;

/**
 * 版本升级：本机版本低于最低版本时必须升级，低于最新版本时提示升级；
 * 安装包下载到应用的外部文件目录，完成后交给系统安装。
 * 下载中 ConfigApp.isUpdate() 为 true，网络断开后由 SlidingActivity 重新下载。
 */
public class UpdateManager {
	private Context context;
	/** 每次下载加一，旧的下载线程发现不相等即停止 */
	private volatile int downloadId;
	private MyNotification notification;
	/**
	 * Bound to the main looper so the install activity is started from the UI thread, while the
	 * download itself runs on a plain thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	public UpdateManager(Context context) {
		this.context = context;
	}

	/**
	 * @param version 最新版本
	 * @param minVersion 最低可用版本
	 * @param url 安装包地址
	 * @param type 检查方式（SlidingActivity 传 1）
	 */
	public void checkUpdate(Float version, Float minVersion, final String url, int type) {
		float current;
		try {
			// Versions compare as floats, so a versionName such as "1.5" must parse with
			// Float.valueOf.
			current = Float.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
		} catch (NameNotFoundException e) {
			return;
		}
		// version and minVersion are unboxed here, so both must be non-null; with both at or below
		// the installed version nothing is shown.
		if (version <= current && minVersion <= current) {
			return;
		}
		// For example, with the installed version at 1.5, a minVersion of 1.6 forces the upgrade,
		// while version 1.6 with minVersion 1.4 only offers it.
		boolean force = minVersion > current;
		DialogBulder builder = new DialogBulder(context);
		builder.setTitle("版本更新");
		builder.setMessage(force ? "当前版本已停止使用，请升级到 " + version : "发现新版本 " + version + "，是否升级？");
		// 强制升级时没有取消按钮，也不能取消对话框
		builder.setButtons(force ? "" : "取  消", "升  级", new OnDialogButtonClickListener() {
			@Override
			public void onDialogButtonClick(Context context, DialogBulder builder, Dialog dialog,
					int dialogId, int btnType, EditText editText) {
				downloadApk(url);
			}
		});
		builder.create().setCancelable(!force);
		builder.show();
	}

	/**
	 * 停止正在进行的下载
	 */
	public void cancel() {
		// Any running loop now sees id != downloadId and stops after its current read, leaving the
		// partial file in place; the update flag is not reset here.
		downloadId++;
		if (notification != null) {
			notification.cancel();
		}
	}

	public void downloadApk(final String url) {
		// The pre-increment gives this download a fresh id and, in the same step, makes every
		// older download thread stale.
		final int id = ++downloadId;
		ConfigApp.setIsUpdate(true);
		notification = new MyNotification(context);
		new Thread() {
			@Override
			public void run() {
				// The file takes the last path segment of the url, so a url ending in /app.apk
				// saves as app.apk and replaces an earlier file of that name.
				final File file = new File(context.getExternalFilesDir(null), url.substring(url.lastIndexOf('/') + 1));
				HttpURLConnection conn = null;
				InputStream in = null;
				OutputStream out = null;
				try {
					conn = (HttpURLConnection) new URL(url).openConnection();
					// getContentLength returns -1 when the server sends no length; the length > 0
					// test below then skips all progress updates.
					int length = conn.getContentLength();
					in = conn.getInputStream();
					out = new FileOutputStream(file);
					byte[] buf = new byte[4096];
					int n, done = 0, percent = 0;
					// The id is checked before each read, which is what lets cancel or a newer
					// download end this loop between chunks.
					while (id == downloadId && (n = in.read(buf)) != -1) {
						out.write(buf, 0, n);
						done += n;
						// done * 100L is computed in long so large files cannot overflow int. The
						// notification only changes when the whole percent rises: a 1,000,000-byte
						// file read in 4096-byte chunks takes about 245 reads but gives about 100
						// updates.
						if (length > 0 && done * 100L / length > percent) {
							percent = (int) (done * 100L / length);
							notification.update(percent, context);
						}
					}
					// The streams are closed before the install so the file is complete on disk;
					// the finally block repeats the close for the paths that throw.
					out.close();
					in.close();
					conn.disconnect();
					// A stale download returns here without clearing the update flag or starting
					// the install.
					if (id != downloadId) {
						return;
					}
					ConfigApp.setIsUpdate(false);
					notification.cancel();
					handler.post(new Runnable() {
						@Override
						public void run() {
							// 交给系统安装
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
							// FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity.
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
						}
					});
				} catch (IOException e) {
					// 升级标记保留，网络恢复后重新下载
					LogUtil.i("=downloadApk=e=" + e.getMessage());
				} finally {
					closeQuietly(out);
					closeQuietly(in);
					if (conn != null) {
						conn.disconnect();
					}
				}
			}
		}.start();
	}

	/**
	 * Used by the finally block, where a failed close must not hide the result of the download.
	 */
	private static void closeQuietly(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException ignored) {
		}
	}
}
