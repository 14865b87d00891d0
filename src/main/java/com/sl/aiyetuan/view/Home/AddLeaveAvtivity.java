/*
 * Lets a staff member apply for leave: leave types are fetched at start-up, dates are toggled on a
 * multi-select calendar, a split into days and hours is picked, and the form is posted to the
 * server. Network callbacks arrive through ResponseCallback and are forwarded as messages to a
 * Handler held in a static field, so UI updates run on that Handler's thread and the static
 * sendHandlerMessage can reach the live screen. selectdates is the shared state: the calendar
 * click listener, the hours TextWatcher and the days dialog all read it to keep the days and hours
 * fields consistent. The type request is sent from initComp, and its reply fills typelist, which
 * the type dialog needs before it shows anything.
 */
package com.sl.aiyetuan.view.Home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sl.aiyetuan.BaseActivity;
import com.sl.aiyetuan.R;
import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.entity.TimelistTypeBean;
import com.sl.aiyetuan.httpUtil.AYTRequestUtil;
import com.sl.aiyetuan.listener.ResponseCallback;
import com.sl.aiyetuan.logic.DataHandle;
import com.sl.aiyetuan.util.CalendarView;
import com.sl.aiyetuan.util.LayoutUtil;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.view.DialogBulder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 请假申请页面
 *
 */
@ContentView(R.layout.activity_leave)
public class AddLeaveAvtivity extends BaseActivity implements ResponseCallback {
    /**
     * Static so that the static sendHandlerMessage, and any class calling it, can post to the
     * current screen; it stays null until initHandler runs, and messages sent while it is null are
     * dropped.
     */
    private   static Handler   handler;
    /**
     * The Handler created by this instance, passed to release in onDestroy together with the
     * static field.
     */
    private Handler ownHandler;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.back)
    public ImageButton back;
    @ViewInject(R.id.tv_mTxtDate)
    private TextView tv_mTxtDate;
    @ViewInject(R.id.tv_dates)
    private TextView tv_dates;
    @ViewInject(R.id.calendarView)
    private CalendarView mCalendarView;
    @ViewInject(R.id.et_type)
    private TextView et_type;

    @ViewInject(R.id.tv_days)
    private TextView tv_days;
    @ViewInject(R.id.tv_hours)
    private TextView tv_hours;
    @ViewInject(R.id.etContent)
    private EditText etContent;
    @ViewInject(R.id.tv_submit)
    private TextView tv_submit;
    /**
     * Leave types from a successful TIMELISTTYPE reply, appended on each such reply; the type
     * dialog lists their names in this order, so a dialog position indexes straight into this
     * list.
     */
    List<TimelistTypeBean.ItemsBean> typelist=new ArrayList<>();
    /**
     * Selected date strings in click order; a second click on the same date removes it, so the
     * list holds no duplicates, and its size is the upper bound for the day count.
     */
    List<String > selectdates=new ArrayList<>();
    /**
     * Id of the chosen leave type; it stays empty until a type is picked in the dialog and is
     * submitted as it stands.
     */
    private String tte_id="";

    @Override
    protected void initComp() {
        // Binds the @ViewInject fields and registers the @Event method before anything uses them.
        x.view().inject(this);
        initHandler();
        // Requests leave types right away with this activity as the callback; until the reply is
        // handled, tapping the type field shows nothing because typelist is empty.
        AYTRequestUtil.getIns().reqTimeListType(this);

    }

    @Override
    protected void initData() {

        title.setText("申请审核");
        if(getIntent().getExtras()!=null){

        }
        Calendar calendar1=mCalendarView.getCalendar();
        calendar1.add(Calendar.MONTH,0);
        mCalendarView.setCalendar(calendar1);
        //设置字体（替换calendarView里面的字体样式）
        mCalendarView.setTypeface(Typeface.SERIF);
        //日期改变监听器
        mCalendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, boolean select, int year, int month, int day) {

            }
        });
        tv_hours.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // With no dates selected, the else branch sets days to 0 whatever the hours are.
                if(tv_hours.getText()!=null&&  selectdates.size()>0){
                    int hours=  LayoutUtil.toInt(tv_hours.getText().toString());
                    if(hours>0) {
                        // Resetting hours to "0" fires this watcher again. That pass takes the
                        // hours 0 branch, sets days to the full count and changes no hours, so it
                        // stops there. Example: 3 dates with 8 hours becomes 3 days and 0 hours.
                        if (hours >= 8) {
                            tv_hours.setText("0");
                            tv_days.setText(""+selectdates.size());
                        }else {
                            // A part day of 1 to 7 hours uses up one of the selected dates, so the
                            // rest count as whole days. Example: 3 dates with 4 hours gives 2 days
                            // and 4 hours. This overwrites any day count picked earlier in the
                            // days dialog.
                            tv_days.setText(""+(selectdates.size()-1));
                        }
                    }else {
                    tv_days.setText(""+selectdates.size());
                }
                }else {
                    tv_days.setText(""+ selectdates.size());
                }
            }
        });
        //标记日期,可以选中多个
        mCalendarView.setChangeDateStatus(true);
        // Each tap toggles the date in selectdates, rebuilds the dates text and resets the split
        // so that every selected date is a whole day.
        mCalendarView.setOnDataClickListener(new CalendarView.OnDataClickListener() {
            @Override
            public void onDataClick(CalendarView view, int year, int month, int day, String days) {
                if(selectdates.contains(days)){
                    selectdates.remove(days);
                }else {
                    selectdates.add(days);
                }
                if(selectdates.size()>0) {
                    String datesText = "";
                    for (String date : selectdates) {
                        // Prepending reverses the order and leaves a trailing separator: clicks on
                        // a, b, c give "c;b;a;", the same string that submit sends.
                        datesText = date + ";" + datesText;
                    }
                    tv_dates.setText(datesText);
                }else {
                    tv_dates.setText("");
                }
                // Setting hours to 0 also fires the hours watcher, which takes its zero-hours
                // branch and sets days to the same count as the next line.
                tv_hours.setText("0");
                tv_days.setText(""+selectdates.size());
            }

        });

        mCalendarView.setClickable(true);
        setCurDate();
    }

    /**
     * Formats the current time with the calendar view's own date pattern in the China locale and
     * returns it as a one-element list.
     */
    private List<String> initDateData() {
        List<String> dates = new ArrayList<String>();

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        SimpleDateFormat sdf=new SimpleDateFormat(mCalendarView.getDateFormatPattern(), Locale.CHINA);
          sdf.format(calendar.getTime());
        dates.add(sdf.format(calendar.getTime()));

        return dates;
    }
    private void setCurDate(){
        // Shows the month the calendar view is on, adding one to the view's month, so a value of 0
        // appears as 1月.
        tv_mTxtDate.setText(mCalendarView.getYear() + "年" + (mCalendarView.getMonth()+1) + "月");
    }


    /**
     * Single click entry for the listed views, registered by xUtils through the annotation and
     * dispatched on the view id.
     */
    @Event({R.id.et_type,R.id.tv_lastmonth, R.id.tv_nextmonth,R.id.tv_days,R.id.tv_hours,R.id.tv_submit,R.id.back})
    private void getEvent(View v) {

        switch (v.getId()) {
            case R.id.et_type:

                // Does nothing until the leave types have arrived.
                if(typelist.size()>0){
                    // Names are copied in list order, so a dialog position maps back to the same
                    // typelist entry.
                    final String[] arr1=new String[typelist.size()];
                    for (int i=0;i<typelist.size();i++){
                        arr1[i]=typelist.get(i).getTte_name();
                    }

                    DialogBulder builder1 = new DialogBulder(AddLeaveAvtivity.this
                            ,
                            true);
                    // 设置标题栏属性
                    builder1.setTitle(getResources().getString(
                            R.string.leibie_));

                    // 设置选择框属性
                    builder1.setItems(arr1,
                            new DialogBulder.OnDialogItemClickListener() {

                                @Override
                                public void onDialogItemClick(
                                        Context context, DialogBulder builder,
                                        Dialog dialog, int position) {
                                    et_type.setText(typelist.get(position).getTte_name()   );
                                    // Stores the id that submit sends; the name shown in the field
                                    // is only for display.
                                    tte_id=typelist.get(position).getTte_id()   ;

                                }
                            });
                    // Only a cancel button with no listener is added, so picking an item is the
                    // only way a type gets chosen.
                    builder1.setButtons(
                            "取  消",
                            "",
                            null
                    );
                    builder1.create();
                    builder1.show();
                }


                break;

            case R.id.tv_lastmonth:
                // Moves the calendar back a month, then refreshes the heading, which reads the
                // view's new year and month.
                mCalendarView.lastMonth();
                setCurDate();
                break;

            case R.id.tv_nextmonth:
                mCalendarView.nextMonth();
                setCurDate();
                break;
            case R.id.tv_days:
                // Offers every whole-day count from 0 up to the number of selected dates. Example:
                // 2 dates give 0, 1 and 2; with no dates the only choice is 0.
                final String[] arr=new String[selectdates.size()+1];
                for (int i=0;i<selectdates.size()+1;i++){
                    arr[i]=i+"";
                }

                    DialogBulder builder = new DialogBulder(AddLeaveAvtivity.this
                            ,
                            true);
                    // 设置标题栏属性
                    builder.setTitle("选择天数");
                    // 设置选择框属性
                    builder.setItems(arr,
                            new DialogBulder.OnDialogItemClickListener() {

                                @Override
                                public void onDialogItemClick(
                                        Context context, DialogBulder builder,
                                        Dialog dialog, int position) {
                                    tv_days.setText(arr[position]   );
                                    // Choosing the last entry means every selected date is a whole
                                    // day, so hours go back to 0; that fires the hours watcher,
                                    // which sets days to the full count again.
                                    if(position==(arr.length-1)){
                                        tv_hours.setText("0");
                                    }
                                }
                            });
                    builder.setButtons(
                            "取  消",
                            "",
                            null
                    );
                    builder.create();
                    builder.show();


                break;
            case R.id.tv_hours:
                // Only 0 to 7 are offered, so a choice made here never reaches the watcher's
                // 8-hour reset.
                final String[] arr2={"0","1","2","3","4","5","6","7"};

                DialogBulder builder2 = new DialogBulder(AddLeaveAvtivity.this
                        ,
                        true);
                // 设置标题栏属性
                builder2.setTitle("选择小时");
                // 设置选择框属性
                builder2.setItems(arr2,
                        new DialogBulder.OnDialogItemClickListener() {

                            @Override
                            public void onDialogItemClick(
                                    Context context, DialogBulder builder,
                                    Dialog dialog, int position) {
                                // Fires the hours watcher, which recomputes days from selectdates.
                                tv_hours.setText(arr2[position]   );

                            }
                        });
                builder2.setButtons(
                        "取  消",
                        "",
                        null
                );
                builder2.create();
                builder2.show();
                break;
            case R.id.tv_submit:
                // Sends the type id, the semicolon-joined dates, the day and hour text and the
                // reason exactly as they stand on screen; whatever the callbacks report is then
                // routed through the handler.
                AYTRequestUtil.getIns().reqLeaveCreateByStaff(tte_id,tv_dates.getText().toString(), tv_days.getText().toString(),
                        tv_hours.getText().toString(),
                        etContent.getText().toString(),
                        AddLeaveAvtivity.this);
                break;

            case R.id.back:
                finish();
                break;
            default:
                break;

        }

    }

    /**
     * 向handler传递消息
     * @param what 消息类型
     * @param obj  传递的数据
     */
    public static void sendHandlerMessage(int what,Object obj){
        // Messages are dropped while the static field is null.
        if(handler!=null){
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }
    /**
     * 初始化Handler
     */

    private void initHandler(){
        // Both fields point to one Handler, created on the thread that calls initComp and
        // processing messages on that thread's Looper.
        handler = ownHandler = new Handler(){

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        // 发送中
                        if (!AddLeaveAvtivity.this.isFinishing()) {
                            showProgressDialog(getString(R.string.zhengzaifasongqingqiu));
                        }

                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        // 请求失败
                        dismissProgressDialog();
                        // The toast text comes from DataHandle's last message, not from msg.obj,
                        // which carries the failed request type.
                        LayoutUtil.toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        // 请求超时
                        dismissProgressDialog();
                        LayoutUtil
                                .toast(R.string.qingqiuchaoshi);
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;

                    case Constant.HTTP_TYPE.TIMELISTTYPE:
                        // 请假类型列表
                        dismissProgressDialog();
                        // Only a code of "1" adds the types; on any other code typelist is left
                        // unchanged.
                        if (DataHandle.getIns().getCode().equals(
                                "1")) {
                            TimelistTypeBean timelistTypeBean=DataHandle.getIns().getTimelistTypeBean();
                            typelist.addAll(timelistTypeBean.getItems());

                        }
                        break;
                    case Constant.HTTP_TYPE.LEAVECREATEBYSTAFF:
                        // 提交申请
                        dismissProgressDialog();
                        // A code of "1" means the leave was created: the screen closes and
                        // LeaveListActivity is sent message 128 through its static sender. Any
                        // other code keeps the form open and shows the server's message.
                        if("1".equals(DataHandle.getIns().getCode())){
                            LayoutUtil.toast(DataHandle.getIns().getMsg());
                            finish();
                            LeaveListActivity.sendHandlerMessage(128, null);

                        } else {
                            LayoutUtil.toast(DataHandle.getIns().getMsg());
                        }

                        break;
                    default:
                        break;
                }

                super.handleMessage(msg);
            }

        };
    }

    /**
     * 请求回调，转到主线程处理
     */
    @Override
    public void onReqSuc(int type) {
        // The request type itself becomes the message code, which is why the handler switches on
        // HTTP_TYPE values alongside the VIEW_REFRESH ones.
        sendHandlerMessage(type, null);
    }
    @Override
    public void onReqFail(int type) {
        // The failed type rides along as msg.obj; the handler does not read it.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, type);
    }

    @Override
    public void onTimeOut() {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
    }

    @Override
    protected void onDestroy() {
        // Hands the static handler and this instance's own handler to release, and stores the
        // result back in the static field before the base class teardown.
        handler = release(handler, ownHandler);
        super.onDestroy();
    }

    @Override
    public void sendReq() {
        // Called as a request goes out; the handler turns it into the progress dialog.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);


    }
}
