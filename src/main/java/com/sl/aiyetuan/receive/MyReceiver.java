/*
 * Handles JPush broadcasts by action. A registration ID is only printed. A custom message goes two
 * ways: to MessageService as start-command extras, and as a broadcast named "receive.pushmessage2"
 * inside the app package. A received notification's id, title, alert and extras are logged. An
 * opened notification either pokes SlidingActivity's handler or tears the app down to the login
 * screen. The open path chooses between those by walking DataHandle's activity list and storing a
 * foreground flag in ConfigApp, the same shared flag that MessageService's polling thread sets and
 * reads.
 */
package com.sl.aiyetuan.receive;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.sl.aiyetuan.SlidingActivity;
import com.sl.aiyetuan.application.AppApplication;
import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.logic.AccountLogic;
import com.sl.aiyetuan.logic.ApplyLogic;
import com.sl.aiyetuan.logic.CarLogic;
import com.sl.aiyetuan.logic.ContactsLogic;
import com.sl.aiyetuan.logic.DailyLogic;
import com.sl.aiyetuan.logic.DataHandle;
import com.sl.aiyetuan.logic.InfoLogic;
import com.sl.aiyetuan.logic.OrdersLogic;
import com.sl.aiyetuan.logic.PlanLogic;
import com.sl.aiyetuan.service.MessageService;
import com.sl.aiyetuan.util.ConfigApp;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.view.Login.LoginActivity;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver
{
    private static final String TAG = "MyReceiver";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // The extras bundle is read once, and every branch below pulls its keys from it.
        Bundle bundle = intent.getExtras();
        System.out.println("MyReceiver  intent.getAction()   " + intent.getAction());

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction()))
        {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            System.out.println("MyReceiver接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()))
        {
            LogUtil.i("====收到了自定义消息====");

            String msg = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String title = bundle.getString(JPushInterface.EXTRA_TITLE);

            System.out.println("MyReceiver  msg- " + msg);
            System.out.println("MyReceiver  title-" + title);

            //发送信号 MessageService
            Intent intent1 = new Intent();
            // The key names must match what MessageService.onStartCommand reads; its polling
            // thread then posts the notification up to ten seconds later.
            intent1.setClass(context, MessageService.class);
            intent1.putExtra("PUSH_MESSAGE", msg);
            intent1.putExtra("PUSH_TITLE", title);
            context.startService(intent1);

            //发送广播
            Intent sIntent = new Intent("receive.pushmessage2");
            // Restricting the package limits delivery to receivers inside this app.
            sIntent.setPackage(context.getPackageName());
            sIntent.putExtra("MESSAGE", msg);
            sIntent.putExtra("TITLE", title);
            context.sendBroadcast(sIntent);

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction()))
        {

            LogUtil.i("====收到了通知消息====");
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            String content = bundle.getString(JPushInterface.EXTRA_ALERT);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            LogUtil.i("==收到消息==id=" + notifactionId + "=title=" + title + "=content=" + content + "=extras=" + extras);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction()))
        {
            String content = bundle.getString(JPushInterface.EXTRA_ALERT);
            System.out.println("MyReceiverACTION_NOTIFICATION_OPENED content " + content);
            // Each pass overwrites the flag, so after the loop it reflects only the last activity
            // in the list. For example, [A on top, B not] ends as false. With an empty list the
            // flag keeps whatever value was stored before.
            for (Activity activity : DataHandle.getIns().getActivityList()) {
                boolean isTop = AppApplication.getIns().isTopActivity(activity);
                LogUtil.i("=========isTopActivity==========" + isTop);
                if (isTop) {
                    ConfigApp.setIsTop(true);
                } else {
                    ConfigApp.setIsTop(false);
                }
            }
            LogUtil.i("=======isTop=====" + ConfigApp.getIsTop());
            if (ConfigApp.getIsTop()) {
                SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.GET_NEW_MSG, null);
            } else {
                // The logic caches are cleared once per listed activity, repeating the same
                // clears. With an empty list nothing is cleared or finished, but the login screen
                // still starts.
                for (Activity activity : DataHandle.getIns().getActivityList()) {
                    DailyLogic.getIns().clear();
                    AccountLogic.getIns().clear();
                    ApplyLogic.getIns().clear();
                    ContactsLogic.getIns().clear();
                    InfoLogic.getIns().clear();
                    OrdersLogic.getIns().clear();
                    PlanLogic.getIns().clear();
                    CarLogic.getIns().clear();
                    activity.finish();
                }
                Intent i = new Intent(context, LoginActivity.class);
                // Starting an activity from a receiver's non-Activity context requires NEW_TASK on
                // Android.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }

            LogUtil.i("===用户点击打开了通知===" + content);

        } else
        {
            // Any other action is only printed.
            System.out.println("MyReceiverUnhandled intent - " + intent.getAction());
        }
    }
}
