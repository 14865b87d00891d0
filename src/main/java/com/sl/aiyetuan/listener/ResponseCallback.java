/*
 * Hooks that follow one request: start, success, failure and exception.
 */
package com.sl.aiyetuan.listener;

public interface ResponseCallback {
	public void onReqSuc(int type);
	public void onReqFail(int type);
	public void onTimeOut();
	public void sendReq();
}
