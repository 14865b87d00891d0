/*
 * Turns pushed messages into status-bar notifications. onStartCommand stores the latest message
 * and title in fields. A background MessageThread wakes every ten seconds and, for any pending
 * message, does four things: it posts a notification, sends a GET_NEW_MSG handler message to one
 * screen, broadcasts the text as "show.toast2", and clears the field. The tap target depends on
 * ConfigApp's foreground flag, recomputed from DataHandle's activity list on each pass. When
 * foreground, it is the screen marked in MySharedPreferences; otherwise it is the login screen,
 * after every logic cache is cleared and the listed activities are finished. startPushProcess
 * builds the notification objects and the thread once per instance, and onDestroy stops the thread
 * and starts the service again.
 */
package com.sl.aiyetuan.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;

import com.sl.aiyetuan.ApplyActivity;
import com.sl.aiyetuan.CarManagementActivity;
import com.sl.aiyetuan.ChangePwd;
import com.sl.aiyetuan.ContactsActivity;
import com.sl.aiyetuan.MessageActivity;
import com.sl.aiyetuan.R;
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
import com.sl.aiyetuan.logic.MessageLogic;
import com.sl.aiyetuan.logic.OrdersLogic;
import com.sl.aiyetuan.logic.PlanLogic;
import com.sl.aiyetuan.util.ConfigApp;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.util.MySharedPreferences;
import com.sl.aiyetuan.view.Login.LoginActivity;

/**
 * 服务类，用于监听推送的消息，如果有消息，就发送一条通知
 */
public class MessageService extends Service
{
    // 每10秒检查一次是否收到新消息
    class MessageThread extends Thread
    {
        /**
         * onDestroy clears this to end the loop. It is checked only between ten-second sleeps, so
         * the thread can finish one more pass after being told to stop.
         */
        public boolean isrunning = true;

        public MessageThread()
        {

        }

        @Override
        public void run()
        {
            while (this.isrunning)
            {
                try
                {
                    // The sleep comes before the check, so a stored message waits up to ten
                    // seconds. Null and empty both mean nothing is pending.
                    Thread.sleep(10000L);
                    if (message != null && !"".equals(message))
                    {
                        System.out.println("   getServerMessage() " + message);

                        // As in MyReceiver, each iteration overwrites the flag, so only the last
                        // activity in the list decides it, and an empty list leaves the previous
                        // value.
                        for (Activity ac : DataHandle.getIns().getActivityList()){
                            boolean isTop = AppApplication.getIns().isTopActivity(ac);
                            if(isTop){
                                ConfigApp.setIsTop(true);
                            }else{
                                ConfigApp.setIsTop(false);
                            }
                        }
                        LogUtil.i("=======isTop====="+ConfigApp.getIsTop());
                        if(ConfigApp.getIsTop()){
                            if(MySharedPreferences.getApplyActivity()){
                                messageintent = new Intent(MessageService.this,ApplyActivity.class);
                                ApplyActivity.sendHandlerMessage(Constant.PAGE_CHANGED.GET_NEW_MSG,bundle);
                            }else if(MySharedPreferences.getCarManagementActivity()){
                                messageintent = new Intent(MessageService.this,CarManagementActivity.class);
                                CarManagementActivity.sendHandlerMessage(Constant.PAGE_CHANGED.GET_NEW_MSG,bundle);
                            }else if(MySharedPreferences.getChangePwdActivity()){
                                messageintent = new Intent(MessageService.this,ChangePwd.class);
                                ChangePwd.sendHandlerMessage(Constant.PAGE_CHANGED.GET_NEW_MSG,bundle);
                            }else if(MySharedPreferences.getContactsActivity()){
                                messageintent = new Intent(MessageService.this,ContactsActivity.class);
                                ContactsActivity.sendHandlerMessage(Constant.PAGE_CHANGED.GET_NEW_MSG,bundle);
                            }else if(MySharedPreferences.getMessageActivity()){
                                messageintent = new Intent(MessageService.this,MessageActivity.class);
                                MessageActivity.sendHandlerMessage(Constant.PAGE_CHANGED.GET_NEW_MSG,bundle);
                            }else if(MySharedPreferences.getSlidingActivity()){
                                messageintent = new Intent(MessageService.this,SlidingActivity.class);
                                SlidingActivity.sendHandlerMessage(Constant.PAGE_CHANGED.GET_NEW_MSG,bundle);
                            }else if(MySharedPreferences.getLoginActivity()){
                                messageintent = new Intent(MessageService.this,LoginActivity.class);
                                LoginActivity.sendHandlerMessage(Constant.PAGE_CHANGED.GET_NEW_MSG,bundle);
                            }
                            messageintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }else{
                            // Clears run once per listed activity. This list includes
                            // MessageLogic, which MyReceiver's open path does not clear.
                            for (Activity activity : DataHandle.getIns().getActivityList()) {
                                DailyLogic.getIns().clear();
                                AccountLogic.getIns().clear();
                                ApplyLogic.getIns().clear();
                                ContactsLogic.getIns().clear();
                                InfoLogic.getIns().clear();
                                OrdersLogic.getIns().clear();
                                PlanLogic.getIns().clear();
                                CarLogic.getIns().clear();
                                MessageLogic.getIns().clear();
                                activity.finish();
                            }
                            messageintent = new Intent(MessageService.this, LoginActivity.class);
                            messageintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        // The PendingIntent is rebuilt each pass so that tapping the notification
                        // follows the target chosen just above.
                        messagependingintent = PendingIntent.getActivity(MessageService.this, 0, messageintent, 0);
                        messagenotification.flags = Notification.FLAG_AUTO_CANCEL;
                        messagenotification.setLatestEventInfo(MessageService.this, title, message, messagependingintent);
                        // The id stays fixed at 1, so each new notification replaces the previous
                        // one instead of stacking.
                        messagenotificatiomanager.notify(messagenotificationid, messagenotification);

                        // Received by ShowToastReceiver, which register() sets up for "show.toast2".
                        Intent intent = new Intent("show.toast2");
                        // Scoping the broadcast to the own package keeps it inside this app.
                        intent.setPackage(getPackageName());
                        intent.putExtra("MESSAGE", message);
                        sendBroadcast(intent);

                        // Resetting the field stops the next pass from showing the message again.
                        // Messages arriving within one ten-second window overwrite each other in
                        // onStartCommand, so only the last is shown.
                        message = "";
                    }

                } catch (InterruptedException e)
                {
                    // An interrupt is only logged; isrunning is unchanged, so the loop keeps
                    // going.
                    System.out.println(" MessageService run() " + e.toString());
                }

            }
        }
    }

    /**
     * register() registers this receiver for "show.toast2", and it only prints the MESSAGE extra.
     */
    private class ShowToastReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            LogUtil.i("=action=" + intent.getAction());
            if ("show.toast2".equals(intent.getAction()))
            {
                String msg = intent.getStringExtra("MESSAGE");
                System.out.println("=ShowToastReceiver  msg=" + msg);
            }
        }
    }

    /**
     * Rebuilt by onStartCommand with "Message" and "Title" keys, then handed to the chosen
     * screen's handler.
     */
    private Bundle bundle;
    private Message msg;

    private ShowToastReceiver receiver;

    /**
     * Written on the main thread by onStartCommand and read and reset by MessageThread; a
     * non-empty value means a notification is pending.
     */
    private String message;
    private String title;

    private MessageThread messagethread = null;
    private Intent messageintent = null;
    private PendingIntent messagependingintent = null;
    /**
     * A fixed id makes every notification reuse the same status-bar slot.
     */
    private int messagenotificationid = 1;
    private Notification messagenotification = null;
    private NotificationManager messagenotificatiomanager = null;

    @Override
    public IBinder onBind(Intent intent)
    {
        // Binding is not supported; the service is only ever started.
        return null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        register();

        // onCreate runs before the first onStartCommand, so this is normally where the
        // notification and thread are created, while title is still unset.
        if (this.messagenotification == null)
            startPushProcess();

        System.out.println(" MessageService onCreate()");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        System.out.println(" MessageService onStartCommand()");
        // A system restart can deliver a null intent; then only startPushProcess runs and any
        // pending message is left as it was.
        if (intent != null && intent.hasExtra("PUSH_MESSAGE"))
        {
            message = intent.getStringExtra("PUSH_MESSAGE");
            title = intent.getStringExtra("PUSH_TITLE");

            //通过Bundle对象传消息
            bundle = new Bundle();
            bundle.putString("Message", message);
            bundle.putString("Title", title);

            System.out.println("=MessageService message =" + message + "-title-" + title);
        }
        // The null guards inside make repeated calls harmless: no second notification object or
        // thread.
        startPushProcess();

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy()
    {
        System.out.println("=MessageService  onDestroy=");

        // This instance's polling thread ends after its current pass; the restarted service
        // brings up its own.
        if (this.messagethread != null)
            this.messagethread.isrunning = false;

        // Starting itself from onDestroy brings up a new instance, whose onCreate registers its
        // own receiver and starts a fresh thread.
        Intent i = new Intent();
        i.setClass(this, MessageService.class);
        this.startService(i);

        super.onDestroy();
        System.out.println("==重启服务==");
    }

    private void startPushProcess()
    {
        System.out.println(" MessageService startPushProcess()");
        // Built only once per instance, so tickerText holds whatever title was when it first ran,
        // and later messages do not update it.
        if (this.messagenotification == null)
        {
            this.messagenotification = new Notification();
            this.messagenotification.flags = Notification.FLAG_AUTO_CANCEL;
            this.messagenotification.icon = R.drawable.icon;
            this.messagenotification.tickerText = title;
            this.messagenotification.defaults = Notification.DEFAULT_SOUND;
            this.messagenotificatiomanager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            // LoginActivity is the default tap target until the thread's first pass replaces it.
            this.messageintent = new Intent(MessageService.this, LoginActivity.class);
            this.messageintent.addFlags((Intent.FLAG_ACTIVITY_NEW_TASK));
            this.messagependingintent = PendingIntent.getActivity(MessageService.this, 0, this.messageintent, 0);
        }

        // This guard keeps each onStartCommand from spawning another polling thread.
        if (this.messagethread == null)
        {
            this.messagethread = new MessageThread();
            this.messagethread.isrunning = true;
            this.messagethread.start();
        }
    }

    private void register()
    {
        // The receiver object is created once; register() is called only from onCreate, so it is
        // registered once per instance.
        if (this.receiver == null)
        {
            this.receiver = new ShowToastReceiver();
        }

        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("show.toast2");
        this.registerReceiver(this.receiver, intentfilter);
    }
}
