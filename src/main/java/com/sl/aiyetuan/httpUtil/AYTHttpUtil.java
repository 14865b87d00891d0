/*
 * Sends HTTP POST requests on background threads with Apache HttpClient, and can open a raw input
 * stream from a URL. request checks connectivity on the calling thread and may call sendReq there.
 * It then posts form data with uid, usr_token and is_filter headers on a new thread. A 200 reply
 * is handed to AYTParseUtil.parse, whose result picks onReqSuc or onReqFail. Every outcome
 * callback therefore runs on the worker thread, not the caller's. request_php only logs what comes
 * back.
 */
package com.sl.aiyetuan.httpUtil;

import com.sl.aiyetuan.R;
import com.sl.aiyetuan.listener.ResponseCallback;
import com.sl.aiyetuan.util.DeviceUtil;
import com.sl.aiyetuan.util.LayoutUtil;
import com.sl.aiyetuan.util.LogUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class AYTHttpUtil {
	/**
	 * Fire-and-forget POST with no body: the status and reply are only logged, and any exception
	 * is logged as a timeout.
	 */
	public static void request_php(final String uri) {
		new Thread(new Runnable() {
			public void run() {
				try {
					HttpPost req = new HttpPost(uri);
					HttpClient client = new DefaultHttpClient();
					HttpResponse response = client.execute(req);
					LogUtil.i("=code=" + response.getStatusLine().getStatusCode());
					if (response.getStatusLine().getStatusCode() == 200) {
						String result = EntityUtils.toString(response.getEntity());
						LogUtil.i("php返回：" + result);
						
					} else {
						LogUtil.i("失败");
					}
				} catch (Exception e) {
					LogUtil.i("超时");
				}
			};
		}).start();
	}

	public static void request(final String uri, final int type, final List<NameValuePair> list,
			final ResponseCallback cb, boolean showWaiting, final String sort,
			final String uid,final String token,final int isFilter) {
		// When offline this shows a toast and returns before sendReq, so the callback receives no
		// call at all.
		if (!DeviceUtil.isNetworkConnected()) {
			LayoutUtil.toast(R.string.wufalianjiewangluo);
			return;
		}

		if (showWaiting) {
			cb.sendReq();
		}
		new Thread(new Runnable() {

			public void run() {
				HttpClient client = new DefaultHttpClient();
				try {
					HttpPost req = new HttpPost(uri);
					// The headers are only attached together with the form body, so a null list
					// sends a bare POST without uid, usr_token or is_filter.
					if (list != null) {
						req.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
						req.setHeader("uid", uid);
						req.setHeader("usr_token", token);
						req.setHeader("is_filter", "" + isFilter);
						LogUtil.i("request ="+uri+"?"+EntityUtils.toString(req.getEntity()));
					}
					HttpResponse response = client.execute(req);
					LogUtil.i("=code=" + response.getStatusLine().getStatusCode());
					if (response.getStatusLine().getStatusCode() == 200) {
						String result = EntityUtils.toString(response.getEntity());
						LogUtil.i("=result=" + result);
						// A 200 reply counts as success only when the parser accepts it for this
						// type and sort; a parse failure and any non-200 status both report
						// onReqFail with the same type.
						if (AYTParseUtil.parse(type, result, sort)) {
							LogUtil.i("=parse=true");
							LogUtil.i("=type=" + type);
							cb.onReqSuc(type);
						} else {
							cb.onReqFail(type);
						}
					} else {
							cb.onReqFail(type);
					}
				} catch (Exception e) {
					cb.onTimeOut();
				} finally {
					// Runs on every path, so the client's connections are released after success,
					// failure or exception.
					client.getConnectionManager().shutdown();
				}
			}
		}).start();
	}
	public static void request(final String uri, final int type, final List<NameValuePair> list,
												final ResponseCallback cb, boolean showWaiting,final String uid,final String token,final int isFilter) {
		// Same as the full overload, with a null sort passed to the parser.
		request(uri, type, list, cb, showWaiting,null,uid, token,isFilter);
	}

	/**
	 * Returns null when the URL is malformed or the connection fails; the caller owns and must
	 * close a non-null stream.
	 */
	public static InputStream getStreamFromURL(String imageURL) {
		InputStream in = null;
		try {
			URL url = new URL(imageURL);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			in = connection.getInputStream();
		} catch (Exception e) {
			LogUtil.i("getStreamFromURL=" + e.getMessage());
		}
		return in;
	}
}
