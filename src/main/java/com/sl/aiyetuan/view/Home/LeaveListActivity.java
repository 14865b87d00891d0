/*
 * Shows leave requests in a pull-to-refresh list. The user can page through them, open one, delete
 * a pending one of their own, open the holiday record, or start a new application. Users whose
 * role is "1" get two tabs: requests they review (the director list) and their own (the staff
 * list); everyone else sees only their own. Requests go out through AYTRequestUtil with this
 * activity as the ResponseCallback. Each callback becomes a Message on the static handler, whose
 * handleMessage reads the parsed result from DataHandle and updates the page counters, the lists
 * and the shared adapter. isStaffApply picks the list, request and row actions in effect.
 */
package com.sl.aiyetuan.view.Home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sl.aiyetuan.BaseActivity;
import com.sl.aiyetuan.R;
import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.db.SQLiteDataBaseManager;
import com.sl.aiyetuan.entity.TimeListByBean;
import com.sl.aiyetuan.entity.UserInfo;
import com.sl.aiyetuan.httpUtil.AYTRequestUtil;
import com.sl.aiyetuan.listener.ResponseCallback;
import com.sl.aiyetuan.logic.DataHandle;
import com.sl.aiyetuan.pull.PullToRefreshBase;
import com.sl.aiyetuan.pull.PullToRefreshListView;
import com.sl.aiyetuan.util.LayoutUtil;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.util.StringUtil;
import com.sl.aiyetuan.util.quickadapter.BaseAdapterHelper;
import com.sl.aiyetuan.util.quickadapter.QuickAdapter;
import com.sl.aiyetuan.view.DialogBulder;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_leavelist)
public class LeaveListActivity extends BaseActivity implements ResponseCallback {

    @ViewInject(R.id.right)
    private TextView right;
    @ViewInject(R.id.myholidays)
    private TextView myholidays;
    @ViewInject(R.id.top_text_bar21)
    private TextView txtLeft;
    @ViewInject(R.id.top_text_bar22)
    private TextView txtRight;
    @ViewInject(R.id.listview)
    private PullToRefreshListView listview;
    @ViewInject(R.id.check_layout2)
    private LinearLayout check_layout2;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.back)
    public ImageButton back;
    /**
     * Reused for every screen this activity opens; it holds whichever Intent was built last.
     */
    Intent intent;
    private SQLiteDataBaseManager manager;
    private UserInfo userInfo = new UserInfo();
    private QuickAdapter<TimeListByBean.ItemsBean> adapter;
    /**
     * True while the user's own list is shown. initComp sets it for any role other than "1", and
     * the two tab clicks switch it.
     */
    private boolean isStaffApply=false;
    /**
     * Page to request next. It starts at 1 and is reset to 1 on every reload or tab switch.
     */
    private int NowPage = 1;
    /**
     * Total pages reported by the last list response. Starting it at 1 lets the first page request
     * pass the NowPage <= CountPage check before the real total is known.
     */
    private int CountPage = 1;
    /**
     * Rows from every loaded page of the user's own requests, appended in page order.
     */
    private List<TimeListByBean.ItemsBean> stafflist = new ArrayList<TimeListByBean.ItemsBean>();
    private List<TimeListByBean.ItemsBean> directorlist = new ArrayList<TimeListByBean.ItemsBean>();


    //处理请求回调的句柄
    private static Handler handler;
    /**
     * The handler this instance created. onDestroy hands it to release together with the shared
     * static field.
     */
    private Handler ownHandler;

    @Override
    protected void initComp() {
        // Views must be injected before any of the @ViewInject fields below are touched.
        x.view().inject(this);
        initHandler();
        manager = new SQLiteDataBaseManager(this);
        userInfo = manager.getUserInfo();
        txtLeft.setPadding(15, 15, 15, 15);
        txtRight.setPadding(15, 15, 15, 15);
        right.setText("申请");
        // Role "1" starts on the review tab, so the director list is requested first; its response
        // is handled in the TIMELISTBYDIRECTOR case.
        if (userInfo.getRole().equals("1")) {
            myholidays.setVisibility(View.GONE);
            txtLeft.setText(R.string.shenheshenbao);
            txtRight.setText(R.string.wodeshenbao);
            right.setVisibility(View.GONE);
            check_layout2.setVisibility(View.VISIBLE);
            AYTRequestUtil.getIns().reqTimeListDirector(NowPage,this);
        } else {
            isStaffApply=true;
            myholidays.setVisibility(View.VISIBLE);
            check_layout2.setVisibility(View.GONE);
            right.setVisibility(View.VISIBLE);
            // Other roles start on their own list; the reply lands in the TIMELISTBYSTAFF case.
            AYTRequestUtil.getIns().reqTimeListStaff(NowPage,this);
        }
        title.setText("请假管理");
    }


    @Override
    protected void initData() {
        if (getIntent().getExtras() != null) {

        }
        // One adapter serves both lists; the handler clears it and refills it from whichever list
        // just received a page.
        adapter = new QuickAdapter<TimeListByBean.ItemsBean>(LeaveListActivity.this, R.layout.item_timeleave, stafflist) {
            @Override
            protected void convert(BaseAdapterHelper helper, TimeListByBean.ItemsBean item) {

                // The applicant line is hidden on the user's own list. The reviewer shown is the
                // creator name when it is present, otherwise the director name.
                helper.setText(R.id.tv_time, item.getTie_start_date() + " - " + item.getTie_end_date() + " ( " + item.getTie_length_overplus() + " )")
                        .setText(R.id.tv_type, "请假类型："+item.getTte_name())
                        .setVisible(R.id.tv_applyperson, !isStaffApply)
                        .setText(R.id.tv_applyperson, StringUtil.isStringEmpty(item.getTie_staff_name())?"":"申请人："+item.getTie_staff_name())
                        .setText(R.id.tv_applydirector,"审核主管："+ (StringUtil.isStringEmpty(item.getTie_creator_name())?item.getTie_director_name():item.getTie_creator_name()))
                        .setText(R.id.tv_applystate,getState(item.getTie_creator_deal(),item.getTie_director_deal()))
                        .setTextColor(R.id.tv_applystate,getResources().getColor(getStateColor(item.getTie_creator_deal(),item.getTie_director_deal())));//    "-1":未处理，"0":不通过，"1":通过
            }
        };
        // Pull-down reload: empties the current list and restarts paging at page 1, so rows are
        // not appended twice.
        listview.setOnHeaderRefreshListener(new PullToRefreshBase.OnHeaderRefreshListener() {
            @Override
            public void onRefresh() {
                if (isStaffApply){
                    stafflist.clear();
                    NowPage = 1;
                    CountPage = 1;
                    getStaffList();
                }else {
                    directorlist.clear();
                    NowPage = 1;
                    CountPage = 1;
                    getDirectorList();
                }

            }
        });
        listview.setOnFooterRefreshListener(new PullToRefreshBase.OnFooterRefreshListener() {
            @Override
            public void onRefresh() {
                // Load the next page. For example, with CountPage 3 after a response and NowPage
                // 3, this makes NowPage 4, and the getter only ends the refresh without sending a
                // request.
                NowPage = NowPage + 1;
                if (isStaffApply){
                    getStaffList();
                }else {
                    getDirectorList();
                }

            }
        });
        listview.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores positions outside the list in use, so a tap on a row with no data opens
                // nothing.
                if (position >= (isStaffApply ? stafflist : directorlist).size()) {
                    return;
                }
                if (isStaffApply){
                    // The detail screen gets only the mode flag and the row position, not the row
                    // itself.
                    intent=new Intent(LeaveListActivity.this,LeaveDetailActivity.class);
                    intent.putExtra("isStaffApply",isStaffApply);
                    intent.putExtra("position",position);
                }else {
                    intent=new Intent(LeaveListActivity.this,LeaveDetailActivity.class);
                    intent.putExtra("isStaffApply",isStaffApply);
                    intent.putExtra("position",position);
                }
                startActivity(intent);
            }
        });
        listview.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Only the user's own requests whose director decision is still "-1" can be
                // deleted; any other long press just returns.
                if (isStaffApply && position < stafflist.size() && "-1".equals(stafflist.get(position).getTie_director_deal())) {

                    DialogBulder builder = new DialogBulder(LeaveListActivity.this, true);
                    builder.setTitle("是否删除该条申请？");
                    builder.setMessage2("");
                    builder.setButtons("取  消", "确  定", new DialogBulder.OnDialogButtonClickListener() {
                                @Override
                                public void onDialogButtonClick(Context context, DialogBulder builder, Dialog dialog, int dialogId, int which, EditText editText) {
                                    // Uses the row captured at press time. On success, the
                                    // REMOVEBYSTAFF case reloads the list from page 1.
                                    AYTRequestUtil.getIns().reqRemoveByStaff(stafflist.get(position).getTie_id(), LeaveListActivity.this);
                                }
                            },
                            new DialogBulder.OnDialogButtonClickListener() {
                                @Override
                                public void onDialogButtonClick(Context context, DialogBulder builder, Dialog dialog, int dialogId, int which, EditText editText) {

                                }
                            });
                    builder.create();
                    builder.show();
                }
                // Returning true consumes the long press, so Android does not also deliver a
                // normal click for it.
                return true;
            }
        });

    }

    /**
     * The creator's decision wins unless it is "-1"; only then is the director's decision shown.
     * For example, ("-1","1") gives 通过, ("0", anything) gives 拒绝, ("-1","-1") gives 未处理, and an
     * unknown or null value gives "".
     */
    private String getState(String cstate,String dstate){
        return "-1".equals(cstate)?"1".equals(dstate)?"通过":"0".equals(dstate)?"拒绝":"-1".equals(dstate)?"未处理":"":
                "1".equals(cstate)?"通过":"0".equals(cstate)?"拒绝":"-1".equals(cstate)?"未处理":"";
    }

    private int getStateColor(String cstate,String dstate){
        int color=R.color.blue_main;
        if ("-1".equals(cstate)){
            if ("1".equals(dstate)){
                color=R.color.blue_main;
            }else if ("0".equals(dstate)){
                color=R.color.red;
            }else if ("-1".equals(dstate)){
                color=R.color.gray_6;
            }else {
                color=R.color.black;
            }
        }else {
            if ("1".equals(cstate)){
                color=R.color.blue_main;
            }else if ("0".equals(cstate)){
                color=R.color.red;
            }else if ("-1".equals(cstate)){
                color=R.color.gray_6;
            }else {
                color=R.color.black;
            }
        }
        return color;
    }

    private void getStaffList() {
        LogUtil.i("==getStaffList=CountPage="+CountPage+"==NowPage=="+NowPage);
        // Sends a request only while the next page is within the reported total; otherwise it only
        // stops the footer spinner.
        if (NowPage <= CountPage) {
            AYTRequestUtil.getIns().reqTimeListStaff(NowPage, LeaveListActivity.this);
        } else {
            listview.onRefreshComplete();
        }
    }

    private void getDirectorList() {
        // Same paging guard as getStaffList, but for the review list.
        if (NowPage <= CountPage) {
            AYTRequestUtil.getIns().reqTimeListDirector(NowPage, LeaveListActivity.this);
        } else {
            listview.onRefreshComplete();
        }

    }

    /**
     * xUtils routes clicks on these five ids to this method.
     */
    @Event({R.id.right, R.id.myholidays, R.id.top_text_bar21, R.id.top_text_bar22, R.id.back})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.myholidays:
                // The reply arrives in the READBYSTAFF case, which opens the returned URL.
                AYTRequestUtil.getIns().reqReadByStaff(this);
                break;
            case R.id.right:
                intent = new Intent(LeaveListActivity.this, AddLeaveAvtivity.class);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.top_text_bar21:
                // Switches to the review tab: it hides the staff-only buttons, restyles both tabs
                // and reloads the director list from page 1.
                isStaffApply=false;
                right.setVisibility(View.GONE);
                myholidays.setVisibility(View.GONE);
                txtLeft.setBackgroundResource(R.drawable.check_11);
                txtRight.setBackgroundResource(R.drawable.check_22);
                txtLeft.setTextColor(getResources().getColor(R.color.white));
                txtRight.setTextColor(getResources().getColor(R.color.blue));
                // Setting a background drawable can replace a view's padding with the drawable's
                // own, so the padding is applied again after each background change.
                txtLeft.setPadding(15, 15, 15, 15);
                txtRight.setPadding(15, 15, 15, 15);
                directorlist.clear();
                NowPage = 1;
                CountPage = 1;
                getDirectorList();
                break;
            case R.id.top_text_bar22:
                // Switches to the user's own tab and reloads the staff list from page 1.
                isStaffApply=true;
                right.setVisibility(View.VISIBLE);
                myholidays.setVisibility(View.VISIBLE);
                txtLeft.setBackgroundResource(R.drawable.check_12);
                txtRight.setBackgroundResource(R.drawable.check_21);
                txtLeft.setTextColor(getResources().getColor(R.color.blue));
                txtRight.setTextColor(getResources().getColor(R.color.white));
                txtLeft.setPadding(15, 15, 15, 15);
                txtRight.setPadding(15, 15, 15, 15);
                stafflist.clear();
                NowPage = 1;
                CountPage = 1;
                getStaffList();
                break;
            default:
                break;
        }

    }


    //发送消息给起到放的句柄
    public static void sendHandlerMessage(int what, Object obj) {
        // The handler field is static and shared, so a message sent while it is null is dropped
        // silently.
        if (null != handler) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    //初始化处理请求回调的句柄
    private void initHandler() {
        // new Handler() binds to the creating thread's Looper, so handleMessage runs on the thread
        // that ran initComp.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {

                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST: {//发送请求
                        // The progress dialog is not shown once the activity is finishing.
                        if (!isFinishing()) {
                            showProgressDialog(getString(R.string.zhengzaifasongqingqiu));
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    }
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL: {//请求失败
                        dismissProgressDialog();
                        // Failure and timeout also end any pull-to-refresh in progress, so the
                        // list is not left spinning.
                        listview.onRefreshComplete();
                        LayoutUtil.toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;
                    }
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT: {//请求超时
                        dismissProgressDialog();
                        listview.onRefreshComplete();
                        LayoutUtil.toast(R.string.qingqiuchaoshi);
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;
                    }
                    case Constant.HTTP_TYPE.TIMELISTBYSTAFF: {
                        // Only a result code of "1" updates the list.
                        if ("1".equals(DataHandle.getIns().getCode())) {
                            dismissProgressDialog();
                            TimeListByBean bean = DataHandle.getIns().getTimeListByBeanstaff();
                            // The new total replaces CountPage, which bounds the next footer load.
                            CountPage = bean.getTotalPage();
                            // The new page is appended to the pages already loaded.
                            stafflist.addAll(bean.getItems());
                            // LeaveDetailActivity reads the tapped row from here by its list position.
                            bean.setItems(stafflist);
                            // The adapter is cleared and refilled with the whole accumulated list
                            // rather than just the new page.
                            adapter.clear();
                            adapter.addAll(stafflist);
                            listview.getRefreshableView().setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            listview.onRefreshComplete();
                        }

                        break;
                    }
                    case Constant.HTTP_TYPE.TIMELISTBYDIRECTOR: {
                        if ("1".equals(DataHandle.getIns().getCode())) {
                            dismissProgressDialog();
                            TimeListByBean bean = DataHandle.getIns().getTimeListByBeandirector();
                            CountPage = bean.getTotalPage();
                            directorlist.addAll(bean.getItems());
                            // The bean's items now point at every director row loaded so far, not
                            // just this page.
                            bean.setItems(directorlist);
                            adapter.clear();
                            adapter.addAll(directorlist);
                            listview.getRefreshableView().setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            listview.onRefreshComplete();
                        }

                        break;
                    }
                    case Constant.HTTP_TYPE.READBYSTAFF: {
                        if ("1".equals(DataHandle.getIns().getCode())) {
                            dismissProgressDialog();
                            intent=new Intent(LeaveListActivity.this,ShowWebviewActivity.class);
                            // The record page URL comes from DataHandle and is shown in
                            // ShowWebviewActivity.
                            intent.putExtra("url", DataHandle.getIns().getStaffholiday());
                            startActivity(intent);
                        }

                        break;
                    }
                    case Constant.HTTP_TYPE.REMOVEBYSTAFF: {
                        if ("1".equals(DataHandle.getIns().getCode())) {
                            dismissProgressDialog();
                            // After a successful delete, paging restarts from page 1 so the row
                            // positions match the server again.
                            stafflist.clear();
                            NowPage = 1;
                            CountPage = 1;
                            getStaffList();
                        } else {
                            dismissProgressDialog();
                            LayoutUtil.toast(DataHandle.getIns().getMsg());
                        }

                        break;
                    }
                    // Reload request posted from outside this activity, for instance by
                    // ShowWebviewActivity after a director's change; it reloads whichever list is
                    // shown from page 1.
                    case 128: {//刷新
                        if (isStaffApply){
                            stafflist.clear();
                            NowPage = 1;
                            CountPage = 1;
                            getStaffList();
                        }else {
                            directorlist.clear();
                            NowPage = 1;
                            CountPage = 1;
                            getDirectorList();
                        }
                        break;
                    }
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
        // Kept so onDestroy can tell release which handler this instance owns.
        ownHandler = handler;
    }

    @Override
    public void onReqSuc(int type) {
        // The request type is used as msg.what, so it matches the HTTP_TYPE cases above.
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(final int type) {
        // type is carried as obj, but case 11 takes its text from DataHandle.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, type);
    }

    @Override
    public void onTimeOut() {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
    }

    @Override
    public void sendReq() {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
    }

    @Override
    protected void onDestroy() {
        // The result of release becomes the new value of the shared static field.
        handler = release(handler, ownHandler);
        super.onDestroy();
    }

}
