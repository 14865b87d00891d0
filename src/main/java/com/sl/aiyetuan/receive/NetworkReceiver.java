package com.sl.aiyetuan.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sl.aiyetuan.SlidingActivity;
import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.util.DeviceUtil;

/**
 * 网络状态监听（SlidingActivity 注册 CONNECTIVITY_CHANGE）：断网发 13，恢复发 14。
 */
public class NetworkReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		SlidingActivity.sendHandlerMessage(DeviceUtil.isNetworkConnected() ? Constant.VIEW_REFRESH.NETWORK_START : Constant.VIEW_REFRESH.NETWORK_STOP, null);
	}
}
